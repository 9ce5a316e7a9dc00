/*
 * Shows a petition item list inside a host activity that must implement PetitionView, and acts as
 * the CartPresenter's view and items listener. onCreateView casts the activity to the host, binds
 * petitionsView from this fragment's layout and resultsView from the host, and hooks the voice
 * launcher into the host's optional location widget. onResume reads the filter, items and loading
 * flag that newInstance packed into the arguments and calls presenter.initialize. The presenter
 * then drives the screen through updateItems, showItems, showLoading, showCartItems and
 * onItemsLoaded. After a launched activity returns, later resumes skip initialization so the
 * presenter's state is kept.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import app.cart.CartPresenter;
import app.cart.CartView;

import app.petition.PetitionView;

import app.ui2.RecyclerViewHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.List;

import app.model3.FormField;
import app.model3.Worker;

import app.tour.CartCreationStep;
import app.tour.HintSequencer;

import app.usecase.ListSection;

import app.data.Session;

import app.android.AndroidEnvironment;

import app.ui.widgets.TextHelper;

import app.ui2.BreadcrumbAdapter;

import app.util2.ActivityParam;
import app.util2.CollectionUtils;

import app.util3.ColorUtils;

import app.threading.ViewExecutor;

public class PetitionListFragment extends HiltPetitionListFragment implements CartView, CartPresenter.ItemsListener {

    /**
     * Filled by PetitionListFragmentInjector; null until that setter runs.
     */
    CartPresenter presenter;

    AndroidEnvironment configuration;

    Session session;

    TextHelper resourceProvider;

    private RecyclerView petitionsView;

    private RecyclerView resultsView;

    private ListSection filter;

    /**
     * Set true in onResume and recomputed in showLoading; it decides the background color of
     * resultsView.
     */
    private boolean singleItem;

    /**
     * Only ever set true, by handleActivityResult; once set, every later onResume returns before
     * reinitializing.
     */
    private boolean activityResultReceived;

    /**
     * The activity cast in onCreateView; any method that reads host needs onCreateView to have run
     * first.
     */
    private PetitionView host;


    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, as androidx requires before the fragment starts.
     */
    private final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleActivityResult);

    /**
     * filter must already be set, which onResume does only when arguments exist; otherwise
     * filter.isSelectable() throws. The host supplies the policy, the accent color (its step) and
     * the answer listener (its document), and the presenter handles clicks.
     */
    private PetitionQuestionAdapter createAdapter(List list) {
        PetitionQuestionAdapter adapter = new PetitionQuestionAdapter(list, false, configuration, resourceProvider, host.getPolicy());
        adapter.setAccentColor(host.getStep());
        adapter.setClickListener(presenter);
        adapter.setAnswerListener(host.getDocument());
        adapter.setSelectable(filter.isSelectable());
        adapter.setShowRequired(false);
        return adapter;
    }

    private void bindViews(ViewGroup rootView) {
        petitionsView = rootView.findViewById(R.id.sampled_data_history_view);
        // resultsView belongs to the host activity, not to this fragment's layout.
        resultsView = host.getRecyclerView();
    }

    /**
     * The filter is stored as its ordinal under the enum's simple class name, and onResume maps it
     * back with values()[ordinal]. For example, ordinal 0 restores the first ListSection constant.
     */
    public static PetitionListFragment newInstance(ListSection filter, ArrayList items, boolean loadingEnabled) {
        PetitionListFragment fragment = new PetitionListFragment();
        Bundle args = new Bundle();
        args.putInt(ListSection.class.getSimpleName(), filter.ordinal());
        args.putParcelableArrayList(ActivityParam.ACTIVITY_PARAM_1.name(), items);
        args.putBoolean(ActivityParam.ACTIVITY_PARAM_2.name(), loadingEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    private ViewGroup inflateRoot(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.petition_list_fragment, parent, false);
    }

    /**
     * Marks the result first so the next onResume keeps current state, then forwards it to the
     * host location with the fixed request code 1011, since the launcher contract carries no
     * request code.
     */
    private void handleActivityResult(ActivityResult result) {
        activityResultReceived = true;
        if (host.getLocation() != null) {
            host.getLocation().onActivityResult(1011, result.getResultCode(), result.getData());
        }
    }

    /**
     * Builds a HintSequencer over the loaded items, starting from a CartCreationStep with FALSE
     * and null, and starts it at once.
     */
    private void attachFiles(List existingItems) {

        new HintSequencer(requireActivity(), configuration, configuration.getVersionCode())
                .build(existingItems, new CartCreationStep(Boolean.FALSE, null))
                .start();
    }

    @Override
    public void hideProgress() {
        // Only a CreatePetitionActivity host has its loading hidden; any other host is left
        // unchanged.
        if (requireActivity() instanceof CreatePetitionActivity) {
            ((CreatePetitionActivity) requireActivity()).hideLoading();
        }
    }

    @Override
    public void showItems(List existingItems) {
        // Presenter callbacks can arrive after the fragment is detached, and requireActivity would
        // then throw.
        if (!isAdded()) {
            return;
        }

        RecyclerViewHelper rvh = new RecyclerViewHelper(requireActivity(), petitionsView);
        rvh.setVerticalLayout();
        rvh.removeDivider();
        rvh.addDivider();
        PetitionQuestionAdapter adapter = createAdapter(existingItems);
        // Only this path shows the footer; showCartItems and updateItems turn it off.
        adapter.setShowFooter(true);
        rvh.setAdapter(adapter);
    }

    @Override
    public void onItemsLoaded(List existingItems) {
        new ViewExecutor(petitionsView)
                .execute(() -> attachFiles(existingItems));
    }

    @Override
    public void showCheckout(List selectedItems) {
        // The cast requires the presenter to pass an ArrayList, or it throws ClassCastException.
        host.setItems((ArrayList) selectedItems);
    }

    @Override
    public void showCartItems(List items) {
        // After updateItems the bound adapter may be a PetitionTextAdapter, or no adapter may be
        // bound yet; only PetitionQuestionAdapter supports setItems.
        if (!(petitionsView.getAdapter() instanceof PetitionQuestionAdapter)) {
            return;
        }

        PetitionQuestionAdapter adapter = ((PetitionQuestionAdapter) petitionsView.getAdapter());
        if (adapter != null) {
            adapter.setShowFooter(false);
            adapter.setItems(items);
        }
    }


    @Override
    public void showLoading(List searchResult) {

        if (host.getLocation() != null) {
            host.getLocation().reset();
        }

        // Computed before the empty check, so an empty list gives false.
        singleItem = searchResult.size() == 1;

        if (CollectionUtils.isEmptyList(searchResult)) {

            resultsView.setVisibility(View.GONE);
        } else {

            resultsView.setVisibility(View.VISIBLE);

            // One result takes a fixed color resource; two or more take a darkened version of the
            // host's step color.
            int color = singleItem ? configuration.dimenToPx(R.color.darken_color) : ColorUtils.darkenColor(host.getStep());

            resultsView.setBackgroundColor(color);

            BreadcrumbAdapter adapter = new BreadcrumbAdapter(configuration, searchResult);

            adapter.setItemClickListener(presenter);

            RecyclerViewHelper rvh = new RecyclerViewHelper(requireActivity(), resultsView);
            rvh.setHorizontalLayout();
            rvh.setAdapter(adapter);
            // Scrolls to the last breadcrumb, for example position 2 when there are 3 results.
            resultsView.smoothScrollToPosition(searchResult.size() - 1);
        }
    }

    public void refreshItems(List selectedItems) {
        // Precondition: the bound adapter is a PetitionQuestionAdapter or none. The cast fails when
        // the two-column PetitionTextAdapter is bound.
        PetitionQuestionAdapter adapter = (PetitionQuestionAdapter) petitionsView.getAdapter();
        // With no adapter bound, the call does nothing.
        if (adapter != null) {
            adapter.setItems(selectedItems);
        }
    }

    public void notifyDataChanged() {
        // A bound PetitionTextAdapter is not refreshed; only the question adapter is.
        if (petitionsView.getAdapter() != null && petitionsView.getAdapter() instanceof PetitionQuestionAdapter) {
            petitionsView.getAdapter().notifyDataSetChanged();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The host activity must implement PetitionView, or this cast throws.
        host = (PetitionView) requireActivity();

        ViewGroup rootView = inflateRoot(inflater, container);

        bindViews(rootView);

        // The location widget is optional; when present it gets the hint text and the voice
        // launcher whose results come back through handleActivityResult.
        if (host.getLocation() != null) {
            host.getLocation().setHintRes(R.string.title_res);
            host.getLocation().setVoiceLauncher(resultLauncher);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning from a launched activity keeps the presenter's existing state instead of
        // starting over.
        if (activityResultReceived) {
            return;
        }

        // Reset before initialize; showLoading recomputes it from the actual result count.
        singleItem = true;
        ArrayList existingItems = null;

        Bundle args = getArguments();
        if (null != args) {
            // Without arguments, filter keeps its previous value, which is null on the first
            // resume.
            filter = ListSection.values()[args.getInt(ListSection.class.getSimpleName())];
            existingItems = args.getParcelableArrayList(ActivityParam.ACTIVITY_PARAM_1.name());
            // Defaults to false when the key is missing.
            presenter.setLoadingEnabled(args.getBoolean(ActivityParam.ACTIVITY_PARAM_2.name(), false));
        }

        // The host's selection is pushed to the presenter before initialize so the presenter
        // starts with it.
        if (null != host.getSelectedItems()) {
            presenter.setSelectedItems(host.getSelectedItems());
        }

        Worker patient = host.getDocument().getRole();
        FormField policy = host.getPolicy();
        String title = host.getPetitionName();

        // Passes the host as a collaborator and this fragment last, as the view and listener that
        // receives the callbacks.
        presenter.initialize(patient, policy, title, filter, host, existingItems, host.getAccount(), host.getSettings(), host.getPresenter(), host.getDescription(),this);
    }

    @Override
    public void updateItems(List results, List selectedItems) {

        // When true, a new adapter is built. This happens when no PetitionQuestionAdapter is bound,
        // the selection is empty, or the filter is ALL with exactly one result. Otherwise the
        // existing adapter is reused.
        boolean skipBind = petitionsView.getAdapter() == null
                || !(petitionsView.getAdapter() instanceof PetitionQuestionAdapter)
                || CollectionUtils.isEmptyList(selectedItems) || (filter == ListSection.ALL && results.size() == 1);

        // Example: filter ALL, one result and selection [a, b] gives a two-column
        // PetitionTextAdapter. The same case with an empty selection falls to the vertical
        // question list.
        if (skipBind) {

            RecyclerViewHelper rvh = new RecyclerViewHelper(requireActivity(), petitionsView);

            RecyclerView.Adapter adapter;

            if (!CollectionUtils.isEmptyList(selectedItems) && filter == ListSection.ALL && results.size() == 1) {
                rvh.setGridLayout(2);
                rvh.removeDivider();
                PetitionTextAdapter rowAdapter = new PetitionTextAdapter(selectedItems, configuration);
                rowAdapter.setClickListener(presenter);
                adapter = rowAdapter;
            } else {
                rvh.setVerticalLayout();
                rvh.removeDivider();
                rvh.addDivider();
                PetitionQuestionAdapter petitionItemAdapter = createAdapter(selectedItems);
                petitionItemAdapter.setShowFooter(false);
                adapter = petitionItemAdapter;
            }

            rvh.setAdapter(adapter);

        } else {
            // Reuse keeps the adapter's accent, listeners and selectable flag and swaps only the
            // items.
            PetitionQuestionAdapter adapter = (PetitionQuestionAdapter) petitionsView.getAdapter();
            adapter.setShowFooter(false);
            adapter.setItems(selectedItems);
        }

        if (host.getLocation() != null) {
            // The presenter is registered as query listener again on each update.
            host.getLocation().setQueryListener(presenter);
        }

        // Each update returns the list to the top.
        petitionsView.scrollToPosition(0);
    }

}

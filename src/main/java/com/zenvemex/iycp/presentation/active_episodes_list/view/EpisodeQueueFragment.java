package com.zenvemex.iycp.presentation.active_episodes_list.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;
import app.binding.SwipeListBinding;
import app.data.AppLauncher;
import app.events.SyncCallbacks;
import app.form.FormSubmitter;
import app.form.ui.FormListener;
import app.login.AuthFlow;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CountedList;
import app.model3.Department;
import app.model3.Describable;
import app.model3.Dimensions;
import app.model3.LabeledCode;
import app.model3.EpisodeReference;
import app.model3.SearchFilter;
import app.patient.QueuePresenter;
import app.patient.Refreshable;
import app.threading.ViewExecutor;
import app.tour.HintSequencer;
import app.tour.PresentialCexStep;
import app.ui.uploads.EndlessScrollListener;
import app.ui2.SnackbarHelper;
import app.ui2.ViewHolderSwipeActionCallback;
import app.ui4.PatientNavigator;
import app.ui4.RehabilitationNavigator;
import ui.dialog.DialogHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged, swipeable episode list shown inside a parent that must implement both
 * PatientListFragment.PatientListHost and ActionHost. The presenter reads its area, department and
 * filter from that parent.
 */
public class EpisodeQueueFragment extends HiltEpisodeQueueFragment implements QueuePresenter.QueueView, FormListener, QueuePresenter.ScopeListener, Refreshable {

    private SwipeListBinding binding;
    AuthFlow loadingController;

    DialogHelper dialogFactory;

    SnackbarHelper swipeFeedback;

    SyncCallbacks navigator;

    private Dialog listDialog;

    private Dialog confirmDialog;

    PatientNavigator episodeActions;

    AppLauncher episodeLoader;

    RehabilitationNavigator actionDispatcher;

    AndroidEnvironment resources;

    QueuePresenter presenter;

    private PatientListFragment.PatientListHost parentCallbacks;

    /**
     * Existing scroll listeners are cleared first, because this runs from setupListeners and again
     * after every load. Without the clear, each call would stack another listener and request
     * pages more than once.
     */
    private void attachScrollListener() {
        binding.itemList.clearOnScrollListeners();
        binding.itemList.addOnScrollListener(new EndlessScrollListener(
                (LinearLayoutManager) binding.itemList.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The spinner is hidden whether or not another page is requested.
                hideLoading();
                // Only a full page of 10 items means more may follow
                if (totalItemsCount == page * 10) {
                    presenter.requestPage(page);
                }
            }
        });
    }

    private void setupListeners() {
        binding.refreshLayout.setOnRefreshListener(() -> refreshFromServer());
        attachScrollListener();
    }

    private ItemTouchHelper dragHelper;

    private void attachDragHelper(Department department) {
        if (dragHelper != null) {
            dragHelper.attachToRecyclerView(null);
            dragHelper = null;
        }
        // Swiping is enabled only for departments that are rehab-or-external or
        // rehabilitation-check. Other departments get no touch helper.
        if (department.isRehabOrExternal() || department.isRehabilitationCheck()) {
            dragHelper = new ItemTouchHelper(new SwipeCallback(department));
            dragHelper.attachToRecyclerView(binding.itemList);
        }
    }

    private class SwipeCallback extends ViewHolderSwipeActionCallback {

        private final Department episode;

        @Override
        public int getMovementFlags(RecyclerView view, RecyclerView.ViewHolder viewHolder) {
            // Returning 0 disables swiping for this row. That happens while any listed condition
            // holds, or, outside rehabilitation-check departments, when the row fails
            // canSwipeItem.
            if (presenter.hasSelection() || binding.refreshLayout.isRefreshing()
                    || swipeFeedback.isShowing() || presenter.isStrategyActive()
                    || (!episode.isRehabilitationCheck()
                    && !canSwipeItem(viewHolder))) {
                return 0;
            }

            // Pull-to-refresh is switched off while a row can be dragged, so the two gestures
            // don't compete. onSwiped and clearView switch it back on.
            binding.refreshLayout.setEnabled(false);

            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            EpisodesAdapter adapter = (EpisodesAdapter) binding.itemList.getAdapter();
            if (adapter == null) return;

            int position = viewHolder.getBindingAdapterPosition();
            Booking booking = adapter.getEpisodes().get(position);

            // In non-rehabilitation-check departments every direction asks for snackbar
            // confirmation. In rehabilitation-check departments, LEFT selects video, and any other
            // direction confirms when the appointment matches the filter and selects a call
            // otherwise.
            if (!episode.isRehabilitationCheck()) {
                runWithConfirm(booking);
            } else if (direction == ItemTouchHelper.LEFT) {
                presenter.selectVideo(booking);
            } else {
                if (presenter.matchesFilter(booking.getAppointment())) {
                    runWithConfirm(booking);
                } else {
                    presenter.selectCall(booking);
                }
            }

            // The row is not removed here, so it is rebound to slide back into place.
            adapter.notifyItemChanged(position);
            binding.refreshLayout.setEnabled(true);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            binding.refreshLayout.setEnabled(true);
            super.clearView(recyclerView, viewHolder);
        }

        /**
         * A missing adapter, booking or appointment all make the row unswipeable.
         */
        private boolean canSwipeItem(RecyclerView.ViewHolder viewHolder) {
            EpisodesAdapter adapter = (EpisodesAdapter) binding.itemList.getAdapter();
            if (adapter == null) return false;
            int position = viewHolder.getBindingAdapterPosition();
            Booking booking = adapter.getEpisodes().get(position);

            return booking != null
                    && booking.getAppointment() != null
                    && presenter.matchesFilter(booking.getAppointment());
        }

        private SwipeCallback(Department episode) {
            // The resources field must already be injected when a SwipeCallback is built.
            super(resources);
            this.episode = episode;
        }

        private void runWithConfirm(Booking booking) {
            // The action runs only when the user confirms from the snackbar shown on this
            // fragment's view.
            swipeFeedback.show(getView(), () -> deleteItem(booking));
        }

        private void deleteItem(Booking booking) {
            presenter.startAction(booking);
        }
    }

    /**
     * parentCallbacks must be set before this runs. The account, session and settings are pushed
     * before attachView and onStart, so the presenter starts from the parent's current selection.
     */
    private void bindPresenter() {
        presenter.setAccount(parentCallbacks.getCurrentUser());
        presenter.setSession(parentCallbacks.getSortOption());
        presenter.setSettingsOnly(parentCallbacks.getFilter());
        presenter.attachView(this);
        presenter.onStart();
    }

    /**
     * Builds the date header rather than a list adapter. Date changes are reported to the parent
     * host, which was set as listener.
     */
    private void setupAdapter(Department department) {
        DateNavigator dateNavigator = new DateNavigator(binding.headerBinding.getRoot(), resources);
        dateNavigator.setListener(parentCallbacks);
        dateNavigator.setDateFilter(parentCallbacks.getSortOption().getId());
        dateNavigator.appendDate(parentCallbacks.getFilter().getDate());
        dateNavigator.update(department.isExternal(), parentCallbacks.getFilter().getDate());
    }

    private ActionHost actionHost;

    private void showEpisodes() {
        binding.refreshLayout.setRefreshing(false);
        binding.emptyText.setVisibility(View.GONE);
        binding.itemList.setVisibility(View.VISIBLE);
    }

    private void refreshFromServer() {
        presenter.reloadNow();
    }

    private void retryLoad(View view) {
        presenter.refreshAccount();
    }

    private void loadSearchAsync(List searchElements) {
        HintSequencer sequencer = new HintSequencer(requireActivity(), resources, resources.getVersionCode());
        Map<String, View> views = new HashMap<>();
        views.put("subArea", requireActivity().findViewById(R.id.txt_area));
        sequencer.build(searchElements, new PresentialCexStep()).start();
    }

    /**
     * Building the hint sequence is deferred through a ViewExecutor bound to the root view instead
     * of running inline.
     */
    @Override
    public void showScopes(List types) {
        new ViewExecutor(binding.getRoot().getRootView()).execute(() -> loadSearchAsync(types));
    }

    private void addDividerDecoration() {
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);

        binding.itemList.addItemDecoration(itemDecoration);

    }

    @Override
    public void onRefresh() {
        presenter.applySettings(parentCallbacks.getFilter());
    }

    /**
     * If no dialer is available, the exception is printed and swallowed, so nothing is launched.
     */
    @Override
    public void showText(String className) {
        try {
            episodeLoader.loadWithFlag(className, true);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showItemState(Booking booking, Encounter appointment, boolean editMode, Department.PatientType patientType) {
        // A rehabilitation appointment (by its area) is checked first. Such appointments go to
        // actionDispatcher even when the patient type is remote.
        if (Department.isRehabilitation(appointment.getName())) {
            actionDispatcher.openPatient(new EpisodeReference(booking, appointment));
        } else if (Department.PatientType.isRemote(patientType)) {
            presenter.persistItem(booking, appointment);
        } else {
            episodeActions.openWithNote(booking, appointment, editMode, null);
        }
    }

    @Override
    public void showEmptyState() {
        binding.refreshLayout.setRefreshing(false);
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.itemList.setVisibility(View.GONE);
        // Passes -1 to the host as the current page, the same value used after a successful load.
        parentCallbacks.setCurrentPage(-1);
        binding.headerBinding.countText.setVisibility(View.GONE);
    }

    @Override
    public void showSession(Department department) {
        // The subtitle is cleared before the date header is rebuilt for the new department.
        binding.headerBinding.subtitleText.setText("");
        setupAdapter(department);
    }

    @Override
    public void showNoSelection() {
        loadingController.getView().showMessage(resources.getString(R.string.active_episodes_fragment2_view));
    }

    @Override
    public void enableConfirm() {
        actionHost.setActionListener(new ActionListener() {
            @Override
            public void onPrimaryAction() {
                presenter.callAllSelected();
            }

            @Override
            public void onSecondaryAction() {
                presenter.videoAllSelected();
            }

            @Override
            public void onTertiaryAction() {
                // The tertiary action also shows the host overlay once the presenter has handled
                // it.
                presenter.clearSelection();
                actionHost.showOverlay();
            }
        });
    }

    /**
     * The dialog is kept in a field so its own listener can dismiss it. Dismissing without
     * pressing a button goes through onCancel, so it never confirms the booking.
     */
    @Override
    public void showSingle(Booking booking) {
        (confirmDialog = dialogFactory.showConfirm(resources.getString(R.string.episode_detail_fragment_message_2), resources.getString(R.string.positive_button), resources.getString(R.string.secondary_button), new DialogHelper.ThreeButtonListener() {
            @Override
            public void onNegativeClick() {
                confirmDialog.dismiss();
            }

            @Override
            public void onPositiveClick() {
                confirmDialog.dismiss();
                presenter.selectVideo(booking);
            }

            @Override
            public void onCancel() {
                onNegativeClick();
            }
        })).show();
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateSelection() {
        actionHost.showOverlay();
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMultiSelect(List items) {
        (listDialog = dialogFactory.showSimpleList(resources.getString(R.string.list_dialog), items, new DialogHelper.ItemSelectListener() {
            @Override
            public void onItemSelected(Describable item) {
                // The presenter receives the item's label resolved with resources, not the item
                // itself.
                presenter.showMessage(item.describe(resources));
                listDialog.dismiss();
            }

            @Override
            public void onDismissed() {
                listDialog.dismiss();
            }
        })).show();
    }

    @Override
    public void showResult(CountedList page, LabeledCode code, Calendar calendar, Department department, List list) {
        showEpisodes();
        // Each load installs a fresh adapter. showSelected, showItems and showAdded then act
        // on this instance.
        binding.itemList.setAdapter(new EpisodesAdapter(resources, page.getItems(), code, presenter, calendar, list));
        // A new scroll listener replaces the old one, so paging state from the previous adapter
        // does not carry over.
        attachScrollListener();
        parentCallbacks.setCurrentPage(-1);
        binding.headerBinding.countText.setVisibility(View.VISIBLE);
        binding.headerBinding.countText.setText(String.valueOf(page.getCount()));
        attachDragHelper(department);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both casts require the parent fragment to implement PatientListHost and ActionHost. Any
        // other parent throws ClassCastException here.
        parentCallbacks = (PatientListFragment.PatientListHost) getParentFragment();
        actionHost = (ActionHost) getParentFragment();
        binding = SwipeListBinding.inflate(inflater, container, false);
        addDividerDecoration();
        // The presenter is bound after the binding is inflated and before the listeners that call
        // into it are set.
        bindPresenter();
        setupListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with presenter.onStart in bindPresenter, so each created view starts and stops the
        // presenter once.
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check guards against resuming before the presenter has been injected.
        if (null != presenter) {
            presenter.subscribeRefresh();
        }
    }

    @Override
    public void showSelected(List ids) {
        // Before the first load there is no adapter, and the call does nothing. The same holds for
        // showItems and showAdded.
        EpisodesAdapter adapter = (EpisodesAdapter) binding.itemList.getAdapter();
        if (adapter != null) {
            adapter.refreshEpisodes(ids);
        }
    }

    @Override
    public void showItems(List items) {
        EpisodesAdapter adapter = (EpisodesAdapter) binding.itemList.getAdapter();
        if (adapter != null) {
            adapter.addEpisodes(items);
        }
    }

    @Override
    public void showAdded(Booking item) {
        EpisodesAdapter adapter = (EpisodesAdapter) binding.itemList.getAdapter();
        if (null != adapter) {
            adapter.replaceEpisode(item);
        }
    }

    @Override
    public void showDetail(String scopeId, Dimensions record) {
        navigator.onDimensionsEvent(scopeId, record);
    }

    @Override
    public void refresh() {
        presenter.scheduleReload(true);
    }

    public void refreshIfNeeded(boolean needsRefresh) {
        // The static flag is cleared after use, so each set of saved attachments triggers one
        // reload.
        if (FormSubmitter.attachmentsSaved) {
            showLoading2();
            FormSubmitter.attachmentsSaved = false;
        }
        if (needsRefresh) {
            showLoading2();
        }
    }

    private void showLoading2() {
        loadingController.getView().showProgress();
        presenter.scheduleReload(true);
    }

    @Override
    public void showState(Department.PatientType record, SearchFilter searchState) {
        parentCallbacks.setFilter(searchState);
        // Remote patient types hide the left and right controls and the subtitle. The title and
        // container are always shown.
        boolean isRemote = Department.PatientType.isRemote(record);
        binding.headerBinding.iconStart.setVisibility(isRemote ? View.GONE : View.VISIBLE);
        binding.headerBinding.iconEnd.setVisibility(isRemote ? View.GONE : View.VISIBLE);
        binding.headerBinding.subtitleText.setVisibility(isRemote ? View.GONE : View.VISIBLE);
        binding.headerBinding.titleText.setText(record.resolveText(resources));
        binding.headerBinding.contentLayout.setVisibility(View.VISIBLE);
        binding.headerBinding.arrowImage.setOnClickListener(view -> retryLoad(view));
    }

    @Override
    public void showNothing() {
        binding.headerBinding.subtitleText.setVisibility(View.GONE);
        binding.headerBinding.titleText.setText(resources.getString(R.string.nothing_found));
    }

    public interface ActionListener {

        void onPrimaryAction();

        void onSecondaryAction();

        void onTertiaryAction();
    }

    public interface ActionHost {

        void showOverlay();

        void setActionListener(ActionListener actionListener);
    }
}

/*
 * Shows a paged, searchable list of encounters and lets the user open a filter screen whose result
 * is fed back to the presenter. onCreate wires the screen in a fixed order: back handling, layout,
 * toolbar, search bar, then intent parameters that configure ItemListPresenter and register this
 * activity as its view. The presenter then drives the screen through the ItemListView and
 * ListCallback methods. showItems installs a new adapter and a fresh paging listener, appendItems
 * adds later pages, showFiltered swaps in search matches, and onListReady launches the filter
 * screen. canLoadMore is the shared switch that stops page requests after showFilterResults until
 * showItems or hideProgress sets it again.
 */
package com.zenvemex.iycp.presentation.episode_list.view;

import app.android.AndroidEnvironment;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.ui2.Navigator;
import app.ui2.PayloadParcelable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.episode_detail.view.FilterEpisodeTypeActivity;

import app.binding.ObservableListBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.model3.Encounter;
import app.model3.ItemParcel;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.Referral;

import app.ui4.ListCallback;
import app.ui4.PatientNavigator;
import app.ui4.SearchBarController;

import app.consultation.PresenterHolder;

import app.data.AppLauncher;

import episodelist.ItemMapper;

import app.prescription.ContentFileManager;

import itemlist.ItemListPresenter;

import app.ui.uploads.EndlessScrollListener;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

import static app.util2.ActivityParam.ACTIVITY_PARAM_1;
import static app.util2.ActivityParam.ACTIVITY_PARAM_2;
import static app.util2.ActivityParam.ACTIVITY_PARAM_3;
import static app.util2.ActivityParam.ACTIVITY_PARAM_4;
import static app.util2.ActivityParam.ACTIVITY_PARAM_5;
import static app.util2.ActivityParam.ACTIVITY_PARAM_6;
import static app.util2.ActivityParam.ACTIVITY_PARAM_7;
import static app.util2.ActivityParam.ACTIVITY_PARAM_8;

public class EpisodeListActivity extends EpisodeListBaseActivity implements ItemListPresenter.ItemListView, ListCallback {

    /**
     * The injected fields are package-private because EpisodeListInjector assigns them directly,
     * so they must not become private.
     */
    ItemListPresenter presenter;

    UploadViewImpl sessionTracker;

    PresenterHolder navigator;

    ActionRunner confirmationDialog;

    Navigator intentParser;

    PatientNavigator episodeActionHandler;

    AppLauncher bottomBarController;

    ToolbarController loadingController;

    AuthFlowController snackbarHelper;

    /**
     * messageHandler becomes the presenter's host in readIntentParams, while snackbarHelper of the
     * same type goes to showSheetDefault.
     */
    AuthFlowController messageHandler;

    AndroidEnvironment resources;

    private String patientTitle;
    private SearchBarController searchDialog;
    private ObservableListBinding binding;
    private ContentFileManager pagingHelper;
    /**
     * Set by applyColors and sent to the filter screen by onListReady; it is null until
     * applyColors runs.
     */
    private Dimensions pageRange;
    /**
     * Gates page requests in the scroll listener: showItems and hideProgress set it, and
     * showFilterResults clears it.
     */
    private boolean canLoadMore;


    /**
     * Registered in a field initializer so it exists before the activity is started, as the
     * activity result API requires; results come back through onFilterResultReceived.
     */
    private final ActivityResultLauncher<Intent> filterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onFilterResultReceived(this, result));

    public static void onFilterResultReceived(final EpisodeListActivity activity, final ActivityResult result) {
        activity.onFilterResult(result);
    }

    /**
     * The listener reads canLoadMore and the presenter when a scroll happens, not when it is
     * created.
     */
    private void addPagingScrollListener() {
        final RecyclerView list = binding.recyclerView;
        final LinearLayoutManager l = (LinearLayoutManager) list.getLayoutManager();

        final EndlessScrollListener listener = new EndlessScrollListener(l) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (canLoadMore) {
                    // Only request the next page while every loaded page was full (10 items each).
                    if (totalItemsCount == page * 10) {
                        // For example, page 2 with 20 items loaded shows the loading view and asks
                        // the presenter for page 2; with 17 items the last page was short, so
                        // nothing happens.
                        binding.scrollView.setVisibility(View.VISIBLE);
                        presenter.setPageIndex(page);
                    }
                }
            }
        };

        list.addOnScrollListener(listener);
    }

    /**
     * Values are read by position, matching the order launchFrom hands to Navigator, so the two
     * must change together; a list shorter than five entries throws at get. The view and host are
     * set before showEmptyState is called.
     */
    private void readIntentParams() {
        final List<String> params = intentParser.extractParams(getIntent());
        patientTitle = params.get(1);

        presenter.setFilters(patientTitle, params.get(2), params.get(0), params.get(4));
        presenter.setView(this);
        presenter.setHost(messageHandler);
        presenter.showEmptyState();
    }

    private void setupBackNavigation() {
        // Registers presenter::release with the ActionRunner; this needs the injected presenter,
        // so it can only run after super.onCreate.
        confirmationDialog.runAction(this, presenter::release);
    }

    private void setupSearchMenu() {
        // Requires binding from setupContentView, and the hint text comes from resources.
        searchDialog = new SearchBarController(this, binding.list, navigator);
        searchDialog.bindListeners();
        searchDialog.showMessage(resources.getString(R.string.search_dialog));

        searchDialog.setSearchListener(this::onSearchQueryChanged);
        searchDialog.setFilterListener(this);
    }

    private void onSearchQueryChanged(final String query) {
        presenter.filter(query);
    }

    private void onFilterResult(final ActivityResult result) {
        // Only an OK result that carries data is used; a cancelled or empty return leaves the list
        // unchanged.
        if (RESULT_OK == result.getResultCode() && result.getData() != null) {
            final ArrayList filters = result.getData().getParcelableArrayListExtra(ACTIVITY_PARAM_3.name());
            presenter.persistItemsAsync(filters);
        }
    }

    public static void launchFrom(
            final Activity activity,
            final String name, final String sort,
            final String code, final String age, final String sex) {

        // Navigator receives code first, then name, sort, age and sex, which is not the parameter
        // order of this method.
        new Navigator(activity).navigate(EpisodeListActivity.class, code, name, sort, age, sex);
    }

    private void resetPagingScroll() {
        // Clearing first keeps exactly one paging listener on the list; without it, each showItems
        // call would add another listener and page requests would fire once per listener.
        binding.recyclerView.clearOnScrollListeners();
        addPagingScrollListener();
    }

    private void setupContentView() {
        binding = ObservableListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


    @Override
    public void onPageChanged(final Booking booking) {
        sessionTracker.showSimpleUpload(this, presenter.getDetail());

        // The toolbar is titled with the booking's full name after the upload view is re-shown for
        // the presenter's current detail.
        loadingController.setTitle(booking.getFullName());

        showSheetDefault(binding.animated, getWindow(),
                presenter.getSelectedItem(), bottomBarController, pagingHelper, snackbarHelper);

        setupSheet(binding.animated, getWindow(), presenter.getDetail(),
                presenter.getCursor(), presenter.getSelectedItem(), presenter.getSummary(),
                pagingHelper, bottomBarController);
    }

    @Override
    public void onSortChanged(final Booking booking, final String encounterId, final String code) {
        episodeActionHandler.openForEpisode(booking, encounterId, code);
    }

    @Override
    public void showFilterResults() {
        // Stops the scroll listener from requesting pages; showItems or hideProgress turns paging
        // back on.
        canLoadMore = false;
    }

    @Override
    public void onListReady(final List list) {
        // Packs the current state for FilterEpisodeTypeActivity: the colour range, the optional
        // list, the title, the detail and the current selection.
        final Intent intent = new Intent(this, FilterEpisodeTypeActivity.class);
        intent.putExtra(ACTIVITY_PARAM_1.name(), new PayloadParcelable(pageRange));

        if (list != null) {
            // The list must be an ArrayList of strings; any other List type fails this cast.
            intent.putStringArrayListExtra(ACTIVITY_PARAM_2.name(), (ArrayList<String>) list);
        }

        intent.putExtra(ACTIVITY_PARAM_3.name(), patientTitle);
        intent.putExtra(ACTIVITY_PARAM_4.name(), new ItemParcel(presenter.getDetail()));

        // With no selected item, all four selection extras are null; otherwise both getCursor()
        // and getSelectedItem() must return non-null values.
        boolean zeroInList = presenter.getSelectedItem() == null;
        intent.putExtra(ACTIVITY_PARAM_5.name(), zeroInList ? null : presenter.getCursor().getName());
        intent.putExtra(ACTIVITY_PARAM_6.name(), zeroInList ? null : presenter.getCursor().getId());
        intent.putExtra(ACTIVITY_PARAM_7.name(), zeroInList ? null : presenter.getSelectedItem().getCode());
        intent.putExtra(ACTIVITY_PARAM_8.name(), zeroInList ? null : presenter.getSelectedItem().getDetail());

        filterLauncher.launch(intent);
    }

    @Override
    public void applyColors(final int from, final int to) {
        // Only the start colour goes to the toolbar, paired with white; both values are kept in
        // pageRange for the filter screen.
        loadingController.setColors(from, Color.WHITE);
        pageRange = new Dimensions(from, to);
    }


    @Override
    public void showItems(final List<Encounter> list, final List<Referral> sortList) {
        // The search bar gets the referrals mapped by ItemMapper, and its favourite icon is on
        // only when there is at least one referral.
        searchDialog.setItems(sortList.stream().map(new ItemMapper()).collect(Collectors.toList()));
        searchDialog.updateFavoriteIcon(!sortList.isEmpty());

        // A new adapter replaces any old one, so this is the first-page path; paging is then
        // re-enabled and a fresh listener is attached for the new list.
        final EpisodeListAdapter adapter = new EpisodeListAdapter(list, presenter);
        binding.recyclerView.setAdapter(adapter);

        canLoadMore = true;
        resetPagingScroll();
    }


    @Override
    public void appendItems(final List<Encounter> list) {
        // Before the first showItems there is no adapter, so the page is dropped, but the loading
        // view is still hidden.
        final EpisodeListAdapter adapter = (EpisodeListAdapter) binding.recyclerView.getAdapter();

        if (adapter != null) {
            adapter.appendItems(list);
        }

        binding.scrollView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        // Injection happens in the context-available callback, which androidx dispatches inside
        // super.onCreate, so presenter and the other injected fields can be used from here on.
        super.onCreate(bundle);

        // Setup runs on every creation, including a restore from saved state.
        setupBackNavigation();
        setupContentView();

        final View view = findViewById(R.id.toolbar);
        loadingController.attachToolbar((Toolbar) view);

        setupSearchMenu();
        readIntentParams();
        registerPicker();

        // pagingHelper is created last; onPageChanged and onResume pass it on, so it is null for
        // any call that comes before this line.
        pagingHelper = new ContentFileManager(binding.getRoot().getContext(), resources);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view so the presenter stops calling back; presenter is null afterwards, so
        // no code may use it after onDestroy.
        presenter.setView(null);
        presenter = null;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final boolean returnVal;

        if (item.getItemId() == android.R.id.home) {
            // Up navigation closes the screen through the presenter (release) and consumes the event.
            presenter.release();
            returnVal = true;

        } else {
            returnVal = super.onOptionsItemSelected(item);
        }

        return returnVal;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the upload view on pause; onResume shows it again only when the presenter has a
        // detail.
        sessionTracker.release();
        bindView(binding.animated);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a detail nothing is restored; otherwise the upload view and sheet are rebuilt as
        // in onPageChanged, but without the toolbar title or showSheetDefault.
        if (presenter.getDetail() != null) {
            sessionTracker.showSimpleUpload(this, presenter.getDetail());
            setupSheet(binding.animated, getWindow(), presenter.getDetail(),
                    presenter.getCursor(), presenter.getSelectedItem(), presenter.getSummary(),
                    pagingHelper, bottomBarController);
        }
    }

    @Override
    public void showFiltered(final List<Encounter> filteredItems) {
        // Replacement goes through the adapter's diff; if there is no adapter yet, the filtered
        // list is ignored.
        final EpisodeListAdapter adapter = (EpisodeListAdapter) binding.recyclerView.getAdapter();

        if (adapter != null) {
            adapter.replaceItems(filteredItems);
        }
    }

    @Override
    public void hideProgress() {
        // Re-enables page requests in the scroll listener.
        canLoadMore = true;
    }

}

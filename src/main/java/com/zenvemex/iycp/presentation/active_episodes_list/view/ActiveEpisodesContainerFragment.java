/*
 * Hosts one child screen at a time in the R.id.pager container and swaps it between
 * ActiveEpisodesFragment, PatientListFragment and EpisodeQueueFragment as the presenter calls the
 * show methods. Each show method first stores the selection (area, search term, list mode,
 * department, filter) in fields, then commits a replace. The children read that selection back
 * through the host getters. The fragment also lists departments in recyclerView through
 * SelectableItemAdapter and wires the search bar, scanner and confirm flows to activity-result
 * launchers. onCreateView must run before any view callback, because it creates binding, caches
 * the activity as host and attaches the presenter.
 */
package com.zenvemex.iycp.presentation.active_episodes_list.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;
import app.binding.ContentBinding;
import app.form.ui.FormListener;
import app.form.ui.PatientListType;
import app.login.SelectableItemAdapter;
import app.model3.Department;
import app.model3.Describable;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.patient.CatalogSearchPresenter;
import app.ui2.ActivityRequestCode;
import app.ui3.SearchInputController;
import app.util2.CollectionUtils;
import presentation.shell.FragmentHost;

import java.util.Calendar;
import java.util.List;

/**
 * Class responsible for displaying all active episodes sessions
 */
public class ActiveEpisodesContainerFragment extends HiltActiveEpisodesContainerFragment
        implements CatalogSearchPresenter.CatalogSearchView, PatientListFragment.PatientListHost,
        EpisodeQueueFragment.ActionHost {

    /**
     * Selection state that children read back: getCurrentUser returns selectedArea, getSearchQuery
     * returns searchTerm and getListType returns listMode. Each stays null until a show method
     * sets it.
     */
    private FormField selectedArea;
    private String searchTerm;
    private PatientListType listMode;
    /**
     * Shared catalog scanner helper used from the active episodes container.
     *
     * <p>The barcode and camera workflows are coordinated through this controller,
     * including activity-result handling.</p>
     */
    SearchInputController scannerHelper;
    /**
     * Package-private and never assigned in this class, so they must be set from outside before
     * onCreateView, which dereferences presenter and scannerHelper.
     */
    AndroidEnvironment resources;
    CatalogSearchPresenter presenter;
    /**
     * Returned by getSortOption and used by setCurrentPage as the adapter row that gets the badge.
     */
    private Department selectedLocation;
    private SearchFilter selectedFilter;
    private ContentBinding binding;
    /**
     * The hosting activity, cast in onCreateView. Any activity that does not implement ActionHost
     * fails there with a ClassCastException.
     */
    private EpisodeQueueFragment.ActionHost host;
    /**
     * Both stay 0 until applyColors runs. showTaskList copies them into each new adapter.
     */
    private int backgroundColor;
    private int accentColor;

    /**
     * Despite its name, this launcher requests a runtime permission. Like the other launchers, it
     * is registered in a field initializer, because AndroidX requires registration before the
     * fragment is created.
     */
    private final ActivityResultLauncher<String> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean granted) {
                    // A denied request does nothing. A granted one opens the scanner with
                    // barcodeLauncher, so the scan result comes back through onBarcodeResult.
                    if (granted) {
                        scannerHelper.openScanner(selectedArea, barcodeLauncher, getContext(), granted);
                    }
                }
            });

    /**
     * Result of the flow started by launchSearch, handled in onConfirmResult.
     */
    private final ActivityResultLauncher<Intent> confirmLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onConfirmResult(result));

    private final ActivityResultLauncher<Intent> barcodeLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onBarcodeResult(result));

    private final ActivityResultLauncher<Intent> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onCameraResult(result));

    /**
     * Tapping the banner image starts the presenter's export flow through confirmLauncher.
     */
    private void bindListeners() {
        binding.bannerImage.setOnClickListener(view -> launchSearch(view));
    }

    private void setupScanner() {
        // The search bar in binding.emptyState receives both the camera launcher and the
        // permission launcher, so the helper can start either flow itself.
        scannerHelper.bindSearchBarWithPermission(binding.emptyState, new SearchInputController.SearchState(true, true, true), cameraLauncher, galleryLauncher, getContext());
        scannerHelper.setHintRes(R.string.title_search);
        // Query changes typed in the search bar go straight to the presenter.
        scannerHelper.setQueryListener(presenter);
    }

    private void launchSearch(View view) {
        presenter.exportDocument(confirmLauncher, getContext());
    }

    /**
     * Cancelled or failed results leave the presenter untouched. Only RESULT_OK triggers a
     * refresh.
     */
    private void onConfirmResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            presenter.refresh();
        }
    }

    private void onBarcodeResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The result is forwarded in the legacy onActivityResult form, with the request code
            // taken from ActivityRequestCode, so the helper can route it by code.
            scannerHelper.onActivityResult(ActivityRequestCode.DEFAULT_BARCODE_SCAN_CODE.getCode(), result.getResultCode(), result.getData());
        }
    }

    private void onCameraResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Same forwarding as onBarcodeResult, but with the fixed request code 1011.
            scannerHelper.onActivityResult(1011, result.getResultCode(), result.getData());

        }
    }

    @Override
    public PatientListType getListType() {
        return listMode;
    }

    @Override
    public void clearSearch() {
        // Hides the content. showOverlay, hideLoading and onDestroyView make it visible again.
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void showOverlay() {
        // Tells the activity first, then reveals this fragment's content.
        host.showOverlay();
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public SearchFilter getFilter() {
        return selectedFilter;
    }

    @Override
    public String getSearchQuery() {
        return searchTerm;
    }

    @Override
    public void showSearchTasks(FormField area, String search, PatientListType listType) {
        // The fields are set before the transaction so the new child, created when the commit
        // executes, reads the new values through the getters.
        selectedArea = area;
        searchTerm = search;
        listMode = listType;
        ActiveEpisodesFragment fragment = new ActiveEpisodesFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace removes whatever child is in the pager, so at most one child lives there at a
        // time.
        transaction.replace(R.id.pager, fragment);
        transaction.commit();
    }

    @Override
    public void showRecord(FormField sortOption) {
        selectedArea = sortOption;
    }

    /**
     * The filter is not stored here. selectedFilter changes only through showFilterSelection and the show
     * methods.
     */
    @Override
    public void setFilter(SearchFilter searchState) {
        presenter.setTask(searchState);
    }

    @Override
    public void showOpenDepartment(Department episode, SearchFilter searchState) {
        selectedLocation = episode;
        selectedFilter = searchState;
        // For example, an external department shows EpisodeQueueFragment, while any other
        // department shows PatientListFragment. Both read PATIENT_LIST_BY_AREA from getListType.
        listMode = PatientListType.PATIENT_LIST_BY_AREA;
        // External departments get EpisodeQueueFragment, and all others get
        // PatientListFragment.
        if (selectedLocation.isExternal()) {
            showActiveEpisodes();
        } else {
            showPatientList();
        }
    }

    @Override
    public void setActionListener(EpisodeQueueFragment.ActionListener listener) {
        // Passes the listener on to the activity, then hides this fragment's content.
        host.setActionListener(listener);
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isPatientNameSearch() {
        // Checks the child that is currently attached. Right after a show method, the commit may
        // not have executed yet, so the old child can still answer.
        return getChildFragmentManager().findFragmentById(R.id.pager) instanceof ActiveEpisodesFragment;
    }

    @Override
    public Department getSortOption() {
        return selectedLocation;
    }

    /**
     * Returns selectedArea, which is null until a show method or showRecord sets it.
     */
    @Override
    public FormField getCurrentUser() {
        return selectedArea;
    }

    @Override
    public void showPatientResults(FormField area, String search) {
        selectedArea = area;
        searchTerm = search;
        // Unlike showSearchTasks, the list mode here is fixed and the child is always
        // PatientListFragment.
        listMode = PatientListType.SEARCH_PATIENT_LIST;
        PatientListFragment fragment = new PatientListFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.pager, fragment);
        transaction.commit();
    }

    @Override
    public void applyColors(int backgroundColor, int accentColor) {
        // Kept so that adapters created later in showTaskList use the same colors.
        this.backgroundColor = backgroundColor;
        this.accentColor = accentColor;
        scannerHelper.applyColors(backgroundColor, accentColor);
        binding.contentLayout.setBackgroundColor(backgroundColor);
        binding.recyclerView.setBackgroundColor(backgroundColor);
    }

    @Override
    public void hideLoading() {
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRehabDepartment(Department episode, SearchFilter searchStates) {
        selectedLocation = episode;
        selectedFilter = searchStates;
        listMode = PatientListType.PATIENT_LIST_BY_AREA;
        // Always uses EpisodeQueueFragment and never checks isExternal, unlike showOpenDepartment.
        EpisodeQueueFragment fragment = new EpisodeQueueFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.pager, fragment);
        transaction.commit();
    }

    @Override
    public void showTaskList(Department sortOption, List surgeryEpisodes) {
        // An empty list only hides the recycler. The previous adapter stays attached to it.
        if (CollectionUtils.isEmptyList(surgeryEpisodes)) {
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            // A new adapter replaces any previous one each time a non-empty list arrives.
            SelectableItemAdapter adapter = new SelectableItemAdapter(resources, sortOption, surgeryEpisodes);
            // The colors come from applyColors. Until that runs, both are 0.
            adapter.setNormalColor(backgroundColor);
            adapter.setSelectedColor(accentColor);
            adapter.setListener(new SelectableItemAdapter.Listener() {
                @Override
                public boolean canSelect(Department record) {
                    // Whether a row can be selected is decided entirely by the presenter.
                    return presenter.hasData(record);
                }

                @Override
                public void onSelected(Describable value) {
                    // The cast assumes every item in the list is a Department.
                    Department item = (Department) value;
                    presenter.selectRecord(item);
                    // Only a department whose name exactly matches this fixed string, case
                    // included, also triggers the offline audit. That runs after selectRecord.
                    if (item.getName().equals("Quir\u00f3fanos")) {
                        presenter.checkOfflineAudit();
                    }
                }
            });
            binding.recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void showFilterSelection(SearchFilter newState) {
        // Stored before the refresh so the child's onRefresh sees the new value through getFilter.
        selectedFilter = newState;
        // If the child does not implement FormListener, the cast throws. The exception is printed
        // and the refresh is skipped.
        try {
            FormListener contentFragment = (FormListener) getChildFragmentManager().findFragmentById(R.id.pager);
            if (contentFragment != null) {
                contentFragment.onRefresh();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike the show methods, these two swap the child without touching any stored selection.
     */
    public void showActiveEpisodes() {
        EpisodeQueueFragment fragment = new EpisodeQueueFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.pager, fragment);
        transaction.commit();
    }

    public void showPatientList() {
        PatientListFragment fragment = new PatientListFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.pager, fragment);
        transaction.commit();
    }

    @Override
    public void showSurgeryDepartment(FormField area, Department sortOption, SearchFilter searchFilterState) {
        // Only this method makes the banner visible. No code in this class hides it again.
        binding.bannerImage.setVisibility(View.VISIBLE);
        selectedArea = area;
        selectedFilter = searchFilterState;
        selectedLocation = sortOption;
        listMode = PatientListType.SURGERY_PATIENT_LIST;
        PatientListFragment fragment = new PatientListFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.pager, fragment);
        transaction.commit();
    }

    public void updateFragmentState(boolean needsRefresh) {
        // Takes no action when the pager is empty or holds a different child type.
        Fragment contentFragment = getChildFragmentManager().findFragmentById(R.id.pager);
        // Only EpisodeQueueFragment reacts. Other children ignore the refresh request.
        if (contentFragment instanceof EpisodeQueueFragment) {
            EpisodeQueueFragment episodesFragment = (EpisodeQueueFragment) contentFragment;
            episodesFragment.refreshIfNeeded(needsRefresh);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = ContentBinding.inflate(inflater, container, false);
        host = (EpisodeQueueFragment.ActionHost) requireActivity();
        FragmentHost fragmentHost = (FragmentHost) requireActivity();
        // The session must be given to the presenter before attach. setupScanner then needs
        // binding.emptyState, which is why it runs after inflation.
        presenter.setSource(fragmentHost.getSession());
        presenter.setRecord(fragmentHost.getSession().getBuilder().getField());
        presenter.attach(this);
        setupScanner();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The overlay and content are restored before the view is torn down, while binding is
        // still usable.
        showOverlay();
        super.onDestroyView();
    }

    @Override
    public void showAttendantDepartment(Department episode, FormField sortOption, SearchFilter searchState) {
        selectedArea = sortOption;
        selectedLocation = episode;
        listMode = PatientListType.PATIENT_LIST_BY_AREA;
        selectedFilter = searchState;
        ActiveEpisodesFragment fragment = new ActiveEpisodesFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.pager, fragment);
        transaction.commit();
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        // A read-only state swaps the banner to the crossed-out printer icon.
        binding.bannerImage.setImageResource(readOnly ? R.drawable.ic_printer_off : R.drawable.ic_printer);
    }

    @Override
    public void setSelectedDate(Calendar date) {
        presenter.onDateSelected(date);
    }

    @Override
    public ImageView getPrintIcon() {
        return binding.bannerImage;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // The adapter is null until showTaskList has set one. In that case the page number is
        // dropped.
        SelectableItemAdapter adapter = (SelectableItemAdapter) binding.recyclerView.getAdapter();
        if (null != adapter) {
            adapter.setBadge(selectedLocation, currentPage);
        }
    }

    @Override
    public boolean isBusy() {
        // Reports busy whenever the fragment is not attached to an activity.
        return !isAdded();
    }

}

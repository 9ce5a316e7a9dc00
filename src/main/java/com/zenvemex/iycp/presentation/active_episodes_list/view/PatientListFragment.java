/*
 * Fragment that shows a patient list in one of three modes chosen by the parent host: search,
 * surgery, or episodes. onCreateView picks one presenter, stores it in the shared presenter field
 * and starts its load. The presenter calls back into the view methods here, which replace or
 * extend the RecyclerView adapter and report the current page to the host. Surgery lists are
 * grouped under room headers by insertDateHeaders and use a sticky layout manager whose callback
 * moves the checked header as sections scroll. Pagination, pull-to-refresh and activity results
 * all go to whichever presenter is current.
 */
package com.zenvemex.iycp.presentation.active_episodes_list.view;

import app.android.AndroidEnvironment;
import app.binding.RecyclerRefreshBinding;
import app.events.SyncCallbacks;
import app.form.ui.FormListener;
import app.form.ui.PatientListType;
import app.form.ui.SelectableLabel;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Department;
import app.model3.EpisodeLink;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.SearchFilter;
import app.model3.SurgeryEpisode;
import app.model3.Worker;
import app.patient.ItemListFragment;
import app.patient.ItemListView;
import app.patient.Refreshable;
import app.patient.ScheduleListPresenter;
import app.patient.SummaryFragment;
import app.petition.data.ChangeBroadcaster;
import app.presentation.EntranceExitRouter;
import app.repository.FieldPermissionService;
import app.settings.items.PatientListAdapter;
import app.threading.ViewExecutor;
import app.tour.HintSequencer;
import app.tour.PatientListStep;
import app.ui.uploads.EndlessScrollListener;
import app.ui2.Navigator;
import app.ui4.EpisodeTab;
import app.ui4.PatientNavigator;
import app.usecase.ListingLoader;
import app.usecase.TaskLauncher;
import app.util2.DateSpanFactory;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.presentation.episode_detail.view.SurgeryPatientActivity;
import com.yuyang.stickyheaders.StickyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PatientListFragment extends HiltPatientListFragment implements ItemListView.Actions,
        SummaryFragment.SummaryView, ScheduleListPresenter.ListCallback,
        FormListener, Refreshable, ChangeBroadcaster.ChangeListener {

    /**
     * The launcher is registered while the fragment is constructed, which meets the AndroidX rule
     * that launchers be registered before the fragment is created. PatientNavigator uses it, and
     * the results reach handleActivityResult.
     */
    private final ActivityResultLauncher activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                handleActivityResult(result);
            });

    AuthFlowController filterState;
    SyncCallbacks tracker;
    FieldPermissionService imageLoader;
    DateSpanFactory dataProvider;
    ListingLoader rowFactory;
    TaskLauncher episodeFormatter;
    ScheduleListPresenter episodePresenter;
    SummaryFragment surgeryPresenter;
    ItemListFragment searchPresenter;
    DialogFactory resourceProvider;
    Navigator navigator;
    AndroidEnvironment resources;
    ChangeBroadcaster visibilityTracker;
    DialogHelper timeProvider;
    EntranceExitRouter eventBus;
    /**
     * Index of the section that was selected before the latest sticky-header change. It is written
     * only inside the posted update in showSurgeryList.
     */
    private int currentSection = 0;
    private RecyclerRefreshBinding binding;
    private PatientListHost parentHost;
    private ItemListView presenter;
    private PatientNavigator appointmentNavigator;
    /**
     * Reset to null by showSurgeryList, and set by the first sticky header callback after that to
     * the index received.
     */
    private Integer selectedSection;

    /**
     * All scroll listeners are removed first, so repeated calls leave a single endless-scroll
     * listener on the list.
     */
    private void attachPaginationListener() {
        binding.recyclerView.clearOnScrollListeners();
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(
                (LinearLayoutManager) binding.recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                hideProgress();
                // totalItems stays 0 unless the adapter is a PatientListAdapter, in which case it
                // is that adapter's episode count.
                int totalItems = 0;
                if (binding.recyclerView.getAdapter() != null &&
                        binding.recyclerView.getAdapter() instanceof PatientListAdapter) {
                    totalItems = ((PatientListAdapter) binding.recyclerView.getAdapter())
                            .countEpisodes();
                }
                // Example: page 2, with 25 items counted by the listener and 5 episodes in the
                // adapter, gives 25 - 5 = 20 = 2 * 10, so page 2 is requested. Any other
                // difference requests nothing.
                if (totalItemsCount - totalItems == (page * 10)) {
                    presenter.onPageRequested(page);
                }
            }
        });
    }

    private void attachRefreshListener() {
        // The method reference captures presenter as it is now, so this must run after
        // bindListMode has set it. A null presenter throws here, and a later presenter switch does
        // not update this listener.
        binding.swipeContainer.setOnRefreshListener(presenter::reload);
    }

    private void bindEpisodePresenter() {
        binding.recyclerView.clearOnScrollListeners();
        presenter = episodePresenter;
        episodePresenter.setPagingStateValue(parentHost.getCurrentUser());
        episodePresenter.setPatient(parentHost.getSortOption());
        episodePresenter.setOrderingValue(parentHost.getFilter());
        episodePresenter.setView(this);
        episodePresenter.reloadWithoutRefresh();
    }

    private void bindListMode(PatientListType patientListType) {
        // Any list type other than search and surgery falls through to the episode presenter.
        switch (patientListType) {
            case SEARCH_PATIENT_LIST:
                bindSearchPresenter();
                break;
            case SURGERY_PATIENT_LIST:
                bindSurgeryPresenter();
                break;
            default:
                bindEpisodePresenter();
        }
    }

    /**
     * Search mode registers this fragment through setActions instead of setView, and takes the
     * host's search query before beginLoading.
     */
    private void bindSearchPresenter() {
        binding.recyclerView.clearOnScrollListeners();
        presenter = searchPresenter;
        searchPresenter.setFilter(parentHost.getCurrentUser());
        searchPresenter.setActions(this);
        searchPresenter.setQuery(parentHost.getSearchQuery());
        searchPresenter.beginLoading();
    }

    private void bindSurgeryPresenter() {
        binding.recyclerView.clearOnScrollListeners();
        presenter = surgeryPresenter;
        surgeryPresenter.setFilter(parentHost.getCurrentUser());
        surgeryPresenter.setSummary(parentHost.getFilter());
        surgeryPresenter.setView(this);
        surgeryPresenter.beginLoading();
    }

    /**
     * Resets selectedSection and builds a PatientListAdapter with room headers. The sticky layout
     * manager is given that adapter at construction and is installed before the adapter itself.
     * The method then registers the section callback and re-attaches pagination.
     */
    private void showSurgeryList(Calendar date, List data, Worker employee, FormField operatingRooms, SearchFilter currentFilter) {
        selectedSection = null;
        PatientListAdapter adapter = new PatientListAdapter(dataProvider, imageLoader, resourceProvider, episodeFormatter, rowFactory, filterState,
                tracker, timeProvider, presenter, currentFilter, employee, operatingRooms, resources, date,parentHost);
        final StickyLinearLayoutManager stickyLinearLayoutManager = new StickyLinearLayoutManager(getContext(),
                adapter);
        binding.recyclerView.setLayoutManager(stickyLinearLayoutManager);
        // Headers are computed against an empty list, so the first room gets a header flagged true
        // unless its name is empty.
        adapter.addItems(insertDateHeaders(data, new ArrayList<>()));
        binding.recyclerView.setAdapter(adapter);
        stickyLinearLayoutManager.U2(new StickyLinearLayoutManager.a_2() {
            @Override
            public void a(View stickyView, final int sectionIndex) {
                // The first callback after a reset only records its index. A later index that
                // differs and is not -1 triggers the switch.
                if (selectedSection == null) {
                    selectedSection = sectionIndex;
                }
                if (sectionIndex != selectedSection && sectionIndex != -1) {
                    // Example: selected 0 and callback index 2 queue an update that sets
                    // currentSection to 0 and selectedSection to 2, then unchecks header 0 and
                    // checks header 2. The update is posted to the RecyclerView's queue, so it
                    // runs after this callback returns.
                    binding.recyclerView.post(() -> {
                        currentSection = selectedSection;
                        selectedSection = sectionIndex;
                        adapter.updateChecked(currentSection, false);
                        adapter.updateChecked(selectedSection, true);
                    });
                }
            }

            @Override
            public void b(View stickyView, int sectionIndex) {
            }
        });
        attachPaginationListener();
    }

    /**
     * insertDateHeaders on two empty lists yields one blank header flagged true, so the empty list
     * still shows one header row. The layout manager already on the RecyclerView is kept.
     */
    private void showEmptyList(Calendar date) {
        binding.recyclerView.clearOnScrollListeners();
        PatientListAdapter adapter = new PatientListAdapter(resources, date,parentHost);
        adapter.addItems(insertDateHeaders(new ArrayList<>(), new ArrayList<>()));
        binding.recyclerView.setAdapter(adapter);
    }

    private void hideLoading() {
        binding.swipeContainer.setRefreshing(false);
        binding.emptyText.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Only RESULT_OK triggers a refresh; any other result code leaves the list unchanged.
            presenter.onResumeRefresh();
        }
    }

    /**
     * Builds a HintSequencer for the given patients, anchored by a PatientListStep to the host's
     * print icon, and starts it at once.
     */
    private void printPatients(List patients) {
        new HintSequencer(requireActivity(),
                resources,
                resources.getVersionCode())
                .build(patients, new PatientListStep(parentHost.getPrintIcon()))
                .start();
    }

    /**
     * Gives the header its host and adds a vertical divider, once per created view and before
     * bindListMode sets any adapter.
     */
    private void setupRecyclerView() {
        binding.header.setParentView(parentHost);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireActivity(),
                LinearLayoutManager.VERTICAL);
        binding.recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void updateSummary(int page, Calendar selectedDate, List data, Worker anesthesiologist, FormField operatingRooms) {
        // hideLoading runs first, so empty-state text from earlier is hidden before the new data
        // chooses between the empty adapter and the surgery list.
        hideLoading();
        binding.header.setDate(selectedDate);
        if (data == null || data.isEmpty()) {
            binding.swipeContainer.setRefreshing(false);
            binding.recyclerView.setVisibility(View.VISIBLE);
            showEmptyList(selectedDate);
        } else {
            showSurgeryList(selectedDate, data, anesthesiologist, operatingRooms, parentHost.getFilter());
        }
        // This is needed on both branches: showEmptyList clears all scroll listeners, so without
        // this the empty list would have none.
        attachPaginationListener();
        parentHost.setCurrentPage(page);
    }

    @Override
    public void showDayList(Calendar day, List appointments) {
        binding.header.setDate(day);
        hideLoading();
        // The current adapter must be a PatientListAdapter, as set by showSurgeryList or
        // showEmptyList; any other adapter makes this cast throw.
        PatientListAdapter adapter = (PatientListAdapter) binding.recyclerView.getAdapter();
        List currentList = adapter.getItems();
        // Headers are computed against the items already shown. If the first new room matches the
        // last visible header, no duplicate header is added.
        List newItems = insertDateHeaders(appointments, currentList);
        // This is read before addItems, so the notified range starts at the old end of the list.
        int insertStart = currentList.size();
        adapter.addItems(newItems);
        adapter.notifyItemRangeInserted(insertStart, newItems.size());
    }

    @Override
    public void onRefresh() {
        presenter.onStateReady(parentHost.getFilter());
    }

    @Override
    public void openDetail(Booking episode) {
        SurgeryPatientActivity.start(getContext(), episode.getKey2(), episode.getDisplayKey(), episode.getAppointment().getCode());

    }

    @Override
    public void showEmptyState() {
        binding.swipeContainer.setRefreshing(false);
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        parentHost.setCurrentPage(-1);
    }

    @Override
    public void openWithFilter(FormField mode, Booking episode, Encounter appointment,boolean showCheckIn, String declineObservation) {
        tracker.onItemRenamed(mode.getId(), appointment.getState(),
                new EpisodeReference(new EpisodeLink(episode.getKey2(),
                        appointment.getDetail(), episode.getId()), appointment.getCode()),showCheckIn,declineObservation);
    }

    @Override
    public void accept(List patients) {
        new ViewExecutor(getView()).execute(() -> printPatients(patients));
    }

    @Override
    public void showResults(List episodes) {
        // Appends to the PatientRowAdapter that showPage created. Nothing happens if no adapter is
        // set, and any other adapter type makes the cast throw.
        PatientRowAdapter adapter = (PatientRowAdapter) binding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.addEpisodes(episodes);
        }
    }

    @Override
    public void showPage(int page, Worker doctor, List episodes, FormField service) {
        hideLoading();
        // Each page replaces the adapter with a new PatientRowAdapter built from that page's
        // episodes; showResults appends to it afterwards.
        PatientRowAdapter adapter = new PatientRowAdapter(service, doctor,
                episodes, resources, dataProvider, imageLoader,
                presenter, resourceProvider, parentHost.getFilter(), episodeFormatter, rowFactory,
                filterState, tracker, timeProvider);
        binding.recyclerView.setAdapter(adapter);
        attachPaginationListener();
        parentHost.setCurrentPage(page);
    }

    @Override
    public void showResult(Booking episode, Encounter appointment, boolean status, EpisodeTab tab) {
        // A null appointment is allowed; both codes are then passed on as null.
        String eventCode = appointment == null ? null : appointment.getDetail();
        String appointmentCode = appointment == null ? null : appointment.getCode();
        appointmentNavigator.openWithType(episode.getKey2(),
                eventCode, episode.getId(), episode.getDisplayKey(), appointmentCode, status,null,tab);
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void refreshHeader() {
        binding.swipeContainer.setRefreshing(false);
    }

    @Override
    public void showSummaryHeader(Calendar date, Worker doctor, FormField service) {
        // Reuses the empty path of updateSummary with page -1. The empty text is shown afterwards
        // because hideLoading inside updateSummary hid it.
        updateSummary(-1, date, new ArrayList<>(), doctor, service);
        binding.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RecyclerRefreshBinding.inflate(inflater, container, false);
        // The parent fragment must implement PatientListHost, or this cast throws.
        parentHost = (PatientListHost) getParentFragment();
        appointmentNavigator = new PatientNavigator(navigator, activityLauncher);
        // Order matters here. The header gets its host before loading starts, bindListMode sets
        // presenter, and only after that can attachRefreshListener bind presenter::reload.
        setupRecyclerView();
        bindListMode(parentHost.getListType());
        attachRefreshListener();
        // Paired with removeListener in onDestroyView, so each view lifetime registers this
        // fragment once.
        visibilityTracker.addListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        episodePresenter.setView(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        visibilityTracker.removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (episodePresenter != null) {
            episodePresenter.subscribeToEvents();
        }
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDirect(Booking booking, Encounter detail) {
        eventBus.startRegistration(new EpisodeReference(booking, detail));
    }

    /**
     * Returns only the new rows for right, each preceded by a SelectableLabel when its secondary
     * room differs from the previous item's room and from the last label found in left. Nothing
     * from left is copied in. Every element of right must be a Booking whose appointment is a
     * SurgeryEpisode, or the casts throw.
     */
    public List insertDateHeaders(List right, List left) {
        List induteList = new ArrayList();
        String lastMonth = "";
        // Last header label already shown in the existing list
        String lastExistingLabel = "";
        if (!left.isEmpty()) {
            for (int i = left.size() - 1; i >= 0; i--) {
                if (left.get(i) instanceof SelectableLabel) {
                    lastExistingLabel = ((SelectableLabel) left.get(i)).label;
                    break;
                }
            }
        } else {
            // When both lists are empty, the result is one blank label flagged true, which
            // showEmptyList relies on.
            if (right.isEmpty()) {
                induteList.add(new SelectableLabel("", true));
            }
        }
        for (int i = 0; i < right.size(); i++) {
            SurgeryEpisode surgeryEpisode = (SurgeryEpisode) ((Booking) right.get(i)).getAppointment();
            if (!surgeryEpisode.getSecondaryRoom().equals(lastMonth) && !surgeryEpisode.getSecondaryRoom().equals(lastExistingLabel)) {
                lastMonth = surgeryEpisode.getSecondaryRoom();
                // Only a header placed before the first item of right is flagged true. Example: if
                // left ends with label A and right has rooms A, A, B, the result is [A item, A
                // item, header B (false), B item]. An item whose room equals A never gets a header
                // here, even after a different room.
                induteList.add(new SelectableLabel(lastMonth, i == 0 ? true : false));
            }
            induteList.add(right.get(i));
        }
        return induteList;
    }

    @Override
    public void refresh() {
        // The spinner is shown before reloading; hideLoading, refreshHeader and showEmptyState
        // each clear it again.
        binding.swipeContainer.setRefreshing(true);
        presenter.reload();
    }

    @Override
    public void onItemChanged(Booking episode) {
        // Only lists backed by PatientRowAdapter update in place; a PatientListAdapter list
        // ignores changed items.
        if (binding.recyclerView.getAdapter() instanceof PatientRowAdapter) {
            PatientRowAdapter adapter = (PatientRowAdapter) binding.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.replaceEpisode(episode);
            }
        }
    }

    /**
     * Contract the parent fragment must fulfil. onCreateView casts getParentFragment() to it, and
     * the bind methods and adapters read the user, filter, sort option and search query from it.
     */
    public interface PatientListHost {

        PatientListType getListType();

        SearchFilter getFilter();

        String getSearchQuery();

        void setFilter(SearchFilter key);

        Department getSortOption();

        FormField getCurrentUser();

        void setSelectedDate(Calendar date);

        ImageView getPrintIcon();

        void setCurrentPage(int page);
    }

}

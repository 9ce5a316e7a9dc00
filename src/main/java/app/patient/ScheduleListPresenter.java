/*
 * Drives a paged patient list. Every full reload waits for login, loads the worker profile,
 * fetches page 0 of records for the set patient id and ordering, and then checks whether the
 * patient-list tutorial is needed. Later pages are fetched separately and appended through
 * showResults, while item clicks are routed by the loaded profile's role. The patient, paging
 * state and view must be set before any load, because patient.getId() is read unconditionally.
 * Failures from either loader end in showError.
 */
package app.patient;

import app.android.AndroidEnvironment;

import app.login.AuthFlow;

import app.events.ResourceProvider;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CountedList;
import app.model3.Department;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.repository.FieldPermissionService;

import app.tour.StepType;

import app.ui4.EpisodeTab;

import app.usecase.BatchSaver;
import app.usecase.BatchUpdater;
import app.usecase.PreferenceRefresher;
import app.usecase.ResultCallback;
import app.usecase.SessionRequestRunner;
import app.usecase.ValueLoader;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListPresenter implements ItemListView {
    /**
     * Receives all list output. Load callbacks return early when it is null, so results arriving
     * with no view set are dropped. It is also cast to Refreshable and ListCallback, so the object
     * given to setView is expected to implement both.
     */
    ItemListView.Actions actions;
    /**
     * Passed unchanged to the profile loader, to both fetches and to the click routes, so set it
     * before any load.
     */
    FormField pagingState;

    private final ResourceProvider context;
    private final SessionRequestRunner listLoader;
    private final BatchUpdater view;
    private final BatchSaver permissionGate;
    private final PreferenceRefresher navigation;
    private final ValueLoader profileLoader;
    private Department patient;
    private SearchFilter ordering;
    final AuthFlow taskRunner;
    /**
     * Assigned only in loadProfile, before records are fetched; onItemClick reads it, so it must
     * have been loaded before clicks are routed.
     */
    private Worker profile;

    public ScheduleListPresenter(AndroidEnvironment context, SessionRequestRunner listLoader, BatchUpdater view, BatchSaver permissionGate, PreferenceRefresher navigation, AuthFlow taskRunner, ValueLoader profileLoader) {
        this.context = context;
        this.listLoader = listLoader;
        this.view = view;
        this.permissionGate = permissionGate;
        this.navigation = navigation;
        this.taskRunner = taskRunner;
        this.profileLoader = profileLoader;
    }

    /**
     * alwaysReload is true for reload and onResumeRefresh and false for reloadWithoutRefresh; the
     * whole profile-then-records chain starts only through runAfterLogin.
     */
    private void scheduleLoad(boolean alwaysReload) {
        taskRunner.runAfterLogin(() -> loadAllData(alwaysReload));
    }

    /**
     * Asks the batch updater about the patient-list field; a false result is handled by
     * onPatientListLoaded.
     */
    final void loadPatientList() {
        view.updateBatch(FieldPermissionService.PatientField.FIELD_PATIENT_LIST, this::onPatientListLoaded);
    }

    private void loadRecords(boolean alwaysReload) {
        // Always requests page 0 and replaces the shown list, unlike loadPageAt, which appends
        // later pages.
        listLoader.fetchRemote(alwaysReload, pagingState, patient.getId(), 0, ordering, new LoadCallback() {
            @Override
            public void onLoaded(Worker user, Department.PatientType type, CountedList countedList) {
                if (actions == null) {
                    return;
                }
                if (CollectionUtils.isEmptyList(countedList.getItems())) {
                    actions.showEmptyState();
                } else {
                    actions.showPage(countedList.getCount(), user, countedList.getItems(), pagingState);
                }
                // The loading indicator is hidden here only on success, or otherwise in showError;
                // the tutorial check follows every full reload.
                taskRunner.getView().hideLoading();
                loadPatientList();
            }
        });
    }

    private void loadProfile(boolean alwaysReload) {
        profileLoader.loadValue(pagingState, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                onProfileLoaded((Worker) result);
            }

            // Stores the profile before fetching so onItemClick can route by role, then continues
            // the chain with the same reload flag.
            public void onProfileLoaded(Worker value) {
                profile = value;
                loadRecords(alwaysReload);
            }

            @Override
            public void onError(ErrorInfo error) {
                showError(error);
            }
        });
    }

    /**
     * Fixed step list handed to the view's ListCallback when the tutorial is needed.
     */
    private List<StepType> buildTutorialSteps() {
        List<StepType> steps = new ArrayList<>();
        steps.add(StepType.PATIENT_LIST_WELCOME);
        steps.add(StepType.PATIENT_LIST_CAMERA);
        steps.add(StepType.PATIENT_LIST_CENTER);
        steps.add(StepType.PATIENT_LIST_FILTER);
        return steps;
    }

    private void loadAllData(boolean alwaysReload) {
        loadProfile(alwaysReload);
    }

    /**
     * Registered through subscribeToEvents; true shows the loading indicator and asks the view to
     * refresh, while false does nothing.
     */
    private void handleTutorialDone(boolean result) {
        if (result) {
            taskRunner.getView().showLoading();
            ((Refreshable) actions).refresh();
        }
    }

    private void loadPageAt(int page) {
        // Never forces a reload; a page with no items leaves the list unchanged, but progress is
        // still hidden.
        listLoader.fetchRemote(false, this.pagingState, patient.getId(), page, ordering, new LoadCallback() {
            @Override
            public void onLoaded(Worker user, Department.PatientType type, CountedList countedList) {
                if (actions == null) {
                    return;
                }
                actions.hideProgress();
                if (!CollectionUtils.isEmptyList(countedList.getItems())) {
                    actions.showResults(countedList.getItems());
                }
            }
        });
    }

    private void onPatientListLoaded(boolean result) {
        // On false, the tutorial steps go to the view and the patient-list field is then saved
        // through permissionGate.
        if (!result) {
            ((ListCallback) actions).accept(buildTutorialSteps());
            permissionGate.saveOne(FieldPermissionService.PatientField.FIELD_PATIENT_LIST);
        }
    }

    @Override
    public void reload() {
        scheduleLoad(true);
    }

    @Override
    public void onNamedClick(Booking booking, Encounter appointment, String name) {
        actions.openWithFilter(pagingState, booking, appointment, true, name);
    }

    @Override
    public void onItemClick(Booking booking, Encounter appointment, boolean skipSelection, EpisodeTab tab) {
        // Branch order matters: the attendant role wins first. Nursing staff at this paging state
        // get the filtered view only for eligible appointments when selection is not skipped and
        // the tab is not MORE_ACTIONS. For example, a nursing user with skipSelection true falls
        // through to the surgery check, and every remaining case ends in showResult.
        if (profile.hasAttendantRole()) {
            actions.showDirect(booking, appointment);
        } else if (profile.isNursingStaffAt(pagingState) && Booking.isEligibleAppointment(booking, appointment) && !skipSelection && tab != EpisodeTab.MORE_ACTIONS) {
            actions.openWithFilter(pagingState, booking, appointment, false, null);
        } else if (appointment != null && Department.isSurgery(appointment.getName())) {
            actions.openDetail(booking);
        } else {
            actions.showResult(booking, appointment, skipSelection, tab);
        }
    }

    @Override
    public void onStateReady(SearchFilter searchParam) {
        // The new filter is stored before reload so the forced fetch uses it.
        ordering = searchParam;
        reload();
    }

    public void subscribeToEvents() {
        navigation.requestRefresh(this::handleTutorialDone);
    }

    @Override
    public void onResumeRefresh() {
        // Shown immediately; loadRecords or showError hides it.
        taskRunner.getView().showLoading();
        scheduleLoad(true);
    }

    /**
     * Shares the error path. Subclasses supply only onLoaded.
     */
    abstract class LoadCallback implements SessionRequestRunner.RequestCallback {
        @Override
        public void onFailed(Worker user, Department.PatientType type, ErrorInfo error) {
            showError(error);
        }
    }

    /**
     * Does nothing when no view is set. Otherwise it clears both progress indicators, reports
     * through the login presenter with a fixed message, and leaves the list in its empty state.
     */
    public void showError(ErrorInfo error) {
        if (actions == null) {
            return;
        }
        actions.hideProgress();
        taskRunner.getView().hideLoading();
        taskRunner.getLoginPresenter().showError(error, context.getString(R.string.something_went_wrong_update_info), false);
        actions.showEmptyState();
    }

    public void setPatient(Department patient) {
        this.patient = patient;
    }

    public void setPagingStateValue(FormField pagingState) {
        this.pagingState = pagingState;
    }

    public void setOrderingValue(SearchFilter ordering) {
        this.ordering = ordering;
    }

    public void setView(ItemListView.Actions actions) {
        this.actions = actions;
    }

    @Override
    public void onPageRequested(int pageNumber) {
        // Progress is shown before the login wait so it stays visible while waiting; loadPageAt
        // hides it.
        actions.showProgress();
        taskRunner.runAfterLogin(() -> loadPageAt(pageNumber));
    }

    public interface ListCallback {
        void accept(List list);
    }

    public void reloadWithoutRefresh() {
        scheduleLoad(false);
    }
}

/*
 * Drives an episode screen: the state handed in through the setters (patient, booking, episode,
 * mode and session) and the assignment data loaded later decide which buttons, banners and dialogs
 * the EpisodeView shows. In rehabilitation or external-consultation mode, onStart picks a
 * ScreenPort and subscribes to it; otherwise it calls reloadEpisode, which runs loadImages through
 * runAfterLogin. AssignmentCallback then fills careSetting, appointments and filter and calls
 * refreshView and resetActions. Clicks go through string-keyed ActionItem and AssignMode-keyed
 * Command tables. onStop detaches the listener and clears view, so several asynchronous callbacks
 * check view for null first.
 */
package app.consultation;

import app.R;
import app.assignation.AssignDialogView;
import app.assignation.AssignRouter;
import app.assignation.AssignScreen;
import app.assignation.AssignSimpleDialogView;
import app.camera.CameraHandler;
import app.clinical.SaveTask;
import app.events.ResourceProvider;
import app.flow.EpisodeFlow;
import app.form.ui.ErrorDialogPresenter;
import app.gateway.PreferencesGateway;
import app.label.TitledItem;
import app.login.ActionCallback;
import app.login.AuthFlow;
import app.login.AuthFlowController;
import app.mapper.FormDraft;
import app.model3.AccessFlags;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CalendarItem;
import app.model3.Case;
import app.model3.Department;
import app.model3.Dimensions;
import app.model3.ErrorCode;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.GroupedItem;
import app.model3.Item;
import app.model3.LabeledCode;
import app.model3.OrderPermissionChecker;
import app.model3.RehabilitationPass;
import app.model3.EpisodeReference;
import app.model3.SelectOption;
import app.model3.SurgeryEpisode;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.pin.PinFlowController;
import app.prescription2.PrescriptionRequestTask;
import app.prescription2.RequestSubmitter;
import app.model.QisEpisode;
import app.records.OrderBuilder;
import app.records.SearchRunner;
import app.remote.SyncCoordinator;
import app.repository.FieldPermissionService.PatientField;
import app.tour.StepType;
import app.usecase.MupActionDispatcher;
import app.usecase.AssignmentLoader;
import app.usecase.BaseErrorHandlerInline;
import app.usecase.BatchSaver;
import app.usecase.BatchUpdater;
import app.usecase.EntityLoader;
import app.usecase.ListingLoader;
import app.usecase.RecordFetcher;
import app.usecase.ReminderScheduler;
import app.usecase.ResultCallback;
import app.usecase.ScreenPort;
import app.usecase.ExternalConsultationCallManager;
import app.usecase.TaskLauncher;
import app.usecase.TokenFetcher;
import app.usecase.VisitDetailsSubmitter;
import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.ReportItemCollector;
import app.util2.StringUtils;
import app.loader3.RecordLoader;
import app.loader3.RecordLoader.RecordCallback;
import conversation.adapters.ConversationLauncher;
import ui.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpisodePresenter {
    /**
     * Null before setView and again after onStop, which is why several asynchronous callbacks test
     * it before drawing.
     */
    EpisodeView view;
    /**
     * Package-private, like resources, so AssignmentCallback and ShowEpisodeCallback can reach its
     * progress view and login presenter directly.
     */
    final AuthFlowController dialogs;
    final ResourceProvider resources;
    /**
     * Filled by EpisodeInfoCallback after the episode-info fetch; updateEpisodeButtons reads it
     * for the discharge check and loadEpisode sends it along.
     */
    LabeledCode locale;
    /**
     * These three are written by AssignmentCallback when the assignment load succeeds, before it
     * redraws, so refreshView sees them; careSetting is null until then and isCurrentProvider
     * treats that as false.
     */
    List appointments;
    Worker careSetting;
    Department.PatientType filter;
    /**
     * Each constant has one Command in assignModeCommands; executeMode chooses the constant from
     * isCurrentProvider and matchesAppointmentFor.
     */
    private enum AssignMode {
        SHOW_DIALOG,
        AUTO_ASSIGN,
        ASSIGN_TO_ANOTHER;

        // Picks how the assignment is carried out from the provider access and the appointment match.
        private static AssignMode fromFlags(boolean canAssign, boolean isCurrentAssignment) {
            // Example: canAssign true with isCurrentAssignment false gives AUTO_ASSIGN; canAssign
            // false gives ASSIGN_TO_ANOTHER even when the appointment matches.
            if (canAssign && isCurrentAssignment) {
                return SHOW_DIALOG;
            }

            if (canAssign) {
                return AUTO_ASSIGN;
            }

            return ASSIGN_TO_ANOTHER;
        }
    }

    /**
     * Extends RequestSubmitter so startNote can hand the view itself to PrescriptionRequestTask.
     */
    public interface EpisodeView extends RequestSubmitter {
        void hideStatusIcons();

        void showEpisodeSummary(Booking assignment, Encounter episode);

        void showAssignmentUpdated(Worker careSetting, FormField patient, Booking assignment, Encounter episode);

        void showEpisodeAlert();

        void showAdmitButton();

        void showSelectedAssignment(List assignments);

        void showOrderButton();

        void showAppointmentChooser(List appointments);

        void showCaseChoices(Worker careSetting, FormField patient, List cases);

        void showEpisodeDetails(Booking assignment);

        void showAssignableItems(List items, boolean autoAssign);

        void showAssignmentEdit(Booking assignment, Encounter episode);

        void showQisEpisode(QisEpisode episode, boolean isCurrentProvider);

        /**
         * showLoading passes true; a completed PIN-confirmed discharge passes false.
         */
        void finishScreen(boolean value);

        void showAssignmentDialog(String code, Dimensions session);

        void hideImages();

        /**
         * refreshView may call this twice: updateEpisodeButtons sets it from the discharge check,
         * then assignable episodes set it from readOnly, and the later call wins.
         */
        void setAdmitEnabled(boolean visible);

        void showTourSteps(List steps);

        void showMupButtons();

        void hideAdmitButton();

        void showEpisodeCard();

        void showAssignmentChoices(List items);

        void showPrescriptionEditor(Booking assignment, Encounter episode);

        void showAdmissionButtons();

        void showReadOnlyMode();

        void showWarning(String message);

        void showSummary();

        void showPatientForm(Booking assignment, Encounter episode, FormField patient);

        void showReadOnlyBanner();

        void showNurseAction();

        void showFormEditor(Booking assignment, Encounter episode);

        void showWriteMode();

        void showPlanNotAvailable();

        void showNoShowOption();

        void showImagesOption();

        void showActionsPanel();

        void showAttendanceDialog(DialogFactory.AttendanceState state);

        void hideMupButtons();

        void showDischargeButton();

        void hideEditButton();

        void showMoreOptions();

        void hideNoShowOption();

        void showBusy();

        void showEditButton();

        void showAssignDialog();

        void showNoteEditor(Booking assignment, Encounter episode);

        void hideProgressBar();

        void hideOrderButton();

        void showDischargeSuccess();

        void showWarningBanner();

        void showMessageDialog(String message, boolean cancelable);

        void setProgressVisible(boolean enabled);

        void hideDialogs();

        void showImageEditor(Booking assignment, Encounter episode);

        void showNurseMode();

        void showNotice(String message);

        void showLoading();

        void hideDischargeButton();

        void hideActions();

        void showImages();
    }
    private final PreferencesGateway preferences;
    /**
     * PIN checks follow one order: setListener with the action to run, then requestPinCheck with
     * the patient's description, as in onRecordSelected and dischargePatient.
     */
    private final PinFlowController eventBus;
    private final SyncCoordinator sync;
    private final EpisodeFlow episodeFlow;
    private final ConversationLauncher navigation;
    private final TaskLauncher noteService;
    private final EntityLoader formService;
    private final SaveTask historyService;
    private final ListingLoader assignmentService;
    private final AssignmentLoader imageService;
    /**
     * Used in two steps: loadSelected starts a selection, and after the PIN is accepted
     * AssignmentTask calls loadRecord with the captured code.
     */
    private final RecordLoader assignmentManager;
    private final TokenFetcher petitionService;
    private final BatchUpdater cameraActions;
    private final SearchRunner episodeService;
    private final RecordFetcher episodeLoader;
    private final BatchSaver mupActions;
    private final CameraHandler cameraHandler;
    private final ExternalConsultationCallManager mupHandler;
    private final VisitDetailsSubmitter dischargeService;
    private final MupActionDispatcher prescriptionRepo;
    private final ReminderScheduler appointmentService;
    private final AuthFlow errorBus;
    /**
     * String keys match the ones used by the click handlers and by checkMupActions, which reads
     * the prescription entry.
     */
    private final Map actionsByKey;
    private final Map assignModeCommands;
    // Assignment screens keyed by the episode's care area.
    private final Map routingHandlers;
    /**
     * Keyed by the episode's relation state; a state without an entry falls back to
     * showEpisodeMessage's booking-based branches.
     */
    private final Map episodeMessages;
    private FormField patient;
    private Booking assignment;
    private Dimensions session;
    private String mode;
    private Encounter episode;
    /**
     * When true, refreshView keeps admit disabled, shows the read-only banner and hides the
     * actions panel.
     */
    private boolean readOnly;
    /**
     * Created in subscribe and registered on loader; onStop must remove this same instance.
     */
    private ResultCallback episodeCallback;
    /**
     * Assigned only in selectView, and only for rehabilitation or external-consultation mode, so
     * loadEpisode and isLoading rely on one of those modes.
     */
    private ScreenPort loader;
    /**
     * Set through setNavigator; needed only when a routing screen confirms an assignment.
     */
    private AssignRouter navigator;
    /**
     * Replaced by resetActions on every successful assignment load; the MUP and camera checks
     * append failing fields to it.
     */
    private List pendingActions;

    /**
     * Only stores collaborators and builds the lookup tables; nothing loads until the setters and
     * onStart run. The two assign dialog views are kept solely as routingHandlers entries.
     */
    public EpisodePresenter(final PinFlowController eventBus, AuthFlowController dialogs, final ResourceProvider resources, ListingLoader assignmentService, TaskLauncher noteService, EntityLoader formService, AssignmentLoader imageService, SearchRunner episodeService, ReminderScheduler appointmentService, TokenFetcher petitionService, MupActionDispatcher prescriptionRepo, BatchUpdater cameraActions, BatchSaver mupActions, RecordLoader assignmentManager, AssignDialogView hospitalizationHandler, AssignSimpleDialogView urgenciesHandler, ConversationLauncher navigation, EpisodeFlow episodeFlow, CameraHandler cameraHandler, ExternalConsultationCallManager mupHandler, RecordFetcher episodeLoader, VisitDetailsSubmitter dischargeService, SaveTask historyService, PreferencesGateway preferences, SyncCoordinator syncService, AuthFlow errorBus) {
        this.eventBus = eventBus;
        this.dialogs = dialogs;
        this.resources = resources;
        this.assignmentService = assignmentService;
        this.noteService = noteService;
        this.formService = formService;
        this.imageService = imageService;
        this.episodeService = episodeService;
        this.appointmentService = appointmentService;
        this.petitionService = petitionService;
        this.prescriptionRepo = prescriptionRepo;
        this.cameraActions = cameraActions;
        this.mupActions = mupActions;
        this.assignmentManager = assignmentManager;
        this.navigation = navigation;
        this.episodeFlow = episodeFlow;
        this.cameraHandler = cameraHandler;
        this.mupHandler = mupHandler;
        this.episodeLoader = episodeLoader;
        this.dischargeService = dischargeService;
        this.errorBus = errorBus;
        this.historyService = historyService;
        this.preferences = preferences;
        this.sync = syncService;
        actionsByKey = new HashMap();
        actionsByKey.put("form", new FormAction());
        actionsByKey.put("note", new NoteAction());
        actionsByKey.put("prescription", new PrescriptionAction());
        actionsByKey.put("petition", new PetitionAction());
        actionsByKey.put("images", new ImagesAction());
        assignModeCommands = new HashMap();
        assignModeCommands.put(AssignMode.SHOW_DIALOG, new ShowDialogCommand());
        assignModeCommands.put(AssignMode.AUTO_ASSIGN, new AutoAssignCommand());
        assignModeCommands.put(AssignMode.ASSIGN_TO_ANOTHER, new AssignToAnotherCommand());
        routingHandlers = new HashMap();
        // Keys are compared exactly with episode.getCareArea(), so a care area spelled differently
        // finds no screen.
        routingHandlers.put("Hospitalizacion", hospitalizationHandler);
        routingHandlers.put("Urgencias", urgenciesHandler);
        episodeMessages = new HashMap();
        // Keys must equal the episode's relation-state strings exactly for showEpisodeMessage to
        // find a message.
        episodeMessages.put("IsMaternityEpisodeAndSonEpisodeIsPredischarged", new MaternityPredischargedMessage());
        episodeMessages.put("IsMaternityEpisodeAndSonEpisodeIsActive", new MaternityActiveMessage());
        episodeMessages.put("IsBirthEpisodeAndMaternityEpisodeIsActive", new BirthActiveMessage());
        episodeMessages.put("IsBirthEpisodeAndMaternityEpisodeIsPredischarged", new BirthPredischargedMessage());
    }

    /**
     * The same two modes that get a ScreenPort in selectView and a refresh subscription in
     * onStart.
     */
    private boolean isSpecialMode() {
        return Department.isExternalConsultation(mode) || Department.isRehabilitation(mode);
    }

    /**
     * Rehabilitation is tested first; any other mode leaves loader as it was.
     */
    private void selectView() {
        if (Department.isRehabilitation(mode)) {
            loader = cameraHandler;
        } else if (Department.isExternalConsultation(mode)) {
            loader = mupHandler;
        }
    }

    /**
     * selectView must run before subscribe, which registers on loader. The progress shown here is
     * hidden by whichever load callback finishes.
     */
    public void onStart() {
        dialogs.getView().showProgress();
        selectView();
        if (isSpecialMode()) {
            subscribe();
        } else {
            reloadEpisode();
        }
    }

    /**
     * Removes the exact callback registered by subscribe, then clears view so late results that
     * test it skip drawing.
     */
    public void onStop() {
        if (isSpecialMode()) {
            loader.removeListener(episodeCallback);
        }
        view = null;
    }

    /**
     * loadMupPlan reads the booking's appointment id, so setAssignment must have run first.
     */
    public void onInit() {
        dialogs.runAfterLogin(() -> loadMupPlan());
    }

    /**
     * Builds a new AssignmentCallback on each call; on success it fills careSetting, appointments
     * and filter, redraws and restarts the action checks.
     */
    private void loadImages() {
        imageService.loadAssignment(patient, assignment, mode, new AssignmentCallback(this));
    }

    /**
     * First step of the chain started by resetActions. The MUP field is checked only when the
     * prescription action is available and no note can be added; otherwise the chain moves on to
     * the camera check. Both routes end in dispatchPendingActions.
     */
    private void checkMupActions() {
        ActionItem prescription = (ActionItem) actionsByKey.get("prescription");
        if (prescription != null && prescription.isAvailable() && !canAddNote()) {
            cameraActions.updateBatch(PatientField.FIELD_MUP_ACTIONS, value -> onMupActionsChecked(value));
        } else {
            checkCameraActions();
        }
    }

    /**
     * The camera field is checked only when ReportItemCollector finds items for this patient,
     * episode and filter; with nothing to collect, the chain goes straight to dispatch.
     */
    private void checkCameraActions() {
        ReportItemCollector collector = new ReportItemCollector();
        if (collector.collectItems(patient, episode, true, filter)) {
            cameraActions.updateBatch(PatientField.FIELD_CAMERA_ACTIONS, value -> onCameraActionsChecked(value));
        } else {
            dispatchPendingActions();
        }
    }

    /**
     * A failed check queues the field for the tour and a passed one adds nothing; the camera check
     * runs in both cases.
     */
    private void onMupActionsChecked(boolean succeeded) {
        if (!succeeded) {
            pendingActions.add(PatientField.FIELD_MUP_ACTIONS);
        }
        checkCameraActions();
    }

    /**
     * Last asynchronous step: records a failed camera check, then dispatches whatever was
     * collected.
     */
    private void onCameraActionsChecked(boolean succeeded) {
        if (!succeeded) {
            pendingActions.add(PatientField.FIELD_CAMERA_ACTIONS);
        }
        dispatchPendingActions();
    }

    /**
     * When both checks pass the list is empty and nothing is shown or saved; otherwise the same
     * list drives the tour steps and mupActions.saveBatch.
     */
    private void dispatchPendingActions() {
        if (!pendingActions.isEmpty()) {
            showPendingActions(pendingActions);
            notifyActions(pendingActions);
        }
    }

    /**
     * currentAttendance casts episode to ExternalConsultation, so this suits external-consultation
     * episodes only.
     */
    public void updateSessionMode() {
        if (view != null) {
            DialogFactory.AttendanceState state = currentAttendance();
            view.showAttendanceDialog(state);
        }
    }

    /**
     * Attended gives ATTEND; anything else gives NO_SHOW.
     */
    private DialogFactory.AttendanceState currentAttendance() {
        return ((ExternalConsultation) episode).isAttended() ? DialogFactory.AttendanceState.ATTEND : DialogFactory.AttendanceState.NO_SHOW;
    }

    /**
     * Each resume hands startDischarge to runAfterLogin, so the plan check reruns every time.
     */
    public void onResume() {
        dialogs.runAfterLogin(() -> startDischarge());
    }

    /**
     * Fallback of searchEpisode when no case exists: schedules a reminder for the appointment,
     * then opens a conversation carrying an order built from the appointment, booking and
     * careSetting. Errors stop progress and show through the login presenter.
     */
    private void assignAppointment(final CalendarItem appointment) {
        dialogs.getView().showProgress();
        appointmentService.scheduleReminder(appointment, patient, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                dialogs.getView().hideProgress();
                navigation.openConversation(patient.getDescription(), new OrderBuilder().buildOrder(
                        appointment, assignment, careSetting), session, assignment, episode);
            }
            @Override
            public void onError(ErrorInfo error) {
                dialogs.getView().stopProgress();
                dialogs.getLoginPresenter().showError(error, false);
            }
        });
    }

    /**
     * Needs careSetting from AssignmentCallback; before that it returns false.
     */
    private boolean isCurrentProvider() {
        return careSetting != null && careSetting.canAccessAdmission(assignment);
    }

    /**
     * Reached only from subscribe. EpisodeInfoCallback calls reloadEpisode on both success and
     * error, so the assignment load follows either way.
     */
    private void loadPatient() {
        episodeLoader.fetch(patient, new EpisodeInfoCallback(this));
    }

    /**
     * Default branch of onAssignmentClick: submits careSetting and the booking, wraps the returned
     * string in a TitledItem labelled as the selected plan, and opens the assignment dialog with
     * it.
     */
    private void openAssignment() {
        noteService.submit(careSetting, assignment, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                dialogs.getView().hideProgress();
                TitledItem item = new TitledItem(
                        resources.getString(R.string.plan_selected),
                        data);
                showAssignmentDialog(item);
            }

            @Override
            public void onError(ErrorInfo error) {
                new ErrorDialogPresenter(dialogs, resources).showError(error);
            }
        });
    }

    /**
     * Submits through loader, so a special mode is required. Progress appears only when a view is
     * attached, but the submit goes ahead regardless.
     */
    public void loadEpisode() {
        if (view != null) {
            dialogs.getView().showProgress();
        }
        loader.submitForm(careSetting, patient, assignment, episode, locale);
    }

    /**
     * An empty list shows that no plan is available, more than one item opens a chooser, and a
     * single item opens directly. Three plans show the chooser, one plan opens its dialog.
     */
    private void loadPrescriptionFlow() {
        // The callers, startDischarge and onAssignmentClick, show progress first; success hides it
        // before branching, while an error is shown with the plan error text.
        assignmentService.loadListing(patient, assignment, episode, careSetting, new ResultCallback<List<TitledItem>>() {
            @Override
            public void onSuccess(List<TitledItem> list) {
                dialogs.getView().hideProgress();
                if (CollectionUtils.isEmptyList(list)) {
                    view.showPlanNotAvailable();
                } else if (list.size() > 1) {
                    view.showAssignmentChoices(list);
                } else {
                    showAssignmentDialog(list.get(0));
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                dialogs.getLoginPresenter().showErrorWithMessage(error, resources.getString(R.string.plan_error), false);
            }
        });
    }

    /**
     * Package-private and final so EpisodeInfoCallback can call it; loadImages runs through
     * runAfterLogin rather than directly.
     */
    final void reloadEpisode() {
        dialogs.runAfterLogin(() -> loadImages());
    }

    /**
     * Petition branch of onAssignmentClick: the token fetched for the booking opens the assignment
     * dialog together with the current session.
     */
    private void openPetition() {
        petitionService.fetchSessionToken(assignment, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                dialogs.getView().hideProgress();
                view.showAssignmentDialog(data, session);
            }
            @Override
            public void onError(ErrorInfo error) {
                dialogs.getLoginPresenter().showErrorWithMessage(error, resources.getString(R.string.plan_error), false);
            }
        });
    }

    /**
     * With a view attached, success saves a FormDraft to history, built from the patient
     * description, episode name and code, booking display key and careSetting unit, then shows the
     * admission buttons and the success message. After onStop the draft is not saved.
     */
    public void confirmDischarge(Boolean confirmed, Boolean closeAssignment) {
        errorBus.getView().showProgress();
        dischargeService.submit(patient, episode, closeAssignment, confirmed, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (view != null) {
                    FormDraft draft = new FormDraft(null, patient.getDescription(), episode.getName(), assignment.getDisplayKey(), episode.getCode(), careSetting.getUnit(),
                            0L, null, true);
                    historyService.save(patient, episode, draft);
                    dialogs.getView().hideProgress();
                    view.showAdmissionButtons();
                    view.showDischargeSuccess();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                errorBus.getLoginPresenter().showCriticalError(error, false);
            }
        });
    }

    private void startDischarge() {
        // Only episodes with a plan load the plan list; others report no plan at once without
        // touching progress.
        if (new OrderPermissionChecker().hasPlan(episode)) {
            dialogs.getView().showProgress();
            loadPrescriptionFlow();
        } else {
            view.showPlanNotAvailable();
        }
    }

    private void notifyActions(List fields) {
        mupActions.saveBatch(fields);
    }

    /**
     * Null-safe; FormAction relies on it.
     */
    private boolean hasEpisodeData() {
        return episode != null && episode.hasData();
    }

    /**
     * Reads view once into a local so the check and the call use the same reference.
     */
    public void showLoading() {
        EpisodeView view = this.view;
        if (view != null) {
            view.finishScreen(true);
        }
    }

    public void showDetails() {
        view.showPatientForm(assignment, episode, patient);
    }

    /**
     * Loads by the booking's appointment id; ShowEpisodeCallback hides progress and shows the
     * summary on success.
     */
    private void loadMupPlan() {
        dialogs.getView().showProgress();
        formService.loadEntity(careSetting, patient, assignment.getAppointment().getAppointmentId(), new ShowEpisodeCallback(this));
    }

    /**
     * Non-SurgeryEpisode episodes pass outright; a SurgeryEpisode passes only when the patient's
     * mode is supported.
     */
    private boolean canAssign() {
        return patient.isModeSupported() || !(episode instanceof SurgeryEpisode);
    }

    /**
     * All three must hold: the booking has an appointment, the episode belongs to that
     * appointment, and the episode is required. The null test comes first so isSameAppointment is
     * only reached with an appointment.
     */
    private boolean canAddNote() {
        return assignment.getAppointment() != null && episode.isSameAppointment(assignment.getAppointment()) && episode.isRequired();
    }

    public void onPrescriptionClick() {
        runAction("prescription");
    }

    public void onNoteClick() {
        runAction("note");
    }

    public void onPetitionClick() {
        runAction("petition");
    }

    /**
     * Unknown keys do nothing. An unavailable action shows its label string as a message instead
     * of running, and the label depends on whether an episode is set.
     */
    private void runAction(String actionKey) {
        ActionItem actionItem = (ActionItem) actionsByKey.get(actionKey);
        if (actionItem == null) {
            return;
        }
        if (actionItem.isAvailable()) {
            actionItem.onSelected();
        } else {
            dialogs.getView().showMessage(resources.getString(actionItem.getLabelId()));
        }
    }

    /**
     * An inactive booking falls back to the prescription action, availability check included.
     */
    public void onImagesClick() {
        if (assignment.isActive()) {
            view.showImages();
        } else {
            onPrescriptionClick();
        }
    }

    /**
     * Rebuilds the screen from current state after each load that changes the booking or worker.
     * The status and discharge controls are updated on every call, and updateNurseState is reached
     * on every call. The rest runs only for episodes that are not a RehabilitationPass and pass
     * canAssign, and the inner group also needs canAddNote. Example: a surgery episode whose
     * patient mode is unsupported fails canAssign, so only the status, discharge and nurse steps
     * run.
     */
    final void refreshView() {
        view.setProgressVisible(true);
        updateStatusButtons();
        updateEpisodeButtons();
        if (!(episode instanceof RehabilitationPass) && canAssign()) {
            // Overrides the value updateEpisodeButtons just set: for these episodes readOnly alone
            // decides.
            view.setAdmitEnabled(!readOnly);
            if (canAddNote()) {
                updateButtons();
                updateNoteButtons();
                updateNoShow();
                updateCameraButton();
                updateImages();
                updateAdmissionButtons();
            }
            updateDischargeOption();
            updateReadOnly();
            updateActions();
        }
        updateNurseState();
    }

    /**
     * Needs a surgery episode, a worker whose role equals the nurse role name, and a stored
     * preference value; careSetting must already be set whenever the episode is a surgery one.
     */
    public void updateNurseState() {
        if (this.episode != null && (this.episode instanceof SurgeryEpisode) && this.careSetting.getRole().equals(Worker.Role.NURSE.getName()) && this.preferences != null && this.preferences.getStoredValue() != null) {
            view.showNurseAction();
        }
    }

    /**
     * No appointments does nothing, several open the chooser, and exactly one goes straight to
     * searchEpisode.
     */
    public void onAppointmentSelected() {
        if (CollectionUtils.isEmptyList(appointments)) {
            return;
        }
        if (appointments.size() > 1) {
            view.showAppointmentChooser(appointments);
        } else {
            searchEpisode((CalendarItem) appointments.get(0));
        }
    }

    /**
     * The fresh list must exist before the chain starts, because its callbacks append to it;
     * replacing it drops results from earlier loads.
     */
    final void resetActions() {
        pendingActions = new ArrayList();
        checkMupActions();
    }

    private void showPendingActions(List items) {
        view.showTourSteps(toSteps(items));
    }

    /**
     * A failed MUP check adds two steps and a failed camera check one, in that order; if both fail
     * the steps are MUP_INITIAL, MUP_IMAGE, CAMERA_ACTIONS.
     */
    private List toSteps(List items) {
        List<StepType> steps = new ArrayList<>();
        if (items.contains(PatientField.FIELD_MUP_ACTIONS)) {
            steps.add(StepType.MUP_INITIAL);
            steps.add(StepType.MUP_IMAGE);
        }
        if (items.contains(PatientField.FIELD_CAMERA_ACTIONS)) {
            steps.add(StepType.CAMERA_ACTIONS);
        }
        return steps;
    }

    /**
     * initEpisodeCallback must run before onRefresh so a real listener is registered; the patient
     * load is only queued here through runAfterLogin.
     */
    private void subscribe() {
        dialogs.runAfterLogin(() -> loadPatient());
        initEpisodeCallback();
        loader.onRefresh(episodeCallback);
    }

    /**
     * Every refresh stores the booking, even with no view; the redraw and hiding progress need an
     * attached view.
     */
    private void initEpisodeCallback() {
        episodeCallback = new ResultCallback<Booking>() {
            @Override
            public void onSuccess(Booking data) {
                assignment = data;
                if (view != null) {
                    refreshView();
                    dialogs.getView().hideProgress();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                if (view != null) {
                    dialogs.getView().hideProgress();
                }
            }
        };
    }

    private void updateNoteButtons() {
        if (new OrderPermissionChecker().canOrder(assignment, episode)) {
            view.showOrderButton();
        } else {
            view.hideOrderButton();
        }
    }

    /**
     * refreshView calls this after canAddNote already held. The other checks need MUP support on
     * the episode and on the patient mode, an unfinished MUP, and a care setting allowed to use
     * it.
     */
    private void updateCameraButton() {
        if (canAddNote() && episode.supportsMup() && patient.isModeSupported() && !episode.isMupCompleted()
                && careSetting != null && careSetting.canUseMup()) {
            view.showMupButtons();
        } else {
            view.hideMupButtons();
        }
    }

    /**
     * Images need a care setting allowed to use them, episode support and a supported patient
     * mode.
     */
    private void updateImages() {
        if (careSetting != null && careSetting.canUseImages() && episode.supportsImages() && patient.isModeSupported()) {
            view.showImagesOption();
        } else {
            view.hideImages();
        }
    }

    /**
     * The warning banner needs two things. First, the patient either needs input for the episode
     * name (null when there is no episode) or supports the mode. Second, ReportItemCollector finds
     * items.
     */
    private void updateDischargeOption() {
        if ((patient.needsInput(episode != null ? episode.getName() : null) || patient.isModeSupported()) && new ReportItemCollector().collectItems(patient, episode, true, filter)) {
            view.showWarningBanner();
        }
    }

    /**
     * Discharge availability comes from the episode with the current locale; a null episode
     * disables admit and hides discharge.
     */
    private void updateEpisodeButtons() {
        if (episode != null && episode.isDischargeable(locale)) {
            view.setAdmitEnabled(true);
            view.showDischargeButton();
        } else {
            view.setAdmitEnabled(false);
            view.hideDischargeButton();
        }
    }

    /**
     * The admit button hides only when this worker is not the current provider and either the
     * booking does not match the appointment or the episode is closed; every other case shows the
     * episode card.
     */
    private void updateButtons() {
        if (!isCurrentProvider() && (!assignment.matchesAppointmentFor(careSetting, episode) || !episode.isOpen())) {
            view.hideAdmitButton();
        } else {
            view.showEpisodeCard();
        }
    }

    private void updateReadOnly() {
        if (readOnly) {
            view.showReadOnlyBanner();
        } else {
            view.showWriteMode();
        }
    }

    /**
     * Rehabilitation episodes return early in read-only mode. For remote patient types, read-only
     * shows the edit button when the patient mode is supported and hides it when not, while
     * writable shows nurse mode. Other types hide the status icons.
     */
    private void updateStatusButtons() {
        if (this.episode != null && Department.isRehabilitation(episode.getName())) {
            view.showReadOnlyMode();
            return;
        }
        if (Department.PatientType.isRemote(filter)) {
            if (readOnly) {
                if (patient.isModeSupported()) {
                    view.showEditButton();
                } else {
                    view.hideEditButton();
                }
            } else {
                view.showNurseMode();
            }
        } else {
            view.hideStatusIcons();
        }
    }

    private void updateAdmissionButtons() {
        if (this.episode.isAdmissionPending()) {
            view.showAdmitButton();
        } else {
            view.showAdmissionButtons();
        }
    }

    /**
     * Contract for actionsByKey entries: runAction calls onSelected when isAvailable holds and
     * shows the getLabelId string otherwise.
     */
    private interface ActionItem {
        int getLabelId();
        boolean isAvailable();
        void onSelected();
    }

    /**
     * Hidden with no appointments or in read-only mode.
     */
    private void updateActions() {
        if (CollectionUtils.isEmptyList(appointments) || readOnly) {
            view.hideActions();
        } else {
            view.showActionsPanel();
        }
    }

    /**
     * Reads the booking's appointment without a null test; refreshView calls it only after
     * canAddNote confirmed one exists.
     */
    private void updateNoShow() {
        if (StringUtils.isEmpty(assignment.getAppointment().getAppointmentId())) {
            view.hideNoShowOption();
        } else {
            view.showNoShowOption();
        }
    }

    /**
     * The local mode shadows the mode field; a missing command is skipped, though the constructor
     * registers all three.
     */
    public void executeMode() {
        AssignMode mode = AssignMode.fromFlags(isCurrentProvider(), assignment.matchesAppointmentFor(careSetting, episode));
        Command command = (Command) assignModeCommands.get(mode);
        if (command != null) {
            command.execute();
        }
    }

    private interface Command {
        void execute();
    }

    private class ShowDialogCommand implements Command {
        @Override
        public void execute() {
            view.showAssignDialog();
        }
    }

    private class AutoAssignCommand implements Command {
        @Override
        public void execute() {
            executeAutoAssign();
        }
    }

    /**
     * Assignments are looked up by episode name. More than one opens a list with autoAssign set;
     * otherwise the first goes to startAssignment as a new assignment.
     */
    public void executeAutoAssign() {
        List assignments = careSetting.findAssignments(episode.getName());
        if (assignments.size() > 1) {
            view.showAssignableItems(assignments, true);
        } else {
            startAssignment((Item) assignments.get(0), true);
        }
    }

    /**
     * newAssignment travels unchanged into loadSelected; the auto-assign path passes true.
     */
    public void startAssignment(Item newItem, boolean newAssignment) {
        view.showBusy();
        // The listener may ask for a PIN before the record loads; see onRecordSelected.
        assignmentManager.loadSelected(patient, careSetting.getUnit(), newItem, newAssignment, new AssignmentListener());
    }

    private class AssignToAnotherCommand implements Command {
        @Override
        public void execute() {
            runRoutingHandler();
        }
    }

    /**
     * Care areas without a registered screen do nothing. When a doctor is assigned, the callbacks
     * replace the booking and redraw. A confirmed assignment is forwarded to navigator, which
     * setNavigator must have supplied.
     */
    public void runRoutingHandler() {
        if (this.episode == null) {
            return;
        }
        String name = this.episode.getCareArea();
        AssignScreen assignScreen = (AssignScreen) this
                .routingHandlers.get(name);
        if (assignScreen != null) {
            assignScreen.bindAssignment(careSetting, patient, assignment,
                    episode, new AssignScreen.AssignCallbacks() {
                        @Override
                        public void onDoctorAssigned(Booking assignment) {
                            // The parameter shadows the field, so the outer instance is named
                            // explicitly.
                            EpisodePresenter.this.assignment = assignment;
                            refreshView();
                            view.showAssignmentUpdated(careSetting, patient, assignment, assignment.getAppointment());
                        }
                        @Override
                        public void onAssignConfirmed(EpisodeReference discharge, SelectOption item, SelectOption source) {
                            navigator.launchAssignment(discharge, item, source);
                        }
                    });
        }
    }

    /**
     * Receives the events of assignmentManager.loadSelected; its base class takes dialogs for
     * error handling.
     */
    private class AssignmentListener extends BaseErrorHandlerInline implements RecordCallback {
        public AssignmentListener() {
            super(dialogs, false);
        }

        /**
         * The task is registered before the PIN request so it is in place when the check answers;
         * the record itself loads only in AssignmentTask.onAccept.
         */
        @Override
        public void onRecordSelected(FormField patient, String code, Item item, RecordCallback callback) {
            eventBus.setListener(new AssignmentTask(patient, code, item, callback));
            eventBus.requestPinCheck(patient.getDescription());
        }

        /**
         * Stores the booking even with no view; only the redraw is skipped then.
         */
        @Override
        public void onLoaded(Booking booking) {
            EpisodePresenter.this.assignment = booking;
            if (view != null) {
                refreshView();
                view.showAssignmentUpdated(careSetting, patient, booking, booking.getAppointment());
            }
        }

        /**
         * Loading indicators map onto the base class's startLoading and stopLoading.
         */
        @Override
        public void onStart() {
            startLoading();
        }

        @Override
        public void onDone() {
            stopLoading();
        }
    }

    /**
     * Holds the selected field, code, item and callback between the PIN request and its
     * acceptance.
     */
    private class AssignmentTask extends BaseErrorHandlerInline implements ActionCallback {
        private final FormField field;
        private final RecordCallback callback;
        private final String value;
        private final Item item;

        public AssignmentTask(FormField field, String value, Item item, RecordCallback callback) {
            super(dialogs, false);
            this.field = field;
            this.value = value;
            this.item = item;
            this.callback = callback;
        }

        @Override
        public void onAccept() {
            // Runs only after PIN authorization and uses the code captured in onRecordSelected.
            // Cancelling does nothing.
            assignmentManager.loadRecord(careSetting, field, assignment, episode, value, item, callback);
        }
        @Override
        public void onRetry() {

        }

        @Override
        public void showProgress() {
            startLoading();
        }

        @Override
        public void hideProgress() {
            stopLoading();
        }
    }

    /**
     * Merges by the booking's display key and the current time in milliseconds. Non-empty results
     * show the assignment list, and a null or empty result shows the select-patient-list alert. A
     * 401 error shows the invalid-user alert and any other error a different alert; progress is
     * hidden on every path.
     */
    public void loadAssignableList() {
        Calendar calendar = Calendar.getInstance();
        dialogs.getView().showProgress();
        sync.queueMerge(new SyncCoordinator.MergeCallback() {
            @Override
            public void onMerged(List assignments) {
                dialogs.getView().hideProgress();
                if (assignments != null && !assignments.isEmpty()) {
                    view.showSelectedAssignment(assignments);
                    return;
                }
                dialogs.getView().showAlert(resources.getString(R.string.lblSelectPatientList), false);
            }

            @Override
            public void onError(ErrorInfo error) {
                if (error.getType() == ErrorCode.AUTH_ERROR_401) {
                    dialogs.getView().hideProgress();
                    dialogs.getView().showAlert(resources.getString(R.string.invalid_user), false);
                } else {
                    dialogs.getView().hideProgress();
                    dialogs.getView().showAlert(resources.getString(R.string.txtNewAssignments), false);
                }
            }
        }, assignment.getDisplayKey(), CalendarUtils.toMillis(calendar), Boolean.TRUE);
    }

    /**
     * Clears the progress bar and dialogs, then installs the PIN listener before requesting the
     * check, so the discharge runs only in onAccept. Success shows the end-episode message and
     * finishes the screen with false; errors go to the critical error display.
     */
    public void dischargePatient() {
        view.hideProgressBar();
        view.hideDialogs();
        eventBus.setListener(new ActionCallback() {
            @Override
            public void onAccept() {
                dialogs.getView().showProgress();
                episodeFlow.discharge(patient, assignment, episode, new EpisodeFlow.DischargeCallback() {
                    @Override
                    public void onDischarged() {
                        dialogs.getView().hideProgress();
                        dialogs.getView().showSuccessMessage(resources.getString(R.string.endEpisode));
                        view.finishScreen(false);
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        dialogs.getLoginPresenter().showCriticalError(error, false);
                    }
                });
            }

            @Override
            public void showProgress() {
                dialogs.getView().showProgress();
            }

            @Override
            public void onRetry() {
            }

            @Override
            public void hideProgress() {
                dialogs.getView().hideProgress();
            }
        });
        eventBus.requestPinCheck(patient.getDescription());
    }

    public void hideDialog() {
        view.hideDialogs();
    }

    /**
     * Plan-list episodes take precedence over petition ones, and any other episode opens the
     * assignment directly; progress is shown before any branch.
     */
    public void onAssignmentClick() {
        OrderPermissionChecker checker = new OrderPermissionChecker();
        dialogs.getView().showProgress();
        if (checker.usesPlanList(episode)) {
            loadPrescriptionFlow();
        } else if (checker.usesPetition(episode)) {
            openPetition();
        } else {
            openAssignment();
        }
    }

    public void showAlert(final int messageId, final boolean cancellable) {
        errorBus.getView().showAlert(resources.getString(messageId), cancellable);
    }

    /**
     * Closed bookings get a cancellable message; open ones continue to showEpisodeMessage.
     */
    public void onAddClick() {
        if (assignment.isClosed()) {
            view.showMessageDialog(resources
                    .getString(R.string.no_assignment), true);
        } else {
            showEpisodeMessage();
        }
    }

    public void onFormClick() {
        runAction("form");
    }

    /**
     * A relation state with a registered message wins. Otherwise an open booking gets the
     * non-cancellable episode message, and a closed booking starts the PIN-guarded discharge.
     */
    public void showEpisodeMessage() {
        view.hideProgressBar();
        MessageAction action = (MessageAction) episodeMessages.get(episode.getRelationState());
        if (action != null) {
            action.show();
        } else if (!assignment.isClosed()) {
            view.showMessageDialog(resources.getString(R.string.episode_message), false);
        } else {
            dischargePatient();
        }
    }

    public void showEpisodeInfo() {
        view.showEpisodeDetails(assignment);
    }

    /**
     * Same test and editor as ImagesAction, but unavailability is reported with the images string
     * directly.
     */
    public void onEditClick() {
        if (canAddNote()) {
            view.showImageEditor(assignment, episode);
        } else {
            dialogs.getView().showMessage(resources.getString(R.string.images));
        }
    }

    private interface MessageAction {
        void show();
    }

    private class PrescriptionAction implements ActionItem {
        @Override
        public int getLabelId() {
            return episode != null ? R.string.action_prescription : R.string.prescription;
        }

        /**
         * Visible patient: available with no episode, with a SurgeryEpisode, or when the episode
         * is on the booking's appointment, required and allows prescriptions. Hidden patient:
         * needs a non-surgery episode meeting those same three conditions. Example: with no
         * episode, a hidden patient gets false and a visible one gets true.
         */
        @Override
        public boolean isAvailable() {
            return patient.isVisible() ? (episode == null || episode instanceof SurgeryEpisode || (episode.isSameAppointment(assignment.getAppointment()) && episode.isRequired()
                            && episode.allowsPrescriptions())) : (episode != null && !(episode instanceof SurgeryEpisode) && episode.isSameAppointment(assignment.getAppointment())
                            && episode.isRequired() && episode.allowsPrescriptions());
        }

        @Override
        public void onSelected() {
            // Opens the editor when a note can be added, except in external-consultation mode with
            // a visible patient; every other case goes through startNote.
            if (canAddNote() && (!Department.isExternalConsultation(mode) || !patient.isVisible())) {
                view.showPrescriptionEditor(assignment, episode);
            } else {
                startNote();
            }
        }
    }

    private class ImagesAction implements ActionItem {
        @Override
        public int getLabelId() {
            return episode != null ? R.string.action_images : R.string.images;
        }

        @Override
        public boolean isAvailable() {
            return canAddNote();
        }

        @Override
        public void onSelected() {
            view.showImageEditor(assignment, episode);
        }
    }

    private class PetitionAction implements ActionItem {
        @Override
        public int getLabelId() {
            return episode != null ? R.string.action_petition : R.string.petition;
        }

        @Override
        public boolean isAvailable() {
            // Needs an editable booking for this episode and canAssign.
            return assignment.isEditable(episode) && canAssign();
        }

        @Override
        public void onSelected() {
            view.showAssignmentEdit(assignment, episode);
        }
    }

    private class NoteAction implements ActionItem {
        @Override
        public int getLabelId() {
            return episode != null ? R.string.action_note : R.string.note;
        }

        @Override
        public boolean isAvailable() {
            // Needs both canAddNote and canAssign.
            return canAddNote() && canAssign();
        }

        @Override
        public void onSelected() {
            view.showNoteEditor(assignment, episode);
        }
    }

    private class FormAction implements ActionItem {
        @Override
        public int getLabelId() {
            return episode != null ? R.string.action_form : R.string.form;
        }

        @Override
        public boolean isAvailable() {
            // Available when the episode has data, or when a required episode's name marks
            // external consultation.
            return hasEpisodeData() || (episode != null && Department.isExternalConsultation(episode.getName()) && episode.isRequired());
        }

        @Override
        public void onSelected() {
            view.showFormEditor(assignment, episode);
        }
    }

    /**
     * The four relation-state messages differ only in their string, and MaternityActiveMessage
     * uses showNotice where the others use showWarning.
     */
    private class MaternityPredischargedMessage implements MessageAction {
        @Override
        public void show() {
            view.showWarning(resources.getString(R.string.maternity_filled));
        }
    }

    private class MaternityActiveMessage implements MessageAction {
        @Override
        public void show() {
            view.showNotice(resources.getString(R.string.maternity_active));
        }
    }

    private class BirthActiveMessage implements MessageAction {
        @Override
        public void show() {
            view.showWarning(resources.getString(R.string.birth_active));
        }
    }

    private class BirthPredischargedMessage implements MessageAction {
        @Override
        public void show() {
            view.showWarning(resources.getString(R.string.birth_predischarged));
        }
    }

    public void onRouting(GroupedItem groupedItem) {
        // The local view is the routing screen for the episode's care area, not the presenter's
        // view; unregistered care areas do nothing.
        AssignScreen view = (AssignScreen) routingHandlers.get(this.episode.getCareArea());
        if (view != null) {
            view.showPatientInfo(groupedItem);
        }
    }

    public void showSummary() {
        view.showSummary();
    }

    /**
     * Delegates to loader, so a special mode is required.
     */
    public boolean isLoading() {
        return loader.isLoading();
    }

    public void showAssignmentDialog(TitledItem item) {
        view.showAssignmentDialog(item.getValue(), session);
    }

    /**
     * The PrescriptionRequestTask is built with the current dialogs, session, episode, booking and
     * view at call time.
     */
    public void startNote() {
        prescriptionRepo.handleDefault(careSetting.getUnit(), assignment, mode, patient, new PrescriptionRequestTask(dialogs, session,
                episode, assignment, view));
    }

    public void hideProgress() {
        view.hideProgressBar();
    }

    public void onMoreOptionsClick() {
        view.showMoreOptions();
    }

    public void onQisEpisodeSelected(QisEpisode qisEpisode) {
        // The second argument is true only when the status code string equals the literal compared
        // here.
        view.showQisEpisode(qisEpisode, qisEpisode.getStatusCode().equals("050"));
    }

    /**
     * A warning resource id, when present, becomes a message. Without one, the message test fails
     * and the check falls through to the pending alert, then to the episode details.
     */
    public void checkEpisodeAlerts() {
        String string;
        if (episode.getWarningMessageId() != null) {
            string = resources.getString(episode.getWarningMessageId());
        } else {
            string = "";
        }
        if (string != null && !StringUtils.isEmpty(string)) {
            dialogs.getView().showMessage(string);
        } else if (episode.hasPendingAlert()) {
            view.showEpisodeAlert();
        } else {
            showEpisodeInfo();
        }
    }

    /**
     * The setters fill the state that onStart, the loads and refreshView read. setMode must come
     * before onStart because selectView reads mode, and setView can reattach a view after onStop
     * cleared it.
     */
    public void setView(EpisodeView view) {
        this.view = view;
    }

    public void setNavigator(AssignRouter assignRouter) {
        this.navigator = assignRouter;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSession(Dimensions session) {
        this.session = session;
    }

    public void setEpisode(Encounter episode) {
        this.episode = episode;
    }

    public void setPatient(FormField patient) {
        this.patient = patient;
    }

    public void setReadOnly(boolean value) {
        this.readOnly = value;
    }

    public void setAssignment(Booking assignment) {
        this.assignment = assignment;
    }

    public void onAppointmentOpen(CalendarItem appointment) {
        view.showLoading();
        searchEpisode(appointment);
    }

    /**
     * Searches cases with access flags whose reason is the appointment id and whose four
     * permissions are all on. One case opens its conversation and several show a chooser. None
     * falls back to assignAppointment, which shows progress again and keeps it until its own
     * callback.
     */
    private void searchEpisode(final CalendarItem appointment) {
        dialogs.getView().showProgress();
        AccessFlags flags = new AccessFlags();
        flags.setReason(appointment.getId());
        flags.setWritable(true);
        flags.setSharable(true);
        flags.setReadable(true);
        flags.setDeletable(true);
        episodeService.search(patient, careSetting, flags, null, -1, new ResultCallback<List<Case>>() {
            @Override
            public void onSuccess(List<Case> cases) {
                if (!CollectionUtils.isEmptyList(cases)) {
                    dialogs.getView().hideProgress();
                    if (cases.size() > 1) {
                        view.showCaseChoices(careSetting, patient, cases);
                    } else {
                        navigation.openConversation(patient.getDescription(), cases.get(0), session, assignment, episode);
                    }
                } else {
                    assignAppointment(appointment);
                }
            }
            @Override
            public void onError(ErrorInfo error) {
                dialogs.getLoginPresenter().showError(error, false);
            }
        });
    }
}

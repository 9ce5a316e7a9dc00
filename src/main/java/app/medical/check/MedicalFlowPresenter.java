/*
 * Drives a scribe check screen in which a session is loaded, a FormDraft is fetched, and each
 * draft item either renders its stored status or starts the check of its section. The chain runs
 * onLoadComplete, then loadFromCache, then loadSession; formLoaderCallback fills user, patient,
 * session, profile and filter; loadMedicalData then stores the draft and calls runPendingActions.
 * Three maps keyed by enum ordinals link sections to checks and statuses to screens and row
 * renderers. Check results go through the mark methods to both statusStore and the view. The open
 * methods and runStatusAction dereference the loaded fields, so they need a completed load, and
 * view and hostContext must be set first.
 */
package app.medical.check;

import app.appointment.CachedListLoader;
import app.clinical.SaveTask;
import app.clinical.StatusUpdater;
import app.clinical.SubmitTask;
import app.events.ResourceProvider;
import app.form.ParallelFormLoader;
import app.login.AuthFlow;
import app.login.BaseView;
import app.mapper.FormDraft;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.ReferenceKey;
import app.model3.EpisodeReference;
import app.model3.FormItem;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.usecase.MupActionDispatcher;
import app.usecase.ProfileFetcher;
import app.usecase.ResultCallback;
import app.usecase.CaseLoader;
import app.usecase.VisitDetailsSubmitter;
import app.util2.CollectionUtils;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zenvemex.iycp.R;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads a session, runs the check of each section and shows the status of each section.
 */
public class MedicalFlowPresenter {

    /**
     * Dependency fields are package-visible so PresenterInjector can assign them after
     * construction; the constructor sets none of them.
     */
    CaseLoader sessionRepository;
    AuthFlow hostContext;
    StatusUpdater statusStore;

    ParallelFormLoader formCheck;
    ParallelFormLoader backgroundCheck;
    app.petition.data.CachedListLoader prescriptionChecker;
    CachedListLoader medicalBackgroundChecker;
    ProfileFetcher reportChecker;
    SubmitTask loader;
    SaveTask statusTracker;
    MupActionDispatcher petitionChecker;
    VisitDetailsSubmitter clinicalLogger;

    /**
     * Receives the admission loaded by loadSession and fills the fields that the check and open
     * methods read. It then calls loadMedicalData with runDefault true, so items without a stored
     * message start their checks.
     */
    CaseLoader.ValueCallback formLoaderCallback = new CaseLoader.ValueCallback() {
        @Override
        public void onError(ErrorInfo error) {
            hostContext.getLoginPresenter().showError(error, true);
        }

        @Override
        public void onValueLoaded(AdmissionWithUnit admission) {
            user = admission.getUnit();
            patient = admission.getPatient();
            session = admission.getSession();
            profile = admission.getProfile();
            // The filter is built from the session key and the apply_card_color_2 colour. The
            // view receives the same pair.
            filter = new Dimensions(session.getSessionKey(),
                                    resources.dimenToPx(R.color.apply_card_color_2));
            view.applyColors(session.getSessionKey(),
                                 resources.dimenToPx(R.color.apply_card_color_2));
            loadMedicalData(true);
        }
    };
    /**
     * Result of the prescription check: a list that CollectionUtils.isEmptyList reports empty
     * marks PRESCRIPTION not detected, and anything else marks it pending confirmation.
     */
    app.petition.data.CachedListLoader.LoadCallback petitionsLoaderCallback = new app.petition.data.CachedListLoader.LoadCallback() {
        @Override
        public void onError(ErrorInfo error) {
            hostContext.getLoginPresenter().showError(error, true);
        }

        @Override
        public void onLoaded(List result) {
            if(CollectionUtils.isEmptyList(result)){
                markStepNotDetected(ScribeSection.PRESCRIPTION);
            }else{
                markStepDetected(ScribeSection.PRESCRIPTION);
            }
        }
    };
    /**
     * The same rule applied to the petitions list, recorded against PETITIONS.
     */
    CachedListLoader.ListCallback petitionListLoaderCallback = new CachedListLoader.ListCallback() {
        @Override
        public void onError(ErrorInfo error) {
            hostContext.getLoginPresenter().showError(error, true);
        }

        @Override
        public void onListLoaded(List result) {
            if (CollectionUtils.isEmptyList(result)) {
                markStepNotDetected(ScribeSection.PETITIONS);
            } else {
                markStepDetected(ScribeSection.PETITIONS);
            }
        }
    };
    /**
     * Callback of requestConfirmation. On success the spinner is started and refreshData reopens
     * the details. On error a retry dialog is shown whose action runs that same success path
     * without submitting again.
     */
    ResultCallback onConfirmNavigation = new ResultCallback() {
        @Override
        public void onError(ErrorInfo error) {
            hostContext.getView().startLoading();
            hostContext.getView().showRetryDialog(resources.getString(R.string.retry_dialog),
                                                  false, this::retry);
        }

        @Override
        public void onSuccess(Object result) {
            // The cast to Void accepts only null; any other result object throws
            // ClassCastException.
            handleResult((Void) result);
        }

        private void handleResult(Void result) {
            hostContext.getView().startLoading();
            refreshData();
        }

        private void retry() {
            handleResult(null);
        }
    };
    private MedicalView view;

    private ScribeView fragmentView;

    /**
     * Maps a ScribeSection ordinal to the Runnable that starts that section's check.
     */
    private Map stepActions;

    /**
     * Maps a MedicalStatus ordinal to the screen that runStatusAction opens for the draft's form
     * type.
     */
    private Map statusActions;

    /**
     * Maps a MedicalStatus ordinal to the StatusAction that renders that status on a section row.
     */
    private Map statusMessages;

    /**
     * user, patient, session and profile stay null until formLoaderCallback receives an admission.
     */
    private app.model3.FormField user;

    private Worker profile;

    private app.model3.Booking patient;

    private Encounter session;

    /**
     * Draft returned by loadMedicalData; it is replaced on each successful load and read by the
     * check, mark and open methods.
     */
    private FormDraft status;

    /**
     * Built once per admission from the session key and a colour value, then handed to every
     * status screen.
     */
    private Dimensions filter;

    ResourceProvider resources;

    /**
     * A successful response must be the session code String. Errors are shown; completion is
     * ignored here.
     */
    MupActionDispatcher.DispatchView petitionCheckCallback = new MupActionDispatcher.DispatchView() {
        // Forwards the session code together with the current filter and the reference from
        // buildSearchParams.
        public void loadPetitions(String sessionCode) {
            view.loadPetitions(sessionCode, filter, false, true, true, buildSearchParams());
        }

        @Override
        public void startLoading() {
            // MupActionDispatcher calls stopLoading before its task and startLoading after it.
            hostContext.getView().stopLoading();
        }

        @Override
        public void stopLoading() {
            hostContext.getView().startLoading();
        }

        @Override
        public void onSuccess(Object response) {
            loadPetitions((String) response);
        }

        @Override
        public void onError(ErrorInfo error) {
            hostContext.getLoginPresenter().showError(error, true);
        }

        @Override
        public void onFinished() {
        }

        @Override
        public void showTrialAlert(String unit, app.model3.Booking patient, String sessionCode,
                                   FormField displayItem, MupActionDispatcher.DispatchView requestContext) {
            // not implemented
        }
    };
    /**
     * Outcome of checkMedicalForm: isDefault true marks MEDICAL_FORM pending confirmation, and
     * false marks it not detected.
     */
    ParallelFormLoader.LoadListener formLoaderListener = new ParallelFormLoader.LoadListener() {
        @Override
        public void onError(ErrorInfo error) {
            hostContext.getLoginPresenter().showError(error, true);
        }

        @Override
        public void onSuccess(boolean isDefault) {
            if (!isDefault) {
                markStepNotDetected(ScribeSection.MEDICAL_FORM);
            } else {
                markStepDetected(ScribeSection.MEDICAL_FORM);
            }
        }
    };
    /**
     * The same mapping for the Pta_Antecedentes load started by checkMedicalBackground, recorded
     * against MEDICAL_BACKGROUND.
     */
    ParallelFormLoader.LoadListener backgroundListenerCallback = new ParallelFormLoader.LoadListener() {
        @Override
        public void onError(ErrorInfo error) {
            hostContext.getLoginPresenter().showError(error, true);
        }

        @Override
        public void onSuccess(boolean isDefault) {
            if (!isDefault) {
                markStepNotDetected(ScribeSection.MEDICAL_BACKGROUND);
            } else {
                markStepDetected(ScribeSection.MEDICAL_BACKGROUND);
            }
        }
    };

    /**
     * Only the action maps are built here; the dependency fields and the view must be set before
     * any other call.
     */
    public MedicalFlowPresenter() {
        initStateMaps();
    }

    /**
     * Used by openPrescription when user.isVisible() is true; the dispatcher's reply arrives in
     * petitionCheckCallback, which loads petitions with the returned session code.
     */
    private void checkPrescriptionAccess() {
        petitionChecker.handleWithFlag(profile.getUnit(), patient, session.getName(), user,
                                                   petitionCheckCallback);
    }

    /**
     * Needs a loaded status, since both its reference and the draft itself are passed to the
     * loader; the result goes to formLoaderListener.
     */
    private void checkMedicalForm() {
        formCheck.loadAll(user, patient, session, status.getReference(), status,
                          formLoaderListener);
    }

    private void loadSession(String unitName, String patientKey, String sessionCode, String type) {
        sessionRepository.loadValue(unitName, patientKey, sessionCode, type, formLoaderCallback);
    }

    /**
     * The list from medicalBackgroundChecker decides the PETITIONS row through
     * petitionListLoaderCallback.
     */
    private void checkPetitions() {
        medicalBackgroundChecker.load(user, status.getName(), patient.getDisplayKey(), session,
                                      petitionListLoaderCallback);
    }

    private void checkPrescription() {
        prescriptionChecker.load(user, status.getName(), patient.getDisplayKey(), session.getCode(),
                                 petitionsLoaderCallback);
    }

    /**
     * Fetches the FormDraft for the current admission. On success the draft replaces status before
     * runPendingActions reads it, then the session view is shown and the host spinner is stopped.
     * runDefault decides whether sections without a stored message start their checks.
     */
    private void loadMedicalData(boolean runDefault) {
        loader.submit(user.getDescription(), patient.getDisplayKey(), session.getCode(),
                      session.getName(), profile.getUnit(), new ResultCallback() {
                    @Override
                    public void onError(ErrorInfo error) {
                        hostContext.getLoginPresenter().showError(error, true);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        FormDraft status = (FormDraft) result;
                        MedicalFlowPresenter.this.status = status;
                        runPendingActions(runDefault);
                        view.showSession(status.hasMedicalForm(), session.isEditable());
                        hostContext.getView().stopLoading();
                    }
                });
    }

    /**
     * For each draft item, getIndex selects the section check and getPosition selects the status
     * message. Items whose index has no check are skipped, a known status is only rendered, and
     * otherwise the check runs when runDefault is true. Example: an item at position 0 (ANALYZING)
     * has no message, so with runDefault true its check starts; position 5 (CONFIRMED) shows the
     * confirmed status and starts nothing.
     */
    private void runPendingActions(boolean runDefault) {
        for (FormItem ticket : (List<FormItem>) status.getItems()) {
            Runnable stepAction = (Runnable) stepActions.get(ticket.getIndex());
            StatusAction statusAction = (StatusAction) statusMessages.get(ticket.getPosition());
            if (stepAction == null) {
                continue;
            } else if (statusAction != null) {
                statusAction.perform(ticket.getIndex());
            } else if (runDefault) {
                stepAction.run();
            }
        }
    }

    /**
     * Saves the draft first. It then either submits the confirmation, whose callback refreshes, or
     * restarts the spinner and refreshes at once.
     */
    private void finishFlow(boolean navigate) {
        hostContext.getView().stopLoading();
        statusTracker.save(user, session, status);
        if (navigate) {
            requestConfirmation();
        } else {
            hostContext.getView().startLoading();
            refreshData();
        }
    }

    private EpisodeReference buildSearchParams() {
        return new EpisodeReference(
                new ReferenceKey(patient.getKey2(), session.getName(), patient.getId()),
                session.getCode());
    }

    /**
     * Keys are enum ordinals boxed as Integer, so lookups with int values from the draft match
     * them. ANALYZING, PENDING_CONFIRMATION and NO_DETECTED all open the medical form; CONFIRMED
     * has no screen, and ANALYZING has no row message.
     */
    private void initStateMaps() {
        this.stepActions = new HashMap();
        stepActions.put(ScribeSection.MEDICAL_BACKGROUND.ordinal(),
                        ((Runnable) () -> checkMedicalBackground()));
        stepActions.put(ScribeSection.PETITIONS.ordinal(), ((Runnable) () -> checkPetitions()));
        stepActions.put(ScribeSection.PRESCRIPTION.ordinal(),
                        ((Runnable) () -> checkPrescriptionOrFetch()));
        stepActions.put(ScribeSection.MEDICAL_FORM.ordinal(),
                        ((Runnable) () -> checkMedicalForm()));
        this.statusActions = new HashMap();
        statusActions.put(MedicalStatus.ANALYZING.ordinal(),
                          (Runnable) () -> MedicalFlowPresenter.this.openMedicalForm());
        statusActions.put(MedicalStatus.PENDING_CONFIRMATION.ordinal(),
                          (Runnable) () -> MedicalFlowPresenter.this.openMedicalForm());
        statusActions.put(MedicalStatus.NO_DETECTED.ordinal(),
                          (Runnable) () -> MedicalFlowPresenter.this.openMedicalForm());
        statusActions.put(MedicalStatus.PENDING_REPORT.ordinal(),
                          (Runnable) () -> openReport());
        statusActions.put(MedicalStatus.PENDING_CLINICAL_PATHWAYS.ordinal(),
                          (Runnable) () -> openClinicalPathways());
        this.statusMessages = new HashMap();
        statusMessages.put(MedicalStatus.PENDING_CONFIRMATION.ordinal(),
                           new MedicalFlowPresenter.ResourceStatusAction(R.string.resource_status_action_2));
        statusMessages.put(MedicalStatus.PENDING_REPORT.ordinal(),
                           new MedicalFlowPresenter.ResourceStatusAction(R.string.resource_status_action_3));
        statusMessages.put(MedicalStatus.PENDING_CLINICAL_PATHWAYS.ordinal(),
                           new MedicalFlowPresenter.ResourceStatusAction(R.string.resource_status_action));
        statusMessages.put(MedicalStatus.CONFIRMED.ordinal(),
                           new MedicalFlowPresenter.ConfirmedStatusAction());
        statusMessages.put(MedicalStatus.NO_DETECTED.ordinal(),
                           new MedicalFlowPresenter.PendingStatusAction());
    }

    /**
     * Posts the summary arguments under ScribeFragment's result key; the clicked view is ignored.
     */
    private static void onNavigateToIndex(FragmentManager fragmentManager, View view) {
        fragmentManager.setFragmentResult(ScribeFragment.ResultListener.fragmentTag,
                           ScribeFragment.ResultListener.SummaryArgs.createArguments());
    }

    /**
     * Does nothing unless the attached fragment view exposes a draft. The draft's phone, address,
     * zip code and city values are passed as unit name, patient key, session code and type, and
     * this starts the whole load chain.
     */
    private void loadFromCache() {
        FormDraft cachedDraft = fragmentView != null && fragmentView.getPresenter() != null
                ? fragmentView.getPresenter() : null;
        if (cachedDraft != null) {
            loadSession(cachedDraft.getPhone(), cachedDraft.getAddress(),
                        cachedDraft.getZipCode(), cachedDraft.getCity());
        }
    }

    /**
     * Skipped when no fragment view is attached; otherwise the view is closed before the details
     * are reopened with the current user, session and patient.
     */
    private void refreshData() {
        if (fragmentView != null) {
            fragmentView.close();
            fragmentView.showDetails(user.getDescription(), session.getName(), patient.getId(),
                                     session.getCode());
        }
    }

    /**
     * Ignores indices that have no step action. Before the chosen check runs, the MEDICAL_FORM row
     * is hidden and every pending formCheck load is cancelled, whichever section is chosen.
     */
    private void handleAction(int i) {
        if (stepActions.keySet().contains(i)) {
            view.hideStatus(ScribeSection.MEDICAL_FORM.ordinal());
            formCheck.cancelAll();
            ((Runnable) stepActions.get(i)).run();
        }
    }

    /**
     * Writes NO_DETECTED to the store for the section and renders it through the
     * PendingStatusAction registered for that status.
     */
    private void markStepNotDetected(ScribeSection type) {
        statusStore.updateRecord(status.getName(), type.ordinal(), MedicalStatus.NO_DETECTED.ordinal());
        ((StatusAction) statusMessages.get(MedicalStatus.NO_DETECTED.ordinal())).perform(
                type.ordinal());
    }

    /**
     * Stores PENDING_CONFIRMATION and shows the same text that the PENDING_CONFIRMATION
     * ResourceStatusAction uses.
     */
    private void markStepDetected(ScribeSection type) {
        markStepPending(type.ordinal());
        view.showStatusMessage(type.ordinal(), R.string.resource_status_action_2,
                               R.color.prescription_presenter_indicator, R.drawable.ic_status_message);
    }

    /**
     * Writes PENDING_CONFIRMATION to both the in-memory draft item and the store, so the two
     * agree.
     */
    private void markStepPending(int type) {
        // marks step as pending
        status.setItemValue(type, MedicalStatus.PENDING_CONFIRMATION.ordinal());
        statusStore.updateRecord(status.getName(), type,
                                         MedicalStatus.PENDING_CONFIRMATION.ordinal());
    }

    /**
     * A visible user skips the prescription lookup and gets NO_DETECTED at once.
     */
    private void checkPrescriptionOrFetch() {
        if (user.isVisible()) {
            markStepNotDetected(ScribeSection.PRESCRIPTION);
        } else {
            checkPrescription();
        }
    }

    /**
     * Submits with the flags TRUE and FALSE; onConfirmNavigation handles both outcomes.
     */
    private void requestConfirmation() {
        clinicalLogger.submit(user, session, Boolean.TRUE, Boolean.FALSE, onConfirmNavigation);
    }

    private void checkMedicalBackground() {
        backgroundCheck.loadAll(user, patient, session, "Pta_Antecedentes", status,
                                backgroundListenerCallback);
    }

    public void refreshWithoutFlow() {
        finishFlow(false);
    }

    public void refreshWithFlow() {
        finishFlow(true);
    }

    /**
     * Each status screen receives the section ordinal, user description, patient id, session,
     * unit, an optional extra string, the draft name and the filter; only the form screen
     * (reference) and the report screen (notes) pass an extra value.
     */
    public void openClinicalPathways() {
        view.openStatusScreen(ScribeSection.CLINICAL_PATHWAYS.ordinal(), user.getDescription(),
                              patient.getId(), session, profile.getUnit(), null,
                              status.getName(), filter);
    }

    public void openMedicalBackground() {
        view.openStatusScreen(ScribeSection.MEDICAL_BACKGROUND.ordinal(), user.getDescription(),
                              patient.getId(), session, profile.getUnit(), null,
                              status.getName(), filter);
    }

    public void openMedicalForm() {
        view.openStatusScreen(ScribeSection.MEDICAL_FORM.ordinal(), user.getDescription(),
                              patient.getId(), session, profile.getUnit(),
                              status.getReference(), status.getName(), filter);
    }

    /**
     * Looks up the draft's form type in statusActions. For example, form type 3 (PENDING_REPORT)
     * opens the report screen, while 5 (CONFIRMED) or any unmapped value does nothing.
     */
    public void runStatusAction() {
        int status = this.status.getFormType();
        Runnable runnable = (Runnable) statusActions.get(status);
        if (runnable != null) {
            runnable.run();
        }
    }

    public void openPetitions() {
        view.openStatusScreen(ScribeSection.PETITIONS.ordinal(), user.getDescription(),
                              patient.getId(), session, profile.getUnit(), null,
                              status.getName(), filter);
    }

    /**
     * For a visible user the screen is not opened; access is checked first, and a successful reply
     * loads petitions instead.
     */
    public void openPrescription() {
        if (user.isVisible()) {
            checkPrescriptionAccess();
        } else {
            view.openStatusScreen(ScribeSection.PRESCRIPTION.ordinal(), user.getDescription(),
                                  patient.getId(), session, profile.getUnit(), null,
                                  status.getName(), filter);
        }
    }

    public void openReport() {
        view.openStatusScreen(ScribeSection.REPORT.ordinal(), user.getDescription(),
                              patient.getId(), session, profile.getUnit(), status.getNotes(),
                              status.getName(), filter);
    }

    /**
     * Clears the listener that showIntroScreen installed.
     */
    public void dismissDialog() {
        if (fragmentView != null) {
            fragmentView.setSecondaryListener(null);
        }
    }

    public void attachFragmentView(ScribeView fragmentView) {
        this.fragmentView = fragmentView;
    }

    public void bindView(MedicalView view) {
        this.view = view;
    }

    /**
     * When access is granted, the MEDICAL_FORM check reruns at once. In either case the draft is
     * reloaded with runDefault false, so stored statuses are rendered again and no other checks
     * start.
     */
    public void onRetry(boolean accessGranted) {
        hostContext.getView().stopLoading();
        if (accessGranted) {
            handleAction(ScribeSection.MEDICAL_FORM.ordinal());
        }
        loadMedicalData(false);
    }

    /**
     * Entry point of the load chain; loadFromCache is handed to hostContext.runAfterLogin, which
     * decides when it runs.
     */
    public void onLoadComplete() {
        hostContext.getView().stopLoading();
        hostContext.runAfterLogin(MedicalFlowPresenter.this::loadFromCache);
    }

    /**
     * Installs a secondary listener that posts the summary result to the given FragmentManager;
     * nothing happens while no fragment view is attached.
     */
    public void showIntroScreen(FragmentManager fragmentManager) {
        if (fragmentView != null) {
            fragmentView.setSecondaryListener(view -> onNavigateToIndex(fragmentManager, view));
        }
    }

    /**
     * Cancels the two parallel form loaders and the two list loaders; the dispatcher, submit and
     * save tasks are not cancelled here.
     */
    public void release() {
        backgroundCheck.cancelAll();
        formCheck.cancelAll();
        medicalBackgroundChecker.cancel();
        prescriptionChecker.cancel();
    }

    public interface MedicalView extends BaseView {
        void showSession(boolean hasForm, boolean editable);

        /**
         * Callers pass a section ordinal, a string resource, a colour resource and a drawable
         * resource, in that order.
         */
        void showStatusMessage(int title, int icon, int statusMessage, int type);

        void openStatusScreen(int user, String code, String profile, Encounter unit,
                              String patient, String zip, String session, Dimensions notes);

        void showConfirmedStatus(int message);

        void hideStatus(int type);

        void showPendingStatus(int view);

        void loadPetitions(String sessionKey, Dimensions sessionCode, boolean notes, boolean type,
                           boolean help, EpisodeReference status);
    }

    /**
     * Renders a section row with a fixed string resource, the indicator colour and the status
     * icon; perform receives the section ordinal.
     */
    public class ResourceStatusAction implements StatusAction {
        private final int titleRes;

        public ResourceStatusAction(int titleRes) {
            this.titleRes = titleRes;
        }

        @Override
        public void perform(int message) {
            view.showStatusMessage(message, titleRes, R.color.prescription_presenter_indicator, R.drawable.ic_status_message);
        }
    }

    /**
     * Confirmed and pending rows delegate straight to the view with the section ordinal.
     */
    public class ConfirmedStatusAction implements StatusAction {
        @Override
        public void perform(int i) {
            view.showConfirmedStatus(i);
        }
    }

    public class PendingStatusAction implements StatusAction {
        @Override
        public void perform(int i) {
            view.showPendingStatus(i);
        }
    }

    /**
     * Callers pass a ScribeSection ordinal, because runPendingActions reaches perform only for
     * indices found in stepActions.
     */
    public interface StatusAction {
        void perform(int type);
    }
}

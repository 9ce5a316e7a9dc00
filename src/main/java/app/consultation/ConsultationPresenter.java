/*
 * Drives a consultation screen through a start-up chain gated by login, then serves the screen's
 * later actions. startConsultation or startHistory stores the view and flags, then queues
 * startCall behind navigator.runAfterLogin. startCall asks callService for the unit's form;
 * onPrepared fills session, consultation, patient and appointment, then queues checkAccess the
 * same way. checkAccess stores hasPermission, toggles video and calls openVideoSession, which
 * computes videoSession and opens the record in the view. Most later methods (loadSummary,
 * loadNotes, openMessage, openScreen, canStartCall, loadSession) dereference fields this chain
 * fills, so they depend on it having completed.
 */
package app.consultation;

import android.os.Bundle;

import app.clinical.FormNavigator;
import app.clinical.SaveTask;
import app.clinical.SubmitTask;
import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.login.BaseView;
import app.medical.check.MedicalStatus;
import app.medical.check.ScribeSection;
import app.mapper.FormDraft;
import app.model3.Encounter;
import app.model3.AppointmentKey;
import app.model3.Booking;
import app.model3.Department;
import app.model3.Dimensions;
import app.model3.EpisodePair;
import app.model3.ErrorCode;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.RequestType;
import app.model3.FormItem;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.recording.RecordingScreen;
import app.session2.Session;
import app.ui.LabelResolver;
import app.ui4.EpisodeTab;
import app.usecase.MupActionDispatcher;
import app.usecase.EntityLoader;
import app.usecase.FormNavigator.FormListener;
import app.usecase.FlagSaver2;
import app.usecase.PinSaver;
import app.usecase.ResultCallback;
import app.usecase.ServiceHolder;
import app.usecase.ServiceRouter;
import app.usecase.SessionCloser;
import app.usecase.StatusChecker;
import app.usecase.UserFetcher;
import app.usecase.CaseLoader;
import app.util2.ActivityParam;

import java.util.Objects;

public class ConsultationPresenter {

    /**
     * Priority from the last loadSummary result, or null when that load failed or returned
     * nothing; passed to showQueue.
     */
    private Integer queueNumber;
    private boolean readOnly;
    /**
     * Result stored by checkAccess; one of the four conditions canStartCall requires.
     */
    boolean hasPermission;
    /**
     * Set true by loadSession and reset nowhere in this class, so afterwards onNextAction takes
     * its first branch and closes the screen.
     */
    private boolean isLoading;
    boolean isVideoCall;
    private boolean isHistory;
    /**
     * Session type text from startConsultation, compared case-insensitively with VIDEO_CALL to
     * choose the opening tab.
     */
    String callType;
    /**
     * The code argument of startConsultation; isOnSite tests this value rather than the patient's
     * name.
     */
    private String patientType;

    /**
     * Built by openVideoSession and null until then; checkTemplate and openMessage pass it on to
     * other components.
     */
    private Dimensions videoSession;
    Booking consultation;
    Worker appointment;
    FormField session;
    Encounter patient;
    ServiceRouter callService;
    ResourceProvider context;
    SaveTask videoCallService;
    /**
     * Tab to open after access is checked: the openTab argument, or HISTORY when started through
     * startHistory.
     */
    EpisodeTab viewMode;
    StatusChecker accessChecker;
    PinSaver phoneNameSource;
    UserFetcher statusLoader;
    AuthFlowController navigator;
    SubmitTask summaryLoader;
    CaseLoader dataProvider;
    EntityLoader recordLoader;
    MupActionDispatcher statusService;
    FormNavigator prescriptionService;
    ConsultationNavigator view;
    ServiceHolder eventService;
    SessionCloser feedbackService;
    ScreenController router;
    /**
     * Recording screen passed as startConsultation's last argument; checkAccess, onNextAction,
     * loadSummary and loadNotes call it without a null check.
     */
    RecordingScreen timer;
    FlagSaver2 muteController;

    /**
     * Fills only seven collaborators; the view, the timer and the remaining services come from
     * startConsultation or ConsultationInjector.
     */
    public ConsultationPresenter(ResourceProvider context, ServiceRouter consultationService, AuthFlowController flowView, EntityLoader recordService,
                                 MupActionDispatcher statusService, SessionCloser feedbackService, ServiceHolder eventService) {
        this.callService = consultationService;
        this.context = context;
        this.navigator = flowView;
        this.recordLoader = recordService;
        this.statusService = statusService;
        this.feedbackService =feedbackService;
        this.eventService = eventService;

    }

    /**
     * Hands checkAccess to navigator.runAfterLogin instead of calling it directly, the same way
     * startCallLater defers startCall.
     */
    final void scheduleAccessCheck() {
        ConsultationPresenter presenter = this;
        navigator.runAfterLogin(() -> presenter.checkAccess());
    }

    /**
     * Requires consultation; a missing patient only leaves name and code null. Example: key2 K, id
     * 7 and no patient give AppointmentKey(K, null, 7) and a null code.
     */
    private EpisodeReference createSessionInfo() {
        return new EpisodeReference(new AppointmentKey(consultation.getKey2(),
                patient != null ? patient.getName() : null, consultation.getId()), patient != null ? patient.getCode() : null);
    }

    private void checkAccess() {
        // Uses the session form field stored by onPrepared; in this class the only path here
        // starts in onPrepared.
        accessChecker.checkStatus(session, new StatusChecker.StatusCallback() {
            @Override
            public void onSuccess(boolean accessAllowed) {
                navigator.getView().hideProgress();
                hasPermission = accessAllowed;
                // hasPermission must be stored first because canStartCall reads it; recording
                // resumes only when a call is allowed.
                view.setVideoEnabled(canStartCall());
                if(canStartCall()){
                    timer.resumeRecording();
                }
                // Example: runVideo true and a callType equal to VIDEO_CALL's text in any letter
                // case opens MORE_ACTIONS; if either condition fails, the stored viewMode tab
                // opens.
                ConsultationPresenter.this.openVideoSession(isVideoCall && Session.SessionType.VIDEO_CALL.toString().equalsIgnoreCase(callType) ? EpisodeTab.MORE_ACTIONS : viewMode);
            }

            @Override
            public void onError(ErrorInfo e) {
                // A failure only hides progress: the record is not opened and hasPermission keeps
                // its previous value.
                navigator.getView().hideProgress();
            }
        });
    }

    /**
     * Looks up the unit's flow through callService.select and asks it for the form; the progress
     * shown here is hidden later by checkAccess or handleError.
     */
    private void startCall(String unit, String doctor, String booking, String sessionType) {
        navigator.getView().showProgress();
        callService.select(unit).showForm(
                doctor, booking, unit, sessionType, new FormListener() {
                    @Override
                    public void onPrepared(Worker appointment, FormField service, EpisodePair consultation) {
                        // The view is set only by startConsultation; without it the result is
                        // dropped, progress stays shown and nothing further runs.
                        if(ConsultationPresenter.this.view ==null){
                            return;
                        }
                        ConsultationPresenter.this.session = service;
                        // The EpisodePair's first element is the booking and its second is the
                        // patient encounter.
                        ConsultationPresenter.this.consultation = consultation.getFirst();
                        ConsultationPresenter.this.patient = consultation.getSecond();
                        ConsultationPresenter.this.appointment = appointment;
                        scheduleAccessCheck();
                    }

                    @Override
                    public void onSkipped(Worker appointment) {
                        ConsultationPresenter.this.appointment = appointment;
                        // Storing appointment first lets handleError take its record-opening
                        // branch when the appointment is non-null.
                        handleError(new ErrorInfo(ErrorCode.DATA_NOT_FOUND));
                    }

                    @Override
                    public void onError(ErrorInfo e) {
                        handleError(e);
                    }
                }
        );
    }

    /**
     * Reorders the arguments for startCall: its third argument moves to first place, and the other
     * three keep their order.
     */
    private void startCallLater(String doctor, String booking, String unit, String sessionType) {
        ConsultationPresenter presenter = this;
        navigator.runAfterLogin(() -> presenter.startCall(unit,doctor,booking,sessionType));
    }

    /**
     * Handles only DATA_NOT_FOUND with a known appointment here, by opening that appointment's
     * record. Every other case, including DATA_NOT_FOUND without an appointment, shows the login
     * presenter's error with the session-fetch message and the flag true.
     */
    final void handleError(ErrorInfo e) {
        if (e.getType() == ErrorCode.DATA_NOT_FOUND && appointment!=null) {
            navigator.getView().hideProgress();
            view.openRecordOf(appointment);
        }else{
            navigator.getLoginPresenter().showErrorWithMessage(e, context.getString(R.string.error_fetching_mobile_session), true);
        }
    }

    final void openVideoSession(EpisodeTab videoData) {
        // The label LabelResolver builds from the current consultation and patient supplies the
        // first dimension; the second is always -1 here.
        videoSession = new Dimensions(new LabelResolver(context).resolveLabel(consultation, patient), -1);
        view.applyColors(videoSession.getWidth(),videoSession.getHeight());
        // videoData is the tab to show: checkAccess passes MORE_ACTIONS or viewMode, and
        // loadSession always passes MORE_ACTIONS.
        view.openRecord(session, consultation, patient, appointment, videoData);
    }

    public void sendSummary(FormField service, Encounter patient, FormDraft summary) {
        videoCallService.save(service,patient,summary);
    }

    public void displayQueue(Integer from) {
        view.showQueue(from);
    }

    public void observeNames() {
        // Errors are ignored, so the shown phone name stays as it was.
        phoneNameSource.savePin(new PinSaver.PinCallback() {
            @Override
            public void onPin(String pin) {
                view.showPhoneName(pin);
            }

            @Override
            public void onError(ErrorInfo e) {
            }
        });
    }

    public Object getViewMode() {
        return viewMode;
    }

    public FormField getSession() {
        return session;
    }

    public AuthFlowController getNavigator() {
        return navigator;
    }

    public void goBack() {
        view.goBack();
    }

    /**
     * startHistory does not set patientType, so in that path the check uses whatever value is
     * already stored.
     */
    public boolean isOnSite() {
        return Department.isExternalConsultation(patientType);
    }

    public boolean isHistoryMode() {
        return isHistory;
    }

    public void checkTemplate(FormDraft summary) {
        // Reads the item at the TEMPLATE ordinal index and casts it to FormItem. The list
        // must be long enough and hold that type. Status is compared with CONFIRMED's ordinal, so
        // reordering MedicalStatus changes the result.
        if (((FormItem) summary.getItems().get(ScribeSection.TEMPLATE.ordinal())).getPosition() == MedicalStatus.CONFIRMED.ordinal()) {
            view.showLocked();
        }else {
            prescriptionService.openFormFiltered(ScribeSection.TEMPLATE.ordinal(),
                    summary.getPhone(), summary.getAddress(), summary.getZipCode(), summary.getCity(), summary.getLabel(), videoSession);
        }
    }

    /**
     * Tries the branches in order. A loaded session closes at once. With a pending upload on the
     * timer's episode and a call allowed, an idle timer with no elapsed time closes, while
     * recording or elapsed time shows options. With no pending upload and a call allowed, it shows
     * help. In history mode it shows a notice; otherwise it closes.
     */
    public void onNextAction() {
        if (isLoading) {
            navigator.getView().close();
        }else if (view.hasPendingUpload() && timer.isSameEpisode(patient) && canStartCall()) {
            // Example: not recording with 0 elapsed seconds stops and resets the timer and closes
            // the screen; 5 elapsed seconds shows the options instead.
            if (!timer.isRecording() && (timer.getElapsedSeconds() <= 0)) {
                timer.stopTimer();
                timer.resetTimer();
                navigator.getView().close();
            }else{
                view.showOptions();
            }
        }else if(!view.hasPendingUpload() && canStartCall()){
            view.showHelp();
        }else if (isHistory) {
            view.showNoticeDialog();
        }else {
            navigator.getView().close();
        }
    }

    public void setMuted(boolean muted) {
        // The stored flag is the inverse: setMuted(true) saves false.
        muteController.saveFlag(!muted);
    }

    /**
     * Leaves the view, timer and patientType as they are, so a prior startConsultation must have
     * set the view, or onPrepared drops the result.
     */
    public void startHistory(String patientName, String code, String booking, String unit) {
        this.isHistory = true;
        viewMode = EpisodeTab.HISTORY;
        startCallLater(patientName,code,booking,unit);
    }

    /**
     * Stores everything the deferred chain's callbacks read before queuing startCall; isOffline
     * becomes the timer.
     */
    public void startConsultation(String patientName, String code, String booking, String unit, ConsultationNavigator videoCallView, boolean runVideo, String startVideo, EpisodeTab openTab, boolean isReadOnly, RecordingScreen isOffline) {
        this.view = videoCallView;
        this.isVideoCall = runVideo;
        this.callType = startVideo;
        this.viewMode = openTab;
        this.patientType = code;
        this.readOnly = isReadOnly;
        this.timer = isOffline;
        startCallLater(patientName, code, booking, unit);
    }

    public void loadSession() {
        isLoading=true;
        navigator.getView().showProgress();
        // Reads consultation.getDisplayKey before the call, so consultation must already exist;
        // the reply replaces both consultation and patient.
        recordLoader.loadEntity(appointment, session, consultation.getDisplayKey(), new ResultCallback<Booking>() {
            @Override
            public void onSuccess(Booking consultation) {
                ConsultationPresenter.this.consultation = consultation;
                // The patient comes from the loaded booking's getAppointment, so it can differ
                // from the one startCall stored.
                ConsultationPresenter.this.patient = consultation.getAppointment();
                navigator.getView().hideProgress();
                openVideoSession(EpisodeTab.MORE_ACTIONS);
            }

            @Override
            public void onError(ErrorInfo e) {
                handleError(e);
            }
        });
    }

    public void onRefresh() {
      view.refreshView();
    }

    public void loadSummary() {
        // Sends the session description, consultation key, patient code and name, and the
        // appointment's unit, so session, consultation, patient and appointment must all be set.
        summaryLoader.submit(session.getDescription(), consultation.getDisplayKey(),patient.getCode(),patient.getName(), appointment.getUnit(), new ResultCallback<FormDraft>() {
            @Override
            public void onSuccess(FormDraft filingStatus) {
                queueNumber = filingStatus!=null ? filingStatus.getPriority() : null;
                timer.setMuted(filingStatus!=null&&filingStatus.isUrgent());
                // Example: a failed load reaches onSuccess(null), so queueNumber is null and the
                // timer is unmuted; an external patient then gets showQueue(null), and anyone else
                // gets access denied.
                if(Department.isExternalConsultation(patient.getName())){
                    displayQueue(queueNumber);
                }else{
                    view.showAccessDenied();
                }
            }

            @Override
            public void onError(ErrorInfo e) {
                // Here this is the callback, so an error is handled exactly like a successful load
                // with no result.
                this.onSuccess(null);
            }
        });
    }

    public void setHistory(boolean isHistory) {
        this.isHistory=isHistory;
    }

    public void checkPermission() {
        // An error shows the call options just as a granted permission does; only an explicit
        // false hides them.
        statusLoader.load(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean hasPermission) {
                if (hasPermission) {
                    view.showCallOptions();
                }else{
                    view.hideCallOptions();
                }
            }

            @Override
            public void onError(ErrorInfo e) {
                view.showCallOptions();
            }
        });
    }

    public void openMessage() {
        // Passes the appointment's unit, the current consultation, the patient name (null without
        // a patient) and the session; the callbacks route the dispatcher's results to the view.
        statusService.handleWithFlag(appointment.getUnit(),consultation,patient!=null?patient.getName():null,session, new MupActionDispatcher.DispatchView() {
            @Override
            public void onSuccess(Object phoneNumber) {
                // The dispatcher's result is cast to String and used as the phone number; openCall
                // also receives videoSession, which is null until openVideoSession has run.
                view.openCall((String) phoneNumber,videoSession,R.string.unable_to_call,false,true,true,createSessionInfo());
            }

            @Override
            public void onError(ErrorInfo e) {
                navigator.getLoginPresenter().showError(e,false);
            }

            @Override
            public void onFinished() {
                view.finishCall();
            }

            @Override
            public void startLoading() {
                navigator.getView().hideProgress();
            }

            @Override
            public void stopLoading() {
                navigator.getView().showProgress();
            }

            @Override
            public void showTrialAlert(String text, Booking consultation, String patient, FormField session, MupActionDispatcher.DispatchView listener) {
                // Forwards the dispatcher's alert request to the view's sendNewMessage with
                // unchanged arguments.
                view.sendNewMessage(text,consultation,patient,session,listener);
            }
        });
    }

    public void showErrorMessage() {
        view.showError(context.getString(R.string.impossible_to_show_summary));
    }

    public void hideLoading() {
        navigator.getView().close();
    }

    public void sendMessage(String doctorAvailable, Booking consultation, String patient, FormField session, MupActionDispatcher.DispatchView listener) {
        statusService.handleDefault(doctorAvailable,consultation,patient,session,listener);
    }



    /**
     * Always puts the patient name as ACTIVITY_PARAM_2, then adds an ACTIVITY_PARAM_1 that depends
     * on the type. For PETITION and AREA with an external-consultation patient, it also adds
     * ACTIVITY_PARAM_3 as a patient-type ordinal.
     */
    public void openScreen(RequestType type) {
        Bundle bundle = new Bundle();
        bundle.putString(ActivityParam.ACTIVITY_PARAM_2.name(),patient.getName());
        switch (type){
            case EXTERNAL_CONSULTATIONS:bundle.putString(ActivityParam.ACTIVITY_PARAM_1.name(),context.getString(R.string.ident_consultation));break;
            case PETITION: {
                bundle.putString(ActivityParam.ACTIVITY_PARAM_1.name(), context.getString(R.string.petitions));
                if(patient!=null&&Department.isExternalConsultation(patient.getName())){
                    // The cast to ExternalConsultation follows a true isExternalConsultation check
                    // on the name; isRemote picks the REMOTE_PATIENTS ordinal, otherwise the
                    // ON_SITE_PATIENTS ordinal.
                    bundle.putInt(ActivityParam.ACTIVITY_PARAM_3.name(),((ExternalConsultation)(patient)).isRemote() ? Department.PatientType.REMOTE_PATIENTS.ordinal():Department.PatientType.ON_SITE_PATIENTS.ordinal());
                };
                break;
            }
            case PRESCRIPTION: bundle.putString(ActivityParam.ACTIVITY_PARAM_1.name(),context.getString(R.string.prescriptions));break;
            case AREA: {
                // AREA uses the patient name itself as ACTIVITY_PARAM_1 rather than a resource
                // string.
                bundle.putString(ActivityParam.ACTIVITY_PARAM_1.name(), patient.getName());
                if (patient != null && Department.isExternalConsultation(patient.getName())) {
                    bundle.putInt(ActivityParam.ACTIVITY_PARAM_3.name(), ((ExternalConsultation)(patient)).isRemote() ? Department.PatientType.REMOTE_PATIENTS.ordinal() : Department.PatientType.ON_SITE_PATIENTS.ordinal());
                }
                break;
            }
         // Other types send only the patient name.
         default:break;
        }
        view.openArea(type,bundle);
    }

    public void loadFeedback() {
        // Both callbacks are empty, so the outcome of closing the session is ignored.
        feedbackService.closeSession(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {

            }

            @Override
            public void onError(ErrorInfo e) {

            }
        });
    }

    /**
     * Needs all four: an on-site patientType, a patient state other than the literal "Cerrado"
     * (matched case-sensitively), not read-only, and permission granted by checkAccess. patient
     * must be set.
     */
    public boolean canStartCall() {
        return isOnSite()&&!(Objects.equals(patient.getState(),"Cerrado"))&&!readOnly&&hasPermission;
    }

    public void registerListener(MupActionDispatcher.DispatchView callView){
        // Hands the given view to the dispatcher's finishFlow.
        statusService.finishFlow(callView);
    }

    public void loadNotes() {
        // Unlike loadSummary this shows progress, and it hides progress on every outcome, because
        // errors reuse onSuccess(null).
        navigator.getView().showProgress();
        summaryLoader.submit(session.getDescription(), consultation.getDisplayKey(),patient.getCode(),patient.getName(), appointment.getUnit(), new ResultCallback<FormDraft>() {
            @Override
            public void onSuccess(FormDraft summary) {
                navigator.getView().hideProgress();
                // A null result or an empty item list both give the empty state; otherwise the
                // summary name also becomes the timer's status text.
                if(summary==null||summary.getItems().isEmpty()){
                    view.showEmpty();
                }else{
                    timer.setStatusText(summary.getName());
                    view.showSummary(summary);
                }
            }

            @Override
            public void onError(ErrorInfo e) {
                onSuccess(null);
            }
        });
    }

    public void endConsultation() {
        view.hideSummary();
        view.hideCallOptions();
    }

    /**
     * The view contract this presenter drives; hasPendingUpload is its only query and is read by
     * onNextAction.
     */
    public interface ConsultationNavigator extends BaseView {

        void openArea(RequestType type, Bundle parameters);
        void showOptions();
        void hideSummary();
        void refreshView();
        void finishCall();
        void openRecord(FormField service, Booking consultation, Encounter patient, Worker appointment, EpisodeTab openVideo);
        void setVideoEnabled(boolean active);
        void openRecordOf(Worker appointment);
        void showEmpty();
        void showCallOptions();
        void showLocked();
        void hideCallOptions();
        void showSummary(FormDraft summary);
        boolean hasPendingUpload();
        void goBack();
        void showHelp();
        void showNoticeDialog();
        void openCall(String phoneNumber, Dimensions viewDimensions, int error, boolean showAlert, boolean isEnabled, boolean fullScreen,EpisodeReference sessionReference);
        void showQueue(Integer queueNumber);
        void showPhoneName(String pin);
        void showError(String text);
        void showAccessDenied();
        void sendNewMessage(String doctorsAvailable, Booking consultation, String patient, FormField session, MupActionDispatcher.DispatchView listener);


    }

}

/*
 * Presents one surgery episode on a consultation screen and routes its user actions. init records
 * the report key, name and step along with the view and callbacks, then defers loadData until the
 * dispatcher's login flow allows it. A successful load caches the worker, form field and booking,
 * which submitForm, loadList and the navigation methods all read. The bind methods turn the
 * booking's SurgeryEpisode into section-by-section view calls, and handleResult chooses between a
 * filing-state alert and the connecting state from checklist progress.
 */
package app.consultation;

import app.navigation.EventBus;

import android.os.Bundle;

import app.android.AndroidEnvironment;

import app.checklist.FilingState;

import app.consent.SignatureState;

import app.events.SyncCallbacks;

import app.form.PatientDataLoader;

import app.gateway.PreferencesGateway;

import app.login.AuthFlowController;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ChecklistProgress;
import app.model3.CompositeKey;
import app.model3.Department;
import app.model3.Dimensions;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.RequestType;
import app.model3.SurgeryCase;
import app.model3.SurgeryEpisode;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.remote.SyncCoordinator;

import app.sync3.ListResultHandler;
import app.sync3.RecordFetcher;

import app.ui2.ActivityDestination;

import app.usecase.MupActionDispatcher;
import app.usecase.ChecklistLoader;
import app.usecase.ReportDispatcher;

import app.util2.ActivityParam;
import app.util2.CalendarUtils;
import app.util2.DataLoadCallback;
import app.util2.StringUtils;

import app.model.QisEpisode;

import com.zenvemex.iycp.R;
import java.util.List;

public class SurgeryPresenter implements ScreenContext {
    private final ChecklistLoader service;
    private final PatientDataLoader fetcher;
    private final MupActionDispatcher submitter;
    private final EventBus launcher;
    private final RecordFetcher detailsService;
    private final PreferencesGateway accountStore;
    private final SyncCoordinator fetchService;
    private SyncCallbacks navigator;

    /**
     * Kept from init so reload and refresh can repeat the same load without the caller passing
     * them again.
     */
    private String reportKey;
    private String reportName;
    private String reportType;
    final AuthFlowController dispatcher;
    /**
     * Booking from the latest successful loadData; null until then, and most actions dereference
     * it directly.
     */
    Booking caseItem;
    ConsultationView view;
    final AndroidEnvironment resources;
    FormField contextInfo;
    private DataLoadCallback messenger;
    /**
     * Built from the appointment type id with -1 as the second value, and handed to
     * showConsultation after a submit.
     */
    Dimensions paging;
    Worker user;

    SurgeryPresenter(AndroidEnvironment resources, ChecklistLoader service, RecordFetcher detailsService, PatientDataLoader fetcher, AuthFlowController dispatcher, MupActionDispatcher submitter, EventBus launcher, PreferencesGateway accountStore, SyncCoordinator fetchService) {
        this.resources = resources;
        this.detailsService = detailsService;
        this.fetcher = fetcher;
        this.dispatcher = dispatcher;
        this.service = service;
        this.submitter = submitter;
        this.launcher = launcher;
        this.accountStore = accountStore;
        this.fetchService = fetchService;
    }

    /**
     * The composite key joins the booking's key2, the appointment name and the booking id, and the
     * appointment code goes alongside it.
     */
    private EpisodeReference createRequestContext() {
        return new EpisodeReference(new CompositeKey(this.caseItem.getKey2(), this.caseItem.getAppointment().getName(), this.caseItem.getId()), this.caseItem.getAppointment().getCode());
    }

    /**
     * Reloads patient data for the cached form field and booking, then feeds the new progress
     * through handleResult. Both callbacks return early if the view has since been set to null, so
     * a late reply does not touch a missing screen.
     */
    private void requestReload() {
        fetcher.loadPatientData(this.contextInfo, this.caseItem, new PatientDataLoader.PatientDataCallback() {
            @Override
            public void onSuccess(ChecklistProgress progress) {
                if (view == null) {
                    return;
                }
                handleResult(caseItem, progress);
            }

            @Override
            public void onError(ErrorInfo error) {
                if (view == null) {
                    return;
                }
                dispatcher.getLoginPresenter().showErrorMessage(error, resources.getString(R.string.message_with_action), true);
            }
        });
    }

    /**
     * Shows the host progress indicator and asks the checklist loader for the key, name and step;
     * hideProgress is called at the end of the success path.
     */
    private void loadData(String key, String name, String step) {
        this.dispatcher.getView().showProgress();
        this.service.load(key, name, step, new ChecklistLoader.ChecklistLoadCallback() {
            @Override
            public void onSuccess(Worker user, FormField value, Booking item, ChecklistProgress progress) {
                // The three fields are stored before any binding because handleResult reads
                // contextInfo through showResult, and later actions read all three.
                SurgeryPresenter.this.user = user;
                SurgeryPresenter.this.caseItem = item;
                SurgeryPresenter.this.contextInfo = value;
                // Assumes the appointment is a SurgeryEpisode; any other Encounter type fails here
                // with a ClassCastException.
                SurgeryEpisode consultationItem = (SurgeryEpisode) item.getAppointment();

                SurgeryPresenter.this.paging = new Dimensions(item.getAppointment().getTypeId(), -1);
                SurgeryPresenter.this.view.applyColors(item.getAppointment().getTypeId(), -1);

                SurgeryPresenter.this.bindDetails(user, value, SurgeryPresenter.this.caseItem);
                SurgeryPresenter.this.bindPatient(consultationItem);
                SurgeryPresenter.this.bindCheckList(consultationItem);
                SurgeryPresenter.this.view.showSummary();

                // The waiting indicator is hidden only when the form field reports the mode as
                // unsupported; otherwise its state is left as it was.
                if (!value.isModeSupported()) {
                    SurgeryPresenter.this.view.hideWaiting();
                }

                // Each of the three steps (surgery, anesthesia and hemo) gets the same four
                // values: whether a status exists, whether nothing is pending, a room, label or
                // code, and the status.
                SurgeryPresenter.this.view.showPrescription(consultationItem.hasStatusFor(SurgeryEpisode.EpisodeStep.SURGERY), consultationItem.isPendingNone(SurgeryEpisode.EpisodeStep.SURGERY), consultationItem.getSurgeryRoom(), consultationItem.getSurgeryStatus());
                SurgeryPresenter.this.view.showVideoOptions(consultationItem.hasStatusFor(SurgeryEpisode.EpisodeStep.ANESTHESIA), consultationItem.isPendingNone(SurgeryEpisode.EpisodeStep.ANESTHESIA), consultationItem.getAnesthesiaLabel(), consultationItem.getAnesthesiaStatus());
                SurgeryPresenter.this.view.showEndOptions(consultationItem.hasStatusFor(SurgeryEpisode.EpisodeStep.HEMO), consultationItem.isPendingNone(SurgeryEpisode.EpisodeStep.HEMO), consultationItem.getHemoCode(), consultationItem.getHemoStatus());

                SurgeryPresenter.this.view.setCameraOn(consultationItem.isSurgeryDone());
                SurgeryPresenter.this.view.setMicrophone(consultationItem.isHemoDone());

                SurgeryPresenter.this.handleResult(item, progress);
                SurgeryPresenter.this.dispatcher.getView().hideProgress();
            }

            @Override
            public void onError(ErrorInfo error) {
                SurgeryPresenter.this.dispatcher.getLoginPresenter().showErrorMessage(error, SurgeryPresenter.this.resources.getString(R.string.message_with_action), true);
            }
        });
    }

    /**
     * Fetches a list for the cached session, booking and appointment and hands it to showPatient
     * with the booking. An error hides progress and shows a fixed message, and onEmpty does
     * nothing.
     */
    private void loadFromSource() {
        this.dispatcher.getView().showProgress();
        this.detailsService.fetch(this.contextInfo, this.caseItem, this.caseItem.getAppointment(), new ListResultHandler() {
            @Override
            public void deliver(List list) {
                dispatcher.getView().hideProgress();
                view.showPatient(caseItem, list);
            }

            @Override
            public void onError(ErrorInfo error) {
                dispatcher.getView().hideProgress();
                dispatcher.getView().showMessage(resources.getString(R.string.surgery_presenter_view_2), false);
            }

            @Override
            public void onEmpty() {
            }
        });
    }

    /**
     * FilingState.fromRecord combines the session, progress and appointment type id; when it
     * yields null, the screen falls back to the same connecting state used for missing progress.
     */
    private void showResult(Booking item, ChecklistProgress progress) {
        FilingState viewState = FilingState.fromRecord(this.contextInfo, progress, item.getAppointment().getTypeId());
        if (viewState != null) {
            this.view.showAlert(viewState);
        } else {
            showEmpty();
        }
    }

    /**
     * Shared by loadData and requestReload: null progress goes straight to showEmpty, and anything
     * else is passed on to showResult.
     */
    final void handleResult(Booking item, ChecklistProgress progress) {
        if (progress == null) {
            showEmpty();
        } else {
            showResult(item, progress);
        }
    }

    private void showEmpty() {
        this.view.showConnecting();
    }

    /**
     * Any non-null stored value counts as logged in; the value itself is not checked.
     */
    public boolean isLoggedIn() {
        return accountStore.getStoredValue() != null;
    }

    @Override
    public FormField getCurrentSession() {
        return contextInfo;
    }

    @Override
    public Booking currentSource() {
        return this.caseItem;
    }

    /**
     * Must run before the other public actions. It sets the view and callbacks that the load and
     * navigation methods use, stores the key, name and step for later reloads, and then starts the
     * first load.
     */
    public void init(String key, String name, String step, SyncCallbacks listener, DataLoadCallback messenger, ConsultationView view) {
        this.reportKey = key;
        this.reportName = name;
        this.reportType = step;
        this.view = view;
        this.navigator = listener;
        this.messenger = messenger;
        this.runAsync(key, name, step);
    }

    public void setView(ConsultationView view) {
        this.view = view;
    }

    /**
     * Requests merged history for the booking's display key, with the episode's scheduled date
     * converted to milliseconds. It needs a completed load, since it casts getFormConfig to
     * SurgeryEpisode.
     */
    public void loadList() {
        SurgeryEpisode episode = (SurgeryEpisode) getFormConfig();
        dispatcher.getView().showProgress();
        this.fetchService.queueMerge(new SyncCoordinator.MergeCallback() {
            @Override
            public void onMerged(List data) {
                dispatcher.getView().hideProgress();
                // A null list and an empty list are treated alike: both show the same fixed
                // message instead of an empty history.
                if (data == null || data.isEmpty()) {
                    dispatcher.getView().showMessage(resources.getString(R.string.episode_detail_fragment_presenter), false);
                } else {
                    view.showHistory(data);
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                // A 401 error gets its own message and every other error type gets a general one;
                // progress is hidden on both branches.
                if (error.getType() == ErrorCode.AUTH_ERROR_401) {
                    dispatcher.getView().hideProgress();
                    dispatcher.getView().showMessage(resources.getString(R.string.surgery_presenter_view), false);
                } else {
                    dispatcher.getView().hideProgress();
                    dispatcher.getView().showMessage(resources.getString(R.string.surgery_presenter_view_3), false);
                }
            }
        }, this.caseItem.getDisplayKey(), CalendarUtils.toMillis(episode.getScheduledDate()), false);
    }

    public void reload() {
        this.runAsync(this.reportKey, this.reportName, this.reportType);
    }

    public void submitForm() {
        // Submits for the user's unit and the cached booking, appointment name and form field; the
        // dispatcher reports back through this DispatchView.
        this.submitter.handleWithFlag(this.user.getUnit(), this.caseItem, this.caseItem.getAppointment().getName(), this.contextInfo, new MupActionDispatcher.DispatchView() {

            @Override
            public void onFinished() {
            }

            @Override
            public void onError(ErrorInfo error) {
                dispatcher.getLoginPresenter().showError(error, false);
            }

            @Override
            public void showTrialAlert(String trialId, Booking item, String resultFlag, FormField field, MupActionDispatcher.DispatchView callback) {

            }

            @Override
            public void startLoading() {
                dispatcher.getView().hideProgress();
            }

            @Override
            public void stopLoading() {
                dispatcher.getView().showProgress();
            }

            // The result is cast to String and used as the job id, so a non-String result throws
            // ClassCastException.
            @Override
            public void onSuccess(Object result) {
                openConsultation((String) result);
            }

            public void openConsultation(String jobId) {
                // Opens the consultation screen with the job id, the paging dimensions set by
                // loadData, a title resource, three fixed flags and a fresh request context.
                view.showConsultation(jobId, paging, R.string.scribe_fragment_consultation, false, true, true, createRequestContext());
            }

        });
    }

    public void refresh() {
        runAsync(reportKey, reportName, reportType);
    }

    /**
     * loadWithFlag declares ClassNotFoundException; it is caught and printed here, so the caller
     * sees no failure.
     */
    public void sendMessage() {
        try {
            messenger.loadWithFlag(resources.getString(R.string.error_view), false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void clearView() {
        this.view.showNotice();
    }

    public void openSurgeryReport() {
        navigator.onDocumentOpened(caseItem, caseItem.getAppointment(), caseItem.getId(), ReportDispatcher.ReportMode.MODE_SURGERY_PATENT_ANESTHESIA_REPORT);
    }

    public void openCheckList() {
        // The checklist case is identified by a fixed name string and opened in the surgery
        // patient view.
        navigator.onThumbnailReady(caseItem, caseItem.getAppointment(), new SurgeryCase("Pta_CheckListCMA"), ActivityDestination.SURGERY_PATIENT_VIEW);
    }

    public void saveReport(String path, String name) {
        navigator.onItemCopied(this.caseItem.getKey2(), this.caseItem.getAppointment().getName(), this.caseItem.getId(), this.caseItem.getAppointment().getCode(), path, name);
    }

    /**
     * The bundle carries the raw appointment name under ACTIVITY_PARAM_2 and its translated form
     * under ACTIVITY_PARAM_1. The launcher also receives the session, booking id, code, name and
     * key2.
     */
    public void openAreaView() {
        Bundle params = new Bundle();
        params.putString(ActivityParam.ACTIVITY_PARAM_2.name(), caseItem.getAppointment().getName());
        params.putString(ActivityParam.ACTIVITY_PARAM_1.name(), Department.translateName(caseItem.getAppointment().getName(), resources));
        launcher.openArea(RequestType.AREA, contextInfo, caseItem.getId(), caseItem.getAppointment().getCode(), caseItem.getAppointment().getName(), caseItem.getKey2(), params);
    }

    public void showInfo() {
        view.closeScreen();
    }

    public void openHistory() {
        this.navigator.onDeviceUnregistered(this.caseItem.getKey2(), this.caseItem.getDisplayKey(), this.caseItem.getAppointment().getCode());
    }


    public void openPatientReport() {
        // Unlike openSurgeryReport, which passes the booking id, this passes the episode's nurse
        // code as the document id.
        SurgeryEpisode surgeryContext = (SurgeryEpisode) caseItem.getAppointment();
        navigator.onDocumentOpened(caseItem, surgeryContext, surgeryContext.getNurseCode(), ReportDispatcher.ReportMode.MODE_SURGERY_PATIENT_REPORT);
    }

    public void openDocument(String jobId, SignatureState state, String type) {
        navigator.onLinkCreated(caseItem, caseItem.getAppointment(), jobId, state, type);
    }

    /**
     * bindStart, bindNote and bindEnd each show the protocol value when it is present and a
     * fallback view state when it is absent; they are reached only through bindCheckList.
     */
    private void bindStart(SurgeryEpisode consultationItem) {
        if (consultationItem.hasProtocolCode()) {
            view.showSpecialty(consultationItem.getProtocolCode());
        } else {
            view.showNoAccess();
        }
    }

    private void bindEnd(SurgeryEpisode consultationItem) {
        if (consultationItem.hasSurgeryProtocol()) {
            view.showReason(consultationItem.getSurgeryProtocol());
        } else {
            view.showCallEnded();
        }
    }

    /**
     * An empty recovery code switches to the reconnecting state; otherwise the label and code are
     * shown together.
     */
    final void bindPatient(SurgeryEpisode consultationItem) {
        if (StringUtils.isEmpty(consultationItem.getRecoveryCode())) {
            view.showReconnecting();
        } else {
            view.showPhoneNumber(consultationItem.getRecoveryLabel(), consultationItem.getRecoveryCode());
        }
    }

    /**
     * When the episode has no protocol at all, the section is locked and none of the three
     * protocol parts is bound.
     */
    final void bindCheckList(SurgeryEpisode consultationItem) {
        if (!consultationItem.hasAnyProtocol()) {
            view.showLocked();
        } else {
            bindStart(consultationItem);
            bindNote(consultationItem);
            bindEnd(consultationItem);
        }
    }

    /**
     * Fills the header from the user, session and booking and maps patient flags with
     * PatientFlagMapper. It then picks two independent view states, one from isLocked2 and one
     * from isConfirmedByNurse.
     */
    final void bindDetails(Worker user, FormField currentSession, Booking item) {
        SurgeryEpisode surgeryContext = (SurgeryEpisode) item.getAppointment();

        view.showProfile(user, currentSession, item);
        view.showCountryCode(item.getFullName());

        view.showAppointments(new PatientFlagMapper().mapFlags((SurgeryEpisode) item.getAppointment(), false));
        view.showDoctorName(surgeryContext.getProcedureCode());

        // An empty procedure name is replaced by a default resource string.
        view.showStatus(StringUtils.isEmpty(surgeryContext.getProcedureName()) ? this.resources.getString(R.string.procedure_name) : surgeryContext.getProcedureName());

        if (surgeryContext.isLocked2()) {
            view.showEmptyState();
        } else {
            view.enableCall();
        }
        if (surgeryContext.isConfirmedByNurse()) {
            view.hideSummary();
        } else {
            view.hideCall();
        }
    }

    private void bindNote(SurgeryEpisode consultationItem) {
        if (consultationItem.hasAnesthesiaProtocol()) {
            view.showDate(consultationItem.getAnesthesiaProtocol());
        } else {
            view.showRetry();
        }
    }

    /**
     * Hands loadData to the dispatcher's runAfterLogin, so the load goes through the login flow
     * rather than starting directly.
     */
    private void runAsync(String key, String name, String step) {
        this.dispatcher.runAfterLogin(() -> loadData(key, name, step));
    }

    /**
     * Refreshes a single episode. A found item is shown with true, and a null reply shows the
     * original episode with the flag true only when its status code equals "050". An error shows
     * the original episode with false.
     */
    public void loadPatientDetail(QisEpisode episode) {
        this.fetchService.refresh(new SyncCoordinator.ItemCallback() {
            @Override
            public void onItem(QisEpisode item) {
                if (item == null) {
                    view.showDocument(episode, episode.getStatusCode().equals("050"));
                } else {
                    view.showDocument(item, true);
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                view.showDocument(episode, false);
            }
        }, episode);
    }

    @Override
    public void refreshAll() {
        dispatcher.runAfterLogin(() -> loadFromSource());
    }

    /**
     * Returns the cached booking's appointment, so it needs a completed load.
     */
    @Override
    public Encounter getFormConfig() {
        return caseItem.getAppointment();
    }

    public void refreshCase() {
        dispatcher.runAfterLogin(() -> requestReload());
    }

}

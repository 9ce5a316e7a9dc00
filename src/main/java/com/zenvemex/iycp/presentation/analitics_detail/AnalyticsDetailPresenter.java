/*
 * Presents one analysis detail screen. initialize waits for login and asks ReportCreator to build
 * the report. AnalysisLoadCallback then fills the shared fields session, patient, analysis,
 * analysisDetail, sampleInfo and orderCode, and the date-range lookup stores summary. Later user
 * actions read that state: startSignature voids the petition behind a PIN prompt, requestResult
 * validates only when summary counts as expired, and confirmSubmit sends the chosen entry only
 * after a PIN check. Errors go to the login presenter as a dialog or an inline message, and
 * loading is shown and hidden through the AuthFlow view.
 */
package com.zenvemex.iycp.presentation.analitics_detail;

import android.content.Context;

import app.android.AndroidEnvironment;
import app.appointment.ReportCreator;
import app.events.ResourceProvider;
import app.login.ActionCallback;
import app.login.AuthFlow;
import app.login.BaseView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.DateRange;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.Petition;
import app.model3.ScheduleEntry;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.patient.ActionHandler;
import app.petition.data.PetitionVoider;
import app.pin.PinFlowController;
import app.ui2.ImputationPresenter;
import app.usecase.LookupService;
import app.usecase.NursingTaskUpdater;
import app.usecase.ResultCallback;
import app.usecase.ValidityChecker;
import app.util2.CalendarUtils;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDetailPresenter {

    /**
     * Raw list of three department names. isExcludedDepartment flags a petition whose summary
     * contains any of them, and that flag becomes the excluded argument of showActions.
     */
    private final static List excludedDepartments = new ArrayList();

    static {
        excludedDepartments.add("Análisis Clínicos");
        excludedDepartments.add("Laboratorio de Microbiología");
        excludedDepartments.add("Laboratorio de Urgencias");
    }

    private final ResourceProvider resources;
    private final LookupService analysisService;
    private final ReportCreator registrationService;
    private final NursingTaskUpdater reportService;
    private final ValidityChecker resultRepository;
    private final AuthFlow uiController;
    private final PetitionVoider signatureService;

    private final PinFlowController sharingService;
    /**
     * The href given to initialize; it is used as the record id for validation and for the report
     * update.
     */
    private String analysisId;
    /**
     * First taken from the context cast in the constructor, then replaced by the view passed to
     * initialize.
     */
    AnalyticsDetailView view;
    /**
     * This field and the ones below are package-private so AnalysisLoadCallback can write them;
     * they stay unset until that callback runs.
     */
    FormField session;
    Booking patient;
    Worker analysis;
    Petition analysisDetail;
    Encounter sampleInfo;
    String orderCode;
    final ImputationPresenter helper;
    /**
     * Stored by the lookup in loadAnalysis; isExpired reads it, so requestResult needs that lookup
     * to have answered.
     */
    private DateRange summary;

    AnalyticsDetailPresenter(Context context,
                             AndroidEnvironment environment,
                             LookupService analysisService,
                             ReportCreator registrationService,
                             NursingTaskUpdater reportService,
                             ValidityChecker resultRepository,
                             AuthFlow uiController,
                             ImputationPresenter anotacionesPresenter,
                             PinFlowController sharingService,
                             PetitionVoider signatureService) {
        this.resources = environment;
        this.analysisService = analysisService;
        this.registrationService = registrationService;
        this.reportService = reportService;
        this.resultRepository = resultRepository;
        this.uiController = uiController;
        // The context must implement AnalyticsDetailView, or this cast throws ClassCastException.
        this.view = (AnalyticsDetailView) context;
        this.helper = anotacionesPresenter;
        this.sharingService = sharingService;
        this.signatureService = signatureService;

    }

    /**
     * Expired means the range starts before one hour from now. For example, a from-date 30 minutes
     * ahead counts as expired, but one 2 hours ahead does not.
     */
    private boolean isExpired() {
        return summary.getFromDate().before(CalendarUtils.inOneHour());
    }

    private void createSession(String href, String embedded, String departmentId, String standingOrderId, String slotId) {
        // slotId is handed to the callback, which stores it as orderCode.
        registrationService.createReport(href, embedded, departmentId, standingOrderId, slotId, new AnalysisLoadCallback(this, slotId));
    }

    final void showError(ErrorInfo error) {
        // Uses the unknown-error string resource as the fallback message.
        uiController.getLoginPresenter().showErrorDialog(error, resources.getString(R.string.error_desconocido), true);
    }

    final void showDetails() {
        // The four flags come from the session's mode support, the department match, and the
        // petition's approved and visible states; session and analysisDetail must already be set.
        view.showActions(session.isModeSupported(), isExcludedDepartment(analysisDetail), analysisDetail.isApproved(), analysisDetail.isVisible());
    }

    final void loadAnalysis(String s) {
        // Looks up the date range for this session and code; onSuccess forwards to onResult, so
        // both entry points store summary and fill the view the same way.
        analysisService.lookup(session, s, new ResultCallback<DateRange>() {

            public void onResult(DateRange dateRange) {
                summary = dateRange;
                view.showSummary(dateRange);
                // The range's items are joined by StringUtils.toBulletList into a single string
                // for showDate.
                view.showDate(StringUtils.toBulletList(dateRange.getItems()));
                uiController.getView().hideLoading();
            }

            @Override
            public void onError(ErrorInfo error) {
                showError(error);
            }

            @Override
            public void onSuccess(DateRange dateRange) {
                onResult(dateRange);
            }
        });
    }

    private void postCreateSession(String href, String embedded, String departmentId, String standingOrderId, String slotId) {
        // Report creation is deferred until AuthFlow runs the action after login.
        uiController.runAfterLogin(() -> {
            this.createSession(href, embedded, departmentId, standingOrderId, slotId);
        });
    }

    public FormField getSession() {
        return session;
    }

    public Booking getPatient() {
        return patient;
    }

    public Worker getAnalysis() {
        return analysis;
    }

    public boolean canProcess(Encounter appointment) {
        return helper.isEditable(appointment);
    }

    public void initialize(String href, String embedded, String departmentId, String standingOrderId, String slotId, AnalyticsDetailView view) {
        this.view = view;
        this.analysisId = href;
        // The helper gets the view before any report loads, so its later showEpisode call has a
        // target.
        helper.attachView(view);
        // Without a standingOrderId no report is requested; an unknown-error dialog is shown
        // instead and the fields stay unset.
        if (standingOrderId != null) {
            uiController.getView().showLoading();
            postCreateSession(href, embedded, departmentId, standingOrderId, slotId);
        } else {
            showError(new ErrorInfo(ErrorCode.UNKNOWN_ERROR));
        }
    }

    public void openDetails() {
        view.openDetails(analysisDetail, patient, sampleInfo, resources);
    }

    public void startSignature() {

        // Voids the petition for orderCode with a null third argument. The callback's onStart
        // opens the PIN prompt, and onSuccess tells the view the signing finished.
        signatureService.voidPetition(session, orderCode, null, new PetitionVoider.VoidCallback() {
            @Override
            public void onSuccess() {
                view.onSigned();
                uiController.getView().hideLoading();
            }

            @Override
            public void onError(ErrorInfo responseTypedValue2) {
                uiController.getLoginPresenter().showErrorInline(responseTypedValue2, false);
            }

            @Override
            public void onComplete() {
                uiController.getView().hideLoading();
            }

            @Override
            public void onCancel() {
                uiController.getView().showLoading();
            }

            @Override
            public void onStart() {
                // The prompt title is data_sharing_uses formatted with the the_result string.
                sharingService.setTitle(resources.getFormattedString(R.string.data_sharing_uses, resources.getString(R.string.the_result)));
                uiController.getView().showLoading();
                sharingService.setListener(new ActionCallback() {
                    @Override
                    public void onAccept() {
                        signatureService.cancel();
                    }

                    @Override
                    public void onRetry() {
                        hideProgress();
                    }

                    @Override
                    public void hideProgress() {
                        uiController.getView().hideLoading();
                    }

                    @Override
                    public void showProgress() {
                        uiController.getView().showLoading();
                    }
                });
                // The listener is set before requesting the check, so its callbacks are in place
                // when the prompt answers.
                sharingService.requestPinCheck(session.getDescription());
            }
        });

    }

    public Encounter getSampleInfo() {
        return sampleInfo;
    }

    public void requestResult() {
        // Validation runs only for an expired range; otherwise the view just shows the notExpired
        // message.
        if (isExpired()) {
            uiController.getView().showLoading();
            resultRepository.validate(analysisId,orderCode, new ValidityChecker.ValidityCallback() {
                public void onValidated(ScheduleEntry scheduleEntry) {
                    view.showResult(scheduleEntry);
                    uiController.getView().hideLoading();
                }

                @Override
                public void onValidationError(String message) {
                    view.showMessage(message);
                    uiController.getView().hideLoading();
                }

                @Override
                public void onError(ErrorInfo error) {
                    uiController.getLoginPresenter().showErrorDialog(error, resources.getString(R.string.error_desconocido), false);
                }

                @Override
                public void onSuccess(Object result) {
                    // The result is cast to ScheduleEntry, so the validator must deliver that type
                    // here.
                    onValidated((ScheduleEntry) result);
                }
            });
        } else {
            view.showMessage(resources.getString(R.string.notExpired));
        }
    }

    public void confirmSubmit(final ScheduleEntry entry) {
        // Submission happens only when the PIN check accepts; onRetry does nothing in this flow.
        sharingService.setListener(new ActionCallback() {
            @Override
            public void onAccept() {
                submitResult(entry);
            }

            @Override
            public void onRetry() {

            }

            @Override
            public void hideProgress() {
                uiController.getView().hideLoading();
            }

            @Override
            public void showProgress() {
                uiController.getView().showLoading();
            }
        });
        // The session's description is passed to the PIN check, as in startSignature.
        sharingService.requestPinCheck(session.getDescription());
    }

    private void submitResult(ScheduleEntry entry) {
        uiController.getView().showLoading();
        // Updates the record named by analysisId with the chosen entry; onSuccess forwards to
        // onUpdated, which notifies the view and hides loading.
        reportService.updateRecord(analysisId, entry, new ResultCallback<Void>() {
            public void onUpdated(Void args) {
                view.onSubmitted();
                uiController.getView().hideLoading();
            }

            @Override
            public void onError(ErrorInfo responseTypedValue2) {
                uiController.getLoginPresenter().showErrorInline(responseTypedValue2, false);
            }

            @Override
            public void onSuccess(Void v) {
                onUpdated(v);
            }
        });
    }

    /**
     * Contract the activity implements; the presenter drives the screen only through these calls
     * plus those inherited from ActionHandler and BaseView.
     */
    public interface AnalyticsDetailView extends ActionHandler, BaseView {

        void showSummary(DateRange dateRange);

        void showResult(ScheduleEntry scheduleEntry);

        void showActions(boolean modeSupported, boolean excluded, boolean approved, boolean visible);

        void onSigned();

        void showTitle(String title);

        void showContent();

        void showDate(String date);

        void showMessage(String message);

        void onSubmitted();

        void openDetails(Petition results, Booking patient, Encounter sampleInfo, ResourceProvider resources);
    }

    private boolean isExcludedDepartment(Petition petition) {
        // Linear scan that returns on the first match. For example, a summary containing
        // "Laboratorio de Urgencias" anywhere matches the third entry; no match gives false.
        for (String department : (List<String>) excludedDepartments) {
            if (StringUtils.contains(petition.getSummary(), department)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Loads an admission record after login, shows it through the view, and submits the report behind
 * a PIN check. startFetchingReport stores the fifth argument as the note, shows loading and defers
 * fetchReportBundle through runAfterLogin. The loaded record lands in reportBundle, which the
 * getters and the submit path read. On submit, sessionFlow's accept callback publishes the unit
 * with the current ReportResult; on success, completionChecker decides between a plain
 * confirmation and a clinical pathway prompt before the status is logged. The flag set through
 * setLoading makes submission wait for the view's applyFieldChange callback, and isComplete
 * reports the same flag.
 */
package com.zenvemex.iycp.presentation.scribe;

import app.clinical.StatusUpdater;
import app.discharge.ActionListener;
import app.discharge.DischargeScreen;
import app.events.ResourceProvider;
import app.form.ItemLoader;
import app.login.ActionCallback;
import app.login.AuthFlowController;
import app.medical.check.MedicalReportNavigator;
import app.medical.check.MedicalStatus;
import app.medical.check.ScribeSection;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.EntryMode;
import app.model3.EpisodeDetails;
import app.model3.ReportResult;
import app.model3.FormField;
import app.model3.ReportBlock;
import app.model3.SelectableOption;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.pin.PinFlowController;
import app.ui.LabelResolver;
import app.usecase.EventPublisher;
import app.usecase.ResultCallback;
import app.usecase.CaseLoader;

import com.zenvemex.iycp.R;

public class ScribeMedicalReportPresenter implements DischargeScreen {

    CaseLoader repository;
    AuthFlowController loadingController;
    EventPublisher reportSubmitter;
    ResourceProvider resources;
    PinFlowController sessionFlow;
    StatusUpdater eventLogger;
    ItemLoader completionChecker;
    /**
     * Null until the first successful load; getForm, getStatus and getOptions return null while it
     * is.
     */
    private AdmissionWithUnit reportBundle;
    private String templateId;
    /**
     * The latest answers handed in through setState; they are published as they are on submit.
     */
    private ReportResult currentSession;
    private boolean offlineMode;
    private MedicalReportNavigator requestArgs;
    private ScribeMedicalReportView view;

    ScribeMedicalReportPresenter(){

    }

    private void submitReport() {
        // A fresh listener is installed for each submission before requestPinCheck, so its
        // callbacks act on this attempt.
        sessionFlow.setListener(new ActionCallback() {
            @Override
            public void hideProgress() {
                loadingController.getView().hideLoading();
            }

            @Override
            public void onAccept() {
                loadingController.getView().showLoading();
                // After a successful publish, loading stays on until confirmSubmittedReport's
                // callbacks hide it.
                reportSubmitter.publishEvent(getStatus(), getState(), new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void r) {
                        confirmSubmittedReport();
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        loadingController.getLoginPresenter().showError(error, false);
                    }
                });
            }

            @Override
            public void onRetry() {
            }

            @Override
            public void showProgress() {
                loadingController.getView().showLoading();
            }
        });
        // Requires a loaded reportBundle; the PIN check receives the unit's description.
        sessionFlow.requestPinCheck(reportBundle.getUnit().getDescription());
    }

    private void fetchReportBundle() {
        repository.loadValue(requestArgs.getArgument0(), requestArgs.getArgument1(), requestArgs.getArgument2(), requestArgs.getArgument3(), new CaseLoader.ValueCallback() {
            private void retryFetch() {
                loadingController.getView().showLoading();
                // A retry goes back through startFetchingReport, so argument4 is read again and
                // the fetch again waits for login.
                startFetchingReport();
            }

            @Override
            public void onError(ErrorInfo error) {
                loadingController.getLoginPresenter().loginWithSocial(error, resources.getString(R.string.error), resources.getString(R.string.retry), true, () -> retryFetch());
            }

            @Override
            public void onValueLoaded(AdmissionWithUnit loadedAdmission) {
                // Stored before any view call, so getters used while displaying already see the
                // new record.
                reportBundle = loadedAdmission;
                Encounter medicalForm = reportBundle.getAppointment();

                view.applyColors(new LabelResolver(resources).resolveLabel(loadedAdmission.getBooking(), loadedAdmission.getAppointment()), -1);

                view.displayReport(reportBundle.getUnit(), reportBundle.getBooking(), medicalForm, reportBundle.getWorker());
                // The fragment is placed after displayReport has bound the content, and loading is
                // hidden last.
                view.showReportFragment();
                loadingController.getView().hideLoading();
            }
        });
    }

    private void hideLoading() {
        loadingController.getView().hideLoading();
        // Both hides and clears the loading view, unlike the single hideLoading calls elsewhere.
        loadingController.getView().clearLoading();
    }

    private void confirmSubmittedReport() {
        completionChecker.loadItem( new ResultCallback<ReportBlock>() {

            @Override
            public void onSuccess(final ReportBlock medicalFormSectionDefinition) {
                // Starts as CONFIRMED; a non-null ReportBlock switches it to
                // PENDING_CLINICAL_PATHWAYS after showing the prompt. For example, a null block
                // logs CONFIRMED with no prompt.
                MedicalStatus status = MedicalStatus.CONFIRMED;
                hideLoading();
                if (null != medicalFormSectionDefinition) {
                    view.showClinicalPathwayPrompt(reportBundle.getBooking(), getForm(), EntryMode.ARTIFICIAL_INTELLIGENCE);
                    status = MedicalStatus.PENDING_CLINICAL_PATHWAYS;
                }
                trackSubmissionStatus(status);
            }

            @Override
            public void onError(final ErrorInfo err) {
                // On error, loading is cleared but no status is logged.
                ScribeMedicalReportPresenter.this.hideLoading();
            }
        });
    }

    private void trackSubmissionStatus(final MedicalStatus medicalStatus) {
        // Section and status travel as enum ordinals, so reordering the MedicalStatus or
        // ScribeSection constants changes the logged values.
        eventLogger.updateStatus(ScribeSection.MEDICAL_FORM.ordinal(), medicalStatus.ordinal(), this.getStatus().getDescription(), reportBundle.getBooking().getDisplayKey(),
                this.getForm().getCode(), this.getForm().getName(), reportBundle.getWorker().getUnit());
    }

    @Override
    public void setLoading(final boolean loading) {
        // The DischargeScreen loading flag is stored as offlineMode, which drives onSubmitClicked
        // and isComplete.
        offlineMode = loading;
    }

    @Override
    public String getNote() {
        // Returns the argument4 captured by the latest startFetchingReport; null before that.
        return templateId;
    }

    @Override
    public void resetForm() {

    }

    @Override
    public SelectableOption getSelection() {
        return new SelectableOption();
    }

    public void onSubmitClicked() {
        if (this.offlineMode){
            // When the flag is set, submission waits for the report fragment to run this callback
            // through requestAndFinish.
            view.applyFieldChange(() -> ScribeMedicalReportPresenter.this.submitReport());
        } else {
            submitReport();
        }
    }

    @Override
    public void setState(ReportResult formAnswers) {
        this.currentSession = formAnswers;
    }

    @Override
    public ReportResult getState() {
        return this.currentSession;
    }

    @Override
    public Encounter getForm() {
        return this.reportBundle != null ? this.reportBundle.getAppointment() : null;
    }

    public void onNavigateBack() {
        this.loadingController.getView().navigateBack();
    }

    @Override
    public FormField getStatus() {
        return this.reportBundle != null ? this.reportBundle.getUnit() : null;
    }

    public void refreshReportView() {
        // Rebinds only when the loaded record has a booking; resetView runs before displayReport.
        if (reportBundle.getBooking() != null) {
            view.resetView();
            view.displayReport( reportBundle.getUnit(),  reportBundle.getBooking(), reportBundle.getAppointment(), reportBundle.getWorker());
        }
    }

    @Override
    public boolean isComplete(){
        return this.offlineMode;
    }

    public void startFetchingReport() {
        // setRequestArgs must have run first, since the note is read from requestArgs right away.
        templateId = requestArgs.getArgument4();
        loadingController.getView().showLoading();
        loadingController.runAfterLogin(() -> fetchReportBundle());
    }

    public void setRequestArgs(MedicalReportNavigator requestArgs) {
        this.requestArgs = requestArgs;
    }

    public void attachView(ScribeMedicalReportView view) {
        this.view = view;
    }

    @Override
    public Worker getOptions() {
        return this.reportBundle  != null ? this.reportBundle.getWorker() : null;
    }

    @Override
    public EpisodeDetails getSelectedOption() {
        return null;
    }

    /**
     * Implemented by ScribeMedicalReportActivity.
     */
    public interface ScribeMedicalReportView {

        void resetView();

        void showClinicalPathwayPrompt(final Booking medicalFormReportItem, final Encounter medicalForm, final EntryMode entryMode);

        void displayReport(final FormField medicalReportEntity, final Booking medicalFormReportItem, final Encounter medicalForm, final Worker userProfile);

        void applyFieldChange(final ActionListener formValidationListener);

        void applyColors(int patientInfoColor, int skeletonColor);

        void showReportFragment();
    }

}

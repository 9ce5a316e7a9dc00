/*
 * Loads a case for a report screen and records the outcome of a report. submit stores status,
 * reportId, screen and token, then loads the case. On success it keeps the AdmissionWithUnit as
 * session and fills the screen; on failure it offers a dialog whose action calls submit again with
 * the same arguments. submitResult, setBusy, currentToken and the report sending all read session,
 * so a successful submit must come first. The collaborator fields are package-private and are not
 * assigned by any code here, so they must be set from outside before use.
 */
package app.checklist;

import app.clinical.NoteSaveTask;
import app.clinical.StatusUpdater;

import app.events.ResourceProvider;

import app.form.ProfileUpdater;

import app.login.AuthFlowController;
import app.login.BaseView;

import app.medical.check.MedicalStatus;
import app.medical.check.ScribeSection;

import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.ItemGroup;
import app.model3.EpisodeReference;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.ui.LabelResolver;

import app.usecase.CaseLoader;

import app.util2.StringUtils;

import ui.dialog.TaskDialogHelper;

public class ReportSubmitter {
    NoteSaveTask printer;
    StatusUpdater repository;
    AuthFlowController router;
    ResourceProvider resources;
    ProfileUpdater signer;
    CaseLoader router2;
    TaskDialogHelper errorHandler;
    private String reportId;
    private EntryMode status;
    private ReportScreen screen;
    private AdmissionWithUnit session;
    private String token;

    /**
     * The text is sent first, then shown on the screen through showError.
     */
    private void confirmReport(String reportText) {
        sendReport(reportText);
        screen.showError(reportText);
    }

    /**
     * The token sent is the appointment code from currentToken, not the token field given to
     * submit.
     */
    private void sendReport(String text) {
        printer.save(text,
                session.getUnit().getDescription(),
                session.getBooking().getDisplayKey(),
                currentToken(),
                session.getAppointment().getName(),
                session.getWorker().getId());
    }

    /**
     * Records enum ordinals, so reordering ScribeSection or MedicalStatus changes the stored
     * values.
     */
    private void recordStatus(MedicalStatus status) {
        repository.updateRecord(
                reportId,
                ScribeSection.MEDICAL_FORM.ordinal(),
                status.ordinal());
    }

    /**
     * Calls signer.update with the unit description, display key, appointment code and the token
     * given to submit, passing isForceRefresh through.
     */
    public void setBusy(boolean isForceRefresh) {
        signer.update(
                session.getUnit().getDescription(),
                session.getBooking().getDisplayKey(),
                session.getAppointment().getCode(),
                token,
                isForceRefresh);
    }

    public String currentToken() {
        return session.getAppointment().getCode();
    }

    public EntryMode getStatus() {
        return status;
    }

    /**
     * The artificial-intelligence entry mode shows the confirmed state and any other mode shows
     * retry; status is set by submit.
     */
    public void retry() {
        if (status.isArtificialIntelligence()) {
            screen.showConfirmed();
        } else {
            screen.showRetry();
        }

    }

    /**
     * The update and the closing of the router view happen first in every case. A non-empty label
     * is sent, shown and recorded as PENDING_REPORT. Otherwise a non-null schedule shows pathways
     * and records PENDING_CLINICAL_PATHWAYS. A null result, or one with neither, stays CONFIRMED.
     * For example, a result with an empty label and a schedule set records
     * PENDING_CLINICAL_PATHWAYS.
     */
    public void submitResult(ItemGroup result) {
        MedicalStatus medicalStatus = MedicalStatus.CONFIRMED;

        setBusy(true);
        router.getView().close();

        if (result != null && !StringUtils.isEmpty(result.getLabel())) {
            confirmReport(result.getLabel());
            medicalStatus = MedicalStatus.PENDING_REPORT;
        } else if (result != null && result.getSchedule() != null) {
            screen.showPathways();
            medicalStatus = MedicalStatus.PENDING_CLINICAL_PATHWAYS;
        }

        recordStatus(medicalStatus);
    }

    public void submit(EpisodeReference value,
                       EntryMode status,
                       String token,
                       String reportId,
                       ReportScreen screen) {

        this.status = status;
        this.reportId = reportId;
        this.screen = screen;
        this.token = token;
        router.getView().showLoading();

        router2.loadValueFor(value,
                new CaseLoader.ValueCallback() {
                    @Override
                    public void onValueLoaded(AdmissionWithUnit formInfo) {
                        router.getView().hideLoading();
                        session = formInfo;
                        int title = new LabelResolver(resources).resolveLabel(formInfo.getBooking(), formInfo.getAppointment());
                        screen.applyColors(title, -1);
                        screen.showSession(formInfo.getBooking(), formInfo.getUnit(), formInfo.getWorker());
                        screen.showReport(formInfo.getBooking(), formInfo.getAppointment(), formInfo.getUnit(), formInfo.getWorker());
                    }

                    @Override
                    public void onError(ErrorInfo apiError) {
                        router.getView().hideLoading();
                        // The dialog action reruns the whole submit, including showLoading, with
                        // the values captured from this call.
                        errorHandler.showTaskDialogWithAction(status.isArtificialIntelligence(), apiError, () -> retrySubmit(value, status, token, reportId, screen));
                    }
                });
    }

    private void retrySubmit(EpisodeReference value,
                             EntryMode status,
                             String token,
                             String reportId,
                             ReportScreen screen) {
        submit(value, status, token, reportId, screen);
    }

    public interface ReportScreen extends BaseView {
        void showRetry();

        void showError(String text);

        void showSession(Booking displayModel, FormField info, Worker userProfile);

        void showReport(Booking displayModel, Encounter form, FormField info, Worker userProfile);

        void showPathways();

        void showConfirmed();
    }
}

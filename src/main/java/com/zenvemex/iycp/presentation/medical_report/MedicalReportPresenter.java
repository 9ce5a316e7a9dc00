/*
 * Holds the ids and options of one report, requests the report through ReportDispatcher once login
 * completes, and pushes the result to View2. The caller must run the setters and setView before
 * start. start shows loading and schedules the dispatch when a URL is present, and shows an error
 * otherwise. PresenterCallback then stores the record and calls applyResult, which keeps the
 * report, visit, summary and session and renders HTML and title. The activity reads these fields
 * back through the getters on resume, and refreshView reuses them.
 */
package com.zenvemex.iycp.presentation.medical_report;

import app.android.AndroidEnvironment;
import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.login.BaseView;
import app.model3.MedicalRecord;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.ObjectEntry;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.patient.ActionHandler;
import app.ui2.ImputationPresenter;
import app.usecase.ReportDispatcher;
import com.zenvemex.iycp.R;

public class MedicalReportPresenter {
    final ResourceProvider resources;
    final ImputationPresenter accessPolicy;
    private final ReportDispatcher reportRepository;

    private View2 view;
    AuthFlow dataSource;

    private String locale;
    private String studyId;
    private String patientId;
    private String reportId;
    private boolean allowed;
    private String reportUrl;
    private ReportDispatcher.ReportMode reportType;

    protected MedicalRecord report;
    protected FormField record;
    protected Booking visit;
    protected Encounter summary;
    private Worker session;

    MedicalReportPresenter(AndroidEnvironment resources, ReportDispatcher reportRepository, ImputationPresenter accessPolicy) {
        this.resources = resources;
        this.reportRepository = reportRepository;
        this.accessPolicy = accessPolicy;
    }

    /**
     * Stores the fields before rendering, because displayHtml reads report and summary.
     */
    final void applyResult(ObjectEntry result, Worker session) {
        report = result.getReport();
        visit = result.getVisit();
        summary = result.getSummary();
        this.session = session;

        displayHtml(result.getHtml());
    }

    private void displayHtml(String html) {
        view.showHtml(html);

        // With a report in section "Lab" titled "Blood count", the title becomes "Lab: Blood
        // count". Without a report, the report mode builds the title from the summary.
        String title = report != null
                ? report.getSection().getTitle(resources) + ": " + report.getTitle()
                : reportType.getTitle(resources, summary);

        view.setTitle(title);
    }

    private void scheduleLoad() {
        // The dispatch is deferred until the auth flow reports a logged-in user.
        dataSource.runAfterLogin(() -> requestReport());
    }

    private void requestReport() {
        reportRepository.dispatch(
                studyId,
                patientId,
                reportId,
                locale,
                reportType,
                reportUrl,
                allowed,
                new PresenterCallback(this)
        );
    }

    public Encounter getSummary() {
        return summary;
    }

    public FormField getRecord() {
        return record;
    }

    public Booking getVisit() {
        return visit;
    }

    public Worker getSession() {
        return session;
    }

    public boolean canAccess(Encounter summary) {
        return accessPolicy.isEditable(summary);
    }

    public void refreshView() {
        // visit is set only by applyResult, so before a result arrives refreshView does nothing.
        if (visit != null) {
            view.hideLoading();
            view.onActionSelected(record, visit, summary, session);
            view.hideEmptyState();
        }
    }

    protected void showError(ErrorInfo error) {
        // Errors are shown only once a view is attached.
        if (view != null) {
            dataSource.getLoginPresenter().showErrorDialog(error, resources.getString(R.string.message_with_action), true);
        }
    }

    public void start() {
        accessPolicy.attachView(view);

        if (reportUrl != null) {
            dataSource.getView().showLoading();
            scheduleLoad();
        } else {
            showError(new ErrorInfo(ErrorCode.UNKNOWN_ERROR));
        }

        // Runs in both branches, so reportType must be set before start.
        dataSource.getLoginPresenter().showErrorTitle(ErrorCode.NOT_FOUNT_404, resources.getString(reportType.getTitleResId()));
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public void setReportType(ReportDispatcher.ReportMode reportType) {
        this.reportType = reportType;
    }

    public void setIds(String studyId, String patientId, String reportId) {
        this.studyId = studyId;
        this.patientId = patientId;
        this.reportId = reportId;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setDataSource(AuthFlow dataSource) {
        this.dataSource = dataSource;
    }

    public void setView(View2 view) {
        this.view = view;
    }

    /**
     * Implemented by MedicalReportActivity.
     */
    public interface View2 extends ActionHandler, BaseView {

        void hideLoading();

        void setTitle(String title);

        void hideEmptyState();

        @Override
        void onActionSelected(FormField record, Booking visit, Encounter summary, Worker session);

        void showHtml(String html);
    }
}

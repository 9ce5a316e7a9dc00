/*
 * Produces the report shown by ReportFragment, caching each result in the shared DischargeScreen.
 * attachView and setState must precede load(). load republishes a cached result if there is one.
 * Otherwise, after login, it either fetches an existing note's detail or submits a new report
 * while a 40-second progress timer runs. Results are published as a static report, and later
 * content read back from the page is written into the cached result.
 */
package app.discharge;

import app.login.AuthFlow;
import app.model3.ErrorCode;
import app.model3.ReportResult;
import app.model3.TimeSpan;
import app.model3.ErrorInfo;
import app.usecase.ReportContentLoader;
import app.usecase.SubmitCommand;
import app.util2.StringUtils;

import ui.dialog.TaskDialogHelper;

public class ReportPresenter {

    private ReportContentLoader detailLoader;
    private SubmitCommand submitCommand;
    private DischargeScreen state;
    private AuthFlow authFlow;
    /**
     * Progress timer for submission: started in startReport, cancelled on success or on a failure
     * other than timeout.
     */
    private ProgressTracker timer;
    private ReportView view;
    private TaskDialogHelper taskDialogHelper;

    public ReportPresenter(AuthFlow authFlow,
                           ReportContentLoader detailLoader, SubmitCommand submitCommand,
                           ProgressTracker timer, TaskDialogHelper taskDialogHelper) {
        this.authFlow = authFlow;
        this.detailLoader = detailLoader;
        this.submitCommand = submitCommand;
        this.timer = timer;
        this.taskDialogHelper = taskDialogHelper;
    }

    public void attachView(ReportView view) {
        this.view = view;
    }

    public void setState(DischargeScreen state) {
        this.state = state;
    }

    public void load() {
        if (state.getState() != null) {
            publishResult(state.getState());
        } else {
            // The note id is read now, before runAfterLogin, and the lambda keeps that value.
            String note = state.getNote();
            authFlow.runAfterLogin(() -> restart(note));
        }
    }

    private void restart(String note) {
        startReport(note);
    }

    private void loadDetail(String id) {
        // On success the result is cached in the state, so a later load skips the request; on
        // error a task dialog offers a retry that reloads the same id with the loading indicator
        // shown.
        detailLoader.loadDetail(state.getStatus(), id, new ReportContentLoader.DetailCallback() {
            @Override
            public void onDetailLoaded(ReportResult result) {
                state.setState(result);
                publishResult(result);
            }

            private void retryWithId(String noteId) {
                authFlow.getView().showLoading();
                loadDetail(noteId);
            }

            @Override
            public void onError(ErrorInfo error) {
                taskDialogHelper.showTaskDialogWithAction(view.isScribeActivity(), error, () -> retryWithId(id));
            }
        });
    }

    private void submitReport() {
        // Sends the state's options, status, form, selected option label, and the selection's code
        // and id.
        submitCommand.submit(state.getOptions(), state.getStatus(), state.getForm(),
                state.getSelectedOption().getLabel(), state.getSelection().getCode(),
                state.getSelection().getId(), new SubmitCommand.SubmitCallback() {
                    @Override
                    public void onSubmitted(ReportResult result) {
                        // A selection without text takes the number of the result
                        if (StringUtils.isEmpty(state.getSelection().getText())) {
                            state.getSelection().setText(result.getNumber());
                            state.resetForm();
                        }
                        state.setState(result);
                        timer.cancel();
                        publishResult(result);
                    }

                    @Override
                    public void onError(ErrorInfo error) {
                        // A 408 timeout shows the dialog whose actions close the screen; the timer
                        // is cancelled only in the other branch, before handleError.
                        if (error.getType() == ErrorCode.REQUEST_TIMEOUT_408) {
                            view.showLoadingDialog();
                        } else {
                            timer.cancel();
                            authFlow.getLoginPresenter().handleError(error, true);
                        }
                    }
                });
    }

    private void startReport(String noteId) {

        // Load an existing note, otherwise submit a new report
        if (!StringUtils.isEmpty(noteId)) {
            authFlow.getView().showLoading();
            loadDetail(noteId);
        } else {
            // Progress ticks go to onProgress while the submit request runs.
            timer.start(TimeSpan.SECONDS_40, this::onProgress);
            submitReport();
        }
    }

    private void publishResult(ReportResult result) {
        // The cleaned content is written back into the result, and since the result is the one
        // held in state, the cached copy is cleaned too; the view gets the selection id, or null
        // without a selection.
        result.setContent(result.getContent().replace("{^SEPARADOR^}", ""));
        authFlow.getView().hideLoading();
        String id = state.getSelection() != null ? state.getSelection().getId() : null;
        view.showStaticReport(id, result.getContent());
    }

    /**
     * Forwards each tick; at 100 or more the view also schedules hiding the bar. Example: 100
     * updates the text and completes; 101 completes without changing the text.
     */
    private void onProgress(int progress) {
        view.showProgress(progress);
        if (progress >= 100) {
            view.onProgressComplete();
        }
    }

    public void close() {
        view.hideLoadingDialog();
        authFlow.getView().close();
    }

    /**
     * Requires a cached result and shows its content again as the static report.
     */
    public void showStored() {
        String id = state.getSelection() != null ? state.getSelection().getId() : null;
        view.showStaticReport(id, state.getState().getContent());
    }

    /**
     * Overwrites the cached result's content, for instance with HTML read back from the page.
     */
    public void storeContent(String content) {
        state.getState().setContent(content);
    }

    public void onContentReady(String content) {
        storeContent(content);
        String id = state.getSelection() != null ? state.getSelection().getId() : null;
        view.showHtmlReport(id, content);
    }

    public interface ReportView {
        void showHtmlReport(String id, String content);
        void showStaticReport(String id, String content);
        void hideLoadingDialog();
        void showProgress(int progress);
        void onProgressComplete();
        void showLoadingDialog();
        boolean isScribeActivity();
    }
}

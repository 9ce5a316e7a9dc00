/*
 * Validates login details and saves a care record summary on the TaskExecutor, driving a
 * ValidatedActionCallback through progress, success and error. validateAndRun checks the token and
 * email, then either shows a string resource as an error or hands control back through proceed.
 * startAction shows progress and queues a ValidatedActionTask, which saves the summary with the
 * stored token and then clears the repository cache. getTitle and onError both hide progress
 * before reporting.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.events.ResourceProvider;
import app.model3.CareRecord;
import app.model3.FormField;
import app.model3.LoginInfo;
import app.repository.CachedClinicalRepository;
import app.repository.ReportRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.StringUtils;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ValidatedAction {

    private final TaskExecutor executor;
    private final LocalStore localStore;
    private final ReportRepository reportRepo;
    private final ResourceProvider resources;
    private final CachedClinicalRepository repository;

    ValidatedAction(TaskExecutor taskExecutor, LocalStore localStore, ReportRepository reportRepo, ResourceProvider resources, CachedClinicalRepository cachedRepository) {
        this.executor = taskExecutor;
        this.localStore = localStore;
        this.reportRepo = reportRepo;
        this.resources = resources;
        this.repository = cachedRepository;
    }

    private boolean isValid(LoginInfo credentials) {
        // Both fields must pass. Example: token "abcd" with an empty email passes, while token
        // "abc" fails because three characters are not more than three.
        return isAcceptable(credentials.getToken()) && isAcceptable(credentials.getEmail());
    }

    // empty values are accepted, otherwise more than three characters are needed
    private boolean isAcceptable(String token) {
        return StringUtils.isEmpty(token) || token.length() > 3;
    }

    public void validateAndRun(CareRecord summary, LoginInfo credentials, ValidatedActionCallback callback) {
        if (!isValid(credentials)) {
            // A failed check never reaches the executor, and the message comes from resources, not
            // from an error object.
            callback.showError(this.resources.getString(R.string.validated_action_callback));
            return;
        }
        // The same callback is passed to itself as the third argument, so proceed can keep using
        // it.
        callback.proceed(summary, credentials, callback);
    }

    public interface ValidatedActionCallback extends ErrorListener {
        void proceed(CareRecord summary, LoginInfo credentials, ValidatedActionCallback callback);
        void showError(String message);
        void onSuccess();
        void hideProgress();
        void showProgress();
    }

    public void startAction(FormField form, CareRecord summary, LoginInfo credentials, ValidatedActionCallback callback) {
        callback.showProgress();
        // startAction does no credential check of its own.
        executor.execute(new ValidatedActionTask(form, summary, credentials, callback));
    }

    private class ValidatedActionTask implements TaskExecutor.Task {
        private final FormField form;
        private final CareRecord summary;
        private final LoginInfo credentials;
        private final ValidatedActionCallback callback;

        ValidatedActionTask(FormField form, CareRecord summary, LoginInfo credentials, ValidatedActionCallback callback) {
            this.form = form;
            this.summary = summary;
            this.credentials = credentials;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.hideProgress();
            callback.onSuccess();
        }

        @Override
        public void onError(DataSourceException error) {
            callback.hideProgress();
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            reportRepo.saveSummary(localStore.getToken(), form, summary, credentials);
            // Reached only if saveSummary returns without throwing, so a failed save leaves the
            // cache as it was.
            repository.clearCache();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

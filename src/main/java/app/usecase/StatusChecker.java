/*
 * Checks in the background whether the repository reports something pending for an account, always
 * calling hasPending with true. getName stores the outcome in a field, and getTitle then passes
 * that field to onSuccess.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.RepositoryFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Checks a status flag for the selected account.
 * Any failure while checking yields {@code false}.
 */
public class StatusChecker {

    private final TaskExecutor executor;
    private final RepositoryFacade repository;

    public StatusChecker(TaskExecutor executor, RepositoryFacade repository) {
        this.executor = executor;
        this.repository = repository;
    }

    public void checkStatus(FormField account, StatusCallback callback) {
        executor.execute(new CheckStatusTask(account, callback));
    }

    private class CheckStatusTask implements TaskExecutor.Task {

        private final FormField account;
        private final StatusCallback callback;
        private boolean result;

        CheckStatusTask(FormField account, StatusCallback callback) {
            this.account = account;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() {
            // Every exception from hasPending, checked or unchecked, is caught and turned into
            // false, so getName itself never throws.
            try {
                result = repository.hasPending(account, true);
            } catch (Exception e) {
                result = false;
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * onSuccess receives the stored boolean. A failed check also arrives as false, so callers
     * cannot tell it apart from a real negative.
     */
    public interface StatusCallback extends ErrorListener {
        void onSuccess(boolean registered);
    }
}

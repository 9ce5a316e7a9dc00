/*
 * Runs a keyed read-and-record step through the TaskExecutor and reports the outcome to an
 * AuthRetryCallback, which has three outcomes. submit wraps the key and callback in an
 * AuthRetryTask. The task's getName reads a value from the DataSource and stores it on the
 * AnalyticsTracker under the key. getTitle reports success, and onError splits failures into
 * authorization failures and all other errors.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.AnalyticsTracker;
import app.model3.DataSource;
import app.model3.ErrorCode;
import app.model3.ErrorInfo;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class AuthRetrySubmitter {

    private final TaskExecutor store;
    private final AnalyticsTracker authHandler;
    private final DataSource tokenProvider;

    AuthRetrySubmitter(TaskExecutor store, AnalyticsTracker authHandler, DataSource tokenProvider) {
        this.store = store;
        this.authHandler = authHandler;
        this.tokenProvider = tokenProvider;
    }

    public void submit(String key, AuthRetryCallback callback) {
        store.execute(new AuthRetryTask(key, callback));
    }

    private class AuthRetryTask implements TaskExecutor.Task {
        private final String key;
        private final AuthRetryCallback callback;

        private AuthRetryTask(String key, AuthRetryCallback callback) {
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess();
        }

        @Override
        public void onError(DataSourceException e) {
            // Only 401 and 403 take the else branch. For FORBIDDEN_403 the first test is true and
            // the second is false, so the && fails and flush runs before onAuthFailure. Any other
            // code reaches callback.onError with its ErrorInfo.
            if (e.getSourceError().getCode() != ErrorCode.AUTH_ERROR_401 && e.getSourceError().getCode() != ErrorCode.FORBIDDEN_403) {
                callback.onError(e.getSourceError());
            } else {
                authHandler.flush();
                callback.onAuthFailure();
            }
        }

        @Override
        public void getName() throws DataSourceException {
            String value = tokenProvider.readAll();
            authHandler.setUserProperty(key, value);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface AuthRetryCallback {
        void onSuccess();

        void onAuthFailure();

        void onError(ErrorInfo error);
    }

}

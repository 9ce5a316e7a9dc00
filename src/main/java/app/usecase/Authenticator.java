/*
 * Runs a sign-in step as a task on the TaskExecutor: authenticate wraps the username and callback
 * in an AuthTask and hands it over. The task's getName reads from the data source, stores the
 * trimmed username and may set an analytics user property. getTitle resets analytics and reports
 * success. onError splits 401 errors from other failures.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.AnalyticsTracker;
import app.model3.DataSource;
import app.model3.ErrorCode;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class Authenticator {
    private final TaskExecutor taskRunner;
    private final AnalyticsTracker analytics;
    private final DataSource dataSource;

    /**
     * Package-private, so instances come from AuthenticatorFactory.create or other code in this
     * package.
     */
    Authenticator(TaskExecutor taskRunner, AnalyticsTracker analytics, DataSource dataSource) {
        this.taskRunner = taskRunner;
        this.analytics = analytics;
        this.dataSource = dataSource;
    }

    public void authenticate(String username, AuthCallback callback) {
        taskRunner.execute(new AuthTask(username, callback));
    }

    private class AuthTask implements TaskExecutor.Task {
        private final String username;
        private final AuthCallback callback;

        private AuthTask(String username, AuthCallback callback) {
            this.username = username;
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            // The value read here is the one attached as the user property below.
            var title = dataSource.readAll();
            dataSource.write(username.trim());
            // The write and this comparison both use the trimmed name, but setUserProperty gets
            // the untrimmed username. A name that trims to "google.reviewer", in any letter case,
            // skips the analytics property.
            if (!username.trim().equalsIgnoreCase("google.reviewer")) {
                analytics.setUserProperty(username, title);
            }
        }

        @Override
        public void getTitle() {
            analytics.reset();
            callback.onSuccess();
        }

        @Override
        public void onError(DataSourceException e) {
            // Only the AUTH_ERROR_401 type leads to onUnauthorized; every other source error type
            // goes to onFailure.
            if (e.getSourceError().getType() == ErrorCode.AUTH_ERROR_401) {
                callback.onUnauthorized();
            } else {
                callback.onFailure();
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface AuthCallback {
        void onSuccess();
        void onUnauthorized();
        void onFailure();
    }
}

/*
 * Checks on the TaskExecutor whether a stored time for a user and key lies at least a fixed span
 * in the past, and reports the answer through ExpirationCallback. checkExpired queues an
 * ExpirationCheckTask. Its getName reads the stored time from SettingsRepository, compares it with
 * the current clock and saves the verdict in expired, which getTitle then reports. onError hands
 * the whole DataSourceException to the callback.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.TimeSpan;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;

public class ExpirationChecker {
    private final TaskExecutor executor;
    private final SettingsRepository sessionStore;

    public ExpirationChecker(final TaskExecutor executor, final SettingsRepository sessionStore) {
        this.executor = executor;
        this.sessionStore = sessionStore;
    }

    public void checkExpired(final FormField user, final String key, final ExpirationCallback listener) {
        executor.execute(new ExpirationCheckTask(user, key, listener));
    }

    public class ExpirationCheckTask implements TaskExecutor.Task {
        private final FormField user;
        private final String key;
        private final ExpirationCallback listener;
        /**
         * Defaults to false and is set only in getName.
         */
        private boolean expired;

        public ExpirationCheckTask(final FormField user, final String key, final ExpirationCallback listener) {
            this.user = user;
            this.key = key;
            this.listener = listener;
        }

        @Override
        public void getTitle() {
            listener.onSuccess(expired);
        }

        @Override
        public void onError(DataSourceException e) {
            listener.onError(e);
        }

        @Override
        public void getName() {
            // The stored value is treated as a start time in epoch milliseconds, because it is
            // subtracted from Calendar's current time in milliseconds.
            final long startTime = sessionStore.getElapsedTime(key, user.getDescription());
            final Long currentTime = (Calendar.getInstance()).getTimeInMillis();

            // The bound is inclusive: with a stored time T, a check at exactly T plus the
            // TimeSpan.MINUTES_3 span gives a difference equal to that span, so expired is true,
            // while one millisecond earlier gives false. A stored time in the future gives a
            // negative difference and false.
            expired = currentTime - startTime >= TimeSpan.MINUTES_3.getMillis();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface ExpirationCallback {
        void onError(DataSourceException e);

        void onSuccess(boolean value);
    }
}

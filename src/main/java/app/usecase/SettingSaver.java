package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.AnalyticsTracker;
import app.model3.DataSource;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Sends a key together with a value read from the {@link DataSource}
 * to the {@link AnalyticsTracker}.
 */
public class SettingSaver {

    private final TaskExecutor executor;
    private final AnalyticsTracker session;
    private final DataSource credentials;

    SettingSaver(TaskExecutor executor, AnalyticsTracker session, DataSource credentials) {
        this.executor = executor;
        this.session = session;
        this.credentials = credentials;
    }

    public void saveSetting(String key, SettingCallback callback) {
        // onStart fires on the calling thread before submission, so it always comes before onDone,
        // onFailure and onFinish.
        callback.onStart();
        executor.execute(new SaveSettingTask(key, callback));
    }

    private class SaveSettingTask implements TaskExecutor.Task {

        private final String key;
        private final SettingCallback callback;

        private SaveSettingTask(String key, SettingCallback callback) {
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onDone();   // Called if saving is successful
            callback.onFinish(); // Called to signal the task has finished (success or error)
        }

        @Override
        public void onError(DataSourceException e) {
            // The order differs from getTitle: on failure onFinish comes before onFailure, while
            // on success onDone comes before onFinish.
            callback.onFinish(); // Task has finished
            callback.onFailure(); // Report failure
        }

        @Override
        public void getName() throws DataSourceException {
            // The value is read when the task runs. If readAll throws, trackEvent is skipped.
            String value = credentials.readAll(); // Retrieve value from the data source
            session.trackEvent(key, value);    // Send key and value to the tracker
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Callback interface to observe the lifecycle of the save operation.
     */
    public interface SettingCallback {
        void onDone();    // Save completed successfully
        void onFailure(); // Save operation failed
        void onFinish();  // Operation ended (success or failure)
        void onStart();   // Operation started
    }
}

package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;

import app.attempts.AttemptCounter;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Stores the current time as the last sync time in the local settings.
 */
public class LoginRecorder {

    private final TaskExecutor executor;
    private final SettingsRepository repository;

    public LoginRecorder(TaskExecutor executor, SettingsRepository repository) {
        this.executor = executor;
        this.repository = repository;
    }

    /**
     * Takes no callback, so callers learn nothing about success or failure.
     */
    public void recordLogin() {
        executor.execute(new RecordLoginTask()); // Launch time recording in background
    }

    /**
     * Task that saves the current time in the local settings.
     */
    public class RecordLoginTask implements TaskExecutor.Task {

        @Override
        public void getTitle() {
            // No UI update needed
        }

        @Override
        public void onError(DataSourceException e) {
            // Errors are ignored
        }

        @Override
        public void getName() {
            // The time is taken when the task runs, not when recordLogin was called, so any queue
            // delay shifts the stored value.
            repository.setLastSyncTime(Calendar.getInstance()); // Store the current time
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

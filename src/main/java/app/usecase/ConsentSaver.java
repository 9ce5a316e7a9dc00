/*
 * Passes two strings to SettingsRepository.setServerUrl on a TaskExecutor. It reports plain
 * success or the failure to a ConsentCallback. saveConsent builds one ConsentSaveTask per call,
 * and the task's getName does the store.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ConsentSaver {

    public class ConsentSaveTask implements TaskExecutor.Task {

        private final String first;
        private final String second;
        private final ConsentCallback callback;

        public ConsentSaveTask(String first, String second, ConsentCallback callback) {
            this.first = first;
            this.second = second;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // No value is returned. onSuccess only signals that the store finished.
            callback.onSuccess();
        }

        @Override
        public void onError(DataSourceException error) {
            // The whole DataSourceException is passed on, not its getSourceError as in the other
            // loaders.
            callback.onError(error);
        }

        @Override
        public void getName() {
            // first and second reach setServerUrl in the same order that saveConsent received
            // them.
            settings.setServerUrl(first, second);

        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    private final TaskExecutor taskRunner;
    private final SettingsRepository settings;

    public ConsentSaver(TaskExecutor taskRunner, SettingsRepository settings) {
        this.taskRunner = taskRunner;
        this.settings = settings;
    }

    public void saveConsent(String first, String second, ConsentCallback callback) {

        taskRunner.execute(new ConsentSaveTask(first, second, callback));
    }

    public interface ConsentCallback {
        void onSuccess();

        void onError(DataSourceException e);
    }

}

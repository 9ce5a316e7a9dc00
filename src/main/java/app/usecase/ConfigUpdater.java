/*
 * Implements delete confirmation by passing the current value from sessionProvider and the given
 * device id to the settings repository's storeCredentials, run through a task executor.
 * confirmDelete only queues a task. The task's getName performs the store, getTitle reports
 * success with null, and onError forwards the source error to the DeleteConfirmCallback. No result
 * value is kept, so the callback learns only whether the call completed.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.repository.SettingsRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ConfigUpdater implements DeleteConfirmer {

    private final TaskExecutor executor;
    private final SettingsRepository deviceService;
    private final DataFetcher sessionProvider;

    public ConfigUpdater(TaskExecutor executor,
                         SettingsRepository deviceService,
                         DataFetcher sessionProvider) {
        this.executor = executor;
        this.deviceService = deviceService;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void confirmDelete(String deviceId,
                              DeleteConfirmCallback callback) {
        executor.execute(new UpdateTask(deviceId, callback));
    }

    private class UpdateTask implements TaskExecutor.Task {

        private final String deviceId;
        private final DeleteConfirmCallback callback;

        @Override
        public void getTitle() {
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // fetchCurrent is called inside the task body, so the value used is the one current
            // when getName runs, not when confirmDelete was called.
            deviceService.storeCredentials(sessionProvider.fetchCurrent(), deviceId);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        private UpdateTask(String deviceId, DeleteConfirmCallback callback) {
            this.deviceId = deviceId;
            this.callback = callback;
        }
    }

}

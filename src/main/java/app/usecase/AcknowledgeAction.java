/*
 * Sets a sync-enabled flag in settings for the stored session token, as work handed to a task
 * executor. acknowledge wraps the flag and callback in a task. The task's getName makes the
 * settings call, getTitle reports success with a null value, and onError forwards the data
 * source's error to the same callback. The outer object holds only shared dependencies, so one
 * instance can serve many calls.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class AcknowledgeAction {

    private final LocalStore sessionStore;
    private final SettingsRepository acknowledgeService;
    private final TaskExecutor executor;

    public AcknowledgeAction(TaskExecutor executor,
                             LocalStore sessionStore,
                             SettingsRepository acknowledgeService) {
        this.executor = executor;
        this.sessionStore = sessionStore;
        this.acknowledgeService = acknowledgeService;
    }

    public void acknowledge(boolean flag, ResultCallback callback) {
        executor.execute(new AcknowledgeTask(flag, callback));
    }

    /**
     * Inner, non-static class so it can reach the outer store and settings fields; each call gets
     * its own task.
     */
    private class AcknowledgeTask implements TaskExecutor.Task {
        private final boolean flag;
        private final ResultCallback callback;

        public AcknowledgeTask(boolean flag, ResultCallback callback) {
            this.flag = flag;
            this.callback = callback;
        }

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
            // The token is read from the store when getName runs, not when acknowledge is called.
            acknowledgeService.setSyncEnabled(sessionStore.getToken(), flag);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}

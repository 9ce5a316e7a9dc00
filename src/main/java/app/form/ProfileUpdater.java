/*
 * Queues a repository storeFile call with an appointment id, code, center, language code and reset
 * flag, all passed on unchanged. update wraps them in an UpdateTask and hands it to the scheduler.
 * The task's getTitle and onError are empty, so callers learn nothing about the outcome. Both
 * fields are set by ProfileUpdaterInjector and must be set before update.
 */
package app.form;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.repository.RepositoryFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ProfileUpdater {
    TaskExecutor scheduler;
    RepositoryFacade repository;

    public void update(String appointmentId, String code, String center, String languageCode, boolean reset) {
        UpdateTask task = new UpdateTask(appointmentId, code, center, languageCode, reset);
        scheduler.execute(task);
    }

    private class UpdateTask implements TaskExecutor.Task {
        private final String appointmentId;
        private final String code;
        private final String center;
        private final String languageCode;
        private final boolean reset;

        UpdateTask(String appointmentId, String code, String center, String languageCode, boolean reset) {
            this.appointmentId = appointmentId;
            this.code = code;
            this.center = center;
            this.languageCode = languageCode;
            this.reset = reset;
        }

        @Override
        public void getTitle() {
        }

        @Override
        public void onError(DataSourceException exception) {
        }

        @Override
        public void getName() {
            repository.storeFile(appointmentId, code, center, languageCode, reset);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

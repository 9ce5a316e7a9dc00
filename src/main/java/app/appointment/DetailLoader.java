/*
 * Fetches the detail list for a form field, code and kind from the cached clinical repository on a
 * background task. loadDetail queues a DetailTask whose getName stores the repository result and
 * whose getTitle passes it to onSuccess. A DataSourceException is reported as its source error
 * through onError.
 */
package app.appointment;

import app.attempts.AttemptCounter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.repository.CachedClinicalRepository;

public class DetailLoader {
    private final app.util2.TaskExecutor taskRunner;
    private final CachedClinicalRepository repository;

    public DetailLoader(app.util2.TaskExecutor taskRunner, CachedClinicalRepository repository) {
        this.taskRunner = taskRunner;
        this.repository = repository;
    }

    public void loadDetail(app.model3.FormField field, String code, String kind, app.usecase.ResultCallback callback) {
        taskRunner.execute(new DetailTask(field, code, kind, callback));
    }

    private class DetailTask implements app.util2.TaskExecutor.Task {
        private final app.model3.FormField field;
        private final String code;
        private final String kind;
        private final app.usecase.ResultCallback callback;
        private List details;

        public DetailTask(app.model3.FormField field, String code, String kind, app.usecase.ResultCallback callback) {
            this.field = field;
            this.code = code;
            this.kind = kind;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(details);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // All three inputs are passed unchanged, and nothing is checked here, so an empty or
            // null code is left to the repository.
            details = repository.fetchDetails(field, code, kind);
        }

        @Override
        public AttemptCounter getSummary() {
            return app.util2.LoadingIndicatorFactory.create(this);
        }
    }
}

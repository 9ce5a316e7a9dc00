/*
 * Loads the template list for an admission on a background task and returns it through a
 * ResultCallback. deliver queues a LoadTask, whose getName asks the repository for templates using
 * the current session's id. It stores them for getTitle to hand to onSuccess.
 */
package app.appointment;

import app.attempts.AttemptCounter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.repository.PetitionListRepository;

public class AppointmentListLoader implements PageSource {
    private final PetitionListRepository repository;
    private final app.util2.DataFetcher session;
    private final app.util2.TaskExecutor taskRunner;

    public AppointmentListLoader(PetitionListRepository repository, app.util2.DataFetcher session, app.util2.TaskExecutor taskRunner) {
        this.repository = repository;
        this.session = session;
        this.taskRunner = taskRunner;
    }

    @Override
    public void deliver(app.model3.Admission admission, boolean refresh, app.usecase.ResultCallback callback) {
        taskRunner.execute(new LoadTask(admission, refresh, callback));
    }

    private class LoadTask implements app.util2.TaskExecutor.Task {
        private final app.model3.Admission admission;
        private final boolean refresh;
        private final app.usecase.ResultCallback callback;
        private List result;

        private LoadTask(app.model3.Admission admission, boolean refresh, app.usecase.ResultCallback callback) {
            this.admission = admission;
            this.refresh = refresh;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException e) {
            // Only the exception's source error reaches the callback, not the exception itself.
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The id is read from the DataFetcher when the task runs, not when deliver was called.
            // refresh is passed straight through to the repository.
            result = repository.loadTemplates(admission, refresh, session.fetchCurrent().getId());
        }

        @Override
        public AttemptCounter getSummary() {
            return app.util2.LoadingIndicatorFactory.create(this);
        }

    }
}

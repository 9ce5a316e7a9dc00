/*
 * Clears local data and removes a given list in the petition list repository on a background task,
 * then reports success with a null result. ReplaceTask does both steps in getName, and an
 * exception is reported as its source error.
 */
package app.appointment;

import app.attempts.AttemptCounter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.repository.PetitionListRepository;

public class ListReplacer {
    private final PetitionListRepository repository;
    private final app.util2.TaskExecutor taskRunner;

    public ListReplacer(PetitionListRepository repository, app.util2.TaskExecutor taskRunner) {
        this.repository = repository;
        this.taskRunner = taskRunner;
    }

    public void replaceList(List list, app.usecase.ResultCallback callback) {
        taskRunner.execute(new ReplaceTask(list, callback));
    }

    private class ReplaceTask implements app.util2.TaskExecutor.Task {
        private final List list;
        private final app.usecase.ResultCallback callback;

        ReplaceTask(List list, app.usecase.ResultCallback callback) {
            this.list = list;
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
        public void getName() {
            // Local data is cleared before the list removal. If clearLocal throws, removeList is
            // not reached.
            repository.clearLocal();
            repository.removeList(list);
        }

        @Override
        public AttemptCounter getSummary() {
            return app.util2.LoadingIndicatorFactory.create(this);
        }
    }
}

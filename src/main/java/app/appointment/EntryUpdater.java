/*
 * Toggles the favourite state of a treatment item for a worker's unit on a background task.
 * updateEntry queues an UpdateTask, whose getName makes the repository call and whose getTitle
 * reports success with a null result. Callers learn only that it finished, not the new state.
 */
package app.appointment;

import app.attempts.AttemptCounter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.FormField;
import app.model3.TreatmentItem;
import app.model3.Worker;

import app.repository.PetitionListRepository;

public class EntryUpdater {
    private final PetitionListRepository repository;
    private final app.util2.TaskExecutor taskRunner;

    public EntryUpdater(PetitionListRepository repository, app.util2.TaskExecutor taskRunner) {
        this.repository = repository;
        this.taskRunner = taskRunner;
    }

    public void updateEntry(Worker worker, FormField admission, TreatmentItem item, app.usecase.ResultCallback callback) {
        taskRunner.execute(new UpdateTask(worker, admission, item, callback));
    }

    private class UpdateTask implements app.util2.TaskExecutor.Task {
        private final Worker worker;
        private final FormField admission;
        private final TreatmentItem item;
        private final app.usecase.ResultCallback callback;

        UpdateTask(Worker worker, FormField admission, TreatmentItem item, app.usecase.ResultCallback callback) {
            this.worker = worker;
            this.admission = admission;
            this.item = item;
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
            // The unit is taken from the worker, while admission is passed as given. Only
            // unchecked failures can escape, since no checked exception is declared.
            repository.toggleFavourite(worker.getUnit(), admission, item);
        }

        @Override
        public AttemptCounter getSummary() {
            return app.util2.LoadingIndicatorFactory.create(this);
        }
    }
}

/*
 * Queues a task that passes one TreatmentItem to the repository's storeItem and then reports
 * through a ResultCallback. getTitle calls onSuccess with null because the operation produces no
 * value, and onError forwards the source error wrapped in the DataSourceException.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.TreatmentItem;
import app.repository.PetitionListRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class NodeRemover {

    private final TaskExecutor executor;
    private final PetitionListRepository repository;

    public NodeRemover(PetitionListRepository repository, TaskExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    /**
     * Each call creates its own task, so several nodes can be queued at once.
     */
    public void remove(TreatmentItem node, ResultCallback callback) {
        executor.execute(new NodeRemoveTask(node, callback));
    }

    private class NodeRemoveTask implements TaskExecutor.Task {

        private final TreatmentItem item;
        private final ResultCallback callback;

        NodeRemoveTask(TreatmentItem item, ResultCallback callback) {
            this.item = item;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // Callers must accept null as the success result.
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() {
            repository.storeItem(item);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

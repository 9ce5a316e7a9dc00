/*
 * Fetches one visit record by type and id on the task executor and reports it to a ResultCallback.
 * Unlike most loaders here, queryRecords returns the executor's task id, which the caller can
 * later pass to remove to drop the task.
 */
package app.petition.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import app.model3.PrescriptionOrder;

import app.repository.ClinicalDataRepository;

public class RecordStore {

    private final ClinicalDataRepository repository;
    private final TaskExecutor executor;

    public RecordStore(ClinicalDataRepository repository, TaskExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    /**
     * Eliminamos el tarea por la referencia
     *
     * @param taskId Id de la tarea
     */
    public void remove(Long taskId) {
        // The id must be one that queryRecords returned; removeTask takes it unchanged.
        executor.removeTask(taskId);
    }

    /**
     * @param type     tipo
     * @param id       id
     * @param callback Callback del resultado
     */
    public long queryRecords(String type, String id, ResultCallback callback) {
        // Returning the id is what makes remove usable.
        return executor.execute(new RecordQueryTask(type, id, callback));
    }

    private class RecordQueryTask implements TaskExecutor.Task {

        private final ResultCallback callback;
        private final String type;
        private final String id;
        /**
         * A single PrescriptionOrder, not a list; onSuccess receives whatever getVisit returned.
         */
        private PrescriptionOrder result;

        private RecordQueryTask(String type, String id, ResultCallback callback) {
            this.callback = callback;
            this.type = type;
            this.id = id;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // Type and id pass through unchanged to getVisit.
            result = repository.getVisit(type, id);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

/*
 * Loads a QueryResult through the repository on the scheduler and hands it to a callback. Unlike
 * the other tasks here, it gets the scheduler and repository through its constructor and keeps
 * them final. load wraps its arguments in a DataLoadJob. The job's getName stores the repository's
 * answer in its result field, getTitle passes that field to onSuccess, and onError forwards the
 * exception's source error.
 */
package app.clinical;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.TaskExecutor;
import app.util2.LoadingIndicatorFactory;

import app.attempts.AttemptCounter;

import app.model3.FormField;
import app.model3.Encounter;
import app.model3.QueryResult;

import app.usecase.ResultCallback;

import app.repository.ScribeDataRepository;

public class DataLoadTask {

    private final TaskExecutor scheduler;
    private final ScribeDataRepository repository;


    public DataLoadTask(TaskExecutor scheduler, ScribeDataRepository repository){

        this.scheduler = scheduler;
        this.repository = repository;
    }
    public void load(FormField context, Encounter identifier, String patientId, String documentId, ResultCallback callback) {

        scheduler.execute(new DataLoadJob(context, identifier, patientId, documentId, callback));
    }

    private class DataLoadJob implements TaskExecutor.Task {

        private final FormField context;
        private final Encounter identifier;
        /**
         * Not final: it stays null until getName assigns it, so getTitle passes null if it runs
         * first.
         */
        private QueryResult result;
        private final String patientId;
        private final String documentId;
        private final ResultCallback callback;
        public DataLoadJob(FormField context, Encounter identifier, String patientId, String documentId, ResultCallback callback){
            this.context = context;
            this.identifier = identifier;
            this.patientId = patientId;
            this.documentId = documentId;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The arguments are reordered for the repository as context, patientId, identifier,
            // then documentId.
            result = repository.loadOrFetch(context,patientId,identifier,documentId);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

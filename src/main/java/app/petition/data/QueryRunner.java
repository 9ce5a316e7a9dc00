/*
 * Loads records for a search on the task executor and returns them through a ResultCallback.
 * submitQuery queues a QueryTask. Its getName reads the session token, resolves a form field and
 * calls loadRecords with the token, the field, the search term and the patient id. getTitle
 * delivers the loaded list.
 */
package app.petition.data;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.repository.ClinicalDataRepository;
import app.usecase.ResultCallback;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class QueryRunner {

    private final ClinicalDataRepository dataSource;
    private final TaskExecutor taskQueue;
    private final LocalStore session;
    private final DataFetcher userLookup;

    public QueryRunner(ClinicalDataRepository dataSource, TaskExecutor taskQueue, LocalStore session, DataFetcher userLookup) {
        this.dataSource = dataSource;
        this.taskQueue = taskQueue;
        this.session = session;
        this.userLookup = userLookup;
    }

    public void submitQuery(String patientId, String searchTerm, String dateRange, ResultCallback callback) {
        taskQueue.execute(new QueryTask(patientId, searchTerm, dateRange, callback));
    }

    private class QueryTask implements TaskExecutor.Task {

        /**
         * Package-visible, unlike the other fields; null until getName stores the loaded list.
         */
        List result;
        private final ResultCallback callback;
        private final String patientId;
        private final String searchTerm;
        private final String dateRange;

        QueryTask(String patientId, String searchTerm, String dateRange, ResultCallback callback) {
            this.callback = callback;
            this.patientId = patientId;
            this.searchTerm = searchTerm;
            this.dateRange = dateRange;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        /**
         * The form field is looked up with the value passed as dateRange, while patientId is only
         * forwarded as the last argument of loadRecords, so callers must order submitQuery's
         * arguments to match.
         */
        @Override
        public void getName() throws DataSourceException {
            String token = session.getToken();
            FormField field = userLookup.fetchByCode(this.dateRange);
            this.result = dataSource.loadRecords(token, field, searchTerm, this.patientId);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

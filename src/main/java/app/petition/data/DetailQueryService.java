/*
 * Fetches one FormItem for a patient and a code on the task executor and returns it through a
 * ResultCallback. queryDetail queues a DetailQueryTask. Its getName first resolves the patient's
 * form field, then asks the clinical repository for the record under the code and stores it in
 * result. getTitle hands result to onSuccess.
 */
package app.petition.data;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.FormItem;
import app.repository.ClinicalDataRepository;
import app.usecase.ResultCallback;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class DetailQueryService {
    private final ClinicalDataRepository dataSource;
    private final TaskExecutor executor;
    private final DataFetcher userLookup;

    public DetailQueryService(ClinicalDataRepository dataSource, TaskExecutor executor, DataFetcher userLookup) {
        this.dataSource = dataSource;
        this.executor = executor;
        this.userLookup = userLookup;
    }

    public void queryDetail(String patientId, String code, ResultCallback callback) {
        executor.execute(new DetailQueryTask(patientId, code, callback));
    }

    private class DetailQueryTask implements TaskExecutor.Task {
        private final String patientId;
        private final String code;
        private final ResultCallback callback;
        /**
         * Null until getName completes; getTitle passes it along as is, so a null from the
         * repository reaches onSuccess unchanged.
         */
        private FormItem result;

        public DetailQueryTask(String patientId, String code, ResultCallback callback) {
            this.patientId = patientId;
            this.code = code;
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

        /**
         * The lookup must come first because getRecord is keyed by the resolved field, not by the
         * raw patient id. A DataSourceException from either call ends getName before result is
         * set.
         */
        @Override
        public void getName() throws DataSourceException {
            FormField field = userLookup.fetchByCode(this.patientId);
            this.result = dataSource.getRecord(field, this.code);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

package app.petition.data;

import app.attempts.AttemptCounter;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.FormItem;
import app.repository.ClinicalDataRepository;
import app.usecase.ResultCallback;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * Fetches the detail of one item of a filter type on the executor.
 */
public class ApiService {
    private final ClinicalDataRepository dataSource;
    private final TaskExecutor executor;
    private final DataFetcher userLookup;

    public ApiService(ClinicalDataRepository dataSource, TaskExecutor executor, DataFetcher userLookup) {
        this.dataSource = dataSource;
        this.executor = executor;
        this.userLookup = userLookup;
    }

    public void queryDetail(String patientId, FilterType type, String code, ResultCallback callback) {
        executor.execute(new TaskExecutor.Task() {
            private FormItem result;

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
                FormField field = userLookup.fetchByCode(patientId);
                result = dataSource.getItemByKey(type, field, code);
            }

            @Override
            public AttemptCounter getSummary() {
                return LoadingIndicatorFactory.create(this);
            }
        });
    }
}

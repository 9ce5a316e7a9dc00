package app.petition.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

import app.model3.FormField;

import app.repository.ClinicalDataRepository;

/**
 * Loads the outpatient start-delay units of a form field through the task executor.
 */
public class CatalogLoader {

    private final ClinicalDataRepository repository;
    private final TaskExecutor executor;

    public CatalogLoader(ClinicalDataRepository repository, TaskExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    public void fetchAsync(FormField formField, final CatalogCallback callback) {
        executor.execute(new TaskExecutor.Task() {
            private List result;

            @Override
            public void getTitle() {
                callback.onLoaded(result);
            }

            @Override
            public void onError(DataSourceException exception) {
                callback.onError(exception.getSourceError());
            }

            @Override
            public void getName() throws DataSourceException {
                result = repository.getAllPending(formField);
            }

            @Override
            public AttemptCounter getSummary() {
                return LoadingIndicatorFactory.create(this);
            }
        });
    }

    public interface CatalogCallback extends ErrorListener {
        void onLoaded(List result);
    }
}

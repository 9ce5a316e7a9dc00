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
 * Loads the duration options of one recipe type of a form field through the task executor.
 */
public class DurationFrequencyLoader {

    private final ClinicalDataRepository repository;
    private final TaskExecutor executor;

    public DurationFrequencyLoader(ClinicalDataRepository repository, TaskExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    public void search(FormField formField, String type, final LoadCallback callback) {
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
                result = repository.getItemsByOwner(formField, type);
            }

            @Override
            public AttemptCounter getSummary() {
                return LoadingIndicatorFactory.create(this);
            }
        });
    }

    public interface LoadCallback extends ErrorListener {
        void onLoaded(List result);
    }
}

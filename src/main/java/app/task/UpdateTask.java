package app.task;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.ClinicalDataSync;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Confirms the patients' attendance at the given rehabilitation passes.
 */
public class UpdateTask {
    final ClinicalDataSync repository;
    private final TaskExecutor executor;

    public UpdateTask(ClinicalDataSync repository, TaskExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    public void execute(FormField field, List passes, ResultCallback callback) {
        executor.execute(new TaskExecutor.Task() {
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
                apply(field, passes);
            }

            @Override
            public AttemptCounter getSummary() {
                return LoadingIndicatorFactory.create(this);
            }
        });
    }

    void apply(FormField field, List passes) {
        repository.upsert(field, passes);
    }
}

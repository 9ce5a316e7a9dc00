package app.remote;

import app.attempts.AttemptCounter;
import app.gateway.PreferencesGateway;
import app.gateway.SyncRepository;
import app.model3.FormField;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.time.LocalDate;

import java.util.List;

/**
 * 日期列表加载执行器：将 {@link SyncRepository#fetchNutrition} 封装为异步任务。
 */
public class DateListLoader {
    private final TaskExecutor executor;
    private final SyncRepository repository;
    private final PreferencesGateway localRepository;

    public DateListLoader(TaskExecutor executor, SyncRepository repository, PreferencesGateway localRepository) {
        this.executor = executor;
        this.repository = repository;
        this.localRepository = localRepository;
    }

    public void load(LocalDate date, FormField formField, ResultCallback callback) {
        // The key is read when load is called, not when the task runs.
        String key = localRepository.getStoredValue();
        // With a null or empty key no task is queued, and the callback is never called, neither
        // onSuccess nor onError.
        if (key != null && !key.isEmpty()) {
            executor.execute(new DateListTask(date, formField, key, callback));
        }
    }

    /**
     * Uses the FormField supplied by the caller rather than looking up a current session.
     */
    private class DateListTask implements TaskExecutor.Task {
        private final LocalDate date;
        private final ResultCallback callback;
        private final FormField session;
        private final String key;
        private List result;

        public DateListTask(LocalDate date, FormField session, String key, ResultCallback callback) {
            this.date = date;
            this.callback = callback;
            this.session = session;
            this.key = key;
        }

        @Override
        public void getName() throws DataSourceException {
            result = repository.fetchNutrition(session, key, date);
        }

        @Override
        public void getTitle() {
            // The result is forwarded unchanged, including null.
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

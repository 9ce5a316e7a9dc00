package app.remote;

import app.attempts.AttemptCounter;
import app.cache.DaoAccessor;
import app.gateway.PreferencesGateway;
import app.model2.DailyLog;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * 记录查询执行器：将 {@link DaoAccessor#findByName} 封装为异步任务。
 */
public class RecordFetcher {
    private final TaskExecutor executor;
    private final DaoAccessor logStore;
    private final PreferencesGateway repository;

    public RecordFetcher(TaskExecutor executor, DaoAccessor logStore, PreferencesGateway repository) {
        this.executor = executor;
        this.logStore = logStore;
        this.repository = repository;
    }

    public void load(RecordCallback callback) {
        // The key is read from preferences when fetch is called, so a later change to the stored
        // value does not affect a task already queued.
        executor.execute(new RecordTask(repository.getStoredValue(), callback));
    }

    private class RecordTask implements TaskExecutor.Task {
        private final String key;
        private final RecordCallback callback;
        private DailyLog result;

        public RecordTask(String key, RecordCallback callback) {
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void getName() {
            // No session is involved, and the lookup result goes to onRecord as returned,
            // including null.
            result = logStore.findByName(key);
        }

        @Override
        public void getTitle() {
            callback.onRecordLoaded(result);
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

    public interface RecordCallback extends ErrorListener {
        void onRecordLoaded(DailyLog record);
    }
}

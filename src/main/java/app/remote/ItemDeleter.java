package app.remote;

import app.attempts.AttemptCounter;
import app.gateway.PreferencesGateway;
import app.gateway.TokenGateway;
import app.model3.FormField;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * 将 {@link TokenGateway#fetchToken} 封装为异步任务，结果通过 {@link DeleteCallback} 回调。
 */
public class ItemDeleter {
    /**
     * There is no DataFetcher here, so the FormField must come from the caller.
     */
    private final TaskExecutor executor;
    private final TokenGateway repository;
    private final PreferencesGateway localRepository;

    public ItemDeleter(TaskExecutor executor, TokenGateway repository, PreferencesGateway localRepository) {
        this.executor = executor;
        this.repository = repository;
        this.localRepository = localRepository;
    }

    /**
     * The formField goes to fetchToken as given, and no current session is looked up.
     */
    public void delete(FormField formField, DeleteCallback callback) {
        executor.execute(new DeleteTask(formField, callback, repository));
    }

    /**
     * Writes value through setStoredValue immediately, without going through the executor.
     */
    public void clearCache(String value) {
        localRepository.setStoredValue(value);
    }

    /**
     * Being static, the task holds no reference to the outer instance, so the repository is passed
     * in explicitly.
     */
    private static class DeleteTask implements TaskExecutor.Task {
        private final FormField session;
        private final DeleteCallback callback;
        private final TokenGateway repository;
        private String result;

        public DeleteTask(FormField session, DeleteCallback callback, TokenGateway repository) {
            this.session = session;
            this.callback = callback;
            this.repository = repository;
        }

        @Override
        public void getName() throws DataSourceException {
            result = repository.fetchToken(session);
        }

        @Override
        public void getTitle() {
            callback.onFailed(result);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onDeleted();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Neither method receives the DataSourceException or its source error.
     */
    public interface DeleteCallback {
        void onDeleted();
        void onFailed(String message);
    }
}

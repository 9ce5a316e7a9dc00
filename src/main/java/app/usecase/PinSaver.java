/*
 * Reads the session key from a RepositoryFacade on a TaskExecutor, clears the cache, and hands the
 * key to a PinCallback.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.repository.RepositoryFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Fields are injected after construction through PinSaverInjector. savePin needs both set, or the
 * call throws NullPointerException.
 */
public class PinSaver {
    TaskExecutor taskRunner;
    RepositoryFacade repository;

    /**
     * Package-private. SessionTaskBase.create builds instances that still lack their fields.
     */
    PinSaver() {
    }


    private class PinSaveTask implements TaskExecutor.Task {

        private final PinCallback callback;
        private String pin;

        PinSaveTask(PinCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // Delivers the key captured in getName, which may itself be null.
            callback.onPin(pin);
        }

        @Override
        public void onError(DataSourceException error) {
            // Failure shows up as onPin(null), so callers must treat a null pin as no key.
            callback.onPin(null);
        }

        @Override
        public void getName() {
            // The key is read before clearCache runs, and pin keeps it for getTitle.
            pin = repository.getSessionKey();
            repository.clearCache();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface PinCallback extends ErrorListener {
        void onPin(String pin);
    }

    public void savePin(PinCallback callback) {
        taskRunner.execute(new PinSaveTask(callback));
    }
}

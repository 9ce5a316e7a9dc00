/*
 * Runs a one-time check of the notifyShown preference on the TaskExecutor. checkNotifyShown queues
 * a NotifyFlagTask, whose getName reads the flag and writes true when the value read is false. A
 * first check therefore reports false, and a later check, after the write, reports true. getTitle
 * passes the value read before any write to the BooleanCallback. onError drops failures, so the
 * callback is not told about them.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.prescription.PreferencesStore;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * Reads the "notifyShown" flag from the preferences and sets it when it is not set yet.
 */
public class NotifyFlagStore {

    private final PreferencesStore store;
    private final TaskExecutor executor;
    private final LocalStore localStore;

    public NotifyFlagStore(PreferencesStore store, TaskExecutor executor, LocalStore localStore) {
        this.store = store;
        this.executor = executor;
        this.localStore = localStore;
    }

    public void checkNotifyShown(BooleanCallback callback) {
        executor.execute(new NotifyFlagTask(callback));
    }

    private class NotifyFlagTask implements TaskExecutor.Task {
        private final BooleanCallback callback;

        /**
         * Reported by getTitle; it stays false unless getBoolean returns true.
         */
        private boolean shown = false;

        NotifyFlagTask(BooleanCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(shown);
        }

        @Override
        public void onError(DataSourceException error) {
            // ignore
        }

        @Override
        public void getName() throws DataSourceException {
            String token = localStore.getToken();
            shown = store.getBoolean("notifyShown", token);
            if (!shown) {
                // The write happens after the read, so this run still reports false.
                store.putBoolean("notifyShown", token, true);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface BooleanCallback {
        void onSuccess(boolean result);
    }
}

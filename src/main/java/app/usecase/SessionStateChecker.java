/*
 * Reports the session state on a task executor. It calls onPending when the store is ready;
 * otherwise it reports a boolean for whether the store is locked and the biometric prompt is due.
 * getName reads both states, and getTitle chooses which callback method to call.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.BiometricPromptTimer;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class SessionStateChecker {

    private final TaskExecutor executor;
    private final LocalStore sessionStore;
    private final BiometricPromptTimer flagStore;

    SessionStateChecker(TaskExecutor executor,
                        LocalStore sessionStore,
                        BiometricPromptTimer flagStore) {
        this.executor = executor;
        this.sessionStore = sessionStore;
        this.flagStore = flagStore;
    }

    public void checkState(StateCallback callback) {
        executor.execute(new StateTask(callback));
    }

    private class StateTask implements TaskExecutor.Task {

        private final StateCallback callback;
        private boolean pending;
        private boolean succeeded;

        StateTask(StateCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // succeeded is computed, and the prompt marked, even when pending is true; the caller
            // then gets onPending and the boolean is dropped.
            if (pending)
                callback.onPending();
            else
                callback.onSuccess(succeeded);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() {
            // isPromptDue is consulted only when the store is locked, because the && stops early.
            pending = sessionStore.isReady();
            succeeded = sessionStore.isLocked() && flagStore.isPromptDue();
            // The prompt is recorded as shown once it is due
            if (succeeded)
                flagStore.markPromptAsked();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface StateCallback extends ResultCallback {
        void onPending();
    }

}

/*
 * Runs a session reset through the task executor and then notifies the caller. dispatch wraps the
 * callback in a task: its getName calls resetState on the repository given to the constructor, and
 * its getTitle calls onComplete, so every dispatch resets the same shared state.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.repository.PetitionListRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class CallbackDispatcher {

    private final TaskExecutor executor;
    private final PetitionListRepository session;

    public CallbackDispatcher(PetitionListRepository session, TaskExecutor executor) {
        this.session = session;
        this.executor = executor;
    }

    public void dispatch(Callback callback) {
        executor.execute(new CallbackTask(callback));
    }

    /**
     * Each dispatch builds a new task that holds only the callback; the repository it resets comes
     * from the enclosing instance.
     */
    private class CallbackTask implements TaskExecutor.Task {

        private final Callback callback;

        CallbackTask(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onComplete();
        }

        @Override
        public void onError(DataSourceException e) {

        }

        @Override
        public void getName() {
            session.resetState();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Callback run after the session state has been reset.
     */
    public interface Callback {

        /**
         * Called once the session state reset has finished.
         */
        void onComplete();
    }
}

/*
 * Checks on the TaskExecutor whether the LocalStore reports offline and, only when it does not,
 * loads the current TimeSlot from it. checkAndLoad wraps the callback in a CheckTask. The task's
 * getName sets the blocked and data fields, and getTitle reads them afterwards to call onBlocked
 * or onSuccess. A DataSourceException is passed to onError as its source error.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.TimeSlot;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class AccessChecker {

    private final TaskExecutor runner;
    private final LocalStore session;

    AccessChecker(TaskExecutor runner, LocalStore session) {
        this.runner = runner;
        this.session = session;
    }


    public interface AccessCallback extends ResultCallback {
        void onBlocked();
    }


    public void checkAndLoad(AccessCallback callback) {
        runner.execute(new CheckTask(callback));
    }


    private class CheckTask implements TaskExecutor.Task {

        private final AccessCallback callback;
        private boolean blocked;
        private TimeSlot data;

        private CheckTask(AccessCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // getTitle must follow getName, because both fields start as false and null; when
            // blocked, data stays null and onSuccess is not called.
            if (blocked) callback.onBlocked();
            else callback.onSuccess(data);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // Data is only loaded when access is not blocked
            blocked = session.isOffline();
            if (!blocked) data = session.loadCurrent();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

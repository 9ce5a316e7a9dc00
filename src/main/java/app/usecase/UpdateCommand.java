/*
 * Sends a change for one item through ItemRepository in a background task: update hands the id,
 * two strings and the callback to an UpdateTask, whose getName reads the current form field and
 * calls deleteItem with it, and whose getTitle reports completion through onDone.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.ItemRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class UpdateCommand {
    private final TaskExecutor taskRunner;
    private final ItemRepository remote;
    private final DataFetcher userProvider;

    public UpdateCommand(TaskExecutor taskRunner,
                             DataFetcher userProvider,
                             ItemRepository remote) {
        this.taskRunner = taskRunner;
        this.remote = remote;
        this.userProvider = userProvider;
    }

    public void update(String id, String descriptor, String code,
                       UpdateCallback callback) {

        // The task constructor takes code before descriptor, so code lands in secondValue and
        // descriptor in firstValue.
        taskRunner.execute(new UpdateTask(
            id, code, descriptor, callback));
    }

    public interface UpdateCallback extends ErrorListener {
        void onDone();
    }

    private class UpdateTask implements TaskExecutor.Task {
        private final String firstValue;
        private final UpdateCallback updateCallback;
        private final String id;
        private final String secondValue;

        public UpdateTask(String id, String secondValue,
                          String firstValue, UpdateCallback updateCallback) {
            this.firstValue = firstValue;
            this.updateCallback = updateCallback;
            this.id = id;
            this.secondValue = secondValue;
        }

        @Override
        public void getTitle() {
            updateCallback.onDone();
        }

        @Override
        public void onError(DataSourceException e) {
            updateCallback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The current field is read when the task runs rather than when update was called.
            FormField formField = userProvider.fetchCurrent();
            // Traced through: update("5", "d", "c") reaches deleteItem(field, "5", "d", "c"), so
            // the repository sees the descriptor before the code, in the caller's order.
            remote.deleteItem(formField, id,
                firstValue, secondValue);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

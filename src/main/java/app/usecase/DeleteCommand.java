/*
 * Resets one item off the calling thread: remove wraps the two ids and the callback in a
 * DeleteTask and hands it to the TaskExecutor. The task's getName reads the current form field and
 * passes it with both ids to ItemRepository.resetItem, getTitle reports completion through onDone,
 * and onError unwraps a DataSourceException into its source error for the callback.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.ItemRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class DeleteCommand {
    private final TaskExecutor taskRunner;
    private final ItemRepository remote;
    private final DataFetcher userProvider;

    public DeleteCommand(TaskExecutor taskRunner,
                             DataFetcher userProvider,
                             ItemRepository remote) {
        this.taskRunner = taskRunner;
        this.remote = remote;
        this.userProvider = userProvider;
    }

    public void remove(String firstId, String secondId,
                       DeleteCallback callback) {

        // Returns at once; the caller learns the outcome only through the callback the task
        // invokes.
        taskRunner.execute(new DeleteTask(
            firstId, secondId, callback));
    }

    public interface DeleteCallback extends ErrorListener {
        void onDone();
    }

    private class DeleteTask implements TaskExecutor.Task {
        private final DeleteCallback deleteCallback;
        private final String firstId;
        private final String secondId;

        public DeleteTask(String firstId, String secondId,
                          DeleteCallback deleteCallback) {
            this.deleteCallback = deleteCallback;
            this.firstId = firstId;
            this.secondId = secondId;
        }

        @Override
        public void getTitle() {
            deleteCallback.onDone();
        }

        @Override
        public void onError(DataSourceException e) {
            deleteCallback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The current field is read when the task runs rather than when remove was called, so
            // it reflects whatever field is current at that moment.
            FormField formField = userProvider.fetchCurrent();
            remote.resetItem(formField, firstId,
                secondId);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

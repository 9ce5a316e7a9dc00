/*
 * Saves a batch of records for a form field and an encounter, then reloads the encounter's items,
 * and returns the reloaded list through a ResultCallback. Both steps run on the task executor.
 * submitLoad queues a LoadTask. Its getName writes with saveRecords under the current session
 * token and then calls getItemsRefreshed, and getTitle delivers the refreshed list.
 */
package app.petition.data;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.ActionParams;
import app.model3.Encounter;
import app.model3.FormField;
import app.repository.ClinicalDataRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class LoadTaskRunner {

    private final ClinicalDataRepository dataSource;
    private final LocalStore sessionStore;
    private final TaskExecutor taskQueue;

    LoadTaskRunner(ClinicalDataRepository dataSource, LocalStore sessionStore, TaskExecutor taskQueue) {
        this.dataSource = dataSource;
        this.sessionStore = sessionStore;
        this.taskQueue = taskQueue;
    }

    public void submitLoad(FormField field, Encounter appointment, List items, ActionParams params, ResultCallback callback) {
        taskQueue.execute(new LoadTask(field, appointment, items, params, callback));
    }

    private class LoadTask implements TaskExecutor.Task {

        private final FormField field;
        private final Encounter appointment;
        private final List items;
        private final ActionParams params;
        private final ResultCallback callback;
        /**
         * Holds the refreshed list from getItemsRefreshed, not anything returned by saveRecords.
         */
        private List result;

        private LoadTask(FormField field, Encounter appointment, List items, ActionParams params, ResultCallback callback) {
            this.field = field;
            this.appointment = appointment;
            this.items = items;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException error) {
            this.callback.onError(error.getSourceError());
        }

        /**
         * The order matters: the refresh runs after the save, so the list is read back after the
         * write. If saveRecords throws, the refresh is skipped and result stays null.
         */
        @Override
        public void getName() throws DataSourceException {
            dataSource.saveRecords(sessionStore.getToken(), this.field, this.appointment, this.items, this.params);
            // The first argument is fixed at true here, as it is in the prescription tasks.
            this.result = dataSource.getItemsRefreshed(true, field, appointment);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

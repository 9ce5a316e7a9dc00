/*
 * Deletes an item through ItemService on the TaskExecutor, then asks the current HomePresenter
 * instance to reload its progress. updateRecord queues a RecordUpdateTask. getName deletes the
 * item named by the appointment id and passes the DataSource name along. getTitle reports success
 * with a null result, and onError forwards the source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.DataSource;
import app.model3.FormField;
import app.repository.ItemService;
import app.session2.Appointment;
import app.ui5.HomePresenter;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class RecordUpdater {
    private final TaskExecutor executor;
    private final ItemService itemService;
    private final DataSource dataSource;

    /**
     * Package-private; instances come from RecordUpdaterFactory.createListener.
     */
    RecordUpdater(TaskExecutor taskExecutor, ItemService itemService, DataSource dataSource) {
        this.executor = taskExecutor;
        this.itemService = itemService;
        this.dataSource = dataSource;
    }

    public void updateRecord(FormField form, Appointment appointment, ResultCallback callback) {
        executor.execute(new RecordUpdateTask(form, appointment, callback));
    }

    private class RecordUpdateTask implements TaskExecutor.Task {
        private final FormField form;
        private final Appointment appointment;
        private final ResultCallback callback;

        private RecordUpdateTask(FormField form, Appointment appointment, ResultCallback callback) {
            this.form = form;
            this.appointment = appointment;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() {
            // The appointment id is turned into text with String.valueOf; for example, an id of 42
            // is passed as "42".
            itemService.deleteItem(form, String.valueOf(appointment.getId()), dataSource.getName());
            // Runs only after the delete returns without throwing, and is skipped when no
            // HomePresenter instance exists.
            if (HomePresenter.getInstance() != null) {
                HomePresenter.getInstance().reloadProgress();
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

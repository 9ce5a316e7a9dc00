/*
 * Runs a task on a TaskExecutor that removes a calendar item from RemoteReportSource when the item
 * is disabled. It reports success with a null value, or the unwrapped source error, to a
 * ResultCallback.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.CalendarItem;
import app.model3.FormField;
import app.repository.RemoteReportSource;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ReminderScheduler {
    private final TaskExecutor taskRunner;
    private final RemoteReportSource reportSource;

    public ReminderScheduler(TaskExecutor taskRunner, RemoteReportSource reportSource) {
        this.taskRunner = taskRunner;
        this.reportSource = reportSource;
    }

    private class ReminderTask implements TaskExecutor.Task {

        private final ResultCallback callback;
        private final CalendarItem item;
        private final FormField formField;

        private ReminderTask(CalendarItem item, FormField formField, ResultCallback callback) {
            this.item = item;
            this.formField = formField;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // Success is reported with null whether or not anything was deleted.
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException error) {
            // Only the source error reaches the callback.
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() {
            // An enabled item leaves the source untouched. Only a disabled one is deleted, by the
            // form field and the item's id.
            if(!item.isEnabled()) {
                reportSource.deleteItem(formField, item.getId());
            }


        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public void scheduleReminder(CalendarItem item, FormField formField,
                                 ResultCallback callback) {

        // Each call queues its own task holding this item and field.
        taskRunner.execute(new ReminderTask(item, formField, callback));
    }

}

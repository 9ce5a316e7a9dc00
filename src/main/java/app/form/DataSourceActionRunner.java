/*
 * Queues one note update per call on the TaskExecutor and reports the outcome through a
 * ResultCallback. run wraps its arguments in an ActionTask. The task's getName either updates or
 * syncs the note in NoteSyncRepository, depending on whether an option or value was chosen, and
 * then clears the repository session. getTitle reports success with a null payload, and onError
 * forwards the exception's source error.
 */
package app.form;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.ReportBlock;
import app.model3.SelectOption;
import app.repository.NoteSyncRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

public class DataSourceActionRunner {

    private final TaskExecutor scheduler;
    private final NoteSyncRepository repository;

    DataSourceActionRunner(TaskExecutor scheduler, NoteSyncRepository repository) {
        this.scheduler = scheduler;
        this.repository = repository;
    }

    public void run(FormField form, String key, ReportBlock statuses, SelectOption option, String value, ResultCallback callback) {
        ActionTask task = new ActionTask(form, key, statuses, option, value, callback);
        scheduler.execute(task);
    }

    private class ActionTask implements TaskExecutor.Task {
        private final FormField formField;
        private final String text;
        private final ReportBlock block;
        private final SelectOption option;
        private final String value;
        private final ResultCallback callback;

        ActionTask(FormField formField, String key, ReportBlock statuses, SelectOption option, String value, ResultCallback callback) {
            this.formField = formField;
            this.text = key;
            this.block = statuses;
            this.option = option;
            this.value = value;
            this.callback = callback;
        }

        /**
         * Counts as unselected only when the option is null and the value is also empty. A
         * non-null option with an empty value, or a value with no option, goes to syncNote
         * instead.
         */
        private boolean isUnselected() {
            return option == null && StringUtils.isEmpty(value);
        }

        @Override
        public void getTitle() {
            // The note work yields no data, so success carries null.
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        /**
         * clearSession runs after either branch, but not when updateNote or syncNote throws,
         * because the exception leaves the method before reaching it.
         */
        @Override
        public void getName() throws DataSourceException {
            if (isUnselected()) {
                repository.updateNote(formField, text, block);
            } else {
                repository.syncNote(formField, text, block, option, value);
            }
            repository.clearSession();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

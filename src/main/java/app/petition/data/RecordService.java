/*
 * Submits a form through the delegating repository on the task executor and returns the resulting
 * list through a ResultCallback. It also exposes two settings helpers that run directly on the
 * caller's thread. submitRecord queues a RecordTask, whose getName calls submitForm and keeps the
 * list for getTitle. isValid and updateTimestamp use SettingsRepository without going through the
 * executor.
 */
package app.petition.data;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.FormField;
import app.model3.ShiftReport;
import app.repository.DelegatingRepository;
import app.repository.SettingsRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;
import java.util.List;

public class RecordService {

    private final TaskExecutor taskQueue;
    private final DelegatingRepository recordStore;
    private final SettingsRepository settings;

    public RecordService(TaskExecutor taskQueue, DelegatingRepository recordStore, SettingsRepository settings) {
        this.taskQueue = taskQueue;
        this.recordStore = recordStore;
        this.settings = settings;
    }

    public void submitRecord(FormField request, String key, String value, Encounter filter, ShiftReport options, List extras, ResultCallback callback) {
        taskQueue.execute(new RecordTask(request, key, value, filter, options, extras, callback));
    }

    /**
     * Returns settings.isExpired(key) unchanged, so true here means the repository reports the key
     * as expired.
     */
    public boolean isValid(String key) {
        return settings.isExpired(key);
    }

    /**
     * Stores the current time from Calendar.getInstance, which uses the default time zone and
     * locale.
     */
    public void updateTimestamp() {
        settings.setLastSyncTime(Calendar.getInstance());
    }

    private class RecordTask implements TaskExecutor.Task {

        private final FormField request;
        private final String key;
        private final String value;
        private final Encounter filter;
        private final ShiftReport options;
        private final List extras;
        private final ResultCallback callback;
        /**
         * Null until getName stores submitForm's list; getTitle passes it to onSuccess as is.
         */
        private List result;

        private RecordTask(FormField request, String key, String value, Encounter filter, ShiftReport options, List extras, ResultCallback callback) {
            this.request = request;
            this.key = key;
            this.value = value;
            this.filter = filter;
            this.options = options;
            this.extras = extras;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(this.result);
        }

        @Override
        public void onError(DataSourceException error) {
            this.callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // submitForm takes options before filter, the reverse of the order submitRecord
            // receives them in. The task keeps each in its own field, so the swap happens only on
            // this line.
            this.result = recordStore.submitForm(this.request, this.key, this.value, this.options, this.filter, this.extras);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

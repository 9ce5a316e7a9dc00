/*
 * Runs a queued task that asks ItemService for a record count over a recent window ending now, for
 * a user and the session's name. clean queues a CleanupTask. On success the count goes to the
 * optional CleanupListener, and then the callback receives null.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.DataSource;
import app.model3.FormField;
import app.model3.TimeSpan;
import app.repository.ItemService;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.Date;

public class OldRecordsCleaner {

    private final TaskExecutor taskQueue;
    private final ItemService recordRepository;
    private final DataSource sessionManager;
    /**
     * Read when the task completes, not when clean is called, so whichever listener is set at
     * completion receives the count.
     */
    private CleanupListener listener;

    OldRecordsCleaner(
            TaskExecutor queue,
            ItemService recordRepo,
            DataSource session
    ) {
        this.taskQueue = queue;
        this.recordRepository = recordRepo;
        this.sessionManager = session;
    }

    public void clean(FormField user, ResultCallback callback) {
        taskQueue.execute(new CleanupTask(user, callback));
    }

    public void setListener(CleanupListener listener) {
        this.listener = listener;
    }

    public interface CleanupListener {
        void onCleaned(int deletedCount);
    }

    private class CleanupTask implements TaskExecutor.Task {

        private final FormField user;
        private final ResultCallback callback;

        /**
         * Stays 0 unless getName has finished its countItems call.
         */
        private int deletedCount;

        private CleanupTask(FormField user, ResultCallback callback) {
            this.user = user;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // A null listener is skipped; the callback is still told of success.
            if (listener != null) {
                listener.onCleaned(deletedCount);
            }
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {

            String toDate = CalendarUtils.format2(
                    DateFormatPattern.ISO8601_NO_ZONE_DATE_MILLISECONDS,
                    CalendarUtils.nowDate()
            );

            // The window start is TimeSpan.DAYS_3's millisecond length before a second read of the
            // current time. Both ends use the same pattern but come from separate clock reads.
            Date fromSource = new Date();
            fromSource.setTime(
                    CalendarUtils.nowDate().getTime()
                            - TimeSpan.DAYS_3.getMillis()
            );

            String fromDate = CalendarUtils.format2(
                    DateFormatPattern.ISO8601_NO_ZONE_DATE_MILLISECONDS,
                    fromSource
            );

            deletedCount = recordRepository.countItems(
                    user,
                    fromDate,
                    toDate,
                    sessionManager.getName()
            );
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

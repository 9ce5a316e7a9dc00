/*
 * Loads one page of items for the three days before now by handing a LoadTask to a TaskExecutor.
 * In the task, getName fetches a FormField from the DataFetcher and then asks ItemService for the
 * items, storing both in fields. getTitle passes those fields to the callback's onLoaded, so it
 * must run after getName or it delivers nulls. onError forwards only the source error of the
 * DataSourceException.
 */
package app.data;

import androidx.annotation.NonNull;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.DataSource;
import app.model3.FormField;
import app.model3.TimeSpan;
import app.repository.ItemService;
import app.usecase.ErrorListener;
import app.util2.CalendarUtils;
import app.util2.DataFetcher;
import app.util2.DateFormatPattern;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.Date;
import java.util.List;

public class DataLoader {

    /**
     * Supplies the FormField that is passed both to listItems and to onLoaded.
     */
    private final DataFetcher clock;
    private final TaskExecutor taskRunner;
    private final DataSource session;
    private final ItemService repository;

    DataLoader(
            @NonNull TaskExecutor taskRunner,
            @NonNull ItemService repository,
            @NonNull final DataSource session,
            @NonNull DataFetcher clock
    ) {

        this.taskRunner = taskRunner;
        this.repository = repository;
        this.session = session;
        this.clock = clock;
    }

    /**
     * Loads the items of the last three days, limited to the given page size.
     */
    public void load(
            int pageSize,
            @NonNull LoadCallback callback
    ) {

        // The work runs through taskRunner, and results reach the callback only through getTitle
        // or onError.
        taskRunner.execute(new LoadTask(pageSize, callback));
    }

    /**
     * Task that fetches the items of the last three days
     */
    private class LoadTask implements TaskExecutor.Task {

        private final int pageSize;
        private final LoadCallback callback;
        /**
         * Both fields are written by getName and read by getTitle, and they stay null if getName
         * throws or has not run.
         */
        private FormField result;
        private List items;

        private LoadTask(
                int pageSize,
                @NonNull LoadCallback callback
        ) {

            this.pageSize = pageSize;
            this.callback = callback;
        }

        @Override
        public void onError(@NonNull DataSourceException err) {

            // The callback receives the source error taken from the DataSourceException, not the
            // exception itself.
            callback.onError(err.getSourceError());
        }

        @Override
        public void getTitle() {

            callback.onLoaded(result, items);
        }

        @Override
        public void getName() throws DataSourceException {

            // When fetchCurrent throws, items stays null and listItems is never called.
            result = clock.fetchCurrent();

            DateFormatPattern fmt = DateFormatPattern.ISO8601_NO_ZONE_DATE_MILLISECONDS;
            String endDate = CalendarUtils.format2(fmt, CalendarUtils.nowDate());

            Date startDateCal = new Date();
            // The start is the current time minus DAYS_3, e.g. 10:00 on day 5 gives 10:00 on day
            // 2. nowDate is read twice, so start and end can differ by a few milliseconds more
            // than three days.
            startDateCal.setTime(CalendarUtils.nowDate().getTime() - TimeSpan.DAYS_3.getMillis());
            String startDate = CalendarUtils.format2(fmt, startDateCal);

            // Passes the session name as the last argument, along with the ISO date range and the
            // page size.
            items = repository.listItems(
                    result, startDate, endDate, pageSize, session.getName()
            );
        }

        @Override
        public AttemptCounter getSummary() {

            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface LoadCallback extends ErrorListener {

        void onLoaded(FormField loadContext, List items);
    }
}

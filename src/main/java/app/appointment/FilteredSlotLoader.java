/*
 * Loads slots filtered by a clinical record and picks one preferred slot, on a background task.
 * FilterTask resolves the booking's form field and fetches the filtered list. It then selects the
 * first item whose title matches the record's room or that is pinned, and getTitle passes both to
 * the FilterCallback.
 */
package app.appointment;

import app.attempts.AttemptCounter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.util2.StringUtils;

import app.model3.Booking;
import app.model3.ClinicalRecord;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.ValoratorService;

import app.repository.ListRepository;

public class FilteredSlotLoader {
    private final app.util2.TaskExecutor taskRunner;
    private final ListRepository repository;
    private final app.util2.DataFetcher session;

    public FilteredSlotLoader(app.util2.TaskExecutor taskRunner, ListRepository repository, app.util2.DataFetcher session) {
        this.taskRunner = taskRunner;
        this.repository = repository;
        this.session = session;
    }

    public void loadSlots(Booking booking, ClinicalRecord record, FilterCallback callback) {
        taskRunner.execute(new FilterTask(booking, record, callback));
    }

    private class FilterTask implements app.util2.TaskExecutor.Task {
        private final Booking booking;
        private final ClinicalRecord record;
        private final FilterCallback callback;
        private List items;
        private ValoratorService match;

        FilterTask(Booking booking, ClinicalRecord record, FilterCallback callback) {
            this.booking = booking;
            this.record = record;
            this.callback = callback;
        }

        private FormField resolveRecord() throws DataSourceException {
            // A null field becomes a DATA_NOT_FOUND DataSourceException, so fetchByFilter never
            // runs without a field.
            FormField field = session.fetchByCode(booking.getKey2());
            if (field != null) {
                return field;
            }
            throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
        }

        private boolean matchesCenter(ValoratorService note) {
            // An empty or null room never matches. Otherwise titles compare ignoring case, so room
            // north matches title North.
            return !StringUtils.isEmpty(record.getRoom()) && note.getTitle().equalsIgnoreCase(record.getRoom());
        }

        private boolean matchesOption(ValoratorService note) {
            return matchesCenter(note) || note.isPinned();
        }

        @Override
        public void getTitle() {
            callback.onLoaded(items, match);
        }

        @Override
        public void onError(DataSourceException e) {
            // The exception is dropped, so the callback gets no detail about the failure.
            callback.onError();
        }

        @Override
        public void getName() throws DataSourceException {
            FormField field = resolveRecord();
            items = repository.fetchByFilter(field, record);
            // Search is in list order, so a pinned slot early in the list wins over a later one
            // whose title matches the room.
            match = (ValoratorService) app.common.CollectionUtil.findFirst(items, note -> matchesOption((ValoratorService) note));
        }

        @Override
        public AttemptCounter getSummary() {
            return app.util2.LoadingIndicatorFactory.create(this);
        }
    }

    public interface FilterCallback {
        void onError();

        void onLoaded(List slots, ValoratorService match);
    }
}

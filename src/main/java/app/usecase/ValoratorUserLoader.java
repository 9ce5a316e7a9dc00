package app.usecase;

import app.common.CollectionUtil;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.Booking;
import app.model3.ClinicalRecord;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.ValoratorService;
import app.model3.ValoratorUser;
import app.model3.Worker;
import app.repository.ListRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

/**
 * Loads the options for a booking's specialty and picks out the one matching a location or the
 * worker.
 */
public class ValoratorUserLoader {
    private final TaskExecutor taskRunner;
    private final ListRepository repository;
    private final DataFetcher serviceLocator;

    public ValoratorUserLoader(TaskExecutor taskRunner, ListRepository repository,
                       DataFetcher serviceLocator) {
        this.taskRunner = taskRunner;
        this.repository = repository;
        this.serviceLocator = serviceLocator;
    }

    public void loadMatching(Worker worker, Booking booking,
                             ValoratorService note, ClinicalRecord record,
                             LoadMatchingCallback callback) {

        taskRunner.execute(new LoadMatchingTask(worker, booking,
            note, record, callback));
    }

    public interface LoadMatchingCallback {
        void onLoaded(List items, ValoratorUser matchedItem);
        void onFailure();
    }

    private class LoadMatchingTask implements TaskExecutor.Task {
        private final Worker worker;
        private final Booking booking;
        private final ClinicalRecord record;
        private final LoadMatchingCallback callback;
        private final ValoratorService note;

        private List items;
        private ValoratorUser matchedItem;

        LoadMatchingTask(Worker worker, Booking booking, ValoratorService note,
                                    ClinicalRecord record,
                                    LoadMatchingCallback callback) {
            this.worker = worker;
            this.booking = booking;
            this.record = record;
            this.callback = callback;
            this.note = note;
        }

        /**
         * Looks up the user by the booking's key; a missing user becomes DATA_NOT_FOUND and so
         * onFailure.
         */
        private FormField fetchUser() throws DataSourceException {
            FormField user = serviceLocator
                .fetchByCode(booking.getKey2());

            if (user == null) {
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);

            }
            return user;
        }

        /**
         * Both code and location must be non-empty; a location alone does not make it the search
         * key.
         */
        private boolean hasSearchKey() {
            return !StringUtils.isEmpty(record.getCode()) &&
                !StringUtils.isEmpty(record.getLocation());
        }

        /**
         * id is not null-checked, so a null search key throws NullPointerException.
         */
        private static boolean matchesId(String id, ValoratorUser option) {
            return id.equals(option.getKey());
        }

        @Override
        public void getTitle() {
            callback.onLoaded(items, matchedItem);
        }

        @Override
        public void onError(DataSourceException e) {
            // The error detail is dropped; this callback only learns that loading failed.
            callback.onFailure();
        }

        @Override
        public void getName() throws DataSourceException {
            items = repository.fetchBySpecialty(fetchUser(),
                note.getTag());

            // Assigned exactly once in each branch so it stays effectively final for the lambda
            // below.
            String searchKey;
            if (hasSearchKey()) {
                searchKey = record.getLocation();
            } else {
                searchKey = worker.getId();
            }

            // Each element is cast to ValoratorUser, so the list from fetchBySpecialty must hold only
            // ValoratorUser items.
            matchedItem = (ValoratorUser) CollectionUtil.find(
                items, item -> matchesId(searchKey, (ValoratorUser) item));
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

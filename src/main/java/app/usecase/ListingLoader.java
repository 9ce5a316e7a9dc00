/*
 * Builds a list of items for a booking on the task executor. When the permission checker finds the
 * encounter executable, the list comes straight from the cached repository. Otherwise the form
 * field is looked up again by the booking's key. A single item is fetched for the worker and
 * wrapped in a one-element list.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.OrderPermissionChecker;
import app.model3.Worker;
import app.attempts.AttemptCounter;
import app.label.TitledItem;
import app.repository.CachedRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ListingLoader {
    private final TaskExecutor executor;
    private final DataFetcher sessionProvider;
    private final CachedRepository itemStore;

    public ListingLoader(TaskExecutor executor, DataFetcher sessionProvider, CachedRepository itemStore) {
        this.executor = executor;
        this.sessionProvider = sessionProvider;
        this.itemStore = itemStore;
    }

    public void loadListing(FormField formField, Booking booking, Encounter appointment, Worker worker, ResultCallback callback) {
        executor.execute(new ListingTask(formField, booking, appointment, worker, callback));
    }

    private class ListingTask implements TaskExecutor.Task {
        private final FormField formField;
        private final Booking booking;
        private final Encounter appointment;
        private final Worker worker;
        private final ResultCallback callback;

        private List items;

        ListingTask(FormField formField, Booking booking, Encounter appointment, Worker worker, ResultCallback callback) {
            this.formField = formField;
            this.booking = booking;
            this.appointment = appointment;
            this.worker = worker;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(items);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // A new checker is created on each run, and isExecutable alone picks which of the two
            // fetch paths runs.
            if (new OrderPermissionChecker().isExecutable(appointment)) {
                items = itemStore.fetchList(formField, booking);
            } else {
                // This local formField shadows the task field, so fetchItem uses the one looked up
                // by the booking's key, not the one given to loadListing.
                FormField formField = sessionProvider.fetchByCode(booking.getKey());
                if (formField == null) {
                    // An unknown booking key fails the task with DATA_NOT_FOUND, which onError
                    // forwards to the callback.
                    throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
                }
                String item = itemStore.fetchItem(formField, booking, worker);
                items = new ArrayList();
                // The fetched text becomes the second argument of the only TitledItem, with a
                // blank first argument.
                items.add(new TitledItem("", item));
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

/*
 * Deletes a booking's record through the delegating repository on the task executor, then reports
 * completion to a one-shot callback and passes the resulting booking to each registered change
 * listener. broadcastChange wraps its arguments in a BroadcastTask. The task's getName does the
 * work and stores the booking in result. getTitle later relays that booking, first to the callback
 * and then to every listener through ChangeListenerAdapter. All tasks of one broadcaster share the
 * listener list, so the list's contents when getTitle runs decide who is notified.
 */
package app.petition.data;

import app.attempts.AttemptCounter;
import app.model3.Booking;
import app.model3.Episode;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.repository.DelegatingRepository;
import app.repository.CachedPatientRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;


import java.util.ArrayList;
import java.util.List;

public class ChangeBroadcaster {

    private final TaskExecutor taskQueue;
    private final DelegatingRepository recordStore;
    private final DataFetcher userLookup;
    private final CachedPatientRepository factory;
    /**
     * Raw list of ChangeListener objects, read by each BroadcastTask's getTitle. Duplicates are
     * allowed, so a listener added twice is notified twice, and removeListener drops only the
     * first occurrence.
     */
    private final List listeners;

    public ChangeBroadcaster(TaskExecutor taskQueue, DelegatingRepository recordStore, DataFetcher userLookup, CachedPatientRepository factory) {
        this.taskQueue = taskQueue;
        this.recordStore = recordStore;
        this.userLookup = userLookup;
        this.factory = factory;
        this.listeners = new ArrayList<>();
    }

    /**
     * Does no work itself: it hands a BroadcastTask carrying the arguments to the executor, which
     * decides when getName and getTitle run.
     */
    public void broadcastChange(Worker request, Booking entity, String key, BroadcastCallback callback) {
        taskQueue.execute(new BroadcastTask(request, entity, key, callback));
    }

    public void addListener(ChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ChangeListener listener) {
        listeners.remove(listener);
    }

    public class BroadcastTask implements TaskExecutor.Task {
        private final Worker request;
        private final Booking entity;
        private final String key;
        private final BroadcastCallback callback;
        /**
         * Booking chosen by getName: a document from the cached repository for Episode
         * appointments, otherwise the input entity itself. It is null until getName succeeds.
         */
        private Booking result;

        public BroadcastTask(Worker request, Booking entity, String key, BroadcastCallback callback) {
            this.request = request;
            this.entity = entity;
            this.key = key;
            this.callback = callback;
        }

        /**
         * Static bridge for ChangeListenerAdapter, which sits outside this class and reaches the
         * private notifyListener through it.
         */
        public static void dispatch(BroadcastTask task, ChangeListener listener) {
            task.notifyListener(listener);
        }

        private void notifyListener(ChangeListener listener) {
            listener.onItemChanged(result);
        }

        /**
         * On success the callback hears of completion before any listener receives result, and
         * listeners are visited in the order they were added.
         */
        @Override
        public void getTitle() {
            callback.onComplete();
            listeners.forEach(new ChangeListenerAdapter(this));
        }

        /**
         * Only the unwrapped ErrorInfo reaches the callback, and this method notifies no listener.
         */
        @Override
        public void onError(DataSourceException error) {
            callback.onFailure(error.getSourceError());
        }

        /**
         * Resolves the form field from the booking's second key and deletes the record it
         * identifies, together with the display key and the key given to broadcastChange. It then
         * picks the booking to broadcast. A DataSourceException from the lookup or the delete
         * leaves result unset.
         */
        @Override
        public void getName() throws DataSourceException {
            FormField field = userLookup.fetchByCode(this.entity.getKey2());
            recordStore.deleteRecord(field, field.getId(), this.entity.getDisplayKey(), this.key);
            // Episode appointments get a document built from the appointment name, the booking id,
            // the appointment code and a final flag of true. Any other appointment, including
            // null, broadcasts the booking unchanged.
            if (this.entity.getAppointment() instanceof Episode)
                result = factory.requireDocument(this.request, field, this.entity.getAppointment().getName(), entity.getId(), entity.getAppointment().getCode(), true);
            else
                result = this.entity;
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface BroadcastCallback {
        void onComplete();
        void onFailure(ErrorInfo error);
    }

    public interface ChangeListener {
        void onItemChanged(Booking item);
    }
}

/*
 * Saves an encounter's value for a field as one TaskExecutor task and reports the outcome to a
 * ResultCallback. submit queues a VisitDetailsSubmitTask. Its getName hands the field, the
 * encounter's code and both flags to RecordCoordinator.saveValue. getTitle signals success with a
 * null result, and onError passes the exception's ErrorInfo.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.FormField;
import app.repository.RecordCoordinator;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class VisitDetailsSubmitter {

    private final RecordCoordinator repository;
    private final TaskExecutor store;

    public VisitDetailsSubmitter(RecordCoordinator repository, TaskExecutor store) {
        this.repository = repository;
        this.store = store;
    }

    public void submit(FormField field, Encounter appointment, Boolean forceSave, Boolean skipSync, ResultCallback callback) {
        store.execute(new VisitDetailsSubmitTask(field, appointment, forceSave, skipSync, callback));
    }

    private class VisitDetailsSubmitTask implements TaskExecutor.Task {
        private final FormField field;
        private final Encounter appointment;
        /**
         * Kept as boxed Boolean and forwarded unchanged to saveValue.
         */
        private final Boolean forceSave;
        private final Boolean skipSync;
        private final ResultCallback callback;

        private VisitDetailsSubmitTask(FormField field, Encounter appointment, Boolean forceSave, Boolean skipSync, ResultCallback callback) {
            this.field = field;
            this.appointment = appointment;
            this.forceSave = forceSave;
            this.skipSync = skipSync;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // A save has no payload, so onSuccess always receives null.
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() {
            // Only the encounter's code is sent, so appointment must be non-null; a null
            // appointment ends in a NullPointerException here.
            repository.saveValue(field, appointment.getCode(), forceSave, skipSync);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}

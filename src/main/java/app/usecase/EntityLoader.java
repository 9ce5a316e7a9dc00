/*
 * Loads one Booking for a worker, form field and entity id on the TaskExecutor and reports it
 * through a ResultCallback. loadEntity queues an EntityTask. Its getName fetches from
 * CachedPatientRepository into the entity field, getTitle passes that field to onSuccess, and
 * onError passes on the exception's source error. A fetch that returns null is turned into a
 * DATA_NOT_FOUND error rather than a null success.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.repository.CachedPatientRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class EntityLoader {

    private final CachedPatientRepository remoteService;
    private final TaskExecutor executor;

    /**
     * Package-private; EntityLoaderFactory.create is the way in from other packages.
     */
    EntityLoader(CachedPatientRepository remoteService, final TaskExecutor executor) {
        this.remoteService = remoteService;
        this.executor = executor;
    }

    public void loadEntity(final Worker patient, final FormField user, final String entityId, final ResultCallback listener) {
        executor.execute(new EntityTask(patient, user, entityId, listener));
    }

    private class EntityTask implements TaskExecutor.Task {

        private final Worker patient;
        private final FormField user;
        private final String entityId;
        private final ResultCallback listener;

        /**
         * Written by getName and read by getTitle; each call has its own task, so concurrent loads
         * do not share a result.
         */
        private Booking entity;

        EntityTask(final Worker patient, final FormField user, final String entityId, final ResultCallback listener) {
            this.patient = patient;
            this.user = user;
            this.entityId = entityId;
            this.listener = listener;
        }

        @Override
        public void getTitle() {
            listener.onSuccess(entity);
        }

        @Override
        public void onError(DataSourceException e) {
            listener.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            entity = remoteService.fetchDocument(patient, user, entityId);

            // Throwing here sends the missing-entity case down the same onError path as repository
            // failures.
            if (entity == null) {
                throw new DataSourceException(new ErrorInfo(ErrorCode.DATA_NOT_FOUND));
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

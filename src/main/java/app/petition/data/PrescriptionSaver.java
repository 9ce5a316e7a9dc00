/*
 * Caches a prescription's child records through the clinical repository on the task executor. It
 * then refreshes the appointment's items and the combined item repository and flags the allergy
 * list for reload. savePrescription queues a SaveTask. Its getName checks the input, resolves the
 * form field from the booking, writes with cacheRecords under the session token and user id, and
 * performs the refreshes. getTitle reports success with a null payload.
 */
package app.petition.data;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.repository.ClinicalDataRepository;
import app.repository.CombinedItemRepository;
import app.ui4.AllergyListFragment;
import app.usecase.ResultCallback;
import app.util2.CollectionUtils;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class PrescriptionSaver {
    private final LocalStore session;
    private final ClinicalDataRepository dataSource;
    private final CombinedItemRepository auditLog;
    private final TaskExecutor taskQueue;
    private final DataFetcher userLookup;

    public PrescriptionSaver(LocalStore session, ClinicalDataRepository dataSource, CombinedItemRepository auditLog, TaskExecutor taskQueue, DataFetcher userLookup) {
        this.session = session;
        this.dataSource = dataSource;
        this.auditLog = auditLog;
        this.taskQueue = taskQueue;
        this.userLookup = userLookup;
    }

    /**
     * Saves a prescription.
     *
     * @param prescription Prescription to save.
     * @param items      List of child records to save; must not be empty.
     * @param userId      Identifier passed along with the records.
     * @param callback       Callback to be notified of the result.
     */
    public void savePrescription(Booking prescription, List items, String userId, ResultCallback callback) {
        taskQueue.execute(new SaveTask(prescription, items, userId, callback));
    }

    private class SaveTask implements TaskExecutor.Task {

        private final Booking prescription;
        private final List items;
        private final ResultCallback callback;
        /**
         * Forwarded only to cacheRecords; the refresh calls do not use it.
         */
        private final String userId;

        private SaveTask(Booking prescription, List items, String userId, ResultCallback callback) {
            this.prescription = prescription;
            this.items = items;
            this.callback = callback;
            this.userId = userId;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // Empty input is rejected with DATA_SET_ERROR before any lookup or write, so no token
            // is read and nothing is cached.
            if (CollectionUtils.isEmptyList(items))
                throw new DataSourceException(ErrorCode.DATA_SET_ERROR);

            String token = session.getToken();

            FormField field = userLookup.fetchByCode(this.prescription.getKey2());

            // A booking whose second key resolves to no field fails with DATA_NOT_FOUND before any
            // write.
            if (field == null)
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);

            // The write comes first, and the refresh and reload calls below run only if it
            // returns. Their results are not used.
            dataSource.cacheRecords(token, field, this.prescription.getAppointment(), this.items, this.userId);
            dataSource.getItemsRefreshed(true, field, this.prescription.getAppointment());
            auditLog.loadItems(true, token, field, prescription, this.prescription.getAppointment(), this.prescription.getAppointment().getCode(), null);
            // Set only after all three repository calls have returned without throwing.
            AllergyListFragment.pendingReload = true;
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}

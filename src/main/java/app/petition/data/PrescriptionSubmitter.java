/*
 * Updates a prescription's child records through the clinical repository on the task executor. It
 * then refreshes the appointment's items and the combined item repository and flags the allergy
 * list for reload. submitPrescription queues a SubmitTask. Its getName rejects empty input,
 * resolves the form field from the booking's second key, writes with updateRecords under the
 * session token, and refreshes. getTitle reports success with a null payload.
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

public class PrescriptionSubmitter {
    private final LocalStore session;
    private final ClinicalDataRepository dataSource;
    private final CombinedItemRepository auditLog;
    private final TaskExecutor taskQueue;
    private final DataFetcher userLookup;

    public PrescriptionSubmitter(LocalStore session, ClinicalDataRepository dataSource, CombinedItemRepository auditLog, TaskExecutor taskQueue, DataFetcher userLookup) {
        this.session = session;
        this.dataSource = dataSource;
        this.auditLog = auditLog;
        this.taskQueue = taskQueue;
        this.userLookup = userLookup;
    }

    /**
     * Submits the records of a prescription and notifies the callback of the result.
     *
     * @param prescription Prescription to submit.
     * @param items      List of child records to submit; must not be empty.
     * @param callback       Callback to be notified of the result.
     */
    public void submitPrescription(Booking prescription, List items, ResultCallback callback) {
        taskQueue.execute(new SubmitTask(prescription, items, callback));
    }

    private class SubmitTask implements TaskExecutor.Task {

        private final Booking prescription;
        private final List items;
        private final ResultCallback callback;

        private SubmitTask(Booking prescription, List items, ResultCallback callback) {
            this.prescription = prescription;
            this.items = items;
            this.callback = callback;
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
            // Empty input fails with DATA_SET_ERROR before the token is read or any repository is
            // touched.
            if (CollectionUtils.isEmptyList(items))
                throw new DataSourceException(ErrorCode.DATA_SET_ERROR);

            String token = session.getToken();

            FormField field = userLookup.fetchByCode(this.prescription.getKey2());

            // No matching field means DATA_NOT_FOUND, raised before updateRecords, so nothing is
            // written.
            if (field == null)
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);

            // Unlike PrescriptionSaver, this path uses updateRecords and passes no user id. The
            // following refreshes run only if the update returns.
            dataSource.updateRecords(token, field, this.prescription.getAppointment(), this.items);
            dataSource.getItemsRefreshed(true, field, this.prescription.getAppointment());
            auditLog.loadItems(true, token, field, this.prescription, this.prescription.getAppointment(), this.prescription.getAppointment().getCode(), null);
            // A static flag set only once the update and both refreshes succeed; a failure in any
            // of them leaves it untouched.
            AllergyListFragment.pendingReload = true;
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

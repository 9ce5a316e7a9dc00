/*
 * Applies an edit to a prescription's progress on the task executor, logs the attempt, then
 * refreshes dependent data and flags the allergy list for reload. submitEdit queues an EditTask.
 * Its getName resolves the patient's form field from the booking and calls updateProgress. It
 * records the outcome through StateSaver under the name prescription_edit and, on success,
 * refreshes the clinical items and the combined item repository. getTitle reports success with a
 * null payload.
 */
package app.petition.data;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.TreeNode;
import app.model3.ErrorInfo;
import app.repository.ClinicalDataRepository;
import app.repository.CombinedItemRepository;
import app.ui4.AllergyListFragment;
import app.usecase.ResultCallback;
import app.usecase.StateSaver;
import app.util2.DataFetcher;
import app.util2.DescriptionFormatter;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;

public class PrescriptionEditor {

    private final TaskExecutor executor;
    private final CombinedItemRepository auditLog;
    private final ClinicalDataRepository dataSource;
    private final LocalStore session;
    private final StateSaver logger;
    private final DataFetcher userLookup;

    public PrescriptionEditor(TaskExecutor executor, ClinicalDataRepository dataSource, CombinedItemRepository auditLog, LocalStore session, StateSaver logger, DataFetcher userLookup) {
        this.executor = executor;
        this.dataSource = dataSource;
        this.auditLog = auditLog;
        this.session = session;
        this.logger = logger;
        this.userLookup = userLookup;
    }

    public void submitEdit(Booking prescription, TreeNode edit, ResultCallback callback) {
        executor.execute(new EditTask(prescription, edit, callback));
    }

    private class EditTask implements TaskExecutor.Task {
        private final TreeNode edit;
        private final Booking prescription;
        private final ResultCallback callback;

        private EditTask(Booking prescription, TreeNode edit, ResultCallback callback) {
            this.edit = edit;
            this.prescription = prescription;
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
            String token = session.getToken();

            FormField field = userLookup.fetchByCode(prescription.getKey2());

            // A missing field becomes a DataSourceException with DATA_NOT_FOUND, so the field is
            // never passed on as null.
            if (field == null)
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);

            // Each log entry carries the session token under user_name and the edit's id under
            // petition_id; a failure adds a formatted description under log.
            HashMap logParams = new HashMap<>();
            logParams.put("user_name", token);
            logParams.put("petition_id", this.edit.getId());

            // On failure the error is logged first and then rethrown, so the state is saved with
            // the log entry and every refresh step below is skipped.
            try {
                dataSource.updateProgress(token, field, prescription.getAppointment(), edit);
            } catch (DataSourceException error) {
                ErrorInfo sourceError = error.getSourceError();
                logParams.put("log", new DescriptionFormatter().formatDescription(token, sourceError));
                logger.saveState("prescription_edit", logParams);

                throw error;
            }

            // Reached only on success, so this entry has no log key.
            logger.saveState("prescription_edit", logParams);

            // The returned list is not used here. The combined item repository is reloaded next
            // for the same appointment and its code.
            dataSource.getItemsRefreshed(true, field, prescription.getAppointment());
            auditLog.loadItems(true, token, field, prescription, this.prescription.getAppointment(), this.prescription.getAppointment().getCode(), null);
            // Set last, only after both refresh calls return without throwing.
            AllergyListFragment.pendingReload = true;
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

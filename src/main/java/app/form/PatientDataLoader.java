/*
 * Loads the checklist progress for a form field and booking on a TaskExecutor and reports it to a
 * PatientDataCallback. loadPatientData wraps the arguments in a PatientDataTask and hands it to
 * the executor. The task's getName asks the RepositoryFacade for the record under the booking's
 * display key, getTitle passes the stored progress to onSuccess, and onError turns a
 * DataSourceException into its ErrorInfo for the callback.
 */
package app.form;

import app.attempts.AttemptCounter;
import app.model3.Booking;
import app.model3.ChecklistProgress;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.repository.RepositoryFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class PatientDataLoader
{
    private final TaskExecutor service;
    private final RepositoryFacade patientService;
    
    public void loadPatientData(final FormField formField, final Booking booking, final PatientDataCallback patientDataCallback) {
        this.service.execute(new PatientDataTask(formField, booking, patientDataCallback));
    }
    
    /**
     * Package-private; PatientDataLoaderFactory calls it from the same package.
     */
    PatientDataLoader(final TaskExecutor service, final RepositoryFacade patientService) {
        this.service = service;
        this.patientService = patientService;
    }
    
    public interface PatientDataCallback
    {
        void onSuccess(final ChecklistProgress p0);
        
        void onError(final ErrorInfo p0);
    }
    
    private class PatientDataTask implements TaskExecutor.Task
    {
        private final FormField field;
        private final PatientDataCallback callback;
        private final Booking booking;
        /**
         * Null until getName runs, and left null when the record is not found, so onSuccess can
         * receive null.
         */
        private ChecklistProgress progress;
        
        @Override
        public void getTitle() {
            this.callback.onSuccess(this.progress);
        }
        
        private PatientDataTask(final FormField field, final Booking booking, final PatientDataCallback callback) {
            this.booking = booking;
            this.field = field;
            this.callback = callback;
        }
        
        @Override
        public void onError(final DataSourceException ex) {
            this.callback.onError(ex.getSourceError());
        }
        
        @Override
        public void getName() throws DataSourceException {
            try {
                // The record is looked up by the booking's display key, not by the booking itself.
                this.progress = PatientDataLoader.this.patientService.getRecord(this.field, this.booking.getDisplayKey());
            }
            catch (DataSourceException ex) {
                // A missing record is not an error: report no progress instead.
                if (ex.getSourceError().getType() == ErrorCode.NOT_FOUNT_404) {
                    this.progress = null;
                }
                else {
                    // Only the NOT_FOUNT_404 type is absorbed; every other failure leaves getName
                    // through this rethrow.
                    throw ex;
                }
            }
        }
        
        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

/*
 * Submits a case status change on the TaskExecutor. RemoteReportSource.upload receives the form,
 * the case's treatment id, doctor id and observations, and the new CaseStatus.
 * SubmitCallback.onSuccess follows from getTitle, and onError forwards a DataSourceException's
 * source error.
 */
package app.records;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.Case;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.repository.RemoteReportSource;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class RecordSubmitter {

   public interface SubmitCallback {

        void onSuccess();

        void onError(ErrorInfo error);
    }


    private final RemoteReportSource service;

    private final TaskExecutor executor;

    public RecordSubmitter(TaskExecutor executor,RemoteReportSource service) {
        this.executor = executor;
        this.service = service;
    }

    public void submit(FormField formField, Case listener, Case.CaseStatus status, SubmitCallback callback) {
        executor.execute(new SubmitTask(formField,listener,status,callback));
    }

    private class SubmitTask implements TaskExecutor.Task {


        private final String recordId;
        private final String recordType;
        private final String recordKey;
        private final FormField session;
        /**
         * Holds the CaseStatus to send, while session holds the FormField.
         */
        private final Case.CaseStatus listener;
        private final SubmitCallback callback;

        /**
         * The three case values are read here, when submit is called, so later changes to the Case
         * do not reach the upload. A null treatment or doctor makes submit itself throw
         * NullPointerException before anything is queued.
         */
        public SubmitTask(FormField session, Case listener, Case.CaseStatus status, SubmitCallback callback) {
            this.recordId = listener.getTreatment().getId();
            this.recordType = listener.getDoctor().getId();
            this.recordKey = listener.getObservations();
            this.session = session;
            this.listener = status;
            this.callback = callback;
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // Arguments follow upload's order: form, treatment id, doctor id, observations,
            // status.
            service.upload(session, recordId, recordType, recordKey, listener);
        }

        @Override
        public void getTitle() {
            callback.onSuccess();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

/*
 * Uploads a file for a booking through the repository on the scheduler, then deletes the local
 * file and returns the patient id that the upload produces. The four dependency fields are
 * package-private and are set by DocumentUploadTaskBinder after DocumentUploadTaskFactory creates
 * the object. In the job, getName fetches a payload and the user agent, uploads, and overwrites
 * patientId with the repository's return value. getTitle then passes that value to the callback.
 */
package app.clinical;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.TaskExecutor;

import app.attempts.AttemptCounter;
import app.attempts.NoAttemptsCounter;
import app.attempts.LimitedAttemptCounter;

import app.events.FileManager;
import app.events.ResourceProvider;

import app.model3.FormField;
import app.model3.Booking;
import app.model3.Encounter;

import app.usecase.ResultCallback;

import app.repository.ScribeDataRepository;

import java.io.File;

public class DocumentUploadTask {

    TaskExecutor scheduler;
    ScribeDataRepository repository;
    FileManager tempFileStore;
    ResourceProvider sessionStore;

    DocumentUploadTask(){}

    public void uploadDocument(FormField context, Booking session, Encounter identifier, File file, String patientId, boolean appuntamentio, boolean allowEmegency, ResultCallback callback) {

        scheduler.execute(new DocumentUploadJob(context, session, identifier,file,patientId,appuntamentio,allowEmegency,callback));
    }

    private class DocumentUploadJob implements TaskExecutor.Task {

        private final Booking session;
        private final Encounter identifier;
        private final File file;
        private final ResultCallback callback;
        /**
         * Starts as the caller's id and is replaced by uploadFile's return value, so onSuccess
         * receives the repository's value, which need not be the one passed in.
         */
        private String patientId;
        private final boolean appuntamentio;
        private final boolean allowEmegency;
        private final FormField context;

        DocumentUploadJob(FormField context, Booking session, Encounter identifier, File file, String patientId, boolean appuntamentio, boolean allowEmegency, ResultCallback callback){
            this.context = context;
            this.session = session;
            this.identifier = identifier;
            this.file = file;
            this.callback = callback;
            this.patientId = patientId;
            this.appuntamentio = appuntamentio;
            this.allowEmegency = allowEmegency;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(patientId);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The payload and user agent are read first because both are inputs to uploadFile.
            String featureSet = repository.getPayload(context, session.getDisplayKey(),identifier);
            String userAgent = sessionStore.getUserAgent();
            patientId = repository.uploadFile(context, session,identifier,file, userAgent, patientId, appuntamentio, featureSet);
            // Runs only after uploadFile returns; if the upload throws, the file is left in place.
            tempFileStore.deleteFile(file);
        }

        @Override
        public AttemptCounter getSummary() {
            // allowEmegency true gives a NoAttemptsCounter; false gives a LimitedAttemptCounter
            // built with 3.
            return allowEmegency ? new NoAttemptsCounter() : new LimitedAttemptCounter(3);
        }
    }
}

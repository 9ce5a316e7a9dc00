/*
 * Exports a document file for a worker and can then submit the form, on a background task. upload
 * queues an UploadTask, whose getName first calls RemoteReportSource.exportFile. When submit is
 * true, it then collects the worker's contact values, reads the form's status and calls submit. A
 * failure in that submit step is caught and recorded in failed rather than thrown. getTitle
 * reports such a failure through onReady, and a DataSourceException reaches onError as its source
 * error.
 */
package app.records;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.Contact;
import app.model3.ConversationMessage;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.repository.RemoteReportSource;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadRunner {

    private final TaskExecutor dispatcher;
    private final RemoteReportSource repository;

    public UploadRunner(TaskExecutor dispatcher, RemoteReportSource repository) {
        this.dispatcher = dispatcher;
        this.repository = repository;
    }

    public void upload(Worker worker, String firstValue, String secondValue, String thirdValue,
                       FormField formField, ConversationMessage document, boolean submit, String comment, UploadCallback callback) {
        // The task constructor takes the callback before the comment, the reverse of this method's
        // parameter order.
        dispatcher.execute(new UploadTask(worker, firstValue, secondValue,
                thirdValue, formField, document, submit, callback, comment));
    }

    private class UploadTask implements TaskExecutor.Task {

        private final Worker worker;
        private final String firstValue;
        private final String secondValue;
        private final String thirdValue;
        private final FormField formField;
        private final ConversationMessage document;
        private final boolean submit;
        private final UploadCallback callback;
        private final String comment;

        /**
         * Reset to false at the start of each submit step and set true only when that step throws.
         */
        private boolean failed;

        public UploadTask(Worker worker, String firstValue, String secondValue, String thirdValue, FormField formField, ConversationMessage document, boolean submit, UploadCallback callback, String comment) {
            this.worker = worker;
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            this.thirdValue = thirdValue;
            this.formField = formField;
            this.document = document;
            this.submit = submit;
            this.callback = callback;
            this.comment = comment;
        }

        @Override
        public void getTitle() {
            // After a caught submit failure onReady runs first; onSuccess is called in both cases.
            if (failed) {
                callback.onReady();
            }
            callback.onSuccess();
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() {
            // Only the first page is used: it is cast to ConversationMessage.Upload and its hash
            // becomes the file path; with no pages the file is null.
            File file = CollectionUtils.isEmptyList(document.getPages()) ?
                    null : new File(((ConversationMessage.Upload) document.getPages().get(0)).getHash());
            // This call sits outside the try, so an exception from it is not caught here and
            // failed keeps its earlier value.
            repository.exportFile(formField, firstValue, secondValue, thirdValue,
                    worker.getId(), worker.getRole(), document.getName(), file, comment);
            try {
                failed = false;
                if (submit) {
                    List list = new ArrayList();
                    // Each Contact in the worker's permissions adds its value, in order, to the
                    // list passed to submit.
                    for (Contact contact : (List<Contact>) worker.getPermissions()) {
                        list.add(contact.getValue());
                    }
                    String status = repository.getStatus(formField);
                    repository.submit(formField, firstValue, secondValue, thirdValue, status, list);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface UploadCallback {
        void onSuccess();
        void onReady();
        void onError(ErrorInfo error);
    }
}

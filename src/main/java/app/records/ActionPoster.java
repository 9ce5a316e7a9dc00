/*
 * Queues a task on the TaskExecutor that reports a form document to RemoteReportSource through
 * markSeen and then calls an optional PostCallback. The task's getName makes the service call and
 * getTitle notifies the callback. onError is empty, so a DataSourceException handed to it reaches
 * no callback.
 */
package app.records;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.RemoteReportSource;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ActionPoster {


    public interface PostCallback {
        void onDone();
    }

    private final RemoteReportSource service;
    private final TaskExecutor executor;

    public ActionPoster(TaskExecutor executor, RemoteReportSource service) {
        this.executor = executor;
        this.service = service;
    }

    public void post(String destination, String formId, FormField document,  PostCallback callback) {
        executor.execute(new PostTask(destination,formId,document,callback));
    }


    private class PostTask implements TaskExecutor.Task {

       private final String first;
        private final String second;
        private final FormField context;

        private final PostCallback callback;
        /**
         * The destination is kept in second and formId in first; getName passes them to markSeen
         * as destination, formId and document, the order post received them in.
         */
        public PostTask(String s, String formId, FormField document, PostCallback callback) {

            this.context = document;
            this.first = formId;
            this.second = s;
            this.callback = callback;
        }

        @Override
        public void onError(DataSourceException exception) {
        }

        @Override
        public void getName() {

            service.markSeen(second,first,context);
        }

        @Override
        public void getTitle() {
            // callback may be null; the post then runs without any notification.
            if(this.callback != null){
                this.callback.onDone();
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }


}

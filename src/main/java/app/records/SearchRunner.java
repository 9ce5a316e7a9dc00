/*
 * Runs a record search on the TaskExecutor through RemoteReportSource.listRecords and delivers the
 * returned list via ResultCallback.onSuccess. onError forwards a DataSourceException's source
 * error. getName stores the result in a field, and getTitle sends it.
 */
package app.records;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.AccessFlags;
import app.model3.FormField;
import app.model3.Worker;
import app.repository.RemoteReportSource;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

public class SearchRunner {


    private final TaskExecutor executor;
    private final RemoteReportSource service;

    public SearchRunner(TaskExecutor executor, RemoteReportSource service) {
        this.executor = executor;
        this.service = service;
    }


    public void search(FormField formField, Worker worker, AccessFlags searchTerm, String limit, int filter, ResultCallback listener) {
        executor.execute(new SearchTask(formField,worker,searchTerm,limit,filter,listener));
    }

    private class SearchTask implements TaskExecutor.Task {

        private final Worker query;
        private final ResultCallback listener;
        private final FormField context;
        private final String term;
        private final int limit;
        private final AccessFlags filter;
        private List results;

        /**
         * The AccessFlags searchTerm is stored as filter, the String limit as term and the int
         * filter as limit; listRecords receives form, worker, filter, term and limit in that
         * order.
         */
        public SearchTask(FormField formField, Worker worker, AccessFlags searchTerm, String limit, int filter, ResultCallback listener) {
            this.context = formField;
            this.query = worker;
            this.filter = searchTerm;
            this.term = limit;
            this.limit = filter;
            this.listener = listener;
        }

        @Override
        public void onError(DataSourceException exception) {
            listener.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
           results = service.listRecords(context, query,filter,term, limit);
        }

        @Override
        public void getTitle() {
            listener.onSuccess(results);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

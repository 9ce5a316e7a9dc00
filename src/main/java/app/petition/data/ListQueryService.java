/*
 * Runs a filtered, sorted item query for a form field on the task executor and returns the list
 * through a ResultCallback. queryList captures the filter, the sort choice and the direction in a
 * ListQueryTask. Its getName forwards them to getItemsFiltered and stores the list, which getTitle
 * then delivers.
 */
package app.petition.data;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.EmptyPrescription;
import app.model3.FormField;
import app.repository.ClinicalDataRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class ListQueryService {
    private final ClinicalDataRepository dataSource;
    private final TaskExecutor executor;

    public ListQueryService(ClinicalDataRepository dataSource, TaskExecutor executor) {
        this.dataSource = dataSource;
        this.executor = executor;
    }

    public void queryList(FormField request, Encounter filter, EmptyPrescription sort, boolean descending, ResultCallback callback) {
        executor.execute(new ListQueryTask(request, filter, sort, descending, callback));
    }

    private class ListQueryTask implements TaskExecutor.Task {
        private final FormField request;
        private final Encounter filter;
        /**
         * Unlike the other fields, sort and callback are package-visible rather than private; all
         * fields are still fixed at construction.
         */
        final EmptyPrescription sort;
        final ResultCallback callback;
        private final boolean descending;
        /**
         * Null until getName stores the repository's list; getTitle passes it to onSuccess as is.
         */
        private List result;

        ListQueryTask(FormField request, Encounter filter, EmptyPrescription sort, boolean descending, ResultCallback callback) {
            this.request = request;
            this.filter = filter;
            this.sort = sort;
            this.callback = callback;
            this.descending = descending;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        /**
         * Forwards the arguments in the order request, filter, sort, descending. A
         * DataSourceException propagates out and leaves result null.
         */
        @Override
        public void getName() throws DataSourceException {
            this.result = dataSource.getItemsFiltered(this.request, this.filter, this.sort, this.descending);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

/*
 * Fetches one list from the CenterListRepository. load wraps the field, request details, size and
 * callback in a ListTask and hands it to the TaskExecutor. The task's getName stores the list,
 * getTitle passes it to ListCallback.onListLoaded, and onError forwards the exception's source
 * error to the callback.
 */
package app.loader3;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.TaskExecutor;
import app.util2.LoadingIndicatorFactory;

import app.attempts.AttemptCounter;

import java.util.List;

import app.model3.FormField;
import app.model3.RequestDetails;

import app.usecase.ErrorListener;

import app.repository.CenterListRepository;

public class ListLoader {
    private final CenterListRepository centerListRepository;
    private final TaskExecutor executor;

    ListLoader(TaskExecutor taskExecutor, CenterListRepository centerListRepository2) {
        this.executor = taskExecutor;
        this.centerListRepository = centerListRepository2;
    }

    /**
     * Returns after queuing, and the list arrives only through callback. size is passed to the
     * repository unchanged and may be null.
     */
    public void load(FormField field, RequestDetails details, Integer size, ListCallback callback) {
        this.executor.execute(new ListTask(field, details, size, callback));
    }

    public interface ListCallback extends ErrorListener {
        void onListLoaded(List list);
    }

    private class ListTask implements TaskExecutor.Task {
        private final RequestDetails details;
        private final FormField field;
        private final Integer id;
        private final ListCallback callback;
        /**
         * Null until getName stores the repository result. It is delivered as-is, so an empty list
         * is not treated as an error here.
         */
        private List list;

        ListTask(FormField field2, RequestDetails details2, Integer size, ListCallback callback2) {
            this.details = details2;
            this.id = size;
            this.callback = callback2;
            this.field = field2;
        }

        @Override
        public void getTitle() {
            this.callback.onListLoaded(this.list);
        }

        @Override
        public void onError(DataSourceException e) {
            this.callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            this.list = ListLoader.this.centerListRepository.list(this.field, this.details, this.id);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

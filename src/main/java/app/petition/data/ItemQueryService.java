/*
 * Fetches items for a form field and a filter type on the task executor and reports them to a
 * ResultCallback. queryItems queues an ItemQueryTask. Its getName calls getItemsSince with both
 * values and keeps the list. getTitle passes the list to onSuccess, and onError forwards the
 * unwrapped source error. The constructor is package-private, so outside code builds instances
 * through ItemQueryFactory.
 */
package app.petition.data;

import app.attempts.AttemptCounter;
import app.model3.FilterType;
import app.model3.FormField;
import app.repository.ClinicalDataRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class ItemQueryService {
    private final ClinicalDataRepository dataSource;
    private final TaskExecutor executor;

    ItemQueryService(ClinicalDataRepository dataSource, TaskExecutor executor) {
        this.dataSource = dataSource;
        this.executor = executor;
    }

    public void queryItems(FormField request, FilterType query, ResultCallback callback) {
        executor.execute(new ItemQueryTask(request, query, callback));
    }

    /**
     * Each query gets its own task, so every task's items field holds only that query's result.
     */
    private class ItemQueryTask implements TaskExecutor.Task {
        private final FormField request;
        private final FilterType query;
        private final ResultCallback callback;
        private List items;

        private ItemQueryTask(FormField request, FilterType query, ResultCallback callback) {
            this.request = request;
            this.query = query;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(items);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // A DataSourceException from the repository leaves items null and propagates out of
            // getName.
            items = dataSource.getItemsSince(this.request, this.query);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

/*
 * Hands a tree-node entity, a filter and a new-or-existing flag to the clinical repository on the
 * task executor and returns the resulting list through a ResultCallback. saveList queues a
 * ListSaveTask. Its getName calls getItemsByType with the form field and those three values and
 * keeps the returned list, which getTitle passes to onSuccess.
 */
package app.petition.data;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.FormField;
import app.model3.TreeNode;
import app.repository.ClinicalDataRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class ListSaveService {
    private final ClinicalDataRepository dataSource;
    private final TaskExecutor executor;

    public ListSaveService(ClinicalDataRepository dataSource, TaskExecutor executor) {
        this.dataSource = dataSource;
        this.executor = executor;
    }

    public void saveList(FormField request, Encounter filter, TreeNode entity, boolean isNew, ResultCallback callback) {
        executor.execute(new ListSaveTask(request, filter, entity, isNew, callback));
    }

    private class ListSaveTask implements TaskExecutor.Task {

        private final FormField request;
        private final Encounter filter;
        final TreeNode entity;
        /**
         * Passed straight through as the last argument of getItemsByType; this class does not
         * interpret it.
         */
        private final boolean isNew;
        final ResultCallback callback;
        /**
         * Null until getName stores the repository's list; it is the only value onSuccess
         * receives.
         */
        private List result;

        ListSaveTask(FormField request, Encounter filter, TreeNode entity, boolean isNew, ResultCallback callback) {
            this.request = request;
            this.filter = filter;
            this.entity = entity;
            this.isNew = isNew;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(this.result);
        }

        @Override
        public void onError(DataSourceException error) {
            this.callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // A DataSourceException from getItemsByType propagates out of getName and leaves
            // result null.
            this.result = dataSource.getItemsByType(this.request, this.filter, this.entity, this.isNew);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

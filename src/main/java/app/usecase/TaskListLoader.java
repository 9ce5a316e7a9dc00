/*
 * Loads one page of a task list as a queued task: load wraps the page index, user, query and
 * filter type in LoadTask for TaskExecutor. Using the session token, the task picks one of two
 * ItemRepository lists by filter type. Its getTitle hands the result to LoadCallback.onLoaded.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.form.ui.PatientListType;
import app.model3.FormField;
import app.repository.ItemRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

public class TaskListLoader {

    private final TaskExecutor taskQueue;
    private final ItemRepository taskRepository;
    private final LocalStore sessionManager;

    public TaskListLoader(
            TaskExecutor queue,
            ItemRepository repo,
            LocalStore session
    ) {
        this.taskQueue = queue;
        this.taskRepository = repo;
        this.sessionManager = session;
    }

    public void load(
            int pageIndex,
            FormField user,
            String query,
            PatientListType filterType,
            LoadCallback callback
    ) {
        taskQueue.execute(new LoadTask(
                pageIndex,
                user,
                query,
                filterType,
                callback
        ));
    }

    /**
     * onError here receives the whole DataSourceException, not only its source error.
     */
    public interface LoadCallback {
        void onLoaded(List items);
        void onError(DataSourceException e);
    }

    /**
     * An inner class, so a LoadTask can only be created through a TaskListLoader instance; load
     * does this itself.
     */
    public class LoadTask implements TaskExecutor.Task {

        private final int pageIndex;
        private final FormField user;
        private final String query;
        private final PatientListType filterType;
        private final LoadCallback callback;

        /**
         * Null until getName stores a repository result.
         */
        private List result;

        public LoadTask(
                int pageIndex,
                FormField user,
                String query,
                PatientListType filterType,
                LoadCallback callback
        ) {
            this.pageIndex = pageIndex;
            this.user = user;
            this.query = query;
            this.filterType = filterType;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onLoaded(result);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e);
        }

        @Override
        public void getName() throws DataSourceException {
            String token = sessionManager.getToken();

            // Only SEARCH_TASK_LIST_NAME selects loadColoredList. Every other filter type,
            // including null, goes to loadAlternateList with the same arguments.
            if (filterType == PatientListType.SEARCH_TASK_LIST_NAME) {
                result = taskRepository.loadColoredList(
                        token,
                        pageIndex,
                        user,
                        query
                );
            } else {
                result = taskRepository.loadAlternateList(
                        token,
                        pageIndex,
                        user,
                        query
                );
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

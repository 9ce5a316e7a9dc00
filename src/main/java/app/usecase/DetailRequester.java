/*
 * Loads a TaskList detail for an index and key on a task executor and returns it through
 * DetailCallback.onDetail. requestDetail captures the arguments in a DetailTask. The task's
 * getName gathers the current FormField from sessionProvider and the token from sessionStore, then
 * calls the item repository's loadSummary. getTitle hands the stored detail to the callback, and
 * onError forwards the source error. The repository, store and provider are shared by every task
 * this object creates.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.model3.TaskList;
import app.repository.ItemRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class DetailRequester {

    private final TaskExecutor executor;
    private final ItemRepository detailService;
    private final LocalStore sessionStore;
    private final DataFetcher sessionProvider;

    public DetailRequester(TaskExecutor executor,
                           ItemRepository detailService,
                           LocalStore sessionStore,
                           DataFetcher sessionProvider) {
        this.executor = executor;
        this.detailService = detailService;
        this.sessionStore = sessionStore;
        this.sessionProvider = sessionProvider;
    }

    public void requestDetail(int index,
                              String key,
                              DetailCallback callback) {
        executor.execute(new DetailTask(index, key, callback));
    }

    public interface DetailCallback extends ErrorListener {
        void onDetail(TaskList detail);
    }

    private class DetailTask implements TaskExecutor.Task {
        private final int index;
        private final String key;
        private final DetailCallback callback;
        /**
         * Written by getName and read by getTitle; null until getName assigns it.
         */
        private TaskList detail;

        public DetailTask(int index, String key, DetailCallback callback) {
            this.index = index;
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onDetail(detail);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // Session and token are both fetched at run time, so a request queued before a session
            // change uses whichever is current when the task runs.
            FormField session = sessionProvider.fetchCurrent();
            String token = sessionStore.getToken();
            detail = detailService.loadSummary(token, index, session, key);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}

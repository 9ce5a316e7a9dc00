/*
 * Loads a list of items for a form field on the task executor, scoped by the current session
 * token, and returns it through a ResultCallback. loadItems queues an ItemListTask. Its getName
 * reads the token and queries the repository, and getTitle delivers the stored list.
 */
package app.petition.data;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.repository.ClinicalDataRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class ItemListService {

    private final ClinicalDataRepository dataSource;
    private final LocalStore session;
    private final TaskExecutor executor;

    public ItemListService(ClinicalDataRepository dataSource, LocalStore session, TaskExecutor executor) {
        this.dataSource = dataSource;
        this.session = session;
        this.executor = executor;
    }

    public void loadItems(FormField request, ResultCallback callback) {
        executor.execute(new ItemListTask(request, callback));
    }

    private class ItemListTask implements TaskExecutor.Task {
        private final FormField request;
        private final ResultCallback callback;
        /**
         * Set by getName and passed to onSuccess unchanged; null if getName has not finished.
         */
        private List items;

        private ItemListTask(FormField request, ResultCallback callback) {
            this.request = request;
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

        /**
         * The token is read when the task runs, not when loadItems is called, so a session change
         * in between decides which token is used.
         */
        @Override
        public void getName() throws DataSourceException {
            String token = session.getToken();
            items = dataSource.getItemsByName(token, this.request);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

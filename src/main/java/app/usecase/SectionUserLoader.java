package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.RemoteGatewayFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * Loads a summary list for a caller-supplied session and key on the executor.
 */
public class SectionUserLoader {

    private final RemoteGatewayFacade listService;
    private final TaskExecutor executor;

    public SectionUserLoader(TaskExecutor executor,
                       RemoteGatewayFacade listService) {
        this.executor = executor;
        this.listService = listService;
    }

    public void loadList(FormField session, String key,
                         ResultCallback callback) {
        executor.execute(new ListTask(session, key, callback));
    }

    private class ListTask implements TaskExecutor.Task {
        private final FormField session;
        private final String key;
        private final ResultCallback callback;
        /**
         * Raw list set by getName and handed to onSuccess unchanged; null until assigned.
         */
        private List items;

        public ListTask(FormField session,
                        String key,
                        ResultCallback callback) {
            this.session = session;
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(items);
        }

        @Override
        public void onError(DataSourceException e) {
            // Only the source error reaches the callback.
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The session comes from the caller, not from a store read at run time.
            items = listService.fetchSummary(session, key);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

    }
}

/*
 * Forwards a user's tracking values on the task executor. It reads the current token and the
 * current form field, then passes them with the user id and the value map to the tracking
 * forwarder. The task reports nothing back, since its success and error handlers are empty.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.repository.TrackingForwarder;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class StateSaver {
    private final TrackingForwarder store;
    private final TaskExecutor executor;
    private final LocalStore clientContext;
    private final DataFetcher sessionProvider;

    public StateSaver(TrackingForwarder store, TaskExecutor executor, LocalStore clientContext, DataFetcher sessionProvider) {
        this.store = store;
        this.executor = executor;
        this.clientContext = clientContext;
        this.sessionProvider = sessionProvider;
    }

    public void saveState(String anUserId, HashMap values) {
        SaveTask task = new SaveTask(anUserId, values);
        executor.execute(task);
    }

    private class SaveTask implements TaskExecutor.Task {
        private final String key;
        /**
         * This field is not final because getName replaces a null map with an empty one.
         */
        private HashMap values;

        SaveTask(String key, HashMap values) {
            this.key = key;
            this.values = values;
        }

        @Override
        public void getTitle() {
        }

        @Override
        public void onError(DataSourceException e) {
        }

        @Override
        public void getName() throws DataSourceException {
            String token = clientContext.getToken();
            FormField formField = sessionProvider.fetchCurrent();
            // For example, saveState(id, null) tracks an empty map rather than null.
            if (values == null) values = new HashMap();
            // With no current form field, a null id is passed instead of failing the task.
            store.track(key, values, token, formField != null ? formField.getId() : null);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

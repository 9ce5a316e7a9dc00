/*
 * Loads a catalogue list from an EnumListProvider on a background task and passes it to a
 * ResultCallback. CatalogLoadTask stores the provider's valuesWithoutFirst in getName, and
 * getTitle hands that list to onSuccess. Failures deliver the exception's source error to onError.
 */
package app.appointment;

import app.attempts.AttemptCounter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.repository.EnumListProvider;

public class CatalogLoader {
    private final EnumListProvider provider;
    private final app.util2.TaskExecutor taskRunner;

    public CatalogLoader(EnumListProvider provider, app.util2.TaskExecutor taskRunner) {
        this.provider = provider;
        this.taskRunner = taskRunner;
    }

    public void loadCatalog(app.usecase.ResultCallback callback) {
        taskRunner.execute(new CatalogLoadTask(callback));
    }

    private class CatalogLoadTask implements app.util2.TaskExecutor.Task {
        private final app.usecase.ResultCallback callback;
        private List items;

        CatalogLoadTask(app.usecase.ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(items);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        /**
         * Declares no checked exception, so only unchecked failures can leave it.
         */
        @Override
        public void getName() {
            items = provider.valuesWithoutFirst();
        }

        @Override
        public AttemptCounter getSummary() {
            return app.util2.LoadingIndicatorFactory.create(this);
        }
    }
}

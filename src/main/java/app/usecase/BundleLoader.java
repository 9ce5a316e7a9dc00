/*
 * Builds a screen's content on the TaskExecutor and returns two maps from it to a MapsCallback.
 * loadBundle queues a BundleLoadTask and returns the id the executor gives it, which cancelLoad
 * accepts to remove the task. When the task runs, getName asks ScreenRouter for a ScreenContent
 * for the request type and bundle. It keeps the loadItems and getItems results in firstMap and
 * secondMap, and getTitle hands both to onLoaded.
 */
package app.usecase;

import android.os.Bundle;
import app.attempts.AttemptCounter;
import app.model3.RequestType;
import app.repository.ScreenContent;
import app.repository.ScreenRouter;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

public class BundleLoader {

    private final TaskExecutor executor;
    private final ScreenRouter router;

    BundleLoader(TaskExecutor taskExecutor, ScreenRouter screenRouter) {
        this.executor = taskExecutor;
        this.router = screenRouter;
    }

    /**
     * Expects the id that loadBundle returned for the task.
     */
    public void cancelLoad(Long taskId) {
        executor.removeTask(taskId);
    }

    public long loadBundle(RequestType type, Bundle data, MapsCallback callback) {
        return executor.execute(new BundleLoadTask(type, data, callback));
    }

    private class BundleLoadTask implements TaskExecutor.Task {
        private final RequestType type;
        private final Bundle bundle;
        private final MapsCallback callback;

        /**
         * Both maps stay null until getName has run, so getTitle depends on getName completing
         * first.
         */
        private Map firstMap;
        private Map secondMap;

        private BundleLoadTask(RequestType type, Bundle data, MapsCallback callback) {
            this.type = type;
            this.bundle = data;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onLoaded(firstMap, secondMap);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            ScreenContent content = router.createScreen(type, bundle);
            // loadItems is called before getItems. Its result fills the summary slot of onLoaded,
            // and the getItems result fills the forms slot.
            firstMap = content.loadItems();
            secondMap = content.getItems();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface MapsCallback extends ErrorListener {
        void onLoaded(Map summary, Map forms);
    }
}

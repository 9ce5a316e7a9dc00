/*
 * Writes a name/value pair into the cached repository's cache through a task executor, without
 * reporting back. notify takes no callback, and the task's getTitle and onError bodies are empty,
 * so callers learn of neither success nor failure.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.repository.CachedRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class NotifyAction {

    private final TaskExecutor executor;
    private final CachedRepository notifyService;

    public NotifyAction(TaskExecutor executor,
                        CachedRepository notifyService) {
        this.executor = executor;
        this.notifyService = notifyService;
    }

    /**
     * An overload with two String arguments; it leaves Object.notify(), which takes none,
     * unaffected.
     */
    public void notify(String name, String value) {
        executor.execute(new NotifyTask(name, value));
    }

    class NotifyTask implements TaskExecutor.Task {
        private final String name;
        private final String value;

        public NotifyTask(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public void getTitle() {

        }

        @Override
        public void onError(DataSourceException e) {

        }

        @Override
        public void getName() throws DataSourceException {
            notifyService.updateCache(name, value);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}

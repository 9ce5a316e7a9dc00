package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.ContentRepository;
import app.events.LocalStore;
import app.model3.FormField;
import app.repository.CenterPreferences;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Loads the items listed under the session token and lets CenterPreferences pick one, which is
 * passed to the callback.
 */
public class SelectedCenterLoader {
    private final TaskExecutor taskRunner;
    private final ContentRepository contentRepository;
    private final LocalStore session;
    private final CenterPreferences centerPreferences;

    public SelectedCenterLoader(TaskExecutor taskRunner, ContentRepository contentRepository, LocalStore session, CenterPreferences centerPreferences) {
        this.taskRunner = taskRunner;
        this.contentRepository = contentRepository;
        this.session = session;
        this.centerPreferences = centerPreferences;
    }

    public void load(ResultCallback callback) {
        taskRunner.execute(new LoadTask(callback));
    }

    private class LoadTask implements TaskExecutor.Task {
        private final ResultCallback callback;
        private FormField selected;

        LoadTask(ResultCallback callback) {
            this.callback = callback;
        }

        /**
         * Listing and selection both run inside the task. getTitle delivers selected exactly as
         * selectCenter returned it, with no null check.
         */
        @Override
        public void getName() throws DataSourceException {
            var token = session.getToken();

            var list = contentRepository.listByParent(token);

            selected = centerPreferences.selectCenter(list);
        }

        @Override
        public void getTitle() {
            callback.onSuccess(selected);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

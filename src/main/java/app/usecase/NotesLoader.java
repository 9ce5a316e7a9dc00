/*
 * Fetches SettingsRepository.getRecentItems for a code on a TaskExecutor. It delivers the list, or
 * the failure's source error, to a ResultCallback. Each loadNotes call queues its own NotesTask.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class NotesLoader {

    private final TaskExecutor taskRunner;
    private final SettingsRepository settings;

    private class NotesTask implements TaskExecutor.Task {

        private final ResultCallback callback;
        private final String code;
        /**
         * Set by getName and read by getTitle, so it is null if getTitle runs first.
         */
        private List result;

        private NotesTask(String code, ResultCallback callback) {
            this.code = code;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException error) {
            // Only the unwrapped source error reaches the callback.
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() {
            // getName declares no checked exception, so errors here can only be unchecked.
            result = settings.getRecentItems(code);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Takes the repository before the executor, the reverse of the other loaders' constructors.
     */
    public NotesLoader(SettingsRepository repository, TaskExecutor executor) {

        taskRunner = executor;
        this.settings = repository;
    }

    public void loadNotes(String code, ResultCallback callback) {


        taskRunner.execute(new NotesTask(code, callback));
    }
}

/*
 * Queues a task on a TaskExecutor that calls RepositoryFacade.removeLocal for an id. On completion
 * it echoes that same id to a ProfileCallback. Both fields are set after construction, so they
 * must be assigned before fetchProfile.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.repository.RepositoryFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ProfileFetcher {
    RepositoryFacade repository;
    TaskExecutor taskRunner;

    /**
     * Package-private and empty. repository and taskRunner stay null until something assigns them.
     */
    ProfileFetcher() {
    }


    private class FetchTask implements TaskExecutor.Task {

        private final ProfileCallback callback;
        private final String id;

        FetchTask(String id, ProfileCallback callback) {
            this.callback = callback;
            this.id = id;
        }

        @Override
        public void getTitle() {
            // The callback gets back the id it passed in, not data loaded from the repository.
            callback.onProfile(id);
        }

        /**
         * Failures are dropped, and the callback receives no call at all.
         */
        @Override
        public void onError(DataSourceException error) {

        }

        @Override
        public void getName() {
            repository.removeLocal(id);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface ProfileCallback extends ErrorListener {
        void onProfile(String profile);
    }

    public void fetchProfile(String id, ProfileCallback callback) {
        taskRunner.execute(new FetchTask(id, callback));
    }
}

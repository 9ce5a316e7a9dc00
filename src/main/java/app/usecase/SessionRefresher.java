/*
 * Switches the session to a new token on the TaskExecutor and reports the outcome to a
 * ResultCallback. refreshSession queues a SessionRefreshTask. Its getName reads the old token and
 * lets CenterPreferences choose a center from the content ContentRepository lists for that token.
 * It then disables the LocalStore and passes the old token, new token and chosen center to
 * queryEntry. getTitle reports success with null, onError forwards the source error, and
 * SessionRefresherFactory creates instances.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.ContentRepository;
import app.events.LocalStore;
import app.model3.FormField;
import app.repository.CenterPreferences;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class SessionRefresher {

    private final LocalStore localStore;
    private final CenterPreferences centerPrefs;
    private final ContentRepository contentRepo;
    private final TaskExecutor executor;

    SessionRefresher(LocalStore localStore, CenterPreferences centerPrefs, ContentRepository contentRepo, TaskExecutor taskExecutor) {
        this.localStore = localStore;
        this.centerPrefs = centerPrefs;
        this.contentRepo = contentRepo;
        this.executor = taskExecutor;
    }

    public void refreshSession(String token, ResultCallback callback) {
        executor.execute(new SessionRefreshTask(token, callback));
    }

    private class SessionRefreshTask implements TaskExecutor.Task {
        private final String token;
        private final ResultCallback callback;

        SessionRefreshTask(String token, ResultCallback callback) {
            this.token = token;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            String oldToken = localStore.getToken();
            // The center list is fetched with the old token before the store is switched, so this
            // step must come before queryEntry.
            FormField selectedCenter = centerPrefs.selectCenter(contentRepo.listByParent(oldToken));
            localStore.setEnabled(false);
            localStore.queryEntry(oldToken, this.token, selectedCenter, true);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

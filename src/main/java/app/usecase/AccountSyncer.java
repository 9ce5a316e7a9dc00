/*
 * Runs an account check on the task executor. It reads the current token, lists entries under that
 * token and asks the preferences store to pick a center from them. It then fetches the worker
 * detail for that center and clears stored items when the worker lacks the attendant role.
 * SyncAccountTask holds the caller's ResultCallback: getName does the work, getTitle reports a
 * null success and onError forwards the source error.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.ContentRepository;
import app.events.LocalStore;
import app.model3.DataSource;
import app.model3.FormField;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.CenterPreferences;
import app.repository.ItemService;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class AccountSyncer {
    private final TaskExecutor executor;
    private final LocalStore clientContext;
    private final ItemService credentialStore;
    private final DataSource sessionProvider;
    private final CachedRepository itemStore;
    private final CenterPreferences accountStore;
    private final ContentRepository syncQueue;

    public AccountSyncer(TaskExecutor executor, LocalStore clientContext, ItemService credentialStore, DataSource aDataSource, CachedRepository itemStore, CenterPreferences anAccountStore, ContentRepository aContentCache) {
        this.executor = executor;
        this.clientContext = clientContext;
        this.credentialStore = credentialStore;
        this.sessionProvider = aDataSource;
        this.itemStore = itemStore;
        this.accountStore = anAccountStore;
        this.syncQueue = aContentCache;
    }

    public void syncAccount(ResultCallback callback) {
        // Each call builds a fresh task around its own callback, and it is submitted through
        // executeTask with a true flag rather than through execute.
        executor.executeTask(new SyncAccountTask(callback), true);
    }

    private class SyncAccountTask implements TaskExecutor.Task {
        private final ResultCallback callback;

        SyncAccountTask(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException e1) {
            callback.onError(e1.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The token is read once here and reused for the listing and the detail fetch, but
            // clearItems reads it again from clientContext.
            String anAccountToken = clientContext.getToken();
            List membership = syncQueue.listByParent(anAccountToken);
            FormField currentFormField = accountStore.selectCenter(membership);
            // Returning here leaves getName without throwing, so this case does not go through
            // onError.
            if (currentFormField == null) {
                // no center found for the current account
                return;
            }
            Worker updatedWorker = itemStore.fetchDetail(anAccountToken, currentFormField);

            // Items are cleared only for a worker without the attendant role; the center, the
            // token and the data source's name are passed along.
            if (!updatedWorker.hasAttendantRole()) {
                credentialStore.clearItems(currentFormField, clientContext.getToken(), sessionProvider.getName());
            }


        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.ClinicalDataRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Retrieves clinical entries for the given account.
 */
public class EntryLoader {

    private final ClinicalDataRepository api;
    private final TaskExecutor executor;

    EntryLoader(ClinicalDataRepository api, TaskExecutor executor) {
        this.api = api;
        this.executor = executor;
    }

    /**
     * Retrieves the list of entries for the selected account.
     *
     * @param account  The selected account
     * @param callback The result callback for success or error
     */
    public void loadEntries(FormField account, ResultCallback callback) {
        // The account is stored as given and is first used when getVisits runs on the task.
        executor.execute(new LoadEntriesTask(account, callback));
    }

    /**
     * Task implementation for fetching entry records
     */
    private class LoadEntriesTask implements TaskExecutor.Task {

        private final FormField account;
        private final ResultCallback callback;
        private List list;

        private LoadEntriesTask(FormField account, ResultCallback callback) {
            this.account = account;
            this.callback = callback;
        }

        /**
         * Passes the list as getVisits returned it. It is null if getName has not assigned it.
         */
        @Override
        public void getTitle() {
            callback.onSuccess(list); // Return result to caller
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError()); // Forward error
        }

        /**
         * A DataSourceException from getVisits goes to onError and leaves list unassigned.
         */
        @Override
        public void getName() throws DataSourceException {
            list = api.getVisits(account);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

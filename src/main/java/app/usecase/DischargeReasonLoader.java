package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.FormField;
import app.model3.SelectOption;
import app.repository.RemoteGatewayFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Loads a set of records for an account,
 * using a remote gateway and user-provided filters.
 */
public class DischargeReasonLoader {

    private final TaskExecutor executor;
    private final RemoteGatewayFacade repository;

    public DischargeReasonLoader(TaskExecutor executor, RemoteGatewayFacade repository) {
        this.executor = executor;
        this.repository = repository;
    }

    /**
     * Nothing is checked here. A null query fails only on the task, at query.getCode().
     */
    public void loadItems(
            FormField account,
            Encounter query,
            SelectOption period,
            ItemsLoadedCallback callback) {

        executor.execute(new LoadTask(account, query, period, callback));
    }

    private class LoadTask implements TaskExecutor.Task {

        private final FormField account;
        private final Encounter query;
        private final SelectOption period;
        private final ItemsLoadedCallback callback;

        /**
         * Written by getName and read by getTitle, and null until getName assigns it.
         */
        private List result;

        private LoadTask(
                FormField account,
                Encounter query,
                SelectOption period,
                ItemsLoadedCallback callback) {

            this.account = account;
            this.query = query;
            this.period = period;
            this.callback = callback;
        }

        /**
         * If fetchEntries threw, result was never assigned.
         */
        @Override
        public void getTitle() {
            callback.onItemsLoaded(result);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // Fetches entries for the selected account, filtered by the query code and period
            result = repository.fetchEntries(account, query.getCode(), period);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Failures arrive through the inherited onError, carrying the DataSourceException's source
     * error.
     */
    public interface ItemsLoadedCallback extends ErrorListener {
        void onItemsLoaded(List items);
    }
}

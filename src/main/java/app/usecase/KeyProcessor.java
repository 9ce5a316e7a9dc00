/*
 * Records an event through the TaskExecutor: process queues a KeyProcessTask that holds three
 * strings. Its getName looks up the current FormField from the DataFetcher and passes it, with
 * those strings, to ItemRepository.recordEvent. getTitle signals completion through onComplete
 * with no data, and onError forwards a DataSourceException's source error.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.ItemRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class KeyProcessor {

    private final TaskExecutor executor;
    private final ItemRepository service;
    private final DataFetcher    keyProvider;

    public KeyProcessor(
            TaskExecutor exec,DataFetcher provider,ItemRepository repository){
        executor = exec;
        service = repository;

        keyProvider = provider;
    }

    public void process(String user,String message,String date,final ProcessCallback listener){
        executor.execute(new KeyProcessTask(user,message,date,listener));
    }

    private class KeyProcessTask implements TaskExecutor.Task {

        /**
         * user, message and date are kept as primary, secondary and tertiary, and they reach
         * recordEvent in that order.
         */
        private final String primary;
        private final String secondary;
        private final String tertiary;

        private final ProcessCallback callback;

        public KeyProcessTask(String user,String message,String date,ProcessCallback listener){
            primary = user;
            callback = listener;

            secondary = message;
            tertiary = date;
        }

        @Override
        public void getTitle() {
            callback.onComplete();
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The current FormField is fetched when the task runs rather than when process is
            // called, so it reflects whatever is current at that moment.
            FormField current = keyProvider.fetchCurrent();
            service.recordEvent(current,primary,secondary,tertiary);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface ProcessCallback extends ErrorListener {
        void    onComplete();
    }
}

/*
 * Runs an account lookup through the TaskExecutor: submit wraps its four arguments in an
 * EntrySubmitTask and queues it. The task's getName asks AccountGateway.loadAccount for a
 * ConsentDocumentInfo and keeps it in a field, which getTitle then passes to onSaved. The task's
 * onError unwraps a DataSourceException with getSourceError before passing it to the callback.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.ConsentDocumentInfo;
import app.repository.AccountGateway;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Loads an account for a FormField and a pair of user strings and hands the resulting ConsentDocumentInfo to
 * the callback.
 */
public class EntrySubmitter {

    private final TaskExecutor executor;
    private final AccountGateway saver;

    /**
     * Package-private, so code outside app.usecase builds instances through
     * EntrySubmitterFactory.create.
     */
    EntrySubmitter(TaskExecutor taskExecutor,AccountGateway gateway){
        executor = taskExecutor;
        saver = gateway;
    }

    public void submit(FormField entity,String userId,String username,EntrySubmitCallback callback){
        executor.execute(new EntrySubmitTask(entity,userId,username,callback));
    }

    private class EntrySubmitTask implements TaskExecutor.Task {
        /**
         * Null until getName returns; getTitle reports whatever this holds when it runs.
         */
        private ConsentDocumentInfo saved;

        private final FormField entity;
        private final String tag;
        private final String value;
        private final EntrySubmitCallback callback;

        /**
         * userId arrives here as tag1 and username as value1, and both reach loadAccount in that
         * order.
         */
        EntrySubmitTask(FormField entity1,String tag1,String value1,EntrySubmitCallback listener){

            entity = entity1;
            tag = tag1;
            value = value1;
            callback = listener;
        }

        @Override
        public void getTitle() {
            callback.onSaved(saved);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            saved = saver.loadAccount(entity,tag,value);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface EntrySubmitCallback extends ErrorListener {
        void onSaved(ConsentDocumentInfo saved);
    }
}

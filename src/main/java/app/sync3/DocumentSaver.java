/*
 * Saves a text entry against the form that a booking points to, then reloads that form's item
 * list, with the work scheduled through TaskExecutor. saveAsync calls onStart and then hands a
 * SaveTask to the executor. The task's getName looks up the form, saves the entry and reloads the
 * list. Its getTitle path ends with onDone followed by onSuccess, and its onError path ends with
 * onDone followed by the source error.
 */
package app.sync3;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.repository.CombinedItemRepository;
import app.repository.PetitionDataFacade;
import app.usecase.ErrorListener;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class DocumentSaver
{
    private final TaskExecutor executor;
    private final PetitionDataFacade store;
    private final CombinedItemRepository writer;
    private final LocalStore session;
    private final DataFetcher lookup;

    public DocumentSaver(TaskExecutor executor,
                         PetitionDataFacade store,
                         LocalStore session,
                         CombinedItemRepository writer,
                         DataFetcher lookup)
    {
        this.executor = executor;
        this.store = store;
        this.session = session;
        this.writer = writer;
        this.lookup = lookup;
    }

    /**
     * Runs on the caller's thread and schedules nothing. The callback gets itself back as the last
     * argument of onResult.
     */
    public void notifyCallback(Booking request, String content, SaveCallback callback)
    {
        callback.onResult(request, content, callback);
    }

    /**
     * onStart is called by saveAsync before any work is scheduled. onDone is called on both the
     * success and the error path, always before onSuccess or onError, so anything opened in
     * onStart can be closed there.
     */
    public interface SaveCallback extends ErrorListener
    {
        void onResult(Booking request, String content, SaveCallback callback);

        void onSuccess();

        void onDone();

        void onStart();
    }

    /**
     * content becomes the task's key, which is the value passed to saveEntry.
     */
    public void saveAsync(Booking request, Encounter options, final String content, SaveCallback callback)
    {
        callback.onStart();
        executor.execute(new SaveTask(request, options, content, callback));
    }


    private class SaveTask implements TaskExecutor.Task
    {
        private final SaveCallback callback;
        private final String key;
        private final Booking request;
        private final Encounter options;

        /**
         * onDone comes first here, as it does in onError, so both outcomes run onDone before their
         * final callback.
         */
        private void deliverResult()
        {
            callback.onDone();

            callback.onSuccess();
        }

        @Override
        public void getTitle()
        {
            deliverResult();
        }

        @Override
        public void onError(DataSourceException e)
        {
            callback.onDone();
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException
        {
            // This token is used for the reload; saveEntry reads the session token again on its
            // own.
            final String token = session.getToken();

            // The form is found by the booking's getKey2 code. If no form comes back, nothing is
            // saved or reloaded.
            final FormField field1 = lookup.fetchByCode(request.getKey2());

            if(field1 != null)
            {
                // The entry is saved before the list is reloaded. The reload passes the option's
                // code, or null when options is null, so a missing Encounter is never
                // dereferenced.
                store.saveEntry(session.getToken(),field1, key);

                // Recargar la lista
                writer.loadItems(true,token,
                    field1,request, options,
                    options != null ? options.getCode() : null,
                    null);

            } else
            {
                // Raised when the lookup finds no form. The store and the item writer are never
                // touched.
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }

        }

        @Override
        public AttemptCounter getSummary()
        {
            return LoadingIndicatorFactory.create(this);
        }

        private SaveTask(Booking request, Encounter options, final String key, SaveCallback callback)
        {
            this.callback = callback;
            this.key = key;
            this.request = request;
            this.options = options;
        }
    }
}

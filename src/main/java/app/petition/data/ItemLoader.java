/*
 * Fetches repository records for a form field, encounter, name and id on the task executor and
 * reports them to a ResultCallback. loadItems wraps the arguments in a LoadItemsTask. Its getName
 * makes the repository call and keeps the list, getTitle passes that list to onSuccess, and
 * onError unwraps the ErrorInfo from the DataSourceException. The constructor is package-private,
 * so ItemLoaderFactory creates instances.
 */
package app.petition.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

import app.model3.Encounter;
import app.model3.FormField;

import app.repository.ClinicalDataRepository;

public class ItemLoader {

    private final ClinicalDataRepository repository;
    private final TaskExecutor executor;

    ItemLoader(ClinicalDataRepository repository, TaskExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    public void loadItems(FormField formField, Encounter appointment, String name, String id,
                          ResultCallback callback) {
        // The task id returned by execute is discarded, so a load here cannot be removed later.
        executor.execute(new LoadItemsTask(formField, appointment, name, id, callback));
    }

    private class LoadItemsTask implements TaskExecutor.Task {

        private final FormField formField;
        private final Encounter appointment;
        private final String name;
        private final String id;
        private final ResultCallback callback;
        /**
         * Filled by getName; getTitle relies on it having run, or onSuccess receives null.
         */
        private List result;

        public LoadItemsTask(FormField formField, Encounter appointment, String name, String id,
                             ResultCallback callback) {
            this.formField = formField;
            this.appointment = appointment;
            this.name = name;
            this.id = id;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException exception) {
            // The callback gets the ErrorInfo carried by the exception, not the exception itself.
            this.callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // All four arguments go straight to getRecords; this class adds no filtering.
            result = repository.getRecords(formField, appointment, name, id);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

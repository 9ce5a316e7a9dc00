/*
 * Loads a named list of records for a form field on a TaskExecutor and reports it together with a
 * key for the field and encounter. loadPetitionList wraps its arguments in a PetitionListTask and
 * hands it to the executor. The task's getName fetches the key first and then the records from the
 * RepositoryFacade. getTitle passes both to onLoaded, and onError hands the source error of a
 * DataSourceException to the callback's ErrorListener side.
 */
package app.form;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.FormField;
import app.repository.RepositoryFacade;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class PetitionListLoader
{
    private final TaskExecutor service;
    private final RepositoryFacade petitionService;
    
    /**
     * s is the list name passed to getRecords, not the key reported back to onLoaded.
     */
    public void loadPetitionList(final String s, final FormField formField, final Encounter appointment2, final PetitionListCallback petitionListCallback) {
        this.service.execute(new PetitionListTask(s, formField, appointment2, petitionListCallback));
    }
    
    public PetitionListLoader(final TaskExecutor service, final RepositoryFacade petitionService) {
        this.service = service;
        this.petitionService = petitionService;
    }
    
    public interface PetitionListCallback extends ErrorListener
    {
        void onLoaded(final String p0, final List p1);
    }
    
    public class PetitionListTask implements TaskExecutor.Task
    {
        private final String listName;
        private final PetitionListCallback callback;
        private final Encounter appointment;
        private List records;
        /**
         * Not final because getName sets it; like records, it is null until then.
         */
        private String key;
        private final FormField field;
        
        @Override
        public void getTitle() {
            this.callback.onLoaded(this.key, this.records);
        }
        
        @Override
        public void onError(final DataSourceException ex) {
            this.callback.onError(ex.getSourceError());
        }
        
        @Override
        public void getName() throws DataSourceException {
            // The key comes from the field and encounter, independent of the list name.
            this.key = PetitionListLoader.this.petitionService.getKey(this.field, this.appointment);
            // Runs after getKey, so a failure here still leaves key set on the task.
            this.records = PetitionListLoader.this.petitionService.getRecords(this.field, this.listName);
        }
        
        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
        
        public PetitionListTask(final String listName, final FormField field, final Encounter appointment, final PetitionListCallback callback) {
            super();
            this.listName = listName;
            this.field = field;
            this.appointment = appointment;
            this.callback = callback;
        }
    }
}

/*
 * Removes a stored entry and clears related data across four stores, running on the scheduler. The
 * job first looks the entry up again by its phone, zip code, city, address and label. If it is
 * found, the job deletes it, optionally clears everything in the repository, and then updates the
 * sync, store and audit sources in a fixed order. SaveTaskBinder sets the five package-private
 * dependency fields after SaveTaskFactory builds the object.
 */
package app.clinical;

import com.zenvemex.iycp.domain.model.DataSourceException;


import app.util2.TaskExecutor;
import app.util2.LoadingIndicatorFactory;

import app.attempts.AttemptCounter;

import app.model3.FormField;
import app.model3.Encounter;

import app.mapper.FormDraft;

import app.repository.RepositoryFacade;
import app.repository.ClinicalDataRepository;
import app.repository.ScribeDataRepository;
import app.repository.PetitionListRepository;

public class SaveTask {

    TaskExecutor scheduler;
    ScribeDataRepository repository;
    RepositoryFacade store;
    PetitionListRepository audit;
    ClinicalDataRepository sync;

    SaveTask(){}

    public void save(FormField context, Encounter identifier, FormDraft entry) {
        // save always passes true for emergency, so it also triggers repository.clearAll; calling
        // saveWithOptions with false skips that step.
        saveWithOptions(context, identifier,true,entry);
    }
    public void saveWithOptions(FormField context, Encounter identifier, boolean emergency, FormDraft entry) {

        scheduler.execute(new SaveJob(context, identifier,emergency,entry));
    }

    private class SaveJob implements TaskExecutor.Task {

        private final FormField context;
        private final Encounter identifier;
        private final boolean emergency;
        /**
         * Not final: getName replaces the caller's entry with the repository's copy, so the passed
         * entry only supplies the lookup key.
         */
        private FormDraft entry;

        SaveJob(FormField context, Encounter identifier, boolean emergency, FormDraft entry){
            this.context = context;
            this.identifier = identifier;
            this.emergency = emergency;
            this.entry = entry;
        }

        @Override
        public void getTitle() {

        }

        @Override
        public void onError(DataSourceException error) {

        }

        @Override
        public void getName() throws DataSourceException {
            entry = repository.findEntry(entry.getPhone(),entry.getZipCode(),entry.getCity(),entry.getAddress(),entry.getLabel());
            // A null lookup result ends the job with no calls to any store.
            if (entry != null) {
                repository.deleteEntry(entry);
                if(emergency){
                    repository.clearAll();
                }
                sync.removeRecords(entry.getPhone(),entry.getZipCode(),entry.getCity());
                store.clearKey(context.getDescription(),identifier.getCode());
                audit.saveSetting(entry.getPhone(), entry.getZipCode(),entry.getCity());
                store.writeFile(entry.getPhone(),entry.getZipCode(),entry.getCity());
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

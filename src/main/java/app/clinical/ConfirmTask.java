/*
 * Queues a job that marks an entry's medical background as confirmed and, when reload is set, also
 * resets the form and report sections and rewrites stored data. ConfirmTaskFactory builds the
 * instance and ConfirmTaskBinder fills the package-private scheduler, repository and store fields,
 * all of which must be set before confirm runs. The job's getName does the repository work, and
 * getTitle reports a null success to the callback.
 */
package app.clinical;

import com.zenvemex.iycp.domain.model.DataSourceException;


import app.util2.TaskExecutor;
import app.util2.LoadingIndicatorFactory;

import app.attempts.AttemptCounter;

import app.medical.check.MedicalStatus;
import app.medical.check.ScribeSection;

import app.usecase.ResultCallback;

import app.mapper.FormDraft;

import app.repository.RepositoryFacade;
import app.repository.ScribeDataRepository;

public class ConfirmTask{

    TaskExecutor scheduler;
    ScribeDataRepository repository;
    RepositoryFacade store;

    ConfirmTask(){
    }

    public void confirm(String phone, String zipCode, String city,
                        String address, String label, boolean reload, ResultCallback callback) {

        // The job keeps the five text values as the lookup key for findEntry and storeRecordMeta,
        // and keeps reload to choose the branch.
        scheduler.execute(new ConfirmJob(phone,zipCode,city,address,label,reload,callback));
    }

    private class ConfirmJob implements TaskExecutor.Task {
        private final String city;
        private final String zipCode;
        private final String label;
        private final String address;
        private final String phone;
        private final ResultCallback callback;
        private final boolean reload;
        ConfirmJob(String phone, String zipCode, String city,
                   String address, String label, boolean reload, ResultCallback callback){
            this.city = city;
            this.zipCode = zipCode;
            this.label = label;
            this.address = address;
            this.phone = phone;
            this.reload = reload;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException error) {}

        @Override
        public void getName() throws DataSourceException {

            FormDraft entry = repository.findEntry(phone,zipCode,city,address,label);
            // Section and status are written as enum ordinals, so reordering ScribeSection or
            // MedicalStatus constants changes the numbers that get stored.
            repository.storeCounter(entry.getName(), ScribeSection.MEDICAL_BACKGROUND.ordinal(), MedicalStatus.CONFIRMED.ordinal());
            if(reload) {
                // Reload path: both sections are set to ANALYZING before meta is rewritten, and
                // then the entry's reference is passed to storeFile with a true flag.
                repository.storeCounter(entry.getName(), ScribeSection.MEDICAL_FORM.ordinal(), MedicalStatus.ANALYZING.ordinal());
                repository.storeCounter(entry.getName(), ScribeSection.REPORT.ordinal(), MedicalStatus.ANALYZING.ordinal());
                repository.storeRecordMeta(null,phone,zipCode,city,address,label);
                store.storeFile(phone,zipCode,city,entry.getReference(),true);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

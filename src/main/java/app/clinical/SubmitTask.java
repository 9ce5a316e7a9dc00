/*
 * Runs a sync, then looks up an entry, caches its file and clears the patient's data, all on the
 * scheduler, and returns the entry to the callback. submit packs the five key strings and the
 * callback into a SubmitJob. The scheduler, repository and validator are package-private and set
 * by SubmitTaskBinder.
 */
package app.clinical;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.TaskExecutor;
import app.util2.LoadingIndicatorFactory;

import app.attempts.AttemptCounter;

import app.mapper.FormDraft;

import app.usecase.ResultCallback;

import app.repository.ScribeDataRepository;

public class SubmitTask {

    TaskExecutor scheduler;
    ScribeDataRepository repository;
    RecordSyncer validator;

    SubmitTask(){}

    public void submit(String phone, String zipCode, String city, String address, String label, ResultCallback callback) {

        scheduler.execute(new SubmitJob(phone, zipCode, city,address,label,callback));
    }

    private class SubmitJob implements TaskExecutor.Task {
        /**
         * Set by getName from findEntry and handed to onSuccess by getTitle, so it is null until
         * getName assigns it.
         */
        private FormDraft entry;
        private final String city;
        private final String zipCode;
        private final String label;
        private final String address;
        private final String phone;
        private final ResultCallback callback;

        SubmitJob(String phone, String zipCode, String city, String address, String label, ResultCallback callback){
            this.city = city;
            this.zipCode = zipCode;
            this.label = label;
            this.address = address;
            this.phone = phone;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(entry);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // validator.sync runs first; if it throws, the lookup, caching and clearing are all
            // skipped.
            validator.sync();
            entry = repository.findEntry(phone,zipCode,city,address,label);
            repository.cacheFile(entry,phone,zipCode,city);
            // Clearing is keyed by phone alone and happens after the file is cached.
            repository.clearForPatient(phone);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

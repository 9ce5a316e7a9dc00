/*
 * Implements PageSource by loading the repository's item list, fetched with a null argument, on a
 * TaskExecutor. getName stores the list and getTitle passes it to ResultCallback.onSuccess; a
 * DataSourceException is unwrapped to its source error and passed to onError.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.Admission;
import app.repository.PetitionListRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Loads the stored doctor list from the repository.
 */
public class DoctorListLoader implements PageSource {

    private final PetitionListRepository repository;
    private final TaskExecutor executor;

    DoctorListLoader(PetitionListRepository repository, TaskExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    // The admission and the flag do not affect the loaded list.
    @Override
    public void deliver(Admission patId, boolean isForced, ResultCallback callback) {
        executor.execute(new DoctorListTask(callback));
    }

    private class DoctorListTask implements TaskExecutor.Task {
        private final ResultCallback callback;
        /**
         * Set by getName; getTitle passes it on exactly as the repository returned it, with no
         * empty check.
         */
        private List doctors;

        DoctorListTask(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getName() {
            doctors = repository.getItems(null);
        }

        @Override
        public AttemptCounter getSummary() { return LoadingIndicatorFactory.create(this); }

        @Override
        public void onError(DataSourceException exception) {
            // The callback gets getSourceError() rather than the DataSourceException itself.
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getTitle() {
            callback.onSuccess(doctors);
        }
    }
}

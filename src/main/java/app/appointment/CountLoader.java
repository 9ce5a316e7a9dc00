/*
 * Counts the doctors in PetitionListRepository on a TaskExecutor and reports the number to a
 * CountCallback. The task stores countAll's result in getName and getTitle delivers it; on a
 * DataSourceException the callback receives zero instead.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.repository.PetitionListRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Counts the stored doctors; errors report a count of zero.
 */
public class CountLoader {

    private final PetitionListRepository doctorRepository;
    private final TaskExecutor taskExecutor;

    CountLoader(PetitionListRepository doctorRepository, TaskExecutor taskExecutor) {
        this.doctorRepository = doctorRepository;
        this.taskExecutor = taskExecutor;
    }

    /**
     * Asynchronously counts all stored doctors.
     *
     * @param callback Callback to receive the count
     */
    public void load(CountCallback callback) {
        taskExecutor.execute(new CountLoadTask(callback));
    }

    public interface CountCallback {
        void onCountLoaded(int count);
    }

    private class CountLoadTask implements TaskExecutor.Task {
        private final CountCallback callback;
        /**
         * Starts at zero; getName overwrites it with the repository count before getTitle delivers
         * it.
         */
        private int count = 0;

        public CountLoadTask(CountCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getName() {
            count = doctorRepository.countAll();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        @Override
        public void onError(DataSourceException exception) {
            // A failure is reported as a count of zero, so the callback runs on both the success
            // path and the error path.
            callback.onCountLoaded(0);
        }

        @Override
        public void getTitle() {
            callback.onCountLoaded(count);
        }
    }
}

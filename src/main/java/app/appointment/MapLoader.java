/*
 * Loads the repository's doctor map on a TaskExecutor and hands it to a MapCallback. getName
 * stores getMap's result and getTitle delivers it.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

import app.attempts.AttemptCounter;
import app.repository.PetitionListRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Loads the stored doctor map from the repository.
 */
public class MapLoader {

    private final PetitionListRepository doctorRepository;
    private final TaskExecutor taskExecutor;

    public MapLoader(PetitionListRepository doctorRepository, TaskExecutor taskExecutor) {
        this.doctorRepository = doctorRepository;
        this.taskExecutor = taskExecutor;
    }

    /**
     * Asynchronously loads the stored map of doctors.
     *
     * @param callback Callback to receive results
     */
    public void load(MapCallback callback) {
        // Each call submits a new task; nothing is cached between calls.
        taskExecutor.execute(new MapLoadTask(callback));
    }

    public interface MapCallback {
        void onMapLoaded(Map storedDoctors);
    }

    private class MapLoadTask implements TaskExecutor.Task {
        private final MapCallback callback;
        /**
         * Set only by getName; getTitle delivers it as returned, with no null or empty check.
         */
        private Map result;

        public MapLoadTask(MapCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getName() {
            result = doctorRepository.getMap();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        @Override
        public void onError(DataSourceException exception) {}

        @Override
        public void getTitle() {
            callback.onMapLoaded(result);
        }
    }
}

/*
 * Stores a map through the repository via the task executor. save queues a task whose getName
 * first resets the repository cache and then saves the map. getTitle and onError do nothing, so
 * callers get no notice of completion or failure.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

import app.attempts.AttemptCounter;
import app.repository.PetitionListRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class MapSaver {

    private final TaskExecutor executor;
    private final PetitionListRepository repository;

    public MapSaver(PetitionListRepository repository, TaskExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    public void save(Map map) {
        executor.execute(new MapSaveTask(map));
    }

    /**
     * Job that resets the repository cache and stores the given map.
     */
    private class MapSaveTask implements TaskExecutor.Task {

        private final Map map;

        public MapSaveTask(Map map) {
            this.map = map;
        }

        @Override
        public void getTitle() {

        }

        @Override
        public void onError(DataSourceException e) {

        }

        @Override
        public void getName() {
            // The reset comes before saveMap within the same task, so the map is written after the
            // cache has been reset.
            repository.resetCache();
            repository.saveMap(map);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

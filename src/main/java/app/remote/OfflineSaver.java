package app.remote;

import app.attempts.AttemptCounter;
import app.cache.DaoAccessor;
import app.form.schedule.ArticleSync;
import app.form.schedule.BarcodeSync;
import app.form.schedule.HeaderSync;
import app.form.schedule.LotSync;
import app.form.schedule.ReferenceSync;
import app.form.schedule.ScheduleLoadTask;
import app.form.schedule.SimpleLoadTask;
import app.form.schedule.SyncTask;
import app.gateway.PreferencesGateway;
import app.gateway.SyncRepository;
import app.model3.FormField;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the offline sync tasks for the stored center as one async task. A null date loads
 * everything; a date loads what changed since then.
 */
public class OfflineSaver {
    private final TaskExecutor executor;
    private final SyncRepository repository;
    private final DaoAccessor cache;
    private final PreferencesGateway localRepository;

    public OfflineSaver(TaskExecutor executor, SyncRepository repository, DaoAccessor cache, PreferencesGateway localRepository) {
        this.executor = executor;
        this.repository = repository;
        this.cache = cache;
        this.localRepository = localRepository;
    }

    public void save(SaveCallback callback, FormField formField, List catalogs, LocalDate date) {
        String key = localRepository.getStoredValue();
        executor.execute(new SaveTask(callback, Arrays.asList(
                new SimpleLoadTask(formField, cache, repository),
                new HeaderSync(formField, key, cache, repository),
                new ArticleSync(formField, key, cache, repository, date),
                new BarcodeSync(formField, key, cache, repository, date),
                new LotSync(formField, key, cache, repository, date),
                new ReferenceSync(formField, key, cache, repository, date),
                new ScheduleLoadTask(formField, key, cache, repository, date))));
    }

    private class SaveTask implements TaskExecutor.Task {
        private final SaveCallback callback;
        private final List<SyncTask> tasks;

        public SaveTask(SaveCallback callback, List<SyncTask> tasks) {
            this.callback = callback;
            this.tasks = tasks;
        }

        @Override
        public void getName() throws DataSourceException {
            for (SyncTask task : tasks) {
                task.run();
            }
        }

        @Override
        public void getTitle() {
            callback.onSaved();
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onFailed();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface SaveCallback {
        void onSaved();

        void onFailed();
    }
}

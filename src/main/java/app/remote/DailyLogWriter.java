package app.remote;

import app.attempts.AttemptCounter;
import app.cache.DaoAccessor;
import app.gateway.PreferencesGateway;
import app.model2.DailyLog;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.time.LocalDate;

/**
 * 每日日志写入执行器：将 {@link DaoAccessor#updateName} 封装为异步任务。
 */
public class DailyLogWriter {
    private final TaskExecutor executor;
    private final DaoAccessor logStore;
    private final PreferencesGateway localRepository;

    public DailyLogWriter(TaskExecutor executor, DaoAccessor logStore, PreferencesGateway localRepository) {
        this.executor = executor;
        this.logStore = logStore;
        this.localRepository = localRepository;
    }

    public void recordToday() {
        executor.execute(new LogTask());
    }

    /**
     * Writes one DailyLog per run. Errors are ignored and nothing is reported back to the caller.
     */
    private class LogTask implements TaskExecutor.Task {
        @Override
        public void getName() {
            // The stored name is read when the task runs, not when recordToday is called, and it
            // may be null. It is written as is.
            String name = localRepository.getStoredValue();
            DailyLog log = new DailyLog();
            log.setName(name);
            // The date is taken when the task runs, in the system default time zone. For example,
            // 1970-01-02 gives epoch day 1.
            log.setEpochDay(LocalDate.now().toEpochDay());
            logStore.updateName(log);
        }

        @Override
        public void getTitle() {
            // empty
        }

        @Override
        public void onError(DataSourceException error) {
            // silent for daily log
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

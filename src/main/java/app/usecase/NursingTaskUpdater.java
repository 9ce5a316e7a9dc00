package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.ScheduleEntry;
import app.repository.SessionRepositoryWrapper;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * Stores a ScheduleEntry against the record found by its code. Success is reported with a null
 * value.
 */
public class NursingTaskUpdater {
    private final SessionRepositoryWrapper repository;
    private final TaskExecutor executor;
    private final DataFetcher recordStore;

    public NursingTaskUpdater(final SessionRepositoryWrapper repository, final TaskExecutor executor, final DataFetcher recordStore) {
        this.repository = repository;
        this.executor = executor;
        this.recordStore = recordStore;
    }

    public void updateRecord(final String recordId, final ScheduleEntry update, final ResultCallback listener) {
        executor.execute(new RecordUpdateTask(recordId, update, listener));
    }

    private class RecordUpdateTask implements TaskExecutor.Task {
        private final String recordId;
        private final ScheduleEntry update;
        private final ResultCallback listener;

        private RecordUpdateTask(final String recordId, final ScheduleEntry update, final ResultCallback listener) {
            this.recordId = recordId;
            this.update = update;
            this.listener = listener;
        }

        @Override
        public void getTitle() {
            listener.onSuccess(null);
        }

        @Override
        public void onError(final DataSourceException e) {
            listener.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            final FormField field = recordStore.fetchByCode(recordId);
            // A missing record fails with DATA_NOT_FOUND before the entry is touched or stored.
            if (field == null) {
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }

            // The caller's own entry object gets count 4 and is the same object passed to store,
            // so the caller sees it too.
            update.setCount(4);
            repository.store(field, update);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

/*
 * Loads a checklist's data by running two tasks together through TaskExecutor.executeAll and
 * joining their results into one callback. LoadChecklistTask fetches the worker and the booking,
 * and LoadOptionalChecklistTask fetches the progress record. Both tasks resolve the same FormField
 * from the code. Results travel through the loader's own worker, field, booking and progress
 * fields, not through the tasks. The shared TaskCallback built in load hands them to
 * ChecklistLoadCallback.onSuccess from onComplete, or hands the source ErrorInfo to onError from
 * onFailure.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Arrays;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Booking;
import app.model3.ChecklistProgress;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.CachedPatientRepository;
import app.repository.RepositoryFacade;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ChecklistLoader {

    private final TaskExecutor store;
    private final CachedPatientRepository documentRepository;
    private final RepositoryFacade repository;
    private final LocalStore session;
    private final CachedRepository requestFactory;
    private final DataFetcher mediaRepository;
    /**
     * These fields are shared by both tasks and by onComplete. They belong to the loader rather
     * than to one call, so a later load on the same instance writes over them.
     */
    private Worker worker;
    private FormField field;
    private Booking booking;
    private ChecklistProgress progress;

    ChecklistLoader(TaskExecutor store, CachedPatientRepository documentRepository, RepositoryFacade repository, LocalStore session, CachedRepository requestFactory, DataFetcher mediaRepository) {
        this.store = store;
        this.documentRepository = documentRepository;
        this.repository = repository;
        this.session = session;
        this.requestFactory = requestFactory;
        this.mediaRepository = mediaRepository;
    }

    public void load(String code, String name, String key, ChecklistLoadCallback callback) {
        // The callback is bound to the executor and is also given to each task, which reports back
        // through onTaskFinished and notifyError.
        TaskExecutor.TaskCallback taskCallback = new TaskExecutor.TaskCallback(store) {
            @Override
            public void onComplete() {
                callback.onSuccess(worker, field, booking, progress);
            }

            @Override
            public void onFailure(DataSourceException e) {
                callback.onError(e.getSourceError());
            }
        };

        // The casts give Arrays.asList the element type TaskExecutor.Task, and executeAll receives
        // that list together with the same callback the tasks hold.
        store.executeAll(Arrays.asList((TaskExecutor.Task) new LoadChecklistTask(code, name, key, taskCallback), (TaskExecutor.Task) new LoadOptionalChecklistTask(code, name, taskCallback)), taskCallback);
    }

    public interface ChecklistLoadCallback {
        void onSuccess(Worker worker, FormField field, Booking booking, ChecklistProgress progress);

        void onError(ErrorInfo error);
    }

    private class LoadOptionalChecklistTask implements TaskExecutor.Task {
        private final String code;
        private final String name;
        private final TaskExecutor.TaskCallback callback;
        private long threadId;

        private LoadOptionalChecklistTask(String code, String name, TaskExecutor.TaskCallback callback) {
            this.code = code;
            this.name = name;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onTaskFinished(threadId);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.notifyError(e);
        }

        @Override
        public void getName() throws DataSourceException {
            // Records the id of the thread running getName, so getTitle can report it through
            // onTaskFinished.
            threadId = Thread.currentThread().getId();
            // The try covers both calls, so a 404 from fetchByCode is absorbed in the same way as
            // one from getRecord.
            try {
                field = mediaRepository.fetchByCode(code);
                progress = repository.getRecord(field, name);
            } catch (DataSourceException e) {
                // A missing record (404) is not an error: the progress simply stays empty.
                if (e.getSourceError().getCode() != ErrorCode.NOT_FOUNT_404) {
                    throw e;
                }
                // Clearing is needed because progress is a loader field: without it, a record left
                // by an earlier load would be reported again. On a 404, getName returns normally,
                // so the task finishes instead of failing.
                progress = null;
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    private class LoadChecklistTask implements TaskExecutor.Task {
        private final String code;
        private final String name;
        private final String key;
        private final TaskExecutor.TaskCallback callback;
        private long threadId;

        private LoadChecklistTask(String code, String name, String key, TaskExecutor.TaskCallback callback) {
            this.code = code;
            this.name = name;
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onTaskFinished(threadId);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.notifyError(e);
        }

        @Override
        public void getName() throws DataSourceException {
            // Same thread-id bookkeeping as in the optional task.
            threadId = Thread.currentThread().getId();
            String token = session.getToken();
            // This task fetches the field itself. The token and field must be in hand before
            // fetchDetail, and the field before mergeDocuments.
            field = mediaRepository.fetchByCode(code);
            worker = requestFactory.fetchDetail(token, field);
            booking = documentRepository.mergeDocuments(field, name, key);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}

/*
 * Saves a nursing task either offline, by handing everything to the callback, or online on the
 * TaskExecutor. An indicator check on the patient's answers may stop the save first. The online
 * save updates items through DelegatingRepository, reloads them through CombinedItemRepository,
 * and sets static refresh flags on the task panel activity and the allergy list fragment. The
 * session field is filled by SaveTaskUseCaseInjector after construction and must be set before
 * saveTask runs with a non-null task and savedItems.
 */
package workplan;

import com.zenvemex.iycp.domain.model.DataSourceException;
import com.zenvemex.iycp.presentation.nursing_workplan.view.NursingWorkplanTaskPanelActivity;

import app.util2.TaskExecutor;
import app.util2.LoadingIndicatorFactory;

import java.util.Calendar;
import java.util.List;

import app.model3.FormField;
import app.model3.Appointment;
import app.model3.Encounter;
import app.model3.Patient;
import app.model3.Worker;
import app.model3.ExamRecord;
import app.model3.Booking;

import app.usecase.ResultCallback;

import app.form.IndicatorValidator;

import app.repository.SettingsRepository;
import app.repository.CombinedItemRepository;
import app.repository.DelegatingRepository;

import app.attempts.AttemptCounter;

import app.ui4.AllergyListFragment;

public class SaveTaskUseCase {
    private final CombinedItemRepository taskService;
    private final DelegatingRepository cacheService;
    private final SettingsRepository taskRepository;
    private final TaskExecutor executor;
    /**
     * Package-private so that SaveTaskUseCaseInjector can set it. It is null until then.
     */
    IndicatorValidator session;

    public SaveTaskUseCase(CombinedItemRepository taskService, DelegatingRepository cacheService,
                           SettingsRepository taskRepository, TaskExecutor executor) {
        this.taskService = taskService;
        this.cacheService = cacheService;
        this.taskRepository = taskRepository;
        this.executor = executor;
    }

    /**
     * True when the settings repository reports the token as expired, which sends saveTask down
     * the offline path.
     */
    private boolean isLocallyStored(String token) {
        return taskRepository.isExpired(token);
    }

    private void submitSaveTask(Worker assignment, FormField record, Booking booking,
                                Encounter report, Appointment symptom, ExamRecord result,
                                List notes, TaskCallback callback) {
        // startLoading runs before the task is queued; SaveTaskCallable calls stopLoading in both
        // getTitle and onError.
        callback.startLoading();
        executor.execute(new SaveTaskCallable(assignment, record, booking, report, symptom, result, notes, callback));
    }

    public void saveTask(Worker assignment, FormField record, Booking booking,
                         Encounter report, Appointment symptom, ExamRecord result, Patient task,
                         List savedItems, TaskCallback callback) {
        // The check runs only when both task and savedItems are present. A true result ends the
        // save without any callback and without startLoading.
        if (task != null && savedItems != null && session.checkIndicators(task, savedItems)) {
            return;
        }
        // The record's description is used as the token for the expiry check.
        if (isLocallyStored(record.getDescription())) {
            // symptom is not forwarded on the offline path, and the callback is passed to itself
            // as the last argument.
            callback.saveOffline(assignment, record, booking, report, result, savedItems, callback);
        } else {
            submitSaveTask(assignment, record, booking, report, symptom, result, savedItems, callback);
        }
    }

    public void saveTaskAndRecordSync(Worker assignment, FormField record, Booking booking,
                                      Encounter report, Appointment symptom, ExamRecord result,
                                      List notes, TaskCallback callback) {
        // This path skips both the indicator check and the offline check. The sync time is set as
        // soon as the task is queued, so it is updated even if the save later fails.
        submitSaveTask(assignment, record, booking, report, symptom, result, notes, callback);
        taskRepository.setLastSyncTime(Calendar.getInstance());
    }

    private class SaveTaskCallable implements TaskExecutor.Task {
        private final Worker task;
        private final FormField user;
        private final Booking context;
        private final Encounter taskRecord;
        private final Appointment pendingInfo;
        private final ExamRecord status;
        private final List pendingItems;
        private final TaskCallback callback;

        private SaveTaskCallable(Worker task, FormField user, Booking context,
                                 Encounter taskRecord, Appointment pendingInfo,
                                 ExamRecord status, List pendingItems, TaskCallback callback) {
            this.task = task;
            this.user = user;
            this.context = context;
            this.taskRecord = taskRecord;
            this.pendingInfo = pendingInfo;
            this.status = status;
            this.pendingItems = pendingItems;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.stopLoading();
            // Success carries no payload.
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.stopLoading();
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // Items are written before the reload so that loadItems sees them. pendingRefresh is
            // set even if loadItems then throws, but pendingReload is set only after loadItems
            // succeeds.
            cacheService.updateItems(user, pendingInfo, status, pendingItems);
            NursingWorkplanTaskPanelActivity.pendingRefresh = true;
            // Reloads with true for the unit, user, booking and encounter, passing the encounter's
            // own code and null as the last argument.
            taskService.loadItems(true, task.getUnit(), user, context, taskRecord, taskRecord.getCode(), null);
            AllergyListFragment.pendingReload = true;
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Adds loading hooks and the offline save entry point to ResultCallback. saveOffline receives
     * the same callback instance as its last argument.
     */
    public interface TaskCallback extends ResultCallback {
        void startLoading();

        void stopLoading();

        void saveOffline(Worker assignment, FormField record, Booking booking,
                         Encounter report, ExamRecord result, List notes, TaskCallback callback);
    }
}

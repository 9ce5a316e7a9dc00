/*
 * Runs one DelegatingRepository.createRequest call on the TaskExecutor and hands the resulting
 * ResultLists to a ResultCallback. loadTaskDetails only wraps its arguments in a
 * LoadTaskDetailsCallable and queues it. getName does the work and stores the result, getTitle
 * reports it, and onError forwards the source error. getTitle reads the field that getName sets,
 * so it depends on the executor running getName first and successfully.
 */
package workplan;

import app.booking.ui.RequestDefaults;
import app.booking.ui.RequestOptions;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.TaskExecutor;
import app.util2.LoadingIndicatorFactory;

import app.model3.FormField;
import app.model3.Encounter;
import app.model3.ShiftReport;
import app.model3.ResultLists;

import app.usecase.ResultCallback;

import app.repository.DelegatingRepository;

import app.attempts.AttemptCounter;

public class LoadTaskDetailsUseCase {
    private final TaskExecutor executor;
    private final DelegatingRepository taskService;

    public LoadTaskDetailsUseCase(TaskExecutor executor, DelegatingRepository taskService) {
        this.executor = executor;
        this.taskService = taskService;
    }

    public void loadTaskDetails(FormField user, String token, String session, Encounter taskRecord, ShiftReport filter,
                                boolean archive, String slot, ResultCallback callback) {
        // The arguments bind by position, so token, session, archive and slot become centerId,
        // patientId, refresh and extra inside the task.
        executor.execute(new LoadTaskDetailsCallable(user, token, session, taskRecord, filter, archive, slot, callback));
    }

    private class LoadTaskDetailsCallable implements TaskExecutor.Task {
        private final FormField user;
        private final String centerId;
        private final String patientId;
        private final Encounter taskRecord;
        private final ShiftReport filter;
        private final boolean refresh;
        private final String extra;
        private final ResultCallback callback;

        /**
         * Stays null until getName succeeds.
         */
        private ResultLists result;

        private LoadTaskDetailsCallable(FormField user, String centerId, String patientId, Encounter taskRecord, ShiftReport filter, boolean refresh, String extra, ResultCallback callback) {
            this.user = user;
            this.centerId = centerId;
            this.patientId = patientId;
            this.taskRecord = taskRecord;
            this.filter = filter;
            this.refresh = refresh;
            this.extra = extra;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException exception) {
            // Only the exception's source error reaches the callback.
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // filter is passed ahead of taskRecord, the reverse of the constructor order. Both
            // defaults are read with current() when the task runs, not when loadTaskDetails is
            // called.
            result = taskService.createRequest(user, centerId, patientId, filter, taskRecord, refresh, extra, RequestOptions.Defaults.current(), RequestDefaults.current());
        }

        @Override
        public AttemptCounter getSummary() {
            // Builds the loading indicator for this task from the task itself.
            return LoadingIndicatorFactory.create(this);
        }
    }
}

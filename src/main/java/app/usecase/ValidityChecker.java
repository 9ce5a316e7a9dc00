/*
 * Checks whether a scheduled session can be used now, in a background task. getName resolves the
 * form field for patientId, fails with DATA_NOT_FOUND when there is none, loads the schedule entry
 * for secondaryId, and records a localized message when the start lies before the reminder or in
 * the future. getTitle then calls onSuccess with the entry when no message was set, or
 * onValidationError with the message otherwise.
 */
package app.usecase;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.ResourceProvider;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.ScheduleEntry;
import app.repository.SessionRepositoryWrapper;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

public class ValidityChecker {
    private final SessionRepositoryWrapper validityService;
    private final DataFetcher userProvider;
    private final TaskExecutor taskRunner;
    private final ResourceProvider resources;

    public ValidityChecker(SessionRepositoryWrapper validityService,
                           DataFetcher userProvider, TaskExecutor taskRunner,
                           ResourceProvider resources ) {
        this.validityService = validityService;
        this.userProvider = userProvider;
        this.taskRunner = taskRunner;
        this.resources = resources;
    }

    public void validate(String patientId, String secondaryId,
                         ValidityCallback callback) {

        taskRunner.execute(new ValidityTask(patientId, secondaryId, callback));
    }

    public interface ValidityCallback extends ResultCallback {
        void onValidationError(String errorMessage);
    }

    private class ValidityTask implements TaskExecutor.Task {
        private final String patientId;
        private final String secondaryId;
        private final ValidityCallback callback;

        private ScheduleEntry result;
        /**
         * Null unless one of the two checks in getName fails; getTitle uses it to pick the
         * callback.
         */
        private String errorMessage;

        private ValidityTask(String patientId, String secondaryId,
                             ValidityCallback callback) {
            this.patientId = patientId;
            this.secondaryId = secondaryId;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // A message set by getName means the loaded entry is not delivered at all.
            if (StringUtils.isEmpty(errorMessage)) {
                callback.onSuccess(result);
            } else {
                callback.onValidationError(errorMessage);
            }
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            FormField formField = userProvider
                .fetchByCode(patientId);

            if (formField == null) {
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }

            result = validityService.load(formField, secondaryId);
            // Invalid when it starts before the reminder, not yet usable when it starts in the future
            if (result.getStartDate().getTime().getTime() < result
                .getReminder().getTime().getTime()) {

                errorMessage = resources.getString(R.string.error_message_3);
            } else if (result.getStartDate().getTime().getTime() > System.currentTimeMillis()) {
                errorMessage = resources.getString(R.string.error_message_2);
            }

        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

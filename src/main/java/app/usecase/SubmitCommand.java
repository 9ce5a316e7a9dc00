/*
 * Submits a request for an encounter in a background task and returns the created item's full
 * details. getName sends the request through RemoteGatewayFacade.requestItem, then replaces that
 * answer with a second fetch of the item by its returned id, and getTitle passes the final result
 * to the callback.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.FormField;
import app.model3.ReportResult;
import app.model3.Worker;
import app.repository.RemoteGatewayFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class SubmitCommand {
    private final TaskExecutor taskRunner;
    private final RemoteGatewayFacade service;

    /**
     * Package-private; SubmitCommandFactory.create builds instances.
     */
    SubmitCommand(TaskExecutor taskRunner, RemoteGatewayFacade service) {
        this.taskRunner = taskRunner;
        this.service = service;
    }

    public void submit(Worker worker, FormField formField,
                       Encounter appointment,
                       String descriptor, String code, String description,
                       SubmitCallback callback) {

        // descriptor, code and description become the task's firstValue, secondValue and
        // thirdValue.
        taskRunner.execute(new SubmitTask(worker, formField,
            appointment, descriptor, code, description, callback));
    }

    public interface SubmitCallback extends ErrorListener {
        void onSubmitted(ReportResult result);
    }

    private class SubmitTask implements TaskExecutor.Task {
        private final Worker worker;
        private final String firstValue;
        private final String secondValue;
        private final String thirdValue;
        private final Encounter appointment;
        private final SubmitCallback callback;
        private final FormField formField;

        /**
         * Holds the requestItem answer only between the two calls; after a successful getName it
         * is the fetchItemDetail result, which is what the callback receives.
         */
        private ReportResult submitResult;

        public SubmitTask(Worker worker, FormField formField,
                          Encounter appointment,
                          String firstValue, String secondValue,
                          String thirdValue, SubmitCallback callback) {
            this.worker = worker;
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            this.thirdValue = thirdValue;
            this.appointment = appointment;
            this.callback = callback;
            this.formField = formField;
        }

        @Override
        public void getTitle() {
            callback.onSubmitted(submitResult);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {

            // The order interleaves encounter data with the strings: identifier, descriptor, the
            // encounter's own code, then code and description; the encounter must be non-null.
            submitResult = service.requestItem(
                worker, formField, appointment.getIdentifier(), firstValue,
                appointment.getCode(), secondValue, thirdValue);

            // Reload the created item to get its full details
            submitResult = service.fetchItemDetail(formField,
                submitResult.getId());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}

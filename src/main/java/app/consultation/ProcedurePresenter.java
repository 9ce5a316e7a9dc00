/*
 * Loads a task by id and spreads its parts over a ProcedureView: a booking or empty state,
 * counters, a status line, the task itself and, for paused tasks, a pause message. Every method
 * except setView uses view, so setView must be called first. The loading indicator for the load
 * goes through the auth flow controller's own view, not through ProcedureView.
 */
package app.consultation;

import app.android.AndroidEnvironment;
import app.login.AuthFlowController;
import app.model3.ActivityStatus;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Task;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.usecase.ObjectLoader;

public class ProcedurePresenter {

    private final ObjectLoader objectLoader;

    private final AuthFlowController authFlowController;


    private ProcedureView view;

    public ProcedurePresenter(AuthFlowController authFlowController, ObjectLoader objectLoader) {

        this.authFlowController = authFlowController;
        this.objectLoader = objectLoader;

    }

    private void sendStatus(ActivityStatus status, int priority, String petition, String message, FormField unit, String note, String extra) {

        view.showStatus(status, priority, petition, message, unit, note, extra);
    }

    /**
     * The booking here is the task's priority object. When it is null, the view shows its empty
     * state and no full name.
     */
    private void showBookingOrEmpty(Booking booking, int priority, FormField unit, Worker worker) {
        if (booking != null) {
            view.showBooking(booking, priority, unit, worker);
            view.showFullName(booking.getFullName());
        } else {
            view.showEmpty();
        }
    }

    /**
     * The task is shown first; the pause message follows only when the category equals
     * ActivityStatus.PAUSE.
     */
    private void handleTask(Task task) {

        view.showTask(task);

        if (task.getCategory().equals(ActivityStatus.PAUSE)) {
            view.showPause(task.getReference());
        }

    }

    public void setLoading(boolean loading) {
        view.setLoading(loading);
    }

    /**
     * On error the login presenter reports the failure. On success loading is hidden first, then
     * the view is filled in a fixed order, ending with the task.
     */
    public void loadProcedure(String id, int priority, AndroidEnvironment androidEnvironment) {

        authFlowController.getView().showLoading();

        objectLoader.loadObject(id, new ObjectLoader.ObjectLoadCallback() {
            @Override
            public void onError(ErrorInfo value) {
                authFlowController.getLoginPresenter().showError(value, false);
            }

            @Override
            public void onLoaded(Task task, FormField unit, Worker worker) {

                authFlowController.getView().hideLoading();

                showBookingOrEmpty(task.getPriority(), priority, unit, worker);


                // With a booking, counters and status use the caller's priority plus the booking's
                // id and display key. Without one, the scribe_width dimension converted to pixels
                // replaces the priority, the id is null and the note is empty.
                if (task.getPriority() != null) {
                    view.setCounters(priority, -1, unit);
                    sendStatus(task.getCategory(), priority, task.getCode(), task.getPriority().getId(), unit, task.getPriority().getDisplayKey(), task.getStatus());

                } else {
                    view.setCounters(androidEnvironment.dimenToPx(R.dimen.scribe_width), -1, unit);
                    sendStatus(task.getCategory(), androidEnvironment.dimenToPx(R.dimen.scribe_width), task.getCode(), null, unit, "", task.getStatus());
                }


                handleTask(task);
            }
        });

    }

    public void setView(ProcedureView view) {
        this.view = view;
    }

    public void refresh() {
        view.refreshView();
    }

    public interface ProcedureView {


        void showFullName(String fullName);

        void showTask(Task task);

        void showPause(String message);

        void showEmpty();

        void showBooking(Booking booking, int width, FormField field, Worker worker);

        void setLoading(boolean loading);

        void refreshView();

        void showStatus(ActivityStatus status, int priority, String patientId, String procedureId, FormField unit, String note, String penChart);

        void setCounters(int wrapContent, int width, FormField unit);
    }

}

package app.patient;

import app.login.BaseView;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Worker;

/**
 * Handles an action selected for a specific patient.
 */
public interface ActionHandler extends BaseView {

    /**
     * Executes a selected action.
     */
    void onActionSelected(FormField field, Booking patient, Encounter appointment, Worker worker);
}

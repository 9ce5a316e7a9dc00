/*
 * Methods a prescription screen offers its presenter: getters for the current form values and the
 * context objects of the screen, lookups over its prescriptions, and callbacks to show, save or
 * reload prescriptions and to finish editing.
 */
package app.prescription.presenter;

import app.events.SyncCallbacks;
import app.login.AuthFlow;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Diet;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.TreeNode;

public interface PrescriptionViewState {
    void setPrescription(TreeNode prescription);

    int getFrequencyIndex();

    int getCount();

    Diet getDurationUnit();

    SyncCallbacks getTypeInfo();

    FilterType getSchedule();

    void onPrescriptionSaved(TreeNode prescription);

    void showPrescription(TreeNode prescription);

    void finishEditing();

    boolean isEditable();

    boolean isValid();

    Encounter getState();

    FormField getPatient();

    TreeNode findPrescription(String uuid);

    Booking getDoctor();

    boolean containsPrescription(TreeNode prescription);

    void reloadPrescriptions();

    TreeNode getSelectedPrescription();

    AuthFlow getDateRange();
}

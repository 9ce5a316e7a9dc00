/*
 * View contract that PetitionPresenter drives. It also extends
 * CartSelectionController.SelectionCallback, so the presenter hands the same view to the
 * controller through setCallback.
 */
package app.cart;

import app.login.BaseView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.PatientSummary;
import app.model3.Worker;

import java.util.ArrayList;
import java.util.List;

public interface PresenterView extends BaseView, CartSelectionController.SelectionCallback {
    /**
     * The presenter passes null here, with true after a successful submit and false from
     * clearError.
     */
    void showDialog(ArrayList arrayList, boolean enabled);

    void showDetails(FormField formField, Booking booking, Encounter appointment2, Worker worker2);

    void showResults(ArrayList arrayList);

    void showNextStep();

    void showAttachments(ArrayList arrayList);

    void showStep(int i);

    void completeLoading();

    void showFilteredList(List list, PatientSummary patientSummary);

    void showSummary(FormField formField, Booking booking, Encounter appointment2);

    void hideLoading();

    void showError(ArrayList arrayList);

    void showLoading();

    void showWarning();
}

package app.prescription2;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.TreeNode;
import app.model3.Worker;

import java.util.List;

/** Screen that edits one prescription: header, allergy card, colours and the line's form. */
public interface ItemListView {
    void showPrescriptionData(FormField prescription, Booking medication, Encounter state);

    void showDetails(Booking doctor, Encounter state, List items);

    void bindAppointment(Worker name, FormField year, Booking type);

    void runAction(Booking doctor, Encounter state);

    void setPage(int page, int of);

    void showFragment(TreeNode item);

    void dismissLoadingDialog();

    void hideInfo();

    void showInfo(String information);

    void showDismissDialog();

    boolean isRunning();
}

package app.prescription2;

import app.model3.Appointment2;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.TreeNode;
import app.model3.Worker2;

import java.util.List;

/** Screen that edits one prescription: header, allergy card, colours and the line's form. */
public interface ItemListView {
    void showPrescriptionData(FormField prescription, Booking medication, Appointment2 state);

    void showDetails(Booking doctor, Appointment2 state, List items);

    void bindAppointment(Worker2 name, FormField year, Booking type);

    void runAction(Booking doctor, Appointment2 state);

    void setPage(int page, int of);

    void showFragment(TreeNode item);

    void dismissLoadingDialog();

    void hideInfo();

    void showInfo(String information);

    void showDismissDialog();

    boolean isRunning();
}

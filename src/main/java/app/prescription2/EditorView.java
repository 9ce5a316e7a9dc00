package app.prescription2;

import android.app.Activity;

import androidx.appcompat.widget.SwitchCompat;

import app.model3.Appointment2;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.Reference2;
import app.model3.TreeNode;
import app.model3.Worker2;

import java.util.List;

/** Screen that confirms the prescription cart of a patient. */
public interface EditorView {
    void showSummary(Booking booking, Appointment2 appointment);

    void showPrescription(FormField data, Booking booking, Appointment2 appointment, Worker2 worker);

    void showErrorBanner(String message);

    void showErrorDialog(int errorCode);

    void showMessageDialog();

    boolean isNewFlow();

    boolean canShowDialog();

    void runInBackground(Booking booking, Appointment2 appointment, Worker2 worker, String text);

    void showDetails(FormField data, Worker2 worker, Booking booking, Appointment2 appointment);

    void setItemsList(List choices);

    void showFooterList();

    void showMixtureDialog(TreeNode additive, List choices, SwitchCompat toggle);

    void hideFooterList();

    void hideErrorBanner();

    void refreshPrescription();

    Activity getHostActivity();

    void setConfirmButtonVisible(boolean visible);

    void updateSummary(Booking booking, Appointment2 appointment, List tree);

    void onSizeChanged(int oldW, int oldH);

    void submitForm(String key, String clinic, String encounter, String patient, String worker);

    void submit(String diagnosisName, Dimensions prescription, int eyeSide, boolean cerebral, boolean ipad,
                boolean justWorker, Reference2 emulatorHandler);

    void showPicker(List choices);
}

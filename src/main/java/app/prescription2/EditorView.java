package app.prescription2;

import android.app.Activity;

import androidx.appcompat.widget.SwitchCompat;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.TreeNode;
import app.model3.Worker;

import java.util.List;

/** Screen that confirms the prescription cart of a patient. */
public interface EditorView {
    void showSummary(Booking booking, Encounter appointment);

    void showPrescription(FormField data, Booking booking, Encounter appointment, Worker worker);

    void showErrorBanner(String message);

    void showErrorDialog(int errorCode);

    void showMessageDialog();

    boolean isNewFlow();

    boolean canShowDialog();

    void runInBackground(Booking booking, Encounter appointment, Worker worker, String text);

    void showDetails(FormField data, Worker worker, Booking booking, Encounter appointment);

    void setItemsList(List choices);

    void showFooterList();

    void showMixtureDialog(TreeNode additive, List choices, SwitchCompat toggle);

    void hideFooterList();

    void hideErrorBanner();

    void refreshPrescription();

    Activity getHostActivity();

    void setConfirmButtonVisible(boolean visible);

    void updateSummary(Booking booking, Encounter appointment, List tree);

    void onSizeChanged(int oldW, int oldH);

    void submitForm(String key, String clinic, String encounter, String patient, String worker);

    void submit(String diagnosisName, Dimensions prescription, int eyeSide, boolean cerebral, boolean ipad,
                boolean justWorker, EpisodeReference emulatorHandler);

    void showPicker(List choices);
}

/*
 * Dialog view for a single doctor choice under AssignSimplePresenter, using the same FilterBinding
 * layout as AssignDialogView. bindAssignment hands the inputs to the presenter and starts loading;
 * showDoctorPicker then builds the dialog with a titled spinner. The reset button asks the
 * presenter to assign, the apply button closes the dialog, and the label click reports the spinner
 * choice as the second doctor. All setup happens only when no dialog is showing, so a repeat call
 * leaves the open dialog untouched.
 */
package app.assignation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.FilterBinding;

import com.zenvemex.iycp.R;

import java.util.List;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.GroupedItem;
import app.model3.EpisodeReference;
import app.model3.SelectOption;
import app.model3.Worker;

import app.ui.widgets.SpinnerHelper;

import ui.dialog.DialogHelper;

public class AssignSimpleDialogView implements AssignSimplePresenter.AssignSimpleView, AssignScreen {

    private final Activity activity;
    private final AssignSimplePresenter presenter;
    private final DialogHelper dialogs;
    private final SpinnerHelper pickerAdapter;
    private Dialog dialog;
    private FilterBinding binding;
    private AssignCallbacks callbacks;

    public AssignSimpleDialogView(Context context,
                                  AssignSimplePresenter presenter,
                                  DialogHelper dialogs,
                                  SpinnerHelper pickerAdapter) {
        // The context must be an Activity or the cast throws.
        this.activity = (Activity) context;
        this.presenter = presenter;
        this.dialogs = dialogs;
        this.pickerAdapter = pickerAdapter;
    }

    private void onDoctorPicked(int position, SelectOption doctor) {
        presenter.selectDoctor(doctor);
    }

    private void onCancelClicked(View v) {
        // The reset button starts the PIN-guarded assignment, which needs a doctor and a patient
        // already chosen.
        presenter.assign();
    }

    private void onSkipClicked(View v) {
        presenter.cancelAssign();
    }

    private void onConfirmClicked(EpisodeReference selectedPatient, View v) {
        // The spinner's current item goes in the second-doctor slot with null for the first, the
        // reverse of AssignDialogView.
        callbacks.onAssignConfirmed(selectedPatient, null,
                (SelectOption) binding.sortSpinner.getSelectedItem());
    }

    @Override
    public void showPatient(GroupedItem patient) {
        binding.minLabel.setText(patient.getName());
    }

    @Override
    public void showEmptyState() {
        binding.minLabel.setText(R.string.popup_choose_category);
    }

    @Override
    public void hideProgress() {
        dialog = dialogs.dismissIfShowing(dialog);
    }

    @Override
    public void showDoctorPicker(EpisodeReference selectedPatient, List doctors, SelectOption defaultDoctor) {
        // There is no finishing check here; while a dialog is showing the whole call, including
        // new doctors and listeners, is skipped.
        if (dialogs.isDismissed(dialog)) {
            binding = FilterBinding.inflate(LayoutInflater.from(activity));
            dialog = dialogs.wrapView(binding.getRoot());
            dialog.setCancelable(false);
            dialog.show();
            // The title is set before the null check, so with no doctors it is then hidden.
            binding.emptyText.setText(R.string.assign_doctor_second_title);
            if (doctors != null) {
                // A default not found in the list gives -1, passed on as the position.
                int pos = doctors.indexOf(defaultDoctor);
                pickerAdapter.setItemsAndSelect(
                        binding.sortSpinner, doctors, pos,
                        (i, doc) -> onDoctorPicked(i, (SelectOption) doc));
            } else {
                pickerAdapter.hide(binding.emptyText);
                pickerAdapter.hide(binding.sortSpinner);
            }

            binding.resetButton.setOnClickListener(v -> onCancelClicked(v));
            binding.applyButton.setOnClickListener(v -> onSkipClicked(v));
            binding.minLabel.setOnClickListener(v -> onConfirmClicked(selectedPatient, v));
        }
    }

    @Override
    public void bindAssignment(Worker request,
                               FormField episodeInfo,
                               Booking assignParams,
                               Encounter filter,
                               AssignCallbacks callbacks) {
        // Callbacks are kept here for the label click and also given to the presenter for the
        // completion path.
        this.callbacks = callbacks;
        presenter.setView(this);
        presenter.setRequest(request);
        presenter.setEpisodeInfo(episodeInfo);
        presenter.setAssignParams(assignParams);
        presenter.setFilter(filter);
        presenter.setCallbacks(callbacks);
        presenter.loadAssignment();
    }

    @Override
    public void showPatientInfo(GroupedItem patient) {
        presenter.setPatient(patient);
    }
}

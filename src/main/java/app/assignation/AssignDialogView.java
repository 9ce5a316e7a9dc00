/*
 * Dialog-based view for the full doctor assignment flow, driven by AssignPresenter. bindAssignment
 * stores the callbacks, pushes all inputs into the presenter and starts loading. The presenter
 * then calls showDoctorPicker, which inflates a non-cancelable dialog with a doctor spinner,
 * buttons and a patient label. A spinner pick asks the presenter for the matching patient, the
 * reset button starts the assignment, and a second list dialog of doctors feeds submitDoctor. The
 * binding exists only after showDoctorPicker has run, so the label methods depend on that order.
 */
package app.assignation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.FilterBinding;

import app.events.ResourceProvider;

import com.zenvemex.iycp.R;

import java.util.List;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Describable;
import app.model3.FormField;
import app.model3.GroupedItem;
import app.model3.Item;
import app.model3.EpisodeReference;
import app.model3.SelectOption;
import app.model3.Worker;

import app.ui.widgets.SpinnerHelper;

import ui.dialog.DialogHelper;

public class AssignDialogView implements AssignPresenter.AssignView, AssignScreen {

    private final Activity activity;
    private final AssignPresenter presenter;
    private final DialogHelper dialogs;
    private final SpinnerHelper pickerAdapter;
    private final ResourceProvider strings;
    /**
     * Holds the main picker dialog; it is what hideProgress dismisses and what showDoctorPicker
     * checks before inflating again.
     */
    private Dialog progressDialog;
    private FilterBinding binding;
    /**
     * Second dialog listing doctors, replaced on each showDoctors call and cleared through
     * hideDoctorList.
     */
    private Dialog listDialog;
    private AssignCallbacks callbacks;

    public AssignDialogView(Context context,
                            AssignPresenter presenter,
                            DialogHelper dialogs,
                            SpinnerHelper pickerAdapter,
                            ResourceProvider strings) {
        // The context must be an Activity or the cast throws ClassCastException; the activity is
        // used for lifecycle checks and inflation.
        this.activity = (Activity) context;
        this.presenter = presenter;
        this.dialogs = dialogs;
        this.pickerAdapter = pickerAdapter;
        this.strings = strings;
    }

    @Override
    public void showDoctors(List doctors, boolean assignTrustedDoctor) {
        // The flag travels into the item listener, so the later submitDoctor call knows whether to
        // use the request's unit or the patient's category.
        listDialog = dialogs.showSimpleList(strings.getString(R.string.doctors_select_doctor),
                doctors,
                new DoctorSelectionListener(assignTrustedDoctor));
        listDialog.show();
    }

    @Override
    public void showEmptyState() {
        // Requires the binding created by showDoctorPicker; the presenter calls this when no
        // patient matches the chosen doctor.
        binding.minLabel.setText(R.string.popup_choose_category);
    }

    private void onDoctorPicked(int position, SelectOption doctor) {
        presenter.selectDoctor(doctor);
    }

    private void onCancelClicked(View v) {
        // Wired to the reset button; starts the presenter's assignDoctor step, which does nothing
        // until both a doctor and a patient are selected.
        presenter.assignDoctor();
    }

    private void onSkipClicked(View v) {
        presenter.cancelAssign();
    }

    private void onConfirmClicked(EpisodeReference selectedPatient, View v) {
        // Reads the spinner item at click time, so it reflects the last pick rather than the
        // default; it is sent as the first doctor with no second.
        SelectOption option = (SelectOption) binding.sortSpinner.getSelectedItem();
        callbacks.onAssignConfirmed(selectedPatient, option, null);
    }

    @Override
    public void showPatient(GroupedItem patient) {
        binding.minLabel.setText(patient.getName());
    }

    @Override
    public void hideDoctorList() {
        listDialog = dialogs.dismissIfShowing(listDialog);
    }

    @Override
    public void hideProgress() {
        progressDialog = dialogs.dismissIfShowing(progressDialog);
    }

    @Override
    public void showDoctorPicker(EpisodeReference selectedPatient, List doctors, SelectOption defaultDoctor) {
        // Skips all work while the activity is finishing or destroyed, so no dialog is attached to
        // a closing window.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // The dialog and binding are created only when none is showing; later calls reuse the same
        // binding and just refresh the spinner and listeners.
        if (dialogs.isDismissed(progressDialog)) {
            binding = FilterBinding.inflate(LayoutInflater.from(activity));
            progressDialog = dialogs.wrapView(binding.getRoot());
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        if (doctors != null) {
            // A default that is not in the list gives -1, which is passed on to setItemsAndSelect
            // as is.
            int pos = doctors.indexOf(defaultDoctor);
            pickerAdapter.setItemsAndSelect(
                    binding.sortSpinner, doctors, pos,
                    (i, doc) -> onDoctorPicked(i, (SelectOption) doc));
        } else {
            // With no doctor list both the title text and the spinner are hidden, leaving the
            // buttons and label.
            pickerAdapter.hide(binding.emptyText);
            pickerAdapter.hide(binding.sortSpinner);
        }

        // Listeners are set on every call, replacing earlier ones, so the label click carries the
        // newest patient reference.
        binding.resetButton.setOnClickListener(v -> onCancelClicked(v));
        binding.applyButton.setOnClickListener(v -> onSkipClicked(v));
        binding.minLabel.setOnClickListener(v -> onConfirmClicked(selectedPatient, v));

    }

    @Override
    public void bindAssignment(Worker request,
                               FormField episodeInfo,
                               Booking assignParams,
                               Encounter filter,
                               AssignCallbacks callbacks) {
        // Callbacks are stored before loading starts because onConfirmClicked reads them; the
        // presenter gets the same callbacks for the completion path.
        this.callbacks = callbacks;
        presenter.setView(this);
        presenter.setRequest(request);
        presenter.setEpisodeInfo(episodeInfo);
        presenter.setAssignParams(assignParams);
        presenter.setFilter(filter);
        presenter.setCallbacks(callbacks);
        presenter.loadAssignment();
    }

    /**
     * Bridges the doctor list dialog to submitDoctor with the flag given to showDoctors;
     * dismissing the list without a pick does nothing.
     */
    private class DoctorSelectionListener implements DialogHelper.ItemSelectListener {

        private final boolean multipleSelect;

        public DoctorSelectionListener(boolean multipleSelect) {
            this.multipleSelect = multipleSelect;
        }

        @Override
        public void onItemSelected(Describable selectedDoctor) {
            presenter.submitDoctor((Item) selectedDoctor, multipleSelect);
        }

        @Override
        public void onDismissed() {
        }

    }

    @Override
    public void showPatientInfo(GroupedItem patient) {
        // Routed through the presenter so its selectedPatient and the label stay in step.
        presenter.setPatient(patient);
    }

}

/*
 * Shows a dialog of switches, one per PeriodOption of a Worker, and returns the chosen periods.
 * show3 copies the given selection, inflates a button bar, adds and registers a switch for each
 * period, wires the buttons, checks the preselected switches and only then shows the dialog.
 * Toggling a switch edits the copied selection: checking one drops the shifts ShiftScheduler
 * reports for it and unchecks their switches, and unchecking one also unchecks whatever
 * period.filterBy returns. Confirm passes the selection to the listener while cancel only notifies
 * it, and both dismiss the dialog. setContainerId should come before show3, because its value
 * tints the switches and colors the confirm button.
 */
package app.petition;

import app.login.BindingFactory;

import app.ui.widgets.SwitchHelper;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.ButtonBarBinding;

import app.events.ResourceProvider;

import app.util2.ShiftScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model3.PeriodUtils;
import app.model3.PeriodOption;
import app.model3.Worker;

import ui.dialog.DialogHelper;

public class MultiSelectDialogController {

    private final DialogHelper dialogBuilder;
    /**
     * Maps each period to its switch and is never cleared, so a later show3 replaces the entries
     * for equal periods.
     */
    private final Map switches;
    private final SwitchHelper viewBinder;
    private final BindingFactory resourceProvider;

    /**
     * Working copy of the selection, so the list passed to show3 is not modified.
     */
    private List selectedList;
    private int containerId;
    private MultiSelectListener listener;
    private ButtonBarBinding binding;
    private Worker question;
    private ResourceProvider callback;
    private Dialog dialog;

    public MultiSelectDialogController(DialogHelper dialogBuilder, BindingFactory resourceProvider, SwitchHelper viewBinder) {
        this.dialogBuilder = dialogBuilder;
        this.resourceProvider = resourceProvider;
        this.viewBinder = viewBinder;
        switches = new HashMap();
    }

    private void checkSwitches(List selected) {
        for (PeriodOption periodModel : (List<PeriodOption>) selected) {
            SwitchCompat sw = (SwitchCompat) switches.get(periodModel);
            if (sw != null) {
                sw.setChecked(true);
            }
        }
    }

    private void bindButtons() {
        // secondButton confirms and firstButton cancels.
        viewBinder.setOnClickListenerAll(this::onConfirm, binding.secondButton);
        viewBinder.setOnClickListenerAll(this::onCancel, binding.firstButton);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    private void addSwitch(int index, PeriodOption item) {
        SwitchCompat switchCompat = new SwitchCompat(binding.getRoot().getContext());
        // index + 1 inserts the switches after the root's first child, keeping them in period
        // order.
        binding.getRoot().addView(switchCompat, index + 1);
        configureSwitch(switchCompat, item);
        registerSwitch(switchCompat, item);
        // The change listener is attached only after the tag and map entry exist, since
        // onSwitchChanged reads the tag and looks up other switches in the map.
        viewBinder.setCheckedListener(switchCompat, this::onSwitchChanged);
    }

    private void addSwitches(Worker question) {
        PeriodOption[] periodList = PeriodUtils.getPeriods(question);

        for (int i = 0; i < periodList.length; ++i) {
            addSwitch(i, periodList[i]);
        }

    }

    private void onCancel(View view) {
        if (listener != null) {
            listener.onCancelled();
        }

        dismissDialog();
    }

    private void onConfirm(View view) {
        if (listener != null) {
            listener.onConfirmed(selectedList);
        }

        dismissDialog();
    }

    private void configureSwitch(SwitchCompat switchCompat, PeriodOption period) {
        viewBinder.applyTintToAll(containerId, switchCompat);
        viewBinder.setText(switchCompat, period.getDisplayLabel(callback));
        viewBinder.setHorizontalMarginDp(switchCompat, 5);
        viewBinder.setHeightDp(switchCompat, 40);
    }

    private void setupSwitches(Worker question) {
        viewBinder.setTextColor(binding.secondButton, containerId);

        addSwitches(question);
    }

    private void registerSwitch(SwitchCompat switchCompat, PeriodOption period) {
        switchCompat.setTag(period);
        switches.put(period, switchCompat);
    }

    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        PeriodOption period = (PeriodOption) buttonView.getTag();
        if (isChecked) {
            // Periods reported by ShiftScheduler against the current selection are the ones to
            // drop from it.
            List nextShifts = new ShiftScheduler(question).getNextShifts(period, selectedList);

            // Uncheck conflicting switches without firing their listener.
            for (PeriodOption nextShift : (List<PeriodOption>) nextShifts) {
                if ((SwitchCompat) switches.get(nextShift) != null) {
                    viewBinder.setCheckedListener((SwitchCompat) switches.get(nextShift), null);
                    ((SwitchCompat) switches.get(nextShift)).setChecked(false);
                    // The listener is restored so the user can still toggle that switch later.
                    viewBinder.setCheckedListener((SwitchCompat) switches.get(nextShift), this::onSwitchChanged);
                }
            }

            // The contains check prevents duplicates, for example when checkSwitches checks a
            // period that is already in the copy.
            if (!selectedList.contains(period)) {
                selectedList.add(period);
            }

            // Conflicting periods leave the selection even when no switch exists for them.
            selectedList.removeAll(nextShifts);
        } else {
            selectedList.remove(period);
            // These setChecked calls keep the listener attached, so each unchecked dependent runs
            // this branch again and removes its own dependents.
            if (period.filterBy(selectedList) != null) {

                for (PeriodOption o : (List<PeriodOption>) period.filterBy(selectedList)) {
                    ((SwitchCompat) switches.get(o)).setChecked(false);
                }

            }
        }

    }

    public void setListener(MultiSelectListener listener) {
        this.listener = listener;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    /**
     * Each call inflates a new binding and builds a new dialog, replacing the fields from any
     * previous call.
     */
    void show3(List selected, Worker question, ResourceProvider callback) {
        this.question = question;
        selectedList = new ArrayList(selected);
        this.callback = callback;
        binding = ButtonBarBinding.inflate(resourceProvider.getInflater());
        setupSwitches(question);
        bindButtons();
        // A copy is iterated because each setChecked(true) fires onSwitchChanged, which may change
        // selectedList during the loop.
        checkSwitches(new ArrayList(selectedList));
        // The dialog is created last so it opens with the preselection and its conflicts already
        // applied.
        dialog = dialogBuilder.wrapView(binding.getRoot());
        dialog.show();
    }

    public interface MultiSelectListener {
        void onCancelled();

        void onConfirmed(List list);
    }
}

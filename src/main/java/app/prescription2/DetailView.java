package app.prescription2;

import java.util.List;

import app.login.AuthFlow;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CodedItem;
import app.model3.Diet;
import app.model3.FormField;
import app.model3.Prescription;
import app.model3.SelectOption;
import app.model3.StepInfo;
import app.model3.TreeNode;
import app.model3.Weekday;
import app.prescription.presenter.PrescriptionSubView;

/**
 * What the prescription form reports to its presenter: each edit of a field, switch or spinner.
 */
public interface DetailView extends PrescriptionSubView, DoseListener {
    void loadForDuration(FormField rule, Booking patient, Encounter prescriber, Diet diet, DietView view, AuthFlow authFlow);
    void loadForSelected(FormField rule, Booking patient, Encounter prescriber, TreeNode node, DietView view, AuthFlow authFlow, boolean draft);
    void onConfirm();
    void onLinkTapped();
    void onDialogCancelled();
    void onResumed();
    void onHelp();
    void onRefresh();
    void onItemChecked();
    void onItemUnchecked();
    void onEnabledChanged(boolean start);
    void onPausedChanged(boolean checked);
    void onUrgentChanged(boolean checked);
    void onFlagChanged(boolean checked);
    void onAlarmChanged(boolean checked);
    void onBlisterChanged(boolean checked);
    void onPrnChanged(boolean checked);
    void onIntakeChanged(int value);
    void onModeChanged(int value);
    void onDoseChanged(int value);
    void onQuantityChanged(int value);
    void onCountSet(int limit);
    void onRepeatChanged(int value);
    void onAmountChanged(float amount);
    void onSlotSelected(String id);
    void onTitleChanged(String text);
    void onCategorySelected(String text);
    void onDescriptionChanged(String text);
    void onInstructionChanged(String text);
    void onFreeTextChanged(String text);
    void onInputChanged(String text);
    void onFieldUpdated(Prescription target, String text);
    void onFieldEdited(String text, Prescription target);
    void onSectionSelected(SelectOption option);
    void onDurationSelected(SelectOption option);
    void onTypeSelected(SelectOption option);
    void onGroupSelected(SelectOption option);
    void onIntervalSelected(SelectOption option);
    void onRouteSelected(SelectOption option);
    void onPrescriptionChosen(CodedItem item);
    void onTherapyChanged(StepInfo step);
    void onMedicationsPicked(List list);
    void onWeekdayToggled(Weekday weekday, boolean selected);
    void onDateChanged(boolean start, int year, int month, int day);
    void onTimeChanged(boolean start, int hour, int minute);
    void onNoteChanged(boolean checked, String text);
    void onSlotScheduled(String id, int min, int max);
}

package com.zenvemex.iycp.presentation.new_prescription.view;

import app.petition.data.ApiService;
import app.petition.data.DetailQueryService;
import app.petition.data.ListQueryService;
import app.petition.data.ListSaveService;
import app.petition.data.PrescriptionSaver2;
import app.binding.FormBinding3;
import ui.dialog.ActionCallback;
import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;
import app.login.AuthFlowController;
import app.model3.CodedItem;
import app.model3.Department;
import app.model3.Dimensions;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.LabeledNode;
import app.model3.Prescription;
import app.model3.SelectOption;
import app.model3.StepInfo;
import app.model3.TreeNode;
import app.model3.Weekday;
import app.android.AndroidEnvironment;
import app.prescription.presenter.ActivePredicate;
import app.prescription.presenter.OptionMatchPredicate;
import app.prescription.presenter.PrescriptionViewState;
import app.prescription.presenter.QuantityListAdapter;
import app.prescription2.DetailView;
import app.prescription2.DietPresenter;
import app.prescription2.DietView;
import app.prescription2.MedicationOrderPresenter;
import app.prescription2.SchedulePresenter;
import app.util3.ColorUtils;
import app.usecase.DataLoader;
import app.usecase.EntryLoader;
import app.usecase.ItemListByDateLoader;
import app.util2.ActivityParam;
import app.util2.CollectionUtils;
import app.util2.NumberFormatUtil;
import app.util2.StringUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Form screen for creating or editing a prescription. It implements the DietView callbacks and
 * forwards user edits to the presenter chosen by FormMode. Several setters detach their text
 * watchers or raise a suppress flag so values the presenter pushes in are not reported back to it.
 */
public class PrescriptionFormFragment
        extends PrescriptionFormFragmentBase
        implements DietView {
    private FormBinding3 binding;
    private PrescriptionViewState host;
    private AppCompatActivity activity;
    private Dialog progressDialog;
    private List tagList;
    private String selectedPreset;
    private String selectedTag;
    private PrescriptionItemView sectionHandler;
    DetailView presenter;
    /**
     * Set before a programmatic therapySpinner change and cleared by the one callback it silences.
     */
    private boolean suppressSpinnerEvent;
    private DoseTextWatcher intakeWatcher;
    private TextWatcher amountWatcher;
    private TextWatcher dosageWatcher;
    private List quantityOptions;
    private List ratioOptions;
    private String[] presetLabels;
    private List intervalItems;
    private AndroidEnvironment resources;
    /**
     * One flag shared by the frequency, type and route listeners; the first of them to fire clears
     * it.
     */
    private boolean suppressOptionEvent;
    /**
     * Set by setSwitchSilently so onPausedToggled skips exactly one callback.
     */
    private boolean suppressSwitchEvent;
    FormMode mode;
    SchedulePresenter repository;
    AuthFlowController settingsStore;
    ApiService patientProvider;
    EntryLoader prescriptionStore;
    ItemListByDateLoader medicationStore;
    DataLoader scheduleStore;
    DetailQueryService doseStore;
    ListQueryService pharmaStore;
    ListSaveService pharmaWriter;
    PrescriptionSaver2 prescriptionSaver;
    DialogFactory dialogFactory;
    DateTimePicker datePickerHelper;
    DialogHelper dialogHelper;
    /**
     * Launchers are registered in field initialisers because AndroidX requires registration before
     * the fragment is created. Registering later, for example on a click, throws.
     */
    private final ActivityResultLauncher medicationPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onMedicationPicked);
    private final ActivityResultLauncher scheduleResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onScheduleResult);

    @Override
    public void setCountValue(int count, int limit, boolean editable) {
        EditText editText = this.binding.unitsInput;
        // Unlike the watcher-guarded setters, this setText reaches addCountWatcher, so
        // onQuantityChanged(count) runs before onCountSet(limit). A field disabled here is never
        // re-enabled by this method.
        editText.setText(String.valueOf(count));
        if (!editable) {
            editText.setEnabled(false);
            editText.setFocusable(false);
        }
        this.presenter.onCountSet(limit);
    }

    @Override
    public void fillDose(String s, int count) {
        this.binding.unitsInput.setVisibility(View.VISIBLE);
        this.binding.unitsLabel.setVisibility(View.VISIBLE);
        this.binding.daysInput.setVisibility(View.VISIBLE);
        // "0" days and a count of 0 both show as empty fields. These setText calls are not
        // guarded, so the days and units watchers report the new values to the presenter.
        this.binding.daysInput.setText(s != null && s.equals("0") ? "" : s);
        this.binding.unitsInput.setText(count != 0 ? String.valueOf(count) : "");
        this.binding.daysLabel.setVisibility(View.VISIBLE);
        this.binding.unitsDaysContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetry() {
        this.sectionHandler.showRetry();
    }

    @Override
    public void selectSection(SelectOption section) {
        // ratioOptions is the exact list behind sectionSpinner, with no placeholder, so the index
        // is used without an offset.
        this.binding.sectionSpinner.setSelection(this.ratioOptions.indexOf(CollectionUtils.findFirstMatch(this.ratioOptions, new OptionMatchPredicate(section))));
    }

    @Override
    public String getSelectedPreset() {
        return this.selectedPreset;
    }

    @Override
    public void setInstructionText(String s) {
        this.binding.instructionInput.setText(s);
    }

    @Override
    public void showItems(List healthUnit) {
        // With the blocked consultation and more than 20 items, only the first 20 are shown along
        // with a dialog. While that dialog is still showing, the call returns without updating the
        // list at all.
        if (Department.isExternalConsultationBlocked(this.host.getState().getCode(), this.host.getPatient()) && healthUnit.size() > 20) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                return;
            }
            this.progressDialog = this.dialogHelper.showWithDefaultTitle(this.resources.getString(2131952740), () -> this.dismissDialog());
            this.progressDialog.setCancelable(true);
            this.progressDialog.show();
            // subList is a view backed by the caller's list, unlike the copy handed over in the
            // other branch.
            sectionHandler.showItems(healthUnit.subList(0, 20));
        } else {
            List healthUnitCopy = new ArrayList<>(healthUnit);
            sectionHandler.showItems(healthUnitCopy);
        }
    }

    @Override
    public void setWeekdayChecked(Weekday constant, boolean equals) {
        View vw = this.findWeekdayView(constant);
        if (equals) {
            this.markChecked(vw);
        } else {
            this.uncheckIfChecked(vw);
        }
    }

    @Override
    public void onMixtureSelected(LabeledNode client) {
        this.sectionHandler.onMixtureSelected(client);
        this.setPharmaVisibility(View.VISIBLE);
    }

    @Override
    public void selectDayOption(SelectOption option) {
        // groupSpinner holds a "-" entry at position 0 that intervalItems does not have, hence the
        // +1. If indexOf finds nothing it returns -1, which lands on 0, the dash.
        this.binding.groupSpinner.setSelection(this.intervalItems.indexOf(CollectionUtils.findFirstMatch(this.intervalItems, new ActivePredicate(option))) + 1);
    }

    /**
     * Compares labels only. The second option's label must be non-null.
     */
    public static boolean isSameOptionValue(SelectOption option, SelectOption option2) {
        return hasSameLabel(option, option2);
    }

    /**
     * Same label comparison as isSameOptionValue; the second option's label must be non-null.
     */
    public static boolean isSameOptionLabel(SelectOption option, SelectOption option2) {
        return labelsMatch(option, option2);
    }

    @Override
    public void fillSchedule(List dayList, String researchDay, int defaultValue, int selectedValue) {
        this.binding.slotContainer.setVisibility(View.VISIBLE);
        ArrayAdapter adapter = this.createAdapter(dayList);
        this.binding.slotSpinner.setAdapter(adapter);
        this.binding.slotSpinner.setOnItemSelectedListener(new DoseRangeSelectListener(dayList, defaultValue, selectedValue));
        // Only the first option whose id equals researchDay is selected. With no match the spinner
        // keeps the adapter's initial position. The listener is attached first, so the selection
        // reaches the presenter.
        for (int day = 0; day < dayList.size(); ++day) {
            if (((SelectOption) dayList.get(day)).getId().equals(researchDay)) {
                this.binding.slotSpinner.setSelection(day);
                break;
            }
        }
    }

    @Override
    public void selectQuantity(CodedItem item) {
        if (item == null) {
            this.binding.quantitySpinner.setSelection(0);
        } else {
            // quantitySpinner holds a "-" placeholder at position 0, hence the +1. A null item, or
            // an item missing from quantityOptions (indexOf -1), both select the placeholder.
            this.binding.quantitySpinner.setSelection(this.quantityOptions.indexOf(item) + 1);
        }
    }

    @Override
    public void setPrescriptionOptions(List options) {
        // The first button is checked and its tag stored before the change listener is attached.
        // The initial check therefore does not run onRadioChecked or refreshForm.
        RadioButton firstButton = null;
        for (int i = 0; i < options.size(); ++i) {
            RadioButton radioButton = new RadioButton(this.getContext());
            radioButton.setText(((SelectOption) options.get(i)).getLabel());
            radioButton.setTag(((SelectOption) options.get(i)).getId());
            this.binding.prescriptionTypeGroup.addView(radioButton);
            if (firstButton != null) continue;
            firstButton = radioButton;
        }
        if (firstButton != null) {
            // Tags hold each option's id as a String. onRadioChecked casts them back the same way.
            this.selectedTag = (String) firstButton.getTag();
            firstButton.setChecked(true);
        }
        this.binding.prescriptionTypeGroup.setOnCheckedChangeListener((radioGroup, i) -> this.onRadioChecked(radioGroup, i));
        this.binding.prescriptionTypeLabel.setVisibility(View.VISIBLE);
        this.binding.prescriptionTypeGroup.setVisibility(View.VISIBLE);
        this.binding.prescriptionTypeContainer.setVisibility(View.VISIBLE);
    }

    /**
     * With notify false the watcher is detached around setText, so the presenter does not hear its
     * own value echoed back. 0 is shown as an empty field.
     */
    private void setAmount(float amount, boolean notify) {
        EditText editText = this.binding.amountInput;
        if (!notify) {
            editText.removeTextChangedListener(this.amountWatcher);
        }
        editText.setText(amount == 0.0f ? "" : NumberFormatUtil.formatFloat(amount));
        if (!notify) {
            // addAmountWatcher builds a fresh watcher and stores it in amountWatcher. The next
            // removal therefore targets the one actually attached.
            this.addAmountWatcher();
        }
    }

    @Override
    public void showAmount(float amount, SelectOption unit, List units, boolean notify) {
        this.setAmount(amount, notify);
        this.fillUnitSpinner(unit, units);
        // A single unit cannot be changed, so the spinner is disabled.
        this.binding.amountUnitSpinner.setEnabled(units.size() != 1);
    }

    private void fillUnitSpinner(SelectOption unit, List units) {
        ArrayAdapter adapter = this.createAdapter(units);
        this.binding.amountUnitSpinner.setAdapter(adapter);
        this.binding.amountUnitSpinner.setSelection(units.indexOf(unit));
        this.binding.amountUnitSpinner.setOnItemSelectedListener(new IntervalSelectListener(units));
        this.binding.amountUnitSpinner.requestLayout();
    }

    /**
     * The loop has no break, so the last position whose id is "Dias" wins. If none matches, the
     * spinner keeps its current selection.
     */
    private void selectDiasOption(List list) {
        for (int i = 0; i < list.size(); ++i) {
            if (!((SelectOption) list.get(i)).getId().equals("Dias")) continue;
            this.binding.simpleDurationUnitSpinner.setSelection(i);
        }
    }

    @Override
    public void setDefaultChecked(boolean checked) {
        this.binding.mixtureSection.mixtureCheckbox.setChecked(checked);
    }

    @Override
    public void showPrescription(TreeNode therapyDetails) {
        this.refreshForm();
        this.host.showPrescription(therapyDetails);
    }

    @Override
    public void setAlarmChecked(boolean checked) {
        this.binding.alarmSwitch.setChecked(checked);
    }

    @Override
    public void hideLinkButton() {
        this.binding.linkButton.setVisibility(View.GONE);
    }

    @Override
    public void showPresetSpinner() {
        // There is a single preset label and the spinner is disabled, so presetLabels[0] is the
        // only possible choice. It is stored directly as well.
        ArrayAdapter<? extends String> adapter = new ArrayAdapter<>(this.activity, 2131558787, this.presetLabels);
        adapter.setDropDownViewResource(17367049);
        this.binding.presetSpinner.setEnabled(false);
        this.binding.presetSpinner.setAdapter(adapter);
        this.binding.presetLabel.setVisibility(View.VISIBLE);
        this.binding.presetContainer.setVisibility(View.VISIBLE);
        this.setSelectedPreset(this.presetLabels[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The host must be one of these three activities. For any other activity host stays null,
        // and the host calls in applyStyles and below would throw.
        this.binding = FormBinding3.inflate(this.getLayoutInflater(), parent, false);
        this.activity = (AppCompatActivity) this.requireActivity();
        if (this.activity instanceof NewPrescriptionActivity || this.activity instanceof EditPrescriptionActivity || this.activity instanceof NewAmbulantPrescriptionActivity) {
            this.host = (PrescriptionViewState) this.activity;
        }
        // resources must exist before presetLabels and applyStyles, which read strings and colors
        // from it.
        this.resources = new AndroidEnvironment(this.activity);
        this.presetLabels = new String[]{this.resources.getString(2131951695)};
        this.applyStyles();
        this.bindAllListeners();
        // initMode must run before setupHeader and loadPrescriptionData, because both hand the
        // presenter on. The listeners bound just before only reach the presenter when they fire
        // later.
        this.initMode();
        this.setupHeader();
        this.loadPrescriptionData();
        this.host.reloadPrescriptions();
        return this.binding.getRoot();
    }

    @Override
    public void setUrgentChecked(boolean checked) {
        this.binding.urgentSwitch.setChecked(checked);
    }

    @Override
    public void onFieldChanged(String s, Prescription prescription) {
        this.presenter.onFieldUpdated(prescription, s);
    }

    @Override
    public void updateField(String s, Prescription prescription) {
        this.presenter.onFieldEdited(s, prescription);
    }

    @Override
    public void resetAllChecks() {
        this.markChecked(this.binding.mondayButton);
        this.markChecked(this.binding.tuesdayButton);
        this.markChecked(this.binding.wednesdayButton);
        this.markChecked(this.binding.thursdayButton);
        this.markChecked(this.binding.fridayButton);
        this.markChecked(this.binding.saturdayButton);
        this.markChecked(this.binding.sundayButton);
        this.markChecked(this.binding.everyDayToggle);
    }

    @Override
    public void hideBanner() {
        this.binding.confirmButton.setVisibility(View.GONE);
    }

    @Override
    public void clearNameText() {
        this.binding.frequencyInput.setText("");
    }

    /**
     * The flag is cleared only by the next TherapySelectListener callback, and that callback runs
     * only when the selection actually changes or an adapter is set. Selecting the position the
     * spinner already shows leaves the flag set, so it swallows the user's next pick.
     */
    @Override
    public void selectTherapy(StepInfo stepInfo) {
        if (stepInfo != null) {
            int index = this.tagList.indexOf(stepInfo);
            this.suppressSpinnerEvent = true;
            this.binding.therapySpinner.setSelection(index);
        } else {
            this.suppressSpinnerEvent = true;
            this.binding.therapySpinner.setSelection(0);
        }
    }

    @Override
    public void selectTypeOption(SelectOption option, List reasonList) {
        // suppressOptionEvent is one flag shared by FrequencySelectListener, ChoiceSelectListener
        // and QuantitySelectListener. Whichever of them fires first consumes it, not necessarily
        // the type spinner filled here.
        this.suppressOptionEvent = true;
        this.fillSpinner(this.binding.typeSpinner, option, reasonList);
        this.binding.typeSpinner.setOnItemSelectedListener(new ChoiceSelectListener(reasonList));
    }

    @Override
    public void resetPrescriptionOptions() {
        // The spinner shows only "-", loses its listener and is disabled until fillOptions
        // supplies real options.
        List intakeMode = new ArrayList<>();
        ArrayAdapter adapter = this.createAdapter(this.withDashOption(intakeMode));
        this.binding.sectionSpinner.setAdapter(adapter);
        this.binding.sectionSpinner.setOnItemSelectedListener(null);
        this.binding.sectionSpinner.setEnabled(false);
    }

    @Override
    public void disableWeekdays() {
        this.binding.mondayButton.setEnabled(false);
        this.binding.tuesdayButton.setEnabled(false);
        this.binding.wednesdayButton.setEnabled(false);
        this.binding.thursdayButton.setEnabled(false);
        this.binding.fridayButton.setEnabled(false);
        this.binding.saturdayButton.setEnabled(false);
        this.binding.sundayButton.setEnabled(false);
        this.binding.everyDayToggle.setEnabled(false);
    }

    @Override
    public void setNameText(String str) {
        this.binding.nameInput.setText(str);
    }

    @Override
    public void showLinkButton() {
        this.binding.linkButton.setVisibility(View.VISIBLE);
        this.binding.linkButton.setOnClickListener(view -> this.onLinkClicked(view));
    }

    @Override
    public void setExtraChecked(boolean checked) {
        this.binding.blisterSwitch.setChecked(checked);
    }

    private void setCountEnabled(boolean enabled) {
        this.binding.simpleDurationInput.setClickable(enabled);
        this.binding.simpleDurationInput.setEnabled(enabled);
    }

    @Override
    public void showSummary() {
        this.binding.summaryTitle.setVisibility(View.VISIBLE);
        this.binding.summaryContainer.setVisibility(View.VISIBLE);
        this.hideFields(false);
    }

    @Override
    public void openMedicationPicker(Dimensions therapy, boolean patientId, String category, List planDays, FormField requestedAt) {
        this.host.getTypeInfo().openPicker(therapy, patientId, category, planDays, this.medicationPicker, requestedAt);
    }

    @Override
    public void onPrescriptionSaved() {
        this.host.finishEditing();
        this.binding.scheduleTitle.setVisibility(View.VISIBLE);
        this.binding.scheduleDivider.setVisibility(View.VISIBLE);
        this.binding.detailsToggle.setVisibility(View.VISIBLE);
        this.binding.additionalTitle.setVisibility(View.VISIBLE);
        this.binding.additionalContainer.setVisibility(View.VISIBLE);
        this.showPrescriptionFields();
    }

    @Override
    public void resetSpinnerSelection() {
        // The position check matters because Spinner reports no selection when the new position
        // equals the current one. Setting the flag without a change would swallow the user's next
        // therapy pick.
        if (this.binding.therapySpinner.getSelectedItemPosition() != 0) {
            this.suppressSpinnerEvent = true;
            this.binding.therapySpinner.setSelection(0);
        }
    }

    private void showPrescriptionFields() {
        this.binding.therapySpinner.setVisibility(View.VISIBLE);
        this.binding.urgentSwitch.setVisibility(View.VISIBLE);
        this.binding.pausedSwitch.setVisibility(View.VISIBLE);
        this.collapseDetails();
        this.binding.detailsToggle.setVisibility(View.VISIBLE);
        this.binding.frequencySection.setVisibility(View.VISIBLE);
        // Every call attaches one more number watcher to the chosen field, and none is removed.
        // After n calls, each edit reaches onDoseChanged n times.
        if (this.binding.presetSpinner.getSelectedItem() != null && this.binding.presetSpinner.getSelectedItem().equals(this.presetLabels[0])) {
            this.binding.simpleDurationUnitSpinner.setVisibility(View.VISIBLE);
            this.binding.simpleDurationInput.setVisibility(View.VISIBLE);
            this.binding.simpleDurationLabel.setVisibility(View.VISIBLE);
            this.binding.durationUnitSpinner.setVisibility(View.GONE);
            this.binding.durationInput.setVisibility(View.GONE);
            this.binding.durationLabel.setVisibility(View.GONE);
            this.addNumberWatcher(this.binding.simpleDurationInput);
        } else {
            this.binding.durationUnitSpinner.setVisibility(View.VISIBLE);
            this.binding.durationInput.setVisibility(View.VISIBLE);
            this.binding.durationLabel.setVisibility(View.VISIBLE);
            this.addNumberWatcher(this.binding.durationInput);
        }
        this.binding.endDateLabel.setVisibility(View.VISIBLE);
        this.binding.endDateText.setVisibility(View.VISIBLE);
        this.binding.clearEndDateButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        this.binding.summaryTitle.setVisibility(View.GONE);
        this.binding.summaryContainer.setVisibility(View.GONE);
    }

    @Override
    public void setNameHintPlain() {
        this.binding.nameInput.setHint(this.resources.getString(2131951672));
    }

    @Override
    public void disableLinkButton() {
        this.binding.startDateText.setTextColor(this.resources.dimenToPx(2131099830));
        this.binding.startDateText.setOnClickListener(null);
        this.binding.clearStartDateButton.setVisibility(View.GONE);
    }

    @Override
    public void setSwitchSilently(boolean checked) {
        // setChecked with an unchanged value fires no listener. The flag is therefore raised only
        // when the state really changes, so it cannot linger and eat a later user toggle.
        if (this.binding.pausedSwitch.isChecked() != checked) {
            this.suppressSwitchEvent = true;
            this.binding.pausedSwitch.setChecked(checked);
        }
    }

    @Override
    public void setFreeText(String str) {
        this.binding.freeTextInput.setText(str);
    }

    @Override
    public void showEmptyState() {
        this.sectionHandler.showEmptyState();
        this.setPharmaVisibility(View.GONE);
    }

    @Override
    public void clearDefaultCheck() {
        this.uncheckIfChecked(this.binding.everyDayToggle);
    }

    @Override
    public void setCount(int n) {
        // The watcher is detached so the programmatic value does not reach onModeChanged.
        // addCountWatcherB then stores and attaches a new one.
        this.binding.frequencyInput.removeTextChangedListener(this.dosageWatcher);
        this.binding.frequencyInput.setText(String.valueOf(n));
        this.addCountWatcherB();
    }

    @Override
    public void fillDurationOptions(SelectOption pivot, List sequence) {
        this.fillSpinner(this.binding.frequencyUnitSpinner, pivot, sequence);
        this.binding.frequencyUnitSpinner.setOnItemSelectedListener(new FrequencySelectListener(sequence));
    }

    @Override
    public void selectDurationUnit(SelectOption option, List list) {
        this.fillSpinner(this.binding.durationUnitSpinner, option, list);
        this.fillSpinner(this.binding.simpleDurationUnitSpinner, option, list);
        this.binding.durationUnitSpinner.setOnItemSelectedListener(new QuantitySelectListener(list));
        this.binding.simpleDurationUnitSpinner.setOnItemSelectedListener(new QuantitySelectListener(list));
    }

    @Override
    public void clearCountFields() {
        this.binding.durationInput.setText("");
        this.binding.simpleDurationInput.setText("");
    }

    @Override
    public void hideStatusPanel() {
        this.binding.prescriptionTypeContainer.setVisibility(View.GONE);
        this.binding.prescriptionTypeLabel.setVisibility(View.GONE);
    }

    @Override
    public void fillOptions(List list) {
        this.ratioOptions = list;
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity, 17367043, list);
        arrayAdapter.setDropDownViewResource(17367049);
        this.binding.sectionSpinner.setAdapter(arrayAdapter);
        this.binding.sectionSpinner.setOnItemSelectedListener(new ItemSelectListener(list));
        // Selection is possible only with more than one option. A single option stays fixed, and
        // ItemSelectListener reports it once the adapter lays out.
        this.binding.sectionSpinner.setEnabled(list.size() > 1);
    }

    @Override
    public void setNameHintRequired() {
        this.binding.nameInput.setHint(this.resources.getString(2131951672) + "*");
    }

    @Override
    public void setDurationOptions(List list, String string, int value, int defaultCount) {
        // getSelectedItem() is dereferenced without a null check, so the preset spinner must
        // already have an adapter and a selection when this runs.
        if (this.binding.presetSpinner.getSelectedItem().equals(this.presetLabels[0])) {
            this.binding.durationUnitSpinner.setVisibility(View.GONE);
            this.binding.simpleDurationUnitSpinner.setVisibility(View.VISIBLE);
        } else {
            this.binding.durationUnitSpinner.setVisibility(View.VISIBLE);
        }
        ArrayAdapter adapter = new ArrayAdapter(this.activity, 17367043, list);
        adapter.setDropDownViewResource(17367049);
        ScheduleSelectListener listener = new ScheduleSelectListener(list, string, value, defaultCount);
        // The same adapter and listener serve both duration spinners, so a pick in either one runs
        // the same mode logic and rewrites both text fields.
        this.binding.durationUnitSpinner.setAdapter(adapter);
        this.binding.durationUnitSpinner.setOnItemSelectedListener(listener);
        this.binding.simpleDurationUnitSpinner.setAdapter(adapter);
        this.binding.simpleDurationUnitSpinner.setOnItemSelectedListener(listener);
        // "Dias" is selected after the listener is attached, so that selection also goes through
        // ScheduleSelectListener.
        this.selectDiasOption(list);
    }

    @Override
    public void refreshDoseCounts() {
        this.setPharmaVisibility(View.GONE);
        this.sectionHandler.refreshDoseCounts();
    }

    @Override
    public void showDatePicker(boolean start, Date anchorDate, Date defaultDate) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(anchorDate);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(defaultDate);
        this.datePickerHelper.pickDateRange(endCal, startCal, (datePicker, year, month, day) -> this.onDateSet(start, datePicker, year, month, day));
    }

    @Override
    public void showEmptyState2() {
        this.binding.emptyStateTitle.setVisibility(View.VISIBLE);
        this.binding.emptyStateMessage.setVisibility(View.VISIBLE);
        this.hideFields(true);
        this.binding.additionalTitle.setVisibility(View.GONE);
        this.binding.additionalContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyState() {
        this.binding.emptyStateTitle.setVisibility(View.GONE);
        this.binding.emptyStateMessage.setVisibility(View.GONE);
        this.binding.additionalTitle.setVisibility(View.VISIBLE);
        this.binding.additionalContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Not guarded: any number watchers attached by showPrescriptionFields report this value
     * through onDoseChanged.
     */
    @Override
    public void setDoseText(int count) {
        this.binding.durationInput.setText(String.valueOf(count));
        this.binding.simpleDurationInput.setText(String.valueOf(count));
    }

    @Override
    public void resetNameField() {
        // The watcher is removed here and not re-added. frequencyInput reports nothing until
        // setCount attaches a new watcher.
        this.binding.frequencyInput.removeTextChangedListener(this.dosageWatcher);
        if (StringUtils.isEmpty(this.binding.frequencyInput.getText().toString())) {
            this.binding.frequencyInput.setText("-");
        }
        // An input type of 0 turns off keyboard input for the field, making it read-only alongside
        // the disabled unit spinner.
        this.binding.frequencyInput.setInputType(0);
        this.binding.frequencyInput.setTextColor(this.resources.dimenToPx(2131099830));
        this.binding.frequencyUnitSpinner.setEnabled(false);
    }

    @Override
    public void showTimePicker(boolean start, Date anchorTime) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(anchorTime);
        this.datePickerHelper.pickTime(startCal, (timePicker, hour, minute) -> this.onTimeSet(start, timePicker, hour, minute));
    }

    @Override
    public void setDescription(String string) {
        this.binding.descriptionInput.setText(string);
    }

    @Override
    public void showHelpIfAllowed() {
        if (Department.isExternalConsultationBlocked(this.host.getState().getCode(), this.host.getPatient())) {
            this.binding.prescriptionTypeContainer.setVisibility(View.VISIBLE);
            this.binding.prescriptionTypeLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSuggestionList(List list) {
        this.binding.suggestionContainer.setVisibility(View.VISIBLE);
        if (!CollectionUtils.isEmptyList(list)) {
            this.showSuggestions(list);
        } else {
            this.showNotice(this.resources.getString(2131952525));
        }
    }

    @Override
    public void showLoadingIndicator() {
        this.sectionHandler.showLoadingIndicator();
    }

    @Override
    public void showNetworkError() {
        this.sectionHandler.showNetworkError();
        this.sectionHandler.showNetworkError();
    }

    @Override
    public void setLinkText(String str) {
        this.binding.startDateText.setText(str);
        this.binding.clearStartDateButton.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter wraps the same list instance that the "-" may be inserted into below, so the
     * inserted entry shows in the spinner too. The insertion changes the caller's list.
     */
    @Override
    public void showReasonOptions(String selectedReason, List reasons) {
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity, 17367043, reasons);
        arrayAdapter.setDropDownViewResource(17367049);
        this.binding.reasonSpinner.setAdapter(arrayAdapter);
        // A dash is added only when the selected reason is absent and more than one reason exists.
        // For example, [A, B] with no match becomes [-, A, B] with position 0 selected. A lone [A]
        // stays as is, is selected and the spinner is disabled.
        if (!reasons.contains(selectedReason) && reasons.size() > 1) {
            reasons.add(0, "-");
        }
        this.binding.reasonSpinner.setSelection(reasons.contains(selectedReason) ? reasons.indexOf(selectedReason) : 0);
        this.binding.reasonSpinner.setOnItemSelectedListener(new StringSelectListener(reasons));
        // The spinner is disabled only when exactly one entry remains after the dash insertion.
        this.binding.reasonSpinner.setEnabled(reasons.size() != 1);
    }

    @Override
    public void showCloseDialog() {
        this.dialogHelper.showWithDefaultTitle(this.resources.getString(2131952071), this::closeScreen).show();
    }

    @Override
    public void showNoticeAndHide(String message) {
        this.showNotice(message);
        this.binding.linkButton.setVisibility(View.GONE);
    }

    private void showDetailRow() {
        this.binding.detailsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoticeOrHide(String string) {
        // An empty or null message hides the note row instead of showing a blank note.
        if (StringUtils.isEmpty(string)) {
            this.finishLoading();
        } else {
            this.showNote(string);
        }
    }

    @Override
    public void showChoiceDialog(List list) {
        // The first action does nothing; only the second reports a cancellation.
        this.dialogFactory.createHistoryDialog(null, list, new ActionCallback() {

            @Override
            public void onFirst() {
            }

            @Override
            public void onSecond() {
                PrescriptionFormFragment.this.presenter.onDialogCancelled();
            }
        }).show();
    }

    @Override
    public void setStartLabel() {
        this.binding.endDateText.setText(2131951947);
        this.binding.clearEndDateButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideSuggestionsPanel() {
        this.binding.suggestionList.setVisibility(View.GONE);
        this.binding.suggestionContainer.setVisibility(View.GONE);
    }

    @Override
    public void showTherapyOptions(List therapies) {
        this.suppressSpinnerEvent = true;
        // The flag is raised before the adapter is set because a new adapter makes the spinner
        // report position 0 once. That first report is consumed here and never reaches the
        // presenter.
        this.tagList = this.withEmptyMedication(therapies);
        this.binding.therapySpinner.setAdapter(this.createAdapter(this.tagList));
        this.binding.therapySpinner.setOnItemSelectedListener(new TherapySelectListener(this.tagList));
    }

    @Override
    public void finishLoading() {
        this.binding.noteCheckbox.setVisibility(View.GONE);
        this.binding.noteLabel.setVisibility(View.GONE);
        this.binding.noteText.setVisibility(View.GONE);
    }

    @Override
    public void setOtherChecked(boolean checked) {
        this.binding.prnSwitch.setChecked(checked);
    }

    @Override
    public void clearWeekdays() {
        this.uncheckIfChecked(this.binding.mondayButton);
        this.uncheckIfChecked(this.binding.tuesdayButton);
        this.uncheckIfChecked(this.binding.wednesdayButton);
        this.uncheckIfChecked(this.binding.thursdayButton);
        this.uncheckIfChecked(this.binding.fridayButton);
        this.uncheckIfChecked(this.binding.saturdayButton);
        this.uncheckIfChecked(this.binding.sundayButton);
        this.uncheckIfChecked(this.binding.everyDayToggle);
    }

    @Override
    public void refreshSuggestions(List presets) {
        this.showSuggestions(presets);
    }

    @Override
    public void setInteractive(boolean interactive) {
        int visibility = interactive ? View.VISIBLE : View.GONE;
        this.binding.extraOptionsTitle.setVisibility(visibility);
        this.binding.extraOptionsDivider.setVisibility(visibility);
        this.binding.extraOptionsContainer.setVisibility(visibility);
    }

    @Override
    public void fillDayOptions(List list) {
        this.intervalItems = list;
        ArrayAdapter adapter = this.createAdapter(this.withDashOption(list));
        this.binding.groupSpinner.setAdapter(adapter);
        this.binding.groupSpinner.setOnItemSelectedListener(new OptionSelectListener(list));
    }

    @Override
    public void setDurationText(String str) {
        this.binding.endDateText.setText(str);
        this.binding.clearEndDateButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLinkLabel() {
        this.binding.startDateText.setText(2131951947);
        this.binding.clearStartDateButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSuggestionsPanel() {
        this.binding.suggestionList.setVisibility(View.VISIBLE);
        this.binding.suggestionContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public String getSelectedTag() {
        return this.selectedTag;
    }

    @Override
    public void showBanner() {
        this.binding.confirmButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMixtureText(String text) {
        this.binding.mixtureSection.mixtureInputContainer.setVisibility(View.VISIBLE);
        this.binding.mixtureSection.mixtureInput.setText(text == null ? "" : text);
        this.binding.mixtureSection.mixtureCheckbox.setVisibility(View.GONE);
    }

    /**
     * The mode travels as an ordinal. Reordering FormMode changes which mode an existing argument
     * Bundle selects.
     */
    public static PrescriptionFormFragment newInstance(FormMode mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_mode", mode.ordinal());
        PrescriptionFormFragment fragment = new PrescriptionFormFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void enableWeekdays() {
        this.binding.mondayButton.setEnabled(true);
        this.binding.tuesdayButton.setEnabled(true);
        this.binding.wednesdayButton.setEnabled(true);
        this.binding.thursdayButton.setEnabled(true);
        this.binding.fridayButton.setEnabled(true);
        this.binding.saturdayButton.setEnabled(true);
        this.binding.sundayButton.setEnabled(true);
        this.binding.everyDayToggle.setEnabled(true);
    }

    /**
     * Order matters for the visible result: later steps such as showHelpIfAllowed can show views
     * that resetFormFields just hid.
     */
    private void refreshForm() {
        this.hideBanner();
        this.showNetworkError();
        this.resetChecks();
        this.resetFormFields();
        this.refreshDoseCounts();
        this.showHelpIfAllowed();
    }

    private void applyStyles() {
        this.applyTintsToFields();
        this.applyIconTints();
        this.applyTextColor(this.host.getCount());
        this.markUnchecked(this.binding.mondayButton);
        this.markUnchecked(this.binding.tuesdayButton);
        this.markUnchecked(this.binding.wednesdayButton);
        this.markUnchecked(this.binding.thursdayButton);
        this.markUnchecked(this.binding.fridayButton);
        this.markUnchecked(this.binding.saturdayButton);
        this.markUnchecked(this.binding.sundayButton);
        this.markUnchecked(this.binding.everyDayToggle);
    }

    private void applyTextColor(int n) {
        this.binding.linkButton.setTextColor(n);
        this.binding.detailsToggle.setTextColor(n);
        ColorUtils.setFabTint(this.binding.confirmButton, n);
        ColorUtils.setImageButtonTint(this.binding.confirmButton, -1);
    }

    private void applyTintsToFields() {
        int n = this.resources.dimenToPx(2131099830);
        ColorUtils.setEditTextFocusTint(this.binding.nameInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.intakeInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.frequencyInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.durationInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.simpleDurationInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.instructionInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.amountInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.descriptionInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.freeTextInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.mixtureSection.mixtureInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.unitsInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.daysInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.daysInput, this.host.getCount(), n);
    }

    private void applyIconTints() {
        int n = this.resources.dimenToPx(2131099830);
        ColorUtils.setCompoundButtonTint(this.binding.pausedSwitch, this.host.getCount(), n);
        ColorUtils.setCompoundButtonTint(this.binding.urgentSwitch, this.host.getCount(), n);
        ColorUtils.setCompoundButtonTint(this.binding.mixtureSection.mixtureCheckbox, this.host.getCount(), n);
        ColorUtils.setCompoundButtonTint(this.binding.blisterSwitch, this.host.getCount(), n);
        ColorUtils.setCompoundButtonTint(this.binding.prnSwitch, this.host.getCount(), n);
        ColorUtils.setCompoundButtonTint(this.binding.alarmSwitch, this.host.getCount(), n);
    }

    private ArrayAdapter createAdapter(List list) {
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.activity, 17367043, list);
        arrayAdapter.setDropDownViewResource(17367049);
        return arrayAdapter;
    }

    private void initMode() {
        // Missing arguments fall back to the first constant, MODE_PHARMA_PRESCRIPTION. Only that
        // mode gets MedicationOrderPresenter; every other mode gets DietPresenter.
        this.mode = this.getArguments() != null ? FormMode.values()[this.getArguments().getInt("fragment_mode", 0)] : FormMode.values()[0];
        if (this.mode == FormMode.MODE_PHARMA_PRESCRIPTION) {
            // The package-private collaborator fields are not assigned in this class. They must be
            // set before onCreateView, or the presenter is built with nulls.
            this.presenter = new MedicationOrderPresenter(this.repository, this.patientProvider, this.pharmaWriter, this.pharmaStore, this.prescriptionSaver, this.resources);
        } else {
            this.presenter = new DietPresenter(this.repository, this.patientProvider, this.prescriptionStore, this.medicationStore, this.doseStore, this.scheduleStore, this.resources);
        }
    }

    private void setupHeader() {
        // The chosen string is used for the header and again, lowercased, inside the section
        // handler's formatted title.
        int n = this.host.getSchedule() == FilterType.PHARMACOLOGICAL ? 2131952010 : 2131952550;
        this.binding.headerText.setText(n);
        this.sectionHandler = new PrescriptionItemView(this.activity, this.binding.mixtureSection.mixtureContainer, this.resources, this.scheduleResultLauncher);
        this.sectionHandler.bindData(this.resources.getFormattedString(2131952880, this.resources.getString(n).toLowerCase()), this.presenter, this.host.isValid());
    }

    private void bindAllListeners() {
        this.bindUrgent();
        this.bindUnitSwitch();
        this.bindSelection();
        this.bindCollapseClick();
        this.bindCheckboxClick();
        this.bindWeekdays();
        this.addCountWatcherB();
        this.bindActionClicks();
        this.addAmountWatcher();
        this.bindDateClick();
        this.addNameWatchers();
        this.bindCheckedChange();
        this.bindToggles();
        this.addNoteWatcher();
        this.addIntakeWatcher();
        this.bindPresetSpinner();
        this.addDoseWatcher();
        this.addCountWatcher();
        this.addCountWatcherM();
    }

    private View findWeekdayView(Weekday constant) {
        TextView textView = null;
        switch (constant) {
            case MONDAY: {
                textView = this.binding.mondayButton;
                break;
            }
            case TUESDAY: {
                textView = this.binding.tuesdayButton;
                break;
            }
            case WEDNESDAY: {
                textView = this.binding.wednesdayButton;
                break;
            }
            case THURSDAY: {
                textView = this.binding.thursdayButton;
                break;
            }
            case FRIDAY: {
                textView = this.binding.fridayButton;
                break;
            }
            case SATURDAY: {
                textView = this.binding.saturdayButton;
                break;
            }
            case SUNDAY: {
                textView = this.binding.sundayButton;
            }
        }
        return textView;
    }

    private void loadPrescriptionData() {
        if (this.host.getSelectedPrescription() != null) {
            this.presenter.loadForSelected(this.host.getPatient(), this.host.getDoctor(), this.host.getState(), this.host.getSelectedPrescription(), this, this.host.getDateRange(), this.host.isEditable());
        } else {
            this.presenter.loadForDuration(this.host.getPatient(), this.host.getDoctor(), this.host.getState(), this.host.getDurationUnit(), this, this.host.getDateRange());
        }
    }

    private void bindCollapseClick() {
        this.binding.detailsToggle.setOnClickListener(this::onExpandClicked);
    }

    private void bindSelection() {
        this.binding.noteCheckbox.setOnCheckedChangeListener(this::onNoteToggled);
    }

    private void bindUrgent() {
        this.binding.urgentSwitch.setOnCheckedChangeListener(this::onUrgentToggled);
    }

    private void bindActionClicks() {
        this.binding.startDateText.setOnClickListener(this::onEnableClicked);
        this.binding.endDateText.setOnClickListener(this::onDisableClicked);
        this.binding.clearEndDateButton.setOnClickListener(this::onHelpClicked);
        this.binding.clearStartDateButton.setOnClickListener(this::onRefreshClicked);
    }

    private void bindWeekdays() {
        this.bindWeekdayClick(Weekday.MONDAY, this.binding.mondayButton);
        this.bindWeekdayClick(Weekday.TUESDAY, this.binding.tuesdayButton);
        this.bindWeekdayClick(Weekday.WEDNESDAY, this.binding.wednesdayButton);
        this.bindWeekdayClick(Weekday.THURSDAY, this.binding.thursdayButton);
        this.bindWeekdayClick(Weekday.FRIDAY, this.binding.fridayButton);
        this.bindWeekdayClick(Weekday.SATURDAY, this.binding.saturdayButton);
        this.bindWeekdayClick(Weekday.SUNDAY, this.binding.sundayButton);
    }

    private void bindCheckboxClick() {
        this.binding.everyDayToggle.setOnClickListener(this::onCheckboxClicked);
    }

    private void bindUnitSwitch() {
        this.binding.pausedSwitch.setOnCheckedChangeListener(this::onPausedToggled);
    }

    private void bindCheckedChange() {
        this.binding.mixtureSection.mixtureCheckbox.setOnCheckedChangeListener(this::onFlagToggled);
    }

    private void bindToggles() {
        this.binding.alarmSwitch.setOnCheckedChangeListener(this::onAlarmToggled);
        this.binding.prnSwitch.setOnCheckedChangeListener(this::onPrnToggled);
        this.binding.blisterSwitch.setOnCheckedChangeListener(this::onBlisterToggled);
        this.binding.descriptionInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                PrescriptionFormFragment.this.presenter.onDescriptionChanged(editable.toString());
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    private void bindDateClick() {
        this.binding.confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    private void addAmountWatcher() {
        this.amountWatcher = new TextWatcher() {

            public void afterTextChanged(Editable editable) {
                try {
                    // Empty text is sent as 0. Text that Float.parseFloat rejects, such as "1,5",
                    // clears the field. Clearing runs this watcher again with "", so the presenter
                    // receives 0.
                    float amount = !StringUtils.isEmpty(editable.toString()) ? Float.parseFloat(editable.toString()) : 0.0f;
                    PrescriptionFormFragment.this.presenter.onAmountChanged(amount);
                }
                catch (Exception exception) {
                    PrescriptionFormFragment.this.binding.amountInput.setText("");
                    exception.printStackTrace();
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        };
        this.binding.amountInput.addTextChangedListener(this.amountWatcher);
    }

    private void addCountWatcher() {
        this.binding.unitsInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
                // Empty, non-numeric ("12a") or out-of-int-range ("99999999999") text all make
                // parseInt throw, and the presenter then receives 0. The field's text is left as
                // typed.
                int value = 0;
                try {
                    value = Integer.parseInt(editable.toString());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                PrescriptionFormFragment.this.presenter.onQuantityChanged(value);
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    private void addCountWatcherB() {
        this.dosageWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                int value = 0;
                try {
                    value = Integer.parseInt(editable.toString());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                PrescriptionFormFragment.this.presenter.onModeChanged(value);
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        };
        this.binding.frequencyInput.addTextChangedListener(this.dosageWatcher);
    }

    private void addCountWatcherM() {
        this.binding.daysInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
                int value = 0;
                try {
                    value = Integer.parseInt(editable.toString());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                PrescriptionFormFragment.this.presenter.onRepeatChanged(value);
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    private void addNameWatchers() {
        this.binding.nameInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
                PrescriptionFormFragment.this.presenter.onTitleChanged(editable.toString());
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.binding.instructionInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
                PrescriptionFormFragment.this.presenter.onInstructionChanged(editable.toString());
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    private void addNoteWatcher() {
        this.binding.freeTextInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
                PrescriptionFormFragment.this.presenter.onFreeTextChanged(editable.toString());
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    private void addIntakeWatcher() {
        this.intakeWatcher = new DoseTextWatcher();
        this.binding.intakeInput.addTextChangedListener(this.intakeWatcher);
    }

    private void addDoseWatcher() {
        this.binding.mixtureSection.mixtureInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
                PrescriptionFormFragment.this.presenter.onInputChanged(editable.toString());
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    private void bindPresetSpinner() {
        this.binding.presetSpinner.setOnItemSelectedListener(new PresetSelectListener());
    }

    private void onMedicationPicked(ActivityResult result) {
        if (result.getData() != null) {
            // The result code is not checked. Any result that carries an Intent is forwarded, and
            // one without data is dropped.
            ArrayList temp = result.getData().getParcelableArrayListExtra(ActivityParam.ACTIVITY_PARAM_5.name());
            this.presenter.onMedicationsPicked(temp);
        }
    }

    private void onScheduleResult(ActivityResult result) {
        // Code and data are forwarded unchanged; data may be null.
        this.sectionHandler.handleScheduleResult(result.getResultCode(), result.getData());
    }

    private void hideFields(boolean keepToggleSpace) {
        this.binding.therapySpinner.setVisibility(View.GONE);
        this.binding.urgentSwitch.setVisibility(View.GONE);
        this.binding.pausedSwitch.setVisibility(View.GONE);
        // The detail row is expanded while its toggle is hidden, so the detail fields stay
        // reachable.
        this.expandDetails();
        // INVISIBLE keeps the toggle's space in the layout, while GONE lets the rows close up.
        this.binding.detailsToggle.setVisibility(keepToggleSpace ? View.INVISIBLE : View.GONE);
        this.binding.frequencySection.setVisibility(View.GONE);
        this.binding.durationUnitSpinner.setVisibility(View.GONE);
        this.binding.durationInput.setVisibility(View.GONE);
        this.binding.durationLabel.setVisibility(View.GONE);
        this.binding.endDateLabel.setVisibility(View.INVISIBLE);
        this.binding.endDateText.setVisibility(View.INVISIBLE);
        this.binding.clearEndDateButton.setVisibility(View.INVISIBLE);
    }

    /**
     * The caller's list is copied and left untouched. Every position in the result is one higher
     * than in the source.
     */
    private List withDashOption(List intakeMode) {
        List arrayList = new ArrayList<>(intakeMode);
        arrayList.add(0, new SelectOption("-", "-"));
        return arrayList;
    }

    private List withEmptyMedication(List list) {
        List arrayList = new ArrayList<>(list);
        arrayList.add(0, this.buildNoneOption());
        return arrayList;
    }

    /**
     * The "-" placeholder at 0 is why TypeSelectListener and selectQuantity shift positions by
     * one.
     */
    private List withPlaceholderOption(List list) {
        CodedItem codedItem = new CodedItem();
        codedItem.setLabel("-");
        codedItem.setId("id");
        List arrayList = new ArrayList<>(list);
        arrayList.add(0, codedItem);
        return arrayList;
    }

    @Override
    public void fillQuantityOptions(List options) {
        this.quantityOptions = options;
        ArrayAdapter arrayAdapter = this.createAdapter(this.withPlaceholderOption(options));
        this.binding.quantitySpinner.setAdapter(arrayAdapter);
        this.binding.quantitySpinner.setOnItemSelectedListener(new TypeSelectListener(options));
    }

    /**
     * The same localized string serves as both code and label of the "none" entry that heads
     * tagList.
     */
    private StepInfo buildNoneOption() {
        StepInfo stepInfo = new StepInfo();
        stepInfo.setCode(this.resources.getString(2131952156));
        stepInfo.setLabel(this.resources.getString(2131952156));
        return stepInfo;
    }

    private void showSuggestions(List options) {
        this.binding.noticeText.setVisibility(View.GONE);
        this.binding.suggestionList.setVisibility(View.VISIBLE);
        QuantityListAdapter adapter = new QuantityListAdapter(options, false, this.resources, false);
        adapter.setSelectedId(this.host.getCount());
        adapter.setChangeListener(this.presenter);
        this.binding.suggestionList.setAdapter(adapter);
    }

    private void showNote(String note) {
        this.binding.noteCheckbox.setVisibility(View.VISIBLE);
        this.binding.noteLabel.setVisibility(View.VISIBLE);
        this.binding.noteText.setVisibility(View.VISIBLE);
        this.binding.noteText.setText(note);
    }

    private void showNotice(String message) {
        this.binding.noticeText.setText(message);
        this.binding.noticeText.setText(message);
        this.binding.noticeText.setVisibility(View.VISIBLE);
        this.binding.suggestionList.setVisibility(View.GONE);
    }

    private void collapseDetails() {
        this.hideDetailRow();
        this.binding.detailsToggle.setText(2131952912);
        this.binding.detailsToggle.setTag("collapsed");
    }

    private void expandDetails() {
        this.showDetailRow();
        this.binding.detailsToggle.setText(2131952911);
        this.binding.detailsToggle.setTag("expanded");
    }

    private void markChecked(View view) {
        // Weekday and every-day state lives only in the view tag, "checked" or "unchecked", which
        // applyStyles seeds. A view without a tag would throw here. Repeated calls have no further
        // effect.
        if (view.getTag().equals("unchecked")) {
            // The highlight is the host's color at alpha 90.
            view.setBackground(ColorUtils.getDrawableTinted(this.resources, 2131230876, ColorUtils.withAlpha(this.host.getCount(), 90)));
            view.setTag("checked");
        }
    }

    private void markUnchecked(View view) {
        view.setBackground(ColorUtils.getDrawableTintedByRes(this.resources, 2131230876, 2131099687));
        view.setTag("unchecked");
    }

    private void uncheckIfChecked(View view) {
        if (view.getTag().equals("checked")) {
            this.markUnchecked(view);
        }
    }

    private void toggleWeekday(Weekday constant, View view) {
        // true means the day is currently unchecked, i.e. the state being requested. The view is
        // not changed here; the presenter answers through setWeekdayChecked.
        this.presenter.onWeekdayToggled(constant, view.getTag().equals("unchecked"));
    }

    private void bindWeekdayClick(Weekday constant, View view) {
        view.setOnClickListener(v -> this.onWeekdayClicked(constant, view, v));
    }

    @Override
    public void resetMedicationView() {
        this.setPharmaVisibility(View.VISIBLE);
        this.sectionHandler.resetMedicationView();
    }

    @Override
    public void clearIntake() {
        // The watcher is detached so clearing does not send onIntakeChanged(0).
        this.binding.intakeInput.removeTextChangedListener(this.intakeWatcher);
        this.binding.intakeInput.setText("");
        this.addIntakeWatcher();
    }

    @Override
    public void setIntakeCount(int count) {
        this.binding.intakeInput.removeTextChangedListener(this.intakeWatcher);
        // A count of 0 leaves the previous text in place rather than clearing it. The watcher is
        // still swapped for a new one.
        if (count != 0) {
            this.binding.intakeInput.setText(String.valueOf(count));
        }
        this.addIntakeWatcher();
    }

    private void setPharmaVisibility(int n) {
        // Outside the pharmacological schedule this does nothing, so the mixture checkbox keeps
        // its visibility.
        if (this.host.getSchedule() == FilterType.PHARMACOLOGICAL) {
            this.binding.mixtureSection.mixtureCheckbox.setVisibility(n);
        }
    }

    private void setAmountEnabled(boolean enabled) {
        this.binding.simpleDurationUnitSpinner.setClickable(enabled);
        this.binding.simpleDurationUnitSpinner.setEnabled(enabled);
    }

    private void resetChecks() {
        this.binding.mixtureSection.mixtureCheckbox.setChecked(false);
        this.binding.mixtureSection.mixtureText.setText("");
    }

    @Override
    public void resetFormFields() {
        // Every form reset also asks the host to reload its prescriptions.
        this.host.reloadPrescriptions();
        this.binding.emptyStateMessage.setVisibility(View.GONE);
        this.binding.emptyStateTitle.setVisibility(View.GONE);
        this.binding.summaryContainer.setVisibility(View.GONE);
        this.binding.summaryTitle.setVisibility(View.GONE);
        this.binding.scheduleTitle.setVisibility(View.GONE);
        this.binding.scheduleDivider.setVisibility(View.GONE);
        this.binding.detailsToggle.setVisibility(View.GONE);
        this.binding.extraOptionsTitle.setVisibility(View.GONE);
        this.binding.extraOptionsDivider.setVisibility(View.GONE);
        this.binding.extraOptionsContainer.setVisibility(View.GONE);
        this.binding.additionalTitle.setVisibility(View.GONE);
        this.binding.additionalContainer.setVisibility(View.GONE);
        this.binding.slotContainer.setVisibility(View.GONE);
        this.binding.mixtureSection.mixtureInputContainer.setVisibility(View.GONE);
    }

    private void hideDetailRow() {
        this.binding.detailsContainer.setVisibility(View.GONE);
    }

    private void fillSpinner(AppCompatSpinner spinner, SelectOption pivot, List sequence) {
        ArrayAdapter adapter = this.createAdapter(sequence);
        spinner.setAdapter(adapter);
        // A null pivot leaves the adapter's initial selection.
        if (pivot != null) {
            spinner.setSelection(sequence.indexOf(pivot));
        }
        spinner.requestLayout();
    }

    private void setSelectedPreset(String presetName) {
        this.selectedPreset = presetName;
    }


// dispatchers

    private void onCheckboxClicked(View view) {
        // Unlike the weekday buttons, the every-day toggle changes its own look here before
        // telling the presenter.
        if (this.binding.everyDayToggle.getTag().equals("checked")) {
            this.uncheckIfChecked(this.binding.everyDayToggle);
            this.presenter.onItemUnchecked();
        } else {
            this.markChecked(this.binding.everyDayToggle);
            this.presenter.onItemChecked();
        }
    }
    private void onPausedToggled(CompoundButton compoundButton, boolean checked) {
        // Ignores the change triggered by setSwitchSilently
        if (this.suppressSwitchEvent) {
            this.suppressSwitchEvent = false;
            return;
        }
        // Checking reports onPausedChanged(true), and unchecking reports onResumed.
        if (checked) {
            this.presenter.onPausedChanged(checked);
        } else {
            this.presenter.onResumed();
        }
    }
    private void onEnableClicked(View view) {
        this.presenter.onEnabledChanged(true);
    }

    private void onUrgentToggled(CompoundButton compoundButton, boolean isChecked) {
        this.presenter.onUrgentChanged(isChecked);
    }

    private void onFlagToggled(CompoundButton checkBox, boolean isChecked) {
        this.presenter.onFlagChanged(isChecked);
    }

    private void onNoteToggled(CompoundButton checkBox, boolean isChecked) {
        this.presenter.onNoteChanged(isChecked, this.binding.noteText.getText().toString());
    }

    private void onAlarmToggled(CompoundButton checkBox, boolean isChecked) {
        this.presenter.onAlarmChanged(isChecked);
    }

    private void onBlisterToggled(CompoundButton compoundButton, boolean checked) {
        this.presenter.onBlisterChanged(checked);
    }

    private void onPrnToggled(CompoundButton compoundButton, boolean checked) {
        this.presenter.onPrnChanged(checked);
    }

    private void onExpandClicked(View view) {
        // The tag is set only by collapseDetails or expandDetails. One of them must have run
        // before the first click, or getTag() returns null.
        if (this.binding.detailsToggle.getTag().equals("collapsed")) {
            this.expandDetails();
        } else {
            this.collapseDetails();
        }
    }

    private void onDisableClicked(View view) {
        this.presenter.onEnabledChanged(false);
    }

    private void onHelpClicked(View view) {
        this.presenter.onHelp();
    }

    private void onRefreshClicked(View view) {
        this.presenter.onRefresh();
    }

    private void onConfirmClicked(View view) {
        this.presenter.onConfirm();
    }

    private void onRadioChecked(RadioGroup radioGroup, int checkedId) {
        // Every change of radio choice stores the option id and then resets the whole form through
        // refreshForm.
        this.selectedTag = (String) radioGroup.findViewById(checkedId).getTag();
        this.refreshForm();
    }

    private void onWeekdayClicked(Weekday constant, View dayView, View clicked) {
        this.toggleWeekday(constant, dayView);
    }

    private void onLinkClicked(View view) {
        this.presenter.onLinkTapped();
    }

    private void onDateSet(boolean start, DatePicker datePicker, int year, int month, int day) {
        this.presenter.onDateChanged(start, year, month, day);
    }

    private void onTimeSet(boolean start, TimePicker timePicker, int hour, int minute) {
        this.presenter.onTimeChanged(start, hour, minute);
    }

    private void closeScreen() {
        this.activity.finish();
    }

    /**
     * Dismisses whatever progressDialog currently holds; it must not be null.
     */
    private void dismissDialog() {
        this.progressDialog.dismiss();
    }

    private static boolean hasSameLabel(SelectOption option, SelectOption other) {
        return other.getLabel().equals(option.getLabel());
    }

    private static boolean labelsMatch(SelectOption option, SelectOption other) {
        return other.getLabel().equals(option.getLabel());
    }

    private void addNumberWatcher(TextView editText) {
        editText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
                // Any text that parseInt rejects, including empty text, is reported as a dose of
                // 0.
                int n = 0;
                try {
                    n = Integer.parseInt(editable.toString());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                PrescriptionFormFragment.this.presenter.onDoseChanged(n);
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    @Override
    public void fillSubtypeOptions(List list) {
        this.binding.frequencyUnitSpinner.setVisibility(View.VISIBLE);
        ArrayAdapter adapter = this.createAdapter(list);
        this.binding.frequencyUnitSpinner.setAdapter(adapter);
    }

    @Override
    public void showTypeOptions(List list) {
        this.binding.typeSpinner.setVisibility(View.VISIBLE);
        ArrayAdapter adapter = this.createAdapter(list);
        this.binding.typeSpinner.setAdapter(adapter);
        this.binding.typeSpinner.setOnItemSelectedListener(new ChoiceSelectListener(list));
        this.binding.typeSpinner.requestLayout();
    }


// inner types

    private class DoseTextWatcher implements TextWatcher {

        public void afterTextChanged(Editable editable) {
            int value = 0;
            // Empty text skips parsing and reports 0. Only non-empty unparseable text reaches the
            // catch, and it also reports 0.
            if (!StringUtils.isEmpty(editable.toString())) {
                try {
                    value = Integer.parseInt(editable.toString());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            PrescriptionFormFragment.this.presenter.onIntakeChanged(value);
        }

        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }

    public enum FormMode {
        MODE_PHARMA_PRESCRIPTION, MODE_NOT_PHARMA_PRESCRIPTION
    }

    private class ItemSelectListener
            implements AdapterView.OnItemSelectedListener {
        private final List options;

        public void onItemSelected(AdapterView adapterView, View view, int n, long l) {
            PrescriptionFormFragment.this.presenter.onSectionSelected((SelectOption) this.options.get(n));
        }

        public void onNothingSelected(AdapterView adapterView) {
        }

        private ItemSelectListener(List list) {
            this.options = list;
        }
    }

    private class PresetSelectListener
            implements AdapterView.OnItemSelectedListener {
        /**
         * The form is reset before the new preset is recorded. position indexes presetLabels,
         * which holds one entry.
         */
        public void onItemSelected(AdapterView adapterView, View view, int position, long l) {
            PrescriptionFormFragment.this.refreshForm();
            PrescriptionFormFragment.this.setSelectedPreset(PrescriptionFormFragment.this.presetLabels[position]);
        }

        public void onNothingSelected(AdapterView adapterView) {
        }
    }

    private class TypeSelectListener
            implements AdapterView.OnItemSelectedListener {
        private final List options;

        public TypeSelectListener(List list) {
            this.options = list;
        }

        public void onItemSelected(AdapterView adapterView, View view, int position, long l) {
            // Position 0 is the "-" placeholder
            if (position == 0) {
                PrescriptionFormFragment.this.presenter.onPrescriptionChosen(null);
            } else {
                PrescriptionFormFragment.this.presenter.onPrescriptionChosen((CodedItem) this.options.get(position - 1));
            }
        }

        public void onNothingSelected(AdapterView adapterView) {
        }
    }

    private class FrequencySelectListener
            implements AdapterView.OnItemSelectedListener {
        private final List options;

        public void onItemSelected(AdapterView adapterView, View view, int n, long l) {
            if (PrescriptionFormFragment.this.suppressOptionEvent) {
                PrescriptionFormFragment.this.suppressOptionEvent = false;
                return;
            }
            PrescriptionFormFragment.this.presenter.onDurationSelected((SelectOption) this.options.get(n));
        }

        public void onNothingSelected(AdapterView adapterView) {
        }

        private FrequencySelectListener(List list) {
            this.options = list;
        }
    }

    private class ChoiceSelectListener
            implements AdapterView.OnItemSelectedListener {
        private final List options;

        public void onItemSelected(AdapterView adapterView, View view, int position, long l) {
            if (PrescriptionFormFragment.this.suppressOptionEvent) {
                PrescriptionFormFragment.this.suppressOptionEvent = false;
                return;
            }
            PrescriptionFormFragment.this.presenter.onTypeSelected((SelectOption) this.options.get(position));
        }

        public void onNothingSelected(AdapterView adapterView) {
        }

        private ChoiceSelectListener(List list) {
            this.options = list;
        }
    }

    private class OptionSelectListener
            implements AdapterView.OnItemSelectedListener {
        private final List options;

        public void onItemSelected(AdapterView adapterView, View view, int n, long l) {
            // Position 0 is the "-" added by withDashOption and maps to null. Every other position
            // shifts by one into the raw list; for example, position 2 maps to options.get(1).
            PrescriptionFormFragment.this.presenter.onGroupSelected(n == 0 ? null : (SelectOption) this.options.get(n - 1));
        }

        public void onNothingSelected(AdapterView adapterView) {
        }

        private OptionSelectListener(List list) {
            this.options = list;
        }
    }

    private class IntervalSelectListener
            implements AdapterView.OnItemSelectedListener {
        private final List options;

        public void onItemSelected(AdapterView adapterView, View view, int position, long l) {
            PrescriptionFormFragment.this.presenter.onIntervalSelected((SelectOption) this.options.get(position));
        }

        public void onNothingSelected(AdapterView adapterView) {
        }

        private IntervalSelectListener(List list) {
            this.options = list;
        }
    }

    private class StringSelectListener
            implements AdapterView.OnItemSelectedListener {
        private final List options;

        public StringSelectListener(List list) {
            this.options = list;
        }

        public void onItemSelected(AdapterView adapterView, View view, int position, long l) {
            // Any entry whose text is exactly "-" counts as no selection, whether it is the
            // inserted dash or a real reason spelled that way.
            if (((String) this.options.get(position)).equals("-")) {
                PrescriptionFormFragment.this.presenter.onCategorySelected(null);
            } else {
                PrescriptionFormFragment.this.presenter.onCategorySelected((String) this.options.get(position));
            }
        }

        public void onNothingSelected(AdapterView adapterView) {
        }
    }

    private class QuantitySelectListener
            implements AdapterView.OnItemSelectedListener {
        private final List options;

        public void onItemSelected(AdapterView adapterView, View view, int n, long l) {
            if (PrescriptionFormFragment.this.suppressOptionEvent) {
                PrescriptionFormFragment.this.suppressOptionEvent = false;
                return;
            }
            PrescriptionFormFragment.this.presenter.onRouteSelected((SelectOption) this.options.get(n));
        }

        public void onNothingSelected(AdapterView adapterView) {
        }

        private QuantitySelectListener(List list) {
            this.options = list;
        }
    }

    private class TherapySelectListener
            implements AdapterView.OnItemSelectedListener {
        private final List options;

        public void onItemSelected(AdapterView adapterView, View view, int n, long l) {
            // options is tagList, which already contains the "none" entry at 0. The position is
            // used as is, with no -1 offset as in the other placeholder listeners. Choosing "none"
            // also brings back the link button.
            if (PrescriptionFormFragment.this.suppressSpinnerEvent) {
                PrescriptionFormFragment.this.suppressSpinnerEvent = false;
                return;
            }
            if (n == 0) {
                PrescriptionFormFragment.this.presenter.onTherapyChanged(null);
                PrescriptionFormFragment.this.showLinkButton();
            } else {
                PrescriptionFormFragment.this.presenter.onTherapyChanged((StepInfo) this.options.get(n));
            }
        }

        public void onNothingSelected(AdapterView adapterView) {
        }

        private TherapySelectListener(List list) {
            this.options = list;
        }
    }

    private class ScheduleSelectListener
            implements AdapterView.OnItemSelectedListener {
        private final List options;
        private final int defaultCount;
        private final String mode;
        private final int value;

        public ScheduleSelectListener(List list, String str, int n, int count) {
            this.options = list;
            this.mode = str;
            this.value = n;
            this.defaultCount = count;
        }

        public void onItemSelected(AdapterView adapterView, View view, int position, long l) {
            // mode must be non-null. "Cronica" forces the "Dias" unit, writes the fixed value into
            // both duration fields and locks them. "Aguda" writes defaultCount, or empty for 0,
            // and unlocks the fields unless the unit id is "Indefinida". Any other mode only
            // forwards the choice.
            if (this.mode.equals("Cronica")) {
                // When the user picks another unit in this mode, the spinner is moved back to
                // "Dias". That move fires this listener again for the "Dias" position.
                PrescriptionFormFragment.this.selectDiasOption(this.options);
                PrescriptionFormFragment.this.binding.durationInput.setText(String.valueOf(this.value));
                PrescriptionFormFragment.this.binding.simpleDurationInput.setText(String.valueOf(this.value));
                PrescriptionFormFragment.this.setCountEnabled(false);
                PrescriptionFormFragment.this.setAmountEnabled(false);
            } else if (this.mode.equals("Aguda")) {
                String string = this.defaultCount == 0 ? "" : String.valueOf(this.defaultCount);
                PrescriptionFormFragment.this.binding.durationInput.setText(string);
                PrescriptionFormFragment.this.binding.simpleDurationInput.setText(string);
                if (((SelectOption) this.options.get(position)).getId().equals("Indefinida")) {
                    // Only the count field is locked here. The unit spinner keeps whatever enabled
                    // state it had before.
                    PrescriptionFormFragment.this.setCountEnabled(false);
                } else {
                    PrescriptionFormFragment.this.setAmountEnabled(true);
                    PrescriptionFormFragment.this.setCountEnabled(true);
                }
            }
            // Reached for every mode, including after the field rewrites above. The presenter
            // therefore always learns the unit shown at the callback's position.
            PrescriptionFormFragment.this.presenter.onRouteSelected((SelectOption) this.options.get(position));
        }

        public void onNothingSelected(AdapterView adapterView) {
        }
    }

    private class DoseRangeSelectListener
            implements AdapterView.OnItemSelectedListener {
        private final List options;
        private final int minValue;
        private final int maxValue;

        public DoseRangeSelectListener(List list, int n, int max) {
            this.options = list;
            this.minValue = n;
            this.maxValue = max;
        }

        public void onItemSelected(AdapterView adapterView, View view, int n, long l) {
            // onSlotSelected always runs before onSlotScheduled with the same id. minValue and
            // maxValue are the defaultValue and selectedValue given to fillSchedule.
            PrescriptionFormFragment.this.presenter.onSlotSelected(((SelectOption) this.options.get(n)).getId());
            PrescriptionFormFragment.this.presenter.onSlotScheduled(((SelectOption) this.options.get(n)).getId(), this.minValue, this.maxValue);
        }

        public void onNothingSelected(AdapterView adapterView) {
        }
    }
}

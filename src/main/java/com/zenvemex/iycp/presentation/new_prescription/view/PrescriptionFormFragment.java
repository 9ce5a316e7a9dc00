/*
 * Renders a prescription-entry form, sends the user's edits to a presenter, and implements
 * DietView so the presenter can drive the form back. onCreateView inflates the binding and casts
 * the host activity to PrescriptionViewState. It then styles and wires the views, and picks a
 * MedicationOrderPresenter or a DietPresenter from the mode argument. Last, it asks that presenter
 * to load either the selected prescription or a new one for a duration. Many spinners get a
 * leading "-" or "none" entry, so their listeners shift positions by one, while suppression flags
 * and detached text watchers stop programmatic updates from echoing back to the presenter. Weekday
 * chips and the details toggle keep their state in view tags rather than in fields.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import app.petition.data.ApiService;
import app.petition.data.DetailQueryService;
import app.petition.data.ListQueryService;
import app.petition.data.ListSaveService;
import app.petition.data.DurationFrequencyLoader;
import app.binding.FormBinding3;
import com.zenvemex.iycp.R;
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
import android.text.InputType;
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
 * Presenter-facing view for both prescription modes: every DietView callback here only touches the
 * binding, the section handler or the host, and user events flow back out through the presenter
 * field.
 */
public class PrescriptionFormFragment
        extends PrescriptionFormFragmentBase
        implements DietView {
    /**
     * View binding created in onCreateView; every view method reads widgets through it, so none of
     * them may run before onCreateView.
     */
    private FormBinding3 binding;
    /**
     * Host activity seen through PrescriptionViewState; it supplies patient, doctor, state,
     * schedule filter, accent value and the selected prescription.
     */
    private PrescriptionViewState host;
    private AppCompatActivity activity;
    private Dialog progressDialog;
    /**
     * Therapy entries shown in choiceSpinner, with the "none" StepInfo from buildNoneOption at
     * index 0, so list indices and spinner positions match one to one.
     */
    private List tagList;
    private String selectedPreset;
    /**
     * Tag (option id) of the checked radio button in choiceGroup, set first in
     * setPrescriptionOptions and then on each onRadioChecked.
     */
    private String selectedTag;
    /**
     * Delegate that owns the medication list section inside includedHeader; several view callbacks
     * simply forward to it.
     */
    private PrescriptionItemView sectionHandler;
    /**
     * Either a MedicationOrderPresenter or a DietPresenter, chosen in initMode; every listener and
     * watcher calls it.
     */
    DetailView presenter;
    /**
     * Raised just before a programmatic change to choiceSpinner and cleared by the next
     * TherapySelectListener callback, which it swallows.
     */
    private boolean suppressSpinnerEvent;
    /**
     * Kept in a field so clearIntake and setIntakeCount can detach it, write emailInput silently
     * and attach a fresh one.
     */
    private DoseTextWatcher intakeWatcher;
    private TextWatcher amountWatcher;
    private TextWatcher dosageWatcher;
    /**
     * Quantity options without the "-" placeholder that fillQuantityOptions puts at adapter
     * position 0, so spinner position equals list index plus one.
     */
    private List quantityOptions;
    /**
     * Options in regionSpinner as given by fillOptions, with no placeholder, so list index and
     * spinner position are the same.
     */
    private List ratioOptions;
    /**
     * One-entry array built in onCreateView from a string resource; its only label is the one
     * showPrescriptionFields and setDurationOptions compare against.
     */
    private String[] presetLabels;
    /**
     * Day options without the dash that fillDayOptions inserts at spinner position 0;
     * selectDayOption adds one to map back.
     */
    private List intervalItems;
    private AndroidEnvironment resources;
    /**
     * Shared by ChoiceSelectListener, FrequencySelectListener and QuantitySelectListener:
     * whichever fires first after selectTypeOption raises it clears it and skips its presenter
     * call.
     */
    private boolean suppressOptionEvent;
    /**
     * Raised by setSwitchSilently so onPausedToggled ignores the one change it causes.
     */
    private boolean suppressSwitchEvent;
    /**
     * Set by initMode from the "fragment_mode" argument; decides which presenter class is built.
     */
    FormMode mode;
    /**
     * These collaborators are passed as-is to the presenter constructors in initMode, so whatever
     * they hold when onCreateView runs is what the presenter receives.
     */
    SchedulePresenter repository;
    AuthFlowController settingsStore;
    ApiService patientProvider;
    EntryLoader prescriptionStore;
    ItemListByDateLoader medicationStore;
    DataLoader scheduleStore;
    DetailQueryService doseStore;
    ListQueryService pharmaStore;
    ListSaveService pharmaWriter;
    DurationFrequencyLoader prescriptionSaver;
    DialogFactory dialogFactory;
    DateTimePicker datePickerHelper;
    DialogHelper dialogHelper;
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is created; the launcher is handed to the host in openMedicationPicker and its
     * result arrives in onMedicationPicked.
     */
    private final ActivityResultLauncher medicationPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onMedicationPicked);
    /**
     * Also registered at construction for the same reason; it is given to PrescriptionItemView in
     * setupHeader, and results are routed back through onScheduleResult.
     */
    private final ActivityResultLauncher scheduleResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onScheduleResult);

    @Override
    public void setCountValue(int count, int limit, boolean editable) {
        // secondaryInput keeps its count watcher attached, so this setText also reaches
        // presenter.onQuantityChanged with the parsed count before onCountSet receives the limit.
        EditText editText = this.binding.secondaryInput;
        editText.setText(String.valueOf(count));
        // When not editable the field is both disabled and unfocusable; nothing here turns it back
        // on, so a later call with editable true leaves it locked.
        if (!editable) {
            editText.setEnabled(false);
            editText.setFocusable(false);
        }
        this.presenter.onCountSet(limit);
    }

    @Override
    public void fillDose(String s, int count) {
        this.binding.secondaryInput.setVisibility(View.VISIBLE);
        this.binding.secondaryLabel.setVisibility(View.VISIBLE);
        this.binding.extraInput.setVisibility(View.VISIBLE);
        // A "0" string is shown as an empty field; writing extraInput fires the repeat watcher,
        // which sends 0 to onRepeatChanged for empty text.
        this.binding.extraInput.setText(s != null && s.equals("0") ? "" : s);
        // A count of 0 is shown as empty; the count watcher then fails to parse "" and reports 0,
        // so the presenter still sees 0.
        this.binding.secondaryInput.setText(count != 0 ? String.valueOf(count) : "");
        this.binding.quinaryLabel.setVisibility(View.VISIBLE);
        this.binding.secondaryCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetry() {
        this.sectionHandler.showRetry();
    }

    @Override
    public void selectSection(SelectOption section) {
        // Selects the first ratioOptions entry that OptionMatchPredicate accepts; because
        // regionSpinner has no placeholder, the list index is used directly as the spinner
        // position.
        this.binding.regionSpinner.setSelection(this.ratioOptions.indexOf(CollectionUtils.findFirstMatch(this.ratioOptions, new OptionMatchPredicate(section))));
    }

    @Override
    public String getSelectedPreset() {
        return this.selectedPreset;
    }

    @Override
    public void setInstructionText(String s) {
        this.binding.noteInput.setText(s);
    }

    @Override
    public void showItems(List healthUnit) {
        // The 20-item cap applies only when Department reports external consultation blocked for
        // this state code and patient; for example 35 items show a cancelable dialog and items 0
        // to 19.
        if (Department.isExternalConsultationBlocked(this.host.getState().getCode(), this.host.getPatient()) && healthUnit.size() > 20) {
            // While that dialog is still open the call returns early, so the section is not
            // updated at all.
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                return;
            }
            this.progressDialog = this.dialogHelper.showWithDefaultTitle(this.resources.getString(R.string.progress_dialog_2), () -> this.dismissDialog());
            this.progressDialog.setCancelable(true);
            this.progressDialog.show();
            sectionHandler.showItems(healthUnit.subList(0, 20));
        } else {
            // The unrestricted branch passes a fresh copy, so the section handler never holds the
            // caller's list.
            List healthUnitCopy = new ArrayList<>(healthUnit);
            sectionHandler.showItems(healthUnitCopy);
        }
    }

    @Override
    public void setWeekdayChecked(Weekday constant, boolean equals) {
        // findWeekdayView covers the seven weekdays only; codeLabel is driven separately through
        // onCheckboxClicked.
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
        // intervalItems lacks the dash at spinner position 0, hence the +1: a match at index 2
        // selects position 3, and an indexOf result of -1 lands on the dash.
        this.binding.categorySpinner.setSelection(this.intervalItems.indexOf(CollectionUtils.findFirstMatch(this.intervalItems, new ActivePredicate(option))) + 1);
    }

    /**
     * Equality here is by label only; ids are ignored, and getLabel() is called on the second
     * argument first.
     */
    public static boolean isSameOptionValue(SelectOption option, SelectOption option2) {
        return hasSameLabel(option, option2);
    }

    /**
     * Same label-only comparison as isSameOptionValue, reached through a separate private helper.
     */
    public static boolean isSameOptionLabel(SelectOption option, SelectOption option2) {
        return labelsMatch(option, option2);
    }

    @Override
    public void fillSchedule(List dayList, String researchDay, int defaultValue, int selectedValue) {
        this.binding.tertiaryCard.setVisibility(View.VISIBLE);
        ArrayAdapter adapter = this.createAdapter(dayList);
        this.binding.tertiarySpinner.setAdapter(adapter);
        // The listener is attached before the loop, so the selection made below is also reported
        // to the presenter with the default and selected bounds.
        this.binding.tertiarySpinner.setOnItemSelectedListener(new DoseRangeSelectListener(dayList, defaultValue, selectedValue));
        // Selects the first option whose id equals researchDay and stops; with no match the
        // spinner keeps the adapter's default position.
        for (int day = 0; day < dayList.size(); ++day) {
            if (((SelectOption) dayList.get(day)).getId().equals(researchDay)) {
                this.binding.tertiarySpinner.setSelection(day);
                break;
            }
        }
    }

    @Override
    public void selectQuantity(CodedItem item) {
        if (item == null) {
            this.binding.currencySpinner.setSelection(0);
        } else {
            // currencySpinner has the placeholder at 0, so list index n maps to position n + 1;
            // null picks the placeholder.
            this.binding.currencySpinner.setSelection(this.quantityOptions.indexOf(item) + 1);
        }
    }

    @Override
    public void setPrescriptionOptions(List options) {
        RadioButton firstButton = null;
        // One RadioButton per option, carrying the option id as its tag so onRadioChecked and
        // getSelectedTag can read it back.
        for (int i = 0; i < options.size(); ++i) {
            RadioButton radioButton = new RadioButton(this.getContext());
            radioButton.setText(((SelectOption) options.get(i)).getLabel());
            radioButton.setTag(((SelectOption) options.get(i)).getId());
            this.binding.choiceGroup.addView(radioButton);
            if (firstButton != null) continue;
            firstButton = radioButton;
        }
        // selectedTag is taken and the first button checked before the change listener is
        // attached, so building the group does not trigger onRadioChecked and refreshForm.
        if (firstButton != null) {
            this.selectedTag = (String) firstButton.getTag();
            firstButton.setChecked(true);
        }
        this.binding.choiceGroup.setOnCheckedChangeListener((radioGroup, i) -> this.onRadioChecked(radioGroup, i));
        this.binding.choiceLabel.setVisibility(View.VISIBLE);
        this.binding.choiceGroup.setVisibility(View.VISIBLE);
        this.binding.quaternaryCard.setVisibility(View.VISIBLE);
    }

    private void setAmount(float amount, boolean notify) {
        EditText editText = this.binding.amountInput;
        // With notify false the amount watcher is detached, so this setText does not reach
        // presenter.onAmountChanged; addAmountWatcher then builds and attaches a new watcher.
        if (!notify) {
            editText.removeTextChangedListener(this.amountWatcher);
        }
        // 0.0f is shown as an empty field; any other value is formatted through NumberFormatUtil.
        editText.setText(amount == 0.0f ? "" : NumberFormatUtil.formatFloat(amount));
        if (!notify) {
            this.addAmountWatcher();
        }
    }

    @Override
    public void showAmount(float amount, SelectOption unit, List units, boolean notify) {
        this.binding.amountInput.setVisibility(View.VISIBLE);
        this.binding.unitSpinner.setVisibility(View.VISIBLE);
        this.binding.noteInput.setVisibility(View.VISIBLE);
        this.setAmount(amount, notify);
        this.fillUnitSpinner(unit, units);
        // With exactly one unit there is nothing to choose, so the spinner is disabled; any other
        // count, including zero, leaves it enabled.
        this.binding.unitSpinner.setEnabled(units.size() != 1);
    }

    private void fillUnitSpinner(SelectOption unit, List units) {
        ArrayAdapter adapter = this.createAdapter(units);
        this.binding.unitSpinner.setAdapter(adapter);
        // The selection is set before the listener is attached; the spinner may still report the
        // initial selection to IntervalSelectListener once it lays out.
        this.binding.unitSpinner.setSelection(units.indexOf(unit));
        this.binding.unitSpinner.setOnItemSelectedListener(new IntervalSelectListener(units));
        this.binding.unitSpinner.requestLayout();
    }

    private void selectDiasOption(List list) {
        // The loop does not stop at the first hit, so if several options have id "Dias" the last
        // one ends up selected; with none the selection is unchanged.
        for (int i = 0; i < list.size(); ++i) {
            if (!((SelectOption) list.get(i)).getId().equals("Dias")) continue;
            this.binding.sortSpinner.setSelection(i);
        }
    }

    @Override
    public void setDefaultChecked(boolean checked) {
        this.binding.includedHeader.checkBox.setChecked(checked);
    }

    @Override
    public void showPrescription(TreeNode therapyDetails) {
        // The form is cleared through refreshForm before the host shows the new details, so stale
        // field visibility does not carry over.
        this.refreshForm();
        this.host.showPrescription(therapyDetails);
    }

    @Override
    public void setAlarmChecked(boolean checked) {
        this.binding.notifyCheckBox.setChecked(checked);
    }

    @Override
    public void hideLinkButton() {
        this.binding.actionButton.setVisibility(View.GONE);
    }

    @Override
    public void showPresetSpinner() {
        // The preset adapter holds only the one label, and the spinner is disabled, so the preset
        // cannot change from the UI.
        ArrayAdapter<? extends String> adapter = new ArrayAdapter<>(this.activity, R.layout.prescription_form_fragment_adapter, this.presetLabels);
        adapter.setDropDownViewResource(17367049);
        this.binding.optionSpinner.setEnabled(false);
        this.binding.optionSpinner.setAdapter(adapter);
        this.binding.regionLabel.setVisibility(View.VISIBLE);
        this.binding.optionsCard.setVisibility(View.VISIBLE);
        // Sets the preset directly instead of waiting for PresetSelectListener, so
        // getSelectedPreset has a value right away.
        this.setSelectedPreset(this.presetLabels[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        this.binding = FormBinding3.inflate(this.getLayoutInflater(), parent, false);
        this.activity = (AppCompatActivity) this.requireActivity();
        // host is assigned only for these three activity types, and the rest of onCreateView calls
        // it, so the fragment must be attached to one of them.
        if (this.activity instanceof NewPrescriptionActivity || this.activity instanceof EditPrescriptionActivity || this.activity instanceof NewAmbulantPrescriptionActivity) {
            this.host = (PrescriptionViewState) this.activity;
        }
        // resources must exist before applyStyles, which reads colors and drawables through it.
        this.resources = new AndroidEnvironment(this.activity);
        this.presetLabels = new String[]{this.resources.getString(R.string.preset_labels)};
        this.applyStyles();
        // Listeners are bound before initMode, but they read the presenter field only when they
        // fire, so the presenter is in place before any user event.
        this.bindAllListeners();
        // initMode must come before setupHeader, which hands the presenter to the section handler,
        // and before loadPrescriptionData, which calls it.
        this.initMode();
        this.setupHeader();
        // Loading comes last because the presenter calls back into view methods that use
        // sectionHandler and the styled chips.
        this.loadPrescriptionData();
        this.host.reloadPrescriptions();
        return this.binding.getRoot();
    }

    @Override
    public void setUrgentChecked(boolean checked) {
        this.binding.flagCheckBox.setChecked(checked);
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
        // markChecked only acts on views tagged "unchecked", so chips that are already checked
        // keep their current background.
        this.markChecked(this.binding.titleText);
        this.markChecked(this.binding.subtitleText);
        this.markChecked(this.binding.labelText);
        this.markChecked(this.binding.nameLabel);
        this.markChecked(this.binding.emailLabel);
        this.markChecked(this.binding.amountLabel);
        this.markChecked(this.binding.timeLabel);
        this.markChecked(this.binding.codeLabel);
    }

    @Override
    public void hideBanner() {
        this.binding.floatingButton.setVisibility(View.GONE);
    }

    @Override
    public void clearNameText() {
        this.binding.codeInput.setText("");
    }

    /**
     * The flag is cleared only by the next TherapySelectListener callback, and that callback runs
     * only when the selection actually changes or an adapter is set. The flag is therefore raised
     * only when the position really changes, so it cannot linger and swallow the user's next pick.
     */
    @Override
    public void selectTherapy(StepInfo stepInfo) {
        // Because tagList already contains the placeholder at index 0, indexOf gives the spinner
        // position directly; null selects the "none" entry.
        moveTherapySpinnerTo(stepInfo != null ? this.tagList.indexOf(stepInfo) : 0);
    }

    @Override
    public void selectTypeOption(SelectOption option, List reasonList) {
        // The flag is raised before fillSpinner resets the adapter, so the first selection
        // callback from ChoiceSelectListener, or from any listener sharing the flag, is skipped.
        this.suppressOptionEvent = true;
        this.fillSpinner(this.binding.typeSpinner, option, reasonList);
        this.binding.typeSpinner.setOnItemSelectedListener(new ChoiceSelectListener(reasonList));
    }

    @Override
    public void resetPrescriptionOptions() {
        List intakeMode = new ArrayList<>();
        // The list is empty, so the adapter holds only the dash; the listener is removed and the
        // spinner disabled, leaving nothing for the user to pick.
        ArrayAdapter adapter = this.createAdapter(this.withDashOption(intakeMode));
        this.binding.regionSpinner.setAdapter(adapter);
        this.binding.regionSpinner.setOnItemSelectedListener(null);
        this.binding.regionSpinner.setEnabled(false);
    }

    @Override
    public void disableWeekdays() {
        this.binding.titleText.setEnabled(false);
        this.binding.subtitleText.setEnabled(false);
        this.binding.labelText.setEnabled(false);
        this.binding.nameLabel.setEnabled(false);
        this.binding.emailLabel.setEnabled(false);
        this.binding.amountLabel.setEnabled(false);
        this.binding.timeLabel.setEnabled(false);
        this.binding.codeLabel.setEnabled(false);
    }

    @Override
    public void setNameText(String str) {
        this.binding.nameInput.setText(str);
    }

    @Override
    public void showLinkButton() {
        this.binding.actionButton.setVisibility(View.VISIBLE);
        this.binding.actionButton.setOnClickListener(view -> this.onLinkClicked(view));
    }

    @Override
    public void setExtraChecked(boolean checked) {
        this.binding.enabledCheckBox.setChecked(checked);
    }

    private void setCountEnabled(boolean enabled) {
        // Toggles both clickable and enabled on locationInput; ScheduleSelectListener uses this to
        // lock or unlock the count.
        this.binding.locationInput.setClickable(enabled);
        this.binding.locationInput.setEnabled(enabled);
    }

    @Override
    public void showSummary() {
        this.binding.summaryTitle.setVisibility(View.VISIBLE);
        this.binding.summaryCard.setVisibility(View.VISIBLE);
        // hideFields(false) removes the save button from the layout, unlike showEmptyState2, which
        // keeps its space.
        this.hideFields(false);
    }

    @Override
    public void openMedicationPicker(Dimensions therapy, boolean patientId, String category, List planDays, FormField requestedAt) {
        // The medicationPicker launcher is passed along so the picked items come back to
        // onMedicationPicked and then to the presenter.
        this.host.getTypeInfo().onSessionExpired(therapy, patientId, category, planDays, this.medicationPicker, requestedAt);
    }

    @Override
    public void onPrescriptionSaved() {
        // The host is told editing is finished first, then the panel is revealed and
        // showPrescriptionFields picks which count input to show.
        this.host.finishEditing();
        this.binding.hintText.setVisibility(View.VISIBLE);
        this.binding.hintValueText.setVisibility(View.VISIBLE);
        this.binding.saveButton.setVisibility(View.VISIBLE);
        this.binding.contentTitle.setVisibility(View.VISIBLE);
        this.binding.panelCard.setVisibility(View.VISIBLE);
        this.showPrescriptionFields();
    }

    @Override
    public void resetSpinnerSelection() {
        moveTherapySpinnerTo(0);
    }

    private void moveTherapySpinnerTo(int index) {
        // Only raises the suppression flag when the position really moves; setSelection to the
        // current position reports nothing and would leave the flag set.
        if (this.binding.choiceSpinner.getSelectedItemPosition() != index) {
            this.suppressSpinnerEvent = true;
            this.binding.choiceSpinner.setSelection(index);
        }
    }

    private void showPrescriptionFields() {
        this.binding.choiceSpinner.setVisibility(View.VISIBLE);
        this.binding.flagCheckBox.setVisibility(View.VISIBLE);
        this.binding.activeCheckBox.setVisibility(View.VISIBLE);
        // collapseDetails also sets the "collapsed" tag that onExpandClicked reads when the save
        // button is clicked.
        this.collapseDetails();
        this.binding.saveButton.setVisibility(View.VISIBLE);
        this.binding.codeCard.setVisibility(View.VISIBLE);
        // With the only preset label selected, the sort spinner and locationInput are used;
        // otherwise the mode spinner and modeInput, and the chosen input gets a number watcher
        // feeding onDoseChanged.
        if (this.binding.optionSpinner.getSelectedItem() != null && this.binding.optionSpinner.getSelectedItem().equals(this.presetLabels[0])) {
            this.binding.sortSpinner.setVisibility(View.VISIBLE);
            this.binding.locationInput.setVisibility(View.VISIBLE);
            this.binding.sortLabel.setVisibility(View.VISIBLE);
            this.binding.modeSpinner.setVisibility(View.GONE);
            this.binding.modeInput.setVisibility(View.GONE);
            this.binding.modeLabel.setVisibility(View.GONE);
            this.addNumberWatcher(this.binding.locationInput);
        } else {
            this.binding.modeSpinner.setVisibility(View.VISIBLE);
            this.binding.modeInput.setVisibility(View.VISIBLE);
            this.binding.modeLabel.setVisibility(View.VISIBLE);
            this.addNumberWatcher(this.binding.modeInput);
        }
        this.binding.endLabel.setVisibility(View.VISIBLE);
        this.binding.dateLabel.setVisibility(View.VISIBLE);
        this.binding.avatarImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        this.binding.summaryTitle.setVisibility(View.GONE);
        this.binding.summaryCard.setVisibility(View.GONE);
    }

    @Override
    public void setNameHintPlain() {
        this.binding.nameInput.setHint(this.resources.getString(R.string.name_input));
    }

    @Override
    public void disableLinkButton() {
        // The link label is greyed with the same color value the other disabled fields use, and
        // its click listener is dropped.
        this.binding.startLabel.setTextColor(this.resources.dimenToPx(R.color.color_utils_2));
        this.binding.startLabel.setOnClickListener(null);
        this.binding.iconImage.setVisibility(View.GONE);
    }

    @Override
    public void setSwitchSilently(boolean checked) {
        // CompoundButton does not call its listener when the state is unchanged, so the flag is
        // raised only on a real change; otherwise it would stay set and swallow the user's next
        // toggle.
        if (this.binding.activeCheckBox.isChecked() != checked) {
            this.suppressSwitchEvent = true;
            this.binding.activeCheckBox.setChecked(checked);
        }
    }

    @Override
    public void setFreeText(String str) {
        this.binding.commentInput.setText(str);
    }

    @Override
    public void showEmptyState() {
        this.sectionHandler.showEmptyState();
        // Hides the pharmacological header checkbox; setPharmaVisibility does nothing for other
        // schedule filters.
        this.setPharmaVisibility(View.GONE);
    }

    @Override
    public void clearDefaultCheck() {
        this.uncheckIfChecked(this.binding.codeLabel);
    }

    @Override
    public void setCount(int n) {
        // Detaches the dosage watcher so writing n does not call onModeChanged; addCountWatcherB
        // then creates and attaches a new one.
        this.binding.codeInput.removeTextChangedListener(this.dosageWatcher);
        this.binding.codeInput.setText(String.valueOf(n));
        this.addCountWatcherB();
    }

    @Override
    public void fillDurationOptions(SelectOption pivot, List sequence) {
        this.fillSpinner(this.binding.countrySpinner, pivot, sequence);
        // countrySpinner reports through FrequencySelectListener, which can be swallowed once by
        // suppressOptionEvent.
        this.binding.countrySpinner.setOnItemSelectedListener(new FrequencySelectListener(sequence));
    }

    @Override
    public void selectDurationUnit(SelectOption option, List list) {
        // Both spinners get their own adapter over the same list and their own
        // QuantitySelectListener, so either one can report a route to the presenter.
        this.fillSpinner(this.binding.modeSpinner, option, list);
        this.fillSpinner(this.binding.sortSpinner, option, list);
        this.binding.modeSpinner.setOnItemSelectedListener(new QuantitySelectListener(list));
        this.binding.sortSpinner.setOnItemSelectedListener(new QuantitySelectListener(list));
    }

    @Override
    public void clearCountFields() {
        this.binding.modeInput.setText("");
        this.binding.locationInput.setText("");
    }

    @Override
    public void hideStatusPanel() {
        this.binding.quaternaryCard.setVisibility(View.GONE);
        this.binding.choiceLabel.setVisibility(View.GONE);
    }

    @Override
    public void fillOptions(List list) {
        this.ratioOptions = list;
        // regionSpinner is enabled only with two or more options; a single option is shown but
        // cannot be changed.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity, 17367043, list);
        arrayAdapter.setDropDownViewResource(17367049);
        this.binding.regionSpinner.setAdapter(arrayAdapter);
        this.binding.regionSpinner.setOnItemSelectedListener(new ItemSelectListener(list));
        this.binding.regionSpinner.setEnabled(list.size() > 1);
    }

    @Override
    public void setNameHintRequired() {
        this.binding.nameInput.setHint(this.resources.getString(R.string.name_input) + "*");
    }

    @Override
    public void setDurationOptions(List list, String string, int value, int defaultCount) {
        // Compares against the only preset label; getSelectedItem must be non-null here, which
        // holds once showPresetSpinner has set the adapter.
        if (this.binding.optionSpinner.getSelectedItem().equals(this.presetLabels[0])) {
            this.binding.modeSpinner.setVisibility(View.GONE);
            this.binding.sortSpinner.setVisibility(View.VISIBLE);
        } else {
            this.binding.modeSpinner.setVisibility(View.VISIBLE);
        }
        ArrayAdapter adapter = new ArrayAdapter(this.activity, 17367043, list);
        adapter.setDropDownViewResource(17367049);
        // A single ScheduleSelectListener and adapter are shared by both spinners, so a selection
        // in either one runs the same Cronica/Aguda logic.
        ScheduleSelectListener listener = new ScheduleSelectListener(list, string, value, defaultCount);
        this.binding.modeSpinner.setAdapter(adapter);
        this.binding.modeSpinner.setOnItemSelectedListener(listener);
        this.binding.sortSpinner.setAdapter(adapter);
        this.binding.sortSpinner.setOnItemSelectedListener(listener);
        // After wiring, the "Dias" option is selected, which the shared listener then reports
        // through onRouteSelected.
        this.selectDiasOption(list);
    }

    @Override
    public void refreshDoseCounts() {
        this.setPharmaVisibility(View.GONE);
        this.sectionHandler.refreshDoseCounts();
    }

    @Override
    public void showDatePicker(boolean start, Date anchorDate, Date defaultDate) {
        // anchorDate goes in startCal and defaultDate in endCal, and the helper receives them as
        // (endCal, startCal); the start flag is carried to onDateSet unchanged.
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(anchorDate);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(defaultDate);
        this.datePickerHelper.showDatePicker(endCal, startCal, (datePicker, year, month, day) -> this.onDateSet(start, datePicker, year, month, day));
    }

    @Override
    public void showEmptyState2() {
        this.binding.statusText.setVisibility(View.VISIBLE);
        this.binding.statusDetailText.setVisibility(View.VISIBLE);
        // hideFields(true) keeps the save button's space as INVISIBLE so the layout does not shift
        // while the empty state shows.
        this.hideFields(true);
        this.binding.contentTitle.setVisibility(View.GONE);
        this.binding.panelCard.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyState() {
        this.binding.statusText.setVisibility(View.GONE);
        this.binding.statusDetailText.setVisibility(View.GONE);
        this.binding.contentTitle.setVisibility(View.VISIBLE);
        this.binding.panelCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDoseText(int count) {
        // Both count inputs get the same value; whichever has a number watcher attached reports it
        // to onDoseChanged.
        this.binding.modeInput.setText(String.valueOf(count));
        this.binding.locationInput.setText(String.valueOf(count));
    }

    @Override
    public void resetNameField() {
        // The dosage watcher is detached and not reattached here, so later edits to codeInput stop
        // reaching onModeChanged until setCount attaches a new one.
        this.binding.codeInput.removeTextChangedListener(this.dosageWatcher);
        // An empty field shows "-" instead of staying blank.
        if (StringUtils.isEmpty(this.binding.codeInput.getText().toString())) {
            this.binding.codeInput.setText("-");
        }
        // TYPE_NULL turns off keyboard input for the field, making it read-only alongside the
        // disabled unit spinner.
        this.binding.codeInput.setInputType(InputType.TYPE_NULL);
        this.binding.codeInput.setTextColor(this.resources.dimenToPx(R.color.color_utils_2));
        this.binding.countrySpinner.setEnabled(false);
    }

    @Override
    public void showTimePicker(boolean start, Date anchorTime) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(anchorTime);
        // The start flag chooses which end of the range the presenter updates in onTimeSet.
        this.datePickerHelper.showTimePicker(startCal, (timePicker, hour, minute) -> this.onTimeSet(start, timePicker, hour, minute));
    }

    @Override
    public void setDescription(String string) {
        this.binding.descriptionInput.setText(string);
    }

    @Override
    public void showHelpIfAllowed() {
        // Same Department check as showItems; when it is false the status panel is left as it was.
        if (Department.isExternalConsultationBlocked(this.host.getState().getCode(), this.host.getPatient())) {
            this.binding.quaternaryCard.setVisibility(View.VISIBLE);
            this.binding.choiceLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSuggestionList(List list) {
        this.binding.bottomCard.setVisibility(View.VISIBLE);
        // An empty or missing list shows the notice string in valueText instead of the item list;
        // otherwise showSuggestions builds the adapter.
        if (!CollectionUtils.isEmptyList(list)) {
            this.showSuggestions(list);
        } else {
            this.showNotice(this.resources.getString(R.string.prescription_form_fragment_notice));
        }
    }

    @Override
    public void showLoadingIndicator() {
        this.sectionHandler.showLoadingIndicator();
    }

    @Override
    public void showNetworkError() {
        this.sectionHandler.showNetworkError();
        // Forwards to the section handler, which owns the network error display.
        this.sectionHandler.showNetworkError();
    }

    @Override
    public void setLinkText(String str) {
        this.binding.startLabel.setText(str);
        this.binding.iconImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReasonOptions(String selectedReason, List reasons) {
        // ArrayAdapter built from a List keeps that list as its backing data, so the dash inserted
        // below also appears in the spinner; reasons must therefore be modifiable.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity, 17367043, reasons);
        arrayAdapter.setDropDownViewResource(17367049);
        this.binding.prioritySpinner.setAdapter(arrayAdapter);
        // A dash is added only when the selected reason is missing and there is a real choice; for
        // example [A, B] with "C" becomes [-, A, B] at position 0, while [A] with "C" stays [A]
        // and is disabled.
        if (!reasons.contains(selectedReason) && reasons.size() > 1) {
            reasons.add(0, "-");
        }
        this.binding.prioritySpinner.setSelection(reasons.contains(selectedReason) ? reasons.indexOf(selectedReason) : 0);
        this.binding.prioritySpinner.setOnItemSelectedListener(new StringSelectListener(reasons));
        this.binding.prioritySpinner.setEnabled(reasons.size() != 1);
    }

    @Override
    public void showCloseDialog() {
        // Confirming the dialog ends the host activity through closeScreen.
        this.dialogHelper.showWithDefaultTitle(this.resources.getString(R.string.message_with_action), this::closeScreen).show();
    }

    @Override
    public void showNoticeAndHide(String message) {
        this.showNotice(message);
        this.binding.actionButton.setVisibility(View.GONE);
    }

    private void showDetailRow() {
        this.binding.detailsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoticeOrHide(String string) {
        // An empty note hides the terms checkbox, footnote and text; any other string shows all
        // three with that text.
        if (StringUtils.isEmpty(string)) {
            this.finishLoading();
        } else {
            this.showNote(string);
        }
    }

    @Override
    public void showChoiceDialog(List list) {
        // Only the second dialog action reaches the presenter, as onDialogCancelled; the first
        // does nothing.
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
        this.binding.dateLabel.setText(R.string.procedure_name);
        this.binding.avatarImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideSuggestionsPanel() {
        this.binding.itemList.setVisibility(View.GONE);
        this.binding.bottomCard.setVisibility(View.GONE);
    }

    @Override
    public void showTherapyOptions(List therapies) {
        // Setting a new adapter produces a selection callback, so the flag is raised to swallow it
        // and keep the presenter from seeing a therapy change nobody made.
        this.suppressSpinnerEvent = true;
        // tagList is replaced by a copy with the "none" entry prepended, which
        // TherapySelectListener and selectTherapy both rely on.
        this.tagList = this.withEmptyMedication(therapies);
        this.binding.choiceSpinner.setAdapter(this.createAdapter(this.tagList));
        this.binding.choiceSpinner.setOnItemSelectedListener(new TherapySelectListener(this.tagList));
    }

    @Override
    public void finishLoading() {
        this.binding.termsCheckBox.setVisibility(View.GONE);
        this.binding.footnoteText.setVisibility(View.GONE);
        this.binding.termsText.setVisibility(View.GONE);
    }

    @Override
    public void setOtherChecked(boolean checked) {
        this.binding.checkBox.setChecked(checked);
    }

    @Override
    public void clearWeekdays() {
        this.uncheckIfChecked(this.binding.titleText);
        this.uncheckIfChecked(this.binding.subtitleText);
        this.uncheckIfChecked(this.binding.labelText);
        this.uncheckIfChecked(this.binding.nameLabel);
        this.uncheckIfChecked(this.binding.emailLabel);
        this.uncheckIfChecked(this.binding.amountLabel);
        this.uncheckIfChecked(this.binding.timeLabel);
        this.uncheckIfChecked(this.binding.codeLabel);
    }

    @Override
    public void refreshSuggestions(List presets) {
        this.showSuggestions(presets);
    }

    @Override
    public void setInteractive(boolean interactive) {
        // One flag shows or removes the footer label, footer detail and extra card together.
        int visibility = interactive ? View.VISIBLE : View.GONE;
        this.binding.footerLabel.setVisibility(visibility);
        this.binding.footerDetailLabel.setVisibility(visibility);
        this.binding.extraCard.setVisibility(visibility);
    }

    @Override
    public void fillDayOptions(List list) {
        this.intervalItems = list;
        // The adapter gets a dashed copy, while intervalItems keeps the original list;
        // OptionSelectListener and selectDayOption bridge the offset of one.
        ArrayAdapter adapter = this.createAdapter(this.withDashOption(list));
        this.binding.categorySpinner.setAdapter(adapter);
        this.binding.categorySpinner.setOnItemSelectedListener(new OptionSelectListener(list));
    }

    @Override
    public void setDurationText(String str) {
        this.binding.dateLabel.setText(str);
        this.binding.avatarImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLinkLabel() {
        this.binding.startLabel.setText(R.string.procedure_name);
        this.binding.iconImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSuggestionsPanel() {
        this.binding.itemList.setVisibility(View.VISIBLE);
        this.binding.bottomCard.setVisibility(View.VISIBLE);
    }

    @Override
    public String getSelectedTag() {
        return this.selectedTag;
    }

    @Override
    public void showBanner() {
        this.binding.floatingButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMixtureText(String text) {
        this.binding.includedHeader.buttonBar.setVisibility(View.VISIBLE);
        // A null text is shown as empty, and the header checkbox is hidden while the mixture text
        // is visible.
        this.binding.includedHeader.searchInput.setText(text == null ? "" : text);
        this.binding.includedHeader.checkBox.setVisibility(View.GONE);
    }

    public static PrescriptionFormFragment newInstance(FormMode mode) {
        Bundle bundle = new Bundle();
        // Only the enum ordinal is stored, and initMode maps it back through values(), so
        // reordering FormMode constants changes how saved arguments are read.
        bundle.putInt("fragment_mode", mode.ordinal());
        PrescriptionFormFragment fragment = new PrescriptionFormFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void enableWeekdays() {
        this.binding.titleText.setEnabled(true);
        this.binding.subtitleText.setEnabled(true);
        this.binding.labelText.setEnabled(true);
        this.binding.nameLabel.setEnabled(true);
        this.binding.emailLabel.setEnabled(true);
        this.binding.amountLabel.setEnabled(true);
        this.binding.timeLabel.setEnabled(true);
        this.binding.codeLabel.setEnabled(true);
    }

    private void refreshForm() {
        // Resets the form: hides the banner and section error, clears header checks and panels,
        // refreshes dose counts and re-shows help when allowed.
        this.hideBanner();
        this.showNetworkError();
        this.resetChecks();
        this.resetFormFields();
        this.refreshDoseCounts();
        this.showHelpIfAllowed();
    }

    private void applyStyles() {
        // Runs first in onCreateView; the markUnchecked calls give every chip an "unchecked" tag,
        // which markChecked, uncheckIfChecked and toggleWeekday read with getTag().equals and so
        // need.
        this.applyTintsToFields();
        this.applyIconTints();
        this.applyTextColor(this.host.getCount());
        this.markUnchecked(this.binding.titleText);
        this.markUnchecked(this.binding.subtitleText);
        this.markUnchecked(this.binding.labelText);
        this.markUnchecked(this.binding.nameLabel);
        this.markUnchecked(this.binding.emailLabel);
        this.markUnchecked(this.binding.amountLabel);
        this.markUnchecked(this.binding.timeLabel);
        this.markUnchecked(this.binding.codeLabel);
    }

    private void applyTextColor(int n) {
        // The int from host.getCount() is used as the accent color for the action and save buttons
        // and the floating button tint.
        this.binding.actionButton.setTextColor(n);
        this.binding.saveButton.setTextColor(n);
        ColorUtils.setFabTint(this.binding.floatingButton, n);
        ColorUtils.setImageButtonTint(this.binding.floatingButton, -1);
    }

    private void applyTintsToFields() {
        // Each text field gets the host accent for focus and this resource color as the second
        // tint.
        int n = this.resources.dimenToPx(R.color.color_utils_2);
        ColorUtils.setEditTextFocusTint(this.binding.nameInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.emailInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.codeInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.modeInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.locationInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.noteInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.amountInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.descriptionInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.commentInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.includedHeader.searchInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.secondaryInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.extraInput, this.host.getCount(), n);
        ColorUtils.setEditTextFocusTint(this.binding.extraInput, this.host.getCount(), n);
    }

    private void applyIconTints() {
        // Same two-color scheme as applyTintsToFields, applied to the compound buttons.
        int n = this.resources.dimenToPx(R.color.color_utils_2);
        ColorUtils.setCompoundButtonTint(this.binding.activeCheckBox, this.host.getCount(), n);
        ColorUtils.setCompoundButtonTint(this.binding.flagCheckBox, this.host.getCount(), n);
        ColorUtils.setCompoundButtonTint(this.binding.includedHeader.checkBox, this.host.getCount(), n);
        ColorUtils.setCompoundButtonTint(this.binding.enabledCheckBox, this.host.getCount(), n);
        ColorUtils.setCompoundButtonTint(this.binding.checkBox, this.host.getCount(), n);
        ColorUtils.setCompoundButtonTint(this.binding.notifyCheckBox, this.host.getCount(), n);
    }

    private ArrayAdapter createAdapter(List list) {
        // Shared adapter setup for most spinners: an item layout and a drop-down layout passed as
        // raw resource ids.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.activity, 17367043, list);
        arrayAdapter.setDropDownViewResource(17367049);
        return arrayAdapter;
    }

    private void initMode() {
        // Without arguments, or without the key, ordinal 0 is used, which is
        // MODE_PHARMA_PRESCRIPTION.
        this.mode = this.getArguments() != null ? FormMode.values()[this.getArguments().getInt("fragment_mode", 0)] : FormMode.values()[0];
        if (this.mode == FormMode.MODE_PHARMA_PRESCRIPTION) {
            // Pharma mode gets the dose, pharma-writer and saver collaborators; every other mode
            // gets DietPresenter with the medication, prescription, pharma and schedule stores.
            this.presenter = new MedicationOrderPresenter(this.repository, this.patientProvider, this.doseStore, this.pharmaWriter, this.prescriptionSaver, this.resources);
        } else {
            this.presenter = new DietPresenter(this.repository, this.patientProvider, this.medicationStore, this.prescriptionStore, this.pharmaStore, this.scheduleStore, this.resources);
        }
    }

    private void setupHeader() {
        // The header string depends on whether the host's schedule filter is PHARMACOLOGICAL; the
        // same string, lowercased, is formatted into the section title below.
        int n = this.host.getSchedule() == FilterType.PHARMACOLOGICAL ? R.string.prescription_form_fragment_schedule : R.string.prescription_form_fragment_schedule_2;
        this.binding.headerText.setText(n);
        // The section handler gets scheduleResultLauncher so its activity results come back
        // through onScheduleResult.
        this.sectionHandler = new PrescriptionItemView(this.activity, this.binding.includedHeader.contentLayout, this.resources, this.scheduleResultLauncher);
        this.sectionHandler.bindData(this.resources.getFormattedString(R.string.bind_data, this.resources.getString(n).toLowerCase()), this.presenter, this.host.isValid());
    }

    private void bindAllListeners() {
        this.bindUrgent();
        this.bindUnitSwitch();
        this.bindSelection();
        this.bindCollapseClick();
        this.bindCheckboxClick();
        this.bindWeekdays();
        // The amount, dosage and intake watchers are stored in fields so later setters can detach
        // them; the other watchers stay attached for the fragment's life.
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
        // Maps each weekday to its chip; SUNDAY is the last case, so leaving it without a break
        // has no effect.
        switch (constant) {
            case MONDAY: {
                textView = this.binding.titleText;
                break;
            }
            case TUESDAY: {
                textView = this.binding.subtitleText;
                break;
            }
            case WEDNESDAY: {
                textView = this.binding.labelText;
                break;
            }
            case THURSDAY: {
                textView = this.binding.nameLabel;
                break;
            }
            case FRIDAY: {
                textView = this.binding.emailLabel;
                break;
            }
            case SATURDAY: {
                textView = this.binding.amountLabel;
                break;
            }
            case SUNDAY: {
                textView = this.binding.timeLabel;
            }
        }
        return textView;
    }

    private void loadPrescriptionData() {
        // With a selected prescription the presenter loads it together with the edit flag;
        // otherwise it starts from the host's duration unit. In both cases this fragment is passed
        // as the view.
        if (this.host.getSelectedPrescription() != null) {
            this.presenter.loadForSelected(this.host.getPatient(), this.host.getDoctor(), this.host.getState(), this.host.getSelectedPrescription(), this, this.host.getDateRange(), this.host.isEditable());
        } else {
            this.presenter.loadForDuration(this.host.getPatient(), this.host.getDoctor(), this.host.getState(), this.host.getDurationUnit(), this, this.host.getDateRange());
        }
    }

    private void bindCollapseClick() {
        // saveButton works as the details toggle: onExpandClicked switches between expanded and
        // collapsed by its tag.
        this.binding.saveButton.setOnClickListener(this::onExpandClicked);
    }

    private void bindSelection() {
        this.binding.termsCheckBox.setOnCheckedChangeListener(this::onNoteToggled);
    }

    private void bindUrgent() {
        this.binding.flagCheckBox.setOnCheckedChangeListener(this::onUrgentToggled);
    }

    private void bindActionClicks() {
        // startLabel enables and dateLabel disables through the same presenter call, only the
        // boolean differs.
        this.binding.startLabel.setOnClickListener(this::onEnableClicked);
        this.binding.dateLabel.setOnClickListener(this::onDisableClicked);
        this.binding.avatarImage.setOnClickListener(this::onHelpClicked);
        this.binding.iconImage.setOnClickListener(this::onRefreshClicked);
    }

    private void bindWeekdays() {
        this.bindWeekdayClick(Weekday.MONDAY, this.binding.titleText);
        this.bindWeekdayClick(Weekday.TUESDAY, this.binding.subtitleText);
        this.bindWeekdayClick(Weekday.WEDNESDAY, this.binding.labelText);
        this.bindWeekdayClick(Weekday.THURSDAY, this.binding.nameLabel);
        this.bindWeekdayClick(Weekday.FRIDAY, this.binding.emailLabel);
        this.bindWeekdayClick(Weekday.SATURDAY, this.binding.amountLabel);
        this.bindWeekdayClick(Weekday.SUNDAY, this.binding.timeLabel);
    }

    private void bindCheckboxClick() {
        this.binding.codeLabel.setOnClickListener(this::onCheckboxClicked);
    }

    private void bindUnitSwitch() {
        this.binding.activeCheckBox.setOnCheckedChangeListener(this::onPausedToggled);
    }

    private void bindCheckedChange() {
        this.binding.includedHeader.checkBox.setOnCheckedChangeListener(this::onFlagToggled);
    }

    private void bindToggles() {
        this.binding.notifyCheckBox.setOnCheckedChangeListener(this::onAlarmToggled);
        this.binding.checkBox.setOnCheckedChangeListener(this::onPrnToggled);
        this.binding.enabledCheckBox.setOnCheckedChangeListener(this::onBlisterToggled);
        // The description watcher is not kept in a field, so setDescription always reaches
        // onDescriptionChanged.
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
        this.binding.floatingButton.setOnClickListener(this::onConfirmClicked);
    }

    private void addAmountWatcher() {
        this.amountWatcher = new TextWatcher() {

            public void afterTextChanged(Editable editable) {
                try {
                    // Empty text counts as 0; "2.5" gives 2.5f.
                    float amount = !StringUtils.isEmpty(editable.toString()) ? Float.parseFloat(editable.toString()) : 0.0f;
                    PrescriptionFormFragment.this.presenter.onAmountChanged(amount);
                }
                catch (Exception exception) {
                    // Unparseable text such as "." is cleared; that setText runs this watcher
                    // again with "", which then sends 0 to the presenter.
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
        this.binding.secondaryInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
                // Empty or non-numeric text fails to parse and leaves value at 0, so the presenter
                // gets 0 rather than an error.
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
        // Kept in dosageWatcher so setCount and resetNameField can detach it before writing
        // codeInput.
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
        this.binding.codeInput.addTextChangedListener(this.dosageWatcher);
    }

    private void addCountWatcherM() {
        this.binding.extraInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
                int value = 0;
                try {
                    value = Integer.parseInt(editable.toString());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                // extraInput reports whole numbers only; "3" sends 3, while "" or "3.5" send 0.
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
                // The name field and the instruction note both stream each edit as plain text to
                // the presenter.
                PrescriptionFormFragment.this.presenter.onTitleChanged(editable.toString());
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.binding.noteInput.addTextChangedListener(new TextWatcher() {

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
        this.binding.commentInput.addTextChangedListener(new TextWatcher() {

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
        // Each call builds a new watcher and overwrites the field, so the detach in clearIntake
        // and setIntakeCount always targets the current one.
        this.intakeWatcher = new DoseTextWatcher();
        this.binding.emailInput.addTextChangedListener(this.intakeWatcher);
    }

    private void addDoseWatcher() {
        this.binding.includedHeader.searchInput.addTextChangedListener(new TextWatcher() {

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
        // With a one-entry adapter this listener mainly reacts to the initial selection, resetting
        // the form and recording the preset.
        this.binding.optionSpinner.setOnItemSelectedListener(new PresetSelectListener());
    }

    private void onMedicationPicked(ActivityResult result) {
        // Acts whenever the result carries an Intent, reading the parcelable list stored under the
        // ACTIVITY_PARAM_5 name and handing it to the presenter.
        if (result.getData() != null) {
            ArrayList temp = result.getData().getParcelableArrayListExtra(ActivityParam.ACTIVITY_PARAM_5.name());
            this.presenter.onMedicationsPicked(temp);
        }
    }

    private void onScheduleResult(ActivityResult result) {
        // Result code and data are forwarded untouched to the section handler.
        this.sectionHandler.onVoiceResult(result.getResultCode(), result.getData());
    }

    private void hideFields(boolean keepToggleSpace) {
        this.binding.choiceSpinner.setVisibility(View.GONE);
        this.binding.flagCheckBox.setVisibility(View.GONE);
        this.binding.activeCheckBox.setVisibility(View.GONE);
        // expandDetails shows the details row and sets the "expanded" tag, so the save button
        // toggle starts from expanded.
        this.expandDetails();
        // INVISIBLE keeps the button's space in the layout, while GONE lets the rows below move
        // up.
        this.binding.saveButton.setVisibility(keepToggleSpace ? View.INVISIBLE : View.GONE);
        this.binding.codeCard.setVisibility(View.GONE);
        this.binding.modeSpinner.setVisibility(View.GONE);
        this.binding.modeInput.setVisibility(View.GONE);
        this.binding.modeLabel.setVisibility(View.GONE);
        this.binding.endLabel.setVisibility(View.INVISIBLE);
        this.binding.dateLabel.setVisibility(View.INVISIBLE);
        this.binding.avatarImage.setVisibility(View.INVISIBLE);
    }

    private List withDashOption(List intakeMode) {
        // Works on a copy so the caller's list keeps its indices; the returned list is one longer,
        // with the dash at 0.
        List arrayList = new ArrayList<>(intakeMode);
        arrayList.add(0, new SelectOption("-", "-"));
        return arrayList;
    }

    private List withEmptyMedication(List list) {
        List arrayList = new ArrayList<>(list);
        arrayList.add(0, this.buildNoneOption());
        return arrayList;
    }

    private List withPlaceholderOption(List list) {
        // Placeholder CodedItem labelled "-"; TypeSelectListener maps its position 0 to null.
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
        // The adapter gets the placeholder copy while quantityOptions keeps the raw list;
        // TypeSelectListener subtracts one to bridge them.
        ArrayAdapter arrayAdapter = this.createAdapter(this.withPlaceholderOption(options));
        this.binding.currencySpinner.setAdapter(arrayAdapter);
        this.binding.currencySpinner.setOnItemSelectedListener(new TypeSelectListener(options));
    }

    private StepInfo buildNoneOption() {
        StepInfo stepInfo = new StepInfo();
        // Code and label come from the same string, so the "none" entry shows that text in the
        // spinner.
        stepInfo.setCode(this.resources.getString(R.string.step_info));
        stepInfo.setLabel(this.resources.getString(R.string.step_info));
        return stepInfo;
    }

    private void showSuggestions(List options) {
        this.binding.valueText.setVisibility(View.GONE);
        this.binding.itemList.setVisibility(View.VISIBLE);
        QuantityListAdapter adapter = new QuantityListAdapter(options, false, this.resources, false);
        // The host accent value doubles as the adapter's selected id, and the presenter receives
        // item changes.
        adapter.setSelectedId(this.host.getCount());
        adapter.setChangeListener(this.presenter);
        this.binding.itemList.setAdapter(adapter);
    }

    private void showNote(String note) {
        this.binding.termsCheckBox.setVisibility(View.VISIBLE);
        this.binding.footnoteText.setVisibility(View.VISIBLE);
        this.binding.termsText.setVisibility(View.VISIBLE);
        this.binding.termsText.setText(note);
    }

    private void showNotice(String message) {
        this.binding.valueText.setText(message);
        this.binding.valueText.setText(message);
        this.binding.valueText.setVisibility(View.VISIBLE);
        this.binding.itemList.setVisibility(View.GONE);
    }

    private void collapseDetails() {
        this.hideDetailRow();
        // The "collapsed" tag is what onExpandClicked checks to decide the next state.
        this.binding.saveButton.setText(R.string.action_button_2);
        this.binding.saveButton.setTag("collapsed");
    }

    private void expandDetails() {
        this.showDetailRow();
        this.binding.saveButton.setText(R.string.action_button);
        this.binding.saveButton.setTag("expanded");
    }

    private void markChecked(View view) {
        // Needs a tag already on the view; chips that are not "unchecked" are left as they are, so
        // repeated calls are harmless.
        if (view.getTag().equals("unchecked")) {
            // Checked chips use the base drawable tinted with the host accent at alpha 90;
            // unchecked ones use a fixed darken color.
            view.setBackground(ColorUtils.getDrawableTinted(this.resources, R.drawable.ic_base_drawable, ColorUtils.withAlpha(this.host.getCount(), 90)));
            view.setTag("checked");
        }
    }

    private void markUnchecked(View view) {
        view.setBackground(ColorUtils.getDrawableTintedByRes(this.resources, R.drawable.ic_base_drawable, R.color.darken_color));
        view.setTag("unchecked");
    }

    private void uncheckIfChecked(View view) {
        // Only chips tagged "checked" are reset, so unchecked chips keep their drawable.
        if (view.getTag().equals("checked")) {
            this.markUnchecked(view);
        }
    }

    private void toggleWeekday(Weekday constant, View view) {
        // Sends the requested new state: true when the chip is currently "unchecked". The chip's
        // look is not changed here; only setWeekdayChecked, resetAllChecks and clearWeekdays
        // change it.
        this.presenter.onWeekdayToggled(constant, view.getTag().equals("unchecked"));
    }

    private void bindWeekdayClick(Weekday constant, View view) {
        // The lambda captures the weekday and its chip, so onWeekdayClicked reads the tag of that
        // chip, not of the clicked view argument.
        view.setOnClickListener(v -> this.onWeekdayClicked(constant, view, v));
    }

    @Override
    public void resetMedicationView() {
        this.setPharmaVisibility(View.VISIBLE);
        this.sectionHandler.resetMedicationView();
    }

    @Override
    public void clearIntake() {
        // Writing "" with the watcher detached keeps onIntakeChanged from receiving 0;
        // addIntakeWatcher then attaches a fresh watcher.
        this.binding.emailInput.removeTextChangedListener(this.intakeWatcher);
        this.binding.emailInput.setText("");
        this.addIntakeWatcher();
    }

    @Override
    public void setIntakeCount(int count) {
        this.binding.emailInput.removeTextChangedListener(this.intakeWatcher);
        // A count of 0 leaves the current text in place instead of writing "0".
        if (count != 0) {
            this.binding.emailInput.setText(String.valueOf(count));
        }
        this.addIntakeWatcher();
    }

    private void setPharmaVisibility(int n) {
        // The header checkbox belongs to the pharmacological schedule only; for other filters
        // these calls leave it alone.
        if (this.host.getSchedule() == FilterType.PHARMACOLOGICAL) {
            this.binding.includedHeader.checkBox.setVisibility(n);
        }
    }

    private void setAmountEnabled(boolean enabled) {
        this.binding.sortSpinner.setClickable(enabled);
        this.binding.sortSpinner.setEnabled(enabled);
    }

    private void resetChecks() {
        // Unchecking fires onFlagToggled while its listener is attached, so the presenter receives
        // onFlagChanged(false) when the box was checked.
        this.binding.includedHeader.checkBox.setChecked(false);
        this.binding.includedHeader.titleText.setText("");
    }

    @Override
    public void resetFormFields() {
        // Asks the host to reload before hiding the status, summary, hint, footer, panel, tertiary
        // card and header button bar.
        this.host.reloadPrescriptions();
        this.binding.statusDetailText.setVisibility(View.GONE);
        this.binding.statusText.setVisibility(View.GONE);
        this.binding.summaryCard.setVisibility(View.GONE);
        this.binding.summaryTitle.setVisibility(View.GONE);
        this.binding.hintText.setVisibility(View.GONE);
        this.binding.hintValueText.setVisibility(View.GONE);
        this.binding.saveButton.setVisibility(View.GONE);
        this.binding.footerLabel.setVisibility(View.GONE);
        this.binding.footerDetailLabel.setVisibility(View.GONE);
        this.binding.extraCard.setVisibility(View.GONE);
        this.binding.contentTitle.setVisibility(View.GONE);
        this.binding.panelCard.setVisibility(View.GONE);
        this.binding.tertiaryCard.setVisibility(View.GONE);
        this.binding.includedHeader.buttonBar.setVisibility(View.GONE);
    }

    private void hideDetailRow() {
        this.binding.detailsLayout.setVisibility(View.GONE);
    }

    private void fillSpinner(AppCompatSpinner spinner, SelectOption pivot, List sequence) {
        ArrayAdapter adapter = this.createAdapter(sequence);
        spinner.setAdapter(adapter);
        // A null pivot keeps the adapter's default position; otherwise the pivot's index in the
        // list is selected.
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
        // Unlike the weekday chips, this chip updates its own look before telling the presenter
        // the new state.
        if (this.binding.codeLabel.getTag().equals("checked")) {
            this.uncheckIfChecked(this.binding.codeLabel);
            this.presenter.onItemUnchecked();
        } else {
            this.markChecked(this.binding.codeLabel);
            this.presenter.onItemChecked();
        }
    }
    private void onPausedToggled(CompoundButton compoundButton, boolean checked) {
        // Ignores the change triggered by setSwitchSilently
        if (this.suppressSwitchEvent) {
            this.suppressSwitchEvent = false;
            return;
        }
        // Checking sends onPausedChanged(true); unchecking calls onResumed instead of
        // onPausedChanged(false).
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
        this.presenter.onNoteChanged(isChecked, this.binding.termsText.getText().toString());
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
        // Relies on collapseDetails or expandDetails having tagged the button, which
        // showPrescriptionFields and hideFields both do.
        if (this.binding.saveButton.getTag().equals("collapsed")) {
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
        // The checked button's tag is the option id set in setPrescriptionOptions; changing the
        // choice resets the form through refreshForm.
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
        // month is passed on exactly as the picker reports it.
        this.presenter.onDateChanged(start, year, month, day);
    }

    private void onTimeSet(boolean start, TimePicker timePicker, int hour, int minute) {
        this.presenter.onTimeChanged(start, hour, minute);
    }

    private void closeScreen() {
        this.activity.finish();
    }

    private void dismissDialog() {
        // Used as the progress dialog's action in showItems; progressDialog is set there before
        // this can run.
        this.progressDialog.dismiss();
    }

    private static boolean hasSameLabel(SelectOption option, SelectOption other) {
        return other.getLabel().equals(option.getLabel());
    }

    private static boolean labelsMatch(SelectOption option, SelectOption other) {
        return other.getLabel().equals(option.getLabel());
    }

    private void addNumberWatcher(TextView editText) {
        // Each call attaches a new watcher feeding onDoseChanged; parse failures, including empty
        // text, send 0.
        editText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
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
        // No listener is attached here; whatever listener countrySpinner already had stays in
        // place.
        this.binding.countrySpinner.setVisibility(View.VISIBLE);
        ArrayAdapter adapter = this.createAdapter(list);
        this.binding.countrySpinner.setAdapter(adapter);
    }

    @Override
    public void showTypeOptions(List list) {
        this.binding.typeSpinner.setVisibility(View.VISIBLE);
        ArrayAdapter adapter = this.createAdapter(list);
        this.binding.typeSpinner.setAdapter(adapter);
        // Unlike selectTypeOption, no suppression flag is raised, so the initial selection reaches
        // onTypeSelected.
        this.binding.typeSpinner.setOnItemSelectedListener(new ChoiceSelectListener(list));
        this.binding.typeSpinner.requestLayout();
    }


// inner types

    private class DoseTextWatcher implements TextWatcher {

        /**
         * Empty text is skipped before parsing and sends 0 without a stack trace; other text that
         * fails to parse also sends 0.
         */
        public void afterTextChanged(Editable editable) {
            int value = 0;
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
        /**
         * newInstance stores the ordinal, so declaration order here fixes the stored values:
         * pharma is 0, the other mode is 1.
         */
        MODE_PHARMA_PRESCRIPTION, MODE_NOT_PHARMA_PRESCRIPTION
    }

    private class ItemSelectListener
            implements AdapterView.OnItemSelectedListener {
        private final List options;

        public void onItemSelected(AdapterView adapterView, View view, int n, long l) {
            // No placeholder in regionSpinner, so position n is options.get(n).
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
        public void onItemSelected(AdapterView adapterView, View view, int position, long l) {
            // The form is reset before the new preset is recorded; presetLabels[position] is valid
            // for the one-entry adapter at position 0.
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
                // Spinner position p maps to options.get(p - 1); for example position 3 picks the
                // third quantity option at index 2.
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
            // Swallows one callback after selectTypeOption raises the shared flag, then reports
            // later picks as durations.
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
            // Skips the callback that follows selectTypeOption's fillSpinner; positions map
            // directly because typeSpinner has no placeholder.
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
            // Position 0 is the dash from withDashOption and sends null; position n sends
            // options.get(n - 1).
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
            // unitSpinner has no placeholder, so the position indexes the units list directly.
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
            // A "-" entry, such as the one showReasonOptions may prepend, is sent as null; any
            // other string is sent as is.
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
            // Shares suppressOptionEvent with the type and frequency listeners, so it may absorb
            // the skip meant for another spinner.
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
            // Consumes the flag set by showTherapyOptions or moveTherapySpinnerTo and ignores
            // exactly one callback.
            if (PrescriptionFormFragment.this.suppressSpinnerEvent) {
                PrescriptionFormFragment.this.suppressSpinnerEvent = false;
                return;
            }
            // Position 0 is the "none" entry: the presenter gets null and the link button is shown
            // and rewired. Other positions index tagList directly, since the placeholder is part
            // of the list.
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

        /**
         * mode must be non-null, since onItemSelected calls equals on it; value is the fixed count
         * used in "Cronica" mode, defaultCount the starting count in "Aguda" mode.
         */
        public ScheduleSelectListener(List list, String str, int n, int count) {
            this.options = list;
            this.mode = str;
            this.value = n;
            this.defaultCount = count;
        }

        public void onItemSelected(AdapterView adapterView, View view, int position, long l) {
            // "Cronica" forces the "Dias" option, writes value into both count inputs and locks
            // both the count and the sort spinner.
            if (this.mode.equals("Cronica")) {
                PrescriptionFormFragment.this.selectDiasOption(this.options);
                PrescriptionFormFragment.this.binding.modeInput.setText(String.valueOf(this.value));
                PrescriptionFormFragment.this.binding.locationInput.setText(String.valueOf(this.value));
                PrescriptionFormFragment.this.setCountEnabled(false);
                PrescriptionFormFragment.this.setAmountEnabled(false);
            } else if (this.mode.equals("Aguda")) {
                // "Aguda" writes defaultCount into both inputs, or empty when it is 0;
                // "Indefinida" locks only the count, while any other option unlocks both.
                String string = this.defaultCount == 0 ? "" : String.valueOf(this.defaultCount);
                PrescriptionFormFragment.this.binding.modeInput.setText(string);
                PrescriptionFormFragment.this.binding.locationInput.setText(string);
                if (((SelectOption) this.options.get(position)).getId().equals("Indefinida")) {
                    PrescriptionFormFragment.this.setCountEnabled(false);
                } else {
                    PrescriptionFormFragment.this.setAmountEnabled(true);
                    PrescriptionFormFragment.this.setCountEnabled(true);
                }
            }
            // Any other mode string skips both branches, and every selection still reports its
            // route to the presenter.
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

        /**
         * fillSchedule passes its defaultValue as minValue and its selectedValue as maxValue.
         */
        public DoseRangeSelectListener(List list, int n, int max) {
            this.options = list;
            this.minValue = n;
            this.maxValue = max;
        }

        public void onItemSelected(AdapterView adapterView, View view, int n, long l) {
            // The selected option id goes to two presenter calls in turn: first alone, then with
            // the min and max bounds.
            PrescriptionFormFragment.this.presenter.onSlotSelected(((SelectOption) this.options.get(n)).getId());
            PrescriptionFormFragment.this.presenter.onSlotScheduled(((SelectOption) this.options.get(n)).getId(), this.minValue, this.maxValue);
        }

        public void onNothingSelected(AdapterView adapterView) {
        }
    }
}

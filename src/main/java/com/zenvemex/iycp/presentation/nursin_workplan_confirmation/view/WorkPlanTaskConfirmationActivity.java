/*
 * Runs the nursing work plan task confirmation screen as the view side of
 * NursingWorkplanConfirmationPresenter. onCreate inflates the layout, registers the presenter's
 * showProgressDialog action and reads the intent params. A delayed post then hands the episode,
 * task, criteria and string to the presenter. From there the presenter drives the screen through
 * the show methods, and user edits come back to presenter setters through text watchers, spinner
 * listeners and click handlers. The pager fragments read shared state through get methods here,
 * each of which delegates to the presenter. Results of started activities arrive either through
 * activityLauncher, which feeds the RegExpr validator, or through pendingCallbacks keyed by
 * request code.
 */
package com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;

import app.form.ui.FormView;
import app.form.ui.FormViewImpl;
import app.form.ui.PatientRowView;

import app.login.ActionRunner;

import app.ui.ParcelableEpisode;

import app.ui.widgets.SpinnerHelper;
import app.ui.widgets.ViewHelper;

import app.ui2.ActivityRequestCode;
import app.ui2.DateTimeField;
import app.ui2.Navigator;

import app.ui3.ToolbarController;

import app.ui4.VisibilityToggleListener;

import app.binding.ReminderFormBinding;

import app.events.ResourceProvider;
import app.events.SyncCallbacks;

import app.util2.ActivityParam;
import app.util2.DateFormatter;
import app.util2.NumberFormatUtil;
import app.util2.StringUtils;

import app.util3.ColorUtils;

import com.zenvemex.iycp.R;
import upload.UploadViewImpl;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.DateEntry;
import app.model3.DatedLabel;
import app.model3.ExamRecord;
import app.model3.Dimensions;
import app.model3.ExtendedExamRecord;
import app.model3.FilterCriteria;
import app.model3.FormField;
import app.model3.NursingTask;
import app.model3.Patient;
import app.model3.PatientParcel;
import app.model3.EpisodeReference;
import app.model3.SelectOption;
import app.model3.AppointmentStatus;
import app.model3.Worker;

import confirmation.NursingWorkplanConfirmationPresenter;

import workplan.CallbackEntryPredicate;
import workplan.OptionSpinnerAdapter;
import workplan.RegExprValidator;
import core.ActivityResultHandler;
import workplan.TaskPagerAdapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkPlanTaskConfirmationActivity extends HiltInjectableActivity implements NursingWorkplanConfirmationPresenter.ConfirmationView, WorkPlanTaskListFragment.TaskListSource, WorkPlanTaskConfirmationFragment.WorkPlanHost {
    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED. startTransfer hands it to SyncCallbacks, and its results come back
     * through onPickerResult.
     */
    private final ActivityResultLauncher activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPickerResult(result));

    ResourceProvider resourceProvider;

    FormViewImpl formViewImpl;

    Navigator resources;

    SyncCallbacks context;

    DialogHelper dialogFactory;

    ViewHelper viewHelper;

    SpinnerHelper spinnerHelper;

    ToolbarController toolbarController;

    ActionRunner dialogManager;

    DialogFactory dialogHelper;

    /**
     * Created by showAuxData. startTransfer and onPickerResult dereference it, so they depend on
     * showAuxData having run first.
     */
    private RegExprValidator regExprValidator;

    DateTimePicker dateTimePicker;

    PatientRowView patientRowView;

    UploadViewImpl messageHandler;

    /**
     * Kept so showBusy can dismiss the dialog that showMessage opened; null when none is tracked.
     */
    private Dialog progressDialog;

    /**
     * Inflated in onCreate; every show method writes through it.
     */
    private ReminderFormBinding binding;

    NursingWorkplanConfirmationPresenter presenter;

    /**
     * Maps a request code to the handler waiting for that result. A later registerCallback with
     * the same code replaces the earlier handler. The map is created in onCreate on every
     * creation.
     */
    private HashMap pendingCallbacks;

    /**
     * Kept so showReload can dismiss the dialog opened by showComment.
     */
    private AlertDialog errorDialog;

    /**
     * Public static route to isCallbackMatch: true when the map entry's value equals the given
     * handler.
     */
    public static boolean matchesCallbackEntry(ActivityResultHandler handler, Map.Entry entry) {
        return isCallbackMatch(handler, entry);
    }

    /**
     * Keeps tab selection and pager page in step in both directions.
     */
    private void setupTabListeners() {
        this.binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Prevents a loop: onPageSelected selects the tab, which arrives here with the
                // pager already on that position, so setCurrentItem is not called again.
                if (WorkPlanTaskConfirmationActivity.this.binding.pager.getCurrentItem() != tab.getPosition()) {
                    WorkPlanTaskConfirmationActivity.this.binding.pager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Only onPageSelected adds behaviour; the two scroll callbacks just defer to the base
        // class.
        this.binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int i) {
                super.onPageScrollStateChanged(i);
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
                super.onPageScrolled(i, f, i2);
            }

            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                TabLayout.Tab tab = WorkPlanTaskConfirmationActivity.this.binding.tabs.getTabAt(i);
                // getTabAt returns null for a position with no tab, for example when the pager has
                // more pages than there are tabs.
                if (tab != null) {
                    tab.select();
                }
            }
        });
    }

    /**
     * Intent params are positional. Index 0 is the episode and index 1 is the parcel carrying the
     * form. Index 2 is an optional criteria index that defaults to 0 and must lie within the
     * form's choices, or get throws. Index 3 is a string passed through to the presenter.
     */
    private void handleIntentArgs() {
        List params = this.resources.extractParams(getIntent());
        EpisodeReference reference = ((ParcelableEpisode) params.get(0)).getEpisode();
        NursingTask form = ((PatientParcel) params.get(1)).getForm();
        int index = params.get(2) != null ? ((Integer) params.get(2)).intValue() : 0;
        FilterCriteria filterCriteria = (FilterCriteria) form.getChoices().get(index);
        String str = (String) params.get(3);
        this.presenter.setView(this);
        // Handler() posts to the current thread's looper, so loadWorkPlan runs about 100 ms later,
        // after onCreate has returned and pendingCallbacks exists.
        new Handler().postDelayed(() -> {
            loadWorkPlan(reference, form, filterCriteria, str);
        }, 100L);
    }

    /**
     * The footer label is always shown. Callers pass View.VISIBLE and View.GONE in
     * opposite order, so exactly one of the amount label and the amount input is visible.
     */
    private void setPanelVisibility(int i, int i2) {
        this.binding.footerLabel.setVisibility(View.VISIBLE);
        this.binding.amountLabel.setVisibility(i);
        this.binding.amountInput.setVisibility(i2);
    }

    /**
     * Registers the presenter's showProgressDialog with the ActionRunner; onOptionsItemSelected
     * runs the same action for the home item.
     */
    private void setupBackGuard() {
        ActionRunner actionRunner = this.dialogManager;
        NursingWorkplanConfirmationPresenter nursingWorkplanConfirmationPresenter = this.presenter;
        // Makes a missing presenter fail at registration with NullPointerException.
        Objects.requireNonNull(nursingWorkplanConfirmationPresenter);
        actionRunner.register(this, nursingWorkplanConfirmationPresenter::showProgressDialog);
    }

    private void onAddClicked(View view) {
        // ViewPager2 tags its page fragments with "f" followed by the position
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + this.binding.pager.getCurrentItem());
        // When the visible page is a confirmation fragment, that fragment confirms. On any other
        // page, or with no pager pages at all, the presenter saves the work plan directly.
        if (fragment instanceof WorkPlanTaskConfirmationFragment) {
            ((WorkPlanTaskConfirmationFragment) fragment).onConfirmed();
        } else {
            this.presenter.saveWorkplan();
        }
    }

    private void loadWorkPlan(EpisodeReference reference2, NursingTask formField2, FilterCriteria filterCriteria, String str) {
        this.presenter.loadWorkplan(reference2, formField2, filterCriteria, str);
    }

    /**
     * Position 0 is the dash placeholder that SelectOption.withDashOption puts first, so choosing
     * it clears the option by passing null. onSecondaryOptionChosen and onTertiaryOptionChosen
     * follow the same rule.
     */
    private void onPrimaryOptionChosen(int position, SelectOption selection) {
        SelectOption opt = (position == 0) ? null : selection;
        this.presenter.onOptionSelected(opt);
    }

    private void onDateSelected(Calendar date) {
        this.presenter.setDate(date);
    }

    private void onPickerResult(ActivityResult result) {
        String stringExtra;
        // -1 is Activity.RESULT_OK. Cancelled results and results without an Intent leave the
        // validator untouched.
        if (result.getResultCode() != -1 || result.getData() == null) {
            return;
        }
        Bundle extras = result.getData().getExtras();
        // Only a non-null string under the ACTIVITY_PARAM_5 key replaces the validator value; a
        // missing bundle or key is ignored.
        if (extras == null || (stringExtra = extras.getString(ActivityParam.ACTIVITY_PARAM_5.name())) == null) {
            return;
        }
        this.regExprValidator.setValue(stringExtra);
    }

    private static boolean isCallbackMatch(ActivityResultHandler handler, Map.Entry entry) {
        // Casts each entry value, which holds because registerCallback only puts
        // ActivityResultHandler values into the map.
        return ((ActivityResultHandler) entry.getValue()).equals(handler);
    }

    /**
     * Click target of calendarIcon, set in showTotal.
     */
    private void onRetryClicked(View view) {
        this.presenter.showAlerts();
    }

    /**
     * Click target of backImage, set in showMissingType.
     */
    private void onSaveClicked(View view) {
        this.presenter.showNotes();
    }

    private void onSecondaryOptionChosen(int position, SelectOption selection) {
        SelectOption opt = (position == 0) ? null : selection;
        this.presenter.onSupplierSelected(opt);
    }

    private void onTertiaryOptionChosen(int position, SelectOption selection) {
        SelectOption opt = (position == 0) ? null : selection;
        this.presenter.onSelectionChanged(opt);
    }

    /**
     * Pass-through to the presenter, like the other get methods here; the activity caches none of
     * these values.
     */
    @Override
    public String getPlanTaskId() {
        return this.presenter.getPlanTaskId();
    }

    /**
     * The initial count is written before the watcher is attached, so it is not reported back
     * through onQuantityInput. A null count leaves the field empty.
     */
    @Override
    public void showQuantity(Integer initialCount) {
        this.spinnerHelper.showAll(this.binding.titleText, this.binding.firstInput);
        if (initialCount != null) {
            this.binding.firstInput.setText(String.valueOf(initialCount));
        }
        this.binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the whole current text on each edit, so clearing the field passes an empty
                // string.
                WorkPlanTaskConfirmationActivity.this.presenter.onQuantityInput(s.toString());
            }
        });
    }

    @Override
    public void showDoseError(String label) {
        this.viewHelper.showAll(this.binding.alertText, this.binding.alertLabel);
        this.binding.alertLabel.setText(label);
    }

    @Override
    public int getPrimaryColor() {
        return this.presenter.getPrimaryColor();
    }

    /**
     * Mirror of showConfirmed: the same eight views are shown here and hidden there, and the pager
     * the other way round. Keep both lists in sync.
     */
    @Override
    public void showEditing() {
        this.binding.alertLayout.setVisibility(View.VISIBLE);
        this.binding.summaryValue.setVisibility(View.VISIBLE);
        this.binding.unitSpinner.setVisibility(View.VISIBLE);
        this.binding.dateLayout.setVisibility(View.VISIBLE);
        this.binding.colorText.setVisibility(View.VISIBLE);
        this.binding.priorityInput.setVisibility(View.VISIBLE);
        this.binding.attachmentLabel.setVisibility(View.VISIBLE);
        this.binding.attachmentText.setVisibility(View.VISIBLE);
        this.binding.pager.setVisibility(View.GONE);
    }

    @Override
    public void showRoute(String unit) {
        this.viewHelper.showAll(this.binding.unitLabel, this.binding.unitValue);
        this.binding.unitValue.setText(unit);
    }

    @Override
    public void showReason(String attachmentSubtitle) {
        this.viewHelper.showAll(this.binding.attachmentText, this.binding.attachmentLabel);
        this.binding.attachmentLabel.setText(attachmentSubtitle);
    }

    @Override
    public int getSecondaryColor() {
        return this.presenter.getSecondaryColor();
    }

    @Override
    public void showDate(String summarySubtitle) {
        this.viewHelper.showAll(this.binding.summaryText, this.binding.summaryLabel);
        this.binding.summaryLabel.setText(summarySubtitle);
    }

    @Override
    public void showOptions(List values, String initialValue) {
        // withDashOption prepends a placeholder, so indexOfId runs on the extended list to keep
        // the initial selection aligned with the shifted positions.
        List listWithDashOption = SelectOption.withDashOption(values);
        this.spinnerHelper.setItemsAndSelect(this.binding.repeatSpinner, listWithDashOption, SelectOption.indexOfId(listWithDashOption, initialValue), (position, id) -> {
            onSecondaryOptionChosen(position, (SelectOption) id);
        });
        this.spinnerHelper.showAll(this.binding.repeatSpinner, this.binding.repeatLabel);
    }

    @Override
    public void showAmountInput(double amount, double maximum, String unit) {
        // Editable variant: amountInput is shown and amountLabel hidden, the reverse of
        // showAmountLabel.
        setPanelVisibility(View.GONE, View.VISIBLE);
        // An amount of 0.0 leaves the input without text; see bindAmountField.
        bindAmountField(this.binding.amountInput, amount, unit);
        this.binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No parsing happens here; the raw string goes to the presenter.
                WorkPlanTaskConfirmationActivity.this.presenter.onTextChanged(s.toString());
            }
        });
        this.binding.starLabel.setVisibility(View.VISIBLE);
        // The hint shows the maximum, formatted by NumberFormatUtil.formatDouble, together with
        // the unit through R.string.star_label.
        this.binding.starLabel.setText(this.resourceProvider.getFormattedString(R.string.star_label, NumberFormatUtil.formatDouble(maximum), unit));
    }

    @Override
    public void showItems(List options, String selection) {
        List listWithDashOption = SelectOption.withDashOption(options);
        // Same placeholder shift as showOptions; choices reach presenter.onSelectionChanged
        // through onTertiaryOptionChosen.
        this.spinnerHelper.setItemsAndSelect(this.binding.reminderSpinner, listWithDashOption, SelectOption.indexOfId(listWithDashOption, selection), (position, id) -> {
            onTertiaryOptionChosen(position, (SelectOption) id);
        });
        this.spinnerHelper.showAll(this.binding.reminderSpinner, this.binding.reminderLabel);
    }

    @Override
    public FormField getFormConfig() {
        return this.presenter.getFormConfig();
    }

    @Override
    public void showUnits(String noteTitle, String categoryTitle) {
        this.viewHelper.showAll(this.binding.rowSecond, this.binding.noteRow);
        this.binding.noteLabel.setText(noteTitle);
        this.binding.categoryLabel.setText(categoryTitle);
    }

    @Override
    public void showWarning() {
        this.binding.infoIcon.setVisibility(View.VISIBLE);
        // Tapping the icon asks the presenter to show its confirm dialog.
        this.binding.infoIcon.setOnClickListener(view -> {
            onHelpClicked(view);
        });
    }

    @Override
    public void showTotal(double initialTotal, boolean includeTime, String displayTime) {
        this.viewHelper.show(this.binding.timeLayout);
        // Clicking the calendar icon calls presenter.showAlerts, but the icon is hidden when
        // includeTime is false.
        this.binding.calendarIcon.setOnClickListener(view -> {
            onRetryClicked(view);
        });
        this.binding.repeatText.setText(NumberFormatUtil.formatDouble(initialTotal));
        this.binding.calendarIcon.setVisibility(includeTime ? View.VISIBLE : View.GONE);
        // A null displayTime hides the time text instead of showing a formatted string without a
        // time.
        if (displayTime == null) {
            this.binding.timeText.setVisibility(View.GONE);
        } else {
            this.binding.timeText.setText(this.resourceProvider.getFormattedString(R.string.time_text, displayTime));
            this.binding.timeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getPlanUserId() {
        return this.presenter.getPlanUserId();
    }

    @Override
    public void showMessage(String str) {
        // The dialog's callback closes the view through the presenter. The reference is kept so
        // showBusy can dismiss it.
        this.progressDialog = this.dialogFactory.showWithDefaultTitle(str, () -> {
            onCancelRequested();
        });
        this.progressDialog.show();
    }

    @Override
    public void showSaved() {
        this.binding.secondInput.getText().clear();
        // Runs after the clear, because clearing fires any SearchTextWatcher attached by
        // showCancelled, which sets the note to an empty string. This call leaves it null instead.
        this.presenter.setNote(null);
        this.binding.labelOne.setVisibility(View.GONE);
        this.binding.secondInput.setVisibility(View.GONE);
    }

    @Override
    public void showNote(String remark) {
        // A null or empty remark keeps the field's current text. The text is set before the
        // watcher is attached, so it is not echoed to setRemark.
        if (!StringUtils.isEmpty(remark)) {
            this.binding.priorityInput.setText(remark);
        }
        this.binding.priorityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                WorkPlanTaskConfirmationActivity.this.presenter.setRemark(s.toString());
            }
        });
    }

    @Override
    public void showAuxData(ExtendedExamRecord entry, Dimensions color) {
        this.viewHelper.showAll(this.binding.subtitleText, this.binding.contentLayout);
        this.binding.subtitleText.setText(this.resourceProvider.getString(R.string.subtitle_text));
        // a red asterisk marks the field as required
        if (!this.presenter.getPatient().isOptional()) {
            this.binding.subtitleText.append(" ");
            this.binding.subtitleText.append(Html.fromHtml("<font color=\"#D50000\">*</font>"));
        }
        // A new validator is made on each call, replacing the one that startTransfer and
        // onPickerResult use.
        this.regExprValidator = new RegExprValidator(this.binding.contentLayout);
        this.regExprValidator.bind(entry, this.presenter, color);
    }

    /**
     * Counterpart of registerView; removal goes through unregisterCallback and its
     * CallbackEntryPredicate.
     */
    @Override
    public void unregisterView(ActivityResultHandler handler) {
        unregisterCallback(handler);
        unregisterCallback(handler);
    }

    @Override
    public void showTabs(Dimensions color) {
        // color.getWidth() is used as the colour int for the indicator and the selected text;
        // unselected text uses resourceProvider.getScreenWidth().
        this.binding.tabs.setSelectedTabIndicatorColor(color.getWidth());
        // A negated attribute matches the state being off. ColorStateList picks the first matching
        // row, so selected tabs get the first colour and all others the second.
        int[][] iArr = {new int[]{android.R.attr.state_selected}, new int[]{-android.R.attr.state_selected}};
        ColorStateList colorStateList = new ColorStateList(iArr, new int[]{color.getWidth(), this.resourceProvider.getScreenWidth()});
        this.binding.tabs.setTabTextColors(colorStateList);
        this.binding.tabs.setVisibility(View.VISIBLE);
        this.binding.pager.setVisibility(View.VISIBLE);
        // false here versus true in showConfirmed picks the pager variant; setting an adapter
        // replaces the current pages.
        this.binding.pager.setAdapter(new TaskPagerAdapter(this, false));
        // Listeners are added on every call to showTabs.
        setupTabListeners();
    }

    @Override
    public ExamRecord getFormType() {
        return this.presenter.getFormType();
    }

    public void registerCallback(Integer requestCode, ActivityResultHandler callback) {
        // A second registration under the same code replaces the first.
        this.pendingCallbacks.put(requestCode, callback);
    }

    @Override
    public List getDateEntries() {
        return this.presenter.getDateEntries();
    }

    @Override
    public void onSaveRequested() {
        this.presenter.onSaveRequested();
    }

    @Override
    public void showCancelled() {
        this.binding.labelOne.setVisibility(View.VISIBLE);
        this.binding.secondInput.setVisibility(View.VISIBLE);
        // Through SearchTextWatcher, each edit of the second input becomes the presenter's note.
        this.binding.secondInput.addTextChangedListener(new SearchTextWatcher());
    }

    @Override
    public int getSelectedPosition() {
        return this.presenter.getSelectedPosition();
    }

    /**
     * The note text is set before its watcher is attached, so it does not reach onIntegerInput.
     */
    @Override
    public void showNoteWithCategories(String noteInput, List list, String str) {
        this.viewHelper.showAll(this.binding.rowSecond, this.binding.rowFirst);
        this.binding.noteInput.setText(noteInput);
        this.binding.noteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                WorkPlanTaskConfirmationActivity.this.presenter.onIntegerInput(s.toString());
            }
        });
        List listWithDashOption = SelectOption.withDashOption(list);
        // Dash placeholder at position 0; other choices reach presenter.onOptionSelected through
        // onPrimaryOptionChosen.
        this.spinnerHelper.setItemsAndSelect(this.binding.categorySpinner, listWithDashOption, SelectOption.indexOfId(listWithDashOption, str), (position, id) -> {
            onPrimaryOptionChosen(position, (SelectOption) id);
        });
    }

    @Override
    public void showAmountLabel(double count, String unit) {
        // Read-only variant: amountLabel is shown and amountInput hidden.
        setPanelVisibility(View.VISIBLE, View.GONE);
        bindAmountField(this.binding.amountLabel, count, unit);
    }

    @Override
    public void applyColors(int fabBg, int iconTint) {
        ColorUtils.setFabTint(this.binding.saveButton, fabBg);
        ColorUtils.setImageButtonTint(this.binding.saveButton, iconTint);
        this.binding.saveButton.setVisibility(View.VISIBLE);
        // The save button either confirms the current pager page or saves through the presenter;
        // see onAddClicked.
        this.binding.saveButton.setOnClickListener(view -> {
            onAddClicked(view);
        });
    }

    @Override
    public void showNotification(FormField command, Booking patientFile, Encounter episode) {
        // Passes the field description, episode name, booking id and episode code to
        // SyncCallbacks.
        this.context.onNotificationShown(command.getDescription(), episode.getName(), patientFile.getId(), episode.getCode());
    }

    @Override
    public void startTransfer(FormField command, Dimensions color, int requestCode) {
        HashMap map = new HashMap();
        // The RegExpr entry is added only for a non-empty validator value; otherwise the map goes
        // out empty.
        if (!StringUtils.isEmpty(this.regExprValidator.getValue())) {
            map.put("RegExpr", this.regExprValidator.getValue());
        }
        // activityLauncher is passed along so the started activity's result returns to
        // onPickerResult, which writes its value back into the same validator.
        this.context.onTransferStarted(command, color, R.string.transfer_started, requestCode, map, true, 0, this.activityLauncher);
    }

    @Override
    public void showMissingType() {
        this.binding.backImage.setVisibility(View.VISIBLE);
        this.binding.backImage.setOnClickListener(view -> {
            onSaveClicked(view);
        });
    }

    @Override
    public void showComment(String message) {
        // The positive button asks the presenter to reload; the dialog is kept in errorDialog for
        // showReload.
        this.errorDialog = new AlertDialog.Builder(this).setTitle(R.string.error_dialog).setMessage(message).setPositiveButton(R.string.error_dialog_2, (dialogInterface, i) -> {
            onDialogConfirmed(dialogInterface, i);
        }).show();
        // Makes the message text selectable. Any exception is swallowed, so the dialog stays shown
        // even when this step fails.
        try {
            TextView textView = (TextView) this.errorDialog.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setTextIsSelectable(true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showTypeOptions(List optionList, SelectOption option) {
        this.binding.typeLabel.setVisibility(View.VISIBLE);
        this.binding.typeSpinner.setVisibility(View.VISIBLE);
        // A copy with the dash placeholder at index 0. optionList itself is unchanged, so
        // onOptionChosen can index it with position - 1.
        List listWithDashOption = new ArrayList(optionList);
        listWithDashOption.add(0, SelectOption.dashOption());
        // indexOf compares by equals against the extended list, so a matching option lands at its
        // shifted position.
        this.spinnerHelper.setItemsAndSelect(this.binding.typeSpinner, listWithDashOption, listWithDashOption.indexOf(option), (position, id) -> {
            onOptionChosen(optionList, position, (SelectOption) id);
        });
    }

    @Override
    public void showHeader(Worker userIdentity, FormField process, Booking referralData, Encounter formData, Dimensions color) {
        this.messageHandler.showUploadWithMedia(this, process, referralData, formData);
        this.toolbarController.attachToolbar(this.binding.headerBinding.getRoot());
        this.toolbarController.setTitle(referralData.getFullName());
        this.toolbarController.setColors(color.getWidth(), color.getHeight());
        // Without an encounter the patient row view is used; with one, the full form view is used.
        FormView formViewer = formData == null ? this.patientRowView : this.formViewImpl;
        formViewer.attachView(this.binding.attachmentBinding.getRoot());
        // The toolbar end icon toggles the visibility of the attachment panel.
        this.toolbarController.setEndIconListener(new VisibilityToggleListener(this.binding.attachmentBinding.getRoot()));
        formViewer.showForm(userIdentity, process, referralData, formData, false, -1, null);
    }

    @Override
    public void showDate(Calendar date) {
        DateTimeField dateTimeField = new DateTimeField(this.binding.dateLabel, this.binding.iconImage, this.dateTimePicker);
        // A picked date goes to presenter.setDate through onDateSelected.
        dateTimeField.bindDateClickListener(calendar -> {
            onDateSelected(calendar);
        });
        dateTimeField.setDateTime(date);
    }

    /**
     * The selection listener is attached before setSelection, so the initial status can also reach
     * presenter.onStatusChanged.
     */
    @Override
    public void showUnits(List units, int unitPosition) {
        ArrayAdapter arrayAdapter = new OptionSpinnerAdapter(this, units, this.resourceProvider);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.binding.unitSpinner.setAdapter(arrayAdapter);
        this.binding.unitSpinner.setOnItemSelectedListener(new SpinnerSelectionListener());
        this.binding.unitSpinner.setSelection(unitPosition);
    }

    @Override
    public void showFilterApplied() {
        // Locks the status spinner on its current selection.
        this.binding.unitSpinner.setEnabled(false);
    }

    /**
     * A registered handler takes the result and stays registered; unregisterView or
     * unregisterCallback removes it. Unregistered codes go to the default handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultHandler handler = (ActivityResultHandler) this.pendingCallbacks.get(Integer.valueOf(requestCode));
        // Codes with no handler, or with a handler mapped to null, fall back to the superclass.
        if (handler == null || !this.pendingCallbacks.containsKey(Integer.valueOf(requestCode))) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            handler.onActivityResult(requestCode, data);
        }
    }

    /**
     * Setup runs on every creation. The binding must exist before setupBackGuard
     * and handleIntentArgs, since later view callbacks write to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ReminderFormBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        setupBackGuard();
        handleIntentArgs();
        this.pendingCallbacks = new HashMap();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item runs the same presenter action that setupBackGuard registers.
        // Returning true consumes the event.
        if (item.getItemId() == android.R.id.home) {
            this.presenter.showProgressDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Releases the upload media handler while paused; onResume shows it again.
        this.messageHandler.release();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Skipped until the presenter has a patient, because showUploadWithMedia is given the
        // presenter's patient, entry and schedule.
        if (this.presenter.getPatient() != null) {
            this.messageHandler.showUploadWithMedia(this, this.presenter.getPatient(), this.presenter.getEntry(), this.presenter.getSchedule());
        }
        super.onResume();
    }

    @Override
    public void registerView(ActivityResultHandler callback) {
        // Every view registers under INTENT_DEPENDENT_FORM, so this method keeps at most one
        // handler at a time, and the latest replaces the earlier one.
        registerCallback(ActivityRequestCode.INTENT_DEPENDENT_FORM.getCode(), callback);
    }

    /**
     * Tests every map entry with a CallbackEntryPredicate built for this handler and removes those
     * it accepts.
     */
    public void unregisterCallback(ActivityResultHandler uploadListener) {
        (this.pendingCallbacks.entrySet()).removeIf(new CallbackEntryPredicate(uploadListener));
    }

    public void bindAmountField(TextView view, double d, String unitName) {
        // Builds the footer from the from_html resource text, the unit in parentheses and an
        // asterisk, parsed as HTML; for unit ml the tail reads (ml) followed by the asterisk. The
        // resource text becomes part of the format string, so a percent sign in it would be read
        // as a format specifier.
        this.binding.footerLabel.setText(Html.fromHtml(String.format(this.resourceProvider.getString(R.string.from_html) + " (%s) <font color=#D50000>*</font>", unitName)));
        // A zero amount leaves the view's text as it was, so 0 is never written out.
        if (d != 0.0d) {
            view.setText(NumberFormatUtil.formatDouble(d));
        }
    }

    @Override
    public void showListDialog(List orders) {
        // Each summary is listed as its value and date.
        List rows = new ArrayList();
        for (Object order : orders) {
            DatedLabel summary = (DatedLabel) order;
            // Label and formatted date are joined by two spaces.
            rows.add(summary.getLabel() + "  " + DateFormatter.formatDateTime(summary.getDate().getTime()));
        }
        this.dialogHelper.showAdapterDialog(rows).show();
    }

    @Override
    public void showReload() {
        AlertDialog dialog = this.errorDialog;
        // Does nothing when no error dialog is tracked or it is already hidden; the reference is
        // cleared only after a dismissal.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        this.errorDialog.dismiss();
        this.errorDialog = null;
    }

    @Override
    public void selectDate(int index, DateEntry selectedItem) {
        this.presenter.selectDate(index, selectedItem);
    }

    @Override
    public String getLanguage() {
        return this.presenter.getLanguage();
    }

    @Override
    public Dimensions getWorkPlan() {
        return this.presenter.getWorkPlan();
    }

    @Override
    public void onAnswersChanged(Patient patientFile, List form) {
        this.presenter.onAnswersChanged(patientFile, form);
    }

    @Override
    public void showHeader(String priority) {
        this.binding.priorityText.setText(priority);
    }

    @Override
    public String getSessionId() {
        return this.presenter.getSessionId();
    }

    @Override
    public void showConfirmed() {
        this.binding.alertLayout.setVisibility(View.GONE);
        this.binding.summaryValue.setVisibility(View.GONE);
        this.binding.unitSpinner.setVisibility(View.GONE);
        this.binding.dateLayout.setVisibility(View.GONE);
        this.binding.colorText.setVisibility(View.GONE);
        this.binding.priorityInput.setVisibility(View.GONE);
        this.binding.attachmentLabel.setVisibility(View.GONE);
        this.binding.attachmentText.setVisibility(View.GONE);
        this.binding.pager.setVisibility(View.VISIBLE);
        // A new adapter built with true replaces any pages set up by showTabs.
        this.binding.pager.setAdapter(new TaskPagerAdapter(this, true));
    }

    @Override
    public void showUnchanged() {
        this.binding.typeLabel.setVisibility(View.GONE);
        this.binding.typeSpinner.setVisibility(View.GONE);
    }

    /**
     * Same rule as showReload: the reference is dropped only after dismissing a dialog that is
     * showing.
     */
    @Override
    public void showBusy() {
        Dialog dialog = this.progressDialog;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        this.progressDialog.dismiss();
        this.progressDialog = null;
    }

    private void onDialogConfirmed(DialogInterface dialog, int which) {
        this.presenter.showReloading();
    }

    private void onCancelRequested() {
        this.presenter.closeView();
    }

    private void onHelpClicked(View view) {
        this.presenter.showConfirmDialog();
    }

    private void onOptionChosen(List optionList, int position, SelectOption option) {
        if (position == 0) {
            // Position 0 is the dash placeholder and clears the detail. Other positions step back
            // by one into optionList: with [A, B], position 2 selects B.
            this.presenter.setDetail(null);
        } else {
            this.presenter.setDetail((SelectOption) optionList.get(position - 1));
        }
    }

    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit replaces the presenter's note with the field's full text.
            WorkPlanTaskConfirmationActivity.this.presenter.setNote(s.toString());
        }
    }

    /**
     * Assumes every adapter item is an AppointmentStatus, as OptionSpinnerAdapter is given in showUnits. A
     * different item type fails the cast.
     */
    private class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView parent) {
        }

        @Override
        public void onItemSelected(AdapterView parent, View view, int position, long id) {
            AppointmentStatus unitOption = (AppointmentStatus) parent.getAdapter().getItem(position);
            WorkPlanTaskConfirmationActivity.this.presenter.onStatusChanged(unitOption);
        }
    }
}

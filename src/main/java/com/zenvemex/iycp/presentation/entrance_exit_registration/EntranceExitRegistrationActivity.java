/*
 * Shows one registration's details with an entry row and an exit row, each a DialogActionsBinding
 * section whose buttons and title call EntranceExitPresenter with a flag that is true for the
 * entry section. onCreate inflates the layout, wires the toolbar and both sections, binds back
 * handling, then starts the presenter with the reference parsed from the launch Intent. The
 * presenter answers through the EntranceExitView methods, which toggle section visibility, set
 * date text, open date and time pickers, show dialogs and toasts, and launch the select screen
 * whose result returns through resultLauncher as a code for onCodeEntered.
 */
package com.zenvemex.iycp.presentation.entrance_exit_registration;

import app.form.ui.PatientRowView;

import app.login.ActionRunner;

import app.ui2.DialogFactory;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.binding.DialogActionsBinding;
import app.binding.EntranceExitBinding;

import app.events.SyncCallbacks;
import app.presentation.EntranceExitRouter;
import app.ui3.ToolbarController;
import app.util2.ActivityParam;

import com.zenvemex.iycp.R;

import java.util.Calendar;
import java.util.HashMap;

import app.model3.FormField;
import app.model3.Booking;
import app.model3.Encounter;
import app.model3.Worker;
import app.model3.Dimensions;

import ui.dialog.DateTimePicker;

import upload.UploadViewImpl;

import app.ui4.VisibilityToggleListener;

public class EntranceExitRegistrationActivity extends EntranceExitActivityBase implements EntranceExitPresenter.EntranceExitView {

    ToolbarController toolbarController;
    DateTimePicker datePickerHelper;
    EntranceExitRouter intentParser;
    SyncCallbacks dialogHelper;
    EntranceExitPresenter presenter;
    PatientRowView layoutHelper;
    ActionRunner lifecycleBinder;
    DialogFactory progressDialogs;
    UploadViewImpl summaryRenderer;
    /**
     * Registered in a field initialiser so it exists before the activity starts, as the Activity
     * Result API requires; launchSelectScreen hands it to dialogHelper.
     */
    private final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> handleActivityResult(result));
    private Dialog progressDialog;
    /**
     * These three models come from showRegistrationDetails and feed launchSelectScreen and the
     * onResume redraw; they stay null until loading succeeds.
     */
    private FormField registrationInfo;
    private Booking registrationState;
    private Encounter registrationExtras;
    private EntranceExitBinding binding;
    /**
     * Wires the three controls of one section; the flag passed here reaches each listener
     * unchanged, so every listener holds the entry flag.
     */
    private void setupClickListeners(boolean isEntry) {
        DialogActionsBinding section = getSection(isEntry);
        section.negativeButton.setOnClickListener(new ShowDetailsClickListener(isEntry));
        section.positiveButton.setOnClickListener(new SelectClickListener(isEntry));
        section.titleText.setOnClickListener(new DateClickListener(isEntry));
    }

    private void initPresenter() {
        presenter.attachView(this);
        // attachView runs first because callbacks triggered by start write to the view.
        presenter.start(intentParser.extractResult(getIntent()));
    }

    private DialogActionsBinding getSection(boolean isEntry) {
        return isEntry ? binding.entrySection : binding.exitSection;
    }

    private void registerBackHandler() {

        lifecycleBinder.bind(this, presenter::onBack);
    }

    private void setupToolbarAndLayout() {
        // The toolbar is looked up by id; its title stays empty until showRegistrationDetails sets
        // the booking's full name.
        toolbarController.attachToolbar((Toolbar) findViewById(R.id.header_toolbar));
        toolbarController.setTitle("");
        // The end icon toggles visibility of the header view.
        toolbarController.setEndIconListener(new VisibilityToggleListener(binding.header.getRoot()));
        layoutHelper.attachView(binding.header.getRoot());
    }

    private void initViews() {
        setupToolbarAndLayout();
        setupClickListeners(true);
        setupClickListeners(false);
    }

    /**
     * Accepts only RESULT_OK with data carrying both the code extra and an extras bundle. The side
     * is read from ACTIVITY_PARAM_0, the key launchSelectScreen puts the flag under;
     * Boolean.parseBoolean gives false for null or any text other than "true", so a missing value
     * is treated as the exit side.
     */
    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String code = result.getData().getStringExtra(ActivityParam.ACTIVITY_PARAM_5.name());
            Bundle bundle = result.getData().getExtras();
            if (code != null && bundle != null) {
                String entrance = bundle.getString(ActivityParam.ACTIVITY_PARAM_0.name());
                presenter.onCodeEntered(code, Boolean.parseBoolean(entrance));
            }
        }
    }

    private void onDateSet(boolean isEntry, DatePicker view, int year, int month, int dayOfMonth) {
        presenter.onDateChanged(isEntry, year, month, dayOfMonth);
    }

    private void onTimeSet(boolean isEntry, TimePicker view, int hour, int minute) {
        presenter.onTimeChanged(isEntry, hour, minute);
    }

    @Override
    public void showDatePicker(boolean isEntry, Calendar date) {
        // The picked date goes to the presenter with the side captured when the picker was opened.
        datePickerHelper.showDatePicker(date, (view, year, month, dayOfMonth) -> onDateSet(isEntry, view, year, month, dayOfMonth));
    }

    @Override
    public void hideDateRow(boolean isEntry) {
        // Hides both action buttons; the presenter follows up with showEditRow or new date text.
        getSection(isEntry).positiveButton.setVisibility(View.GONE);
        getSection(isEntry).negativeButton.setVisibility(View.GONE);
    }

    @Override
    public void showRegistrationDetails(Worker worker, FormField registrationInfo, Booking registrationState, Encounter registrationExtras) {
        this.registrationInfo = registrationInfo;
        this.registrationState = registrationState;
        this.registrationExtras = registrationExtras;
        summaryRenderer.showUploadWithMedia(this, registrationInfo, registrationState, registrationExtras);
        toolbarController.setTitle(registrationState.getFullName());
        layoutHelper.showForm(worker, registrationInfo, registrationState, registrationState.getAppointment(), false, -1, null);
    }

    @Override
    public void setTextColors(int bookingStatus, int textColor) {
        // The first value is the booking colour from LabelResolver; it tints the toolbar and both
        // sections' positive buttons.
        toolbarController.setColors(bookingStatus, textColor);
        binding.entrySection.positiveButton.setTextColor(bookingStatus);
        binding.exitSection.positiveButton.setTextColor(bookingStatus);
    }

    @Override
    public void showConfirmDialog() {
        // Only confirm closes the dialog, going through the presenter back to dismissDialog;
        // cancel does nothing here. The reference is kept so dismissDialog can reach it.
        progressDialog = progressDialogs.createInfoDialog(new DialogFactory.DialogCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                presenter.dismissProgress();
            }
        });
        progressDialog.show();
    }

    @Override
    public void launchSelectScreen(boolean isEntry, Dimensions target) {
        HashMap<String, String> params = new HashMap<>();
        // The flag travels as the string "true" or "false", which handleActivityResult parses back
        // to a boolean.
        params.put(ActivityParam.ACTIVITY_PARAM_0.name(), isEntry + "");
        // Reads registrationInfo stored by showRegistrationDetails, so this is only reached after
        // the registration has loaded.
        dialogHelper.onTransferStarted(registrationInfo, target, R.string.form_presenter_summary, 0, params, false, R.string.transfer_started_2, resultLauncher);
    }

    @Override
    public void showEditRow(boolean isEntry) {
        // Leaves the positive button as it is, hides the negative one and reveals title, message
        // and divider; the title then opens the date picker.
        DialogActionsBinding section = getSection(isEntry);
        section.negativeButton.setVisibility(View.GONE);
        section.titleText.setVisibility(View.VISIBLE);
        section.messageText.setVisibility(View.VISIBLE);
        section.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void showDateControls() {
        // Both sections' buttons stay hidden until the registration has loaded.
        binding.entrySection.buttonLayout.setVisibility(View.VISIBLE);
        binding.exitSection.buttonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EntranceExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Views are wired before the presenter starts so its callbacks find bound sections.
        initViews();
        registerBackHandler();
        initPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every item is reported as handled, but only home calls presenter.onBack.
        if (item.getItemId() == android.R.id.home) {
            presenter.onBack();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the summary on each return once details have loaded; before then the stored
        // models are null and this is skipped.
        if (registrationState != null && registrationExtras != null) {
            summaryRenderer.showUploadWithMedia(this, registrationInfo, registrationState, registrationExtras);
        }
    }

    @Override
    public void setFieldText(boolean isEntry, String dateString) {
        getSection(isEntry).titleText.setText(dateString);
    }

    @Override
    public void showToast(String msg) {
        // Save results use a long toast.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showTimePicker(boolean isEntry, Calendar date) {
        datePickerHelper.showTimePicker(date, (view, hour, minute) -> onTimeSet(isEntry, view, hour, minute));
    }

    /**
     * Negative button: asks the presenter to show the edit row, which it refuses for exit while no
     * entry time exists.
     */
    private class ShowDetailsClickListener implements View.OnClickListener {
        private final boolean isEntry;

        public ShowDetailsClickListener(boolean isEntry) {
            this.isEntry = isEntry;
        }

        @Override
        public void onClick(View v) {
            presenter.showDetailsRow(isEntry);
        }
    }

    /**
     * Positive button: opens the select screen for the side given by the entry flag it holds.
     */
    private class SelectClickListener implements View.OnClickListener {
        private final boolean isExit;

        public SelectClickListener(boolean isExit) {
            this.isExit = isExit;
        }

        @Override
        public void onClick(View v) {
            presenter.openSelectScreen(isExit);
        }
    }

    /**
     * Title text: opens the date picker; the boolean is the entry flag passed in by
     * setupClickListeners.
     */
    private class DateClickListener implements View.OnClickListener {
        private final boolean isCheckout;

        public DateClickListener(boolean isCheckout) {
            this.isCheckout = isCheckout;
        }

        @Override
        public void onClick(View v) {
            presenter.openDatePicker(isCheckout);
        }

    }
}

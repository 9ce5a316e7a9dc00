/*
 * Shows an allergy form in a dialog and passes its input to an AllergiesPresenter, which updates
 * the form through the AllergiesView callbacks. show5 inflates a fresh binding, wraps it in a new
 * dialog and sets the title. It then hands the record, details and completion callback to the
 * presenter before calling showForm. Three text watchers report edits in the search, first and
 * second fields to the presenter. Text set by the presenter is written with the matching watcher
 * detached, so it is not sent back. The icon buttons tag their field with a code that
 * handleSpeechResult later uses to find where recognized speech goes.
 */
package com.zenvemex.iycp.presentation.allergies;

import app.allergies.FilterableArrayAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvemex.iycp.R;

import app.binding.DialogFormBinding;

import app.util2.CollectionUtils;

import app.model3.Encounter;
import app.model3.Assignment;
import app.model3.Booking;
import app.model3.CountedItem;
import app.model3.FormField;

import app.events.ResourceProvider;

import app.data.LauncherListener;

import ui.dialog.DialogHelper;

import app.util3.ColorUtils;

import androidx.activity.result.ActivityResultLauncher;

import java.util.List;

public class AllergiesScreen implements AllergiesPresenter.AllergiesView {

    private final Activity activity;
    private final AllergiesPresenter presenter;
    private final ResourceProvider resources;
    private final DialogHelper dialogFactory;
    private final LauncherListener launcher;

    /**
     * Replaced on every show5 and null until the first one, which is why hideSaving, showSaving
     * and dismissDialog check for null.
     */
    private Dialog dialog;
    /**
     * Null until the first show5. Most view callbacks use it without a check, so the presenter
     * must not call them before showForm.
     */
    private DialogFormBinding binding;

    /**
     * The watchers are kept in fields so the show methods can remove and re-add the same instance.
     * They are recreated with each new binding.
     */
    private TextWatcher searchWatcher;
    private TextWatcher reactionWatcher;
    private TextWatcher severityWatcher;

    /**
     * Set through the setters and handed to launcher.setResultHandler when an icon is clicked.
     * Each stays null if its setter never ran.
     */
    private ActivityResultLauncher cameraLauncher;
    private ActivityResultLauncher galleryLauncher;

    AllergiesScreen(Context context,
                    AllergiesPresenter presenter,
                    ResourceProvider resources,
                    DialogHelper dialogFactory,
                    LauncherListener launcher) {
        // A Context that is not an Activity throws ClassCastException here.
        this.activity = (Activity) context;
        this.presenter = presenter;
        this.resources = resources;
        this.dialogFactory = dialogFactory;
        this.launcher = launcher;
    }

    /**
     * Puts the first speech-recognition result into the field whose tag equals requestCode. It
     * returns true only when the result was OK, a form exists, the tagged view is an EditText and
     * the result list is not empty, and false otherwise. For example, after onCameraClick tags the
     * first input with 1001, a request code of 1001 finds that input, because the int is boxed and
     * findViewWithTag compares tags with equals.
     */
    public boolean handleSpeechResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK && binding != null) {

            var root = binding.getRoot();
            // The request code is the tag of the field that asked for speech input
            var view = root.findViewWithTag(requestCode);

            if (view instanceof EditText field) {

                var result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                if (!CollectionUtils.isEmptyList(result)) {
                    // Only the first entry is used, and RecognizerIntent lists its best match
                    // first.
                    field.setText(result.get(0));
                    return true;
                }
            }
        }

        return false;
    }

    public void setCameraLauncher(ActivityResultLauncher cameraLauncher) {
        this.cameraLauncher = cameraLauncher;
    }

    public void setGalleryLauncher(ActivityResultLauncher galleryLauncher) {
        this.galleryLauncher = galleryLauncher;
    }

    /**
     * Like the other visibility callbacks here, this needs a binding, so it can run only after
     * show5.
     */
    @Override
    public void resetFields() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void clearForm() {
        binding.messageText.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearErrors() {
        binding.messageText.setVisibility(View.GONE);
    }

    /**
     * Shows again the dialog kept by showSaving, and does nothing before the first show5.
     */
    @Override
    public void hideSaving() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * hide keeps the dialog instance, so hideSaving can show the same form again; dismissDialog
     * releases it instead.
     */
    @Override
    public void showSaving() {
        if (dialog != null && dialog.isShowing()) {
            dialog.hide();
        }
    }

    @Override
    public void showEmptyState() {
        Toast.makeText(activity, R.string.error_no_allergies_found, Toast.LENGTH_LONG).show();
    }

    /**
     * Appends on every call, so a hint "Name" becomes "Name *" after one call and "Name * *" after
     * two.
     */
    @Override
    public void showInvalidInput() {
        binding.hintText.append(" *");
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Tints the search field, both inputs, the progress bar, the check box and the secondary
     * button with color. The check box tint also takes the screen width from resources.
     */
    @Override
    public void applyColors(int color, int width) {

        ColorUtils.setEditTextTint(binding.searchField, color);
        ColorUtils.setEditTextTint(binding.firstSection.input, color);
        ColorUtils.setEditTextTint(binding.secondSection.input, color);
        ColorUtils.setProgressBarTint(binding.progressBar, color);
        ColorUtils.setCompoundButtonTint(binding.agreeCheckBox, color, resources.getScreenWidth());
        ColorUtils.setButtonTextColor(binding.secondaryButton, color);
    }

    /**
     * The listener is detached while the state is set, so a change made by the presenter does not
     * come back into presenter.setActive. The same handler is attached again afterwards.
     */
    @Override
    public void setActiveFlag(boolean checked) {

        binding.agreeCheckBox.setOnCheckedChangeListener(null);
        binding.agreeCheckBox.setChecked(checked);
        binding.agreeCheckBox.setOnCheckedChangeListener((button, isChecked) -> {
            onCheckedChanged(button, isChecked);
        });
    }

    @Override
    public void showAllergyList(List items) {
        binding.searchField.setAdapter(new FilterableArrayAdapter(activity, items));
        binding.searchField.showDropDown();
    }

    /**
     * Uses the same detach pattern as showCategory, applied to the first field so that
     * presenter.setNotes is not called for this text.
     */
    @Override
    public void showTitle(String text) {
        binding.firstSection.input.removeTextChangedListener(reactionWatcher);
        binding.firstSection.input.setText(text);
        binding.firstSection.input.addTextChangedListener(reactionWatcher);
    }

    /**
     * Unlike showTitle, the watcher stays attached, so a setText here does reach
     * presenter.setNotes. The equality check skips both the write and that call when the text
     * already matches, so setting "Penicillin" over "Penicillin" changes nothing.
     */
    @Override
    public void showSubtitle(String text) {
        if (!binding.firstSection.input.getText().toString().equals(text)) {
            binding.firstSection.input.setText(text);
        }
    }

    @Override
    public void showCategory(String text) {
        // The watcher is removed around setText, so a presenter-driven update does not fire
        // setDescription.
        binding.secondSection.input.removeTextChangedListener(severityWatcher);
        binding.secondSection.input.setText(text);
        binding.secondSection.input.addTextChangedListener(severityWatcher);
    }

    @Override
    public void showNotes(String text) {
        // Same rule as the severity field: a programmatic change does not reach
        // startNewDetails.
        binding.searchField.removeTextChangedListener(searchWatcher);
        binding.searchField.setText(text);
        binding.searchField.addTextChangedListener(searchWatcher);
    }

    public void showDefault(Booking booking,
                            Encounter appointment,
                            FormField field,
                            Runnable onDone) {
        show5(booking, appointment, field, null, null, onDone);
    }

    /**
     * Order matters: the binding must exist before ensureDialogShown wraps its root and
     * updateLabel writes to it. The presenter is configured last so its showForm callbacks find
     * the new binding. When allergyData and suggestions are null, as showDefault passes them, the
     * search field stays usable and the title shows the could-not-retrieve message.
     */
    void show5(Booking booking,
               Encounter appointment,
               FormField field,
               Assignment allergyData,
               List<CountedItem> suggestions,
               Runnable onDone) {

        initView(allergyData);
        ensureDialogShown();
        updateLabel(allergyData);
        configurePresenter(booking, appointment, field, allergyData, suggestions, onDone);
    }

    private void ensureDialogShown() {

        // Any previous dialog, visible or hidden, is dismissed and a new one wraps the fresh
        // binding.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = dialogFactory.wrapView(binding.getRoot());
        dialog.show();
    }

    /**
     * Creates a new binding on each call, so listeners and watchers are set up again on the fresh
     * views. When data is present the search field is made unfocusable and unclickable, so it
     * cannot be typed into or tapped.
     */
    private void initView(Assignment data) {

        binding = DialogFormBinding.inflate(LayoutInflater.from(activity));
        setupSearchInput();
        setupFirstField();
        setupSecondField();
        setupCheckbox();
        setupButtons();

        if (data != null) {
            binding.searchField.setFocusable(false);
            binding.searchField.setClickable(false);
        }
    }

    private void updateLabel(Assignment data) {
        binding.titleText.setText(data == null
                ? resources.getString(R.string.error_could_not_retrieve_info)
                : resources.getString(R.string.title_allergy));
    }

    private void configurePresenter(Booking booking,
                                    Encounter appointment,
                                    FormField field,
                                    Assignment allergyData,
                                    List<CountedItem> suggestions,
                                    Runnable onDone) {
        // All data setters and the completion listener run before setView and showForm, so the
        // presenter has its full input when it first draws.
        presenter.setRecord(booking);
        presenter.setDetailsType(appointment);
        presenter.setProfile(field);
        presenter.setDetails(allergyData);
        presenter.setAllergies(suggestions);
        presenter.setCompletionListener(onDone);
        presenter.setView(this);
        presenter.showForm();
    }

    private void setupButtons() {
        binding.secondaryButton.setOnClickListener(this::onAddClick);
        binding.primaryButton.setOnClickListener(this::onClearClick);
    }

    private void setupCheckbox() {
        binding.agreeCheckBox.setTextColor(resources.dimenToPx(R.color.colorPrimaryBlack));
        binding.agreeCheckBox.setOnCheckedChangeListener((b, c) -> onCheckedChanged(b, c));
    }

    private void setupSecondField() {

        binding.secondSection.label.setText(R.string.label_type_severity_allergy);
        binding.secondSection.label.setTextColor(resources.dimenToPx(R.color.colorPrimaryBlack));
        severityWatcher = new SeverityWatcher();
        binding.secondSection.input.addTextChangedListener(severityWatcher);
        binding.secondSection.icon.setOnClickListener(this::onGalleryClick);
    }

    private void setupFirstField() {

        // The trailing " *" marks the field as required, like the mark showInvalidInput adds to
        // the hint.
        binding.firstSection.label.setText(String.format("%s *", resources.getString(R.string.label_type_allergy)));
        binding.firstSection.label.setTextColor(resources.dimenToPx(R.color.colorPrimaryBlack));
        reactionWatcher = new ReactionWatcher();
        binding.firstSection.input.addTextChangedListener(reactionWatcher);
        binding.firstSection.icon.setOnClickListener(this::onCameraClick);
    }

    private void setupSearchInput() {
        binding.searchField.setOnItemClickListener((parent, view, pos, id) -> {
            onSuggestionClick(parent, view, pos, id);
        });
        searchWatcher = new SearchWatcher();
        binding.searchField.addTextChangedListener(searchWatcher);
    }

    private void onAddClick(View view) {
        presenter.submitDetails();
    }

    private void onClearClick(View view) {
        presenter.hideProgress();
    }

    private void onCheckedChanged(CompoundButton button, boolean checked) {
        presenter.setActive(checked);
    }

    private void onSuggestionClick(AdapterView<?> parent, View view, int pos, long id) {
        // The adapter is the FilterableArrayAdapter set in showAllergyList, so its items are
        // CountedItem. Null items are ignored.
        CountedItem item = (CountedItem) parent.getAdapter().getItem(pos);
        if (item != null) {
            presenter.applySaveResult(item);
        }
    }

    /**
     * The result handler is switched to the camera launcher first. The tag 1001 is set only if
     * that call does not throw, and handleSpeechResult matches a request code against that tag.
     */
    private void onCameraClick(View view) {

        try {
            launcher.setResultHandler(cameraLauncher);
            binding.firstSection.input.setTag(1001);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like onCameraClick for the second field, using the gallery launcher and tag 1002. A
     * ClassNotFoundException is printed and leaves the tag unchanged.
     */
    private void onGalleryClick(View view) {

        try {
            launcher.setResultHandler(galleryLauncher);
            binding.secondSection.input.setTag(1002);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the full text to the presenter after every edit. showNotes detaches it so
     * programmatic text is not reported.
     */
    private class SearchWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.startNewDetails(s.toString());
        }
    }

    /**
     * Reports the first field's full text to presenter.setNotes after every edit. showTitle
     * detaches it for text set by the presenter; showSubtitle does not.
     */
    private class ReactionWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.setNotes(s.toString());
        }
    }

    /**
     * Reports the second field's full text to presenter.setDescription after every edit.
     * showCategory detaches it.
     */
    private class SeverityWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.setDescription(s.toString());
        }
    }
}

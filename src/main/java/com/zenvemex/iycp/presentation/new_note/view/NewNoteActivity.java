/*
 * Screen for composing a note: it reads its launch parameters from the intent and hands them to
 * LoanPresenter, then acts as that presenter's LoanView. User input goes straight to the
 * presenter: the buttons, the pin checkbox, the text field and three spinners. The presenter calls
 * back to fill spinners, show dialogs, set colours and navigate. showSummary caches the entities
 * it receives, so onResume can redraw the upload view and header sheet after onPause releases
 * them. onCreate must keep its order: read arguments first, build the layout before the toolbar
 * and listeners, and configure the presenter before any listener is attached.
 */
package com.zenvemex.iycp.presentation.new_note.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import com.zenvemex.iycp.R;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.binding.FormBinding;
import app.data.AppLauncher;
import app.loan.LoanPresenter;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.JsonArrayWrapper;
import app.model3.RequestParams;
import app.model3.Worker;
import app.prescription.ContentFileManager;
import app.ui.ParcelableEpisode;
import app.ui2.ActivityDestination;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;
import app.util2.CollectionUtils;
import app.util2.RowBinder;
import app.util3.ColorUtils;
import app.util3.KeyboardUtils;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class NewNoteActivity extends NewNoteBaseActivity implements LoanPresenter.LoanView {
    /**
     * Fields without an access modifier are package-visible so NewNoteActivityInjector can assign
     * them. They are null until injection runs inside super.onCreate.
     */
    ActivityNavigatorImpl navigator;

    DialogFactory sheetFactory;

    RowBinder layoutBinder;

    Navigator argumentsReader;

    DialogHelper dialogs;

    ToolbarController toolbarHelper;

    UploadViewImpl stateManager;

    AuthFlowController preferences;

    ActionRunner taskRunner;

    AndroidEnvironment resources;

    AppLauncher tracker;

    LoanPresenter presenter20;

    /**
     * Launch parameters in fixed slots: 0 holds an ActivityDestination ordinal or null, 1 a
     * ParcelableEpisode, 2 and 4 strings, and 3 a Boolean. parseArguments and initPresenter cast
     * them by index, so a different order throws ClassCastException.
     */
    private List arguments;
    private FormBinding binding;
    private Dialog discardDialog;
    private ContentFileManager imageLoader;
    private Dialog confirmDialog;
    private ActivityDestination noteType;
    private Dialog templatesDialog;
    /**
     * These four hold the last values passed to showSummary, so onResume can redraw after onPause.
     * They stay null until the presenter first calls showSummary.
     */
    private Encounter viewState;
    private FormField noteState;
    private Booking contentState;
    private Worker noteExtras;

    // Prepends a "-" placeholder entry to the given options
    private List buildEmptyItem(List list) {
        JsonArrayWrapper opt = new JsonArrayWrapper();
        opt.setId("id");
        opt.setName("-");
        // The input is copied, so the caller's list is not changed when the placeholder goes in
        // front. For example, [A, B] becomes [-, A, B].
        List itemList = new ArrayList<>(list);
        itemList.add(0, opt);

        return itemList;
    }


    /**
     * Each control maps to one presenter method. The listeners are attached after initPresenter,
     * so any checkbox state or heading text the presenter pushes while starting does not come back
     * as user input.
     */
    private void setListeners() {
        binding.avatarImage.setOnClickListener(view -> onFirstButtonClick(view));
        binding.fab.setOnClickListener(view -> onSecondButtonClick(view));
        binding.iconImage.setOnClickListener(view -> onThirdButtonClick(view));
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onPinToggled(buttonView, isChecked));
        binding.inputField.addTextChangedListener(new NoteTextWatcher());
    }

    private void initPresenter() {
        // Slots 1 to 4 configure the presenter. The view is attached before start() so any
        // callback made during start reaches this activity.
        presenter20.setRequest(((ParcelableEpisode) arguments.get(1)).getEpisode());
        presenter20.setSearchText((String) arguments.get(2));
        presenter20.setRestricted((Boolean) arguments.get(3));
        presenter20.setBaseView(preferences);
        presenter20.setPreferredName((String) arguments.get(4));
        presenter20.setLoanView(this);
        presenter20.start();
    }

    private List buildEmptyTypeList() {

        // clearSelection uses this to show a lone "-" entry while the status spinner is disabled.
        RequestParams item = new RequestParams();
        item.setId(-1);
        item.setName("-");
        List typeList = new ArrayList<>();
        typeList.add(item);

        return typeList;
    }

    private void parseArguments() {
        if (arguments.get(0) != null) {
            // An ordinal outside ActivityDestination.values() throws. When the entry is null,
            // noteType stays null and refreshList just finishes.
            noteType = ActivityDestination.values()[(int) arguments.get(0)];
        }
    }

    private void configureBackAction() {
        // The callback given to taskRunner ends in presenter.closeView, the same call the toolbar
        // home button makes, so both exits go through the presenter.
        taskRunner.execute(this, () -> presenter20.closeView());
    }


    private void setupToolbar() {
        // findViewById searches the inflated layout, so setContent must run first.
        toolbarHelper.attachToolbar((Toolbar) findViewById(R.id.toolbar));
        toolbarHelper.setTitle("");
        layoutBinder.setup(getLayoutInflater(), toolbarHelper);
    }

    private void onFirstButtonClick(View view) {
        presenter20.checkAccess();
    }

    private void onSecondButtonClick(View view) {
        presenter20.onSubmit();
    }

    private void onThirdButtonClick(View view) {
        presenter20.showNoResults();
    }

    private void onPinToggled(CompoundButton buttonView, boolean isChecked) {
        presenter20.setFormEnabled(isChecked);
    }

    private void handleSaveConfirmed() {
        // Runs when the user confirms the saved-changes dialog from notifySaved. The presenter is
        // told before the dialog is dismissed.
        presenter20.refreshList();
        discardDialog.dismiss();
    }

    private void initBranchSpinner(List list) {
        // The list is shown without a placeholder, so spinner positions equal list indices, which
        // SecondaryItemSelectedListener depends on.
        ArrayAdapter<RequestParams> dataAdapter = new ArrayAdapter<>(NewNoteActivity.this,
                android.R.layout.simple_list_item_1, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.categorySpinner.setAdapter(dataAdapter);
    }

    private void initTypeSpinner(List list) {
        // As with the category spinner, positions equal list indices, which
        // PrimaryItemSelectedListener depends on.
        ArrayAdapter<RequestParams> dataAdapter = new ArrayAdapter<>(NewNoteActivity.this,
                android.R.layout.simple_list_item_1, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.statusSpinner.setAdapter(dataAdapter);
    }

    private void setContent() {
        // Every later step reads binding fields, so this must run before them.
        binding = FormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void openKeyboard() {
        KeyboardUtils.focusAndShowKeyboard(this, binding.inputField);
    }

    @Override
    public void showSummary(FormField entity, Booking booking, Encounter view, Worker extraStuff) {
        noteState = entity;
        contentState = booking;
        viewState = view;
        noteExtras = extraStuff;
        stateManager.showUploadWithMedia(this, entity, booking, view);
        layoutBinder.bind(entity, booking, view, extraStuff, binding.getRoot(), binding.titleText);
        showSheetDefault(binding.headerSection, getWindow(), view, tracker, imageLoader, preferences);
        setupSheet(binding.headerSection, getWindow(), entity, booking, view, extraStuff, imageLoader, tracker);
    }

    @Override
    public void selectItemIndex(int pos) {
        binding.categorySpinner.setSelection(pos);
    }

    @Override
    public void clearSelection() {
        // Replaces the status options with the single placeholder and keeps the spinner disabled
        // until showTypeOptions supplies a group's options.
        initTypeSpinner(buildEmptyTypeList());
        binding.statusSpinner.setEnabled(false);
    }

    @Override
    public void showHeading(String fileName) {
        binding.inputField.setText(fileName);
    }

    @Override
    public void refreshList() {

        if (noteType != null) {
            navigator.navigateToActivityWithResult(null, noteType);
        } else finish();

    }

    @Override
    public void showNoResults() {
        presenter20.showErrorMessage();
    }

    @Override
    public void showTypeOptions(RequestParams group, List groupOptions) {
        initTypeSpinner(groupOptions);
        binding.statusSpinner.setEnabled(true);
        binding.statusSpinner.setOnItemSelectedListener(new PrimaryItemSelectedListener(groupOptions));
        binding.statusSpinner.setSelection(groupOptions.indexOf(group));
    }

    @Override
    public void clearForm() {
        // Closes the toggle dialog from openItem only while DialogHelper reports it still open.
        if (!dialogs.isDismissed(templatesDialog))
            templatesDialog.dismiss();
    }

    /**
     * Presenter index 2 selects spinner row 3, and OffsetItemSelectedListener turns row 3 back
     * into 2, so both directions stay in step.
     */
    @Override
    public void selectOptionAt(int position) {
        // Offset by the placeholder entry at index 0
        binding.typeSpinner.setSelection(position + 1);
    }

    @Override
    public void showMediaTypes(RequestParams param1, List typeOptions) {
        initBranchSpinner(typeOptions);
        binding.categorySpinner.setEnabled(true);
        binding.categorySpinner.setOnItemSelectedListener(new SecondaryItemSelectedListener(typeOptions));
        if (param1 != null)
            binding.categorySpinner.setSelection(typeOptions.indexOf(param1));
    }

    @Override
    public void applyColors(int themeColor, int textColor) {
        toolbarHelper.setColors(themeColor, textColor);
        ColorUtils.setCompoundButtonTintFromRes(binding.checkBox, resources, themeColor);
        ColorUtils.setEditTextTint(binding.inputField, themeColor);
        ColorUtils.setFabTint(binding.fab, themeColor);
        ColorUtils.setImageButtonTint(binding.fab, -1);
        binding.fab.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOptionList(List options) {
        // The type spinner gets the placeholder row in front, so its rows sit one above the
        // presenter's indices.
        ArrayAdapter<RequestParams> dataAdapter = new ArrayAdapter<>(NewNoteActivity.this,
                android.R.layout.simple_list_item_1, buildEmptyItem(options));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.typeSpinner.setAdapter(dataAdapter);
        binding.typeSpinner.setOnItemSelectedListener(new OffsetItemSelectedListener());
    }

    @Override
    public void openItem() {
        // A new toggle dialog is built only when the previous one is dismissed, so repeated calls
        // don't stack dialogs. Each toggle change goes to refreshSession, and confirm resets the
        // presenter's state.
        if (!dialogs.isDismissed(templatesDialog)) return;
        templatesDialog = sheetFactory.createToggleDialog(new DialogFactory.ToggleConfirmListener() {
            @Override
            public void onToggle(boolean state) {
                presenter20.refreshSession(state);
            }

            @Override
            public void onConfirm() {
                presenter20.resetState();
            }
        });
        templatesDialog.show();
    }

    @Override
    public void showOwner(String title) {
        toolbarHelper.setTitle(title);
    }

    @Override
    public void setSubmitEnabled(boolean state) {
        // Once setListeners has run, a change of checked state also fires onPinToggled, which
        // passes the value back to presenter.setFormEnabled.
        binding.checkBox.setChecked(state);
    }

    @Override
    public void close() {
        // Like openItem, this does nothing while the discard dialog is still open. Only the
        // positive button goes on to presenter.hideLoading; negative and cancel only dismiss.
        if (!dialogs.isDismissed(confirmDialog)) return;
        String message = resources.getString(R.string.discard_changes);
        confirmDialog = dialogs.showWithStringTitle(message, new DialogHelper.ThreeButtonListener() {
            @Override
            public void onNegativeClick() {
                confirmDialog.dismiss();
            }

            @Override
            public void onPositiveClick() {
                confirmDialog.dismiss();
                presenter20.hideLoading();
            }

            @Override
            public void onCancel() {
                onNegativeClick();
            }
        });
        confirmDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1011 with data is handled: the first entry of the RecognizerIntent
        // result list becomes the title. super is called for every result.
        if (requestCode == 1011 && data != null) {
            List<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!CollectionUtils.isEmptyList(result))
                presenter20.showTitle(result.get(0));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup runs on every creation, including a restore from saved state.
        arguments = argumentsReader.extractParams(getIntent());
        // binding must exist before setupToolbar and setListeners. parseArguments precedes
        // initPresenter so noteType is ready if the presenter calls refreshList while starting.
        setContent();
        configureBackAction();
        setupToolbar();
        parseArguments();
        initPresenter();
        setListeners();
        registerPicker();
        imageLoader = new ContentFileManager(binding.getRoot().getContext(), resources);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar Up is consumed and routed to presenter.closeView, matching the back callback.
        // Other items fall through to the superclass.
        boolean consumed;
        if (item.getItemId() == android.R.id.home) {
            presenter20.closeView();
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    protected void onPause() {
        // On leaving the foreground the upload view is released and the header section rebound.
        // onResume redraws both from the cached summary.
        super.onPause();
        stateManager.release();
        bindView(binding.headerSection);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws only after showSummary has run at least once. Unlike showSummary, it skips
        // layoutBinder and showSheetDefault.
        if (contentState != null && viewState != null) {
            stateManager.showUploadWithMedia(this, noteState, contentState, viewState);
            setupSheet(binding.headerSection, getWindow(), noteState, contentState, viewState, noteExtras, imageLoader, tracker);
        }
    }

    @Override
    public void notifySaved() {
        String message = resources.getString(R.string.changes_saved);
        // The confirm callback runs handleSaveConfirmed, which notifies the presenter and then
        // dismisses this dialog.
        discardDialog = dialogs.showWithDefaultTitle(message, () -> handleSaveConfirmed());
        discardDialog.show();
    }

    @Override
    public void setListVisible(boolean state) {
        // When state is true the keyboard opens 500 ms later through a post on the input field;
        // otherwise it opens immediately. Both paths focus the input field.
        if (state) {
            binding.inputField.postDelayed(() -> openKeyboard(), 500);
        } else {
            openKeyboard();
        }
    }

    /**
     * Used only by the type spinner, where row 0 is the placeholder, so choosing the placeholder
     * reports -1 to the presenter.
     */
    private class OffsetItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the placeholder entry
            presenter20.onOptionSelected(position - 1);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * showTypeOptions attaches this to the status spinner with the same list the adapter shows, so
     * a position indexes the list directly.
     */
    private class PrimaryItemSelectedListener implements AdapterView.OnItemSelectedListener {
        private final List items;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            presenter20.setSecondaryType((RequestParams) items.get(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }

        private PrimaryItemSelectedListener(List items) {
            this.items = items;
        }
    }

    /**
     * showMediaTypes attaches this to the category spinner with the adapter's own list, so a
     * position indexes the list directly.
     */
    private class SecondaryItemSelectedListener implements AdapterView.OnItemSelectedListener {
        private final List items;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            presenter20.setPrimaryType((RequestParams) items.get(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }

        private SecondaryItemSelectedListener(List items) {
            this.items = items;
        }
    }

    /**
     * Sends the whole field text to the presenter after every edit. This includes text set through
     * showHeading once the watcher is attached.
     */
    private class NoteTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter20.setFilterText(s.toString());
        }
    }
}

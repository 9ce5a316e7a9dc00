/*
 * Runs the screen where a petition is confirmed. It inflates a view binding, feeds the launch
 * extras into the injected PetitionCartPresenter, and then acts as that presenter's view, drawing
 * item cards, form sections, spinners, autocomplete inputs and dialogs whenever the presenter
 * calls back. User input from clicks, checkboxes, spinners, the text watcher and dialog buttons
 * goes back to the presenter as method calls. Results from child screens come back through
 * onActivityResult and the scanner launcher and are routed to the presenter or to a pending
 * dependent-field listener. Card holders, field views, section handlers and lists are kept in maps
 * keyed by id, and the option lists that spinner listeners index by position are stored alongside
 * them.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import static app.ui2.ActivityRequestCode.INTENT_DEPENDENT_FORM;
import static app.ui2.ActivityRequestCode.INTENT_EDIT_FROM;
import static app.ui2.ActivityRequestCode.MULTIPLE_SELECTION_PETITION;
import static app.ui2.ActivityRequestCode.PETITION_INFORMED_CONSENT;
import static app.ui2.ActivityRequestCode.SHOW_FILL_SELECTED_PETITION_ELEMENT_LIST;

import static app.util2.ActivityParam.ACTIVITY_PARAM_0;
import static app.util2.ActivityParam.ACTIVITY_PARAM_1;
import static app.util2.ActivityParam.ACTIVITY_PARAM_2;
import static app.util2.ActivityParam.ACTIVITY_PARAM_3;
import static app.util2.ActivityParam.ACTIVITY_PARAM_4;
import static app.util2.ActivityParam.ACTIVITY_PARAM_5;
import static app.util2.ActivityParam.ACTIVITY_PARAM_6;
import static app.util2.ActivityParam.ACTIVITY_PARAM_7;
import static app.util2.ActivityParam.ACTIVITY_PARAM_8;
import static app.util2.ActivityParam.ACTIVITY_PARAM_9;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.cart.NotificationDispatcher;
import app.cart.PetitionCartPresenter;

import app.petition.ConfirmCreationAction;
import app.petition.MultiSelectDialogController;
import app.petition.MultipleSelectionIntentHelper;
import app.petition.ToggleSwitchPresenter;

import app.ui2.ActivityDestination;
import app.ui2.ActivityRequestCode;
import app.ui2.EpisodeAdapter;
import app.ui2.Navigator;
import app.ui2.PayloadParcelable;

import app.ui3.ToolbarController;

import app.ui.widgets.TextHelper;

import app.allergies.FilterableArrayAdapter;

import app.binding.ActivityEditorBinding;

import app.data.AppLauncher;

import app.util2.CollectionUtils;
import app.util2.RowBinder;

import app.util3.ColorUtils;
import app.util3.KeyboardUtils;

import app.tour.CartFinalizeStep;
import app.tour.HintSequencer;

import app.prescription.ContentFileManager;

import app.clinical.FormNavigator;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.threading.MainThreadExecutor;
import app.events.ThreadExecutor;

import app.pin.PinFlowController;

import app.model3.Booking;
import app.model3.Encounter;
import app.model3.ClinicalRecord;
import app.model3.DisplayItem;
import app.model3.Dimensions;
import app.model3.EditMode;
import app.model3.EntryMode;
import app.model3.Option;
import app.model3.FormField;
import app.model3.GroupedItem;
import app.model3.ValoratorService;
import app.model3.ValoratorUser;
import app.model3.PatientSummary;
import app.model3.PriorityInfo;
import app.model3.SelectOption;
import app.model3.ThemeColors;
import app.model3.TreatmentItem;
import app.model3.ValidationRules;
import app.model3.VisitFilters;
import app.model3.Worker;

import app.petition.form.DebouncedSearchController;
import app.petition.form.FormFieldProvider;
import app.petition.form.ParcelableValueFinder;
import app.petition.form.PickerField;
import app.petition.form.QuestionItem;
import app.petition.form.ResponseListener;
import app.petition.form.ResponseObservable;
import app.petition.form.SearchSuggestionView;
import app.petition.form.TextItemView;

import com.zenvemex.iycp.R;
import ui.dialog.ConfirmDialogFactory;
import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;
import ui.dialog.SaveDeleteDialog;
import ui.dialog.ToastHelper;

import upload.UploadViewImpl;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves three callback roles. As PetitionView it is driven by the presenter, as ListListener it
 * receives list readiness, and as QuestionItemCallback it answers the form field views built in
 * renderSections.
 */
public class ConfirmPetitionCreationActivity extends HiltConfirmPetitionActivity implements PetitionCartPresenter.PetitionView, PetitionCartPresenter.ListListener, QuestionItem.QuestionItemCallback {

    /**
     * Set in inflateLayout, which is the first setup step, because every other init step and view
     * callback reads its views.
     */
    private ActivityEditorBinding binding;
    @Inject
    MultipleSelectionIntentHelper petitionCardBinder;
    @Inject
    PetitionCartPresenter presenter;
    @Inject
    ActivityNavigatorImpl petitionRepository;
    @Inject
    AuthFlowController sessionStore;
    @Inject
    AppLauncher themeSource;
    @Inject
    Navigator navigator;
    @Inject
    AndroidEnvironment resources;
    @Inject
    MultiSelectDialogController themeHelper;
    @Inject
    FormNavigator preferences;
    @Inject
    DialogFactory sheetFactory;
    @Inject
    ActionRunner dataStore;
    @Inject
    PinFlowController imageLoader;
    @Inject
    DateTimePicker pickerFactory;
    @Inject
    DialogHelper dialogFactory;
    @Inject
    RowBinder layoutBinder;
    @Inject
    SaveDeleteDialog config;
    @Inject
    ConfirmDialogFactory confirmDialogs;
    @Inject
    UploadViewImpl sessionMonitor;
    @Inject
    TextHelper fieldHighlighter;
    @Inject
    ToolbarController toolbarController;
    @Inject
    MainThreadExecutor eventLogger;
    @Inject
    ThreadExecutor traceLogger;
    @Inject
    ToastHelper snackbar;
    /**
     * initSectionHandlers binds this section to autoSwitch, maxLabel and rangeLabel. It routes its
     * switch to presenter.setEnabled and its recipient choice to presenter.saveRecipients.
     */
    @Inject
    ToggleSwitchPresenter notifyMeSection;
    /**
     * Has the same type as notifyMeSection but is bound to notifySwitch, countText and totalText.
     * Its switch goes to presenter.setAlwaysOn and its recipient choice to presenter.setFlags.
     */
    @Inject
    ToggleSwitchPresenter responsibleDoctorSection;

    /**
     * Maps rule id to QuestionItem. renderSections adds an entry only for enabled rules.
     * scrollToField reads it, and getFieldViews hands out this same map.
     */
    private Map fieldViews = new HashMap<>();
    /**
     * Comes from an ordinal extra in initSectionHandlers. A missing extra gives the first
     * ActivityDestination constant. The value is later used as the presenter tracker, as the
     * target of navigateToHome and as an ordinal passed to the informed consent screen.
     */
    private ActivityDestination petitionType;
    /**
     * Maps treatment item id to its card holder. The LinkedHashMap keeps render order, so
     * releaseCardViews visits cards top to bottom. renderItems clears and rebuilds it.
     */
    private LinkedHashMap petitionItemViews;
    private ContentFileManager transitionHelper;
    /**
     * Holds the primary color that applyTheme receives, not a mode. It is passed on as the accent
     * or mode argument to cards, form fields and section cards, so it stays 0 until applyTheme has
     * run.
     */
    private int formMode;
    /**
     * showConfirmDialog and showErrorDialog both use this one slot, so dismissErrorDialog closes
     * whichever of the two was created last.
     */
    private Dialog alertDialog;
    private Dialog selectionDialog;
    /**
     * Set to null after dismissal, so that the next showLoadingDialog builds a new dialog.
     */
    private Dialog loadingDialog;
    private Dialog optionsDialog;
    private Dialog confirmDialog;
    private Dialog errorDialog;
    private SearchSuggestionView primaryAutocomplete;
    private SearchSuggestionView secondaryAutocomplete;
    /**
     * The same list object that backs the priority spinner adapter, so a spinner position indexes
     * it directly.
     */
    private List priorityOptions;
    private EntryMode visitMode;
    /**
     * Maps a field id to the ResponseObservable registered for it. saveAnswer pushes data through
     * the matching entry and registerListener attaches listeners to it.
     */
    private HashMap sectionHandlers;
    /**
     * This and dependentFieldCallback are stored by openDependentForm and read only when an
     * INTENT_DEPENDENT_FORM result returns. A second call before that result replaces both values.
     */
    private String dependentFieldValue;
    private PickerField.ValueListener dependentFieldCallback;
    /**
     * Maps rule id to the RecyclerView registered in registerSectionList, so that
     * showSectionEntries can reach that list's EpisodeAdapter.
     */
    private Map recyclerViews;
    private List fieldPairs;
    /**
     * Set by selectPrioritySilently and cleared by the very next priority onItemSelected, so only
     * one selection event is swallowed.
     */
    private boolean suppressSelectionEvent;
    /**
     * Shares its list with the unit spinner adapter. showServices puts a default entry at index 0,
     * so spinner positions line up with list indices.
     */
    private List categoryOptions;
    /**
     * Shares its list with the rate spinner adapter. showServiceOptions puts a default entry at
     * index 0.
     */
    private List serviceOptions;
    private int secondaryColor;


    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires. Each result, including a
     * cancelled one, goes through forwardScanResult to handleScanResult.
     */
    private final ActivityResultLauncher scannerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> { forwardScanResult(this, result); }
            );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup runs on every creation. The steps depend on each other in order: the
        // binding is inflated first, and initSectionHandlers sets petitionType before
        // readIntentExtras hands it to the presenter.
        sectionHandlers = new HashMap<>();
        inflateLayout();
        // The mode arrives as an ordinal under ACTIVITY_PARAM_5 and defaults to the first
        // EntryMode. An ordinal outside the enum's range throws here. It must be set before
        // readIntentExtras passes it to setPatientLimit.
        visitMode = EntryMode.values()[getIntent().getIntExtra(ACTIVITY_PARAM_5.name(), 0)];
        // From here on, the back action registered through dataStore leads to
        // handleBackNavigation, the same path the toolbar home button takes.
        registerBackHandler();
        initSectionHandlers();
        setupToolbar();
        readIntentExtras();
        initClickListeners();
        initSecondaryAutocomplete();
        initPrimaryAutocomplete();
        registerPicker();
        // Built from the root view's context. onResume and applyWindowTheme pass it on when
        // drawing the header sheet.
        transitionHelper = new ContentFileManager(binding.getRoot().getContext(), resources);
        // Field keys paired with their label view and input view, used to highlight and scroll to missing fields
        fieldPairs = new ArrayList<>();
        // Order matters here. scrollToFirstMissingField scrolls to the first pair in this list
        // whose flag is false. In each pair, the first view is the label that receives the warning
        // icon and the second is the input whose position sets the scroll target.
        fieldPairs.add(new Pair<>("notifyMe", new Pair(binding.rangeLabel, binding.maxLabel)));
        fieldPairs.add(new Pair<>("responsibleDoctor", new Pair<>(binding.totalText, binding.countText)));
        fieldPairs.add(new Pair<>("priorityId", new Pair<>(binding.categoryLabel, binding.categorySpinner)));
        fieldPairs.add(new Pair<>("dateTime", new Pair<>(binding.hintText, binding.summaryText)));
        // The medical reason field has no separate label, so the same view serves as both the icon
        // target and the scroll target.
        fieldPairs.add(new Pair<>("medicalReason", new Pair<>(binding.inputField, binding.inputField)));
        fieldPairs.add(new Pair<>("npValoration", new Pair<>(binding.extraText, binding.unitSpinner)));
        fieldPairs.add(new Pair<>("derivableCenter", new Pair<>(binding.statusText, binding.modeSpinner)));
        fieldPairs.add(new Pair<>("requestingService", new Pair<>(binding.searchLabel, binding.sortSpinner)));
        fieldPairs.add(new Pair<>("responsibleDoctor", new Pair<>(binding.sortLabel, binding.emailInput)));
        fieldPairs.add(new Pair<>("inchargeDoctor", new Pair<>(binding.modeLabel, binding.searchInput)));
        recyclerViews = new HashMap<>();
    }

    private void onBackClicked(View v) { presenter.refreshSidebar(); }

    /**
     * When the scroll container is hidden, the floating button acts like back navigation.
     * Otherwise it asks the presenter to move the flow forward.
     */
    private void onToggleClicked(View v) { if (binding.scrollContainer.getVisibility() == GONE) { handleBackNavigation(); } else { presenter.refreshFlow(); } }

    /**
     * A result that carries no Intent is dropped, so the presenter only ever receives non-null
     * data.
     */
    private void handleScanResult(ActivityResult result) { if (result.getData() != null) { presenter.onIntentResult(result.getData()); } }

    private void onPreviewClicked(View v) { presenter.loadSuggestions(); }

    /**
     * Shows the icon when the field's flag is false. For example, with {"priorityId": false} and
     * the priority pair, it calls setIcon(categoryLabel, true). The map must contain the pair's
     * key, because a missing key fails when the null Boolean is unboxed.
     */
    private void updateFieldHighlight(Map highlightFieldsMap, Pair fieldToHighlight) {
        fieldHighlighter.setIcon((TextView) ((Pair) fieldToHighlight.second).first, !((Boolean) highlightFieldsMap.get(fieldToHighlight.first)).booleanValue());
    }

    private void onDatePicked(DatePicker view, int year, int monthOfYear, int dayOfMonth) { presenter.setDate(year, monthOfYear, dayOfMonth); }

    private void onRetryClicked() { presenter.openDetail(); }

    private void onConfirmDialogConfirmed() { presenter.showEmpty(); }

    /**
     * The presenter continues before the dialog is dismissed. This is also the path that
     * onInvalidPetition takes directly when the cart is locked.
     */
    private void onErrorDialogConfirmed() { presenter.continueFlow(); errorDialog.dismiss(); }

    private void onOptionsDialogDismissed(DialogInterface dialog) { presenter.observeChanges(); }

    private void onCancelDialogConfirmed() { confirmDialog.dismiss(); }

    private void onTimePicked(TimePicker view, int hourOfDay, int minute) { presenter.setTime(hourOfDay, minute); }

    /**
     * Static bridge that lets the scanner launcher's lambda, created during construction, reach
     * the private handler on the given instance.
     */
    public static void forwardScanResult(ConfirmPetitionCreationActivity confirmPetitionCreationActivity, ActivityResult result) {
        confirmPetitionCreationActivity.handleScanResult(result);
    }

    /**
     * In ARTIFICIAL_INTELLIGENCE mode, going back clears the cart. Every other mode goes back
     * through presenter.onResume.
     */
    private void handleBackNavigation() { if (visitMode == EntryMode.ARTIFICIAL_INTELLIGENCE) {
        presenter.clearCart(); } else {
        presenter.onResume();
    } }


    /**
     * RESULT_OK starts editing. Whatever the result, the presenter rechecks for an empty cart and
     * every rendered card is released.
     */
    private void onFillSelectionResult(int resultCode) { if (resultCode == Activity.RESULT_OK) { presenter.startEditing(); } presenter.refreshIfNoItems(); releaseCardViews(); }

    /**
     * Only a RESULT_OK result that has data and a non-empty results list changes anything. The
     * first entry becomes the description and any further candidates are ignored.
     */
    private void onSpeechResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> args = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (!CollectionUtils.isEmptyList(args)) {
                presenter.setDescription(args.get(0));
            }
        }
    }

    /**
     * Removing the listener stops a hidden spinner from reporting selections. hideAdvancedSpinners
     * relies on this before it hides the row.
     */
    private void detachCategoryListener() { binding.unitSpinner.setOnItemSelectedListener(null); }

    private void detachServiceListener() { binding.rateSpinner.setOnItemSelectedListener(null); }

    /**
     * Scrolls to the form field for the first id only. Its position is the view's left edge and
     * bottom edge, shifted down by the height of emailRow, the container that renderItems fills
     * with cards. Each id must be present in fieldViews.
     */
    private void scrollToField(List list) {
        if (!list.isEmpty()) {
            binding.scrollContainer.scrollTo(((QuestionItem) fieldViews.get(list.get(0))).getLeft(), ((QuestionItem) fieldViews.get(list.get(0))).getBottom() + binding.emailRow.getHeight());
        }

    }

    /**
     * Pairs are checked in fieldPairs order until one has a false flag. After that, the
     * short-circuit stops the map from being read at all. For example, with notifyMe true and
     * responsibleDoctor false, it scrolls to x of totalText and y of countText plus its height
     * plus emailRow's height, then returns true. Keys checked before the first miss must be
     * present in the map.
     */
    private boolean scrollToFirstMissingField(Map map) {
        boolean missingField = false;
        for (Pair fieldsArray : (List<Pair>) fieldPairs) {
            if (!(missingField || ((Boolean) map.get(fieldsArray.first)).booleanValue())) {
                binding.scrollContainer.smoothScrollTo((int) ((TextView) ((Pair) fieldsArray.second).first).getX(), (int) ((View) ((Pair) fieldsArray.second).second).getY() + ((View) ((Pair) fieldsArray.second).second).getHeight() + binding.emailRow.getHeight());
                missingField = true;
            }
        }
        return missingField;
    }

    /**
     * Static entry point to the private updateFieldHighlight, taking the activity, the whole flag
     * map and a single field pair.
     */
    public static void forwardFieldHighlight(ConfirmPetitionCreationActivity confirmPetitionCreationActivity, Map map, Pair fieldToHighlight) {
        confirmPetitionCreationActivity.updateFieldHighlight(map, fieldToHighlight);
    }

    private void inflateLayout() {
        binding = ActivityEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Routes each result by request code. Edit, dependent form, informed consent and multiple
     * selection results act only on RESULT_OK. A fill-selection result is handled for every result
     * code. Any code that matches no branch, including edit or other codes without RESULT_OK, goes
     * to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the fill-selection list, the returned items are applied, the cart is refreshed and
        // saved with the ACTIVITY_PARAM_2 flag, which defaults to false. onFillSelectionResult
        // then runs even when data is null.
        if (requestCode == INTENT_EDIT_FROM.getCode() && resultCode == Activity.RESULT_OK) { presenter.startCreate(); } else if (requestCode == SHOW_FILL_SELECTED_PETITION_ELEMENT_LIST.getCode()) {
            if (data != null) { ArrayList items = data.getParcelableArrayListExtra(ACTIVITY_PARAM_1.name());
                presenter.applyList(items); presenter.refreshCart(); presenter.save(data.getBooleanExtra(ACTIVITY_PARAM_2.name(), false)); } onFillSelectionResult(resultCode); }
        // Speech recognition result
        else if (requestCode == 1011) { onSpeechResult(resultCode, data); } else if (requestCode == INTENT_DEPENDENT_FORM.getCode() && resultCode == Activity.RESULT_OK) { if (dependentFieldCallback != null && data != null) { dependentFieldCallback.onValueSelected(new ParcelableValueFinder().findValue(data.getParcelableArrayExtra(ACTIVITY_PARAM_1.name()), dependentFieldValue)); } }
        else if (requestCode == PETITION_INFORMED_CONSENT.getCode() && resultCode == Activity.RESULT_OK) { presenter.hideLoading(); }
        else if (requestCode == MULTIPLE_SELECTION_PETITION.getCode() && resultCode == Activity.RESULT_OK) { if (data != null) { ArrayList selectedItems = data.getParcelableArrayListExtra(ACTIVITY_PARAM_0.name());
                // The multiple-selection result replaces the presenter's items with the
                // parcelables under ACTIVITY_PARAM_0, together with the string under
                // ACTIVITY_PARAM_1.
                presenter.replaceItems(selectedItems, data.getStringExtra(ACTIVITY_PARAM_1.name())); } } else { super.onActivityResult(requestCode, resultCode, data); } }


    /**
     * Detaching lets the presenter stop calling back into a destroyed activity.
     */
    @Override
    protected void onDestroy() { super.onDestroy(); presenter.detachView(); }

    /**
     * Only the toolbar home item is handled here, and it takes the same back path as the system
     * back action. Every other item falls through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        handleBackNavigation();
        return true;
    }

    /**
     * Releases the upload view when the screen pauses. onResume shows it again once the presenter
     * has data.
     */
    @Override
    protected void onPause() { super.onPause(); sessionMonitor.release();
        bindView(binding.headerSection); }

    /**
     * Nothing is shown while the presenter's patient or petition is still null. Once both exist,
     * every resume redraws the upload view and the header sheet from the current draft, patient,
     * petition and role.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!(presenter.getPatient() == null || presenter.getPetition() == null)) { sessionMonitor.showUploadWithMedia(this, presenter.getDraft(), presenter.getPatient(), presenter.getPetition()); setupSheet(binding.headerSection, getWindow(), presenter.getDraft(), presenter.getPatient(), presenter.getPetition(), presenter.getRole(), transitionHelper, themeSource); }
    }

    /**
     * Calls bindToggleListener on every card holder, in render order. It depends on renderItems
     * having created petitionItemViews.
     */
    private void releaseCardViews() { for (PetitionQuestionViewHolder petitionItemView : (Collection<PetitionQuestionViewHolder>) petitionItemViews.values()) { petitionItemView.bindToggleListener(); } }

    /**
     * Every change pushes the whole text to presenter.setNote. This includes the programmatic
     * setText calls in setMedicalReason and showPetitionDetails, so the note is always synced back
     * after those calls.
     */
    private void initMedicalReasonWatcher() {
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) { presenter.setNote(editable.toString()); }
        });
    }

    /**
     * Clearing the listener first means each call from showAdvancedSpinners leaves exactly one
     * listener on the unit spinner.
     */
    private void initCategorySpinner() {
        binding.unitSpinner.setOnItemSelectedListener(null);
        binding.unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView adapterView) {}
            // The position indexes categoryOptions, which shares its list with the adapter;
            // position 0 is the default ValoratorUser.
            public void onItemSelected(AdapterView adapterView, View view, int position, long id) { presenter.setAddressSelection((ValoratorUser) categoryOptions.get(position));
            }
        });
    }

    private void initNotifyMeCheckbox() { binding.optionalCheckBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (compoundButton, booleanFields) -> { onNotifyMeToggled(compoundButton, booleanFields); }); }

    /**
     * The flag is reset after every event, whether or not the event was forwarded. A user
     * selection that follows a silent one therefore reaches selectItemLevel.
     */
    private void initPrioritySpinner() {
        binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView adapterView) {}
            // Selections made programmatically by selectPrioritySilently are not forwarded
            public void onItemSelected(AdapterView adapterView, View view, int position, long id) { if (!suppressSelectionEvent) {
                presenter.selectItemLevel((PriorityInfo) priorityOptions.get(position)); } suppressSelectionEvent = false; }
        });
    }

    /**
     * Attached just before showUrgentCheckbox calls setChecked, so that programmatic check state
     * also reaches presenter.setUrgent.
     */
    private void initUrgentCheckbox() { binding.enableCheckBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (compoundButton, booleanFields) -> { onUrgentToggled(compoundButton, booleanFields); }); }

    /**
     * Position 0 is the default ValoratorService that showServiceOptions inserted, and it is
     * forwarded like any other choice.
     */
    private void initServiceSpinner() {
        binding.rateSpinner.setOnItemSelectedListener(null);
        binding.rateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView adapterView) {}
            public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
                presenter.selectWarehouse((ValoratorService) serviceOptions.get(position)); }
        });
    }


    /**
     * Also creates petitionItemViews and reads petitionType, which readIntentExtras later gives to
     * the presenter. Both sections share getRule and getRole, but they route their switch and
     * recipient selections to different presenter setters.
     */
    private void initSectionHandlers() {
        petitionItemViews = new LinkedHashMap<>();
        petitionType = ActivityDestination.values()[getIntent().getIntExtra(ActivityDestination.class.getCanonicalName(), 0)];
        notifyMeSection.setSwitchView(binding.autoSwitch);
        notifyMeSection.setTitleView(binding.maxLabel);
        notifyMeSection.setCaptionView(binding.rangeLabel);
        notifyMeSection.setSecondaryCallback(new NotificationDispatcher.NotificationSettings() {
            @Override
            public void setEnabled(boolean enabled) {
                presenter.setEnabled(enabled);
            }

            @Override
            public ClinicalRecord getRule() {
                return presenter.getRule();
            }

            @Override
            public void saveRecipients(List selectedItem) {
                presenter.saveRecipients(selectedItem);
            }

            @Override
            public Worker getRole() {
                return presenter.getRole();
            }
        });
        responsibleDoctorSection.setSwitchView(binding.notifySwitch);
        responsibleDoctorSection.setTitleView(binding.countText);
        responsibleDoctorSection.setCaptionView(binding.totalText);
        responsibleDoctorSection.setSecondaryCallback(new NotificationDispatcher.NotificationSettings() {
            @Override
            public void setEnabled(boolean enabled) { presenter.setAlwaysOn(enabled); }

            @Override
            public ClinicalRecord getRule() { return presenter.getRule(); }

            @Override
            public void saveRecipients(List selectedItem) { presenter.setFlags(selectedItem); }

            @Override
            public Worker getRole() { return presenter.getRole(); }
        });
    }

    /**
     * Wires the fixed controls: avatar, submit, the summary text, the notify checkbox, the medical
     * reason watcher, the priority spinner and the floating button. The urgent checkbox and the
     * unit and rate spinners are wired later, when the presenter shows them.
     */
    private void initClickListeners() {
        binding.avatarImage.setOnClickListener(this::onBackClicked);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        binding.summaryText.setOnClickListener(this::onDraftClicked);
        initNotifyMeCheckbox(); initMedicalReasonWatcher();
        initPrioritySpinner(); initFooterClick();
    }

    private void initFooterClick() { binding.saveFab.setOnClickListener(this::onToggleClicked); }

    /**
     * The identity, search text, category, listeners and tracker are set before attachView.
     * startPetition runs last, once every input from the intent is in place. A missing EditMode
     * extra gives the first constant.
     */
    private void readIntentExtras() {
        EditMode editMode = EditMode.values()[getIntent().getIntExtra(EditMode.class.getCanonicalName(), 0)];
        presenter.setOwnerIdentity(getIntent().getStringExtra(ACTIVITY_PARAM_3.name()),
                getIntent().getStringExtra(ACTIVITY_PARAM_4.name()),
                getIntent().getStringExtra(ACTIVITY_PARAM_2.name()));
        presenter.setSearchText(getIntent().getStringExtra(ACTIVITY_PARAM_0.name()));
        presenter.setCategory(readPetitionParam());
        presenter.setFinalizeListener(petitionRepository);
        presenter.setTracker(petitionType);
        presenter.setCallback(sessionStore);
        presenter.attachView(this);
        // The episode travels under PARAM_6 (the navigator's episodeIds) and is the case the form
        // loaders look up; PARAM_9 carries the petition's own reference.
        presenter.setTypeCode(getIntent().getStringExtra(ACTIVITY_PARAM_9.name()));
        presenter.setSelectedItems(getIntent().getStringArrayListExtra(ACTIVITY_PARAM_7.name()));
        presenter.setItemInfo((PatientSummary) getIntent().getParcelableExtra(ACTIVITY_PARAM_8.name()));
        presenter.setNotesText(getIntent().getStringExtra(ACTIVITY_PARAM_6.name()));
        presenter.setPatientLimit(visitMode);
        presenter.startPetition(editMode);
    }

    /**
     * Queries from emailInput go to searchClients, with loadingBar as its progress view. A chosen
     * item becomes the owner with the flag true. The secondary autocomplete differs only in its
     * views, its search call and the flag false.
     */
    private void initPrimaryAutocomplete()
    {
        this.primaryAutocomplete = new SearchSuggestionView(this.binding.emailInput, this.binding.loadingBar, new DebouncedSearchController() {
            public void search(String queryText, DebouncedSearchController callback) {
                ConfirmPetitionCreationActivity.this.presenter.searchClients(queryText, callback);
            }
            public void onSelect(Object item) {
                ConfirmPetitionCreationActivity.this.presenter.setSelectedOwner((GroupedItem) item, true);
            }
        });
    }

    /**
     * Queries from searchInput go to searchInchargeDoctors, with syncBar as its progress view. A
     * choice goes to setSelectedOwner with false.
     */
    public void initSecondaryAutocomplete()
    {
        this.secondaryAutocomplete = new SearchSuggestionView(this.binding.searchInput, this.binding.syncBar, new DebouncedSearchController() {
            public void search(String queryText, DebouncedSearchController callback) {
                ConfirmPetitionCreationActivity.this.presenter.searchInchargeDoctors(queryText, callback);
            }
            public void onSelect(Object item) {
                ConfirmPetitionCreationActivity.this.presenter.setSelectedOwner((GroupedItem) item, false);
            }
        });
    }

    /**
     * Returns the payload carried under ACTIVITY_PARAM_1, or a new ThemeColors built from
     * resources when that extra is absent. Both readIntentExtras and openScanner call it, so each
     * call without the extra builds a fresh fallback.
     */
    private Dimensions readPetitionParam() {
        PayloadParcelable payloadParcelable = getIntent().getParcelableExtra(ACTIVITY_PARAM_1.name());
        if (payloadParcelable != null) {
            return payloadParcelable.getPayload();
        }
        return new ThemeColors(this.resources);
    }

    /**
     * Passes null to updateView on submit.
     */
    private void onSubmitClicked(View view) { presenter.updateView(null); }

    private void registerBackHandler()
    {
        this.dataStore.runAction(this, () -> ConfirmPetitionCreationActivity.this.handleBackNavigation());
    }

    private void setupToolbar()
    {
        this.toolbarController.attachToolbar((Toolbar)findViewById(R.id.meta_section_view));
        this.toolbarController.setTitle(getString(R.string.toolbar_controller_4));
        this.layoutBinder.setup(getLayoutInflater(), this.toolbarController);
    }

    private void onNotifyMeToggled(CompoundButton button, boolean checked) {
        if (checked) {
            presenter.enableNotifyMe();
        } else {
            presenter.disableNotifyMe();
        }
    }

    private void onUrgentToggled(CompoundButton button, boolean checked) { presenter.setUrgent(checked); }

    private void onDraftClicked(View view) { presenter.restoreDate(); }

    /**
     * Draws the default sheet for the petition first and then applies setupSheet with the draft,
     * patient, petition and role, the same call onResume makes.
     */
    @Override
    public void applyWindowTheme() {
        showSheetDefault(binding.headerSection, getWindow(), presenter.getPetition(), themeSource, transitionHelper, sessionStore);
        setupSheet(binding.headerSection, getWindow(), presenter.getDraft(), presenter.getPatient(), presenter.getPetition(), presenter.getRole(), transitionHelper, themeSource);
    }

    public void checkDependentField(String itemId, String patientId, DebouncedSearchController callback) {
        presenter.openProduct(itemId, patientId, callback);
    }

    /**
     * Stores the field value and listener before asking the presenter to open the form.
     * onActivityResult later uses the value to look up the returned parcelable and hands the match
     * to this listener.
     */
    public void openDependentForm(String formId, String fieldValue, PickerField.ValueListener listener) {
        dependentFieldValue = fieldValue;
        dependentFieldCallback = listener;
        presenter.openDependentForm(formId);
    }

    public void onSectionAction(ValidationRules field, Option value) { presenter.selectFieldValue(field, value); }

    public void onSectionChanged(ValidationRules field, Option value) { presenter.deselectFieldValue(field, value); }

    /**
     * setChecked fires the notify checkbox listener when the state changes, so this also calls
     * presenter.enableNotifyMe.
     */
    @Override
    public void checkNotifyMe() { binding.optionalCheckBox.setChecked(true); }

    /**
     * Once initUrgentCheckbox has attached the listener, unchecking also sends setUrgent(false) to
     * the presenter.
     */
    @Override
    public void clearUrgentCheck() { binding.enableCheckBox.setChecked(false); }

    @Override
    public void dismissErrorDialog() { if (alertDialog != null && alertDialog.isShowing()) {
        alertDialog.dismiss(); } }

    /**
     * Clears the field only when a showing dialog was dismissed. A dialog that was already closed
     * keeps its reference.
     */
    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void dismissOptionsDialog() { if (optionsDialog != null && optionsDialog.isShowing()) {
        optionsDialog.dismiss(); } }

    /**
     * Assumes showSelectionOptions has already run, because selectionDialog is only assigned
     * there.
     */
    @Override
    public void dismissSelectionDialog() { selectionDialog.dismiss(); }

    @Override
    public void finishWithResult() { setResult(Activity.RESULT_OK);
        finish(); }

    /**
     * Listeners are detached before the row is hidden, so no selection made while hidden reaches
     * the presenter.
     */
    public void hideAdvancedSpinners() { detachServiceListener();
        detachCategoryListener(); binding.extraRow.setVisibility(GONE); }

    @Override
    public void hideCancelButton() { binding.thumbnailImage.setVisibility(GONE); }

    @Override
    public void hideFooterAction() { binding.submitButton.setVisibility(GONE); }

    @Override
    public void hideKeyboard() { KeyboardUtils.focusAndShowKeyboard(this, binding.inputField); }

    @Override
    public void hideNotifyMeSection() { binding.detailCard.setVisibility(GONE); }

    /**
     * Applies one ConfirmCreationAction, built with this activity and the flag map, to every field
     * pair in list order.
     */
    @Override
    public void highlightInvalidFields(Map map) { fieldPairs.stream().forEach(new ConfirmCreationAction(this, map)); }

    /**
     * The fixed fields in fieldPairs are tried first. Only when none of them has a false flag does
     * it scroll to the first form field in the list.
     */
    @Override
    public void scrollToInvalidField(List list, Map map) {
        if (!scrollToFirstMissingField(map)) {
            scrollToField(list);
        }
    }

    /**
     * textId is passed as the quantity for a plural string, not as a resource id. For a locked
     * cart the message appears as a snackbar and the flow continues at once. Otherwise an error
     * dialog opens, and confirming it continues the flow and closes it.
     */
    @Override
    public void onInvalidPetition(int textId) {
        String msg = resources.getQuantityString2(R.plurals.loading_string, textId);
        if (presenter.isCartLocked()) { snackbar.show(msg);
            presenter.continueFlow(); } else { errorDialog = dialogFactory.showWithDefaultTitle(msg, this::onErrorDialogConfirmed); errorDialog.show(); } }

    /**
     * CLEAR_TOP brings an existing instance of the petition type's activity forward and removes
     * the screens above it.
     */
    @Override
    public void navigateToHome() {
        Intent intent = new Intent(this, petitionType.getActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Builds a hint sequence over the given view groups, ending with a finalize step on the
     * floating save button, and starts it right away.
     */
    @Override
    public void onListReady(List viewGroups) { new HintSequencer(this, resources, resources.getVersionCode()).build(viewGroups, new CartFinalizeStep(binding.saveFab, Boolean.valueOf(false))).start(); }

    /**
     * The urgent checkbox is always made visible, with its check state set to the flag. The
     * advanced spinners are then shown or hidden to match.
     */
    @Override
    public void onUrgentChanged(boolean visible) {
        showUrgentCheckbox(visible);
        if (visible) { showAdvancedSpinners(); } else { hideAdvancedSpinners(); }
    }

    /**
     * Uses the PETITION_INFORMED_CONSENT request code, so an OK result reaches
     * presenter.hideLoading in onActivityResult. The petition type and visit mode travel as
     * ordinals.
     */
    @Override
    public void openInformedConsent(Booking booking, Encounter center, PatientSummary patient, ValoratorService note, ValoratorUser place,
                                    ClinicalRecord category, VisitFilters sex, List petitionItems, List displayItems) {
        navigator.navigateForResult(PetitionInformedConsentActivity.class,
                ActivityRequestCode.PETITION_INFORMED_CONSENT.getCode(),
                booking.getKey2(), center.getName(), booking.getId(),
                center.getCode(), patient, note,
                place, category, sex, petitionItems,
                displayItems, petitionType.ordinal(), visitMode.ordinal());
    }

    /**
     * The editor listener is handed to the presenter before the scanner opens. The scan result
     * comes back through scannerLauncher and presenter.onIntentResult.
     */
    public void openScanner(TextItemView.ValueCallback editorListener) {
        presenter.setEditorListener(editorListener);
        HashMap params = new HashMap<>();
        params.put("scanner_title", getResources().getString(R.string.confirm_petition_creation_activity));
        petitionRepository.openBarcodeScannerWithPage(presenter.getDraft(), readPetitionParam(),
                R.string.transfer_started, 8, params, false, scannerLauncher);
    }

    @Override
    public void openTimePicker() { pickerFactory.showTimePicker((timePicker, i, i2) -> { onTimePicked(timePicker, i, i2); }); }

    /**
     * position is not used, and the holder is found by the item's id. Unlike updateCard, there is
     * no null check, so the id must belong to a rendered card.
     */
    @Override
    public void refreshCard(int position, TreatmentItem treatmentItem) {
        ((PetitionQuestionViewHolder) petitionItemViews.get(treatmentItem.getId())).bind(treatmentItem, presenter.getDraft());
    }

    @Override
    public void updateCard(TreatmentItem treatmentItem) {
        PetitionQuestionViewHolder petitionItemView = (PetitionQuestionViewHolder) petitionItemViews.get(treatmentItem.getId());
        // Items without a rendered card are skipped.
        if (petitionItemView != null) { petitionItemView.bind(treatmentItem, presenter.getDraft()); }
    }

    /**
     * A later registration for the same field id replaces the earlier handler.
     */
    @Override
    public void registerAnswerSource(String fieldId, ResponseObservable handler) { sectionHandlers.put(fieldId, handler); }

    /**
     * Registers the list under the rule id, so showSectionEntries can find it, then gives it an
     * adapter filtered by that rule, with the presenter handling item removal.
     */
    public void registerSectionList(RecyclerView list, ValidationRules field) {
        recyclerViews.put(field.getRuleId(), list);
        EpisodeAdapter adapter = new EpisodeAdapter(presenter.filterByField(field), resources);
        adapter.setItemRemoveListener(presenter);
        list.setAdapter(adapter);
    }

    /**
     * Unknown field ids are ignored. A listener already attached to the handler is not added
     * again.
     */
    @Override
    public void registerListener(String fieldId, ResponseListener listener) {
        ResponseObservable handler = (ResponseObservable) sectionHandlers.get(fieldId);
        if (handler != null && !handler.getListeners().contains(listener)) { handler.addListener(listener); }
    }

    /**
     * Clears both the holder map and the container first, so repeated renders don't stack cards.
     * Each view is inflated without attaching, then added after binding. If two items share an id,
     * both views are added but only the later holder stays in the map.
     */
    @Override
    public void renderItems(List list) {
        petitionItemViews.clear();
        binding.emailRow.removeAllViews();
        for (TreatmentItem displayItem : (List<TreatmentItem>) list) {
            View view = getLayoutInflater().inflate(R.layout.layout_inflater, binding.emailRow, false);
            PetitionQuestionViewHolder widget = new PetitionQuestionViewHolder(view, resources, fieldHighlighter);
            widget.setAnswerListener(presenter);
            widget.setAnswerListener(presenter);
            widget.setAccentColor(formMode);
            widget.setToggleEnabled(false);
            widget.setSelectable(false);
            widget.applyStyle();
            widget.bind(displayItem, presenter.getDraft());
            petitionItemViews.put(displayItem.getId(), widget);
            binding.emailRow.addView(widget.itemView);
        }
    }

    /**
     * Passes the draft code, the petition's detail and code, the patient id, both theme colors and
     * the rule's filtered entries. The draft, petition and patient must all be loaded.
     */
    public void renderSectionCard(ValidationRules field) {
        petitionCardBinder.startActivity(field, presenter.getDraft().getCode(), presenter.getPetition().getDetail(), presenter.getPatient().getId(),
                presenter.getPetition().getCode(), formMode, secondaryColor, presenter.filterByField(field));
    }

    /**
     * Views are still created and bound for disabled rules, but they are not recorded in
     * fieldViews, so scrollToField can never target them. A null or empty list just leaves
     * contentRow empty.
     */
    @Override
    public void renderSections(List sections) {
        binding.contentRow.removeAllViews();
        if (!CollectionUtils.isEmptyList(sections)) {
            LayoutInflater inflater = getLayoutInflater();
            FormFieldProvider provider = new FormFieldProvider(this, binding.contentRow, inflater, resources, pickerFactory, fieldHighlighter);
            Iterator it = sections.iterator();
            while (it.hasNext()) {
                ValidationRules item = (ValidationRules) it.next();
                QuestionItem childView = provider.createField(item, formMode);
                if (item.isEnabled()) {
                    fieldViews.put(item.getRuleId(), childView);
                }
                childView.bindItem(item);
            }
        }
    }

    /**
     * An id with no rendered card is ignored.
     */
    @Override
    public void resetCard(String id) {
        PetitionQuestionViewHolder petitionItemView = (PetitionQuestionViewHolder) petitionItemViews.get(id);
        if (petitionItemView != null) { petitionItemView.resetToggle(); }
    }

    @Override
    public void resetNotifyMeSection() { notifyMeSection.checkSwitch(); }

    @Override
    public void resetResponsibleSection() { responsibleDoctorSection.checkSwitch(); }

    /**
     * Data for a field id with no registered handler is dropped.
     */
    @Override
    public void saveAnswer(String fieldId, Map data) {
        ResponseObservable handler = (ResponseObservable) sectionHandlers.get(fieldId);
        if (handler != null) { handler.notifyListeners(data); } }

    /**
     * The spinner position is the value's index in options. The suppress flag is raised first so
     * that the resulting selection event doesn't echo back to selectItemLevel. With syncHighlight
     * set, the detail row is given the highlight background.
     */
    @Override
    public void selectPrioritySilently(PriorityInfo value, List options, boolean syncHighlight) {
        suppressSelectionEvent = true;
        binding.categorySpinner.setSelection(options.indexOf(value));
        if (syncHighlight) { binding.detailRow.setBackgroundColor(resources.dimenToPx(R.color.spinner_field_view_container)); }
    }

    /**
     * The position indexes serviceOptions, the rate spinner's list, whose index 0 is the default
     * entry.
     */
    @Override
    public void selectPriority(int position) { binding.rateSpinner.setSelection(position); }

    /**
     * The position indexes categoryOptions, the unit spinner's list, whose index 0 is the default
     * entry.
     */
    @Override
    public void selectService(int position) { binding.unitSpinner.setSelection(position); }

    @Override
    public void setCardColor(int intExtra) { binding.detailCard.setCardBackgroundColor(intExtra); }

    @Override
    public void setCounterValue(int newValue) { binding.valueText.setText(String.valueOf(newValue)); }

    /**
     * The cursor goes to the end of the new text. value must not be null, and the text watcher
     * sends it back to setNote.
     */
    @Override
    public void setMedicalReason(String value) {
        binding.inputField.setText(value);
        binding.inputField.setSelection(value.length());
    }

    @Override
    public void setPetitionTitle(String value) { binding.labelText.setText(value); }

    @Override
    public void setSaveVisible(boolean visible) { binding.saveFab.setVisibility(visible? VISIBLE : GONE); }

    /**
     * Shows or hides the last four label and input pairs listed in fieldPairs together.
     */
    @Override
    public void setSectionVisibility(boolean visible) {
        int visibility = visible ? VISIBLE : GONE;
        binding.statusText.setVisibility(visibility);
        binding.modeSpinner.setVisibility(visibility);
        binding.searchLabel.setVisibility(visibility);
        binding.sortSpinner.setVisibility(visibility);
        binding.sortLabel.setVisibility(visibility);
        binding.emailInput.setVisibility(visibility);
        binding.modeLabel.setVisibility(visibility);
        binding.searchInput.setVisibility(visibility);
    }

    @Override
    public void setSecondarySectionVisible(boolean visible) {
        int visibility = visible ? VISIBLE : GONE;
        binding.cardContainer.setVisibility(visibility);
        binding.titleText.setVisibility(visibility);
    }

    /**
     * The row is shown before both listeners are attached. Each call replaces any listeners
     * already present.
     */
    public void showAdvancedSpinners() { binding.extraRow.setVisibility(VISIBLE);
        initCategorySpinner(); initServiceSpinner(); }

    /**
     * The click listener is attached whenever the button is shown, and it leads to
     * presenter.loadSuggestions.
     */
    @Override
    public void showCancelButton() { binding.thumbnailImage.setVisibility(VISIBLE);
        binding.thumbnailImage.setOnClickListener(this::onPreviewClicked); }

    /**
     * The flag only chooses between two message strings. The single button just closes the dialog.
     */
    @Override
    public void showCancelDialog(boolean originFromJson) {
        int messageId = originFromJson ? R.string.confirm_petition_creation_activity_message_2 : R.string.confirm_petition_creation_activity_message;
        this.confirmDialog = confirmDialogs.showSingleButtonDialog(resources.getString(messageId), resources.getString(R.string.second_action), this::onCancelDialogConfirmed);
        confirmDialog.show(); }

    /**
     * Works on a copy of newList with a dash option at index 0. Picking it sets the owner to null.
     * selected is an index into newList, so it is shifted by one. For example, selected 2 selects
     * spinner position 3, which is newList[2]. The presenter is told immediately instead of
     * waiting for the listener.
     */
    @Override
    public void showCategoryOptions(List newList, Integer selected){
        List options = new ArrayList<>(newList);
        options.add(0, SelectOption.dashOption());
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.array_adapter_2,
                options);
        adapter.setDropDownViewResource(17367049);
        binding.modeSpinner.setAdapter(adapter);
        binding.modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView adapterView) {}

            public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
                presenter.setOwner(position == 0 ? null : (SelectOption) options.get(position));
            }
        });
        if (selected != null) {
            binding.modeSpinner.setSelection(selected + 1);
            presenter.setOwner((SelectOption) options.get(selected + 1));
        }
    }

    /**
     * Does nothing while the previous alertDialog is still open. The dialog can't be cancelled, so
     * it closes only through a button: negative attaches a signature and positive calls
     * hideProgress.
     */
    @Override
    public void showConfirmDialog() { if (dialogFactory.isDismissed(alertDialog)) {
        alertDialog = dialogFactory.showWithCallbacks(resources.getString(R.string.confirm_dialog_2), resources.getString(R.string.second_action_2), resources.getString(R.string.secondary_button), new DialogHelper.PositiveNegativeListener() {

            public void onNegative() { alertDialog.dismiss(); presenter.attachSignature(); }

            public void onPositive() { alertDialog.dismiss();
                presenter.hideProgress(); }
        }); alertDialog.setCancelable(false); alertDialog.show(); } }

    @Override
    public void showDatePicker(Calendar start, Calendar end) { pickerFactory.showDatePicker(end, start, (view, i, i2, i3) -> { onDatePicked(view, i, i2, i3); }); }

    /**
     * Each call installs a fresh adapter on emailInput and opens its dropdown at once.
     */
    @Override
    public void showDropdownSuggestions(List list) { binding.emailInput.setAdapter(new FilterableArrayAdapter(this, list));
        binding.emailInput.showDropDown(); }

    /**
     * count picks the plural form of the message. The new dialog replaces alertDialog without
     * checking the old one, and confirming it calls presenter.showEmpty.
     */
    @Override
    public void showErrorDialog(int count) {
        alertDialog = dialogFactory.showDefaultTitleAction(resources.getQuantityString2(R.plurals.alert_dialog, count),
                this::onConfirmDialogConfirmed);
        alertDialog.show(); }

    @Override
    public void showFooterAction() { binding.submitButton.setVisibility(VISIBLE); }

    /**
     * An automatic note also gets the highlight background on optionsRow. A non-automatic one
     * leaves the background as it was.
     */
    @Override
    public void showFooterNote(String summaryText, boolean isAutomatic) { binding.summaryText.setText(summaryText);
        if (isAutomatic) { binding.optionsRow.setBackgroundColor(resources.dimenToPx(R.color.spinner_field_view_container)); } }

    /**
     * A new dialog is built only when the previous one has been dismissed. Its button calls
     * presenter.openDetail.
     */
    @Override
    public void showLoadingDialog() {
        if (dialogFactory.isDismissed(loadingDialog)) {
            loadingDialog = dialogFactory.showWithDefaultTitle(resources.getString(R.string.signature_presenter_view), this::onRetryClicked);
            loadingDialog.show();
        }
    }

    /**
     * Selects the NOTIFY_ME target before showing the section.
     */
    @Override
    public void showNotifyMeSection() { binding.detailCard.setVisibility(VISIBLE);
        notifyMeSection.setPresenterCallback(NotificationDispatcher.NotifyTarget.NOTIFY_ME);
        notifyMeSection.show(); }

    /**
     * Only one options dialog exists at a time. Each toggle is forwarded immediately, and
     * confirming calls presenter.showRetry.
     */
    @Override
    public void showOptionsDialog() { if (dialogFactory.isDismissed(optionsDialog)) {
        optionsDialog = this.sheetFactory.createToggleDialog(new DialogFactory.ToggleConfirmListener() {
            public void onConfirm() { presenter.showRetry(); }

            public void onToggle(boolean enabled) { presenter.setShowing(enabled); } }); optionsDialog.show(); } }

    /**
     * Reveals the footer, shows the upload view for this petition, and lets layoutBinder fill the
     * root and footer from the same four values.
     */
    @Override
    public void showPetitionDetail(FormField definition, Booking detail, Encounter visit, Worker provider) {
        binding.footerLayout.setVisibility(VISIBLE);
        sessionMonitor.showUploadWithMedia(this, definition, detail, visit);
        layoutBinder.bind(definition, detail, visit, provider, binding.getRoot(), binding.footerLayout);
    }

    /**
     * setText goes through the text watcher, so the loaded notes are also sent to setNote. Only
     * urgent petitions change the panel background.
     */
    @Override
    public void showPetitionDetails(ClinicalRecord clinicalPetition) { binding.inputField.setText(clinicalPetition.getNotes());
        if (clinicalPetition.isUrgent()) { binding.panelLayout.setBackgroundColor(resources.dimenToPx(R.color.spinner_field_view_container)); } }

    /**
     * Stores the list as priorityOptions before building the adapter over it, so the priority
     * listener reads the same list.
     */
    @Override
    public void showResponsibleDoctors(List list) { priorityOptions = list;
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.array_adapter_2, list);
        adapter.setDropDownViewResource(17367049);
        binding.categorySpinner.setAdapter(adapter); }

    @Override
    public void showResponsibleNotify() { binding.detailCard.setVisibility(VISIBLE);
        responsibleDoctorSection.setPresenterCallback(NotificationDispatcher.NotifyTarget.NOTIFY_RESPONSIBLE_DOCTOR);
        responsibleDoctorSection.show(); }

    @Override
    public void showSecondaryText(String suggestion) {
        secondaryAutocomplete.setQueryText(suggestion);
    }

    @Override
    public void showPrimarySuggestion(String title) { primaryAutocomplete.setQueryText(title);
    }

    /**
     * sectionId must already be registered through registerSectionList, or the lookup fails.
     */
    @Override
    public void showSectionEntries(List list, String sectionId) {
        ((EpisodeAdapter) ((RecyclerView) recyclerViews.get(sectionId)).getAdapter()).setItems(list);
    }

    /**
     * Closing the list, by any route, calls presenter.observeChanges.
     */
    @Override
    public void showSelectionDialog(List summary) {
        Dialog dialog = sheetFactory.showSimpleList(summary);
        dialog.setOnDismissListener(this::onOptionsDialogDismissed);
        dialog.show();
    }

    /**
     * Cancelling reloads the cart, dismissing calls onFirstItem, and a choice is added as a
     * patient.
     */
    @Override
    public void showSelectionOptions(List list) {
        selectionDialog = sheetFactory.showListDialog(list, new DialogFactory.ListListener() {
            public void onCancelled() { presenter.reloadCart(); }

            public void onDismissed() { presenter.onFirstItem(); }

            public void onItemSelected(SelectOption centerOption) { presenter.addPatient(centerOption); }
        });
        selectionDialog.show();
    }

    /**
     * Changes the caller's list by inserting the default entry at index 0. For example, [A, B]
     * becomes [default, A, B], so position 2 sends B to selectWarehouse.
     */
    @Override
    public void showServiceOptions(List list) {
        serviceOptions = list;
        list.add(0, ValoratorService.createDefault(resources));
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.array_adapter_2, list);
        adapter.setDropDownViewResource(17367049);
        binding.rateSpinner.setAdapter(adapter);
    }

    /**
     * Inserts a default at index 0 of the caller's list, the same way showServiceOptions does, and
     * the unit spinner listener indexes that list.
     */
    @Override
    public void showServices(List services) {
        categoryOptions = services;
        services.add(0, ValoratorUser.createDefault(resources));
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.array_adapter_2, services);
        adapter.setDropDownViewResource(17367049);
        binding.unitSpinner.setAdapter(adapter);
    }

    @Override
    public void showSuggestions(List list) { binding.searchInput.setAdapter(new FilterableArrayAdapter(this, list));
        binding.searchInput.showDropDown(); }

    /**
     * The listener is attached before the state is set, so the initial check state also reaches
     * presenter.setUrgent.
     */
    public void showUrgentCheckbox(boolean enabled) { binding.enableCheckBox.setVisibility(VISIBLE);
        initUrgentCheckbox();
        binding.enableCheckBox.setChecked(enabled); }

    /**
     * Inside this method, presenter is the String parameter, not the injected field. The booking
     * supplies both key and id, and the owner supplies its code.
     */
    @Override
    public void submitPetition(Booking booking, String path, String record, Dimensions payloadParcelable, String presenter, ClinicalRecord owner,
                               ArrayList selectedItemArrayList, EntryMode picker, String contentTitle) {
        petitionRepository.openSelectedPetitionElements(booking.getKey2(), path, booking.getId(), record,
                presenter, owner.getCode(), payloadParcelable, selectedItemArrayList, picker, contentTitle);
    }

    /**
     * The placeholder at index 0 means no provider. Picking it clears the provider and disables
     * emailInput. A preset index into list is shifted by one and sent straight to the presenter.
     * Without a preset, emailInput stays disabled.
     */
    @Override
    public void showCenterOptions(List list, Integer indexInList) {
        List options = new ArrayList<>(list);
        options.add(0, DisplayItem.placeholder());
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.array_adapter_2, options);
        adapter.setDropDownViewResource(17367049);
        binding.sortSpinner.setAdapter(adapter);
        binding.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView adapterView) {}

            public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
                binding.emailInput.setEnabled(position != 0);
                presenter.setProvider(position == 0 ? null : (DisplayItem) options.get(position));
            }
        });
        if (indexInList != null) {
            binding.sortSpinner.setSelection(indexInList + 1);
            presenter.setProvider((DisplayItem) options.get(indexInList + 1));
            return;
        }
        binding.emailInput.setEnabled(false);
    }

    /**
     * Returns an empty string when the selected entry is not a DisplayItem, including when nothing
     * is selected and getSelectedItem returns null.
     */
    @Override
    public String getSelectedOptionCode() {
        Object selectedItem = binding.sortSpinner.getSelectedItem();
        if (selectedItem instanceof DisplayItem) {
            return ((DisplayItem) selectedItem).getCode();
        }
        return "";
    }

    /**
     * Both colors are stored for anything rendered later, namely cards, form fields and section
     * cards. Views that are already on screen are tinted here directly.
     */
    @Override
    public void applyTheme(int primaryColor, int secondaryColor) {
        formMode = primaryColor;
        this.secondaryColor = secondaryColor;
        toolbarController.setColors(primaryColor, secondaryColor);
        ColorUtils.setImageViewTint(binding.iconPreview, primaryColor);
        ColorUtils.setCompoundButtonTint(binding.optionalCheckBox, primaryColor, resources.dimenToPx(R.color.color_utils_2));
        ColorUtils.setEditTextTint(binding.inputField, primaryColor);
        binding.valueText.setTextColor(secondaryColor);
        binding.submitButton.setTextColor(primaryColor);
        themeHelper.setContainerId(primaryColor);
        ColorUtils.setCompoundButtonTint(binding.enableCheckBox, primaryColor, resources.dimenToPx(R.color.color_utils_2));
        notifyMeSection.applyTint(primaryColor);
        responsibleDoctorSection.applyTint(primaryColor);
        ColorUtils.setFabTint(binding.saveFab, primaryColor);
        ColorUtils.setImageButtonTint(binding.saveFab, -1);
    }


    public PetitionCartPresenter getPresenter() { return this.presenter; }

    /**
     * Returns the live map, not a copy, so changes made by renderSections are visible to callers.
     */
    @Override
    public Map getFieldViews() { return fieldViews; }
}

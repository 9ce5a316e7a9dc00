/*
 * One step of the new-petition flow, driven by NewPetitionPresenter. onCreate wires back
 * navigation, inflates the layout and prepares the toolbar and consent renderer. It then unpacks a
 * positional intent list into the presenter and starts it. The presenter drives the screen through
 * PetitionView callbacks. These swap the list adapter (selection, question, warning or note
 * lists), show or hide a step banner (ElementStepper) and open dialogs that share the single
 * dialog field. Results return two ways: handleConsentResult clears a pending entry in the
 * presenter, and onActivityResult updates one signature state in the note list. The home button,
 * system back and the fab all go to presenter.onNavigate.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import app.cart.NewPetitionPresenter;

import app.petition.ConsentPredicate;
import app.petition.ElementListAdapter;
import app.petition.ElementWarningAdapter;
import app.petition.PetitionConsentAction;
import app.petition.PetitionSelectionAction;

import app.ui2.ActivityDestination;
import app.ui2.ActivityRequestCode;
import app.ui2.Navigator;

import android.app.Dialog;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.android.AndroidEnvironment;

import app.binding.MainScreenBinding4;

import app.util3.ColorUtils;

import app.consent.ConsentDocument;
import app.consent.ConsentEntry;
import app.consent.ConsentSection;
import app.consent.SignatureState;

import app.prescription.ContentFileManager;

import app.events.SyncCallbacks;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.data.AppLauncher;

import app.ui.widgets.TextHelper;

import upload.UploadViewImpl;

import app.util2.ActivityParam;
import app.util2.CollectionUtils;
import app.util2.RowBinder;

import app.ui3.ToolbarController;

import com.zenvemex.iycp.R;


import java.util.ArrayList;
import java.util.List;

import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ClinicalRecord;
import app.model3.EntryMode;
import app.model3.ValoratorService;
import app.model3.ValoratorUser;
import app.model3.PatientSummary;
import app.model3.PhotoAction;
import app.model3.EpisodeReference;
import app.model3.TreatmentItem;
import app.model3.VisitFilters;

import ui.dialog.DialogHelper;
import ui.dialog.ToastHelper;

import app.ui4.NoteListAdapter;

public class PetitionInformedConsentActivity extends com.zenvemex.iycp.presentation.new_petition.view.HiltInformedConsentActivity implements NewPetitionPresenter.PetitionView {
    Navigator intentParams;
    NewPetitionPresenter presenter;

    RowBinder consentRenderer;

    ToolbarController toolbarController;
    AndroidEnvironment resourceHelper;
    TextHelper sourceProvider;
    DialogHelper dialogFactory;
    SyncCallbacks navigator;
    /**
     * Registered while the field is initialised, before the activity starts, which
     * registerForActivityResult requires. Its results go to handleConsentResult.
     */
    private final ActivityResultLauncher<Intent> consentResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleConsentResult);
    UploadViewImpl activityLauncher;
    ActionRunner backHandler;

    AppLauncher screenHelper;
    AuthFlowController toolbarHelper;

    ToastHelper copyHandler;
    /**
     * Created in showOptions. hideSteps, setStep, showToast and dismissOptions dereference it, so
     * each of them needs showOptions to have run first.
     */
    private ElementStepper listPresenter;
    private MainScreenBinding4 binding;
    /**
     * A single slot shared by every dialog this screen opens. Each new dialog replaces the
     * reference, and the dismiss helpers close whichever dialog was stored last.
     */
    private Dialog dialog;
    /**
     * Set by showIndex and read by refreshList. It stays 0 until showIndex is called.
     */
    private int selectedPosition;
    private ContentFileManager layoutHelper;
    private ActivityDestination sectionType;

    public static boolean matchesItem(ConsentSection section, TreatmentItem item) {
        return isSameItem(section, item);
    }

    private static boolean isSameItem(ConsentSection section, TreatmentItem item) {
        // A section and an item match when the item's id equals the section's title.
        return item.getId().equals(section.getTitle());
    }

    private void handleConsentResult(ActivityResult result) {
        // Ignores cancelled results and results without data or extras. A missing boolean extra
        // reads as false.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            BaseBundle extras = result.getData().getExtras();
            if (extras != null) {
                presenter.removePending(
                        extras.getString(ActivityParam.ACTIVITY_PARAM_0.name()),
                        extras.getBoolean(ActivityParam.ACTIVITY_PARAM_1.name())
                );
            }
        }
    }

    // Intent arguments are passed as a positional list
    private void applyIntentExtras() {
        // Index layout: 0–3 build the EpisodeReference, 4–8 are presenter state, 9 and 10 are the lists
        // passed to start, 11 is an ActivityDestination ordinal and 12 is an EntryMode ordinal.
        // The ordinals depend on enum order, and a null or out-of-range value throws.
        List<Object> newList = intentParams.extractParams(getIntent());
        // The view is attached before the setters and start, so callbacks fired during start reach
        // this activity.
        presenter.attachView(this);
        presenter.setFilter((PatientSummary) newList.get(4));
        presenter.setStateFilter((ValoratorService) newList.get(5));
        presenter.setPager((ValoratorUser) newList.get(6));
        presenter.setProfile((ClinicalRecord) newList.get(7));
        presenter.setSessionInfo((VisitFilters) newList.get(8));
        // The stored int indexes EntryMode.values(), so index 12 must hold a valid ordinal.
        presenter.setNetworkState(EntryMode.values()[(Integer) newList.get(12)]);
        presenter.start(
                new EpisodeReference((String) newList.get(0), (String) newList.get(1), (String) newList.get(2), (String) newList.get(3)),
                (List) newList.get(9),
                (List) newList.get(10)
        );
        sectionType = ActivityDestination.values()[(Integer) newList.get(11)];
    }

    @Override
    public void showEmptyState(int loading) {
        // Picks the plural form of the message by the count. If the presenter is valid, the
        // message is shown as a toast and navigation continues at once. Otherwise a dialog asks
        // first, and its action navigates and then dismisses it.
        String loadingString = resourceHelper.getQuantityString(R.plurals.loading_string, loading);
        if (presenter.isValid()) {
            copyHandler.show(loadingString);
            presenter.onNavigate();
        } else {
            dialog = dialogFactory.showWithDefaultTitle(loadingString, this::continueAndDismiss);
            dialog.show();
        }
    }

    @Override
    public void showNoSelection() {
        // Either way it starts sectionType's activity with CLEAR_TOP. Only when the presenter is
        // valid does this activity also finish.
        if (presenter.isValid()) {
            finish();
        }
        Intent i = new Intent(this, sectionType.getActivityClass());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void showCount(int size) {
        dialog = dialogFactory.showDefaultTitleAction(
                resourceHelper.getQuantityString(R.plurals.alert_dialog,
                        size
                ), this::dismissAlert);
        dialog.show();
    }

    @Override
    public void trackEvent(String mediaDirectory, String defaultPreference, String source, String method, String preference1ValuesString, String avatarId, boolean presentationShown) {
        // Hands consentResultLauncher to the navigator along with PhotoAction.CREATE_PHOTO, so any
        // result launched through it comes back in handleConsentResult.
        navigator.onSignInCompleted(consentResultLauncher, mediaDirectory, defaultPreference, source, method, preference1ValuesString, avatarId, presentationShown, PhotoAction.CREATE_PHOTO);
    }

    @Override
    public void hideSteps() {
        // The dialog is built but not shown here. It appears only when the stepper's next control
        // is pressed, through showDialog.
        dialog = dialogFactory.showWithAction(
                resourceHelper.getString(
                        R.string.slice
                ),
                resourceHelper.getString(
                        R.string.coord
                ), this::dismissDialog
        );
        listPresenter.setNextListener(this::showDialog);
    }

    private List mapItems(List payload) {
        List listStates = new ArrayList<>();
        // PetitionConsentAction appends the rows for each payload element into listStates, which
        // becomes the warning adapter's data.
        payload.forEach(new PetitionConsentAction(listStates));
        return listStates;
    }

    @Override
    public void setStep(int code) {
        listPresenter.setPosition(code);
    }

    @Override
    public void showErrorList(List payload) {
        // onActivityResult later looks for this NoteListAdapter to update a signature state.
        binding.list.setAdapter(new NoteListAdapter(
                resourceHelper, presenter,
                payload
        ));
    }

    @Override
    public void showMessageResId(int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void openPetitionDetail(Booking profileRelation, Encounter detailsBean, ConsentEntry summary) {
        // A summary whose state is none goes to onFolderClosed, and any other state goes to
        // onSearchCompleted.
        if (summary.getState().isNone()) {
            navigator.onFolderClosed(profileRelation, detailsBean, summary);
        } else {
            navigator.onSearchCompleted(profileRelation, detailsBean, summary);
        }
    }

    @Override
    public void showErrorScreen() {
        // Positive dismisses the dialog and calls hideLoading, and negative dismisses it and calls
        // openPetition. Because the dialog cannot be cancelled, one of the two must be chosen.
        dialog = dialogFactory.showWithCallbacks(resourceHelper.getString(R.string.taskColor), resourceHelper.getString(R.string.content), resourceHelper.getString(R.string.dialog_login_google), new DialogHelper.PositiveNegativeListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                presenter.hideLoading();
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
                presenter.openPetition();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showPetitions(List payload) {
        binding.list.setAdapter(new ElementWarningAdapter(resourceHelper, mapItems(payload), presenter, sourceProvider));
        // The warning list is drawn without the divider that the selection and question lists add.
        removeDivider();
    }

    @Override
    public void showOptions(List string, int code) {
        // Each call builds a new stepper over the banner, replacing the previous one. Its step
        // events go to the presenter.
        listPresenter = new ElementStepper(resourceHelper, binding.banner, string);
        listPresenter.setBackgroundColor2(code);
        listPresenter.show();
        listPresenter.setStepListener(presenter);
    }

    @Override
    public void showState(AdmissionWithUnit audio) {
        // Draws the header from the admission data and has consentRenderer fill the root view and
        // the title from the same object.
        activityLauncher.showUploadWithMedia(this, presenter.getState().getUnit(), audio.getBooking(), audio.getAppointment());
        showSheetDefault(binding.header, getWindow(), audio.getAppointment(), screenHelper, layoutHelper, toolbarHelper);
        setupSheet(binding.header, getWindow(), audio.getUnit(), audio.getBooking(), presenter.getSessionState(), audio.getWorker(), layoutHelper, screenHelper);
        consentRenderer.bindFromSource(
                audio,
                binding.getRoot(), binding.title
        );
    }


    private void onContinueClicked(View view) {
        presenter.onNavigate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only SIGN_CONSENT results that carry data. A missing state extra reads as index
        // 0, the first SignatureState. The cast requires the list to be showing a NoteListAdapter
        // at that moment.
        if (requestCode == ActivityRequestCode.SIGN_CONSENT.getCode() && resultCode == RESULT_OK && data != null) {
            NoteListAdapter adapter = (NoteListAdapter) binding.list.getAdapter();
            if (adapter != null) {
                adapter.updateItem(data.getStringExtra(ActivityParam.ACTIVITY_PARAM_1.name()), SignatureState.values()[data.getIntExtra(ActivityParam.ACTIVITY_PARAM_2.name(), 0)]);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // presenter::onNavigate is bound here, and a method reference on a null receiver throws,
        // so presenter must already be set when this line runs.
        setupBackAction();

        inflateLayout();
        // Attaches the toolbar before applyIntentExtras starts the presenter, so toolbar calls
        // made during start find it in place.
        initLoadingView();
        applyIntentExtras();
        registerPicker();

        layoutHelper = new ContentFileManager(binding.getRoot().getContext(), resourceHelper);
    }

    @Override
    public void showSelection(List payload1, List payload2, int payload) {
        // The list is built from both payloads, and the row whose id equals payload is marked
        // selected.
        ElementListAdapter listAdapter = new ElementListAdapter(resourceHelper, buildSelectableItems(payload1, payload2), presenter);
        listAdapter.setSelectedId(payload);
        binding.list.setAdapter(listAdapter);
        addDividerIfNeeded();
    }

    // Iterates the sections and pairs each one with its matching item from e
    private List buildSelectableItems(List e, List s) {
        List listStates = new ArrayList<>();
        s.forEach(new PetitionSelectionAction(listStates, e));
        return listStates;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            presenter.onNavigate();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void showIndex(int payload) {
        // Only records the position. refreshList redraws that row later.
        selectedPosition = payload;
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityLauncher.release();

        bindView(binding.header);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skipped until the presenter has state, because every header value comes from it.
        if (presenter.getState() != null) {
            setupSheet(binding.header, getWindow(), presenter.getState().getUnit(), presenter.getUser(), presenter.getSessionState(), presenter.getState().getWorker(), layoutHelper, screenHelper);
            activityLauncher.showUploadWithMedia(this, presenter.getState().getUnit(), presenter.getUser(), presenter.getSessionState());
        }
    }

    @Override
    public void showToast(int toast, int subtitle) {
        // Replaces the step banner with the continue fab and a title whose text and colour both
        // come from the presenter's resource ids.
        listPresenter.hide();
        binding.fab.setVisibility(View.VISIBLE);
        binding.fab.setOnClickListener(this::onContinueClicked);
        binding.title.setVisibility(View.VISIBLE);
        binding.title.setText(toast);
        binding.title.setTextColor(resourceHelper.dimenToPx(subtitle));
    }

    @Override
    public void dismissOptions() {
        listPresenter.attachNextListener();
    }

    @Override
    public void applyColors(int total, int colorAccent) {
        // total tints the fab background and colorAccent tints its icon, matching the toolbar
        // colours.
        toolbarController.setColors(total, colorAccent);
        ColorUtils.setFabTint(binding.fab, total);
        ColorUtils.setImageButtonTint(binding.fab, colorAccent);
    }

    @Override
    public void showMissingItems(List payload) {
        RecyclerView.Adapter adapter = binding.list.getAdapter();
        // Does nothing unless the warning list is showing. Otherwise it refreshes the warning
        // states and scrolls to the first missing item.
        if (adapter instanceof ElementWarningAdapter) {
            ElementWarningAdapter lhAdapter = (ElementWarningAdapter) adapter;
            lhAdapter.refreshWarningStates();

            scrollToIndex(payload, lhAdapter);
        }
    }

    private void dismissDialog() {
        dialog.dismiss();
    }

    private void continueAndDismiss() {
        presenter.onNavigate();
        dialog.dismiss();
    }

    private void showDialog(View view) {
        dialog.show();
    }

    @Override
    public void refreshList() {
        if (binding.list.getAdapter() != null) {
            // Redraws only the row stored by showIndex, not the whole list.
            binding.list.getAdapter().notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void updateCounters(List elementList, List optionList, int code) {
        binding.list.setAdapter(createSelectionAdapter(elementList, optionList, code));
        addDividerIfNeeded();
    }

    private PetitionQuestionAdapter createSelectionAdapter(List e, List s, int t) {
        // Needs presenter.getState() to be non-null. The header and footer labels are set even
        // though both are hidden.
        PetitionQuestionAdapter adapter = new PetitionQuestionAdapter(e, s, true, resourceHelper, sourceProvider, presenter.getState().getUnit());
        adapter.setAccentColor(t);
        adapter.setShowHeader(false);
        adapter.setShowFooter(false);
        adapter.setHeaderLabel(resourceHelper.getString(R.string.condition));
        adapter.setFooterLabel(resourceHelper.getString(R.string.deliver_message));
        adapter.setStateListener(presenter);
        adapter.setSelectionEnabled(true);

        return adapter;
    }

    private void scrollToIndex(List payload, ElementWarningAdapter lhAdapter) {
        Integer index = lhAdapter.indexOfFirstItem(payload);
        // A null index means none of the payload items is in the list, so the scroll position is
        // left as it is.
        if (index != null) {
            binding.list.scrollToPosition(index);
        }
    }

    private void dismissAlert() {
        dialog.dismiss();
    }

    private void removeDivider() {
        // This screen adds at most one decoration (addDividerIfNeeded), so index 0 is always the
        // divider.
        if (binding.list.getItemDecorationCount() > 0) {
            binding.list.removeItemDecorationAt(0);
        }
    }

    private void inflateLayout() {
        binding = MainScreenBinding4.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void setupBackAction() {
        backHandler.run(this, presenter::onNavigate);
    }

    private void addDividerIfNeeded() {
        // Adds only when none is present, so repeated adapter swaps never stack dividers.
        if (binding.list.getItemDecorationCount() == 0) {
            DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            binding.list.addItemDecoration(decoration);
        }
    }

    private void initLoadingView() {
        toolbarController.attachToolbar(binding.footer.getRoot());
        // The title is left blank.
        toolbarController.setTitle("");
        consentRenderer.setup(getLayoutInflater(), toolbarController);
    }

    public static void addGroup(List s, ConsentDocument oldGroup) {
        addGroupWithChildren(s, oldGroup);
    }

    public static void addSectionWithItems(List s, List oldSection, ConsentSection section) {
        addSectionItems(s, oldSection, section);
    }

    private static void addSectionItems(List s, List oldSection, ConsentSection section) {
        // Adds the first element of oldSection accepted by ConsentPredicate for this section,
        // followed by all the section's items. The result is a flat list with the header first.
        s.add(CollectionUtils.findFirstMatch(oldSection, new ConsentPredicate(section)));
        s.addAll(section.getItems());
    }

    private static void addGroupWithChildren(List s, ConsentDocument oldGroup) {
        // Flattens a document into the list: the document itself, then each of its items.
        s.add(oldGroup);
        s.addAll(oldGroup.getItems());
    }
}

/*
 * Runs the screen for one patient episode. It reads the launch intent through intentParser and
 * passes the extras to presenter9.startConsultation. After that it acts as the view that the
 * presenter drives through openRecord, showLocked, showSummary and the dialog callbacks.
 * openRecord stores the form, patient, encounter and worker in fields that menu actions, drafts
 * and sheet calls read later, so most navigation methods assume it has already run. Each
 * bottom-navigation tab replaces the fragment in R.id.container through a map of Runnables rebuilt
 * from the current encounter and records currentActionId so the bar can reselect it. selectionMode
 * switches the toolbar, icons and detail panel into a multi-selection look, which tab switches and
 * the home button leave first.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.binding.MainScreenBinding3;
import app.navigation.EventBus;
import app.clinical.FormNavigator;
import app.consultation.ConsultationPresenter;
import app.data.AppLauncher;
import app.events.FileManager;
import app.form.ui.FormView;
import app.form.ui.FormViewImpl;
import app.form.ui.PatientRowView;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.mapper.FormDraft;
import app.medical.check.ScribeFragment;
import app.medical.check.ScribeView;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Department;
import app.model3.Dimensions;
import app.model3.EpisodeViewMode;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.ReferenceKey;
import app.model3.RequestType;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.prescription.ContentFileManager;
import app.ui.widgets.BottomNavigationController;
import app.ui2.ActivityRequestCode;
import app.ui3.ActionBarHelper;
import app.ui3.ToolbarController;
import app.ui4.AllergyListFragment;
import app.ui4.EpisodeDetailFragment;
import app.ui4.EpisodePetitionsFragment;
import app.ui4.EpisodeFilterHost;
import app.ui4.EpisodeListFragment;
import app.ui4.ScribeTabFragment;
import app.ui4.EpisodeTab;
import app.ui4.PatientNameConsumer;
import app.ui4.PatientNavigator;
import app.ui4.VisibilityToggleListener;
import upload.UploadViewImpl;
import app.usecase.MupActionDispatcher;
import app.usecase.ActionSubmitter;
import app.usecase.DirectoryCleaner;
import app.util2.StringUtils;
import ui.dialog.ActionCallback;
import ui.dialog.ConfirmDialogFactory;
import ui.dialog.DialogHelper;
import ui.dialog.PermissionHelper;
import ui.dialog.SaveDeleteDialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.annotations.ItemListPresenter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PatientActivity extends PatientActivityBase implements ConsultationPresenter.ConsultationNavigator, EpisodeFilterHost, ScribeView {

    Booking patient;
    app.model3.Encounter episode;
    app.model3.FormField hospital;
    /**
     * Draft carried between the discharge prompt, the external intent and the template check.
     * close() sets it back to null, and getPresenter exposes it.
     */
    FormDraft pendingRequest;
    /**
     * Second extra of the launch intent, kept so getQuery can return it while the consultation
     * runs.
     */
    String episodeReferenceId;
    ConsultationPresenter presenter9;
    ItemListPresenter annotationsPresenter;
    AndroidEnvironment resources;
    ActivityNavigatorImpl navigator;
    DirectoryCleaner dictationHelper;
    FormNavigator sessionToolsPanel;
    AppLauncher externalLauncher;
    DialogHelper dialogFactory;
    SaveDeleteDialog promptFactory;
    ToolbarController toolbarHelper;
    FormViewImpl detailPanel;
    PatientRowView summaryPanel;
    app.ui2.DialogFactory dischargeDialogs;
    PatientNavigator intentParser;
    EventBus attachmentHandler;
    UploadViewImpl sessionTracker;
    ConfirmDialogFactory confirmationDialogs;
    ActionSubmitter consentRequester;
    AuthFlowController recorder;
    PermissionHelper permissionChecker;
    ui.dialog.DialogFactory progressDialogs;
    ActionRunner unsavedChangesGuard;
    /**
     * Intent that was in use before onNewIntent opened another episode. handleBack reopens it once
     * and then clears it.
     */
    private Intent pendingIntent;
    /**
     * Only null or MULTI_SELECTION is assigned here, through setFavoritesOnly. showQueue does
     * nothing while it equals PATIENT_RESUME.
     */
    private EpisodeViewMode selectionMode;
    /**
     * Filter lists are paired by setter and getter: setFilters fills petitions, which
     * getStatusOptions returns; setSortOptions fills prescriptions, which getSelectedFilters
     * returns; setSelectedStatuses fills areas, which getSelectedItems returns.
     */
    private List petitions;
    private List prescriptions;
    private List areas;
    /**
     * Chosen once, on the first applyFilters call. Later calls reuse it even if the encounter type
     * changes.
     */
    private FormView detailPanelController;
    private app.model3.Worker user;

    private FileManager consultationTimer;
    /**
     * accentColor and themeColor are set by applyColors and restored by setFavoritesOnly(false).
     * Both stay 0 until applyColors runs.
     */
    private int accentColor;
    private int themeColor;
    /**
     * Built from the two colours in applyColors and returned by getSearchState. It stays null
     * before that call.
     */
    private Dimensions screenSize;
    private BottomNavigationController actionBarController;
    private MainScreenBinding3 binding;
    private Dialog loadingDialog;
    private Dialog notificationDialog;
    private Dialog consentDialog;
    private Dialog confirmDialog;
    private Dialog pendingDialog;
    private Dialog discardDialog;
    /**
     * Menu item id of the tab last shown. selectItemDelayed reselects it after actions that should
     * not leave another item highlighted.
     */
    private int currentActionId;

    // Lets the save/delete prompt callback deliver its result to this activity.
    public static void handleDialogResult(PatientActivity activity, String result) {
        activity.finishWithResult(result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The reload flag is set only on a fresh start; the wiring below runs on every creation.
        if (savedInstanceState == null) {
            // Static flag, so it affects every EpisodePetitionsFragment and not just one owned by
            // this activity.
            EpisodePetitionsFragment.needsReload = true;
            pendingIntent = null;
        }
        // The binding must be set as content before setupToolbar, because that method looks up
        // R.id.toolbar2 with findViewById.
        binding = MainScreenBinding3.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        setupToolbar();
        setupBackGuard();
        initFromIntent(intent);
        // This runs after initFromIntent and creates actionBarController, which openRecord,
        // showLocked and applyColors all use.
        setupMenuController();
        registerPicker();
        // The file manager built here is passed to every sheet call as consultationTimer.
        consultationTimer = new ContentFileManager(binding.getRoot().getContext(), resources);
        // The annotations view covers binding.content and is given the root, the bottom bar and
        // the toolbar so it can react to the keyboard.
        binding.annotations.setPresenter(annotationsPresenter);
        binding.annotations.setViewToCover(binding.content);
        binding.annotations.attachKeyboardViews(binding.getRoot(), binding.bottomNavigation, binding.toolbar.getRoot());
    }

    private void initFromIntent(Intent intent) {
        // Stored before the consultation starts, so getQuery already returns it while the
        // presenter is running.
        episodeReferenceId = intentParser.getSecondExtra(intent);
        presenter9.startConsultation(
                intentParser.getFirstExtra(intent),
                episodeReferenceId,
                intentParser.getThirdExtra(intent),
                intentParser.getFifthExtra(intent),
                this,
                intentParser.getBooleanFive(intent),
                intentParser.getSeventhExtra(intent),
                intentParser.getEpisodeType(intent),
                intentParser.getBooleanNine(intent),
                presenter
        );
    }

    private void setupToolbarMenu() {
        // Clearing first lets repeated calls replace the items instead of appending to them. The
        // menu resource depends on presenter9.isOnSite().
        binding.bottomNavigation.getMenu().clear();
        int menu = presenter9.isOnSite() ? R.menu.patient_screen_menu_guard : R.menu.patient_screen_menu_no_guard;
        binding.bottomNavigation.inflateMenu(menu);
    }

    private void exitMultiSelection() {
        // Called at the start of every tab switch, so the toolbar, icons and panel return to their
        // normal colours before the fragment is replaced.
        if (selectionMode == EpisodeViewMode.MULTI_SELECTION) {
            setFavoritesOnly(false);
        }
    }


    private void submitRequest(FormDraft draft) {
        // Sends the draft with the current hospital and episode. Afterwards close() drops
        // pendingRequest, so a draft that has been sent is never kept as pending.
        presenter9.sendSummary(hospital, episode, draft);
        collapseSheet();
        close();
    }

    private void submitDeletion() {
        // Deletion draft: a null first field, 0L and 0 counters and a true flag, built from the
        // stored hospital, episode, patient and user. It needs openRecord to have filled those
        // fields.
        submitRequest(new FormDraft(
                null, hospital.getDescription(), episode.getName(),
                patient.getDisplayKey(), episode.getCode(), user.getUnit(),
                0L, 0, true
        ));
    }

    /**
     * Handles the overflow popup items. onMenuItemSelected always returns false, so the selection
     * is never reported as consumed.
     */
    private class PatientMenuCallback implements MenuBuilder.Callback {

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            // The request type follows whatever fragment sits in the container:
            // EpisodeListFragment gives PRESCRIPTION, EpisodePetitionsFragment gives PETITION, and
            // anything else, including an empty container, gives AREA.
            if (item.getItemId() == R.id.openRecord) {
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment instanceof EpisodeListFragment) {
                    presenter9.openScreen(RequestType.PRESCRIPTION);
                } else if (currentFragment instanceof EpisodePetitionsFragment) {
                    presenter9.openScreen(RequestType.PETITION);
                } else {
                    presenter9.openScreen(RequestType.AREA);
                }
            } else if (item.getItemId() == R.id.deleteEvent) {
                // The delete item does not delete anything here; it only asks presenter9 to show
                // its error message.
                presenter9.showErrorMessage();
            }

            return false;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {
        }
    }

    private void showPetitionsFragment() {
        // The petitions, areas and notes tabs follow one pattern: leave multi-selection, record
        // the item id, and replace the container. They do not reselect the bar item themselves.
        exitMultiSelection();
        currentActionId = R.id.menu_episodes;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, new EpisodePetitionsFragment());
        fragmentTransaction.commit();
    }

    private void showAreasFragment() {
        exitMultiSelection();
        currentActionId = R.id.menu_more;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, new EpisodeDetailFragment());
        fragmentTransaction.commit();
    }

    private void showSummaryFragment() {
        exitMultiSelection();
        currentActionId = R.id.menu_chart;
        // Unlike the petitions, areas and notes tabs, the summary tab also reselects the chart
        // item. It is reached from openRecord and showPhoneName as well as from a tap on the bar.
        AllergyListFragment allergyFragment = new AllergyListFragment();
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.container, allergyFragment);
        fragmentManager.commit();
        actionBarController.selectItemDelayed(currentActionId, buildMenuActions(episode));
    }

    private void showNotesFragment() {
        exitMultiSelection();
        currentActionId = R.id.menu_examination;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, new EpisodeListFragment());
        fragmentTransaction.commit();
    }

    /**
     * Maps each bottom-bar item id to the action it runs. The map is rebuilt on every call because
     * the examination action depends on the encounter that is passed in.
     */
    private HashMap buildMenuActions(app.model3.Encounter episode) {
        HashMap actions = new HashMap();
        actions.put(R.id.menu_episodes, (Runnable) this::showPetitionsFragment);
        // Precedence is (A || B) && C. With a null episode or an external-consultation name and a
        // visible hospital, examination runs restoreDefaultView. For example, a null episode with
        // hospital.isVisible() true gives restoreDefaultView. A non-external episode always shows
        // notes and never consults hospital.
        Runnable notesAction =
                (episode == null || Department.isExternalConsultation(episode.getName()))
                        && hospital.isVisible()
                        ? () -> restoreDefaultView()
                        : () -> showNotesFragment();
        actions.put(R.id.menu_examination, notesAction);
        actions.put(R.id.menu_chart, (Runnable) this::showSummaryFragment);
        actions.put(R.id.menu_more, (Runnable) this::showAreasFragment);
        actions.put(R.id.menu_notifications, (Runnable) this::openConversationView);
        actions.put(R.id.menu_medical_check, (Runnable) this::showFallbackPage);
        return actions;
    }

    /**
     * Returns null when nothing has been placed in the container yet.
     */
    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void setupBackGuard() {
        // Routes back presses through handleBack, so back presses follow the pending-intent and
        // history rules below.
        unsavedChangesGuard.register(this, this::handleBack);
    }

    private void setupToolbar() {
        toolbarHelper.attachToolbar((Toolbar) findViewById(R.id.toolbar2));
        // The title stays blank until openRecord sets the patient's full name.
        toolbarHelper.setTitle("");
    }

    private void openFromIntent(Intent intent) {
        // Selects the chart item before restarting, so the bar matches the summary tab that
        // openRecord normally shows.
        binding.bottomNavigation.setSelectedItemId(R.id.menu_chart);
        initFromIntent(intent);
    }

    private void refreshEpisode() {
        // Only hides the loading state. It is used as the button callback of the dialog in
        // openRecordOf.
        presenter9.hideLoading();
    }

    private void finishWithResult(String result) {
        // result must be non-null. "delete" sends a deletion draft before finishing, and any other
        // value only finishes.
        if (result.equals("delete")) {
            submitDeletion();
        }
        finish();
    }

    private void handleExternalIntent(Intent intent) {
        // Uses the first, second, fourth and fifth extras. If any of them is empty, the intent is
        // ignored and no draft is stored.
        String code = intentParser.getFirstExtra(intent);
        String name = intentParser.getSecondExtra(intent);
        String booking = intentParser.getFourthExtra(intent);
        String surname = intentParser.getFifthExtra(intent);
        if (StringUtils.allNonEmpty(new String[]{code, name, booking, surname})) {
            setPendingRequest(new FormDraft(
                    null, code, name, booking, surname,
                    null, 0L, 0, true
            ));
            // The scribe tab reads the pending draft, so an existing tab is refreshed in place and
            // a missing tab is created by showLocked.
            if (isScribeFragmentShown()) {
                ((ScribeTabFragment) getCurrentFragment()).refresh();
            } else {
                showLocked();
            }
        }
    }

    private void restoreDefaultView() {
        // After asking the presenter to open the message, the previously recorded tab is
        // reselected so the examination item does not stay highlighted.
        presenter9.openMessage();
        actionBarController.selectItemDelayed(currentActionId, buildMenuActions(episode));
    }

    private void openConversationView() {
        exitMultiSelection();
        // Needs patient and episode from openRecord. Afterwards the previous tab is reselected, so
        // the notifications item never stays selected.
        navigator.onAccountUpdated(getFormDetails().getId(), episode.getEpisodeKey(), new app.model3.EpisodeReference(
                new app.model3.ReferenceKey(patient.getKey2(), episode.getServiceKey(), patient.getId()),
                episode.getCode()
        ));
        actionBarController.selectItemDelayed(currentActionId, buildMenuActions(episode));
    }

    private void setupMenuController() {
        setupToolbarMenu();
        // The controller is created only once. Repeated calls only re-inflate the menu.
        if (actionBarController == null) {
            actionBarController = new BottomNavigationController(binding.bottomNavigation, resources);
        }
    }

    private void requestAudioPermission() {
        // When requestMissing returns false, the summary loads at once. Otherwise nothing loads
        // here.
        if (!permissionChecker.requestMissing(this, Collections.singletonList(Manifest.permission.RECORD_AUDIO))) {
            presenter9.loadSummary();
        }
    }

    private void bindMenuButton(Booking patient, app.model3.Encounter episode) {
        ImageView optionsButton = findViewById(R.id.btn_options);
        // A button hidden here is never made visible again by this activity, even if a later
        // openRecord brings a matching appointment.
        if (!patient.matchesAppointment(episode)) {
            optionsButton.setVisibility(View.GONE);
        } else {
            optionsButton.setOnClickListener(this::showOverflowMenu);
        }
    }

    private void showOverflowMenu(View view) {
        // While items are being selected the button acts on the selection instead of opening the menu.
        if (selectionMode == EpisodeViewMode.MULTI_SELECTION) {
            Fragment fragment = getCurrentFragment();
            if (fragment != null) {
                ((EpisodeListFragment) fragment).showPicker();
            }
            return;
        }
        // The popup's inflater fills a MenuBuilder so MenuPopupHelper can force icons to show,
        // which a plain PopupMenu does not do.
        MenuInflater inflater = new PopupMenu(this, view).getMenuInflater();
        MenuBuilder menu = new MenuBuilder(this);
        menu.setCallback(new PatientMenuCallback());
        inflater.inflate(R.menu.patient_options_menu, menu);
        MenuPopupHelper popupHelper = new MenuPopupHelper(this, menu, view);
        popupHelper.setForceShowIcon(true);
        popupHelper.show();
    }

    @Override
    public void openCall(String id, Dimensions settings, int type, boolean secondStatus, boolean onlyMine, boolean withRecords, EpisodeReference reference2) {
        // Forwards every argument unchanged and adds true as the last flag.
        navigator.onSettingsChanged(id, settings, type, secondStatus, onlyMine, withRecords, reference2, true);
    }

    @Override
    public List getSelectedFilters() {
        return prescriptions;
    }

    @Override
    public void showQueue(Integer waitMinutes) {
        if (selectionMode == EpisodeViewMode.PATIENT_RESUME) {
            return;
        }
        showSheet(binding.toolbar, hospital, patient, episode, user, getWindow(), externalLauncher, consultationTimer, recorder);
        // A null waitMinutes leaves the title unchanged. The scribe tab is shown either way.
        if (waitMinutes != null) {
            setTitleRes(waitMinutes);
        }
        showLocked();
    }

    @Override
    public void setFilters(List options) {
        petitions = options;
    }

    @Override
    public void goBack() {
        // Dismisses the dialog that refreshView created, so it expects refreshView to have run
        // first.
        pendingDialog.dismiss();
    }

    @Override
    public List getStatusOptions() {
        return petitions;
    }

    @Override
    public void setSelectedStatuses(List selected) {
        areas = selected;
    }

    @Override
    public void openRecord(FormField form, Booking patient, app.model3.Encounter appointment, app.model3.Worker user, EpisodeTab tab) {
        // The sheet calls receive the new values as arguments, because the fields are assigned
        // only after them.
        binding.annotations.addAnnotation(form.getId(), patient.getDisplayKey());
        sessionTracker.showUploadWithMedia(this, form, patient, appointment);
        if (hasPendingUpload()) {
            showSheetDefault(binding.toolbar, getWindow(), appointment, externalLauncher, consultationTimer, recorder);
            setupSheet(binding.toolbar, getWindow(), form, patient, appointment, user, consultationTimer, externalLauncher);
        }
        this.hospital = form;
        this.patient = patient;
        this.episode = appointment;
        this.user = user;
        // These calls run after the fields are assigned. buildMenuActions reads the new hospital,
        // and later actions read the new patient and episode.
        actionBarController.updateMenuState(patient, appointment, form);
        actionBarController.setItemSelectedListener(buildMenuActions(appointment));
        applyFilters(form, patient, appointment, user);
        toolbarHelper.setTitle(patient.getFullName());
        bindMenuButton(patient, appointment);

        // Selecting menu_more through the bar lets its listener show the areas tab. When it is
        // already selected, the tab is shown directly.
        if (tab == EpisodeTab.MORE_ACTIONS) {
            if (binding.bottomNavigation.getSelectedItemId() != R.id.menu_more) {
                binding.bottomNavigation.setSelectedItemId(R.id.menu_more);
            } else {
                showAreasFragment();
            }
        } else {
            // The scribe page needs both SCRIBE as the requested tab and canStartCall(). Otherwise
            // the summary tab is shown.
            if (presenter9.canStartCall() && tab == EpisodeTab.SCRIBE) {
                showFallbackPage();
            } else {
                showSummaryFragment();
            }
        }
    }

    @Override
    public void applyFilters(FormField form, Booking patient, app.model3.Encounter appointment, app.model3.Worker user) {
        // First call only: a null or ExternalConsultation appointment uses summaryPanel and any
        // other uses detailPanel. A content_form view is then inserted at child index 1.
        if (detailPanelController == null) {
            if (appointment == null || appointment instanceof ExternalConsultation) {
                detailPanelController = summaryPanel;
            } else {
                detailPanelController = detailPanel;
            }
            View containerView = getLayoutInflater().inflate(R.layout.content_form, binding.getRoot(), false);
            binding.getRoot().addView(containerView, 1);
            // The generated id is needed because binding.content is constrained to sit below this
            // view by its id.
            containerView.setId(View.generateViewId());
            ((ConstraintLayout.LayoutParams) containerView.getLayoutParams()).topToBottom = R.id.toolbar2;
            ((ConstraintLayout.LayoutParams) binding.content.getLayoutParams()).topToBottom = containerView.getId();
            binding.content.requestLayout();
            containerView.requestLayout();
            // The panel starts hidden. The toolbar end icon toggles its visibility through
            // VisibilityToggleListener.
            containerView.setVisibility(View.GONE);
            detailPanelController.attachView(containerView);
            VisibilityToggleListener visibilityChangeListener = new VisibilityToggleListener(containerView);
            toolbarHelper.setEndIconListener(visibilityChangeListener);
        }
        // Runs on every call, including the first one, with false, -1 and null for the remaining
        // arguments.
        detailPanelController.showForm(user, form, patient, appointment, false, -1, null);
    }

    @Override
    public void setSortOptions(List list) {
        prescriptions = list;
    }

    @Override
    public void openArea(RequestType requestType, Bundle bundle) {
        // Needs hospital, patient and episode from openRecord.
        attachmentHandler.openArea(requestType, hospital, patient.getId(), episode.getCode(), episode.getName(), patient.getKey2(), bundle);
    }

    @Override
    public void showSummary(FormDraft draft) {
        // A second call while the prompt is showing is ignored, so two discharge prompts never
        // stack.
        if (discardDialog == null || !discardDialog.isShowing()) {
            discardDialog = dialogFactory.showWithCallbacks(
                    resources.getString(R.string.medical_discharge_pending),
                    resources.getString(R.string.choose_discharge_pending),
                    resources.getString(R.string.discharge_pending_option_2),
                    new DialogHelper.PositiveNegativeListener() {

                        @Override
                        public void onPositive() {
                            discardDialog.dismiss();
                            // Positive: the draft is sent and cleared, and then showEmpty starts
                            // the permission check.
                            submitRequest(draft);
                            showEmpty();
                        }

                        @Override
                        public void onNegative() {
                            // Negative: the draft is kept as pending and handed to the template
                            // check.
                            setPendingRequest(draft);
                            discardDialog.dismiss();
                            presenter9.checkTemplate(pendingRequest);
                        }
                    }
            );
            // Not cancelable, so the prompt closes only through one of its two buttons.
            discardDialog.setCancelable(false);
            discardDialog.show();
        }
    }

    @Override
    public void showLocked() {
        exitMultiSelection();
        currentActionId = R.id.menu_medical_check;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A new ScribeTabFragment is created on every call and replaces whatever the container
        // held.
        fragmentTransaction.replace(R.id.container, ScribeTabFragment.newInstance());
        fragmentTransaction.commit();
        actionBarController.selectItemDelayed(currentActionId, buildMenuActions(episode));
    }

    @Override
    public void showOptions() {
        // The picker is reset before the prompt. Both buttons end by finishing the activity.
        resetPicker();
        confirmDialog = confirmationDialogs.showConfirmDialog(
                resources.getString(R.string.change_profile),
                resources.getString(R.string.change_profile_description),
                resources.getString(R.string.btn_cancel),
                false,
                new ConfirmDialogFactory.ConfirmListener() {

                    @Override
                    public void onConfirm() {
                        // Confirm clears the sheet's drag, state and content before finishing.
                        // Cancel only reports the cancelled pick.
                        setDraggable(false);
                        resetSheet();
                        clearSheet();
                        confirmDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        onPickCancelled();
                        finish();
                        confirmDialog.dismiss();
                    }
                }
        );
        confirmDialog.show();
    }

    @Override
    public void setButtonListener(View.OnClickListener listener) {
        TextView button = findViewById(R.id.toolbar_title);
        // A null listener hides the title view. A non-null listener shows it.
        button.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        button.setOnClickListener(listener);
    }

    @Override
    public void showHelp() {
        // A new prompt is created only when isDismissed reports that the previous one is gone,
        // which prevents duplicates.
        if (dialogFactory.isDismissed(notificationDialog)) {
            notificationDialog = promptFactory.showDialog(false, new PatientNameConsumer(this));
        }
    }

    @Override
    public void setFavoritesOnly(boolean favoritesOnly) {
        // true enters MULTI_SELECTION with the upward arrow, back icon and alternate colour. false
        // clears the mode and restores themeColor and accentColor.
        selectionMode = favoritesOnly ? EpisodeViewMode.MULTI_SELECTION : null;

        binding.details.logo.setImageResource(favoritesOnly
                ? R.drawable.ic_arrow_upward_white : R.drawable.ic_download_white);

        toolbarHelper.setColors(
                favoritesOnly ? resources.dimenToPx(R.color.error_red_test) : themeColor,
                accentColor);

        ActionBarHelper.setHomeIcon(this,
                favoritesOnly ? resources.getDrawable(R.drawable.ic_back_button)
                        : resources.getDrawable(R.drawable.ic_menu_white));

        // This expects applyFilters to have created detailPanelController.
        detailPanelController.setColor(favoritesOnly
                ? resources.dimenToPx(R.color.error_red_test) : themeColor);
    }

    @Override
    public void openRecordOf(app.model3.Worker user) {
        // The message depends on whether the worker has the attendant role.
        String message = user.hasAttendantRole()
                ? resources.getString(R.string.intent_source_notification_1)
                : resources.getString(R.string.intent_source_notification_2);

        Dialog dialog = dialogFactory.showWithDefaultTitle(
                message,
                () -> refreshEpisode()
        );
        // The dialog is shown only while the activity is neither finishing nor destroyed.
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }

    @Override
    public void showDetails(String url, String e, String title, String authorization) {
        presenter9.startHistory(url, e, title, authorization);
    }

    @Override
    public void showNoticeDialog() {
        navigator.openHomeClearTop();
    }

    @Override
    public void showCallOptions() {
        // Shown only when the previous dialog counts as dismissed. hideSummary later dismisses it
        // and clears the field.
        if (dialogFactory.isDismissed(consentDialog)) {
            consentDialog = progressDialogs.createLinkDialog(new ui.dialog.DialogFactory.CheckboxConfirmListener() {
                @Override
                public void onToggle(boolean checked) {
                    // The checkbox toggles muting through the presenter. OK ends the consultation.
                    presenter9.setMuted(checked);
                }

                @Override
                public void onOk() {
                    presenter9.endConsultation();
                }
            });
            consentDialog.setCancelable(false);
            consentDialog.show();
        }
    }

    @Override
    public void hideCallOptions() {
        AuthFlowController authFlow = presenter9.getNavigator();
        // The navigator is taken before submitting, so the callbacks use the one current at
        // submission time.
        consentRequester.submit(hospital, new ActionSubmitter.SubmitCallback() {
            @Override
            public void onComplete() {
                // Audio permission is requested before the progress is hidden.
                requestAudioPermission();
                authFlow.getView().hideProgress();
            }

            @Override
            public void onError(ErrorInfo error) {
                // On error, the login presenter shows it with false as the second argument and the
                // progress is left untouched.
                authFlow.getLoginPresenter().showError(error, false);
            }
        });
    }

    @Override
    public FormDraft getPresenter() {
        // Returns null after close() or before any draft has been stored.
        return pendingRequest;
    }

    @Override
    public void showError(String url) {
        try {
            // A ClassNotFoundException from the launcher is printed and otherwise ignored.
            externalLauncher.loadWithFlag(url, false);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmpty() {
        presenter9.checkPermission();
    }

    @Override
    public void applyColors(int themeColor, int fontColor) {
        // Stored so setFavoritesOnly(false) can restore these colours later.
        this.themeColor = themeColor;
        this.accentColor = fontColor;
        toolbarHelper.setColors(themeColor, fontColor);
        // getSearchState returns this, rebuilt from the latest two colours.
        this.screenSize = new Dimensions(themeColor, fontColor);

        // Needs actionBarController, which onCreate creates.
        actionBarController.setItemColors(themeColor);
    }

    @Override
    public app.model3.Encounter getCheckListData() {
        return episode;
    }

    @Override
    public FormField getFormDetails() {
        return presenter9.getSession();
    }


    public void handleBack() {
        // First back after onNewIntent: the earlier intent is reopened and cleared, so the next
        // back takes another branch. Example: A is open, an intent opens B, back returns to A, and
        // another back goes home in history mode or calls onNextAction otherwise.
        if (pendingIntent != null) {
            intentParser.clearExtras();
            openFromIntent(pendingIntent);
            pendingIntent = null;
        } else if (presenter9.isHistoryMode()) {
            navigator.openHomeClearTop();
        } else {
            presenter9.onNextAction();
        }
    }

    @Override
    public Booking getFormSummary() {
        return patient;
    }


    @Override
    public void finishCall() {
        // Dismisses the dialog created by sendNewMessage.
        loadingDialog.dismiss();
    }

    @Override
    public void close() {
        pendingRequest = null;
    }

    public boolean isScribeFragmentShown() {
        return getCurrentFragment() instanceof ScribeTabFragment;
    }

    @Override
    public void sendNewMessage(final String message, final Booking recipient, final String context, final FormField debugContext, final MupActionDispatcher.DispatchView delegate) {
        // The delegate is passed on either way. Confirm sends the message, and cancel only
        // registers the delegate as a listener.
        loadingDialog = dischargeDialogs.createConfirmDialog(new app.ui2.DialogFactory.DialogCallback() {
            @Override
            public void onConfirm() {
                presenter9.sendMessage(message, recipient, context, debugContext, delegate);
            }

            @Override
            public void onCancel() {
                presenter9.registerListener(delegate);
            }
        });
        loadingDialog.show();
    }

    @Override
    public void refreshView() {
        // The first option calls presenter9.goBack(). The second dismisses the dialog and opens
        // the app's settings.
        pendingDialog = progressDialogs.showConfirmDialog(new ActionCallback() {
            @Override
            public void onFirst() {
                presenter9.goBack();
            }

            @Override
            public void onSecond() {
                pendingDialog.dismiss();
                externalLauncher.openAppSettings();
            }
        });
        pendingDialog.show();
    }

    @Override
    public boolean isMineOnly() {
        // This screen always reports false.
        return false;
    }

    @Override
    public List getSelectedItems() {
        return areas;
    }

    @Override
    public void setSecondaryListener(View.OnClickListener listener) {
        TextView button = findViewById(R.id.toolbar_chip);
        button.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        button.setOnClickListener(listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a MEDICAL_DISCHARGE result with RESULT_OK reloads the session. Everything else goes
        // to the superclass.
        if (requestCode == ActivityRequestCode.MEDICAL_DISCHARGE.getCode() && resultCode == RESULT_OK) {
            presenter9.loadSession();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is called after the superclass has torn the activity down.
        presenter9.loadFeedback();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras are cleared first. A flagged intent only updates the draft and never changes
        // pendingIntent.
        intentParser.clearExtras();
        if (intentParser.isFlagged(intent)) {
            handleExternalIntent(intent);
        } else if (intentParser.getFirstExtra(intent) != null) {
            // Stores what getIntent() returns so handleBack can reopen it. An intent that is
            // neither flagged nor has a first extra is ignored.
            pendingIntent = getIntent();
            openFromIntent(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home is always consumed. In multi-selection it leaves the mode and refreshes the
            // list, and with no mode set it acts as back.
            if (selectionMode != null) {
                if (selectionMode == EpisodeViewMode.MULTI_SELECTION) {
                    setFavoritesOnly(false);
                    Fragment fragment = getCurrentFragment();
                    if (fragment instanceof EpisodeListFragment) {
                        ((EpisodeListFragment) fragment).refreshAdapter();
                    }
                }
            } else {
                handleBack();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the tracker before rebinding the toolbar. onResume shows it again once a
        // patient is known.
        sessionTracker.release();
        bindView(binding.toolbar);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1001) {
            // For request code 1001, an empty result array counts as a denial and calls onRefresh.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter9.loadSummary();
            } else {
                presenter9.onRefresh();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before openRecord stores a patient there is nothing to show, so resume does nothing.
        if (patient != null) {
            sessionTracker.showUploadWithMedia(this, hospital, patient, episode);
            if (presenter9.canStartCall()) {
                presenter9.observeNames();
            }
        }
    }

    @Override
    public void clearFilters() {
        // Shows the default sheet for the stored episode and then applies the session tools panel
        // to it.
        showSheetDefault(binding.toolbar, getWindow(), episode, externalLauncher, consultationTimer, recorder);
        applyState(sessionToolsPanel);
    }

    public void showFallbackPage() {
        // Without a pending upload, the presenter loads notes. With one, the scribe tab is opened.
        if (!hasPendingUpload()) {
            presenter9.loadNotes();
        } else {
            showLocked();
        }
    }

    @Override
    public void showAccessDenied() {
        // Passes all stored fields together with the session tools panel, so it expects openRecord
        // to have run.
        presentSheet(binding.toolbar, hospital, patient, episode, user, getWindow(), externalLauncher, consultationTimer, recorder, sessionToolsPanel);
    }

    public void setPendingRequest(FormDraft draft) {
        pendingRequest = draft;
    }

    @Override
    public String getQuery() {
        return episodeReferenceId;
    }

    @Override
    public void showPhoneName(String source) {
        if (source != null) {
            // "save" shows the summary and sets up the sheet. Any other non-null value sends a
            // deletion draft and then starts the permission check.
            if (source.equals("save")) {
                showSummaryFragment();
                setupSheet(binding.toolbar, getWindow(), hospital, patient, episode, user, consultationTimer, externalLauncher);
            } else {
                recorder.getView().hideProgress();
                submitDeletion();
                showEmpty();
            }
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof ScribeTabFragment && presenter9.canStartCall() && presenter9.getViewMode() == EpisodeTab.SCRIBE) {
            // A pending upload or a ScribeFragment inside the tab keeps the sheet set up.
            // Otherwise the sheet collapses back to its default state.
            if (hasPendingUpload() || getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().findFragmentById(R.id.child_fragment_container) instanceof ScribeFragment) {
                setupSheet(binding.toolbar, getWindow(), hospital, patient, episode, user, consultationTimer, externalLauncher);
            } else {
                collapseSheet();
                showSheetDefault(binding.toolbar, getWindow(), episode, externalLauncher, consultationTimer, recorder);
                applyState(sessionToolsPanel);
            }
        } else {
            setupSheet(binding.toolbar, getWindow(), hospital, patient, episode, user, consultationTimer, externalLauncher);
        }
    }

    public void setSyncEnabled(boolean needsSync) {
        presenter9.setHistory(needsSync);
    }

    @Override
    public void setVideoEnabled(boolean isMedical) {
        // Shows or hides the medical check item on the bottom bar.
        actionBarController.setItemVisible(R.id.menu_medical_check, isMedical);
    }

    @Override
    public Dimensions getSearchState() {
        return screenSize;
    }

    @Override
    public void hideSummary() {
        // Expects showCallOptions to have created the dialog. The field is cleared once the dialog
        // is dismissed.
        consentDialog.dismiss();
        consentDialog = null;
    }
}

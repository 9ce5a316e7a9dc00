/*
 * Acts at once as BaseView, as the provider MedicalFormTemplateListFragment reads, and as the
 * ChecklistDataLoader listener. onCreate wires the back action and the toolbar, starts the loader
 * with four intent strings and keeps the destination ordinal. The loader callbacks onLoaded and
 * onStateReady then fill the upload view, the row binder and the bottom sheet. The provider
 * getters return the episode and form stored by onStateReady, or session and worker values taken
 * from the loader at the time of the call.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.binding.MedicalFormTemplateBinding;

import app.checklist.ChecklistDataLoader;

import app.data.AppLauncher;

import app.events.FileManager;

import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.login.BaseView;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.DataSource;
import app.model3.FormField;
import app.model3.Worker;

import app.prescription.ContentFileManager;

import app.recording.RecordingScreen;

import app.clinical.FormNavigator;

import app.ui2.ActivityDestination;
import app.ui2.Navigator;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

import app.util2.RowBinder;

import ui.dialog.ConfirmDialogFactory;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.MenuItem;

import com.zenvemex.iycp.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Template selection screen. It loads checklist data for the intent's ids, then shows the sheet
 * and MedicalFormTemplateListFragment once onStateReady arrives.
 */
public class SelectMedicalFormTemplateActivity extends HiltSelectMedicalFormTemplateActivityBase implements BaseView, MedicalFormTemplateListFragment.MedicalFormProvider, ChecklistDataLoader.LoadListener {

    private MedicalFormTemplateBinding templateBinding;
    /**
     * Both fields stay null until onStateReady, so getBooking and getAppointment return null
     * before then.
     */
    private Booking selectedEpisode;
    private Encounter selectedForm;
    /**
     * A ContentFileManager built in onCreate and passed to every sheet call.
     */
    private FileManager backgroundHelper;
    @Inject
    ActivityNavigatorImpl templatePresenter;
    @Inject
    ChecklistDataLoader templateNavigator;
    @Inject
    AndroidEnvironment toolbarPresenter;
    @Inject
    ToolbarController toolbarHelper;
    @Inject
    RowBinder dialogHelper;
    @Inject
    Navigator routeNavigator;
    @Inject
    UploadViewImpl analytics;
    @Inject
    ActionRunner backPresenter;
    @Inject
    RecordingScreen fragmentHelper;
    @Inject
    ConfirmDialogFactory binding;
    @Inject
    AppLauncher dialogBinder;
    @Inject
    DataSource sessionStore;
    @Inject
    FormNavigator flowController;
    @Inject
    AuthFlowController patientTracker;
    /**
     * Destination ordinal from intent position 4, defaulting to 0. It is returned by
     * getDestination.
     */
    private ActivityDestination formKind;

    private void setupToolbarFromIntent() {
        setupToolbar(toolbarPresenter);
    }

    private void setupBackPresenter() {
        // Back is routed to the loader's hideProgress, the same call the home arrow makes.
        backPresenter.runAfterLogin(this, templateNavigator::hideProgress);
    }

    private void setupToolbar(AndroidEnvironment checklistToolbarPresenter) {
        toolbarHelper.attachToolbar((Toolbar) findViewById(R.id.toolbar));
        toolbarHelper.setTitle(checklistToolbarPresenter.getString(R.string.title_medical_form_template));
        // The row binder is prepared after the toolbar is attached, because it receives the
        // toolbar controller.
        dialogHelper.setup(getLayoutInflater(), toolbarHelper);
    }

    private void showTemplateFragment() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // replace keeps a single list fragment in content_form even if onStateReady arrives more
        // than once.
        transaction.replace(R.id.content_form, new MedicalFormTemplateListFragment());
        transaction.commit();
    }

    @Override
    public ActivityDestination getDestination() {
        return formKind;
    }

    @Override
    public void onLoaded(FormField patient, Booking episode, Encounter form, Worker user) {
        analytics.showUploadWithMedia(this, patient, episode, form);
        // Patient, episode, form and worker are bound into the root view and the content view.
        dialogHelper.bind(patient, episode, form, user, templateBinding.getRoot(), templateBinding.contentView);
    }

    @Override
    public void applyColors(int current, int total) {
        toolbarHelper.setColors(current, total);
    }

    @Override
    public Encounter getAppointment() {
        return selectedForm;
    }

    @Override
    public FormField getFormField() {
        return templateNavigator.getSession();
    }

    @Override
    public Booking getBooking() {
        return selectedEpisode;
    }

    @Override
    public Worker getWorker() {
        return templateNavigator.getInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs on every creation, including a restore from saved state.
        templateBinding = MedicalFormTemplateBinding.inflate(getLayoutInflater());
        setContentView(templateBinding.getRoot());
        setupBackPresenter();
        setupToolbarFromIntent();
        registerPicker();
        List chosenItems = routeNavigator.extractParams(getIntent());
        // Intent positions 0 to 3 are passed to the loader as strings, with this activity as the
        // listener.
        templateNavigator.start(this, templatePresenter, (String) chosenItems.get(0), (String) chosenItems.get(1), (String) chosenItems.get(2), (String) chosenItems.get(3));
        formKind = ActivityDestination.values()[chosenItems.get(4) != null ? ((Integer) chosenItems.get(4)) : 0];
        backgroundHelper = new ContentFileManager(templateBinding.getRoot().getContext(), toolbarPresenter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow is consumed and hides the loader's progress.
            templateNavigator.hideProgress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bindView(templateBinding.toolbarBinding);
        analytics.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The upload view and the sheet are rebuilt on resume only after the loader has a header
        // and worker info.
        if (templateNavigator.getHeader() != null && templateNavigator.getInfo() != null) {
            analytics.showUploadWithMedia(this, templateNavigator.getSession(), templateNavigator.getHeader(), templateNavigator.getItems());
            setupSheet(templateBinding.toolbarBinding, getWindow(), templateNavigator.getSession(), templateNavigator.getHeader(), templateNavigator.getItems(), templateNavigator.getInfo(), backgroundHelper, dialogBinder);
        }
    }

    @Override
    public void onStateReady(Booking episode, Encounter form) {
        // Stored before the fragment is shown, so getAppointment and getBooking return
        // this state.
        selectedEpisode = episode;
        selectedForm = form;
        // Chooses the colour position. With no form, or a form for a different appointment than
        // the episode's, the environment's version code is used; otherwise the form's progress is
        // used. The total is -1 in both cases.
        if ((form == null) || !form.isSameAppointment(episode.getAppointment())) {
            applyColors(toolbarPresenter.getVersionCode(), -1);
        } else {
            applyColors(form.getProgress(), -1);
        }
        // The default sheet is shown first, then filled from the loader, and only after that is
        // the list fragment attached.
        showSheetDefault(templateBinding.toolbarBinding, getWindow(), selectedForm, dialogBinder, backgroundHelper, patientTracker);
        setupSheet(templateBinding.toolbarBinding, getWindow(), templateNavigator.getSession(), templateNavigator.getHeader(), templateNavigator.getItems(), templateNavigator.getInfo(), backgroundHelper, dialogBinder);
        showTemplateFragment();
    }
}

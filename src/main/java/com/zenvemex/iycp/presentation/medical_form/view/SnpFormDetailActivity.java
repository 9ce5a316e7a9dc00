/*
 * Runs the SNP form detail screen: bottom navigation swaps a DetailFormFragment and an
 * EpisodeDetailFragment in one content frame, driven by MedicalFormCreationPresenter. onCreate
 * registers the back action, attaches the toolbar and the tab menu, then starts the presenter flow
 * with intent values read through IntentExtras. Tabs respond only after hideFlow installs their
 * action map. Most view callbacks look up the fragment currently in content_frame and forward only
 * when its type matches, so calls arriving while the other tab is shown are dropped. Many filter
 * and list methods of the implemented interfaces are empty or return fixed values.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.AndroidEnvironment;

import app.binding.MainNavigationBinding;

import app.checklist.MessageListener;

import app.discharge.SnpEvaluationNavigator;

import app.events.SyncCallbacks;

import app.login.ActionRunner;

import app.model3.Encounter;
import app.model3.ExternalConsultation;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.ItemGroup;
import app.model3.EpisodeReference;
import app.model3.Worker;

import app.model3.SurgeryCase;

import app.ui.widgets.BottomNavigationController;

import app.ui2.ActivityDestination;
import app.ui2.ActivityRequestCode;

import app.ui3.ToolbarController;

import app.ui4.EpisodeDetailFragment;
import app.ui4.EpisodeFilterHost;
import app.ui4.IntentExtras;

import app.usecase.DocumentLoader;

import app.util2.ActivityParam;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenvemex.iycp.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import ui.dialog.DialogHelper;

public class SnpFormDetailActivity extends HiltSnpFormDetailActivityBase implements MedicalFormView, MedicalFormCreationPresenter.FormCreationView, EpisodeFilterHost, MessageListener {

    @Inject
    ToolbarController formPresenter;

    @Inject
    IntentExtras intentReader;
    @Inject
    MedicalFormCreationPresenter presenter;
    @Inject
    AndroidEnvironment resources;
    @Inject
    DialogHelper dialogFactory;
    /**
     * The discard dialog currently shown, if any. onDestroy stores back whatever dismissIfShowing
     * returns.
     */
    private Dialog dialog;
    @Inject
    SyncCallbacks photoHelper;
    @Inject
    DocumentLoader binder;
    @Inject
    SnpEvaluationNavigator eventSender;
    @Inject
    ActionRunner backPresenter;
    private MainNavigationBinding binding;
    private BottomNavigationController toolbarHelper;
    /**
     * Set only by showDetailFragment. createChildForm and onDestroy use this field, while other
     * methods look up the fragment in the frame.
     */
    private DetailFormFragment detailFragment;

    private void handleIntent(Intent intent) {
        // The flow view is set before startFlow, so the presenter can call back during the start.
        presenter.setFlowView(this);
        presenter.startFlow(intentReader.getFormName(intent), intentReader.getFormCode(intent), intentReader.getFormTitle(intent), intentReader.getTemplateId(intent), intentReader.getFormDate(intent));
    }

    private void showDetailFragment() {
        // A new instance on each call, including every switch back to the details tab.
        detailFragment = new DetailFormFragment();
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, detailFragment);
        transaction.commit();
    }

    private void showPhotosFragment() {
        EpisodeDetailFragment detailFragment = new EpisodeDetailFragment();
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, detailFragment);
        transaction.commit();
    }

    private HashMap buildActionMap() {
        HashMap actionMap = new HashMap();
        // Maps menu item ids to Runnables that swap the fragment. The map is handed to the
        // navigation controller only in hideFlow.
        actionMap.put(R.id.action_details, (Runnable) this::showDetailFragment);
        actionMap.put(R.id.action_photos, (Runnable) this::showPhotosFragment);
        return actionMap;
    }

    private void setupBackPresenter() {
        backPresenter.runAfterLogin(this, presenter::onFlowReady);
    }

    private void setupViews() {
        formPresenter.attachToolbar(binding.emptyState.getRoot());
        binding.bottomNavigation.inflateMenu(R.menu.snp_form_tabs);
        // Created only after the tab menu is inflated. applyColors uses it, so setupViews must run
        // before any colour update.
        toolbarHelper = new BottomNavigationController(binding.bottomNavigation, resources);
    }

    public void cancelSave() {
        // Loads the header with false, whereas the dialog's negative button passes true.
        presenter.loadFormHeader(false);
    }

    @Override
    public boolean isViewAttached() {
        return true;
    }

    @Override
    public List getSelectedFilters() {
        return null;
    }

    @Override
    public void createPetition(Booking episode, ExternalConsultation assignment) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment instanceof EpisodeDetailFragment) {
            ((EpisodeDetailFragment) fragment).showAssignmentEdit(episode, assignment);
        }
    }

    @Override
    public void setFilters(List formFilters) {
    }

    @Override
    public List getStatusOptions() {
        return null;
    }

    /**
     * Called once the patient and episode are loaded (FormCreationCallback).
     */
    @Override
    public void hideFlow() {
        // The tab listener is installed before the first fragment is shown.
        toolbarHelper.setItemSelectedListener(buildActionMap());
        showDetailFragment();
    }

    @Override
    public void setSelectedStatuses(List statuses) {
    }

    /**
     * Called on back and the home arrow (presenter.onFlowReady): returns to the caller.
     */
    @Override
    public void showFlow() {
        Intent intent = new Intent();
        // Returns the intent's patient index under ACTIVITY_PARAM_0 with RESULT_OK, the key
        // MedicalFormActivity.onFormResult reads.
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_0.name(), intentReader.getPatientIndex(getIntent()));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void applyFilters(FormField pendingChanges, Booking generatedCode, Encounter pendingReason, Worker currentDoctor) {
    }

    @Override
    public void setSortOptions(List statuses) {
    }

    @Override
    public SurgeryCase getPatientModel() {
        return presenter.getFormCallback();
    }

    @Override
    public void createChildForm(String name, Booking code, Encounter form) {
        if (detailFragment != null) {
            detailFragment.showFormTitle(name, code, form);
        }
    }

    @Override
    public void showPageResult(Booking episode) {
        formPresenter.setTitle(episode.getFullName());
    }

    /**
     * The form's save button (DetailFormFragment): the form goes with the consultation's SNP
     * episode, at once or once its load ends.
     */
    @Override
    public void hideLoading() {
        presenter.startFormCreation();
    }

    @Override
    public void openNextStep(ActivityDestination requestCode, ItemGroup model, String phoneNumber, boolean isSnp) {
        // Passes the schedule code, or null when the model has no schedule, plus the phone number.
        // requestCode and isSnp are not used.
        presenter.saveChild((model.getSchedule() != null ? model.getSchedule().getCode() : null), phoneNumber);
    }

    @Override
    public EntryMode getFormState() {
        // Always MANUAL. getPageNavigator sets the same status.
        return EntryMode.MANUAL;
    }

    @Override
    public void setFavoritesOnly(boolean containsIsDocument) {
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void createPrescription(Booking episode, ExternalConsultation assignment) {
        Fragment detailFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (detailFragment instanceof EpisodeDetailFragment) {
            ((EpisodeDetailFragment) detailFragment).openActionFlow(episode, assignment);
        }
    }

    @Override
    public void hideProgress() {
        // Same call as the home arrow and the registered back action.
        presenter.onFlowReady();
    }

    @Override
    public boolean isSubmitEnabled() {
        Fragment detailFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (detailFragment instanceof DetailFormFragment) {
            // Submitting follows the detail form's editable state. It is allowed whenever another
            // fragment, or none, is shown.
            return ((DetailFormFragment) detailFragment).isEditable();
        }
        return true;
    }

    @Override
    public void updateFormState(FormField patient, Booking episode, Encounter form, Worker user) {
    }

    @Override
    public void applyColors(int current, int total) {
        formPresenter.setColors(current, total);
        // The same position colours both the toolbar and the bottom navigation items.
        toolbarHelper.setItemColors(current);
    }

    @Override
    public Encounter getCheckListData() {
        return presenter.getFormHeader();
    }

    @Override
    public FormField getFormDetails() {
        return presenter.getFormData();
    }

    @Override
    public void saveChildForm(ExternalConsultation assignment, Booking episode, String eventCode, String filters) {
        // Episode and assignment are wrapped together in an EpisodeReference for the evaluation.
        eventSender.openEvaluation(new EpisodeReference(episode, assignment), eventCode, filters);
    }

    @Override
    public String getFormTitle() {
        return "";
    }

    @Override
    public Booking getFormSummary() {
        return presenter.getPageResult();
    }

    @Override
    public void showWaitingText(String text) {
        Fragment frg = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (frg instanceof DetailFormFragment) {
            DetailFormFragment fragment = (DetailFormFragment) frg;
            // The text is handed to the form before the details are requested, in that order.
            fragment.onTextEntered(text);
            fragment.onDetailsRequested();
        }
    }

    @Override
    public boolean isMineOnly() {
        return true;
    }

    @Override
    public List getSelectedItems() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dependent-form results are handled here only when data is present and the detail
        // form is shown. An empty or missing parcel array is ignored and not passed to super.
        Fragment frg = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (requestCode == ActivityRequestCode.INTENT_DEPENDENT_FORM.getCode() && data != null) {
            Parcelable[] parcels = data.getParcelableArrayExtra(ActivityParam.ACTIVITY_PARAM_1.name());
            if (parcels != null && parcels.length > 0 && frg instanceof DetailFormFragment) {
                ((DetailFormFragment) frg).addPickedItems(parcels);
            }
        } else {
            // All other results go to the detail fragment first, when it is shown, then to super.
            if (frg instanceof DetailFormFragment) {
                ((DetailFormFragment) frg).handleActivityResult(requestCode, resultCode, data);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupBackPresenter();
        setupViews();
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Dismissal happens before super.onDestroy; presenter.finishFlow and the fragment cancel
        // run after it.
        dialog = dialogFactory.dismissIfShowing(dialog);
        super.onDestroy();
        // finishFlow receives the editable flag read from the launch intent.
        presenter.finishFlow(intentReader.getIsEditable(getIntent()));
        if (detailFragment != null) {
            detailFragment.onCancelRequested();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.onFlowReady();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMessage(String filePath) {
        presenter.startChildForm(filePath);
    }

    @Override
    public String getFormId() {
        // A fixed id, whichever fragment is shown.
        return "localFormPhotos";
    }

    @Override
    public void clearFilters() {
    }

    @Override
    public String getQuery() {
        // The query is the form code taken from the launch intent.
        return intentReader.getFormCode(getIntent());
    }

    @Override
    public Dimensions getSearchState() {
        return presenter.getPagination();
    }

    public void finishFormFlow() {
        presenter.startPrescription();
    }

    @Override
    public void showDiscardDialog() {
        Fragment frg = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The dialog is shown when the detail form is editable, or when any other fragment is in
        // the frame. A non-editable detail form gets no dialog.
        if ((frg instanceof DetailFormFragment ? ((DetailFormFragment) frg).isEditable() : true)) {
            dialog = dialogFactory.showWithCallbacks(resources.getString(R.string.title_discard),
                    resources.getString(R.string.discard_message), resources.getString(R.string.yes),
                    new DialogHelper.PositiveNegativeListener() {
                        @Override
                        public void onPositive() {
                            // Yes dismisses the dialog and calls presenter.onStop.
                            dialog.dismiss();
                            presenter.onStop();
                        }

                        @Override
                        public void onNegative() {
                            dialog.dismiss();
                            presenter.loadFormHeader(true);
                        }
                    });
            // Not cancelable, so it closes only through a button: yes leaves the screen, and no
            // reloads the header with true.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public DetailFormFragment.FormData getPageNavigator() {
        DetailFormFragment.FormData formData = new DetailFormFragment.FormData();
        Intent intent = this.getIntent();
        // Equal to the ordinal of SNP_FORM_DETAIL, found by its index in values().
        formData.setIdValue(Arrays.asList(ActivityDestination.values()).indexOf(ActivityDestination.SNP_FORM_DETAIL));
        // getFormDate must return a non-null case, since its id is read on the next line.
        SurgeryCase photo = intentReader.getFormDate(intent);
        formData.setPhoto(photo);
        formData.setNameValue(photo.getId());
        // flagH is always false here, and the status matches getFormState.
        formData.setFlagH(Boolean.FALSE);
        formData.setStatus(EntryMode.MANUAL);
        return formData;
    }
}

package com.zenvemex.iycp.presentation.new_prescription.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;

import java.util.List;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.binding.ProgressListBinding;
import app.data.AppLauncher;
import app.events.SyncCallbacks;
import app.login.ActionRunner;
import app.login.AuthFlow;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Describable;
import app.model3.Diet;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.TreeNode;
import app.model3.Worker;
import app.prescription.presenter.PrescriptionViewState;
import app.prescription2.ImputationPresenter;
import app.prescription2.ImputationView;
import app.prescription2.Refreshable;
import app.ui2.Navigator;
import app.ui2.RecyclerViewHelper;
import app.ui2.SwitchListAdapter;
import app.ui3.SearchBarController;
import app.usecase.MupActionDispatcher;
import app.util2.SectionRowBinder;
import ui.ChoiceDialogFactory;
import ui.dialog.ActionCallback;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;
import upload.UploadViewImpl;

/**
 * New prescription screen of one episode: searches the catalogue, keeps the chosen lines in
 * ImputationPresenter and opens the form of a line in the frame. The package-private fields are
 * filled by PrescriptionActivityInjector; PrescriptionDetailFragment reads accentColor and
 * prescriptionContext.
 */
public class NewPrescriptionActivity extends NewPrescriptionActivityBase implements ImputationView, PrescriptionViewState {
    ChoiceDialogFactory uiDialogFactory;
    ActivityNavigatorImpl activityNavigator;
    DialogFactory dialogFactory;
    AllergiesScreen allergiesScreen;
    DialogHelper dialogHelper;
    UploadViewImpl uploadView;
    Navigator navigator;
    ActionRunner actionRunner;
    AppLauncher appLauncher;
    SectionRowBinder sectionRowBinder;
    ImputationPresenter imputationPresenter;
    AndroidEnvironment androidEnvironment;
    SearchBarController searchBarController;
    AuthFlowController authFlowController;
    int accentColor;
    Booking prescriptionContext;
    private ProgressListBinding binding;
    private Refreshable cart;
    // Each form starts a new line from newLineDiet (getDurationUnit); formType is the kind of form
    // shown (getSchedule).
    private Diet newLineDiet;
    private FilterType formType;
    private Dialog dialog;
    private int lineCount;

    /**
     * The intent params are the ones openNewPrescription passes: patient key, episode ids, origin
     * url and episode name. The presenter takes the case reference in the order center, service,
     * patient, episode, so the last two are handed on swapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProgressListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        searchBarController.bind(binding.appBar, binding.image2, null);
        searchBarController.setHint(R.string.word_hint_search_articles);
        searchBarController.setListener(imputationPresenter);
        sectionRowBinder.attach(binding.bottomPanel.getRoot().getRootView(), getLayoutInflater());
        actionRunner.run(this, imputationPresenter::onCloseRequested);
        registerPicker();
        List params = navigator.extractParams(getIntent());
        imputationPresenter.initialize((String) params.get(0), (String) params.get(1), (String) params.get(3), (String) params.get(2), this, activityNavigator);
    }

    /** The lines are sent from the submit, whose icon draws their count, as on the ambulant prescription. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_prescription, menu);
        menu.findItem(R.id.action_submit).setIcon(NewAmbulantPrescriptionActivity.countIcon(lineCount));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            imputationPresenter.onCloseRequested();
            return true;
        }
        if (item.getItemId() == R.id.action_submit) {
            imputationPresenter.confirmLines();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        uploadView.release();
        bindView(binding.toolbar);
    }

    FormField getSelectedField() {
        return imputationPresenter.getCurrentEpisode();
    }

    AuthFlow getCartOptions() {
        return authFlowController;
    }

    void deleteDiet(Diet diet) {
        imputationPresenter.removeLine(diet);
    }

    void saveDiet(Diet diet, Refreshable refreshable) {
        cart = refreshable;
        newLineDiet = diet;
        imputationPresenter.applyItemType(diet);
    }

    boolean canStartDiet(Diet diet) {
        return !imputationPresenter.containsItem(diet);
    }

    private void showFragment(Fragment fragment) {
        binding.recyclerView.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(binding.frame.getId(), fragment).commit();
    }

    private void showChoice(Runnable onFirst) {
        dialog = uiDialogFactory.createConfirmDialog(new ChoiceDialogFactory.DialogCallback() {
            @Override
            public void onFirstChoice() {
                dialog.dismiss();
                onFirst.run();
            }

            @Override
            public void onSecondChoice() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** The alerts answered for the lines, in the dialog the ambulant prescription shows its own in: its second button goes on. */
    private void showAlerts(List alerts, Runnable onContinue) {
        dialogFactory.createHistoryDialog(null, alerts, new ActionCallback() {
            @Override
            public void onFirst() {
            }

            @Override
            public void onSecond() {
                onContinue.run();
            }
        }).show();
    }

    @Override
    public void applyColors(int color, int secondaryColor) {
        accentColor = color;
        searchBarController.setInputColors(color, secondaryColor);
    }

    @Override
    public void showNonPharmacological(boolean isNonPharmacological) {
        formType = FilterType.NON_PHARMACOLOGICAL;
        showFragment(PrescriptionFormFragment.newInstance(PrescriptionFormFragment.FormMode.MODE_NOT_PHARMA_PRESCRIPTION));
    }

    @Override
    public void showPharmacological(boolean isDefaultReady) {
        formType = FilterType.PHARMACOLOGICAL;
        showFragment(PrescriptionFormFragment.newInstance(PrescriptionFormFragment.FormMode.MODE_PHARMA_PRESCRIPTION));
    }

    @Override
    public void showMixtureDialog() {
        showFragment(new PrescriptionFragment());
    }

    /**
     * At opening, the selection list. A favourite picked (saveDiet) is a line of its own, as the
     * favourites list keeps it (containsItem, removeLine): added once its alerts are checked.
     */
    @Override
    public void showFavouriteDialog() {
        if (newLineDiet == null) {
            showFragment(new PrescriptionSelectionFragment());
            return;
        }
        imputationPresenter.addLineFromSearch(newLineDiet);
        showLines();
    }

    @Override
    public void showProtocolDialog() {
        showFragment(new PrescriptionSelectionFragment());
    }

    @Override
    public void showErrorMessage(String message) {
        authFlowController.getView().showError(message);
    }

    @Override
    public void showEpisodeHeader(Booking center, Encounter appointment, FormField form) {
        prescriptionContext = center;
        sectionRowBinder.bind(form, center, appointment, imputationPresenter.getSettings(), binding.bottomPanel.getRoot());
    }

    @Override
    public void showAddLineError() {
        authFlowController.getView().showError(androidEnvironment.getString(R.string.message_with_action));
    }

    @Override
    public void setEpisodeEditable(boolean editable) {
        binding.appBar.getRoot().setEnabled(editable);
    }

    @Override
    public void showLines() {
        showFragment(new PrescriptionDetailFragment());
    }

    @Override
    public void showSearching() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearching() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showSaveResult(String patientId, String admissionId, String centerCode, String centerName) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void refreshList() {
        if (cart != null) {
            cart.refresh();
        }
    }

    @Override
    public void updateLineCount(int count) {
        lineCount = count;
        invalidateOptionsMenu();
    }

    @Override
    public void onKitNotFound() {
        authFlowController.getView().hideLoading();
    }

    @Override
    public void showSearchResults(List results) {
        SwitchListAdapter adapter = new SwitchListAdapter(androidEnvironment, results);
        adapter.setListener(new SwitchListAdapter.SwitchItemListener() {
            @Override
            public boolean isSwitchEnabled() {
                return false;
            }

            @Override
            public boolean hasBadge(Describable item) {
                return false;
            }

            @Override
            public boolean isFavorite(Describable item) {
                return false;
            }

            @Override
            public boolean isChecked(Describable item) {
                return imputationPresenter.hasLine((TreeNode) item);
            }

            @Override
            public boolean isCheckable(Describable item) {
                return false;
            }

            @Override
            public void onSwitchChanged(Describable item, boolean isChecked, SwitchCompat switchView) {
            }

            @Override
            public void onItemClick2(Describable item) {
                saveDiet((Diet) item, null);
            }
        });
        binding.recyclerView.setVisibility(View.VISIBLE);
        new RecyclerViewHelper(this, binding.recyclerView).setAdapter(adapter);
    }

    @Override
    public void showLineConflict(List lines, TreeNode newLine) {
        showAlerts(lines, () -> imputationPresenter.addLine(newLine));
    }

    @Override
    public void showConfirmSubmit(List lines) {
        showAlerts(lines, imputationPresenter::saveLinesNow);
    }

    @Override
    public void showEmptyState() {
        showChoice(imputationPresenter::finishImputation);
    }

    @Override
    public void showTranscription(String code, EpisodeReference request) {
    }

    @Override
    public void showKitSelection(String options, Booking center, String patientId, FormField episode, MupActionDispatcher.DispatchView dispatchView) {
        imputationPresenter.loadKit(options, center, patientId, episode, dispatchView);
    }

    @Override
    public void updateButtons(boolean isClosed, boolean isProtected, boolean canEdit) {
        setEpisodeEditable(canEdit && !isClosed);
    }

    @Override
    public void showSummary(Worker settings, FormField episode, Booking center, Encounter appointment) {
        prescriptionContext = center;
        sectionRowBinder.bind(episode, center, appointment, settings, binding.bottomPanel.getRoot());
        showSheetDefault(binding.toolbar, getWindow(), appointment, appLauncher, null, authFlowController);
    }

    @Override
    public void hideProgress() {
        authFlowController.getView().hideLoading();
    }

    @Override
    public void showLoadedLines(Booking center, Encounter appointment, List lines) {
        showLines();
    }

    @Override
    public void showSearchHint() {
        binding.appBar.queryHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoResults() {
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setPrescription(TreeNode prescription) {
        imputationPresenter.addLine(prescription);
    }

    @Override
    public int getFrequencyIndex() {
        return 0;
    }

    @Override
    public int getCount() {
        return accentColor;
    }

    @Override
    public Diet getDurationUnit() {
        return newLineDiet;
    }

    @Override
    public SyncCallbacks getTypeInfo() {
        return activityNavigator;
    }

    @Override
    public FilterType getSchedule() {
        return formType;
    }

    @Override
    public void onPrescriptionSaved(TreeNode prescription) {
        imputationPresenter.removeLine(prescription);
    }

    @Override
    public void showPrescription(TreeNode prescription) {
        imputationPresenter.addLine(prescription);
    }

    @Override
    public void finishEditing() {
        imputationPresenter.markLoading();
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public boolean isValid() {
        return !isFinishing();
    }

    @Override
    public Encounter getState() {
        return imputationPresenter.getEpisode();
    }

    @Override
    public FormField getPatient() {
        return imputationPresenter.getCurrentEpisode();
    }

    @Override
    public TreeNode findPrescription(String uuid) {
        return imputationPresenter.findLineById(uuid);
    }

    @Override
    public Booking getDoctor() {
        return imputationPresenter.getCurrentCenter();
    }

    @Override
    public boolean containsPrescription(TreeNode prescription) {
        return imputationPresenter.hasLine(prescription);
    }

    @Override
    public void reloadPrescriptions() {
        imputationPresenter.markNotLoading();
    }

    @Override
    public TreeNode getSelectedPrescription() {
        // No line of this screen is opened again: a switched-on protocol (setPrescription) is a line.
        return null;
    }

    @Override
    public AuthFlow getDateRange() {
        return authFlowController;
    }
}

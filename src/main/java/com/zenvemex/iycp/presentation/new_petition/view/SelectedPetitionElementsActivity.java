/*
 * Shows the elements chosen for a petition inside a PetitionListFragment, driven by
 * InterconsultationPresenter. onCreate reads the positional intent list once, inflates the layout,
 * wires back navigation, reads the title and prepares the toolbar. It then starts the presenter
 * with the remaining intent values and this activity as the view. Presenter callbacks draw the
 * header, cache it for onResume, put in and refresh the fragment, open the options and message
 * dialogs, and through showConfirmed return the selection with RESULT_OK. The PetitionView getters
 * answer from those cached fields or the presenter.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.cart.InterconsultationPresenter;
import app.cart.InterconsultationView;
import app.cart.ListActions;

import app.petition.PetitionView;

import app.ui2.Navigator;
import app.ui2.PayloadParcelable;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListContainerBinding;

import app.prescription.ContentFileManager;

import app.login.ActionRunner;
import app.login.AuthFlow;
import app.login.AuthFlowController;

import app.data.AppLauncher;

import upload.UploadViewImpl;

import app.util2.ActivityParam;

import app.ui3.SearchInputController;
import app.ui3.ToolbarController;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.List;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.PatientSummary;
import app.model3.SelectOption;
import app.model3.Sex;

import ui.dialog.ConfirmDialogFactory;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

import app.usecase.ListSection;

public class SelectedPetitionElementsActivity extends SelectedPetitionActivityBase implements InterconsultationView, PetitionView {
    InterconsultationPresenter presenter;
    ActivityNavigatorImpl contentProvider;
    AndroidEnvironment resources;
    AuthFlowController toolbarHelper;
    ToolbarController toolbarController;
    Navigator intentParams;
    UploadViewImpl activityLauncher;
    DialogFactory dialogs;
    ActionRunner backHandler;
    AppLauncher screenHelper;
    DialogHelper questionDialogs;
    ConfirmDialogFactory alertDialogs;
    /**
     * Positional arguments: 0 wraps the Dimensions payload, 1 is the title, 2 to 7 are strings
     * plus one list, 8 is an EntryMode ordinal and 9 is the selected element name.
     */
    private List<Object> intentArgs;
    /**
     * Holds the total from applyColors, which getStep returns.
     */
    private int currentPosition;
    private Dialog errorDialog;
    private String petitionTitle;
    private String petitionName;
    private FormField currentPetition;
    private Booking currentPetitionPart;
    /**
     * Holds the list dialog from showOptionsDialog. hideLoading dismisses it, so that call needs
     * the dialog to have been shown first.
     */
    private Dialog loadingDialog;
    private Encounter currentSummary;
    private ContentFileManager layoutHelper;
    private String selectedElementName;
    private ListContainerBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extracted before anything else because every later setup step reads from intentArgs.
        intentArgs = intentParams.extractParams(getIntent());
        binding = ListContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupBackAction();
        // Must run before loadPetitionFromIntent, which passes petitionTitle to presenter.start.
        readPetitionTitle();
        setupToolbar();

        loadPetitionFromIntent();
        registerPicker();

        layoutHelper = new ContentFileManager(binding.getRoot().getContext(), resources);
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityLauncher.release();

        bindView(binding.headerLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skipped until showHeader has cached the header values.
        if (currentPetitionPart != null && currentSummary != null) {
            activityLauncher.showUploadWithMedia(this, currentPetition, currentPetitionPart, currentSummary);
            setupSheet(binding.headerLayout, getWindow(), currentPetition, currentPetitionPart, currentSummary, presenter.getRole(), layoutHelper, screenHelper);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            // The home button does what system back does (setupBackAction). Other menu items
            // return false without calling super.
            presenter.onResume();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void showOptionsDialog(List selected) {
        // Dismissing goes to onCancel, cancelling goes to onBackPressed, and choosing an item
        // passes it to onSaved.
        loadingDialog = dialogs.showListDialog(selected, new DialogFactory.ListListener() {
            @Override
            public void onDismissed() {
                presenter.onCancel();
            }

            @Override
            public void onCancelled() {
                presenter.onBackPressed();
            }

            @Override
            public void onItemSelected(SelectOption item) {
                presenter.onSaved(item);
            }
        });
        loadingDialog.show();
    }

    @Override
    public void setItems(ArrayList items) {
    }

    @Override
    public void applyColors(int total, int colorAccent) {
        // The total doubles as the step value that getStep returns.
        currentPosition = total;

        toolbarController.setColors(total, colorAccent);
    }

    @Override
    public void showHeader(FormField selectedProfileRelation, Booking selectedDetailsBean, Encounter selectedBranchBean) {
        activityLauncher.showUploadWithMedia(this, selectedProfileRelation, selectedDetailsBean, selectedBranchBean);
        showSheetDefault(binding.headerLayout, getWindow(), selectedBranchBean, screenHelper, layoutHelper, toolbarHelper);
        setupSheet(binding.headerLayout, getWindow(), selectedProfileRelation, selectedDetailsBean, selectedBranchBean, presenter.getRole(), layoutHelper, screenHelper);
        // Cached so onResume can redraw the header and upload view after a pause.
        currentPetition = selectedProfileRelation;
        currentPetitionPart = selectedDetailsBean;
        currentSummary = selectedBranchBean;
    }

    // Intent arguments are passed as a positional list
    private void loadPetitionFromIntent() {
        Dimensions payload = ((PayloadParcelable) intentArgs.get(0)).getPayload();
        String patientName = (String) intentArgs.get(2);
        String petitionId = (String) intentArgs.get(3);
        petitionName = (String) intentArgs.get(4);
        ArrayList states = (ArrayList) intentArgs.get(5);
        String description = (String) intentArgs.get(6);
        String petitionLabel = (String) intentArgs.get(7);
        // A null entry falls back to ordinal 0, the first EntryMode constant.
        EntryMode step = EntryMode.values()[intentArgs.get(8) != null ? (int) intentArgs.get(8) : 0];
        // Stays null when index 9 is empty, and getDescription then returns null.
        selectedElementName = intentArgs.get(9) != null ? (String) intentArgs.get(9) : null;
        presenter.start(patientName, petitionId, petitionTitle, petitionName, petitionLabel, description, payload, toolbarHelper, states, step, this);
    }

    private void setupBackAction() {
        backHandler.run(this, presenter::onResume);
    }

    private void readPetitionTitle() {
        petitionTitle = (String) intentArgs.get(1);
    }

    @Override
    public String getPetitionName() {
        return petitionName;
    }

    @Override
    public String getDescription() {
        return selectedElementName;
    }

    @Override
    public SearchInputController getLocation() {
        return null;
    }

    @Override
    public FormField getPolicy() {
        return currentPetition;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.itemList;
    }

    @Override
    public PatientSummary getSettings() {
        return presenter.getSearch();
    }

    @Override
    public void showConfirmed(boolean content, List petition) {
        // Reuses the launching intent, so the caller gets its original extras plus the list under
        // the second key and the flag under the third. The cast requires an ArrayList.
        Intent data = getIntent();
        data.putParcelableArrayListExtra(ActivityParam.ACTIVITY_PARAM_1.name(), (ArrayList) petition);
        data.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), content);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public int getStep() {
        return currentPosition;
    }

    @Override
    public void showSaved(boolean enabled) {
        // The message text depends on enabled. The single button only dismisses the dialog.
        int loading = enabled ? R.string.dependent : R.string.Frequency;
        errorDialog = alertDialogs.showSingleButtonDialog(resources.getString(loading), resources.getString(
                R.string.coord
        ), this::dismissErrorDialog);
        errorDialog.show();
    }

    private void dismissErrorDialog() {
        errorDialog.dismiss();
    }

    @Override
    public void hideProgress() {
        // Looks up whatever fragment occupies the container. The cast assumes it is a
        // PetitionListFragment.
        PetitionListFragment fragByTag = (PetitionListFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Nothing is notified while no PetitionListFragment is present in the container.
        if (fragByTag != null) {
            fragByTag.notifyDataChanged();
        }
    }

    @Override
    public Sex getAccount() {
        return null;
    }

    @Override
    public void showContent() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Replaces any fragment in the container. FragmentTransaction.commit is scheduled rather
        // than run at once, so a lookup in the same pass may not yet find the new fragment.
        transaction.replace(R.id.fragmentContainer, PetitionListFragment.newInstance(ListSection.SELECTED, null, true));
        transaction.commit();
    }

    @Override
    public void showBatchedSelection(List reference) {
        PetitionListFragment fragByTag = (PetitionListFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // As in hideProgress, nothing is refreshed while the container is empty.
        if (fragByTag != null) {
            fragByTag.refreshItems(reference);
        }
    }

    @Override
    public ListActions getDocument() {
        // The presenter serves as the list actions.
        return presenter;
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public List getSelectedItems() {
        return presenter.getSelected();
    }

    private void setupToolbar() {
        toolbarController.attachToolbar((Toolbar) findViewById(R.id.toolbar));
        toolbarController.setTitle(resources.getString(R.string.bronze));
    }

    @Override
    public AuthFlow getPresenter() {
        // Returns the same AuthFlowController that loadPetitionFromIntent passes into
        // presenter.start.
        return toolbarHelper;
    }
}

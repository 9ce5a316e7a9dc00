/*
 * Lets the user pick several options for one petition question. onCreate inflates the layout and
 * wires the selector bar and back handling. It then gives the presenter the options preselected in
 * the intent and the petition identifiers. Last it installs two adapters: the secondary list holds
 * every option from the intent, and the primary list holds the presenter's current selection. The
 * presenter reports back through ModelView to refresh those lists, filter the options by the typed
 * text, draw the header sheet and, through onSaveDone, return the selection to the caller. The
 * upload view is shown on resume once the presenter has rules and released on pause.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import app.cart.InterconsultationModel;

import app.petition.MultipleSelectionIntentHelper;
import app.petition.SelectedOptionPredicate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.ListScreenBinding;

import app.prescription.ContentFileManager;

import app.events.ResourceProvider;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.data.AppLauncher;

import app.ui2.EpisodeAdapter;

import upload.UploadViewImpl;

import app.util2.ActivityParam;
import app.util2.CollectionUtils;

import app.ui3.SearchInputController;

import java.util.ArrayList;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Describable;
import app.model3.FormField;
import app.model3.Worker;

public class MultipleSelectionPetitionQuestionActivity extends com.zenvemex.iycp.presentation.new_petition.view.HiltMultipleSelectionActivity implements InterconsultationModel.ModelView {

    InterconsultationModel presenter;

    SearchInputController selectionController;

    UploadViewImpl petitionNavigator;

    ResourceProvider resourceProvider;

    AppLauncher screenHelper;

    MultipleSelectionIntentHelper params;

    ActionRunner backHandler;

    AuthFlowController dialogs;
    private ListScreenBinding binding;
    private ContentFileManager layoutHelper;

    /**
     * The text is lowercased before the search but the filter is not, so the filter must already
     * be lower case to match. For example, filter "ab" matches text "xABy", while filter "AB"
     * matches nothing.
     */
    public static boolean matchesQuery(String filter, String text) {
        return containsIgnoreCase(filter, text);
    }

    private void setupSelector() {
        selectionController.bindFormBar(binding.footer, new SearchInputController.SearchState(true, false, false, false, false));
        // Passes the intent's maximum and minimum selection counts to the selector bar.
        selectionController.applyColors(params.getMaxSelections(getIntent()), params.getMinSelections(getIntent()));
        // The selector bar's back action and the system back action (setupRetry) both end in
        // presenter.save, so either way of leaving saves the selection.
        selectionController.setBackAction(this::reloadQuestions);
        selectionController.setQueryListener(presenter);
    }

    private void setupRetry() {
        backHandler.run(this, this::reloadQuestions);
    }

    private static boolean containsIgnoreCase(String filter, String c) {
        return c.toLowerCase().contains(filter);
    }

    private void updateEmptyState() {
        // Hides the chosen-items list while the selection is empty and shows it again once
        // something is chosen.
        binding.primaryList.setVisibility(presenter.getSelected().isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void inflateLayout() {
        binding = ListScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void reloadQuestions() {
        // Only saves. Returning to the caller happens later, in onSaveDone.
        presenter.save();
    }

    @Override
    public void onItemAdded(Describable e) {
        // The cast assumes the StringListAdapter that onCreate installs on the secondary list.
        updateEmptyState();
        ((StringListAdapter) binding.secondaryList.getAdapter()).refreshItem(e.describe(resourceProvider));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skipped while the presenter has no rules, so no header or upload view is drawn until
        // they exist.
        if (presenter.getRules() != null) {
            petitionNavigator.showUploadWithMedia(this, presenter.getTemplateValues(), presenter.getRules(), presenter.getCategory());
            setupSheet(binding.toolbar, getWindow(), presenter.getTemplateValues(), presenter.getRules(), presenter.getCategory(), presenter.getType(), layoutHelper, screenHelper);
        }
    }

    @Override
    public void onSelectionChanged() {
        updateEmptyState();
        ((EpisodeAdapter) binding.primaryList.getAdapter()).setItems(presenter.getSelected());
    }

    @Override
    public void onLoaded() {
        showSheetDefault(binding.toolbar, getWindow(), presenter.getCategory(), screenHelper, layoutHelper, dialogs);
        setupSheet(binding.toolbar, getWindow(), presenter.getTemplateValues(), presenter.getRules(), presenter.getCategory(), presenter.getType(), layoutHelper, screenHelper);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup runs on every creation, including when restored from saved state.
        inflateLayout();

        setupSelector();
        setupRetry();
        loadFromIntent();

        // Runs after loadFromIntent, so presenter.getSelected already holds the intent's
        // preselected options when both adapters are built.
        binding.secondaryList.setAdapter(new StringListAdapter(params.getOptions(getIntent()), presenter, params.getLabel(getIntent()), resourceProvider));
        EpisodeAdapter adapter = new EpisodeAdapter(presenter.getSelected(), resourceProvider);
        // Removing an item in the chosen list is reported straight to the presenter.
        adapter.setItemRemoveListener(presenter);
        binding.primaryList.setAdapter(adapter);

        updateEmptyState();
        layoutHelper = new ContentFileManager(binding.getRoot().getContext(), resourceProvider);
    }

    private void loadFromIntent() {
        // The view is attached before setSelected and load, so any callback those trigger reaches
        // this activity.
        presenter.setView(this);
        presenter.setSelected(params.getSelectedOptions(getIntent()));
        presenter.load(
                params.getPetitionId(getIntent()),
                params.getQuestionText(getIntent()),
                params.getHint(getIntent()),
                params.getSubtitle(getIntent())
        );
    }

    @Override
    protected void onPause() {
        super.onPause();
        petitionNavigator.release();

        bindView(binding.toolbar);
    }

    /**
     * Filters the full option list from the intent each time rather than the list currently shown,
     * so deleting characters from the query widens the results again.
     */
    @Override
    public void onTextUpdated(String text) {
        ((StringListAdapter) binding.secondaryList.getAdapter()).setItems(CollectionUtils.filterList(params.getOptions(getIntent()), new SelectedOptionPredicate(text)));
    }

    @Override
    public void onSaveDone() {
        Intent intent = getIntent();
        // Returns the selection in the launching intent, so the caller also gets back its original
        // extras. The cast needs getSelected to return an ArrayList. The question's label is
        // echoed under the second key.
        intent.putParcelableArrayListExtra(ActivityParam.ACTIVITY_PARAM_0.name(), (ArrayList) presenter.getSelected());
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), params.getLabel(getIntent()));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDetails(FormField profileRelation, Booking detailsBean, Encounter branchBean, Worker employeeBean) {
        // The Worker argument is not used. Only the first three values reach the upload view.
        petitionNavigator.showUploadWithMedia(this, profileRelation, detailsBean, branchBean);
    }
}

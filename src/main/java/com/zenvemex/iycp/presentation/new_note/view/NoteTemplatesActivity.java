/*
 * Template search screen. onCreate inflates the toolbar container layout, reads four string extras
 * and builds an ItemLoadPresenter from them. It then binds the search toolbar with that presenter
 * as its query listener. The activity is the presenter's ItemListView; back, toolbar Up and
 * activity results go to the presenter or the toolbar controller. readExtras must run before
 * initToolbar, because setQueryListener receives the presenter that readExtras creates.
 */
package com.zenvemex.iycp.presentation.new_note.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.zenvemex.iycp.R;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.binding.ToolbarContainerBinding;
import app.loan.ItemListView;
import app.loan.ItemLoadPresenter;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.usecase.CaseLoader;
import app.ui3.SearchInputController;
import app.util2.ActivityParam;
import ui.dialog.PermissionHelper;

public class NoteTemplatesActivity extends NoteTemplatesBaseActivity implements ItemListView {
    CaseLoader templateItem;

    ActivityNavigatorImpl navigator;

    SearchInputController toolbarHelper;

    ActionRunner taskRunner;

    PermissionHelper iconLoader;

    AndroidEnvironment resources;

    AuthFlowController preferences;

    private ItemLoadPresenter presenter;
    private ToolbarContainerBinding binding;

    private void readExtras() {
        // Each extra is keyed by the name of an ActivityParam constant, and a missing extra yields
        // null.
        String category = getIntent().getStringExtra(ActivityParam.ACTIVITY_PARAM_1.name());
        String label = getIntent().getStringExtra(ActivityParam.ACTIVITY_PARAM_2.name());
        String query = getIntent().getStringExtra(ActivityParam.ACTIVITY_PARAM_3.name());
        String patientId = getIntent().getStringExtra(ActivityParam.ACTIVITY_PARAM_4.name());

        presenter = new ItemLoadPresenter(resources, templateItem);
        // configure receives label before category, the reverse of the order they are read above.
        presenter.configure(label, category, query, patientId, preferences, this);
    }

    private void configureBackAction() {
        // The lambda reads presenter only when it runs, so it can be registered before readExtras
        // creates the presenter.
        taskRunner.execute(this, () -> presenter.hideLoading());
    }

    private void initToolbar() {
        toolbarHelper.bindFormBar(binding.toolbarSection, new SearchInputController.SearchState(true, false, false));
        toolbarHelper.setHintText(resources.getString(R.string.prompt_search));
        // Needs the presenter from readExtras; each query typed in the toolbar reaches it.
        toolbarHelper.setQueryListener(presenter);
    }

    @Override
    public void applyColors(int themeColor, int textColor) {
        toolbarHelper.applyColors(themeColor, textColor);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The toolbar controller receives every result after the superclass, whatever the request
        // code.
        toolbarHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolbarContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        configureBackAction();
        readExtras();
        initToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        // Toolbar Up goes to presenter.hideLoading, the same call the back callback makes.
        if (item.getItemId() == android.R.id.home) {
            presenter.hideLoading();
            consumed = true;
        } else
        {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }
}

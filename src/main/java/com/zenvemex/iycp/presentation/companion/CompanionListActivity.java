/*
 * Shows the companions who can sign for a patient and returns the chosen signer to the caller.
 * onCreate inflates the layout and hands the launch intent to the CompanionListNavigator. It then
 * wires up back and click handling, attaches itself to CompanionPresenter and starts the load. The
 * presenter calls back through the CompanionView methods: applyColors and show after loading,
 * showSignatureView to add or edit a signer, and returnResult or close to end the screen.
 */
package com.zenvemex.iycp.presentation.companion;

import app.android.AndroidEnvironment;
import app.binding.ListFabBinding;
import app.companion.CompanionListAdapter;
import app.companion.CompanionListNavigator;
import app.login.ActionRunner;
import app.model3.Dimensions;
import app.model3.PatientName;
import app.ui3.ToolbarController;
import ui.dialog.SignatureDialogView;
import app.util2.ActivityParam;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvemex.iycp.R;

import java.util.List;

public class CompanionListActivity extends BaseCompanionActivity implements CompanionPresenter.CompanionView {

    /**
     * Created in onCreate; every view callback below touches it, so each one assumes onCreate has
     * run.
     */
    private ListFabBinding binding;
    ActionRunner backPressHandler;
    CompanionListNavigator viewModel;
    CompanionPresenter presenter3;
    AndroidEnvironment resources;
    ToolbarController snackbar;
    SignatureDialogView sessionFlow;

    /**
     * View and template provider must be set before loadConsent, because the load callback calls
     * view.applyColors and view.show and builds a LabelResolver from the provider.
     */
    private void setupPresenter() {
        presenter3.attachView(this);
        presenter3.setTemplateProvider(resources);
        presenter3.loadConsent(
                viewModel.getPatientId(),
                viewModel.getEpisodeId(),
                viewModel.getServiceName(),
                viewModel.getDate(),
                viewModel.getCompanions()
        );
    }
    private void setupClickListeners() {
        // Tapping listLayout2 calls onCancel, which the presenter turns into showSignatureView
        // with null data, so the dialog opens with no existing signer.
        binding.listLayout2.setOnClickListener(v -> onAddClicked(v));
    }

    private void setupBackHandler() {
        // Back presses call presenter.back, which calls close and finishes the activity.
        backPressHandler.runAction(this, presenter3::back);
    }

    private void onAddClicked(View view) {
        presenter3.onCancel();
    }

    @Override
    public void show(List signers) {
        // The adapter gets the presenter as well as the list of signers.
        CompanionListAdapter adapter = new CompanionListAdapter(signers, presenter3);
        binding.listLayout.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        binding.listLayout.addItemDecoration(divider);
    }

    @Override
    public void showSignatureView(PatientName data, Dimensions dims) {
        // When the dialog completes, its signer goes to presenter.signAndSave, which asks for a
        // PIN check before saving.
        sessionFlow.setListener(presenter3::signAndSave);
        // data is null on the add path from listLayout2 and holds an existing signer when reached
        // through presenter.update.
        sessionFlow.display(data, dims);
    }

    @Override
    public void returnResult(PatientName signer) {
        // The launching intent is reused as the result, so its original extras go back along with
        // the signer stored under ACTIVITY_PARAM_1.
        Intent result = getIntent();
        result.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), signer);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void applyColors(int bg, int surface) {
        // The presenter passes the width of its Dimensions as bg and the height as surface.
        snackbar.attachToolbar(binding.listLayoutHeader.getRoot());
        snackbar.setTitle(resources.getString(R.string.title_official_supporters));
        snackbar.setColors(bg, surface);
        binding.listLayout2.setColorFilter(surface);
        binding.listLayout2.setBackgroundTintList(ColorStateList.valueOf(bg));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs on every creation, including a restore from saved state.
        binding = ListFabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come before setupPresenter, which reads the patient, episode, service, date and
        // companions from the navigator.
        viewModel.setIntent(getIntent());
        setupBackHandler();
        setupClickListeners();
        setupPresenter();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar home button is handled like a back press, through presenter.back.
        if (item.getItemId() == android.R.id.home) {
            presenter3.back();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}

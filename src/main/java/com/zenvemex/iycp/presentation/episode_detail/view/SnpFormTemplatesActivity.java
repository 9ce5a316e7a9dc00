/*
 * Lists form templates for a patient and opens the one chosen. onCreate sets up the toolbar and
 * list, copies six values that navigator reads from the Intent into presenter, then calls
 * loadPatient. The presenter answers with onMultipleMatches (a list whose adapter talks back to
 * the presenter), onNoMatches (a dialog that closes the screen) or showPatient (which opens the
 * form detail through resultLauncher).
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import app.binding.RecyclerScreenBinding2;
import app.consultation.PatientSearchPresenter;
import app.events.ResourceProvider;
import app.login.ActionRunner;
import app.ui2.ScreenTarget;
import app.ui3.ToolbarController;
import app.ui4.FormListAdapter;
import app.ui4.SnpFormDetailNavigator;
import app.ui4.SnpFormTemplatesNavigator;
import app.util2.ActivityParam;
import ui.dialog.DialogHelper;
import app.model3.SurgeryCase;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.zenvemex.iycp.R;

import java.util.List;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class SnpFormTemplatesActivity extends SnpFormTemplatesActivityBase implements PatientSearchPresenter.SearchView {

    private RecyclerScreenBinding2 binding;

    PatientSearchPresenter presenter;
    SnpFormDetailNavigator formSubmitter;
    SnpFormTemplatesNavigator navigator;
    ResourceProvider resources;
    DialogHelper dialogs;
    ToolbarController toolbarView;
    ActionRunner backHandler;

    // Closes this screen when the launched form reports that the patient view should be shown.
    private final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null) {
                // The extra is keyed by the enum constant's name. A missing extra yields 0, so it
                // maps to the first ScreenTarget constant.
                int activityIndex = result.getData().getIntExtra(ActivityParam.ACTIVITY_PARAM_0.name(), 0);
                ScreenTarget activity = ScreenTarget.values()[activityIndex];
                if (activity == ScreenTarget.PATIENT_VIEW) {
                    finish();
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerScreenBinding2.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        setupRecycler();
        Intent intent = getIntent();
        configurePresenter(intent);
        registerBackHandler();
    }

    private void configurePresenter(Intent intent2) {
        presenter.setFirstName(navigator.getPatientId(intent2));
        presenter.setLastName(navigator.getFormTitle(intent2));
        presenter.setBirthDate(navigator.getFormCode(intent2));
        presenter.setPhone(navigator.getEpisodeId(intent2));
        presenter.setEmail(navigator.getTemplateName(intent2));
        presenter.setLocation(navigator.getSelectedTemplate(intent2));
        // The view is set after every value is copied and before loadPatient, so the load sees
        // complete input and its callbacks reach this activity.
        presenter.setView(this);
        presenter.loadPatient();
    }

    private void registerBackHandler() {
        // System back and the toolbar home button (through goBack) both end in
        // presenter.hideLoading instead of finishing directly.
        backHandler.register(this, presenter::hideLoading);
    }

    private void setupRecycler() {
        toolbarView.attachToolbar(binding.contentBinding.getRoot());
        toolbarView.setTitle(resources.getString(R.string.title_snp_form_templates));
        // 1 is DividerItemDecoration.VERTICAL, giving a divider between rows.
        DividerItemDecoration divider = new DividerItemDecoration(this, 1);
        binding.recyclerView.addItemDecoration(divider);
    }

    @Override
    public void onMultipleMatches(List patients) {
        // The adapter gets the presenter so row taps go back to it. Each call replaces the
        // previous adapter.
        FormListAdapter adapter = new FormListAdapter(patients, presenter);
        binding.recyclerView.setAdapter(adapter);
    }

    public void goBack() {
        presenter.hideLoading();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNoMatches() {
        // The dialog's action finishes this activity, so an empty result leaves the screen once
        // the dialog is acknowledged.
        dialogs.showDefaultTitleAction(resources.getString(R.string.info_no_data_found), this::finish).show();
    }

    @Override
    public void applyColors(int total, int completed) {
        toolbarView.setColors(total, completed);
    }

    @Override
    public void showPatient(SurgeryCase patient, String firstName, String lastName, String birthDate, String email, ScreenTarget screen, boolean finishOnFinish) {
        // resultLauncher is passed along so the form can report PATIENT_VIEW and close this
        // screen.
        formSubmitter.openFormDetail(firstName, lastName, birthDate, email, patient, screen, finishOnFinish, resultLauncher);
        // When finishOnFinish is true, the screen closes right after launching instead of waiting
        // for the result.
        if (finishOnFinish) {
            finish();
        }
    }
}

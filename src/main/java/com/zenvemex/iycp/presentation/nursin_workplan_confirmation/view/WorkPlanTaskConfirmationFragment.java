/*
 * Hosts the work-plan confirmation form. In onCreateView it casts the activity to WorkPlanHost,
 * passes the host's form data to WorkPlanConfirmationView.bindView, and registers itself with the
 * host for results, unregistering in onDestroy. Results arrive in two ways: the launcher passed
 * down writes a patient id into the form model, and onActivityResult, called through the host,
 * appends dependent-form answers or reloads after the allergies screen.
 */
package com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view;

import androidx.activity.result.contract.ActivityResultContracts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.CompatRootBinding;

import core.ActivityResultHandler;

import app.model3.Dimensions;
import app.model3.ExamRecord;
import app.model3.FormField;
import app.model3.Patient;

import app.ui2.ActivityRequestCode;

import app.util2.ActivityParam;

import java.util.Arrays;
import java.util.List;

public class WorkPlanTaskConfirmationFragment extends HiltInjectableFragment implements ActivityResultHandler {

    WorkPlanConfirmationView presenter;
    WorkPlanHost host;
    private CompatRootBinding binding;

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it is created, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleResult(result));

    private void handleResult(ActivityResult result) {
        // Only an OK result that carries an intent updates the patient id. Cancelled or empty
        // results are ignored.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent intent = result.getData();
            presenter.getFormModel().setPatientId(intent.getStringExtra(ActivityParam.ACTIVITY_PARAM_0.name()));
        }
    }

    public void onConfirmed() {
        presenter.dismissForm();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fails with ClassCastException when the hosting activity does not implement WorkPlanHost.
        host = (WorkPlanHost) requireActivity();
        binding = CompatRootBinding.inflate(inflater, container, false);
        presenter.bindView(
                binding.getRoot(),
                requireActivity(),
                host.getFormType(),
                host.getFormConfig(),
                host.getPlanUserId(),
                host.getPlanTaskId(),
                host.getLanguage(),
                host.getFormType().getProviderCode(),
                host.getSessionId(),
                host,
                resultLauncher);
        // Registration happens after bindView, so a result the host forwards finds the view
        // already bound.
        host.registerView(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // host is null when onCreateView never ran, so there is nothing to unregister.
        if (host != null) {
            host.unregisterView(this);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a new layout pass of the root each time the fragment resumes.
        binding.getRoot().requestLayout();
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode == ActivityRequestCode.INTENT_DEPENDENT_FORM.getCode() && data != null) {
            Parcelable[] answers = data.getParcelableArrayExtra(ActivityParam.ACTIVITY_PARAM_1.name());
            // A missing or empty answers array leaves the form unchanged.
            if (answers != null && answers.length > 0) {
                presenter.appendAnswers(Arrays.asList(answers));
            }
        } else if (requestCode == ActivityRequestCode.INTENT_ALLERGIES.getCode()) {
            presenter.refresh();
        }
    }

    public interface WorkPlanHost {

        Dimensions getWorkPlan();
        FormField getFormConfig();
        ExamRecord getFormType();
        String getPlanTaskId();
        String getPlanUserId();
        String getLanguage();
        String getSessionId();

        void onAnswersChanged(Patient patient, List answers);

        void onSaveRequested();

        void registerView(ActivityResultHandler resultHandler);
        void unregisterView(ActivityResultHandler resultHandler);
    }
}

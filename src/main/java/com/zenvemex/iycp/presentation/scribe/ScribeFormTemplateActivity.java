/*
 * Displays the loaded medical form with its template list. The registered back handler and the
 * toolbar home button both go to the presenter, which answers by showing a discard dialog.
 * onCreate inflates the layout, registers back handling and sets up the toolbar, and only then
 * attaches to the presenter and starts the load, so injected fields must be present once
 * super.onCreate returns. When the load completes, the presenter calls showFormFragment,
 * applyColors and showReportData in that order. Upload display is released in onPause and shown
 * again in onResume once patient data has loaded.
 */
package com.zenvemex.iycp.presentation.scribe;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.binding.FormTemplateBinding;
import app.events.ResourceProvider;
import app.login.ActionRunner;
import app.medical.check.StringConsumer;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Worker;
import app.ui2.ActivityDestination;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import app.util2.RowBinder;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormTemplateListFragment;

import ui.dialog.ConfirmDialogFactory;
import ui.dialog.DialogHelper;
import ui.dialog.SaveDeleteDialog;

import upload.UploadViewImpl;

import java.util.Objects;

import java.util.List;

/**
 * Hosts the form-template screen. It reads four string arguments from the launching intent and
 * passes them to the presenter. It then serves the loaded data to MedicalFormTemplateListFragment through
 * MedicalFormProvider. ScribeFormTemplateInjector assigns the package-private fields.
 */
public class ScribeFormTemplateActivity extends InjectableFormTemplateActivity
        implements ScribeFormTemplatePresenter.ScribeFormTemplateView, MedicalFormTemplateListFragment.MedicalFormProvider {

    ScribeFormTemplatePresenter presenter;
    RowBinder contentRenderer;
    ToolbarController toolbarController;
    ResourceProvider resources;
    ConfirmDialogFactory navigator;
    private FormTemplateBinding binding;
    UploadViewImpl tracker;
    ActionRunner actionRunner;
    DialogHelper dialogHelper;
    /**
     * The last discard dialog shown; null until showDiscardDialog first shows one.
     */
    private Dialog progressDialog;
    Navigator argumentsParser;
    SaveDeleteDialog dialogFactory;

    /**
     * Static route to the private finishActivity, which just finishes this activity.
     */
    public static void closeActivity(ScribeFormTemplateActivity scribeFormTemplateActivity, String str) {
        scribeFormTemplateActivity.finishActivity(str);
    }

    private void initFromIntent() {
        // attachView comes first because the load callbacks call back into this view.
        presenter.attachView(this);
        // The list must hold at least four String entries: fewer throws IndexOutOfBoundsException,
        // and a non-String entry throws ClassCastException. For a list [a, b, c, d] the presenter
        // receives loadTemplate(a, b, c, d) in that order.
        List params = argumentsParser.extractParams(getIntent());

        String intentString1 = (String) params.get(0);
        String intentString2 = (String) params.get(1);
        String intentString3 = (String) params.get(2);
        String intentString4 = (String) params.get(3);

        presenter.loadTemplate(intentString1, intentString2, intentString3, intentString4);
    }

    private void setupBackHandler() {
        final ScribeFormTemplatePresenter presenter = this.presenter;
        // Fails at registration if the presenter was not injected; the lambda captures this local,
        // so the handler keeps using the same presenter.
        Objects.requireNonNull(presenter);
        actionRunner.registerBackHandler(this, () -> presenter.onBackPressed());
    }

    private void setupToolbar() {
        toolbarController.attachToolbar((Toolbar) findViewById(R.id.toolbar));
        toolbarController.setTitle(resources.getString(R.string.medical_form));
        // contentRenderer is given the toolbar only after attachToolbar and setTitle have run.
        contentRenderer.setup(getLayoutInflater(), toolbarController);
    }

    private void finishActivity(String str) {
        this.finish();
    }

    @Override
    public ActivityDestination getDestination() {
        return ActivityDestination.PATIENT_VIEW;
    }

    @Override
    public void showFormFragment() {
        // A new MedicalFormTemplateListFragment is created on every call. The fragment reads its data through
        // the getters below, so the presenter fills them before calling this.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.formContainer, new MedicalFormTemplateListFragment());
        transaction.commit();
    }

    @Override
    public void showReportData(FormField medicalReportEntity, Booking medicalFormReportItem, Encounter patientRegistration, Worker userProfile) {
        // The upload view gets the first three parts; the worker only reaches the content binding.
        tracker.showUploadWithMedia(this, medicalReportEntity, medicalFormReportItem, patientRegistration);
        contentRenderer.bind(medicalReportEntity, medicalFormReportItem, patientRegistration, userProfile, binding.getRoot(), binding.content);
    }

    @Override
    public void applyColors(final int detailsPageColor, final int detailsPageSecondaryColor) {
        this.toolbarController.setColors(detailsPageColor, detailsPageSecondaryColor);
    }

    @Override
    public Encounter getAppointment() {
        return this.presenter.getTemplateInfo();
    }

    @Override
    public FormField getFormField() {
        return this.presenter.getPatientData();
    }

    @Override
    public Worker getWorker() {
        return this.presenter.getSignatureData();
    }

    @Override
    public Booking getBooking() {
        return this.presenter.getReportData();
    }

    @Override
    public void showDiscardDialog() {
        // A dialog is built and stored only when dialogHelper.isDismissed returns true for the
        // current progressDialog, which is null before the first back press.
        if (dialogHelper.isDismissed(progressDialog)) {
            progressDialog = dialogFactory.showDialog(true, new StringConsumer(this));
        }
    }

    @Override
    protected void onCreate(final Bundle bundle)
    {
        super.onCreate(bundle);
        // Setup runs on every creation, including a restore from saved state.

        binding = FormTemplateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupBackHandler();
        setupToolbar();

        initFromIntent();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        boolean b;
        // Toolbar home is handled like back and consumed; other items go to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            this.presenter.onBackPressed();
            b = true;
        } else {
            b = super.onOptionsItemSelected(menuItem);
        }

        return b;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Upload display is released on every pause and rebuilt in onResume.
        tracker.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the load completes, getPatientData returns null and nothing is shown here;
        // showReportData covers that case when the data arrives.
        if (presenter.getPatientData() != null) {
            tracker.showSimpleUpload(this, presenter.getPatientData());
        }
    }
}

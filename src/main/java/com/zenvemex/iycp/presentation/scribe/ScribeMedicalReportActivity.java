/*
 * Shows one medical report inside containerView with a submit button. The activity is both the
 * view for ScribeMedicalReportPresenter and a DischargeHost whose getDischargeView returns that
 * same presenter. onCreate inflates the binding and wires back handling, the submit click and the
 * toolbar, and only then starts the load through initPresenter. The presenter answers a successful
 * load with applyColors, displayReport and showReportFragment. On submit it uses applyFieldChange
 * to defer submission and showClinicalPathwayPrompt after a confirmed save. When
 * onConfigurationChanged is delivered, the presenter rebinds the already loaded report.
 */
package com.zenvemex.iycp.presentation.scribe;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.binding.FragmentHostBinding2;
import app.discharge.ActionListener;
import app.discharge.DischargeHost;
import app.discharge.DischargeScreen;
import app.discharge.ReportFragment;
import app.discharge.SearchModel;
import app.events.SyncCallbacks;
import app.login.ActionRunner;
import app.medical.check.MedicalReportNavigator;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.Worker;
import app.ui3.ToolbarController;
import app.util2.RowBinder;

import com.zenvemex.iycp.R;

import java.util.Objects;

public class ScribeMedicalReportActivity extends InjectableMedicalReportActivity implements ScribeMedicalReportPresenter.ScribeMedicalReportView, DischargeHost{

    ToolbarController toolbarController;
    RowBinder contentRenderer;
    ScribeMedicalReportPresenter presenter;
    private FragmentHostBinding2 binding;
    MedicalReportNavigator intentHolder;
    ActionRunner actionRunner;
    /**
     * Receives the saved booking, appointment and entry mode when the presenter asks for the
     * clinical pathway prompt.
     */
    SyncCallbacks navigator;

    private void initPresenter() {
        // The intent must reach intentHolder before startFetchingReport, which immediately reads
        // argument4 from it; attachView also comes first so later callbacks have a view.
        intentHolder.setIntent(getIntent());
        presenter.setRequestArgs(intentHolder);
        presenter.attachView(this);
        presenter.startFetchingReport();
    }

    private void setupListeners() {
        binding.addFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                ScribeMedicalReportActivity.this.onSaveClicked(view);
            }
        });
    }

    private void setupBackHandler() {
        final ScribeMedicalReportPresenter presenter = this.presenter;
        Objects.requireNonNull(presenter);
        // Fails at registration if the presenter is missing; the lambda keeps the captured
        // presenter.
        actionRunner.registerBackHandler(this, () -> presenter.onNavigateBack());
    }

    private void setupToolbar() {
        toolbarController.attachToolbar(binding.headerLayout.getRoot());
        // The title stays empty; the content renderer is set up after the toolbar is attached.
        toolbarController.setTitle("");
        contentRenderer.setup(getLayoutInflater(), toolbarController);
    }

    private void onSaveClicked(final View view) {
        // The clicked view is ignored; only the presenter decides how submission proceeds.
        presenter.onSubmitClicked();
    }

    @Override
    public void resetView() {
        toolbarController.updateVisibility();
    }

    @Override
    public void showClinicalPathwayPrompt(final Booking medicalFormReportItem, final Encounter medicalForm, final EntryMode listMode) {
        navigator.onDocumentSaved(medicalFormReportItem, medicalForm, listMode);
    }

    @Override
    public void displayReport(final FormField medicalReportEntity, final Booking medicalFormReportItem, final Encounter medicalForm, final Worker userProfile) {
        contentRenderer.bind(medicalReportEntity, medicalFormReportItem, medicalForm, userProfile, binding.getRoot(), binding.containerView);
    }

    public ReportFragment getReportFragment() {
        // Casts whatever containerView holds; a fragment of another type throws
        // ClassCastException.
        return (ReportFragment) binding.containerView.getFragment();
    }

    @Override
    public void applyFieldChange(final ActionListener formValidationListener) {
        // Needs the ReportFragment that showReportFragment places after a successful load.
        this.getReportFragment().requestAndFinish(formValidationListener);
    }

    @Override
    public SearchModel getPresenter() {
        return null;
    }

    @Override
    public DischargeScreen getDischargeView() {
        return presenter;
    }

    @Override
    public void applyColors(final int n, final int n2) {
        toolbarController.setColors(n, n2);
        // The submit button takes the primary color as its background.
        binding.addFragment.setBackgroundColor(n);
    }

    @Override
    public void showReportFragment() {
        // Each call replaces the container's fragment with a new ReportFragment, committed through
        // a fresh transaction.
        final ReportFragment reportFragment = new ReportFragment();

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.containerView, reportFragment);
        transaction.commit();

    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        presenter.refreshReportView();
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Setup runs on every creation, including a restore from saved state.
        binding = FragmentHostBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupBackHandler();
        setupListeners();
        setupToolbar();

        initPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        boolean b;
        // Toolbar home is handled like back and consumed; other items go to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            presenter.onNavigateBack();
            b = true;
        } else {
            b = super.onOptionsItemSelected(menuItem);
        }

        return b;
    }
}

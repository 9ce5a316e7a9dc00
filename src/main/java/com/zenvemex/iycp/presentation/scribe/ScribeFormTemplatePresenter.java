/*
 * Loads an admission record for four string keys and keeps its unit, booking, appointment and
 * worker for the form-template screen. loadTemplate defers to loadingController.runAfterLogin,
 * whose action shows loading and calls repository.loadValue. A successful load stores all four
 * parts before telling the view to show the fragment, colors and report, so the fragment's getters
 * already see data. attachView must run before a load completes, since the callbacks use the view
 * directly.
 */
package com.zenvemex.iycp.presentation.scribe;

import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.login.BaseView;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.ui.LabelResolver;
import app.usecase.ProfileFetcher;
import app.usecase.CaseLoader;

import com.zenvemex.iycp.R;

public class ScribeFormTemplatePresenter {
    CaseLoader repository;
    ResourceProvider resources;
    ProfileFetcher sessionStore;
    AuthFlowController loadingController;
    private Booking reportData;
    private Worker signatureData;
    private Encounter templateInfo;
    private ScribeFormTemplateView view;
    private FormField patientData;

    private void fetchFormTemplate(final String s, final String s2, final String s3, final String s4) {
        repository.loadValue(s, s2, s3, s4, new CaseLoader.ValueCallback() {
            // The parameters shadow the captured keys but receive the same values, so a retry
            // repeats the original request without going through runAfterLogin.
            private void retryFetch(String s, String s2, String s3, String s4) {
                loadingController.getView().showLoading();
                fetchFormTemplate(s, s2, s3, s4);
            }

            @Override
            public void onError(ErrorInfo err) {
                // The error and the localized error and retry labels go to the login presenter,
                // together with a retry action for the same four keys.
                loadingController.getLoginPresenter().loginWithSocial(err, resources.getString(R.string.error), resources.getString(R.string.retry), true, () -> this.retryFetch(s, s2, s3, s4));
            }

            @Override
            public void onValueLoaded(AdmissionWithUnit loadedAdmission) {
                // All four fields are set before showFormFragment, because the new fragment reads
                // them back through the activity's getters.
                patientData = loadedAdmission.getUnit();
                reportData = loadedAdmission.getBooking();
                templateInfo = loadedAdmission.getAppointment();
                signatureData = loadedAdmission.getWorker();
                view.showFormFragment();
                view.applyColors(new LabelResolver(resources).resolveLabel(reportData, templateInfo), -1);
                view.showReportData(patientData, reportData, templateInfo, loadedAdmission.getWorker());
            }
        });
    }

    private void refetchTemplate(String argument0, String argument1, String argument2, String argument3 ) {
        loadingController.getView().showLoading();
        fetchFormTemplate(argument0, argument1,  argument2, argument3);
    }

    private void fetchWithSessionCheck(final String argument0, final String argument1, final String argument2, final String argument3 ) {
        // Loading is shown only once the deferred action runs.
        loadingController.runAfterLogin(() -> refetchTemplate(argument0, argument1, argument2, argument3 ));
    }

    /**
     * Each getter returns null until the first successful load.
     */
    public Encounter getTemplateInfo() {
        return this.templateInfo;
    }

    public FormField getPatientData() {
        return this.patientData;
    }

    public Booking getReportData() {
        return this.reportData;
    }

    public Worker getSignatureData() {
        return this.signatureData;
    }

    /**
     * Back does not finish directly; the view shows a discard dialog instead.
     */
    public void onBackPressed() {
        view.showDiscardDialog();
    }

    public void attachView(ScribeFormTemplateView view) {
        this.view = view;
    }

    public void loadTemplate(String argument0, String argument1, String argument2, String argument3 ) {
        fetchWithSessionCheck(argument0, argument1, argument2, argument3 );
    }

    public interface ScribeFormTemplateView extends BaseView {

        void showFormFragment();

        void showReportData(FormField patientRegistration, Booking medicalFormReport, Encounter medicalForm, Worker userProfile);

        void showDiscardDialog();
    }
}

/*
 * Loads what a scribe form template needs in three chained asynchronous steps and hands the
 * resulting patient to a callback. submitForm shows loading and requests an admission. On success
 * it stores the appointment, booking and unit; loadTemplateData then dispatches them to find the
 * active medical record, and submitTemplate loads a query result with that record's id.
 * setCallback must be called before submitForm because both completion paths of the last step call
 * the callback. The button methods need setView and do nothing without a view.
 */
package app.medical.check;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.clinical.DataLoadTask;
import app.login.AuthFlowController;
import app.model3.MedicalRecord;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Patient;
import app.model3.QueryResult;
import app.model3.ErrorInfo;
import app.usecase.RouteDispatcher;
import app.usecase.CaseLoader;

public class TemplatePresenter {
    /**
     * Supplies the login presenter for error handling and the view for the loading and error
     * displays.
     */
    private final AuthFlowController navigator;
    private final DataLoadTask service;
    private final CaseLoader reportService;
    private final RouteDispatcher repository;
    private FormField form;
    private Booking info;
    private Encounter template;
    private ScribeView view;
    private ResultCallback callback;

    public TemplatePresenter(AuthFlowController navigator,
                             DataLoadTask dataLoader,
                             RouteDispatcher flowRepository,
                             CaseLoader settingsService) {
        this.navigator = navigator;
        this.service = dataLoader;
        this.repository = flowRepository;
        this.reportService = settingsService;
    }

    /**
     * A null record passes a null template id on, and the chain continues. An error goes to
     * handleError with a true flag and stops the chain, so the callback is not called.
     */
    private void loadTemplateData() {
        this.repository.dispatch(this.info,
                this.template,
                new app.usecase.ResultCallback<MedicalRecord>() {

                    @Override
                    public void onError(ErrorInfo error) {
                        navigator.getLoginPresenter().handleError(error, true);
                    }

                    @Override
                    public void onSuccess(MedicalRecord activity) {
                        String activeTemplateId = null;
                        if (activity != null) {
                            activeTemplateId = activity.getId();
                        }

                        submitTemplate(activeTemplateId);
                    }
                });
    }

    /**
     * Reads info, form and template stored by submitForm. On error the caller still receives an
     * empty Patient, so this step always produces a result. On success the callback runs before
     * the loading indicator is hidden.
     */
    private void submitTemplate(String templateId) {
        this.service.load(
                this.form,
                this.template,
                this.info.getDisplayKey(),
                templateId,
                new app.usecase.ResultCallback<QueryResult>() {

                    @Override
                    public void onError(ErrorInfo error) {
                        navigator.getLoginPresenter().handleError(error, false);
                        callback.onResult(new Patient());
                    }

                    @Override
                    public void onSuccess(QueryResult result) {
                        callback.onResult(result.getPatient());
                        navigator.getView().hideLoading();
                    }
                });
    }

    /**
     * The button argument is ignored. The only effect is setting the navigate-to-summary result on
     * the given fragment manager through PetitionsFragment.
     */
    private static void showDialog(FragmentManager fragmentManager, View button) {
        PetitionsFragment.ResultListener.ResultKeys.setNavigateToSummary(fragmentManager);
    }

    /**
     * Passing active=false installs a null listener, which clears any earlier one. Without a view,
     * nothing happens.
     */
    public void bindButton(FragmentManager fragmentManager, boolean active) {
        if (this.view != null) {
            View.OnClickListener listener = !active ? null : button -> {
                showDialog(fragmentManager, button);
            };
            this.view.setButtonListener(listener);
        }
    }

    /**
     * The four strings go unchanged to loadValue. An error is shown with a false flag and ends the
     * chain without calling the callback.
     */
    public void submitForm(String display,
                           String exam,
                           String patientCode,
                           String country) {
        this.navigator.getView().showLoading();
        this.reportService.loadValue(
                display,
                exam,
                patientCode,
                country,
                new CaseLoader.ValueCallback() {

                    @Override
                    public void onError(ErrorInfo value) {
                        navigator.getView().showError(value.getValue(), false);
                    }

                    // The three setters must run before loadTemplateData, because both later steps
                    // read these fields.
                    @Override
                    public void onValueLoaded(AdmissionWithUnit item) {
                        setTemplate(item.getAppointment());
                        setInfo(item.getBooking());
                        setForm(item.getUnit());

                        loadTemplateData();
                    }
                });
    }

    public void unbindButton() {
        if (this.view != null) {
            this.view.setButtonListener(null);
        }
    }

    public void setTemplate(Encounter template) {
        this.template = template;
    }

    public void setForm(FormField form) {
        this.form = form;
    }

    public void setInfo(Booking info) {
        this.info = info;
    }

    public void setView(ScribeView view) {
        this.view = view;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives the patient from the final step, or an empty Patient if that step failed.
     */
    public interface ResultCallback {
        void onResult(Patient patient);
    }
}

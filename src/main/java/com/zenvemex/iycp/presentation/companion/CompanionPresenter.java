/*
 * Drives the companion list screen. After login it loads the admission data for a patient visit
 * and keeps the form, booking and appointment it returns; after a PIN check it signs a chosen
 * companion. The activity sets the view and resource provider as plain fields, and both must be
 * set before the load callback fires. Loading runs loadConsent, then retryRequest, then
 * requestConsent, which shows a loading indicator and fills the cached fields in the CaseLoader
 * callback. Signing runs signAndSave, then the PIN flow's onAccept, then startSigning, which sends
 * the cached data with the signer to one of two updaters and passes the resulting signer to the
 * view.
 */
package com.zenvemex.iycp.presentation.companion;

import app.events.ResourceProvider;
import app.ui.LabelResolver;
import app.login.ActionCallback;
import app.login.AuthFlowController;
import app.login.BaseView;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.PatientName;
import app.model3.ErrorInfo;
import app.pin.PinFlowController;
import app.usecase.CompanionUpdater;
import app.usecase.RemoteCaller;
import app.usecase.ResultCallback;
import app.usecase.CaseLoader;

import java.util.List;

public class CompanionPresenter {
    private final AuthFlowController authFlow;
    private final PinFlowController pinFlow;
    private final CaseLoader valueLoader;

    private final CompanionUpdater recordLoader;
    private final RemoteCaller remoteCaller;
    /**
     * form, booking, appointment and dimensions stay null until onValueLoaded runs; signAndSave,
     * startSigning, onCancel and update read them, so those methods assume a load has finished.
     */
    private FormField form;
    private Booking booking;
    private Encounter appointment;

    private Dimensions dimensions;
    private ResourceProvider resources;

    private CompanionView view;

    public CompanionPresenter(
            AuthFlowController authFlow,
            PinFlowController pinFlow,
            CaseLoader valueLoader,
            CompanionUpdater recordLoader,
            RemoteCaller remoteCaller
    ) {
        this.authFlow = authFlow;
        this.pinFlow = pinFlow;
        this.valueLoader = valueLoader;
        this.recordLoader = recordLoader;
        this.remoteCaller = remoteCaller;
    }


    private void startSigning(final PatientName signer) {
        // Signers with a code go through the remote caller, the rest through the record loader
        final boolean leader = signer.getCode() != null;
        ResultCallback listener = new ResultCallback() {
            public void handleResult(PatientName data) {
                // On success the loading indicator is hidden, and the signer returned by the
                // updater, not the one passed in, goes back to the view.
                authFlow.getView().hideLoading();
                view.returnResult(data);
            }

            @Override
            public void onError(ErrorInfo message) {
                // Signing errors pass false to showError, while load errors in requestConsent pass
                // true.
                authFlow.getLoginPresenter()
                        .showError(message, false);
            }

            @Override
            public void onSuccess(Object result2) {
                // The cast assumes both updaters deliver a PatientName.
                handleResult((PatientName) result2);
            }
        };
        (leader ? remoteCaller : recordLoader).onResult(
                form, booking.getId(),
                appointment.getAppointmentId(),
                appointment.getServiceCode(),
                signer, listener
        );
    }


    private void requestConsent(final String id, final String sessionId, final String facilityId, final String deviceId, final List list) {
        AuthFlowController view1 = authFlow;
        // The loading indicator shown here is hidden in onValueLoaded.
        view1.getView()
                .showLoading();
        CaseLoader.ValueCallback valueLoader = new CaseLoader.ValueCallback() {
            @Override
            public void onError(ErrorInfo errorMessage) {
                AuthFlowController authFlow = CompanionPresenter.this.authFlow;
                authFlow.getLoginPresenter()
                        .showError(errorMessage, true);
            }

            @Override
            public void onValueLoaded(AdmissionWithUnit result) {
                // All three are cached for later use by startSigning and signAndSave.
                CompanionPresenter.this.form = result.getUnit();
                CompanionPresenter.this.booking = result.getBooking();
                CompanionPresenter.this.appointment = result.getAppointment();
                LabelResolver labelResolver = new LabelResolver(CompanionPresenter.this.resources);
                // The label resolved from the booking and appointment becomes the first value and
                // -1 the second; applyColors reads them back as bg and surface.
                CompanionPresenter.this.dimensions = new Dimensions(
                        labelResolver.resolveLabel(CompanionPresenter.this.booking, CompanionPresenter.this.appointment),
                        -1
                );
                CompanionPresenter.this.view.applyColors(
                        CompanionPresenter.this.dimensions.getWidth(),
                        CompanionPresenter.this.dimensions.getHeight()
                );
                // list is the companion list passed into loadConsent and is shown as is; the
                // loaded result does not supply it.
                CompanionPresenter.this.view.show(list);
                CompanionPresenter.this.authFlow.getView().hideLoading();
            }
        };
        // The local callback variable hides the valueLoader field, so this. is needed to reach the
        // CaseLoader.
        this.valueLoader.loadValue(id, sessionId, facilityId, deviceId, valueLoader);

    }



    private void retryRequest(String id, String sessionId, String serviceCode2, String date2, List list) {
        // Passes the arguments to requestConsent in the same order.
        requestConsent(id, sessionId, serviceCode2, date2, list);
    }

    public void back() {
        view.close();
    }

    public void loadConsent(final String id, final String sessionId, final String facilityId, final String deviceId, final List list) {
        // The lambda captures the arguments, so they are still available whenever runAfterLogin
        // invokes it.
        authFlow.runAfterLogin(() -> retryRequest(id, sessionId, facilityId, deviceId, list));
    }

    public void setTemplateProvider(ResourceProvider resources) {
        this.resources = resources;
    }

    public void attachView(CompanionView view) {
        this.view = view;
    }

    public void signAndSave(final PatientName signData) {
        // A new listener is set on each call; only onAccept leads to startSigning, and onRetry
        // does nothing.
        pinFlow.setListener(new ActionCallback() {
            @Override
            public void onAccept() {
                CompanionPresenter.this.startSigning(signData);
            }

            @Override
            public void onRetry() {
            }

            @Override
            public void hideProgress() {
                authFlow.getView().hideLoading();
            }

            @Override
            public void showProgress() {
                authFlow.getView().showLoading();
            }

        });
        // Reads the form's description, so form must already be loaded.
        pinFlow.requestPinCheck(form.getDescription());
    }

    public void markAsComplete(PatientName signData) {
        view.returnResult(signData);
    }

    public void onCancel() {
        // Null data means no existing signer, so the view opens empty.
        view.showSignatureView(null, dimensions);
    }

    public void update(PatientName data) {
        // Opens the same view as onCancel, filled with an existing signer.
        view.showSignatureView(data, dimensions);
    }


    public interface CompanionView extends BaseView {
        void showSignatureView(PatientName data, Dimensions dims);
        void returnResult(PatientName signer);
        void show(List signers);
        void close();
    }
}

/*
 * Verifies the SMS code for the phone number given to attach. attach must run first, because
 * submitCode and its callbacks use the stored view, listener and completion handler. On success
 * the presenter hides progress, notifies the listener and calls onCancel on the completion
 * handler. On error it shows the sending-error message.
 */
package com.zenvemex.iycp.presentation.white_list;

import com.zenvemex.iycp.R;

import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.login.LoginPresenter;
import app.login.ProgressView;
import app.usecase.SmsCodeVerifier;

public class ConfirmRegistrationPresenter {
    private final SmsCodeVerifier smsService;
    private final LoginPresenter viewBinder;
    private final ResourceProvider resources;
    private String phoneNumber;
    private SyncCallbacks completionHandler;
    private ProgressView view;
    private ConfirmationListener listener;

    ConfirmRegistrationPresenter(SmsCodeVerifier smsService, LoginPresenter viewBinder, ResourceProvider resources) {
        this.smsService = smsService;
        this.viewBinder = viewBinder;
        this.resources = resources;
    }

    /**
     * The activity passes its ActivityNavigatorImpl here, so that type must be usable as
     * SyncCallbacks.
     */
    void attach(String phoneNumber, SyncCallbacks completionHandler, ProgressView view, ConfirmationListener listener) {
        this.phoneNumber = phoneNumber;
        this.completionHandler = completionHandler;
        this.view = view;
        this.listener = listener;
        // The same progress view is also handed to the LoginPresenter.
        this.viewBinder.setView(view);
    }

    void submitCode(String code) {
        view.showProgress();

        smsService.runAction(phoneNumber, code, new SmsCodeVerifier.ActionCallback() {
            @Override
            public void onSuccess() {
                view.hideProgress();
                listener.onConfirmed();
                completionHandler.onCancel();
            }

            @Override
            public void onError() {
                view.hideProgress();
                view.showMessage(resources.getString(R.string.whitelist_error_sending), false);
            }
        });
    }

    public interface ConfirmationListener {
        void onConfirmed();
    }
}

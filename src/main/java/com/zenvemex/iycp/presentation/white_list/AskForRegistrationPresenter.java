/*
 * Drives the phone registration request. attachView must run before register, because register and
 * every callback read the navigator, progress view and listener it stores. register shows progress
 * and calls the Authenticator. Success notifies the listener and calls navigator.onCancel. An
 * unauthorized reply hands the same phone to the SettingSaver, whose SmsCodeCallback opens the
 * confirmation screen when done. A failure shows the sending-error message.
 */
package com.zenvemex.iycp.presentation.white_list;

import com.zenvemex.iycp.R;

import app.android.ActivityNavigatorImpl;
import app.events.ResourceProvider;
import app.login.LoginPresenter;
import app.login.ProgressView;
import app.usecase.Authenticator;
import app.usecase.SettingSaver;

public class AskForRegistrationPresenter {
    private final Authenticator registrationService;
    private final SettingSaver smsService;
    private final LoginPresenter viewBinder;
    private final ResourceProvider resources;
    private ActivityNavigatorImpl navigator;
    private ProgressView view;
    private RegistrationListener listener;

    AskForRegistrationPresenter(Authenticator registrationService, SettingSaver smsService, LoginPresenter viewBinder, ResourceProvider resources) {
        this.registrationService = registrationService;
        this.smsService = smsService;
        this.viewBinder = viewBinder;
        this.resources = resources;
    }

    void attachView(ActivityNavigatorImpl navigator, ProgressView view, RegistrationListener listener) {
        this.navigator = navigator;
        this.view = view;
        this.listener = listener;
        // The same progress view is also handed to the LoginPresenter.
        this.viewBinder.setView(view);
    }

    void register(String phone) {
        view.showProgress();
        registrationService.authenticate(phone, new Authenticator.AuthCallback() {
            @Override
            public void onSuccess() {
                view.hideProgress();
                listener.onRegistrationComplete();
                navigator.onCancel();
            }

            @Override
            public void onUnauthorized() {
                view.hideProgress();
                // Progress hidden here may be shown again by the saver through onStart.
                requestSmsCode(phone);
            }

            @Override
            public void onFailure() {
                view.hideProgress();
                view.showMessage(resources.getString(R.string.whitelist_error_sending), false);
            }
        });
    }

    private void requestSmsCode(String phone) {
        // The phone is kept in the callback so that onDone can pass it to the confirmation screen.
        SmsCodeCallback callback = new SmsCodeCallback(phone);
        smsService.saveSetting(phone, callback);
    }

    interface RegistrationListener {
        void onRegistrationComplete();
    }

    /**
     * Relays the SettingSaver's progress calls to the view: onStart shows progress, onDone and
     * onFailure hide it, and onFinish calls endProgress. What the view finally shows depends on
     * the order in which the saver calls these.
     */
    private class SmsCodeCallback implements SettingSaver.SettingCallback {
        private final String sentPhone;

        SmsCodeCallback(String sentPhone) {
            this.sentPhone = sentPhone;
        }

        @Override
        public void onDone() {
            view.hideProgress();
            navigator.openRegistrationConfirmation(sentPhone);
        }

        @Override
        public void onFailure() {
            view.hideProgress();
            view.showMessage(resources.getString(R.string.whitelist_error_sending), false);
        }

        @Override
        public void onFinish() {
            view.endProgress();
        }

        @Override
        public void onStart() {
            view.showProgress();
        }
    }
}

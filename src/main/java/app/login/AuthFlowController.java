/*
 * Decides whether a requested action may run now or must first go through login. requestLogin
 * stores the action and a force flag in shared fields, then asks SessionStateChecker for the
 * session state through LoginCallback. A true state leads to the biometric prompt on tablets and
 * to continueLogin elsewhere; a false state runs the stored action at once, and pending or error
 * outcomes also go to continueLogin. The ResponseDecoder presenter and the PageNavigator view both
 * come from the ProgressView given to the constructor. A second request made before the checker
 * answers replaces the action and flag that the earlier callback will read.
 */
package app.login;

import android.app.Activity;
import android.content.Context;

import app.events.ResourceProvider;

import app.model3.ErrorInfo;
import app.model3.ErrorCode;

import app.android.AndroidEnvironment;

import com.zenvemex.iycp.R;

import ui.dialog.DialogHelper;

import app.usecase.SessionStateChecker;

public class AuthFlowController implements AuthFlow {

    private final ProgressView sessionHandler;

    private final SessionStateChecker validator;
    private final BiometricScreen loginService;

    /**
     * Written by each requestLogin call and read later from callbacks, so it always holds the most
     * recent request's action.
     */
    private Runnable pendingAction;
    /**
     * When true, continueLogin reports an AUTH_ERROR_401 to the presenter instead of finishing the
     * login with the intent's extras.
     */
    private boolean forceLogin;

    private final Activity activity;
    private final ResourceProvider resources;

    public AuthFlowController(Context activity, ProgressView sessionHandler, AndroidEnvironment resources, SessionStateChecker validator, BiometricAuthenticator authActions, DialogHelper dialogs) {
        // The cast makes an Activity a precondition: any other Context fails here with
        // ClassCastException, and the Activity is needed later for getIntent().
        this.activity = (Activity) activity;
        this.sessionHandler = sessionHandler;
        this.resources = resources;
        this.validator = validator;
        // Built once and reused; startLogin installs a new callback on it before each prompt.
        this.loginService = new BiometricScreen(activity, authActions, resources, dialogs);
    }

    @Override
    public ResponseDecoder getLoginPresenter() {
        return sessionHandler.getPresenter();
    }

    @Override
    public void runAfterLogin(Runnable pendingAction) {
        // The login_message string is what reaches requestLogin's email parameter, and the force
        // flag stays false.
        requestLogin(resources.getString(R.string.login_message), pendingAction, false);
    }

    @Override
    public PageNavigator getView() {
        return sessionHandler;
    }

    public void runWithForce(Runnable pendingAction, boolean forceLogin) {
        requestLogin(resources.getString(R.string.login_message), pendingAction, forceLogin);
    }

    /**
     * Both fields are set before checkState so that the callback, which may arrive later, reads
     * this request's action and flag.
     */
    public void requestLogin(String email, Runnable pendingAction, boolean forceLogin) {
        this.pendingAction = pendingAction;
        this.forceLogin = forceLogin;
        this.validator.checkState(new LoginCallback(email));
    }

    private void startLogin(String email) {
        // Accept runs the stored action, retry finishes the login with the launching intent's
        // extras, and the progress calls go straight to the ProgressView.
        loginService.setCallback(new ActionCallback() {
            @Override
            public void onAccept() {
                pendingAction.run();
            }

            @Override
            public void onRetry() {
                sessionHandler.getPresenter().finishLogin(activity.getIntent().getExtras());
            }

            @Override
            public void hideProgress() {
                sessionHandler.hideProgress();
            }

            @Override
            public void showProgress() {
                sessionHandler.showProgress();
            }
        });
        loginService.showPrompt(email);
    }

    private class LoginCallback implements SessionStateChecker.StateCallback {

        private final String email;

        private void onPendingAction() {
            pendingAction.run();
        }

        private LoginCallback(String email) {
            this.email = email;
        }

        /**
         * True leads into a login path, the biometric prompt on tablets or continueLogin
         * otherwise; false skips login and runs the stored action.
         */
        public void onEmailChecked(Boolean state) {
            if (state) {

                if (resources.isTablet()) {
                    startLogin(email);
                } else {
                    continueLogin();
                }
            } else {

                onPendingAction();
            }
        }

        @Override
        public void onSuccess(Object result) {
            // The checker's result is cast to Boolean, so a result of any other type throws
            // ClassCastException.
            onEmailChecked((Boolean) result);
        }

        // Either asks for a fresh login or finishes with the launching intent's extras.
        private void continueLogin() {
            if (forceLogin) {
                // this::onPendingAction serves as the ResponseCallback, so the stored action runs
                // when the presenter later resolves it, for example after a successful recovery
                // email.
                sessionHandler.getPresenter()
                        .handleLoginResult(new ErrorInfo(ErrorCode.AUTH_ERROR_401), false, this::onPendingAction);
            } else {
                sessionHandler.getPresenter().finishLogin(activity.getIntent().getExtras());
            }
        }

        @Override
        public void onPending() {

            // A pending state takes the same path as a true state on a non-tablet device.
            continueLogin();
        }

        @Override
        public void onError(ErrorInfo errorCode) {

            // Errors do not block the flow; they also fall through to continueLogin.
            continueLogin();
        }
    }
}

/*
 * Turns login outcomes into screen changes and LoginService calls. Each entry point first updates
 * shared fields (remember-me flag, pending action, username, stored callbacks), then tells the
 * PageNavigator what to show or hands the result to LoginService with a SessionCallback or
 * SocialCallback. handleResponse sends an AUTH_ERROR_401 to the auth-failure view, a custom error
 * to handleServerError and everything else to resumeSession. finishLogin clears local data and
 * notifies SyncCallbacks whether the clearing succeeds or fails. setView must be called before any
 * method that uses the view, since the view field starts out null.
 */
package app.login;

import android.os.Bundle;

import app.events.ResourceProvider;
import app.events.SyncCallbacks;

import app.model3.ErrorInfo;
import app.model3.ErrorCode;

import app.util2.ActivityParam;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;

import ui.dialog.DialogHelper;

import app.usecase.ResultCallback;
import app.usecase.SessionRefresher;
import app.usecase.LocalDataClearer;

public class LoginPresenter implements ResponseDecoder {

    private final LoginService gateway;
    private final LocalDataClearer sessionManager;
    private final SyncCallbacks navigator;
    private final ResourceProvider resources;
    private final SessionRefresher loader;

    /**
     * Set by handleResponse and cleared by showError; when present, a sent recovery email resolves
     * it instead of skipping login.
     */
    private ResponseCallback loginCallback;

    /**
     * Only read by SocialCallback, which passes it along to the social error view.
     */
    private String username;
    /**
     * Set by loginWithSocial, cleared by loginWithCode, and run by runPendingAction if still
     * present.
     */
    private Runnable pendingAction;
    /**
     * Latest remember-me choice; the service callbacks read it when they show an error.
     */
    private boolean rememberMe;
    /**
     * Set by checkEmail and notified by cancel; cancel still hides progress when it is null.
     */
    private CancelCallback loginListener;
    private PageNavigator view;

    public LoginPresenter(LoginService gateway, LocalDataClearer sessionManager, SyncCallbacks navigator,
                          SessionRefresher loader, ResourceProvider resources) {
        this.gateway = gateway;
        this.sessionManager = sessionManager;
        this.navigator = navigator;
        this.loader = loader;
        this.resources = resources;
    }

    @Override
    public void handleLoginResult(ErrorInfo result, boolean rememberMe, ResponseCallback loginCallback) {
        handleResponse(result, rememberMe, false, loginCallback);
    }

    @Override
    public void resumeSession(ErrorInfo result, boolean rememberMe) {
        // Stored first so that a later SessionCallback message is shown with this flag.
        this.rememberMe = rememberMe;
        view.hideProgress();
        gateway.authenticate(result, new SessionCallback());
    }

    @Override
    public void cancel() {
        if (loginListener != null) {
            loginListener.onCancel();
        }
        view.hideProgress();
    }

    @Override
    public void loginWithCode(ErrorInfo result, String code, boolean rememberMe) {
        this.rememberMe = rememberMe;
        // Drops any action left from an earlier social login, so runPendingAction then only hides
        // content.
        this.pendingAction = null;
        view.hideProgress();
        gateway.authenticateWithCode(result, code, new SessionCallback());
    }

    @Override
    public void runPendingAction() {
        view.hideContent();
        if (pendingAction != null) {
            pendingAction.run();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // The spinner is always hidden first, so false leaves it hidden and true shows it again.
        view.hideSpinner();
        if (loading) {
            view.showSpinner();
        }
    }

    @Override
    public void sendRecoveryEmail(String email) {
        // An email that StringUtils.isEmpty rejects returns before any view change or request.
        if (StringUtils.isEmpty(email)) {
            return;
        }
        view.hideErrors();
        view.showProgress();
        loader.refreshSession(email, new ResultCallback() {
            public void onRecoverySent(Void result) {
                view.hideProgress();
                // With a callback stored by handleResponse, the waiting caller resumes; otherwise
                // skipLogin clears data and navigates.
                if (loginCallback != null) {
                    loginCallback.onResolved();
                } else {
                    skipLogin();
                }
            }

            @Override
            public void onError(ErrorInfo result) {
                view.hideProgress();
                view.showAuthFailure();
                view.showError(resources.getString(R.string.lost_password_error), false);
            }

            @Override
            public void onSuccess(Object result) {
                // A cast to Void only succeeds for null, so the success value is expected to be
                // null.
                onRecoverySent((Void) result);
            }
        });
    }

    @Override
    public void setBusy(boolean busy) {
        // Unlike setLoading, this hides the content rather than the spinner before optionally
        // showing the spinner.
        view.hideContent();
        if (busy) {
            view.showSpinner();
        }
    }

    @Override
    public void loginWithSocial(ErrorInfo result, String code, String username, boolean rememberMe, Runnable pendingAction) {
        this.rememberMe = rememberMe;
        this.pendingAction = pendingAction;
        this.username = username;
        view.hideProgress();
        gateway.authenticateWithCode(result, code, new SocialCallback());
    }

    @Override
    public void handleResponse(ErrorInfo result, boolean rememberMe, boolean customError, ResponseCallback callback) {

        // Stored before branching, so every route, the 401 branch included, leaves this callback
        // for a later recovery email to resolve.
        loginCallback = callback;
        // Example: AuthFlowController's forced path passes AUTH_ERROR_401 with customError false,
        // so the view shows auth failure and LoginService is not called.
        if (result.getType() == ErrorCode.AUTH_ERROR_401) {

            view.showAuthFailure();

        } else if (customError) {

            handleServerError(result, rememberMe);

        } else {

            resumeSession(result, rememberMe);
        }
    }

    @Override
    public void checkEmail(String email, CancelCallback listener) {
        this.loginListener = listener;
        view.showEmailPrompt(email);
    }

    @Override
    public void reportError(ErrorCode errorCode, String message) {
        gateway.reportError(errorCode, message);
    }

    @Override
    public void handleValidation(ErrorInfo errorCode, boolean rememberMe, DialogHelper.SimpleAction action) {
        view.hideProgress();
        // Only an UNPROCESSABLE_ENTITY error carrying non-empty text is shown with the action; any
        // other error goes back through resumeSession to LoginService.
        if (errorCode.getType() == ErrorCode.UNPROCESSABLE_ENTITY && !StringUtils.isEmpty(errorCode.getValue())) {
            view.showServerErrorWithAction(errorCode.getValue(), rememberMe, action);
        } else {
            resumeSession(errorCode, rememberMe);
        }
    }

    @Override
    public void finishLogin(Bundle extras) {
        view.showProgress();
        sessionManager.clearAllData(new ResultCallback() {
            private void finish(Bundle extras) {
                view.hideProgress();
                // Extras are forwarded only when they hold ACTIVITY_PARAM_0 set to true; otherwise
                // null is sent, which is always the case for skipLogin.
                if (extras != null && extras.getBoolean(ActivityParam.ACTIVITY_PARAM_0.name(), false)) {
                    navigator.onBundleReceived(true, extras);
                } else {
                    navigator.onBundleReceived(true, null);
                }
            }

            public void onResult(Void result) {
                finish(extras);
            }

            @Override
            public void onError(ErrorInfo errorCode) {
                // A failure to clear the data still finishes, so navigation happens either way.
                finish(extras);
            }

            @Override
            public void onSuccess(Object result) {
                onResult((Void) result);
            }
        });
    }

    @Override
    public void handleServerError(ErrorInfo errorCode, boolean rememberMe) {
        view.hideProgress();
        // Same rule as handleValidation, but the server text is shown without an action.
        if (errorCode.getType() == ErrorCode.UNPROCESSABLE_ENTITY && !StringUtils.isEmpty(errorCode.getValue())) {
            view.showServerError(errorCode.getValue(), rememberMe);
        } else {
            resumeSession(errorCode, rememberMe);
        }
    }

    @Override
    public void showError(ErrorInfo result, String message, boolean rememberMe) {
        // Dropping the stored callback means a later recovery email skips login instead of
        // resolving an earlier request.
        loginCallback = null;
        view.hideProgress();
        if (result.getType() == ErrorCode.AUTH_ERROR_401) {
            view.showAuthFailure();
        } else {
            view.showError(message, rememberMe);
        }
    }

    /** The episode's data is already loaded by the caller: nothing waits on login here. */
    @Override
    public void openEpisode(String episodeId, LoginHandler.Callback callback) {
        callback.onComplete();
    }

    @Override
    public void skipLogin() {
        view.hideErrors();
        finishLogin(null);
    }

    public void setView(PageNavigator view) {
        this.view = view;
    }

    private abstract class BaseCallback implements LoginErrorListener {

        @Override
        public void skipLogin() {
            // When LoginService asks to skip, both callback kinds finish the login without extras.
            finishLogin(null);
        }
    }

    private class SessionCallback extends BaseCallback {

        @Override
        public void showMessage(String error) {
            // A finishing screen gets no error message.
            if (!view.isFinishing()) {
                view.showError(error, rememberMe);
            }
        }
    }

    private class SocialCallback extends BaseCallback {

        @Override
        public void showMessage(String error) {
            view.showSocialError(error, username, rememberMe);
        }
    }
}

package app.login;

import android.os.Bundle;

import app.model3.ErrorCode;
import app.model3.ErrorInfo;

import ui.dialog.DialogHelper;

/**
 * A screen's handler for failed responses: a 401 asks for login again, other errors show their
 * message. The default methods are the names the screens call the same handling by.
 */
public interface ResponseDecoder extends LoginHandler {

    void handleLoginResult(ErrorInfo result, boolean rememberMe, ResponseCallback loginCallback);

    void resumeSession(ErrorInfo result, boolean rememberMe);

    void cancel();

    void loginWithCode(ErrorInfo result, String code, boolean rememberMe);

    void runPendingAction();

    void setLoading(boolean loading);

    void sendRecoveryEmail(String email);

    void setBusy(boolean busy);

    void loginWithSocial(ErrorInfo result, String code, String username, boolean rememberMe, Runnable pendingAction);

    void handleResponse(ErrorInfo result, boolean rememberMe, boolean customError, ResponseCallback callback);

    void checkEmail(String email, CancelCallback listener);

    void reportError(ErrorCode errorCode, String message);

    void handleValidation(ErrorInfo errorCode, boolean rememberMe, DialogHelper.SimpleAction action);

    void finishLogin(Bundle extras);

    void handleServerError(ErrorInfo errorCode, boolean rememberMe);

    void skipLogin();

    /** Shows message in place of the response's own text; a 401 still asks for login. */
    void showError(ErrorInfo result, String message, boolean rememberMe);

    default void showError(ErrorInfo result, boolean rememberMe) { handleLoginResult(result, rememberMe, null); }
    default void handleError(ErrorInfo result, boolean rememberMe) { showError(result, rememberMe); }
    default void handle(ErrorInfo result, boolean rememberMe) { showError(result, rememberMe); }
    default void reportError(ErrorInfo result, boolean rememberMe) { showError(result, rememberMe); }
    default void showErrorMessage(ErrorInfo result, boolean rememberMe) { showError(result, rememberMe); }
    default void showSourceError(ErrorInfo result, boolean rememberMe) { showError(result, rememberMe); }
    default void showCriticalError(ErrorInfo result, boolean rememberMe) { showError(result, rememberMe); }
    default void showErrorInline(ErrorInfo result, boolean rememberMe) { showError(result, rememberMe); }
    default void showInlineError(ErrorInfo result, boolean rememberMe) { showError(result, rememberMe); }
    default void showErrorOrRetry(ErrorInfo result, boolean rememberMe) { showError(result, rememberMe); }
    default void handleResult(ErrorInfo result, boolean rememberMe) { showError(result, rememberMe); }
    default void showUnprocessableError(ErrorInfo result, boolean rememberMe) { handleServerError(result, rememberMe); }

    default void handleError(ErrorInfo result, boolean rememberMe, Runnable onResolved) { handleLoginResult(result, rememberMe, onResolved::run); }
    default void handleAuthError(ErrorInfo result, boolean rememberMe, Runnable onResolved) { handleError(result, rememberMe, onResolved); }
    default void showErrorWithRetry(ErrorInfo result, boolean rememberMe, Runnable onResolved) { handleError(result, rememberMe, onResolved); }

    default void handleErrorRetry(ErrorInfo result, boolean rememberMe, boolean customError, Runnable onResolved) { handleResponse(result, rememberMe, customError, onResolved::run); }
    default void showMessageWithCallback(ErrorInfo result, boolean rememberMe, boolean customError, Runnable onResolved) { handleErrorRetry(result, rememberMe, customError, onResolved); }

    default void showErrorDialog(ErrorInfo result, String message, boolean rememberMe) { showError(result, message, rememberMe); }
    default void showErrorWithMessage(ErrorInfo result, String message, boolean rememberMe) { showError(result, message, rememberMe); }
    default void handleError(ErrorInfo result, String message, boolean rememberMe) { showError(result, message, rememberMe); }
    default void handleErrorWithMessage(ErrorInfo result, String message, boolean rememberMe) { showError(result, message, rememberMe); }
    default void showErrorMessage(ErrorInfo result, String message, boolean rememberMe) { showError(result, message, rememberMe); }
    default void showMessage(ErrorInfo result, String message, boolean rememberMe) { showError(result, message, rememberMe); }
    default void handleResultWithMessage(ErrorInfo result, String message, boolean rememberMe) { showError(result, message, rememberMe); }

    default void showErrorTitle(ErrorCode errorCode, String message) { reportError(errorCode, message); }
}

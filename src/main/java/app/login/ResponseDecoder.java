package app.login;

import android.os.Bundle;

import app.model3.ErrorCode;
import app.model3.TypedValue2;

import ui.dialog.DialogHelper;

/**
 * A screen's handler for failed responses: a 401 asks for login again, other errors show their
 * message. The default methods are the names the screens call the same handling by.
 */
public interface ResponseDecoder extends LoginHandler {

    void handleLoginResult(TypedValue2 result, boolean rememberMe, ResponseCallback loginCallback);

    void resumeSession(TypedValue2 result, boolean rememberMe);

    void cancel();

    void loginWithCode(TypedValue2 result, String code, boolean rememberMe);

    void runPendingAction();

    void setLoading(boolean loading);

    void sendRecoveryEmail(String email);

    void setBusy(boolean busy);

    void loginWithSocial(TypedValue2 result, String code, String username, boolean rememberMe, Runnable pendingAction);

    void handleResponse(TypedValue2 result, boolean rememberMe, boolean customError, ResponseCallback callback);

    void checkEmail(String email, CancelCallback listener);

    void reportError(ErrorCode errorCode, String message);

    void handleValidation(TypedValue2 errorCode, boolean rememberMe, DialogHelper.SimpleAction action);

    void finishLogin(Bundle extras);

    void handleServerError(TypedValue2 errorCode, boolean rememberMe);

    void skipLogin();

    /** Shows message in place of the response's own text; a 401 still asks for login. */
    void showError(TypedValue2 result, String message, boolean rememberMe);

    default void showError(TypedValue2 result, boolean rememberMe) { handleLoginResult(result, rememberMe, null); }
    default void handleError(TypedValue2 result, boolean rememberMe) { showError(result, rememberMe); }
    default void handle(TypedValue2 result, boolean rememberMe) { showError(result, rememberMe); }
    default void reportError(TypedValue2 result, boolean rememberMe) { showError(result, rememberMe); }
    default void showErrorMessage(TypedValue2 result, boolean rememberMe) { showError(result, rememberMe); }
    default void showSourceError(TypedValue2 result, boolean rememberMe) { showError(result, rememberMe); }
    default void showCriticalError(TypedValue2 result, boolean rememberMe) { showError(result, rememberMe); }
    default void showErrorInline(TypedValue2 result, boolean rememberMe) { showError(result, rememberMe); }
    default void showInlineError(TypedValue2 result, boolean rememberMe) { showError(result, rememberMe); }
    default void showErrorOrRetry(TypedValue2 result, boolean rememberMe) { showError(result, rememberMe); }
    default void handleResult(TypedValue2 result, boolean rememberMe) { showError(result, rememberMe); }
    default void showUnprocessableError(TypedValue2 result, boolean rememberMe) { handleServerError(result, rememberMe); }

    default void handleError(TypedValue2 result, boolean rememberMe, Runnable onResolved) { handleLoginResult(result, rememberMe, onResolved::run); }
    default void handleAuthError(TypedValue2 result, boolean rememberMe, Runnable onResolved) { handleError(result, rememberMe, onResolved); }
    default void showErrorWithRetry(TypedValue2 result, boolean rememberMe, Runnable onResolved) { handleError(result, rememberMe, onResolved); }

    default void handleErrorRetry(TypedValue2 result, boolean rememberMe, boolean customError, Runnable onResolved) { handleResponse(result, rememberMe, customError, onResolved::run); }
    default void showMessageWithCallback(TypedValue2 result, boolean rememberMe, boolean customError, Runnable onResolved) { handleErrorRetry(result, rememberMe, customError, onResolved); }

    default void showErrorDialog(TypedValue2 result, String message, boolean rememberMe) { showError(result, message, rememberMe); }
    default void showErrorWithMessage(TypedValue2 result, String message, boolean rememberMe) { showError(result, message, rememberMe); }
    default void handleError(TypedValue2 result, String message, boolean rememberMe) { showError(result, message, rememberMe); }
    default void handleErrorWithMessage(TypedValue2 result, String message, boolean rememberMe) { showError(result, message, rememberMe); }
    default void showErrorMessage(TypedValue2 result, String message, boolean rememberMe) { showError(result, message, rememberMe); }
    default void showMessage(TypedValue2 result, String message, boolean rememberMe) { showError(result, message, rememberMe); }
    default void handleResultWithMessage(TypedValue2 result, String message, boolean rememberMe) { showError(result, message, rememberMe); }

    default void showErrorTitle(ErrorCode errorCode, String message) { reportError(errorCode, message); }
}

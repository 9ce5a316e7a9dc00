package app.login;

import ui.dialog.DialogHelper;

/**
 * A screen's progress, messages and login prompts, as its presenters drive them. The default
 * methods are the names the screens call the same things by.
 */
public interface PageNavigator {

    void showProgress();

    void hideProgress();

    void showSpinner();

    void hideSpinner();

    void hideContent();

    void hideErrors();

    void showAuthFailure();

    void showEmailPrompt(String email);

    /** Shows message in a dialog; closeOnDismiss closes the screen when it is dismissed. */
    void showError(String message, boolean closeOnDismiss);

    void showServerError(String message, boolean closeOnDismiss);

    void showServerErrorWithAction(String message, boolean closeOnDismiss, DialogHelper.SimpleAction action);

    void showSocialError(String message, String username, boolean closeOnDismiss);

    boolean isFinishing();

    void close();

    ResponseDecoder getErrorHandler();

    default void showLoading() { showProgress(); }
    default void startLoading() { showProgress(); }
    default void showLoader() { showProgress(); }
    default void showBusy() { showProgress(); }
    default void showProgressDialog() { showProgress(); }
    default void showOverlay() { showProgress(); }

    default void hideLoading() { hideProgress(); }
    default void stopLoading() { hideProgress(); }
    default void hideLoader() { hideProgress(); }
    default void dismissLoading() { hideProgress(); }
    default void cancelLoading() { hideProgress(); }
    default void stopProgress() { hideProgress(); }
    default void clearLoading() { hideProgress(); }
    default void hideBusy() { hideProgress(); }
    default void endProgress() { hideProgress(); }
    default void hideOverlay() { hideProgress(); }

    default void showMessage(String message, boolean closeOnDismiss) { showError(message, closeOnDismiss); }
    default void showErrorMessage(String message, boolean closeOnDismiss) { showError(message, closeOnDismiss); }
    default void showAlert(String message, boolean closeOnDismiss) { showError(message, closeOnDismiss); }
    default void showWarning(String message, boolean closeOnDismiss) { showError(message, closeOnDismiss); }
    default void showErrorDialog(String message, boolean closeOnDismiss) { showError(message, closeOnDismiss); }

    default void showMessage(String message) { showError(message, false); }
    default void showError(String message) { showError(message, false); }
    default void showSuccessMessage(String message) { showError(message, false); }
    default void showStatus(String message) { showError(message, false); }
    default void showInfo(String message) { showError(message, false); }
    default void showToast(String message) { showError(message, false); }

    default void showAlert(String message, boolean closeOnDismiss, Runnable action) { showServerErrorWithAction(message, closeOnDismiss, action::run); }
    default void showRetryDialog(String message, boolean closeOnDismiss, Runnable action) { showServerErrorWithAction(message, closeOnDismiss, action::run); }
    default void showConfirm(String message, boolean closeOnDismiss, Runnable action) { showServerErrorWithAction(message, closeOnDismiss, action::run); }

    default void goBack() { close(); }
    default void navigateBack() { close(); }
    default void finish() { close(); }

    default ResponseDecoder getDialogs() { return getErrorHandler(); }
    default ResponseDecoder getLoginPresenter() { return getErrorHandler(); }
    default ResponseDecoder getPresenter() { return getErrorHandler(); }
}

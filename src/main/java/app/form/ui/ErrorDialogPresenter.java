/*
 * Reports an error through the login presenter that the AuthFlowController supplies, adding a
 * localized message only for DATA_NOT_FOUND errors.
 */
package app.form.ui;

import app.events.ResourceProvider;

import app.model3.ErrorCode;
import app.model3.ErrorInfo;

import app.login.AuthFlowController;

import com.zenvemex.iycp.R;

public class ErrorDialogPresenter {
    private final AuthFlowController dialogs;
    private final ResourceProvider resources;

    public ErrorDialogPresenter(AuthFlowController dialogs, ResourceProvider resources) {
        this.dialogs = dialogs;
        this.resources = resources;
    }

    public void showError(ErrorInfo error) {
        // Any other error type passes null as the message; the false flag is forwarded unchanged
        // to the login presenter.
        String message = error.getType() == ErrorCode.DATA_NOT_FOUND
                ? resources.getString(R.string.chronicNotEligibleForNDP)
                : null;
        dialogs.getLoginPresenter().showError(error, message, false);
    }
}

/*
 * Shows the outcome of a task through the login presenter that AuthFlow supplies on each call.
 * Success goes through loginWithSocial with two resource strings and the caller's callback;
 * failure shows the error message instead.
 */
package ui.dialog;

import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.model3.ErrorInfo;
import com.zenvemex.iycp.R;

public class TaskDialogHelper {
    private final ResourceProvider resources;
    private final AuthFlow authFlow;

    public TaskDialogHelper(ResourceProvider resources, AuthFlow authFlow) {
        this.resources = resources;
        this.authFlow = authFlow;
    }

    /**
     * On failure onDone never runs; only the success path receives it.
     */
    public void showTaskDialog(boolean isSuccess, ErrorInfo msg, Runnable onDone) {
        if (isSuccess) {
            authFlow.getLoginPresenter().loginWithSocial(msg, resources.getString(R.string.message_with_action), resources.getString(R.string.task_showtasks), true, onDone);
        } else {
            authFlow.getLoginPresenter().showMessage(msg, resources.getString(R.string.message_with_action), true);
        }
    }

    /**
     * Unlike showTaskDialog, the failure path also gets a callback, and that callback runs
     * onAction.
     */
    public void showTaskDialogWithAction(boolean isSuccess, ErrorInfo msg, Runnable onAction) {
        if (isSuccess) {
            authFlow.getLoginPresenter().loginWithSocial(msg, resources.getString(R.string.message_with_action), resources.getString(R.string.task_showtasks), true, onAction);
        } else {
            authFlow.getLoginPresenter().showMessageWithCallback(msg, true, true, () -> {
                onAction.run();
            });
        }
    }
}

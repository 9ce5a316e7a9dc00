package app.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.EditText;

import app.android.ActivityNavigatorImpl;

import ui.dialog.DialogHelper;

/**
 * The ProgressView of one activity: a progress dialog, message dialogs, and the login screen when
 * a login is asked for. It registers itself as the presenter's view.
 */
public class ActivityProgressView implements ProgressView {

    private final Activity activity;
    private final LoginPresenter presenter;
    private final ActivityNavigatorImpl navigator;
    private ProgressDialog progress;
    private Dialog dialog;

    public ActivityProgressView(Context context, LoginPresenter presenter, ActivityNavigatorImpl navigator) {
        this.activity = (Activity) context;
        this.presenter = presenter;
        this.navigator = navigator;
        presenter.setView(this);
    }

    @Override
    public void showProgress() {
        if (progress == null) {
            progress = new ProgressDialog(activity);
            progress.setIndeterminate(true);
            progress.setCancelable(false);
        }
        if (!activity.isFinishing()) {
            progress.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    public void showSpinner() {
        showProgress();
    }

    @Override
    public void hideSpinner() {
        hideProgress();
    }

    @Override
    public void hideContent() {
        hideErrors();
    }

    @Override
    public void hideErrors() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showAuthFailure() {
        navigator.openLogin(true);
    }

    @Override
    public void showEmailPrompt(String email) {
        EditText input = new EditText(activity);
        input.setText(email);
        show(new AlertDialog.Builder(activity).setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> presenter.sendRecoveryEmail(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (d, w) -> presenter.cancel()));
    }

    @Override
    public void showError(String message, boolean closeOnDismiss) {
        showServerErrorWithAction(message, closeOnDismiss, () -> { });
    }

    @Override
    public void showServerError(String message, boolean closeOnDismiss) {
        showError(message, closeOnDismiss);
    }

    @Override
    public void showServerErrorWithAction(String message, boolean closeOnDismiss, DialogHelper.SimpleAction action) {
        show(messageDialog(message, closeOnDismiss).setPositiveButton(android.R.string.ok, (d, w) -> action.execute()));
    }

    /** label names the button that runs the presenter's pending action. */
    @Override
    public void showSocialError(String message, String label, boolean closeOnDismiss) {
        show(messageDialog(message, closeOnDismiss).setPositiveButton(label, (d, w) -> presenter.runPendingAction()));
    }

    @Override
    public boolean isFinishing() {
        return activity.isFinishing();
    }

    @Override
    public void close() {
        activity.finish();
    }

    @Override
    public ResponseDecoder getErrorHandler() {
        return presenter;
    }

    private AlertDialog.Builder messageDialog(String message, boolean closeOnDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message);
        if (closeOnDismiss) {
            builder.setOnDismissListener(d -> close());
        }
        return builder;
    }

    private void show(AlertDialog.Builder builder) {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
        }
        hideErrors();
        if (!activity.isFinishing()) {
            dialog = builder.show();
        }
    }
}

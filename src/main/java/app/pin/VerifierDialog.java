/*
 * Shows PinVerifier's text-entry dialog: every edit is passed to the verifier, cancel or back
 * resets it, and confirm submits the text. PinFlowController uses it as a LoginView through
 * showPrompt, which records a login on success, while PinPresenter.startPinFlow calls showDialog
 * without recording. Progress and error dialogs hide the entry dialog and reopen it afterwards.
 */
package app.pin;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.android.AndroidEnvironment;
import app.binding.InputBarBinding;
import app.login.ActionCallback;
import app.login.BindingFactory;

import ui.dialog.DialogHelper;

public class VerifierDialog implements PinVerifier.VerifierView {

    private Dialog pinDialog;
    private Dialog errorDialog;
    private Dialog progressDialog;
    private InputBarBinding binding;
    private final PinVerifier verifier;
    private final DialogHelper dialogs;
    private final AndroidEnvironment resources;
    private final BindingFactory activityHost;

    VerifierDialog(PinVerifier verifier, AndroidEnvironment resources,
                   DialogHelper dialogs, BindingFactory activityHost) {
        this.verifier = verifier;
        verifier.setView(this);
        this.resources = resources;
        this.dialogs = dialogs;
        this.activityHost = activityHost;
    }

    private void bindView(String title) {
        // A new binding and new listeners are built on every show; the watcher passes the whole
        // current text after each change.
        binding = InputBarBinding.inflate(activityHost.getInflater());
        binding.labelText.setText(title);
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                verifier.setPin(s.toString());
            }
        });
        binding.firstButton.setOnClickListener(v -> onCancelClick(v));
        binding.secondButton.setOnClickListener(v -> onConfirmClick(v));
    }

    private void showPinDialog(DialogHelper dialogHelper) {
        // A new dialog is created only when none is currently showing; a hidden one is dismissed.
        if (this.pinDialog == null || !this.pinDialog.isShowing()) {
            dismiss();
            // If a dialog is already showing, the binding just built by bindView is not used, so
            // the visible dialog keeps its earlier title and fields.
            this.pinDialog = dialogHelper.wrapView(binding.getRoot());
            pinDialog.show();
        }
    }

    /**
     * Makes a back press or outside tap behave like the cancel button.
     */
    private class CancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            verifier.resetPin();
        }
    }

    private void onCancelClick(View view) {
        verifier.resetPin();
    }

    private void onConfirmClick(View view) {
        verifier.verifyPin();
    }

    @Override
    public String getSubtitle() {
        return resources.getString(R.string.drop_label);
    }

    @Override
    public String getPrefix() {
        return resources.getString(R.string.checkout_button);
    }

    @Override
    public void showProgress() {
        // Assumes showDialog has already run, since pinDialog is hidden without a null check.
        pinDialog.hide();
        progressDialog = dialogs.createLoadingDialog();
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showDialog(String message, boolean storeOnSuccess) {
        // The flag is set before the dialog appears so a fast confirm already sees it; the cancel
        // listener is attached after showPinDialog, which may have replaced pinDialog.
        verifier.setStoreOnSuccess(storeOnSuccess);
        bindView(message);
        showPinDialog(dialogs);
        pinDialog.setOnCancelListener(new CancelListener());
    }

    @Override
    public void showPrompt(String message) {
        // Prompts from the flow controller always record a login on success.
        showDialog(message, true);
    }

    @Override
    public void dismiss() {
        if (pinDialog != null) {
            pinDialog.dismiss();
        }
    }

    @Override
    public void setCallback(ActionCallback callback) {
        verifier.setListener(callback);
    }

    @Override
    public void showError(String message) {
        pinDialog.hide();
        // The error dialog's action calls showPinView, which reopens the hidden PIN dialog and
        // dismisses this one.
        errorDialog = dialogs.showDefaultTitleAction(message, verifier::showPinView);
        errorDialog.show();
    }

    @Override
    public void showView() {
        // Reopens the hidden entry dialog and closes any error still showing.
        this.pinDialog.show();
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
    }
}

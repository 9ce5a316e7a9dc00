/*
 * Owns the three confirmation dialogs used by PinFlowController, a typed-phrase dialog, a
 * delete-or-recreate dialog and a forgot dialog, and sends each button press back to the flow.
 * Each show call replaces the stored Dialog reference, and the dismiss helpers close only a dialog
 * that exists and is showing.
 */
package app.pin;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.events.ResourceProvider;

import ui.dialog.DialogHelper;

public class PinPromptDialogs {

    private Dialog pinDialog;
    private Dialog deleteDialog;
    private Dialog forgotDialog;
    private final PinFlowController flow;
    private final DialogHelper dialogFactory;
    private final ResourceProvider resources;

    PinPromptDialogs(PinFlowController flow, DialogHelper dialogHelper,
                     ResourceProvider resourceProvider) {
        this.flow = flow;
        this.dialogFactory = dialogHelper;
        this.resources = resourceProvider;
    }

    /**
     * The cancel button closes the phrase dialog and lets the flow report a retry.
     */
    private void onDismissClick(View view) {
        pinDialog.dismiss();
        flow.onVerifyCancelled();
    }

    private void onConfirmClick(View root, boolean navigateOnSuccess,
                                String currentMode, View view) {
        // The phrase is read from the input view inside the inflated layout, so the layout must
        // contain that id.
        EditText input = root.findViewById(R.id.more_container);
        String confirmPhrase = input.getText().toString();
        String requiredPhrase = "S\u00ed, s\u00e9 que estoy en Pro";
        // Only continues once the user has typed the exact confirmation phrase
        if (!requiredPhrase.equals(confirmPhrase)) {
            // A mismatch gives no feedback, and because the dialog is not cancelable it stays open
            // until the phrase matches or the cancel button is pressed.
            return;
        }
        pinDialog.dismiss();
        flow.onRecoveryRequested(navigateOnSuccess, currentMode);
    }

    /**
     * Called by showLayout with the inflated root; the lambdas capture the request arguments so
     * the confirm handler can pass them on.
     */
    private void bindPinButtons(boolean navigateOnSuccess, String currentMode, View root) {
        root.findViewById(R.id.icon2).setOnClickListener(v -> onDismissClick(v));
        root.findViewById(R.id.icon4).setOnClickListener(v -> onConfirmClick(root, navigateOnSuccess, currentMode, v));
    }

    void dismissDeleteDialog() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    void dismissForgotDialog() {
        if (forgotDialog != null && forgotDialog.isShowing()) {
            forgotDialog.dismiss();
        }
    }

    /**
     * The negative button and cancelling both clear the PIN, while the positive button creates a
     * new one. The returned dialog is stored so dismissDeleteDialog can close it later.
     */
    void showDeleteDialog() {
        deleteDialog = dialogFactory.showConfirm(resources.getString(R.string.made_it_in_title),
                resources.getString(R.string.re_pin_title), resources.getString(R.string.remove_pin_action),
                new DialogHelper.ThreeButtonListener() {
                    @Override
                    public void onNegativeClick() {
                        flow.onPinCleared();
                    }

                    @Override
                    public void onPositiveClick() {
                        flow.onCreatePin();
                    }

                    @Override
                    public void onCancel() {
                        onNegativeClick();
                    }
                });
        deleteDialog.show();
    }

    /**
     * The negative button and cancelling both keep the current PIN through onVerifyAccepted; only
     * the positive button starts changing it.
     */
    void showForgotDialog() {
        forgotDialog = dialogFactory.showConfirm(resources.getString(R.string.empty_state),
                resources.getString(R.string.pagination_info), resources.getString(R.string.accept),
                new DialogHelper.ThreeButtonListener() {
                    @Override
                    public void onNegativeClick() {
                        flow.onVerifyAccepted();
                    }

                    @Override
                    public void onPositiveClick() {
                        flow.startModifyPin();
                    }

                    @Override
                    public void onCancel() {
                        flow.onVerifyAccepted();
                    }
                });
        forgotDialog.show();
    }

    void showPinDialog(boolean navigateOnSuccess, String currentMode) {
        pinDialog = dialogFactory.showLayout(R.layout.data_cell,
                view -> bindPinButtons(navigateOnSuccess, currentMode, view));
        // Back presses and outside taps cannot close this dialog, so only its two buttons end it.
        pinDialog.setCancelable(false);
        pinDialog.show();
    }
}

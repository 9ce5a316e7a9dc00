/*
 * Builds dialogs on one two-button layout that is inflated from the injected inflater and wrapped
 * by DialogHelper. Each show method overwrites the dialog field with the newest dialog and returns
 * it to the caller. Click handlers forward to the given listener, with the first button as the
 * confirm side and the second as the cancel or acknowledge side.
 */
package ui.dialog;

import app.android.AndroidEnvironment;
import app.binding.DualActionBinding;
import app.login.BindingFactory;

import android.app.Dialog;
import android.view.View;
import com.zenvemex.iycp.R;

public class ConfirmDialogFactory {

    private final DialogHelper dialogBuilder;

    private final AndroidEnvironment resources;

    private final BindingFactory contextProvider;

    /**
     * Holds only the most recently built dialog.
     */
    private Dialog dialog;

    public interface ConfirmListener {

        void onConfirm();

        void onCancel();
    }

    public interface AcknowledgeListener {

        void onAcknowledge();
    }

    public ConfirmDialogFactory(DialogHelper dialogBuilder,
                                AndroidEnvironment resources, BindingFactory contextProvider) {
        this.dialogBuilder = dialogBuilder;
        this.resources = resources;
        this.contextProvider = contextProvider;
    }

    /**
     * onPositiveClick and onFirstButtonClick both call onConfirm, while the negative and
     * second-button handlers both call onCancel.
     */
    private static void onPositiveClick(ConfirmListener listener, View view) {
        listener.onConfirm();
    }

    private static void onNegativeClick(ConfirmListener listener, View view) {
        listener.onCancel();
    }

    private static void onFirstButtonClick(ConfirmListener listener, View view) {
        listener.onConfirm();
    }

    private static void onSecondButtonClick(ConfirmListener listener, View view) {
        listener.onCancel();
    }

    private static void onSingleButtonClick(AcknowledgeListener listener, View view) {
        listener.onAcknowledge();
    }

    /**
     * The negative label goes on the second button and the positive label on the first; cancelable
     * is applied as given.
     */
    public Dialog showConfirmDialog(String title, String negativeLabel, String positiveLabel,
                                    boolean cancelable, ConfirmListener listener) {

        DualActionBinding binding = DualActionBinding.inflate(contextProvider.getInflater());
        dialog = dialogBuilder.wrapViewTheme(binding.getRoot());
        binding.firstButton.setOnClickListener(view -> onPositiveClick(listener, view));
        binding.secondButton.setOnClickListener(view -> onNegativeClick(listener, view));
        binding.firstText.setText(title);
        binding.secondButton.setText(negativeLabel);
        binding.firstButton.setText(positiveLabel);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * The first button is hidden and the dialog is made non-cancelable, so back presses and
     * outside taps do not dismiss it.
     */
    public Dialog showSingleButtonDialog(String title, String label, AcknowledgeListener listener) {

        DualActionBinding binding = DualActionBinding.inflate(contextProvider.getInflater());
        dialog = dialogBuilder.wrapViewTheme(binding.getRoot());
        binding.firstButton.setVisibility(View.GONE);
        binding.secondButton.setOnClickListener(view -> onSingleButtonClick(listener, view));
        binding.firstText.setText(title);
        binding.secondButton.setText(label);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Button labels and cancelability are not set here, so they stay as the layout and the dialog
     * defaults give them.
     */
    public Dialog showMessageDialog(String message, ConfirmListener listener) {

        DualActionBinding binding = DualActionBinding.inflate(contextProvider.getInflater());
        dialog = dialogBuilder.wrapViewTheme(binding.getRoot());
        binding.firstText.setText(message);
        binding.firstButton.setOnClickListener(view -> onFirstButtonClick(listener, view));
        binding.secondButton.setOnClickListener(view -> onSecondButtonClick(listener, view));
        return dialog;
    }

    /**
     * Fills the title and both labels from string resources and delegates to showConfirmDialog.
     */
    public Dialog showDefaultConfirmDialog(boolean cancelable, ConfirmListener listener) {
        return showConfirmDialog(resources.getString(R.string.confirm_dialog),
                resources.getString(R.string.confirm_dialog_factory_2),
                resources.getString(R.string.confirm_dialog_factory),
                cancelable, listener);
    }
}

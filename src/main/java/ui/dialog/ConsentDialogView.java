/*
 * View half of a dialog that asks for a single text value. display inflates the layout, wires the
 * buttons, attaches this view to the presenter and asks it to show. The presenter then calls back
 * setMessage, applyColors, showDialog and focusInput. Confirming sends the typed text to the
 * presenter, which returns it through onConfirmed to the registered Listener. display must run
 * before any callback, because every callback uses the binding it creates.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.LoginFormBinding;

import app.util3.ColorUtils;
import app.util3.KeyboardUtils;

public class ConsentDialogView implements ConsentPresenter.PresenterView {
    private final AppCompatActivity activity;
    private LoginFormBinding binding;
    private final DialogHelper dialogBuilder;
    private Dialog dialog;
    private Listener listener;
    private final ConsentPresenter presenter;

    public interface Listener {
        void onSelected(String value);
    }

    /**
     * Throws ClassCastException if the context is not an AppCompatActivity.
     */
    ConsentDialogView(Context context, ConsentPresenter consentPresenter, DialogHelper dialogHelper) {
        this.activity = (AppCompatActivity) context;
        this.presenter = consentPresenter;
        this.dialogBuilder = dialogHelper;
    }

    private void onCancelled(Object source) {
        this.presenter.dismiss();
    }

    private void inflateBindings() {
        this.binding = LoginFormBinding.inflate(this.activity.getLayoutInflater());
        // Going by the wiring, cancelButton submits the typed text and submitButton dismisses the
        // dialog.
        this.binding.cancelButton.setOnClickListener(view -> onConfirmClicked(view));
        this.binding.submitButton.setOnClickListener(view -> onCancelled(view));
    }

    private void attachAndShow(String message, int color) {
        this.presenter.setView(this);
        this.presenter.show(message, color);
    }

    private void onConfirmClicked(View view) {
        this.presenter.confirm(this.binding.inputField.getText().toString());
    }

    @Override
    public void onConfirmed(String value) {
        // setListener must have been called before a non-empty confirmation arrives, or this
        // throws NullPointerException.
        this.listener.onSelected(value);
    }

    @Override
    public void setMessage(String message) {
        this.binding.titleText.setText(message);
    }

    @Override
    public void applyColors(int color, int secondary) {
        // Only the first colour is used, and it tints cancelButton, the button that confirms;
        // secondary is ignored.
        ColorUtils.setButtonTextColor(this.binding.cancelButton, color);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this.activity, this.binding.inputField);
    }

    @Override
    public void showDialog() {
        // A new Dialog wraps the root view on each call. A system cancel, such as back or a touch
        // outside, takes the same dismiss path as the dismissing button.
        this.dialog = this.dialogBuilder.wrapView(this.binding.getRoot());
        this.dialog.setOnCancelListener(dialogInterface -> onCancelled(dialogInterface));
        this.dialog.show();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void dismissDialog() {
        Dialog current = this.dialog;
        // Dismisses only a dialog that exists and is showing, so calling this before showDialog or
        // twice is a no-op.
        if (current != null && current.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public void display(String message, int color) {
        // Bindings come first because attachAndShow triggers presenter callbacks that read the
        // binding.
        inflateBindings();
        attachAndShow(message, color);
    }

    @Override
    public void focusInput() {
        KeyboardUtils.focusAndShowKeyboard(this.activity, this.binding.inputField);
    }
}

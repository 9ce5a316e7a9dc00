/*
 * Shows a dialog for typing a code by hand and acts as the view for ManualEntryPresenter. show()
 * inflates a fresh layout, applies an optional length limit and hands control to the presenter,
 * which sets the title, shows the dialog and focuses the field. A submitted code goes out through
 * the listener set by the activity, and a dismissal runs the optional onClose action.
 */
package com.zenvemex.iycp.presentation.code_scanner;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.LoginFormBinding;

import ui.dialog.DialogHelper;

import app.util3.ColorUtils;
import app.util3.KeyboardUtils;

public class ManualEntryDialog implements ManualEntryPresenter.ManualEntryView {

	private final AppCompatActivity activity;
	private final ManualEntryPresenter presenter;
	private LoginFormBinding binding;
	private final DialogHelper dialogFactory;
	private Dialog dialog;
	private ManualEntryListener listener;
	private Runnable onClose;

	ManualEntryDialog(Context context, ManualEntryPresenter presenter, DialogHelper dialogFactory) {
		// The context must be an AppCompatActivity; any other type fails this cast.
		this.activity = (AppCompatActivity) context;
		this.presenter = presenter;
		this.dialogFactory = dialogFactory;
	}

	private void bindListeners() {
		// A new binding is inflated on every show, so earlier input and filters are dropped.
		binding = LoginFormBinding.inflate(activity.getLayoutInflater());
		// Here cancelButton is wired to submitting the typed text and submitButton to dismissing.
		binding.cancelButton.setOnClickListener(this::onSubmitClicked);
		binding.submitButton.setOnClickListener(this::onDismissClicked);
	}

	private void showCode(String code, int textColor) {
		presenter.setView(this);
		presenter.display(code, textColor);
	}

	private void onSubmitClicked(View view) {
		presenter.submit(binding.inputField.getText().toString());
	}

	private void onDismissClicked(Object ignored) {
		presenter.cancel();
		if (onClose != null) {
			onClose.run();
		}
	}

	public void show(String code, int textColor, int maxLength) {
		bindListeners();
		// 0 means no limit; a value of 8, for instance, caps the field at eight characters.
		if (maxLength != 0) {
			binding.inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
		}
		showCode(code, textColor);
	}

	@Override
	public void deliverCode(String code) {
		listener.onCodeSubmitted(code);
	}

	@Override
	public void setCodeText(String code) {
		binding.titleText.setText(code);
	}

	@Override
	public void applyColors(int background, int textColor) {
		ColorUtils.setButtonTextColor(binding.cancelButton, background);
	}

	@Override
	public void hideKeyboard() {
		KeyboardUtils.hideKeyboard(activity, binding.inputField);
	}

	@Override
	public void showDialog() {
		// A new dialog wrapping the current binding is created only when dialogFactory reports the
		// previous one dismissed; otherwise the existing one is left as it is.
		if (!dialogFactory.isDismissed(dialog)) {
			return;
		}
		dialog = dialogFactory.wrapView(binding.getRoot());
		// Cancelling by back press or outside touch takes the same path as the dismiss button,
		// including onClose.
		dialog.setOnCancelListener(this::onDismissClicked);
		dialog.show();
	}

	public void setOnClose(Runnable onClose) {
		this.onClose = onClose;
	}

	@Override
	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public void setListener(ManualEntryListener listener) {
		this.listener = listener;
	}

	@Override
	public void focusInput() {
		KeyboardUtils.focusAndShowKeyboard(activity, binding.inputField);
	}

	public interface ManualEntryListener {

		void onCodeSubmitted(String code);
	}
}

/*
 * Holds the scanner's options and decides what happens to each code read by the camera or typed by
 * hand. start() applies colors, asks for the camera permission and schedules the hint. Codes are
 * cut to maxLength, then either returned at once or, when submitDirectly is set, passed through a
 * two-read confirmation with an optional regular expression check. Every close goes through
 * closeScanner, which cancels the hint timer before closing the page.
 */
package com.zenvemex.iycp.presentation.code_scanner;

import app.login.BaseView;
import app.login.PageNavigator;
import app.login.ProgressView;

import android.content.Context;

import app.android.AndroidEnvironment;
import app.model3.Dimensions;
import app.model3.ThemeColors;
import app.model3.TimeSpan;
import app.model3.ErrorInfo;
import app.threading.MainThreadExecutor;
import app.usecase.CurrentUserLoader;
import app.usecase.ResultCallback;
import app.util2.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ScannerPresenter {

	private final PageNavigator lifecycle;
	private final CurrentUserLoader colorLoader;
	private final ScannerView view;
	private final AndroidEnvironment resources;
	private final MainThreadExecutor executor;
	private String code;
	private int maxLength = 0;
	private int titleRes;
	private boolean submitDirectly = false;
	private Dimensions scanSize;
	private boolean codeFound = false;
	private String regExpr;
	private String lastCode;
	private Timer hintTimer;

	ScannerPresenter(Context context, AndroidEnvironment resources, CurrentUserLoader colorLoader, MainThreadExecutor executor, ProgressView lifecycle) {
		this.resources = resources;
		this.colorLoader = colorLoader;
		this.executor = executor;
		// The context must be the activity implementing ScannerView; the view stays fixed for the
		// presenter's lifetime.
		this.view = (ScannerView) context;
		this.lifecycle = lifecycle;
	}

	private void applyTint(int color, int textColor) {
		view.applyColors(color, textColor);
	}

	private void applyCurrentColors() {
		// Without a scanSize the colors are loaded through colorLoader, and on error the theme
		// defaults are used.
		if (scanSize == null) {
			loadColors();
		} else {
			// Width is used as the main color and height as the text color.
			applyTint(scanSize.getWidth(), scanSize.getHeight());
		}
	}

	private void loadColors() {
		colorLoader.loadCurrentUser(new ResultCallback() {
			public void onSuccessDimensions(Dimensions profile) {
				applyColors(profile);
			}

			@Override
			public void onError(ErrorInfo error) {
				applyColors(new ThemeColors(resources));
			}

			@Override
			public void onSuccess(Object result) {
				onSuccessDimensions((Dimensions) result);
			}
		});
	}

	private void applyColors(Dimensions profile) {
		applyTint(profile.getWidth(), profile.getHeight());
	}

	void start() {
		applyCurrentColors();
		view.requestCameraPermission();
		scheduleHint();
		if (titleRes != 0) {
			view.showToast(resources.getString(titleRes));
		}
	}

	private void handleCode(String code) {
		// With submitDirectly the code has to be confirmed by a second read; without it the first
		// code is returned and the scanner closes.
		if (submitDirectly) {
			validateInput(code);
			return;
		}
		view.returnResult(code);
		closeScanner();
	}

	// The first code is remembered; a second, matching code confirms it.
	public void validateInput(String code) {
		view.cancelScanning();
		// Example: with regExpr [0-9]+, a first read 123 is stored and scanning restarts, and a
		// second read 123 returns it. A read 124 instead shows the wrong-code dialog and keeps
		// 123, so the next read must still match. A first read abc fails the pattern and nothing
		// is stored.
		if (StringUtils.isEmpty(this.lastCode)) {
			if (!StringUtils.isEmpty(regExpr) && !StringUtils.matchesRegex(code, regExpr)) {
				view.showInvalidRegExprDialog();
				return;
			}
			this.lastCode = code;
			view.showScannedText(code);
			view.startScanning();
			return;
		} else if (this.lastCode.equalsIgnoreCase(code)) {
			view.returnResult(code);
			closeScanner();
			return;
		} else {
			view.showWrongCodeDialog();
		}
	}

	private void scheduleHint() {
		if (submitDirectly) {
			view.showProgress();
			return;
		}
		cancelHint();
		hintTimer = new Timer();
		// The Timer runs the task on its own thread after TimeSpan.SECOND_3; cancelHint beforehand
		// keeps at most one timer alive.
		hintTimer.schedule(new HintVisibilityTask(), TimeSpan.SECOND_3.getMillis());
	}

	private void cancelHint() {
		if (hintTimer != null) {
			hintTimer.cancel();
			hintTimer = null;
		}
	}

	private void closeScanner() {
		cancelHint();
		lifecycle.close();
	}

	void onCameraReady() {
		codeFound = true;
		// Called after the scan stream fails; codeFound then makes closing the manual dialog close
		// the scanner.
		view.showManualInput(!StringUtils.isEmpty(code));
		view.cancelScanning();
	}

	void onCodeScanned(String code) {
		view.cancelScanning();
		// Example: maxLength 5 turns 1234567 into 12345; a maxLength of 0 keeps any length.
		if (maxLength != 0 && code.length() > maxLength) {
			code = code.substring(0, maxLength);
		}
		handleCode(code);
	}

	void onCancel() {
		closeScanner();
	}

	void refreshScanner() {
		view.setScannerOptions(code, scanSize.getWidth(), codeFound, maxLength);
	}

	void onPermissionDenied() {
		closeScanner();
	}

	void resumeCamera() {
		view.startScanning();
	}

	public void setScanSize(Dimensions scanSize) {
		this.scanSize = scanSize;
	}

	void setSubmitDirectly(boolean submitDirectly) {
		this.submitDirectly = submitDirectly;
	}

	public void setMessageRes(int titleRes) {
		this.titleRes = titleRes;
	}

	void setCode(String code) {
		this.code = code;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void setRegExpr(String regExpr) {
		this.regExpr = regExpr;
	}

	/**
	 * Clearing lastCode restarts the confirmation, so the next code counts as a first read.
	 */
	public void resetCode() {
		this.lastCode = null;
		view.resetUi();
	}

	void hideProgress() {
		view.cancelScanning();
	}

	public interface ScannerView extends BaseView {

		public abstract void showWrongCodeDialog();

		public abstract void requestCameraPermission();

		public abstract void returnResult(String str);

		public abstract void setHintVisible(boolean visible);

		public abstract void showManualInput(boolean visible);

		public abstract void setScannerOptions(String str, int i, boolean shouldShowManualInputOnly, int i2);

		public abstract void startScanning();

		public abstract void showInvalidRegExprDialog();

		public abstract void resetUi();

		public abstract void showToast(String str);

		public abstract void cancelScanning();

		public abstract void showProgress();

		public abstract void showScannedText(String str);
	}

	private class HintVisibilityTask extends TimerTask {

		@Override
		public void run() {

			if (view != null) {
				// The view is updated through the executor rather than from the Timer's background
				// thread.
				executor.execute(() -> applyHintVisibility());
			}
		}

		private void applyHintVisibility() {
			view.setHintVisible(!StringUtils.isEmpty(ScannerPresenter.this.code));
		}
	}
}

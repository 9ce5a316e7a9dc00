/*
 * Runs the scan screen: it reads its options from the launching intent, hands them to
 * ScannerPresenter and then acts as that presenter's view. Codes arrive from the camera view's
 * scan stream, from the manual entry dialog or from the text field. Each path ends in
 * ScannerPresenter.onCodeScanned or validateInput, which confirms, rejects or returns the code. An
 * accepted code goes back to the caller with RESULT_OK on the launching intent. The scan stream
 * subscription is kept so the presenter can stop and restart scanning between steps.
 */
package com.zenvemex.iycp.presentation.code_scanner;

import app.login.ActionRunner;
import app.ui2.PayloadParcelable;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.binding.ScannerBinding;

import app.util2.ActivityParam;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;

import java.util.Collections;

import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.ItemParcel;

import app.ui3.ToolbarController;

import ui.dialog.ConditionalDialog;
import ui.dialog.DialogHelper;
import ui.dialog.PermissionHelper;

import app.threading.MainThreadExecutor;
import app.android.AndroidEnvironment;
import app.util3.ColorUtils;

import upload.UploadViewImpl;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import scanner.ScanEvent;

public class BarcodeScannerActivity extends InjectableActivity implements ScannerPresenter.ScannerView {

	private ScannerBinding binding;
	private FormField pendingResult;
	private Disposable scanSubscription;
	/**
	 * These package-private fields are written by ScannerActivityBinder; they have to be set
	 * before onCreate runs, since onCreate uses them directly.
	 */
	ScannerPresenter scannerPresenter;
	MainThreadExecutor backgroundExecutor;
	AndroidEnvironment resources;
	PermissionHelper permissionHelper;
	ActionRunner permissionRequester;
	UploadViewImpl cameraController;
	ToolbarController toolbarHelper;
	DialogHelper dialogFactory;
	ManualEntryDialog manualEntryDialog;
	/**
	 * Holds the last error dialog shown, so its retry action can dismiss it through this reference
	 * before scanning restarts.
	 */
	private Dialog dialog;
	ConditionalDialog.ConditionalDialogBuilder snackbarFactory;

	private void bindPermissionCallbacks() {
		// Cancelling from the permission flow closes the scanner the same way as the home button.
		permissionRequester.attach(this, () -> scannerPresenter.onCancel());
	}

	private void onOptionsClicked(View view) {
		scannerPresenter.refreshScanner();
	}

	/**
	 * Only the IME send action submits; non-empty text goes to validateInput and the field is
	 * cleared. Returning false in every case leaves the editor's default handling in place.
	 */
	private boolean onManualEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
		if (actionId != EditorInfo.IME_ACTION_SEND) {
			return false;
		}
		if (!StringUtils.isEmpty(binding.codeInput.getText().toString())) {
			scannerPresenter.validateInput(binding.codeInput.getText().toString());
			binding.codeInput.setText("");
		}
		return false;
	}

	private void onClearClicked(View view) {
		scannerPresenter.resetCode();
	}

	private void onInvalidRegExprDismissed() {
		dialog.dismiss();
		// validateInput cancelled the scan subscription before this dialog appeared, so scanning
		// has to be started again here.
		startScanning();
	}

	private void onCodeEntered(String code) {
		scannerPresenter.onCodeScanned(code);
	}

	private void onWrongCodeDismissed() {
		dialog.dismiss();
		startScanning();
	}

	private void setupToolbar() {
		toolbarHelper.attachToolbar((Toolbar) findViewById(R.id.scanner_toolbar));
		String title = readTitleExtra();
		toolbarHelper.setTitle(TextUtils.isEmpty(title) ? defaultTitle() : title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: the layout must be inflated before setupToolbar looks up the toolbar and
		// bindListeners touches the binding. setupCallbacks registers the manual dialog listener
		// before initPresenter ends with start(), which already calls view methods such as
		// requestCameraPermission.
		bindPermissionCallbacks();
		inflateLayout();
		setupCallbacks();
		setupToolbar();
		initPresenter();
		bindListeners();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			scannerPresenter.onCancel();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private Dimensions readScanSizeExtra() {
		// With no such extra this returns null, and the presenter then loads the colors itself
		// instead of taking them from here.
		PayloadParcelable scanSize = getIntent().getParcelableExtra(ActivityParam.ACTIVITY_PARAM_2.name());
		return scanSize != null ? scanSize.getPayload() : null;
	}

	private boolean readSubmitDirectlyExtra() {
		return getIntent().getBooleanExtra(ActivityParam.ACTIVITY_PARAM_4.name(), false);
	}

	/**
	 * Zero means no message; the presenter shows a toast only for a non-zero resource id.
	 */
	private int readMessageResExtra() {
		return getIntent().getIntExtra(ActivityParam.ACTIVITY_PARAM_5.name(), 0);
	}

	/**
	 * A parcel found here is kept in pendingResult and shown again through the camera controller
	 * on every onResume.
	 */
	private void readPendingResultExtra() {
		ItemParcel pendingParcel = getIntent().getParcelableExtra(ActivityParam.ACTIVITY_PARAM_6.name());
		if (pendingParcel != null) {
			pendingResult = pendingParcel.getItem();
		}
	}

	private String readPromptExtra() {
		// The extra is a string resource id; 0 means none and yields null, which the presenter
		// stores as its code.
		int promptRes = getIntent().getIntExtra(ActivityParam.ACTIVITY_PARAM_1.name(), 0);
		return promptRes != 0 ? resources.getString(promptRes) : null;
	}

	private int readMaxLengthExtra() {
		return getIntent().getIntExtra(ActivityParam.ACTIVITY_PARAM_3.name(), 0);
	}

	private String readRegExprExtra() {
		return getIntent().getStringExtra("RegExpr");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen disposes the scan subscription through the presenter and releases the
		// camera controller; onResume does not start scanning again by itself.
		scannerPresenter.hideProgress();
		cameraController.release();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Empty arrays, which Android delivers when the request is interrupted, go to the default
		// handler.
		if (permissions.length < 1 || grantResults.length < 1) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			return;
		}
		if (permissions[0].equals("android.permission.CAMERA")) {
			// 0 is PackageManager.PERMISSION_GRANTED; a grant starts scanning, anything else
			// closes the scanner.
			if (grantResults[0] == 0) {
				scannerPresenter.resumeCamera();
			} else {
				scannerPresenter.onPermissionDenied();
			}
		}
	}

	@Override
	public void showWrongCodeDialog() {
		dialog = dialogFactory.showWithAction(resources.getString(R.string.camera_registration_error), resources.getString(R.string.retry), () -> onWrongCodeDismissed());
		dialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (pendingResult != null) {
			cameraController.showSimpleUpload(this, pendingResult);
		}
	}

	@Override
	public void requestCameraPermission() {
		// A false result from requestMissing is treated as nothing left to ask for, so scanning
		// starts at once; otherwise onRequestPermissionsResult decides later.
		if (!permissionHelper.requestMissing(this, 252, Collections.singletonList("android.permission.CAMERA"))) {
			scannerPresenter.resumeCamera();
		}
	}

	@Override
	public void returnResult(String code) {
		// The launching intent is reused, so its original extras go back together with the code.
		Intent result = getIntent();
		result.putExtra(ActivityParam.ACTIVITY_PARAM_5.name(), code);
		setResult(Activity.RESULT_OK, result);
		finish();
	}

	@Override
	public void setHintVisible(boolean visible) {
		binding.torchButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showProgress() {
		binding.bottomBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void showManualInput(boolean hasManualInput) {
		if (hasManualInput) {
			// When a prompt code exists, the builder gains a manual-input button whose action
			// opens the manual entry dialog through refreshScanner. The builder was configured
			// once in showPermissionRationale and is reused on each call.
			snackbarFactory.negativeLabel(resources.getString(R.string.manual_input))
					.skipAction(() -> scannerPresenter.refreshScanner());
		}
		snackbarFactory.build().show();
	}

	@Override
	public void setScannerOptions(String prompt, int textColor, boolean isManual, int maxLength) {
		if (isManual) {
			// isManual is true once the scan stream has reported an error; closing the dialog then
			// also closes the scanner, otherwise the dialog just closes.
			manualEntryDialog.setOnClose(() -> scannerPresenter.onCancel());
		} else {
			manualEntryDialog.setOnClose(null);
		}
		manualEntryDialog.show(prompt, textColor, maxLength);
	}

	@Override
	public void showScannedText(String scannedCode) {
		binding.overlayLayout.setVisibility(View.VISIBLE);
		binding.hintText.setText(scannedCode);
		binding.resultText.setText(resources.getString(R.string.result_prefix));
	}

	@Override
	public void startScanning() {
		// Events are observed on the io scheduler and handed to backgroundExecutor, so the
		// presenter is called from that executor rather than the io thread. Each call subscribes
		// again, and the newest subscription replaces the stored one that cancelScanning disposes.
		binding.scannerView.getObservable()
				.observeOn(Schedulers.io())
				.subscribe(new Observer<ScanEvent>() {

					@Override
					public void onSubscribe(Disposable subscription) {
						scanSubscription = subscription;
					}

					@Override
					public void onNext(final ScanEvent data) {
						backgroundExecutor.execute(() -> deliver(data));
					}

					@Override
					public void onError(Throwable throwable) {
						// A stream error switches to manual mode: the presenter records it and
						// offers manual input.
						backgroundExecutor.execute(() -> scannerPresenter.onCameraReady());
					}

					@Override
					public void onComplete() {

					}

					private void deliver(ScanEvent data) {
						scannerPresenter.onCodeScanned(data.code);
					}
				});
	}

	@Override
	public void cancelScanning() {
		// A missing or already disposed subscription makes this a no-op, so the presenter can call
		// it repeatedly.
		if (scanSubscription == null || scanSubscription.isDisposed()) {
			return;
		}
		scanSubscription.dispose();
	}

	@Override
	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void applyColors(int color, int textColor) {
		toolbarHelper.setColors(color, textColor);
		// The torch button background is the circle drawable tinted with the same color as the
		// toolbar.
		binding.torchButton.setBackground(ColorUtils.getDrawableTinted(resources, R.drawable.circle_tran, color));
	}

	@Override
	public void showInvalidRegExprDialog() {
		dialog = dialogFactory.showWithAction(resources.getString(R.string.camera_invalid_profile_code), resources.getString(R.string.retry), () -> onInvalidRegExprDismissed());
		dialog.show();
	}

	@Override
	public void resetUi() {
		// Returns the overlay to its state before any first read, matching resetCode clearing the
		// remembered code in the presenter.
		binding.hintText.setText("");
		binding.overlayLayout.setVisibility(View.GONE);
		binding.resultText.setText(resources.getString(R.string.result));
	}

	private String defaultTitle() {
		return resources.getString(R.string.camera_permission);
	}

	private String readTitleExtra() {
		return getIntent().getStringExtra("scanner_title");
	}

	private void setupCallbacks() {
		// Manually entered codes take the same path as scanned ones, including truncation to
		// maxLength.
		manualEntryDialog.setListener(code -> onCodeEntered(code));
		showPermissionRationale();
	}

	private void showPermissionRationale() {
		// The shared builder is configured once here, with a confirm action that closes the
		// scanner; showManualInput builds and shows it later.
		snackbarFactory.title(resources.getString(R.string.info_camera_permission_ultimate))
				.confirmAction(() -> scannerPresenter.onCancel())
				.readOnly(true);
	}

	private void inflateLayout() {
		binding = ScannerBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
	}

	private void bindListeners() {
		binding.torchButton.setOnClickListener(view -> onOptionsClicked(view));
		binding.codeInput.setOnEditorActionListener((view, actionId, keyEvent) -> onManualEditorAction(view, actionId, keyEvent));
		binding.closeButton.setOnClickListener(view -> onClearClicked(view));
	}

	private void initPresenter() {
		// Every option is set before start(), because start reads the colors, the submit mode and
		// the message resource straight away.
		readPendingResultExtra();
		scannerPresenter.setSubmitDirectly(readSubmitDirectlyExtra());
		scannerPresenter.setRegExpr(readRegExprExtra());
		scannerPresenter.setMessageRes(readMessageResExtra());
		scannerPresenter.setCode(readPromptExtra());
		scannerPresenter.setScanSize(readScanSizeExtra());
		scannerPresenter.setMaxLength(readMaxLengthExtra());
		scannerPresenter.start();
	}

}

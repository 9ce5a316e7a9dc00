/*
 * Static injection helpers for BarcodeScannerActivity, each assigning one dependency to a field of
 * the activity. The fields are package-private, so these methods must live in the same package to
 * write them, and each call simply overwrites the earlier value.
 */
package com.zenvemex.iycp.presentation.code_scanner;

import app.android.AndroidEnvironment;
import app.login.ActionRunner;
import app.threading.MainThreadExecutor;
import app.ui3.ToolbarController;

import ui.dialog.ConditionalDialog;
import ui.dialog.DialogHelper;
import ui.dialog.PermissionHelper;

import upload.UploadViewImpl;

public abstract class ScannerActivityBinder {
    public static void injectResources(BarcodeScannerActivity activity, AndroidEnvironment resources) {
        activity.resources = resources;
    }

    /**
     * The presenter given here must have been created with this same activity as its context,
     * because ScannerPresenter casts that context to its view.
     */
    public static void injectScannerPresenter(BarcodeScannerActivity activity, ScannerPresenter presenter) {
        activity.scannerPresenter = presenter;
    }

    public static void injectPermissionHelper(BarcodeScannerActivity activity, PermissionHelper permissionHelper) {
        activity.permissionHelper = permissionHelper;
    }

    public static void injectPermissionRequester(BarcodeScannerActivity activity, ActionRunner permissionRequester) {
        activity.permissionRequester = permissionRequester;
    }

    public static void injectCameraController(BarcodeScannerActivity activity, UploadViewImpl cameraController) {
        activity.cameraController = cameraController;
    }

    public static void injectBackgroundExecutor(BarcodeScannerActivity activity, MainThreadExecutor backgroundExecutor) {
        activity.backgroundExecutor = backgroundExecutor;
    }

    public static void injectDialogFactory(BarcodeScannerActivity activity, DialogHelper dialogFactory) {
        activity.dialogFactory = dialogFactory;
    }

    /**
     * The dialog must be in place before onCreate, where setupCallbacks registers its listener.
     */
    public static void injectManualEntryDialog(BarcodeScannerActivity activity, ManualEntryDialog manualEntryDialog) {
        activity.manualEntryDialog = manualEntryDialog;
    }

    public static void injectSnackbarFactory(BarcodeScannerActivity activity, ConditionalDialog.ConditionalDialogBuilder snackbarFactory) {
        activity.snackbarFactory = snackbarFactory;
    }

    public static void injectToolbarHelper(BarcodeScannerActivity activity, ToolbarController toolbarHelper) {
        activity.toolbarHelper = toolbarHelper;
    }
}

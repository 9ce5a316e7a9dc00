package com.zenvemex.iycp.presentation.consent_signing;

import app.android.AndroidEnvironment;
import app.companion.CompanionListNavigator;
import app.data.AppLauncher;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.ui.widgets.ViewHelper;
import ui.dialog.DialogHelper;
import ui.dialog.SignatureDialogView;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;

/**
 * Static setters that fill the package-private fields of ConsentSigningActivity. Each one only
 * assigns.
 */
public abstract class ConsentSigningActivityInjector {

    /**
     * Injects dependencies into the fields in {@code ConsentSigningActivity}.
     */
    public static void setSessionFlow(ConsentSigningActivity instance,
            SignatureDialogView sessionFlow) {
        instance.sessionFlow = sessionFlow;
    }

    /**
     * Injects dependencies into the fields in {@code ConsentSigningActivity}.
     */
    public static void setViewModel(ConsentSigningActivity instance,
            CompanionListNavigator viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Injects dependencies into the fields in {@code ConsentSigningActivity}.
     */
    public static void setSigningDialogs(ConsentSigningActivity instance,
            DialogHelper signingDialogs) {
        instance.signingDialogs = signingDialogs;
    }

    /**
     * Injects dependencies into the fields in {@code ConsentSigningActivity}.
     */
    public static void setSignatureHelper(ConsentSigningActivity instance,
            UploadViewImpl signatureHelper) {
        // Released in onPause and shown again in onResume.
        instance.signatureHelper = signatureHelper;
    }

    /**
     * Injects dependencies into the fields in {@code ConsentSigningActivity}.
     */
    public static void setToolbarHelper(ConsentSigningActivity instance, Navigator toolbarHelper) {
        // Supplies the positional extras list that setupFromIntent reads.
        instance.toolbarHelper = toolbarHelper;
    }

    /**
     * Injects dependencies into the fields in {@code ConsentSigningActivity}.
     */
    public static void setBackPressHandler(ConsentSigningActivity instance,
            ActionRunner backPressHandler) {
        // onCreate passes backPressHandler to setupBackHandler first, so this setter has to run
        // before onCreate.
        instance.backPressHandler = backPressHandler;
    }

    /**
     * Injects dependencies into the fields in {@code ConsentSigningActivity}.
     */
    public static void setImageLoader(ConsentSigningActivity instance, AppLauncher imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Injects dependencies into the fields in {@code ConsentSigningActivity}.
     */
    public static void setSnackbarHelper(ConsentSigningActivity instance,
            ViewHelper snackbarHelper) {
        instance.snackbarHelper = snackbarHelper;
    }

    /**
     * Injects dependencies into the fields in {@code ConsentSigningActivity}.
     */
    public static void setPresenter(ConsentSigningActivity instance,
            ConsentSigningPresenter presenter4) {
        // The presenter set here receives all view callbacks and is detached in onDestroy.
        instance.presenter4 = presenter4;
    }

    /**
     * Injects dependencies into the fields in {@code ConsentSigningActivity}.
     */
    public static void setResources(ConsentSigningActivity instance, AndroidEnvironment resources) {
        instance.resources = resources;
    }

    /**
     * Injects dependencies into the fields in {@code ConsentSigningActivity}.
     */
    public static void setNavigator(ConsentSigningActivity instance, AuthFlowController navigator) {
        // This AuthFlowController is handed to setupSheet in showDocumentHeader.
        instance.navigator = navigator;
    }

    /**
     * Injects dependencies into the fields in {@code ConsentSigningActivity}.
     */
    public static void setDialogs(ConsentSigningActivity instance,
            DocumentSigner dialogs) {
        // Used by homeDirectory to call hashAndSign on the signature panel.
        instance.dialogs = dialogs;
    }

    /**
     * Injects dependencies into the fields in {@code ConsentSigningActivity}.
     */
    public static void setSnackbar(ConsentSigningActivity instance,
            ToolbarController snackbar) {
        instance.snackbar = snackbar;
    }
}

package com.zenvemex.iycp.presentation.companion;

import app.companion.CompanionListNavigator;
import app.login.ActionRunner;
import app.ui3.ToolbarController;
import ui.dialog.SignatureDialogView;
import app.android.AndroidEnvironment;

/**
 * Static setters that fill the package-private fields of CompanionListActivity. Each one only
 * assigns.
 */
public abstract class CompanionListActivityInjector {

    /**
     * Injects dependencies into the fields in {@code CompanionListActivity}.
     */
    public static void setSessionFlow(CompanionListActivity instance,
            SignatureDialogView sessionFlow) {
        instance.sessionFlow = sessionFlow;
    }

    /**
     * Injects dependencies into the fields in {@code CompanionListActivity}.
     */
    public static void setViewModel(CompanionListActivity instance, CompanionListNavigator viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Injects dependencies into the fields in {@code CompanionListActivity}.
     */
    public static void setBackPressHandler(CompanionListActivity instance,
            ActionRunner backPressHandler) {
        instance.backPressHandler = backPressHandler;
    }

    /**
     * Injects dependencies into the fields in {@code CompanionListActivity}.
     */
    public static void setPresenter(CompanionListActivity instance, CompanionPresenter presenter3) {
        // onCreate uses presenter3, viewModel and backPressHandler, so these setters have to run
        // before it.
        instance.presenter3 = presenter3;
    }

    /**
     * Injects dependencies into the fields in {@code CompanionListActivity}.
     */
    public static void setResources(CompanionListActivity instance, AndroidEnvironment resources) {
        instance.resources = resources;
    }

    /**
     * Injects dependencies into the fields in {@code CompanionListActivity}.
     */
    public static void setSnackbar(CompanionListActivity instance,
            ToolbarController snackbar) {
        instance.snackbar = snackbar;
    }
}

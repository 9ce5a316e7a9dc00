/*
 * Assigns injected collaborators into SelectMixtureAdditivesActivity's package-visible fields, one
 * static method per field, with no checks and no shared state, so call order does not matter.
 * Several fields have names that differ from their setters.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import app.prescription2.ItemSelectionPresenter;

import ui.dialog.DialogHelper;

import upload.UploadViewImpl;

import app.login.ActionRunner;

import app.android.AndroidEnvironment;

import app.ui3.ToolbarController;

public abstract class SelectMixtureAdditivesActivityInjector {
    public static void setDialogs(final SelectMixtureAdditivesActivity instance, final DialogHelper dialogs) {
        instance.dialogs = dialogs;
    }

    /**
     * The UploadViewImpl is written to sessionManager.
     */
    public static void setUploadView(final SelectMixtureAdditivesActivity instance, final UploadViewImpl uploadView) {
        instance.sessionManager = uploadView;
    }

    public static void setActionRunner(final SelectMixtureAdditivesActivity instance, final ActionRunner actionRunner) {
        instance.actionRunner = actionRunner;
    }

    public static void setPresenter(final SelectMixtureAdditivesActivity instance, final ItemSelectionPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The AndroidEnvironment is written to the field named resources.
     */
    public static void setConfiguration(final SelectMixtureAdditivesActivity instance, final AndroidEnvironment configuration) {
        instance.resources = configuration;
    }

    /**
     * The ToolbarController is written to toolbarHelper.
     */
    public static void setToolbarController(final SelectMixtureAdditivesActivity instance, final ToolbarController toolbarController) {
        instance.toolbarHelper = toolbarController;
    }
}

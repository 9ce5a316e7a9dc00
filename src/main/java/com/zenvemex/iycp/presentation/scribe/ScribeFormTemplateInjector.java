/*
 * Static setters place each dependency into a package-private field of ScribeFormTemplateActivity
 * by plain assignment, with no null checks. The activity reads presenter, actionRunner,
 * toolbarController, resources, contentRenderer and argumentsParser right after super.onCreate, so
 * those must be set by then. The others are read later, on load, pause, resume or back press.
 */
package com.zenvemex.iycp.presentation.scribe;

import app.events.ResourceProvider;
import app.login.ActionRunner;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import app.util2.RowBinder;

import ui.dialog.ConfirmDialogFactory;
import ui.dialog.DialogHelper;
import ui.dialog.SaveDeleteDialog;

import upload.UploadViewImpl;

/** Assigns the dependencies of {@link ScribeFormTemplateActivity}. */
public abstract class ScribeFormTemplateInjector {

    public static void setNavigator(ScribeFormTemplateActivity scribeFormTemplateActivity, ConfirmDialogFactory navigator) {
        scribeFormTemplateActivity.navigator = navigator;
    }

    /**
     * dialogHelper decides whether showDiscardDialog builds a new dialog.
     */
    public static void setDialogHelper(ScribeFormTemplateActivity scribeFormTemplateActivity, DialogHelper dialogHelper) {
        scribeFormTemplateActivity.dialogHelper = dialogHelper;
    }

    /**
     * The tracker is used in showReportData, onPause and onResume.
     */
    public static void setTracker(ScribeFormTemplateActivity scribeFormTemplateActivity, UploadViewImpl uploadTracker) {
        scribeFormTemplateActivity.tracker = uploadTracker;
    }

    /**
     * The Navigator stored here yields the four intent strings read in initFromIntent.
     */
    public static void setArgumentsParser(ScribeFormTemplateActivity scribeFormTemplateActivity, Navigator navigator) {
        scribeFormTemplateActivity.argumentsParser = navigator;
    }

    public static void setActionRunner(ScribeFormTemplateActivity scribeFormTemplateActivity, ActionRunner actionRunner) {
        scribeFormTemplateActivity.actionRunner = actionRunner;
    }

    public static void setContentRenderer(ScribeFormTemplateActivity scribeFormTemplateActivity, RowBinder medicalFormContentRenderer) {
        scribeFormTemplateActivity.contentRenderer = medicalFormContentRenderer;
    }

    /**
     * The activity attaches itself to this presenter in onCreate; the presenter's own fields come
     * from ScribeFormTemplatePresenterInjector.
     */
    public static void setPresenter(ScribeFormTemplateActivity scribeFormTemplateActivity, ScribeFormTemplatePresenter scribeFormTemplatePresenter) {
        scribeFormTemplateActivity.presenter = scribeFormTemplatePresenter;
    }

    public static void setResources(ScribeFormTemplateActivity scribeFormTemplateActivity, ResourceProvider resourceProvider) {
        scribeFormTemplateActivity.resources = resourceProvider;
    }

    /**
     * dialogFactory builds the discard dialog and returns the Dialog kept in progressDialog.
     */
    public static void setDialogFactory(ScribeFormTemplateActivity scribeFormTemplateActivity, SaveDeleteDialog saveDeleteDialog) {
        scribeFormTemplateActivity.dialogFactory = saveDeleteDialog;
    }

    public static void setToolbarController(ScribeFormTemplateActivity scribeFormTemplateActivity, ToolbarController toolbarController) {
        scribeFormTemplateActivity.toolbarController = toolbarController;
    }
}

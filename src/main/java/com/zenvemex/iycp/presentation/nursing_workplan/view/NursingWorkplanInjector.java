/*
 * Static setters that each write one package-private field of NursingWorkplanTaskPanelActivity
 * directly. The class is in the activity's package, which is what lets it reach those fields, and
 * it has only static members, so it is used without creating instances. No setter checks for null,
 * and calling a setter again replaces the value that was there before.
 */
package com.zenvemex.iycp.presentation.nursing_workplan.view;

import app.android.AndroidEnvironment;

import app.data.AppLauncher;

import app.events.SyncCallbacks;

import app.form.ui.FormViewImpl;
import app.form.ui.PatientRowView;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.ui2.Navigator;

import app.ui3.ToolbarController;

import app.ui4.PatientNavigator;

import upload.UploadViewImpl;

import prescription.PrescriptionListPresenter;

import ui.dialog.DialogHelper;

public abstract class NursingWorkplanInjector {

    /**
     * The activity uses this value in showSearch and onThumbnailReady to pass results on.
     */
    public static void setNavigator(NursingWorkplanTaskPanelActivity instance, SyncCallbacks navigator) {
        instance.navigator = navigator;
    }

    public static void setDialogFactory(NursingWorkplanTaskPanelActivity instance, DialogHelper dialogFactory) {
        instance.dialogFactory = dialogFactory;
    }

    public static void setSummaryBinder(NursingWorkplanTaskPanelActivity instance, UploadViewImpl summaryBinder) {
        instance.summaryBinder = summaryBinder;
    }

    /**
     * Read by loadWorkplanFromIntent during onCreate, so it has to be set before onCreate runs.
     */
    public static void setIntentParser(NursingWorkplanTaskPanelActivity instance, Navigator intentParser) {
        instance.intentParser = intentParser;
    }

    /**
     * Used by registerBackHandler in onCreate to route back presses to the presenter.
     */
    public static void setLoader(NursingWorkplanTaskPanelActivity instance, ActionRunner loader) {
        instance.loader = loader;
    }

    public static void setWorkplanState(NursingWorkplanTaskPanelActivity instance, AppLauncher workplanState) {
        instance.workplanState = workplanState;
    }

    public static void setEvolutionOpener(NursingWorkplanTaskPanelActivity instance, PatientNavigator evolutionOpener) {
        instance.evolutionOpener = evolutionOpener;
    }

    public static void setDetailPanel(NursingWorkplanTaskPanelActivity instance, FormViewImpl detailPanel) {
        instance.detailPanel = detailPanel;
    }

    public static void setEmptyPanel(NursingWorkplanTaskPanelActivity instance, PatientRowView emptyPanel) {
        instance.emptyPanel = emptyPanel;
    }

    /**
     * Nearly every view callback and button handler in the activity calls into this presenter,
     * starting with init during onCreate.
     */
    public static void setPresenter(NursingWorkplanTaskPanelActivity instance, PrescriptionListPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * onCreate reads this for the toolbar colours and passes it to ContentFileManager.
     */
    public static void setResourceHelper(NursingWorkplanTaskPanelActivity instance, AndroidEnvironment resourceHelper) {
        instance.resourceHelper = resourceHelper;
    }

    public static void setMenuController(NursingWorkplanTaskPanelActivity instance, AuthFlowController menuController) {
        instance.menuController = menuController;
    }

    /**
     * setupToolbar uses this in onCreate to attach the toolbar and set its title and colours.
     */
    public static void setToolbarController(NursingWorkplanTaskPanelActivity instance, ToolbarController toolbarController) {
        instance.toolbarController = toolbarController;
    }
}

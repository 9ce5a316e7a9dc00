/*
 * Static setters assign each injected field of ScribeMedicalReportActivity, each by plain
 * assignment with no null check. intentHolder, presenter, actionRunner, toolbarController and
 * contentRenderer are read during onCreate right after super.onCreate, so they must be set by
 * then. navigator is first needed when a submitted report triggers the clinical pathway prompt.
 */
package com.zenvemex.iycp.presentation.scribe;

import app.events.SyncCallbacks;
import app.login.ActionRunner;
import app.medical.check.MedicalReportNavigator;
import app.ui3.ToolbarController;
import app.util2.RowBinder;

/** Assigns the dependencies of {@link ScribeMedicalReportActivity}. */
public abstract class ScribeMedicalReportInjector {

    public static void setNavigator(ScribeMedicalReportActivity scribeMedicalReportActivity, SyncCallbacks navigator) {
        scribeMedicalReportActivity.navigator = navigator;
    }

    /**
     * intentHolder is given the launching intent and then serves as the presenter's request
     * arguments.
     */
    public static void setIntentHolder(ScribeMedicalReportActivity scribeMedicalReportActivity, MedicalReportNavigator intentHolder) {
        scribeMedicalReportActivity.intentHolder = intentHolder;
    }

    public static void setActionRunner(ScribeMedicalReportActivity scribeMedicalReportActivity, ActionRunner actionRunner) {
        scribeMedicalReportActivity.actionRunner = actionRunner;
    }

    public static void setContentRenderer(ScribeMedicalReportActivity scribeMedicalReportActivity, RowBinder medicalReportContentRenderer) {
        // The same renderer binds the report again after configuration changes.
        scribeMedicalReportActivity.contentRenderer = medicalReportContentRenderer;
    }

    public static void setPresenter(ScribeMedicalReportActivity scribeMedicalReportActivity, ScribeMedicalReportPresenter scribeMedicalReportPresenter) {
        scribeMedicalReportActivity.presenter = scribeMedicalReportPresenter;
    }

    public static void setToolbarController(ScribeMedicalReportActivity scribeMedicalReportActivity, ToolbarController toolbarController) {
        scribeMedicalReportActivity.toolbarController = toolbarController;
    }
}

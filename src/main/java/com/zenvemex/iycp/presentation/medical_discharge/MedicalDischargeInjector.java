/*
 * Writes dependencies into the package-visible fields of a SnpEvaluationAdditionalDataActivity,
 * one static method per field; nothing here checks for null or stops a later call from replacing a
 * field.
 */
package com.zenvemex.iycp.presentation.medical_discharge;

import ui.dialog.DialogHelper;
import app.discharge.SnpEvaluationNavigator;
import app.events.ResourceProvider;
import app.login.ActionRunner;
import app.ui3.ToolbarController;
import app.util2.RowBinder;

/**
 * Abstract and holding only static methods, so it is used without an instance.
 */
public abstract class MedicalDischargeInjector {

    public static void injectResources(SnpEvaluationAdditionalDataActivity activity, ResourceProvider resources) {
        activity.strings = resources;
    }

    public static void injectNavigator(SnpEvaluationAdditionalDataActivity activity, SnpEvaluationNavigator navigator) {
        activity.navigator = navigator;
    }

    public static void injectDialogs(SnpEvaluationAdditionalDataActivity activity, DialogHelper dialogHelper) {
        activity.dialogFactory = dialogHelper;
    }

    public static void injectRunner(SnpEvaluationAdditionalDataActivity activity, ActionRunner actionRunner) {
        // Field and parameter names differ here and below: the ActionRunner lands in
        // backPressHandler, the RowBinder in viewBinder, the ToolbarController in layoutHelper.
        activity.backPressHandler = actionRunner;
    }

    public static void injectBinder(SnpEvaluationAdditionalDataActivity activity, RowBinder rowBinder) {
        activity.viewBinder = rowBinder;
    }

    public static void injectPresenter(SnpEvaluationAdditionalDataActivity activity, MedicalDischargeFormPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectToolbar(SnpEvaluationAdditionalDataActivity activity, ToolbarController toolbarController) {
        activity.layoutHelper = toolbarController;
    }
}

/*
 * Static setters, one per dependency, that each write their argument unchanged into a
 * package-visible field of QisImputationsActivity. Because the assignments touch the fields
 * directly, those fields must stay non-private and in this package. Renaming a field means
 * changing the matching setter here.
 */
package com.zenvemex.iycp.presentation.qis.imputation.ui;

import app.cart2.CartPresenter;
import app.consultation.SurgeryPresenter;
import app.form.ui.PatientRowView;
import imputation.ui.ImputationIntentReader;
import app.data.AppLauncher;
import imputation.ImputationNavigator;
import ui.dialog.PermissionHelper;
import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.ui3.ToolbarController;

public abstract class QisImputationsActivityInjector {

    public static void injectActivityNavigator(QisImputationsActivity activity, ActivityNavigatorImpl activityNavigator) {
        // Target field names do not follow the parameter types. For example, the
        // ActivityNavigatorImpl lands in resourceProvider and the AppLauncher in analyticsTracker.
        // Find the field from the setter, not from the type.
        activity.resourceProvider = activityNavigator;
    }

    public static void injectImputationNavigator(QisImputationsActivity activity, ImputationNavigator imputationNavigator) {
        activity.navigator = imputationNavigator;
    }

    public static void injectAppLauncher(QisImputationsActivity activity, AppLauncher appLauncher) {
        activity.analyticsTracker = appLauncher;
    }

    public static void injectPatientRowView(QisImputationsActivity activity, PatientRowView patientRowView) {
        activity.headerBinder = patientRowView;
    }

    public static void injectPermissionHelper(QisImputationsActivity activity, PermissionHelper permissionHelper) {
        activity.permissionChecker = permissionHelper;
    }

    public static void injectCartPresenter(QisImputationsActivity activity, CartPresenter cartPresenter) {
        // No null check is made, so whatever is passed, null included, becomes the field's value.
        activity.presenter28 = cartPresenter;
    }

    public static void injectIntentReader(QisImputationsActivity activity, ImputationIntentReader intentReader) {
        activity.intentReader = intentReader;
    }

    public static void injectAndroidEnvironment(QisImputationsActivity activity, AndroidEnvironment androidEnvironment) {
        activity.imageLoader = androidEnvironment;
    }

    public static void injectSurgeryPresenter(QisImputationsActivity activity, SurgeryPresenter surgeryPresenter) {
        // The SurgeryPresenter is stored in stateManager, a separate field from presenter28, which
        // holds the CartPresenter.
        activity.stateManager = surgeryPresenter;
    }

    public static void injectToolbarController(QisImputationsActivity activity, ToolbarController toolbarController) {
        activity.toolbarController = toolbarController;
    }

}

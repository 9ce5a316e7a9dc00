/*
 * Hands each dependency of MedicalPrescriptionActivity to the activity by writing it straight into
 * one of the activity's package-private fields, with one static method per field. The base
 * activity calls the matching injector from its inject step, which runs when the context becomes
 * available and before onCreate's body, so the activity can use these fields in onCreate. A
 * method's name does not always match what it fills; the parameter type and target field do.
 * Arguments are stored unchecked.
 */
package com.zenvemex.iycp.presentation.prescription.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.data.AppLauncher;
import app.form.ui.FormViewImpl;
import app.login.AuthFlowController;
import app.pin.PinFlowController;
import app.prescription3.PrescriptionPresenter;
import ui.dialog.ConfirmDialogFactory;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;

import ui.dialog.DialogFactory;

// Field injection helpers for MedicalPrescriptionActivity
public abstract class MedicalPrescriptionActivityBinder {
    /**
     * Stores the confirm dialog factory that showRefresh uses.
     */
    public static void injectDialogFactory(MedicalPrescriptionActivity medicalPrescriptionActivity, ConfirmDialogFactory dialogFactory) {
        medicalPrescriptionActivity.dialogFactory = dialogFactory;
    }

    public static void injectPresenter(MedicalPrescriptionActivity activity, PrescriptionPresenter presenter) {
        activity.presenter = presenter;
    }

    /**
     * Stores the auth flow controller, which the activity passes to the presenter as its
     * scheduler.
     */
    public static void injectRouter(MedicalPrescriptionActivity activity, AuthFlowController authFlowController) {
        activity.authFlow = authFlowController;
    }

    public static void injectDataSource(MedicalPrescriptionActivity activity, AndroidEnvironment environment) {
        activity.environment = environment;
    }

    public static void injectUseCase(MedicalPrescriptionActivity activity, ToolbarController toolbarController) {
        activity.toolbarController = toolbarController;
    }

    /**
     * Stores the pin flow controller, which the activity passes to the presenter as its navigator.
     */
    public static void injectPreferences(MedicalPrescriptionActivity activity, PinFlowController pinFlowController) {
        activity.pinFlow = pinFlowController;
    }

    public static void injectTracker(MedicalPrescriptionActivity activity, UploadViewImpl uploadView) {
        activity.uploadView = uploadView;
    }

    /**
     * Stores the navigator that openDetails uses to open the edit screen.
     */
    public static void injectSession(MedicalPrescriptionActivity activity, ActivityNavigatorImpl repository) {
        activity.activityNavigator = repository;
    }

    public static void injectNavigator(MedicalPrescriptionActivity activity, FormViewImpl formView) {
        activity.formView = formView;
    }

    public static void injectRefreshRegistrar(MedicalPrescriptionActivity activity, DialogFactory dialogHelper) {
        activity.dialogHelper = dialogHelper;
    }

    public static void injectRepository(MedicalPrescriptionActivity activity, AppLauncher appLauncher) {
        activity.appLauncher = appLauncher;
    }

    /**
     * Stores the Navigator from which loadIntentData reads the intent parameters.
     */
    public static void injectExtrasReader(MedicalPrescriptionActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }
}

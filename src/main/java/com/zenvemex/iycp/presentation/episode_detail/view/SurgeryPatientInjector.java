/*
 * Sets the dependencies of a SurgeryPatientActivity through eleven static setters, each assigning
 * its argument straight to one field of the target with no check. Every setter writes a different
 * field, so they may run in any order, and calling one again replaces its earlier value. The
 * target fields are assigned directly, so they must not become private and the activity must stay
 * in this package.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import app.ui2.Navigator;

import ui.dialog.DialogHelper;
import ui.dialog.DialogFactory;

import app.consultation.SurgeryPresenter;

import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;

import app.data.AppLauncher;

import app.form.ui.PatientRowView;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

public abstract
class SurgeryPatientInjector {
    public static void injectSurgeryResources(SurgeryPatientActivity target, ActivityNavigatorImpl surgeryResources) {
        target.activityNavigator = surgeryResources;
    }

    /**
     * DialogFactory and the DialogHelper below come from the same package but fill separate
     * fields, dialogFactory and dialogHelper.
     */
    public static void injectSurgeryStore(SurgeryPatientActivity target, DialogFactory surgeryStore) {
        target.dialogFactory = surgeryStore;
    }

    public static void injectSurgeryAllergies(SurgeryPatientActivity target, AllergiesScreen surgeryAllergies) {
        target.allergies = surgeryAllergies;
    }

    public static void injectSurgeryService(SurgeryPatientActivity target, DialogHelper surgeryService) {
        target.dialogHelper = surgeryService;
    }

    public static void injectSurgerySessionTracker(SurgeryPatientActivity target, UploadViewImpl surgerySessionTracker) {
        target.sessionTracker = surgerySessionTracker;
    }

    /**
     * The Navigator lands in navigator, while the ActivityNavigatorImpl above fills
     * activityNavigator; the two fields are kept apart.
     */
    public static void injectSurgeryIntentParser(SurgeryPatientActivity target, Navigator surgeryIntentParser) {
        target.navigator = surgeryIntentParser;
    }

    public static void injectSurgeryController(SurgeryPatientActivity target, AppLauncher surgeryController) {
        target.launcher = surgeryController;
    }

    public static void injectSurgeryDialog(SurgeryPatientActivity target, PatientRowView surgeryDialog) {
        target.patientRowView = surgeryDialog;
    }

    public static void injectSurgeryNavigator(SurgeryPatientActivity target, SurgeryPresenter surgeryNavigator) {
        target.presenter = surgeryNavigator;
    }

    public static void injectSurgeryPresenterResources(SurgeryPatientActivity target,
            AndroidEnvironment surgeryPresenterResources) {
        target.resources = surgeryPresenterResources;
    }

    public static void injectSurgeryLogger(SurgeryPatientActivity target, ToolbarController surgeryLogger) {
        target.toolbarController = surgeryLogger;
    }
}

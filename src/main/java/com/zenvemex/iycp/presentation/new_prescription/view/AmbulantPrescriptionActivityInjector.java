/*
 * Sets up a NewAmbulantPrescriptionActivity by writing each given object straight into one of its
 * fields. Each static method takes the activity plus one dependency and assigns a single field, so
 * the calls can run in any order and a repeated call just replaces the earlier value. Nothing is
 * checked, so a null argument is stored as is. A plain field assignment runs no code on the
 * activity.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import app.android.AndroidEnvironment;

import app.data.AppLauncher;

import app.events.SyncCallbacks;

import app.form.ui.PatientRowView;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import extras.PrescriptionExtras;

import app.prescription2.SubmitPresenter;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;

import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

/**
 * Abstract with only static members, so it serves as a holder for setters and is never
 * instantiated itself.
 */
public abstract class AmbulantPrescriptionActivityInjector {
    /**
     * The method names do not track the fields they fill, so go by the parameter type: here a
     * SyncCallbacks ends up in dataSource.
     */
    public static void setSessionStore(NewAmbulantPrescriptionActivity activity, SyncCallbacks syncCallbacks) {
        activity.dataSource = syncCallbacks;
    }

    /**
     * This fills dialogs, the DialogFactory.
     */
    public static void setDraftRepository(NewAmbulantPrescriptionActivity activity,
                                          DialogFactory dialogFactory) {

        activity.dialogs = dialogFactory;
    }

    /**
     * The PrescriptionExtras goes into viewModel.
     */
    public static void setPatientProvider(NewAmbulantPrescriptionActivity activity, PrescriptionExtras componentProvider) {
        activity.viewModel = componentProvider;
    }

    public static void setAllergyRepository(NewAmbulantPrescriptionActivity activity, AllergiesScreen allergiesScreen) {
        activity.allergyNavigator = allergiesScreen;
    }

    /**
     * The DialogHelper goes into dialogFactory; the DialogFactory goes into dialogs.
     */
    public static void setDialogFactory(NewAmbulantPrescriptionActivity activity, DialogHelper dialogHelper) {
        activity.dialogFactory = dialogHelper;
    }

    /**
     * Like setDosageRules and setUnitFormatter below, this writes a field whose name is unrelated
     * to the method: analytics gets the UploadViewImpl.
     */
    public static void setMedicationCatalog(NewAmbulantPrescriptionActivity activity, UploadViewImpl uploadView) {
        activity.analytics = uploadView;
    }

    public static void setDosageRules(NewAmbulantPrescriptionActivity activity, ActionRunner actionRunner) {
        activity.navigationGuard = actionRunner;
    }

    public static void setUnitFormatter(NewAmbulantPrescriptionActivity activity, AppLauncher appLauncher) {
        activity.mapper = appLauncher;
    }

    /**
     * The PatientRowView goes into layoutHelper.
     */
    public static void setPrescriptionStore(NewAmbulantPrescriptionActivity activity, PatientRowView patientRowView) {
        activity.layoutHelper = patientRowView;
    }

    public static void setPresenter(NewAmbulantPrescriptionActivity activity, SubmitPresenter submitPresenter) {
        activity.presenter = submitPresenter;
    }

    /**
     * PrescriptionActivityInjector puts the same AndroidEnvironment type into androidEnvironment,
     * but here it goes into resourceProvider.
     */
    public static void setImageLoader(NewAmbulantPrescriptionActivity activity,
                                      AndroidEnvironment androidEnvironment) {
        activity.resourceProvider = androidEnvironment;
    }

    public static void setSettingsStore(NewAmbulantPrescriptionActivity activity, AuthFlowController authFlowController) {
        activity.reportTracker = authFlowController;
    }

    /**
     * Only this method writes toolbarController, and the parameter type matches the field name.
     */
    public static void setPrescriptionMapper(NewAmbulantPrescriptionActivity activity,
                                             ToolbarController toolbarController) {
        activity.toolbarController = toolbarController;
    }
}

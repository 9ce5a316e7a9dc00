package com.zenvemex.iycp.presentation.new_prescription.view;

import app.android.AndroidEnvironment;

import app.data.AppLauncher;

import app.events.SyncCallbacks;

import app.form.ui.PatientRowView;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import misc.ComponentProvider;

import app.prescription2.SubmitPresenter;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;

import dialog.DialogFactory;
import ui.dialog.DialogHelper;

/**
 * Each setter assigns exactly one package-private field of NewAmbulantPrescriptionActivity. Setter
 * names do not match the fields they fill, so go by the parameter type.
 */
public abstract class AmbulantPrescriptionActivityInjector {
    public static void setSessionStore(NewAmbulantPrescriptionActivity activity, SyncCallbacks syncCallbacks) {
        activity.syncCallbacks = syncCallbacks;
    }

    /**
     * This fills dialogFactory, the dialog.DialogFactory, and not dialogHelper.
     */
    public static void setDraftRepository(NewAmbulantPrescriptionActivity activity,
                                          DialogFactory dialogFactory) {

        activity.dialogFactory = dialogFactory;
    }

    /**
     * The ComponentProvider goes into componentProvider.
     */
    public static void setPatientProvider(NewAmbulantPrescriptionActivity activity, ComponentProvider componentProvider) {
        activity.componentProvider = componentProvider;
    }

    public static void setAllergyRepository(NewAmbulantPrescriptionActivity activity, AllergiesScreen allergiesScreen) {
        activity.allergiesScreen = allergiesScreen;
    }

    /**
     * Despite its name, this fills dialogHelper. The field dialogFactory is set by
     * setDraftRepository.
     */
    public static void setDialogFactory(NewAmbulantPrescriptionActivity activity, DialogHelper dialogHelper) {
        activity.dialogHelper = dialogHelper;
    }

    public static void setMedicationCatalog(NewAmbulantPrescriptionActivity activity, UploadViewImpl uploadView) {
        activity.uploadView = uploadView;
    }

    public static void setDosageRules(NewAmbulantPrescriptionActivity activity, ActionRunner actionRunner) {
        activity.actionRunner = actionRunner;
    }

    public static void setUnitFormatter(NewAmbulantPrescriptionActivity activity, AppLauncher appLauncher) {
        activity.appLauncher = appLauncher;
    }

    /**
     * The PatientRowView goes into patientRowView.
     */
    public static void setPrescriptionStore(NewAmbulantPrescriptionActivity activity, PatientRowView patientRowView) {
        activity.patientRowView = patientRowView;
    }

    public static void setPresenter(NewAmbulantPrescriptionActivity activity, SubmitPresenter submitPresenter) {
        activity.submitPresenter = submitPresenter;
    }

    public static void setImageLoader(NewAmbulantPrescriptionActivity activity,
                                      AndroidEnvironment androidEnvironment) {
        activity.androidEnvironment = androidEnvironment;
    }

    public static void setSettingsStore(NewAmbulantPrescriptionActivity activity, AuthFlowController authFlowController) {
        activity.authFlowController = authFlowController;
    }

    /**
     * The ToolbarController goes into toolbarController.
     */
    public static void setPrescriptionMapper(NewAmbulantPrescriptionActivity activity,
                                             ToolbarController toolbarController) {
        activity.toolbarController = toolbarController;
    }
}

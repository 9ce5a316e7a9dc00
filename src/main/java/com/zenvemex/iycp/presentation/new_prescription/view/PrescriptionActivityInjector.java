/*
 * Fills a NewPrescriptionActivity's dependency fields by direct assignment, one static method per
 * field, so call order does not matter and a later call overwrites the stored value. No argument
 * is checked. Method names are shared with AmbulantPrescriptionActivityInjector, yet the stored
 * types often differ between the two, so match each call by its parameter type.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.data.AppLauncher;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.prescription2.ImputationPresenter;

import app.ui3.SearchBarController;

import upload.UploadViewImpl;

import app.util2.SectionRowBinder;

import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;

import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

import app.ui2.Navigator;

/**
 * Abstract with only static members; it holds setters and is not an object to create.
 */
public abstract class PrescriptionActivityInjector {
    /**
     * This takes ui.ChoiceDialogFactory, a different type from the DialogFactory that
     * setDraftRepository stores in dialogFactory.
     */
    public static void setRouteStore(NewPrescriptionActivity activity, ui.ChoiceDialogFactory uiDialogFactory) {
        activity.uiDialogFactory = uiDialogFactory;
    }

    /**
     * Stores an ActivityNavigatorImpl in activityNavigator, even though the method name speaks of
     * a resource loader.
     */
    public static void setResourceLoader(NewPrescriptionActivity activity, ActivityNavigatorImpl activityNavigator) {
        activity.activityNavigator = activityNavigator;
    }

    /**
     * Here the DialogFactory lands in dialogFactory, and setDialogFactory below fills
     * dialogHelper. The ambulant injector's methods with the same names fill dialogs and
     * dialogFactory instead.
     */
    public static void setDraftRepository(NewPrescriptionActivity activity,
                                          DialogFactory dialogFactory) {

        activity.dialogFactory = dialogFactory;
    }

    public static void setAllergyRepository(NewPrescriptionActivity activity, AllergiesScreen allergiesScreen) {
        activity.allergiesScreen = allergiesScreen;
    }

    public static void setDialogFactory(NewPrescriptionActivity activity, DialogHelper dialogHelper) {
        activity.dialogHelper = dialogHelper;
    }

    public static void setMedicationCatalog(NewPrescriptionActivity activity, UploadViewImpl uploadView) {
        activity.uploadView = uploadView;
    }

    /**
     * A Navigator goes in here, while the ambulant activity's setPrescriptionStore takes a
     * PatientRowView.
     */
    public static void setPrescriptionStore(NewPrescriptionActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

    public static void setDosageRules(NewPrescriptionActivity activity, ActionRunner actionRunner) {
        activity.actionRunner = actionRunner;
    }

    public static void setUnitFormatter(NewPrescriptionActivity activity, AppLauncher appLauncher) {
        activity.appLauncher = appLauncher;
    }

    public static void setSignatureStore(NewPrescriptionActivity activity, SectionRowBinder sectionRowBinder) {
        activity.sectionRowBinder = sectionRowBinder;
    }

    /**
     * This activity receives its ImputationPresenter through setPatientStore, and this class has
     * no setPresenter.
     */
    public static void setPatientStore(NewPrescriptionActivity activity, ImputationPresenter imputationPresenter) {
        activity.imputationPresenter = imputationPresenter;
    }

    public static void setImageLoader(NewPrescriptionActivity activity,
                                      AndroidEnvironment androidEnvironment) {
        activity.androidEnvironment = androidEnvironment;
    }

    /**
     * Stores a SearchBarController, where the ambulant injector's setPrescriptionMapper stores a
     * ToolbarController.
     */
    public static void setVisitMapper(NewPrescriptionActivity activity,
                                      SearchBarController searchBarController) {
        activity.searchBarController = searchBarController;
    }

    public static void setSettingsStore(NewPrescriptionActivity activity, AuthFlowController authFlowController) {
        activity.authFlowController = authFlowController;
    }
}

package com.zenvemex.iycp.presentation.new_prescription.view;

import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;
import app.login.ActionRunner;
import app.pin.PinFlowController;
import app.data.AppLauncher;
import app.ui2.Navigator;
import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.prescription2.ItemListPresenter;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;
import app.util2.RowBinder;

/**
 * Static setters that fill the activity's package-visible fields one by one. Each must run before
 * the activity reads that field.
 */
public abstract class EditPrescriptionInjector {
    public static void injectInteractor(EditPrescriptionActivity instance, ActivityNavigatorImpl interactor) {
        instance.prescriptionInteractor = interactor;
    }

    /**
     * Here a DialogFactory goes into the field named navigator.
     */
    public static void injectNavigator(EditPrescriptionActivity instance, DialogFactory navigator) {
        instance.navigator = navigator;
    }

    public static void injectAllergyRouter(EditPrescriptionActivity instance, com.zenvemex.iycp.presentation.allergies.AllergiesScreen allergyRouter) {
        instance.allergyRouter = allergyRouter;
    }

    public static void injectDialogs(EditPrescriptionActivity instance, DialogHelper dialogs) {
        instance.dialogs = dialogs;
    }

    public static void injectSessionManager(EditPrescriptionActivity instance, UploadViewImpl sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectIntentReader(EditPrescriptionActivity instance, Navigator intentReader) {
        instance.intentReader = intentReader;
    }

    /**
     * The ActionRunner goes into actionRunner; no field named backHandler is set.
     */
    public static void injectBackHandler(EditPrescriptionActivity instance, ActionRunner backHandler) {
        instance.actionRunner = backHandler;
    }

    /**
     * The AppLauncher goes into appLauncher; no field named cacheStore is set.
     */
    public static void injectCacheStore(EditPrescriptionActivity instance, AppLauncher cacheStore) {
        instance.appLauncher = cacheStore;
    }

    public static void injectLayoutHelper(EditPrescriptionActivity instance, RowBinder layoutHelper) {
        instance.layoutHelper = layoutHelper;
    }

    public static void injectPresenter(EditPrescriptionActivity instance, ItemListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResources(EditPrescriptionActivity instance, AndroidEnvironment resources) {
        instance.resources = resources;
    }

    public static void injectPollingRunner(EditPrescriptionActivity instance, PinFlowController pollingRunner) {
        instance.pollingRunner = pollingRunner;
    }

    public static void injectToolbarHelper(EditPrescriptionActivity instance, ToolbarController toolbarHelper) {
        instance.toolbarHelper = toolbarHelper;
    }
}

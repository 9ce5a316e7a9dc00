/*
 * Static setters that each write one dependency into a field of an EditPrescriptionActivity, one
 * field per method, with no checks and no return value. The class is abstract and holds no state,
 * so it only groups these calls. Method and parameter names often do not match the field they
 * fill: for example, the UploadViewImpl lands in analytics and the PinFlowController in
 * reportTracker. Trace a dependency by its assignment rather than by its name.
 */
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

public abstract class EditPrescriptionInjector {
    /**
     * Assigns without a null check, and a second call replaces the earlier instance; the target
     * field is dataSource, not interactor.
     */
    public static void injectInteractor(EditPrescriptionActivity instance, ActivityNavigatorImpl interactor) {
        instance.dataSource = interactor;
    }

    /**
     * Here a DialogFactory goes into the field named dialogs.
     */
    public static void injectNavigator(EditPrescriptionActivity instance, DialogFactory navigator) {
        instance.dialogs = navigator;
    }

    public static void injectAllergyRouter(EditPrescriptionActivity instance, com.zenvemex.iycp.presentation.allergies.AllergiesScreen allergyRouter) {
        instance.allergyNavigator = allergyRouter;
    }

    public static void injectDialogs(EditPrescriptionActivity instance, DialogHelper dialogs) {
        instance.dialogFactory = dialogs;
    }

    public static void injectSessionManager(EditPrescriptionActivity instance, UploadViewImpl sessionManager) {
        instance.analytics = sessionManager;
    }

    /**
     * The Navigator is stored in intentParser; search for that field, not intentReader, when
     * tracing its use.
     */
    public static void injectIntentReader(EditPrescriptionActivity instance, Navigator intentReader) {
        instance.intentParser = intentReader;
    }

    /**
     * The ActionRunner goes into navigationGuard; no field named backHandler is set.
     */
    public static void injectBackHandler(EditPrescriptionActivity instance, ActionRunner backHandler) {
        instance.navigationGuard = backHandler;
    }

    /**
     * The AppLauncher goes into mapper; no field named cacheStore is set.
     */
    public static void injectCacheStore(EditPrescriptionActivity instance, AppLauncher cacheStore) {
        instance.mapper = cacheStore;
    }

    public static void injectLayoutHelper(EditPrescriptionActivity instance, RowBinder layoutHelper) {
        instance.layoutHelper = layoutHelper;
    }

    public static void injectPresenter(EditPrescriptionActivity instance, ItemListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResources(EditPrescriptionActivity instance, AndroidEnvironment resources) {
        instance.resourceProvider = resources;
    }

    /**
     * The PinFlowController is kept in reportTracker, another case where the method name gives no
     * hint of the target field.
     */
    public static void injectPollingRunner(EditPrescriptionActivity instance, PinFlowController pollingRunner) {
        instance.reportTracker = pollingRunner;
    }

    public static void injectToolbarHelper(EditPrescriptionActivity instance, ToolbarController toolbarHelper) {
        instance.toolbarController = toolbarHelper;
    }
}

/*
 * Assigns injected collaborators into PrescriptionConfirmationActivity's package-visible fields,
 * one static method per field. Method names often differ from both the field and the parameter
 * type, so the field written, not the method name, tells which collaborator a change affects. Each
 * method overwrites its field with no null check, and the methods share no state, so call order
 * does not matter. A field stays unset until its setter has run. The class is abstract and only
 * static, so it is never instantiated.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import app.prescription2.PrescriptionCreatePresenter;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.ui2.Navigator;

import app.util2.RowBinder;

import app.data.AppLauncher;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.pin.PinFlowController;

import app.threading.MainThreadExecutor;
import app.events.ThreadExecutor;

import app.clinical.FormNavigator;

import app.ui3.ToolbarController;

import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;

import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;
import ui.dialog.SaveDeleteDialog;
import ui.dialog.ToastHelper;

import upload.UploadViewImpl;

public abstract class PrescriptionConfirmationActivityInjector {
    /**
     * interactor receives an ActivityNavigatorImpl.
     */
    public static void setPrescriptionInteractor(final PrescriptionConfirmationActivity instance, final ActivityNavigatorImpl prescriptionInteractor) {
        instance.interactor = prescriptionInteractor;
    }

    /**
     * The DialogFactory goes into dialogFactory; the Navigator is assigned to intentNavigator.
     */
    public static void setNavigator(final PrescriptionConfirmationActivity instance, final DialogFactory navigator) {
        instance.dialogFactory = navigator;
    }

    /**
     * allergiesScreen receives the AllergiesScreen.
     */
    public static void setAllergyRouter(final PrescriptionConfirmationActivity instance, final AllergiesScreen allergyRouter) {
        instance.allergiesScreen = allergyRouter;
    }

    /**
     * dialogHelper holds the DialogHelper, separate from the DialogFactory held in dialogFactory.
     */
    public static void setDialogs(final PrescriptionConfirmationActivity instance, final DialogHelper dialogs) {
        instance.dialogHelper = dialogs;
    }

    /**
     * pinFlowController takes the PinFlowController, while actionRunner takes the ActionRunner.
     */
    public static void setBackHandler(final PrescriptionConfirmationActivity instance, final PinFlowController backHandler) {
        instance.pinFlowController = backHandler;
    }

    /**
     * executor is the MainThreadExecutor; threadExecutor is the ThreadExecutor.
     */
    public static void setExecutor(final PrescriptionConfirmationActivity instance, final MainThreadExecutor executor) {
        instance.executor = executor;
    }

    /**
     * uploadView holds an UploadViewImpl.
     */
    public static void setSessionManager(final PrescriptionConfirmationActivity instance, final UploadViewImpl sessionManager) {
        instance.uploadView = sessionManager;
    }

    /**
     * intentNavigator receives the Navigator.
     */
    public static void setIntentReader(final PrescriptionConfirmationActivity instance, final Navigator intentReader) {
        instance.intentNavigator = intentReader;
    }

    public static void setBackNavigator(final PrescriptionConfirmationActivity instance, final ActionRunner backNavigator) {
        instance.actionRunner = backNavigator;
    }

    public static void setExecutorFactory(final PrescriptionConfirmationActivity instance, final ThreadExecutor executorFactory) {
        instance.threadExecutor = executorFactory;
    }

    public static void setAppLauncher(final PrescriptionConfirmationActivity instance, final AppLauncher appLauncher) {
        instance.appLauncher = appLauncher;
    }

    /**
     * layoutHelper receives a RowBinder.
     */
    public static void setHeaderInflater(final PrescriptionConfirmationActivity instance, final RowBinder headerInflater) {
        instance.layoutHelper = headerInflater;
    }

    /**
     * A Builder is stored rather than a built presenter.
     */
    public static void setPresenterBuilder(final PrescriptionConfirmationActivity instance, final PrescriptionCreatePresenter.Builder presenterBuilder) {
        instance.presenterBuilder = presenterBuilder;
    }

    /**
     * resources holds an AndroidEnvironment, not Android Resources.
     */
    public static void setResources(final PrescriptionConfirmationActivity instance, final AndroidEnvironment resources) {
        instance.resources = resources;
    }

    /**
     * saveDeleteDialog holds a SaveDeleteDialog, and screenService holds an AuthFlowController.
     */
    public static void setSharedPrefs(final PrescriptionConfirmationActivity instance, final SaveDeleteDialog sharedPrefs) {
        instance.saveDeleteDialog = sharedPrefs;
    }

    /**
     * formNavigator receives the FormNavigator.
     */
    public static void setIgnoredHelper(final PrescriptionConfirmationActivity instance, final FormNavigator ignoredHelper) {
        instance.formNavigator = ignoredHelper;
    }

    public static void setPollingRunner(final PrescriptionConfirmationActivity instance, final AuthFlowController pollingRunner) {
        instance.screenService = pollingRunner;
    }

    /**
     * toastHelper receives the ToastHelper.
     */
    public static void setToastPresenter(final PrescriptionConfirmationActivity instance, final ToastHelper toastPresenter) {
        instance.toastHelper = toastPresenter;
    }

    /**
     * toolbar receives the ToolbarController.
     */
    public static void setToolbarHelper(final PrescriptionConfirmationActivity instance, final ToolbarController toolbarHelper) {
        instance.toolbar = toolbarHelper;
    }
}

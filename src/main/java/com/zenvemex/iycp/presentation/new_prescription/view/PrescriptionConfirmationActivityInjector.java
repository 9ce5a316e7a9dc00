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

/**
 * Static setters for the activity's injected fields. Several field names do not match their types,
 * so match fields by parameter type.
 */
public abstract class PrescriptionConfirmationActivityInjector {
    public static void setPrescriptionInteractor(final PrescriptionConfirmationActivity instance, final ActivityNavigatorImpl prescriptionInteractor) {
        instance.prescriptionInteractor = prescriptionInteractor;
    }

    /**
     * navigator holds a DialogFactory, not a Navigator; the Navigator is assigned to intentReader.
     */
    public static void setNavigator(final PrescriptionConfirmationActivity instance, final DialogFactory navigator) {
        instance.navigator = navigator;
    }

    public static void setAllergyRouter(final PrescriptionConfirmationActivity instance, final AllergiesScreen allergyRouter) {
        instance.allergyRouter = allergyRouter;
    }

    public static void setDialogs(final PrescriptionConfirmationActivity instance, final DialogHelper dialogs) {
        instance.dialogs = dialogs;
    }

    /**
     * backHandler takes the PinFlowController, while backNavigator takes the ActionRunner.
     */
    public static void setBackHandler(final PrescriptionConfirmationActivity instance, final PinFlowController backHandler) {
        instance.backHandler = backHandler;
    }

    /**
     * executor is the MainThreadExecutor; executorFactory is the ThreadExecutor.
     */
    public static void setExecutor(final PrescriptionConfirmationActivity instance, final MainThreadExecutor executor) {
        instance.executor = executor;
    }

    /**
     * sessionManager holds an UploadViewImpl.
     */
    public static void setSessionManager(final PrescriptionConfirmationActivity instance, final UploadViewImpl sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void setIntentReader(final PrescriptionConfirmationActivity instance, final Navigator intentReader) {
        instance.intentReader = intentReader;
    }

    public static void setBackNavigator(final PrescriptionConfirmationActivity instance, final ActionRunner backNavigator) {
        instance.backNavigator = backNavigator;
    }

    public static void setExecutorFactory(final PrescriptionConfirmationActivity instance, final ThreadExecutor executorFactory) {
        instance.executorFactory = executorFactory;
    }

    public static void setAppLauncher(final PrescriptionConfirmationActivity instance, final AppLauncher appLauncher) {
        instance.appLauncher = appLauncher;
    }

    public static void setHeaderInflater(final PrescriptionConfirmationActivity instance, final RowBinder headerInflater) {
        instance.headerInflater = headerInflater;
    }

    /**
     * Only a builder is injected, so the activity must build the presenter before using it.
     */
    public static void setPresenterBuilder(final PrescriptionConfirmationActivity instance, final PrescriptionCreatePresenter.Builder presenterBuilder) {
        instance.presenterBuilder = presenterBuilder;
    }

    public static void setResources(final PrescriptionConfirmationActivity instance, final AndroidEnvironment resources) {
        instance.resources = resources;
    }

    /**
     * sharedPrefs holds a SaveDeleteDialog, and pollingRunner holds an AuthFlowController.
     */
    public static void setSharedPrefs(final PrescriptionConfirmationActivity instance, final SaveDeleteDialog sharedPrefs) {
        instance.sharedPrefs = sharedPrefs;
    }

    public static void setIgnoredHelper(final PrescriptionConfirmationActivity instance, final FormNavigator ignoredHelper) {
        instance.ignoredHelper = ignoredHelper;
    }

    public static void setPollingRunner(final PrescriptionConfirmationActivity instance, final AuthFlowController pollingRunner) {
        instance.pollingRunner = pollingRunner;
    }

    public static void setToastPresenter(final PrescriptionConfirmationActivity instance, final ToastHelper toastPresenter) {
        instance.toastPresenter = toastPresenter;
    }

    public static void setToolbarHelper(final PrescriptionConfirmationActivity instance, final ToolbarController toolbarHelper) {
        instance.toolbarHelper = toolbarHelper;
    }
}

/*
 * Static setters that write the activity's package-private fields directly, so code in this
 * package can fill them without setters on the activity. Each value is stored as passed, with no
 * null check.
 */
package com.zenvemex.iycp.presentation.legend;

import app.android.AndroidEnvironment;

import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.login.ProgressView;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

import app.data.AppLauncher;

import app.navigation.EventBus;

/**
 * Each static method sets one injected field of the activity, and all of them must run before
 * onCreate uses those fields.
 */
public abstract class LegendActivityInjector {
    /**
     * Released in onPause and used again in onResume to show the hospital upload.
     */
    public static void injectLifecycleHandler(PatientListLegendActivity activity, UploadViewImpl lifecycleHandler) {
        activity.lifecycleHandler = lifecycleHandler;
    }

    public static void injectBackPressDispatcher(PatientListLegendActivity activity, ActionRunner backPressDispatcher) {
        activity.backPressDispatcher = backPressDispatcher;
    }

    public static void injectStatusBarHelper(PatientListLegendActivity activity, AppLauncher statusBarHelper) {
        activity.statusBarHelper = statusBarHelper;
    }

    public static void injectIntentReader(PatientListLegendActivity activity, EventBus intentReader) {
        activity.intentReader = intentReader;
    }

    /**
     * onCreate registers the back handler on this presenter and starts it, so it must be set
     * before then; onDestroy sets the field back to null.
     */
    public static void injectPresenter(PatientListLegendActivity activity, PatientListLegendPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectResources(PatientListLegendActivity activity, AndroidEnvironment resources) {
        activity.resources = resources;
    }

    public static void injectMenuHelper(PatientListLegendActivity activity, AuthFlowController menuHelper) {
        activity.menuHelper = menuHelper;
    }

    public static void injectScreenChrome(PatientListLegendActivity activity, ToolbarController screenChrome) {
        activity.screenChrome = screenChrome;
    }

    /**
     * Becomes the presenter's screen, which shows and hides loading and shows error dialogs.
     */
    public static void injectAppSettings(PatientListLegendActivity activity, ProgressView appSettings) {
        activity.appSettings = appSettings;
    }
}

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
 * onCreate uses those fields. g sets menuHelper and i sets appSettings, whatever their parameters
 * are named.
 */
public abstract class LegendActivityInjector {
    public static void a(PatientListLegendActivity activity, UploadViewImpl lifecycleHandler) {
        activity.lifecycleHandler = lifecycleHandler;
    }

    public static void b(PatientListLegendActivity activity, ActionRunner backPressDispatcher) {
        activity.backPressDispatcher = backPressDispatcher;
    }

    public static void c(PatientListLegendActivity activity, AppLauncher statusBarHelper) {
        activity.statusBarHelper = statusBarHelper;
    }

    public static void d(PatientListLegendActivity activity, EventBus appRouter) {
        activity.intentReader = appRouter;
    }

    public static void e(PatientListLegendActivity activity, PatientListLegendPresenter recordHandler) {
        activity.presenter = recordHandler;
    }

    public static void f(PatientListLegendActivity activity, AndroidEnvironment resources) {
        activity.resources = resources;
    }

    public static void g(PatientListLegendActivity activity, AuthFlowController appSettings) {
        activity.menuHelper = appSettings;
    }

    public static void h(PatientListLegendActivity activity, ToolbarController screenChrome) {
        activity.screenChrome = screenChrome;
    }

    public static void i(PatientListLegendActivity activity, ProgressView screen) {
        activity.appSettings = screen;
    }
}

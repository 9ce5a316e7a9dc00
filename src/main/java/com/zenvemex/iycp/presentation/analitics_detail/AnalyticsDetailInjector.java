/*
 * Static setters that assign each injected dependency to the matching package-private field of an
 * AnalyticsDetailActivity, one setter per field. They do no checks, so whatever is passed,
 * including null, is stored as it is. The activity reads these fields from onCreate onward.
 */
package com.zenvemex.iycp.presentation.analitics_detail;

import app.form.ui.FormViewImpl;

import app.login.AuthFlowController;

import app.ui2.Navigator;

import app.ui3.ToolbarController;

import app.data.AppLauncher;

import app.events.ResourceProvider;
import app.events.SyncCallbacks;

import upload.UploadViewImpl;

import ui.dialog.DialogHelper;

public abstract class AnalyticsDetailInjector {
    /**
     * Sets the SyncCallbacks the activity uses for the lookup screen, the details screen and
     * navigation after signing.
     */
    public static void setNavigator(AnalyticsDetailActivity instance, SyncCallbacks navigator) {
        instance.navigator = navigator;
    }

    public static void setDialogFactory(AnalyticsDetailActivity instance, DialogHelper dialogFactory) {
        instance.dialogFactory = dialogFactory;
    }

    /**
     * The upload view set here is shown in onResume and applyColors and released in onPause.
     */
    public static void setAnalytics(AnalyticsDetailActivity instance, UploadViewImpl analytics) {
        instance.analytics = analytics;
    }

    public static void setIntentParser(AnalyticsDetailActivity instance, Navigator intentParser) {
        instance.intentParser = intentParser;
    }

    public static void setStyler(AnalyticsDetailActivity instance, AppLauncher styler) {
        instance.styler = styler;
    }

    public static void setRecordController(AnalyticsDetailActivity instance, FormViewImpl recordController) {
        instance.recordController = recordController;
    }

    /**
     * The presenter is stored in the field named presenter2.
     */
    public static void setPresenter(AnalyticsDetailActivity instance, AnalyticsDetailPresenter presenter) {
        instance.presenter2 = presenter;
    }

    public static void setResources(AnalyticsDetailActivity instance, ResourceProvider resources) {
        instance.resources = resources;
    }

    public static void setStyleHelper(AnalyticsDetailActivity instance, AuthFlowController styleHelper) {
        instance.styleHelper = styleHelper;
    }

    public static void setHeaderController(AnalyticsDetailActivity instance, ToolbarController headerController) {
        instance.headerController = headerController;
    }
}

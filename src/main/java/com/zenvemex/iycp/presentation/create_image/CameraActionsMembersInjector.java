/*
 * Static setters, one per package-visible field of CameraActionsActivity, each storing the value
 * it is given into that field. Nothing is checked or copied, so a null argument leaves the field
 * null and a second call overwrites the first value. Nothing here enforces an order; each field
 * holds whatever was assigned last. Several parameter types differ from the field names they fill:
 * injectNavigator stores an UploadViewImpl, injectIntentParser a Navigator, injectAnalytics an
 * AppLauncher and injectToolbarController a RowBinder, so wire them by type and not by name.
 */
package com.zenvemex.iycp.presentation.create_image;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.ui2.ActivityExtrasHelper;
import app.ui2.DialogFactory;
import app.ui2.Navigator;

import upload.UploadViewImpl;

import app.util2.RowBinder;

import ui.dialog.PermissionHelper;

import app.data.AppLauncher;

import app.ui3.ToolbarController;

import app.events.ResourceProvider;

public abstract class CameraActionsMembersInjector {
    public static void injectDialogHelper(CameraActionsActivity instance, DialogFactory dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }

    public static void injectResultBuilder(CameraActionsActivity instance, ActivityExtrasHelper resultBuilder) {
        instance.resultBuilder = resultBuilder;
    }

    public static void injectNavigator(CameraActionsActivity instance, UploadViewImpl navigator) {
        instance.navigator = navigator;
    }

    public static void injectIntentParser(CameraActionsActivity instance, Navigator intentParser) {
        instance.intentParser = intentParser;
    }

    public static void injectBackHandler(CameraActionsActivity instance, ActionRunner backHandler) {
        instance.backHandler = backHandler;
    }

    public static void injectAnalytics(CameraActionsActivity instance, AppLauncher analytics) {
        instance.analytics = analytics;
    }

    public static void injectToolbarController(CameraActionsActivity instance, RowBinder toolbarController) {
        instance.toolbarController = toolbarController;
    }

    public static void injectPermissionChecker(CameraActionsActivity instance, PermissionHelper permissionChecker) {
        instance.permissionChecker = permissionChecker;
    }

    public static void injectPresenter(CameraActionsActivity instance, ImageCreatePresenter presenter5) {
        instance.presenter = presenter5;
    }

    public static void injectResourceHelper(CameraActionsActivity instance, ResourceProvider resourceHelper) {
        instance.resourceHelper = resourceHelper;
    }

    public static void injectResultHandler(CameraActionsActivity instance, AuthFlowController resultHandler) {
        instance.resultHandler = resultHandler;
    }

    public static void injectToolbarHelper(CameraActionsActivity instance, ToolbarController toolbarHelper) {
        instance.toolbarHelper = toolbarHelper;
    }
}

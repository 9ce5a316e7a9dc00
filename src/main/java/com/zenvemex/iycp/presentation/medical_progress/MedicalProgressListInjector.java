/*
 * Static setters that each assign one dependency to the matching package-private field of
 * MedicalProgressListActivity. They must run before onCreate, which uses the presenter, intent
 * parser, back handler and resources; the base activity triggers injection from its context
 * listener, before that code runs.
 */
package com.zenvemex.iycp.presentation.medical_progress;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.events.ResourceProvider;
import app.data.AppLauncher;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import ui.dialog.DialogFactory;

import upload.UploadViewImpl;

public abstract class MedicalProgressListInjector {
    public static void injectDialogFactory(MedicalProgressListActivity instance, DialogFactory factory) {
        instance.dialogFactory = factory;
    }

    public static void injectTracker(MedicalProgressListActivity instance, UploadViewImpl tracker) {
        instance.tracker = tracker;
    }

    public static void injectIntentParser(MedicalProgressListActivity instance, Navigator parser) {
        instance.intentParser = parser;
    }

    /**
     * The action runner is stored as backHandler, which onCreate uses to register the back action.
     */
    public static void injectDispatcher(MedicalProgressListActivity instance, ActionRunner dispatcher) {
        instance.backHandler = dispatcher;
    }

    public static void injectViewHelper(MedicalProgressListActivity instance, AppLauncher viewHelper) {
        instance.viewHelper = viewHelper;
    }

    public static void injectPresenter(MedicalProgressListActivity instance, MedicalProgressListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResources(MedicalProgressListActivity instance, ResourceProvider resources) {
        instance.resources = resources;
    }

    /**
     * The auth flow controller goes into the field named navigator, which the header sheet
     * receives.
     */
    public static void injectNavigator(MedicalProgressListActivity instance, AuthFlowController navigator) {
        instance.navigator = navigator;
    }

    public static void injectLoadingHelper(MedicalProgressListActivity instance, ToolbarController loadingHelper) {
        instance.loadingHelper = loadingHelper;
    }
}

/*
 * Assigns injected collaborators into the package-visible fields of
 * PetitionInformedConsentActivity, one static method per field. Each method overwrites its field
 * with no check, so a null argument leaves the field null and a second call replaces the first
 * value. The methods share no state and can be called in any order. A field stays unset until its
 * own setter has run. The class is abstract and has only static members, so it is never
 * instantiated.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import app.cart.NewPetitionPresenter;

import app.android.AndroidEnvironment;

import app.events.SyncCallbacks;

import app.ui2.Navigator;

import app.util2.RowBinder;

import app.data.AppLauncher;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.ui.widgets.TextHelper;

import app.ui3.ToolbarController;

import ui.dialog.DialogHelper;
import ui.dialog.ToastHelper;

import upload.UploadViewImpl;

public abstract class PetitionInformedConsentActivityInjector {
    /**
     * The field named navigator receives a SyncCallbacks; the Navigator type goes to intentParams
     * through setIntentParams.
     */
    public static void setNavigator(final PetitionInformedConsentActivity instance, final SyncCallbacks navigator) {
        instance.navigator = navigator;
    }

    public static void setDialogFactory(final PetitionInformedConsentActivity instance, final DialogHelper dialogFactory) {
        instance.dialogFactory = dialogFactory;
    }

    /**
     * activityLauncher holds an UploadViewImpl, not a launcher type.
     */
    public static void setActivityLauncher(final PetitionInformedConsentActivity instance, final UploadViewImpl activityLauncher) {
        instance.activityLauncher = activityLauncher;
    }

    public static void setIntentParams(final PetitionInformedConsentActivity instance, final Navigator intentParams) {
        instance.intentParams = intentParams;
    }

    public static void setBackHandler(final PetitionInformedConsentActivity instance, final ActionRunner backHandler) {
        instance.backHandler = backHandler;
    }

    /**
     * screenHelper receives an AppLauncher.
     */
    public static void setScreenHelper(final PetitionInformedConsentActivity instance, final AppLauncher screenHelper) {
        instance.screenHelper = screenHelper;
    }

    public static void setConsentRenderer(final PetitionInformedConsentActivity instance, final RowBinder consentRenderer) {
        instance.consentRenderer = consentRenderer;
    }

    public static void setPresenter(final PetitionInformedConsentActivity instance, final NewPetitionPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setResourceHelper(final PetitionInformedConsentActivity instance, final AndroidEnvironment resourceHelper) {
        instance.resourceHelper = resourceHelper;
    }

    /**
     * toolbarHelper receives an AuthFlowController; the ToolbarController is stored separately by
     * setToolbarController.
     */
    public static void setToolbarHelper(final PetitionInformedConsentActivity instance, final AuthFlowController toolbarHelper) {
        instance.toolbarHelper = toolbarHelper;
    }

    public static void setSourceProvider(final PetitionInformedConsentActivity instance, final TextHelper sourceProvider) {
        instance.sourceProvider = sourceProvider;
    }

    /**
     * copyHandler receives a ToastHelper.
     */
    public static void setCopyHandler(final PetitionInformedConsentActivity instance, final ToastHelper copyHandler) {
        instance.copyHandler = copyHandler;
    }

    public static void setToolbarController(final PetitionInformedConsentActivity instance, final ToolbarController toolbarController) {
        instance.toolbarController = toolbarController;
    }
}

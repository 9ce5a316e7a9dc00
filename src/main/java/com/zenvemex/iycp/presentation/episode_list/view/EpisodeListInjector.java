/*
 * Assigns each injected dependency of EpisodeListActivity through a static setter, one per field,
 * without checks. The eleven setters cover all eleven package-private fields the activity declares
 * for injection, and each writes a different field, so their order is free. presenter,
 * confirmationDialog, loadingController, navigator, resources, intentParser and messageHandler are
 * read in the activity's onCreate, so those setters must have run by then.
 */
package com.zenvemex.iycp.presentation.episode_list.view;

import app.android.AndroidEnvironment;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.ui2.Navigator;

import upload.UploadViewImpl;

import app.ui3.ToolbarController;

import app.consultation.PresenterHolder;

import app.data.AppLauncher;

import itemlist.ItemListPresenter;

import app.ui4.PatientNavigator;

public abstract
class EpisodeListInjector {
    public static void injectNavigator(EpisodeListActivity target, PresenterHolder navigator) {
        target.navigator = navigator;
    }

    public static void injectSessionTracker(EpisodeListActivity target, UploadViewImpl sessionTracker) {
        target.sessionTracker = sessionTracker;
    }

    public static void injectIntentParser(EpisodeListActivity target, Navigator intentParser) {
        target.intentParser = intentParser;
    }

    public static void injectConfirmationDialog(EpisodeListActivity target, ActionRunner confirmationDialog) {
        target.confirmationDialog = confirmationDialog;
    }

    public static void injectBottomBarController(EpisodeListActivity target, AppLauncher bottomBarController) {
        target.bottomBarController = bottomBarController;
    }

    public static void injectEpisodeActionHandler(EpisodeListActivity target, PatientNavigator episodeActionHandler) {
        target.episodeActionHandler = episodeActionHandler;
    }

    public static void injectPresenter(EpisodeListActivity target, ItemListPresenter presenter) {
        // The presenter is used as soon as onCreate's setup starts and is set back to null in
        // onDestroy.
        target.presenter = presenter;
    }

    public static void injectResources(EpisodeListActivity target, AndroidEnvironment resources) {
        target.resources = resources;
    }

    public static void injectMessageHandler(EpisodeListActivity target, AuthFlowController messageHandler) {
        // messageHandler and snackbarHelper take the same type through separate setters; the
        // activity uses messageHandler as the presenter's host and snackbarHelper for the sheet.
        target.messageHandler = messageHandler;
    }

    public static void injectSnackbarHelper(EpisodeListActivity target, AuthFlowController snackbarHelper) {
        target.snackbarHelper = snackbarHelper;
    }

    public static void injectLoadingController(EpisodeListActivity target, ToolbarController loadingController) {
        target.loadingController = loadingController;
    }
}

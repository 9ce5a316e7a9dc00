package com.zenvemex.iycp.presentation.episode_detail.view;

import app.android.AndroidEnvironment;
import app.consultation.SelectionPresenter;
import app.data.AppLauncher;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.login.ProgressView;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;

/**
 * Static setters for FilterEpisodeTypeActivity's injected fields; they must run before onCreate.
 */
public abstract class FilterEpisodeTypeActivityInjector {

    public static void injectPresenter6(FilterEpisodeTypeActivity activity, SelectionPresenter presenter6) {
        activity.presenter6 = presenter6;
    }

    public static void injectToolbarController(FilterEpisodeTypeActivity activity, ToolbarController toolbarController) {
        activity.toolbarController = toolbarController;
    }

    public static void injectScreenRouter(FilterEpisodeTypeActivity activity, UploadViewImpl screenRouter) {
        activity.screenRouter = screenRouter;
    }

    public static void injectBackHandler(FilterEpisodeTypeActivity activity, ActionRunner backHandler) {
        activity.backHandler = backHandler;
    }

    public static void injectFilterDataSource(FilterEpisodeTypeActivity activity, ProgressView filterDataSource) {
        activity.filterDataSource = filterDataSource;
    }

    public static void injectResourceProvider(FilterEpisodeTypeActivity activity, AndroidEnvironment resourceProvider) {
        activity.resourceProvider = resourceProvider;
    }

    public static void injectStyleProvider(FilterEpisodeTypeActivity activity, AuthFlowController styleProvider) {
        activity.styleProvider = styleProvider;
    }

    public static void injectThemeProvider(FilterEpisodeTypeActivity activity, AppLauncher themeProvider) {
        activity.themeProvider = themeProvider;
    }
}

package com.zenvemex.iycp.presentation.episode_detail.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.consultation.OptionPresenter;
import app.data.AppLauncher;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.login.ProgressView;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;

/**
 * Static setters for FilterPetitionByStatusActivity's injected fields; they must run before onCreate.
 */
public abstract class FilterPetitionByStatusActivityInjector {

    public static void injectPresenter8(FilterPetitionByStatusActivity activity, OptionPresenter presenter8) {
        activity.presenter8 = presenter8;
    }

    public static void injectTextProvider(FilterPetitionByStatusActivity activity, ActivityNavigatorImpl textProvider) {
        activity.textProvider = textProvider;
    }

    public static void injectToolbarController(FilterPetitionByStatusActivity activity, ToolbarController toolbarController) {
        activity.toolbarController = toolbarController;
    }

    public static void injectBackHandler(FilterPetitionByStatusActivity activity, ActionRunner backHandler) {
        activity.backHandler = backHandler;
    }

    public static void injectScreenRouter(FilterPetitionByStatusActivity activity, UploadViewImpl screenRouter) {
        activity.screenRouter = screenRouter;
    }

    public static void injectFilterDataSource(FilterPetitionByStatusActivity activity, ProgressView filterDataSource) {
        activity.filterDataSource = filterDataSource;
    }

    public static void injectResourceProvider(FilterPetitionByStatusActivity activity, AndroidEnvironment resourceProvider) {
        activity.resourceProvider = resourceProvider;
    }

    public static void injectStyleProvider(FilterPetitionByStatusActivity activity, AuthFlowController styleProvider) {
        activity.styleProvider = styleProvider;
    }

    public static void injectThemeProvider(FilterPetitionByStatusActivity activity, AppLauncher themeProvider) {
        activity.themeProvider = themeProvider;
    }
}

package com.zenvemex.iycp.presentation.episode_detail.view;

import app.android.AndroidEnvironment;
import app.consultation.CodePresenter;
import app.data.AppLauncher;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.login.ProgressView;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;

/**
 * Static setters for FilterMedicalObjectByTypeActivity's injected fields; they must run before onCreate.
 */
public abstract class FilterMedicalObjectByTypeActivityInjector {

    public static void injectPresenter7(FilterMedicalObjectByTypeActivity activity, CodePresenter presenter7) {
        activity.presenter7 = presenter7;
    }

    public static void injectToolbarController(FilterMedicalObjectByTypeActivity activity, ToolbarController toolbarController) {
        activity.toolbarController = toolbarController;
    }

    public static void injectBackHandler(FilterMedicalObjectByTypeActivity activity, ActionRunner backHandler) {
        activity.backHandler = backHandler;
    }

    public static void injectScreenRouter(FilterMedicalObjectByTypeActivity activity, UploadViewImpl screenRouter) {
        activity.screenRouter = screenRouter;
    }

    public static void injectFilterDataSource(FilterMedicalObjectByTypeActivity activity, ProgressView filterDataSource) {
        activity.filterDataSource = filterDataSource;
    }

    public static void injectResourceProvider(FilterMedicalObjectByTypeActivity activity, AndroidEnvironment resourceProvider) {
        activity.resourceProvider = resourceProvider;
    }

    public static void injectStyleProvider(FilterMedicalObjectByTypeActivity activity, AuthFlowController styleProvider) {
        activity.styleProvider = styleProvider;
    }

    public static void injectThemeProvider(FilterMedicalObjectByTypeActivity activity, AppLauncher themeProvider) {
        activity.themeProvider = themeProvider;
    }
}

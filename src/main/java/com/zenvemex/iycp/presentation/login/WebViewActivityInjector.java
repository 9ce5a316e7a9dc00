/*
 * Static helpers that each store one component in a field of a WebViewActivity, for use by
 * dependency injection code. The method names do not follow the fields they set; for example,
 * injectGson writes resources and injectRouter writes permissionRequester, so the assignment in
 * each body shows the real target.
 */
package com.zenvemex.iycp.presentation.login;

import app.android.AndroidEnvironment;

import app.data.AppLauncher;

import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.login.ProgressView;

import app.ui2.Navigator;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

import app.util2.RowBinder;

import com.zenvemex.iycp.presentation.annotations.ItemListPresenter;

import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;
import ui.dialog.PermissionHelper;

public abstract class WebViewActivityInjector {

    /**
     * Each helper only assigns the component. It neither checks for null nor calls anything on the
     * component, so a null component is stored as it is.
     */
    public static void injectLocale(WebViewActivity target, DialogHelper component) {
        target.dialogHelper = component;
    }

    public static void injectGson(WebViewActivity target, AndroidEnvironment component) {
        target.resources = component;
    }

    /**
     * The only helper that takes Object. The component is cast to LoginSession, which throws
     * ClassCastException for any other type.
     */
    public static void injectLoginSession(WebViewActivity target, Object component) {
        target.presenter = (LoginSession) component;
    }

    public static void injectImageLoader(WebViewActivity target, PermissionHelper component) {
        target.permissionHelper = component;
    }

    public static void injectJsonParser(WebViewActivity target, ToolbarController component) {
        target.toolbarController = component;
    }

    public static void injectRouter(WebViewActivity target, ActionRunner component) {
        target.permissionRequester = component;
    }

    public static void injectCoverPresenter(WebViewActivity target, ItemListPresenter component) {
        target.coverPresenter = component;
    }

    public static void injectNavigator(WebViewActivity target, UploadViewImpl component) {
        target.sessionManager = component;
    }

    public static void injectKeyStore(WebViewActivity target, RowBinder component) {
        target.layoutManager = component;
    }

    public static void injectUserStore(WebViewActivity target, ProgressView component) {
        target.sessionProvider = component;
    }

    public static void injectMediaPicker(WebViewActivity target, Navigator component) {
        target.intentParser = component;
    }

    public static void injectSessionStore(WebViewActivity target, AppLauncher component) {
        target.analytics = component;
    }

    public static void injectWebBridge(WebViewActivity target, DialogFactory component) {
        target.dialogs = component;
    }

    public static void injectThemeSource(WebViewActivity target, AuthFlowController component) {
        target.settings = component;
    }
}

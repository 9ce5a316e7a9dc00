/*
 * Static setters that fill the package-private injected fields of
 * ConfirmRegistrationInWhiteListActivity, one setter per dependency.
 */
package com.zenvemex.iycp.presentation.white_list;

import app.android.ActivityNavigatorImpl;
import app.login.ActionRunner;
import app.login.ProgressView;

public abstract class ConfirmRegistrationMembersInjector {
    public static void injectNavigator(ConfirmRegistrationInWhiteListActivity instance, ActivityNavigatorImpl navigator) {
        instance.navigator = navigator;
    }

    public static void injectActionRunner(ConfirmRegistrationInWhiteListActivity instance, ActionRunner actionRunner) {
        instance.actionRunner = actionRunner;
    }

    /**
     * The presenter arrives as Object and is cast here. A value of another type fails with
     * ClassCastException during injection.
     */
    public static void injectPresenter(ConfirmRegistrationInWhiteListActivity instance, Object presenter) {
        instance.presenter = (ConfirmRegistrationPresenter) presenter;
    }

    public static void injectView(ConfirmRegistrationInWhiteListActivity instance, ProgressView progressView) {
        instance.view = progressView;
    }
}

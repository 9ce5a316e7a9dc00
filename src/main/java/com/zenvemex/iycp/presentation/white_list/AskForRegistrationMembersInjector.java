/*
 * Static setters that fill the package-private injected fields of
 * AskForRegistrationInWhiteListActivity, one setter per dependency.
 */
package com.zenvemex.iycp.presentation.white_list;

import app.android.ActivityNavigatorImpl;
import app.login.ActionRunner;
import app.login.ProgressView;

public abstract class AskForRegistrationMembersInjector {
    public static void injectNavigator(AskForRegistrationInWhiteListActivity instance, ActivityNavigatorImpl navigator) {
        instance.navigator = navigator;
    }

    public static void injectActionRunner(AskForRegistrationInWhiteListActivity instance, ActionRunner actionRunner) {
        instance.actionRunner = actionRunner;
    }

    /**
     * The presenter arrives as Object and is cast here. A value of another type fails with
     * ClassCastException during injection.
     */
    public static void injectPresenter(AskForRegistrationInWhiteListActivity instance, Object presenter) {
        instance.presenter = (AskForRegistrationPresenter) presenter;
    }

    public static void injectView(AskForRegistrationInWhiteListActivity instance, ProgressView progressView) {
        instance.view = progressView;
    }
}

/*
 * Static setters that each store one dependency in a LoginActivity field, going by the parameter
 * type and not by the method name.
 */
package com.zenvemex.iycp.presentation.login;

import app.android.AndroidEnvironment;

import app.login.ProgressView;

import app.notification.NotificationDispatcher;

import ui.dialog.DialogFactory;

public abstract class LoginActivityInjector {

	public static void injectAuthComponent(LoginActivity instance, app.android.ActivityNavigatorImpl presenter) {
		// The ActivityNavigatorImpl goes into navigator.
		instance.navigator = presenter;
	}

	public static void injectDialogHelper(LoginActivity instance, DialogFactory dialogHelper) {
		instance.dialogFactory = dialogHelper;
	}

	public static void injectTracker(LoginActivity instance, LoginPresenter tracker) {
		// The LoginPresenter goes into presenter.
		instance.presenter = tracker;
	}

	public static void injectNavigator(LoginActivity instance, NotificationDispatcher navigator) {
		// The NotificationDispatcher goes into dialogHelper.
		instance.dialogHelper = navigator;
	}

	public static void injectPresenter(LoginActivity instance, AndroidEnvironment resources) {
		// The AndroidEnvironment goes into resources.
		instance.resources = resources;
	}

	public static void injectSessionProvider(LoginActivity instance, ProgressView sessionProvider) {
		instance.session = sessionProvider;
	}
}

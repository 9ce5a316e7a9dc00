package com.zenvemex.iycp.presentation.home.view;

import app.ui5.HomePresenter;

/**
 * Static setter for HomeActivity's package-private field; it must run before onCreate.
 */
public abstract class HomeActivityMembersInjector {

    public static void injectHomePresenter(HomeActivity activity, HomePresenter homePresenter) {
        activity.homePresenter = homePresenter;
    }
}

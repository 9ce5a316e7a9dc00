/*
 * Static setters that each write one dependency into a package-visible field of
 * QisImputationsFindItemActivity. The activity reads presenter, screenHelper, imageLoader and
 * toolbarController from these fields, so each must stay non-private and in this package. Renaming
 * a field means changing its setter here.
 */
package com.zenvemex.iycp.presentation.qis.imputation.ui;

import app.cart2.CartPresenter;
import app.form.ui.PatientRowView;
import imputation.ui.ImputationIntentReader;
import app.android.AndroidEnvironment;
import signing.flow.DocumentListPresenter;
import app.ui3.ToolbarController;

public abstract class QisImputationsFindItemActivityInjector {

    public static void injectScreenHelper(QisImputationsFindItemActivity activity, PatientRowView screenHelper) {
        // The PatientRowView is stored in screenHelper, which onSignatureReady uses to show the
        // patient form.
        activity.screenHelper = screenHelper;
    }

    public static void injectPresenter(QisImputationsFindItemActivity activity, DocumentListPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectRepository(QisImputationsFindItemActivity activity, CartPresenter repository) {
        activity.repository = repository;
    }

    public static void injectNavigator(QisImputationsFindItemActivity activity, ImputationIntentReader navigator) {
        // The ImputationIntentReader is stored in the field named navigator, and the CartPresenter
        // above goes to repository.
        activity.navigator = navigator;
    }

    public static void injectImageLoader(QisImputationsFindItemActivity activity, AndroidEnvironment imageLoader) {
        activity.imageLoader = imageLoader;
    }

    public static void injectToolbarController(QisImputationsFindItemActivity activity, ToolbarController toolbarController) {
        activity.toolbarController = toolbarController;
    }

}

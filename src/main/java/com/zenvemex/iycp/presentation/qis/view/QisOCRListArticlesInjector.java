/*
 * Static setters that each store one dependency in a package-visible field of QisOCRListArticles,
 * without null checks; logger must be set before onCreate, which calls it.
 */
package com.zenvemex.iycp.presentation.qis.view;

import app.form.ui.PatientRowView;

import app.ui3.ToolbarController;

import signing.flow.UploadPresenter;

// CHECKSTYLE:OFF
public abstract class QisOCRListArticlesInjector {

    public static void injectNavigator(QisOCRListArticles instance, PatientRowView navigator) {
        instance.navigator = navigator;
    }

    public static void injectLogger(QisOCRListArticles instance, UploadPresenter logger) {
        instance.logger = logger;
    }

    public static void injectLocalizer(QisOCRListArticles instance, ToolbarController localizer) {
        instance.toolbarHelper = localizer;
    }
}

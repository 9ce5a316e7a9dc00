/*
 * Static setters that assign the three package-private dependencies of QisOCRSelectedItem
 * directly. They have to run before onCreate, which uses ocrManager straight away.
 */
package com.zenvemex.iycp.presentation.qis;

import app.form.ui.PatientRowView;

import app.ui3.ToolbarController;

import signing.flow.UploadPresenter;

public abstract class QisOCRSelectedItemInjector {
    public static void injectDetailsPresenter(QisOCRSelectedItem instance, PatientRowView detailsPresenter) {
        instance.detailsPresenter = detailsPresenter;
    }

    public static void injectOcrManager(QisOCRSelectedItem instance, UploadPresenter ocrManager) {
        instance.ocrManager = ocrManager;
    }

    public static void injectToolbarPresenter(QisOCRSelectedItem instance, ToolbarController toolbarPresenter) {
        instance.toolbarPresenter = toolbarPresenter;
    }

}

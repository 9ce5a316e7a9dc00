/*
 * Static setters that assign the four package-private dependencies of QisOCRView directly.
 * Injection through QisViewActivityBase happens when the context becomes available, before
 * onCreate reads these fields.
 */
package com.zenvemex.iycp.presentation.qis;

import app.events.ResourceProvider;

import app.login.AuthFlow;

import app.ui3.ToolbarController;

import signing.flow.UploadPresenter;

public abstract class QisOCRViewInjector {
    public static void injectOcrManager(QisOCRView instance, UploadPresenter ocrManager) {
        instance.ocrManager = ocrManager;
    }

    public static void injectStringProvider(QisOCRView instance, ResourceProvider stringProvider) {
        instance.stringProvider = stringProvider;
    }

    public static void injectPresenter(QisOCRView instance, AuthFlow presenter) {
        instance.presenter = presenter;
    }

    public static void injectToolbarPresenter(QisOCRView instance, ToolbarController toolbarPresenter) {
        instance.toolbarPresenter = toolbarPresenter;
    }

}

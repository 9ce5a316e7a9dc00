/*
 * Static setters that each store one dependency in one package-visible field of
 * QisTemplateArticleKitActivity, with no null checks; the body names the field that is set.
 */
package com.zenvemex.iycp.presentation.qis.plantilla.ui;

import app.form.ui.PatientRowView;

import app.ui3.ToolbarController;

import signing.flow.UploadPresenter;

// CHECKSTYLE:OFF
public abstract class QisTemplateArticleKitActivityInjector {

    public static void injectNavigator(QisTemplateArticleKitActivity instance, PatientRowView navigator) {
        instance.patientRow = navigator;
    }

    public static void injectHelper(QisTemplateArticleKitActivity instance, UploadPresenter helper) {
        instance.uploadPresenter = helper;
    }

    public static void injectLocalizer(QisTemplateArticleKitActivity instance, ToolbarController localizer) {
        instance.toolbar = localizer;
    }
}

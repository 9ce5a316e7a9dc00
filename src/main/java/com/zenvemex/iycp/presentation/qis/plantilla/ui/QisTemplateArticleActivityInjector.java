/*
 * Static setters that each assign one dependency to one package-visible field of
 * QisTemplateArticleActivity, without any null check. The field that changes is the one named in
 * the body, whatever the parameter is called.
 */
package com.zenvemex.iycp.presentation.qis.plantilla.ui;

import app.android.AndroidEnvironment;

import app.cart2.CartPresenter;

import app.form.ui.PatientRowView;

import app.ui3.ToolbarController;

import signing.flow.UploadPresenter;

// CHECKSTYLE:OFF
public abstract class QisTemplateArticleActivityInjector {

    public static void injectNavigator(QisTemplateArticleActivity instance, PatientRowView navigator) {
        instance.patientRow = navigator;
    }

    public static void injectPresenter(QisTemplateArticleActivity instance, CartPresenter presenter) {
        instance.cartPresenter = presenter;
    }

    public static void injectHelper(QisTemplateArticleActivity instance, UploadPresenter helper) {
        instance.uploadPresenter = helper;
    }

    /**
     * A second call replaces the stored AndroidEnvironment.
     */
    public static void injectMapper(QisTemplateArticleActivity instance, AndroidEnvironment mapper) {
        instance.environment = mapper;
    }

    public static void injectLocalizer(QisTemplateArticleActivity instance, ToolbarController localizer) {
        instance.toolbar = localizer;
    }
}

/*
 * Static setters, each writing one dependency into one package-visible field of
 * QisTemplateActivity. None of them checks for null or for an earlier value, and calling them in
 * any order gives the same result. Several parameter names do not match the field they fill, so go
 * by the field named in each body.
 */
package com.zenvemex.iycp.presentation.qis.plantilla.ui;

import app.consultation.ConsultationPresenter;

import app.form.ui.FormViewImpl;
import app.form.ui.PatientRowView;

import app.ui2.Navigator;
import app.ui3.ToolbarController;
import app.ui4.PatientNavigator;

import imputation.ui.ImputationIntentReader;

import imputation.ImputationNavigator;

import signing.flow.DocumentSendPresenter;

// CHECKSTYLE:OFF
public abstract class QisTemplateActivityInjector {

    public static void injectPresenter(QisTemplateActivity instance, upload.UploadViewImpl presenter) {
        instance.uploadView = presenter;
    }

    /**
     * Takes the same type as injectLogger, but this one fills intentParser while injectLogger
     * fills bundleParser.
     */
    public static void injectHelper(QisTemplateActivity instance, ImputationNavigator helper) {
        instance.intentParser = helper;
    }

    public static void injectNavigator(QisTemplateActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectMapper(QisTemplateActivity instance, PatientNavigator mapper) {
        instance.patientNavigator = mapper;
    }

    public static void injectGateway(QisTemplateActivity instance, FormViewImpl gateway) {
        instance.formView = gateway;
    }

    /**
     * Shares its parameter type with injectTracker; this one fills patientRow and injectTracker
     * fills rowView, so swapping the two calls swaps the views.
     */
    public static void injectAnalytics(QisTemplateActivity instance, PatientRowView analytics) {
        instance.patientRow = analytics;
    }

    public static void injectTracker(QisTemplateActivity instance, PatientRowView tracker) {
        instance.rowView = tracker;
    }

    public static void injectRepository(QisTemplateActivity instance, ConsultationPresenter repository) {
        instance.consultationPresenter = repository;
    }

    public static void injectReader(QisTemplateActivity instance, ImputationIntentReader reader) {
        instance.intentReader = reader;
    }

    public static void injectLogger(QisTemplateActivity instance, ImputationNavigator logger) {
        instance.bundleParser = logger;
    }

    /**
     * The DocumentSendPresenter ends up in the field named presenter.
     */
    public static void injectExecutor(QisTemplateActivity instance, DocumentSendPresenter executor) {
        instance.presenter = executor;
    }

    public static void injectLocalizer(QisTemplateActivity instance, ToolbarController localizer) {
        instance.toolbar = localizer;
    }
}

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

    /**
     * Static setters that write the activity's fields directly, so those fields must stay visible
     * within this package.
     */
    public static void injectPresenter(QisTemplateActivity instance, upload.UploadViewImpl presenter) {
        instance.presenter = presenter;
    }

    /**
     * helper and logger both take an ImputationNavigator, so only the method called decides which
     * field is filled.
     */
    public static void injectHelper(QisTemplateActivity instance, ImputationNavigator helper) {
        instance.helper = helper;
    }

    public static void injectNavigator(QisTemplateActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectMapper(QisTemplateActivity instance, PatientNavigator mapper) {
        instance.mapper = mapper;
    }

    public static void injectGateway(QisTemplateActivity instance, FormViewImpl gateway) {
        instance.gateway = gateway;
    }

    /**
     * analytics and tracker share the PatientRowView type; the same applies to them.
     */
    public static void injectAnalytics(QisTemplateActivity instance, PatientRowView analytics) {
        instance.analytics = analytics;
    }

    public static void injectTracker(QisTemplateActivity instance, PatientRowView tracker) {
        instance.tracker = tracker;
    }

    public static void injectRepository(QisTemplateActivity instance, ConsultationPresenter repository) {
        instance.repository = repository;
    }

    public static void injectReader(QisTemplateActivity instance, ImputationIntentReader reader) {
        instance.reader = reader;
    }

    public static void injectLogger(QisTemplateActivity instance, ImputationNavigator logger) {
        instance.logger = logger;
    }

    public static void injectExecutor(QisTemplateActivity instance, DocumentSendPresenter executor) {
        instance.executor = executor;
    }

    public static void injectLocalizer(QisTemplateActivity instance, ToolbarController localizer) {
        instance.localizer = localizer;
    }
}

/*
 * Fills the dependency fields of a SnpPatientActivity through static setters that each assign the
 * given object to one field, without checks, so passing null leaves that field null. Each of the
 * seven setters writes a different field, so their order does not matter. The fields must stay
 * reachable from this package for the assignments to compile.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import app.form.ui.PatientRowView;

import app.consultation.ChartLauncher;

import app.data.AppLauncher;

import app.android.AndroidEnvironment;

import app.ui4.SnpPatientArgs;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

public abstract
class SnpPatientInjector {
    public static void injectPatientSessionTracker(SnpPatientActivity target, UploadViewImpl patientSessionTracker) {
        target.tracker = patientSessionTracker;
    }

    public static void injectPatientSummaryController(SnpPatientActivity target, AppLauncher patientSummaryController) {
        target.callback = patientSummaryController;
    }

    /**
     * A PatientRowView goes into navigator here, and the ChartLauncher below goes into presenter.
     */
    public static void injectPatientIntentParser(SnpPatientActivity target, PatientRowView patientIntentParser) {
        target.navigator = patientIntentParser;
    }

    public static void injectPatientNavigator(SnpPatientActivity target, ChartLauncher patientNavigator) {
        target.presenter = patientNavigator;
    }

    public static void injectPatientResources(SnpPatientActivity target, AndroidEnvironment patientResources) {
        target.resources = patientResources;
    }

    public static void injectPatientRepository(SnpPatientActivity target, SnpPatientArgs patientRepository) {
        target.intentHolder = patientRepository;
    }

    public static void injectPatientLogger(SnpPatientActivity target, ToolbarController patientLogger) {
        target.toolbarView = patientLogger;
    }
}

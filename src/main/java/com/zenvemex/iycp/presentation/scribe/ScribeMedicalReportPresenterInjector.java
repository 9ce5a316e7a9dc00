/*
 * Static setters assign the seven injected fields of ScribeMedicalReportPresenter, each by plain
 * assignment. repository, resources and loadingController are needed once startFetchingReport
 * runs. sessionFlow, reportSubmitter, completionChecker and eventLogger are first read on submit.
 */
package com.zenvemex.iycp.presentation.scribe;

import app.clinical.StatusUpdater;
import app.events.ResourceProvider;
import app.form.ItemLoader;
import app.login.AuthFlowController;
import app.pin.PinFlowController;
import app.usecase.EventPublisher;
import app.usecase.CaseLoader;

/** Assigns the dependencies of {@link ScribeMedicalReportPresenter}. */
public abstract class ScribeMedicalReportPresenterInjector {

    /**
     * After a successful publish, completionChecker's result decides between CONFIRMED and
     * PENDING_CLINICAL_PATHWAYS.
     */
    public static void setCompletionChecker(ScribeMedicalReportPresenter scribeMedicalReportPresenter, ItemLoader medicalReportRepository) {
        scribeMedicalReportPresenter.completionChecker = medicalReportRepository;
    }

    public static void setRepository(ScribeMedicalReportPresenter scribeMedicalReportPresenter, CaseLoader repository) {
        scribeMedicalReportPresenter.repository = repository;
    }

    /**
     * sessionFlow runs the PIN check that gates every submission.
     */
    public static void setSessionFlow(ScribeMedicalReportPresenter scribeMedicalReportPresenter, PinFlowController sessionFlow) {
        scribeMedicalReportPresenter.sessionFlow = sessionFlow;
    }

    public static void setResources(ScribeMedicalReportPresenter scribeMedicalReportPresenter, ResourceProvider resources) {
        scribeMedicalReportPresenter.resources = resources;
    }

    public static void setLoadingController(ScribeMedicalReportPresenter scribeMedicalReportPresenter, AuthFlowController loadingController) {
        scribeMedicalReportPresenter.loadingController = loadingController;
    }

    /**
     * reportSubmitter publishes the unit and current answers once the PIN check accepts.
     */
    public static void setReportSubmitter(ScribeMedicalReportPresenter scribeMedicalReportPresenter, EventPublisher reportSubmitter) {
        scribeMedicalReportPresenter.reportSubmitter = reportSubmitter;
    }

    /**
     * eventLogger receives the submission status, with section and status as ordinals.
     */
    public static void setEventLogger(ScribeMedicalReportPresenter scribeMedicalReportPresenter, StatusUpdater eventLogger) {
        scribeMedicalReportPresenter.eventLogger = eventLogger;
    }
}

/*
 * Static setters that assign each dependency field of MedicalFlowPresenter after construction.
 * Nothing checks for null, and the presenter's callbacks dereference these fields directly, so
 * each one it uses must be set before its first load.
 */
package app.medical.check;

import app.appointment.CachedListLoader;
import app.clinical.SaveTask;
import app.clinical.StatusUpdater;
import app.clinical.SubmitTask;
import app.events.ResourceProvider;
import app.form.ParallelFormLoader;
import app.login.AuthFlow;
import app.usecase.MupActionDispatcher;
import app.usecase.ProfileFetcher;
import app.usecase.CaseLoader;
import app.usecase.VisitDetailsSubmitter;

/**
 * Sets fields for a {@code MedicalFlowPresenter}
 */
public abstract class PresenterInjector {

    public static void setClinicalLogger(MedicalFlowPresenter presenter,
                                         VisitDetailsSubmitter logger) {
        presenter.clinicalLogger = logger;
    }

    public static void setStatusTracker(MedicalFlowPresenter presenter,
                                        SaveTask tracker) {
        presenter.statusTracker = tracker;
    }

    /**
     * formCheck serves the MEDICAL_FORM check and is also the loader that handleAction cancels;
     * backgroundCheck serves MEDICAL_BACKGROUND.
     */
    public static void setFormCheck(MedicalFlowPresenter presenter,
                                    ParallelFormLoader check) {
        presenter.formCheck = check;
    }

    public static void setBackgroundCheck(MedicalFlowPresenter presenter,
                                          ParallelFormLoader check) {
        presenter.backgroundCheck = check;
    }

    public static void setPetitionChecker(MedicalFlowPresenter presenter,
                                          MupActionDispatcher checker) {
        presenter.petitionChecker = checker;
    }

    public static void setSessionRepository(MedicalFlowPresenter presenter,
                                            CaseLoader repository) {
        presenter.sessionRepository = repository;
    }

    /**
     * This loader's list decides the PETITIONS row, while the loader from setPrescriptionChecker
     * decides PRESCRIPTION.
     */
    public static void setMedicalBackgroundChecker(MedicalFlowPresenter presenter,
                                                   CachedListLoader checker) {
        presenter.medicalBackgroundChecker = checker;
    }

    public static void setPrescriptionChecker(MedicalFlowPresenter presenter,
                                              app.petition.data.CachedListLoader checker) {
        presenter.prescriptionChecker = checker;
    }

    /**
     * Supplies the FormDraft load whose success reruns runPendingActions.
     */
    public static void setLoader(MedicalFlowPresenter presenter,
                                 SubmitTask loader) {
        presenter.loader = loader;
    }

    public static void setResources(MedicalFlowPresenter presenter,
                                    ResourceProvider resources) {
        presenter.resources = resources;
    }

    public static void setReportChecker(MedicalFlowPresenter presenter,
                                        ProfileFetcher checker) {
        presenter.reportChecker = checker;
    }

    /**
     * Used for error display, the loading spinner and runAfterLogin.
     */
    public static void setHostContext(MedicalFlowPresenter presenter,
                                      AuthFlow hostContext) {
        presenter.hostContext = hostContext;
    }

    /**
     * Receives the per-section status writes made by the mark methods.
     */
    public static void setStatusStore(MedicalFlowPresenter presenter,
                                      StatusUpdater store) {
        presenter.statusStore = store;
    }

}

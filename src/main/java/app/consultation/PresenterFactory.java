/*
 * Builds a SurgeryPresenter through one static create method that passes its nine arguments to the
 * constructor unchanged and in order.
 */
package app.consultation;

import app.navigation.EventBus;

import app.android.AndroidEnvironment;
import app.form.PatientDataLoader;
import app.gateway.PreferencesGateway;
import app.login.AuthFlowController;
import app.remote.SyncCoordinator;
import app.sync3.RecordFetcher;
import app.usecase.MupActionDispatcher;
import app.usecase.ChecklistLoader;

import dagger.internal.Factory;

public abstract class PresenterFactory implements Factory {
    /**
     * worker is the ChecklistLoader and appointmentWorker the RecordFetcher, matching the
     * constructor's order.
     */
    public static SurgeryPresenter create(AndroidEnvironment resources, ChecklistLoader worker, RecordFetcher appointmentWorker, PatientDataLoader patientDataLoader, AuthFlowController loginSession, MupActionDispatcher statusService, EventBus eventBus, PreferencesGateway preferencesService, SyncCoordinator workerManager) {
        return new SurgeryPresenter(resources, worker, appointmentWorker, patientDataLoader, loginSession, statusService, eventBus, preferencesService, workerManager);
    }
}

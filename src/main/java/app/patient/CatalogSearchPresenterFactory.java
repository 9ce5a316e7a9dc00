/*
 * Builds a CatalogSearchPresenter from its fifteen collaborators, passed in the constructor's
 * order, for Dagger-style wiring. The static create method holds no state and is the only
 * construction path here. The AndroidEnvironment argument is stored as the presenter's
 * ResourceProvider context, and the ConsentSaver named locator becomes its taskLoader.
 */
package app.patient;

import app.android.AndroidEnvironment;
import app.events.SyncCallbacks;
import app.login.AuthFlow;
import app.presentation.EntranceExitRouter;
import app.remote.DailyLogWriter;
import app.remote.DateListLoader;
import app.remote.OfflineSaver;
import app.remote.RecordFetcher;
import app.ui4.PatientNavigator;
import app.usecase.ConsentSaver;
import app.usecase.EntityLoader;
import app.usecase.ItemSelector;
import app.usecase.PreferenceSaver;
import app.usecase.ProfileSaver;
import app.usecase.RequestLoader;

import dagger.internal.Factory;

public abstract class CatalogSearchPresenterFactory implements Factory {

    public static CatalogSearchPresenter create(SyncCallbacks syncCallbacks, AndroidEnvironment environment, RequestLoader requestLoader, ProfileSaver saver, ItemSelector selector, EntityLoader entityLoader,
                                                AuthFlow uiHandler, PreferenceSaver preferenceSaver, PatientNavigator patientNavigator, EntranceExitRouter messenger, ConsentSaver locator,
                                                OfflineSaver offlineSaver, RecordFetcher recordFetcher, DailyLogWriter offlineWriter, DateListLoader catalogLoader) {
        // Positions match the constructor one to one; for example recordFetcher becomes
        // auditLoader and offlineWriter becomes offlineStore.
        return new CatalogSearchPresenter(syncCallbacks, environment, requestLoader, saver, selector, entityLoader, uiHandler, preferenceSaver, patientNavigator, messenger, locator, offlineSaver, recordFetcher, offlineWriter, catalogLoader);
    }
}

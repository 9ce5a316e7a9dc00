/*
 * Builds a SurgeryRoomLoader through the static create method, passing the five collaborators in
 * constructor order so that code in other packages can reach the package-private constructor.
 */
package app.usecase;

import dagger.internal.Factory;
import app.events.LocalStore;
import app.prescription.ExpiryTracker;
import app.repository.CachedRepository;
import app.repository.CachedPatientRepository;
import app.util2.TaskExecutor;

public abstract class SurgeryRoomLoaderFactory implements Factory {
    public static SurgeryRoomLoader create(final TaskExecutor executor, final CachedPatientRepository remoteService, final ExpiryTracker analytics, final CachedRepository dataStore, final LocalStore sessionManager) {
        return new SurgeryRoomLoader(executor, remoteService, analytics, dataStore, sessionManager);
    }
}

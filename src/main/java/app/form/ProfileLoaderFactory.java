/*
 * Static factory for Dagger wiring that passes the executor, resource provider and note repository
 * to the package-private ProfileLoader constructor.
 */
package app.form;

import app.events.ResourceProvider;
import dagger.internal.Factory;
import app.repository.NoteSyncRepository;
import app.util2.TaskExecutor;

public abstract class ProfileLoaderFactory implements Factory {
    public static ProfileLoader create(
        TaskExecutor executor,
        ResourceProvider resourceProvider,
        NoteSyncRepository noteProvider) {
        return new ProfileLoader(
            executor, resourceProvider, noteProvider);
    }
}

/*
 * Static member injection for FormDataSource: each setter writes one package-private field
 * directly. Loaders dereference remoteSource or localSource, so these must run before any load
 * call.
 */
package app.util2;

import app.events.LocalStore;
import app.repository.ListingService;
import app.repository.MainRepository;

public abstract class DataSourceInjector {
    public static void setLocalSource(FormDataSource instance, ListingService localSource) {
        instance.localSource = localSource;
    }

    public static void setSession(FormDataSource instance, LocalStore session) {
        instance.session = session;
    }

    public static void setRemoteSource(FormDataSource instance, MainRepository remoteSource) {
        instance.remoteSource = remoteSource;
    }
}

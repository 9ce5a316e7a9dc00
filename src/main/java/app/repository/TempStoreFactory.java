/*
 * Builds a ScribeTempStore for Dagger from a ResourceProvider, leaving its mapper, parser and
 * preferences fields unset.
 */
package app.repository;

import app.events.ResourceProvider;

import dagger.internal.Factory;

public abstract class TempStoreFactory implements Factory {
    public static ScribeTempStore create(ResourceProvider resourceProvider) {
        return new ScribeTempStore(resourceProvider);
    }
}

/*
 * Static create that builds FormStorage through its package-private constructor.
 */
package app.repository;

import app.events.ResourceProvider;

public abstract class FormStorageFactory implements dagger.internal.Factory {

    public static FormStorage create(ResourceProvider resources) {
        return new FormStorage(resources);
    }
}

/*
 * Static factory that builds a new CategorySections from the given ResourceProvider on every call,
 * with no caching.
 */
package app.repository;

import app.events.ResourceProvider;
import dagger.internal.Factory;

public abstract class ProviderFactory implements Factory {
    public static CategorySections create(ResourceProvider resourceProvider){
        return new CategorySections(resourceProvider);
    }
}

/*
 * Static factory that builds a ServiceCatalog from the given resource provider.
 */
package app.repository;

import app.events.ResourceProvider;

public abstract class ServiceCatalogFactory implements dagger.internal.Factory {

    public static ServiceCatalog create(ResourceProvider resources) {
        return new ServiceCatalog(resources);
    }

}

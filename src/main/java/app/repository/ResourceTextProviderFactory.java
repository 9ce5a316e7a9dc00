package app.repository;

import dagger.internal.Factory;
import app.events.ResourceProvider;

public abstract class ResourceTextProviderFactory implements Factory {
    /**
     * Exposes the package-private ResourceTextProvider constructor; a new instance per call.
     */
    public static ResourceTextProvider create(ResourceProvider resources) {
        return new ResourceTextProvider(resources);
    }
}

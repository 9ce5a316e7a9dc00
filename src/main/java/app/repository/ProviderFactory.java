package app.repository;

import app.events.ResourceProvider;
import app.inject.BindingFactory;

/**
 * Binding factory that wraps a ResourceProvider in a new CategorySections.
 */
public abstract class ProviderFactory implements BindingFactory {
    public static CategorySections create(ResourceProvider resourceProvider){
        return new CategorySections(resourceProvider);
    }
}

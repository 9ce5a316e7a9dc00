package app.model3;

import app.events.ResourceProvider;

/**
 * Represents any object that can provide a description string
 * using the application's ResourceProvider.
 */
public interface Describable {

    /**
     * The provider is passed in so implementations can resolve text resources while describing
     * themselves.
     */
    String describe(ResourceProvider provider);
}

/*
 * Static provider that builds an ItemProviderFactory from its section source, enum list provider
 * and resources, passed in constructor order.
 */
package app.repository;

import dagger.internal.Factory;
import app.events.ResourceProvider;

public abstract class ItemProviderModule implements Factory {
    public static ItemProviderFactory create(
        SectionProviderFactory source,
        EnumListProvider itemFactory,
        ResourceProvider resources
    ) {
        return new ItemProviderFactory(
            source,
            itemFactory,
            resources
        );
    }
}

/*
 * Builds SettingsSectionProvider instances. For each call it first asks SectionProviderFactory for
 * a SectionMapProvider for the given name and patient type. It then combines that provider with
 * the shared EnumListProvider and ResourceProvider.
 */
package app.repository;

import app.events.ResourceProvider;
import app.model3.Department;

public class ItemProviderFactory {
    private final SectionProviderFactory source;
    private final EnumListProvider factory;
    private final ResourceProvider resources;

    ItemProviderFactory(
        SectionProviderFactory source,
        EnumListProvider factory,
        ResourceProvider resources
    ) {
        this.source =  source;
        this.factory = factory;
        this.resources =  resources;
    }

    /**
     * Each call builds a new section map provider and a new wrapper; nothing is cached between
     * calls.
     */
    SettingsSectionProvider create(
        String name,
        Department.PatientType patientType
    ) {
        SectionMapProvider provider = source.create(
            name,
            patientType
        );
        return new SettingsSectionProvider(
            factory,
            provider,
            resources
        );
    }
}

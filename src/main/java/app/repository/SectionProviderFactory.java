/*
 * Holds the shared order, cache, referral and resource sources and builds a new SectionMapProvider
 * for each patient id and type filter, so providers differ only in those two values. Both
 * constructors are package-private, so creation stays inside app.repository.
 */
package app.repository;

import app.events.ResourceProvider;
import app.model3.Department;

public class SectionProviderFactory {
    private final ListDataSource orderSource;
    private final ListProvider cacheSource;
    private final ServiceCatalog referralSource;
    private final ResourceProvider resources;

    SectionProviderFactory(ListDataSource orderSource, ListProvider cacheSource, ServiceCatalog referralSource, ResourceProvider resources) {
        this.orderSource = orderSource;
        this.cacheSource = cacheSource;
        this.referralSource = referralSource;
        this.resources = resources;
    }

    SectionMapProvider create(String patientId, Department.PatientType filter) {
        return new SectionMapProvider(patientId, filter, this.orderSource, this.cacheSource, this.referralSource, this.resources);
    }
}

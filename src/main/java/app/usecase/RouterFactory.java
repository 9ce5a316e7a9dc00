/*
 * Dagger factory helper whose static create builds a ServiceRouter from the two form services.
 */
package app.usecase;

import dagger.internal.Factory;

public abstract class RouterFactory implements Factory {

    public static ServiceRouter create(DocumentSync defaultService, ExportService alternateService) {
        return new ServiceRouter(defaultService, alternateService);
    }
}

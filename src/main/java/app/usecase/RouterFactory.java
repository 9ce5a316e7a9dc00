package app.usecase;

import fa.d_2;

public abstract class RouterFactory implements d_2 {

    /**
     * Gives access to ServiceRouter, whose constructor is package-private.
     */
    public static ServiceRouter create(DocumentSync defaultService, ExportService alternateService) {
        return new ServiceRouter(defaultService, alternateService);
    }
}

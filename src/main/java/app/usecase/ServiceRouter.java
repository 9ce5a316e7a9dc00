/*
 * Picks which of two form services handles a code, based only on whether the code is all digits.
 */
package app.usecase;

public class ServiceRouter {

    private final DocumentSync defaultService;
    private final ExportService alternateService;

    ServiceRouter(DocumentSync defaultService,
                         ExportService alternateService) {
        this.defaultService = defaultService;
        this.alternateService = alternateService;
    }

    // Purely numeric codes go to the default service
    public FormNavigator select(String code) {
        // For example, "0042" selects defaultService, while "A42" or "42 " selects
        // alternateService; a null code throws.
        return code.matches("[0-9]+") ? defaultService : alternateService;
    }
}

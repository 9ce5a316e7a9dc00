/*
 * Static creator that wraps a TemplateRepository in a new ReportListGateway.
 */
package app.gateway;

import app.remote2.TemplateRepository;

public abstract class ReportListGatewayFactory implements dagger.internal.Factory {
    public static ReportListGateway create(TemplateRepository source){
        return new ReportListGateway(source);
    }
}

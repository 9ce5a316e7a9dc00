package app.gateway;

import app.remote2.TemplateRepository;

public abstract class ReportListGatewayFactory implements fa.d_2 {
    /**
     * Public creator, needed because ReportListGateway's constructor is package-private.
     */
    public static ReportListGateway create(TemplateRepository source){
        return new ReportListGateway(source);
    }
}

/*
 * Mutable holder that pairs a company's EndPointsEmpresa with its GeneralData; both stay null
 * until their setters are called.
 */
package com.mobile.signengine.model;

public class CompanyContext {

    EndPointsEmpresa endPointsEmpresa;
    GeneralData generalData;

    public EndPointsEmpresa getEndPointsEmpresa() {
        return endPointsEmpresa;
    }

    public GeneralData getGeneralData() {
        return generalData;
    }

    public void setEndPointsEmpresa(EndPointsEmpresa endPointsEmpresa) {
        this.endPointsEmpresa = endPointsEmpresa;
    }

    public void setGeneralData(GeneralData generalData) {
        this.generalData = generalData;
    }
}

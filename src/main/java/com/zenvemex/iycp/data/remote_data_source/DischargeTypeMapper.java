/*
 * Maps each JSON entry of a discharge-type list into a DischargeInfo, copying three string fields
 * and a set of boolean flags that say what a discharge of that type requires.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.DischargeInfo;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class DischargeTypeMapper extends ResponseMapper<DischargeInfo> {
    /**
     * Package-private, so code in this package obtains instances through
     * DischargeTypeMapperProvider.create.
     */
    DischargeTypeMapper() {
    }

    @Override
    public List<DischargeInfo> mapList(JsonArrayWrapper houses) throws DataSourceException {
        return super.mapList(houses);
    }

    @Override
    protected DischargeInfo mapResponse(JsonParams entry) throws DataSourceException {
        DischargeInfo dischargeInfo = new DischargeInfo();
        dischargeInfo.setId(entry.getString("id"));
        dischargeInfo.setName(entry.getString("name"));
        dischargeInfo.setType(entry.getString("type"));
        dischargeInfo.setMedicalTransferDischargeType(entry.getBoolean("isMedicalTransferDischargeType"));
        dischargeInfo.setMainDiagnosticMandatory(entry.getBoolean("mainDiagnosticMandatory"));
        dischargeInfo.setUncodedDiagnosticMandatory(entry.getBoolean("uncodedDiagnosticMandatory"));
        dischargeInfo.setReconcilePrescription(entry.getBoolean("reconcilePrescription"));
        dischargeInfo.setEmergencyReportMandatory(entry.getBoolean("emergencyReportMandatory"));
        dischargeInfo.setCovidUrgFormMandatory(entry.getBoolean("covidUrgFormMandatory"));
        dischargeInfo.setCovidHospFormMandatory(entry.getBoolean("covidHospFormMandatory"));
        dischargeInfo.setRequiresDocumentationSubmitted(entry.getBoolean("requiresDocumentationSubmitted"));
        dischargeInfo.setRemoveIsolationMandatory(entry.getBoolean("removeIsolationMandatory"));
        return dischargeInfo;
    }
}

package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Case;

public class WebdialogStateParamsBuilder {
    public JsonParams buildProcessParams(String workstation, String patientId, String processId,
                                      String currentService, Case.CaseStatus caseStatus) {
        JsonParams params = new JsonParams();
        // workstation is sent as centerId and currentService as creatorUserId. The state is the
        // case status name.
        params.putString("centerId", workstation);
        params.putString("patientId", patientId);
        params.putString("processId", processId);
        params.putString("creatorUserId", currentService);
        params.putString("state", caseStatus.getName());
        return params;
    }
}

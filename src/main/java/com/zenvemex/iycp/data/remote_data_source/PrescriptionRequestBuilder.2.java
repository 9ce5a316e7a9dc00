package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ClinicalRecord;
import app.model3.TabBase;

import app.util2.StringUtils;

import java.util.List;

public class PrescriptionRequestBuilder {
    public JsonParams buildParams(String centerId, ClinicalRecord folder) {
        JsonParams args = new JsonParams();
        args.put("centerId", centerId);
        JsonArrayWrapper areas = new JsonArrayWrapper();
        // Child ids go into "prestationId" in child order. No children give an empty array, which
        // is still sent.
        for (TabBase next : (List<TabBase>) folder.getChildren()) {
            areas.addString(next.getId());
        }
        args.putArray("prestationId", areas);
        // "petitionId" is sent only when the record code is non-empty.
        if (!StringUtils.isEmpty(folder.getCode())) {
            args.put("petitionId", folder.getCode());
        }
        return args;
    }
}

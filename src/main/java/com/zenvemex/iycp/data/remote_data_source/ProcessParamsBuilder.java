/*
 * Builds a process request body with center id, patient, process, creator user and type. A
 * serviceIds array is added from catalogIds only when the type is exactly "Servicios".
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.Iterator;
import java.util.List;

import app.model3.FormField;

public class ProcessParamsBuilder {
    public JsonParams buildProcessParams(FormField center, String patientId, String processId, String userId, String typeId, List catalogIds) {
        JsonParams params = new JsonParams();
        params.putString("centerId", center.getId());
        params.putString("patientId", patientId);
        params.putString("processId", processId);
        params.putString("creatorUserId", userId);
        params.putString("type", typeId);
        // Other types never read catalogIds, so it may be null there. For "Servicios", each
        // element must be a String.
        if ("Servicios".equals(typeId)) {
            JsonArrayWrapper ids = new JsonArrayWrapper();
            Iterator it = catalogIds.iterator();
            while (it.hasNext()) {
                ids.addString((String) it.next());
            }
            params.putArray("serviceIds", ids);
        }
        return params;
    }
}

/*
 * Builds params for a workstation together with its selected service and doctor ids, each as a
 * string array.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.SelectOption;

import java.util.List;

public class WorkstationParamsBuilder {

    public JsonParams buildWorkstationParams(String workstation, List<SelectOption> services,
                                             List<SelectOption> doctors) {
        JsonParams params = new JsonParams();
        JsonArrayWrapper servicesArray = new JsonArrayWrapper();
        // A null list is treated like an empty one, so serviceIds and doctorIds are always
        // present, possibly as empty arrays.
        if (services != null) {
            for (SelectOption option : services) {
                servicesArray.addString(option.getId());
            }
        }
        JsonArrayWrapper AdmissionsArray = new JsonArrayWrapper();
        if (doctors != null) {
            for (SelectOption option : doctors) {
                AdmissionsArray.addString(option.getId());
            }
        }
        params.putString("workstationId", workstation);
        params.putArray("serviceIds", servicesArray);
        params.putArray("doctorIds", AdmissionsArray);
        return params;
    }

}

package com.zenvemex.iycp.data.remote_data_source;

import app.model3.SelectOption;

import java.util.List;

public class CexRoomsParamsBuilder {
    public JsonParams buildServicesParams(String workstation, List<SelectOption> services) {
        JsonParams params = new JsonParams();
        // The workstation argument is sent as centerId, and a null service list yields an empty
        // services array.
        params.putString("centerId", workstation);
        JsonArrayWrapper servicesArray = new JsonArrayWrapper();
        if(services != null) {
            for(SelectOption option : services) {
                servicesArray.addString(option.getId());
            }
        }
        params.putArray("services", servicesArray);
        return params;
    }
}

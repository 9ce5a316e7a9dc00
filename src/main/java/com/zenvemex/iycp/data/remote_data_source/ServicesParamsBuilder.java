/*
 * Builds a JSON body with the center id and a "ServicesId" array holding the ids of the given
 * SelectOption list.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.Iterator;
import java.util.List;

import app.model3.SelectOption;

public class ServicesParamsBuilder {
    public JsonParams buildServicesParams(String centerId, List service) {
        JsonParams params = new JsonParams();
        params.putString("centerId", centerId);
        JsonArrayWrapper array = new JsonArrayWrapper();
        // A null list still sends an empty ServicesId array.
        if (service != null) {
            Iterator it = service.iterator();
            while (it.hasNext()) {
                array.addString(((SelectOption) it.next()).getId());
            }
        }
        params.putArray("ServicesId", array);
        return params;
    }
}

/*
 * Builds the JSON body for a paged list request from the center, page, buffer and the ids of the
 * chosen services.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.SelectOption;

import java.util.List;

public class ListParamsBuilder {

    public JsonParams buildListParams(String centerId, int page, int buffer, List<SelectOption> services) {
        JsonParams params = new JsonParams();
        params.putString("centerId", centerId);
        params.putInt("page", page);
        params.putInt("buffer", buffer);
        JsonArrayWrapper array = new JsonArrayWrapper();
        // A null service list still writes ServicesId, as an empty array, and the key starts with
        // a capital S.
        if (services != null) {
            for (SelectOption entry : services) {
                array.addString(entry.getId());
            }
        }
        params.putArray("ServicesId", array);
        return params;
    }
}

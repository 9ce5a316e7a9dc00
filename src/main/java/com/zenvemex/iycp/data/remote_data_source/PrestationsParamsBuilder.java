/*
 * Builds params for an episode's prestations: every item's id goes into prestationsId, and items
 * whose isAvailable is true also go into prestationsSurgicalId.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.TreatmentItem;

import java.util.List;

public class PrestationsParamsBuilder {
    public JsonParams buildPrestationsParams(String episodeId, List<TreatmentItem> prestations) {
        JsonParams params = new JsonParams();
        JsonArrayWrapper prestationsArray = new JsonArrayWrapper();
        JsonArrayWrapper surgicalArray = new JsonArrayWrapper();
        for (TreatmentItem prestation : prestations) {
            prestationsArray.addString(prestation.getId());
            if (prestation.isAvailable()) {
                surgicalArray.addString(prestation.getId());
            }
        }
        params.putArray("prestationsId", prestationsArray);
        // The surgical array is sent only when non-empty. Items A (available) and B give
        // prestationsId [A, B] and prestationsSurgicalId [A], while a list with no available items
        // omits the key.
        if (!surgicalArray.isEmpty()) {
            params.putArray("prestationsSurgicalId", surgicalArray);
        }
        params.putString("episodeId", episodeId);
        return params;
    }
}

/*
 * Sends a chemotherapy bag to the server. The bag string becomes the barcode field, and the params
 * are also wrapped in a map under the params key. Both go to postJson on the
 * episodes/chemotherapyBag endpoint with an empty third argument.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;
import app.repository.ParamBuilder;

import java.util.HashMap;

public class ChemotherapyBagRemoteSource {
    private final ApiDataSource client;

    public ChemotherapyBagRemoteSource(ApiDataSource client) {
        this.client = client;
    }

    public void sendChemotherapyBag(FormField center, String episodeId, String userId,
                                    String bag) {
        JsonParams params = new ChemotherapyBagParamsBuilder().buildChemotherapyBagParams(episodeId, userId, bag);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        client.postJson(center, "episodes/chemotherapyBag", "", params, paramsMap);
    }
}

/*
 * Packs an episode id, a user id and a barcode into a new JsonParams, sending the user id under
 * the patientId key.
 */
package com.zenvemex.iycp.data.remote_data_source;

public class ChemotherapyBagParamsBuilder {
    public JsonParams buildChemotherapyBagParams(String episodeId, String userId, String barcode) {
        JsonParams params = new JsonParams();
        params.putString("episodeId", episodeId);
        params.putString("patientId", userId);
        params.putString("barcode", barcode);
        return params;
    }
}

package com.zenvemex.iycp.data.remote_data_source;

public class FavoritePrestationParamsBuilder {
    /**
     * Sends only the user name and the prescription id, with id placed under "prescriptionId".
     */
    public JsonParams buildPrescriptionParams(String id, String currentUser) {
        JsonParams params = new JsonParams();
        params.putString("userName", currentUser);
        params.putString("prescriptionId", id);
        return params;
    }
}

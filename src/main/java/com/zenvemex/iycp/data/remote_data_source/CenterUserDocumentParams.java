/*
 * Builds the JSON body used when a doctor signs a consent document, placing the center id,
 * username, nhc and document id under keys of the same names.
 */
package com.zenvemex.iycp.data.remote_data_source;

public class CenterUserDocumentParams {

    public JsonParams buildParams(String centerId, String username, String nhc, String documentId) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("centerId", centerId);
        jsonParams.putString("username", username);
        jsonParams.putString("nhc", nhc);
        jsonParams.putString("documentId", documentId);
        return jsonParams;
    }
}

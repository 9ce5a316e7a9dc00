/*
 * Builds the JSON body for saving a consent document: the center id, the patient id and two
 * document ids taken from a ConsentDocumentInfo, plus a legal representative id when one is given.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ConsentDocumentInfo;

public class DocumentParamsBuilder {

    public JsonParams buildDocumentParams(String centerId, String patientId, ConsentDocumentInfo visit2, String legalRepresentativeId) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("centerId", centerId);
        // ConsentDocumentInfo title and priority carry the document ids, which CredentialsMapper fills from
        // internalId and externalId.
        jsonParams.putString("documentId", visit2.getTitle());
        jsonParams.putInt("externalDocumentId", visit2.getPriority());
        jsonParams.putString("patientId", patientId);
        // A null representative leaves the key out of the body entirely instead of sending it
        // empty.
        if (legalRepresentativeId != null) {
            jsonParams.putString("legalRepresentativeId", legalRepresentativeId);
        }
        return jsonParams;
    }
}

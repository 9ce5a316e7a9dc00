/*
 * Wraps ApiDataSource calls for informed-consent documents: fetching one by id, signing it as a
 * doctor and saving it for a patient. In all three calls the center id is the FormField's id, and
 * each call passes both the request itself (path or JSON body) and a ParamBuilder map naming the
 * same values.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;
import app.model3.ConsentDocumentInfo;
import app.repository.ParamBuilder;

import java.util.HashMap;

public class InformedConsentRemoteDataSource {

    private final ApiDataSource dataSource;

    public InformedConsentRemoteDataSource(ApiDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public ResultPage getDocument(FormField formField, String documentId, String suffix) {
        String path;
        // The path is the document id, then the center id, then the suffix when present:
        // documentId "D7", center "C1" and suffix "pdf" give "D7/C1/pdf", while a null suffix
        // gives "D7/C1".
        String basePath = documentId + "/" + formField.getId();
        if (suffix != null) {
            path = basePath + "/" + suffix;
        } else {
            path = basePath;
        }
        HashMap buildMap = new ParamBuilder().buildMap("documentId", documentId, "centerId", formField.getId());
        return dataSource.getResourceByQuery(formField, "informedConsents/documentById/", path, buildMap);
    }

    public void signDocument(FormField formField, String username, String nhc, String documentId) {
        JsonParams buildParams = new CenterUserDocumentParams().buildParams(formField.getId(), username, nhc, documentId);
        // The same JsonParams object is both the posted body and the "params" entry of the map.
        HashMap buildMap = new ParamBuilder().buildMap("params", buildParams);
        dataSource.postJson(formField, "informedConsents/signByDoctor", "", buildParams, buildMap);
    }

    public void saveDocument(FormField formField, String patientId, ConsentDocumentInfo visit2, String legalRepresentativeId) {
        JsonParams buildDocumentParams = new DocumentParamsBuilder().buildDocumentParams(formField.getId(), patientId, visit2, legalRepresentativeId);
        HashMap buildMap = new ParamBuilder().buildMap("params", buildDocumentParams);
        dataSource.postJson(formField, "informedConsents/saveDocumentById", "", buildDocumentParams, buildMap);
    }
}

/*
 * Reports fetching documents by id: success returns them as an ArrayList of Document, and failures
 * give a message or nothing.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.Document;

import java.util.ArrayList;

public interface GetDocumentsByIdsCallback {
    public void onGetDocumentsByIdsError(String errorMsg);
    public void onGetDocumentsByIdsOK(ArrayList<Document> listDocs);
    public void onGetDocumentsByIdsNetworkError();
}

/*
 * Reports a document-types request: success carries no data, and an error carries a message.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface GetDocumentTypesCallback {
    public void onGetDocumentTypesOK();
    public void onGetDocumentTypesError(String errorMsg);
    public void onGetDocumentTypesNetworkError();
}

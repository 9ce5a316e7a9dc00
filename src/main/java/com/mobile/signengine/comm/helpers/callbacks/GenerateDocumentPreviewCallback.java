/*
 * Reports building a document preview: success passes the document as a String, and missing data
 * is named apart from other errors.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface GenerateDocumentPreviewCallback {
    public void onGenerateDocumentPreviewOk(String document);
    public void onGenerateDocumentError(String errorMsg);
    public void onGenerateDocumentPreviewMissingData(String missingData);

}

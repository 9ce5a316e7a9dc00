/*
 * Reports how signing a Document with a cloud certificate ended: full success, partial success, or
 * partial success with the document deleted each hand back the Document, while failures give a
 * message or no data.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.Document;

public interface AllowSignatureWithCloudCertificateCallback {
    public void onSignDocumentWithCloudCertificateOK(Document doc);
    public void onSignDocumentWithCloudCertificatePartiallyOK(Document doc);
    public void onSignDocumentWithCloudCertificatePartiallyOkDocumentDeleted(Document doc);
    public void onSignDocumentWithCloudCertificateError(String errorMsg);
    public void onSignDocumentWithCloudCertificateNetworkError();
}

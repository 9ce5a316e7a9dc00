/*
 * Reports skipping a signature on a Document; full success, partial success and errors with a
 * message all return the Document.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.Document;

public interface SkipSignatureOnDocumentCallback {
    public void onSkipSignatureOnDocumentOK(Document doc);
    public void onSkipSignatureOnDocumentPartiallyOK(Document doc);
    public void onSkipSignatureOnDocumentDocumentError(Document doc, String errorMsg);
}

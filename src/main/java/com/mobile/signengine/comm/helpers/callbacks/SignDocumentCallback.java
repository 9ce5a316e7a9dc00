/*
 * Reports signing a Document; every outcome, including cancellation, a wrong engine and an error
 * with a message, hands back the Document involved.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.Document;

public interface SignDocumentCallback {
    public void onSignDocumentOK(Document doc);
    public void onSignDocumentPartiallyOK(Document doc);
    public void onSignDocumentCanceled(Document doc);

    public void onSignDocumentIncorrectEngine(Document doc);
    public void onSignDocumentError(Document doc, String errorMsg);
}

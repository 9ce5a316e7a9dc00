/*
 * Reports cancelling a Document: success returns it, an error returns a message, and a network
 * failure returns no data.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.Document;

public interface CancelDocumentCallback {
    public void onCancelDocumentOK(Document doc);
    public void onCancelDocumentError(String errorMsg);
    public void onCancelDocumentNetworkError();
}

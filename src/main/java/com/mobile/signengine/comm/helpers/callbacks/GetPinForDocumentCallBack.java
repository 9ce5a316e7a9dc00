/*
 * Reports a PIN request for a document; every outcome carries the int docId of that document.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface GetPinForDocumentCallBack {
    public void onPinRequestedOk(int docId);
    public void onPinRequestedError(int docId, String errorMsg);
    public void onPinRequestedNetworkError(int docId);
}

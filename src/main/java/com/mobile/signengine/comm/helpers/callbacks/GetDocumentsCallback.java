/*
 * Reports a documents request: success and network failure carry no data, and errors carry a
 * message.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface GetDocumentsCallback {
    public void onGetDocumentsOK();
    public void onGetDocumentsError(String errorMsg);
    public void onGetDocumentsNetworkError();
}

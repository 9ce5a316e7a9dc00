/*
 * Reports a PIN request for an outsider document; each outcome carries the recipientId string, and
 * errors add a message.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface GetPinForOutsiderDocumentCallBack {
    public void onPinForOutsiderRequestOk(String recipientId);
    public void onPinForOutsiderRequestedError(String recipientId, String errorMsg);
    public void onPinForOutsiderRequestedNetworkError(String recipientId);
}

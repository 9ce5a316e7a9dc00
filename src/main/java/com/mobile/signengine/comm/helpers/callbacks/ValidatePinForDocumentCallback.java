/*
 * Reports validating a document PIN; every outcome carries the int docId it concerns.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface ValidatePinForDocumentCallback {
    public void onPinValidationOk(int docId);
    public void onPinValidationError(int docId, String errorMsj);
    public void onPinValidationNetworkError(int docId);
}

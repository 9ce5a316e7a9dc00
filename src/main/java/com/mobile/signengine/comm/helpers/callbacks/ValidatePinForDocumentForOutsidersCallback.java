/*
 * Reports validating an outsider PIN; each outcome passes back the pin string, and errors add a
 * message.
 */
package com.mobile.signengine.comm.helpers.callbacks;

public interface ValidatePinForDocumentForOutsidersCallback {
    public void onPinValidationForOutsidersOk(String pin);
    public void onPinValidationForOutsidersError(String pin,String errorMsj);
    public void onPinValidationForOutsidersNetworkError(String pin);
}

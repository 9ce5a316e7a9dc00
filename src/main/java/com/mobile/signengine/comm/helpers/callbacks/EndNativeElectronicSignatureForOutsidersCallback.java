/*
 * Reports the closing step of an outsider's native electronic signature: success returns the
 * UtilsDocument, an error a message, and a network failure no data.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.outsiders.UtilsDocument;

public interface EndNativeElectronicSignatureForOutsidersCallback {
    public void onEndNativeElectronicSignatureForOutsidersOk (UtilsDocument utilsDocument);
    public void onEndNativeElectronicSignatureForOutsidersError (String errorMsg);
    public void onEndNativeElectronicSignatureForOutsidersNetworkError ();
}

/*
 * Same begin-step result as the Document version but for an outsider's UtilsDocument: success
 * passes it with Base64 hash and hint strings, and failures pass a message or nothing.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.outsiders.UtilsDocument;

public interface BeginElectronicNativeSignatureForOutsidersCallback {
    public void onBeginNativeElectronicSignatureForOutsidersOk(UtilsDocument utilsDocument, String base64Hash, String base64Hint);
    public void onBeginNativeElectronicSignatureForOutsidersError(String errorMsg);
    public void onBeginNativeElectronicSignatureForOutsidersNetworkError();
}

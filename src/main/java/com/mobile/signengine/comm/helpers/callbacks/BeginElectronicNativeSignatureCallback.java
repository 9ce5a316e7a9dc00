/*
 * Reports the first step of a native electronic signature: success gives the Document with a
 * Base64 hash and hint, and failures give a message or nothing.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.Document;

public interface BeginElectronicNativeSignatureCallback {
    public void onBeginNativeElectronicSignatureOk(Document doc, String base64Hash, String base64Hint);
    public void onBeginNativeElectronicSignatureError(String errorMsg);
    public void onBeginNativeElectronicSignatureNetworkError();
}

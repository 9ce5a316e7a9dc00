/*
 * Reports the closing step of a native electronic signature: four outcomes return the Document
 * (full, partial, partial with deletion, deletion alone), an error returns a message, and a
 * network failure returns nothing.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.Document;

public interface EndNativeElectronicSignatureCallback {
    public void onEndNativeElectronicSignatureOk (Document doc);
    public void onEndNativeElectronicSignaturePartiallyOk (Document doc);
    public void onEndNativeElectronicSignaturePartiallyOkDocumentDeleted (Document doc);
    public void onEndNativeElectronicSignatureDocumentDeleted (Document doc);
    public void onEndNativeElectronicSignatureError(String errorMsj);
    public void onEndNativeElectronicSignatureNetworkError();
}

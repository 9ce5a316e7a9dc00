/*
 * Reports signing for outsiders: success gives the UtilsDocument, the signed bytes and a path,
 * while an error gives a Document and a message.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.outsiders.UtilsDocument;

public interface SignDocumentForOutsidersCallback {
    public void onSignDocumentForOutsidersOK(UtilsDocument utilsDocument, byte[] signedDocument, String documentPath);
    public void onSignDocumentForOutsidersError(Document doc, String errorMsg);
}

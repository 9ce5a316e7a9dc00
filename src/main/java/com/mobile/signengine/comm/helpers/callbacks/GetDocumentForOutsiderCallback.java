/*
 * Reports fetching a document for an outsider: success delivers the UtilsDocument, its raw bytes,
 * the company name and two flags for CRF and OTP.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.outsiders.UtilsDocument;

public interface GetDocumentForOutsiderCallback {
    public void onGetDocumentForOutsiderOK(UtilsDocument utilsDocument, byte[] documentFile, String companyName, boolean isCRFEnabled, boolean isOTPEnabled);
    public void onGetDocumentForOutsiderError(String errorMsg);
    public void onGetDocumentForOutsiderNetworkError();
}

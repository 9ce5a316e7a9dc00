/*
 * Follows an outsider signature through the groups its own comments mark: general failures,
 * intermediate results (the EndPointsEmpresa, and a UtilsDocument with its Base64 hash ready for
 * signing), and final outcomes of processing a parameter.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.model.EndPointsEmpresa;
import com.mobile.signengine.model.outsiders.UtilsDocument;

public interface MakeOutsiderSignatureCallback {
    //General callbacks
    public void onMakeOutsiderSignatureError (String errorMsg);
    public void onMakeOutsiderSignatureNetworkError ();

    //Intermediate callbacks
    public void onGetEndPointsEmpresaForOutsiderOk(EndPointsEmpresa ep);
    public void onOutsiderSignatureDocumentReadyForSigning(UtilsDocument utilsDocument, String base64Hash);

    //Final callbacks
    public void onParamProcessedError(String errorMsg);
    public void onParamProcessedOk(String finalMsg);
}

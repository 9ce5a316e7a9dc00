/*
 * Checks a PIN for one document through the outsider double-factor request on a background thread,
 * then reports the outcome on the main thread. The constructor fixes the document id, PIN and
 * company endpoints. doInBackground builds the request from the context and sends those three
 * values. onPostExecute turns the response code into exactly one of three callback calls.
 */
package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.mobile.signengine.comm.helpers.callbacks.ValidatePinForDocumentForOutsidersCallback;
import com.mobile.signengine.comm.helpers.requests.ValidatePinForDoubleFactorForOutsiderRequest;
import com.mobile.signengine.comm.helpers.responses.ValidatePinForDoubleFactorForOutsidersResponse;
import com.mobile.signengine.model.EndPointsEmpresa;
import com.mobile.signengine.model.SignEngineCredentials;

public class ValidatePinForDoubleFactorForOutsiderTask extends AsyncTask<SignEngineCredentials, Void, ValidatePinForDoubleFactorForOutsidersResponse> {

    private Context context;
    private ValidatePinForDocumentForOutsidersCallback callback;
    private String documentId;
    private String pin;
    private EndPointsEmpresa endPoints;

    public ValidatePinForDoubleFactorForOutsiderTask (Context context, ValidatePinForDocumentForOutsidersCallback callback, String documentId, String pin, EndPointsEmpresa endPoints) {
        this.context = context;
        this.callback = callback;
        this.documentId = documentId;
        this.pin = pin;
        this.endPoints = endPoints;
    }
    @Override
    protected ValidatePinForDoubleFactorForOutsidersResponse doInBackground(SignEngineCredentials... params) {
        ValidatePinForDoubleFactorForOutsidersResponse response = new ValidatePinForDoubleFactorForOutsidersResponse(-400);
        ValidatePinForDoubleFactorForOutsiderRequest pinForDoubleFactorRequest = new ValidatePinForDoubleFactorForOutsiderRequest(this.context);
        // The request's response is returned as is. onPostExecute reads its code with no null
        // check, so this call must always return a response object.
        response = pinForDoubleFactorRequest.validatePinForDocument(endPoints, this.documentId, this.pin);
        return response;
    }

    @Override
    protected void onPostExecute(ValidatePinForDoubleFactorForOutsidersResponse response) {
        // Each branch passes the document id, so the caller can tell which document the result
        // belongs to.
        switch (response.getCode()) {
            case -700:
                this.callback.onPinValidationForOutsidersNetworkError(this.documentId);
                break;
            case 0:
                this.callback.onPinValidationForOutsidersOk(documentId);
                break;
            // Covers every code other than 0 and -700, including other negative codes, and passes
            // the service message on.
            default :
                this.callback.onPinValidationForOutsidersError(this.documentId, response.getMessage());

        }
    }
}

/*
 * Asks the server to issue a second-factor PIN for an outsider's document and reports the outcome,
 * keyed by document id, to a GetPinForOutsiderDocumentCallBack. doInBackground builds the request
 * with the context and document id, then calls it with the company endpoints and the same id; the
 * credentials passed to execute are not read. onPostExecute routes code 0 to the OK callback and
 * -700 to the network-error callback. Any other code goes to the error callback with the response
 * message.
 */
package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.mobile.signengine.comm.helpers.callbacks.GetPinForOutsiderDocumentCallBack;
import com.mobile.signengine.comm.helpers.requests.GetPinForDoubleFactorForOutsiderRequest;
import com.mobile.signengine.comm.helpers.responses.GetPinForDoubleFactorForOutsiderResponse;
import com.mobile.signengine.model.EndPointsEmpresa;
import com.mobile.signengine.model.SignEngineCredentials;

public class GetPinForDoubleFactorForOutsiderTask  extends AsyncTask<SignEngineCredentials, Void, GetPinForDoubleFactorForOutsiderResponse> {

    private GetPinForOutsiderDocumentCallBack callback;
    private Context context;
    private String documentId;
    private EndPointsEmpresa companyEndpoints;


    public GetPinForDoubleFactorForOutsiderTask(Context context, GetPinForOutsiderDocumentCallBack callback, String documentId, EndPointsEmpresa companyEndpoints) {

        this.context = context;
        this.callback = callback;
        this.documentId = documentId;
        this.companyEndpoints = companyEndpoints;
    }

    @Override
    protected GetPinForDoubleFactorForOutsiderResponse doInBackground(SignEngineCredentials... signcredentials) {

        GetPinForDoubleFactorForOutsiderResponse response = new GetPinForDoubleFactorForOutsiderResponse(-400);

        GetPinForDoubleFactorForOutsiderRequest request = new GetPinForDoubleFactorForOutsiderRequest(context,  documentId);

        // The endpoints given at construction direct the request; its result always replaces the
        // -400 placeholder.
        response = request.getPinForOutsiderDocument(companyEndpoints, documentId);

        return response;

    }


    @Override
    protected void onPostExecute(GetPinForDoubleFactorForOutsiderResponse result) {

        switch (result.getCode()) {
            case 0:
                // Each branch returns documentId so the caller can match the result to the
                // document it asked about.
                callback.onPinForOutsiderRequestOk(documentId);
                break;
            case -700:
                callback.onPinForOutsiderRequestedNetworkError( documentId);
                break;
            default:
                callback.onPinForOutsiderRequestedError(documentId, result.getMessage());
                break;
        }

    }

}

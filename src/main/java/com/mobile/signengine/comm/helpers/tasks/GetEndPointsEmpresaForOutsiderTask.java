/*
 * Looks up a company's endpoints by company code for an outsider and hands them to a
 * GetEndpointsEmpresaForOutsiderCallback. doInBackground makes no request when the code is null or
 * empty and returns the -400 response unchanged; otherwise it asks
 * GetEndPointsEmpresaForOutsidersRequest for that code. onPostExecute wraps the three endpoint
 * strings in an EndPointsEmpresa on code 0 and reports a network error on -700. Any other code,
 * including -400 from a missing code, passes on the response message.
 */
package com.mobile.signengine.comm.helpers.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.mobile.signengine.comm.helpers.callbacks.GetEndpointsEmpresaForOutsiderCallback;
import com.mobile.signengine.comm.helpers.requests.GetEndPointsEmpresaForOutsidersRequest;
import com.mobile.signengine.comm.helpers.responses.GetEndPointsEmpresaForOutsidersResponse;
import com.mobile.signengine.model.EndPointsEmpresa;

public class GetEndPointsEmpresaForOutsiderTask  extends AsyncTask<Void, Void, GetEndPointsEmpresaForOutsidersResponse>     {

    private final String companyCode;
    private final Context context;
    private final GetEndpointsEmpresaForOutsiderCallback callback;


    public GetEndPointsEmpresaForOutsiderTask(String companyCode, Context context, GetEndpointsEmpresaForOutsiderCallback callback) {
        this.companyCode = companyCode;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Empty; this task shows no dialog.
     */
    @Override
    protected void onPreExecute() {
    }

    @Override
    protected GetEndPointsEmpresaForOutsidersResponse doInBackground(Void... params)
    {

        // Returned as is when no company code is given, so that case ends in
        // onGetEndpointsEmpresaForOutsiderError.
        GetEndPointsEmpresaForOutsidersResponse response = new GetEndPointsEmpresaForOutsidersResponse(-400);

        GetEndPointsEmpresaForOutsidersRequest request;

        // Both null and the empty string take the early return without touching the network.
        if (companyCode != null && !companyCode.equals(""))
            request = new GetEndPointsEmpresaForOutsidersRequest(context);
        else
            return response;


        response = request.getEndPointsEmpresa(companyCode);

        return response;
    }


    @Override
    protected void onPostExecute(GetEndPointsEmpresaForOutsidersResponse result) {

        switch (result.getCode()) {
            case 0:

                // The three endpoint fields are copied into the object, read back into the
                // response, and wrapped again; the callback gets the second object.
                EndPointsEmpresa company = new EndPointsEmpresa(result.endPointSynDevices, result.endPointFirma, result.endPointFirmaElectronica);

                result.setCode(0);

                result.endPointSynDevices = company.getEpSyncDevices();
                result.endPointFirma = company.getEpFirma();
                result.endPointFirmaElectronica = company.getEpFirmaElectronica();

                company = new EndPointsEmpresa(result.endPointSynDevices, result.endPointFirma, result.endPointFirmaElectronica);


                callback.onGetEndpointsEmpresaForOutsiderOK(company);

                break;
            case -700:

                callback.onGetEndpointsEmpresaForOutsiderNetworkError();
                break;

            default:
                // Code and message are written back as read before the message goes to the
                // callback.
                result.setCode(result.getCode());
                result.setMessage( result.getMessage());

                callback.onGetEndpointsEmpresaForOutsiderError(result.getMessage());

                break;
        }

    }

}

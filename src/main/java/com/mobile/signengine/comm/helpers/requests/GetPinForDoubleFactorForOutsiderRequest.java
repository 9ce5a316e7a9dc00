/*
 * Sends one SOAP call asking for a double-factor PIN for an outsider's document and returns the
 * outcome as a GetPinForDoubleFactorForOutsiderResponse. The constructor stores the context and
 * sets the inherited tertiaryText. getPinForOutsiderDocument packs its document argument into a
 * single parameter, builds a WSRequest against the sync-devices endpoint of the EndPointsEmpresa
 * it is given, and calls it only when SystemUtils reports a network connection. The response
 * object parses the returned SoapObject itself; failures become code -500, and no connectivity
 * yields code -700.
 */
package com.mobile.signengine.comm.helpers.requests;

import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.GetPinForDoubleFactorForOutsiderResponse;
import com.mobile.signengine.model.EndPointsEmpresa;
import com.welrotix.utilities.SystemUtils;

import org.ksoap2.serialization.SoapObject;

public class GetPinForDoubleFactorForOutsiderRequest extends Request {

    /**
     * Holds one name, matched by position to the single value built in getPinForOutsiderDocument.
     */
    private final String[] parameterNames = new String[] { Application.GBF("") };

    private Context context;

    private final String serviceNamespace = Application.GBF("");

    private final String documentId;

    public GetPinForDoubleFactorForOutsiderRequest(Context context, String outsiderDocument){
        this.context = context;
        this.documentId = outsiderDocument;
        this.tertiaryText = Application.GBF("");
    }

    public GetPinForDoubleFactorForOutsiderResponse getPinForOutsiderDocument(EndPointsEmpresa endPointsEmpresa, String outsiderDocument){

        final Object[] parameterValues = new Object[] {
                outsiderDocument
        };

        // The endpoint comes from the caller's EndPointsEmpresa, so a caller can aim this call at
        // any company's sync-devices address.
        WSRequest wsRequest = new WSRequest(methodName, endPointsEmpresa.getEpSyncDevices(), tertiaryText, Application.GBF(""), parameterNames, parameterValues, context);

        GetPinForDoubleFactorForOutsiderResponse response = new GetPinForDoubleFactorForOutsiderResponse();

        SystemUtils.Companion companion = SystemUtils.Companion;

        if (companion.isNetworkConnected(context)) {
            try {
                companion.logMessage(Application.GBF(""));
                SoapObject soapObject = wsRequest.call();
                companion.logMessage(Application.GBF(""));
                response.processResponseObject(soapObject);

                companion.logMessage(Application.GBF("") + response.getCode() + Application.GBF("") + response.getMessage() );
            }
            catch (Exception e) {
                // Any exception from the call or from parsing overwrites the code with -500 and
                // keeps the exception on the response for the caller to inspect.
                response.setCode(-500);
                response.setException(e);
            }
        }
        else {
            //sin conexión a internet
            response = new GetPinForDoubleFactorForOutsiderResponse(-700);
        }

        return response;
    }

}

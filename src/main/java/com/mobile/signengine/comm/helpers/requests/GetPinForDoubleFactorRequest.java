/*
 * Sends one SOAP call asking for a double-factor PIN for a pending signature, authenticated with
 * the user's company, user and encrypted password. The constructor fixes the context, an order
 * number and the FirmaPendiente; getPinForDocument combines them with the credentials into seven
 * positional parameters and posts them to the sync-devices endpoint stored in
 * SignEnginePreferences. The call runs only when SystemUtils reports a network connection, and the
 * GetPinForDoubleFactorResponse parses the SOAP result itself. Any thrown exception turns into
 * code -500 with the exception attached, and a missing connection returns a new response with code
 * -700.
 */
package com.mobile.signengine.comm.helpers.requests;

import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.GetPinForDoubleFactorResponse;
import com.mobile.signengine.model.FirmaPendiente;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.welrotix.utilities.SystemUtils;

import org.ksoap2.serialization.SoapObject;

public class GetPinForDoubleFactorRequest extends Request{

    private final String serviceNamespace = Application.GBF("");

    private Context context;

    private final int order;

    private final FirmaPendiente pendingSignature;

    /**
     * Seven names, paired by index with the seven values in getPinForDocument, so the two arrays
     * must change together.
     */
    private final String[] parameterNames = new String[] {
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                 Application.GBF(""),
                 Application.GBF(""),
                 Application.GBF(""),
                 Application.GBF("")
    };

    public GetPinForDoubleFactorRequest(Context context, int order,FirmaPendiente pendingSignature){
        this.context = context;
        this.order = order;
        this.pendingSignature = pendingSignature;
        this.tertiaryText = Application.GBF("");
    }

    public GetPinForDoubleFactorResponse getPinForDocument(SignEngineCredentials credentials){

        // Two order values are sent: the one given to the constructor and the pending signature's
        // own getOrden, in the sixth and seventh slots.
        final Object[] parameterValues = new Object[] {
                credentials.getCompany(),
                credentials.getUser(),
                credentials.getEncryptedPassword(),
                Application.GBF(""),
                "",
                order,
                pendingSignature.getOrden()
        };

        // Unlike the outsider request, the endpoint is read from SignEnginePreferences, so company
        // endpoints must already be stored there.
        WSRequest wsRequest = new WSRequest(methodName,
                SignEnginePreferences.getCompanyEndpoints().getEpSyncDevices(),
                tertiaryText,
                Application.GBF(""),
                parameterNames,
                parameterValues,
                context);

        GetPinForDoubleFactorResponse response = new GetPinForDoubleFactorResponse();

        SystemUtils.Companion companion = SystemUtils.Companion;

        // The network check runs before the call, so offline use never reaches wsRequest.call.
        if (companion.isNetworkConnected(context)) {
            try {
                companion.logMessage(Application.GBF(""));
                SoapObject soapObject = wsRequest.call();
                companion.logMessage(Application.GBF(""));
                response.processResponseObject(soapObject);

                companion.logMessage(Application.GBF("") + response.getCode() + Application.GBF("") + response.getMessage() );
            }
            catch (Exception e) {
                // Exceptions from the call, from parsing or from the final log line all land here
                // and set code -500.
                response.setCode(-500);
                response.setException(e);
            }
        }
        else {
            //sin conexión a internet
            response = new GetPinForDoubleFactorResponse(-700);
        }

        return response;

    }

}

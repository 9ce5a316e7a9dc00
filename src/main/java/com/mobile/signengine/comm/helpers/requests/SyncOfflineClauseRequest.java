/*
 * Uploads one clause response captured offline to the server. syncOfflineClause takes the document
 * id, order and capture from a RespuestaClausula, Base64-encodes the capture, and wraps it in a
 * SoapPrimitive so it travels as the last of eight positional parameters after the company, user
 * and encrypted password. The WSRequest targets the sync-devices endpoint in SignEnginePreferences
 * and runs only when SystemUtils reports a network connection. The SyncOfflineClauseResponse
 * parses the SOAP result, and without a connection a response with code -700 is returned.
 */
package com.mobile.signengine.comm.helpers.requests;

import org.ksoap2.serialization.SoapPrimitive;

import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.SyncOfflineClauseResponse;
import com.mobile.signengine.model.RespuestaClausula;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.welrotix.utilities.SystemUtils;

import org.kobjects.base64.Base64;
import org.ksoap2.serialization.SoapObject;

public class SyncOfflineClauseRequest extends Request {

    private String logTag = SyncOfflineClauseRequest.class.getSimpleName();

    private Context context;

    private final String serviceNamespace = Application.GBF("");

    /**
     * Eight names, paired by index with the eight values in syncOfflineClause.
     */
    private final String[] parameterNames = new String[] {
             Application.GBF(""),
             Application.GBF(""),
             Application.GBF(""),
             Application.GBF(""),
             Application.GBF(""),
             Application.GBF(""),
             Application.GBF(""),
             Application.GBF("")
    };

    private SignEngineCredentials credentials;

    public SyncOfflineClauseRequest(Context context){
        this.context = context;
        this.tertiaryText = Application.GBF("");
    }

    public SyncOfflineClauseResponse syncOfflineClause(SignEngineCredentials signEngineCredentials, RespuestaClausula clausula){

        SystemUtils.Companion  companion = SystemUtils.Companion;

        companion.logEmpty();

        // Overwritten on each call, so the instance keeps the latest credentials.
        credentials = signEngineCredentials;

        SyncOfflineClauseResponse response = new SyncOfflineClauseResponse();

        String documentId = clausula.getIdDocumento();
        int order = clausula.getOrden();
        // Encoding happens before the network check, so the capture is converted even when the
        // device turns out to be offline.
        String capture = Base64.encode(clausula.getCaptura());


        // Wrapping the Base64 text in a SoapPrimitive sends it as a typed SOAP value rather than a
        // plain string parameter.
        SoapPrimitive header = new SoapPrimitive(Application.GBF(""),Application.GBF(""),capture);


        // The encoded capture, in the eighth slot, is the only value that is not a plain string or
        // number.
        final Object[] parameterValues = new Object[] {
                credentials.getCompany(),
                credentials.getUser(),
                credentials.getEncryptedPassword(),
                Application.GBF(""),
                "",
                documentId,
                order,
                header
        };

        WSRequest wsRequest = new WSRequest(methodName, SignEnginePreferences.getCompanyEndpoints().getEpSyncDevices(), tertiaryText, primaryText, parameterNames, parameterValues, context);

        if (companion.isNetworkConnected(context)) {
            try {
                companion.logMessage(Application.GBF(""));
                SoapObject soapObject = wsRequest.call();
                companion.logMessage(Application.GBF(""));
                response.processResponseObject(soapObject);

                companion.logMessage(Application.GBF("") + response.getCode() + Application.GBF("") + response.getMessage() );
            }
            catch (Exception e) {
                // Only logged: the response keeps the state set before the failure, with no code
                // set in this method.
                companion.logException(e);
            }
        }
        else {
            //sin conexión a internet
            response = new SyncOfflineClauseResponse(-700);
        }

        return response;

    }
}

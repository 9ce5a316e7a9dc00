/*
 * Checks a recipient's PIN for two-factor validation by sending it with a tokenized id to the
 * endpoint returned by empresaEP.getEpSyncDevices(). The result is a
 * ValidatePinForDoubleFactorForOutsidersResponse with code -700 when offline, which carries no
 * message, or -500 when the call or response processing throws. Only the call is wrapped in a try,
 * so an exception while building the request, such as one caused by a null empresaEP, reaches the
 * caller.
 */
package com.mobile.signengine.comm.helpers.requests;

import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.ValidatePinForDoubleFactorForOutsidersResponse;
import com.mobile.signengine.model.EndPointsEmpresa;
import com.welrotix.utilities.SystemUtils;

import org.ksoap2.serialization.SoapObject;

public class ValidatePinForDoubleFactorForOutsiderRequest extends Request {
    private final String constantText = Application.GBF("");
    private Context context;
    /**
     * Two names matched by position with recipientpin and idTokenizado in validatePinForDocument.
     */
    private final String[] paramNames = new String[]{
            Application.GBF(""),
            Application.GBF("")};

    public ValidatePinForDoubleFactorForOutsiderRequest(Context context) {
        this.context = context;
        this.methodName = Application.GBF("");
    }

    public ValidatePinForDoubleFactorForOutsidersResponse validatePinForDocument(EndPointsEmpresa empresaEP,
                                                                                 String recipientpin,
                                                                                 String idTokenizado){
        ValidatePinForDoubleFactorForOutsidersResponse docResponse = new ValidatePinForDoubleFactorForOutsidersResponse();
        Object[] parameterValues = new Object[]{recipientpin, idTokenizado};
        WSRequest request = new WSRequest(
                this.namespace,
                empresaEP.getEpSyncDevices(),
                this.methodName,
                Application.GBF(""),
                paramNames,
                parameterValues,
                context);
        // When offline, the default response is replaced with one carrying -700, and unlike the
        // offline-sync request no message is set.
        if (!SystemUtils.Companion.isNetworkConnected(context)) {
            docResponse = new ValidatePinForDoubleFactorForOutsidersResponse(-700);
        } else {
            try {
                SystemUtils.Companion.logMessage(Application.GBF(""));
                SoapObject objectResponse = request.call();
                SystemUtils.Companion.logMessage(Application.GBF(""));
                docResponse.processResponseObject(objectResponse);
                SystemUtils.Companion.logMessage(Application.GBF("") + docResponse.getCode() + Application.GBF("") + docResponse.getMessage());
            } catch (Exception e) {
                // Any exception from the call or from processing the response sets -500 and is
                // kept on the response for the caller to inspect.
                docResponse.setCode(-500);
                docResponse.setException(e);
            }
        }
        return docResponse;
    }

}

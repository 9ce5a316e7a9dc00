/*
 * Asks a fixed endpoint URL for a company's endpoint set, sending only the company value given by
 * the caller, and wraps the reply in GetEndPointsEmpresaForOutsidersResponse. No credentials are
 * involved and exactly one parameter is sent. Being offline and a failed call both produce code
 * -700. The two can be told apart only by the exception, which is attached in the failure case.
 */
package com.mobile.signengine.comm.helpers.requests;

import config.EndpointUrls;

import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.GetEndPointsEmpresaForOutsidersResponse;
import com.welrotix.utilities.SystemUtils;

import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("all")
public class GetEndPointsEmpresaForOutsidersRequest extends Request {


    /**
     * Public, static and not final, so any code can change the URL that later calls use. The value
     * is read each time getEndPointsEmpresa builds its request.
     */
    public static String GET_ENDPOINTS_EMPRESA_URL = EndpointUrls.ENDPOINTS_EMPRESA;
    private final String paramAppNameValue = Application.GBF("");
    private final String paramUsuarioValue = Application.GBF("");
    /**
     * The single name here pairs with empresaParam, the only value sent.
     */
    private final String[] paramNames = new String[]{Application.GBF("")};
    private Context contextDevices;

    public GetEndPointsEmpresaForOutsidersRequest(final Context contextDevicesParam) {
        contextDevices = contextDevicesParam;

        tertiaryText = Application.GBF("");
    }

    public GetEndPointsEmpresaForOutsidersResponse getEndPointsEmpresa(final String empresaParam) {
        final GetEndPointsEmpresaForOutsidersResponse getEndPointsEmpresaResponse =
                new GetEndPointsEmpresaForOutsidersResponse();
        final Object[] paramValues = new Object[]{empresaParam};
        // The inherited quaternaryText goes first, but the third and fourth arguments are
        // Application.GBF values rather than tertiaryText and primaryText.
        WSRequest request = new WSRequest(quaternaryText,
                GET_ENDPOINTS_EMPRESA_URL, Application.GBF(""), Application.GBF(""), paramNames,
                paramValues,
                contextDevices);

        if (SystemUtils.Companion.isNetworkConnected(contextDevices)) {

            try {
                SystemUtils.Companion.logMessage(Application.GBF(""));
                final SoapObject result = request.call();
                SystemUtils.Companion.logMessage(Application.GBF(""));
                getEndPointsEmpresaResponse.processResponseObject(result);
                SystemUtils.Companion.logMessage(Application.GBF("") + getEndPointsEmpresaResponse.getCode()
                        + Application.GBF("") + getEndPointsEmpresaResponse.getMessage());

            } catch (Exception e) {
                // Uses the same -700 as the offline path, so callers must check the exception to
                // see that the call itself failed.
                getEndPointsEmpresaResponse.setCode(-700);
                getEndPointsEmpresaResponse.setException(e);
            }

        } else {
            // Returns early with a new response that carries only the code. No message is set,
            // unlike GetDocumentsRequest.
            return new GetEndPointsEmpresaForOutsidersResponse(-700);
        }

        return getEndPointsEmpresaResponse;
    }
}

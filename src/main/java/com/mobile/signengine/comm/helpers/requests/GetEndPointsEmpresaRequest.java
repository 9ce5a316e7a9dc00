/*
 * Fetches a company's endpoint set from a fixed URL, taking the company from a
 * SignEngineCredentials. It sends two positional values: the company and a value from
 * Application.GBF. The context the constructor stores drives the connectivity check, so
 * getEndPointsEmpresa relies on it having been set. The credentials are also stored in a field
 * before use. Being offline and a failed call both produce code -700, and only the failure case
 * attaches the exception.
 */
package com.mobile.signengine.comm.helpers.requests;

import config.EndpointUrls;

import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.GetEndPointsEmpresaResponse;
import com.mobile.signengine.model.SignEngineCredentials;
import com.welrotix.utilities.SystemUtils;

import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("all")
public class GetEndPointsEmpresaRequest extends Request {


    /**
     * Public, static and not final, so reassigning it changes the URL for every later call on any
     * instance.
     */
    public static String GET_ENDPOINTS_EMPRESA_URL = EndpointUrls.ENDPOINTS_EMPRESA;
    private final String paramAppNameValue = Application.GBF("");
    private final String paramUsuarioValue =
            Application.GBF("");
    private final String paramExtraValue = Application.GBF("");
    /**
     * Two names, matched by position to the company and then the fixed Application.GBF value in
     * paramValues.
     */
    private final String[] paramNames = new String[]{Application.GBF(""),
            Application.GBF("")};
    private Context contextDevices;
    private SignEngineCredentials credentials;

    public GetEndPointsEmpresaResponse getEndPointsEmpresa(final SignEngineCredentials credentialsParam) {
        // Kept in an instance field, so each call overwrites the credentials from the previous
        // one, and calls on one instance share this field.
        credentials = credentialsParam;
        final GetEndPointsEmpresaResponse getEndPointsEmpresaResponse =
                new GetEndPointsEmpresaResponse();

        final Object[]
                paramValues = new Object[]{
                credentials.getCompany(),
                Application.GBF("")};

        // Unlike the other requests, every text argument here comes from Application.GBF. The
        // inherited quaternaryText, tertiaryText and primaryText are not passed, including the
        // tertiaryText set in the constructor.
        WSRequest request = new WSRequest(Application.GBF(""),
                GET_ENDPOINTS_EMPRESA_URL, Application.GBF(""), Application.GBF(""), paramNames,
                paramValues, contextDevices);

        if (SystemUtils.Companion.isNetworkConnected(contextDevices)) {

            try {
                SystemUtils.Companion.logMessage(Application.GBF(""));
                final SoapObject result = request.call();
                SystemUtils.Companion.logMessage(Application.GBF(""));
                getEndPointsEmpresaResponse.processResponseObject(result);
                SystemUtils.Companion.logMessage(Application.GBF("") + getEndPointsEmpresaResponse.getCode()
                        + Application.GBF("") + getEndPointsEmpresaResponse.getMessage());

            } catch (Exception e) {
                // Same code as the offline path; the attached exception is what marks a failed
                // call.
                getEndPointsEmpresaResponse.setCode(-700);
                getEndPointsEmpresaResponse.setException(e);
            }

        } else {
            // Returns early with a new response holding only -700, with no message or exception.
            return new GetEndPointsEmpresaResponse(-700);
        }

        return getEndPointsEmpresaResponse;
    }

    // <editor-fold desc="group constructor">
    public GetEndPointsEmpresaRequest(final Context contextDevicesParam) {
        contextDevices = contextDevicesParam;
        tertiaryText = Application.GBF("");
    }
    // </editor-fold>
}

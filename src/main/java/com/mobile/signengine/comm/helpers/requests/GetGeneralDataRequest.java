/*
 * Requests general data for the user in the given credentials over SOAP and returns it as a
 * GetGeneralDataResponse. Six values are sent by position against the six names in paramNames:
 * company, user, encrypted password, an Application.GBF value, an empty string and the app
 * version. The request goes to the company's sync-devices endpoint only when the network is
 * connected. A thrown exception yields -500 with the exception attached. Being offline yields a
 * new response with -700 and no message.
 */
package com.mobile.signengine.comm.helpers.requests;

import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.GetGeneralDataResponse;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.mobile.signengine.utilities.VersionHelper;
import com.welrotix.utilities.SystemUtils;

import org.ksoap2.serialization.SoapObject;

public class GetGeneralDataRequest extends Request {

    private final String paramAppNameValue = Application.GBF("");
    private Context contextGeneralUrls;
    /**
     * Holds the credentials from the most recent getGeneralData call, which replaces them on each
     * call.
     */
    private SignEngineCredentials credentials;

    public GetGeneralDataRequest(final Context contextGeneralUrlsParam) {
        contextGeneralUrls = contextGeneralUrlsParam;

        tertiaryText = Application.GBF("");
    }

    public GetGeneralDataResponse getGeneralData(final SignEngineCredentials credentialsParam) {
        credentials = credentialsParam;
        GetGeneralDataResponse getGeneralDataResponse
                = new GetGeneralDataResponse();

        final String paramCompanyClientNameValue
                = credentials.getCompany();
        final String paramUserValue = credentials.getUser();

        // Order must match paramNames entry for entry; for example, index 2 is the encrypted
        // password and index 5 is the version from VersionHelper.
        final Object[] paramValues = new Object[]{paramCompanyClientNameValue, paramUserValue,
                credentials.getEncryptedPassword(), Application.GBF(""), "", VersionHelper.getVersion()};
        // Built before the connectivity check, so the company endpoint is looked up even when
        // offline.
        WSRequest request = new WSRequest(quaternaryText,
                SignEnginePreferences.getCompanyEndpoints().getEpSyncDevices(), tertiaryText, primaryText, paramNames, paramValues,
                contextGeneralUrls);

        if (SystemUtils.Companion.isNetworkConnected(contextGeneralUrls)) {

            try {
                SystemUtils.Companion.logMessage(Application.GBF(""));
                final SoapObject result = request.call();
                SystemUtils.Companion.logMessage(Application.GBF(""));
                getGeneralDataResponse.processResponseObject(result);
                SystemUtils.Companion.logMessage(Application.GBF("") + getGeneralDataResponse.getCode()
                        + Application.GBF("") + getGeneralDataResponse.getMessage());

            } catch (Exception e) {
                // -500 marks a failure after connecting. Anything processResponseObject set before
                // the exception remains on the response.
                getGeneralDataResponse.setCode(-500);
                getGeneralDataResponse.setException(e);
            }

        } else {
            // The response is replaced entirely, so the caller sees only the -700 code.
            getGeneralDataResponse = new GetGeneralDataResponse(-700);
        }

        return getGeneralDataResponse;
    }

    /**
     * Declared after the method, but instance field initializers run during construction before
     * the constructor body. That means this array is filled before getGeneralData can be called.
     */
    private final String[] paramNames = new String[]{Application.GBF(""), Application.GBF(""),
            Application.GBF(""), Application.GBF(""), Application.GBF(""),
            Application.GBF("")};
}

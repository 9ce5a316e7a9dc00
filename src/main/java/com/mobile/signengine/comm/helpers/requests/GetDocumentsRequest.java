/*
 * Fetches the documents available to the company, user and encrypted password in the given
 * credentials through a SOAP call, and turns the reply or any failure into a GetDocumentsResponse.
 * The constructor keeps the Android context and sets the inherited tertiaryText. getDocuments then
 * pairs the eight names in paramNames with eight values by position and builds a WSRequest against
 * the company's sync-devices endpoint. It calls that request only when the network is up. Failures
 * come back as response codes, not thrown exceptions: -500 when the call or parsing throws, and
 * -700 with a localized message when offline.
 */
package com.mobile.signengine.comm.helpers.requests;

import android.content.Context;

import com.mobile.signengine.R;
import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.GetDocumentsResponse;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.mobile.signengine.utilities.VersionHelper;
import com.welrotix.utilities.SystemUtils;

import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("all")
public class GetDocumentsRequest extends Request {

    private static final String logTag = Application.GBF("")
            + GetDocumentsRequest.class.getSimpleName();

    private final String paramAppNameValue = Application.GBF("");
    protected final String soapNamespace = Application.GBF("");
    protected final String soapAction = Application.GBF("");
    /**
     * Matched to paramValues in getDocuments by index, and both hold eight entries, so a new
     * parameter must go into both arrays at the same position.
     */
    private final String[] paramNames = new String[]{
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF("")};
    /**
     * Used for the connectivity check, passed on to WSRequest, and used to look up the offline
     * message string.
     */
    private Context contextGetDocs;

    public GetDocumentsRequest(final Context contextGetDocsParam) {
        contextGetDocs = contextGetDocsParam;

        // tertiaryText is inherited from Request and is passed to WSRequest as the argument after
        // the endpoint URL.
        tertiaryText = Application.GBF("");
    }

    public GetDocumentsResponse getDocuments(final SignEngineCredentials credentialsParam) {
        GetDocumentsResponse getDocumentsResponse =
                new GetDocumentsResponse();

        // The return value is discarded, so this line matters only for what the call itself does
        // inside SignEnginePreferences.
        SignEnginePreferences.getGeneralData();
        String companyClientName = credentialsParam.getCompany();
        String user = credentialsParam.getUser();
        String password = credentialsParam.getEncryptedPassword();
        String appName = Application.GBF("");
        String appVersion = VersionHelper.getVersion();
        String isSimpleString =
                Application.GBF("");

        // Index 4 is always an empty string and index 6 is always Boolean.TRUE; the rest come from
        // the credentials, Application.GBF and VersionHelper.
        final Object[] paramValues = new Object[]{
                companyClientName,
                user,
                password,
                appName,
                "",
                appVersion,
                Boolean.TRUE,
                isSimpleString
        };
        // The request is built before the connectivity check, so the endpoint lookup runs even
        // when the device is offline.
        final WSRequest request = new WSRequest(quaternaryText, SignEnginePreferences.getCompanyEndpoints().getEpSyncDevices(),
                tertiaryText, primaryText, paramNames, paramValues,
                contextGetDocs);

        if (SystemUtils.Companion.isNetworkConnected(contextGetDocs)) {

            try {
                SystemUtils.Companion.logMessage(Application.GBF(""));
                final SoapObject result = request.call();


                SystemUtils.Companion.logMessage(Application.GBF(""));
                getDocumentsResponse.processResponseObject(result);
                SystemUtils.Companion.logMessage(Application.GBF("") + getDocumentsResponse.getCode()
                        + Application.GBF("") + getDocumentsResponse.getMessage());

            } catch (Exception e) {
                SystemUtils.Companion.logException(e);
                // -500 separates a failed call or parse from the -700 offline case, and the
                // exception is attached for the caller. Fields that processResponseObject set
                // before throwing stay on the object.
                getDocumentsResponse.setCode(-500);
                getDocumentsResponse.setException(e);
            }

        } else {
            // The response is replaced with a new object carrying -700, so nothing from the first
            // instance survives. Unlike the failure path, this path sets a user-facing message.
            getDocumentsResponse = new GetDocumentsResponse(-700);
            getDocumentsResponse.setMessage(contextGetDocs.getString(R.string.comm_error_no_connection));

        }


        return getDocumentsResponse;
    }

}

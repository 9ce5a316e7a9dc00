/*
 * Requests the groups for the user in the given credentials through a SOAP call to the company's
 * sync-devices endpoint, and returns them as a GetGroupsResponse. Company, user, encrypted
 * password, an Application.GBF value, an empty string and the app version are sent as six
 * positional values against paramNames. The call runs only when the stored context reports a
 * connection. A thrown exception gives -500 with the exception attached. Being offline gives a new
 * response with -700.
 */
package com.mobile.signengine.comm.helpers.requests;

import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.GetGroupsResponse;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.mobile.signengine.utilities.VersionHelper;
import com.welrotix.utilities.SystemUtils;

import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("all")
public class GetGroupsRequest extends Request {

    private final String paramAppNameValue = Application.GBF("");
    /**
     * Overwritten by each getGroups call, so one instance keeps only the last credentials it was
     * given.
     */
    private SignEngineCredentials credentials;
    private Context context;

    public GetGroupsRequest(final Context contextParam) {
        context = contextParam;
        tertiaryText = Application.GBF("");
    }


    public GetGroupsResponse getGroups(final SignEngineCredentials credentialsParam) {
        credentials = credentialsParam;
        GetGroupsResponse getGroupsResponse = new GetGroupsResponse();

        final String paramCompanyClientNameValue = credentials.getCompany();
        final String paramUserValue = credentials.getUser();
        // Must stay in the same order and count as paramNames; here that means six values, with
        // the empty string at index 4.
        final Object[] paramValues = new Object[]{paramCompanyClientNameValue, paramUserValue,
                credentials.getEncryptedPassword(), Application.GBF(""), "",
                VersionHelper.getVersion()};

        // Created before the network check, so the endpoint lookup in SignEnginePreferences runs
        // on every call, online or not.
        final WSRequest request = new WSRequest(quaternaryText,
                SignEnginePreferences.getCompanyEndpoints().getEpSyncDevices(), tertiaryText, primaryText, paramNames, paramValues,
                context);

        if (SystemUtils.Companion.isNetworkConnected(context)) {

            try {
                SystemUtils.Companion.logMessage(Application.GBF(""));
                final SoapObject result = request.call();
                SystemUtils.Companion.logMessage(Application.GBF(""));
                getGroupsResponse.processResponseObject(result);
                SystemUtils.Companion.logMessage(Application.GBF("") + getGroupsResponse.getCode()
                        + Application.GBF("") + getGroupsResponse.getMessage());

            } catch (Exception e) {
                // Separates a failed call or parse (-500) from having no network (-700), and keeps
                // the exception for the caller.
                getGroupsResponse.setCode(-500);
                getGroupsResponse.setException(e);
            }

        } else {
            // A new object replaces the one created above, and no message is set on it.
            getGroupsResponse = new GetGroupsResponse(-700);

        }

        return getGroupsResponse;
    }

    /**
     * Filled during construction, before the constructor body runs, even though it is declared
     * below the method that reads it.
     */
    private final String[] paramNames = new String[]{Application.GBF(""), Application.GBF(""),
            Application.GBF(""), Application.GBF(""), Application.GBF(""),
            Application.GBF("")};
}

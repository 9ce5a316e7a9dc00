/*
 * Asks the server for signature templates changed since the newest one already stored on the
 * device. getTemplates reads the last template update time from PlantillasBdHelper, turns it into
 * an ISO date-time, and sends it with the credentials, the app version and two boolean flags as
 * nine positional SOAP parameters. The WSRequest goes to the sync-devices endpoint in
 * SignEnginePreferences and runs only when SystemUtils reports a network connection. The
 * GetTemplatesResponse parses the result, and with no connection a response with code -700 is
 * returned instead.
 */
package com.mobile.signengine.comm.helpers.requests;

import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.GetTemplatesResponse;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.helpers.databasehelpers.PlantillasBdHelper;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.mobile.signengine.utilities.VersionHelper;
import com.welrotix.utilities.SystemUtils;

import java.util.Date;

import org.ksoap2.serialization.SoapObject;

import app.util4.DateFormatsKt;

public class GetTemplatesRequest extends Request {

    private Context context;

    private final String serviceNamespace = Application.GBF("");

    private final String operationName = Application.GBF("");

    /**
     * Overwritten on every getTemplates call, so the instance keeps the credentials of the latest
     * call.
     */
    private SignEngineCredentials credentials;

    protected final String companyKey = Application.GBF("");

    protected final String userKey = Application.GBF("");

    protected final String passwordKey = Application.GBF("");

    /**
     * Nine names, matched by index to the nine values in getTemplates.
     */
    private final String[] parameterNames = new String[] {
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF(""),
            Application.GBF("")
    };

    public GetTemplatesRequest(Context context){
        this.context = context;
        this.tertiaryText = Application.GBF("");
    }

    public GetTemplatesResponse getTemplates(SignEngineCredentials signEngineCredentials){

        credentials = signEngineCredentials;

        GetTemplatesResponse response = new GetTemplatesResponse();

        // The stored value is read as milliseconds since the epoch and passed to new Date below; a
        // zero value becomes the epoch instant, so the request then covers every template changed
        // after it.
        long lastUpdatedTime = PlantillasBdHelper.getLastPlantillaUpdate(context);

        final Object[] parameterValues = new Object[] {
                credentials.getCompany(),
                credentials.getUser(),
                credentials.getEncryptedPassword(),
                Application.GBF(""),
                "",
                VersionHelper.getVersion(),
                true,
                DateFormatsKt.toIsoDateTime(new Date(lastUpdatedTime)),
                true
        };

        // Passes the inherited primaryText, where the PIN requests pass a value from
        // Application.GBF.
        WSRequest wsRequest = new WSRequest(methodName, SignEnginePreferences.getCompanyEndpoints().getEpSyncDevices(), tertiaryText, primaryText, parameterNames, parameterValues, context);

        SystemUtils.Companion companion = SystemUtils.Companion;

        if (companion.isNetworkConnected(context)) {
            // If the call or parsing throws, nothing is logged and the response is returned as it
            // stood, with no code set in this method.
            try {
                companion.logMessage(Application.GBF(""));
                SoapObject soapObject = wsRequest.call();
                companion.logMessage(Application.GBF(""));
                response.processResponseObject(soapObject);

                companion.logMessage(Application.GBF("") + response.getCode() + Application.GBF("") + response.getMessage() );
            }
            catch (Exception ignored) {

            }
        }
        else {
            //sin conexión a internet
            response = new GetTemplatesResponse(-700);
        }

        return response;
    }

}

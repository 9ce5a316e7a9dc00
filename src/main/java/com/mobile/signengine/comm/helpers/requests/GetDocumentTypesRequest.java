/*
 * Fetches the document types available to the company from the company's sync endpoint. The caller
 * passes credentials, and the method sends them with two fixed values and the app version, in the
 * order of paramNames. A response code of -700 means no network and -500 means the call failed.
 */
package com.mobile.signengine.comm.helpers.requests;

import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.GetDocumentTypesResponse;
import com.mobile.signengine.model.EndPointsEmpresa;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.mobile.signengine.utilities.VersionHelper;
import com.welrotix.utilities.SystemUtils;

import org.ksoap2.serialization.SoapObject;

public class GetDocumentTypesRequest extends Request {
	private final String methodName = Application.GBF("");
	
	/**
	 * SignEngine credentials needed for service call.
	 */
	private SignEngineCredentials credentials;
	
	/**
	 * parameters to pass to the web service within the envelope
	 */
	private final String paramNames[] = { Application.GBF(""), //company, 
										  Application.GBF(""), //idUser, 
										  Application.GBF(""), //psw, 
										  Application.GBF(""),
										  Application.GBF(""),
										  Application.GBF("")	// version
										  };
	
	private Context context;

	/**
	 * Complete constructor to be used when we actually want to call the WS.
	 * @param context
	 */
	public GetDocumentTypesRequest(Context context) {
		super();
		this.context = context;
		this.tertiaryText = Application.GBF("");
	}

	public GetDocumentTypesResponse getDocumentTypes(SignEngineCredentials baseCredentials) {
		// Each call replaces the stored credentials, and the parameter array below is read from
		// this field.
		credentials = baseCredentials;
		
		GetDocumentTypesResponse srvResponse = new GetDocumentTypesResponse();
		
		// Six values in the same order as the six paramNames: company, user, encrypted password,
		// two fixed values, then the app version.
		Object[] parameterValues = { credentials.getCompany(),   
									 credentials.getUser(),
				  					 credentials.getEncryptedPassword(), 
				  					 Application.GBF(""),
				  					 "",
				  					 VersionHelper.getVersion() };
		
		// Endpoints are read from preferences on every call, so a change to the company endpoints
		// is used on the next request.
		EndPointsEmpresa endPoints = SignEnginePreferences.getCompanyEndpoints();
		// The endpoint and SOAP action come from this call, while quaternaryText and primaryText
		// come from the base Request class.
		WSRequest wsRequest = new WSRequest(this.quaternaryText, endPoints.getEpSyncDevices(), this.tertiaryText, primaryText, 
				paramNames, parameterValues, context);
		// When offline, nothing is sent and the response carries -700.
		if (!SystemUtils.Companion.isNetworkConnected(context)) {
			srvResponse = new GetDocumentTypesResponse(-700);
		} else {
			try {
				SystemUtils.Companion.logMessage(Application.GBF(""));
				SoapObject responseObject = wsRequest.call();

				SystemUtils.Companion.logMessage(Application.GBF(""));
				srvResponse.processResponseObject(responseObject);
				SystemUtils.Companion.logMessage(Application.GBF("") + srvResponse.getCode() + Application.GBF("") + srvResponse.getMessage());
			} catch (Exception soapException) {
				// Failures here use -500, while the cloud-certificate request uses -800 for the
				// same case, so callers must check codes per request type.
				srvResponse.setCode(-500);
				srvResponse.setException(soapException);
			}
		}
		
		return (srvResponse);
	}
}

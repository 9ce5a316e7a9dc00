/*
 * Fetches a document for an outside party, identified by a GUID, from an endpoint URL that the
 * caller supplies. The constructor binds the context, the URL and the operation text, then
 * getDocumentForOutsider sends the GUID with one fixed value and returns a filled response. Code
 * -700 covers both having no network and any failure of the call.
 */
package com.mobile.signengine.comm.helpers.requests;

import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.GetDocumentForOutsiderResponse;
import com.welrotix.utilities.SystemUtils;

import org.ksoap2.serialization.SoapObject;

public class GetDocumentForOutsiderRequest extends Request {
	private Context context;
	private final String endpointUrl;
	private String soapAction = Application.GBF("");
	private final String namespaceTag = Application.GBF("");
	private String operationTag = Application.GBF("");
	protected final String wsdlTag = Application.GBF("");
	
	
	/**
	 * parameters to pass to the web service within the envelope
	 */
	private final String paramNames[] = { Application.GBF(""),
										  Application.GBF("") };
										  

	/**
	 * Complete constructor to be used when we actually want to call the WS.
	 * @param context
	 */
	public GetDocumentForOutsiderRequest(Context context, String url) {
		super();
		this.context = context;
		 
		 // The constructor sets tertiaryText, which is passed to WSRequest as its third argument,
		 // so requests made through this instance depend on it.
		 this.tertiaryText = Application.GBF("");
		 endpointUrl = url;
	}
	
	public GetDocumentForOutsiderResponse getDocumentForOutsider(String objGUID) {
		GetDocumentForOutsiderResponse response = new GetDocumentForOutsiderResponse();
		// These two values match the two entries of paramNames by position, GUID first.
		Object[] parameterValues = { objGUID,
				  					 Application.GBF(""), };
		
		WSRequest wsRequest = new WSRequest(this.quaternaryText, endpointUrl, this.tertiaryText, soapAction,
				paramNames, parameterValues, context);
		// When offline, nothing is sent and a fresh response with code -700 replaces the empty
		// one.
		if (!SystemUtils.Companion.isNetworkConnected(context)) {
			response = new GetDocumentForOutsiderResponse(-700);
		} else {
			try {
				SystemUtils.Companion.logMessage(Application.GBF(""));
				SoapObject responseObject = wsRequest.call();

				SystemUtils.Companion.logMessage(Application.GBF(""));
				response.processResponseObject(responseObject);
				
				SystemUtils.Companion.logMessage(Application.GBF("") + response.getCode() + Application.GBF("") + response.getMessage());
			} catch (Exception soapException) { 
				// Failed calls also get -700, so the code alone doesn't separate a failed call
				// from no connection; only the attached exception does.
				response.setCode(-700); 
				response.setException(soapException);
			}
		}
		
		return (response);
	}
}

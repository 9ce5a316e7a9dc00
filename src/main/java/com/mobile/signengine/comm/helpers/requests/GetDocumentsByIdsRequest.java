/*
 * Downloads a set of documents by their ids from the company's sync endpoint. The caller passes
 * credentials and a list of integer ids. The ids go into a nested SOAP object, which is sent as
 * the seventh of eight positional parameters together with the credentials, fixed values and app
 * version. The reply fills a response: -700 with a localized no-connection message when offline,
 * and -500 with the exception attached when the call fails.
 */
package com.mobile.signengine.comm.helpers.requests;

import android.content.Context;

import com.mobile.signengine.R;
import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.GetDocumentsByIdsResponse;
import com.mobile.signengine.model.EndPointsEmpresa;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.mobile.signengine.utilities.VersionHelper;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.ksoap2.serialization.SoapObject;

public class GetDocumentsByIdsRequest extends Request {
	private static final String TAG = Application.GBF("") + GetDocumentsByIdsRequest.class.getSimpleName();
	private final String methodName = Application.GBF("");
	protected final String targetNamespace = Application.GBF("");
	protected final String soapAction = Application.GBF("");
	protected final String operationTag = Application.GBF("");

	/**
	 * parameters to pass to the web service within the envelope
	 */
	private final String paramNames[] = { Application.GBF(""), //Compania 
										  Application.GBF(""), //User, 
										  Application.GBF(""), //Password, 
										  Application.GBF(""),
										  Application.GBF(""),
										  Application.GBF(""),
										  Application.GBF(""),
										  Application.GBF("")
										    };
	
	private Context context;

	/**
	 * Complete constructor to be used when we actually want to call the WS.
	 * @param context
	 */
	public GetDocumentsByIdsRequest(Context context) {
		super();
		this.context = context;
		this.tertiaryText = Application.GBF("");
	}

	public GetDocumentsByIdsResponse getDocumentsByIds(SignEngineCredentials credentials, ArrayList<Integer> documentIds) {
		GetDocumentsByIdsResponse srvResponse = new GetDocumentsByIdsResponse();
		
		SignEnginePreferences.getGeneralData();
		
		// All ids go into one nested SoapObject, one repeated child property per id, all under the
		// same property name.
		SoapObject soapDocIds = new SoapObject();
    	
    	// An empty list yields an empty nested object that is still sent, and a null list throws
    	// before any request is built.
    	Iterator<Integer> it = documentIds.iterator();
    	while (it.hasNext()) {
    		Integer documentId = it.next();
    		// Each Integer is unboxed and widened to long, so a null element throws
    		// NullPointerException; for example, ids [5, 12] add two children holding 5L and 12L
    		// in list order.
    		long docIdLong = documentId.intValue();
    		soapDocIds.n(Application.GBF(""), docIdLong);
    	}
		
		// Eight values match paramNames by position, and the nested id object is the seventh.
		Object[] parameterValues = { credentials.getCompany(),   //A VALIDAR
									 credentials.getUser(),
				  					 credentials.getEncryptedPassword(), 
				  					 Application.GBF(""),
				  					 "",
				  					 VersionHelper.getVersion(), 
				  					 soapDocIds, 
				  					 Application.GBF("") };
		EndPointsEmpresa endPoints = SignEnginePreferences.getCompanyEndpoints();
		WSRequest wsRequest = new WSRequest(this.quaternaryText, endPoints.getEpSyncDevices(), this.tertiaryText, primaryText, 
				paramNames, parameterValues, context);
		if (!SystemUtils.Companion.isNetworkConnected(context)) {
			srvResponse = new GetDocumentsByIdsResponse(-700);
			// This is the only request here that puts a user-facing message on the no-connection
			// response, taken from the comm_error_no_connection resource.
			srvResponse.setMessage(context.getString(R.string.comm_error_no_connection));
		} else {
			try {
				SystemUtils.Companion.logMessage(Application.GBF(""));
				SoapObject responseObject = wsRequest.call();

				SystemUtils.Companion.logMessage(Application.GBF(""));
				srvResponse.processResponseObject(responseObject);
				SystemUtils.Companion.logMessage(Application.GBF("") + srvResponse.getCode() + Application.GBF("") + srvResponse.getMessage());
			} catch (Exception soapException) {
				// The exception is logged before the response gets code -500, so failures reach
				// the log as well as the caller.
				SystemUtils.Companion.logException(soapException);
				srvResponse.setCode(-500);
				srvResponse.setException(soapException);
			}
		}
		
		return (srvResponse);
	}
}

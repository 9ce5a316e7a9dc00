/*
 * Asks the electronic-signature web service whether a pending signature may go ahead with a cloud
 * certificate, and returns the outcome as a response object. The caller supplies credentials, the
 * document, the user value and the pending signature. The method finds the pending signature's
 * document in the local database to resolve its provider, fills nine positional SOAP parameters,
 * and posts them to the company's signature endpoint. Errors come back as response codes, not
 * exceptions: -800 for a missing local document or a failed call, and -700 when there is no
 * network.
 */
package com.mobile.signengine.comm.helpers.requests;

import android.content.Context;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.helpers.Request;
import com.mobile.signengine.comm.helpers.WSRequest;
import com.mobile.signengine.comm.helpers.responses.AllowSignatureWithCloudCertificateResponse;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.FirmaPendiente;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper;
import com.mobile.signengine.utilities.SignEnginePreferences;
import com.mobile.signengine.utilities.Utils;
import com.mobile.signengine.utilities.VersionHelper;
import com.welrotix.utilities.SystemUtils;

import java.io.UnsupportedEncodingException;

import org.ksoap2.serialization.SoapObject;

public class AllowSignatureWithCloudCertificateRequest extends Request {

	private final String methodName = Application.GBF("");
	private final String serviceName = Application.GBF("");
	
	protected final String targetNamespace = Application.GBF("");
	protected final String operationTag = Application.GBF("");
	protected final String soapAction = Application.GBF("");
	
	private final String certificateKey = Application.GBF("");
	private final String documentKey = Application.GBF("");
	private final String providerKey = Application.GBF("");
	private final String passwordKey = Application.GBF("");
	private final String userKey = Application.GBF("");
	
	/**
	 * The nine names pair by index with the nine values built in
	 * AllowSignatureWithCloudCertificate, so adding, removing or reordering one means the same
	 * change to the other.
	 */
	private final String paramNames[] = { Application.GBF(""),
										  Application.GBF(""),
										  Application.GBF(""),
										  Application.GBF(""),
										  Application.GBF(""), 
										  Application.GBF(""),
										  Application.GBF(""), 
										  Application.GBF(""),
										  Application.GBF("") };
	
	/**
	 * SignEngine credentials used for the service call.
	 */
	private SignEngineCredentials credentials;
	
	public AllowSignatureWithCloudCertificateRequest() {
		super();
	}
	
	public AllowSignatureWithCloudCertificateResponse AllowSignatureWithCloudCertificate(Context parContext, Document parDocument, String parUser, FirmaPendiente parPending, SignEngineCredentials baseCredentials) {
		// Each call replaces the stored credentials, and the rest of the method reads them from
		// this field.
		credentials = baseCredentials;
		
		AllowSignatureWithCloudCertificateResponse srvResponse = new AllowSignatureWithCloudCertificateResponse();
		
		// The user value is encrypted before the try block, so a null parUser throws a
		// NullPointerException instead of returning a response code.
		String encryptedCloudCert = Utils.encryptCertificate(parUser.toString());
		
		try {
			// The lookup uses the pending signature's document id, not parDocument, which only
			// supplies the integer id sent to the service.
			Document objDoc = DocumentsBdHelper.getDocumentoPorId(parContext, parPending.getIdDoc());
			if (objDoc == null){
				srvResponse.setCode(-800);
				return srvResponse;
			}
			// The provider comes from the stored document together with the credentials and the
			// pending signature.
			String providerId = objDoc.getProvider(credentials, parPending);
			
			// Order is company, user, encrypted password, two fixed values, document id, encrypted
			// certificate value, provider and app version, matching paramNames by position.
			Object[] paramVals = { credentials.getCompany(),
								   credentials.getUser(),
								   credentials.getEncryptedPassword(),
					 			   Application.GBF(""),
					 			   "",
					 			   parDocument.getIdInt(), encryptedCloudCert, providerId, VersionHelper.getVersion() }; 												
	
			WSRequest request = new WSRequest(Application.GBF(""), SignEnginePreferences.getCompanyEndpoints().getEpFirmaElectronica(), Application.GBF(""), Application.GBF(""),
											  paramNames, paramVals, parContext);
			// The request is built before the network check, but nothing is sent when offline and
			// the response carries -700.
			if (!SystemUtils.Companion.isNetworkConnected(parContext)) {
				srvResponse = new AllowSignatureWithCloudCertificateResponse(-700);
			} else {
				try {
					SoapObject response = (SoapObject)request.call();
					
					SystemUtils.Companion.logMessage(Application.GBF(""));
					srvResponse.processResponseObject(response);
					SystemUtils.Companion.logMessage(Application.GBF("") + srvResponse.getCode() + Application.GBF("")+ srvResponse.getMessage());
				}
				catch (Exception soapException) {
					// Any exception from the call or from reading the reply, including a failed
					// cast to SoapObject, becomes -800 with the exception kept on the response.
					srvResponse.setCode(-800);
					srvResponse.setException(soapException);
				}
			}
		}
		catch (UnsupportedEncodingException notSupportedException) {
			// Encoding failures thrown anywhere in the outer block also end as -800, with the
			// exception attached.
			srvResponse.setCode(-800);
			srvResponse.setException(notSupportedException);
		}
		
		return srvResponse;
	}

}

/*
 * Finishes a native electronic signature for a registered user's document. It checks the
 * document's display name, builds a nine-value SOAP call from the credentials, the document and
 * the pending-signature order, and posts it to the signature endpoint stored in
 * SignEnginePreferences. As in the outsiders variant, init sets context and the inherited texts.
 * endNativeElectronicSignature checks the network, calls WSRequest and lets the response parse the
 * result, setting -700 when offline and -800 on failures, so callers receive a response object
 * instead of an exception.
 */
package com.mobile.signengine.comm.helpers.requests

import android.content.Context
import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.Request
import com.mobile.signengine.comm.helpers.WSRequest
import com.mobile.signengine.comm.helpers.responses.EndNativeElectronicSignatureResponse
import com.mobile.signengine.model.Document
import com.mobile.signengine.model.FirmaPendiente
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils

class EndNativeElectronicSignatureRequest(context: Context,
                                          val signEngineCredentials: SignEngineCredentials,
                                          val documento: Document,
                                          val firmaPendiente: FirmaPendiente,
                                          val guid: String,
                                          val base64SignedContent: String): Request() {
	//Properties
	private val reservedStringQ : String
	private val reservedStringR : String
	private val reservedStringS : String
	private val reservedStringT : String
	private val soapProperties : Array<String>
	init {
		this.context = context
		quaternaryText = Application.GBF("")
		primaryText = Application.GBF("")
		tertiaryText = Application.GBF("")
		//Parameters
		reservedStringQ = Application.GBF("")
		reservedStringR = Application.GBF("")
		reservedStringS = Application.GBF("")
		reservedStringT = Application.GBF("")
		// The nine property names pair by index with the nine soapParams. The first five are
		// inherited texts read at construction, so later reassignment of those fields does not
		// change this array.
		soapProperties = arrayOf(quinaryText, senaryText, septenaryText, octonaryText, nonaryText, Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""))
	}
	//Fire end native electronic signature request
	fun endNativeElectronicSignature() : EndNativeElectronicSignatureResponse {
		var endNativeElectronicSignatureResponse = EndNativeElectronicSignatureResponse()
		try {
			// Early exit: if the display name equals either GBF value, nothing is built or sent.
			// The caller gets -800 with a GBF message and no exception, which sets this case apart
			// from the catch paths below.
			if(documento.fileDisplayName == Application.GBF("") || documento.fileDisplayName == Application.GBF("")) {
				SystemUtils.logWithContext(Application.GBF(""))
				endNativeElectronicSignatureResponse.code = -800
				endNativeElectronicSignatureResponse.message = Application.GBF("")
				return endNativeElectronicSignatureResponse
			}
			// A non-empty user sends encryptedPassword, while an empty user sends password. All
			// other values stay the same, in this order: company, user, password, secondaryText,
			// an empty string, document id, signer order, guid and signed content. For example,
			// with user "" the third value is the plain password field.
			val soapParams: Array<Any> = if(signEngineCredentials.user != "") {
				arrayOf(signEngineCredentials.company, signEngineCredentials.user, signEngineCredentials.encryptedPassword, secondaryText, "",
				                     documento.idInt, firmaPendiente.orden, guid, base64SignedContent)
			} else {
				arrayOf(signEngineCredentials.company, signEngineCredentials.user, signEngineCredentials.password, secondaryText, "",
				                     documento.idInt, firmaPendiente.orden, guid, base64SignedContent)
			}

			// The endpoint is read from SignEnginePreferences each time this method runs, so it
			// follows whichever company endpoints are stored at that moment.
			val endFirmaElectronicaNativaRequest = WSRequest(quaternaryText, SignEnginePreferences.getCompanyEndpoints().epFirmaElectronica, tertiaryText, primaryText,
			                                                 soapProperties, soapParams, context)
			if(SystemUtils.isNetworkConnected(context)) {
				try {
					SystemUtils.logWithContext(Application.GBF(""))
					val soapResult = endFirmaElectronicaNativaRequest.call()
					SystemUtils.logWithContext(Application.GBF(""))
					endNativeElectronicSignatureResponse.processResponseObject(soapResult)
					SystemUtils.logWithContext(Application.GBF("")+endNativeElectronicSignatureResponse.code
					                           +Application.GBF("")+endNativeElectronicSignatureResponse.message.toString() +"")
				} catch (e: Exception) {
					// A failure in the call or the parsing keeps the original response object,
					// marked -800 with the exception.
					endNativeElectronicSignatureResponse.code = -800
					endNativeElectronicSignatureResponse.exception = e
				}
			} else {
				// Offline, a new response is created from -700 and no message is set here.
				endNativeElectronicSignatureResponse =  EndNativeElectronicSignatureResponse(-700)
			}
		} catch (e: Exception) {
			endNativeElectronicSignatureResponse.code = -800
			endNativeElectronicSignatureResponse.exception = e
		}
		return endNativeElectronicSignatureResponse
	}
}

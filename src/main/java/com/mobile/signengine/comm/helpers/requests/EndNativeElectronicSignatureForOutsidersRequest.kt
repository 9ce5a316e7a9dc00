/*
 * Finishes a native electronic signature for an outsider document by sending a three-value SOAP
 * call to an endpoint supplied by the caller. The init block fills the inherited request texts and
 * the property names, so everything WSRequest needs is ready once the object exists.
 * endNativeElectronicSignature then pairs those names with param, guid and the Base64 signed
 * content, checks the network, calls WSRequest and lets the response parse the result. Exceptions
 * become codes on the returned EndNativeElectronicSignatureForOutsidersResponse rather than
 * propagating.
 */
package com.mobile.signengine.comm.helpers.requests

import android.content.Context
import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.Request
import com.mobile.signengine.comm.helpers.WSRequest
import com.mobile.signengine.comm.helpers.responses.EndNativeElectronicSignatureForOutsidersResponse
import com.mobile.signengine.model.FirmaPendiente
import com.mobile.signengine.model.outsiders.UtilsDocument
import com.welrotix.utilities.SystemUtils

class EndNativeElectronicSignatureForOutsidersRequest(context: Context,
                                                      val endpoint: String,
                                                      val param: String,
                                                      val documento: UtilsDocument,
                                                      val firmaPendiente: FirmaPendiente,
                                                      val guid: String,
													  val base64SignedContent: String): Request() {
	//Properties
	private val reservedStringR : String
	private val reservedStringS : String
	private val reservedStringT : String
	private val reservedStringU : String
	private val reservedStringV : String
	private val soapProperties : Array<String>
	/**
	 * quaternaryText, tertiaryText and primaryText are later passed to WSRequest in the argument
	 * positions that ChangePassUserRequest uses for namespace, operation and page.
	 */
	init {
		this.context = context
		quaternaryText = Application.GBF("")
		primaryText = Application.GBF("")
		tertiaryText = Application.GBF("")
		//Parameters
		reservedStringR = Application.GBF("")
		reservedStringS = Application.GBF("")
		reservedStringT = Application.GBF("")
		reservedStringU = Application.GBF("")
		reservedStringV = Application.GBF("")
		// These three property names match soapParams by index: param, then guid, then
		// base64SignedContent.
		soapProperties = arrayOf(Application.GBF(""), Application.GBF(""), Application.GBF(""))
	}
	//Fire end native electronic signature request
	fun endNativeElectronicSignature() : EndNativeElectronicSignatureForOutsidersResponse {
		var endNativeElectronicSignatureResponse =  EndNativeElectronicSignatureForOutsidersResponse()
		try {
			val soapParams = arrayOf(param,guid,base64SignedContent)

			val endFirmaElectronicaNativaRequest = WSRequest(quaternaryText, endpoint, tertiaryText, primaryText,
			                                                 soapProperties, soapParams, context)
			if(SystemUtils.isNetworkConnected(context)) {
				// If the call or the parsing fails, the existing response gets -800 and the
				// exception, so a failed call still returns the object created at the top.
				try {
					SystemUtils.logWithContext(Application.GBF(""))
					val soapResult = endFirmaElectronicaNativaRequest.call()
					SystemUtils.logWithContext(Application.GBF(""))
					endNativeElectronicSignatureResponse.processResponseObject(soapResult)
					SystemUtils.logWithContext(Application.GBF("")+endNativeElectronicSignatureResponse.code
					                           +Application.GBF("")+endNativeElectronicSignatureResponse.message.toString() +"")
				} catch (e: Exception) {
					endNativeElectronicSignatureResponse.code = -800
					endNativeElectronicSignatureResponse.exception = e
				}
			} else {
				// Offline, a new response is built from -700 instead of setting fields on the
				// existing one. No message is assigned here, unlike the localized one in
				// ChangePassUserRequest.
				endNativeElectronicSignatureResponse =  EndNativeElectronicSignatureForOutsidersResponse(-700)
			}
		} catch (e: Exception) {
			endNativeElectronicSignatureResponse.code = -800
			endNativeElectronicSignatureResponse.exception = e
		}
		return endNativeElectronicSignatureResponse
	}
}

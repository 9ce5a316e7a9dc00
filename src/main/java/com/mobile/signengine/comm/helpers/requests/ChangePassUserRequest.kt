/*
 * Sends a change-password SOAP call built from the stored credentials plus a new password, and
 * returns the outcome as a ChangePassUserResponse rather than throwing. The namespace, URL,
 * operation, page and four property names all come from Application.GBF. changePassUser pairs
 * those names by position with the company, user, current password and new password, checks
 * connectivity, calls WSRequest and lets the response object parse the result. Build the object
 * with the Context constructor so the inherited context is set before changePassUser runs.
 */
package com.mobile.signengine.comm.helpers.requests

import android.content.Context
import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.Request
import com.mobile.signengine.comm.helpers.WSRequest
import com.mobile.signengine.comm.helpers.responses.ChangePassUserResponse
import com.mobile.signengine.model.SignEngineCredentials
import com.welrotix.utilities.SystemUtils

class ChangePassUserRequest() : Request() {
	
	val REQUEST_URL = Application.GBF("")
	val REQUEST_NAMESPACE = Application.GBF("")
	val REQUEST_PAGE = Application.GBF("")
	val REQUEST_OPERATION_CHANGE_PASS_USER = Application.GBF("")
	//Parameters
	val REQUEST_EMPRESA = Application.GBF("")
	val REQUEST_USUARIO = Application.GBF("")
	val REQUEST_PASSWORD = Application.GBF("")
	val REQUEST_NEW_PASSWORD = Application.GBF("")
	/**
	 * The order must match soapParams in changePassUser, because each property name at index i is
	 * sent with the value at the same index.
	 */
	val REQUEST_CHANGE_PASS_USER_PROPERTIES = arrayOf(Application.GBF(""), Application.GBF(""), Application.GBF(""), Application.GBF(""))
	//Fire change password request
	fun changePassUser(signEngineCredentials: SignEngineCredentials, newPassword : String): ChangePassUserResponse {
		val changePassUserResponse = ChangePassUserResponse()
		val soapParams = arrayOf(signEngineCredentials.company, signEngineCredentials.user, signEngineCredentials.password, newPassword)
		val changePassUserRequest = WSRequest(REQUEST_NAMESPACE, REQUEST_URL, REQUEST_OPERATION_CHANGE_PASS_USER,
		                                      REQUEST_PAGE, REQUEST_CHANGE_PASS_USER_PROPERTIES, soapParams, context)
		// Without a connection the call is never attempted: the response gets code -700 and the
		// localized no-connection message instead.
		if(SystemUtils.isNetworkConnected(context)) {
			try {
				SystemUtils.logWithContext(Application.GBF(""))
				val response = changePassUserRequest.call()
				SystemUtils.logWithContext(Application.GBF(""))
				//Process response
				changePassUserResponse.processResponseObject(response)
				SystemUtils.logWithContext(Application.GBF("")  + changePassUserResponse.code
				                           + Application.GBF("")  + changePassUserResponse.message.toString() + "")
			} catch(e: Exception) {
				changePassUserResponse.code = -500
				changePassUserResponse.exception = e
			}
		} else {
			changePassUserResponse.code = -700
			changePassUserResponse.message = context.getString(R.string.comm_error_no_connection)
		}
		return changePassUserResponse
	}
	/**
	 * Only this constructor assigns context; the no-argument one does not. changePassUser reads
	 * context for WSRequest, the connectivity check and the string lookup.
	 */
	constructor(context: Context) : this() {
		this.context = context
	}
}

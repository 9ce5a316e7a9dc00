/*
 * Sends a SOAP request asking the service to cancel a document, identified by the string passed to
 * cancelDocument, to the sync-devices endpoint stored for the company. Seven parameter names are
 * paired by index with seven strings built from the credentials, the inherited secondaryText, the
 * app version and the caller's value. A missing connection returns -700 along with a message from
 * string resources. Only the network call and reply processing are guarded, and their failures
 * return -500; earlier exceptions propagate to the caller.
 */
package com.mobile.signengine.comm.helpers.requests

import android.content.Context

import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.Request
import com.mobile.signengine.comm.helpers.WSRequest
import com.mobile.signengine.comm.helpers.responses.CancelDocumentResponse
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.utilities.SignEnginePreferences
import com.mobile.signengine.utilities.VersionHelper
import com.welrotix.utilities.SystemUtils

/**
 * Solicita la cancelación de un documento.
 */
class CancelDocumentRequest(context: Context) : Request() {

    init {
        this.context = context
        tertiaryText = Application.GBF("")
    }

    private val defaultValue: String = Application.GBF("")


    private val soapNamespace: String = Application.GBF("")

    private val soapAction: String = Application.GBF("")

    private val methodName: String = Application.GBF("")

    private val elementName: String = Application.GBF("")

    private val paramNames = arrayOf<String>(
        Application.GBF(""), //0
        Application.GBF(""), //1
        Application.GBF(""), //2
        nonaryText, //3
        octonaryText, //4
        denaryText, //5
        Application.GBF(""), //6
    )

    /**
     * Exceptions thrown while building the request, such as one from a null context, are not
     * caught here and reach the caller.
     */
    fun cancelDocument(
        credentials: SignEngineCredentials,
        value: String
    ): CancelDocumentResponse {

        val response = CancelDocumentResponse()
        // The array is sized to match the seven paramNames, and every slot is overwritten below.
        val paramValues = Array<String>(7) { "" }

            // The order mirrors paramNames: slot 3 stays empty under nonaryText, 4 is
            // secondaryText under octonaryText, 5 is the version under denaryText, and 6 holds the
            // caller's value.
            paramValues[0] = credentials.company
            paramValues[1] = credentials.user
            // The encrypted password is sent whatever the user string holds, unlike the signature
            // request, which switches on an empty user.
            paramValues[2] = credentials.encryptedPassword
            paramValues[3] = ""
            paramValues[4] = secondaryText
            paramValues[5] = VersionHelper.getVersion()
            paramValues[6] = value

        //Create the wsRequest

        val wsRequest = WSRequest(
            quaternaryText,
            SignEnginePreferences.getCompanyEndpoints().epSyncDevices,
            tertiaryText,
            primaryText,
            paramNames,
            paramValues,
            context!!
        )

        val hasNetwork = SystemUtils.isNetworkConnected(context!!)

        // Besides the code, the no-network case fills message from the comm_error_no_connection
        // resource, so callers can show it directly.
        if (!hasNetwork) {
            response.code = -700
            response.message = context!!.getString(R.string.comm_error_no_connection)
        } else {

            try {

                SystemUtils.logWithContext(Application.GBF(""))

                val wsResponse = wsRequest.call()

                SystemUtils.logWithContext(Application.GBF(""))

                response.processResponseObject(wsResponse)

                SystemUtils.logWithContext(
                    Application.GBF("") + response.code + Application.GBF("") + response.message + ""
                )

            } catch (ex: Exception) {
                // The failure code is -500 here, not the -800 of the signature requests, so
                // callers telling these outcomes apart must check for this value.
                response.code = -500
                response.exception = ex
            }
        }

        return response

    }
}

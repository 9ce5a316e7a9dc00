/*
 * Fetches the attachments list for an outsider's document through a SOAP call built with
 * WSRequest. Offline and failed calls are reported as codes on the returned
 * GetAttachmentsListForOutsidersResponse. Credentials, inherited Request text fields and a
 * SoapObject carrying OutsidersDataHolder.param form the positional arguments. The response object
 * parses the raw result itself.
 */
package com.mobile.signengine.comm.helpers.requests

import android.content.Context
import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.Request
import com.mobile.signengine.comm.helpers.WSRequest
import com.mobile.signengine.comm.helpers.responses.GetAttachmentsListForOutsidersResponse
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.model.outsiders.OutsidersDataHolder
import com.mobile.signengine.model.outsiders.UtilsDocument
import com.welrotix.utilities.SystemUtils
import org.ksoap2.serialization.AttributeInfo
import org.ksoap2.serialization.SoapObject

class GetAttachmentsListForOutsidersRequest(context: Context) : Request() {

    private val unusedNamespace = Application.GBF("")
    private val unusedText = Application.GBF("")
    private val attributeName = Application.GBF("")
    private val attributeValue = Application.GBF("")
    private val propertyName = Application.GBF("")

    private val methodName = Application.GBF("")
    private val responseKeys = arrayOf(quinaryText, senaryText, septenaryText, octonaryText, Application.GBF(""))

    init {
        this.context = context
        namespace = Application.GBF("")
    }

    fun getAttachmentsListFotOutsiders(signEngineCredentials: SignEngineCredentials, utilsDocument: UtilsDocument): GetAttachmentsListForOutsidersResponse {

        // Created up front around utilsDocument so that each branch below returns this same
        // object.
        val response = GetAttachmentsListForOutsidersResponse(utilsDocument)

        val props = SoapObject()

        val attr = AttributeInfo()

        attr.a = attributeName
        attr.h(attributeValue)

        props.h(attr)
        // The outsider parameter is read from shared OutsidersDataHolder state at call time rather
        // than from this method's arguments.
        props.n(propertyName, OutsidersDataHolder.param)


        val args = arrayOf(
            signEngineCredentials.company,
            signEngineCredentials.user,
            signEngineCredentials.encryptedPassword,
            secondaryText,
            props)

        // Built before the connectivity check. If OutsidersDataHolder.endpoints is null, the !!
        // throws NullPointerException outside the try, so it reaches the caller instead of
        // becoming code -500.
        val request = WSRequest(
            quaternaryText,
            OutsidersDataHolder.endpoints!!.epSyncDevices,
            namespace,
            methodName,
            responseKeys,
            args,
            context
        )

        // Offline: the call is skipped and the response gets -700 with the localized no-connection
        // message.
        if (!SystemUtils.isNetworkConnected(context)) {
            response.code = -700
            response.message = context.getString(R.string.comm_error_no_connection)
        } else {
            try {


                SystemUtils.logWithContext(Application.GBF(""))
                val result = request.call()
                SystemUtils.logWithContext(Application.GBF(""))

                response.processResponseObject(result)

                SystemUtils.logWithContext(Application.GBF("") + response.code + Application.GBF("") + response.message + "")
            } catch (exception: Exception) {


                // Exceptions from the call and from processResponseObject both end here as -500,
                // with the exception kept for the caller.
                response.code = -500
                response.exception = exception
            }
        }
        return response
    }
}

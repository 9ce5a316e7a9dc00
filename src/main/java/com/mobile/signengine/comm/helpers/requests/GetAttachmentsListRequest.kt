/*
 * Requests the attachments list for a regular document over SOAP and returns a
 * GetAttachmentsListResponse whose code tells the caller how it went. It follows the same steps as
 * the outsider variant, but the property bag carries document.idInt. The endpoint comes from the
 * stored company endpoints in SignEnginePreferences rather than from OutsidersDataHolder.
 */
package com.mobile.signengine.comm.helpers.requests

import android.content.Context
import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.Request
import com.mobile.signengine.comm.helpers.WSRequest
import com.mobile.signengine.comm.helpers.responses.GetAttachmentsListResponse
import com.mobile.signengine.model.Document
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils
import org.ksoap2.serialization.AttributeInfo
import org.ksoap2.serialization.SoapObject

class GetAttachmentsListRequest(context: Context) : Request() {

    private val unusedNamespace = Application.GBF("")
    private val unusedText = Application.GBF("")
    private val attributeName = Application.GBF("")
    private val attributeValue = Application.GBF("")
    private val propertyName = Application.GBF("")
    private val responseKeys = arrayOf(quinaryText, senaryText, septenaryText, octonaryText, Application.GBF(""))

    init {
        this.context = context
        namespace = Application.GBF("")
    }

    fun getAttachmentsList(signEngineCredentials: SignEngineCredentials, document: Document): GetAttachmentsListResponse {
        // Bound to the document up front so every branch returns the same object.
        val response = GetAttachmentsListResponse(document)
        val props = SoapObject()
        val attr = AttributeInfo()

        attr.a = attributeName
        attr.h(attributeValue)
        props.h(attr)
        props.n(propertyName, document.idInt)

        // Positional argument list: the three credential values, then the inherited secondaryText,
        // then the property bag holding the document id.
        val args = arrayOf(
            signEngineCredentials.company,
            signEngineCredentials.user,
            signEngineCredentials.encryptedPassword,
            secondaryText,
            props)

        // The method name here is the inherited primaryText, not a local field.
        val request = WSRequest(
            quaternaryText,
            SignEnginePreferences.getCompanyEndpoints().epSyncDevices,
            namespace,
            primaryText,
            responseKeys,
            args,
            context
        )

        // No network means no call at all: code -700 plus the localized no-connection message.
        if (!SystemUtils.isNetworkConnected(context)) {
            response.code = -700
            response.message = context.getString(R.string.comm_error_no_connection)
        } else {
            try {
                SystemUtils.logWithContext(Application.GBF(""))
                val responseFromRequest = request.call()
                SystemUtils.logWithContext(Application.GBF(""))

                response.processResponseObject(responseFromRequest)

                // Logs the code and message that processResponseObject has just set.
                SystemUtils.logWithContext("${Application.GBF("")}${response.code}${Application.GBF("")}${response.message}")
            } catch (exception: Exception) {
                // Failures from the call or from parsing become -500, with the exception attached.
                response.code = -500
                response.exception = exception
            }
        }
        return response
    }
}

/*
 * Fetches a template file over SOAP for a template id and returns it in a GetTemplateFileResponse.
 * The constructor stores the context and sets tertiaryText. getTemplateFile then builds a
 * WSRequest from that, the inherited primaryText and quaternaryText, and the epSyncDevices company
 * endpoint, and reports failures through the response's code.
 */
package com.mobile.signengine.comm.helpers.requests

import android.content.Context

import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.Request
import com.mobile.signengine.comm.helpers.WSRequest
import com.mobile.signengine.comm.helpers.callbacks.ProgressCallback
import com.mobile.signengine.comm.helpers.responses.GetTemplateFileResponse
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils

import org.ksoap2.serialization.SoapObject

internal class GetTemplateFileRequest constructor(context: Context) : Request() {

    private val namespace: String = Application.GBF("_L9D790fKfi6YESsC40pRA==")

    init {
        this.context = context
        tertiaryText = Application.GBF("x_d_SbSfwo129RsRmW49tQ==")
    }

    private val soapAction: String = Application.GBF("HSPLtnnndnXl3eP0U0ipYw==")
    /**
     * Names are matched by position with the values in getTemplateFile; the fifth name goes with
     * templateId, so the two arrays must stay aligned.
     */
    private val paramNames: Array<String?> = arrayOf(quinaryText, senaryText, septenaryText, octonaryText, Application.GBF("cz_V40cAo-5vCpAZZzsKig=="))

    fun getTemplateFile(credentials: SignEngineCredentials, templateId: String, progressCallback: ProgressCallback): GetTemplateFileResponse {
        var result = GetTemplateFileResponse()
        val values: Array<String?> = arrayOf(credentials.company, credentials.user, credentials.encryptedPassword, secondaryText, templateId)

        val request: WSRequest = WSRequest(quaternaryText, SignEnginePreferences.getCompanyEndpoints().epSyncDevices, tertiaryText, primaryText, paramNames, values, context)
        request.setProgressCallback(progressCallback)
        var res: SoapObject
        // With no connection the call is skipped entirely, and the response gets code -700 with
        // the no-connection message.
        if (!SystemUtils.isNetworkConnected(context)) {
            result.code = -700
            result.message = context.getString(R.string.comm_error_no_connection)
        } else {
            try {
                SystemUtils.logWithContext(Application.GBF(""))
                res = request.call()
                SystemUtils.logWithContext(Application.GBF(""))
                result.processResponseObject(res)
                SystemUtils.logWithContext(Application.GBF("xiSl-av2F2eQ6Gx3BgbSKg==") + result.code + Application.GBF("wmN_cBjK7NJ8jPESKUSTfhsGy9ijjKcOJo5s4_gs6vM=") + result.message + "")
            } catch (e: Exception) {
                result.code = -700
                // Only Exception is caught, so an Error thrown by the call or by parsing
                // propagates to the caller instead of becoming a -700 response.
                result.setException(e)
            }
        }
        return result
    }

}

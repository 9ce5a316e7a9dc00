/*
 * Downloads a document file for an outsider by file id from a caller-supplied endpoint,
 * registering a ProgressCallback on the WSRequest. Offline and failing calls are reported through
 * codes on the returned GetDocumentFileForOutsiderResponse, which parses the raw result itself.
 */
package com.mobile.signengine.comm.helpers.requests

import android.content.Context
import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.helpers.Request
import com.mobile.signengine.comm.helpers.WSRequest
import com.mobile.signengine.comm.helpers.callbacks.ProgressCallback
import com.mobile.signengine.comm.helpers.responses.GetDocumentFileForOutsiderResponse
import com.welrotix.utilities.SystemUtils

class GetDocumentFileForOutsiderRequest(context: Context) : Request() {

    private val unusedText = Application.GBF("")
    private val unusedNamespace = Application.GBF("")
    private val methodName = Application.GBF("")

    private val responseKeys = arrayOf(
        Application.GBF("")
    )

    init {
        this.context = context
        namespace = Application.GBF("")
    }

    fun getDocumentFileForOutsider(endpoint: String, fileId: String, progressCallback: ProgressCallback): GetDocumentFileForOutsiderResponse {
        val response = GetDocumentFileForOutsiderResponse()
        // The file id is the only argument, unlike the list requests, which also send credentials.
        val args = arrayOf(fileId)

        val request = WSRequest(
            quaternaryText,
            endpoint,
            namespace,
            methodName,
            responseKeys,
            args,
            context
        )

        // Registered before the call so it is in place for the whole request; it is set even when
        // the device turns out to be offline.
        request.setProgressCallback(progressCallback)

        if (!SystemUtils.isNetworkConnected(context)) {
            response.code = -700
            response.message = context.getString(R.string.comm_error_no_connection)
        } else {
            try {
                SystemUtils.logWithContext(Application.GBF(""))
                val result = request.call()
                SystemUtils.logWithContext(Application.GBF(""))

                response.processResponseObject(result)

                SystemUtils.logWithContext("${Application.GBF("")}${response.code}${Application.GBF("")}${response.message}")
            } catch (exception: Exception) {
                // A thrown exception yields -700 here, the same code as the offline branch, but
                // with the exception attached instead of the message.
                response.code = -700
                response.exception = exception
            }
        }
        return response
    }

}

/*
 * Requests a timestamp for a byte imprint from a SOAP service, sending a SoapPrimitive header that
 * carries the Base64 imprint, together with the guid. The constructor sets primaryText,
 * tertiaryText and quaternaryText for the WSRequest, and endPoint picks the URL. Failures come
 * back in the response: no network gives code -700, and an Exception gives -500.
 */
package com.mobile.signengine.comm.helpers.requests

import org.ksoap2.serialization.SoapPrimitive

import android.content.Context

import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.Request
import com.mobile.signengine.comm.helpers.WSRequest
import com.mobile.signengine.comm.helpers.responses.GetTimeStampResponse
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils

import org.kobjects.base64.Base64
import org.ksoap2.serialization.SoapObject

internal class GetTimeStampRequest constructor(context: Context, val imprint: ByteArray, val guid: String, val endPoint: String? = null) : Request() {

    init {
        this.context = context
        quaternaryText = Application.GBF("8Im_mkhpLoRBY-UhtaJqxQ==")
        primaryText = Application.GBF("oKZXKQJDenxc3_dtQe67ZQ==")
        tertiaryText = Application.GBF("x_d_SbSfwo129RsRmW49tQ==")
    }

    private val namespace: String = Application.GBF("_L9D790fKfi6YESsC40pRA==")
    private val soapAction: String = Application.GBF("dEOGsuSgadSVSVtEGkagRb1e6_It2I9ewbpPZTXhMOs=")
    /**
     * The two names are matched by position with paramValues in getTimeStamp: the first goes with
     * the header, the second with guid.
     */
    private val paramNames: Array<String> = arrayOf(Application.GBF("ImjqDFSRgBys9gqtGwVPqw=="), Application.GBF("tiTDmu5CdfVoR6_814JenQ=="))


    fun getTimeStamp(): GetTimeStampResponse {
        /**
         * Base64 turns the raw imprint bytes into text that can travel inside the SOAP header.
         */
        val imprintString: String = Base64.encode(imprint)
        val username = Application.GBF("xn6LCGtwsfVHHSjGDmjIHA==")
        val password = Application.GBF("PtnvqIOuAxdo_PzqXYq6de==")
        val header = SoapPrimitive(username, password, imprintString)
        val paramValues: Array<Any> = arrayOf(header, guid)
        val request: WSRequest

        /**
         * A null endPoint, which is the constructor default, falls back to the epFirmaElectronica
         * address from company preferences; any other value is used as given.
         */
        if (endPoint == null) {
            request = WSRequest(quaternaryText, SignEnginePreferences.getCompanyEndpoints().epFirmaElectronica, tertiaryText, primaryText, paramNames, paramValues, context)
        } else {
            request = WSRequest(quaternaryText, this.endPoint, tertiaryText, primaryText, paramNames, paramValues, context)
        }
        var result: GetTimeStampResponse = GetTimeStampResponse()
        val res: SoapObject
        if (!SystemUtils.isNetworkConnected(context)) {
            // With no connection the request is never sent, and the result is replaced by a
            // response built from -700 alone.
            result = GetTimeStampResponse(-700)
        } else {
            try {
                SystemUtils.logWithContext(Application.GBF(""))
                res = request.call()
                SystemUtils.logWithContext(Application.GBF(""))
                result.processResponseObject(res)
                SystemUtils.logWithContext(Application.GBF("xiSl-av2F2eQ6Gx3BgbSKg==") + result.code + Application.GBF("wmN_cBjK7NJ8jPESKUSTfhsGy9ijjKcOJo5s4_gs6vM=") + result.message + "")
            } catch (e: Exception) {
                // -500 differs from the -700 of the no-network branch, so callers can tell a
                // failed call from missing connectivity.
                result.code = -500
                result.setException(e)
            }
        }
        return result
    }

}

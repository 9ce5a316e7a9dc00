/*
 * Looks up company information for a company code through a primitive SOAP call, without the
 * shared Request base class. Outcomes are reported as codes on a GetCompanyInfoResponse.
 */
package com.mobile.signengine.comm.helpers.requests

import org.ksoap2.serialization.SoapPrimitive
import android.content.Context
import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.WSRequestPrimitive
import com.mobile.signengine.comm.helpers.responses.GetCompanyInfoResponse
import com.welrotix.utilities.SystemUtils

class GetCompanyInfoRequest(val context: Context) {

    private val namespace      = Application.GBF("")
    private val soapNamespace  = Application.GBF("")
    private val soapAction     = Application.GBF("")
    private val methodName     = Application.GBF("")
    private val responseKeys   = arrayOf(Application.GBF(""))

    fun getCompanyInfo(companyCode: String) : GetCompanyInfoResponse {
        var response = GetCompanyInfoResponse()
        val args = arrayOf(companyCode)
        val request = WSRequestPrimitive(namespace, soapNamespace, methodName, soapAction, responseKeys, args, context)

        if (!SystemUtils.isNetworkConnected(context)) {
            // Offline replaces the default response with a fresh one carrying -700; unlike the
            // other requests, no message is set here.
            response = GetCompanyInfoResponse(code = -700)
        } else {
            try {
                val responseFromRequest: Any? = request.call()
                // Only a SoapPrimitive result is parsed. Any other type leaves code -1, and so
                // does a null result, since the is check fails on null.
                if(responseFromRequest is SoapPrimitive) {
                    response.processResponsePrimitive(responseFromRequest)
                } else {
                    response.code = -1
                }
            } catch (exception: Exception) {
                // Call exceptions become -500 with the exception kept.
                response.code = -500
                response.exception = exception
            }
        }
        return response
    }
}

/*
 * Wraps a single primitive SOAP reply holding a company code string; equality and hashing depend
 * on that string alone.
 */
package com.mobile.signengine.comm.helpers.responses

import org.ksoap2.serialization.SoapPrimitive
import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.ResponsePrimitive

data class GetCompanyInfoResponse(var companyCode: String = "") : ResponsePrimitive() {
    constructor(companyCode: String = "", code: Int): this(companyCode) {
        this.code = code
    }

    val RESPONSE_COMPANY = Application.GBF("")

    /**
     * code is set to 0 before the cast. A value that is not a String still ends with -800 and the
     * exception, and companyCode keeps its previous value.
     */
    override fun processResponsePrimitive(responsePrimitive: SoapPrimitive) {
        try {
            code = 0
            companyCode = responsePrimitive.getValue() as String
        } catch (e: Exception) {
            code = -800
            exception = e
        }

    }

    /**
     * Status fields are ignored, so two responses with the same companyCode compare equal.
     */
    override fun equals(o: Any?): Boolean {

        if (this === o) return true
        if (o !is GetCompanyInfoResponse) return false

        val that = o as GetCompanyInfoResponse?

        if (companyCode != that!!.companyCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = companyCode.hashCode()

        return result
    }

    override fun toString(): String {
        return Application.GBF("") + companyCode + ""
    }
}

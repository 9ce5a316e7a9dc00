/*
 * Holds document content taken from a SOAP reply and decodes it on request. processResponseObject
 * fills the inherited code and message and the private documentData, and getDocumentBytes decodes
 * that data afterwards with decodeBase64.
 */
package com.mobile.signengine.comm.helpers.responses

import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.Response
import com.welrotix.utilities.decodeBase64
import java.io.Serializable
import org.ksoap2.serialization.SoapObject

class GetDocumentFileForOutsiderResponse(code: Int = CODIGO_ERROR_INICIAL, message: String = "", exception: Exception? = null): Response(), Serializable {

    companion object {
        val CODIGO_OK = 0
        val CODIGO_ERROR_INICIAL = -1
        val CODIGO_ERROR_CALL = -3
    }

    /**
     * Copies the constructor arguments into the inherited fields, so a fresh instance reports
     * CODIGO_ERROR_INICIAL (-1) unless told otherwise.
     */
    init { this.code = code; this.message = message; this.exception = exception }

    private lateinit var documentData: String

    fun getDocumentBytes(): ByteArray? {
        // If processResponseObject never assigned documentData, reading the lateinit property
        // throws and null is returned, the same as for data that fails to decode.
        return try {
            documentData.decodeBase64()
        } catch (e: Exception) {
            null
        }
    }

    override fun processResponseObject(responseObject: SoapObject) {

        if (responseObject.getPropertyCount() == 0) {
            return
        }

        try {
            code = Integer.parseInt(responseObject.t(Application.GBF("")))
        } catch (e: Exception) {
            code = CODIGO_ERROR_CALL
        }

        try {
            message = responseObject.t(Application.GBF("")).toString()
        } catch (e: Exception) {
            message = ""
        }

        if (message == Application.GBF("")) {
            message = ""
        }

        // The content is read whatever the code, so a failed reply can still leave data here.
        try {
            documentData = responseObject.t(Application.GBF("")).toString()
        } catch (e: Exception) {
            documentData = ""
        }

        if (documentData == Application.GBF("")) {
            documentData = ""
        }

    }

}

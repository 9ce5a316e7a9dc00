/*
 * Holds the result of a SOAP call that returns a document as Base64 text. processResponseObject
 * reads the code, message and encoded content, and getDocumentBytes decodes that text afterwards,
 * so bytes exist only once parsing has run.
 */
package com.mobile.signengine.comm.helpers.responses

import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.Response
import com.welrotix.utilities.decodeBase64
import java.io.Serializable
import org.ksoap2.serialization.SoapObject

class GetDocumentFileResponse constructor(codigoRespuesta: Int = CODIGO_ERROR_INICIAL, mensajeRespuesta: String = "", excepcion: Exception? = null): Response(), Serializable {

    private lateinit var documentBase64: String

    companion object {

        /**
         * Constantes para los distintos códigos de respuesta que puede devolver el comando
         */
        val CODIGO_OK = 0
        val CODIGO_ERROR_INICIAL = -1
        val CODIGO_ERROR_CALL = -3

    }

    /**
     * Returns null rather than throwing: if decoding fails, or documentBase64 was never assigned
     * because parsing returned early, the exception is swallowed and the initial null comes back.
     */
    fun getDocumentBytes(): ByteArray?{
        var arrayByte20: ByteArray? = null
        try {
            arrayByte20 = documentBase64.decodeBase64()
        } catch (excepcion: Exception) { }

        return arrayByte20
    }

    override fun processResponseObject(soapObject: SoapObject) {
        if (soapObject.propertyCount==0)
        {
            // El SOAPObject devuelto por el WS no trae propiedades: nada que procesar
            return
        }

        try {
            // A missing or non-numeric code, such as "abc", becomes CODIGO_ERROR_CALL (-3); each
            // field has its own try, so one bad property still lets the others be read.
            code = soapObject.getPropertyAsString(Application.GBF("")).toInt()
        }catch (e:Exception){
            code = CODIGO_ERROR_CALL
        }

        try {
            message = soapObject.getPropertyAsString(Application.GBF("")).toString()
        }catch (e: Exception){
            message = ""
        }

        if(message == Application.GBF("")) message = ""

        try{
            documentBase64 = soapObject.getPropertyAsString(Application.GBF("")).toString()
        }catch(e:Exception){
            documentBase64 = ""
        }

        if(documentBase64.equals(Application.GBF(""))) documentBase64 = ""
    }
}

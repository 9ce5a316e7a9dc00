/*
 * Parses a SOAP reply carrying a template as Base64 text. processResponseObject must run first to
 * set code, message and templateBase64; getTemplateBytes then turns that text into bytes on
 * demand.
 */
package com.mobile.signengine.comm.helpers.responses

import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.Response
import com.welrotix.utilities.decodeBase64
import java.io.Serializable
import org.ksoap2.serialization.SoapObject

class GetTemplateFileResponse constructor(codigoRespuesta: Int = CODIGO_ERROR_INICIAL, mensajeRespuesta: String = "", excepcion: Exception? = null): Response(), Serializable {

    private lateinit var templateBase64: String

    companion object {
        val CODIGO_OK = 0
        val CODIGO_ERROR_INICIAL = -1
        val CODIGO_ERROR_CALL = -3
    }

    fun getTemplateBytes(): ByteArray?{
        var arrayByte20: ByteArray? = null
        try {
            // Any failure here is caught and leaves the result null, including reading
            // templateBase64 before processResponseObject assigned it.
            arrayByte20 = templateBase64.decodeBase64()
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
            code = soapObject.getPropertyAsString(Application.GBF("")).toInt()
        }catch (e:Exception){
            code = CODIGO_ERROR_CALL
        }

        try{
            message = soapObject.getPropertyAsString(Application.GBF("")).toString()
        }catch (e: Exception){
            message = ""
        }

        if(message == Application.GBF("")) message = ""

        try{
            templateBase64 = soapObject.getPropertyAsString(Application.GBF("")).toString()
        }catch(e:Exception){
            templateBase64 = ""
        }

        // Text equal to the Application.GBF value is treated like a missing template and stored as
        // empty, the same fallback used when the property cannot be read.
        if(templateBase64.equals(Application.GBF(""))) templateBase64 = ""


    }
}

/*
 * Models a SOAP reply that returns a timestamp. Values come either from the constructor or from
 * processResponseObject, which fills code and message and decodes the Base64 timestamp property
 * into bytes.
 */
package com.mobile.signengine.comm.helpers.responses

import android.util.Base64
import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.Response
import java.io.Serializable
import org.ksoap2.serialization.SoapObject

class GetTimeStampResponse constructor(codigoRespuesta: Int = -1, mensajeRespuesta: String = "", excepcion: Exception? = null, tiempo: ByteArray? = null): Response(), Serializable {

    var timestamp: ByteArray? = tiempo

    /**
     * Copies the constructor arguments into the inherited fields, so a response built without
     * parsing still reports them.
     */
    init { code = codigoRespuesta; message = mensajeRespuesta; exception = excepcion }

    companion object {
        val CODIGO_OK = 0
        val CODIGO_ERROR_INICIAL = -1
        val CODIGO_ERROR_CALL = -3

        private val tag = Application.GBF("")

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

        // Unlike the code and message steps, this one has no catch, so an unreadable property or
        // invalid Base64 ends the method with an exception to its caller.
        timestamp = Base64.decode(soapObject.getPropertyAsString(Application.GBF("")), Base64.DEFAULT)
    }
}

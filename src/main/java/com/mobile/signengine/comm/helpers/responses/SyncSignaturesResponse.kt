package com.mobile.signengine.comm.helpers.responses

import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.Response
import com.mobile.signengine.model.Document
import com.mobile.signengine.utilities.SoapUtilities
import com.mobile.signengine.utilities.UtilsString
import com.welrotix.utilities.SystemUtils
import java.io.Serializable
import java.util.Date
import org.ksoap2.serialization.SoapObject

/**
 * Clase que modela la respuesta para el envío de documentos (incluyendo los posibles "error genérico", y los códigos de error devueltos por SignEngine al sincronizar las firmas).
 */

class SyncSignaturesResponse
/**
 * Constructor de la clase
 *
 * @param document      Documento que se intentó enviar
 * @param code          Código de respuesta (no se utiliza)
 * @param code1         Identificador del documento en SignEngine.
 * @param code2         Identificador de la petición que el comando asignó al documento.
 * @param date1         Fecha y hora del envío del documento para firmado.
 */
    constructor(
        /**
         * Método que devuelve el documento relacionado con la respuesta que se está tratando.
         *
         * @return Documento usado en el intento de envío para firmado.
         */
        val document: Document? = null, code: Int = CODIGO_ERROR_INICIAL, code1: Int = CODIGO_ERROR_INICIAL
    , code2: String  = "", date1: Date = Date())
    : Response(), Serializable {

    /** @ return  Identificador asignado por SignEngine al documento recibido.
     */
    var documentId: Int

    /**
     * @return  Identificador de la petición que el comando asignó al documento.
     */
    var requestId: String

    /**
     * @return  Fecha y hora del envío del documento para firmado.
     */
    var date: Date

    init {
        this.documentId = code1
        this.requestId = code2
        this.date = date1
    }

    /**
     * Método que procesa el SOAPObject devuelto por el comando al que se le ha llamado.
     *
     * @param soapObject       SOAPObject a partir del que se obtiene la información relevante. @see SoapObject
     */
    override fun processResponseObject(soapObject: SoapObject) {

        try {
            if (soapObject.propertyCount == 0) {
                // El SOAPObject devuelto por el WS no trae propiedades: nada que procesar
                return
            }


            // Código de respuesta: puede venir en dos propiedades distintas; se toma el que exista
            var codigoSincronizacion: Int
            try {
                codigoSincronizacion = soapObject.getPropertyAsString(Application.GBF("")).toInt()
            } catch ( e: Exception) {
                codigoSincronizacion = CODIGO_ERROR_CALL
            }

            var codigoSincronizacionLote: Int
            try {
                codigoSincronizacionLote = soapObject.getPropertyAsString(Application.GBF("")).toInt()
            } catch ( e: Exception) {
                codigoSincronizacionLote = CODIGO_ERROR_CALL
            }

            code = if (codigoSincronizacion != CODIGO_ERROR_CALL) codigoSincronizacion else codigoSincronizacionLote


            // Mensaje de respuesta: se toma el primero de los tres posibles que no esté vacío
            var mensajeSincronizacion = SoapUtilities.getStringFromSoapObject(soapObject, Application.GBF(""))
            val mensajeSincronizacionLote = SoapUtilities.getStringFromSoapObject(soapObject, Application.GBF(""))
            val mensajeSincronizacionGeneral = SoapUtilities.getStringFromSoapObject(soapObject,
                Application.GBF(""))

            if (mensajeSincronizacion == "" || mensajeSincronizacion == Application.GBF("")) {
                mensajeSincronizacion = if (mensajeSincronizacionLote == "" || mensajeSincronizacionLote == Application.GBF("")) {
                    mensajeSincronizacionGeneral
                } else {
                    mensajeSincronizacionLote
                }
            }

            message = mensajeSincronizacion
            if (mensajeSincronizacion == Application.GBF("")) message = ""


            // Identificador del documento en SignEngine
            var skuIntegerSync = -1
            try {
                // Comprobación del formato del identificador SignEngine
                val speObject= soapObject.getProperty(Application.GBF("")) as SoapObject
                skuIntegerSync = UtilsString.getInt(speObject.getPropertyAsString(Application.GBF("")))

            } catch (e: Exception) {
                // Formato incorrecto: se mantiene -1

            }

            documentId = skuIntegerSync


            // Identificador de la petición
            requestId = SoapUtilities.getStringFromSoapObject(soapObject,
                Application.GBF(""))
            SystemUtils.logWithContext(Application.GBF("") + code
                    + Application.GBF("") + message
                    + Application.GBF("") + documentId
                    + Application.GBF("") + requestId
            )


            // Los códigos de éxito se normalizan a 0; los de validación y búsqueda terminan como error de validación
            when (code)
            {
                CODIGO_OK -> code = 0
                CODIGO_OK_NO_DOCUMENTOS -> code = 0
                CODIGO_OK_GDPR -> code = 0
                RESPONSE_CODE_SIGNATURE_ALREADY_SENT,
                RESPONSE_CODE_SIGNATURE_ALREADY_SENT_OUTSIDERS -> code = 0

                CODIGO_ERROR_BUSQUEDA -> {
                    code = CODIGO_ERROR_VALIDACION
                    return
                }
                CODIGO_ERROR_VALIDACION -> {
                    code = CODIGO_ERROR_VALIDACION
                    return
                }

                else -> {
                    exception = Exception(message)
                    return
                }// Todo lo demás, considerado un error genérico.
            }

            if (document != null && document!!.isGDPR)
            {
                document!!.estado = Document.ESTADO_FIRMADO
            }

            if (document != null && document!!.generadoOffline == true)
            {
                // Guardar ID asignado por SignEngine
                document!!.idInt = documentId
            }

        }
        catch (e: Exception)
        {
            code = -800
            exception = e
            return
        }

    }

    companion object {
        /**
         * Constantes para los distintos códigos de respuesta de error del servidor de SignEngine para la respuesta del comando.
         */
        const val CODIGO_OK = 200
        const val CODIGO_OK_NO_DOCUMENTOS = 201
        const val CODIGO_OK_GDPR = 0

        const val RESPONSE_CODE_SIGNATURE_ALREADY_SENT = 440
        const val RESPONSE_CODE_SIGNATURE_ALREADY_SENT_OUTSIDERS = 444

        const val CODIGO_ERROR_VALIDACION = 401
        const val CODIGO_ERROR_BUSQUEDA = 801
        const val CODIGO_ERROR_INICIAL = -1
        const val CODIGO_ERROR_CALL = -3
    }
}

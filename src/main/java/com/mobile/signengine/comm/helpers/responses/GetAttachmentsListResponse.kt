/*
 * Builds the attachment list of one Document from a SOAP reply. The caller supplies the document
 * and runs processResponseObject, which records the inherited code, message and exception and
 * appends parsed Adjunto objects; the caller then reads getAttachmentsList. Each item is parsed by
 * Adjunto.getAdjuntos together with document.getIdInt(), and code 801 is reported as 401.
 */
package com.mobile.signengine.comm.helpers.responses

import com.mobile.signengine.Application
import com.mobile.signengine.comm.helpers.Response
import com.mobile.signengine.model.Adjunto
import com.mobile.signengine.model.Document
import java.io.Serializable
import org.ksoap2.serialization.SoapObject

class GetAttachmentsListResponse: Response, Serializable {
    constructor(document: Document, code: Int = CancelDocumentResponse.CODIGO_ERROR_INICIAL, message: String = "", exception: Exception? = null): super() {
        this.document = document
        this.attachmentsList = ArrayList()
    }

    /**
     * Only CODIGO_OK, CODIGO_ERROR_VALIDACION and CODIGO_ERROR_BUSQUEDA choose a branch below;
     * CODIGO_ERROR_CALL marks an unparsable code or a failed item.
     */
    companion object {
        val CODIGO_OK = 0
        val CODIGO_ERROR_INICIAL = -1
        val CODIGO_ERROR_VALIDACION = 401
        val CODIGO_ERROR_BUSQUEDA = 801
        val CODIGO_ERROR_CALL = -3
    }

    private val document: Document
    private var attachmentsList: ArrayList<Adjunto> // Responses
    fun getDocument(): Document {
        return document
    }

    fun getAttachmentsList(): ArrayList<Adjunto> {
        return attachmentsList
    }

    override fun processResponseObject(responseObject: SoapObject) {

        try {
            // With no properties the method returns before touching any field, so earlier values
            // survive.
            if (responseObject.getPropertyCount() == 0) {
                return
            }

            // Valores válidos o no para code, message y exception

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

            // A message equal to the Application.GBF value is treated as absent and cleared.
            if (message == Application.GBF("")) {
                message = ""
            }

            if (code == CODIGO_OK) {
                // Valores válidos para code, message y exception
                code = CODIGO_OK
                val attachmentsResponse = responseObject.u(Application.GBF("")) as SoapObject
                val listResponse = attachmentsResponse.u(Application.GBF("")) as SoapObject
                // max is the last valid index: a list of 4 items gives max 3, and an empty list
                // gives -1 and no iterations.
                val max = listResponse.getPropertyCount() - 1
                for(i in 0..max) {
                    val adjuntoItemResponse = listResponse.getProperty(i) as SoapObject
                    // Parsing del Adjunto
                    try {
                        // The same document id is passed for every item, so all attachments are
                        // parsed with this Document's id.
                        val adjuntoId: Int = document.getIdInt()
                        val adjuntos = Adjunto.getAdjuntos(adjuntoId, adjuntoItemResponse)
                        attachmentsList.addAll(adjuntos)
                    } catch (e: Exception) {
                        // The loop continues after a failure, so the list may be partial while
                        // code is -3 and exception holds the last error.
                        code = CODIGO_ERROR_CALL
                        exception = e
                    }

                }
            } else if (code == CODIGO_ERROR_VALIDACION) {
                code = CODIGO_ERROR_VALIDACION
            }else if (code == CODIGO_ERROR_BUSQUEDA) {
                // Un error de búsqueda se reporta como error de validación
                code = CODIGO_ERROR_VALIDACION
            } else {
                // Reached for any code other than 0, 401 and 801; the exception only carries the
                // reply text.
                val e = Exception(message)
                exception = e
            }

        } catch (e: Exception) {
            // Valores no seteados para code, message y exception
            code = -800
            exception = e
        }

    }

}

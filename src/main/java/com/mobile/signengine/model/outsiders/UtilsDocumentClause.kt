package com.mobile.signengine.model.outsiders

import com.mobile.signengine.Application
import com.mobile.signengine.model.Clausula
import com.mobile.signengine.model.RespuestaClausula
import com.mobile.signengine.utilities.UtilsString
import org.ksoap2.serialization.SoapObject

class UtilsDocumentClause(soapObject: SoapObject) : Clausula(soapObject), Comparable<UtilsDocumentClause> {
    /**
     * Indica si la respuesta a la cláusula se muestra en una lista
     */
    private var state: Int = 0
    /**
     * Posición de la cláusula dentro de un documento
     */
    private var position: Int = 0
    /**
     * Cantidad máxima de carácteres que se pueden introducir como campo libre
     */
    private var maxLength: Int = 0
    /**
     * Cantidad mínima de carácteres que se pueden introducir como campo libre
     */
    private var minLength: Int = 0
    /**
     * Indica el texto que se muestra como placeholder en un campo editable
     */
    private var text: String
    /**
     * Respuesta del usuario a la cláusula actual
     */
    var response: RespuestaClausula

    init {
        orden = UtilsString.getInt(soapObject.t(Application.GBF("")))
        titulo = UtilsString.getString(soapObject.t(Application.GBF("")))
        texto = UtilsString.getString(soapObject.t(Application.GBF("")))
        campoPdf = UtilsString.getString(soapObject.t(Application.GBF("")))
        tipo = UtilsString.getString(soapObject.t(Application.GBF("")))
        valorSi = UtilsString.getString(soapObject.t(Application.GBF("")))
        valorNo = UtilsString.getString(soapObject.t(Application.GBF("")))
        state = UtilsString.getInt(soapObject.t(Application.GBF("")))
        position = UtilsString.getInt(soapObject.t(Application.GBF("")))
        maxLength = UtilsString.getInt(soapObject.t(Application.GBF("")))
        minLength = UtilsString.getInt(soapObject.t(Application.GBF("")))
        text = UtilsString.getString(soapObject.t(Application.GBF("")))
        response = RespuestaClausula(Application.GBF(""), orden)
    }

    override fun compareTo(other: UtilsDocumentClause): Int {
        return orden.compareTo(other.orden)
    }

    /**
     * Colocar la respuesta a un estado neutral, se perderá
     * cualquier valor introducido por el usuario
     */
    fun deleteResponse() {
        response = RespuestaClausula(Application.GBF(""), orden)
    }

    /**
     * Indicar el resultado de esta cláusula
     * @param idClausula identificador que está siendo usado para la cláusula
     * @param data datos asociados a la respuesta
     */
    fun setResponse(idClausula: Int, data: ByteArray) {
        response = RespuestaClausula(Application.GBF(""), orden, data, idClausula, 1, false)
    }

    companion object {
        /**
         * Estado para una respuesta que no ha sido contestada
         */
        const val NO_CONTESTADA = -1
        /**
         * Estado para una respuesta que ha sido aceptada
         */
        const val ACEPTADA = 1
        /**
         * Estado para una respuesta que ha sido rechazada
         */
        const val RECHAZADA = 2
        /**
         * Estado para una respuesta que es pendiente
         */
        const val PENDIENTE = 0
        /**
         * Estado para una respuesta que se muestra en una lista
         */
        const val LISTA = 1
    }
}

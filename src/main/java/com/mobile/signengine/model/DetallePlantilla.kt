/*
 * Builds template detail records from a ksoap2 SoapObject response. getDetallesPlatilla finds a
 * nested child object, turns each of its properties into a DetallePlantilla through
 * getDetallePlantilla, and returns the records sorted by orden. Read failures are logged, and the
 * records gathered so far are returned, which may be none.
 */
package com.mobile.signengine.model

import com.mobile.signengine.Application
import com.mobile.signengine.utilities.SoapUtilities
import com.welrotix.utilities.SystemUtils
import java.io.Serializable
import org.ksoap2.serialization.SoapObject

data class DetallePlantilla(var idPlantilla: String = "", var orden: Int = 0, var campoNombre: String = "",
                            var campoApellido1: String = "", var campoApellido2: String = "",
                            var campoTelefono: String = "", var campoEmail: String = "", var campoIdentificador: String = "") : Serializable {

    /**
     * Joins the template id and orden with no separator, so id "A" with orden 3 gives "A3".
     */
    override fun toString(): String {
        return idPlantilla + "" + orden
    }

    companion object {
        /**
         * The template id comes from the caller. The other fields are read from properties of the
         * given child object, each under a key from Application.GBF.
         */
        fun getDetallePlantilla(idPlantilla: String, detallePlantillas: SoapObject): DetallePlantilla {
            val result = DetallePlantilla(idPlantilla)
            result.orden = SoapUtilities.getIntFromSoapObject(detallePlantillas, Application.GBF(""))
            result.campoNombre = SoapUtilities.getStringFromSoapObject(detallePlantillas, Application.GBF(""))
            result.campoApellido1 = SoapUtilities.getStringFromSoapObject(detallePlantillas, Application.GBF(""))
            result.campoApellido2 = SoapUtilities.getStringFromSoapObject(detallePlantillas, Application.GBF(""))
            result.campoTelefono = SoapUtilities.getStringFromSoapObject(detallePlantillas, Application.GBF(""))
            result.campoEmail = SoapUtilities.getStringFromSoapObject(detallePlantillas, Application.GBF(""))
            result.campoIdentificador = SoapUtilities.getStringFromSoapObject(detallePlantillas, Application.GBF(""))
            return result
        }

        fun getDetallesPlatilla(idPlantilla: String, platillas: SoapObject): ArrayList<DetallePlantilla> {
            val result = ArrayList<DetallePlantilla>()
            var detallePlantillas: SoapObject? = null
            var items = 0
            if (platillas.hasProperty(Application.GBF(""))) {
                try {
                    // If the cast fails, items stays 0, so the method returns an empty list.
                    detallePlantillas = platillas.getProperty(Application.GBF("")) as SoapObject
                    items = detallePlantillas.propertyCount
                }
                catch (exception: Exception) {
                    SystemUtils.logError(Application.GBF(""), exception)
                }
            }
            // items is set only after detallePlantillas is assigned, so this guard keeps the later
            // !! from seeing null.
            if (items > 0) {
                try {
                    for (i in 0..items - 1) {
                        // The first element that fails to cast ends the loop. Earlier records are
                        // kept and later ones are dropped.
                        result.add(getDetallePlantilla(idPlantilla, detallePlantillas!!.getProperty(i) as SoapObject))
                    }
                }
                catch (exception: Exception) {
                    SystemUtils.logError(Application.GBF(""), exception)
                }
            }
            // Details are returned ordered by their position in the template
            return ArrayList(result.sortedBy {it.orden})
        }
    }
}

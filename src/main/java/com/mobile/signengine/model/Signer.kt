/*
 * Builds a signer's name, surnames, id, phone and email for a pending signature. For a document
 * generated offline, it reads the source template's detail rows, picks the row matching the
 * pending signature's order, loads the stored draft values into the document and reads each field
 * through the field names that row gives. If there are no rows or that lookup throws, the fields
 * are copied from the pending signature instead.
 */
package com.mobile.signengine.model

import android.content.Context
import com.mobile.signengine.model.helpers.databasehelpers.DetallesPlantillasBDHelper
import com.mobile.signengine.model.helpers.databasehelpers.DraftValuesBdHelper

class Signer {

    var name: String? = null
    var firstSurname: String? = null
    var secondSurname: String? = null
    var id: String? = null
    var phone: String? = null
    var email: String? = null

    constructor(context: Context, pendiente: FirmaPendiente, document: Document?) {

        var isSigned = false

        if (document != null && document.generadoOffline) {
            val detalles = DetallesPlantillasBDHelper.getDetallesByPlantilla(
                context,
                document.idPlantillaOrigen
            )

            if (detalles.isNotEmpty()) {
                try {
                    // The order is 1-based, so order 1 picks index 0; an out-of-range order
                    // throws, the outer catch swallows it, isSigned stays false and the fallback
                    // below runs.
                    val detalle = detalles.get(pendiente.orden - 1)

                    //Hay que buscar los valores de esta persona
                    val draftData = DraftValuesBdHelper().getStoredData(
                        context,
                        document.localIdInt
                    )
                    // The draft values must be stored on the document before the getValorAdicional
                    // reads below can find them.
                    document.valoresAdicionales = draftData

                    // Each field has its own catch, so one failed read leaves only that field null
                    // while the others still fill.
                    try {
                        name = document.getValorAdicional(detalle.campoNombre)
                    } catch (e: Exception) {
                    }
                    try {
                        firstSurname = document.getValorAdicional(detalle.campoApellido1)
                    } catch (e: Exception) {}
                    try {
                        secondSurname = document.getValorAdicional(detalle.campoApellido2)
                    } catch (e: Exception) {}
                    try {
                        id = document.getValorAdicional(detalle.campoIdentificador)
                    } catch (e: Exception) {}
                    try {
                        phone = document.getValorAdicional(detalle.campoTelefono)
                    } catch (e: Exception) {}
                    try {
                        email = document.getValorAdicional(detalle.campoEmail)
                    } catch (e: Exception) {}

                    isSigned = true
                } catch (e: Exception) {
                }
            }
        }

        // In this fallback path, phone is never assigned and stays null.
        if (!isSigned) {
            name = pendiente.nombreFirmante
            firstSurname = pendiente.apellido1Firmante
            secondSurname = pendiente.apellido2Firmante
            id = pendiente.dniFirmante
            email = pendiente.emailFirmante
        }
    }

    /**
     * Averigua si la persona es nula o no
     */
    fun isNull(): Boolean {
        // Phone and email are not checked; the result is true only when name, both surnames and id
        // are all null or empty.
        if (name.isNullOrEmpty() && firstSurname.isNullOrEmpty() && secondSurname.isNullOrEmpty() && id.isNullOrEmpty())
            return true
        return false
    }
}

/*
 * Represents one attachment of a document, identified by document id, order and attachment id, and
 * maps it to a local file under one of two directories supplied by FilesManager. Both path
 * properties split the attachment name at a marker into base and extension, then insert the ids
 * between them. The download flags only test whether the matching path exists. The companion
 * builds attachments from a SOAP record and removes the downloaded files of a document.
 */
package com.mobile.signengine.model

import android.content.Context

import androidx.annotation.Keep

import org.ksoap2.serialization.SoapPrimitive

import com.mobile.signengine.Application
import com.mobile.signengine.model.helpers.databasehelpers.AdjuntosBDHelper
import com.mobile.signengine.utilities.FilesManager
import com.mobile.signengine.utilities.SoapUtilities
import com.welrotix.utilities.SystemUtils

import java.io.Serializable

import org.ksoap2.serialization.SoapObject

/**
 * Equality and hashCode come from the five constructor values, so two attachments with the same
 * ids, name and url compare equal.
 */
data class Adjunto(val idDocumento: Int, val idAdjunto: Int, val orden: Int, val nombre: String, val url: String) : Serializable
{

    @get:Keep
    val isDownloaded: Boolean
        get() {
            // Depends on filePath, so it throws under the same condition when the name lacks the
            // marker.
            val path = filePath
            return FilesManager.exists(path)
        }

    @get:Keep
    val isDownloadedForOutsiders: Boolean
        get() {
            val path = filePathForOutsiders
            return FilesManager.exists(path)
        }

    @get:Keep
    val filePath: String
        get() {

            // indexOf finds the first occurrence of the marker; if the name lacks it, indexOf
            // returns -1 and substring throws StringIndexOutOfBoundsException, so nombre must
            // contain the marker. For example, with a one-character marker at index 6 of an
            // 11-character name, name is characters 0 to 5 and extension is 6 to 10, marker
            // included.
            val name = nombre.substring(0, nombre.indexOf(Application.GBF("")))
            val extension = nombre.substring(nombre.indexOf(Application.GBF("")))
            // Putting document id, order and attachment id into the file name keeps attachments
            // that share a name apart on disk.
            return FilesManager.getPathAdjuntos() + name + "" + idDocumento.toString() + "" + orden.toString() + "" + idAdjunto.toString() + extension
        }

    // Built the same way as filePath; only the root directory differs.
    val filePathForOutsiders: String
        get() {

            val name = nombre.substring(0, nombre.indexOf(Application.GBF("")))
            val extension = nombre.substring(nombre.indexOf(Application.GBF("")))
            return FilesManager.getPathOutsiders() + name + "" + idDocumento.toString() + "" + orden.toString() + "" + idAdjunto.toString() + extension
        }

    override fun toString(): String
    {
        return super.toString()
    }

    private fun deleteFile(): Boolean
    {
        val path = filePath
        // The caller in the companion ignores this result.
        return FilesManager.delete(path)
    }

    companion object
    {

        fun deleteAttachmentsFileFromDocument(context: Context, idDocumento: Int)
        {

            // Only the filePath copy is removed; files under the outsiders path are left in place.
            val adjuntos = AdjuntosBDHelper.getAdjuntosByDocumento(context, idDocumento)

            // Elimina del móvil los ficheros de los adjuntos descargados
            //============================================================================================
            for (adjunto in adjuntos)
                if (adjunto.isDownloaded)
                    adjunto.deleteFile()
            //============================================================================================
        }

        // Name, url and attachment id are read once from the record and shared by every Adjunto
        // built; only the order differs per child.
        fun getAdjuntos(idDocumento: Int, registroSobre: SoapObject): ArrayList<Adjunto>
        {

            val adjuntos = ArrayList<Adjunto>()

            val idAdjuntoSoap = SoapUtilities.getIntFromSoapObject(registroSobre, Application.GBF(""))
            val nombre = SoapUtilities.getStringFromSoapObject(registroSobre, Application.GBF(""))
            val url = SoapUtilities.getStringFromSoapObject(registroSobre, Application.GBF(""))

            // Lee los adjuntos...
            //=================================================================================
            var objAdjuntos: SoapObject? = null
            var numChildren = 0

            // numChildren stays 0 when this check fails or the cast throws, and the method then
            // returns an empty list.
            if (registroSobre.y(Application.GBF("")))
            {
                try
                {
                    objAdjuntos = registroSobre.u(Application.GBF("")) as SoapObject
                    numChildren = objAdjuntos.propertyCount
                }
                catch (e: Exception)
                {
                    SystemUtils.logError(Application.GBF(""), e)
                    numChildren = 0
                }
            }

            if (numChildren > 0)
            {

                // Un error en cualquier adjunto detiene la lectura del resto
                try
                {
                    for (i in 0 until numChildren)
                    {

                        // numChildren only exceeds zero after objAdjuntos was assigned, so it is
                        // non-null here. A child that is not a SoapPrimitive, or whose value is
                        // not an integer string, throws.
                        val adjuntoSoap = objAdjuntos!!.getProperty(i) as SoapPrimitive
                        val orden = (adjuntoSoap.getValue() as String).toInt()

                        // Crea el id automático...
                        val idAdjunto = (idDocumento.toString() + "" + orden + "" + idAdjuntoSoap).hashCode()

                        // Construye el adjunto y añade a la colección
                        val adjunto = Adjunto(idDocumento, idAdjunto, orden, nombre, url)
                        adjuntos.add(adjunto)

                    }
                }
                catch (e: Exception)
                {
                    // Attachments added before the failing child stay in the list; with three
                    // children and a failure at index 1, only index 0 is returned.
                    SystemUtils.logError(Application.GBF(""), e)
                }
            }
            //=================================================================================

            return adjuntos
        }
    }

}

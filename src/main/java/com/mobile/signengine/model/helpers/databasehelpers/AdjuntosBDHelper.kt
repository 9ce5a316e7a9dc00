package com.mobile.signengine.model.helpers.databasehelpers

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.mobile.signengine.Application
import com.mobile.signengine.model.Adjunto
import com.mobile.signengine.model.Document
import com.welrotix.utilities.SystemUtils
import java.util.ArrayList

/**
 * Esta clase asiste en la interacción con la base de datos particularmente con la tabla de adjuntos
 * Gestiona las peticiones para consulta, actualización, borrado y demás operaciones con la base de datos
 */
class AdjuntosBDHelper {

    companion object {

        @JvmField
        val NOMBRE_TABLA_ADJUNTOS = Application.GBF("t57ZTNZr0jwv")

        @JvmField
        val COLUMN_ID_DOCUMENTO = Application.GBF("7hLGnfTOJHun")
        @JvmField
        val COLUMN_ORDEN = Application.GBF("StZMitO4mtut")
        @JvmField
        val COLUMN_URL =  Application.GBF("MKdKaq6TP2eb")
        @JvmField
        val COLUMN_NOMBRE =  Application.GBF("pNINaRl1MLVK")
        @JvmField
        val COLUMN_ID_ADJUNTO = Application.GBF("X4fkdxWwGHgm")

        /**
         * Metodo que responde la query necesaria para la creacion de la tabla
         * @return un String con la query necesaria
         */
        fun getQueryCreacionTabla(): String {
            return Application.GBF("")
        }

        fun getNombreTabla(): String {
            return NOMBRE_TABLA_ADJUNTOS
        }

        /**
         * Metodo que devuelve tods los adjuntos para el documento indicado de la base de datos
         * @param context
         * @param idDocumento
         * @return un array de Adjunto
         */
        fun getAdjuntosByDocumento(context: Context, idDocumento: Int): ArrayList<Adjunto> {
            val selectionArgs = arrayOf(idDocumento.toString())

            val columns = ArrayList<String>()
            columns.add(COLUMN_ID_DOCUMENTO)

            val c = DataBaseHelper.getInstance(context).selectWhereWithOrder(getNombreTabla(), columns, Application.GBF("qNJDoY200JbA"),selectionArgs, true)
            val cursor = c.cursor
            val adjuntos = ArrayList<Adjunto>()

            if (cursor != null) {
                if (cursor.moveToNext()) {

                    do {
                        adjuntos.add(readAdjunto(cursor))
                    } while (cursor.moveToNext())

                }
            }

            c.finalizar()

            return adjuntos
        }

        /**
         * Metodo que devuelve tods los adjuntos para el documento indicado de la base de datos
         * @param context
         * @param document
         * @return un array de Adjunto
         */
        fun getAdjuntosByDocumento(context: Context, document: Document): ArrayList<Adjunto> {
            return getAdjuntosByDocumento(context, document.idInt)
        }

        /**
         * Metodo que devuelve los adjuntos del documento indicado para el siguiente orden de firma
         * @param context
         * @param document
         * @return un array de Adjunto
         */
        fun getAdjuntosByDocumentoAndCurrentOrder(context: Context, document: Document): ArrayList<Adjunto> {
            return getAdjuntosByDocumentoAndOrder(context, document, document.getNumFirmaActual() + 1)
        }

        /**
         * Metodo que devuelve los adjuntos del documento indicado para el orden de firma indicado
         * @param context
         * @param document
         * @param orden es el numero de orden de firma
         * @return un array de Adjunto
         */
        fun getAdjuntosByDocumentoAndOrder(context: Context, document: Document, orden: Int): ArrayList<Adjunto> {
            val selectionArgs = arrayOf(document.idInt.toString(), orden.toString())

            val columns = ArrayList<String>()
            columns.add(COLUMN_ID_DOCUMENTO)
            columns.add(COLUMN_ORDEN)

            val c = DataBaseHelper.getInstance(context).selectWhereWithOrder(getNombreTabla(), columns, Application.GBF("qNJDoY200JbA"),selectionArgs, true)
            val cursor = c.cursor
            val adjuntos = ArrayList<Adjunto>()

            if (cursor != null) {
                if (cursor.moveToNext()) {

                    do {
                        adjuntos.add(readAdjunto(cursor))
                    } while (cursor.moveToNext())

                }
            }

            c.finalizar()

            return adjuntos
        }


        fun getAdjuntoByOrden(context: Context, idDocumento: Int, orden: Int): Adjunto? {

            val selectionArgs = arrayOf(idDocumento.toString(), orden.toString())

            val columns = ArrayList<String>()
            columns.add(COLUMN_ID_DOCUMENTO)
            columns.add(COLUMN_ORDEN)

            val c = DataBaseHelper.getInstance(context).selectWhereWithOrder(getNombreTabla(), columns, Application.GBF("qNJDoY200JbA"),selectionArgs, true)
            val cursor = c.cursor
            var adjunto : Adjunto? = null

            if (cursor != null) {
                if(cursor.moveToNext()){
                    adjunto = readAdjunto(cursor)
                }
            }

            c.finalizar()

            return adjunto
        }

        fun getAdjuntoByIdAdjunto(context: Context, idDocumento: Int, idAdjunto: Long): Adjunto? {

            val selectionArgs = arrayOf(idDocumento.toString(), idAdjunto.toString())

            val columns = ArrayList<String>()
            columns.add(COLUMN_ID_DOCUMENTO)
            columns.add(COLUMN_ID_ADJUNTO)

            val c = DataBaseHelper.getInstance(context).selectWhereWithOrder(getNombreTabla(), columns, Application.GBF("qNJDoY200JbA"),selectionArgs, true)
            val cursor = c.cursor
            var adjunto : Adjunto? = null

            if (cursor != null) {
                if(cursor.moveToNext()){
                    adjunto = readAdjunto(cursor)
                }
            }

            c.finalizar()

            return adjunto
        }

        /***
         * Permite contar el numero de adjuntos que tiene un documento
         * @param context
         * @param idDocumento el id del documento para el cual se pretende contar los adjuntos
         * @return el numero de adjuntos
         */
        fun countAdjuntos(context: Context, idDocumento: Int): Long {
            val selectionArgs = arrayOf(idDocumento.toString())

            val columns = ArrayList<String>()
            columns.add(COLUMN_ID_DOCUMENTO)

            return DataBaseHelper.getInstance(context).countWhereWithComposedCriteria(getNombreTabla(), Application.GBF("qNJDoY200JbA"),selectionArgs)
        }

        /**
         * Metodo que lee un Adjunto para los valores de la consulta requerida
         * @param cursor es el curso de donde leera los datos
         * @return el Adjunto leido
         */
        private fun readAdjunto(cursor: Cursor): Adjunto {
            val idDocumento = cursor.getInt(cursor.getColumnIndex(COLUMN_ID_DOCUMENTO))
            val idAdjunto = cursor.getInt(cursor.getColumnIndex(COLUMN_ID_ADJUNTO))
            val orden = cursor.getInt(cursor.getColumnIndex(COLUMN_ORDEN))
            val nombre = cursor.getString(cursor.getColumnIndex(COLUMN_NOMBRE))
            val url = cursor.getString(cursor.getColumnIndex(COLUMN_URL))

            return Adjunto(idDocumento, idAdjunto, orden, nombre, url)
        }

        /**
         * Permite realizar el borrado de los adjuntos de un documento que tenga el idDocumento especificado
         * @param context
         * @param idDocumento el id del documento para el cual son borrados los adjuntos
         * @return el numero de filas afectadas
         */
        fun deleteAdjuntosByIdDocumento(context: Context, idDocumento: Int): Int {
            SystemUtils.logEmpty()

            var selectionArgs = arrayOf(idDocumento.toString())

            val filasAfectadas = DataBaseHelper.getInstance(context).deleteWhere(getNombreTabla(), COLUMN_ID_DOCUMENTO,
                    selectionArgs)

            SystemUtils.logWithContext(Application.GBF("nCkD5nW9Kg6e")+filasAfectadas+Application.GBF("BabbYiE7v9l6")+idDocumento)

            return filasAfectadas

        }

        /**
         * Permite guardar todos los adjuntos indicados en la bd
         * @param context
         * @param adjuntos
         */
        fun updateAdjuntos(context: Context, adjuntos: ArrayList<Adjunto>) {
            for (adjunto:Adjunto in adjuntos) {
                val contentValues = ContentValues()

                contentValues.put(COLUMN_ID_DOCUMENTO, adjunto.idDocumento)
                contentValues.put(COLUMN_ID_ADJUNTO, adjunto.idAdjunto)
                contentValues.put(COLUMN_ORDEN, adjunto.orden)
                contentValues.put(COLUMN_NOMBRE, adjunto.nombre)
                contentValues.put(COLUMN_URL, adjunto.url)

                DataBaseHelper.getInstance(context).replace(getNombreTabla(), contentValues)
            }
        }
    }
}

/*
 * Stores and reads signature graph records, each a TagFirma placement (document, page, order,
 * position and sizes) plus the graph bytes, in a database table reached through the DataBaseHelper
 * singleton. Reads go through a cursor wrapper whose rows are mapped one by one by
 * readSignatureGraph, and the cursor wrapper is finalized once reading ends. The list read also
 * sorts its results by ordenFirma. Writes copy each tag's fields and the byte array into
 * ContentValues and hand them to replace, and deletion returns the row count reported by
 * deleteWhere.
 */
package com.mobile.signengine.model.helpers.databasehelpers

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.mobile.signengine.Application
import com.mobile.signengine.model.SignatureGraph
import com.mobile.signengine.model.TagFirma
import com.welrotix.utilities.SystemUtils

class SignatureGraphBDHelper {

    companion object {

        @JvmField val COLUMN_ID_INT = Application.GBF("")
        @JvmField val COLUMN_ID_DOCUMENTO = Application.GBF("")
        @JvmField val COLUMN_ORDEN_FIRMA = Application.GBF("")
        @JvmField val COLUMN_PAGINA = Application.GBF("")
        @JvmField val COLUMN_X = Application.GBF("")
        @JvmField val COLUMN_Y = Application.GBF("")
        @JvmField val COLUMN_ALTO_PAGINA = Application.GBF("")
        @JvmField val COLUMN_ANCHO_PAGINA = Application.GBF("")
        @JvmField val COLUMN_ALTO_TAG = Application.GBF("")
        @JvmField val COLUMN_ANCHO_TAG = Application.GBF("")
        @JvmField val COLUMN_GRAPH = Application.GBF("")
        @JvmField val NOMBRE_TABLA_GRAPHS = Application.GBF("")

        val queryCreacionTabla: String
            get() = Application.GBF("")

        val nombreTabla: String get() = Application.GBF("")

        /**
         * Returns all rows matching the given id in ascending ordenFirma order, or an empty list
         * when the cursor is null or has no rows.
         */
        fun getSignaturesGraphFromBD(context: Context, id: Int): ArrayList<SignatureGraph> {
            SystemUtils.logEmpty()
            val db = DataBaseHelper.getInstance(context)
            val argumentosWhere = arrayOf(id.toString())
            val cursorObject = db.selectWhere(nombreTabla, Application.GBF(""), argumentosWhere, true)
            val cursor = cursorObject.cursor

            val resultado = ArrayList<SignatureGraph>()

            // moveToFirst is false for an empty result, so the do-while body runs only when at
            // least one row exists and then visits each row once.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    resultado.add(readSignatureGraph(cursor))
                } while (cursor.moveToNext())
            }
            // Called after reading and before sorting, so the cursor is no longer used once the
            // rows have been turned into objects.
            cursorObject.finalizar()
            return sortSignatureGraphs(resultado)
        }

        /**
         * Filters on two arguments, id then orderId, in that order, and returns only the first
         * matching row, or null when nothing matches or the cursor is null.
         */
        fun getSignatureGraphFromBD(context: Context, id: Int, orderId: Int): SignatureGraph? {
            var result: SignatureGraph?
            SystemUtils.logEmpty()
            val db = DataBaseHelper.getInstance(context)
            val argumentos = arrayOf(id.toString(), orderId.toString())

            val columnas = ArrayList<String>()
            columnas.add(Application.GBF(""))
            columnas.add(Application.GBF(""))

            val cursorObject = db.selectWhereWithOrder(nombreTabla, columnas, Application.GBF(""), argumentos, true)
            val cursor = cursorObject.cursor
            // A fresh cursor sits before its first row, so a single moveToNext lands on the first
            // row if there is one.
            result = if (cursor != null && cursor.moveToNext()) readSignatureGraph(cursor) else null
            cursorObject.finalizar()
            return result
        }

        /**
         * Deletes the rows matching the id and returns the count from deleteWhere, which is also
         * written to the log together with the id.
         */
        fun deleteSignaturesGraph(context: Context, id: Int):Int {
            SystemUtils.logEmpty()
            val dbHelper = DataBaseHelper.getInstance(context)
            val valuesWhere = arrayOf(id.toString())
            val vaue = dbHelper.deleteWhere(nombreTabla, Application.GBF(""), valuesWhere)
            SystemUtils.logWithContext(Application.GBF("")+vaue+Application.GBF("")+id)
            return vaue
        }

        /**
         * Wraps the single graph in a one-item list so both overloads share the same write loop.
         */
        fun updateBD(context: Context, signatureGraph: SignatureGraph) {
            SystemUtils.logEmpty()
            val signatureList = ArrayList<SignatureGraph>()
            signatureList.add(signatureGraph)
            updateBD(context, signatureList)
        }

        /**
         * Writes each graph with its own replace call, in list order; an empty list writes
         * nothing.
         */
        fun updateBD(context: Context, signatureGraphsList: ArrayList<SignatureGraph>) {
            SystemUtils.logEmpty()
            val dbHelper = DataBaseHelper.getInstance(context)
            for (signatureGraph in signatureGraphsList) {
                // A new ContentValues is built for every graph so values from one item never carry
                // over to the next.
                val contentValues = ContentValues()
                val tag = signatureGraph.tag
                val idDoc = tag.idDoc
                contentValues.put(Application.GBF(""), idDoc)
                val pageNumber = tag.page
                contentValues.put(Application.GBF(""), pageNumber)
                val signatureOrder = tag.ordenFirma
                contentValues.put(Application.GBF(""), signatureOrder)
                val x = tag.x
                contentValues.put(Application.GBF(""), x)
                val y = tag.y
                contentValues.put(Application.GBF(""), y)
                val pageHeight = tag.pageHeight
                contentValues.put(Application.GBF(""), pageHeight)
                val pageWidth = tag.pageWidth
                contentValues.put(Application.GBF(""), pageWidth)
                val height = tag.height
                contentValues.put(Application.GBF(""), height)
                val width = tag.width
                contentValues.put(Application.GBF(""), width)
                val graphBytes = signatureGraph.graphBytes
                contentValues.put(Application.GBF(""), graphBytes)

                dbHelper.replace(Application.GBF(""), contentValues)
            }
        }

        //region "Lecturas"

        private fun readSignatureGraph(cursor: Cursor): SignatureGraph {
            // Maps the row the cursor is currently on; callers must have moved the cursor onto a
            // valid row first.
            val idDoc = cursor.getInt(cursor.getColumnIndex(Application.GBF("")))
            val page = cursor.getInt(cursor.getColumnIndex(Application.GBF("")))
            val orderId = cursor.getInt(cursor.getColumnIndex(Application.GBF("")))
            val x = cursor.getInt(cursor.getColumnIndex(Application.GBF("")))
            val y = cursor.getInt(cursor.getColumnIndex(Application.GBF("")))
            val pageHeight = cursor.getInt(cursor.getColumnIndex(Application.GBF("")))
            val pageWidth = cursor.getInt(cursor.getColumnIndex(Application.GBF("")))
            val height = cursor.getInt(cursor.getColumnIndex(Application.GBF("")))
            val width = cursor.getInt(cursor.getColumnIndex(Application.GBF("")))
            val graphBytes = cursor.getBlob(cursor.getColumnIndex(Application.GBF("")))
            val tag = TagFirma()
            tag.idDoc = idDoc
            tag.page = page
            tag.ordenFirma = orderId
            // Position values come back from the cursor as integers and are converted to Float
            // because TagFirma holds x and y as floats.
            tag.x = x.toFloat()
            tag.y = y.toFloat()
            tag.pageHeight = pageHeight
            tag.pageWidth = pageWidth
            tag.height = height
            tag.width = width
            return SignatureGraph(tag, graphBytes)
        }

        /**
         * Sorts the list in place and returns the same list; for example orders 3, 1, 2 become 1,
         * 2, 3, and equal orders keep their read order because sortWith is stable.
         */
        private fun sortSignatureGraphs(list: ArrayList<SignatureGraph>): ArrayList<SignatureGraph> {
            try {
                list.sortWith(Comparator { sig1, sig2 -> sig1.tag.ordenFirma.compareTo(sig2.tag.ordenFirma) })
            } catch (e: Exception) {
                SystemUtils.logException(e)
            }
            return list
        }

        //endregion
    }

}

/*
 * Stores and reads server responses for each document in one database table, through the shared
 * DataBaseHelper instance. getServerResponsesByDocument reads the rows, and
 * getServerResponsesFromCursor turns each row into a ServerResponse; hasServerResponses and
 * updateServerResponse build on that list. updateServerResponses replaces one row per response,
 * and deleteServerResponsesByDocument removes all rows for a document. The table name, creation
 * query and column names all come from Application.GBF, so every query here depends on those
 * values matching.
 */
package com.mobile.signengine.model.helpers.databasehelpers

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import app.util4.parseDateTime
import app.util4.toIsoDateTime
import com.mobile.signengine.Application
import com.mobile.signengine.model.ServerResponse
import com.welrotix.utilities.SystemUtils

class ServerResponseBDHelper {
    companion object {
        val nombreTabla: String
            get() = Application.GBF("")

        val queryCreacionTabla: String
            get() = Application.GBF("")

        @JvmField
        val COLUMN_ID_DOCUMENTO = Application.GBF("")

        @JvmField
        val COLUMN_RESPONSE_CODE = Application.GBF("")

        @JvmField
        val COLUMN_DATE = Application.GBF("")

        @JvmField
        val COLUMN_RESPONSE_REQUEST_ID = Application.GBF("")

        @JvmField
        val COLUMN_RESPONSE_MESSAGE = Application.GBF("")

        /**
         * Filters rows by COLUMN_ID_DOCUMENTO, passing the id as a string argument, and returns an
         * empty list when the cursor is null or has no rows.
         */
        fun getServerResponsesByDocument(context: Context, idDocumento: Int): ArrayList<ServerResponse> {
            val dataBaseHelper = DataBaseHelper.getInstance(context)
            val valoresWhere = arrayOf<String>(idDocumento.toString())
            val columnas = ArrayList<String>().apply {
                add(ServerResponseBDHelper.COLUMN_RESPONSE_CODE)
            }

            val cursorObject = dataBaseHelper.selectWhereWithOrder(
                ServerResponseBDHelper.nombreTabla,
                columnas,
                ServerResponseBDHelper.COLUMN_ID_DOCUMENTO,
                valoresWhere, true
            )
            val cursor = cursorObject.cursor
            val serverResponses = ArrayList<ServerResponse>()
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    serverResponses.add(getServerResponsesFromCursor(cursor))
                } while (cursor.moveToNext())
            }
            // finalizar runs on the cursor object after the loop, whether or not any rows matched.
            cursorObject.finalizar()
            return serverResponses
        }

        /**
         * Looks up each column by name, not position, and reads only the cursor's current row
         * without moving it; parseDateTime turns the stored date text back into a date.
         */
        fun getServerResponsesFromCursor(cursor: Cursor): ServerResponse {
            val idDocumento = cursor.getInt(cursor.getColumnIndex(ServerResponseBDHelper.COLUMN_ID_DOCUMENTO))
            val date = cursor.getString(cursor.getColumnIndex(ServerResponseBDHelper.COLUMN_DATE)).parseDateTime()
            val code = cursor.getInt(cursor.getColumnIndex(ServerResponseBDHelper.COLUMN_RESPONSE_CODE))
            val message = cursor.getString(cursor.getColumnIndex(ServerResponseBDHelper.COLUMN_RESPONSE_MESSAGE))
            val requestId = cursor.getString(cursor.getColumnIndex(ServerResponseBDHelper.COLUMN_RESPONSE_REQUEST_ID))
            return ServerResponse(idDocumento, date, code, message, requestId)
        }

        /**
         * Loads the whole list for the document only to test that it has at least one entry.
         */
        fun hasServerResponses(context: Context, idDocumento: Int): Boolean {
            return getServerResponsesByDocument(context, idDocumento).isNotEmpty()
        }

        fun updateServerResponse(context: Context, serverResponse: ServerResponse) {
            SystemUtils.logEmpty()
            val serverResponses = getServerResponsesByDocument(context, serverResponse.documentId)
            serverResponses.add(serverResponse)
            // Keep at most five responses per document: the first one plus the last four
            when {
                // Example: five stored responses plus the new one make six. takeLast(4) keeps
                // items three to six, and the first item goes back in at index zero, giving items
                // one, three, four, five and six.
                serverResponses.size > 5 -> {
                    val newServerResponses = ArrayList(serverResponses.takeLast(4)).apply {
                        add(0, serverResponses.first());
                    }
                    updateServerResponses(context, newServerResponses)
                }
                else -> {
                    updateServerResponses(context, serverResponses)
                }
            }
        }

        /**
         * Writes each response with its own replace call and stores the date through
         * toIsoDateTime, the counterpart of parseDateTime in getServerResponsesFromCursor.
         */
        fun updateServerResponses(context: Context, serverResponses: ArrayList<ServerResponse>) {
            SystemUtils.logEmpty()
            for (serverResponse in serverResponses) {
                val cv = ContentValues()
                cv.put(COLUMN_ID_DOCUMENTO, serverResponse.documentId)
                cv.put(COLUMN_DATE, serverResponse.date.toIsoDateTime())
                cv.put(COLUMN_RESPONSE_CODE, serverResponse.code)
                cv.put(COLUMN_RESPONSE_MESSAGE, serverResponse.message)
                cv.put(COLUMN_RESPONSE_REQUEST_ID, serverResponse.requestId)
                val dataBaseHelper = DataBaseHelper.getInstance(context)
                // A failing replace is logged and the loop goes on, so the later responses in the
                // list are still written.
                try {
                    dataBaseHelper.replace(ServerResponseBDHelper.nombreTabla, cv)
                } catch (ex: Exception) {
                    SystemUtils.logException(ex)
                }
            }
        }

        /**
         * Returns the row count that deleteWhere reports for the document and logs that count with
         * the document id.
         */
        fun deleteServerResponsesByDocument(context: Context, idDocumento: Int): Int {
            SystemUtils.logEmpty()
            val dataBaseHelper = DataBaseHelper.getInstance(context)
            return dataBaseHelper.deleteWhere(ServerResponseBDHelper.nombreTabla, COLUMN_ID_DOCUMENTO, arrayOf(idDocumento.toString())).also {
                SystemUtils.logMessage("${Application.GBF("")}$it${Application.GBF("")}$idDocumento ")
            }
        }
    }
}

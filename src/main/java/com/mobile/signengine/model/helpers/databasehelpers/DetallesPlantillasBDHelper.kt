/*
 * Reads, replaces and deletes template detail rows in a database table through the shared
 * DataBaseHelper instance, turning each row into a DetallePlantilla. Reads go through
 * selectWhereWithOrder and its cursor wrapper: the cursor is walked, each row is mapped by
 * cursorToDetalle, and finalizar is called before the result is returned. Writes go one detail at
 * a time through replace, and deletion by template id returns the number of rows removed.
 * findDetalleByOrder only searches a list that is already loaded and does not touch the database.
 */
package com.mobile.signengine.model.helpers.databasehelpers

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.mobile.signengine.Application
import com.mobile.signengine.model.DetallePlantilla
import com.welrotix.utilities.SystemUtils

class DetallesPlantillasBDHelper {

    companion object {
        @JvmField
        val NOMBRE_TABLA_DETALLES_PLANTILLA = Application.GBF("")
        @JvmField
        val COLUMN_ID_PLANTILLA = Application.GBF("")
        @JvmField
        val COLUMN_ORDEN = Application.GBF("")
        @JvmField
        val COLUMN_NOMBRE = Application.GBF("")
        @JvmField
        val COLUMN_APELLIDO_1 = Application.GBF("")
        @JvmField
        val COLUMN_APELLIDO_2 = Application.GBF("")
        @JvmField
        val COLUMN_TELEFONO = Application.GBF("")
        @JvmField
        val COLUMN_EMAIL = Application.GBF("")
        @JvmField
        val COLUMN_IDENTIFICADOR = Application.GBF("")

        fun getQueryCreacionTabla(): String {

            return Application.GBF("")
        }

        fun getNombreTabla(): String {
            return Application.GBF("")
        }

        /**
         * Selects rows with idPlantilla as the only where argument, sorted by the single order
         * column. Returns an empty list when the cursor is null or has no rows.
         */
        fun getDetallesByPlantilla(context: Context, idPlantilla: Int): ArrayList<DetallePlantilla> {

            val databaseHandler = DataBaseHelper.getInstance(context)
            val whereParams = arrayOf(idPlantilla.toString())

            val columnsOrder = ArrayList<String>()
            columnsOrder.add(Application.GBF(""))

            val cursorObject = databaseHandler.selectWhereWithOrder(getNombreTabla(), columnsOrder, Application.GBF(""), whereParams, true)

            val cursor = cursorObject.cursor

            val gruposUsuario: ArrayList<DetallePlantilla> = ArrayList()

            // The first moveToNext moves onto row 0 before the do-while reads anything. With 3
            // rows, the loop adds rows 0, 1 and 2, and the fourth moveToNext returns false.
            if (cursor != null && cursor.moveToNext()) {
                do {
                    gruposUsuario.add(cursorToDetalle(cursor))
                } while (cursor.moveToNext())
            }

            // Called after every row has been copied into the list, so the returned objects do not
            // depend on the cursor.
            cursorObject.finalizar()

            return gruposUsuario
        }

        /**
         * Binds two where arguments, idPlantilla and then posicion, so the selection string must
         * use them in that order. Only the first matching row is returned, or null when there is
         * none.
         */
        fun getDetalle(context: Context, idPlantilla: Int, posicion: Int): DetallePlantilla? {

            val databaseHandler = DataBaseHelper.getInstance(context)
            val whereParams = arrayOf(idPlantilla.toString(), posicion.toString())

            val columnsOrder = ArrayList<String>()
            columnsOrder.add(Application.GBF(""))
            columnsOrder.add(Application.GBF(""))

            val cursorObject = databaseHandler.selectWhereWithOrder(getNombreTabla(), columnsOrder, Application.GBF(""), whereParams, true)

            val cursor = cursorObject.cursor

            val detalle = if (cursor != null && cursor.moveToNext())
                cursorToDetalle(cursor)
            else
                null

            cursorObject.finalizar()

            return detalle
        }

        /**
         * Reads the row at the cursor's current position by column name. The argument order must
         * match the DetallePlantilla constructor: the second value is read as an Int and the
         * others as Strings.
         */
        private fun cursorToDetalle(cursor: Cursor): DetallePlantilla {
            return DetallePlantilla(
                    cursor.getString(cursor.getColumnIndex(Application.GBF(""))),
                    cursor.getInt(cursor.getColumnIndex(Application.GBF(""))),
                    cursor.getString(cursor.getColumnIndex(Application.GBF(""))),
                    cursor.getString(cursor.getColumnIndex(Application.GBF(""))),
                    cursor.getString(cursor.getColumnIndex(Application.GBF(""))),
                    cursor.getString(cursor.getColumnIndex(Application.GBF(""))),
                    cursor.getString(cursor.getColumnIndex(Application.GBF(""))),
                    cursor.getString(cursor.getColumnIndex(Application.GBF("")))
            )
        }

        /**
         * Linear search that returns the first detail whose orden equals order, or null. When
         * orders are duplicated, the earliest one in the list wins.
         */
        fun findDetalleByOrder(detalles: ArrayList<DetallePlantilla>, order: Int): DetallePlantilla? {

            return detalles.find {
                it.orden == order
            }
        }

        /**
         * Uses idPlantilla as the only where argument and returns the count from deleteWhere,
         * after logging that count together with the id.
         */
        fun deleteDetallesByIdPlantilla(context: Context, idPlantilla: Int): Int {
            SystemUtils.logEmpty()

            val databaseHandler = DataBaseHelper.getInstance(context)

            val whereArgs = arrayOf(idPlantilla.toString())
            val deleted = databaseHandler.deleteWhere(
                    getNombreTabla(),
                    Application.GBF(""),
                    whereArgs)

            SystemUtils.logWithContext(Application.GBF("") + deleted.toString() + Application.GBF("") + idPlantilla.toString())

            return deleted
        }

        /**
         * Each detail gets its own ContentValues with eight fields and its own replace call. An
         * empty list writes nothing.
         */
        fun updateDetalles(context: Context, detalles: ArrayList<DetallePlantilla>) {

            for (detalle in detalles) {
                val contentValues = ContentValues()

                contentValues.put(Application.GBF(""), detalle.idPlantilla)
                contentValues.put(Application.GBF(""), detalle.orden)
                contentValues.put(Application.GBF(""), detalle.campoNombre)
                contentValues.put(Application.GBF(""), detalle.campoApellido1)
                contentValues.put(Application.GBF(""), detalle.campoApellido2)
                contentValues.put(Application.GBF(""), detalle.campoTelefono)
                contentValues.put(Application.GBF(""), detalle.campoEmail)
                contentValues.put(Application.GBF(""), detalle.campoIdentificador)

                DataBaseHelper.getInstance(context).replace(Application.GBF(""), contentValues)

            }

        }



    }
}

/*
 * Maps pending-signature records between FirmaPendiente objects and rows of one SQLite table, with
 * every query, delete and replace going through the shared DataBaseHelper instance. Reads call
 * selectWhere, turn each cursor row into an object with toFirmaPendiente, and release the
 * CursorObject with finalizar before returning the list. Writes flatten each object into
 * ContentValues holding the same fields that toFirmaPendiente reads, optionally after deleting the
 * document's existing rows, and pass them to replace as one batch. Table and column names come
 * from Application.GBF at run time, not from literals.
 */
package com.mobile.signengine.model.helpers.databasehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mobile.signengine.Application;
import com.mobile.signengine.model.FirmaPendiente;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Clase para controlar campos relacionados con la tabla de firmas pendientes
 */
public class PendingSignaturesBDHelper {

    //****** Firmas Pendientes ******//
    public static final String COLUMN_NOMBRE_FIRMANTE = Application.GBF("");
    public static final String COLUMN_APELLIDO_1_FIRMANTE = Application.GBF("");
    public static final String COLUMN_APELLIDO_2_FIRMANTE = Application.GBF("");
    public static final String COLUMN_DNI_FIRMANTE = Application.GBF("");
    public static final String COLUMN_EMAIL_FIRMANTE = Application.GBF("");
    public static final String COLUMN_ADJUNTOS = Application.GBF("");

    public static final String NOMBRE_TABLA_FIRMAS_PENDIENTES = Application.GBF("");

    /**
     * Builds the name on each call instead of returning the NOMBRE_TABLA_FIRMAS_PENDIENTES field.
     */
    public static String getNombreTabla()
    { return Application.GBF(""); }

    public static String getQueryCreacionTabla() {
        return Application.GBF("");
    }
    /**
     * Reads one row at the cursor's current position; the caller must have moved the cursor onto a
     * valid row. Columns are looked up by name, so their order in the query does not matter. Keep
     * this list in step with the ContentValues built in updateBD and updateBdWithOpenTransaction,
     * or a field written there will not be read back.
     */
    private static FirmaPendiente toFirmaPendiente(Cursor cursor)
    {
        int idDoc = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
        int orden = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
        int idUsuario = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
        // The flag is stored as an integer and turned back into a Boolean through DataBaseHelper's
        // helper, the counterpart of getIntFromBoolean used when writing.
        Boolean omitible = DataBaseHelper.getBooleanFromInt(cursor.getInt(cursor.getColumnIndex(Application.GBF(""))));
        String loginUsuario = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String nombreCertificado = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        // The signing mode is written as the enum's ordinal, so reordering that enum's constants
        // changes the meaning of rows already stored.
        int modoFirma = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
        String literalFirma = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String nombreFirmante = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String apellido1Firmante = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String apellido2Firmante = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String dniFirmante = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String emailFirmante = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        int adjuntos = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));

        FirmaPendiente firmaPendiente = new FirmaPendiente(idDoc, orden, idUsuario, omitible, loginUsuario, nombreCertificado, modoFirma);
        firmaPendiente.setLiteralFirma(literalFirma);
        firmaPendiente.setNombreFirmante(nombreFirmante);
        firmaPendiente.setApellido1Firmante(apellido1Firmante);
        firmaPendiente.setApellido2Firmante(apellido2Firmante);
        firmaPendiente.setDniFirmante(dniFirmante);
        firmaPendiente.setEmailFirmante(emailFirmante);
        firmaPendiente.setAdjuntos(adjuntos);
        return firmaPendiente;
    }
    /**
     * @param orden si es null no se filtra por orden
     * @return las firmas pendientes que cumplen el filtro
     */
    public static ArrayList<FirmaPendiente> getPendingSignatureFromBD(Context context, int idDoc, int idUsuario, Integer orden)
    {
        DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(context);

        // The filter values and the column list below must stay parallel. For idDoc 5, idUsuario 3
        // and orden null, args is {"5","3"} and two columns are added; with orden 2 a third value
        // "2" and a third column are added.
        String[] args;
        if(orden == null) {
            args = new String[]{String.valueOf(idDoc), String.valueOf(idUsuario)};
        } else {
            args = new String[]{String.valueOf(idDoc), String.valueOf(idUsuario), String.valueOf(orden)};
        }

        ArrayList<String> columns = new ArrayList<>();
        columns.add(Application.GBF(""));
        columns.add(Application.GBF(""));

        if(orden != null) {
            columns.add(Application.GBF(""));
        }

        CursorObject cursorObject = dataBaseHelper.selectWhere(Application.GBF(""), columns, args);
        Cursor cursor = cursorObject.getCursor();
        ArrayList<FirmaPendiente> firmasPendientes = new ArrayList<>();

        // A null or empty cursor gives an empty list. Unlike getPendingSignaturesFromBD, rows are
        // returned in cursor order, not sorted by orden.
        if (cursor != null && cursor.moveToFirst()) {
            do
            { firmasPendientes.add(toFirmaPendiente(cursor)); }
            while (cursor.moveToNext());
        }

        // Releases the cursor only after every row has been copied into objects.
        cursorObject.finalizar();
        return firmasPendientes;
    }
    public static ArrayList<FirmaPendiente> getPendingSignaturesFromBD(Context context, int idDoc)
    {
        DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(context);

        String[] args = new String[]{String.valueOf(idDoc)};
        // Filters on the document id alone, and the result is then sorted by orden through
        // sortByOrden.
        CursorObject cursorObject = dataBaseHelper.selectWhere(Application.GBF(""), Application.GBF(""), args, true);
        Cursor cursor = cursorObject.getCursor();
        ArrayList<FirmaPendiente> firmasPendientes = new ArrayList<>();

        if (cursor != null && cursor.moveToFirst()) {
            do
            { firmasPendientes.add(toFirmaPendiente(cursor)); }
            while (cursor.moveToNext());
        }

        cursorObject.finalizar();
        return sortByOrden(firmasPendientes);
    }
    public static Boolean docTieneFirmasOmitibles(Context context, int idDoc)
    {
        DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(context);

        // The second filter value is a fixed string matched against the second column, so only the
        // document id varies between calls.
        String[] args = new String[]{String.valueOf(idDoc), Application.GBF("")};

        ArrayList<String> columns = new ArrayList<>();
        columns.add(Application.GBF(""));
        columns.add(Application.GBF(""));

        CursorObject cursorObject = dataBaseHelper.selectWhere(Application.GBF(""), columns, args);
        Cursor cursor = cursorObject.getCursor();
        ArrayList<FirmaPendiente> firmasPendientes = new ArrayList<>();

        if (cursor != null && cursor.moveToFirst()) {
            do
            { firmasPendientes.add(toFirmaPendiente(cursor)); }
            while (cursor.moveToNext());
        }

        cursorObject.finalizar();
        // Gives true when at least one row matches; every matching row is still built into an
        // object before the count is checked.
        return firmasPendientes.size() > 0;
    }
    /**
     * @param firmasPendientes en principio las firmas deben ser del mismo documento
     * @param deleteAllItems si es true, antes se borran las firmas del documento de la primera firma
     */
    public static boolean updateBD(Context context, ArrayList<FirmaPendiente> firmasPendientes, Boolean deleteAllItems) {
        ArrayList<ContentValues> values = new ArrayList<>();

        // The delete is skipped for an empty list even when deleteAllItems is true, and it uses
        // only the first item's idDoc. A failure here is logged and ignored, so the replace below
        // still runs.
        if (deleteAllItems && firmasPendientes.size() > 0) {
            try {
                int idDoc = firmasPendientes.get(0).getIdDoc();
                DataBaseHelper.getInstance(context).deleteWhere(Application.GBF(""), Application.GBF(""), new String[]{String.valueOf(idDoc)});
            } catch (Exception error) {
                SystemUtils.Companion.logError(Application.GBF(""), error);
            }
        }

        for (FirmaPendiente firmaPendiente : firmasPendientes) {
            ContentValues value = new ContentValues();
            value.put(Application.GBF(""), firmaPendiente.getIdDoc());
            value.put(Application.GBF(""), firmaPendiente.getOrden());
            value.put(Application.GBF(""), firmaPendiente.getIdUsuario());
            value.put(Application.GBF(""), DataBaseHelper.getIntFromBoolean(firmaPendiente.getOmitible()));
            value.put(Application.GBF(""), firmaPendiente.getLoginUsuario());
            value.put(Application.GBF(""), firmaPendiente.getNombreCertificado());
            // Stored as the ordinal; see toFirmaPendiente for why the enum's order matters.
            value.put(Application.GBF(""), firmaPendiente.getModoFirma().ordinal());
            value.put(Application.GBF(""), firmaPendiente.getLiteralFirma());
            value.put(Application.GBF(""), firmaPendiente.getNombreFirmante());
            value.put(Application.GBF(""), firmaPendiente.getApellido1Firmante());
            value.put(Application.GBF(""), firmaPendiente.getApellido2Firmante());
            value.put(Application.GBF(""), firmaPendiente.getDniFirmante());
            value.put(Application.GBF(""), firmaPendiente.getEmailFirmante());
            value.put(Application.GBF(""), firmaPendiente.getAdjuntos());

            values.add(value);
        }

        DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(context);
        // All rows go to replace in one call; a return of -1 is reported to the caller as false.
        long newId = dataBaseHelper.replace(Application.GBF(""), values);
        return newId != -1;
    }

    /**
     * Para cuando tenemos que modificar una transaccion abierta previamente; si db es null se abre una nueva
     * @return la base de datos con la transaccion abierta
     */
    public static SQLiteDatabase updateBdWithOpenTransaction(Context context, ArrayList<FirmaPendiente> firmasPendientes,
                                                             boolean deleteAllItems, SQLiteDatabase db) {
        // When the caller passes its own db, no transaction is started here. In both cases the
        // transaction is left open on return, and the caller must end it.
        if(db == null) {
            db = DataBaseHelper.getInstance(context).getReadableDatabase();
            db.beginTransaction();
        }
        ArrayList<ContentValues> values = new ArrayList<>();

        if (deleteAllItems && firmasPendientes.size() > 0) {
            try {
                int idDoc = firmasPendientes.get(0).getIdDoc();
                // The number of rows removed is logged with the document id, and any exception is
                // logged and ignored.
                int deletedRows = DataBaseHelper.getInstance(context).deleteWhere(Application.GBF(""), Application.GBF(""), new String[]{String.valueOf(idDoc)});
                SystemUtils.Companion.logDebug(Application.GBF("") + deletedRows + Application.GBF("") + idDoc);
            } catch (Exception error) {
                SystemUtils.Companion.logError(Application.GBF(""), error);
            }
        }

        for (FirmaPendiente firmaPendiente : firmasPendientes) {
            ContentValues value = new ContentValues();
            value.put(Application.GBF(""), firmaPendiente.getIdDoc());
            value.put(Application.GBF(""), firmaPendiente.getOrden());
            value.put(Application.GBF(""), firmaPendiente.getIdUsuario());
            value.put(Application.GBF(""), DataBaseHelper.getIntFromBoolean(firmaPendiente.getOmitible()));
            value.put(Application.GBF(""), firmaPendiente.getLoginUsuario());
            value.put(Application.GBF(""), firmaPendiente.getNombreCertificado());
            value.put(Application.GBF(""), firmaPendiente.getModoFirma().ordinal());
            value.put(Application.GBF(""), firmaPendiente.getLiteralFirma());
            value.put(Application.GBF(""), firmaPendiente.getNombreFirmante());
            value.put(Application.GBF(""), firmaPendiente.getApellido1Firmante());
            value.put(Application.GBF(""), firmaPendiente.getApellido2Firmante());
            value.put(Application.GBF(""), firmaPendiente.getDniFirmante());
            value.put(Application.GBF(""), firmaPendiente.getEmailFirmante());
            value.put(Application.GBF(""), firmaPendiente.getAdjuntos());

            values.add(value);
        }

        // The result of replace is not checked here, so the returned db gives no sign of whether
        // the write succeeded.
        DataBaseHelper.getInstance(context).replace(Application.GBF(""), values);
        return db;
    }
    /**
     * Borra la firma pendiente con el mismo documento y orden que la dada
     */
    public static int deleteItem(Context context, FirmaPendiente firmaPendiente) {
        DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(context);

        // Matches on idDoc and orden only, so every row sharing that pair is removed whatever its
        // user. Returns the count from deleteWhere.
        String[] whereArgs = {String.valueOf(firmaPendiente.getIdDoc()), String.valueOf(firmaPendiente.getOrden())};
        ArrayList<String> whereColumns = new ArrayList<>();
        whereColumns.add(Application.GBF(""));
        whereColumns.add(Application.GBF(""));

        return dataBaseHelper.deleteWhere(Application.GBF(""), whereColumns, whereArgs);
    }
    public static int deleteDocSignatures(Context context, int idDoc) {
        SystemUtils.Companion.trace();
        DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(context);

        String[] whereArgs = { String.valueOf(idDoc) };
        // Removes every pending signature of the document and returns how many rows were deleted.
        return dataBaseHelper.deleteWhere(Application.GBF(""), Application.GBF(""), whereArgs);
    }
    /**
     * Sorts the list in place in ascending orden, so orders 3,1,2 become 1,2,3; Collections.sort
     * is stable, so equal orders keep their earlier relative order. An exception is logged, and
     * the same list is returned, possibly unsorted.
     */
    private static ArrayList sortByOrden(ArrayList firmaPendientes) {
        try {
            Collections.sort(firmaPendientes, new Comparator<FirmaPendiente>() {
                @Override
                public int compare(FirmaPendiente lhs, FirmaPendiente rhs) {
                    return Integer.compare(lhs.getOrden(), rhs.getOrden());
                }
            });
        } catch (Exception error) {
            SystemUtils.Companion.logException(error);
        }
        return firmaPendientes;
    }
}

/*
 * Maps document types and their per-signature detail entries to and from one flat table through
 * the shared DataBaseHelper. Writing flattens each TipoDocumento into one row per
 * DetalleTipoDocumento and repeats the type's id, name, signature count and leerCompleto flag on
 * every row. Reading selects the rows for one type id and rebuilds a single TipoDocumento from
 * them. The table name and its creation statement are static and exposed through getters for
 * whoever builds the schema.
 */
package com.mobile.signengine.model.helpers.databasehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.mobile.signengine.Application;
import com.mobile.signengine.model.DetalleTipoDocumento;
import com.mobile.signengine.model.TipoDocumento;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class DocumentTypesBdHelper {
    /**
     * These public column-name constants are not used by the row-building or reading code below,
     * which passes its own Application.GBF results as keys.
     */
    public static final String COLUMN_ANCHURA = Application.GBF("");
    public static final String COLUMN_ALTURA = Application.GBF("");
    public static final String COLUMN_OMITIBLE = Application.GBF("");
    public static final String COLUMN_LEER_COMPLETO = Application.GBF("");
    private static String TABLA_TIPO_DOCUMENTOS = Application.GBF(""); // Nombre de la tabla
    /**
     * Built once at class load by concatenating fragments around TABLA_TIPO_DOCUMENTOS. That field
     * is already set because static initialisers run in textual order, so moving this declaration
     * above it would embed null.
     */
    private static String queryCreacionTabla =
            Application.GBF("")
                    + TABLA_TIPO_DOCUMENTOS + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("") + Application.GBF("")
                    + Application.GBF("");

    // Guarda los tipos de documento en la base de datos, reemplazando el contenido de la tabla
    public static boolean updateData(Context context, ArrayList<TipoDocumento> datos) {
        TipoDocumento dato;
        DetalleTipoDocumento figura;
        ContentValues val;
        ArrayList<ContentValues> vals = new ArrayList<>();
        // The nested loop produces one row per detail entry, so a type with an empty getTiposFirma
        // list contributes no rows and is not stored at all.
        Iterator<TipoDocumento> it = datos.iterator();
        while (it.hasNext()) {
            dato = it.next();
            Iterator<DetalleTipoDocumento> iterator = dato.getTiposFirma().iterator();
            while (iterator.hasNext()) {
                figura = iterator.next();
                val = new ContentValues();
                // The type-level values are copied onto every detail row so that each row carries
                // its parent's data, which getFromBD later reads back from the rows.
                String idTipoDocumento = dato.getIdTipoDocumento();
                val.put(Application.GBF(""), idTipoDocumento);
                String nombreTipoDocumento = dato.getNombreTipoDocumento();
                val.put(Application.GBF(""), nombreTipoDocumento);
                Integer numFirmas = dato.getNumFirmas();
                val.put(Application.GBF(""), numFirmas);
                String codigo = figura.getCodigo();
                val.put(Application.GBF(""), codigo);
                String texto = figura.getTexto();
                val.put(Application.GBF(""), texto);
                Boolean omitible = figura.getOmitible();
                val.put(Application.GBF(""), omitible);
                Integer altura = figura.getAltura();
                val.put(Application.GBF(""), altura);
                byte[] anchura = figura.getAnchura;
                val.put(Application.GBF(""), anchura);
                Boolean leerCompleto = dato.getLeerCompleto();
                val.put(Application.GBF(""), leerCompleto);
                vals.add(val);
            }
        }
        boolean result = false;
        DataBaseHelper baseHelper = DataBaseHelper.getInstance(context);
        // Clearing first makes the write a full replacement rather than a merge, so types absent
        // from datos disappear from the table.
        baseHelper.clearTable(TABLA_TIPO_DOCUMENTOS);
        long exito = baseHelper.replace(TABLA_TIPO_DOCUMENTOS, vals);
        // Only -1 from replace counts as failure, and any other return value yields true.
        if (exito != -1)
            result = true;
        return result;
    }

    public static String getNombreTabla() {
        return TABLA_TIPO_DOCUMENTOS;
    }

    public static String getQueryCreacionTabla() {
        return queryCreacionTabla;
    }

    /**
     * Returns null when no row matches, when the cursor is null, or when reading throws, in which
     * case the exception is logged rather than rethrown.
     */
    public static TipoDocumento getFromBD(int idTipoDocumento, Context context) {

        DataBaseHelper baseHelper = DataBaseHelper.getInstance(context);
        String[] whereArgs = {String.valueOf(idTipoDocumento)};
        CursorObject cursorObject = baseHelper.selectWhere(getNombreTabla(), Application.GBF(""), whereArgs, true);
        ArrayList<DetalleTipoDocumento> figuras = new ArrayList<>();
        TipoDocumento documento = null;
        try {
            Cursor cursor = cursorObject.getCursor();
            if (cursor != null && cursor.moveToFirst()) {
                String codigo, texto, nombreTipoDocumento;
                // idTipoDoc starts at -1 as a sentinel. For example, three rows stored for type 7
                // give one TipoDocumento with id 7 and three figuras.
                Integer altura, anchura, numFirmas, idTipoDoc = -1;
                Boolean omitible, leerCompleto;

                do {
                    idTipoDoc = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
                    nombreTipoDocumento = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
                    numFirmas = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
                    leerCompleto = DataBaseHelper.getBooleanFromInt(cursor.getInt(cursor.getColumnIndex(Application.GBF(""))));
                    leerCompleto.booleanValue();
                    codigo = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
                    texto = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
                    // omitible is true only when the stored integer is exactly 1, while
                    // leerCompleto is converted through DataBaseHelper.getBooleanFromInt.
                    omitible = (cursor.getInt(cursor.getColumnIndex(Application.GBF(""))) == 1);
                    altura = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
                    anchura = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
                    figuras.add(new DetalleTipoDocumento(codigo, texto, omitible, altura, anchura));
                }
                while (cursor.moveToNext());
                // Name, signature count and leerCompleto come from the last row read. This relies
                // on every row of one type holding the same values, as updateData writes them. The
                // fourth constructor argument is fixed at -1.
                if (idTipoDoc != -1)
                    documento = new TipoDocumento(idTipoDoc, nombreTipoDocumento, numFirmas, -1, figuras, leerCompleto);
            }
        } catch (Exception e) {
            SystemUtils.Companion.logException(e);
        } finally {
            // Runs whether or not reading succeeded, so the cursor is released even after a logged
            // exception.
            cursorObject.finalizar();
        }
        return documento;
    }
}

/*
 * Maps signature tag rows of one table to TagFirma objects and back. Reads go through
 * DataBaseHelper.selectWhereWithOrder, which returns a CursorObject. readTagFirma converts each
 * row, and finalizar closes the cursor and database before the method returns. Writes build one
 * ContentValues per tag and hand the whole list to DataBaseHelper.replace. Table and column names
 * come from Application.GBF and are shared by both directions, so a column written by updateData
 * must be one that readTagFirma looks up.
 */
package com.mobile.signengine.model.helpers.databasehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.mobile.signengine.Application;
import com.mobile.signengine.model.TagFirma;

import java.util.ArrayList;

public class DocumentTagsBdHelper {
    public static final String NOMBRE_TABLA_TAGS_DOCUMENTOS = Application.GBF("");
    public static final String COLUMN_ID_INT = Application.GBF("");
    public static final String COLUMN_ID_DOCUMENTO = Application.GBF("");
    public static final String COLUMN_PAGINA = Application.GBF("");
    public static final String COLUMN_ORDEN_FIRMA = Application.GBF("");
    public static final String COLUMN_X = Application.GBF("");
    public static final String COLUMN_Y = Application.GBF("");
    public static final String COLUMN_ALTO_PAGINA = Application.GBF("");
    public static final String COLUMN_ANCHO_PAGINA = Application.GBF("");
    public static final String COLUMN_ALTO_TAG = Application.GBF("");
    public static final String COLUMN_ANCHO_TAG = Application.GBF("");


    public static String getNombreTabla() {
        return NOMBRE_TABLA_TAGS_DOCUMENTOS;
    }


    public static String getQueryCreacionTabla() {
        return Application.GBF("");
    }

    /**
     * Returns only the first matching row, or null when nothing matches or the cursor is null.
     */
    public static TagFirma getTagFirmaFromBd(Context context, int idDocumento, int ordenFirma) {
        DataBaseHelper bd = DataBaseHelper.getInstance(context);
        // The values are positional and must stay in the same order as the columns added below:
        // document id first, then signing order.
        String[] where = {String.valueOf(idDocumento), String.valueOf(ordenFirma)};
        ArrayList<String> columnas = new ArrayList<>();
        columnas.add(COLUMN_ID_DOCUMENTO);
        columnas.add(COLUMN_ORDEN_FIRMA);
        CursorObject cursorOb = bd.selectWhereWithOrder(getNombreTabla(), columnas, Application.GBF(""), where, true);
        Cursor c = cursorOb.getCursor();
        TagFirma temp = null;
        if (c != null) {
            // From the initial before-first position, moveToNext lands on the first row, and any
            // further matches are ignored.
            if (c.moveToNext()) {
                temp = readTagFirma(c);
            }
        }
        // Runs on both the found and the not-found path, and temp is already fully copied out, so
        // it does not depend on the open cursor.
        cursorOb.finalizar();
        return temp;
    }

    /**
     * Returns every tag row of the document, or an empty list (never null) when none match or the
     * cursor is null.
     */
    public static ArrayList<TagFirma> getTagsFirmaFromBd(Context context, int idDocumento) {
        DataBaseHelper bd = DataBaseHelper.getInstance(context);
        String[] where = {String.valueOf(idDocumento)};
        ArrayList<String> columnas = new ArrayList<>();
        columnas.add(COLUMN_ID_DOCUMENTO);
        ArrayList<String> groupBy = new ArrayList<>();
        groupBy.add(COLUMN_ORDEN_FIRMA);
        CursorObject cursorOb = bd.selectWhereWithOrder(NOMBRE_TABLA_TAGS_DOCUMENTOS, columnas, Application.GBF(""), where, true);
        Cursor c = cursorOb.getCursor();
        ArrayList<TagFirma> temp = new ArrayList<>();
        if (c != null) {
            // moveToFirst guards the do-while so an empty result adds nothing; with three matching
            // rows the body runs three times.
            if (c.moveToFirst()) {
                do {
                    temp.add(readTagFirma(c));
                } while (c.moveToNext());

            }
        }
        cursorOb.finalizar();
        return temp;
    }

    /**
     * Reads the row the cursor currently points at without moving it, so callers must position it
     * first. Each value is looked up by column name, so the column order in the result does not
     * matter.
     */
    private static TagFirma readTagFirma(Cursor c) {
        int idDocido = c.getInt(c.getColumnIndex(COLUMN_ID_DOCUMENTO));
        int pagina = c.getInt(c.getColumnIndex(COLUMN_PAGINA));
        int ordenFirma = c.getInt(c.getColumnIndex(COLUMN_ORDEN_FIRMA));
        int x = c.getInt(c.getColumnIndex(COLUMN_X));
        int y = c.getInt(c.getColumnIndex(COLUMN_Y));
        int altoPag = c.getInt(c.getColumnIndex(COLUMN_ALTO_PAGINA));
        int anchoPag = c.getInt(c.getColumnIndex(COLUMN_ANCHO_PAGINA));
        int altoTag = c.getInt(c.getColumnIndex(COLUMN_ALTO_TAG));
        int anchoTag = c.getInt(c.getColumnIndex(COLUMN_ANCHO_TAG));
        TagFirma temp = new TagFirma();
        temp.setIdDoc(idDocido);
        temp.setPage(pagina);
        temp.setOrdenFirma(ordenFirma);
        temp.setX(x);
        temp.setY(y);
        // The page size goes into the page setters, while the tag's own size goes into setHeight
        // and setWidth.
        temp.setPageHeight(altoPag);
        temp.setPageWidth(anchoPag);
        temp.setHeight(altoTag);
        temp.setWidth(anchoTag);
        return temp;
    }

    /**
     * Every row is written with the idDocumento argument rather than each tag's getIdDoc value, so
     * all tags end up under that one document.
     */
    public static boolean updateData(Context context, ArrayList<TagFirma> docs, int idDocumento) {
        ArrayList<ContentValues> values = new ArrayList<>();
        for (TagFirma t : docs) {
            ContentValues v = new ContentValues();
            v.put(COLUMN_ID_DOCUMENTO, idDocumento);
            v.put(COLUMN_PAGINA, t.getPage());
            v.put(COLUMN_ORDEN_FIRMA, t.getOrdenFirma());
            v.put(COLUMN_X, t.getX());
            v.put(COLUMN_Y, t.getY());
            v.put(COLUMN_ALTO_PAGINA, t.getPageHeight());
            v.put(COLUMN_ANCHO_PAGINA, t.getPageWidth());
            v.put(COLUMN_ALTO_TAG, t.getHeight());
            v.put(COLUMN_ANCHO_TAG, t.getWidth());
            values.add(v);
        }
        DataBaseHelper bd = DataBaseHelper.getInstance(context);
        // Success is judged only by replace not returning -1. An empty docs list still reaches
        // replace, with no rows.
        long temp = bd.replace(getNombreTabla(), values);
        return temp != -1L;
    }
}

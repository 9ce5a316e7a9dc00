/*
 * Maps rows of the offline documents table to Document objects and back, with table, column and
 * query text supplied by Application.GBF calls. The read methods query through the DataBaseHelper
 * singleton and either hand back the raw Cursor or walk it with makeDocFromCursor, the one place
 * where a row becomes a Document. updateDocsOnBD goes the other way. For each Document it first
 * reads the stored row through findDocById to decide which stored values survive, then writes that
 * document's pending signatures through PendingSignaturesBDHelper. Once every document is
 * processed, it replaces all the built rows in a single call.
 */
package com.mobile.signengine.model.helpers.databasehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.mobile.signengine.Application;
import com.mobile.signengine.model.Document;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;

/**
 * Has no instance fields; every member is static except getAllDocuments, so any instance carries
 * no state.
 */
public class OfflineDocumentsBdHelper {
    public static final String NOMBRE_TABLA_DOCUMENTOS = Application.GBF("");
    public static final String COLUMN_TIENE_FIRMAS_ONLINE = Application.GBF("");
    public static final String COLUMN_GENERADO_OFFLINE = Application.GBF("");

    public static final int MODO_FIRMA_BIOMETRICO = 0;
    public static final int MODO_FIRMA_ELECTRONICO = 1;

    /*********************************************************************************
     * @description Obtiene la query que crea el Schema para documentos a firmar
     ********************************************************************************/
    public static String getQueryCreacionTabla() {
        return Application.GBF("");
    }

    /*********************************************************************************
     * @description Obtiene el nombre de la tabla documentos offline en BD
     ********************************************************************************/
    public static String getNombreTabla(){ return Application.GBF(""); }

    /*********************************************************************************
     * @param c
     * @description Carga un documento desde un cursor
     ********************************************************************************/
    public static Document makeDocFromCursor(Cursor c) {
        // Each value is read by an index looked up from a column name, so every column read here
        // must be present in the cursor's projection, whichever query produced it.
        int idDoc = c.getInt(c.getColumnIndex(Application.GBF("")));
        String titulo1 = c.getString(c.getColumnIndex(Application.GBF("")));
        String titulo2 = c.getString(c.getColumnIndex(Application.GBF("")));
        String nombreReal = c.getString(c.getColumnIndex(Application.GBF("")));
        String nombreDisplay = c.getString(c.getColumnIndex(Application.GBF("")));
        int numFirmas = c.getInt(c.getColumnIndex(Application.GBF("")));
        int idTipoDocumento = c.getInt(c.getColumnIndex(Application.GBF("")));
        int estado = c.getInt(c.getColumnIndex(Application.GBF("")));
        int numFirmaActual = c.getInt(c.getColumnIndex(Application.GBF("")));
        String tipoDoc = c.getString(c.getColumnIndex(Application.GBF("")));
        int indiceFlujo = c.getInt(c.getColumnIndex(Application.GBF("")));
        int tieneFirmasOnline = c.getInt(c.getColumnIndex(Application.GBF("")));
        int generadoOffline = c.getInt(c.getColumnIndex(Application.GBF("")));

        Document doc = new Document();
        doc.setIdInt(idDoc);
        doc.setTitulo1(titulo1);
        doc.setTitulo2(titulo2);
        doc.setFileDisplayName(nombreDisplay);
        doc.setFileRealName(nombreReal);
        doc.setNumFirmas(numFirmas);
        doc.setIdTipoDocumento(idTipoDocumento);
        doc.setEstado(estado);
        doc.setNumFirmaActual(numFirmaActual);
        doc.setTipoDocumento(tipoDoc);
        // The stored integer is an ordinal of FlujoFirma, written by updateDocsOnBD with
        // ordinal(), so reordering or removing enum constants changes the meaning of rows already
        // stored, and a stored value outside 0..values().length-1 throws
        // ArrayIndexOutOfBoundsException here.
        doc.setFlujoFirma(Document.FlujoFirma.values()[indiceFlujo]);
        // Only a stored value of exactly 1 reads as true; 0, or any other number such as 2, reads
        // as false.
        doc.setTieneFirmasOnline(tieneFirmasOnline == 1);
        doc.setGeneradoOffline(generadoOffline == 1);

        return doc;
    }

    /*********************************************************************************
     * @param context
     * @return Cursor con todos los documentos
     * @description Obtiene el cursor con los documentos offline
     ********************************************************************************/
    public static Cursor getDocumentsCursorFromBD(Context context) {
        SystemUtils.Companion.logEmpty();

        // Unlike the list-building methods, the cursor methods never call finalizar on the
        // CursorObject; the cursor is returned unread and left positioned before its first row for
        // the caller to walk.
        return DataBaseHelper.getInstance(context)
                .selectTodos(Application.GBF(""))
                .getCursor();
    }

    /*********************************************************************************
     * @param context
     * @return Cursor con los documentos pendientes
     * @description Obtiene el cursor con los documentos offline pendientes
     ********************************************************************************/
    public static Cursor getPendingDocumentsCursorFromBD(Context context) {
        SystemUtils.Companion.logEmpty();

        // Binds two selection arguments against a composed criteria, where the other queries in
        // this class bind one argument through selectWhere.
        return DataBaseHelper.getInstance(context).selectWhereWithComposedCriteria(
                Application.GBF(""),
                Application.GBF(""),
                new String[] {
                        Application.GBF(""),
                        Application.GBF("")
                }
        ).getCursor();
    }

    /*********************************************************************************
     * @param context
     * @return Cursor con los documentos firmados
     * @description Obtiene el cursor con los documentos offline firmados
     ********************************************************************************/
    public static Cursor getSignedDocumentsCursorFromBD(Context context) {
        SystemUtils.Companion.logEmpty();

        return DataBaseHelper.getInstance(context).selectWhere(
                Application.GBF(""),
                Application.GBF(""),
                new String[] {
                        Application.GBF("")
                },
                true
        ).getCursor();
    }

    /*********************************************************************************
     * @param context
     * @description Revisa si hay datos en la tabla de documentos de BD
     ********************************************************************************/
    public static boolean hayFirmasOffline(Context context) {
        return DataBaseHelper.hayDatosEnTabla(getNombreTabla(), context);
    }

    /*********************************************************************************
     * @param context
     * @return todos los documentos a firmar almacenados en BD
     * @description Obtiene todos los documentos a firmar almacenados en BD
     ********************************************************************************/
    public static ArrayList<Document> getDocsFromBD(Context context) {
        SystemUtils.Companion.logEmpty();

        // getAllDocuments is an instance method, so a throwaway instance is built just to reach
        // it.
        OfflineDocumentsBdHelper BDHelper = new OfflineDocumentsBdHelper();
        return BDHelper.getAllDocuments(context);
    }

    /*********************************************************************************
     * @param context
     * @description Obtiene todos los documentos de la tabla
     ********************************************************************************/
    private ArrayList getAllDocuments(Context context) {
        SystemUtils.Companion.logEmpty();

        // The CursorObject is kept, not just its cursor, because finalizar is called on it once
        // the rows have been read.
        CursorObject co = DataBaseHelper.getInstance(context).selectTodos(Application.GBF(""));
        Cursor c = co.getCursor();
        ArrayList<Document> lista = new ArrayList<Document>();
        // A null cursor or one with no rows skips the loop, so the result is an empty list, never
        // null.
        if(c != null && c.moveToFirst()) {
            do {
                Document document = makeDocFromCursor(c);

                lista.add(document);
            } while(c.moveToNext());
        }
        // Runs only after every row has been converted, since makeDocFromCursor reads from the
        // live cursor.
        co.finalizar();

        return lista;
    }

    /*********************************************************************************
     * @param context
     * @param idDocumento
     * @description Obtiene los documentos almacenados en BD de acuerdo a su id Criterio
     ********************************************************************************/
    public static ArrayList<Document> getDocPorId(Context context, int idDocumento) {
        SystemUtils.Companion.logEmpty();

        DataBaseHelper db = DataBaseHelper.getInstance(context);

        CursorObject co = db.selectWhere(
                Application.GBF(""),
                Application.GBF(""),
                new String[]{String.valueOf(idDocumento)},
                true
        );
        Cursor c = co.getCursor();
        ArrayList<Document> lista = new ArrayList<Document>();
        // Several rows sharing the id give several Documents, which is why a list is returned; no
        // match gives an empty list.
        if(c.moveToFirst()) {
            do {
                Document document = makeDocFromCursor(c);

                lista.add(document);
            } while(c.moveToNext());
        }
        co.finalizar();
        return lista;
    }

    /*********************************************************************************
     * @param context
     * @param criterio
     * @description Obtiene los documentos almacenados en BD de acuerdo al nombre del Archivo
     ********************************************************************************/
    public static ArrayList<Document> getDocByFilename(Context context, String criterio) {
        SystemUtils.Companion.logEmpty();

        DataBaseHelper db = DataBaseHelper.getInstance(context);
        CursorObject co = db.selectWhere(
                Application.GBF(""),
                Application.GBF(""),
                new String[]{String.valueOf(criterio)},
                true
        );
        Cursor c = co.getCursor();
        ArrayList<Document> lista = new ArrayList<Document>();
        if(c.moveToFirst()) {
            do {
                Document document = makeDocFromCursor(c);

                lista.add(document);
            } while(c.moveToNext());
        }
        co.finalizar();
        return lista;
    }

    /*********************************************************************************
     * @param context
     * @param lista
     * @param esSync
     * @description Reemplaza en BD los documentos de la lista
     ********************************************************************************/
    public static boolean updateDocsOnBD(Context context, ArrayList<Document> lista, Boolean esSync) {
        // esSync is a boxed Boolean and is unboxed at the estado check below, so passing null
        // throws NullPointerException once the list has at least one document.
        SystemUtils.Companion.logEmpty();

        ArrayList<ContentValues> listaCvs = new ArrayList<>();
        // A null list skips the loop, and replace is still called, with an empty row list.
        if(lista != null) {
            for(Document doc : lista) {
                // One lookup query per document, run before its row is built, so the stored row is
                // read before anything for this document is written.
                Document docEnBd = findDocById(doc.getIdInt(), context);
                ContentValues cvs = new ContentValues();

                cvs.put(Application.GBF(""), doc.getIdInt());
                cvs.put(Application.GBF(""), doc.getTitulo1());
                cvs.put(Application.GBF(""), doc.getTitulo2());
                // For a document already stored, its stored real file name and signature count are
                // kept, while the current signature number always comes from the incoming
                // document; for example, stored numFirmas 3 and incoming 5 writes 3.
                if(docEnBd != null) {
                    cvs.put(Application.GBF(""), docEnBd.getFileRealName());
                    cvs.put(Application.GBF(""), docEnBd.getNumFirmas());
                    cvs.put(Application.GBF(""), doc.getNumFirmaActual());
                } else {
                    cvs.put(Application.GBF(""), doc.getFileRealName());
                    cvs.put(Application.GBF(""), doc.getNumFirmas());
                    cvs.put(Application.GBF(""), doc.getNumFirmaActual());
                }
                cvs.put(Application.GBF(""), doc.getFileDisplayName());
                cvs.put(Application.GBF(""), doc.getIdTipoDocumento());
                // Outside sync the incoming estado always wins; during sync a stored row keeps its
                // own estado. For example, stored 2 and incoming 3 writes 3 when esSync is false
                // and 2 when it is true; with no stored row, 3 is written either way.
                if(!esSync) {
                    cvs.put(Application.GBF(""), doc.getEstado());
                } else {
                    if(docEnBd != null) {
                        cvs.put(Application.GBF(""), docEnBd.getEstado());
                    } else {
                        cvs.put(Application.GBF(""), doc.getEstado());
                    }
                }
                cvs.put(Application.GBF(""), doc.getTipoDocumento());
                // Stored as the enum ordinal so makeDocFromCursor can rebuild it with
                // values()[ordinal].
                cvs.put(Application.GBF(""), doc.getFlujoFirma().ordinal());
                cvs.put(Application.GBF(""), doc.getTieneFirmasOnline());
                cvs.put(Application.GBF(""), doc.getGeneradoOffline());

                listaCvs.add(cvs);

                // Called inside the loop, so each document's pending signatures are written before
                // any document row is replaced below.
                PendingSignaturesBDHelper.updateBD(context, doc.getListaFirmasPendientes(),true);
            }
        }

        DataBaseHelper db = DataBaseHelper.getInstance(context);
        //-1 indica error
        long status = db.replace(
                Application.GBF(""),
                listaCvs
        );
        SystemUtils.Companion.logMessage(Application.GBF(""));

        // Every row goes through one replace call, so false is returned only when that call
        // reports -1, however many documents were in the list.
        return status != -1;
    }

    /*********************************************************************************
     * @param id
     * @param context
     * @description Obtiene el documento en BD de acuerdo al ID del documento
     ********************************************************************************/
    private static Document findDocById(int id, Context context) {
        // Shared by updateDocsOnBD to decide between stored and incoming values for each document.
        DataBaseHelper db = DataBaseHelper.getInstance(context);
        CursorObject co = db.selectWhere(
                getNombreTabla(),
                Application.GBF(""),
                new String[]{String.valueOf(id)},
                true
        );
        Cursor c = co.getCursor();
        Document document = null;
        try{
            // Only the first matching row is converted; null is returned when nothing matches.
            if(c != null && c.moveToFirst()) {
                document = makeDocFromCursor(c);
            }
        } catch(Exception e) {
            // The exception is logged and swallowed, so a row that fails to convert yields null,
            // exactly as if no row existed, and updateDocsOnBD then treats that document as new.
            SystemUtils.Companion.logError(Application.GBF(""), e);
        } finally {
            // In finally so the CursorObject is finalized whether conversion succeeds or throws.
            co.finalizar();
        }
        return document;
    }

    /**
     * Lists documents filtered against Document.ESTADO_FIRMADO. Both branches bind the same
     * argument and differ only in the last flag passed to selectWhere, true when esFirmado is set
     * and false otherwise.
     */
    public static ArrayList<Document> getDocumentosPorFirmadoFromBD(Context context, boolean esFirmado) {
        SystemUtils.Companion.logEmpty();

        DataBaseHelper db = DataBaseHelper.getInstance(context);
        CursorObject co;

        if (esFirmado) {
            co = db.selectWhere(
                    Application.GBF(""),
                    Application.GBF(""),
                    new String[]{String.valueOf(Document.ESTADO_FIRMADO)},
                    true
            );
        } else {
            co = db.selectWhere(
                    Application.GBF(""),
                    Application.GBF(""),
                    new String[]{String.valueOf(Document.ESTADO_FIRMADO)},
                    false
            );
        }

        Cursor c = co.getCursor();

        ArrayList<Document> lista = new ArrayList<Document>();
        SystemUtils.Companion.logMessage(Application.GBF(
                "")+lista.size());
        // An empty cursor skips the loop and its logging, leaving the list empty.
        if(c.moveToFirst()) {
            SystemUtils.Companion.logMessage(Application.GBF(
                    "")
            );
            do {
                Document documento = makeDocFromCursor(c);
                lista.add(documento);
                SystemUtils.Companion.logMessage(
                        Application.GBF("")+documento.getIdInt()
                );
            } while(c.moveToNext());
            SystemUtils.Companion.logMessage(Application.GBF(
                    "")
            );
        }
        // Called after the loop and before returning, so the cursor is finalized once all
        // documents have been built from it.
        co.finalizar();
        SystemUtils.Companion.logMessage(Application.GBF(""));

        return lista;
    }
}

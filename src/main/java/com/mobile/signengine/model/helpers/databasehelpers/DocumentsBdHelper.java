/*
 * Stores and reads signing documents in the local SQLite database, converting cursor rows into
 * Document objects and Document objects back into ContentValues rows. Readers build each Document
 * with makeDocFromCursor; most list and single-item loaders also attach the document's pending and
 * offline signatures through their own helpers. The cursor-returning methods hand the raw cursor
 * to the caller, and some can re-sort it in memory through sortCursorDocs. updateDocsOnBD is the
 * main write path: it maps stored documents by id, can delete those missing from the incoming
 * list, collects one row per new or changed document, and writes all rows with a single replace
 * call. The class holds no mutable state; every method works through the shared DataBaseHelper
 * instance.
 */
package com.mobile.signengine.model.helpers.databasehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import com.mobile.signengine.Application;
import com.mobile.signengine.comm.SignEngineService;
import com.mobile.signengine.comm.helpers.callbacks.UpdateDocumentsCallback;
import com.mobile.signengine.model.Clausula;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.DraftValue;
import com.mobile.signengine.model.GeneralData;
import com.mobile.signengine.model.Plantilla;
import com.mobile.signengine.model.RespuestaClausula;
import com.mobile.signengine.model.TipoDocumento;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;

/**
 * Static helper for the documents table. Its two private instance methods are reached only through
 * short-lived instances created in getDocsFromBD and getDocsFromBDAndTransactionId.
 */
public class DocumentsBdHelper {

    /**
     * Column names resolved once, at class load, through Application.GBF. They are public so code
     * outside this class can refer to the same columns.
     */
    public static final String COLUMN_USER_VALIDATED_PIN = Application.GBF("");
    public static final String COLUMN_PIN = Application.GBF("");
    public static final String COLUMN_EMAIL_DESTINO = Application.GBF("");
    public static final String COLUMN_ES_GDPR = Application.GBF("");
    public static final String COLUMN_ID_UNICO = Application.GBF("");
    public static final String COLUMN_ENGINE = Application.GBF("");
    public static final String COLUMN_LEER_COMPLETO = Application.GBF("");
    public static final String COLUMN_REQUIERE_DOBLE_AUTENTICACION = Application.GBF("");
    public static final String COLUMN_ONLINE = Application.GBF("");
    public static final String COLUMNA_TIENE_ADJUNTOS = Application.GBF("");
    /**
     * Log prefix made of a resolved string followed by this class's simple name,
     * "DocumentsBdHelper".
     */
    private static final String logTag = Application.GBF("") + DocumentsBdHelper.class.getSimpleName();

    /**
     * Deletes every stored document whose getIdInt matches no element of docs, using a nested
     * linear scan: n stored times m incoming comparisons. A null or empty docs therefore deletes
     * every stored document. Example: stored ids {1, 2, 3} and incoming ids {2, 5} delete 1 and 3.
     * Id 5 is not inserted here, because inserting is left to the caller.
     */
    private static void deleteDocsNotIn(Context contexto, ArrayList docs) {
        boolean incluir;
        int idDoc;

        // getAllDocs returns bare documents built by makeDocFromCursor, without pending or offline
        // signature lists. Only the id and display name are needed below.
        ArrayList<Document> docsEnBD = getAllDocs(contexto);

        for (Document documento : docsEnBD) {
            incluir = false;
            idDoc = documento.getIdInt();
            if (docs != null) {
                // The parameter is a raw ArrayList, so each element is cast to Document here. An
                // element of another type would throw ClassCastException partway through the
                // deletions.
                for (Document piDoc : (ArrayList<Document>) docs) {
                    if (piDoc.getIdInt() == idDoc) {
                        incluir = true;
                        break;
                    }
                }
            }

            if (!incluir) {
                // The id and display name are logged before removal, so each deleted document
                // leaves a trace even though eliminar itself returns nothing here.
                SystemUtils.Companion.logMessage(Application.GBF("") + documento.getIdInt() + Application.GBF("") + documento.getFileDisplayName());
                documento.eliminar(contexto, true);
            }
        }
    }

    /**
     * Runs a fixed raw query with no bind arguments and turns every row into a bare Document. Any
     * exception from the query is logged and treated as "no rows", so callers such as
     * deleteDocsNotIn get an empty list and delete nothing.
     */
    private static ArrayList getAllDocs(Context context) {
        SystemUtils.Companion.logEmpty();
        ArrayList list = new ArrayList();

        CursorObject cursorObj;
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        try{
            String sql = Application.GBF("");

            cursorObj = helper.selectRawQuery(sql, new String[0]);
        }catch (Exception e){
            SystemUtils.Companion.logException(e);
            cursorObj = null;
        }

        // cursorObj is null after a failed query, and getCursor may also yield null. Either case
        // falls through to the empty list.
        Cursor cur = cursorObj != null ? cursorObj.getCursor() : null;

        if (cur != null) {
            while (cur.moveToNext()) {
                Document warning = makeDocFromCursor(cur);
                list.add(warning);
            }
        }//del if
        return list;
    }

    /**
     * Acts only on GDPR documents and always returns true for other documents. It first deletes
     * all clause answers of the document, then rebuilds one empty answer per clause of the source
     * template, marked as coming from the server. Example: a template with clauses ordered 1, 2
     * and 3 yields answers (doc, 1), (doc, 2) and (doc, 3). The result is false only when building
     * or saving these answers throws.
     */
    public static boolean checkClausulasDocumento(Context contexto, Document doc){
        // Si el documento es GDPR, se regeneran las respuestas a las cláusulas de su plantilla
        int idDoc = doc.getIdInt();
        boolean bExito = true;
        if(doc.isGDPR()){
            // The deletion runs before any template check. If the template id is -1, the template
            // is missing, or the template is not GDPR, the document is left with no answers at all
            // and the method still returns true.
            RespuestaClausulaBdHelper.deleteRespuestaClausulaByIdDocumento(contexto, idDoc);
            int idPlantilla = doc.getIdPlantillaOrigen();
            if(idPlantilla != -1){
                Plantilla plantillaAsociada = PlantillasBdHelper.getFromBD(idPlantilla, contexto);
                if(plantillaAsociada!=null) {
                    if(plantillaAsociada.isGDPR()){
                        ArrayList<Clausula> mListaClausulasBD = ClausulasBdHelper.getClausulasByPlantilla(contexto, idPlantilla);
                        ArrayList<RespuestaClausula> lista = new ArrayList<>();
                        try {
                            for (Clausula mClausula : mListaClausulasBD) {
                                // Each answer is keyed by the document id as a decimal string plus
                                // the clause's order. Two clauses with the same order would
                                // produce two answers with the same key.
                                RespuestaClausula mRespuestaClausula = new RespuestaClausula(Integer.toString(idDoc), mClausula.getOrden());
                                mRespuestaClausula.setDocumentoServidor(true);
                                lista.add(mRespuestaClausula);
                            }
                            // All answers are saved in one call after the list is complete. A
                            // failure here, or while building the list, makes the method return
                            // false.
                            RespuestaClausulaBdHelper.updateRespuestasClausulas(contexto, lista);
                        }catch(Exception e){
                            SystemUtils.Companion.logException(e);
                            bExito = false;
                        }
                    }
                }
            }

        }
        return bExito;
    }

    /**
     * Deletes the document row matched by id, then that document's pending signatures, offline
     * signatures and attachments, each through its own helper. Only the number of document rows
     * deleted is returned; the counts for the dependent rows are only logged. The steps are
     * separate calls, so a failure in one does not undo the steps before it.
     */
    public static int deleteDocumento(Context context, int idDoc) {
        SystemUtils.Companion.logEmpty();
        int numBorrado = DataBaseHelper.getInstance(context).deleteWhere(Application.GBF(""), Application.GBF(""), new String[]{String.valueOf(idDoc)});
        int numSigsPendientesBorradas = PendingSignaturesBDHelper.deleteDocSignatures(context, idDoc);
        int numFirmasOfflineBorradas = FirmaOfflineBdHelper.deleteDocOfflineSignatures(context, idDoc);
        int numAdjuntosBorrados = AdjuntosBDHelper.Companion.deleteAdjuntosByIdDocumento(context, idDoc);
        SystemUtils.Companion.logMessage(Application.GBF("") + numSigsPendientesBorradas + Application.GBF("") + idDoc);
        SystemUtils.Companion.logMessage(Application.GBF("") + numFirmasOfflineBorradas + Application.GBF("") + idDoc);
        SystemUtils.Companion.logMessage(Application.GBF("") + numAdjuntosBorrados + Application.GBF("") + idDoc);
        return numBorrado;
    }

    /**
     * Same sequence as deleteDocumento but with a different where constant for the document row.
     * The same number is passed to the two signature helpers, and attachments are not touched
     * here. The return value is the number of document rows deleted.
     */
    public static int deleteDocumentoByLocalId(Context context, int idDoc) {
        SystemUtils.Companion.logEmpty();
        int numBorrado = DataBaseHelper.getInstance(context).deleteWhere(Application.GBF(""), Application.GBF(""), new String[]{String.valueOf(idDoc)});
        int numSigsPendientesBorradas = PendingSignaturesBDHelper.deleteDocSignatures(context, idDoc);
        int numFirmasOfflineBorradas = FirmaOfflineBdHelper.deleteDocOfflineSignatures(context, idDoc);
        SystemUtils.Companion.logMessage(Application.GBF("") + numSigsPendientesBorradas + Application.GBF("") + idDoc);
        SystemUtils.Companion.logMessage(Application.GBF("") + numFirmasOfflineBorradas + Application.GBF("") + idDoc);
        return numBorrado;
    }

    /**
     * Returns every document whose file column matches fileName, without signature lists, or an
     * empty list when none match.
     */
    public static ArrayList<Document> getDocByFilename(Context context, String fileName) {
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        // String.valueOf(fileName) turns a null name into the text "null", so a null argument is
        // matched literally rather than failing. The meaning of the trailing true is defined by
        // DataBaseHelper.selectWhere.
        CursorObject cursorObj = helper.selectWhere(Application.GBF(""), Application.GBF(""), new String[]{String.valueOf(fileName)}, true);
        Cursor cur = cursorObj.getCursor();
        ArrayList<Document> list = new ArrayList();

        if (cur != null) {
            // The moveToFirst/do-while pair visits each row exactly once and skips the loop for an
            // empty result.
            if(cur.moveToFirst()) {
                do {
                    Document mDocumento = makeDocFromCursor(cur);
                    list.add(mDocumento);
                } while (cur.moveToNext());
            }

        }//del if
        cursorObj.finalizar();
        return list;
    }

    /**
     * Same lookup as getDocByFilename, matched on id. Each row also gets its pending and offline
     * signatures, which costs two extra queries per row.
     */
    public static ArrayList<Document> getDocListPorId(Context context, long id) {
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        CursorObject cursorObj = helper.selectWhere(Application.GBF(""), Application.GBF(""), new String[]{String.valueOf(id)}, true);
        Cursor cur = cursorObj.getCursor();
        ArrayList<Document> list = new ArrayList();

        if (cur != null) {
            // A plain moveToNext loop reads all rows because a freshly returned cursor starts
            // before its first row.
            while (cur.moveToNext()) {
                Document mDocumento = makeDocFromCursor(cur);
                mDocumento.setListaFirmasPendientes(PendingSignaturesBDHelper.getPendingSignaturesFromBD(context, mDocumento.getIdInt()));
                mDocumento.setListaFirmasOffline(FirmaOfflineBdHelper.getFirmasOfflineFromBd(context, mDocumento.getIdInt()));
                list.add(mDocumento);
            }
        }//del if

        cursorObj.finalizar();
        return list;
    }

    /**
     * Same as getDocListPorId but matched through the local-id where constant. The signature lists
     * are still fetched by getIdInt, not by the local id.
     */
    public static ArrayList<Document> getDocPorIdLocal(Context context, int idLocal) {
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        CursorObject cursorObj = helper.selectWhere(Application.GBF(""), Application.GBF(""), new String[]{String.valueOf(idLocal)}, true);
        Cursor cur = cursorObj.getCursor();
        ArrayList<Document> list = new ArrayList();

        if (cur != null) {
            while (cur.moveToNext()) {
                Document mDocumento = makeDocFromCursor(cur);
                mDocumento.setListaFirmasPendientes(PendingSignaturesBDHelper.getPendingSignaturesFromBD(context, mDocumento.getIdInt()));
                mDocumento.setListaFirmasOffline(FirmaOfflineBdHelper.getFirmasOfflineFromBd(context, mDocumento.getIdInt()));
                list.add(mDocumento);
            }
        }//del if

        cursorObj.finalizar();
        return list;
    }

    /**
     * Loads the full document for each id and keeps only those for which isReadyForSyncing is
     * true. Unknown ids yield null and are skipped. Example: ids [4, 7, 9] with 7 missing and 9
     * not ready return only document 4. Any exception, including a null list or a null element
     * during unboxing, ends the loop silently and returns whatever was collected so far.
     */
    public static ArrayList<Document> getDocsCompletosConFirmasOffline(Context context, ArrayList<Integer> aIdsDocumentos) {
        ArrayList<Document> docs = new ArrayList<>();
        try {
            for (Integer idDoc : aIdsDocumentos) {
                Document mDocumento = getDocumentoPorId(context, idDoc);
                if (mDocumento != null && mDocumento.isReadyForSyncing(context)) {
                    docs.add(mDocumento);
                }
            }
        } catch (Exception e) {}

        return docs;
    }

    /**
     * Delegates to the instance method loadAllDocs, which returns every document with its
     * signature lists attached.
     */
    public static ArrayList<Document> getDocsFromBD(Context context){
        SystemUtils.Companion.logEmpty();
        DocumentsBdHelper dbHelper = new DocumentsBdHelper();
        return dbHelper.loadAllDocs(context);
    }

    /**
     * Delegates to loadDocsByTransaction, which matches rows on a single transaction-id argument.
     */
    public static ArrayList<Document> getDocsFromBDAndTransactionId(Context context, String idTransaccion){
        SystemUtils.Companion.logEmpty();
        DocumentsBdHelper dbHelper = new DocumentsBdHelper();
        return dbHelper.loadDocsByTransaction(context, idTransaccion);
    }

    /**
     * Returns the first matching row as a full Document with its pending and offline signatures.
     * It returns null when there is no row, and also when any exception occurs, so a database
     * error looks exactly like "not found" to the caller.
     */
    public static Document getDocumentoPorId(Context context, long id) {
        SystemUtils.Companion.logEmpty();

        try {
            DataBaseHelper helper = DataBaseHelper.getInstance(context);
            CursorObject cursorObj = helper.selectWhere(Application.GBF(""), Application.GBF(""), new String[]{String.valueOf(id)}, true);
            Cursor cur = cursorObj.getCursor();

            if (cur != null && cur.moveToNext()) {
                Document mDocumento = makeDocFromCursor(cur);
                mDocumento.setListaFirmasPendientes(PendingSignaturesBDHelper.getPendingSignaturesFromBD(context, mDocumento.getIdInt()));
                mDocumento.setListaFirmasOffline(FirmaOfflineBdHelper.getFirmasOfflineFromBd(context, mDocumento.getIdInt()));
                cursorObj.finalizar();
                return mDocumento;
            }//del if

            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the documents that match Document.ESTADO_FIRMADO, each with its signature lists. The
     * flag chooses between two where constants, and it is also passed as selectWhere's final
     * argument, so the two branches can match different rows.
     */
    public static ArrayList<Document> getDocumentosPorFirmadoFromBD(Context context, boolean bConFirmaManuscrita){
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        CursorObject cursorObj;
        if(bConFirmaManuscrita){
            cursorObj = helper.selectWhere(Application.GBF(""), Application.GBF(""), new String[]{String.valueOf(Document.ESTADO_FIRMADO)}, true);
        }else{
            cursorObj = helper.selectWhere(Application.GBF(""), Application.GBF(""), new String[]{String.valueOf(Document.ESTADO_FIRMADO)}, false);
        }
        Cursor cur = cursorObj.getCursor();
        ArrayList<Document> list = new ArrayList<>();
        // The list is logged right after it is created, before any rows have been read.
        SystemUtils.Companion.logMessage(Application.GBF("") + list.size());

        // cur is dereferenced without a null check, so this method relies on selectWhere always
        // returning a cursor. An empty result skips the loop and returns an empty list.
        if (cur.moveToFirst()) {
            SystemUtils.Companion.logMessage(Application.GBF(""));
            do {
                Document mDocumento = makeDocFromCursor(cur);
                mDocumento.setListaFirmasPendientes(PendingSignaturesBDHelper.getPendingSignaturesFromBD(context, mDocumento.getIdInt()));
                mDocumento.setListaFirmasOffline(FirmaOfflineBdHelper.getFirmasOfflineFromBd(context, mDocumento.getIdInt()));
                list.add(mDocumento);
                SystemUtils.Companion.logMessage(Application.GBF("")+mDocumento.getIdInt());
            } while (cur.moveToNext());
            SystemUtils.Companion.logMessage(Application.GBF(""));
        }//del if
        cursorObj.finalizar();
        SystemUtils.Companion.logMessage(Application.GBF(""));
        return list;
    }

    /**
     * Returns a cursor over the whole table. The CursorObject is not finalized here, so the cursor
     * stays open for the caller, who must close it.
     */
    public static Cursor getDocumentsCursorFromBD(Context context) {
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        CursorObject cursorObj = helper.selectTodos(Application.GBF(""));
        Cursor cur = cursorObj.getCursor();

        return cur;
    }

    /**
     * Table name used by hayDocumentos to check whether the table holds any rows.
     */
    public static String getNombreTabla() {
        return Application.GBF("");
    }

    /**
     * Cursor over the rows matched by a composed where clause and three fixed arguments, in the
     * database's default order. As with the other cursor getters, the caller must close it.
     */
    public static Cursor getPendingDocumentsCursorFromBD(Context context) {
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        String[] whereArgs = new String[]{Application.GBF(""), Application.GBF(""), Application.GBF("")};
        CursorObject cursorObj = helper.selectWhereWithComposedCriteria(Application.GBF(""), Application.GBF(""), whereArgs);
        Cursor cur = cursorObj.getCursor();

        return cur;
    }

    /**
     * Returns the table creation statement as a single string.
     */
    public static String getQueryCreacionTabla() {
        return Application.GBF("");
    }

    /**
     * Same shape as getPendingDocumentsCursorFromBD, with a different where clause and different
     * fixed arguments.
     */
    public static Cursor getSignedDocumentsCursorFromBD(Context context) {
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        String[] whereArgs = new String[]{Application.GBF(""), Application.GBF(""), Application.GBF("")};
        CursorObject cursorObj = helper.selectWhereWithComposedCriteria(Application.GBF(""), Application.GBF(""), whereArgs);
        Cursor cur = cursorObj.getCursor();

        return cur;
    }

    /**
     * Cursor for a composed where clause with one fixed argument and no explicit ordering.
     */
    public static Cursor getSyncPendingDocumentsCursorFromBD(Context context) {
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        String[] whereArgs = new String[]{Application.GBF("")};
        CursorObject cursorObj = helper.selectWhereWithComposedCriteria(Application.GBF(""), Application.GBF(""), whereArgs);
        Cursor cur = cursorObj.getCursor();

        return cur;
    }

    /**
     * Builds one row from bdDocument and passes it to replaceSinFinalizarTransaccion, returning
     * the SQLiteDatabase that call returns. generalData is not read. The row holds fewer columns
     * than those written by updateDocsOnBD: local id, template, PIN, GDPR and sync flags are not
     * written here.
     */
    public static SQLiteDatabase getTransactionForNewDoc(Context context, GeneralData generalData, Document bdDocument, String sTransactionId) {
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);

        ArrayList<ContentValues> values = new ArrayList<>();
        ContentValues mContentValues = new ContentValues();
        Integer id = bdDocument.getIdInt();
        mContentValues.put(Application.GBF(""), id);
        String titulo1 = bdDocument.getTitulo1();
        mContentValues.put(Application.GBF(""), titulo1);
        String titulo2 = bdDocument.getTitulo2();
        mContentValues.put(Application.GBF(""), titulo2);
        String mailDestino = bdDocument.getMailDestino();
        mContentValues.put(Application.GBF(""), mailDestino);
        // The stored file name is derived from sTransactionId plus a fixed suffix, not from the
        // document's own file name. Example: transaction id "T1" is stored as "T1" followed by
        // that suffix.
        String nombreDocumento = sTransactionId + Application.GBF("");
        mContentValues.put(Application.GBF(""), nombreDocumento);
        String nombreVisible = bdDocument.getFileDisplayName();
        mContentValues.put(Application.GBF(""), nombreVisible);
        Integer pendientes = bdDocument.getNumFirmas();
        mContentValues.put(Application.GBF(""), pendientes);
        Integer idTipoDocumento = bdDocument.getIdTipoDocumento();
        mContentValues.put(Application.GBF(""), idTipoDocumento);
        Integer estadoDocumento = bdDocument.getEstado();
        mContentValues.put(Application.GBF(""), estadoDocumento);
        Integer numFirmas = bdDocument.getNumFirmaActual();
        mContentValues.put(Application.GBF(""), numFirmas);
        String tipoDocumento = bdDocument.getTipoDocumento();
        mContentValues.put(Application.GBF(""), tipoDocumento);
        // The signing flow is stored as its enum ordinal, and makeDocFromCursor reverses this with
        // FlujoFirma.values()[n]. Reordering or inserting enum constants therefore changes the
        // meaning of rows already stored.
        Integer flujo = bdDocument.getFlujoFirma().ordinal();
        mContentValues.put(Application.GBF(""), flujo);
        Boolean firmasOnline = bdDocument.getTieneFirmasOnline();
        mContentValues.put(Application.GBF(""), firmasOnline);
        Boolean generadoOffline = bdDocument.getGeneradoOffline();
        mContentValues.put(Application.GBF(""), generadoOffline);
        String idTransaccion = bdDocument.getIdTransaccion();
        mContentValues.put(Application.GBF(""), idTransaccion);
        String idExterno = bdDocument.getIdExterno();
        mContentValues.put(Application.GBF(""), idExterno);
        // getIdUnico takes the context, so the stored value is whatever the document produces at
        // write time, not necessarily a field already set on it.
        String idUnico = bdDocument.getIdUnico(context);
        mContentValues.put(Application.GBF(""), idUnico);
        Boolean requiereDobleAutenticacion = bdDocument.requiereDobleAutenticacion();
        mContentValues.put(Application.GBF(""), requiereDobleAutenticacion);
        Boolean leerTodo = bdDocument.getLeerCompleto();
        mContentValues.put(Application.GBF(""), leerTodo);
        String engine = bdDocument.getDBEngine();
        mContentValues.put(Application.GBF(""), engine);
        Boolean online = bdDocument.isOnline();
        mContentValues.put(Application.GBF(""), online);
        Boolean tieneAdjuntos = bdDocument.getTieneAdjuntos();
        mContentValues.put(Application.GBF(""), tieneAdjuntos);
        values.add(mContentValues);

        // Every document column here is filled through a ContentValues key, so the replace
        // overwrites any existing row that conflicts on the table's keys.
        return helper.replaceSinFinalizarTransaccion(Application.GBF(""), values);
    }

    public static boolean hayDocumentos(Context context){
        // True when the table has at least one row, whatever the state of those documents.
        return DataBaseHelper.hayDatosEnTabla(DocumentsBdHelper.getNombreTabla(), context);
    }

    /**
     * True when at least one document that has offline signatures is ready for syncing, or when
     * any clause answers are ready. Example: two documents with offline signatures, neither ready,
     * plus one ready answer give true. The null checks guard against the helpers returning null
     * instead of an empty list.
     */
    public static boolean hayDocumentosOffline(Context context){
        ArrayList<Integer> docsConFirmasOffline = FirmaOfflineBdHelper.getDocsConFirmasOffline(context);
        ArrayList<Document> docs = DocumentsBdHelper.getDocsCompletosConFirmasOffline(context, docsConFirmasOffline);
        ArrayList<RespuestaClausula> aRespuestas = RespuestaClausulaBdHelper.getRespuestasClausulasListas(context);
        return (docs != null && docs.size() > 0) || (aRespuestas != null && aRespuestas.size() > 0);
    }

    /**
     * Reads the cursor's current row without moving the cursor and copies each column, looked up
     * by name, into a new Document. Because lookups are by name, the column order in the cursor
     * does not matter. This is what lets sortCursorDocs feed a MatrixCursor back through it.
     */
    public static Document makeDocFromCursor(Cursor cur) {
        int columnIndex = 0;

        int id;

        // Only the id and local-id reads are guarded. A failure in either is logged and leaves 0,
        // so a cursor without those columns still yields a Document, with id 0.
        try {
            columnIndex = cur.getColumnIndex(Application.GBF(""));
            id = cur.getInt(columnIndex);
        } catch (Exception ex) {
            SystemUtils.Companion.logException(ex);
            id = 0;
        }

        int idLocal = 0;

        try {
            columnIndex = cur.getColumnIndex(Application.GBF(""));
            idLocal = cur.getInt(columnIndex);
        } catch (Exception ex) {
            SystemUtils.Companion.logException(ex);
            idLocal = 0;
        }

        // The remaining reads are unguarded, so an exception thrown by the cursor for any of these
        // columns propagates to the caller and no Document is returned.
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        String titulo1 = cur.getString(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        String titulo2 = cur.getString(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        String nombreVisible = cur.getString(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        String nombreFichero = cur.getString(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        // The value read here is stored through setNumFirmas, and updateDocsOnBD writes
        // getNumFirmas back to the same column, so the round trip is symmetric.
        int numPendientes = cur.getInt(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        int idTipoDocumento = cur.getInt(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        int estadoDocumento = cur.getInt(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        int numFirmaActual = cur.getInt(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        String tipoDocumento = cur.getString(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        int flujoFirma = cur.getInt(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        int iTieneFirmaOnline = cur.getInt(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        int iGeneradoOffline = cur.getInt(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        String idExterno = cur.getString(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        String idTransaccion = cur.getString(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        cur.getInt(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        int idPlantillaOrigen = cur.getInt(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        String idUnico = cur.getString(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        // The remaining boolean columns go through DataBaseHelper.getBooleanFromInt instead of the
        // == 1 comparison used for the two flags above.
        Boolean requiereDobleAutenticacion = DataBaseHelper.getBooleanFromInt(cur.getInt(columnIndex));
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        Boolean leerCompleto = DataBaseHelper.getBooleanFromInt(cur.getInt(columnIndex));
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        String pin = cur.getString(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        Boolean validatedPin = DataBaseHelper.getBooleanFromInt(cur.getInt(columnIndex));
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        boolean esGDPR = DataBaseHelper.getBooleanFromInt(cur.getInt(columnIndex));
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        String emailDestino = cur.getString(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        String dbEngine = cur.getString(columnIndex);
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        boolean bOnline = DataBaseHelper.getBooleanFromInt(cur.getInt(columnIndex));
        columnIndex = cur.getColumnIndex(Application.GBF(""));
        boolean bTieneAdjuntos = DataBaseHelper.getBooleanFromInt(cur.getInt(columnIndex));

        // A new Document is filled entirely from the row, with no signature lists. Callers that
        // need those lists attach them after this returns.
        Document mDocument = new Document();
        mDocument.setIdInt(id);
        mDocument.setLocalIdInt(idLocal);
        mDocument.setTitulo1(titulo1);
        mDocument.setTitulo2(titulo2);
        mDocument.setFileDisplayName(nombreVisible);
        mDocument.setFileRealName(nombreFichero);
        mDocument.setNumFirmas(numPendientes);
        mDocument.setIdTipoDocumento(idTipoDocumento);
        mDocument.setEstado(estadoDocumento);
        mDocument.setNumFirmaActual(numFirmaActual);
        mDocument.setTipoDocumento(tipoDocumento);
        // Maps the stored ordinal back to the enum constant. An ordinal outside the current range
        // throws ArrayIndexOutOfBoundsException. Example: with three constants, a stored 3 fails.
        mDocument.setFlujoFirma(Document.FlujoFirma.values()[flujoFirma]);
        mDocument.setTieneFirmasOnline((iTieneFirmaOnline == 1));
        mDocument.setGeneradoOffline((iGeneradoOffline == 1));
        mDocument.setIdPlantillaOrigen(idPlantillaOrigen);
        mDocument.setIdExterno(idExterno);
        mDocument.setIdTransaccion(idTransaccion);
        mDocument.setIdUnico(idUnico);
        mDocument.setRequiereDobleAutenticacion(requiereDobleAutenticacion);
        mDocument.setPin(pin);
        mDocument.setUserValidatedPin(validatedPin);
        mDocument.setLeerCompleto(leerCompleto);
        mDocument.setEsGDPR(esGDPR);
        mDocument.setMailDestino(emailDestino);
        mDocument.setEngine(dbEngine);
        mDocument.setOnline(bOnline);
        mDocument.setTieneAdjuntos(bTieneAdjuntos);

        return mDocument;
    }

    /**
     * Synchronises the table with newDocuments, and returns true immediately when the list is
     * null. Rows for new or changed documents are collected into values and written with a single
     * replace at the end. Side writes happen immediately during the loop, before that final
     * replace: deletion of stale documents, pending signatures, offline-signature deletion and
     * draft values. The result is false only when replace returns -1.
     */
    public static boolean updateDocsOnBD(Context context, ArrayList<Document> newDocuments, boolean borrarDocumentosAntiguos, UpdateDocumentsCallback callback) {
        SystemUtils.Companion.logEmpty();

        ArrayList<ContentValues> values = new ArrayList<>();
        boolean cambiosDoc;
        String nombreDocumento;

        if (newDocuments != null) {
            Hashtable<Integer, TipoDocumento> hashtipoDocumentosBD = new Hashtable<>();
            long startId = new Date().getTime();
            // The stored documents are loaded with their signature lists, so the per-document
            // checks below can see each stored copy's offline signatures.
            ArrayList<Document> currentDocuments = getDocsFromBD(context);
            long endId = new Date().getTime();

            SystemUtils.Companion.logMessage(Application.GBF("") + (endId - startId) + Application.GBF(""));

            // Maps stored documents by getIdInt. If two stored rows share an id, the one read last
            // wins.
            Hashtable<Integer, Document> hashdocumentos = new Hashtable<>();

            // Crear hashtable de los documentos actuales
            for (Document mDoc : currentDocuments) {
                hashdocumentos.put(mDoc.getIdInt(), mDoc);

                //Sacamos a la vez los tipos
                Integer idTipoDocumento = mDoc.getIdTipoDocumento();
                // Caches document types by id so that each type is read from the database once. A
                // type that is not found is not cached, so it is looked up again every time it
                // appears.
                if (!hashtipoDocumentosBD.containsKey(idTipoDocumento)) {
                    TipoDocumento tipoDocumento = DocumentTypesBdHelper.getFromBD(idTipoDocumento, context);

                    if (tipoDocumento != null) {
                        hashtipoDocumentosBD.put(idTipoDocumento, tipoDocumento);
                    }//del if
                }
            }//del for

            // There are two modes. With deletion, stored documents missing from the list are
            // removed, and stored online copies or copies with offline signatures get special
            // handling. Without deletion, each document is only compared and written.
            if (borrarDocumentosAntiguos) {
                if(callback != null) {
                    // Progress for the deletion step is reported as (2, 0, 1) before it starts and
                    // (2, 1, 1) after it ends. Per-document progress uses 3 as the first argument.
                    callback.onUpdateDocumentsOnBdProgressUpdate(2, 0, 1);
                }
                // Borrar los documentos de BD que no están en la nueva lista
                deleteDocsNotIn(context, newDocuments);
                if(callback != null) {
                    callback.onUpdateDocumentsOnBdProgressUpdate(2, 1, 1);
                }

                int counter = 0;

                for (Document document : newDocuments) {
                    Document currentDocument = null;

                    Integer idTipoDocumento = document.getIdTipoDocumento();
                    // Incoming documents may bring types not seen among the stored ones. They are
                    // cached here so the generadoOffline fallback below can find them.
                    if (!hashtipoDocumentosBD.containsKey(idTipoDocumento)) {
                        TipoDocumento tipoDocumento = DocumentTypesBdHelper.getFromBD(idTipoDocumento, context);

                        if (tipoDocumento != null) {
                            hashtipoDocumentosBD.put(idTipoDocumento, tipoDocumento);
                        }//del if
                    }

                    startId = new Date().getTime();
                    currentDocument = hashdocumentos.get(document.getIdInt());

                    cambiosDoc = false;
                    // A document not stored yet counts as changed, and its row is built entirely
                    // from the incoming document, including the local id and the file name.
                    if (currentDocument == null) {
                        cambiosDoc = true;
                        ContentValues mContentValues = new ContentValues();
                        Integer id = document.getIdInt();
                        mContentValues.put(Application.GBF(""), id);
                        Integer idLocal = document.getLocalIdInt();
                        mContentValues.put(Application.GBF(""), idLocal);
                        String titulo1 = document.getTitulo1();
                        mContentValues.put(Application.GBF(""), titulo1);
                        String titulo2 = document.getTitulo2();
                        mContentValues.put(Application.GBF(""), titulo2);
                        String mailDestino = document.getMailDestino();
                        mContentValues.put(Application.GBF(""), mailDestino);
                        nombreDocumento = document.getFileRealName();
                        mContentValues.put(Application.GBF(""), nombreDocumento);
                        Integer pendientes = document.getNumFirmas();
                        mContentValues.put(Application.GBF(""), pendientes);
                        Integer firmaActual = document.getNumFirmaActual();
                        mContentValues.put(Application.GBF(""), firmaActual);
                        String nombreVisible = document.getFileDisplayName();
                        mContentValues.put(Application.GBF(""), nombreVisible);
                        Integer idTipoDocumento2 = document.getIdTipoDocumento();
                        mContentValues.put(Application.GBF(""), idTipoDocumento2);
                        Integer estadoDocumento = document.getEstado();
                        mContentValues.put(Application.GBF(""), estadoDocumento);
                        String tipoDocumento = document.getTipoDocumento();
                        mContentValues.put(Application.GBF(""), tipoDocumento);
                        Integer flujo = document.getFlujoFirma().ordinal();
                        mContentValues.put(Application.GBF(""), flujo);
                        Boolean firmasOnline = document.getTieneFirmasOnline();
                        mContentValues.put(Application.GBF(""), firmasOnline);
                        Boolean generadoOffline = document.getGeneradoOffline();
                        // When the incoming flag is null, it is derived from the document type.
                        // The flag becomes false if the type is known and its name differs from a
                        // fixed value, and true otherwise. Example: a type id with no stored type
                        // gives true.
                        if(generadoOffline == null){
                            TipoDocumento mTipo = hashtipoDocumentosBD.get(document.getIdTipoDocumento());
                            if(mTipo!=null && !mTipo.getNombreTipoDocumento().equals(Application.GBF(""))) {
                                generadoOffline = false;
                            }else{
                                generadoOffline = true;
                            }
                        }
                        mContentValues.put(Application.GBF(""), generadoOffline);
                        // The derived value is written back to the document, so the draft-value
                        // check further down sees a non-null flag.
                        document.setGeneradoOffline(generadoOffline);
                        String idExterno = document.getIdExterno();
                        mContentValues.put(Application.GBF(""), idExterno);
                        String idTransaccion = document.getIdTransaccion();
                        mContentValues.put(Application.GBF(""), idTransaccion);
                        // The sync flag is stored as 1 or 0 according to isReadyForSyncing at the
                        // time of writing.
                        if (document.isReadyForSyncing(context)) {
                            mContentValues.put(Application.GBF(""), 1);
                        } else {
                            mContentValues.put(Application.GBF(""), 0);
                        }
                        Integer idPlantilla = document.getIdPlantillaOrigen();
                        mContentValues.put(Application.GBF(""), idPlantilla);
                        String idUnico = document.getIdUnico(context);
                        mContentValues.put(Application.GBF(""), idUnico);
                        Boolean requiereDobleAutenticacion = document.requiereDobleAutenticacion();
                        mContentValues.put(Application.GBF(""), requiereDobleAutenticacion);
                        Boolean leerCompleto = document.getLeerCompleto();
                        mContentValues.put(Application.GBF(""), leerCompleto);
                        Boolean esGDPR = document.isGDPR();
                        mContentValues.put(Application.GBF(""), esGDPR);
                        String dbEngine = document.getDBEngine();
                        mContentValues.put(Application.GBF(""), dbEngine);
                        Boolean online = document.isOnline();
                        mContentValues.put(Application.GBF(""), online);
                        Boolean tieneAdjuntos = document.getTieneAdjuntos();
                        mContentValues.put(Application.GBF(""), tieneAdjuntos);
                        values.add(mContentValues);
                        startId = new Date().getTime();
                        // Pending signatures for a new document are written at once. If the final
                        // replace then fails, those signatures stay stored.
                        PendingSignaturesBDHelper.updateBD(context, document.getListaFirmasPendientes(), Boolean.TRUE);
                        endId = new Date().getTime();

                    } else {
                        // When the stored copy is online, its offline signatures are deleted and
                        // the document always counts as changed. When the stored copy has no
                        // offline signatures, tieneCambios decides. When the stored copy has
                        // offline signatures, cambiosDoc stays false, so the incoming data does
                        // not replace it here.
                        if (currentDocument.isOnline()) {
                            FirmaOfflineBdHelper.deleteDocOfflineSignatures(context, currentDocument.getIdInt());
                            cambiosDoc = true;
                        }else if(!currentDocument.tieneFirmasOffline()) {
                            cambiosDoc = document.tieneCambios(currentDocument);
                        }
                        if (cambiosDoc) {

                            // The id, local id and file name are kept from the stored copy, so the
                            // local file reference survives. Every other field, including the PIN,
                            // comes from the incoming document. This row has no online flag entry.
                            ContentValues mContentValues = new ContentValues();
                            Integer id = currentDocument.getIdInt();
                            mContentValues.put(Application.GBF(""), id);
                            Integer idLocal = currentDocument.getLocalIdInt();
                            mContentValues.put(Application.GBF(""), idLocal);
                            String titulo1 = document.getTitulo1();
                            mContentValues.put(Application.GBF(""), titulo1);
                            String titulo2 = document.getTitulo2();
                            mContentValues.put(Application.GBF(""), titulo2);
                            String mailDestino = document.getMailDestino();
                            mContentValues.put(Application.GBF(""), mailDestino);
                            nombreDocumento = currentDocument.getFileRealName();
                            mContentValues.put(Application.GBF(""), nombreDocumento);
                            Integer pendientes = document.getNumFirmas();
                            mContentValues.put(Application.GBF(""), pendientes);
                            Integer firmaActual = document.getNumFirmaActual();
                            mContentValues.put(Application.GBF(""), firmaActual);
                            String nombreVisible = document.getFileDisplayName();
                            mContentValues.put(Application.GBF(""), nombreVisible);
                            Integer idTipoDocumento2 = document.getIdTipoDocumento();
                            mContentValues.put(Application.GBF(""), idTipoDocumento2);
                            Integer estadoDocumento = document.getEstado();
                            mContentValues.put(Application.GBF(""), estadoDocumento);
                            String tipoDocumento = document.getTipoDocumento();
                            mContentValues.put(Application.GBF(""), tipoDocumento);
                            Integer flujo = document.getFlujoFirma().ordinal();
                            mContentValues.put(Application.GBF(""), flujo);
                            Boolean firmasOnline = document.getTieneFirmasOnline();
                            mContentValues.put(Application.GBF(""), firmasOnline);
                            Boolean generadoOffline = document.getGeneradoOffline();
                            if(generadoOffline==null){
                                TipoDocumento mTipo = hashtipoDocumentosBD.get(document.getIdTipoDocumento());
                                if(mTipo!=null && !mTipo.getNombreTipoDocumento().equals(Application.GBF(""))) {
                                    generadoOffline = false;
                                }else{
                                    generadoOffline = true;
                                }
                            }
                            mContentValues.put(Application.GBF(""), generadoOffline);
                            document.setGeneradoOffline(generadoOffline);
                            String idExterno = document.getIdExterno();
                            mContentValues.put(Application.GBF(""), idExterno);
                            String idTransaccion = document.getIdTransaccion();
                            mContentValues.put(Application.GBF(""), idTransaccion);
                            if (document.isReadyForSyncing(context)) {
                                mContentValues.put(Application.GBF(""), 1);
                            } else {
                                mContentValues.put(Application.GBF(""), 0);
                            }
                            Integer idPlantilla = document.getIdPlantillaOrigen();
                            mContentValues.put(Application.GBF(""), idPlantilla);
                            String idUnico = document.getIdUnico(context);
                            mContentValues.put(Application.GBF(""), idUnico);
                            Boolean requiereDobleAutenticacion = document.requiereDobleAutenticacion();
                            mContentValues.put(Application.GBF(""), requiereDobleAutenticacion);
                            String pin = document.getPin();
                            mContentValues.put(Application.GBF(""), pin);
                            Boolean leerCompleto = document.getLeerCompleto();
                            mContentValues.put(Application.GBF(""), leerCompleto);
                            Boolean esGDPR = document.isGDPR();
                            mContentValues.put(Application.GBF(""), esGDPR);
                            String dbEngine = document.getDBEngine();
                            mContentValues.put(Application.GBF(""), dbEngine);
                            Boolean tieneAdjuntos = document.getTieneAdjuntos();
                            mContentValues.put(Application.GBF(""), tieneAdjuntos);
                            values.add(mContentValues);
                            startId = new Date().getTime();
                            // As in the new-document branch, the pending signatures are written
                            // immediately, before the batched replace.
                            PendingSignaturesBDHelper.updateBD(context, document.getListaFirmasPendientes(), Boolean.TRUE);
                            endId = new Date().getTime();

                        } else if(document.tieneCambiosMotor(currentDocument)
                                && currentDocument.getListaFirmasOffline(context).size() == 0) {
                            // Si el motor ha cambiado y el documento no tiene firmas offline, se guarda el documento actual con el nuevo motor
                            ContentValues mContentValues = new ContentValues();
                            // In this row only the engine and the attachments flag come from the
                            // incoming document; everything else keeps the stored values.
                            // cambiosDoc stays false, so no draft values are saved and no progress
                            // is reported for this document.
                            Integer id = currentDocument.getIdInt();
                            mContentValues.put(Application.GBF(""), id);
                            Integer idLocal = currentDocument.getLocalIdInt();
                            mContentValues.put(Application.GBF(""), idLocal);
                            String titulo1 = currentDocument.getTitulo1();
                            mContentValues.put(Application.GBF(""), titulo1);
                            String titulo2 = currentDocument.getTitulo2();
                            mContentValues.put(Application.GBF(""), titulo2);
                            String mailDestino = currentDocument.getMailDestino();
                            mContentValues.put(Application.GBF(""), mailDestino);
                            nombreDocumento = currentDocument.getFileRealName();
                            mContentValues.put(Application.GBF(""), nombreDocumento);
                            Integer pendientes = currentDocument.getNumFirmas();
                            mContentValues.put(Application.GBF(""), pendientes);
                            Integer firmaActual = currentDocument.getNumFirmaActual();
                            mContentValues.put(Application.GBF(""), firmaActual);
                            String nombreVisible = currentDocument.getFileDisplayName();
                            mContentValues.put(Application.GBF(""), nombreVisible);
                            Integer idTipoDocumento2 = currentDocument.getIdTipoDocumento();
                            mContentValues.put(Application.GBF(""), idTipoDocumento2);
                            Integer estadoDocumento = currentDocument.getEstado();
                            mContentValues.put(Application.GBF(""), estadoDocumento);
                            String tipoDocumento = currentDocument.getTipoDocumento();
                            mContentValues.put(Application.GBF(""), tipoDocumento);
                            Integer flujo = currentDocument.getFlujoFirma().ordinal();
                            mContentValues.put(Application.GBF(""), flujo);
                            Boolean firmasOnline = currentDocument.getTieneFirmasOnline();
                            mContentValues.put(Application.GBF(""), firmasOnline);
                            Boolean generadoOffline = currentDocument.getGeneradoOffline();
                            mContentValues.put(Application.GBF(""), generadoOffline);
                            String idExterno = currentDocument.getIdExterno();
                            mContentValues.put(Application.GBF(""), idExterno);
                            String idTransaccion = currentDocument.getIdTransaccion();
                            mContentValues.put(Application.GBF(""), idTransaccion);
                            // Here the sync flag is put as a Boolean, while the other branches put
                            // the integers 1 and 0 into the same column.
                            Boolean pendienteSinc = currentDocument.isReadyForSyncing(context);
                            mContentValues.put(Application.GBF(""), pendienteSinc);
                            Integer idPlantilla = currentDocument.getIdPlantillaOrigen();
                            mContentValues.put(Application.GBF(""), idPlantilla);
                            String idUnico = currentDocument.getIdUnico(context);
                            mContentValues.put(Application.GBF(""), idUnico);
                            Boolean requiereDobleAutenticacion = currentDocument.requiereDobleAutenticacion();
                            mContentValues.put(Application.GBF(""), requiereDobleAutenticacion);
                            String pin = currentDocument.getPin();
                            mContentValues.put(Application.GBF(""), pin);
                            Boolean leerCompleto = currentDocument.getLeerCompleto();
                            mContentValues.put(Application.GBF(""), leerCompleto);
                            Boolean esGDPR = currentDocument.isGDPR();
                            mContentValues.put(Application.GBF(""), esGDPR);
                            String dbEngine = document.getDBEngine();
                            mContentValues.put(Application.GBF(""), dbEngine);
                            Boolean tieneAdjuntos = document.getTieneAdjuntos();
                            mContentValues.put(Application.GBF(""), tieneAdjuntos);
                            values.add(mContentValues);
                        }
                    }

                    // Actualizar los valores adicionales siempre y cuando haya cambios o se haya creado el documento
                    if (cambiosDoc) {
                        // Draft values are saved only for changed or new documents that have at
                        // least one value, and only when the document was generated offline or is
                        // GDPR. getValoresAdicionales must not return null, because its size is
                        // read directly.
                        ArrayList<DraftValue> aValores = document.getValoresAdicionales();
                        if(aValores.size()>0) {
                            if((document.getGeneradoOffline() != null && document.getGeneradoOffline()) || document.isGDPR()) {
                                DraftValuesBdHelper.updateData(context, aValores);
                            }
                        }
                        endId = new Date().getTime();
                    }

                    // The counter advances for every document, but the callback fires only for
                    // changed ones. Example: with 10 documents where only the 3rd and 7th changed,
                    // the calls are (3, 3, 10) and (3, 7, 10).
                    counter++;
                    if(callback != null && cambiosDoc) {
                        callback.onUpdateDocumentsOnBdProgressUpdate(3, counter, newDocuments.size());
                    }
                }
            }// Sino del if eliminar documentos antiguos
            else{
                // Without deletion, an absent document or tieneCambios alone decides whether a row
                // is written. There is no online or offline-signature handling and no engine-only
                // update in this branch.
                Document currentDocument;
                int counter = 0;
                for (Document document : newDocuments) {

                    currentDocument = hashdocumentos.get(document.getIdInt());

                    cambiosDoc = false;
                    if (currentDocument == null) {
                        cambiosDoc = true;
                    } else {
                        cambiosDoc = document.tieneCambios(currentDocument);
                    }

                    if (cambiosDoc) {

                        // The whole row comes from the incoming document, including the local id
                        // and file name, unlike the changed-row branch of the deleting mode.
                        ContentValues mContentValues = new ContentValues();
                        Integer id = document.getIdInt();
                        mContentValues.put(Application.GBF(""), id);
                        Integer idLocal = document.getLocalIdInt();
                        mContentValues.put(Application.GBF(""), idLocal);
                        String titulo1 = document.getTitulo1();
                        mContentValues.put(Application.GBF(""), titulo1);
                        String titulo2 = document.getTitulo2();
                        mContentValues.put(Application.GBF(""), titulo2);
                        String mailDestino = document.getMailDestino();
                        mContentValues.put(Application.GBF(""), mailDestino);
                        nombreDocumento = document.getFileRealName();
                        mContentValues.put(Application.GBF(""), nombreDocumento);
                        Integer pendientes = document.getNumFirmas();
                        mContentValues.put(Application.GBF(""), pendientes);
                        Integer firmaActual = document.getNumFirmaActual();
                        mContentValues.put(Application.GBF(""), firmaActual);
                        String nombreVisible = document.getFileDisplayName();
                        mContentValues.put(Application.GBF(""), nombreVisible);
                        Integer idTipoDocumento2 = document.getIdTipoDocumento();
                        mContentValues.put(Application.GBF(""), idTipoDocumento2);
                        Integer estadoDocumento = document.getEstado();
                        mContentValues.put(Application.GBF(""), estadoDocumento);
                        String tipoDocumento = document.getTipoDocumento();
                        mContentValues.put(Application.GBF(""), tipoDocumento);
                        Integer flujo = document.getFlujoFirma().ordinal();
                        mContentValues.put(Application.GBF(""), flujo);
                        Boolean firmasOnline2 = document.getTieneFirmasOnline();
                        mContentValues.put(Application.GBF(""), firmasOnline2);
                        Boolean generadoOffline = document.getGeneradoOffline();
                        if(generadoOffline==null){
                            TipoDocumento mTipo = hashtipoDocumentosBD.get(document.getIdTipoDocumento());
                            if(mTipo!=null && !mTipo.getNombreTipoDocumento().equals(Application.GBF(""))) {
                                generadoOffline = false;
                            }else{
                                generadoOffline = true;
                            }
                        }
                        mContentValues.put(Application.GBF(""), generadoOffline);
                        document.setGeneradoOffline(generadoOffline);
                        String idExterno = document.getIdExterno();
                        mContentValues.put(Application.GBF(""), idExterno);
                        String idTransaccion = document.getIdTransaccion();
                        mContentValues.put(Application.GBF(""), idTransaccion);
                        if (document.isReadyForSyncing(context)) {
                            mContentValues.put(Application.GBF(""), 1);
                        } else {
                            mContentValues.put(Application.GBF(""), 0);
                        }
                        Integer idPlantilla = document.getIdPlantillaOrigen();
                        mContentValues.put(Application.GBF(""), idPlantilla);
                        String idUnico = document.getIdUnico(context);
                        mContentValues.put(Application.GBF(""), idUnico);
                        Boolean requiereDobleAutenticacion = document.requiereDobleAutenticacion();
                        mContentValues.put(Application.GBF(""), requiereDobleAutenticacion);
                        String pin = document.getPin();
                        mContentValues.put(Application.GBF(""), pin);
                        Boolean leerCompleto = document.getLeerCompleto();
                        mContentValues.put(Application.GBF(""), leerCompleto);
                        Boolean esGDPR2 = document.isGDPR();
                        mContentValues.put(Application.GBF(""), esGDPR2);
                        String dbEngine = document.getDBEngine();
                        mContentValues.put(Application.GBF(""), dbEngine);
                        Boolean online = document.isOnline();
                        mContentValues.put(Application.GBF(""), online);
                        Boolean tieneAdjuntos = document.getTieneAdjuntos();
                        mContentValues.put(Application.GBF(""), tieneAdjuntos);
                        values.add(mContentValues);
                        PendingSignaturesBDHelper.updateBD(context, document.getListaFirmasPendientes(), Boolean.TRUE);

                        // Here the counter advances only for changed documents. Example: the same
                        // 10 documents with 2 changes report (3, 1, 10) and (3, 2, 10).
                        counter++;
                        if(callback != null && cambiosDoc) {
                            callback.onUpdateDocumentsOnBdProgressUpdate(3, counter, newDocuments.size());
                        }
                    }
                }
            }
            startId = new Date().getTime();
            DataBaseHelper currentHelper = DataBaseHelper.getInstance(context);
            // All collected rows are written in one replace call, whose return value of -1 is
            // taken as failure. The list can be empty when nothing changed; what replace returns
            // in that case decides the result.
            long bResult = currentHelper.replace(Application.GBF(""), values);
            endId = new Date().getTime();

            SystemUtils.Companion.logMessage(Application.GBF("")+bResult);

            if(callback != null) {
                // Completion is reported whether the replace succeeded or not. Callers must check
                // the returned boolean to tell the two apart.
                callback.onUpdateDocumentsOnBdProgressCompleted();
            }

            return (bResult != -1);
        } else {
            return true;
        }
    }

    public static boolean updateDocument(Context context, Document documento) {
        ArrayList<Document> docs = new ArrayList<>();
        docs.add(documento);

        // Uses the non-deleting path. An existing row is rewritten only if tieneCambios reports a
        // difference, and no draft values are saved because that path does not touch them.
        return updateDocsOnBD(context, docs, false, null);
    }

    /**
     * The ORDER BY text is a fixed prefix, then a fragment chosen by criterio, then one chosen by
     * orden, appended to the fixed where clause. An enum value with no matching case adds no
     * fragment. Unlike the pending and signed variants, descargado is not re-sorted in memory
     * here.
     */
    public static Cursor getSyncPendingDocumentsCursorFromBD(Context context, SignEngineService.CriterioOrdenacionActivo criterio, SignEngineService.OrdenActivo orden) {
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        String[] whereArgs = new String[]{Application.GBF("")};
        String orderBy = Application.GBF("");

        switch (criterio) {
            case fechaCreacion:
                orderBy += Application.GBF("");
                break;
            case nombreFichero:
                orderBy += Application.GBF("");
                break;
            case titulo1:
                orderBy += Application.GBF("");
                break;
            case titulo2:
                orderBy += Application.GBF("");
                break;
            case descargado:
                orderBy += Application.GBF("");
                break;
        }

        switch (orden) {
            case ascendente:
                orderBy += Application.GBF("");
                break;
            case descendente:
                orderBy += Application.GBF("");
                break;
        }

        // The order clause is concatenated into the where string itself, so
        // selectWhereWithComposedCriteria receives selection and ordering as one string.
        String where = Application.GBF("") + orderBy;
        CursorObject cursorObj = helper.selectWhereWithComposedCriteria(Application.GBF(""), where, whereArgs);
        Cursor cur = cursorObj.getCursor();

        return cur;
    }

    /**
     * Builds the ordering like the sync-pending variant but adds a fixed fragment between the
     * criterion and the direction. For descargado it replaces the database order with the
     * in-memory sort of sortCursorDocs.
     */
    public static Cursor getPendingDocumentsCursorFromBD(Context context, SignEngineService.CriterioOrdenacionActivo criterio, SignEngineService.OrdenActivo orden) {
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        String[] whereArgs = new String[]{Application.GBF(""), Application.GBF(""), Application.GBF("")};
        ArrayList<String> aMostrarColumnas = new ArrayList<>();
        aMostrarColumnas.add(Application.GBF(""));
        String orderBy = Application.GBF("");

        switch (criterio) {
            case fechaCreacion:
                orderBy += Application.GBF("");
                break;
            case nombreFichero:
                orderBy += Application.GBF("");
                break;
            case titulo1:
                orderBy += Application.GBF("");
                break;
            case titulo2:
                orderBy += Application.GBF("");
                break;
            case descargado:
                orderBy += Application.GBF("");
                break;
        }

        // This fragment is always appended, so the direction chosen below applies after it.
        orderBy += Application.GBF("");

        switch (orden) {
            case ascendente:
                orderBy += Application.GBF("");
                break;
            case descendente:
                orderBy += Application.GBF("");
                break;
        }

        String where = Application.GBF("") + orderBy;
        CursorObject cursorObj = helper.selectWhereWithComposedCriteria(Application.GBF(""), where, whereArgs);
        Cursor cur = cursorObj.getCursor();
        // For descargado the order comes from Document.DocSorter, so the database ordering only
        // determines the order in which rows are read before sorting.
        if(criterio.equals(SignEngineService.CriterioOrdenacionActivo.descargado)){
            cur = sortCursorDocs(context, orden, cur);
        }

        return cur;
    }

    public static Cursor getSignedDocumentsCursorFromBD(Context context, SignEngineService.CriterioOrdenacionActivo criterio, SignEngineService.OrdenActivo orden) {
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        String[] whereArgs = new String[]{Application.GBF(""), Application.GBF(""), Application.GBF("")};
        ArrayList<String> aMostrarColumnas = new ArrayList<>();
        aMostrarColumnas.add(Application.GBF(""));
        // orderBy is assigned in every case, with a default of an empty string, so criterio values
        // without a case still give the direction and fixed fragments a defined start.
        String orderBy;

        switch (criterio) {
            case fechaCreacion:
                orderBy = Application.GBF("") + Application.GBF("");
                break;
            case nombreFichero:
                orderBy = Application.GBF("") + Application.GBF("");
                break;
            case titulo1:
                orderBy = Application.GBF("") + Application.GBF("");
                break;
            case titulo2:
                orderBy = Application.GBF("") + Application.GBF("");
                break;
            case descargado:
                orderBy = Application.GBF("") + Application.GBF("");
                break;
            default:
                orderBy = "";
                break;
        }

        orderBy += Application.GBF("");

        switch (orden) {
            case ascendente:
                orderBy += Application.GBF("");
                break;
            case descendente:
                orderBy += Application.GBF("");
                break;
        }

        String where = Application.GBF("") + orderBy;
        CursorObject cursorObj = helper.selectWhereWithComposedCriteria(Application.GBF(""), where, whereArgs);
        Cursor cur = cursorObj.getCursor();
        if(criterio.equals(SignEngineService.CriterioOrdenacionActivo.descargado)){
            cur = sortCursorDocs(context, orden, cur);
        }

        // The cursor is returned already positioned on its first row. On an empty result
        // moveToFirst just returns false, and the cursor is still returned.
        cur.moveToFirst();
        return cur;
    }

    /**
     * Loads every document with its pending and offline signatures. This takes one query for the
     * table plus two per document: 50 documents cost 101 queries.
     */
    private ArrayList loadAllDocs(Context context) {
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        CursorObject cursorObj = helper.selectTodos(Application.GBF(""));
        Cursor cur = cursorObj.getCursor();
        ArrayList<Document> list = new ArrayList<>();

        if (cur != null && cur.moveToFirst()) {
            do {
                Document mDocumento = makeDocFromCursor(cur);
                mDocumento.setListaFirmasPendientes(PendingSignaturesBDHelper.getPendingSignaturesFromBD(context, mDocumento.getIdInt()));
                mDocumento.setListaFirmasOffline(FirmaOfflineBdHelper.getFirmasOfflineFromBd(context, mDocumento.getIdInt()));
                list.add(mDocumento);
            } while (cur.moveToNext());
        }//del if
        cursorObj.finalizar();
        return list;
    }

    /**
     * idsDocParaPrevisualizacion is inserted verbatim three times into the where text, not bound
     * as an argument, so it must already be in the form the surrounding fixed fragments expect. A
     * non-empty nombreArchivo appends one more where fragment before the ordering.
     */
    public static Cursor getSyncPendingDocumentsCursorFromBD(Context context, SignEngineService.CriterioOrdenacionActivo criterio, SignEngineService.OrdenActivo orden, String idsDocParaPrevisualizacion, String nombreArchivo) {
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        String[] whereArgs = new String[]{Application.GBF("")};
        String orderBy = Application.GBF("");

        switch (criterio) {
            case fechaCreacion:
                orderBy += Application.GBF("");
                break;
            case nombreFichero:
                orderBy += Application.GBF("");
                break;
            case titulo1:
                orderBy += Application.GBF("");
                break;
            case titulo2:
                orderBy += Application.GBF("");
                break;
            case descargado:
                orderBy += Application.GBF("");
                break;
        }

        switch (orden) {
            case ascendente:
                orderBy += Application.GBF("");
                break;
            case descendente:
                orderBy += Application.GBF("");
                break;
        }

        String where = Application.GBF("") + idsDocParaPrevisualizacion + Application.GBF("") + Application.GBF("") + Application.GBF("") + idsDocParaPrevisualizacion + Application.GBF("") + Application.GBF("") + Application.GBF("") + idsDocParaPrevisualizacion + Application.GBF("");
        // String.equals("") is used, so a name made only of spaces still counts as non-empty and
        // adds the fragment.
        if(nombreArchivo != null && !nombreArchivo.equals("")){
            where += Application.GBF("");
        }
        where += orderBy;
        CursorObject cursorObj = helper.selectWhereWithComposedCriteria(Application.GBF(""), where, whereArgs);
        Cursor cur = cursorObj.getCursor();

        return cur;
    }

    /**
     * Matches rows on one column against idTransaccion as a bound argument and returns full
     * documents with their signature lists. A null transaction id is passed straight into the
     * argument array.
     */
    private ArrayList loadDocsByTransaction(Context context, String idTransaccion) {
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        String[] whereArgs = new String[]{idTransaccion};
        ArrayList<String> aColumnas = new ArrayList<>();
        aColumnas.add(Application.GBF(""));
        CursorObject cursorObj = helper.selectWhere(Application.GBF(""), aColumnas, whereArgs);
        Cursor cur = cursorObj.getCursor();
        ArrayList<Document> list = new ArrayList<>();

        if (cur != null && cur.moveToFirst()) {
            do {
                Document mDocumento = makeDocFromCursor(cur);
                mDocumento.setListaFirmasPendientes(PendingSignaturesBDHelper.getPendingSignaturesFromBD(context, mDocumento.getIdInt()));
                mDocumento.setListaFirmasOffline(FirmaOfflineBdHelper.getFirmasOfflineFromBd(context, mDocumento.getIdInt()));
                list.add(mDocumento);
            } while (cur.moveToNext());
        }//del if
        cursorObj.finalizar();
        return list;
    }

    public static Cursor getPendingDocumentsCursorFromBD(Context context, SignEngineService.CriterioOrdenacionActivo criterio, SignEngineService.OrdenActivo orden, String idsDocParaPrevisualizacion, String nombreArchivo) {
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        String[] whereArgs = new String[]{Application.GBF(""), Application.GBF(""), Application.GBF("")};
        // With a file name the argument array grows to four, with the name last. The same test
        // guards the extra where fragment below, so the number of placeholders and the number of
        // arguments stay in step.
        if(nombreArchivo != null && !nombreArchivo.equals("")){
             whereArgs = new String[]{Application.GBF(""), Application.GBF(""), Application.GBF(""), nombreArchivo};

        }
        ArrayList<String> aMostrarColumnas = new ArrayList<>();
        aMostrarColumnas.add(Application.GBF(""));
        String orderBy = Application.GBF("");

        switch (criterio) {
            case fechaCreacion:
                orderBy += Application.GBF("");
                break;
            case nombreFichero:
                orderBy += Application.GBF("");
                break;
            case titulo1:
                orderBy += Application.GBF("");
                break;
            case titulo2:
                orderBy += Application.GBF("");
                break;
            case descargado:
                orderBy += Application.GBF("");
                break;
        }

        switch (orden) {
            case ascendente:
                orderBy += Application.GBF("");
                break;
            case descendente:
                orderBy += Application.GBF("");
                break;
        }

        // The preview ids are concatenated in the same way as in the sync-pending variant. Only
        // the file name goes through a bound argument.
        String where = Application.GBF("") + idsDocParaPrevisualizacion + Application.GBF("") + Application.GBF("") + Application.GBF("") + idsDocParaPrevisualizacion + Application.GBF("") + Application.GBF("") + Application.GBF("") + idsDocParaPrevisualizacion + Application.GBF("");

        if(nombreArchivo != null && !nombreArchivo.equals("")){
            where += Application.GBF("");
        }

        where += orderBy;

        CursorObject cursorObj = helper.selectWhereWithComposedCriteria(Application.GBF(""), where, whereArgs);
        Cursor cur = cursorObj.getCursor();
        if(criterio.equals(SignEngineService.CriterioOrdenacionActivo.descargado)){
            cur = sortCursorDocs(context, orden, cur);
        }

        return cur;
    }

    /**
     * Combines the signed-document ordering of the three-argument overload with the preview-id and
     * file-name filtering of the pending variant, and returns the cursor positioned on its first
     * row.
     */
    public static Cursor getSignedDocumentsCursorFromBD(Context context, SignEngineService.CriterioOrdenacionActivo criterio, SignEngineService.OrdenActivo orden, String idsDocParaPrevisualizacion, String nombreArchivo) {
        SystemUtils.Companion.logEmpty();
        DataBaseHelper helper = DataBaseHelper.getInstance(context);
        String[] whereArgs = new String[]{Application.GBF(""), Application.GBF(""), Application.GBF("")};
        // As in the pending variant, the fourth argument exists only when the file-name fragment
        // is appended below, keeping placeholders and arguments matched.
        if(nombreArchivo != null && !nombreArchivo.equals("")){
            whereArgs = new String[]{Application.GBF(""), Application.GBF(""), Application.GBF(""), nombreArchivo};
        }
        ArrayList<String> aMostrarColumnas = new ArrayList<>();
        aMostrarColumnas.add(Application.GBF(""));
        String orderBy;

        switch (criterio) {
            case fechaCreacion:
                orderBy = Application.GBF("") + Application.GBF("");
                break;
            case nombreFichero:
                orderBy = Application.GBF("") + Application.GBF("");
                break;
            case titulo1:
                orderBy = Application.GBF("") + Application.GBF("");
                break;
            case titulo2:
                orderBy = Application.GBF("") + Application.GBF("");
                break;
            case descargado:
                orderBy = Application.GBF("") + Application.GBF("");
                break;
            default:
                orderBy = "";
                break;
        }

        orderBy += Application.GBF("");

        switch (orden) {
            case ascendente:
                orderBy += Application.GBF("");
                break;
            case descendente:
                orderBy += Application.GBF("");
                break;
        }

        String where = Application.GBF("") + idsDocParaPrevisualizacion + Application.GBF("") + Application.GBF("") + Application.GBF("") + idsDocParaPrevisualizacion + Application.GBF("") + Application.GBF("") + Application.GBF("") + idsDocParaPrevisualizacion + Application.GBF("");

        if(nombreArchivo != null && !nombreArchivo.equals("")){
            where += Application.GBF("");
        }

        where += orderBy;

        CursorObject cursorObj = helper.selectWhereWithComposedCriteria(Application.GBF(""), where, whereArgs);
        Cursor cur = cursorObj.getCursor();
        if(criterio.equals(SignEngineService.CriterioOrdenacionActivo.descargado)){
            cur = sortCursorDocs(context, orden, cur);
        }

        cur.moveToFirst();
        return cur;
    }

    /**
     * Reads the remaining rows into Documents, sorts them with Document.DocSorter for the given
     * direction, and rebuilds them as an in-memory MatrixCursor. Booleans are written as 1 or 0
     * and the flow as its ordinal, so makeDocFromCursor can read the result. The documents built
     * here carry no signature lists.
     */
    private static Cursor sortCursorDocs(Context context, SignEngineService.OrdenActivo orden, Cursor cur) {
        ArrayList<Document> aDocumentos = new ArrayList<>();
        // Reading starts from the cursor's current position. A freshly returned cursor sits before
        // its first row, so all rows are read, but a cursor already advanced would lose the rows
        // before it.
        while(cur.moveToNext()){
            Document mDocumento = makeDocFromCursor(cur);
            aDocumentos.add(mDocumento);
            SystemUtils.Companion.logMessage(Application.GBF("") + mDocumento.getTitulo2());
        }//del while
        Collections.sort(aDocumentos, new Document.DocSorter(context, orden));
        // The 29 names here must stay aligned, position by position, with the 29 values built per
        // row below. Adding a column means adding its name here and its value at the same position
        // in the row array.
        String[] columnas = new String[]{
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF(""),
                Application.GBF("")
        };
        // The result lives entirely in memory, so later changes to the table do not show up in it.
        MatrixCursor matrixCursor= new MatrixCursor(columnas);
        for(Document mDoc : aDocumentos){
            // The mail destination is placed twice, at positions 4 and 26, so whichever name
            // makeDocFromCursor reads for the e-mail finds the same value. Each Boolean getter is
            // unboxed with ?:, so each must return a non-null value.
            Object[] temp = new Object[]{
                    mDoc.getIdInt(),
                    mDoc.getTitulo1(),
                    mDoc.getTitulo2(),
                    mDoc.getMailDestino(),
                    mDoc.getFileRealName(),
                    mDoc.getFileDisplayName(),
                    mDoc.getNumFirmas(),
                    mDoc.getIdTipoDocumento(),
                    mDoc.getEstado(),
                    mDoc.getNumFirmaActual(),
                    mDoc.getTipoDocumento(),
                    mDoc.getFlujoFirma().ordinal(),
                    (mDoc.getTieneFirmasOnline()) ? 1 : 0,
                    (mDoc.getGeneradoOffline()) ? 1 : 0,
                    (mDoc.isReadyForSyncing(context)) ? 1 : 0,
                    mDoc.getIdPlantillaOrigen(),
                    mDoc.getIdExterno(),
                    mDoc.getIdTransaccion(),
                    mDoc.getLocalIdInt(),
                    mDoc.getIdUnico(context),
                    (mDoc.requiereDobleAutenticacion()) ? 1 : 0,
                    (mDoc.getPin()),
                    (mDoc.getUserValidatedPin()) ? 1 : 0,
                    (mDoc.getLeerCompleto()) ? 1 : 0,
                    (mDoc.isGDPR()) ? 1 : 0,
                    mDoc.getMailDestino(),
                    mDoc.getDBEngine(),
                    (mDoc.isOnline()) ? 1 : 0,
                    (mDoc.getTieneAdjuntos()) ? 1 : 0
            };
            // Rows are added in sorted order, so the MatrixCursor returns them in the order chosen
            // by DocSorter.
            matrixCursor.addRow(temp);
        }

        return matrixCursor;
    }
}

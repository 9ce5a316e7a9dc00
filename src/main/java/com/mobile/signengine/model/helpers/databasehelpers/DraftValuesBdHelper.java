/*
 * Stores draft field values per local document in one table through DataBaseHelper, reads them
 * back collapsed to one value per field name, and deletes them together with the files some of
 * them point to. updateData writes each DraftValue with its own replace call, and getStoredData
 * reads the rows for one document id. deleteDraftValuesByDocumentLocalId calls deleteStoredFiles
 * first, and that method reads the same rows through getStoredData, so files are removed before
 * the rows that name them. clean walks every document id found in the table and deletes the draft
 * values of ids that DocumentsBdHelper no longer finds.
 */
package com.mobile.signengine.model.helpers.databasehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.mobile.signengine.Application;
import com.mobile.signengine.model.Document;
import com.mobile.signengine.model.DraftValue;
import com.mobile.signengine.utilities.FilesManager;
import com.welrotix.utilities.SystemUtils;
import com.welrotix.utilities.SystemUtilsKt;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class DraftValuesBdHelper {

    public static final String COLUMN_NOMBRE_CAMPO = Application.GBF("");
    public static final String COLUMN_TIPO_CAMPO = Application.GBF("");
    public static final String COLUMN_VALOR_CAMPO = Application.GBF("");
    public static String NOMBRE_TABLA_DRAFT_VALUES = Application.GBF(""); // Nombre de la tabla
    public static final String COLUMN_ID_DRAFT_VALUE = Application.GBF("");
    public static final String COLUMN_ID_LOCAL_DOCUMENTO = Application.GBF("");
    /**
     * Concatenated at class load around NOMBRE_TABLA_DRAFT_VALUES, which is declared above it and
     * is therefore already set.
     */
    private static String queryCreacionTabla =
            Application.GBF("")
                    + NOMBRE_TABLA_DRAFT_VALUES + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("")
                    + Application.GBF("");


    public static String getNombreTabla() {
        return NOMBRE_TABLA_DRAFT_VALUES;
    }

    public static String getQueryCreacionTabla() {
        return queryCreacionTabla;
    }


    /**
     * Each DraftValue becomes its own replace call and no table clearing happens, so rows for
     * values not in datos stay in place. An empty list writes nothing, and the return value of
     * replace is not inspected.
     */
    public static void updateData(Context context, ArrayList<DraftValue> datos) {
        ContentValues val;

        Iterator<DraftValue> it = datos.iterator();
        while (it.hasNext()) {
            DraftValue dato = it.next();

            val = new ContentValues();

            Integer idDocumento = dato.getIdDocumento();
            val.put(Application.GBF(""), idDocumento);
            String nombreCampo = dato.getNombreCampo();
            val.put(Application.GBF(""), nombreCampo);
            String tipoCampo = dato.getTipoCampo();
            val.put(Application.GBF(""), tipoCampo);
            String valorCampo = dato.getValorCampo();
            val.put(Application.GBF(""), valorCampo);

            DataBaseHelper baseHelper = DataBaseHelper.getInstance(context);
            baseHelper.replace(NOMBRE_TABLA_DRAFT_VALUES, val);

        }
    }

    /**
     * Rows with a null value are dropped, and when several rows share a field name the one read
     * last wins, so the result follows the cursor order. For example, rows (firma, a) then (firma,
     * b) yield one value, b. The returned list is built from valuesTable, so it holds at most one
     * entry per field name, and its order is not the query order.
     */
    public ArrayList<DraftValue> getStoredData(Context context, int documentId) {
        DataBaseHelper baseHelper = DataBaseHelper.getInstance(context);
        String[] whereArgs = {String.valueOf(documentId)};

        ArrayList<String> columns = new ArrayList<>();
        columns.add(Application.GBF(""));

        CursorObject cursorObject = baseHelper.selectWhereWithOrder(getNombreTabla(), columns, Application.GBF(""), whereArgs, true);
        int cuantos = cursorObject.getCount();
        Cursor cursor = cursorObject.getCursor();
        DraftValue dato;
        ArrayList<DraftValue> datos = new ArrayList<>();
        Hashtable<String, DraftValue> valuesTable = new Hashtable<>();

        // Se conserva un solo valor por nombre de campo
        if (cursor != null && cursor.moveToFirst()) {
            do {
                dato = readDraftValue(cursor);
                if (dato.getValorCampo() != null)
                    valuesTable.put(dato.getNombreCampo(), dato);
            }
            while (cursor.moveToNext());
        }

        cursorObject.finalizar();
        return new ArrayList<>(HashtableValuesUtil.synchronizedValues(valuesTable));
    }

    private DraftValue readDraftValue(Cursor cursor) {
        int idLocalDocumento = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
        String nombreCampo = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String tipoCampo = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        // The value handed back is the stored text after removeGroupSeparator, not the raw column
        // content.
        String valorCampo = SystemUtilsKt.removeGroupSeparator(cursor.getString(cursor.getColumnIndex(Application.GBF(""))));
        return new DraftValue(idLocalDocumento, tipoCampo, nombreCampo, valorCampo);
    }


    /**
     * Files go first because deleteStoredFiles finds them by reading the rows that this method
     * then deletes, so reversing the order would leave the files behind. The method returns the
     * row count from deleteWhere, which is also logged together with the id.
     */
    public static int deleteDraftValuesByDocumentLocalId(Context context, int localDocId) {
        SystemUtils.Companion.logEmpty();
        deleteStoredFiles(context, localDocId);
        DataBaseHelper baseHelper = DataBaseHelper.getInstance(context);
        String condition = Application.GBF("");
        String whereArgs[] = {String.valueOf(localDocId)};
        int result = baseHelper.deleteWhere(getNombreTabla(), condition, whereArgs);

        SystemUtils.Companion.logMessage(Application.GBF("") + result + Application.GBF("") + localDocId);
        return result;
    }

    // Borra los archivos de los valores de tipo imagen; regresa false si alguno no se pudo borrar
    private static boolean deleteStoredFiles(Context context, int localDocId) {
        boolean good = true;
        // getStoredData is an instance method, so a throwaway helper is created. Reading through
        // it means only the deduplicated, non-null value for each field name is considered.
        DraftValuesBdHelper helper = new DraftValuesBdHelper();
        ArrayList<DraftValue> draftValues = helper.getStoredData(context, localDocId);
        String pathValues = FilesManager.getPathValores();

        for (Iterator<DraftValue> it = draftValues.iterator(); it.hasNext(); ) {
            DraftValue dato = it.next();
            // Only rows whose type passes one of the two Application.GBF checks are treated as
            // file names, which are taken relative to FilesManager.getPathValores().
            if (dato.getTipoCampo().startsWith(Application.GBF("")) || dato.getTipoCampo().equals(Application.GBF(""))) {
                String path = pathValues + dato.getValorCampo();
                // Once good is false, && stops evaluating, so later matching files are not deleted
                // and the method returns false.
                good = (good && (FilesManager.delete(path)));
            }

        }
        return good;

    }

    /**
     * Collects one entry per row returned by a raw query built on the table name. Ids may repeat,
     * and a row whose id cannot be read adds 0.
     */
    private static ArrayList getDocumentLocalIds(Context context) {
        SystemUtils.Companion.logEmpty();
        ArrayList localDocIds = new ArrayList<Integer>();
        DataBaseHelper baseHelper = DataBaseHelper.getInstance(context);
        CursorObject cursorObject = null;
        String query = Application.GBF("")
                + NOMBRE_TABLA_DRAFT_VALUES;
        try {
            cursorObject = baseHelper.selectRawQuery(query, new String[]{});
        } catch (Exception e) {
            SystemUtils.Companion.logException(e);
        }
        Cursor cursor = cursorObject.getCursor();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int idLocal = 0;
                try {
                    idLocal = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
                } catch (Exception e) {
                    SystemUtils.Companion.logException(e);
                }
                localDocIds.add(idLocal);
            }
        }
        return localDocIds;
    }

    // Elimina los valores de borrador cuyo documento local ya no existe
    public static boolean clean(Context context) {
        SystemUtils.Companion.logEmpty();
        boolean good = false;
        try {
            // An id counts as orphaned only when neither getDocPorIdLocal nor getDocListPorId
            // finds a document. addAll needs the first returned list to be modifiable. A repeated
            // id simply deletes nothing the second time.
            ArrayList docIds = getDocumentLocalIds(context);
            for (Iterator<Integer> it = docIds.iterator(); it.hasNext(); ) {
                Integer docId = it.next();
                ArrayList<Document> documents = DocumentsBdHelper.getDocPorIdLocal(context, docId);
                documents.addAll(DocumentsBdHelper.getDocListPorId(context, docId));

                if (documents.size() == 0)
                    deleteDraftValuesByDocumentLocalId(context, docId);
            }
            // Any exception ends the walk and yields false, while ids processed before it stay
            // deleted.
            good = true;
        } catch (Exception e) {
            good = false;
        }

        return good;
    }
}

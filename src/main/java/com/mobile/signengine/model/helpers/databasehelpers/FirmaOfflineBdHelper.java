/*
 * Stores, reads and deletes offline biometric signatures in a local table through the
 * DataBaseHelper singleton, with every table and column name obtained from Application.GBF.
 * updateBD turns each FirmaBiometricaOffline into a ContentValues row and writes them all in one
 * replace call, optionally deleting a document's earlier rows first. getFirmasOfflineFromBd maps
 * rows back to objects through buildFirmaFromCursor. The delete methods remove either all rows of
 * one document or a single signature matched by document id and order. Each read ends with
 * finalizar on its CursorObject after iterating.
 */
package com.mobile.signengine.model.helpers.databasehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.mobile.signengine.Application;
import com.mobile.signengine.model.FirmaBiometricaOffline;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;

public class FirmaOfflineBdHelper {
    public static final String COLUMN_OMITIDA = Application.GBF("");
    public static final String COLUMN_SIGNATURE_SCREENSHOOT = Application.GBF("");
    public static final String NOMBRE_TABLA_FIRMAS_OFFLINE = Application.GBF("");

    /**
     * Returns true unless replace reports -1. When eliminarFirmasViejas is true, the document id
     * comes from the first element only, so the list should hold signatures of one document. An
     * empty list skips the delete. A failed delete is logged and the write still goes ahead. A
     * null eliminarFirmasViejas throws on unboxing.
     */
    public static boolean updateBD(final Context context, ArrayList<FirmaBiometricaOffline> firmas, Boolean eliminarFirmasViejas){
        ArrayList<ContentValues> values = new ArrayList<>();

        if (eliminarFirmasViejas && firmas.size() > 0){
            try {
                int idDoc = firmas.get(0).getIdDoc();
                DataBaseHelper.getInstance(context).deleteWhere(Application.GBF(""), Application.GBF(""), new String[]{String.valueOf(idDoc)} );
            }
            catch (Exception ex) {
                SystemUtils.Companion.logException(Application.GBF(""), ex);
            }

        }

        for (FirmaBiometricaOffline firma:firmas) {
            ContentValues value = new ContentValues();
            value.put(Application.GBF(""), firma.getIdDoc());
            value.put(Application.GBF(""), firma.getOrden());
            value.put(Application.GBF(""), firma.getIdUsuario());
            // Booleans are stored as integers through getIntFromBoolean, and buildFirmaFromCursor
            // turns them back with getBooleanFromInt.
            int biniary = DataBaseHelper.getIntFromBoolean(firma.getOmitible());
            value.put(Application.GBF(""), biniary);
            value.put(Application.GBF(""), firma.getLoginUsuario());
            value.put(Application.GBF(""), firma.getNombreCertificado());
            // The signature mode is stored as its enum ordinal, so reordering the enum constants
            // would change the meaning of rows already saved.
            int modoFirma = firma.getModoFirma().ordinal();
            value.put(Application.GBF(""), modoFirma);
            value.put(Application.GBF(""), firma.getLiteralFirma());
            value.put(Application.GBF(""), firma.getId());
            value.put(Application.GBF(""), firma.getAccount());
            value.put(Application.GBF(""), firma.getUri());
            value.put(Application.GBF(""), firma.getProviderParameter());
            value.put(Application.GBF(""), firma.getInstance());
            value.put(Application.GBF(""), firma.getOfflineBiometricState());
            value.put(Application.GBF(""), firma.getScreenshoot());
            int omitida = DataBaseHelper.getIntFromBoolean(firma.getOmitida());
            value.put(Application.GBF(""), omitida);
            values.add(value);
        }
        // All rows go to a single replace call, and a result of -1 is treated as failure.
        long exito = DataBaseHelper.getInstance(context).replace(Application.GBF(""), values);
        return exito != -1;
    }

    /**
     * Reads the row the cursor already points at without moving it, so the caller must position
     * the cursor first. literalFirma is not a constructor argument, so it is set after
     * construction.
     */
    private static FirmaBiometricaOffline buildFirmaFromCursor(Cursor cursor) {
        int idDoc = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
        int orden = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
        int idUsuario = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
        int omitibleInt = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
        Boolean omitible = DataBaseHelper.getBooleanFromInt(omitibleInt);
        String loginUsuario = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String nombreCertificado = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        int modoFirmaInt = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
        String literalFirma = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String id = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String account = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String uri = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String providerParameter = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String instance = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        byte[] firmaBiometricaOffline = cursor.getBlob(cursor.getColumnIndex(Application.GBF("")));
        byte[] screenshoot = cursor.getBlob(cursor.getColumnIndex(Application.GBF("")));
        int omitidaInt = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
        Boolean omitida = DataBaseHelper.getBooleanFromInt(omitidaInt);
        FirmaBiometricaOffline firma = new FirmaBiometricaOffline(idDoc, orden, idUsuario, omitible, loginUsuario, nombreCertificado,  modoFirmaInt, id, account, uri, providerParameter, instance, firmaBiometricaOffline, screenshoot, omitida);
        firma.setLiteralFirma(literalFirma);
        return firma;
    }

    /**
     * Removes the rows of one document, with idDoc passed as the only where argument, and returns
     * the int that deleteWhere gives back.
     */
    public static int deleteDocOfflineSignatures(Context context, int idDoc){
        SystemUtils.Companion.logEmpty();
        return DataBaseHelper.getInstance(context).deleteWhere(Application.GBF(""), Application.GBF(""), new String[]{String.valueOf(idDoc)});
    }

    public static int deleteOfflineSignature(Context context, FirmaBiometricaOffline firmaOffline){
        return deleteOfflineSignature(context, firmaOffline.getIdDoc(), firmaOffline.getOrden());
    }


    /**
     * The two where columns are matched to whereArgs by position, so DocId binds to the first and
     * orden to the second. Both lists must keep the same order.
     */
    public static int deleteOfflineSignature(Context context, int DocId, int orden){
        // Double-brace initialization creates an anonymous ArrayList subclass that holds the two
        // where column names.
        ArrayList<String> where = new ArrayList<String>(){{
            add(Application.GBF(""));
            add(Application.GBF(""));
        }};
        String[] whereArgs = {String.valueOf(DocId), String.valueOf(orden)};
        return DataBaseHelper.getInstance(context).deleteWhere(Application.GBF(""), where, whereArgs);
    }

    /**
     * Returns the distinct document ids found in the table, one entry per document, or an empty
     * list when the cursor is null or empty. The query gets an empty where column and no
     * arguments.
     */
    public static ArrayList<Integer> getDocsConFirmasOffline(Context context){
        try {
            Thread.sleep(500);
        }
        catch (Exception ex){

        }
        SystemUtils.Companion.logEmpty();
        String whereColumn = "";
        String[] whereArgs = new String[]{};
        String[] columns = {Application.GBF("")};
        CursorObject cursorObject = DataBaseHelper.getInstance(context).selectDistinctWhereWithColumns(
                Application.GBF(""),
                whereColumn,
                whereArgs,
                null, columns);
        Cursor cursor = cursorObject.getCursor();
        ArrayList<Integer> firmasOffline = new ArrayList<Integer>();
        if (cursor != null && cursor.moveToFirst()){
            //Si ha encontrado documentos offline, los añade
            do{
                int idDoc = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
                firmasOffline.add(idDoc);
            }
            while(cursor.moveToNext());
        }
        cursorObject.finalizar();
        return firmasOffline;
    }

    /**
     * Returns every offline signature of IdDoc in the order that selectWhereWithOrder gives, or an
     * empty list when none are found.
     */
    public static ArrayList<FirmaBiometricaOffline> getFirmasOfflineFromBd(Context context, int IdDoc){
        DataBaseHelper baseHelper = DataBaseHelper.getInstance(context);
        String whereColumn = Application.GBF("");
        String[] whereArgs = {String.valueOf(IdDoc)};
        ArrayList<String> columnsWhere = new ArrayList<String>();
        columnsWhere.add(whereColumn);
        ArrayList<String> ordenColumns = new ArrayList<String>();
        ordenColumns.add(Application.GBF(""));

        CursorObject cursorObject = baseHelper.selectWhereWithOrder(Application.GBF(""), columnsWhere, Application.GBF(""), whereArgs, true);
        Cursor cursor = cursorObject.getCursor();
        ArrayList<FirmaBiometricaOffline> firmasOffline = new ArrayList<FirmaBiometricaOffline>();
        if (cursor != null && cursor.moveToFirst()){
            //Si ha encontrado firmas offline, las añade
            do{
                FirmaBiometricaOffline offline = buildFirmaFromCursor(cursor);
                firmasOffline.add(offline);
            }
            while(cursor.moveToNext());
        }
        cursorObject.finalizar();
        return firmasOffline;
    }

    public static String getNombreTabla() {
        return Application.GBF("");
    }

    public static final String getQueryCreacionTabla() {
        return Application.GBF("");
    }

    /**
     * Checks for data in the table named by getNombreTabla, so the name used here always matches
     * the one that method returns.
     */
    public static boolean hayFirmasOffline(final Context context) {
        return DataBaseHelper.hayDatosEnTabla(FirmaOfflineBdHelper.getNombreTabla(), context);
    }

}

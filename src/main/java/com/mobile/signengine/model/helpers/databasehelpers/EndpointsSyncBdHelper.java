/*
 * Reads the company endpoint configuration from the local database and supplies the table name and
 * creation query, with every table and column name obtained through Application.GBF. The public
 * static getEndPointsEmpresaFromBD creates a throwaway instance and delegates to the private
 * reader, which uses the first row only.
 */
package com.mobile.signengine.model.helpers.databasehelpers;

import android.content.Context;
import android.database.Cursor;

import com.mobile.signengine.Application;
import com.mobile.signengine.model.EndPointsEmpresa;

public class EndpointsSyncBdHelper {
    public static final String COLUMN_EP_SYNCDEVICES = Application.GBF("");
    public static final String COLUMN_EP_FIRMA = Application.GBF("");
    public static final String COLUMN_EP_FIRMA_ELECTRONICA = Application.GBF("");
    public static final String NOMBRE_TABLA_ENDPOINTS = Application.GBF("");

    public static String getNombreTabla(){
        return Application.GBF("");
    }
    public static String getQueryCreacionTabla(){
        return Application.GBF("");
    }

    /**
     * Selects every row of the table but reads only the first one, and returns null when the
     * cursor is null or empty. finalizar runs on the CursorObject whether or not a row was found.
     */
    private EndPointsEmpresa readEndPointsEmpresa(Context context){
        EndPointsEmpresa respuesta = null;
        DataBaseHelper bd = DataBaseHelper.getInstance(context);
        CursorObject cursorObject = bd.selectTodos(Application.GBF(""));
        Cursor cursor = cursorObject.getCursor();
        if (cursor != null && cursor.moveToFirst()){
            String endPointSyncDevices = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
            String endPointFirma = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
            String endPointFirmaElectronica = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
            // The constructor takes firma first and sync devices second, which is not the order in
            // which the columns are read above.
            respuesta = new EndPointsEmpresa(endPointFirma, endPointSyncDevices, endPointFirmaElectronica);
        }
        cursorObject.finalizar();
        return respuesta;
    }

    public static EndPointsEmpresa getEndPointsEmpresaFromBD(Context context) {
        EndpointsSyncBdHelper endPointsSync = new EndpointsSyncBdHelper();
        return endPointsSync.readEndPointsEmpresa(context);
    }

}

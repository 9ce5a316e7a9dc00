/*
 * Keeps the table name and column-name strings for the general data table, builds that table's
 * creation statement from them, and reads the stored row back as a GeneralData object.
 * getStoredData asks the shared DataBaseHelper instance for every row of the table and builds the
 * result from the first row only. It turns integer flag columns into Boolean values through
 * DataBaseHelper.getBooleanFromInt. It then releases the cursor wrapper before returning.
 */
package com.mobile.signengine.model.helpers.databasehelpers;

import android.content.Context;
import android.database.Cursor;

import com.mobile.signengine.Application;
import com.mobile.signengine.model.GeneralData;

public class GeneralDataBdHelper {

    public final static String COLUMN_PERMITE_OFFLINE = Application.GBF("");
    public final static String COLUMN_TITULO1 = Application.GBF("");
    public final static String COLUMN_DESCARGA_SOAP = Application.GBF("");
    public final static String COLUMN_LOGIN = Application.GBF("");
    public final static String COLUMN_TIENE_PLANTILLAS = Application.GBF("");
    public final static String COLUMN_NOMBRE = Application.GBF("");
    public final static String COLUMN_INSTANCIA = Application.GBF("");
    /**
     * Unlike the other names this field is not final, but queryCreacionTabla copies its value once
     * when the class is initialized, so reassigning it later changes getNombreTabla's result and
     * leaves the creation statement unchanged.
     */
    public static String NOMBRE_TABLA_DATOS_EMPRESA = Application.GBF("");
    public final static String COLUMN_TIENE_LOCALIZACION = Application.GBF("");
    public final static String COLUMN_ID_EMPRESA = Application.GBF("");
    public final static String COLUMN_IMAGEN_LOGO = Application.GBF("");
    public final static String COLUMN_MOTOR = Application.GBF("");
    public final static String COLUMN_TITULO2 = Application.GBF("");
    public final static String COLUMN_LEER_COMPLETO = Application.GBF("");
    public final static String COLUMN_COLOR_CORPORATIVO = Application.GBF("");

    /**
     * Static initializers run in source order, so the table name declared above is already set
     * when this concatenation runs.
     */
    private static String queryCreacionTabla = Application.GBF("") + NOMBRE_TABLA_DATOS_EMPRESA + Application.GBF("") +
            Application.GBF("") + Application.GBF("") + Application.GBF("") + Application.GBF("") +
            Application.GBF("") + Application.GBF("") + Application.GBF("") + Application.GBF("") +
            Application.GBF("") + Application.GBF("") + Application.GBF("") + Application.GBF("") +
            Application.GBF("") + Application.GBF("") + Application.GBF("") + Application.GBF("") +
            Application.GBF("") + Application.GBF("") + Application.GBF("") + Application.GBF("") +
            Application.GBF("") + Application.GBF("") + Application.GBF("") + Application.GBF("") +
            Application.GBF("") + Application.GBF("") + Application.GBF("") + Application.GBF("");


    /**
     * Static, so callers can get the table name without creating a helper.
     */
    public static String getNombreTabla() {
        return NOMBRE_TABLA_DATOS_EMPRESA;
    }

    /**
     * Returns the statement built once at class load.
     */
    public static String getQueryCreacionTabla() {
        return queryCreacionTabla;
    }


    /**
     * Obtiene la información de datos generales contenida en la base de datos interna del dispositivo
     *
     * @return Información de datos generales
     */
    public GeneralData getStoredData(Context context) {
        GeneralData generalData;
        // Selects all rows of the table, and the cursor comes wrapped in a CursorObject that must
        // later be released with finalizar.
        CursorObject cursorObject = DataBaseHelper.getInstance(context).selectTodos(NOMBRE_TABLA_DATOS_EMPRESA);

        Cursor cursor = cursorObject.getCursor();
        // A null cursor or a table with no rows makes the method return null, so callers must
        // check for null before using the result.
        if (cursor != null && cursor.moveToFirst()) {
            int empId = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
            String nombreEmpresa = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
            String instancia = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
            String login = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
            // Flags are stored as integers and converted to Boolean here, as are the other flag
            // columns below.
            Boolean permiteOffline = DataBaseHelper.getBooleanFromInt(cursor.getInt(cursor.getColumnIndex(Application.GBF(""))));
            Boolean activarSoap = DataBaseHelper.getBooleanFromInt(cursor.getInt(cursor.getColumnIndex(Application.GBF(""))));
            String logotipo = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
            String titulo2 = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
            Boolean tieneLocalizacion = DataBaseHelper.getBooleanFromInt(cursor.getInt(cursor.getColumnIndex(Application.GBF(""))));
            String titulo = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
            Boolean tienePlantillas = DataBaseHelper.getBooleanFromInt(cursor.getInt(cursor.getColumnIndex(Application.GBF(""))));
            String motor = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
            String colorCorp = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
            // Arguments follow the constructor's parameter order, so titulo2 comes before titulo
            // and both flag groups sit between them.
            generalData = new GeneralData(Integer.valueOf(empId), nombreEmpresa, instancia, login, permiteOffline, activarSoap,
                    logotipo, titulo2, tieneLocalizacion, titulo, tienePlantillas, motor, colorCorp);

        } else {
            generalData = null;
        }

        // Runs on both branches, after every value has been read from the cursor.
        cursorObject.finalizar();
        return generalData;
    }
}

/*
 * Static helper for one table: it exposes the table name and its creation query, and deletes rows
 * for an entity id through the shared DataBaseHelper singleton.
 */
package com.mobile.signengine.model.helpers.databasehelpers;

import android.content.Context;

import com.mobile.signengine.Application;
import com.welrotix.utilities.SystemUtils;

public class AccesosBDHelper {
    /**
     * Not final, but the creation query below is built from it once when the class loads, so
     * reassigning it later would not change that query.
     */
    private static String nombreTabla = Application.GBF("");

    /**
     * Static fields start in source order, so the table name above is already set when this
     * concatenation runs.
     */
    static final private String queryCreacionTabla = Application.GBF("")
            +nombreTabla
    +Application.GBF("")
    +Application.GBF("")
    +Application.GBF("")
    +Application.GBF("")
    +Application.GBF("")
    +Application.GBF("")
    +Application.GBF("")
    +Application.GBF("")
    +Application.GBF("")
    +Application.GBF("")
    +Application.GBF("");


    /**
     * The id is passed as a bound argument instead of being joined into the where text, and the
     * result is the row count that deleteWhere returns.
     */
    static public int deleteAcceso(Context context, int idEntidad){

        SystemUtils.Companion.logEmpty();

        DataBaseHelper dbHelper = DataBaseHelper.getInstance(context);

        String where = Application.GBF("");
        String[] argumentos = new String[]{"" + idEntidad};

        return dbHelper.deleteWhere(nombreTabla,where,argumentos);

    }

    public static String getNombreTabla() {
        return nombreTabla;
    }

    public static String getQueryCreacionTabla() {
        return queryCreacionTabla;
    }
}

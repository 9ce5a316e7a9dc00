/*
 * Static data access for clause rows, keyed by template id and order. Rows are mapped to Clausula
 * objects by clausulaFromCursor, lists are written with one replace call per clause, and rows are
 * deleted by template or by a fixed threshold value. The reads return one clause or all clauses of
 * a template, and both release their CursorObject with finalizar before returning. All work goes
 * through the DataBaseHelper singleton.
 */
package com.mobile.signengine.model.helpers.databasehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.mobile.signengine.Application;
import com.mobile.signengine.model.Clausula;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;

public class ClausulasBdHelper {


    /**
     * Not final; updateClausulas reads this field directly while the other methods call
     * getNombreTabla, which returns the same field.
     */
    public static String NOMBRE_TABLA_CLAUSULAS = Application.GBF("");

    public static final String COLUMN_CAMPO_PDF = Application.GBF("");
    public static final String COLUMN_CAMPO_TIPO = Application.GBF("");
    public static final String COLUMN_VALOR_SI = Application.GBF("");
    public static final String COLUMN_VALOR_NO = Application.GBF("");

    public static final String COLUMN_ORDEN = Application.GBF("");
    public static final String COLUMN_ID_PLANTILLA = Application.GBF("");
    public static final String COLUMN_TITULO = Application.GBF("");
    public static final String COLUMN_TEXTO = Application.GBF("");



    /**
     * Built once when the class loads from the table name declared above; a table name assigned
     * later would not appear in this query.
     */
    static private String queryCreacionTabla = Application.GBF("")
            +NOMBRE_TABLA_CLAUSULAS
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
            +Application.GBF("")
            +Application.GBF("")
            +Application.GBF("")
            +Application.GBF("")
            +Application.GBF("")
            +Application.GBF("")
            +Application.GBF("")
            +Application.GBF("")
            +Application.GBF("") +Application.GBF("")
            +Application.GBF("");



    /**
     * Columns are found by name, so the cursor must contain all eight; for a missing column
     * getColumnIndex returns -1 instead of a real index.
     */
    private static Clausula clausulaFromCursor(Cursor cursor){

        String idPlantilla = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        int orden = cursor.getInt(cursor.getColumnIndex(Application.GBF("")));
        String titulo = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String texto = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String campoPDF = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String campoTipo = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String valorSi = cursor.getString(cursor.getColumnIndex(Application.GBF("")));
        String valorNo = cursor.getString(cursor.getColumnIndex(Application.GBF("")));

        return new Clausula(idPlantilla,orden,titulo,texto,campoPDF,campoTipo,valorSi,valorNo);

    }


    /**
     * Passes the value 1 as the bound argument to deleteWhereLessThan, logs how many rows were
     * removed and returns that count.
     */
    static public int deleteTempClausulas(Context context){

        DataBaseHelper dbHelper = DataBaseHelper.getInstance(context);

        String where = Application.GBF("");
        String[] args = {"" + 1};

        int res = dbHelper.deleteWhereLessThan(getNombreTabla(),where,args);

        SystemUtils.Companion.logMessage(Application.GBF("")+res);


        return res;

    }

    /**
     * Returns the number of deleted rows, which is 0 when the template has no clauses.
     */
    static public int deleteClausulaByIdPlantilla(Context context, int idPlantilla){

        SystemUtils.Companion.logEmpty();

        DataBaseHelper dbHelper = DataBaseHelper.getInstance(context);

        String where = Application.GBF("");
        String[] argumentos = new String[]{"" + idPlantilla};

        int deleted = dbHelper.deleteWhere(getNombreTabla(),where,argumentos);


        SystemUtils.Companion.logMessage(Application.GBF("")+deleted+Application.GBF("")+idPlantilla);

        return deleted;

    }

    /**
     * Each clause is written with its own replace call, so an empty list writes nothing and a null
     * list throws NullPointerException at the loop.
     */
    static public void updateClausulas(Context context, ArrayList<Clausula> clausulas){

        for (Clausula clausula : clausulas){

            ContentValues contentValues = new ContentValues();

            String idPlatilla = clausula.getIdPlantilla();
            contentValues.put(Application.GBF(""),idPlatilla);

            Integer orden = clausula.getOrden();
            contentValues.put(Application.GBF(""),orden);

            String titulo = clausula.getTitulo();
            contentValues.put(Application.GBF(""),titulo);

            String texto = clausula.getTexto();
            contentValues.put(Application.GBF(""),texto);

            String campoPdf = clausula.getCampoPDF();
            contentValues.put(Application.GBF(""),campoPdf);

            String campoTipo = clausula.getTipo();
            contentValues.put(Application.GBF(""),campoTipo);

            String campoSi = clausula.getValorSi();
            contentValues.put(Application.GBF(""),campoSi);

            String valorNo = clausula.getValorNo();
            contentValues.put(Application.GBF(""),valorNo);

            DataBaseHelper.getInstance(context).replace(ClausulasBdHelper.NOMBRE_TABLA_CLAUSULAS,contentValues);
        }
    }


    public static String getNombreTabla() {
        return NOMBRE_TABLA_CLAUSULAS;
    }

    public static String getQueryCreacionTabla() {
        return queryCreacionTabla;
    }


    /**
     * Searches the given list in memory, not the database, and returns the first match or null;
     * with orders 1, 3, 3 and order 3 it returns the first clause with order 3.
     */
    static public Clausula findClausulaByOrder(ArrayList<Clausula> clausulas, int order){

        for (Clausula c: clausulas) {

            if (c.getOrden()== order){
                return c;
            }
        }

        return null;
    }

    /**
     * The arguments are bound in this order (template id, then order), so the placeholders in the
     * where clause must appear in that same order.
     */
    static public Clausula getClausula(Context context, int idPlantilla, int orden)
    {

        DataBaseHelper dbHelper = DataBaseHelper.getInstance(context);

        String where = Application.GBF("");
        String[] args = {"" + idPlantilla,""+orden};


        ArrayList<String> columnas = new ArrayList<String>();
        columnas.add(Application.GBF(""));
        columnas.add(Application.GBF(""));

        CursorObject cursorObject=  dbHelper.selectWhereWithOrder(getNombreTabla(),columnas,where,args,true);

        Cursor cur = cursorObject.getCursor();

        Clausula clausula =null;
        // A null cursor or an empty result leaves the result null; when several rows match, only
        // the first is mapped.
        if (cur != null && cur.moveToFirst()){

            clausula = clausulaFromCursor(cur);

        }

        // Runs whether or not a row was found, so the cursor is released on both paths.
        cursorObject.finalizar();

        return clausula;
    }

    /**
     * Returns an empty list, never null, when the template has no clauses.
     */
    static public ArrayList<Clausula> getClausulasByPlantilla(Context context, int idPlantilla){

        DataBaseHelper dbHelper = DataBaseHelper.getInstance(context);

        String where = Application.GBF("");
        String[] args = {"" + idPlantilla};


        ArrayList<String> columnas = new ArrayList<String>();
        columnas.add(Application.GBF(""));

        CursorObject cursorObject=  dbHelper.selectWhereWithOrder(getNombreTabla(),columnas,where,args,true);

        Cursor cur = cursorObject.getCursor();

        ArrayList<Clausula> clausulas = new ArrayList<>();

        if (cur != null && cur.moveToFirst()){

            // A do-while is used because moveToFirst has already moved to the first row; a loop
            // starting with moveToNext would skip that row.
            do  {

                Clausula clausula = clausulaFromCursor(cur);
                clausulas.add(clausula);

            }while (cur.moveToNext());

        }

        // The cursor is released only after every row has been copied into Clausula objects.
        cursorObject.finalizar();

        return clausulas;

    }


}

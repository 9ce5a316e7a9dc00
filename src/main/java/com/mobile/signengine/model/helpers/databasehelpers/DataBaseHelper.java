/*
 * Wraps Android's SQLiteOpenHelper for the app database, which is named after the package, and
 * adds static helpers for boolean/int conversion, ending transactions and closing connections.
 * Each query method opens a connection through getReadableDatabase or getWritableDatabase. Most
 * write and delete methods close that connection in finally. Select methods instead hand the open
 * connection and the cursor back together in a CursorObject for the caller to release. Most
 * failures are logged through SystemUtils and become -1, false or a null cursor rather than being
 * thrown. onUpgrade applies schema steps gated by the old version number and ends by calling
 * onCreate, which runs the creation queries QueryHelper returns for the set of existing table
 * names.
 */
package com.mobile.signengine.model.helpers.databasehelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mobile.signengine.Application;
import com.welrotix.utilities.SystemUtils;

import java.util.ArrayList;
import java.util.HashSet;

public class DataBaseHelper extends SQLiteOpenHelper
{
    //region Constants
    private static final int DATABASE_VERSION = 27;
    //endregion
    private final Context context;
    private QueryHelper queryHelper = null;

    /**
     * The version argument is ignored: the superclass always receives DATABASE_VERSION (27). The
     * stored schema version therefore only moves when that constant changes, and SQLiteOpenHelper
     * then calls onUpgrade with the old and new numbers.
     */
    private DataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, factory, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Returns queryHelper when it is set; otherwise it builds a fresh QueryHelper on each call
     * without storing it.
     */
    private QueryHelper getQueryHelper()
    {
        if (queryHelper != null)
        {
            return queryHelper;
        }
        return new QueryHelper();
    }

    //region Public methods
    public static Boolean getBooleanFromInt(int numero)
    {
        // Only exactly 1 maps to true; 0, 2 or -1 all give false, matching the 1/0 encoding
        // produced by getIntFromBoolean.
        return numero == 1;
    }

    /**
     * Builds a new helper on every call instead of reusing one. The database file name is the
     * package name, which is also the name resetDB deletes.
     */
    public static DataBaseHelper getInstance(Context context)
    {
        String packageName = context.getPackageName();
        return new DataBaseHelper(context, packageName, null, DATABASE_VERSION);
    }

    public static int getIntFromBoolean(Boolean bool)
    {
        // Auto-unboxing means a null Boolean throws NullPointerException here; true stores 1 and
        // false stores 0.
        return bool ? 1 : 0;
    }

    /**
     * Loads every row through selectTodos and reports whether the cursor holds at least one. If
     * the query failed, the CursorObject carries a null cursor, getCount throws, and the catch
     * turns that into false. finalizar still runs in finally on every path, including the early
     * return from the catch.
     */
    public static Boolean hayDatosEnTabla(String tabla, Context context)
    {
        Boolean hayDatos = false;
        CursorObject cursorObject = DataBaseHelper.getInstance(context).selectTodos(tabla);
        try
        {
            if (cursorObject.getCursor().getCount() > 0)
            {
                hayDatos = true;
            }
        }
        catch (Exception ex)
        {
            return false;
        }
        finally
        {
            cursorObject.finalizar();
        }
        return hayDatos;
    }

    /**
     * Ends an open transaction without checking whether it was marked successful. Under
     * SQLiteDatabase rules, a transaction ended without setTransactionSuccessful is rolled back.
     * The inTransaction check makes a second call harmless, and a null db raises a
     * NullPointerException that is only logged.
     */
    public static void tryEndTransaction(SQLiteDatabase db)
    {
        try
        {
            if (db.inTransaction())
                db.endTransaction();
        }
        catch (Exception e)
        {
            SystemUtils.Companion.logException(e);
        }
    }

    /**
     * Null-safe and repeatable: a null or already closed database is skipped, which lets
     * clearTable close explicitly and still call this in finally.
     */
    public static void tryclosedb(SQLiteDatabase db)
    {
        try
        {
            if (db != null && db.isOpen())
                db.close();
        }
        catch (Exception e)
        {
            SystemUtils.Companion.logException(e);
        }
    }

    /**
     * Counts matching rows with DatabaseUtils.queryNumEntries, passing selection and selectionArgs
     * as given. A failure returns -1 so callers can tell an error apart from zero matches. The
     * connection is left open.
     */
    public long countWhereWithComposedCriteria(String tableName, String selection, String[] selectionArgs)
    {
        SQLiteDatabase db = null;
        try
        {
            db = getReadableDatabase();
            long numEntries = DatabaseUtils.queryNumEntries(db, tableName, selection, selectionArgs);
            return numEntries;
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
        }
        return -1;
    }

    /**
     * Builds a WHERE clause by wrapping each field name between text fragments from
     * Application.GBF, then deletes matching rows with valoresASatisfacer bound to that clause.
     * Returns the deleted row count, or -1 if anything throws; the connection is closed in finally
     * either way.
     */
    public int deleteRegistrosAntiguos(String tabla, ArrayList<String> camposASatisfacer, String[] valoresASatisfacer)
    {
        //region Variables
        SQLiteDatabase db = null;
        int count = -1;
        String selection = "";
        //endregion
        try
        {
            db = getReadableDatabase();

            // The first field is detected by checking whether selection is still empty. With an
            // empty field list, selection stays "" and is passed to delete unchanged.
            for (String campoASatisfacer : camposASatisfacer)
            {
                if (selection.equals(""))
                    selection += Application.GBF("") + campoASatisfacer + Application.GBF("");
                else
                    selection += Application.GBF("") + campoASatisfacer + Application.GBF("");
            }

            count = db.delete(tabla, selection, valoresASatisfacer);

        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
            count = -1;
        }
        finally
        {
            DataBaseHelper.tryclosedb(db);
        }
        return count;
    }

    /**
     * Appends a fixed Application.GBF fragment to the caller's selection before deleting, so
     * callers pass the clause without that suffix and selectionArgs must fit the combined clause.
     * Returns the deleted count or -1, and always closes the connection.
     */
    public int deleteWhere(String tableName, String selection, String[] selectionArgs)
    {
        //Crea conexion y fabrica de mi base de datos
        SQLiteDatabase db = null;
        int count = -1;
        try
        {
            db = getReadableDatabase();

            selection += Application.GBF("");

            count = db.delete(tableName, selection, selectionArgs);
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
            count = -1;
        }
        finally
        {
            DataBaseHelper.tryclosedb(db);
        }
        return count;
    }

    /**
     * Same flow as the String-selection deleteWhere: the caller's clause gets its own
     * Application.GBF suffix, rows are deleted, and the count or -1 is returned with the
     * connection closed in finally.
     */
    public int deleteWhereLessThan(String tableName, String selection, String[] selectionArgs)
    {
        //Crea conexion y fabrica de mi base de datos
        SQLiteDatabase db = null;
        int count = -1;
        try
        {
            db = getReadableDatabase();
            selection += Application.GBF("");
            count = db.delete(tableName, selection, selectionArgs);
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
            count = -1;
        }
        finally
        {
            DataBaseHelper.tryclosedb(db);
        }
        return count;
    }

    /**
     * SQLiteOpenHelper calls this for a new database, and onUpgrade calls it again at its end. It
     * reads the names of the tables already present, asks QueryHelper for creation statements
     * given that set, and runs them in order.
     */
    @Override
    public void onCreate(final SQLiteDatabase db)
    {
        try
        {
            HashSet<String> tablas = this.getTableNames(db);
            ArrayList<String> result = this.getQueryHelper().getTableCreationQueries(tablas);
            // All statements run inside one try, so the first SQLException stops the remaining
            // ones. It is logged and not rethrown, so opening the database still succeeds.
            for (String queryCreacionTabla : result)
            {
                db.execSQL(queryCreacionTabla);
            }
        }
        catch (SQLException ex)
        {
            SystemUtils.Companion.logException(ex);
        }
    }

    /**
     * Each block below runs when oldVersion is below its number, and blocks are tested in
     * ascending order, so an old database passes through every later step. For example, upgrading
     * from 22 to 27 runs the blocks for 23, 24, 25, 26 and 27 and skips all earlier ones. It still
     * runs the unconditional ServerResponse table creation and the final onCreate. No block tests
     * for 20 or 22.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
    {
        //region Versión 4
        if(oldVersion < 4)
        {
            //Para 'DocumentsBd', añadimos la columna nueva
            String tableName = DocumentsBdHelper.getNombreTabla();
            String columnName = Application.GBF("");
            Boolean columnActiva = false;
            // Checks whether the column exists by reading the second column of each row returned
            // for the table and comparing it with columnName; the break stops at the first match.
            // Neither this query nor the add-column statement below is inside a try, so an
            // exception here propagates out of onUpgrade.
            Cursor cursor = sqLiteDatabase.rawQuery(Application.GBF("") + tableName + Application.GBF(""), null);
            if (cursor.moveToFirst()) {
                do {
                    String rawQueryColumnName = cursor.getString(1);
                    if (rawQueryColumnName != null && rawQueryColumnName.equals(columnName)) {
                        columnActiva = true;
                        break;
                    }
                } while(cursor.moveToNext());
            }
            cursor.close();
            // Only adds the column when it was not found, so repeating this step on a database
            // that already has it changes nothing.
            if(!columnActiva)
            {
                sqLiteDatabase.execSQL(Application.GBF("") + tableName + Application.GBF("") + columnName + Application.GBF(""));
            }
        }
        //endregion Versión 4
        //region Versión 5
        if(oldVersion < 5)
        {
            //region Tabla 'valores borrador'
            try
            {
                // A failure to create this table is logged, and the upgrade goes on to the later
                // version blocks.
                sqLiteDatabase.execSQL(DraftValuesBdHelper.getQueryCreacionTabla());
            }
            catch (SQLException e)
            {
                SystemUtils.Companion.logException(e);
            }
            //endregion
        }
        //endregion Versión 5
        //region Versión 8
        if(oldVersion < 8)
        {
            //Para 'DocumentTypesBdHelper', añadimos tres columnas si faltan.
            String tableName = DocumentTypesBdHelper.getNombreTabla();
            String columnName = Application.GBF("");
            String columnName2 = Application.GBF("");
            String columnName3 = Application.GBF("");
            Boolean columnActiva = false;
            Boolean columnActiva2 = false;
            Boolean columnActiva3 = false;
            // Looks for three columns in one pass, so there is no break: each row can set any of
            // the three flags, and the scan always runs to the last row.
            Cursor cursor = sqLiteDatabase.rawQuery(Application.GBF("") + tableName + Application.GBF(""), null);
            if (cursor.moveToFirst()) {
                do {
                    String rawQueryColumnName = cursor.getString(1);
                    if (rawQueryColumnName != null)
                    {
                        if(rawQueryColumnName.equals(columnName))
                            columnActiva = true;

                        if(rawQueryColumnName.equals(columnName2))
                            columnActiva2 = true;

                        if(rawQueryColumnName.equals(columnName3))
                            columnActiva3 = true;
                    }
                } while(cursor.moveToNext());
            }
            cursor.close();

            // Each missing column is added in its own try with an empty catch. A failed statement
            // is dropped silently and does not stop the other two.
            if(!columnActiva)
            {
                try
                {
                    sqLiteDatabase.execSQL(Application.GBF("") + tableName + Application.GBF("") + columnName + Application.GBF(""));
                }
                catch (Exception ex)
                {
                }
            }

            if(!columnActiva2)
            {
                try
                {
                    sqLiteDatabase.execSQL(Application.GBF("") + tableName + Application.GBF("") + columnName2 + Application.GBF(""));
                }
                catch (Exception ex)
                {

                }
            }

            if(!columnActiva3)
            {
                try
                {
                    sqLiteDatabase.execSQL(Application.GBF("") + tableName + Application.GBF("") + columnName3 + Application.GBF(""));
                }
                catch (Exception ex)
                {

                }
            }
        }

        //Para 'FirmaOfflineBd', añadimos la columna nueva si no existía ya.
        if(oldVersion < 8)
        {
            // Same single-column check as the version 4 step, applied to the FirmaOfflineBdHelper
            // table. Here too the add-column statement is not wrapped in a try, so a failure
            // propagates.
            String tableName = FirmaOfflineBdHelper.getNombreTabla();
            String columnName = Application.GBF("");
            Boolean columnActiva = false;
            Cursor cursor = sqLiteDatabase.rawQuery(Application.GBF("") + tableName + Application.GBF(""), null);
            if (cursor.moveToFirst())
            {
                do
                {
                    String rawQueryColumnName = cursor.getString(1);
                    if (rawQueryColumnName != null && rawQueryColumnName.equals(columnName))
                    {
                        columnActiva = true;
                        break;
                    }

                } while(cursor.moveToNext());
            }
            cursor.close();
            if(!columnActiva)
            {
                sqLiteDatabase.execSQL(Application.GBF("") + tableName + Application.GBF("") + columnName + Application.GBF(""));
            }
        }

        if(oldVersion < 8)
        {
            //Para 'DocumentsBd', incluimos tres columnas si faltan.
            String tableName = DocumentsBdHelper.getNombreTabla();
            String columnName = Application.GBF("");
            String columnName2 = Application.GBF("");
            String columnName3 = Application.GBF("");
            Boolean columnActiva = false;
            Boolean columnActiva2 = false;
            Boolean columnActiva3 = false;
            // Three-column scan for the DocumentsBdHelper table, written like the
            // DocumentTypesBdHelper step above: no early break, and each add-column statement
            // swallows its own exception.
            Cursor cursor = sqLiteDatabase.rawQuery(Application.GBF("") + tableName + Application.GBF(""), null);
            if (cursor.moveToFirst()) {
                do {
                    String rawQueryColumnName = cursor.getString(1);
                    if (rawQueryColumnName != null)
                    {
                        if(rawQueryColumnName.equals(columnName))
                            columnActiva = true;

                        if(rawQueryColumnName.equals(columnName2))
                            columnActiva2 = true;

                        if(rawQueryColumnName.equals(columnName3))
                            columnActiva3 = true;
                    }
                } while(cursor.moveToNext());
            }
            cursor.close();

            if(!columnActiva)
            {
                try
                {
                    sqLiteDatabase.execSQL(Application.GBF("") + tableName + Application.GBF("") + columnName + Application.GBF(""));
                }
                catch (Exception ex)
                {
                }
            }

            if(!columnActiva2)
            {
                try
                {
                    sqLiteDatabase.execSQL(Application.GBF("") + tableName + Application.GBF("") + columnName2 + Application.GBF(""));
                }
                catch (Exception ex)
                {

                }
            }

            if(!columnActiva3)
            {
                try
                {
                    sqLiteDatabase.execSQL(Application.GBF("") + tableName + Application.GBF("") + columnName3 + Application.GBF(""));
                }
                catch (Exception ex)
                {

                }
            }
        }
        //endregion Versión 8
        //region Versión 10
        if(oldVersion < 10)
        {
            //Para 'DocumentosBd', incluimos la columna si falta.
            String tableName = DocumentsBdHelper.getNombreTabla();
            String columnName = Application.GBF("");
            Boolean columnActiva = false;
            // Single-column existence check with an early break. Unlike the version 4 step, the
            // add-column statement below is wrapped, so a failure is ignored without logging.
            Cursor cursor = sqLiteDatabase.rawQuery(Application.GBF("") + tableName + Application.GBF(""), null);
            if (cursor.moveToFirst())
            {
                do
                {
                    String rawQueryColumnName = cursor.getString(1);
                    if (rawQueryColumnName != null && rawQueryColumnName.equals(columnName))
                    {
                        columnActiva = true;
                        break;
                    }

                } while(cursor.moveToNext());
            }
            cursor.close();
            if (!columnActiva)
            {
                try
                {
                    sqLiteDatabase.execSQL(Application.GBF("") + tableName + Application.GBF("") + columnName + Application.GBF(""));
                }
                catch (Exception ex)
                {
                }
            }
        }

        //Para 'GeneralDataBdHelper', incluimos la columna si falta.
        if(oldVersion < 10)
        {
            String tableName = GeneralDataBdHelper.getNombreTabla();
            String columnName = Application.GBF("");
            Boolean columnActiva = false;
            // Same check and guarded add-column statement, applied to the GeneralDataBdHelper
            // table.
            Cursor cursor = sqLiteDatabase.rawQuery(Application.GBF("") + tableName + Application.GBF(""), null);
            if (cursor.moveToFirst())
            {
                do
                {
                    String rawQueryColumnName = cursor.getString(1);
                    if (rawQueryColumnName != null && rawQueryColumnName.equals(columnName))
                    {
                        columnActiva = true;
                        break;
                    }

                } while(cursor.moveToNext());
            }
            cursor.close();
            if (!columnActiva)
            {
                try
                {
                    sqLiteDatabase.execSQL(Application.GBF("") + tableName + Application.GBF("") + columnName + Application.GBF(""));
                }
                catch (Exception ex)
                {
                }
            }
        }

        //Para 'DocumentTypesBdHelper', añadimos la columna si falta.
        if(oldVersion < 10)
        {
            String tableName = DocumentTypesBdHelper.getNombreTabla();
            String columnName = Application.GBF("");
            Boolean columnActiva = false;
            // Same check and guarded add-column statement, applied to the DocumentTypesBdHelper
            // table.
            Cursor cursor = sqLiteDatabase.rawQuery(Application.GBF("") + tableName + Application.GBF(""), null);
            if (cursor.moveToFirst())
            {
                do
                {
                    String rawQueryColumnName = cursor.getString(1);
                    if (rawQueryColumnName != null && rawQueryColumnName.equals(columnName))
                    {
                        columnActiva = true;
                        break;
                    }

                } while(cursor.moveToNext());
            }
            cursor.close();
            if(!columnActiva)
            {
                try
                {
                    sqLiteDatabase.execSQL(Application.GBF("") + tableName + Application.GBF("") + columnName + Application.GBF(""));
                }
                catch (Exception ex)
                {
                }
            }
        }
        //endregion Versión 10
        //region Versión 11
        if (oldVersion < 11)
        {
            //Creación de la tabla de cláusulas
            try
            {
                // The two table creations sit in separate try blocks, so a failure to create the
                // first does not skip the second.
                sqLiteDatabase.execSQL(ClausulasBdHelper.getQueryCreacionTabla());
            }
            catch (SQLException ex)
            {
                SystemUtils.Companion.logError(Application.GBF(""), ex);
            }

            //Creación de la tabla de respuestas de cláusulas
            try
            {
                sqLiteDatabase.execSQL(RespuestaClausulaBdHelper.getQueryCreacionTabla());
            }
            catch (SQLException ex)
            {
                SystemUtils.Companion.logError(Application.GBF(""), ex);
            }

            //Modificaciones en la tabla 'DocumentoBDHelper'
            addColumnIfMissing(sqLiteDatabase,
                    DocumentsBdHelper.getNombreTabla(),
                    Application.GBF(""), Application.GBF(""), Application.GBF(""));

            //Modificaciones en la tabla 'PlantillasBDHelper'
            addColumnIfMissing(sqLiteDatabase,
                    PlantillasBdHelper.getNombreTabla(),
                    PlantillasBdHelper.COLUMN_ES_GDPR, Application.GBF(""),
                    Application.GBF(""));
        }
        //endregion Versión 11
        //region Versión 12
        if(oldVersion < 12)
        {
            //Modificaciones en la tabla 'RespuestaClausulaBdHelper'
            addColumnIfMissing(sqLiteDatabase,
                    RespuestaClausulaBdHelper.getNombreTabla(),
                    Application.GBF(""), Application.GBF(""), Application.GBF(""));
        }

        //endregion Versión 12
        //region Versión 13
        if(oldVersion < 13)
        {
            //Modificaciones en la tabla 'PlantillasBDHelper'
            addColumnIfMissing(sqLiteDatabase,
                    PlantillasBdHelper.getNombreTabla(),
                    PlantillasBdHelper.COLUMN_ACTIVO, Application.GBF(""), Application.GBF(""));
        }
        //endregion Versión 13
        //region Versión 14
        if(oldVersion < 14)
        {
            //Modificaciones en la tabla 'DocumentoBDHelper'
            addColumnIfMissing(sqLiteDatabase,
                    DocumentsBdHelper.getNombreTabla(),
                    Application.GBF(""), Application.GBF(""), "");
        }
        //endregion Versión 14
        //region Versión 15
        if(oldVersion < 15)
        {
            //Modificaciones en la tabla 'GeneralDataBdHelper'
            addColumnIfMissing(sqLiteDatabase,
                    GeneralDataBdHelper.getNombreTabla(), Application.GBF(""), Application.GBF(""), "");
        }
        //endregion Versión 15
        //region Versión 16
        if(oldVersion < 16)
        {
            //Modificaciones en la tabla 'PendingSignaturesBDHelper'
            String tableName = PendingSignaturesBDHelper.getNombreTabla();
            // The four columns are added by separate calls that share tableName. Each call reads
            // the column list again, so a column already present is skipped, and one failing call
            // does not stop the others.
            addColumnIfMissing(sqLiteDatabase, tableName, Application.GBF(""), Application.GBF(""), "");
            addColumnIfMissing(sqLiteDatabase, tableName, Application.GBF(""), Application.GBF(""), "");
            addColumnIfMissing(sqLiteDatabase, tableName, Application.GBF(""), Application.GBF(""), "");
            addColumnIfMissing(sqLiteDatabase, tableName, Application.GBF(""), Application.GBF(""), "");
        }
        //endregion Versión 16
        //region Versión 17
        if(oldVersion < 17)
        {
            //Modificaciones en la tabla 'PendingSignaturesBDHelper'
            addColumnIfMissing(sqLiteDatabase,
                    PendingSignaturesBDHelper.getNombreTabla(), Application.GBF(""), Application.GBF(""), "");
        }
        //endregion Versión 17
        //region Versión 18
        if(oldVersion < 18)
        {
            //Modificaciones en la tabla 'GeneralDataBdHelper'
            addColumnIfMissing(sqLiteDatabase,
                    GeneralDataBdHelper.getNombreTabla(),
                    Application.GBF(""), Application.GBF(""), Application.GBF(""));
        }
        //endregion Versión 18
        //region Versión 19
        if(oldVersion < 19)
        {
            //Modificaciones en la tabla 'Documents'
            addColumnIfMissing(sqLiteDatabase,
                    DocumentsBdHelper.getNombreTabla(), Application.GBF(""), Application.GBF(""), Application.GBF(""));
        }
        //endregion Versión 19
        try
        {
            // No version check gates this statement, so it runs on every upgrade whatever the old
            // version is. Its SQLException is logged rather than rethrown, so the later steps
            // still run.
            sqLiteDatabase.execSQL(ServerResponseBDHelper.Companion.getQueryCreacionTabla());
        }
        catch (SQLException ex)
        {
            SystemUtils.Companion.logError(Application.GBF(""), ex);
        }

        //region Versión 21
        if (oldVersion < 21)
        {
            //Modificaciones en la tabla 'GeneralDataBdHelper'
            addColumnIfMissing(sqLiteDatabase,
                            GeneralDataBdHelper.getNombreTabla(), Application.GBF(""), Application.GBF(""), "");
        }
        //endregion Versión 21
        //region Versión 23
        if(oldVersion < 23)
        {
            //Modificaciones en la tabla 'DocumentoBDHelper'
            addColumnIfMissing(sqLiteDatabase,
                    DocumentsBdHelper.getNombreTabla(),
                    Application.GBF(""), Application.GBF(""), Application.GBF(""));

            //Modificaciones en la tabla 'FirmasOfflineBDHelper'
            addColumnIfMissing(sqLiteDatabase,
                    FirmaOfflineBdHelper.getNombreTabla(),
                    Application.GBF(""), Application.GBF(""), Application.GBF(""));
        }
        //endregion Versión 23
        //region Versión 24
        if (oldVersion < 24)
        {
            // The table creation and the tryExecSql call share one try, so tryExecSql is skipped
            // when creation throws. tryExecSql logs its own failures and returns false, and that
            // result is ignored here, so this catch only sees errors from the creation.
            try
            {
                sqLiteDatabase.execSQL(DetallesPlantillasBDHelper.Companion.getQueryCreacionTabla());

                //Modificaciones en la tabla 'PlantillasBDHelper'
                tryExecSql(sqLiteDatabase, PlantillasBdHelper.getNombreTabla());
            }
            catch (SQLException ex)
            {
                SystemUtils.Companion.logError(Application.GBF(""), ex);
            }
        }
        //endregion Versión 24
        //region Versión 25
        if (oldVersion < 25)
        {
            //Modificaciones en la tabla 'DocumentoBDHelper'
            addColumnIfMissing(sqLiteDatabase,
                    DocumentsBdHelper.getNombreTabla(), Application.GBF(""), Application.GBF(""), Application.GBF(""));
            try
            {
                // The column step just above completes first; a failed table creation here is only
                // logged.
                sqLiteDatabase.execSQL(AdjuntosBDHelper.Companion.getQueryCreacionTabla());
            }
            catch (SQLException ex)
            {
                SystemUtils.Companion.logError(Application.GBF(""), ex);
            }
        }
        //endregion Versión 25
        //region Versión 26
        if (oldVersion < 26)
        {
            //Modificaciones en la tabla 'PendingSignaturesBDHelper'
            addColumnIfMissing(sqLiteDatabase, PendingSignaturesBDHelper.getNombreTabla(), Application.GBF(""), Application.GBF(""), Application.GBF(""));
        }
        //endregion Versión 26



        //region Versión 27
        if (oldVersion < 27)
        {
            try
            {
                // Only databases older than 27 reach this. resetDB also reaches it by passing
                // getDbVersion() - 1 as the old version.
                sqLiteDatabase.execSQL(SignatureGraphBDHelper.Companion.getQueryCreacionTabla());
            }
            catch (SQLException ex)
            {
                SystemUtils.Companion.logError(Application.GBF(""), ex);
            }
        }
        //endregion Versión 27

        // Crea las tablas que aún no existan
        onCreate(sqLiteDatabase);
    }

    /**
     * Inserts or replaces one row with replaceOrThrow, so constraint failures surface as
     * exceptions. Those, and any other Throwable, are logged and become false. Returns true only
     * when a row id other than -1 comes back, and the connection is closed in finally on both
     * paths.
     */
    public boolean replace(String tableName, ContentValues cValues)
    {
        SQLiteDatabase database = null;
        try
        {
            database = getWritableDatabase();
            long resultado = database.replaceOrThrow(tableName, null, cValues);
            boolean replace = resultado != -1;
            return replace;
        }
        catch (Throwable ex)
        {
            SystemUtils.Companion.logException(ex);
        }
        finally
        {
            tryclosedb(database);
        }
        return false;
    }

    /**
     * Begins a transaction and replaces each row, but never marks the transaction successful or
     * ends it. The open database is returned so the caller can add work, call
     * setTransactionSuccessful, and finish with tryEndTransaction and tryclosedb. A row returning
     * -1 throws and skips the rest of the list; the exception is only logged, so the caller still
     * receives the database with the transaction open. If getWritableDatabase fails, null is
     * returned.
     */
    public SQLiteDatabase replaceSinFinalizarTransaccion(String tableName, ArrayList<ContentValues> cValues)
    {
        SQLiteDatabase database = null;
        try
        {
            database = getWritableDatabase();
            database.beginTransaction();
            for (ContentValues cValue : cValues)
            {
                long resultado = database.replace(tableName, null, cValue);
                if (resultado == -1)
                    throw new Exception();
            }
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
        }
        return database;
    }

    /**
     * clearTable and replace each open and close their own connection, and no transaction joins
     * them. The && skips replace when clearing fails. Returns true only when both steps succeed.
     */
    public Boolean replaceWithDrop(String tableName, ContentValues cValues)
    {
        Boolean ok = false;
        try
        {
            boolean tablaBorrada = clearTable(tableName);
            ok = tablaBorrada && replace(tableName, cValues);
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
        }
        return ok;
    }

    /**
     * Deletes the file named after the package. When no connection is already held,
     * getReadableDatabase then makes SQLiteOpenHelper create a fresh database and run onCreate.
     */
    public void resetDB(Context context)
    {
        //Borra el fichero físico de la base de datos.
        context.deleteDatabase(context.getPackageName());

        //Fuerza nueva creación al acceder a base de datos.
        SystemUtils.Companion.logMessage(Application.GBF(""));
        SQLiteDatabase db = null;
        try
        {
            db = getReadableDatabase();
            // getDbVersion() - 1 gives 26 and getDbVersion() gives 27. Only the version 27 block
            // qualifies, together with the unconditional ServerResponse creation and a second
            // onCreate.
            onUpgrade(db, getDbVersion() - 1, getDbVersion());
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
        }
        finally
        {
            tryclosedb(db);
        }
    }

    /**
     * A null addAll leaves selection unchanged, while true and false each append a different
     * Application.GBF fragment. The query is DISTINCT over the given columns. On failure the
     * cursor is null. The connection, if opened, is not closed here; it travels inside the
     * returned CursorObject, which the caller must release.
     */
    public CursorObject selectDistinctWhereWithColumns(String tableName, String selection, String[] selectionArgs, Boolean addAll, String[] columns)
    {
        Cursor c = null;
        SQLiteDatabase db = null;
        try
        {
            db = getReadableDatabase();
            if (addAll != null)
            {
                if (addAll)
                {
                    selection += Application.GBF("");
                }
                else
                {
                    selection += Application.GBF("");
                }
            }
            c = db.query(true, tableName, columns, selection, selectionArgs, null, null, null, null);
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
        }
        return new CursorObject(c, db);
    }

    /**
     * Runs the query text as given with selectionArgs bound to it. Like the other select methods,
     * it returns a CursorObject even on failure, with a null cursor in that case.
     */
    public CursorObject selectRawQuery(String query, String[]selectionArgs)
    {
        Cursor c = null;
        SQLiteDatabase db = null;
        try
        {
            db = getReadableDatabase();
            c = db.rawQuery(query, selectionArgs);
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
        }
        return new CursorObject(c, db);
    }

    /**
     * Selects every column of every row with no filter, grouping or ordering; the named nulls are
     * the standard query arguments left unset. hayDatosEnTabla relies on this to test whether any
     * row exists.
     */
    public CursorObject selectTodos(String tableName)
    {
        Cursor c = null;
        SQLiteDatabase db = null;
        try
        {
            db = getReadableDatabase();
            String[] camposASelecionar = null;
            String selection = null;
            String[] selectionArgs = null;
            String groupBy = null;
            String having = null;
            String orderBy = null;
            c = db.query(tableName, camposASelecionar, selection, selectionArgs, groupBy, having, orderBy);
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
        }
        return new CursorObject(c, db);
    }

    /**
     * addAll is a boxed Boolean unboxed by the ternary, so null raises a NullPointerException
     * inside the try. It is logged, and the caller gets a CursorObject with a null cursor.
     * Otherwise one of two Application.GBF fragments is appended to selection.
     */
    public CursorObject selectWhere(String tableName, String selection, String[] selectionArgs, Boolean addAll)
    {
        Cursor c = null;
        SQLiteDatabase db = null;
        try
        {
            db = getReadableDatabase();
            selection = addAll ? selection + Application.GBF("") : selection + Application.GBF("");
            c = db.query(tableName, null, selection, selectionArgs, null, null, null, null);
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
        }
        return new CursorObject(c, db);
    }


    /**
     * Passes the caller's selection and arguments straight to query with no suffix, like
     * countWhereWithComposedCriteria does for counting.
     */
    public CursorObject selectWhereWithComposedCriteria(String tableName, String selection, String[] selectionArgs)
    {
        Cursor c = null;
        SQLiteDatabase db = null;
        try
        {
            db = getReadableDatabase();
            c = db.query(tableName, null, selection, selectionArgs, null, null, null, null);
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
        }
        return new CursorObject(c, db);
    }

    /**
     * Builds the WHERE clause from the field names before opening the connection. addAll chooses
     * which pair of Application.GBF fragments wraps each field. Rows are sorted by orderBy, and
     * valoresASatisfacer is bound to the built clause.
     */
    public CursorObject selectWhereWithOrder(String tableName, ArrayList<String> camposASatisfacer, String orderBy, String[] valoresASatisfacer, boolean addAll)
    {
        Cursor c = null;
        SQLiteDatabase db = null;
        try
        {
            String selection = "";
            if (addAll)
            {
                for (String campoASatisfacer : camposASatisfacer)
                {
                    if (selection.equals(""))
                        selection += Application.GBF("") + campoASatisfacer + Application.GBF("");
                    else
                        selection += Application.GBF("") + campoASatisfacer + Application.GBF("");
                }
            }
            else
            {
                for (String campoASatisfacer : camposASatisfacer)
                {
                    if (selection.equals(""))
                        selection += Application.GBF("") + campoASatisfacer + Application.GBF("");
                    else
                        selection += Application.GBF("") + campoASatisfacer + Application.GBF("");
                }
            }
            db = getReadableDatabase();
            c = db.query(tableName, null, selection, valoresASatisfacer, null, null, orderBy, null);
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
        }
        return new CursorObject(c, db);
    }

    //Ejecuta una sentencia SQL formada con el texto dado; devuelve false si falla.
    private boolean tryExecSql(SQLiteDatabase db, String sql)
    {
        try
        {
            // The version 24 step passes a table name here, which is appended after the
            // Application.GBF prefix, so sql is only the tail of the statement.
            String sqlString = Application.GBF("") + sql;
            db.execSQL(sqlString);
            return true;
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
        }
        return false;
    }

    /**
     * Deletes every row through a null where clause and keeps the table. The explicit close is
     * followed by tryclosedb in finally, which skips an already closed database. The connection
     * thus closes once on success and still closes when delete throws.
     */
    protected boolean clearTable(String tableName)
    {
        SQLiteDatabase db = null;
        try
        {
            db = getWritableDatabase();
            db.delete(tableName, null, null);
            db.close();
            return true;
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
            return false;
        }
        finally
        {
            DataBaseHelper.tryclosedb(db);
        }
    }

    /**
     * Same clause building as deleteRegistrosAntiguos, but on a writable connection. Returns the
     * deleted count or -1 and closes the connection in finally.
     */
    public int deleteWhere(String tableName, ArrayList<String> camposASatisfacer, String[] valoresASatisfacer)
    {
        //Crea conexion y fabrica de mi base de datos
        SQLiteDatabase db = null;
        int count = -1;
        String selection = "";
        try
        {
            db = getWritableDatabase();

            for (String campoASatisfacer : camposASatisfacer)
            {
                if (selection.equals(""))
                    selection += Application.GBF("") + campoASatisfacer + Application.GBF("");
                else
                    selection += Application.GBF("") + campoASatisfacer + Application.GBF("");
            }

            count = db.delete(tableName, selection, valoresASatisfacer);
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
            count = -1;
        }
        finally
        {
            DataBaseHelper.tryclosedb(db);
        }
        return count;
    }

    /**
     * Builds the clause with the same field-wrapping loop and returns an unordered CursorObject,
     * leaving the connection open for the caller.
     */
    public CursorObject selectWhere(String tableName, ArrayList<String> camposASatisfacer, String[] valoresASatisfacer)
    {
        Cursor c = null;
        SQLiteDatabase db = null;
        try
        {
            db = getReadableDatabase();
            String selection = "";
            for (String campoASatisfacer : camposASatisfacer)
            {
                if (selection.equals(""))
                    selection += Application.GBF("") + campoASatisfacer + Application.GBF("");
                else
                    selection += Application.GBF("") + campoASatisfacer + Application.GBF("");
            }
            c = db.query(tableName, null, selection, valoresASatisfacer, null, null, null, null);
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
        }
        return new CursorObject(c, db);
    }

    /**
     * Replaces every row in one transaction. SQLiteDatabase.replace returns -1 for a failed row
     * instead of throwing, so failed rows neither stop the loop nor prevent the commit. The result
     * is only that of the last replace: its row id, -1 for an empty list, or -1 when
     * getWritableDatabase throws first. An exception after some rows skips
     * setTransactionSuccessful, so endTransaction rolls them back while the last recorded id is
     * still returned.
     */
    public long replace(String tableName, ArrayList<ContentValues> cValues)
    {
        SQLiteDatabase db = null;
        long replace = -1;
        try
        {
            db = getWritableDatabase();
            db.beginTransaction();
            for (ContentValues cValue : cValues)
            {
                replace = db.replace(tableName, null, cValue);
            }
            db.setTransactionSuccessful();
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
        }
        finally
        {
            // endTransaction has to run before close. The inTransaction check also covers the case
            // where beginTransaction never ran.
            if (db != null && db.inTransaction())
            {
                db.endTransaction();
            }
            DataBaseHelper.tryclosedb(db);
        }
        return replace;
    }

    /**
     * Same clause building as the shorter selectWhereWithOrder, plus a limit string.
     */
    public CursorObject selectWhereWithOrder(String tableName, ArrayList<String> camposASatisfacer, String orderBy, String[] valoresASatisfacer, boolean addAll, int limit, int offset)
    {
        Cursor c = null;
        SQLiteDatabase db = null;
        try
        {
            String selection = "";
            if (addAll)
            {
                for (String campoASatisfacer : camposASatisfacer)
                {
                    if (selection.equals(""))
                        selection += Application.GBF("") + campoASatisfacer + Application.GBF("");
                    else
                        selection += Application.GBF("") + campoASatisfacer + Application.GBF("");
                }
            }
            else
            {
                for (String campoASatisfacer : camposASatisfacer)
                {
                    if (selection.equals(""))
                        selection += Application.GBF("") + campoASatisfacer + Application.GBF("");
                    else
                        selection += Application.GBF("") + campoASatisfacer + Application.GBF("");
                }
            }
            //Limites
            String limits = null;
            // For limit 20 and offset 40, the string is "40", an Application.GBF fragment, then
            // "20". With offset 0 or below it is just "20". With limit 0 or below it stays null
            // and no limit is applied, whatever offset is.
            if (limit > 0)
            {
                String limit_str = Integer.toString(limit);

                if (offset > 0)
                {
                    limits = Integer.toString(offset) + Application.GBF("") + limit_str;
                }
                else
                {
                    limits = limit_str;
                }
            }
            db = getReadableDatabase();
            c = db.query(tableName, null, selection, valoresASatisfacer, null, null, orderBy, limits);
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
        }

        return new CursorObject(c, db);
    }

    /**
     * Returns false without touching the database when columnType is null or empty. Otherwise it
     * reads the table's column list and runs the add-column statement only when columnName is
     * absent. Returns true whenever the check completed, even if adding the column failed and was
     * only logged; false means the lookup itself threw.
     */
    private boolean addColumnIfMissing(SQLiteDatabase sqliteDatabase, String tableName, String columnName, String columnType, String extraStuff)
    {
        if (columnType == null || columnType.equals(""))
            return false;

        Boolean columnExists = false;
        try
        {
            Cursor cursor = sqliteDatabase.rawQuery(Application.GBF("") + tableName + Application.GBF(""), null);

            if (cursor.moveToFirst())
            {
                do
                {
                    // The second column of each row is taken as the column name. Null values are
                    // skipped, and the loop stops at the first exact, case-sensitive match.
                    String rawQueryColumnName = cursor.getString(1);
                    if (rawQueryColumnName != null && rawQueryColumnName.equals(columnName))
                    {
                        columnExists = true;
                        break;
                    }

                }
                while (cursor.moveToNext());
            }
            cursor.close();

            // A non-empty extraStuff is prefixed with an Application.GBF fragment before being
            // appended. An empty or null one adds nothing, so callers passing "" get only the
            // fixed fragment after the column type.
            if (extraStuff == null || extraStuff.equals(""))
                extraStuff = "";
            else
                extraStuff = Application.GBF("") + extraStuff;

            if (!columnExists)
            {
                try
                {
                    sqliteDatabase.execSQL(Application.GBF("") + tableName + Application.GBF("") + columnName + Application.GBF("") + columnType + Application.GBF("") + extraStuff);
                }
                catch (Exception ex)
                {
                    SystemUtils.Companion.logError(Application.GBF("") + tableName + Application.GBF("") + columnName, ex);
                }
            }
            return true;
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logError(Application.GBF("") + tableName + Application.GBF("") + columnName, ex);
            return false;
        }
    }

    /**
     * Collects the first column of each row of a fixed raw query into a set. On failure the error
     * is logged, and the set holds whatever was read before it, possibly nothing; onCreate then
     * passes that set to QueryHelper.
     */
    private HashSet<String> getTableNames(SQLiteDatabase db)
    {
        HashSet<String> tablas = new HashSet<>();

        try
        {
            Cursor c = db.rawQuery(Application.GBF(""), null);
            if (c.moveToFirst())
            {
                do
                {
                    tablas.add(c.getString(0));
                }
                while (c.moveToNext());
            }
            c.close();
        }
        catch (Exception ex)
        {
            SystemUtils.Companion.logException(ex);
        }
        return tablas;
    }

    /**
     * Exposes DATABASE_VERSION (27), from which resetDB derives 26 as the old version when
     * replaying the final upgrade step.
     */
    public static int getDbVersion()
    {
        return DATABASE_VERSION;
    }
}

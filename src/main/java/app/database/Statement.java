/*
 * Joins ParamBinder with SupportSQLiteStatement and redeclares update-delete and insert execution.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface Statement extends ParamBinder, SupportSQLiteStatement {
    int executeUpdateDelete();
    long executeInsert();
}

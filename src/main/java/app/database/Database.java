/*
 * Declares a closeable database handle with transaction control, open and read-only state, its
 * path, raw SQL with or without bound arguments, row updates with a conflict algorithm, compiled
 * statements, cursor queries with an optional CancellationSignal, and the list of attached
 * databases.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface Database extends Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    boolean isOpen();

    boolean isReadOnly();

    String getPath();

    void execSql(String sql);

    int updateRows(String tableName, int conflictAlgorithm, ContentValues values, String whereClause, Object[] bindArgs);

    Statement compileStatement(String sql);

    Cursor query(Query query);

    Cursor query(Query query, CancellationSignal signal);

    List getAttachedDbs();

    Cursor rawQuery(String sql);

    void executeSql(String sql, Object[] bindArgs);

}

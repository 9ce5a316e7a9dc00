/*
 * Stores ScribeLinkEntity rows in table2 and keys entity-level deletes and updates on the integer
 * column1. The constructor builds the per-entity adapters and two reusable statements: one deletes
 * every row with a given column2, and one sets column4 on rows that match both column2 and
 * column3. Each of those two statements is acquired, bound, run in a transaction and released in
 * an outer finally. getByName maps a column2 lookup into a list. Entity-level writes use the
 * adapters inside runInTransaction, or, for a single insert, an explicit transaction in insertRow.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.ScribeLinkEntity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScribeLinkDao extends ScribeLinkDaoBase {
    /**
     * The one database behind every adapter, shared statement and query in this class.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertAdapter;

    private final EntityDeletionOrUpdateAdapter __deleteAdapter;

    private final EntityDeletionOrUpdateAdapter __updateAdapter;

    /**
     * A reused DELETE keyed on column2, which deleteByName acquires and releases on each call.
     */
    private final SharedSQLiteStatement __deleteByColumn2Statement;

    /**
     * A reused UPDATE of column4, which updateByKey acquires and releases on each call.
     */
    private final SharedSQLiteStatement __updateColumn4Statement;

    public ScribeLinkDao(RoomDatabase __db) {
        this.__db = __db;
        __insertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) stores NULL in place of 0 in column1: a column1 of 0 is inserted as
                // NULL, and a column1 of 7 is inserted as 7.
                return "INSERT OR REPLACE INTO `table2` (`column1`,`column2`,`column3`,`column4`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                // Casts and forwards to the typed overload, so a value that is not a
                // ScribeLinkEntity throws ClassCastException before binding.
                bind(statement, (ScribeLinkEntity) value);
            }

            // Four placeholders in column order: column1 as a long, column2 as text or NULL, and
            // column3 and column4 as longs.
            protected void bind(SupportSQLiteStatement statement, ScribeLinkEntity value) {
                statement.bindLong(1, value.getColumn1());
                if (value.getColumn2() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getColumn2());
                }
                statement.bindLong(3, value.getColumn3());
                statement.bindLong(4, value.getColumn4());
            }
        };
        __deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `table2` WHERE `column1` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                bind(statement, (ScribeLinkEntity) value);
            }

            protected void bind(SupportSQLiteStatement statement, ScribeLinkEntity value) {
                // Only column1 is bound; the other fields of the entity play no part in the
                // delete.
                statement.bindLong(1, value.getColumn1());
            }
        };
        __updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT undoes this statement and throws on a constraint violation.
                return "UPDATE OR ABORT `table2` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ? WHERE `column1` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                bind(statement, (ScribeLinkEntity) value);
            }

            protected void bind(SupportSQLiteStatement statement, ScribeLinkEntity value) {
                statement.bindLong(1, value.getColumn1());
                if (value.getColumn2() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getColumn2());
                }
                statement.bindLong(3, value.getColumn3());
                statement.bindLong(4, value.getColumn4());
                // Placeholder 5 repeats getColumn1() as the WHERE key, so SET column1 writes the
                // value the row already has. For example, column1 5 runs SET column1 = 5 ... WHERE
                // column1 = 5.
                statement.bindLong(5, value.getColumn1());
            }
        };
        // A shared statement is compiled once and reused through acquire and release, so every
        // acquire must be paired with a release.
        __deleteByColumn2Statement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM table2 WHERE column2= ?";
                return query;
            }
        };
        __updateColumn4Statement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order follows the SQL text: the new column4 value comes first, then
                // the column2 and column3 keys.
                final String query = "UPDATE table2 SET column4 = ?  WHERE column2= ? AND column3= ?";
                return query;
            }
        };
    }

    /**
     * Returns an empty immutable list, because no type converters are needed.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(Object entity) {
        // Delegates to insertRow after the cast, so a value that is not a ScribeLinkEntity throws
        // ClassCastException before any database call.
        insertRow((ScribeLinkEntity)entity);
    }

    @Override
    public void deleteByName(String column2) {
        // This check runs before the shared statement is acquired, so a call made inside a
        // suspending transaction throws while there is still nothing to release.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteByColumn2Statement.acquire();
        int _argIndex = 1;
        // A null name binds NULL, and column2 = NULL never matches, so the call deletes nothing.
        if (column2 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, column2);
        }
        // release(_stmt) sits in the outer finally, so it runs even when executeUpdateDelete(), setTransactionSuccessful() or endTransaction() throws.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // setTransactionSuccessful() is reached only when executeUpdateDelete() returned normally; endTransaction() runs on every path.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __deleteByColumn2Statement.release(_stmt);
        }
    }

    @Override
    public List getByName(String column2) {
        final String _sql = "SELECT * FROM table2 WHERE column2= ?";
        // One argument slot, for the single column2 placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds NULL, which matches no row, so the result is an empty list.
        if (column2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, column2);
        }
        __db.assertNotSuspendingTransaction();
        // false requests the cursor as returned rather than a copy, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column is looked up by name before the loop; a result missing any of the four
            // names throws here.
            final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
            // Sized to the row count. No match yields an empty list, never null.
            final List _result = new ArrayList<ScribeLinkEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ScribeLinkEntity _item;
                final String _tmpColumn2;
                if (_cursor.isNull(_cursorIndexOfColumn2)) {
                    _tmpColumn2 = null;
                } else {
                    _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
                }
                final int _tmpColumn3;
                _tmpColumn3 = _cursor.getInt(_cursorIndexOfColumn3);
                final int _tmpColumn4;
                _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4);
                // The constructor takes column2, column3 and column4; column1 is set afterwards
                // through setColumn1.
                _item = new ScribeLinkEntity(_tmpColumn2,_tmpColumn3,_tmpColumn4);
                final int _tmpColumn1;
                _tmpColumn1 = _cursor.getInt(_cursorIndexOfColumn1);
                _item.setColumn1(_tmpColumn1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed and the query released even when mapping throws.
            _statement.release();
        }
    }

    @Override
    public void updateByKey(String column2, int column3, int column4) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateColumn4Statement.acquire();
        int _argIndex = 1;
        // Bound first because column4 is the first placeholder. updateByKey("x", 3, 9) runs SET
        // column4 = 9 WHERE column2 = 'x' AND column3 = 3.
        _stmt.bindLong(_argIndex, column4);
        _argIndex = 2;
        // A null column2 binds NULL, so the WHERE clause matches no row and nothing is updated.
        if (column2 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, column2);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, column3);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Reached only when the update returned normally; otherwise endTransaction rolls
                // it back.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the shared statement becomes reusable even when
            // the update or a transaction call throws.
            __updateColumn4Statement.release(_stmt);
        }
    }

    /**
     * Single-row insert. setTransactionSuccessful() runs only after k(entity) returns; endTransaction() runs whether or not it throws.
     */
    public void insertRow(ScribeLinkEntity entity) {
        // This check runs before beginTransaction, so a call made inside a suspending transaction
        // throws before any transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapter.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List entities) {
        // runInTransaction wraps every insert in the list in one transaction, so if one throws,
        // this transaction commits none of them.
        __db.runInTransaction(() -> __insertAdapter.insert(entities));
    }

    @Override
    public void delete(final Object entity) {
        // Deletes by getColumn1(). The count that handle returns is discarded, so an absent row is
        // ignored.
        __db.runInTransaction(() -> __deleteAdapter.handle(entity));
    }

    @Override
    public void deleteAll(final List entities) {
        // handleMultiple deletes each element by its column1, all within one transaction.
        __db.runInTransaction(() -> __deleteAdapter.handleMultiple(entities));
    }

    @Override
    public void update(final Object entity) {
        // Updates the row whose column1 equals getColumn1(); if no row matches, nothing changes.
        __db.runInTransaction(() -> __updateAdapter.handle(entity));
    }
}

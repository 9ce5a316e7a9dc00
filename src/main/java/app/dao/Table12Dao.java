/*
 * Stores and reads ScheduleEntryDto rows in Table12 directly through RoomDatabase. The constructor
 * builds one insertion adapter, delete and update adapters that match rows on the column1/column2
 * pair, and two shared statements: one empties the table and one removes every row with a given
 * column1. Each write runs in a transaction. Single-row and key-based methods open it by hand,
 * list and entity methods use runInTransaction, and replaceAll opens an outer one so the inherited
 * delete-then-insert commits or rolls back as a whole. findAllByKey maps query rows back to DTOs
 * by column name.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import app.model.ScheduleEntryDto;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Table12Dao extends AbstractEntityDao {
    /**
     * Database that every adapter and statement below is built on; all transactions in this class
     * begin and end on it.
     */
    private final RoomDatabase __db;

    /**
     * Writes all nine fields with INSERT OR REPLACE, so an insert that conflicts with an existing
     * row on a unique or primary key replaces that row instead of throwing.
     */
    private final EntityInsertionAdapter __insertAdapterOfScheduleEntryDto;

    /**
     * Deletes rows whose column1 and column2 both equal the entity's; the entity's other fields
     * are not used.
     */
    private final EntityDeletionOrUpdateAdapter __deleteAdapterOfScheduleEntryDto;

    /**
     * Rewrites all nine columns of the row matched by the entity's column1 and column2.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfScheduleEntryDto;

    /**
     * Statement with no arguments that empties Table12; acquired and released on each deleteAll
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Statement with one parameter, the column1 value whose rows are removed.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

    public Table12Dao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfScheduleEntryDto = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // Nine placeholders in the same order as bindEntity's indexes 1 to 9, so a new
                // column has to be added to both places.
                return "INSERT OR REPLACE INTO `Table12` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object entity) {
                bindEntity(statement, (ScheduleEntryDto) entity);
            }

            // Each string getter is bound explicitly as NULL or as its value. column8 and column9
            // are primitive longs and are always bound as numbers.
            protected void bindEntity(final SupportSQLiteStatement statement, final ScheduleEntryDto entity) {
                if (entity.getColumn1() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getColumn1());
                }
                if (entity.getColumn2() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getColumn2());
                }
                if (entity.getColumn3() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getColumn3());
                }
                if (entity.getColumn4() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getColumn4());
                }
                if (entity.getColumn5() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getColumn5());
                }
                if (entity.getColumn6() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getColumn6());
                }
                if (entity.getColumn7() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getColumn7());
                }
                statement.bindLong(8, entity.getColumn8());
                statement.bindLong(9, entity.getColumn9());
            }
        };
        this.__deleteAdapterOfScheduleEntryDto = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // A null column1 or column2 binds NULL, and "= NULL" is never true in SQL, so such
                // an entity deletes nothing.
                return "DELETE FROM `Table12` WHERE `column1` = ? AND `column2` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object entity) {
                bindKey(statement, (ScheduleEntryDto) entity);
            }

            protected void bindKey(final SupportSQLiteStatement statement, final ScheduleEntryDto entity) {
                if (entity.getColumn1() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getColumn1());
                }
                if (entity.getColumn2() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getColumn2());
                }
            }
        };
        this.__updateAdapterOfScheduleEntryDto = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT: if the new values break a constraint, the statement's changes
                // are undone and the call throws. A key that matches no row just changes zero
                // rows.
                return "UPDATE OR ABORT `Table12` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ? WHERE `column1` = ? AND `column2` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object entity) {
                bindEntity(statement, (ScheduleEntryDto) entity);
            }

            protected void bindEntity(final SupportSQLiteStatement statement, final ScheduleEntryDto entity) {
                if (entity.getColumn1() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getColumn1());
                }
                if (entity.getColumn2() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getColumn2());
                }
                if (entity.getColumn3() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getColumn3());
                }
                if (entity.getColumn4() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getColumn4());
                }
                if (entity.getColumn5() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getColumn5());
                }
                if (entity.getColumn6() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getColumn6());
                }
                if (entity.getColumn7() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getColumn7());
                }
                statement.bindLong(8, entity.getColumn8());
                statement.bindLong(9, entity.getColumn9());
                // Parameters 10 and 11 repeat column1 and column2 for the WHERE clause. They come
                // from the same entity as the SET values, so the update finds the row by its
                // current key and writes that key back unchanged; it cannot move a row to a
                // different key.
                if (entity.getColumn1() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getColumn1());
                }
                if (entity.getColumn2() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getColumn2());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Table12";
                return _query;
            }
        };
        // Filters on column1 only, so every column2 value stored under that key is removed
        // together.
        this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Table12 WHERE column1 = ?";
                return _query;
            }
        };
    }

    /**
     * Returns Collections.emptyList(), which is immutable, so calling add on the result throws
     * UnsupportedOperationException.
     */
    public static List __voidList() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        // Checks before any statement is taken that the call is not made from inside a suspending
        // transaction; Room throws IllegalStateException in that case.
        __db.assertNotSuspendingTransaction();
        // The statement from acquire() is returned through release() in finally, even when executeUpdateDelete() throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // Returns the number of rows removed, which is discarded here.
                _stmt.executeUpdateDelete();
                // setTransactionSuccessful() runs only after executeUpdateDelete() returns normally. endTransaction() runs on both paths.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    protected void deleteByKey(final String key) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
        int _argIndex = 1;
        if (key == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, key);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByKey.release(_stmt);
        }
    }

    /**
     * Returns the rows for one column1 value, sorted by column8 ascending, as a new mutable list.
     * The list is empty when nothing matches or when firstKey is null. The read opens no
     * transaction of its own.
     */
    @Override
    public List<ScheduleEntryDto> findAllByKey(final String firstKey) {
        final String _sql = "SELECT * FROM Table12 WHERE column1 = ? ORDER BY column8";
        // Takes a pooled query object sized for one bound argument; release() in the finally block
        // returns it after the cursor is closed.
        final RoomSQLiteQuery _argQueryStatement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (firstKey == null) {
            _argQueryStatement.bindNull(_argIndex);
        } else {
            _argQueryStatement.bindString(_argIndex, firstKey);
        }
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first; null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _argQueryStatement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the SELECT * result lacks one of the nine names.
            final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
            final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
            final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
            final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
            final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
            final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
            // Capacity is set to the row count so the list does not grow during the loop.
            final List<ScheduleEntryDto> _result = new ArrayList<ScheduleEntryDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ScheduleEntryDto _item;
                _item = new ScheduleEntryDto();
                final String _tmpColumn1;
                // Each text column becomes null when it is stored as NULL and a string otherwise;
                // the same pattern repeats for column1 to column7.
                if (_cursor.isNull(_cursorIndexOfColumn1)) {
                    _tmpColumn1 = null;
                } else {
                    _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
                }
                _item.setColumn1(_tmpColumn1);
                final String _tmpColumn2;
                if (_cursor.isNull(_cursorIndexOfColumn2)) {
                    _tmpColumn2 = null;
                } else {
                    _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
                }
                _item.setColumn2(_tmpColumn2);
                final String _tmpColumn3;
                if (_cursor.isNull(_cursorIndexOfColumn3)) {
                    _tmpColumn3 = null;
                } else {
                    _tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
                }
                _item.setColumn3(_tmpColumn3);
                final String _tmpColumn4;
                if (_cursor.isNull(_cursorIndexOfColumn4)) {
                    _tmpColumn4 = null;
                } else {
                    _tmpColumn4 = _cursor.getString(_cursorIndexOfColumn4);
                }
                _item.setColumn4(_tmpColumn4);
                final String _tmpColumn5;
                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                    _tmpColumn5 = null;
                } else {
                    _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
                }
                _item.setColumn5(_tmpColumn5);
                final String _tmpColumn6;
                if (_cursor.isNull(_cursorIndexOfColumn6)) {
                    _tmpColumn6 = null;
                } else {
                    _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
                }
                _item.setColumn6(_tmpColumn6);
                final String _tmpColumn7;
                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                    _tmpColumn7 = null;
                } else {
                    _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
                }
                _item.setColumn7(_tmpColumn7);
                final long _tmpColumn8;
                // column8 and column9 are read with getLong and no null check, to match the
                // primitive long setters.
                _tmpColumn8 = _cursor.getLong(_cursorIndexOfColumn8);
                _item.setColumn8(_tmpColumn8);
                final long _tmpColumn9;
                _tmpColumn9 = _cursor.getLong(_cursorIndexOfColumn9);
                _item.setColumn9(_tmpColumn9);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, on both the return path and the
            // exception path.
            _cursor.close();
            _argQueryStatement.release();
        }
    }

    @Override
    public void insert(final ScheduleEntryDto item) {
        // Single inserts go through insertRow, so each one gets its own transaction; during
        // replaceAll that transaction is nested inside the outer one.
        insertRow(item);
    }

    @Override
    public void replaceAll(final String firstKey, final List<ScheduleEntryDto> items) {
        // The inherited delete-then-insert runs between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only if
        // deleteByKey and every insert return normally. The beginTransaction() and endTransaction() calls inside deleteByKey
        // and insertRow run within this outer pair.
        __db.beginTransaction();
        try {
            super.replaceAll(firstKey, items);
            // If any step throws, this line is skipped and endTransaction rolls back the delete as
            // well, so the key keeps its previous rows.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public void insertRow(final ScheduleEntryDto item) {
        // assertNotSuspendingTransaction() comes before beginTransaction() here, while replaceAll calls beginTransaction() directly.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds this one item and runs INSERT OR REPLACE.
            __insertAdapterOfScheduleEntryDto.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<ScheduleEntryDto> entities) {
        // All items are inserted in one transaction, so if one insert throws, none of the list is
        // kept. An empty list still begins and commits a transaction that writes nothing.
        __db.runInTransaction(() -> __insertAdapterOfScheduleEntryDto.insert(entities));
    }

    @Override
    public void delete(final ScheduleEntryDto entity) {
        // Removes rows that match the entity's column1 and column2. A call that matches no row
        // changes nothing and does not throw.
        __db.runInTransaction(() -> __deleteAdapterOfScheduleEntryDto.handle(entity));
    }

    /**
     * Overload of deleteAll(): this form removes only the listed entities, by their
     * column1/column2 pairs, in one transaction, while the no-argument form empties the table.
     */
    @Override
    public void deleteAll(final List<ScheduleEntryDto> entities) {
        __db.runInTransaction(() -> __deleteAdapterOfScheduleEntryDto.handleMultiple(entities));
    }

    @Override
    public void update(final ScheduleEntryDto entity) {
        // The row is matched by the entity's own column1 and column2. A constraint failure from
        // UPDATE OR ABORT throws out of the lambda, so the transaction is not marked successful
        // and rolls back.
        __db.runInTransaction(() -> __updateAdapterOfScheduleEntryDto.handle(entity));
    }
}

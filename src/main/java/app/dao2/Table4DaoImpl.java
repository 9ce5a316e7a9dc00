/*
 * Stores CategoryRecord objects in the eight columns of table4. column1 holds the record's public
 * position field, and the remaining columns hold its strings and enabled flag. The constructor
 * prepares an insert-or-replace adapter, a delete adapter and an update adapter that match rows on
 * position, and a shared statement that empties the table. Batch insert and the no-argument
 * deleteAll manage their transaction directly, and single-entity operations use runInTransaction.
 * getAll reads every row into a new list.
 */
package app.dao2;

import app.database.core.QueryStatement;
import app.database.core.SharedStatement;
import app.database.core.SqlDatabase;
import app.database.core.DeleteOrUpdateAdapter;
import app.database.core.InsertAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.database.Statement;
import app.model2.CategoryRecord;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Table4DaoImpl implements Table4Dao {
    private final SqlDatabase database;
    
    /**
     * Inserts all eight columns; apart from the nullif mapping, a conflict on a uniqueness
     * constraint replaces the existing row.
     */
    private final InsertAdapter insertionAdapter;
    
    /**
     * Deletes by the position field alone.
     */
    private final DeleteOrUpdateAdapter deletionAdapter;
    
    /**
     * Binds nine parameters: the eight column values, followed by the position again for the WHERE
     * clause.
     */
    private final DeleteOrUpdateAdapter updateAdapter;
    
    /**
     * Unconditional DELETE FROM table4, used only by the no-argument deleteAll.
     */
    private final SharedStatement clearQuery;

    public Table4DaoImpl(SqlDatabase __db) {
        this.database = __db;
        insertionAdapter = new InsertAdapter<CategoryRecord>(__db) {
            // a zero position is stored as NULL so SQLite assigns the row id
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `table4` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(Statement statement, CategoryRecord entity) {
                bindValues(statement, entity);
            }

            protected void bindValues(Statement statement, CategoryRecord value) {
                // Placeholders 1 to 8 follow the column list, and each absent string becomes SQL
                // NULL.
                statement.bindLong(1, value.position);
                if (value.getCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCode());
                }
                if (value.getLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLabel());
                }
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
                if (value.getCategory() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCategory());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTitle());
                }
                if (value.getSummary() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getSummary());
                }
                // enabled is stored as 1 or 0, and getAll reads any nonzero value back as true.
                statement.bindLong(8, value.isEnabled() ? 1L : 0L);
            }
        };
        deletionAdapter = new DeleteOrUpdateAdapter<CategoryRecord>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `table4` WHERE `column1` = ?";
            }

            @Override
            protected void bind(Statement statement, CategoryRecord entity) {
                bindKey(statement, entity);
            }

            protected void bindKey(Statement statement, CategoryRecord entity) {
                // A record whose position is 3 removes the row with column1 = 3; its other fields
                // play no part.
                statement.bindLong(1, entity.position);
            }
        };
        updateAdapter = new DeleteOrUpdateAdapter<CategoryRecord>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `table4` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ? WHERE `column1` = ?";
            }

            @Override
            protected void bind(Statement statement, CategoryRecord entity) {
                bindKey(statement, entity);
            }

            protected void bindKey(Statement statement, CategoryRecord value) {
                statement.bindLong(1, value.position);
                if (value.getCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCode());
                }
                if (value.getLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLabel());
                }
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
                if (value.getCategory() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCategory());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTitle());
                }
                if (value.getSummary() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getSummary());
                }
                statement.bindLong(8, value.isEnabled() ? 1L : 0L);
                // Position is bound at 1 and at 9, so the update targets and keeps the same
                // column1 value. Unlike insert there is no nullif here, so position 0 is written
                // and matched as 0.
                statement.bindLong(9, value.position);
            }
        };
        clearQuery = new SharedStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM table4";
            }
        };
    }

    /**
     * All records are inserted in one transaction; endTransaction in finally runs whether or not
     * setTransactionSuccessful was reached.
     */
    @Override
    public void insertAll(final List entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Empties table4 entirely, in contrast with deleteAll(List), which removes only rows whose
     * column1 matches a given record's position.
     */
    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Acquire comes before the transaction and release sits in the outer finally, so the
        // shared statement is returned even when the delete fails.
        final Statement statement = clearQuery.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            clearQuery.release(statement);
        }
    }

    /**
     * Returns every row as a new CategoryRecord, in whatever order SQLite yields them since the
     * query has no ORDER BY. An empty table gives an empty list, never null.
     */
    @Override
    public List getAll() {
        final String sql = "SELECT * FROM table4";
        // Zero arguments, since the query has no placeholders.
        final QueryStatement request = QueryStatement.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, request, false, null);
        try {
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(_cursor, "column1");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "column2");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "column3");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "column4");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "column5");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "column6");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndex(_cursor, "column7");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndex(_cursor, "column8");
            // The list is sized from the cursor's row count. The cursor starts before the first
            // row, so moveToNext visits each row once.
            final List<CategoryRecord> _result = new ArrayList<CategoryRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CategoryRecord _item;
                _item = new CategoryRecord();
                // position is a public field and is assigned directly, while the other columns go
                // through setters; text columns holding NULL become Java null.
                _item.position = _cursor.getInt(_cursorIndexOfPosition);
                _item.setCode(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode));
                _item.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setSummary(_cursor.isNull(_cursorIndexOfSummary) ? null : _cursor.getString(_cursorIndexOfSummary));
                final boolean _tmpEnabled;
                _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
                _item.setEnabled(_tmpEnabled);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and query are released on every path, including when a row fails to map.
            _cursor.close();
            request.release();
        }
    }

    /**
     * Returns an immutable empty list.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Single-entity insert, delete and update, as well as deleteAll(List), hand the adapter call
     * to runInTransaction rather than opening the transaction themselves.
     */
    @Override
    public void insert(final Object entity) {
        database.runInTransaction(() -> insertionAdapter.insert(entity));
    }

    @Override
    public void delete(final Object entity) {
        database.runInTransaction(() -> deletionAdapter.handle(entity));
    }

    /**
     * Deletes each listed record by its position within one runInTransaction call.
     */
    @Override
    public void deleteAll(final List entities) {
        database.runInTransaction(() -> deletionAdapter.handleMultiple(entities));
    }

    @Override
    public void update(final Object entity) {
        database.runInTransaction(() -> updateAdapter.handle(entity));
    }
}

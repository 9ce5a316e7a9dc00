/*
 * Maps LotRecord objects to the fourteen columns of table3, matching rows by the lot number held
 * in column1. The constructor prepares an insert-or-replace adapter and a delete adapter that
 * binds only the lot number. It also prepares an update adapter that rewrites all fourteen columns
 * of the row whose column1 equals the lot number, plus a shared unconditional DELETE statement for
 * emptying the table. The batch methods and clear open and close their transactions explicitly,
 * and the single-entity methods go through runInTransaction. findByRowId reads back at most one
 * record.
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
import app.model2.LotRecord;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class Table3DaoImpl implements Table8Lookup {
    private final SqlDatabase database;
    
    /**
     * Writes every column from a LotRecord; on a uniqueness conflict SQLite replaces the old row.
     */
    private final InsertAdapter insertionAdapter;
    
    /**
     * Deletes the row whose column1 equals the record's lot number; the record's other fields are
     * ignored.
     */
    private final DeleteOrUpdateAdapter deletionAdapter;
    
    /**
     * Binds fifteen parameters: the fourteen column values, then the lot number again for the
     * WHERE clause.
     */
    private final DeleteOrUpdateAdapter updateAdapter;
    
    /**
     * Parameterless DELETE FROM table3, acquired and released by clear around each use.
     */
    private final SharedStatement clearQuery;

    public Table3DaoImpl(SqlDatabase __db) {
        this.database = __db;
        insertionAdapter = new InsertAdapter<LotRecord>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `table3` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(Statement statement, LotRecord entity) {
                bindValues(statement, entity);
            }

            // Positions 1 to 14 follow the column list in createQuery, and each absent string
            // becomes SQL NULL.
            protected void bindValues(Statement statement, LotRecord value) {
                statement.bindLong(1, value.getLotNumber());
                if (value.getLotCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getLotCode());
                }
                if (value.getProductCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getProductCode());
                }
                if (value.getExpiryDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getExpiryDate());
                }
                if (value.getBatchCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getBatchCode());
                }
                statement.bindLong(6, value.getQuantity());
                // Booleans are stored as 1 or 0, so active true binds 1; findByRowId turns any
                // nonzero value back into true.
                statement.bindLong(7, value.isActive() ? 1L : 0L);
                if (value.getUnitName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getUnitName());
                }
                statement.bindLong(9, value.isReserved() ? 1L : 0L);
                if (value.getSerialCode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getSerialCode());
                }
                statement.bindLong(11, value.isInspected() ? 1L : 0L);
                if (value.getLocationName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getLocationName());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getDescription());
                }
                if (value.getNotes() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getNotes());
                }
            }
        };
        deletionAdapter = new DeleteOrUpdateAdapter<LotRecord>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `table3` WHERE `column1` = ?";
            }

            @Override
            protected void bind(Statement statement, LotRecord entity) {
                bindKey(statement, entity);
            }

            protected void bindKey(Statement statement, LotRecord entity) {
                // Only the lot number is bound, so a record with lot number 42 deletes the row
                // with column1 = 42 whatever its other fields hold.
                statement.bindLong(1, entity.getLotNumber());
            }
        };
        updateAdapter = new DeleteOrUpdateAdapter<LotRecord>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and undo its changes;
                // when no row has the lot number, nothing is updated.
                return "UPDATE OR ABORT `table3` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ? WHERE `column1` = ?";
            }

            @Override
            protected void bind(Statement statement, LotRecord entity) {
                bindKey(statement, entity);
            }

            protected void bindKey(Statement statement, LotRecord value) {
                statement.bindLong(1, value.getLotNumber());
                if (value.getLotCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getLotCode());
                }
                if (value.getProductCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getProductCode());
                }
                if (value.getExpiryDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getExpiryDate());
                }
                if (value.getBatchCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getBatchCode());
                }
                statement.bindLong(6, value.getQuantity());
                statement.bindLong(7, value.isActive() ? 1L : 0L);
                if (value.getUnitName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getUnitName());
                }
                statement.bindLong(9, value.isReserved() ? 1L : 0L);
                if (value.getSerialCode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getSerialCode());
                }
                statement.bindLong(11, value.isInspected() ? 1L : 0L);
                if (value.getLocationName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getLocationName());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getDescription());
                }
                if (value.getNotes() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getNotes());
                }
                // The lot number is bound at 1 and again at 15, so the row is matched and
                // rewritten under the same key: lot number 42 runs SET column1 = 42, ... WHERE
                // column1 = 42. A record whose lot number was changed therefore targets the row
                // with the new number, not the old one.
                statement.bindLong(15, value.getLotNumber());
            }
        };
        clearQuery = new SharedStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM table3";
            }
        };
    }

    @Override
    public void insertAll(final List entities) {
        // The whole list is written inside one transaction. setTransactionSuccessful runs only
        // after insert returns, and endTransaction in finally closes the transaction on success
        // and failure alike.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll(final List entities) {
        // Each record is deleted by its lot number within a single transaction, using the same
        // success-then-finally order as insertAll.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes every row of table3 regardless of key, unlike deleteAll, which removes only rows
     * matching the given records.
     */
    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it is returned even if beginTransaction or the delete throws.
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
     * Returns the record whose column1 equals lotNumber, or null when no row matches.
     */
    @Override
    public LotRecord findByRowId(final long lotNumber) {
        final String sql = "SELECT * FROM table3 WHERE column1 = ?";
        final QueryStatement request = QueryStatement.acquire(sql, 1);
        int _argIndex = 1;
        // Parameters are numbered from 1, matching the single argument the query was acquired
        // with.
        request.bindLong(_argIndex, lotNumber);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, request, false, null);
        try {
            // Columns are looked up by name, so the mapping does not depend on the column order
            // that SELECT * returns.
            final int _cursorIndexOfLotNumber = CursorUtil.getColumnIndex(_cursor, "column1");
            final int _cursorIndexOfLotCode = CursorUtil.getColumnIndex(_cursor, "column2");
            final int _cursorIndexOfProductCode = CursorUtil.getColumnIndex(_cursor, "column3");
            final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndex(_cursor, "column4");
            final int _cursorIndexOfBatchCode = CursorUtil.getColumnIndex(_cursor, "column5");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "column6");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "column7");
            final int _cursorIndexOfUnitName = CursorUtil.getColumnIndex(_cursor, "column8");
            final int _cursorIndexOfReserved = CursorUtil.getColumnIndex(_cursor, "column9");
            final int _cursorIndexOfSerialCode = CursorUtil.getColumnIndex(_cursor, "column10");
            final int _cursorIndexOfInspected = CursorUtil.getColumnIndex(_cursor, "column11");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndex(_cursor, "column12");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "column13");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "column14");
            final LotRecord _result;
            // Only the first row is mapped; an empty result goes straight to null.
            if (_cursor.moveToFirst()) {
                _result = new LotRecord();
                _result.setLotNumber(_cursor.getInt(_cursorIndexOfLotNumber));
                // Each nullable text column is checked with isNull, so a stored NULL becomes a
                // Java null rather than a string.
                _result.setLotCode(_cursor.isNull(_cursorIndexOfLotCode) ? null : _cursor.getString(_cursorIndexOfLotCode));
                _result.setProductCode(_cursor.isNull(_cursorIndexOfProductCode) ? null : _cursor.getString(_cursorIndexOfProductCode));
                _result.setExpiryDate(_cursor.isNull(_cursorIndexOfExpiryDate) ? null : _cursor.getString(_cursorIndexOfExpiryDate));
                _result.setBatchCode(_cursor.isNull(_cursorIndexOfBatchCode) ? null : _cursor.getString(_cursorIndexOfBatchCode));
                _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
                final boolean _tmpActive;
                // Any nonzero stored integer reads as true, so the 1 or 0 written by the adapters
                // round-trips to the original boolean.
                _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
                _result.setActive(_tmpActive);
                _result.setUnitName(_cursor.isNull(_cursorIndexOfUnitName) ? null : _cursor.getString(_cursorIndexOfUnitName));
                final boolean _tmpReserved;
                _tmpReserved = _cursor.getInt(_cursorIndexOfReserved) != 0;
                _result.setReserved(_tmpReserved);
                _result.setSerialCode(_cursor.isNull(_cursorIndexOfSerialCode) ? null : _cursor.getString(_cursorIndexOfSerialCode));
                final boolean _tmpInspected;
                _tmpInspected = _cursor.getInt(_cursorIndexOfInspected) != 0;
                _result.setInspected(_tmpInspected);
                _result.setLocationName(_cursor.isNull(_cursorIndexOfLocationName) ? null : _cursor.getString(_cursorIndexOfLocationName));
                _result.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
                _result.setNotes(_cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including when mapping
            // throws.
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
     * Single-entity insert, delete and update each hand the adapter call to runInTransaction
     * instead of calling begin and end themselves.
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
     * Relies on updateAdapter's binding, so it changes only the row whose column1 equals the
     * entity's current lot number.
     */
    @Override
    public void update(final Object entity) {
        database.runInTransaction(() -> updateAdapter.handle(entity));
    }
}

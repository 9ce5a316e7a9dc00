/*
 * Stores TimedPair objects in table2. column1 holds the key and is matched by the delete and
 * update statements, column2 holds the value and column3 the creation time. The constructor builds
 * insert-or-replace, delete-by-key and full-row update adapters plus a shared delete-all
 * statement. findByColumn1 reads one row back, building the pair from key and value and then
 * setting the timestamp. Writes run either between beginTransaction and endTransaction or through
 * runInTransaction.
 */
package app.dao;

import android.database.Cursor;

import app.database.Statement;
import app.database.core.DeleteOrUpdateAdapter;
import app.database.core.InsertAdapter;
import app.database.core.QueryStatement;
import app.database.core.SharedStatement;
import app.database.core.SqlDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model.TimedPair;

import java.util.Collections;
import java.util.List;

public final class TimedPairDaoImpl extends TimedPairDao {
    private final SqlDatabase database;

    private final InsertAdapter insertAdapter;

    private final DeleteOrUpdateAdapter deleteAdapter;

    private final DeleteOrUpdateAdapter updateAdapter;

    private final SharedStatement deleteAllStatement;

    public TimedPairDaoImpl(final SqlDatabase database) {
        this.database = database;
        // INSERT OR REPLACE turns an insert that conflicts with a unique key into a replacement of
        // the conflicting row instead of an error.
        this.insertAdapter = new InsertAdapter(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `table2` (`column1`,`column2`,`column3`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(Statement statement, Object entity) {
                bindEntity(statement, (TimedPair) entity);
            }

            protected void bindEntity(Statement statement, TimedPair value) {
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
                if (value.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getValue());
                }
                // createdAt is bound as a long and read back with getLong, so its full long range
                // round-trips.
                statement.bindLong(3, value.getCreatedAt());
            }
        };
        // A null key binds NULL, which matches no row, so deleting such a pair removes nothing.
        this.deleteAdapter = new DeleteOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `table2` WHERE `column1` = ?";
            }

            @Override
            protected void bind(Statement statement, Object entity) {
                bindEntity(statement, (TimedPair) entity);
            }

            protected void bindEntity(Statement statement, TimedPair value) {
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
            }
        };
        // Placeholder 4 repeats the key for the WHERE clause. column1 is therefore set to the
        // value it is matched on, and only column2 and column3 change.
        this.updateAdapter = new DeleteOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `table2` SET `column1` = ?,`column2` = ?,`column3` = ? WHERE `column1` = ?";
            }

            @Override
            protected void bind(Statement statement, Object entity) {
                bindEntity(statement, (TimedPair) entity);
            }

            protected void bindEntity(Statement statement, TimedPair value) {
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
                if (value.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getValue());
                }
                statement.bindLong(3, value.getCreatedAt());
                if (value.getKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getKey());
                }
            }
        };
        // Has no parameters, so one shared statement is acquired and released around each
        // deleteAll call.
        this.deleteAllStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table2";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Released in the outer finally so the statement is returned even if beginTransaction or
        // the delete throws.
        final Statement stmt = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllStatement.release(stmt);
        }
    }

    /**
     * Casts to TimedPair before delegating, so passing another type throws ClassCastException
     * before any database work.
     */
    @Override
    public void insert(Object timedPair) {
        insertOne((TimedPair) timedPair);
    }

    /**
     * Returns the pair for one key, or null when no row has it. A null orderId binds NULL and also
     * gives null.
     */
    @Override
    public TimedPair findByColumn1(final String orderId) {
        final String _sql = "SELECT * FROM table2 WHERE column1 = ?";
        final QueryStatement _statement = QueryStatement.acquire(_sql, 1);
        int _argIndex = 1;
        if (orderId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndex(_cursor, "column1");
            final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndex(_cursor, "column2");
            final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndex(_cursor, "column3");
            final TimedPair _result;
            if (_cursor.moveToFirst()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfColumn1)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfColumn1);
                }
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfColumn2)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfColumn2);
                }
                // The pair is constructed from key and value only; createdAt is applied afterwards
                // through its setter.
                _result = new TimedPair(_tmpKey,_tmpValue);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfColumn3);
                _result.setCreatedAt(_tmpCreatedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts one pair with insert-or-replace inside an explicit transaction. An exception skips
     * setTransactionSuccessful, and endTransaction still runs in finally.
     */
    public void insertOne(final TimedPair item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(final List entities) {
        database.runInTransaction(() -> insertAdapter.insert(entities));
    }

    @Override
    public void delete(final Object entity) {
        database.runInTransaction(() -> deleteAdapter.handle(entity));
    }

    @Override
    public void deleteAll(final List entities) {
        database.runInTransaction(() -> deleteAdapter.handleMultiple(entities));
    }

    /**
     * Updates the row matching the pair's key; if no row matches, nothing changes.
     */
    @Override
    public void update(final Object entity) {
        database.runInTransaction(() -> updateAdapter.handle(entity));
    }
}

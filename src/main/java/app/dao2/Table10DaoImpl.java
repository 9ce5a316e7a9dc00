/*
 * Stores DailyLog objects in Table10 as a string key in column1 and a long value in column2, and
 * reads one back by key. The constructor builds three statement adapters over the shared
 * SqlDatabase: insert-or-replace, delete by key and update by key. The public methods hand
 * entities to these adapters inside a transaction. findByKey builds its own one-parameter query
 * and maps the first matching row into a new DailyLog. It closes the cursor and releases the query
 * on every path.
 */
package app.dao2;

import app.database.core.QueryStatement;
import app.database.core.SqlDatabase;
import app.database.core.DeleteOrUpdateAdapter;
import app.database.core.InsertAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.database.Statement;
import app.model2.DailyLog;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class Table10DaoImpl implements Table10Dao {
    private final SqlDatabase database;
    
    /**
     * Insert-or-replace adapter: if a new row violates a uniqueness constraint, SQLite replaces
     * the conflicting row instead of failing.
     */
    private final InsertAdapter insertionAdapter;
    
    private final DeleteOrUpdateAdapter deletionAdapter;
    
    private final DeleteOrUpdateAdapter updateAdapter;

    public Table10DaoImpl(SqlDatabase __db) {
        this.database = __db;
        insertionAdapter = new InsertAdapter<DailyLog>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Table10` (`column1`,`column2`) VALUES (?,?)";
            }

            @Override
            protected void bind(Statement statement, DailyLog entity) {
                bindValues(statement, entity);
            }

            protected void bindValues(Statement statement, DailyLog value) {
                // A null key is bound as SQL NULL rather than as a string.
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
                statement.bindLong(2, value.getValue());
            }
        };
        deletionAdapter = new DeleteOrUpdateAdapter<DailyLog>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `Table10` WHERE `column1` = ?";
            }

            @Override
            protected void bind(Statement statement, DailyLog entity) {
                bindKey(statement, entity);
            }

            protected void bindKey(Statement statement, DailyLog entity) {
                // Because `column1 = NULL` is never true in SQL, deleting a DailyLog whose key is
                // null removes no row.
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
            }
        };
        updateAdapter = new DeleteOrUpdateAdapter<DailyLog>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `Table10` SET `column1` = ?,`column2` = ? WHERE `column1` = ?";
            }

            @Override
            protected void bind(Statement statement, DailyLog entity) {
                bindKey(statement, entity);
            }

            // The key is bound twice, at 1 for the SET and at 3 for the WHERE, so the row keeps
            // its key and only column2 changes. For example, key "a" with value 7 runs SET column1
            // = 'a', column2 = 7 WHERE column1 = 'a'.
            protected void bindKey(Statement statement, DailyLog value) {
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
                statement.bindLong(2, value.getValue());
                if (value.getKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getKey());
                }
            }
        };
    }

    /**
     * Accepts any object but casts it to DailyLog, so another type throws ClassCastException
     * before any transaction begins.
     */
    public void insertItem(final Object entity) {
        insertLog((DailyLog) entity);
    }

    public void insertLog(final DailyLog entity) {
        // setTransactionSuccessful is reached only if insert returns normally, while
        // endTransaction in finally always runs. A failed insert therefore still ends the
        // transaction without marking it successful.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public DailyLog findByKey(final String key) {
        final String sql = "select * from Table10 where column1 = ?";
        final QueryStatement request = QueryStatement.acquire(sql, 1);
        int _argIndex = 1;
        // A null key binds NULL, and since `column1 = NULL` matches nothing, findByKey(null)
        // returns null.
        if (key == null) {
            request.bindNull(_argIndex);
        } else {
            request.bindString(_argIndex, key);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, request, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "column1");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "column2");
            final DailyLog _result;
            // Only the first row is read; when nothing matches, moveToFirst is false and the
            // method returns null rather than an empty DailyLog.
            if (_cursor.moveToFirst()) {
                _result = new DailyLog();
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _result.setKey(_tmpKey);
                _result.setValue(_cursor.getLong(_cursorIndexOfValue));
            } else {
                _result = null;
            }
            return _result;
        } finally {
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
     * Unlike insertLog, these overrides pass the adapter call to runInTransaction as a lambda
     * instead of calling begin and end directly.
     */
    @Override
    public void insert(final Object entity) {
        database.runInTransaction(() -> insertionAdapter.insert(entity));
    }

    @Override
    public void insertAll(final List entities) {
        database.runInTransaction(() -> insertionAdapter.insert(entities));
    }

    @Override
    public void delete(final Object entity) {
        database.runInTransaction(() -> deletionAdapter.handle(entity));
    }

    @Override
    public void deleteAll(final List entities) {
        database.runInTransaction(() -> deletionAdapter.handleMultiple(entities));
    }

    @Override
    public void update(final Object entity) {
        database.runInTransaction(() -> updateAdapter.handle(entity));
    }
}

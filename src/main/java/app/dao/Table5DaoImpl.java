/*
 * Stores DraftItem objects in table5 and reads them back, using column1 plus column2 as the row
 * key. The constructor builds three statement adapters and one shared delete-all statement against
 * the same SqlDatabase. Each adapter pairs fixed SQL with a binder that copies DraftItem getters
 * into numbered placeholders, writing booleans as 1 or 0. Write methods pass an entity or a list
 * to an adapter, either between beginTransaction and endTransaction or through runInTransaction.
 * findByColumn1 binds one argument, walks a cursor and rebuilds DraftItem objects, turning stored
 * integers back into booleans.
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
import app.model.DraftItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO for table5. The adapter and statement fields are created once in the constructor
 * and reused by the write methods of this instance.
 */
public final class Table5DaoImpl extends AbstractTableDao {
    private final SqlDatabase database;

    private final InsertAdapter insertAdapter;

    private final DeleteOrUpdateAdapter deleteAdapter;

    private final DeleteOrUpdateAdapter updateAdapter;

    private final SharedStatement deleteAllStatement;

    public Table5DaoImpl(final SqlDatabase database) {
        this.database = database;
        // INSERT OR REPLACE turns an insert that collides with an existing unique key into a
        // replacement of that row instead of an error. Inserting the same column1/column2 pair
        // twice therefore leaves one row holding the later values.
        this.insertAdapter = new InsertAdapter(database) {
            @Override
            protected String createQuery() {
                // The column list names no column13, so the 14 placeholders fill column1 to
                // column12, then column14 and column15, in that order. The binder below must keep
                // exactly that order.
                return "INSERT OR REPLACE INTO `table5` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column14`,`column15`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(Statement statement, Object entity) {
                bindEntity(statement, (DraftItem) entity);
            }

            protected void bindEntity(Statement statement, DraftItem value) {
                if (value.getColumn1() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getColumn1());
                }
                if (value.getColumn2() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getColumn2());
                }
                if (value.getColumn3() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getColumn3());
                }
                // Each flag is stored as 1 for true and 0 for false. findByColumn1 reverses this
                // with a != 0 test.
                final int _tmp = value.isColumn4() ? 1 : 0;
                statement.bindLong(4, _tmp);
                final int _tmp_1 = value.isColumn5() ? 1 : 0;
                statement.bindLong(5, _tmp_1);
                final int _tmp_2 = value.isColumn6() ? 1 : 0;
                statement.bindLong(6, _tmp_2);
                final int _tmp_3 = value.isColumn7() ? 1 : 0;
                statement.bindLong(7, _tmp_3);
                final int _tmp_4 = value.isColumn8() ? 1 : 0;
                statement.bindLong(8, _tmp_4);
                // Positions 9 and 10 carry numeric values bound as longs. findByColumn1 reads
                // column9 back with getLong and column10 with getInt.
                statement.bindLong(9, value.getColumn9());
                statement.bindLong(10, value.getColumn10());
                final int _tmp_5 = value.isColumn11() ? 1 : 0;
                statement.bindLong(11, _tmp_5);
                final int _tmp_6 = value.isColumn12() ? 1 : 0;
                statement.bindLong(12, _tmp_6);
                // Placeholder 13 is the thirteenth name in the column list, `column14`, and
                // placeholder 14 is `column15`. findByColumn1 reads those two names back as the
                // constructor's last argument and as the selected flag.
                final int _tmp_7 = value.isColumn13() ? 1 : 0;
                statement.bindLong(13, _tmp_7);
                final int _tmp_8 = value.isColumn14() ? 1 : 0;
                statement.bindLong(14, _tmp_8);
            }
        };
        // Deletes by the composite key only. An entity whose column1 or column2 is null binds
        // NULL, and since `= NULL` is never true in SQL, such an entity deletes nothing.
        this.deleteAdapter = new DeleteOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `table5` WHERE `column1` = ? AND `column2` = ?";
            }

            @Override
            protected void bind(Statement statement, Object entity) {
                bindEntity(statement, (DraftItem) entity);
            }

            protected void bindEntity(Statement statement, DraftItem value) {
                if (value.getColumn1() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getColumn1());
                }
                if (value.getColumn2() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getColumn2());
                }
            }
        };
        // UPDATE OR ABORT stops the statement on a constraint violation. The key is bound twice,
        // once among the SET values and again in the WHERE clause. As a result, the key columns
        // are rewritten with the values they were matched on, and only the other columns change.
        this.updateAdapter = new DeleteOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `table5` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column14` = ?,`column15` = ? WHERE `column1` = ? AND `column2` = ?";
            }

            @Override
            protected void bind(Statement statement, Object entity) {
                bindEntity(statement, (DraftItem) entity);
            }

            protected void bindEntity(Statement statement, DraftItem value) {
                if (value.getColumn1() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getColumn1());
                }
                if (value.getColumn2() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getColumn2());
                }
                if (value.getColumn3() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getColumn3());
                }
                final int _tmp = value.isColumn4() ? 1 : 0;
                statement.bindLong(4, _tmp);
                final int _tmp_1 = value.isColumn5() ? 1 : 0;
                statement.bindLong(5, _tmp_1);
                final int _tmp_2 = value.isColumn6() ? 1 : 0;
                statement.bindLong(6, _tmp_2);
                final int _tmp_3 = value.isColumn7() ? 1 : 0;
                statement.bindLong(7, _tmp_3);
                final int _tmp_4 = value.isColumn8() ? 1 : 0;
                statement.bindLong(8, _tmp_4);
                statement.bindLong(9, value.getColumn9());
                statement.bindLong(10, value.getColumn10());
                final int _tmp_5 = value.isColumn11() ? 1 : 0;
                statement.bindLong(11, _tmp_5);
                final int _tmp_6 = value.isColumn12() ? 1 : 0;
                statement.bindLong(12, _tmp_6);
                final int _tmp_7 = value.isColumn13() ? 1 : 0;
                statement.bindLong(13, _tmp_7);
                final int _tmp_8 = value.isColumn14() ? 1 : 0;
                statement.bindLong(14, _tmp_8);
                // Placeholders 15 and 16 belong to the WHERE clause and repeat the key getters
                // from positions 1 and 2. A null key again matches no row.
                if (value.getColumn1() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getColumn1());
                }
                if (value.getColumn2() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getColumn2());
                }
            }
        };
        // The delete-all SQL has no parameters, so one shared statement is acquired and released
        // around each deleteAll call instead of being rebuilt.
        this.deleteAllStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table5";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list because the bindings here use only strings, longs and booleans stored
     * as integers.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts the whole list through the insert-or-replace adapter in one transaction. If any row
     * throws, setTransactionSuccessful is skipped and endTransaction in finally closes the
     * transaction without marking it successful.
     */
    @Override
    public void insertAll(final List products) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insertAll(products);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired outside the transaction and released in the outer finally. It
        // is therefore returned even when beginTransaction or the delete throws.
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

    @Override
    public List<DraftItem> findByColumn1(final String orderId) {
        // Puts rows with column8 set (stored 1) before rows with it clear (0), then sorts by
        // column10 ascending within each group. For example, rows (0,2), (1,5), (1,3) come back as
        // (1,3), (1,5), (0,2).
        final String _sql = "SELECT * FROM table5 WHERE column1 = ? ORDER BY column8 DESC, column10";
        final QueryStatement _statement = QueryStatement.acquire(_sql, 1);
        int _argIndex = 1;
        // A null orderId binds NULL, and since `column1 = NULL` is never true, the query then
        // returns an empty list rather than rows whose column1 is null.
        if (orderId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are resolved by name once before the loop. Each row then reads by
            // index, and the order of the SELECT * columns does not matter.
            final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndex(_cursor, "column1");
            final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndex(_cursor, "column2");
            final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndex(_cursor, "column3");
            final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndex(_cursor, "column4");
            final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndex(_cursor, "column5");
            final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndex(_cursor, "column6");
            final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndex(_cursor, "column7");
            final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndex(_cursor, "column8");
            final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndex(_cursor, "column9");
            final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndex(_cursor, "column10");
            final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndex(_cursor, "column11");
            final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndex(_cursor, "column12");
            final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndex(_cursor, "column14");
            final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndex(_cursor, "column15");
            // The row count only presizes the list. An empty result returns an empty list, not
            // null.
            final List<DraftItem> _result = new ArrayList<DraftItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpColumn1;
                if (_cursor.isNull(_cursorIndexOfColumn1)) {
                    _tmpColumn1 = null;
                } else {
                    _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
                }
                final String _tmpColumn2;
                if (_cursor.isNull(_cursorIndexOfColumn2)) {
                    _tmpColumn2 = null;
                } else {
                    _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
                }
                final String _tmpColumn3;
                if (_cursor.isNull(_cursorIndexOfColumn3)) {
                    _tmpColumn3 = null;
                } else {
                    _tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
                }
                // Any nonzero integer reads back as true. A stored 2 therefore becomes true and is
                // written back as 1 on the next insert or update.
                final boolean _tmpColumn4;
                final int _tmp = _cursor.getInt(_cursorIndexOfColumn4);
                _tmpColumn4 = _tmp != 0;
                final boolean _tmpColumn5;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfColumn5);
                _tmpColumn5 = _tmp_1 != 0;
                final boolean _tmpColumn6;
                final int _tmp_2 = _cursor.getInt(_cursorIndexOfColumn6);
                _tmpColumn6 = _tmp_2 != 0;
                final boolean _tmpColumn7;
                final int _tmp_3 = _cursor.getInt(_cursorIndexOfColumn7);
                _tmpColumn7 = _tmp_3 != 0;
                final boolean _tmpColumn8;
                final int _tmp_4 = _cursor.getInt(_cursorIndexOfColumn8);
                _tmpColumn8 = _tmp_4 != 0;
                final long _tmpColumn9;
                _tmpColumn9 = _cursor.getLong(_cursorIndexOfColumn9);
                final int _tmpColumn10;
                _tmpColumn10 = _cursor.getInt(_cursorIndexOfColumn10);
                final boolean _tmpColumn11;
                final int _tmp_5 = _cursor.getInt(_cursorIndexOfColumn11);
                _tmpColumn11 = _tmp_5 != 0;
                final boolean _tmpColumn12;
                final int _tmp_6 = _cursor.getInt(_cursorIndexOfColumn12);
                _tmpColumn12 = _tmp_6 != 0;
                final boolean _tmpColumn14;
                final int _tmp_7 = _cursor.getInt(_cursorIndexOfColumn14);
                _tmpColumn14 = _tmp_7 != 0;
                // The constructor takes thirteen values: column1 to column12 and column14.
                // column15 is not among them and is applied afterwards through setSelected.
                final DraftItem _item = new DraftItem(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8,_tmpColumn9,_tmpColumn10,_tmpColumn11,_tmpColumn12,_tmpColumn14);
                final boolean _tmpColumn15;
                final int _tmp_8 = _cursor.getInt(_cursorIndexOfColumn15);
                _tmpColumn15 = _tmp_8 != 0;
                _item.setSelected(_tmpColumn15);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The adapter's bind casts the entity to DraftItem, so passing any other type throws
     * ClassCastException inside the runInTransaction call.
     */
    @Override
    public void insert(final Object entity) {
        database.runInTransaction(() -> insertAdapter.insert(entity));
    }

    @Override
    public void delete(final Object entity) {
        database.runInTransaction(() -> deleteAdapter.handle(entity));
    }

    /**
     * Hands the whole list to the delete adapter within a single runInTransaction call. Each
     * element is matched by its own column1/column2 pair.
     */
    @Override
    public void deleteAll(final List entities) {
        database.runInTransaction(() -> deleteAdapter.handleMultiple(entities));
    }

    @Override
    public void update(final Object entity) {
        // Matches on the entity's current key. An entity whose key has no row updates nothing; it
        // is not inserted.
        database.runInTransaction(() -> updateAdapter.handle(entity));
    }
}

/*
 * Persists ItemState objects in TableH, with column1 (description) and column2 (id) as the row
 * key. It reads them back by header, by header plus column3, or by header plus column2. The
 * constructor builds an insert-or-replace adapter, a key-based delete adapter and a full-row
 * update adapter, each binding ItemState getters to numbered placeholders. deleteNotIn builds its
 * SQL on each call because its placeholder count follows the size of codes. replaceAll wraps the
 * inherited delete-then-insert sequence in an outer transaction, inside which deleteNotIn and
 * insertAll begin their own.
 */
package app.dao;

import android.database.Cursor;

import app.database.Statement;
import app.database.core.DeleteOrUpdateAdapter;
import app.database.core.InsertAdapter;
import app.database.core.QueryStatement;
import app.database.core.SqlDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.database.util.PlaceholderUtil;
import app.model.ItemState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete TableH DAO. The three adapters are created once per instance and reused by the insert,
 * delete and update methods; deleteNotIn compiles its own statement instead.
 */
public final class TableHDaoImpl extends TableHDao {
    private final SqlDatabase database;

    /**
     * Called upsert because INSERT OR REPLACE replaces a row with a colliding unique key instead
     * of failing.
     */
    private final InsertAdapter upsertAdapter;

    private final DeleteOrUpdateAdapter deleteAdapter;

    private final DeleteOrUpdateAdapter updateAdapter;

    public TableHDaoImpl(final SqlDatabase database) {
        this.database = database;
        this.upsertAdapter = new InsertAdapter(database) {
            @Override
            protected String createQuery() {
                // The column order fixes the placeholder order. description, id, category,
                // subtitleText, icon, count, extra, position, label and selected map to column1
                // through column10.
                return "INSERT OR REPLACE INTO `TableH` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(Statement statement, Object entity) {
                bindEntity(statement, (ItemState) entity);
            }

            protected void bindEntity(Statement statement, ItemState value) {
                if (value.getDescription() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDescription());
                }
                if (value.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getId());
                }
                if (value.getCategory() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCategory());
                }
                if (value.getSubtitleText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getSubtitleText());
                }
                if (value.getIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getIcon());
                }
                // count and position are ints bound as longs, so zero and negative values are
                // stored as given. findByColumn1 sorts on column8, which holds position.
                statement.bindLong(6, value.getCount());
                if (value.getExtra() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getExtra());
                }
                statement.bindLong(8, value.getPosition());
                if (value.getLabel() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getLabel());
                }
                // selected is written as 1 or 0 and read back with a != 0 test.
                final int _tmp = value.isSelected() ? 1 : 0;
                statement.bindLong(10, _tmp);
            }
        };
        this.deleteAdapter = new DeleteOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // An entity whose description or id is null binds NULL here. Since `= NULL`
                // matches no row, such an entity deletes nothing.
                return "DELETE FROM `TableH` WHERE `column1` = ? AND `column2` = ?";
            }

            @Override
            protected void bind(Statement statement, Object entity) {
                bindEntity(statement, (ItemState) entity);
            }

            protected void bindEntity(Statement statement, ItemState value) {
                if (value.getDescription() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDescription());
                }
                if (value.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getId());
                }
            }
        };
        // The 12 placeholders are the 10 SET values followed by the two key columns for WHERE. The
        // key columns are therefore rewritten with the values they match, and only column3 to
        // column10 actually change. If no row has that key, the update changes nothing.
        this.updateAdapter = new DeleteOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `TableH` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ? WHERE `column1` = ? AND `column2` = ?";
            }

            @Override
            protected void bind(Statement statement, Object entity) {
                bindEntity(statement, (ItemState) entity);
            }

            protected void bindEntity(Statement statement, ItemState value) {
                if (value.getDescription() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDescription());
                }
                if (value.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getId());
                }
                if (value.getCategory() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCategory());
                }
                if (value.getSubtitleText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getSubtitleText());
                }
                if (value.getIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getIcon());
                }
                statement.bindLong(6, value.getCount());
                if (value.getExtra() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getExtra());
                }
                statement.bindLong(8, value.getPosition());
                if (value.getLabel() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getLabel());
                }
                final int _tmp = value.isSelected() ? 1 : 0;
                statement.bindLong(10, _tmp);
                // Placeholders 11 and 12 repeat description and id for the WHERE clause.
                if (value.getDescription() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getDescription());
                }
                if (value.getId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getId());
                }
            }
        };
    }

    /**
     * Empty because each field bound here is a string, an int or a boolean stored as an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Writes the whole list with insert-or-replace inside one transaction. An exception skips
     * setTransactionSuccessful, and endTransaction in finally still runs.
     */
    @Override
    public void insertAll(final List operations) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            upsertAdapter.insertAll(operations);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Builds the SQL on each call because the NOT IN list needs one placeholder per code. For
     * header "H" and codes ["a","b"], the statement gets two placeholders inside NOT IN, with "H"
     * at index 1, "a" at 2 and "b" at 3. It then removes rows under "H" whose column2 is neither a
     * nor b.
     */
    @Override
    public void deleteNotIn(final String columnHeader, final List<String> codes) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = PlaceholderUtil.newBuilder();
        _stringBuilder.append("DELETE FROM TableH WHERE column1 = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND column2 NOT IN (");
        // A null codes list still gets one placeholder, which is bound to NULL below so that the
        // placeholders and bindings agree. In SQL, `x NOT IN (NULL)` is never true, so that call
        // deletes nothing.
        final int _inputSize = codes == null ? 1 : codes.size();
        PlaceholderUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final Statement _stmt = database.compileStatement(_sql);
        // Index 1 is the header. Code bindings start at 2 and advance once per element, so the
        // last code lands at index codes.size() + 1.
        int _argIndex = 1;
        if (columnHeader == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, columnHeader);
        }
        _argIndex = 2;
        if (codes == null) {
            _stmt.bindNull(_argIndex);
        } else {
            for (String _item : codes) {
                // A null element binds NULL inside the NOT IN list. In SQL, a NULL in that list
                // makes NOT IN never true, so any null code prevents the delete from removing
                // rows.
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        // The transaction begins only after every argument is bound, so a binding failure throws
        // before any transaction starts.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ItemState> findByColumn1(final String columnHeader) {
        // Returns rows under one header sorted by column8 (position) ascending: positions 3, 1, 2
        // come back as 1, 2, 3. A null header binds NULL and yields an empty list.
        final String _sql = "SELECT * FROM TableH WHERE column1 = ? ORDER BY column8";
        final QueryStatement _statement = QueryStatement.acquire(_sql, 1);
        int _argIndex = 1;
        if (columnHeader == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, columnHeader);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are looked up by name once and reused for every row in the loop.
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
            // Sized from the row count. No rows gives an empty list, not null.
            final List<ItemState> _result = new ArrayList<ItemState>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each row becomes a new ItemState built with its no-argument constructor and
                // filled through setters in column order.
                final ItemState _item = new ItemState();
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfColumn1)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfColumn1);
                }
                _item.setDescription(_tmpDescription);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfColumn2)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfColumn2);
                }
                _item.setId(_tmpId);
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfColumn3)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfColumn3);
                }
                _item.setCategory(_tmpCategory);
                final String _tmpSubtitleText;
                if (_cursor.isNull(_cursorIndexOfColumn4)) {
                    _tmpSubtitleText = null;
                } else {
                    _tmpSubtitleText = _cursor.getString(_cursorIndexOfColumn4);
                }
                _item.setSubtitleText(_tmpSubtitleText);
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfColumn5);
                }
                _item.setIcon(_tmpIcon);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfColumn6);
                _item.setCount(_tmpCount);
                final String _tmpExtra;
                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                    _tmpExtra = null;
                } else {
                    _tmpExtra = _cursor.getString(_cursorIndexOfColumn7);
                }
                _item.setExtra(_tmpExtra);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfColumn8);
                _item.setPosition(_tmpPosition);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfColumn9)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfColumn9);
                }
                _item.setLabel(_tmpLabel);
                final boolean _tmpSelected;
                // Any nonzero stored value becomes true.
                final int _tmp = _cursor.getInt(_cursorIndexOfColumn10);
                _tmpSelected = _tmp != 0;
                _item.setSelected(_tmpSelected);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row matching both the header and column3, or null when none does. If
     * several rows match, only the one the cursor yields first is mapped.
     */
    @Override
    public ItemState findByColumn1AndColumn3(final String columnHeader, final String categoryCode) {
        final String _sql = "SELECT * FROM TableH WHERE column1 = ? AND column3 = ?";
        // The argument count of 2 matches the two placeholders, bound at indexes 1 and 2 below.
        final QueryStatement _statement = QueryStatement.acquire(_sql, 2);
        int _argIndex = 1;
        if (columnHeader == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, columnHeader);
        }
        _argIndex = 2;
        if (categoryCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryCode);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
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
            final ItemState _result;
            // moveToFirst returns false on an empty result, which is the only path to a null
            // return.
            if (_cursor.moveToFirst()) {
                _result = new ItemState();
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfColumn1)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfColumn1);
                }
                _result.setDescription(_tmpDescription);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfColumn2)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfColumn2);
                }
                _result.setId(_tmpId);
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfColumn3)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfColumn3);
                }
                _result.setCategory(_tmpCategory);
                final String _tmpSubtitleText;
                if (_cursor.isNull(_cursorIndexOfColumn4)) {
                    _tmpSubtitleText = null;
                } else {
                    _tmpSubtitleText = _cursor.getString(_cursorIndexOfColumn4);
                }
                _result.setSubtitleText(_tmpSubtitleText);
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfColumn5);
                }
                _result.setIcon(_tmpIcon);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfColumn6);
                _result.setCount(_tmpCount);
                final String _tmpExtra;
                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                    _tmpExtra = null;
                } else {
                    _tmpExtra = _cursor.getString(_cursorIndexOfColumn7);
                }
                _result.setExtra(_tmpExtra);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfColumn8);
                _result.setPosition(_tmpPosition);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfColumn9)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfColumn9);
                }
                _result.setLabel(_tmpLabel);
                final boolean _tmpSelected;
                final int _tmp = _cursor.getInt(_cursorIndexOfColumn10);
                _tmpSelected = _tmp != 0;
                _result.setSelected(_tmpSelected);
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
     * Looks up by the same (column1, column2) pair that the delete and update adapters match on. A
     * null argument binds NULL, matches nothing and returns null.
     */
    @Override
    public ItemState findByColumn1AndColumn2(final String columnHeader, final String itemCode) {
        final String _sql = "SELECT * FROM TableH WHERE column1 = ? AND column2 = ?";
        final QueryStatement _statement = QueryStatement.acquire(_sql, 2);
        int _argIndex = 1;
        if (columnHeader == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, columnHeader);
        }
        _argIndex = 2;
        if (itemCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemCode);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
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
            final ItemState _result;
            // Uses the same column-to-setter mapping as findByColumn1, applied to the first row
            // only.
            if (_cursor.moveToFirst()) {
                _result = new ItemState();
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfColumn1)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfColumn1);
                }
                _result.setDescription(_tmpDescription);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfColumn2)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfColumn2);
                }
                _result.setId(_tmpId);
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfColumn3)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfColumn3);
                }
                _result.setCategory(_tmpCategory);
                final String _tmpSubtitleText;
                if (_cursor.isNull(_cursorIndexOfColumn4)) {
                    _tmpSubtitleText = null;
                } else {
                    _tmpSubtitleText = _cursor.getString(_cursorIndexOfColumn4);
                }
                _result.setSubtitleText(_tmpSubtitleText);
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfColumn5);
                }
                _result.setIcon(_tmpIcon);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfColumn6);
                _result.setCount(_tmpCount);
                final String _tmpExtra;
                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                    _tmpExtra = null;
                } else {
                    _tmpExtra = _cursor.getString(_cursorIndexOfColumn7);
                }
                _result.setExtra(_tmpExtra);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfColumn8);
                _result.setPosition(_tmpPosition);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfColumn9)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfColumn9);
                }
                _result.setLabel(_tmpLabel);
                final boolean _tmpSelected;
                final int _tmp = _cursor.getInt(_cursorIndexOfColumn10);
                _tmpSelected = _tmp != 0;
                _result.setSelected(_tmpSelected);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Runs the delete and the insert inside one transaction.
    @Override
    public void replaceAll(final String columnHeader, final List<ItemState> favOperations, final List<String> codes) {
        // The outer begin and end enclose the transactions that deleteNotIn and insertAll begin
        // themselves. setTransactionSuccessful is reached only if both steps return without
        // throwing.
        database.beginTransaction();
        try {
            // Delegates to TableHDao.replaceAll, which deletes first. Rows kept because their
            // column2 is in codes are then overwritten by any inserted item with the same key.
            super.replaceAll(columnHeader, favOperations, codes);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The adapter's bind casts to ItemState, so passing another type throws ClassCastException
     * inside runInTransaction.
     */
    @Override
    public void insert(final Object entity) {
        database.runInTransaction(() -> upsertAdapter.insert(entity));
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
     * Matches on description and id. If no row has that pair, nothing is written.
     */
    @Override
    public void update(final Object entity) {
        database.runInTransaction(() -> updateAdapter.handle(entity));
    }
}

/*
 * Persists ItemRecord objects in table2 through Room, where each row is matched by column1 alone.
 * The constructor builds an insert-or-replace, a delete and a full update statement; writes run
 * them in transactions. getItem reads one row by column1 into a new ItemRecord, and getAll first
 * selects every column1 value, then loads each full row through getItem while its own cursor is
 * still open. Four boolean fields are stored as integers and turned back into booleans on read.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.model.ItemRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Table2Dao extends ItemDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertAdapter;

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  public Table2Dao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter(database) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE: on a uniqueness conflict the old row is deleted and this one written
        // in its place.
        return "INSERT OR REPLACE INTO `table2` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (ItemRecord) value);
      }

      protected void bind(SupportSQLiteStatement stmt, ItemRecord value) {
        if (value.getColumn1() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getColumn1());
        }

        if (value.getColumn2() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColumn2());
        }

        // Each boolean field is stored as 1 for true and 0 for false.
        final int _temp = value.isColumn3() ? 1 : 0;
        stmt.bindLong(3, _temp);

        final int _temp2 = value.isColumn4() ? 1 : 0;
        stmt.bindLong(4, _temp2);

        final int _temp3 = value.isColumn5() ? 1 : 0;
        stmt.bindLong(5, _temp3);

        final int _temp4 = value.isColumn6() ? 1 : 0;
        stmt.bindLong(6, _temp4);

        if (value.getColumn7() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColumn7());
        }

        final int _temp5 = value.isColumn8() ? 1 : 0;
        stmt.bindLong(8, _temp5);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        // Rows are matched by column1 only; an ItemRecord with a null column1 deletes nothing,
        // because `= NULL` is never true.
        return "DELETE FROM `table2` WHERE `column1` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (ItemRecord) value);
      }

      protected void bind(SupportSQLiteStatement stmt, ItemRecord value) {
        if (value.getColumn1() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getColumn1());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        // OR ABORT: a constraint violation stops the statement and throws; a column1 that matches
        // no row updates nothing.
        return "UPDATE OR ABORT `table2` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ? WHERE `column1` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (ItemRecord) value);
      }

      protected void bind(SupportSQLiteStatement stmt, ItemRecord value) {
        if (value.getColumn1() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getColumn1());
        }

        if (value.getColumn2() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColumn2());
        }

        final int _temp = value.isColumn3() ? 1 : 0;
        stmt.bindLong(3, _temp);

        final int _temp2 = value.isColumn4() ? 1 : 0;
        stmt.bindLong(4, _temp2);

        final int _temp3 = value.isColumn5() ? 1 : 0;
        stmt.bindLong(5, _temp3);

        final int _temp4 = value.isColumn6() ? 1 : 0;
        stmt.bindLong(6, _temp4);

        if (value.getColumn7() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColumn7());
        }

        final int _temp5 = value.isColumn8() ? 1 : 0;
        stmt.bindLong(8, _temp5);

        // Position 9 repeats column1 for the WHERE clause, so column1 is rewritten with its
        // current value and the other seven columns take the entity's values.
        if (value.getColumn1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColumn1());
        }
      }
    };
  }

  /**
   * Shared immutable empty list from Collections; add() on it throws
   * UnsupportedOperationException.
   */
  public static List emptyList() {
    return Collections.emptyList();
  }

  @Override
  public ItemRecord getItem(String input) {
    // One placeholder; a null input binds NULL, which matches no row, so the method returns null.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM table2 WHERE column1 = ?", 1);
    if (input == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, input);
    }

    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // Indexes are looked up by name, so the reads don't depend on the column order of SELECT *;
      // a missing column throws.
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
      final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
      final ItemRecord _result;
      // Reads only the first row; with no match the result is null.
      if(_cursor.moveToFirst()) {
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
        final boolean _tmpColumn3;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfColumn3);
        // Any nonzero stored value reads as true, so 1 and, say, 2 both give true and only 0 gives
        // false.
        _tmpColumn3 = _tmp != 0;
        final boolean _tmpColumn4;
        final int _tmp2;
        _tmp2 = _cursor.getInt(_cursorIndexOfColumn4);
        _tmpColumn4 = _tmp2 != 0;
        final boolean _tmpColumn5;
        final int _tmp3;
        _tmp3 = _cursor.getInt(_cursorIndexOfColumn5);
        _tmpColumn5 = _tmp3 != 0;
        final boolean _tmpColumn6;
        final int _tmp4;
        _tmp4 = _cursor.getInt(_cursorIndexOfColumn6);
        _tmpColumn6 = _tmp4 != 0;
        final String _tmpColumn7;
        if (_cursor.isNull(_cursorIndexOfColumn7)) {
          _tmpColumn7 = null;
        } else {
          _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
        }
        final boolean _tmpColumn8;
        final int _tmp5;
        _tmp5 = _cursor.getInt(_cursorIndexOfColumn9);
        _tmpColumn8 = _tmp5 != 0;
        // All eight values are passed to the ItemRecord constructor in column order, column1
        // first.
        _result = new ItemRecord(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public List<ItemRecord> getAll() {
    // Selects only column1; the full rows are loaded one by one below, so a table of n rows costs
    // n + 1 queries.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT column1 FROM table2", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final List<ItemRecord> _result = new ArrayList<ItemRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // getItem runs its own query while this cursor is still open. A row whose column1 is NULL
        // reaches getItem as null, matches nothing there, and so adds a null element to the list.
        _result.add(getItem(_cursor.getString(0)));
      }
      // Empty list, never null, when table2 has no rows.
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public void update(Object item) {
    // Commits when handle() returns and rolls back when it throws.
    database.runInTransaction(() -> updateAdapter.handle(item));
  }

  @Override
  public void insert(Object item) {
    // Casts to ItemRecord, throwing ClassCastException for other types, and reuses insertEntity's
    // transaction.
    insertEntity((ItemRecord) item);
  }

  /**
   * setTransactionSuccessful() is reached only when insertAdapter.insert(value) returns without
   * throwing, while endTransaction() runs on every path through finally.
   */
  public void insertEntity(ItemRecord value) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List entities) {
    // Every list item is inserted inside one transaction, so a throw part way through leaves none
    // of them written.
    database.runInTransaction(() -> insertAdapter.insert(entities));
  }

  @Override
  public void delete(final Object entity) {
    // Deletes the row whose column1 equals the entity's column1, inside a transaction.
    database.runInTransaction(() -> deleteAdapter.handle(entity));
  }

  @Override
  public void deleteAll(final List entities) {
    // handleMultiple runs one delete per item inside one transaction; a throw on any item undoes
    // all of them.
    database.runInTransaction(() -> deleteAdapter.handleMultiple(entities));
  }
}

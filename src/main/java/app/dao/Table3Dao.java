/*
 * Persists ChangeBase objects in table3 through Room, matching rows by the pair column1 and
 * column2. The constructor builds insert-or-replace, delete and full update statements; writes run
 * them inside transactions. The two queries each bind one string, copy every matching row into a
 * new ChangeBase and, in finally, close the cursor and release the pooled query. column3 is a
 * boolean stored as 1 or 0.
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

import app.model.ChangeBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Table3Dao extends Table3DaoBase {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertAdapter;

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  public Table3Dao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter(database) {
      @Override
      protected String createQuery() {
        // On a uniqueness conflict the old row is replaced, so two inserts with the same
        // constrained values leave one row carrying the second insert's values.
        return "INSERT OR REPLACE INTO `table3` (`column1`,`column2`,`column3`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (ChangeBase) value);
      }

      protected void bind(SupportSQLiteStatement stmt, ChangeBase value) {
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

        // The boolean is bound as 1 for true and 0 for false.
        final int _temp = value.isColumn3() ? 1 : 0;
        stmt.bindLong(3, _temp);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        // Both column1 and column2 must equal the entity's values; a null in either binds NULL,
        // which never compares equal, so nothing is deleted.
        return "DELETE FROM `table3` WHERE `column1` = ? AND `column2` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (ChangeBase) value);
      }

      protected void bind(SupportSQLiteStatement stmt, ChangeBase value) {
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
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        // OR ABORT: a constraint violation stops the statement and throws; no match updates
        // nothing.
        return "UPDATE OR ABORT `table3` SET `column1` = ?,`column2` = ?,`column3` = ? WHERE `column1` = ? AND `column2` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (ChangeBase) value);
      }

      protected void bind(SupportSQLiteStatement stmt, ChangeBase value) {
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

        // Positions 4 and 5 repeat column1 and column2 for the WHERE clause, so those columns keep
        // their values and only column3 can change.
        if (value.getColumn1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColumn1());
        }

        if (value.getColumn2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColumn2());
        }
      }
    };
  }

  /**
   * Shared immutable empty list; add() on it throws UnsupportedOperationException.
   */
  public static List emptyList() {
    return Collections.emptyList();
  }

  @Override
  public List findAllByColumn2Ordered(String column2) {
    // Sorting column3 descending puts rows stored as 1 (true) before rows stored as 0 (false);
    // SQLite leaves the order among equal values unspecified.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM table3 WHERE column2 = ? ORDER BY column3 DESC", 1);
    if (column2 == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, column2);
    }

    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final List<ChangeBase> _result = new ArrayList<ChangeBase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChangeBase _item;
        final String _tmpColumn1;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpColumn1 = null;
        } else {
          _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
        }
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn22)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn22);
        }
        final boolean _tmpColumn3;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfColumn3);
        // Any nonzero stored value reads as true; only 0 gives false.
        _tmpColumn3 = _tmp != 0;
        // Each row becomes a new ChangeBase built from column1, column2 and column3 in that order.
        _item = new ChangeBase(_tmpColumn1,_tmpColumn2,_tmpColumn3);
        _result.add(_item);
      }
      // Empty list, never null, when no row matches; a null column2 argument always gives this
      // empty list.
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public List findAllByColumn1(String column1) {
    // Unlike findAllByColumn2Ordered, no ORDER BY is given, so rows come back in whatever order
    // SQLite returns them.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM table3 WHERE column1 = ?", 1);
    if (column1 == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, column1);
    }

    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      // Presized to the cursor's row count so the list doesn't grow while rows are added.
      final List<ChangeBase> _result = new ArrayList<ChangeBase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChangeBase _item;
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
        _tmpColumn3 = _tmp != 0;
        _item = new ChangeBase(_tmpColumn1,_tmpColumn2,_tmpColumn3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public void update(Object item) {
    // Commits when handle() returns and rolls back if it throws; a pair that matches no row
    // updates nothing.
    database.runInTransaction(() -> updateAdapter.handle(item));
  }

  /**
   * setTransactionSuccessful() is reached only after k(items) handles every item without throwing, and endTransaction() always runs.
   */
  @Override
  public void deleteAll(List items) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // One delete per item, all in this transaction; an empty list runs no delete and the
      // transaction still commits.
      deleteAdapter.handleMultiple(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(Object item) {
    // Casts to ChangeBase, so other types throw ClassCastException, then reuses insertEntity's
    // transaction.
    insertEntity((ChangeBase) item);
  }

  /**
   * setTransactionSuccessful() is reached only when insertAdapter.insert(value) returns without
   * throwing, while endTransaction() runs on every path.
   */
  public void insertEntity(ChangeBase value) {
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
    // Every item is written in one transaction, so a throw part way through leaves none of them
    // stored.
    database.runInTransaction(() -> insertAdapter.insert(entities));
  }

  @Override
  public void delete(final Object entity) {
    // Deletes the row matching the entity's column1 and column2 inside a transaction.
    database.runInTransaction(() -> deleteAdapter.handle(entity));
  }
}

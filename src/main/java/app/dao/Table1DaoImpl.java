/*
 * Persists FileRecordEntity rows in table1 and answers the two-key and age queries declared by
 * FileRecordDao. The constructor builds an insert-or-replace adapter over six columns, a delete
 * adapter and an update adapter that are both keyed on column3, and a shared statement that
 * deletes by column1 and column2 together. The list writes and the key delete wrap their work in
 * an explicit begin, successful and end sequence, while single-entity writes use runInTransaction.
 * Both queries map every row to a FileRecordEntity, reading columns 1 to 5 as nullable text and
 * column6 as a long.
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
import app.model.FileRecordEntity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Table1DaoImpl extends FileRecordDao {
  /**
   * The one database behind every adapter, shared statement and query in this class.
   */
  private final RoomDatabase __db;

  /**
   * Writes all six columns: getId() goes to column1, getName() to column3, and getNow() to
   * column6.
   */
  private final EntityInsertionAdapter __insertAdapter;

  /**
   * Matches rows on column3, the column that getName() is written to.
   */
  private final EntityDeletionOrUpdateAdapter __deleteAdapter;

  /**
   * Rewrites all six columns of the row whose column3 equals getName().
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapter;

  /**
   * A reused DELETE keyed on both column1 and column2, which deleteByKeys acquires and releases on
   * each call.
   */
  private final SharedSQLiteStatement __deleteKeysStatement;

  public Table1DaoImpl(RoomDatabase __db) {
    this.__db = __db;
    __insertAdapter = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // If the row conflicts with a stored row on a unique key, the stored row is replaced
        // instead of the insert being rejected.
        return "INSERT OR REPLACE INTO `table1` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object value) {
        // Casts and forwards to the typed overload, so a value that is not a FileRecordEntity
        // throws ClassCastException before binding.
        bind(statement, (FileRecordEntity) value);
      }
      protected void bind(SupportSQLiteStatement statement, FileRecordEntity value) {
        // The five strings bind as NULL or as text, and the placeholders follow the INSERT's
        // column order.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getVersionKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getVersionKey());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getRelativizedName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getRelativizedName());
        }
        if (value.getGroup() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getGroup());
        }
        // getNow() is bound as a long into column6, the column that selectOlderThan compares
        // against.
        statement.bindLong(6, value.getNow());
      }
    };
    __deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `table1` WHERE `column3` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object value) {
        bind(statement, (FileRecordEntity) value);
      }
      protected void bind(SupportSQLiteStatement statement, FileRecordEntity value) {
        // A null name binds NULL, and column3 = NULL matches nothing, so such an entity deletes no
        // row.
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
      }
    };
    __updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT undoes this statement and throws on a constraint violation, which skips
        // setTransactionSuccessful in the caller's transaction.
        return "UPDATE OR ABORT `table1` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ? WHERE `column3` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object value) {
        bind(statement, (FileRecordEntity) value);
      }

      protected void bind(SupportSQLiteStatement statement, FileRecordEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getVersionKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getVersionKey());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getRelativizedName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getRelativizedName());
        }
        if (value.getGroup() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getGroup());
        }
        statement.bindLong(6, value.getNow());
        // Placeholder 7 reuses getName(), which is also written to column3 at placeholder 3, so
        // the key value does not change. A name of "a" gives SET column3 = 'a' ... WHERE column3 =
        // 'a'.
        if (value.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getName());
        }
      }
    };
    __deleteKeysStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both keys must match for a row to be deleted.
        final String query = "DELETE FROM table1 WHERE column1 = ? AND column2 = ?";
        return query;
      }
    };
  }

  /**
   * Returns an empty immutable list, because strings and a long need no type converters.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * All deletions share one setTransactionSuccessful()/endTransaction() pair. setTransactionSuccessful() runs only after every element is processed, and an
   * empty list still runs assertNotSuspendingTransaction(), beginTransaction(), setTransactionSuccessful() and endTransaction().
   */
  @Override
  public void deleteAll(List list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its getName() value, and an element that matches no row is
      // skipped silently.
      __deleteAdapter.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list between one beginTransaction() and one endTransaction(); setTransactionSuccessful() is skipped if any insert throws.
   */
  @Override
  public void insertAll(List list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The elements are inserted in list order, each one with INSERT OR REPLACE.
      __insertAdapter.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKeys(String column1, String column2) {
    // This check runs before the shared statement is acquired, so a call made inside a suspending
    // transaction throws while there is still nothing to release.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = __deleteKeysStatement.acquire();
    int argIndex = 1;
    // A null for either key binds NULL, and = NULL never matches, so such a call deletes nothing.
    if (column1 == null) {
      statement.bindNull(argIndex);
    } else {
      statement.bindString(argIndex, column1);
    }
    argIndex = 2;
    if (column2 == null) {
      statement.bindNull(argIndex);
    } else {
      statement.bindString(argIndex, column2);
    }
    // The outer finally releases the shared statement even when the delete or a transaction call
    // throws; the inner finally always ends the transaction.
    try {
      __db.beginTransaction();
      try {
        statement.executeUpdateDelete();
        // Reached only when the delete returned normally, so a failure leaves the transaction
        // unmarked and endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteKeysStatement.release(statement);
    }
  }

  @Override
  public List selectByKeys(String column1, String column2) {
    // Equality on both columns. A null for either argument binds NULL and yields an empty list.
    final String sql = "SELECT * FROM table1 WHERE column1 = ? AND column2 = ?";
    // Two argument slots, for the two placeholders.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
    int argIndex = 1;
    if (column1 == null) {
      statement.bindNull(argIndex);
    } else {
      statement.bindString(argIndex, column1);
    }
    argIndex = 2;
    if (column2 == null) {
      statement.bindNull(argIndex);
    } else {
      statement.bindString(argIndex, column2);
    }
    __db.assertNotSuspendingTransaction();
    // false requests the cursor as returned rather than a copy, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      // Each column is looked up by name once, before the loop; a result missing any of the six
      // names throws here.
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      // Sized to the row count. No match yields an empty list, never null.
      final List _result = new ArrayList<FileRecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileRecordEntity _item;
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
        final String _tmpColumn4;
        if (_cursor.isNull(_cursorIndexOfColumn4)) {
          _tmpColumn4 = null;
        } else {
          _tmpColumn4 = _cursor.getString(_cursorIndexOfColumn4);
        }
        final String _tmpColumn5;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpColumn5 = null;
        } else {
          _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
        }
        final long _tmpColumn6;
        // column6 is read as a long, the same width that getNow() is written with.
        _tmpColumn6 = _cursor.getLong(_cursorIndexOfColumn6);
        // All six values go to the constructor in column order; no setter is called afterwards.
        _item = new FileRecordEntity(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5,_tmpColumn6);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public List selectOlderThan(long date) {
    // Strict less-than: with a date of 1000, a row whose column6 is 999 is returned and a row
    // whose column6 is 1000 is not. A NULL column6 never compares as less, so such rows are
    // excluded.
    final String _sql = "SELECT * FROM table1 WHERE column6 < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The date is bound with bindLong, the same call the insert adapter uses for column6.
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      // Sized to the row count. No older rows yield an empty list.
      final List _result = new ArrayList<FileRecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileRecordEntity _item;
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
        final String _tmpColumn4;
        if (_cursor.isNull(_cursorIndexOfColumn4)) {
          _tmpColumn4 = null;
        } else {
          _tmpColumn4 = _cursor.getString(_cursorIndexOfColumn4);
        }
        final String _tmpColumn5;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpColumn5 = null;
        } else {
          _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
        }
        final long _tmpColumn6;
        _tmpColumn6 = _cursor.getLong(_cursorIndexOfColumn6);
        // All six values go to the constructor in column order, exactly as in selectByKeys.
        _item = new FileRecordEntity(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5,_tmpColumn6);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final Object entity) {
    // runInTransaction commits the single insert, or rolls it back if the adapter throws.
    __db.runInTransaction(() -> __insertAdapter.insert(entity));
  }

  @Override
  public void delete(final Object entity) {
    // Deletes the row whose column3 equals getName(). The count that handle returns is discarded,
    // so an absent row is ignored.
    __db.runInTransaction(() -> __deleteAdapter.handle(entity));
  }

  @Override
  public void update(final Object entity) {
    // Updates the row keyed by getName() in column3; if no row matches, nothing changes and no
    // error is raised.
    __db.runInTransaction(() -> __updateAdapter.handle(entity));
  }
}

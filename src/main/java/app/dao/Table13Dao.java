/*
 * Stores and reads ListPayload rows in Table13, mapping first, second and timestamp to column1,
 * column2 and column3. Rows are grouped by column1: deleteByKey clears a group, and findAll reads
 * one group with the largest column3 first. The delete and update adapters instead match rows by
 * column2 alone. Every write runs in a transaction on the shared RoomDatabase, and replace wraps
 * the inherited replace in an outer transaction so that its steps commit or roll back together.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import app.model.ListPayload;
import app.repository.ListCacheStore;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Table13Dao extends CallbackDao {
  /**
   * Database that every adapter and statement below is built on.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a payload that conflicts on a unique or primary key overwrites the
   * stored row.
   */
  private final EntityInsertionAdapter __insertAdapterOfListPayload;

  /**
   * Keyed on column2 only; the entity's first and timestamp are not used.
   */
  private final EntityDeletionOrUpdateAdapter __deleteAdapterOfListPayload;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfListPayload;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  public Table13Dao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfListPayload = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // Three placeholders that match bindEntity's indexes 1 to 3.
        return "INSERT OR REPLACE INTO `Table13` (`column1`,`column2`,`column3`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object entity) {
        bindEntity(statement, (ListPayload) entity);
      }

      protected void bindEntity(final SupportSQLiteStatement statement, final ListPayload entity) {
        if (entity.getFirst() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFirst());
        }
        if (entity.getSecond() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSecond());
        }
        // timestamp is a primitive long, so column3 is always bound as a number, never NULL.
        statement.bindLong(3, entity.getTimestamp());
      }
    };
    this.__deleteAdapterOfListPayload = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Table13` WHERE `column2` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object entity) {
        bindKey(statement, (ListPayload) entity);
      }

      protected void bindKey(final SupportSQLiteStatement statement, final ListPayload entity) {
        // A null second binds NULL, which no row equals in SQL, so nothing is deleted.
        if (entity.getSecond() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSecond());
        }
      }
    };
    this.__updateAdapterOfListPayload = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Table13` SET `column1` = ?,`column2` = ?,`column3` = ? WHERE `column2` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object entity) {
        bindEntity(statement, (ListPayload) entity);
      }

      protected void bindEntity(final SupportSQLiteStatement statement, final ListPayload entity) {
        if (entity.getFirst() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFirst());
        }
        if (entity.getSecond() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSecond());
        }
        statement.bindLong(3, entity.getTimestamp());
        // Parameter 4 repeats second for the WHERE clause, so the update finds the row by its
        // current column2 and writes that value back unchanged.
        if (entity.getSecond() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSecond());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Table13";
        return _query;
      }
    };
    // Matches column1 (first), not the column2 key that the delete and update adapters use.
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Table13 WHERE column1 = ?";
        return _query;
      }
    };
  }

  /**
   * Returns Collections.emptyList(), which is immutable.
   */
  public static List __voidList() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement from acquire() is always handed back through release() in the finally block, even when
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // setTransactionSuccessful() is reached only when executeUpdateDelete() returns normally. endTransaction() runs on both paths.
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
    // Same shape as deleteAll, with one bound argument. A null key compares column1 to NULL and
    // removes nothing.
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
   * Returns one column1 group as a new mutable list, largest column3 first. The list is empty when
   * nothing matches or when firstKey is null.
   */
  @Override
  public List<ListPayload> findAll(final String firstKey) {
    final String _sql = "SELECT * FROM Table13 WHERE column1 = ? ORDER BY column3 DESC";
    // Pooled query with one argument slot; it is released in finally after the cursor is closed.
    final RoomSQLiteQuery _argQueryStatement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (firstKey == null) {
      _argQueryStatement.bindNull(_argIndex);
    } else {
      _argQueryStatement.bindString(_argIndex, firstKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _argQueryStatement, false, null);
    try {
      // Indexes are resolved by name before the loop; a column missing from the result throws.
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final List<ListPayload> _result = new ArrayList<ListPayload>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ListPayload _item;
        _item = new ListPayload();
        final String _tmpColumn1;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpColumn1 = null;
        } else {
          _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
        }
        _item.setFirst(_tmpColumn1);
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        _item.setSecond(_tmpColumn2);
        final long _tmpColumn3;
        // column3 is read without a null check into the long timestamp.
        _tmpColumn3 = _cursor.getLong(_cursorIndexOfColumn3);
        _item.setTimestamp(_tmpColumn3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _argQueryStatement.release();
    }
  }

  @Override
  public void insert(final ListPayload item) {
    // Each single insert gets its own transaction through insertRow; during replace it nests
    // inside the outer one.
    insertRow(item);
  }

  @Override
  public void replace(final String key, final List<ListPayload> items,
      final ListCacheStore cacheStore) {
    // super.replace runs between beginTransaction() and endTransaction(). setTransactionSuccessful() follows only if it returns without throwing, so
    // a failure midway reaches endTransaction() without setTransactionSuccessful().
    __db.beginTransaction();
    try {
      // Database work that super.replace does through this DAO nests inside this transaction, so a
      // throw from any of it rolls back all of it.
      super.replace(key, items, cacheStore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void insertRow(final ListPayload item) {
    // Same assertNotSuspendingTransaction(), beginTransaction(), setTransactionSuccessful(), endTransaction() order as the delete methods, with the adapter insert placed between
    // beginTransaction() and setTransactionSuccessful().
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds first, second and timestamp and runs INSERT OR REPLACE.
      __insertAdapterOfListPayload.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

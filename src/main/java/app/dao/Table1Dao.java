/*
 * Persists SessionInfo objects in table1 through Room. The constructor builds four reusable
 * statements from the one database: an insert-or-replace, a delete and a full update that each
 * identify a row by column1 through column4, and a shared update that increments column5. Reads
 * acquire a pooled query, bind their arguments, copy each cursor row into a new SessionInfo and,
 * in finally, close the cursor and release the query. Every write runs inside a transaction,
 * either through runInTransaction or an explicit begin, setTransactionSuccessful and
 * endTransaction sequence.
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

import android.database.Cursor;

import app.model.SessionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Table1Dao extends BaseTable1Dao {
  /**
   * Source of every statement, query and transaction in this class; the adapters built in the
   * constructor are tied to it.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertAdapter;

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Compiled once and handed out by acquire(); every acquire() needs a matching release() so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement updateCounterStatement;

  public Table1Dao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter(database) {
      @Override
      protected String createQuery() {
        // On a conflict with a uniqueness constraint SQLite deletes the old row and writes this
        // one, so inserting two entities with the same constrained values leaves one row holding
        // the second entity's values.
        return "INSERT OR REPLACE INTO `table1` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        // Room calls this untyped overload; the cast throws ClassCastException for anything that
        // isn't a SessionInfo, before any value is bound.
        bind(stmt, (SessionInfo) value);
      }

      // Bind positions 1 to 6 follow the column list in createQuery(); null strings become SQL
      // NULL, and the two long values are primitives so they are always bound.
      protected void bind(SupportSQLiteStatement stmt, SessionInfo value) {
        if (value.getToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getToken());
        }

        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }

        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }

        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }

        stmt.bindLong(5, value.getStartTime());

        stmt.bindLong(6, value.getEndTime());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        // Since `= ?` bound to NULL is never true in SQL, an entity with a null value in any of
        // the four matched fields deletes no row.
        return "DELETE FROM `table1` WHERE `column1` = ? AND `column2` = ? AND `column3` = ? AND `column4` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (SessionInfo) value);
      }

      // Only the four matched values are bound; column5 and column6 play no part in choosing the
      // row.
      protected void bind(SupportSQLiteStatement stmt, SessionInfo value) {
        if (value.getToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getToken());
        }

        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }

        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }

        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        // OR ABORT: a constraint violation stops this statement, undoes what it changed and
        // surfaces as an exception; a WHERE that matches nothing changes nothing and does not
        // fail.
        return "UPDATE OR ABORT `table1` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ? WHERE `column1` = ? AND `column2` = ? AND `column3` = ? AND `column4` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (SessionInfo) value);
      }

      protected void bind(SupportSQLiteStatement stmt, SessionInfo value) {
        if (value.getToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getToken());
        }

        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }

        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }

        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }

        stmt.bindLong(5, value.getStartTime());

        stmt.bindLong(6, value.getEndTime());

        // Positions 7 to 10 reuse the getters bound at 1 to 4, so the row is found by the entity's
        // own key values and those columns are rewritten with the same values; only column5 and
        // column6 can actually change.
        if (value.getToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToken());
        }

        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }

        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }

        if (value.getUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUrl());
        }
      }
    };
    this.updateCounterStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // column5 is incremented by SQLite from its stored value, e.g. 4 becomes 5, while column6
        // is overwritten by the first placeholder; the other four placeholders pick the row.
        return "UPDATE table1 SET column5 = (column5 + 1),column6 = ? WHERE column1 = ? AND column2 = ? AND column3 = ?  AND column4 = ?";
      }
    };
  }

  /**
   * Returns the shared immutable empty list from Collections; calling add() on it throws
   * UnsupportedOperationException.
   */
  public static List emptyList() {
    return Collections.emptyList();
  }

  @Override
  public List findAllByKeys(String column1, String column2, String column3) {
    // The 3 is the number of placeholders to bind. Rows sort by column5 then column6, both
    // descending: rows with (5,100), (7,50) and (5,200) come back as (7,50), (5,200), (5,100).
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM table1 WHERE column1 = ? AND column2 = ? AND column3 = ? ORDER BY column5 DESC, column6 DESC", 3);
    if (column3 == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, column3);
    }

    if (column1 == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, column1);
    }

    if (column2 == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, column2);
    }

    // Room's guard against running this blocking read from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // Indexes are resolved by name once, so the loop does not rely on the column order of SELECT
      // *; a missing column throws here.
      final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      // Presized to the row count; with no matching row the method returns this empty list, never
      // null.
      final List<SessionInfo> _result = new ArrayList<SessionInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionInfo _item;
        _item = new SessionInfo();
        final String _tmpToken;
        // Each string column keeps SQL NULL as Java null; the two long columns are read without a
        // null check.
        if (_cursor.isNull(_cursorIndexOfColumn12)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfColumn12);
        }
        _item.setToken(_tmpToken);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfColumn2);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfColumn3);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfColumn4)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfColumn4);
        }
        _item.setUrl(_tmpUrl);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfColumn6);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfColumn7);
        _item.setEndTime(_tmpEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on return and on exceptions, so the pooled query always goes back to Room after the
      // cursor that used it is closed.
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public SessionInfo findOneByKeys(String column1, String column2, String column3, String column4) {
    // Binds four placeholders, one for each of column1 to column4, the same columns the delete and
    // update statements match on.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM table1 WHERE column1 = ? AND column2 = ? AND column3 = ?  AND column4 = ?", 4);
    if (column3 == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, column3);
    }

    if (column1 == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, column1);
    }

    if (column2 == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, column2);
    }

    if (column4 == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, column4);
    }

    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn52 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final SessionInfo _result;
      // Only the first row is read; when nothing matches the method returns null, and any further
      // matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new SessionInfo();
        final String _tmpColumn1;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpColumn1 = null;
        } else {
          _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
        }
        _result.setToken(_tmpColumn1);
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        _result.setUserId(_tmpColumn2);
        final String _tmpColumn3;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _tmpColumn3 = null;
        } else {
          _tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
        }
        _result.setTitle(_tmpColumn3);
        final String _tmpColumn4;
        if (_cursor.isNull(_cursorIndexOfColumn4)) {
          _tmpColumn4 = null;
        } else {
          _tmpColumn4 = _cursor.getString(_cursorIndexOfColumn4);
        }
        _result.setUrl(_tmpColumn4);
        final long _tmpColumn5;
        _tmpColumn5 = _cursor.getLong(_cursorIndexOfColumn52);
        _result.setStartTime(_tmpColumn5);
        final long _tmpColumn6;
        _tmpColumn6 = _cursor.getLong(_cursorIndexOfColumn6);
        _result.setEndTime(_tmpColumn6);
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
  public List findTopFiveByKeys(String column1, String column2, String column3) {
    // Same filter and ordering as findAllByKeys, cut to at most five rows: of eight matching rows
    // only the five that sort first are returned.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM table1 WHERE column1 = ? AND column2 = ? AND column3 = ? ORDER BY column5 DESC, column6 DESC LIMIT 5", 3);
    if (column3 == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, column3);
    }

    if (column1 == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, column1);
    }

    if (column2 == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, column2);
    }

    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn52 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final List<SessionInfo> _result = new ArrayList<SessionInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionInfo _item;
        _item = new SessionInfo();
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfColumn1);
        }
        _item.setToken(_tmpToken);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfColumn2);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfColumn3);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfColumn4)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfColumn4);
        }
        _item.setUrl(_tmpUrl);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfColumn52);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfColumn6);
        _item.setEndTime(_tmpEndTime);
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
    // runInTransaction commits when handle() returns and rolls back when it throws; an entity
    // whose key matches no row updates nothing without an error.
    database.runInTransaction(() -> updateAdapter.handle(item));
  }

  @Override
  public void deleteAll(List items) {
    // setTransactionSuccessful() is reached only after k(items) handles the whole list without throwing, and endTransaction() always
    // runs.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the delete once per list item inside this single transaction, so a
      // throw on a later item also undoes the earlier deletes.
      deleteAdapter.handleMultiple(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(Object item) {
    // Casts to SessionInfo and reuses insertEntity, so a single insert gets the same transaction
    // handling.
    insertEntity((SessionInfo) item);
  }

  // Increments column5 and stores the given column6 value on the matching row.
  @Override
  public void updateCounters(String column1Value, String column2Value, String column3Value,
      String column4Value, long column6Value) {
    // acquire() supplies the statement, and release(_stmt) in the outer finally returns it on every path,
    // including when executeUpdateDelete() throws.
    database.assertNotSuspendingTransaction();
    // acquire() hands out the shared compiled statement, so the bindings below have to be made
    // after this call and before release().
    SupportSQLiteStatement _stmt = updateCounterStatement.acquire();
    // Placeholder 1 belongs to the SET clause, which comes before the WHERE clause; the four key
    // values fill placeholders 2 to 5.
    _stmt.bindLong(1, column6Value);
    if (column3Value == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, column3Value);
    }
    if (column1Value == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, column1Value);
    }
    if (column2Value == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, column2Value);
    }
    if (column4Value == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, column4Value);
    }
    // The inner finally runs endTransaction() before the outer finally runs release(_stmt).
    try {
      database.beginTransaction();
      try {
        // The affected-row count returned here is discarded, so keys that match no row leave the
        // table unchanged and raise no error.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updateCounterStatement.release(_stmt);
    }
  }

  /**
   * setTransactionSuccessful() is reached only when j(value) returns without throwing, while endTransaction() runs on every path.
   */
  public void deleteEntity(SessionInfo value) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Deletes by the entity's column1 to column4 values; when they match no row nothing changes
      // and the transaction still commits.
      deleteAdapter.handle(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Explicit transaction: setTransactionSuccessful() is reached only if the insert returns, and
   * endTransaction() in finally then commits, or rolls back when it wasn't reached.
   */
  public void insertEntity(SessionInfo value) {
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
    // insert(entities) writes every list item with the insert-or-replace statement inside one
    // transaction, so either all rows are written or, on a throw, none.
    database.runInTransaction(() -> insertAdapter.insert(entities));
  }

  @Override
  public void delete(final Object entity) {
    // Deletes one entity inside runInTransaction, with the same match on column1 to column4 as
    // deleteEntity.
    database.runInTransaction(() -> deleteAdapter.handle(entity));
  }
}

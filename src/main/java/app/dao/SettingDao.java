/*
 * Reads and writes SettingRecord rows in table4, where position 1 takes the key, position 2 the
 * enabled flag written as 0 or 1, and position 3 the value. The constructor builds three adapters
 * on the shared RoomDatabase, and each pairs SQL text with a bind method that fills its
 * placeholders from one record. upsert, and insert through it, write with the insert adapter
 * inside a transaction. findById maps at most one matching row back into a new SettingRecord.
 */
package app.dao;

import app.model.SettingRecord;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class SettingDao extends SettingDaoBase {
  /**
   * Every statement, query and transaction in this class runs on this database.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertAdapter;

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Placeholders are 1-based and are filled in the order the columns are listed in each SQL
   * string.
   */
  public SettingDao(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<SettingRecord>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `table4` (`column1`,`column2`,`column3`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SettingRecord entity) {
        // bindString is never given null here, because a null key is bound as SQL NULL instead.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        // True is stored as 1 and false as 0. findById reads any nonzero value back as true.
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValue());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SettingRecord>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `table4` WHERE `column1` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SettingRecord entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SettingRecord>(database) {
      @Override
      protected String createQuery() {
        // The WHERE clause matches on the key, so a record can only update the row that already
        // has the same key.
        return "UPDATE OR ABORT `table4` SET `column1` = ?,`column2` = ?,`column3` = ? WHERE `column1` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SettingRecord entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValue());
        }
        // The key is bound a second time for the WHERE placeholder. For example, key "k" fills
        // positions 1 and 4 with "k".
        if (entity.getKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getKey());
        }
      }
    };
  }

  /**
   * Collections.emptyList is immutable, so adding to the returned list throws
   * UnsupportedOperationException.
   */
  public static List getEmptyList() {
    return Collections.emptyList();
  }

  /**
   * INSERT OR REPLACE means saving an existing key overwrites that row instead of failing. If the
   * insert throws, setTransactionSuccessful() is skipped and endTransaction() still runs.
   */
  public void upsert(final SettingRecord setting) {
    // Room checks that this blocking call is not made from inside a suspending transaction before
    // it opens its own.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(setting);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public SettingRecord findById(final String key) {
    final String _sql = "SELECT * FROM table4 WHERE column1 = ?";
    // The query object comes from Room's pool with one argument slot, and the finally block gives
    // it back with release().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and column1 = NULL matches no row in SQL, so findById(null) returns
    // null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are located by name once before any row is read. getColumnIndexOrThrow fails if a
      // column is absent from the result.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final SettingRecord _result;
      // Only the first matching row is read. When nothing matches, the method returns null and
      // does not throw.
      if (_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final boolean _tmpEnabled;
        final int _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result = new SettingRecord(_tmpKey,_tmpEnabled,_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(Object entity) {
    // An argument that is not a SettingRecord throws ClassCastException here, before any database
    // work starts.
    upsert((SettingRecord) entity);
  }
}

package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.AddressDto;

import android.database.Cursor;

import java.util.List;

/**
 * Reads and writes AddressDto rows in table3, addressed by the pair column1, column2.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccessFlagsDao extends AccessFlagsDaoBase {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertSetting;

  private final EntityDeletionOrUpdateAdapter deleteSetting;

  private final EntityDeletionOrUpdateAdapter updateSetting;

  public AccessFlagsDao(RoomDatabase database) {
    this.db = database;
    // INSERT OR REPLACE means a row that conflicts on a unique constraint is replaced rather than
    // rejected.
    this.insertSetting = new EntityInsertionAdapter(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `table3` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object value) {
        bindSetting(statement, (AddressDto) value);
      }

      // Positions 1 to 7 follow the INSERT column list; the five flags are stored as 1 or 0.
      protected void bindSetting(SupportSQLiteStatement statement, AddressDto value) {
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
        statement.bindLong(3, value.isColumn3() ? 1L : 0L);
        statement.bindLong(4, value.isColumn4() ? 1L : 0L);
        statement.bindLong(5, value.isColumn5() ? 1L : 0L);
        statement.bindLong(6, value.isColumn6() ? 1L : 0L);
        statement.bindLong(7, value.isColumn7() ? 1L : 0L);
      }
    };
    // A null column1 or column2 binds NULL, which `=` never matches, so no row is deleted.
    this.deleteSetting = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `table3` WHERE `column1` = ? AND `column2` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object value) {
        bindKey(statement, (AddressDto) value);
      }

      protected void bindKey(SupportSQLiteStatement statement, AddressDto value) {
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
    this.updateSetting = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `table3` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ? WHERE `column1` = ? AND `column2` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object value) {
        bindSetting(statement, (AddressDto) value);
      }

      protected void bindSetting(SupportSQLiteStatement statement, AddressDto value) {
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
        statement.bindLong(3, value.isColumn3() ? 1L : 0L);
        statement.bindLong(4, value.isColumn4() ? 1L : 0L);
        statement.bindLong(5, value.isColumn5() ? 1L : 0L);
        statement.bindLong(6, value.isColumn6() ? 1L : 0L);
        statement.bindLong(7, value.isColumn7() ? 1L : 0L);
        // Positions 8 and 9 repeat column1 and column2 for the WHERE clause, so the key columns
        // are rewritten with their own values.
        if (value.getColumn1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getColumn1());
        }
        if (value.getColumn2() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getColumn2());
        }
      }
    };
  }

  // The cast changes only the static type. The list is the shared immutable empty list, so adding
  // to it throws UnsupportedOperationException.
  public static List emptySettings() {
    return (List<AddressDto>)(List) java.util.Collections.emptyList();
  }

  // Any argument that is not an AddressDto throws ClassCastException here.
  @Override
  public void insert(Object item) {
    saveSetting((AddressDto) item);
  }

  // Returns the first row matching both columns. Returns null when none match or when either
  // argument is null.
  @Override
  public AddressDto findSetting(final String column1, final String column2) {
    final String _sql = "SELECT * FROM table3 WHERE column1 = ? AND column2 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (column1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, column1);
    }
    _argIndex = 2;
    if (column2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, column2);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
      final AddressDto _result;
      if (_cursor.moveToFirst()) {
        _result = new AddressDto();
        final String _tmpColumn1;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpColumn1 = null;
        } else {
          _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
        }
        _result.setColumn1(_tmpColumn1);
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        _result.setColumn2(_tmpColumn2);
        final boolean _tmpColumn3;
        final int _tmp;
        // Any non-zero stored integer reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfColumn3);
        _tmpColumn3 = _tmp != 0;
        _result.setColumn3(_tmpColumn3);
        final boolean _tmpColumn4;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfColumn4);
        _tmpColumn4 = _tmp_1 != 0;
        _result.setColumn4(_tmpColumn4);
        final boolean _tmpColumn5;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfColumn5);
        _tmpColumn5 = _tmp_2 != 0;
        _result.setColumn5(_tmpColumn5);
        final boolean _tmpColumn6;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfColumn6);
        _tmpColumn6 = _tmp_3 != 0;
        _result.setColumn6(_tmpColumn6);
        final boolean _tmpColumn7;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfColumn7);
        _tmpColumn7 = _tmp_4 != 0;
        _result.setColumn7(_tmpColumn7);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and statement are released even when reading the row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Replaces a conflicting row. setTransactionSuccessful() runs only when insert() does not throw, and endTransaction() always runs in the
  // finally.
  public void saveSetting(AddressDto setting) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertSetting.insert(setting);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List entities) {
    db.runInTransaction(() -> insertSetting.insert(entities));
  }

  @Override
  public void delete(final Object entity) {
    db.runInTransaction(() -> deleteSetting.handle(entity));
  }

  @Override
  public void deleteAll(final List entities) {
    db.runInTransaction(() -> deleteSetting.handleMultiple(entities));
  }

  @Override
  public void update(final Object entity) {
    db.runInTransaction(() -> updateSetting.handle(entity));
  }
}

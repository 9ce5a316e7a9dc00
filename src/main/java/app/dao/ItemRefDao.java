package app.dao;

import app.database.Statement;
import app.database.core.DeleteOrUpdateAdapter;
import app.database.core.InsertAdapter;
import app.database.core.QueryStatement;
import app.database.core.SharedStatement;
import app.database.core.SqlDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model.ItemBase;
import app.model.ItemRef;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes table7. Delete and update match a row on column1, column2 and column13
 * together, and booleans are stored as 1 or 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemRefDao extends ItemRefDaoBase {
  private final SqlDatabase database;

  private final InsertAdapter insertAdapter;

  private final DeleteOrUpdateAdapter deleteAdapter;

  private final DeleteOrUpdateAdapter updateAdapter;

  private final SharedStatement deleteAllStatement;

  public ItemRefDao(final SqlDatabase database) {
    this.database = database;
    // Placeholders follow the column list, so column13 (the key) binds at 1 and column1 at 2.
    // Moving a column in the SQL means renumbering every bind below.
    this.insertAdapter = new InsertAdapter<ItemRef>(database) {
      @Override
      protected String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique constraint and writes this one in
        // its place, instead of failing the insert.
        return "INSERT OR REPLACE INTO `table7` (`column13`,`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column14`,`column15`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(Statement statement, ItemRef value) {
        bindInsert(statement, value);
      }

      protected void bindInsert(Statement stmt, ItemRef entity) {
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
        final ItemBase _item = entity.getItem();
        if (_item.getPrimary() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _item.getPrimary());
        }
        if (_item.getSecondary() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _item.getSecondary());
        }
        if (_item.getTertiary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _item.getTertiary());
        }
        final int _tmp;
        // true is stored as 1 and false as 0. The read side treats any nonzero value as true.
        _tmp = _item.isFlag4() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = _item.isFlag5() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = _item.isFlag6() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = _item.isFlag7() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = _item.isFlag8() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        stmt.bindLong(10, _item.getStamp());
        stmt.bindLong(11, _item.getCount());
        final int _tmp_5;
        _tmp_5 = _item.isFlag11() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        final int _tmp_6;
        _tmp_6 = _item.isFlag12() ? 1 : 0;
        stmt.bindLong(13, _tmp_6);
        final int _tmp_7;
        _tmp_7 = _item.isFlag14() ? 1 : 0;
        stmt.bindLong(14, _tmp_7);
        final int _tmp_8;
        _tmp_8 = _item.isFlag15() ? 1 : 0;
        stmt.bindLong(15, _tmp_8);
      }
    };
    this.deleteAdapter = new DeleteOrUpdateAdapter<ItemRef>(database) {
      @Override
      protected String createQuery() {
        // A null key, primary or secondary binds NULL, and `= NULL` is never true in SQL, so such
        // a row is not deleted.
        return "DELETE FROM `table7` WHERE `column1` = ? AND `column2` = ? AND `column13` = ?";
      }

      @Override
      protected void bind(Statement statement, ItemRef value) {
        bindDelete(statement, value);
      }

      protected void bindDelete(Statement stmt, ItemRef entity) {
        // Indices follow the WHERE clause, not the field order: primary at 1, secondary at 2, key
        // at 3.
        if (entity.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getKey());
        }
        final ItemBase _item = entity.getItem();
        if (_item.getPrimary() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _item.getPrimary());
        }
        if (_item.getSecondary() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _item.getSecondary());
        }
      }
    };
    this.updateAdapter = new DeleteOrUpdateAdapter<ItemRef>(database) {
      @Override
      protected String createQuery() {
        // The 15 SET values take placeholders 1 to 15 and the WHERE clause takes 16 to 18. OR
        // ABORT stops this statement on a constraint violation and undoes its changes.
        return "UPDATE OR ABORT `table7` SET `column13` = ?,`column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column14` = ?,`column15` = ? WHERE `column1` = ? AND `column2` = ? AND `column13` = ?";
      }

      @Override
      protected void bind(Statement statement, ItemRef value) {
        bindUpdate(statement, value);
      }

      protected void bindUpdate(Statement stmt, ItemRef entity) {
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
        final ItemBase _item = entity.getItem();
        if (_item.getPrimary() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _item.getPrimary());
        }
        if (_item.getSecondary() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _item.getSecondary());
        }
        if (_item.getTertiary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _item.getTertiary());
        }
        final int _tmp;
        _tmp = _item.isFlag4() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = _item.isFlag5() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = _item.isFlag6() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = _item.isFlag7() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = _item.isFlag8() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        stmt.bindLong(10, _item.getStamp());
        stmt.bindLong(11, _item.getCount());
        final int _tmp_5;
        _tmp_5 = _item.isFlag11() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        final int _tmp_6;
        _tmp_6 = _item.isFlag12() ? 1 : 0;
        stmt.bindLong(13, _tmp_6);
        final int _tmp_7;
        _tmp_7 = _item.isFlag14() ? 1 : 0;
        stmt.bindLong(14, _tmp_7);
        final int _tmp_8;
        _tmp_8 = _item.isFlag15() ? 1 : 0;
        stmt.bindLong(15, _tmp_8);
        // The WHERE values bind in clause order (column1, column2, column13), so the key goes to
        // 18 even though it is read first.
        if (entity.getKey() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getKey());
        }
        final ItemBase _item_1 = entity.getItem();
        if (_item_1.getPrimary() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _item_1.getPrimary());
        }
        if (_item_1.getSecondary() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _item_1.getSecondary());
        }
      }
    };
    this.deleteAllStatement = new SharedStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table7";
        return _query;
      }
    };
  }

  // All rows go in one transaction. It is marked successful only after every row is written, so a
  // throw part-way skips that mark.
  @Override
  public void insertAll(final List items) {
    database.assertNotSuspended();
    database.beginTransaction();
    try {
      insertAdapter.insertAll(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Deletes every row of table7.
  @Override
  public void selectAll() {
    database.assertNotSuspended();
    // The shared statement is released in the outer finally, so it is handed back even when the
    // delete or the transaction throws.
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
  public List<ItemRef> selectByKeys(final String primary, final String secondary) {
    /* SQL Statement */
    final String _sql = "SELECT * FROM table7 WHERE column1 = ? AND column12 = ? ORDER BY column8 DESC, column10";
    final int _argCount = 2;
    final QueryStatement _statement = QueryStatement.create(_sql, _argCount);
    int _argIndex = 1;
    // A null argument binds NULL. Since `column1 = NULL` is never true, the result is then an
    // empty list.
    if (primary == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, primary);
    }
    _argIndex++;
    if (secondary == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, secondary);
    }
    database.assertNotSuspended();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      return readRows(_cursor);
    } finally {
      // The cursor and statement are closed even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Maps every row of the cursor to an ItemRef; the cursor is left open for the caller to close.
  static List<ItemRef> readRows(final Cursor _cursor) {
    // Columns are looked up by name, so the column order returned by SELECT * does not matter.
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "column13");
    final int _cursorIndexOfPrimary = CursorUtil.getColumnIndex(_cursor, "column1");
    final int _cursorIndexOfSecondary = CursorUtil.getColumnIndex(_cursor, "column2");
    final int _cursorIndexOfTertiary = CursorUtil.getColumnIndex(_cursor, "column3");
    final int _cursorIndexOfFlag4 = CursorUtil.getColumnIndex(_cursor, "column4");
    final int _cursorIndexOfFlag5 = CursorUtil.getColumnIndex(_cursor, "column5");
    final int _cursorIndexOfFlag6 = CursorUtil.getColumnIndex(_cursor, "column6");
    final int _cursorIndexOfFlag7 = CursorUtil.getColumnIndex(_cursor, "column7");
    final int _cursorIndexOfFlag8 = CursorUtil.getColumnIndex(_cursor, "column8");
    final int _cursorIndexOfStamp = CursorUtil.getColumnIndex(_cursor, "column9");
    final int _cursorIndexOfCount = CursorUtil.getColumnIndex(_cursor, "column10");
    final int _cursorIndexOfFlag11 = CursorUtil.getColumnIndex(_cursor, "column11");
    final int _cursorIndexOfFlag12 = CursorUtil.getColumnIndex(_cursor, "column12");
    final int _cursorIndexOfFlag14 = CursorUtil.getColumnIndex(_cursor, "column14");
    final int _cursorIndexOfFlag15 = CursorUtil.getColumnIndex(_cursor, "column15");
    // Sized to the cursor's row count so the list does not grow while rows are read.
    final List<ItemRef> _result = new ArrayList<ItemRef>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      String _tmpKey;
      if (_cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
      }
      String _tmpPrimary;
      if (_cursor.isNull(_cursorIndexOfPrimary)) {
        _tmpPrimary = null;
      } else {
        _tmpPrimary = _cursor.getString(_cursorIndexOfPrimary);
      }
      String _tmpSecondary;
      if (_cursor.isNull(_cursorIndexOfSecondary)) {
        _tmpSecondary = null;
      } else {
        _tmpSecondary = _cursor.getString(_cursorIndexOfSecondary);
      }
      String _tmpTertiary;
      if (_cursor.isNull(_cursorIndexOfTertiary)) {
        _tmpTertiary = null;
      } else {
        _tmpTertiary = _cursor.getString(_cursorIndexOfTertiary);
      }
      final boolean _tmpFlag4;
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfFlag4);
      // Any nonzero value reads as true, e.g. 2 becomes true.
      _tmpFlag4 = _tmp != 0;
      final boolean _tmpFlag5;
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(_cursorIndexOfFlag5);
      _tmpFlag5 = _tmp_1 != 0;
      final boolean _tmpFlag6;
      final int _tmp_2;
      _tmp_2 = _cursor.getInt(_cursorIndexOfFlag6);
      _tmpFlag6 = _tmp_2 != 0;
      final boolean _tmpFlag7;
      final int _tmp_3;
      _tmp_3 = _cursor.getInt(_cursorIndexOfFlag7);
      _tmpFlag7 = _tmp_3 != 0;
      final boolean _tmpFlag8;
      final int _tmp_4;
      _tmp_4 = _cursor.getInt(_cursorIndexOfFlag8);
      _tmpFlag8 = _tmp_4 != 0;
      final long _tmpStamp;
      _tmpStamp = _cursor.getLong(_cursorIndexOfStamp);
      final int _tmpCount;
      _tmpCount = _cursor.getInt(_cursorIndexOfCount);
      final boolean _tmpFlag11;
      final int _tmp_5;
      _tmp_5 = _cursor.getInt(_cursorIndexOfFlag11);
      _tmpFlag11 = _tmp_5 != 0;
      final boolean _tmpFlag12;
      final int _tmp_6;
      _tmp_6 = _cursor.getInt(_cursorIndexOfFlag12);
      _tmpFlag12 = _tmp_6 != 0;
      final boolean _tmpFlag14;
      final int _tmp_7;
      _tmp_7 = _cursor.getInt(_cursorIndexOfFlag14);
      _tmpFlag14 = _tmp_7 != 0;
      final boolean _tmpFlag15;
      final int _tmp_8;
      _tmp_8 = _cursor.getInt(_cursorIndexOfFlag15);
      _tmpFlag15 = _tmp_8 != 0;
      final ItemBase _tmpItem;
      // Arguments are positional and must follow the ItemBase constructor order.
      _tmpItem = new ItemBase(_tmpPrimary,_tmpSecondary,_tmpTertiary,_tmpFlag4,_tmpFlag5,_tmpFlag6,_tmpFlag7,_tmpFlag8,_tmpStamp,_tmpCount,_tmpFlag11,_tmpFlag12,_tmpFlag14,_tmpFlag15);
      final ItemRef _item;
      _item = new ItemRef(_tmpItem,_tmpKey);
      _result.add(_item);
    }
    return _result;
  }

  // Returns the shared immutable empty list. Adding to it throws UnsupportedOperationException.
  public static List emptyList() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Object entity) {
    database.runInTransaction(() -> insertAdapter.insert(entity));
  }

  @Override
  public void delete(final Object entity) {
    database.runInTransaction(() -> deleteAdapter.handle(entity));
  }

  @Override
  public void deleteAll(final List entities) {
    database.runInTransaction(() -> deleteAdapter.handleMultiple(entities));
  }

  @Override
  public void update(final Object entity) {
    database.runInTransaction(() -> updateAdapter.handle(entity));
  }
}

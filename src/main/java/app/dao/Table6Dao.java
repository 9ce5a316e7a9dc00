/*
 * Stores ItemBase rows in table6 through Room. Three adapters insert-or-replace, delete and update
 * whole items matched by column1 and column2, and one shared statement empties the table.
 * selectByKey maps the rows for one column1 value into ItemBase objects, and getAll lists the
 * distinct column1 values and calls selectByKey for each. Most columns hold booleans that the bind
 * helpers store as 1 or 0 and that are read back as true for any nonzero value.
 */
package app.dao;

import app.model.ItemBase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Raw adapter types hand entities over as Object, so each bind override casts to ItemBase; the
 * annotation silences the unchecked warnings.
 */
@SuppressWarnings("unchecked")
public final class Table6Dao extends Table6BaseDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: an item that breaks a uniqueness constraint replaces the conflicting stored
   * row instead of raising an error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfItemBase;

  /**
   * Matches on column1 and column2 only; the other twelve fields play no part in a delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfItemBase;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfItemBase;

  /**
   * No placeholders; removes every row of table6 and backs deleteAll().
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public Table6Dao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemBase = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // There is no column13 here: the fourteen placeholders map to column1 to column12, then
        // column14 and column15, so position 13 holds column14 and position 14 holds column15.
        return "INSERT OR REPLACE INTO `table6` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column14`,`column15`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object entity) {
        bindValues(statement, (ItemBase) entity);
      }
    };
    this.__deletionAdapterOfItemBase = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `table6` WHERE `column1` = ? AND `column2` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object entity) {
        bindKeys(statement, (ItemBase) entity);
      }
    };
    this.__updateAdapterOfItemBase = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        // Sixteen placeholders: 1 to 14 for SET in the insert's column order, 15 and 16 for the
        // WHERE on column1 and column2.
        return "UPDATE OR ABORT `table6` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column14` = ?,`column15` = ? WHERE `column1` = ? AND `column2` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object entity) {
        bindUpdate(statement, (ItemBase) entity);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM table6";
        return query;
      }
    };
  }

  @Override
  public void insertAll(final List items) {
    // endTransaction() is in finally, so it runs when the insert throws. setTransactionSuccessful() is reached only on normal return.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter executes once per item inside this transaction, so a failure on any item also
      // rolls back the items written before it.
      __insertionAdapterOfItemBase.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the whole table, unlike the deleteAll(List) overload below, which removes only the
   * listed items.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs after the inner finally, both on success and when executeUpdateDelete() throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Builds the full list one key at a time: stored column1 values "a", "a", "b" give the distinct
   * keys "a" and "b", so selectByKey runs twice and the result holds the "a" rows then the "b"
   * rows. The SQL does not fix the order of the groups.
   */
  @Override
  public List<ItemBase> getAll() {
    // Acquired with 0 arguments because the DISTINCT query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT column1 FROM table6", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ItemBase> _result = new ArrayList<ItemBase>();
      while (_cursor.moveToNext()) {
        // The outer cursor stays open while each nested selectByKey opens and closes its own. A
        // NULL key passed on is bound as NULL, and column1 = NULL matches nothing, so such rows
        // never appear.
        _result.addAll(selectByKey(_cursor.getString(0)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemBase> selectByKey(final String column1) {
    // Rows with a higher column8 come first, then ascending column10: rows (column8, column10) =
    // (1, 5), (0, 1), (1, 2) come back as (1, 2), (1, 5), (0, 1).
    final String _sql = "SELECT * FROM table6 WHERE column1 = ? ORDER BY column8 DESC, column10";
    // One placeholder for column1; the pooled query goes back through release() in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (column1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, column1);
    }
    __db.assertNotSuspendingTransaction();
    // Not copied into memory and no cancellation signal; the cursor is read directly and closed in
    // the finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up once before the loop; a missing column throws here instead of
      // building partial items.
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
      final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
      final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
      final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
      final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
      final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
      final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
      final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
      // Sized from getCount(); no match gives an empty list, never null.
      final List<ItemBase> _result = new ArrayList<ItemBase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemBase _item;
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
        final boolean _tmpColumn4;
        final int _tmp_tmpColumn4;
        _tmp_tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4);
        // A boolean column is read as an int and taken as true for any nonzero value, so a stored
        // 2 reads as true just like the 1 the binders write.
        _tmpColumn4 = _tmp_tmpColumn4 != 0;
        final boolean _tmpColumn5;
        final int _tmp_tmpColumn5;
        _tmp_tmpColumn5 = _cursor.getInt(_cursorIndexOfColumn5);
        _tmpColumn5 = _tmp_tmpColumn5 != 0;
        final boolean _tmpColumn6;
        final int _tmp_tmpColumn6;
        _tmp_tmpColumn6 = _cursor.getInt(_cursorIndexOfColumn6);
        _tmpColumn6 = _tmp_tmpColumn6 != 0;
        final boolean _tmpColumn7;
        final int _tmp_tmpColumn7;
        _tmp_tmpColumn7 = _cursor.getInt(_cursorIndexOfColumn7);
        _tmpColumn7 = _tmp_tmpColumn7 != 0;
        final boolean _tmpColumn8;
        final int _tmp_tmpColumn8;
        _tmp_tmpColumn8 = _cursor.getInt(_cursorIndexOfColumn8);
        _tmpColumn8 = _tmp_tmpColumn8 != 0;
        // column9 and column10 are plain numbers and pass through as long and int without
        // conversion.
        final long _tmpColumn9;
        _tmpColumn9 = _cursor.getLong(_cursorIndexOfColumn9);
        final int _tmpColumn10;
        _tmpColumn10 = _cursor.getInt(_cursorIndexOfColumn10);
        final boolean _tmpColumn11;
        final int _tmp_tmpColumn11;
        _tmp_tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
        _tmpColumn11 = _tmp_tmpColumn11 != 0;
        final boolean _tmpColumn12;
        final int _tmp_tmpColumn12;
        _tmp_tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12);
        _tmpColumn12 = _tmp_tmpColumn12 != 0;
        final boolean _tmpColumn14;
        final int _tmp_tmpColumn14;
        _tmp_tmpColumn14 = _cursor.getInt(_cursorIndexOfColumn14);
        _tmpColumn14 = _tmp_tmpColumn14 != 0;
        final boolean _tmpColumn15;
        final int _tmp_tmpColumn15;
        _tmp_tmpColumn15 = _cursor.getInt(_cursorIndexOfColumn15);
        _tmpColumn15 = _tmp_tmpColumn15 != 0;
        // Arguments go in positionally with column13 absent; their order must match the ItemBase
        // constructor, and swapping two values of the same type would still compile but fill the
        // wrong fields.
        _item = new ItemBase(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8,_tmpColumn9,_tmpColumn10,_tmpColumn11,_tmpColumn12,_tmpColumn14,_tmpColumn15);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a lookup or the constructor throws, closing the cursor before the pooled
      // query goes back.
      _cursor.close();
      _statement.release();
    }
  }
  
  /**
   * Fills the fourteen INSERT placeholders by position. Booleans bind as 1 for true and 0 for
   * false, so an item with column4 true and column5 false puts 1 at position 4 and 0 at position
   * 5.
   */
  private void bindValues(final SupportSQLiteStatement statement, final ItemBase value) {
    int _argIndex = 1;
    if (value.getColumn1() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn1());
    }
    _argIndex = 2;
    if (value.getColumn2() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn2());
    }
    _argIndex = 3;
    if (value.getColumn3() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn3());
    }
    _argIndex = 4;
    final int _tmp;
    _tmp = value.isColumn4() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    final int _tmp_1;
    _tmp_1 = value.isColumn5() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 6;
    final int _tmp_2;
    _tmp_2 = value.isColumn6() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 7;
    final int _tmp_3;
    _tmp_3 = value.isColumn7() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 8;
    final int _tmp_4;
    _tmp_4 = value.isColumn8() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_4);
    _argIndex = 9;
    statement.bindLong(_argIndex, value.getColumn9());
    _argIndex = 10;
    statement.bindLong(_argIndex, value.getColumn10());
    _argIndex = 11;
    final int _tmp_5;
    _tmp_5 = value.isColumn11() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_5);
    _argIndex = 12;
    final int _tmp_6;
    _tmp_6 = value.isColumn12() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_6);
    _argIndex = 13;
    final int _tmp_7;
    _tmp_7 = value.isColumn14() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_7);
    _argIndex = 14;
    final int _tmp_8;
    _tmp_8 = value.isColumn15() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_8);
  }

  /**
   * Binds only column1 and column2, the two values the DELETE matches on; a null in either binds
   * NULL and deletes nothing.
   */
  private void bindKeys(final SupportSQLiteStatement statement, final ItemBase value) {
    int _argIndex = 1;
    if (value.getColumn1() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn1());
    }
    _argIndex = 2;
    if (value.getColumn2() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn2());
    }
  }

  /**
   * Binds positions 1 to 14 exactly as bindValues does, then column1 and column2 again at 15 and
   * 16 for the WHERE, so the row is found by the item's current keys and those keys are rewritten
   * with the same values.
   */
  private void bindUpdate(final SupportSQLiteStatement statement, final ItemBase value) {
    int _argIndex = 1;
    if (value.getColumn1() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn1());
    }
    _argIndex = 2;
    if (value.getColumn2() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn2());
    }
    _argIndex = 3;
    if (value.getColumn3() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn3());
    }
    _argIndex = 4;
    final int _tmp;
    _tmp = value.isColumn4() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    final int _tmp_1;
    _tmp_1 = value.isColumn5() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 6;
    final int _tmp_2;
    _tmp_2 = value.isColumn6() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 7;
    final int _tmp_3;
    _tmp_3 = value.isColumn7() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 8;
    final int _tmp_4;
    _tmp_4 = value.isColumn8() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_4);
    _argIndex = 9;
    statement.bindLong(_argIndex, value.getColumn9());
    _argIndex = 10;
    statement.bindLong(_argIndex, value.getColumn10());
    _argIndex = 11;
    final int _tmp_5;
    _tmp_5 = value.isColumn11() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_5);
    _argIndex = 12;
    final int _tmp_6;
    _tmp_6 = value.isColumn12() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_6);
    _argIndex = 13;
    final int _tmp_7;
    _tmp_7 = value.isColumn14() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_7);
    _argIndex = 14;
    final int _tmp_8;
    _tmp_8 = value.isColumn15() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_8);
    _argIndex = 15;
    if (value.getColumn1() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn1());
    }
    _argIndex = 16;
    if (value.getColumn2() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn2());
    }
  }
  
  /**
   * Returns the shared immutable empty list, so callers cannot add to it.
   */
  public static List<Class<?>> empty() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Object entity) {
    // runInTransaction begins, marks successful and ends the transaction around the lambda,
    // rolling back if the adapter throws.
    __db.runInTransaction(() -> __insertionAdapterOfItemBase.insert(entity));
  }

  @Override
  public void delete(final Object entity) {
    // handle binds column1 and column2 through bindKeys and runs the DELETE once; its affected-row
    // count is dropped.
    __db.runInTransaction(() -> __deletionAdapterOfItemBase.handle(entity));
  }

  @Override
  public void deleteAll(final List entities) {
    // handleMultiple runs the DELETE once per item inside one transaction, so an exception midway
    // leaves every listed item in place.
    __db.runInTransaction(() -> __deletionAdapterOfItemBase.handleMultiple(entities));
  }

  @Override
  public void update(final Object entity) {
    // UPDATE OR ABORT raises an error on a constraint conflict and runInTransaction rolls back; an
    // item whose keys match no row changes nothing.
    __db.runInTransaction(() -> __updateAdapterOfItemBase.handle(entity));
  }
}

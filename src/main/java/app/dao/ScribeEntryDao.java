package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.Entry;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes Entry rows in Table1. Every keyed statement here matches on the same five
 * columns: column4, column5, column2, column3 and column10. The placeholder order of those five
 * differs between statements, so each binding must follow its own SQL text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScribeEntryDao extends SessionDaoBase {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertEntry;

  private final EntityDeletionOrUpdateAdapter deleteEntry;

  private final EntityDeletionOrUpdateAdapter updateEntry;

  private final SharedSQLiteStatement delete;

  private final SharedSQLiteStatement update;

  private final SharedSQLiteStatement update_1;

  private final SharedSQLiteStatement update_2;

  public ScribeEntryDao(RoomDatabase database) {
    this.db = database;
    // INSERT OR REPLACE means a row that conflicts on a unique constraint is replaced rather than
    // rejected. Inserting the same entry twice therefore overwrites the first copy.
    this.insertEntry = new EntityInsertionAdapter(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Table1` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object value) {
        bindEntry(statement, (Entry) value);
      }

      // Positions 1 to 12 follow the INSERT column list exactly; reordering either side shifts
      // values into the wrong columns. Nullable fields bind SQL NULL, column6 and column12 are
      // stored as 1 or 0, and column7 is always bound as a long.
      protected void bindEntry(SupportSQLiteStatement statement, Entry value) {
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
        if (value.getColumn3() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getColumn3());
        }
        if (value.getColumn4() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getColumn4());
        }
        if (value.getColumn5() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getColumn5());
        }
        statement.bindLong(6, value.isColumn6() ? 1L : 0L);
        statement.bindLong(7, value.getColumn7());
        if (value.getColumn8() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getColumn8());
        }
        if (value.getColumn9() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getColumn9());
        }
        if (value.getColumn10() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getColumn10());
        }
        if (value.getColumn11() == null) {
          statement.bindNull(11);
        } else {
          // column11 is an Integer, so a null stays NULL in the row instead of becoming 0.
          statement.bindLong(11, value.getColumn11());
        }
        statement.bindLong(12, value.isColumn12() ? 1L : 0L);
      }
    };
    // Every key part is compared with `=`, and NULL = NULL is never true in SQL. An entry with any
    // null key part therefore deletes nothing.
    this.deleteEntry = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Table1` WHERE `column4` = ? AND `column5` = ? AND `column2` = ? AND `column3` = ? AND `column10` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object value) {
        bindKey(statement, (Entry) value);
      }

      // Positions 1 to 5 follow the WHERE clause order (column4, column5, column2, column3,
      // column10), not the order of the entry's fields.
      protected void bindKey(SupportSQLiteStatement statement, Entry value) {
        if (value.getColumn4() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getColumn4());
        }
        if (value.getColumn5() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getColumn5());
        }
        if (value.getColumn2() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getColumn2());
        }
        if (value.getColumn3() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getColumn3());
        }
        if (value.getColumn10() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getColumn10());
        }
      }
    };
    // UPDATE OR ABORT backs out this one statement on a constraint violation. The key columns are
    // written back with the same values the WHERE clause matches on, so an update never moves a
    // row to a different key.
    this.updateEntry = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Table1` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ? WHERE `column4` = ? AND `column5` = ? AND `column2` = ? AND `column3` = ? AND `column10` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object value) {
        bindEntry(statement, (Entry) value);
      }

      protected void bindEntry(SupportSQLiteStatement statement, Entry value) {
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
        if (value.getColumn3() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getColumn3());
        }
        if (value.getColumn4() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getColumn4());
        }
        if (value.getColumn5() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getColumn5());
        }
        statement.bindLong(6, value.isColumn6() ? 1L : 0L);
        statement.bindLong(7, value.getColumn7());
        if (value.getColumn8() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getColumn8());
        }
        if (value.getColumn9() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getColumn9());
        }
        if (value.getColumn10() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getColumn10());
        }
        if (value.getColumn11() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getColumn11());
        }
        statement.bindLong(12, value.isColumn12() ? 1L : 0L);
        // Positions 13 to 17 repeat the key for the WHERE clause in deleteEntry's order. Example:
        // an entry with column4 "a" binds "a" at position 4 and again at 13.
        if (value.getColumn4() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getColumn4());
        }
        if (value.getColumn5() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getColumn5());
        }
        if (value.getColumn2() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getColumn2());
        }
        if (value.getColumn3() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getColumn3());
        }
        if (value.getColumn10() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getColumn10());
        }
      }
    };
    // The bound is inclusive. With an argument of 1000, a row whose column7 is exactly 1000 is
    // removed too.
    this.delete = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Table1 WHERE column7<= ?";
        return _query;
      }
    };
    // Placeholder 1 is column8 and 2 is column6 as 1 or 0. Placeholders 3 to 7 fill the WHERE
    // clause in its written order: column2, column4, column5, column3, column10.
    this.update = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Table1 SET column8 = ?, column6= ? WHERE column2= ? AND column4= ? AND column5= ? AND column3= ? AND column10= ?";
        return _query;
      }
    };
    // Placeholder 1 is the new column9 value. Placeholders 2 to 6 are the key in the order
    // column2, column4, column5, column3, column10, which is not deleteEntry's order.
    this.update_1 = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Table1 SET column9= ? WHERE column2= ? AND column4= ? and column5= ? AND column3= ? AND column10= ?";
        return _query;
      }
    };
    // Placeholder 1 is the new column11 value, as an integer or NULL. Placeholders 2 to 6 use the
    // same key order as update_1.
    this.update_2 = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Table1 SET column11= ? WHERE column2= ? AND column4= ? and column5= ? AND column3= ? AND column10= ?";
        return _query;
      }
    };
  }

  // The cast through raw List changes only the static type. The result is the shared immutable
  // empty list, so adding to it throws UnsupportedOperationException.
  public static List emptyEntries() {
    return (List<Entry>)(List) java.util.Collections.emptyList();
  }

  // Replaces any conflicting row. insert() runs between beginTransaction() and endTransaction(); if it throws, setTransactionSuccessful() is skipped, and
  // endTransaction() still runs in the finally.
  public void insertEntry(Entry entry) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertEntry.insert(entry);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(Object item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateEntry.handle(item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(Object item) {
    removeEntry((Entry) item);
  }

  @Override
  public void deleteAll(List items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteEntry.handleMultiple(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(List items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertEntry.insert(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Any argument that is not an Entry throws ClassCastException here.
  @Override
  public void insert(Object item) {
    insertEntry((Entry) item);
  }

  // The statement from delete.acquire() is handed back through release() in the outer finally. It is returned
  // even when beginTransaction() or the delete throws.
  @Override
  public void deleteBefore(final long timeExpired) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = delete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeExpired);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      delete.release(_stmt);
    }
  }

  // Returns every row with column7 at or below timestamp, inclusive, in no guaranteed order. When
  // nothing matches, the result is an empty list, never null.
  @Override
  public List getBefore(final long timestamp) {
    final String _sql = "SELECT * FROM Table1 WHERE column7<= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are fetched once, before the row loop, and reused for every row. The
      // mapping therefore does not depend on the column order that SELECT * returns.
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
      // Presized to the row count; a count of 0 simply yields an empty list.
      final List<Entry> _result = new ArrayList<Entry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Entry _item;
        _item = new Entry();
        final String _tmpColumn1;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpColumn1 = null;
        } else {
          _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
        }
        _item.setColumn1(_tmpColumn1);
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        _item.setColumn2(_tmpColumn2);
        final String _tmpColumn3;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _tmpColumn3 = null;
        } else {
          _tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
        }
        _item.setColumn3(_tmpColumn3);
        final String _tmpColumn4;
        if (_cursor.isNull(_cursorIndexOfColumn4)) {
          _tmpColumn4 = null;
        } else {
          _tmpColumn4 = _cursor.getString(_cursorIndexOfColumn4);
        }
        _item.setColumn4(_tmpColumn4);
        final String _tmpColumn5;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpColumn5 = null;
        } else {
          _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
        }
        _item.setColumn5(_tmpColumn5);
        final boolean _tmpColumn6;
        final int _tmp;
        // Any non-zero stored integer reads as true, not only 1.
        _tmp = _cursor.getInt(_cursorIndexOfColumn6);
        _tmpColumn6 = _tmp != 0;
        _item.setColumn6(_tmpColumn6);
        final long _tmpColumn7;
        // column7 has no null branch and is read straight into a primitive long.
        _tmpColumn7 = _cursor.getLong(_cursorIndexOfColumn7);
        _item.setColumn7(_tmpColumn7);
        final String _tmpColumn8;
        if (_cursor.isNull(_cursorIndexOfColumn8)) {
          _tmpColumn8 = null;
        } else {
          _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
        }
        _item.setColumn8(_tmpColumn8);
        final String _tmpColumn9;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpColumn9 = null;
        } else {
          _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
        }
        _item.setColumn9(_tmpColumn9);
        final String _tmpColumn10;
        if (_cursor.isNull(_cursorIndexOfColumn10)) {
          _tmpColumn10 = null;
        } else {
          _tmpColumn10 = _cursor.getString(_cursorIndexOfColumn10);
        }
        _item.setColumn10(_tmpColumn10);
        // column11 keeps NULL as null instead of reading it as 0.
        final Integer _tmpColumn11;
        if (_cursor.isNull(_cursorIndexOfColumn11)) {
          _tmpColumn11 = null;
        } else {
          _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
        }
        _item.setColumn11(_tmpColumn11);
        final boolean _tmpColumn12;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfColumn12);
        _tmpColumn12 = _tmp_1 != 0;
        _item.setColumn12(_tmpColumn12);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same inclusive column7 bound as getBefore, plus column1 IS NOT NULL. Rows without a
  // column1 are never returned.
  @Override
  public List getSince(final long cutoff) {
    final String _sql = "SELECT * FROM Table1 WHERE column1 IS NOT NULL AND column7<= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cutoff);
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
      final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
      final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
      final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
      final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
      final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
      final List<Entry> _result = new ArrayList<Entry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Entry _item;
        _item = new Entry();
        final String _tmpColumn1;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpColumn1 = null;
        } else {
          _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
        }
        _item.setColumn1(_tmpColumn1);
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        _item.setColumn2(_tmpColumn2);
        final String _tmpColumn3;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _tmpColumn3 = null;
        } else {
          _tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
        }
        _item.setColumn3(_tmpColumn3);
        final String _tmpColumn4;
        if (_cursor.isNull(_cursorIndexOfColumn4)) {
          _tmpColumn4 = null;
        } else {
          _tmpColumn4 = _cursor.getString(_cursorIndexOfColumn4);
        }
        _item.setColumn4(_tmpColumn4);
        final String _tmpColumn5;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpColumn5 = null;
        } else {
          _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
        }
        _item.setColumn5(_tmpColumn5);
        final boolean _tmpColumn6;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfColumn6);
        _tmpColumn6 = _tmp != 0;
        _item.setColumn6(_tmpColumn6);
        final long _tmpColumn7;
        _tmpColumn7 = _cursor.getLong(_cursorIndexOfColumn7);
        _item.setColumn7(_tmpColumn7);
        final String _tmpColumn8;
        if (_cursor.isNull(_cursorIndexOfColumn8)) {
          _tmpColumn8 = null;
        } else {
          _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
        }
        _item.setColumn8(_tmpColumn8);
        final String _tmpColumn9;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpColumn9 = null;
        } else {
          _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
        }
        _item.setColumn9(_tmpColumn9);
        final String _tmpColumn10;
        if (_cursor.isNull(_cursorIndexOfColumn10)) {
          _tmpColumn10 = null;
        } else {
          _tmpColumn10 = _cursor.getString(_cursorIndexOfColumn10);
        }
        _item.setColumn10(_tmpColumn10);
        final Integer _tmpColumn11;
        if (_cursor.isNull(_cursorIndexOfColumn11)) {
          _tmpColumn11 = null;
        } else {
          _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
        }
        _item.setColumn11(_tmpColumn11);
        final boolean _tmpColumn12;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfColumn12);
        _tmpColumn12 = _tmp_1 != 0;
        _item.setColumn12(_tmpColumn12);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first matching row, or null when none match; any further matches are ignored. A
  // null argument binds NULL, which `=` never matches, so the result is then null.
  @Override
  public Entry find(final String column2,
      final String column3, final String column4, final String column5,
      final String column10) {
    final String _sql = "SELECT * FROM Table1 WHERE column4= ? AND column5= ? AND column2= ? AND column3= ? AND column10= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (column3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, column3);
    }
    _argIndex = 2;
    if (column4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, column4);
    }
    _argIndex = 3;
    if (column2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, column2);
    }
    _argIndex = 4;
    if (column5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, column5);
    }
    _argIndex = 5;
    if (column10 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, column10);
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
      final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
      final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
      final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
      final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
      final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
      final Entry _result;
      if (_cursor.moveToFirst()) {
        _result = new Entry();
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
        final String _tmpColumn3;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _tmpColumn3 = null;
        } else {
          _tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
        }
        _result.setColumn3(_tmpColumn3);
        final String _tmpColumn4;
        if (_cursor.isNull(_cursorIndexOfColumn4)) {
          _tmpColumn4 = null;
        } else {
          _tmpColumn4 = _cursor.getString(_cursorIndexOfColumn4);
        }
        _result.setColumn4(_tmpColumn4);
        final String _tmpColumn5;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpColumn5 = null;
        } else {
          _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
        }
        _result.setColumn5(_tmpColumn5);
        final boolean _tmpColumn6;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfColumn6);
        _tmpColumn6 = _tmp != 0;
        _result.setColumn6(_tmpColumn6);
        final long _tmpColumn7;
        _tmpColumn7 = _cursor.getLong(_cursorIndexOfColumn7);
        _result.setColumn7(_tmpColumn7);
        final String _tmpColumn8;
        if (_cursor.isNull(_cursorIndexOfColumn8)) {
          _tmpColumn8 = null;
        } else {
          _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
        }
        _result.setColumn8(_tmpColumn8);
        final String _tmpColumn9;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpColumn9 = null;
        } else {
          _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
        }
        _result.setColumn9(_tmpColumn9);
        final String _tmpColumn10;
        if (_cursor.isNull(_cursorIndexOfColumn10)) {
          _tmpColumn10 = null;
        } else {
          _tmpColumn10 = _cursor.getString(_cursorIndexOfColumn10);
        }
        _result.setColumn10(_tmpColumn10);
        final Integer _tmpColumn11;
        if (_cursor.isNull(_cursorIndexOfColumn11)) {
          _tmpColumn11 = null;
        } else {
          _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
        }
        _result.setColumn11(_tmpColumn11);
        final boolean _tmpColumn12;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfColumn12);
        _tmpColumn12 = _tmp_1 != 0;
        _result.setColumn12(_tmpColumn12);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets column11 on rows matching the five key columns through update_2. If no row matches,
  // nothing is written and no row is added.
  @Override
  public void insert(final String column2, final String column3, final String column4,
      final String column5, final String column10, final Integer column11) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = update_2.acquire();
    int _argIndex = 1;
    if (column11 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, column11);
    }
    _argIndex = 2;
    if (column2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column2);
    }
    _argIndex = 3;
    if (column3 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column3);
    }
    _argIndex = 4;
    if (column4 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column4);
    }
    _argIndex = 5;
    if (column5 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column5);
    }
    _argIndex = 6;
    if (column10 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column10);
    }
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      update_2.release(_stmt);
    }
  }

  // Sets column8, and column6 as 1 or 0, on rows whose key columns match. A null key argument
  // matches no row.
  @Override
  public void update(final String column8, final boolean column6, final String column3,
      final String column4, final String column5, final String column10, final String column2) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = update.acquire();
    int _argIndex = 1;
    if (column8 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column8);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, column6 ? 1L : 0L);
    _argIndex = 3;
    if (column3 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column3);
    }
    _argIndex = 4;
    if (column4 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column4);
    }
    _argIndex = 5;
    if (column5 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column5);
    }
    _argIndex = 6;
    if (column10 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column10);
    }
    _argIndex = 7;
    if (column2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column2);
    }
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      update.release(_stmt);
    }
  }

  // Sets column9 through update_1 on rows whose key columns match. Rows with any null key part are
  // left untouched.
  @Override
  public void remove(final String column9, final String column2, final String column3,
      final String column4, final String column5, final String column10) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = update_1.acquire();
    int _argIndex = 1;
    if (column9 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column9);
    }
    _argIndex = 2;
    if (column2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column2);
    }
    _argIndex = 3;
    if (column3 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column3);
    }
    _argIndex = 4;
    if (column4 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column4);
    }
    _argIndex = 5;
    if (column5 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column5);
    }
    _argIndex = 6;
    if (column10 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column10);
    }
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      update_1.release(_stmt);
    }
  }

  // Deletes by the entry's five key columns; its other fields play no part. setTransactionSuccessful() runs only after
  // the delete succeeds, and endTransaction() always runs in the finally.
  public void removeEntry(Entry entry) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteEntry.handle(entry);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}

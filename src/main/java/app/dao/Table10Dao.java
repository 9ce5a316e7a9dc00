/*
 * Stores and reads ItemEntity rows of Table10 through Room, on the RoomDatabase passed to the
 * constructor. The constructor builds reusable insert, delete and update adapters and two shared
 * delete statements, all tied to that one database. Each write method runs inside a transaction,
 * so a failure rolls back the whole call. Reads bind one string argument, run SELECT * and copy
 * each of the 25 cursor columns into a new ItemEntity through its setters. Single-row delete and
 * update find a row by column1 and column16 together, deleteByKey and selectByKey select by
 * column16 alone, and findByKey matches column1 alone.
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

import app.model.ItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field is final and is set once in the constructor, so each helper stays bound to the same
 * database for the life of the instance.
 */
@SuppressWarnings("all")
public final class Table10Dao extends SimpleBaseDao {
  /**
   * The one database that every adapter, statement and query here runs against, and whose
   * transactions the write methods begin and end.
   */
  private final RoomDatabase database;

  /**
   * Writes rows with INSERT OR REPLACE, so a row that clashes with an existing one on a unique or
   * primary key overwrites the old row instead of failing.
   */
  private final EntityInsertionAdapter insertAdapter;

  /**
   * Deletes single entities matched on column1 and column16 together; the entity's other 23 fields
   * play no part in the match.
   */
  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  /**
   * Rewrites all 25 columns of the row matched on column1 and column16; OR ABORT makes a
   * constraint violation end the statement with an exception.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Shared statement that wipes the table; clear acquires it and releases it around each use.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Shared statement deleting by column16; deleteByKey rebinds its single parameter on each call.
   */
  private final SharedSQLiteStatement deleteByKeyStatement;

  /**
   * No SQL runs here; the helpers only hold their query text and database until they are first
   * used.
   */
  public Table10Dao(final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<ItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder positions 1 to 25 follow the column order listed here, and bind below must
        // fill them in exactly that order.
        return "INSERT OR REPLACE INTO `Table10` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`,`column15`,`column16`,`column17`,`column18`,`column19`,`column20`,`column21`,`column22`,`column23`,`column24`,`column25`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ItemEntity value) {
        // Text columns bind NULL when the getter returns null, because bindString does not accept
        // a null value.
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
        if (value.getColumn6() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getColumn6());
        }
        // Columns 7 to 10 are primitives, bound as 64-bit integers with no null check.
        statement.bindLong(7, value.getColumn7());
        statement.bindLong(8, value.getColumn8());
        statement.bindLong(9, value.getColumn9());
        statement.bindLong(10, value.getColumn10());
        if (value.getColumn11() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getColumn11());
        }
        statement.bindLong(12, value.getColumn12());
        if (value.getColumn13() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getColumn13());
        }
        if (value.getColumn14() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getColumn14());
        }
        if (value.getColumn15() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getColumn15());
        }
        statement.bindLong(16, value.getColumn16());
        statement.bindLong(17, value.getColumn17());
        statement.bindLong(18, value.getColumn18());
        statement.bindLong(19, value.getColumn19());
        statement.bindLong(20, value.getColumn20());
        final int _tmp;
        // SQLite has no boolean type, so column21 is stored as 1 for true and 0 for false; the
        // read methods turn any non-zero value back into true.
        _tmp = value.isColumn21() ? 1 : 0;
        statement.bindLong(21, _tmp);
        if (value.getColumn22() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getColumn22());
        }
        if (value.getColumn23() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getColumn23());
        }
        final int _tmp_1;
        _tmp_1 = value.isColumn24() ? 1 : 0;
        statement.bindLong(24, _tmp_1);
        if (value.getColumn25() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getColumn25());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // A row goes only when both values match; if column1 is null it binds NULL, and since =
        // NULL is never true in SQL, nothing is deleted.
        return "DELETE FROM `Table10` WHERE `column1` = ? AND `column16` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ItemEntity value) {
        if (value.getColumn1() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getColumn1());
        }
        // column16 is a primitive and is always bound as a number, even when column1 was bound as
        // NULL.
        statement.bindLong(2, value.getColumn16());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // 27 placeholders in all: 25 for the SET list, then 2 for the WHERE clause.
        return "UPDATE OR ABORT `Table10` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ?,`column18` = ?,`column19` = ?,`column20` = ?,`column21` = ?,`column22` = ?,`column23` = ?,`column24` = ?,`column25` = ? WHERE `column1` = ? AND `column16` = ?";
      }

      // Binds the 25 new values first and the identifying pair last. Both come from the same
      // entity, so the pair used to find the row equals the pair written back. For example, an
      // entity with column1 "a" and column16 3 updates only the row (a, 3) and stores a and 3 into
      // it again, so this adapter never moves a row to a different pair.
      @Override
      protected void bind(SupportSQLiteStatement statement, ItemEntity value) {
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
        if (value.getColumn6() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getColumn6());
        }
        statement.bindLong(7, value.getColumn7());
        statement.bindLong(8, value.getColumn8());
        statement.bindLong(9, value.getColumn9());
        statement.bindLong(10, value.getColumn10());
        if (value.getColumn11() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getColumn11());
        }
        statement.bindLong(12, value.getColumn12());
        if (value.getColumn13() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getColumn13());
        }
        if (value.getColumn14() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getColumn14());
        }
        if (value.getColumn15() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getColumn15());
        }
        statement.bindLong(16, value.getColumn16());
        statement.bindLong(17, value.getColumn17());
        statement.bindLong(18, value.getColumn18());
        statement.bindLong(19, value.getColumn19());
        statement.bindLong(20, value.getColumn20());
        final int _tmp;
        _tmp = value.isColumn21() ? 1 : 0;
        statement.bindLong(21, _tmp);
        if (value.getColumn22() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getColumn22());
        }
        if (value.getColumn23() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getColumn23());
        }
        final int _tmp_1;
        _tmp_1 = value.isColumn24() ? 1 : 0;
        statement.bindLong(24, _tmp_1);
        if (value.getColumn25() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getColumn25());
        }
        // Keys of the WHERE clause
        if (value.getColumn1() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getColumn1());
        }
        // Position 27 carries the same column16 value that was bound at position 16, for the
        // second WHERE placeholder.
        statement.bindLong(27, value.getColumn16());
      }
    };
    // DELETE with no WHERE clause removes every row of the table; clear runs it.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Table10";
        return _query;
      }
    };
    this.deleteByKeyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled by deleteByKey before the statement executes.
        final String _query = "DELETE FROM Table10 WHERE column16 = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an immutable empty list, so adding to it throws UnsupportedOperationException; it
   * reads no field or argument.
   */
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  /**
   * Empties the table in one transaction and always hands the shared statement back, even when the
   * delete throws.
   */
  @Override
  public void clear() {
    // Room's check that throws IllegalStateException when this blocking call is made from inside a
    // suspending transaction.
    database.assertNotSuspendingTransaction();
    // The statement acquired here must be released in the outer finally; while it is held, any
    // other caller of acquire gets a fresh statement instead of the cached one.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this flag endTransaction rolls the delete back; the flag is never set if
        // executeUpdateDelete throws.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // Released only after endTransaction, so the statement can be reused whether the transaction
      // committed or rolled back.
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Inserts the whole list in one transaction, so if any element fails to bind or insert, none of
   * them stay. An empty list commits an empty transaction. The raw list goes straight to the typed
   * adapter, so every element must be an ItemEntity or binding throws ClassCastException.
   */
  @Override
  public void insertAll(final List entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Every element reuses the same compiled statement; two elements that clash on a unique key
      // leave only the later one in the table, because of OR REPLACE.
      insertAdapter.insert(entities);
      database.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike; it commits only if setTransactionSuccessful was
      // reached, otherwise it rolls back.
      database.endTransaction();
    }
  }

  /**
   * Deletes every row whose column16 equals pk, in its own transaction. A null pk binds NULL, and
   * since column16 = NULL is never true, nothing is deleted.
   */
  @Override
  public void deleteByKey(final String pk) {
    database.assertNotSuspendingTransaction();
    // Binding happens right after acquire and before the transaction starts, and the outer finally
    // releases the statement whatever happens.
    final SupportSQLiteStatement _stmt = deleteByKeyStatement.acquire();
    if (pk == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pk);
    }
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteByKeyStatement.release(_stmt);
    }
  }

  /**
   * Returns every row whose column16 equals fk, each copied into a new ItemEntity. When nothing
   * matches the result is an empty list, never null, and a null fk gives an empty list too because
   * column16 = NULL matches nothing.
   */
  @Override
  public List<ItemEntity> selectByKey(final String fk) {
    final String _sql = "SELECT * FROM Table10 WHERE column16 = ?";
    // Takes a pooled query with room for one argument; the finally block must return it through
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fk == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fk);
    }
    // The check comes after binding but before any database access, so a call from a suspending
    // transaction fails before the query runs.
    database.assertNotSuspendingTransaction();
    // Runs the query with the copy flag off and no cancellation signal; the cursor stays open
    // until the finally block closes it.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each column position is looked up by name once, before the row loop; a missing column
      // throws IllegalArgumentException instead of reading the wrong field.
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
      final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
      final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
      final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
      final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
      final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
      final int _cursorIndexOfColumn18 = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
      final int _cursorIndexOfColumn19 = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
      final int _cursorIndexOfColumn20 = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
      final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
      final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
      final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndexOrThrow(_cursor, "column23");
      final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndexOrThrow(_cursor, "column24");
      final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndexOrThrow(_cursor, "column25");
      // Sized to the row count up front, so the list does not grow while it fills.
      final List<ItemEntity> _result = new ArrayList<ItemEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop entirely and
      // returns the empty list.
      while (_cursor.moveToNext()) {
        final ItemEntity _item;
        _item = new ItemEntity();
        final String _tmpColumn1;
        // Nullable text columns are checked with isNull first, so an SQL NULL becomes a Java null
        // rather than a string.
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
        final String _tmpColumn6;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpColumn6 = null;
        } else {
          _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
        }
        _item.setColumn6(_tmpColumn6);
        // Numeric columns are read with no null check; an Android cursor returns 0 from getLong or
        // getInt for an SQL NULL.
        final long _tmpColumn7;
        _tmpColumn7 = _cursor.getLong(_cursorIndexOfColumn7);
        _item.setColumn7(_tmpColumn7);
        final long _tmpColumn8;
        _tmpColumn8 = _cursor.getLong(_cursorIndexOfColumn8);
        _item.setColumn8(_tmpColumn8);
        final long _tmpColumn9;
        _tmpColumn9 = _cursor.getLong(_cursorIndexOfColumn9);
        _item.setColumn9(_tmpColumn9);
        final long _tmpColumn10;
        _tmpColumn10 = _cursor.getLong(_cursorIndexOfColumn10);
        _item.setColumn10(_tmpColumn10);
        final String _tmpColumn11;
        if (_cursor.isNull(_cursorIndexOfColumn11)) {
          _tmpColumn11 = null;
        } else {
          _tmpColumn11 = _cursor.getString(_cursorIndexOfColumn11);
        }
        _item.setColumn11(_tmpColumn11);
        // column12, column16 and columns 18 to 20 go through getInt into int temporaries, while 7
        // to 10 and 17 use getLong into long ones.
        final int _tmpColumn12;
        _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12);
        _item.setColumn12(_tmpColumn12);
        final String _tmpColumn13;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpColumn13 = null;
        } else {
          _tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
        }
        _item.setColumn13(_tmpColumn13);
        final String _tmpColumn14;
        if (_cursor.isNull(_cursorIndexOfColumn14)) {
          _tmpColumn14 = null;
        } else {
          _tmpColumn14 = _cursor.getString(_cursorIndexOfColumn14);
        }
        _item.setColumn14(_tmpColumn14);
        final String _tmpColumn15;
        if (_cursor.isNull(_cursorIndexOfColumn15)) {
          _tmpColumn15 = null;
        } else {
          _tmpColumn15 = _cursor.getString(_cursorIndexOfColumn15);
        }
        _item.setColumn15(_tmpColumn15);
        final int _tmpColumn16;
        _tmpColumn16 = _cursor.getInt(_cursorIndexOfColumn16);
        _item.setColumn16(_tmpColumn16);
        final long _tmpColumn17;
        _tmpColumn17 = _cursor.getLong(_cursorIndexOfColumn17);
        _item.setColumn17(_tmpColumn17);
        final int _tmpColumn18;
        _tmpColumn18 = _cursor.getInt(_cursorIndexOfColumn18);
        _item.setColumn18(_tmpColumn18);
        final int _tmpColumn19;
        _tmpColumn19 = _cursor.getInt(_cursorIndexOfColumn19);
        _item.setColumn19(_tmpColumn19);
        final int _tmpColumn20;
        _tmpColumn20 = _cursor.getInt(_cursorIndexOfColumn20);
        _item.setColumn20(_tmpColumn20);
        final boolean _tmpColumn21;
        // Any non-zero stored value becomes true: 1 and 2 both read as true, and only 0 reads as
        // false.
        _tmpColumn21 = _cursor.getInt(_cursorIndexOfColumn21) != 0;
        _item.setColumn21(_tmpColumn21);
        final String _tmpColumn22;
        if (_cursor.isNull(_cursorIndexOfColumn22)) {
          _tmpColumn22 = null;
        } else {
          _tmpColumn22 = _cursor.getString(_cursorIndexOfColumn22);
        }
        _item.setColumn22(_tmpColumn22);
        final String _tmpColumn23;
        if (_cursor.isNull(_cursorIndexOfColumn23)) {
          _tmpColumn23 = null;
        } else {
          _tmpColumn23 = _cursor.getString(_cursorIndexOfColumn23);
        }
        _item.setColumn23(_tmpColumn23);
        final boolean _tmpColumn24;
        _tmpColumn24 = _cursor.getInt(_cursorIndexOfColumn24) != 0;
        _item.setColumn24(_tmpColumn24);
        final String _tmpColumn25;
        if (_cursor.isNull(_cursorIndexOfColumn25)) {
          _tmpColumn25 = null;
        } else {
          _tmpColumn25 = _cursor.getString(_cursorIndexOfColumn25);
        }
        _item.setColumn25(_tmpColumn25);
        // One entity per cursor row, added in the order the query returns them; no ORDER BY is
        // given.
        _result.add(_item);
      }
      // The finally block still runs after this return, closing the cursor and handing the query
      // back to the pool.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up rows by column1 and maps only the first row of the result. Returns null when no row
   * matches, which includes a null id, because column1 = NULL is never true.
   */
  @Override
  public ItemEntity findByKey(final String id) {
    // Same column-by-column mapping as selectByKey, but filtered on column1 instead of column16.
    final String _sql = "SELECT * FROM Table10 WHERE column1 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
      final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
      final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
      final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
      final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
      final int _cursorIndexOfColumn18 = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
      final int _cursorIndexOfColumn19 = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
      final int _cursorIndexOfColumn20 = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
      final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
      final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
      final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndexOrThrow(_cursor, "column23");
      final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndexOrThrow(_cursor, "column24");
      final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndexOrThrow(_cursor, "column25");
      final ItemEntity _result;
      // moveToFirst is false on an empty result, which selects the null branch below; any rows
      // after the first are never read.
      if (_cursor.moveToFirst()) {
        _result = new ItemEntity();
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
        final String _tmpColumn6;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpColumn6 = null;
        } else {
          _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
        }
        _result.setColumn6(_tmpColumn6);
        final long _tmpColumn7;
        _tmpColumn7 = _cursor.getLong(_cursorIndexOfColumn7);
        _result.setColumn7(_tmpColumn7);
        final long _tmpColumn8;
        _tmpColumn8 = _cursor.getLong(_cursorIndexOfColumn8);
        _result.setColumn8(_tmpColumn8);
        final long _tmpColumn9;
        _tmpColumn9 = _cursor.getLong(_cursorIndexOfColumn9);
        _result.setColumn9(_tmpColumn9);
        final long _tmpColumn10;
        _tmpColumn10 = _cursor.getLong(_cursorIndexOfColumn10);
        _result.setColumn10(_tmpColumn10);
        final String _tmpColumn11;
        if (_cursor.isNull(_cursorIndexOfColumn11)) {
          _tmpColumn11 = null;
        } else {
          _tmpColumn11 = _cursor.getString(_cursorIndexOfColumn11);
        }
        _result.setColumn11(_tmpColumn11);
        final int _tmpColumn12;
        _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12);
        _result.setColumn12(_tmpColumn12);
        final String _tmpColumn13;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpColumn13 = null;
        } else {
          _tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
        }
        _result.setColumn13(_tmpColumn13);
        final String _tmpColumn14;
        if (_cursor.isNull(_cursorIndexOfColumn14)) {
          _tmpColumn14 = null;
        } else {
          _tmpColumn14 = _cursor.getString(_cursorIndexOfColumn14);
        }
        _result.setColumn14(_tmpColumn14);
        final String _tmpColumn15;
        if (_cursor.isNull(_cursorIndexOfColumn15)) {
          _tmpColumn15 = null;
        } else {
          _tmpColumn15 = _cursor.getString(_cursorIndexOfColumn15);
        }
        _result.setColumn15(_tmpColumn15);
        final int _tmpColumn16;
        _tmpColumn16 = _cursor.getInt(_cursorIndexOfColumn16);
        _result.setColumn16(_tmpColumn16);
        final long _tmpColumn17;
        _tmpColumn17 = _cursor.getLong(_cursorIndexOfColumn17);
        _result.setColumn17(_tmpColumn17);
        final int _tmpColumn18;
        _tmpColumn18 = _cursor.getInt(_cursorIndexOfColumn18);
        _result.setColumn18(_tmpColumn18);
        final int _tmpColumn19;
        _tmpColumn19 = _cursor.getInt(_cursorIndexOfColumn19);
        _result.setColumn19(_tmpColumn19);
        final int _tmpColumn20;
        _tmpColumn20 = _cursor.getInt(_cursorIndexOfColumn20);
        _result.setColumn20(_tmpColumn20);
        final boolean _tmpColumn21;
        _tmpColumn21 = _cursor.getInt(_cursorIndexOfColumn21) != 0;
        _result.setColumn21(_tmpColumn21);
        final String _tmpColumn22;
        if (_cursor.isNull(_cursorIndexOfColumn22)) {
          _tmpColumn22 = null;
        } else {
          _tmpColumn22 = _cursor.getString(_cursorIndexOfColumn22);
        }
        _result.setColumn22(_tmpColumn22);
        final String _tmpColumn23;
        if (_cursor.isNull(_cursorIndexOfColumn23)) {
          _tmpColumn23 = null;
        } else {
          _tmpColumn23 = _cursor.getString(_cursorIndexOfColumn23);
        }
        _result.setColumn23(_tmpColumn23);
        final boolean _tmpColumn24;
        _tmpColumn24 = _cursor.getInt(_cursorIndexOfColumn24) != 0;
        _result.setColumn24(_tmpColumn24);
        final String _tmpColumn25;
        if (_cursor.isNull(_cursorIndexOfColumn25)) {
          _tmpColumn25 = null;
        } else {
          _tmpColumn25 = _cursor.getString(_cursorIndexOfColumn25);
        }
        _result.setColumn25(_tmpColumn25);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the inherited replaceEntries inside one transaction, so every database write it makes
   * through this database commits together or is rolled back together. Any transaction begun while
   * this one is open nests inside it and commits only when this outer one does.
   */
  @Override
  public void replaceEntries(final String deleteByExpr, final List<ItemEntity> entities) {
    database.beginTransaction();
    try {
      super.replaceEntries(deleteByExpr, entities);
      // Reached only if the inherited call returns normally; an exception skips it, and
      // endTransaction then rolls everything back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Inserts or replaces one entity inside runInTransaction, which commits when the lambda returns
   * and rolls back if it throws. The entity must be an ItemEntity or binding throws
   * ClassCastException.
   */
  @Override
  public void insert(final Object entity) {
    database.runInTransaction(() -> insertAdapter.insert(entity));
  }

  /**
   * Removes the row matching the entity's column1 and column16 pair; a missing row is not an
   * error, because handle just reports 0 and the count is discarded.
   */
  @Override
  public void delete(final Object entity) {
    database.runInTransaction(() -> deleteAdapter.handle(entity));
  }

  /**
   * Deletes each listed entity by its column1 and column16 pair in one transaction, reusing one
   * compiled statement; unlike clear, rows not in the list stay.
   */
  @Override
  public void deleteAll(final List entities) {
    database.runInTransaction(() -> deleteAdapter.handleMultiple(entities));
  }

  /**
   * Overwrites the row that has the entity's column1 and column16 pair. If no such row exists
   * nothing changes and no exception is raised; a constraint violation aborts the statement and
   * rolls the transaction back.
   */
  @Override
  public void update(final Object entity) {
    database.runInTransaction(() -> updateAdapter.handle(entity));
  }
}

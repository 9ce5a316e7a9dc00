/*
 * Reads and writes rows of table2 through Room. Three entity adapters insert-or-replace, delete
 * and update whole FilterRecord objects, while three shared delete statements and one pooled
 * select work on key values passed as arguments. Every write runs inside a transaction, either
 * begun and ended by hand around the statement or wrapped in runInTransaction. The private bind
 * helpers fill placeholders by position from a FilterRecord, so their order must track the column
 * lists in the SQL strings.
 */
package app.dao;

import app.model.FilterRecord;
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
 * The adapters are raw types, so entities arrive as Object and each bind override casts to
 * FilterRecord; the annotation silences the resulting unchecked warnings.
 */
@SuppressWarnings("unchecked")
public final class FilterRecordDao extends EventDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: a new row that breaks a uniqueness constraint replaces the conflicting
   * stored row instead of raising an error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFilterRecord;

  /**
   * Finds the row by column1 to column5 only; column6 and column7 of the entity play no part in a
   * delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFilterRecord;

  /**
   * Sets all seven columns but finds the row by the entity's own column1 to column5, so those five
   * are rewritten with the values they already hold and an update cannot move a row to new key
   * values.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFilterRecord;

  /**
   * Matches column1 to column4 with no condition on column5, so one execution can remove several
   * rows that differ only from column5 on; used by updateRow.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  /**
   * Deletes every row whose column4 equals the bound value; used by deleteById.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByColumn4;

  /**
   * Same four-column filter as the statement above apart from a trailing space, held as its own
   * SharedSQLiteStatement; used by deleteByKeys.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey_1;

  public FilterRecordDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilterRecord = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // Seven placeholders, filled by bindValues in this order: column1 at position 1 through
        // column7 at position 7.
        return "INSERT OR REPLACE INTO `table2` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object entity) {
        bindValues(statement, (FilterRecord) entity);
      }
    };
    this.__deletionAdapterOfFilterRecord = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `table2` WHERE `column1` = ? AND `column2` = ? AND `column3` = ? AND `column4` = ? AND `column5` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object entity) {
        bindKeys(statement, (FilterRecord) entity);
      }
    };
    this.__updateAdapterOfFilterRecord = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        // Twelve placeholders: 1 to 7 for the SET list and 8 to 12 for the WHERE clause, all
        // filled by bindUpdate from one entity.
        return "UPDATE OR ABORT `table2` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ? WHERE `column1` = ? AND `column2` = ? AND `column3` = ? AND `column4` = ? AND `column5` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object entity) {
        bindUpdate(statement, (FilterRecord) entity);
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM table2 WHERE column1 = ? AND column2 = ? AND column3 = ? AND column4 = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteByColumn4 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM table2 WHERE column4 = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteByKey_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM table2 WHERE column1 = ? AND column2 = ? AND column3 = ? AND column4 = ? ";
        return query;
      }
    };
  }

  @Override
  public void insertAll(final List filters) {
    // endTransaction() sits in finally, so it runs even if the insert throws. setTransactionSuccessful() is reached only when the
    // insert returns normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter executes its compiled statement once per element inside this transaction, so
      // an exception on the third of five records rolls back the first two as well; an empty list
      // commits nothing.
      __insertionAdapterOfFilterRecord.insert(filters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; if another caller already holds it a fresh one is
    // compiled, and the release in the outer finally hands it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByColumn4.acquire();
    int _argIndex = 1;
    // The id is matched against column4, so deleteById(7) removes every row with column4 = 7,
    // however many, and nothing when none match.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so callers cannot tell whether anything was
        // deleted.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // This outer finally runs after the inner one, both on success and when executeUpdateDelete() throws.
      __preparedStmtOfDeleteByColumn4.release(_stmt);
    }
  }

  @Override
  public void updateRow(final String column1, final String column2, final String column3,
      final int column4) {
    __db.assertNotSuspendingTransaction();
    // Runs the four-column DELETE, not an UPDATE: updateRow("a", "b", "c", 3) removes every row
    // holding those four values, whatever column5 to column7 contain.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    int _argIndex = 1;
    // A null argument takes the bindNull branch. In SQL, "column = NULL" is never true, so a null key
    // matches no row and nothing is deleted.
    if (column1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column1);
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
    // column4 is a primitive int, so it has no null branch and is bound through bindLong.
    _stmt.bindLong(_argIndex, column4);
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

  @Override
  public void deleteByKeys(final String column1, final String column2, final String column3,
      final int column4) {
    __db.assertNotSuspendingTransaction();
    // Same binding and transaction steps as updateRow but on the other four-column statement, so
    // equal arguments remove the same rows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey_1.acquire();
    int _argIndex = 1;
    if (column1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, column1);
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
    _stmt.bindLong(_argIndex, column4);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByKey_1.release(_stmt);
    }
  }

  @Override
  public List<FilterRecord> queryRows(final String column1, final String column2,
      final String column3, final int column4) {
    // Rows come back in ascending column7 order; ties on column7 have no second sort key, so their
    // relative order is not fixed by the SQL.
    final String _sql = "SELECT * FROM table2 WHERE column1 = ? AND column2 = ? AND column3 = ? AND column4 = ? ORDER BY column7";
    // The 4 must equal the placeholder count; the query object comes from Room's shared pool and
    // is returned by release() in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _argIndex = 3;
    if (column3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, column3);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, column4);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null passes no cancellation signal; rows are
    // read straight from this cursor, which is closed in the finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop, and a missing column throws here
      // rather than yielding partly filled records.
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
      // Sized from getCount() so the list need not grow; no match gives an empty list, never null.
      final List<FilterRecord> _result = new ArrayList<FilterRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FilterRecord _item;
        _item = new FilterRecord();
        final String _tmpColumn1;
        // Text columns test isNull first so a SQL NULL is stored as a Java null in the record.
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
        final int _tmpColumn4;
        // column4 and column7 map to primitive int and long, so they are read with no isNull test.
        _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4);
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
        final long _tmpColumn7;
        _tmpColumn7 = _cursor.getLong(_cursorIndexOfColumn7);
        _item.setColumn7(_tmpColumn7);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both run even if a lookup or setter throws, closing the cursor before the pooled query
      // goes back.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void replaceAndInsert(final String column1, final String column2, final String column3,
      final int column4, final List filters) {
    // The inherited replaceAndInsert runs between beginTransaction() and setTransactionSuccessful(). If it throws, setTransactionSuccessful() is skipped and
    // endTransaction() still runs.
    __db.beginTransaction();
    try {
      // Writes the inherited method makes on this database join the open transaction, so they
      // commit together at endTransaction or roll back together.
      super.replaceAndInsert(column1, column2, column3, column4, filters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills the seven INSERT placeholders by position: column1 to column3, column5 and column6 as
   * text or NULL, column4 and column7 as numbers. Moving a line here without changing the INSERT
   * column list writes values into the wrong columns.
   */
  private void bindValues(final SupportSQLiteStatement statement, final FilterRecord value) {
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
    statement.bindLong(_argIndex, value.getColumn4());
    _argIndex = 5;
    if (value.getColumn5() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn5());
    }
    _argIndex = 6;
    if (value.getColumn6() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn6());
    }
    _argIndex = 7;
    statement.bindLong(_argIndex, value.getColumn7());
  }

  /**
   * Fills the five WHERE placeholders of the delete; column6 and column7 are never read, so two
   * records agreeing on column1 to column5 delete the same row.
   */
  private void bindKeys(final SupportSQLiteStatement statement, final FilterRecord value) {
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
    statement.bindLong(_argIndex, value.getColumn4());
    _argIndex = 5;
    if (value.getColumn5() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn5());
    }
  }

  /**
   * Reads the entity twice: positions 1 to 7 carry all seven fields for SET, and 8 to 12 repeat
   * column1 to column5 for WHERE. For a record ("a", "b", "c", 4, "e", "f", 9) the row keyed ("a",
   * "b", "c", 4, "e") gets column6 "f" and column7 9 with its keys unchanged.
   */
  private void bindUpdate(final SupportSQLiteStatement statement, final FilterRecord value) {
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
    statement.bindLong(_argIndex, value.getColumn4());
    _argIndex = 5;
    if (value.getColumn5() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn5());
    }
    _argIndex = 6;
    if (value.getColumn6() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn6());
    }
    _argIndex = 7;
    statement.bindLong(_argIndex, value.getColumn7());
    _argIndex = 8;
    if (value.getColumn1() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn1());
    }
    _argIndex = 9;
    if (value.getColumn2() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn2());
    }
    _argIndex = 10;
    if (value.getColumn3() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn3());
    }
    _argIndex = 11;
    statement.bindLong(_argIndex, value.getColumn4());
    _argIndex = 12;
    if (value.getColumn5() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getColumn5());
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
    __db.runInTransaction(() -> __insertionAdapterOfFilterRecord.insert(entity));
  }

  @Override
  public void delete(final Object entity) {
    // handle binds the entity's five key columns through bindKeys and runs the DELETE once; its
    // affected-row count is dropped.
    __db.runInTransaction(() -> __deletionAdapterOfFilterRecord.handle(entity));
  }

  @Override
  public void deleteAll(final List entities) {
    // handleMultiple runs the DELETE once per element inside the single transaction, so an
    // exception midway leaves every listed record in place.
    __db.runInTransaction(() -> __deletionAdapterOfFilterRecord.handleMultiple(entities));
  }

  @Override
  public void update(final Object entity) {
    // UPDATE OR ABORT raises an error when the new values break a constraint, and runInTransaction
    // then rolls the transaction back; a record matching no row changes nothing.
    __db.runInTransaction(() -> __updateAdapterOfFilterRecord.handle(entity));
  }
}

/*
 * Reads and writes PetitionView rows in the pTable1 table through the RoomDatabase passed to the
 * constructor. The constructor builds three statement adapters once: an insert-or-replace over all
 * thirteen columns, and a delete and an update that are both keyed on column1. Each write method
 * hands one of these adapters an entity or a list inside a transaction. The two queries acquire a
 * RoomSQLiteQuery, map cursor rows to PetitionView objects by column name, and close the cursor
 * and release the query in a finally block. Booleans are stored as 1 or 0, and strings as text or
 * NULL.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.PetitionView;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PTable1DaoImpl extends PTable1Dao {
  /**
   * The one database that every adapter and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; for each entity, its INSERT is bound by the typed bind overload
   * below.
   */
  private final EntityInsertionAdapter __insertAdapter;

  /**
   * Removes the row whose column1 equals the entity's getComment() value; no other field is
   * consulted.
   */
  private final EntityDeletionOrUpdateAdapter __deleteAdapter;

  /**
   * Rewrites all thirteen columns of the row whose column1 equals the entity's getComment() value.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapter;

  public PTable1DaoImpl(RoomDatabase __db) {
    this.__db = __db;
    __insertAdapter = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // If the row conflicts with a stored row on a unique key, the stored row is replaced
        // instead of the insert throwing.
        return "INSERT OR REPLACE INTO `pTable1` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The adapter calls this untyped bind. It casts and forwards to the typed overload, so a
      // value that is not a PetitionView throws ClassCastException before anything is bound.
      @Override
      protected void bind(SupportSQLiteStatement statement, Object value) {
        bind(statement, (PetitionView) value);
      }

      // Placeholders are numbered from 1 in the column order of the INSERT: getComment() fills
      // column1, getPetitionId() column2, the booleans columns 3 to 5, 7, 8 and 10 to 12, and
      // getName() column13.
      protected void bind(SupportSQLiteStatement statement, PetitionView value) {
        // Each nullable string takes one of two paths: null is stored as SQL NULL, and any other
        // value is stored as text.
        if (value.getComment() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getComment());
        }
        if (value.getPetitionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPetitionId());
        }
        final int _tmp;
        // Booleans are stored as integers, with true binding 1 and false binding 0. The queries
        // below read any nonzero value back as true.
        _tmp = value.getSelected() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getEditable() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        if (value.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDescription());
        }
        final int _tmp_3;
        _tmp_3 = value.getStarred() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getPinned() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        if (value.getThumbnailUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getThumbnailUrl());
        }
        final int _tmp_5;
        _tmp_5 = value.getArchived() ? 1 : 0;
        statement.bindLong(10, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getChecked() ? 1 : 0;
        statement.bindLong(11, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getOpen() ? 1 : 0;
        statement.bindLong(12, _tmp_7);
        if (value.getName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getName());
        }
      }
    };
    // Only placeholder 1 is bound, with getComment(). A null comment binds NULL, and because
    // column1 = NULL is never true in SQL, such an entity deletes no row.
    __deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `pTable1` WHERE `column1` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object value) {
        bind(statement, (PetitionView) value);
      }

      protected void bind(SupportSQLiteStatement statement, PetitionView value) {
        if (value.getComment() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getComment());
        }
      }
    };
    __updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT undoes this one statement and throws on a constraint violation. The
        // exception then keeps the surrounding transaction from being marked successful.
        return "UPDATE OR ABORT `pTable1` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ? WHERE `column1` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object value) {
        bind(statement, (PetitionView) value);
      }

      // Placeholders 1 to 13 carry the new values in the same order as the insert, and placeholder
      // 14 is the WHERE key.
      protected void bind(SupportSQLiteStatement statement, PetitionView value) {
        if (value.getComment() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getComment());
        }
        if (value.getPetitionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPetitionId());
        }
        final int _tmp;
        _tmp = value.getSelected() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getEditable() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        if (value.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDescription());
        }
        final int _tmp_3;
        _tmp_3 = value.getStarred() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getPinned() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        if (value.getThumbnailUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getThumbnailUrl());
        }
        final int _tmp_5;
        _tmp_5 = value.getArchived() ? 1 : 0;
        statement.bindLong(10, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getChecked() ? 1 : 0;
        statement.bindLong(11, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getOpen() ? 1 : 0;
        statement.bindLong(12, _tmp_7);
        if (value.getName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getName());
        }
        // The WHERE key reuses getComment(), which is also written to column1 at placeholder 1. An
        // entity with comment "a" runs SET column1 = 'a' ... WHERE column1 = 'a', so the row keeps
        // its key value.
        if (value.getComment() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getComment());
        }
      }
    };
  }

  /**
   * Returns an empty immutable list, because this class binds only strings and booleans and needs
   * no type converters.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The cast throws ClassCastException for anything that is not a PetitionView, before any
   * database call.
   */
  @Override
  public void insert(Object entity) {
    // Delegates to insertRow, which opens its own transaction explicitly instead of going through
    // runInTransaction as insertAll does.
    insertRow((PetitionView)entity);
  }

  @Override
  public List selectAll() {
    // Reads the whole table. With no ORDER BY, the rows come back in whatever order SQLite yields.
    final String _sql = "SELECT * FROM pTable1";
    // The argument count is zero because the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws before the cursor is opened if the caller is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false requests the cursor as returned rather than a copy, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name once, before the loop. A result that lacks any of the
      // thirteen names throws here instead of reading from a wrong index.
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
      // Sized to the row count so the list does not grow while it is filled.
      final List _result = new ArrayList<PetitionView>(_cursor.getCount());
      // An empty table skips the loop, so the method returns an empty list and never null.
      while (_cursor.moveToNext()) {
        final PetitionView _item;
        final String _tmpColumn1;
        // A NULL cell becomes a Java null; any other value is read with getString.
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
        final boolean _tmpColumn3;
        // Any nonzero integer reads as true: 1 and 2 both give true, and 0 gives false.
        _tmpColumn3 = _cursor.getInt(_cursorIndexOfColumn3) != 0;
        final boolean _tmpColumn4;
        _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4) != 0;
        final boolean _tmpColumn5;
        _tmpColumn5 = _cursor.getInt(_cursorIndexOfColumn5) != 0;
        final String _tmpColumn6;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpColumn6 = null;
        } else {
          _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
        }
        final boolean _tmpColumn7;
        _tmpColumn7 = _cursor.getInt(_cursorIndexOfColumn7) != 0;
        final boolean _tmpColumn8;
        _tmpColumn8 = _cursor.getInt(_cursorIndexOfColumn8) != 0;
        final String _tmpColumn9;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpColumn9 = null;
        } else {
          _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
        }
        final boolean _tmpColumn10;
        _tmpColumn10 = _cursor.getInt(_cursorIndexOfColumn10) != 0;
        final boolean _tmpColumn11;
        _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11) != 0;
        final boolean _tmpColumn12;
        _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12) != 0;
        // The constructor receives the values of columns 1 to 12 in order, with null as its last
        // argument; column13 is not passed here.
        _item = new PetitionView(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8,_tmpColumn9,_tmpColumn10,_tmpColumn11,_tmpColumn12,null);
        final String _tmpColumn13;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpColumn13 = null;
        } else {
          _tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
        }
        // The value of column13, or null when that cell is NULL, is applied only after
        // construction, through setComment.
        _item.setComment(_tmpColumn13);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws, so neither is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PetitionView selectById(String column1) {
    // A null id binds NULL, and column1 = NULL matches nothing in SQL, so selectById(null) returns
    // null.
    final String _sql = "SELECT * FROM pTable1 WHERE column1 = ?";
    // One argument slot, for the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (column1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, column1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final PetitionView _result;
      // Only the first matching row is mapped; any further rows are ignored.
      if(_cursor.moveToFirst()) {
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
        final boolean _tmpColumn3;
        _tmpColumn3 = _cursor.getInt(_cursorIndexOfColumn3) != 0;
        final boolean _tmpColumn4;
        _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4) != 0;
        final boolean _tmpColumn5;
        _tmpColumn5 = _cursor.getInt(_cursorIndexOfColumn5) != 0;
        final String _tmpColumn6;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpColumn6 = null;
        } else {
          _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
        }
        final boolean _tmpColumn7;
        _tmpColumn7 = _cursor.getInt(_cursorIndexOfColumn7) != 0;
        final boolean _tmpColumn8;
        _tmpColumn8 = _cursor.getInt(_cursorIndexOfColumn8) != 0;
        final String _tmpColumn9;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpColumn9 = null;
        } else {
          _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
        }
        final boolean _tmpColumn10;
        _tmpColumn10 = _cursor.getInt(_cursorIndexOfColumn10) != 0;
        final boolean _tmpColumn11;
        _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11) != 0;
        final boolean _tmpColumn12;
        _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12) != 0;
        // As in selectAll, columns 1 to 12 go to the constructor and column13 is applied
        // afterwards through setComment.
        _result = new PetitionView(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8,_tmpColumn9,_tmpColumn10,_tmpColumn11,_tmpColumn12,null);
        final String _tmpColumn13;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpColumn13 = null;
        } else {
          _tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
        }
        _result.setComment(_tmpColumn13);
      } else {
        // When no row matches, the method returns null instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-row insert. setTransactionSuccessful() runs only after k(entity) returns; endTransaction() runs on every path.
   */
  public void insertRow(PetitionView entity) {
    // This check runs before beginTransaction, so a call made inside a suspending transaction
    // throws before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
      try {
          // Binds and runs the adapter's INSERT OR REPLACE for this one entity; if it throws,
          // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
          __insertAdapter.insert(entity);
          __db.setTransactionSuccessful();
      } finally {
          __db.endTransaction();
      }
  }

  @Override
  public void insertAll(final List entities) {
    // runInTransaction wraps every insert in the list in one transaction. If one insert throws,
    // this transaction commits none of them.
    __db.runInTransaction(() -> __insertAdapter.insert(entities));
  }

  @Override
  public void delete(final Object entity) {
    // Deletes by the entity's getComment(). The row count that handle returns is discarded, so
    // deleting an absent row is silent.
    __db.runInTransaction(() -> __deleteAdapter.handle(entity));
  }

  @Override
  public void deleteAll(final List entities) {
    // handleMultiple deletes each element in turn, all within the one transaction.
    __db.runInTransaction(() -> __deleteAdapter.handleMultiple(entities));
  }

  @Override
  public void update(final Object entity) {
    // Updates by getComment(). If no row has that key, nothing changes and no error is raised.
    __db.runInTransaction(() -> __updateAdapter.handle(entity));
  }
}

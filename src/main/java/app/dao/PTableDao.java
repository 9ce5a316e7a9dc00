/*
 * Maps FolderRow objects to rows of table pTable2, keyed by column1. The constructor builds three
 * reusable statement adapters (insert-or-replace, delete by key, update by key) that bind a row's
 * eight fields in fixed positions. Each write method hands entities to one of them inside
 * beginTransaction or runInTransaction, and selectById reads one row back through a cursor.
 * Booleans are stored as 1 or 0 and null strings as SQL NULL, and reads undo both mappings.
 */
package app.dao;

import app.database.Statement;
import app.database.core.DeleteOrUpdateAdapter;
import app.database.core.InsertAdapter;
import app.database.core.QueryStatement;
import app.database.core.SqlDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model.FolderRow;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

/**
 * The raw List and Object parameters reach FolderRow-typed adapters unchecked, which this
 * suppression covers.
 */
@SuppressWarnings("unchecked")
public final class PTableDao extends SingleKeyDao {
  /**
   * Shared by the three adapters, the read query and every transaction below.
   */
  private final SqlDatabase database;

  /**
   * Writes whole rows; INSERT OR REPLACE makes SQLite replace a row that breaks a uniqueness
   * constraint instead of failing.
   */
  private final InsertAdapter insertAdapter;

  private final DeleteOrUpdateAdapter deleteAdapter;

  private final DeleteOrUpdateAdapter updateAdapter;

  public PTableDao(final SqlDatabase database) {
    this.database = database;
    this.insertAdapter = new InsertAdapter<FolderRow>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `pTable2` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(Statement statement, FolderRow value) {
        bindInsert(statement, value);
      }

      // Placeholder n receives the value for column n, so this order must follow the column list
      // in createQuery. Null strings become SQL NULL, and each flag is stored as 1 for true and 0
      // for false: isFlag3 true and isFlag4 false bind 1 and 0.
      protected void bindInsert(Statement stmt, FolderRow entity) {
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
        if (entity.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getLabel());
        }
        final int _tmp;
        _tmp = entity.isFlag3() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isFlag4() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isFlag5() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isFlag6() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        if (entity.getNote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getNote());
        }
        final int _tmp_4;
        _tmp_4 = entity.isFlag8() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
      }
    };
    this.deleteAdapter = new DeleteOrUpdateAdapter<FolderRow>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `pTable2` WHERE `column1` = ?";
      }

      @Override
      protected void bind(Statement statement, FolderRow value) {
        bindDelete(statement, value);
      }

      // A null key binds NULL, and because column1 = NULL is never true in SQL, no row is deleted.
      protected void bindDelete(Statement stmt, FolderRow entity) {
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
      }
    };
    this.updateAdapter = new DeleteOrUpdateAdapter<FolderRow>(database) {
      @Override
      protected String createQuery() {
        // OR ABORT stops the statement and undoes its own changes if the new values violate a
        // constraint.
        return "UPDATE OR ABORT `pTable2` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ? WHERE `column1` = ?";
      }

      @Override
      protected void bind(Statement statement, FolderRow value) {
        bindUpdate(statement, value);
      }

      protected void bindUpdate(Statement stmt, FolderRow entity) {
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
        if (entity.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getLabel());
        }
        final int _tmp;
        _tmp = entity.isFlag3() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isFlag4() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isFlag5() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isFlag6() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        if (entity.getNote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getNote());
        }
        final int _tmp_4;
        _tmp_4 = entity.isFlag8() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        // The key is bound twice, as the new column1 value and at 9 in the WHERE clause, so an
        // update keeps the row's key: key "a" gives SET column1 = 'a' ... WHERE column1 = 'a'. A
        // null key matches no row.
        if (entity.getKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getKey());
        }
      }
    };
  }

  @Override
  public void insert(final Object value) {
    this.upsert((FolderRow)value);
  }

  @Override
  public FolderRow selectById(final String key) {
    /* SQL Statement */
    final String _sql = "SELECT * FROM pTable2 WHERE column1 = ?";
    final int _argCount = 1;
    final QueryStatement _statement = QueryStatement.create(_sql, _argCount);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    database.assertNotSuspended();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so the order in which SELECT * returns them does not matter.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "column1");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "column2");
      final int _cursorIndexOfFlag3 = CursorUtil.getColumnIndex(_cursor, "column3");
      final int _cursorIndexOfFlag4 = CursorUtil.getColumnIndex(_cursor, "column4");
      final int _cursorIndexOfFlag5 = CursorUtil.getColumnIndex(_cursor, "column5");
      final int _cursorIndexOfFlag6 = CursorUtil.getColumnIndex(_cursor, "column6");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "column7");
      final int _cursorIndexOfFlag8 = CursorUtil.getColumnIndex(_cursor, "column8");
      final FolderRow _result;
      // Only the first row is mapped; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final boolean _tmpFlag3;
        final int _tmp;
        // Any nonzero stored value reads as true, so 1 and 2 both give true and only 0 gives
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfFlag3);
        _tmpFlag3 = _tmp != 0;
        final boolean _tmpFlag4;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFlag4);
        _tmpFlag4 = _tmp_1 != 0;
        final boolean _tmpFlag5;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFlag5);
        _tmpFlag5 = _tmp_2 != 0;
        final boolean _tmpFlag6;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFlag6);
        _tmpFlag6 = _tmp_3 != 0;
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final boolean _tmpFlag8;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFlag8);
        _tmpFlag8 = _tmp_4 != 0;
        _result = new FolderRow(_tmpKey,_tmpLabel,_tmpFlag3,_tmpFlag4,_tmpFlag5,_tmpFlag6,_tmpNote,_tmpFlag8);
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
   * setTransactionSuccessful is reached only if insert returns without throwing, while
   * endTransaction in finally runs on both paths.
   */
  public void upsert(final FolderRow record) {
    database.assertNotSuspended();
    database.beginTransaction();
    try {
      insertAdapter.insert(record);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the shared empty list from Collections, which throws UnsupportedOperationException if
   * anything is added.
   */
  public static List emptyList() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List entities) {
    database.runInTransaction(() -> insertAdapter.insert(entities));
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

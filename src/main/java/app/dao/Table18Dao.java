/*
 * Stores and reads ItemKeyEntity rows of Table18, each made of three text columns, through Room on
 * the RoomDatabase given to the constructor. Single-row delete and update find a row by all three
 * columns together, while column3 alone selects the group for deleteByKey, findByKeyList and
 * replaceByKey. Each write runs in a transaction. replaceByKey wraps the inherited
 * delete-then-insert pair in an outer transaction, so the two steps commit or roll back as a unit.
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

import app.model.ItemKeyEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extends AbstractKeyDao and overrides its replaceByKey only to add the surrounding transaction.
 */
@SuppressWarnings("all")
public final class Table18Dao extends AbstractKeyDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertAdapter;

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByKeyStatement;

  public Table18Dao(final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<ItemKeyEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, inserting a row that clashes with an existing one on a unique or
        // primary key overwrites the old row.
        return "INSERT OR REPLACE INTO `Table18` (`column1`,`column2`,`column3`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ItemKeyEntity value) {
        // Each of the three columns binds NULL for a null getter value, since bindString does not
        // accept null.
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
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ItemKeyEntity>(__db) {
      @Override
      protected String createQuery() {
        // A row is deleted only when all three values match; a null value binds NULL, which never
        // matches, so such an entity deletes nothing.
        return "DELETE FROM `Table18` WHERE `column1` = ? AND `column2` = ? AND `column3` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ItemKeyEntity value) {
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
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ItemKeyEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Table18` SET `column1` = ?,`column2` = ?,`column3` = ? WHERE `column1` = ? AND `column2` = ? AND `column3` = ?";
      }

      // Six placeholders: the three values to write, then the same three values again as the WHERE
      // key. The matched row is therefore set to the values it already holds, and handle reports
      // whether such a row exists.
      @Override
      protected void bind(SupportSQLiteStatement statement, ItemKeyEntity value) {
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
        // Keys of the WHERE clause
        if (value.getColumn1() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getColumn1());
        }
        if (value.getColumn2() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getColumn2());
        }
        if (value.getColumn3() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getColumn3());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Table18";
        return _query;
      }
    };
    this.deleteByKeyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose column3 equals the single bound value, which deleteByKey
        // supplies.
        final String _query = "DELETE FROM Table18 WHERE column3 = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  /**
   * Empties Table18 in one transaction; the shared statement is released in the outer finally even
   * if the delete throws.
   */
  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Inserts all entities in one transaction, so a failure partway leaves none of them. Elements
   * must be ItemKeyEntity; an empty list commits an empty transaction.
   */
  @Override
  public void insertAll(final List entities) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes the rows whose column3 equals fk, in their own transaction; a null fk binds NULL and
   * deletes nothing.
   */
  @Override
  public void deleteByKey(final String fk) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByKeyStatement.acquire();
    if (fk == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, fk);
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
   * Returns every row with column3 equal to id as new ItemKeyEntity objects, or an empty list when
   * none match or id is null. The pooled query and the cursor are released in the finally block.
   */
  @Override
  public List<ItemKeyEntity> findByKeyList(final String id) {
    final String _sql = "SELECT * FROM Table18 WHERE column3 = ?";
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
      final List<ItemKeyEntity> _result = new ArrayList<ItemKeyEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemKeyEntity _item;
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
        // Built through the three-argument constructor in column order 1, 2, 3, once all three
        // values have been read with their null checks.
        _item = new ItemKeyEntity(_tmpColumn1,_tmpColumn2,_tmpColumn3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The inherited version deletes rows whose column3 equals deleteByExpr and then inserts
   * entities, each step in its own transaction. Those transactions nest inside the one begun here,
   * so both commit only when this one does. For example, replaceByKey("k", [a, b]) removes all
   * column3 = "k" rows and adds a and b; if inserting b throws, the delete and the insertion of a
   * are rolled back too.
   */
  @Override
  public void replaceByKey(final String deleteByExpr, final List<ItemKeyEntity> entities) {
    database.beginTransaction();
    try {
      super.replaceByKey(deleteByExpr, entities);
      // Skipped if either step throws, which makes endTransaction roll back both the delete and
      // the insert.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final Object entity) {
    // Inserts or replaces one entity; runInTransaction commits when the lambda returns, and the
    // entity must be an ItemKeyEntity.
    database.runInTransaction(() -> insertAdapter.insert(entity));
  }

  @Override
  public void delete(final Object entity) {
    // Removes the row whose three columns equal the entity's; if no row matches, the 0 count is
    // discarded.
    database.runInTransaction(() -> deleteAdapter.handle(entity));
  }

  @Override
  public void deleteAll(final List entities) {
    // Deletes each listed entity by its three column values in one transaction; rows not in the
    // list stay.
    database.runInTransaction(() -> deleteAdapter.handleMultiple(entities));
  }

  @Override
  public void update(final Object entity) {
    // Matches and rewrites a row only when all three columns equal the entity's values; if no row
    // matches, nothing changes.
    database.runInTransaction(() -> updateAdapter.handle(entity));
  }
}

/*
 * Persists RoleDto records in table3, which has four string columns, the first three of which form
 * the row key. The constructor builds insert, delete and update adapters on one database.
 * insertAll uses an explicit begin, success and end sequence, while the single-entity writes go
 * through runInTransaction. findAllByKeys selects rows by column1 and column2 and builds each
 * RoleDto from the four string values read from the cursor.
 */
package app.dao;

import app.database.core.DeleteOrUpdateAdapter;
import app.database.core.InsertAdapter;
import app.database.core.QueryStatement;
import app.database.core.SqlDatabase;
import app.database.Statement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model.RoleDto;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Table3DaoImpl extends KeyedQueryDao {
  private final SqlDatabase __db;

  /**
   * Binds getColumn1 through getColumn4 to column1 through column4. INSERT OR REPLACE overwrites a
   * row that clashes on a unique key.
   */
  private final InsertAdapter __insertionAdapterOfRoleDto;

  /**
   * Deletes by column1, column2 and column3; column4 is not consulted.
   */
  private final DeleteOrUpdateAdapter __deletionAdapterOfRoleDto;

  /**
   * Rewrites all four columns of the row matched by the first three.
   */
  private final DeleteOrUpdateAdapter __updateAdapterOfRoleDto;

  public Table3DaoImpl(final SqlDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoleDto = new InsertAdapter<app.model.RoleDto>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `table3` (`column1`,`column2`,`column3`,`column4`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final Statement statement, final RoleDto entity) {
        // A null getter result is bound as SQL NULL rather than passed to bindString.
        if (entity.getColumn1() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getColumn1());
        }
        if (entity.getColumn2() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getColumn2());
        }
        if (entity.getColumn3() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getColumn3());
        }
        if (entity.getColumn4() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getColumn4());
        }
      }
    };
    this.__deletionAdapterOfRoleDto = new DeleteOrUpdateAdapter<app.model.RoleDto>(__db) {
      @Override
      protected String createQuery() {
        // A null in any of the three key values makes its comparison never true, so nothing is
        // deleted for that entity.
        return "DELETE FROM `table3` WHERE `column1` = ? AND `column2` = ? AND `column3` = ?";
      }

      @Override
      protected void bind(final Statement statement, final RoleDto entity) {
        if (entity.getColumn1() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getColumn1());
        }
        if (entity.getColumn2() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getColumn2());
        }
        if (entity.getColumn3() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getColumn3());
        }
      }
    };
    this.__updateAdapterOfRoleDto = new DeleteOrUpdateAdapter<app.model.RoleDto>(__db) {
      @Override
      protected String createQuery() {
        // Indexes 5 to 7 repeat the first three values as the key. Since those columns must
        // already match, only column4 actually changes.
        return "UPDATE OR ABORT `table3` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ? WHERE `column1` = ? AND `column2` = ? AND `column3` = ?";
      }

      @Override
      protected void bind(final Statement statement, final RoleDto entity) {
        if (entity.getColumn1() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getColumn1());
        }
        if (entity.getColumn2() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getColumn2());
        }
        if (entity.getColumn3() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getColumn3());
        }
        if (entity.getColumn4() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getColumn4());
        }
        if (entity.getColumn1() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getColumn1());
        }
        if (entity.getColumn2() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getColumn2());
        }
        if (entity.getColumn3() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getColumn3());
        }
      }
    };
  }

  /**
   * Returns an empty list because all four columns are plain strings needing no type converter.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List roles) {
    // If insert throws for any role, setTransactionSuccessful is skipped before endTransaction
    // runs.
    __db.assertNotSuspended();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoleDto.insert(roles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RoleDto> findAllByKeys(final String key2, final String key1) {
    // If either argument is null, its = NULL comparison is never true, so the query returns an
    // empty list.
    final String _sql = "SELECT * FROM table3 WHERE column1 = ? AND column2 = ?";
    final QueryStatement _statement = QueryStatement.acquire(_sql, 2);
    // column1 is matched against the second argument, column2 against the first
    int _argIndex = 1;
    if (key1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key1);
    }
    _argIndex = 2;
    if (key2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key2);
    }
    // The check runs after binding and before the query executes.
    __db.assertNotSuspended();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once; a missing column raises an exception instead
      // of reading a wrong index.
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      // The list is presized to the cursor's row count.
      final List<RoleDto> _result = new ArrayList<RoleDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A SQL NULL becomes a null string rather than being read with getString.
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _item = null;
        } else {
          _item = _cursor.getString(_cursorIndexOfColumn1);
        }
        final String _item_1;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(_cursorIndexOfColumn2);
        }
        final String _item_2;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getString(_cursorIndexOfColumn3);
        }
        final String _item_3;
        if (_cursor.isNull(_cursorIndexOfColumn4)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getString(_cursorIndexOfColumn4);
        }
        final RoleDto _item_4 = new RoleDto(_item_1,_item,_item_2,_item_3);
        _result.add(_item_4);
      }
      // Returns an empty list, not null, when no row matches.
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final Object entity) {
    // A single insert runs inside its own transaction.
    __db.runInTransaction(() -> __insertionAdapterOfRoleDto.insert(entity));
  }

  @Override
  public void delete(final Object entity) {
    // Removes the row keyed by the entity's first three columns.
    __db.runInTransaction(() -> __deletionAdapterOfRoleDto.handle(entity));
  }

  @Override
  public void deleteAll(final List entities) {
    // Every deletion in the list shares one transaction.
    __db.runInTransaction(() -> __deletionAdapterOfRoleDto.handleMultiple(entities));
  }

  @Override
  public void update(final Object entity) {
    // A constraint clash aborts this update with an error instead of replacing a row.
    __db.runInTransaction(() -> __updateAdapterOfRoleDto.handle(entity));
  }
}

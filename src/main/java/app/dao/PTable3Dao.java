/*
 * Reads and writes PetitionChange rows in table pTable3, whose three columns hold an item id, a
 * parent id and a group flag stored as 1 or 0. The constructor builds three adapters over one
 * SqlDatabase: an insert-or-replace, a delete matched on column1 and column2 together, and an
 * update-or-abort that rewrites all three columns of the row matched on that same pair. Every
 * write runs an adapter inside a transaction. The two finders bind one string, run a SELECT
 * through DBUtil.query and turn each cursor row into a new PetitionChange.
 */
package app.dao;

import app.database.Statement;
import app.database.core.DeleteOrUpdateAdapter;
import app.database.core.InsertAdapter;
import app.database.core.QueryStatement;
import app.database.core.SqlDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model.PetitionChange;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The overrides take Object or a raw List and hand them to adapters typed for PetitionChange;
 * update casts explicitly, while delete passes the Object through unchanged.
 */
public final class PTable3Dao extends AbstractQueryDao {
  /**
   * Shared by the three adapters and both finders; every transaction in this class begins and ends
   * on it.
   */
  private final SqlDatabase database;
  
  private final InsertAdapter insertionAdapter;
  
  private final DeleteOrUpdateAdapter deletionAdapter;
  
  private final DeleteOrUpdateAdapter updateAdapter;
  
  public PTable3Dao(final SqlDatabase database) {
    this.database = database;
    // The column order in the INSERT fixes the bind positions below: 1 is the item id, 2 the
    // parent id, 3 the group flag.
    this.insertionAdapter = new InsertAdapter<PetitionChange>(database) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary key is removed and the new
        // one written, so inserting an existing key overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `pTable3` (`column1`,`column2`,`column3`) VALUES (?,?,?)";
      }
      
      @Override
      protected void bind(final Statement statement, final PetitionChange entity) {
        bindValues(statement, entity);
      }
      
      protected void bindValues(final Statement stmt, final PetitionChange entity) {
        // A null id is bound as SQL NULL through bindNull; only non-null strings reach bindString.
        if (entity.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getItemId());
        }
        if (entity.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getParentId());
        }
        // The boolean becomes 1 or 0; the finders map it back with != 0, so true is written as 1
        // and any nonzero value reads as true.
        final int tmp = entity.isGroup() ? 1 : 0;
        stmt.bindLong(3, tmp);
      }
    };
    this.deletionAdapter = new DeleteOrUpdateAdapter<PetitionChange>(database) {
      @Override
      protected String createQuery() {
        // Both key columns must match. If either id is null, the bound NULL makes the = test
        // unknown in SQL, so no row is deleted.
        return "DELETE FROM `pTable3` WHERE `column1` = ? AND `column2` = ?";
      }
      
      @Override
      protected void bind(final Statement statement, final PetitionChange entity) {
        bindValues(statement, entity);
      }
      
      protected void bindValues(final Statement stmt, final PetitionChange entity) {
        if (entity.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getItemId());
        }
        if (entity.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getParentId());
        }
      }
    };
    this.updateAdapter = new DeleteOrUpdateAdapter<PetitionChange>(database) {
      @Override
      protected String createQuery() {
        // Positions 1 to 3 carry the new values and 4 and 5 the WHERE keys. OR ABORT makes a
        // constraint violation undo this statement's changes and raise an error.
        return "UPDATE OR ABORT `pTable3` SET `column1` = ?,`column2` = ?,`column3` = ? WHERE `column1` = ? AND `column2` = ?";
      }
      
      @Override
      protected void bind(final Statement statement, final PetitionChange entity) {
        bindValues(statement, entity);
      }
      
      protected void bindValues(final Statement stmt, final PetitionChange entity) {
        if (entity.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getItemId());
        }
        if (entity.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getParentId());
        }
        final int tmp = entity.isGroup() ? 1 : 0;
        stmt.bindLong(3, tmp);
        // Keys for the WHERE clause
        if (entity.getItemId() == null) {
          // The WHERE keys come from the same entity as the SET values, so an update can change
          // column3 but writes column1 and column2 back to the values it matched on.
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getItemId());
        }
        if (entity.getParentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getParentId());
        }
      }
    };
  }
  
  /**
   * Returns the shared immutable empty list from Collections; adding to it throws
   * UnsupportedOperationException.
   */
  public static List emptyList() {
    return Collections.emptyList();
  }
  
  @Override
  public void update(final Object entity) {
    // The cast runs inside the lambda, so a non-PetitionChange argument fails with
    // ClassCastException inside the transaction, before the adapter binds anything.
    database.runInTransaction(() -> updateAdapter.handle((PetitionChange) entity));
  }
  
  @Override
  public void insert(final Object entity) {
    // Goes through insertEntity, which opens its transaction with explicit begin and end calls
    // rather than runInTransaction.
    this.insertEntity((PetitionChange) entity);
  }
  
  @Override
  public List findAllByKey(final String searchKey) {
    // Matches on column2, the parent id, and sorts by the flag descending, so rows with flag 1
    // come before rows with flag 0; rows with equal flags have no set order.
    final String _sql = "SELECT * FROM pTable3 WHERE column2 = ? ORDER BY column3 DESC";
    final QueryStatement _statement = QueryStatement.acquire(_sql, 1);
    // A null key binds NULL, and column2 = NULL is never true, so the result is an empty list
    // rather than the rows with a null parent.
    if (searchKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, searchKey);
    }
    this.database.assertNotSuspended();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    // The finally closes the cursor and releases the statement, so both are freed even if a column
    // lookup or a read throws.
    try {
      // Indexes are resolved by name once per query; getColumnIndexOrThrow throws if SELECT *
      // returns no column of that name.
      final int _cursorIndexOfKeyOne = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfKeyTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      // Sized from the cursor's row count, so the list does not have to grow while it is filled.
      final List<PetitionChange> _result = new ArrayList<PetitionChange>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PetitionChange _item;
        final String _tmpKeyOne;
        if (_cursor.isNull(_cursorIndexOfKeyOne)) {
          _tmpKeyOne = null;
        } else {
          _tmpKeyOne = _cursor.getString(_cursorIndexOfKeyOne);
        }
        final String _tmpKeyTwo;
        if (_cursor.isNull(_cursorIndexOfKeyTwo)) {
          _tmpKeyTwo = null;
        } else {
          _tmpKeyTwo = _cursor.getString(_cursorIndexOfKeyTwo);
        }
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        // Arguments follow the column order (item id, parent id, flag), the same order the insert
        // binds them.
        _item = new PetitionChange(_tmpKeyOne,_tmpKeyTwo,_tmpEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  
  @Override
  public List findAllByPrefix(final String keyOnePrefix) {
    // An exact equality match on column1, the item id, with no ORDER BY; a null argument binds
    // NULL and yields an empty list.
    final String _sql = "SELECT * FROM pTable3 WHERE column1 = ?";
    final QueryStatement _statement = QueryStatement.acquire(_sql, 1);
    if (keyOnePrefix == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, keyOnePrefix);
    }
    this.database.assertNotSuspended();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfKeyOne = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfKeyTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final List<PetitionChange> _result = new ArrayList<PetitionChange>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PetitionChange _item;
        final String _tmpKeyOne;
        if (_cursor.isNull(_cursorIndexOfKeyOne)) {
          _tmpKeyOne = null;
        } else {
          _tmpKeyOne = _cursor.getString(_cursorIndexOfKeyOne);
        }
        final String _tmpKeyTwo;
        if (_cursor.isNull(_cursorIndexOfKeyTwo)) {
          _tmpKeyTwo = null;
        } else {
          _tmpKeyTwo = _cursor.getString(_cursorIndexOfKeyTwo);
        }
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        _item = new PetitionChange(_tmpKeyOne,_tmpKeyTwo,_tmpEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  
  /**
   * If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
   * closes the transaction without marking it successful.
   */
  public void insertEntity(final PetitionChange entity) {
    this.database.assertNotSuspended();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(entity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List entities) {
    // The whole list goes to the adapter inside a single runInTransaction call rather than one
    // transaction per entity.
    database.runInTransaction(() -> insertionAdapter.insert(entities));
  }

  @Override
  public void delete(final Object entity) {
    // Removes the row matching the entity's item id and parent id; the Object is handed to the
    // adapter without a cast.
    database.runInTransaction(() -> deletionAdapter.handle(entity));
  }

  @Override
  public void deleteAll(final List entities) {
    // The whole list is passed to handleMultiple inside one transaction.
    database.runInTransaction(() -> deletionAdapter.handleMultiple(entities));
  }
}

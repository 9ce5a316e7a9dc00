/*
 * Stores TextFields objects in Table19 and reads them back, using prebuilt adapters for
 * insert-or-replace, delete and update, plus a shared statement that empties the table. The write
 * methods open a transaction around each adapter call. replaceByKey builds its SQL on each call,
 * because its placeholder count depends on the list it is given. replaceAll wraps the superclass's
 * replacement in one transaction, and getByUser maps cursor rows back to TextFields, checking each
 * column for NULL.
 */
package app.dao;

import app.database.core.DeleteOrUpdateAdapter;
import app.database.core.InsertAdapter;
import app.database.core.QueryStatement;
import app.database.core.SharedStatement;
import app.database.core.SqlDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.database.util.PlaceholderUtil;
import app.database.Statement;
import app.model.TextFields;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes Table19 rows as TextFields. The delete and update adapters identify a row by
 * column1, which holds the title. getByUser and replaceByKey select on column3, which holds the
 * heading.
 */
public final class Table19Dao extends AbstractReplaceDao {
  /**
   * Used for every open check, transaction, compiled statement and query in this class.
   */
  private final SqlDatabase database;

  private final InsertAdapter insertAdapter;

  private final DeleteOrUpdateAdapter deleteAdapter;

  private final DeleteOrUpdateAdapter updateAdapter;

  /**
   * Holds the parameterless DELETE FROM Table19; deleteAll acquires it and releases it around each
   * use.
   */
  private final SharedStatement deleteAllAdapter;

  public Table19Dao(SqlDatabase database) {
    this.database = database;
    // Binds title, subtitle, heading and caption to placeholders 1 to 4 (column1 to column4), or
    // NULL for a null getter. OR REPLACE swaps out a row that clashes on a uniqueness constraint
    // instead of failing.
    this.insertAdapter = new InsertAdapter(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Table19` (`column1`,`column2`,`column3`,`column4`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(Statement statement, Object entity) {
        bind(statement, (TextFields) entity);
      }

      protected void bind(Statement statement, TextFields entity) {
        if(entity.getTitle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTitle());
        }
        if(entity.getSubtitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSubtitle());
        }
        if(entity.getHeading() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHeading());
        }
        if(entity.getCaption() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCaption());
        }
      }
    };
    // Rows are matched by title only, so every row with that column1 is deleted. A null title
    // binds NULL and deletes nothing, since a comparison with NULL never holds.
    this.deleteAdapter = new DeleteOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Table19` WHERE `column1` = ?";
      }

      @Override
      protected void bind(Statement statement, Object entity) {
        bind(statement, (TextFields) entity);
      }

      protected void bind(Statement statement, TextFields entity) {
        if(entity.getTitle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTitle());
        }
      }
    };
    // Placeholder 5 repeats the title for the WHERE clause, so the row is found by the entity's
    // current title. Setting a new title through this update therefore matches only a row that
    // already has that new title.
    this.updateAdapter = new DeleteOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Table19` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ? WHERE `column1` = ?";
      }

      @Override
      protected void bind(Statement statement, Object entity) {
        bind(statement, (TextFields) entity);
      }

      protected void bind(Statement statement, TextFields entity) {
        if(entity.getTitle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTitle());
        }
        if(entity.getSubtitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSubtitle());
        }
        if(entity.getHeading() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHeading());
        }
        if(entity.getCaption() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCaption());
        }
        if(entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
      }
    };
    this.deleteAllAdapter = new SharedStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM Table19";
      }
    };
  }

  @Override
  public void deleteAll() {
    // ensureOpen runs before the shared statement is acquired. The outer finally returns the
    // statement even when the delete or the transaction throws, and the inner one always ends the
    // transaction.
    database.ensureOpen();
    final Statement stmt = deleteAllAdapter.acquire();
    try {
      database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAllAdapter.release(stmt);
    }
  }

  @Override
  public void insertAll(List param) {
    // Manual transaction around the whole batch: a throw from insertAdapter.insert skips
    // setTransactionSuccessful, so endTransaction runs with the batch not marked successful.
    database.ensureOpen();
    database.beginTransaction();
    try {
      insertAdapter.insert(param);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Deletes the rows with the given column3 value whose column1 is not in the list.
  @Override
  public void replaceByKey(String param, List param4) {
    database.ensureOpen();
    // With three list items the SQL becomes a DELETE on column3 = ? AND column1 NOT IN followed by
    // three placeholders, and arguments 1 to 4 are the key, then the items in list order.
    StringBuilder _stringBuilder = PlaceholderUtil.newBuilder();
    _stringBuilder.append("DELETE FROM Table19 WHERE column3 = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND column1 NOT IN (");
    // A null list still gets one placeholder, which is bound to NULL below. NOT IN (NULL) is never
    // true in SQL, so nothing is deleted. Likewise, a null item anywhere in the list makes NOT IN
    // fail for every row, and a null param matches no column3.
    final int _inputSize4 = param4 == null ? 1 : param4.size();
    PlaceholderUtil.appendPlaceholders(_stringBuilder, _inputSize4);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call rather than taken from a shared adapter, because the placeholder count
    // varies from call to call.
    final Statement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    if(param == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, param);
    }
    _argIndex = 2;
    if(param4 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Elements are cast to String, so a non-String element throws ClassCastException while
      // binding, before the transaction begins.
      for (String _item : (List<String>) param4) {
        if(_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // The transaction begins only after all binding is done, so a binding failure leaves no
    // transaction open.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Runs the inherited replacement inside a single transaction.
  @Override
  public void replaceAll(final String _devId, final List _dataIds,
      final List _items) {
    // No ensureOpen call is made here. If super.replaceAll throws, setTransactionSuccessful is
    // skipped, so everything it did ends in one transaction that is not marked successful.
    database.beginTransaction();
    try {
      super.replaceAll(_devId, _dataIds, _items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Reads column1 to column4 into title, subtitle, heading and caption, and a NULL column gives a
   * null field. The list is presized to the row count, and the cursor and statement are released
   * in finally even if mapping throws. A null param binds NULL and returns an empty list.
   */
  @Override
  public List<TextFields> getByUser(String param) {
    final QueryStatement _stmt = QueryStatement.create("SELECT * FROM Table19 WHERE column3 = ?", 1);
    int _argIndex = 1;
    if(param == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, param);
    }
    database.ensureOpen();
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "column1");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndex(_cursor, "column2");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndex(_cursor, "column3");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndex(_cursor, "column4");
      final List<TextFields> _result = new ArrayList<TextFields>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TextFields _item;
        _item = new TextFields();
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _item.setSubtitle(_tmpSubtitle);
        final String _tmpHeading;
        if (_cursor.isNull(_cursorIndexOfHeading)) {
          _tmpHeading = null;
        } else {
          _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
        }
        _item.setHeading(_tmpHeading);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        _item.setCaption(_tmpCaption);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Returns an immutable empty list; this DAO names no Class objects here.
   */
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  /**
   * Each single-entity write, and the list delete, wraps its adapter call in
   * database.runInTransaction.
   */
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

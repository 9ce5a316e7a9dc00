/*
 * Persists ScribeDraft records in table2 and looks them up by two columns. The constructor builds
 * insert, delete and update adapters on one database, and each write method runs one of them
 * inside a transaction. A row is identified by column1, column5 and column6, which hold author,
 * note and tag. Delete and update match on all three, while the query matches only on column5 and
 * column6. Entities arrive through raw Object and List parameters and are handed unchanged to
 * adapters typed for ScribeDraft.
 */
package app.dao;

import app.database.core.DeleteOrUpdateAdapter;
import app.database.core.InsertAdapter;
import app.database.core.QueryStatement;
import app.database.core.SqlDatabase;
import app.database.Statement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model.ScribeDraft;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Table2DaoImpl implements KeyedListDao {
  private final SqlDatabase __db;

  /**
   * Maps author, subject, code, category, note and tag to column1 through column6 in that order.
   * INSERT OR REPLACE overwrites a row that clashes on a unique key.
   */
  private final InsertAdapter __insertionAdapterOfScribeDraft;

  /**
   * Deletes by the author, note and tag triple; subject, code and category are not consulted.
   */
  private final DeleteOrUpdateAdapter __deletionAdapterOfScribeDraft;

  /**
   * Rewrites all six columns of the row matched by author, note and tag.
   */
  private final DeleteOrUpdateAdapter __updateAdapterOfScribeDraft;

  public Table2DaoImpl(final SqlDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScribeDraft = new InsertAdapter<app.model.ScribeDraft>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `table2` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final Statement statement, final ScribeDraft entity) {
        // Each null getter result is bound as SQL NULL rather than passed to bindString.
        if (entity.getAuthor() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAuthor());
        }
        if (entity.getSubject() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSubject());
        }
        if (entity.getCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCode());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCategory());
        }
        if (entity.getNote() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNote());
        }
        if (entity.getTag() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTag());
        }
      }
    };
    this.__deletionAdapterOfScribeDraft = new DeleteOrUpdateAdapter<app.model.ScribeDraft>(__db) {
      @Override
      protected String createQuery() {
        // A null author, note or tag makes its comparison never true, so such a draft matches no
        // row and nothing is deleted.
        return "DELETE FROM `table2` WHERE `column1` = ? AND `column5` = ? AND `column6` = ?";
      }

      @Override
      protected void bind(final Statement statement, final ScribeDraft entity) {
        if (entity.getAuthor() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAuthor());
        }
        if (entity.getNote() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNote());
        }
        if (entity.getTag() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTag());
        }
      }
    };
    this.__updateAdapterOfScribeDraft = new DeleteOrUpdateAdapter<app.model.ScribeDraft>(__db) {
      @Override
      protected String createQuery() {
        // Positions 1 to 6 carry new values and 7 to 9 carry the key, all from the same entity. In
        // effect the update only rewrites subject, code and category of a row whose author, note
        // and tag already equal the entity's.
        return "UPDATE OR ABORT `table2` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ? WHERE `column1` = ? AND `column5` = ? AND `column6` = ?";
      }

      @Override
      protected void bind(final Statement statement, final ScribeDraft entity) {
        if (entity.getAuthor() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAuthor());
        }
        if (entity.getSubject() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSubject());
        }
        if (entity.getCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCode());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCategory());
        }
        if (entity.getNote() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNote());
        }
        if (entity.getTag() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTag());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAuthor());
        }
        if (entity.getNote() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNote());
        }
        if (entity.getTag() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTag());
        }
      }
    };
  }

  /**
   * Returns an empty list because every column is a plain string and needs no type converter.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<ScribeDraft> findAllByKeys(final String key5, final String key6) {
    // Both keys must match. If either key is null, = NULL is never true, so the result is an empty
    // list.
    final String _sql = "SELECT * FROM table2 WHERE column5 = ? AND column6 = ?";
    // The second argument, 2, is the number of placeholders: key5 at index 1 and key6 at index 2.
    final QueryStatement _statement = QueryStatement.acquire(_sql, 2);
    int _argIndex = 1;
    if (key5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key5);
    }
    _argIndex = 2;
    if (key6 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key6);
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
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      // The list is presized to the row count; each row becomes a new ScribeDraft filled through
      // setters.
      final List<ScribeDraft> _result = new ArrayList<ScribeDraft>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScribeDraft _item;
        _item = new ScribeDraft();
        final String _tmpAuthor;
        // A SQL NULL in the column becomes a null field rather than being read with getString.
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfColumn1);
        }
        _item.setAuthor(_tmpAuthor);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfColumn2);
        }
        _item.setSubject(_tmpSubject);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfColumn3);
        }
        _item.setCode(_tmpCode);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfColumn4)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfColumn4);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfColumn5);
        }
        _item.setNote(_tmpNote);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfColumn6);
        }
        _item.setTag(_tmpTag);
        _result.add(_item);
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
  public void insertAll(final List drafts) {
    __db.assertNotSuspended();
    // If insert throws for any draft, setTransactionSuccessful is skipped before endTransaction
    // runs.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScribeDraft.insert(drafts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Object entity) {
    // A single insert goes through runInTransaction instead of the explicit begin and end sequence
    // used by insertAll.
    __db.runInTransaction(() -> __insertionAdapterOfScribeDraft.insert(entity));
  }

  @Override
  public void delete(final Object entity) {
    // Removes the row keyed by the draft's author, note and tag.
    __db.runInTransaction(() -> __deletionAdapterOfScribeDraft.handle(entity));
  }

  @Override
  public void deleteAll(final List entities) {
    // Every deletion in the list shares one transaction.
    __db.runInTransaction(() -> __deletionAdapterOfScribeDraft.handleMultiple(entities));
  }

  @Override
  public void update(final Object entity) {
    // A constraint clash aborts this update with an error instead of replacing a row.
    __db.runInTransaction(() -> __updateAdapterOfScribeDraft.handle(entity));
  }
}

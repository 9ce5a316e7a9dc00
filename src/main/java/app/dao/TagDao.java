/*
 * Stores NoteDto rows in Table11, with id, title and body bound to column1, column2 and column3.
 * The constructor builds insert, delete and update adapters plus one reusable clear-all statement.
 * deleteAll, insertAll and deleteByKeyExcluding each run inside their own transaction. replace
 * opens an outer transaction around the base class's delete-then-insert, so both inner
 * transactions nest within it. Lookups and the slug filter both compare against column3, the
 * column filled from getBody().
 */
package app.dao;

import app.model.NoteDto;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TagDao extends FilteredDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertAdapter;

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * A SharedSQLiteStatement lets one compiled DELETE be reused across calls. acquire() hands it
   * out and release() returns it.
   */
  private final SharedSQLiteStatement clearAllStatement;

  public TagDao(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<NoteDto>(database) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes a note whose id already exists overwrite that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `Table11` (`column1`,`column2`,`column3`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final NoteDto entity) {
        // Null fields are bound as SQL NULL, so bindString never receives null.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getBody() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBody());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<NoteDto>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Table11` WHERE `column1` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final NoteDto entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<NoteDto>(database) {
      @Override
      protected String createQuery() {
        // The old id is matched again in the WHERE clause at position 4, so an update can only
        // rewrite the row that has the same id.
        return "UPDATE OR ABORT `Table11` SET `column1` = ?,`column2` = ?,`column3` = ? WHERE `column1` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final NoteDto entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getBody() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBody());
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
      }
    };
    this.clearAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Table11";
        return _query;
      }
    };
  }

  /**
   * The returned list is immutable, so adding to it throws UnsupportedOperationException.
   */
  public static List getEmptyList() {
    return Collections.emptyList();
  }

  /**
   * The statement goes back through h in the outer finally, even when createQuery(), executeUpdateDelete() or setTransactionSuccessful() throws.
   */
  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.clearAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        // On an empty table this affects zero rows, and the transaction still commits.
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.clearAllStatement.release(_stmt);
    }
  }

  /**
   * The whole list goes through one bracket. If any element throws, setTransactionSuccessful() is skipped and endTransaction() still
   * runs.
   */
  @Override
  public void insertAll(final List tags) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The adapter binds and executes once per element. A non-NoteDto element throws
      // ClassCastException when bound, which leaves the transaction unmarked. An empty list
      // inserts nothing and commits.
      this.insertAdapter.insert(tags);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<NoteDto> findAll(final String text) {
    // The filter is on column3, the body column. A null text binds NULL, which matches nothing, so
    // the result is an empty list.
    final String _sql = "SELECT * FROM Table11 WHERE column3 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      // The list is sized to the cursor's row count, so adding the rows does not grow it.
      final List<NoteDto> _result = new ArrayList<NoteDto>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, and
      // each row gets a fresh NoteDto.
      while(_cursor.moveToNext()) {
        final NoteDto _item;
        _item = new NoteDto();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getString(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _item.setBody(null);
        } else {
          _item.setBody(_cursor.getString(_cursorIndexOfBody));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Example: three ids give four bound arguments, the slug at 1 and the ids at 2, 3 and 4, and
   * StringUtil.a receives the count 3.
   */
  @Override
  public void deleteByKeyExcluding(final String slug, final List<String> ids) {
    this.database.assertNotSuspendingTransaction();
    // The SQL is built per call because the number of NOT IN placeholders depends on ids. Three
    // ids give "DELETE FROM Table11 WHERE column3 = ? AND column1 NOT IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Table11 WHERE column3 = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND column1 NOT IN (");
    // A null list counts as one slot, which bindNull fills at position 2. An empty list counts as zero
    // slots.
    final int _inputSize = ids == null ? 1 : ids.size();
    // An empty list gives NOT IN (), which SQLite treats as true, so every row whose column3
    // equals the slug is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on each call because its text varies. It is not taken from a
    // shared pool like clearAllStatement.
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    if (slug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, slug);
    }
    // The ids start right after the single slug placeholder.
    _argIndex = 2;
    if (ids == null) {
      // A null list binds one NULL, and column1 NOT IN (NULL) is never true in SQL, so no row is
      // deleted.
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : ids) {
        // A null entry goes through bindNull but still takes its own position, so later ids keep their
        // places.
        if (_item == null) {
          // Any NULL inside the NOT IN list makes the condition NULL for each id that is not
          // listed, so in that case no row is deleted.
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // The statement is prepared and bound before createQuery(); only executeUpdateDelete() and setTransactionSuccessful() run inside the bracket.
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Puts the delete and insert of super.replace in one beginTransaction()/setTransactionSuccessful()/endTransaction() bracket, so setTransactionSuccessful() is skipped if
   * either step throws.
   */
  @Override
  public void replace(final String slug, final List<String> freshIds, final List<NoteDto> tags) {
    this.database.beginTransaction();
    try {
      // The inner transactions of deleteByKeyExcluding and insertAll nest inside this one, so the
      // deletion is kept only if the insert also succeeds. Example: slug "s" with stored ids a, b,
      // c and freshIds [b, c] removes a, then the tags overwrite b and c through INSERT OR
      // REPLACE.
      super.replace(slug, freshIds, tags);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}

/*
 * Maps PetitionSummary objects to rows of table1 and back. The constructor builds three statement
 * adapters (an insert that replaces clashing rows, a delete and an update), each binding the
 * entity's getters to numbered placeholders, and the write methods hand entities to them inside a
 * database transaction. findByKeyPair reads rows matching column4 and column7 and rebuilds
 * PetitionSummary objects column by column from the cursor. The delete and update WHERE clauses
 * compare four values together: column1, column3, column4 and column7.
 */
package app.dao;

import app.database.core.InsertAdapter;
import app.database.core.DeleteOrUpdateAdapter;
import app.database.core.QueryStatement;
import app.database.core.SqlDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.database.Statement;
import app.model.PetitionSummary;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PetitionSummaryDao implements PairQueryDao {
  /**
   * Shared by every adapter built in the constructor, and used here for the open check,
   * transactions and queries.
   */
  private final SqlDatabase database;

  private final InsertAdapter insertAdapter;

  private final DeleteOrUpdateAdapter deleteAdapter;

  private final DeleteOrUpdateAdapter updateAdapter;

  public PetitionSummaryDao(SqlDatabase database) {
    this.database = database;
    // Placeholders 1 to 7 follow the INSERT column list: id, title, code, folder name, owner,
    // published, parent name. A null getter binds SQL NULL rather than a string. With INSERT OR
    // REPLACE, a row that clashes on a uniqueness constraint is removed and the new one written
    // instead of the statement failing.
    this.insertAdapter = new InsertAdapter(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `table1` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(Statement statement, Object entity) {
        // The cast is not checked, so passing anything but a PetitionSummary throws
        // ClassCastException; the delete and update adapters do the same.
        bind(statement, (PetitionSummary) entity);
      }

      protected void bind(Statement statement, PetitionSummary entity) {
        if(entity.getPetitionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPetitionId());
        }
        if(entity.getPetitionTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPetitionTitle());
        }
        if(entity.getPetitionCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPetitionCode());
        }
        if(entity.getFolderName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFolderName());
        }
        if(entity.getPetitionOwner() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPetitionOwner());
        }
        // published is bound as a long and is never bound as NULL, unlike the string columns.
        statement.bindLong(6, entity.getPublished());
        if(entity.getParentName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getParentName());
        }
      }
    };
    // Only the four key columns are bound, in WHERE order column1, column3, column4, column7. A
    // null key field binds NULL, and since a comparison with NULL is never true in SQL, such an
    // entity deletes no row.
    this.deleteAdapter = new DeleteOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `table1` WHERE `column1` = ? AND `column3` = ? AND `column4` = ? AND `column7` = ?";
      }

      @Override
      protected void bind(Statement statement, Object entity) {
        bind(statement, (PetitionSummary) entity);
      }

      protected void bind(Statement statement, PetitionSummary entity) {
        if(entity.getPetitionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPetitionId());
        }
        if(entity.getPetitionCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPetitionCode());
        }
        if(entity.getFolderName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFolderName());
        }
        if(entity.getParentName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getParentName());
        }
      }
    };
    // Placeholders 1 to 7 set every column from the entity; 8 to 11 repeat its id, code, folder
    // name and parent name for the WHERE clause. Because one entity supplies both, the update
    // matches only a row whose key columns already hold those values, so it can change title,
    // owner and published. OR ABORT makes a constraint violation abort the statement.
    this.updateAdapter = new DeleteOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `table1` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ? WHERE `column1` = ? AND `column3` = ? AND `column4` = ? AND `column7` = ?";
      }

      @Override
      protected void bind(Statement statement, Object entity) {
        bind(statement, (PetitionSummary) entity);
      }

      protected void bind(Statement statement, PetitionSummary entity) {
        if(entity.getPetitionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPetitionId());
        }
        if(entity.getPetitionTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPetitionTitle());
        }
        if(entity.getPetitionCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPetitionCode());
        }
        if(entity.getFolderName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFolderName());
        }
        if(entity.getPetitionOwner() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPetitionOwner());
        }
        statement.bindLong(6, entity.getPublished());
        if(entity.getParentName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getParentName());
        }
        if(entity.getPetitionId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPetitionId());
        }
        if(entity.getPetitionCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPetitionCode());
        }
        if(entity.getFolderName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFolderName());
        }
        if(entity.getParentName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getParentName());
        }
      }
    };
  }

  /**
   * param is compared with column4, which the writers fill from getFolderName, and param4 with
   * column7, filled from getParentName. A null argument binds NULL, which matches no row, so the
   * result is an empty list. The QueryStatement is created per call and released in the finally
   * block.
   */
  @Override
  public List<PetitionSummary> findByKeyPair(String param, String param4) {
    final QueryStatement _stmt = QueryStatement.create("SELECT * FROM table1 WHERE column4 = ? AND column7 = ?", 2);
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
      _stmt.bindString(_argIndex, param4);
    }
    database.ensureOpen();
    // Cursor column indexes are looked up once by name before the loop, not once per row.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfPetitionId = CursorUtil.getColumnIndex(_cursor, "column1");
      final int _cursorIndexOfPetitionTitle = CursorUtil.getColumnIndex(_cursor, "column2");
      final int _cursorIndexOfPetitionCode = CursorUtil.getColumnIndex(_cursor, "column3");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndex(_cursor, "column4");
      final int _cursorIndexOfPetitionOwner = CursorUtil.getColumnIndex(_cursor, "column5");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndex(_cursor, "column6");
      final int _cursorIndexOfParentName = CursorUtil.getColumnIndex(_cursor, "column7");
      // Presized to the row count; each row becomes one new PetitionSummary, and NULL strings stay
      // null.
      final List<PetitionSummary> _result = new ArrayList<PetitionSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PetitionSummary _item;
        _item = new PetitionSummary();
        final String _tmpPetitionId;
        if (_cursor.isNull(_cursorIndexOfPetitionId)) {
          _tmpPetitionId = null;
        } else {
          _tmpPetitionId = _cursor.getString(_cursorIndexOfPetitionId);
        }
        _item.setPetitionId(_tmpPetitionId);
        final String _tmpPetitionTitle;
        if (_cursor.isNull(_cursorIndexOfPetitionTitle)) {
          _tmpPetitionTitle = null;
        } else {
          _tmpPetitionTitle = _cursor.getString(_cursorIndexOfPetitionTitle);
        }
        _item.setPetitionTitle(_tmpPetitionTitle);
        final String _tmpPetitionCode;
        if (_cursor.isNull(_cursorIndexOfPetitionCode)) {
          _tmpPetitionCode = null;
        } else {
          _tmpPetitionCode = _cursor.getString(_cursorIndexOfPetitionCode);
        }
        _item.setPetitionCode(_tmpPetitionCode);
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        _item.setFolderName(_tmpFolderName);
        final String _tmpPetitionOwner;
        if (_cursor.isNull(_cursorIndexOfPetitionOwner)) {
          _tmpPetitionOwner = null;
        } else {
          _tmpPetitionOwner = _cursor.getString(_cursorIndexOfPetitionOwner);
        }
        _item.setPetitionOwner(_tmpPetitionOwner);
        byte _tmpPublished;
        // column6 is read as a short and narrowed to byte, so only values from -128 to 127 come
        // back unchanged; a stored 200, for example, is read as -56.
        _tmpPublished = (byte) _cursor.getShort(_cursorIndexOfPublished);
        _item.setPublished(_tmpPublished);
        final String _tmpParentName;
        if (_cursor.isNull(_cursorIndexOfParentName)) {
          _tmpParentName = null;
        } else {
          _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
        }
        _item.setParentName(_tmpParentName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on return and on exception alike, closing the cursor before releasing the statement.
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public void insertAll(List param) {
    // The transaction is opened by hand around the whole batch: if insertAdapter.insert throws
    // partway, setTransactionSuccessful is skipped, so endTransaction runs with the batch not
    // marked successful.
    database.ensureOpen();
    database.beginTransaction();
    try {
      insertAdapter.insert(param);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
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
   * database.runInTransaction, so each call forms one transaction.
   */
  @Override
  public void insert(final Object entity) {
    database.runInTransaction(() -> insertAdapter.insert(entity));
  }

  @Override
  public void delete(final Object entity) {
    database.runInTransaction(() -> deleteAdapter.handle(entity));
  }

  /**
   * handleMultiple gets the whole list in one transaction and matches rows on the same four key
   * columns as delete.
   */
  @Override
  public void deleteAll(final List entities) {
    database.runInTransaction(() -> deleteAdapter.handleMultiple(entities));
  }

  @Override
  public void update(final Object entity) {
    database.runInTransaction(() -> updateAdapter.handle(entity));
  }
}

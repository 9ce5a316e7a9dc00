/*
 * Stores ProfileInfo rows in Table21 and reads them back. The constructor builds one insert, one
 * delete and one update adapter, plus two reusable delete statements, all on the same database,
 * and each write method runs one of them inside a transaction. A row is identified by column1 and
 * column3, which hold the nickname and avatar URL, so delete and update locate a row by those two
 * values. The paged query maps every selected column onto a fresh ProfileInfo through its setters,
 * using the same column-to-field pairing as the writes.
 */
package app.dao;

import app.database.core.DeleteOrUpdateAdapter;
import app.database.core.InsertAdapter;
import app.database.core.QueryStatement;
import app.database.core.SharedStatement;
import app.database.core.SqlDatabase;
import app.database.Statement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model.ProfileInfo;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Table21DaoImpl extends Table21Dao {
  /**
   * Shared by every adapter and statement below; every transaction opened in this class begins and
   * ends on it.
   */
  private final SqlDatabase __db;

  /**
   * Writes all thirteen mapped columns with INSERT OR REPLACE, so a row that clashes on a unique
   * key is replaced instead of raising an error.
   */
  private final InsertAdapter __insertionAdapterOfProfileInfo;

  /**
   * Deletes by the nickname and avatar URL pair stored in column1 and column3; no other field of
   * the entity is consulted.
   */
  private final DeleteOrUpdateAdapter __deletionAdapterOfProfileInfo;

  /**
   * Rewrites every mapped column of the row whose column1 and column3 match the entity.
   */
  private final DeleteOrUpdateAdapter __updateAdapterOfProfileInfo;

  /**
   * Reusable statement for deleteByColumn1; the method acquires it, binds the key, runs it and
   * releases it, in that order.
   */
  private final SharedStatement __preparedStmtOfDeleteByColumn1;

  /**
   * Reusable statement for clear, following the same acquire and release pattern; it has no
   * parameters to bind.
   */
  private final SharedStatement __preparedStmtOfClear;

  public Table21DaoImpl(final SqlDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileInfo = new InsertAdapter<app.model.ProfileInfo>(__db) {
      @Override
      protected String createQuery() {
        // The placeholder order fixes the bind indexes below: 1 nickname, 2 avatar URL, 3 first
        // name, 4 last name, 5 email, 6 phone, 7 verified, 8 createdAt, 9 city, 10 country, 11 zip
        // code in column18, 12 age in column4, 13 level in column19.
        return "INSERT OR REPLACE INTO `Table21` (`column1`,`column3`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column18`,`column4`,`column19`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final Statement statement, final ProfileInfo entity) {
        // A null getter result is bound as SQL NULL rather than being passed to bindString.
        if (entity.getNickname() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getNickname());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAvatarUrl());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEmail());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhone());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0 in column9; the paged query turns any non-zero value
        // back into true.
        _tmp = entity.isVerified() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // createdAt, age and level are primitives, so they are bound directly with no null branch.
        statement.bindLong(8, entity.getCreatedAt());
        if (entity.getCity() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCity());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCountry());
        }
        if (entity.getZipCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getZipCode());
        }
        statement.bindLong(12, entity.getAge());
        statement.bindLong(13, entity.getLevel());
      }
    };
    this.__deletionAdapterOfProfileInfo = new DeleteOrUpdateAdapter<app.model.ProfileInfo>(__db) {
      @Override
      protected String createQuery() {
        // If the nickname or avatar URL is null, the comparison = NULL is never true in SQL, so no
        // row is deleted for that entity.
        return "DELETE FROM `Table21` WHERE `column1` = ? AND `column3` = ?";
      }

      @Override
      protected void bind(final Statement statement, final ProfileInfo entity) {
        if (entity.getNickname() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getNickname());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAvatarUrl());
        }
      }
    };
    this.__updateAdapterOfProfileInfo = new DeleteOrUpdateAdapter<app.model.ProfileInfo>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT cancels this statement's changes and raises an error on a constraint
        // clash. Indexes 14 and 15 supply the WHERE key.
        return "UPDATE OR ABORT `Table21` SET `column1` = ?,`column3` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column18` = ?,`column4` = ?,`column19` = ? WHERE `column1` = ? AND `column3` = ?";
      }

      @Override
      protected void bind(final Statement statement, final ProfileInfo entity) {
        if (entity.getNickname() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getNickname());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAvatarUrl());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEmail());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhone());
        }
        final int _tmp;
        _tmp = entity.isVerified() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getCreatedAt());
        if (entity.getCity() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCity());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCountry());
        }
        if (entity.getZipCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getZipCode());
        }
        statement.bindLong(12, entity.getAge());
        statement.bindLong(13, entity.getLevel());
        // The key comes from the same entity that supplies the new values. The update therefore
        // only finds a row whose column1 and column3 already equal the entity's nickname and
        // avatar URL. Changing either field makes it target a different row or none.
        if (entity.getNickname() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getNickname());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAvatarUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteByColumn1 = new SharedStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Table21 WHERE column1 = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Table21";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a string, an int, a long or a boolean
   * stored as an int.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<ProfileInfo> users) {
    // If insert throws for any entity, setTransactionSuccessful is skipped and endTransaction runs
    // without the transaction being marked successful.
    __db.assertNotSuspended();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileInfo.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspended();
    // The statement is acquired outside both try blocks and released in the outer finally, so it
    // is handed back even when the delete or the transaction fails.
    final Statement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void deleteByColumn1(final String key1) {
    __db.assertNotSuspended();
    final Statement _stmt = __preparedStmtOfDeleteByColumn1.acquire();
    int _argIndex = 1;
    // A null key is bound as NULL, and column1 = NULL matches no row, so passing null deletes
    // nothing.
    if (key1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key1);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByColumn1.release(_stmt);
    }
  }

  @Override
  public List<ProfileInfo> findByColumn1Paged(final String key1, final long offset, final long limit) {
    // LIMIT ?,? takes the offset first and the row count second. For example, offset 20 and limit
    // 10 return the 21st to 30th matching rows in column19 order.
    final String _sql = "SELECT * FROM Table21 WHERE column1 = ? ORDER BY column19 LIMIT ?,?";
    // The second argument, 3, is the number of placeholders bound below: key, offset, limit.
    final QueryStatement _statement = QueryStatement.acquire(_sql, 3);
    int _argIndex = 1;
    // A null key binds NULL, which matches no row, so the method returns an empty list.
    if (key1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key1);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    // The check runs after binding and before the query executes.
    __db.assertNotSuspended();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column raises an
      // exception instead of reading a wrong index.
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
      final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
      final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
      final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
      final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
      final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
      final int _cursorIndexOfColumn18 = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn19 = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
      // The list is presized to the cursor's row count, so it never grows while being filled.
      final List<ProfileInfo> _result = new ArrayList<ProfileInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProfileInfo _item;
        _item = new ProfileInfo();
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfColumn1);
        }
        _item.setNickname(_tmpNickname);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfColumn3);
        }
        _item.setAvatarUrl(_tmpAvatarUrl);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfColumn5);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfColumn6);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfColumn7)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfColumn7);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfColumn8)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfColumn8);
        }
        _item.setPhone(_tmpPhone);
        final boolean _tmpVerified;
        final int _tmp;
        // column9 is read with getInt, and any non-zero value becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfColumn9);
        _tmpVerified = _tmp != 0;
        _item.setVerified(_tmpVerified);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfColumn10);
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfColumn11)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfColumn11);
        }
        _item.setCity(_tmpCity);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfColumn12)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfColumn12);
        }
        _item.setCountry(_tmpCountry);
        final String _tmpZipCode;
        if (_cursor.isNull(_cursorIndexOfColumn18)) {
          _tmpZipCode = null;
        } else {
          _tmpZipCode = _cursor.getString(_cursorIndexOfColumn18);
        }
        _item.setZipCode(_tmpZipCode);
        final int _tmpAge;
        // age and level come from column4 and column19, matching bind indexes 12 and 13 of the
        // insert.
        _tmpAge = _cursor.getInt(_cursorIndexOfColumn4);
        _item.setAge(_tmpAge);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfColumn19);
        _item.setLevel(_tmpLevel);
        _result.add(_item);
      }
      // When no row matches, the loop never runs and an empty list is returned, not null.
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final ProfileInfo entity) {
    // Single-entity writes use runInTransaction instead of the explicit begin, success and end
    // sequence used by insertAll.
    __db.runInTransaction(() -> __insertionAdapterOfProfileInfo.insert(entity));
  }

  @Override
  public void delete(final ProfileInfo entity) {
    // Removes the row keyed by the entity's nickname and avatar URL; all other fields are ignored.
    __db.runInTransaction(() -> __deletionAdapterOfProfileInfo.handle(entity));
  }

  @Override
  public void deleteAll(final List<ProfileInfo> entities) {
    // Every deletion in the list runs inside one transaction.
    __db.runInTransaction(() -> __deletionAdapterOfProfileInfo.handleMultiple(entities));
  }

  @Override
  public void update(final ProfileInfo entity) {
    // Goes through the UPDATE OR ABORT adapter, so a constraint clash raises an error instead of
    // replacing a row.
    __db.runInTransaction(() -> __updateAdapterOfProfileInfo.handle(entity));
  }
}

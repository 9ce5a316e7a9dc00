/*
 * Stores ContactInfo objects in a seven-column table: six text columns and an integer in column7.
 * The constructor pairs each kind of write with fixed SQL and a bind routine, as three adapters
 * and two shared statements. The overridden insert, delete, deleteAll and update each run one
 * adapter call through runInTransaction(), while insertAll and the key-based deletes begin and end
 * the transaction by hand. Reads bind their keys into a pooled RoomSQLiteQuery, map the Cursor and
 * release both in finally.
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
import app.model.ContactInfo;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style data access for ContactInfo rows. Rows are identified by four text columns: alias,
 * name, email and phone (column1 to column4). Writes run between database.beginTransaction() and database.endTransaction().
 */
public final class PairDaoImpl extends PairDao {
  /**
   * The single database that all adapters, shared statements and queries here are built on.
   */
  private final RoomDatabase database;

  /**
   * INSERT OR REPLACE into all seven columns; insert() and insertAll() both use it.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Matches all four of column1 to column4; a ContactInfo with a null in any of those four deletes
   * nothing, because `= NULL` never holds.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  /**
   * Rewrites all seven columns of the row matched on the four keys. Since SET and WHERE read the
   * same four getters, the keys are written back unchanged, and only column5 to column7 can
   * actually change.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Deletes on the first three columns only, so every row that shares them is removed, whatever
   * its column4 holds.
   */
  private final SharedSQLiteStatement deleteStatement3;

  /**
   * Deletes on column1 and column2 only, so it can remove many rows at once.
   */
  private final SharedSQLiteStatement deleteStatement2;

  public PairDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `table1` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Object entity) {
        // The cast selects the ContactInfo overload below; any other type throws
        // ClassCastException inside the calling transaction.
        bind(statement, (ContactInfo) entity);
      }

      // Positions follow the column list: getAlias(), getName(), getEmail(), getPhone(),
      // getAddress() and getZip() as text, with NULL for null, then getLevel() as a number in
      // column7.
      protected void bind(final SupportSQLiteStatement statement,
          final ContactInfo contactInfo) {
        if (contactInfo.getAlias() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, contactInfo.getAlias());
        }
        if (contactInfo.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, contactInfo.getName());
        }
        if (contactInfo.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, contactInfo.getEmail());
        }
        if (contactInfo.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, contactInfo.getPhone());
        }
        if (contactInfo.getAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, contactInfo.getAddress());
        }
        if (contactInfo.getZip() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, contactInfo.getZip());
        }
        statement.bindLong(7, contactInfo.getLevel());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `table1` WHERE `column1` = ? AND `column2` = ? AND `column3` = ? AND `column4` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Object entity) {
        bind(statement, (ContactInfo) entity);
      }

      protected void bind(final SupportSQLiteStatement statement,
          final ContactInfo contactInfo) {
        if (contactInfo.getAlias() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, contactInfo.getAlias());
        }
        if (contactInfo.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, contactInfo.getName());
        }
        if (contactInfo.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, contactInfo.getEmail());
        }
        if (contactInfo.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, contactInfo.getPhone());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `table1` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ? WHERE `column1` = ? AND `column2` = ? AND `column3` = ? AND `column4` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Object entity) {
        bind(statement, (ContactInfo) entity);
      }

      protected void bind(final SupportSQLiteStatement statement,
          final ContactInfo contactInfo) {
        if (contactInfo.getAlias() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, contactInfo.getAlias());
        }
        if (contactInfo.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, contactInfo.getName());
        }
        if (contactInfo.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, contactInfo.getEmail());
        }
        if (contactInfo.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, contactInfo.getPhone());
        }
        if (contactInfo.getAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, contactInfo.getAddress());
        }
        if (contactInfo.getZip() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, contactInfo.getZip());
        }
        statement.bindLong(7, contactInfo.getLevel());
        // Positions 8 to 11 repeat the four key getters for the WHERE clause.
        if (contactInfo.getAlias() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, contactInfo.getAlias());
        }
        if (contactInfo.getName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, contactInfo.getName());
        }
        if (contactInfo.getEmail() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, contactInfo.getEmail());
        }
        if (contactInfo.getPhone() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, contactInfo.getPhone());
        }
      }
    };
    this.deleteStatement3 = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM table1 WHERE column1 = ? AND column2 = ? AND column3 = ?";
        return query;
      }
    };
    this.deleteStatement2 = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM table1 WHERE column1 = ? AND column2 = ?";
        return query;
      }
    };
  }

  /**
   * Returns the shared immutable empty list; adding to it throws UnsupportedOperationException.
   */
  public static List empty() {
    return Collections.emptyList();
  }

  /**
   * The whole list goes through one insertionAdapter.j call between beginTransaction() and endTransaction(). If it throws, setTransactionSuccessful()
   * is skipped for the entire list.
   */
  @Override
  public void insertAll(final List contactInfoList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each element must be a ContactInfo; any other type fails the cast in bind while the
      // transaction is still open, so the batch rolls back.
      insertionAdapter.insert(contactInfoList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Removes every row whose column1 and column2 equal key1 and key2, whatever column3 and column4
   * hold. The keys are bound before the transaction begins, and a null key binds NULL, which
   * removes nothing.
   */
  @Override
  public void deleteByKeyPair(final String key1, final String key2) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = deleteStatement2.acquire();
    if (key1 == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, key1);
    }
    if (key2 == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, key2);
    }
    // Same order as the other writes. setTransactionSuccessful() only follows a normal executeUpdateDelete(), endTransaction() always runs, and release() gets
    // the statement back last.
    try {
      database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteStatement2.release(statement);
    }
  }

  /**
   * Like deleteByKeyPair() with column3 added; the three keys take positions 1 to 3 in column
   * order, and rows that differ only in column4 are all removed.
   */
  @Override
  public void deleteByKeyTriple(final String key1, final String key2, final String key3) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = deleteStatement3.acquire();
    if (key1 == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, key1);
    }
    if (key2 == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, key2);
    }
    if (key3 == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, key3);
    }
    try {
      database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteStatement3.release(statement);
    }
  }

  /**
   * Returns every row matching the first three columns, so several rows that differ only in
   * column4 can come back; no match, or a null argument, gives an empty list. Each row is built
   * with the no-argument constructor and then filled through setters.
   */
  @Override
  public List<ContactInfo> getByKeys(final String key1, final String key2, final String key3) {
    final String _sql = "SELECT * FROM table1 WHERE column1 = ? AND column2 = ? AND column3 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    _argIndex = 3;
    if (key3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key3);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfEMail = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
      final List<ContactInfo> _result = new ArrayList<ContactInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactInfo _item;
        _item = new ContactInfo();
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEMail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEMail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        _item.setZip(_tmpZip);
        final byte _tmpLevel;
        // column7 is narrowed to a byte, so a stored 5 reads back as 5, but a stored 200 would
        // read back as -56.
        _tmpLevel = (byte) _cursor.getShort(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns column3 of the first row that matches column1 and column2, or null. A null result does
   * not tell apart "no match" from "a match whose column3 is NULL", and with several matches, the
   * row used is whichever SQLite yields first, since there is no ORDER BY.
   */
  @Override
  public String getThirdValue(final String key1, final String key2) {
    final String _sql = "SELECT column3 FROM table1 WHERE column1 = ? AND column2 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final Object entity) {
    // runInTransaction() begins the transaction, runs the adapter call and commits only if it
    // returns normally. Unlike insertAll(), these four methods do not call
    // assertNotSuspendingTransaction() themselves.
    database.runInTransaction(() -> insertionAdapter.insert(entity));
  }

  @Override
  public void delete(final Object entity) {
    database.runInTransaction(() -> deletionAdapter.handle(entity));
  }

  @Override
  public void deleteAll(final List entities) {
    // The whole list is deleted in one transaction; an element that fails the cast or the
    // statement rolls back the deletions already made for earlier elements.
    database.runInTransaction(() -> deletionAdapter.handleMultiple(entities));
  }

  @Override
  public void update(final Object entity) {
    // A ContactInfo whose four keys match no row updates nothing and raises no error.
    database.runInTransaction(() -> updateAdapter.handle(entity));
  }
}

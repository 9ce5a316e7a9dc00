/*
 * Room-style data access over two SQLite tables: Table20, whose rows map to RecordDetails (and are
 * partly rewritten from EntryUpdate), and table1, whose rows map to PetitionView. The constructor
 * builds one adapter or shared statement per kind of write, each pairing fixed SQL text with a
 * bind routine. The public write methods run one of these inside a transaction, and the read
 * methods bind a pooled RoomSQLiteQuery and map the Cursor back to objects. The untyped insert,
 * delete and update entry points route by runtime type, sending PetitionView to table1 and
 * everything else to Table20. All of them share the one RoomDatabase passed in, and every acquired
 * statement or query is released in a finally block.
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
import app.model.EntryUpdate;
import app.model.PetitionView;
import app.model.RecordDetails;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Most adapters, list parameters and List return types here are raw, so element types are not
 * checked where values enter, and the annotation silences the unchecked warnings for the whole
 * class. A wrong element type therefore shows up only at run time, as a ClassCastException inside
 * an adapter's bind, after the transaction around it has already begun.
 */
@SuppressWarnings("unchecked")
public final class EntryDaoImpl extends KeyedBaseDao {
  /**
   * The single RoomDatabase that every adapter, shared statement and query in the class is built
   * on; each write method opens and ends its transaction on this same instance.
   */
  private final RoomDatabase database;

  /**
   * Writes a RecordDetails into Table20 with INSERT OR REPLACE, so a row that clashes with an
   * existing one on a uniqueness constraint replaces it instead of failing; insert(RecordDetails)
   * and insertAll() both go through it.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Deletes Table20 rows matched on the column1/column2 pair; delete(Object) uses it for anything
   * that is not a PetitionView, and deleteAll() uses it for every element.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  /**
   * Rewrites every Table20 column of the row whose column1/column2 match the object's;
   * update(Object) picks it for anything that is not a PetitionView.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * The same kind of keyed UPDATE, fed from an EntryUpdate instead of a RecordDetails; only save()
   * uses it.
   */
  private final EntityDeletionOrUpdateAdapter entryUpdateAdapter;

  /**
   * Shared DELETE keyed on column1 alone; deleteByKey() binds its one argument into it.
   */
  private final SharedSQLiteStatement deleteByKeyQuery;

  /**
   * Shared DELETE with no WHERE clause over Table20; used by clear().
   */
  private final SharedSQLiteStatement deleteAllQuery;

  /**
   * Writes a PetitionView into all 13 table1 columns with INSERT OR REPLACE; used by insertOne().
   */
  private final EntityInsertionAdapter petitionInsertionAdapter;

  /**
   * Deletes the table1 row whose column1 equals the view's getComment(); used by deleteOne().
   */
  private final EntityDeletionOrUpdateAdapter petitionDeletionAdapter;

  /**
   * Rewrites all 13 table1 columns of the row matched on column1; update(Object) picks it for
   * PetitionView items.
   */
  private final EntityDeletionOrUpdateAdapter petitionUpdateAdapter;

  /**
   * Shared DELETE with no WHERE clause over table1; used by clearTable().
   */
  private final SharedSQLiteStatement petitionClearStatement;

  /**
   * In each adapter, createQuery() gives the SQL text and bind() fills its placeholders from one object. The
   * number of ? in the text must equal the highest position bind() binds: 43 for the insert, 2 for
   * the delete, 45 and 44 for the two updates.
   */
  public EntryDaoImpl(final RoomDatabase database) {
    this.database = database;
    // Typed to RecordDetails: the Object-taking bind that the adapter calls casts to RecordDetails
    // before reaching the override below, so an insertAll() list holding any other type throws
    // ClassCastException inside its transaction and nothing is committed.
    this.insertionAdapter = new EntityInsertionAdapter<RecordDetails>(database) {
      @Override
      protected String createQuery() {
        // The column list opens with column3, then column1, column2 and column4 onward.
        // bindEntry() has to keep exactly this order, with getPosition() at position 1 for column3
        // and getColumn1() at position 2; reordering one without the other writes values into the
        // wrong columns.
        return "INSERT OR REPLACE INTO `Table20` (`column3`,`column1`,`column2`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`,`column15`,`column16`,`column17`,`column18`,`column19`,`column20`,`column21`,`column22`,`column23`,`column24`,`column25`,`column26`,`column27`,`column28`,`column29`,`column30`,`column31`,`column32`,`column33`,`column34`,`column35`,`column36`,`column37`,`column38`,`column39`,`column40`,`column41`,`column42`,`column43`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final RecordDetails entry) {
        // bindEntry() holds the binding, and bindUpdate() repeats its first 43 positions, so a
        // column change in one usually needs the same change in the other.
        bindEntry(statement, entry);
      }
    };
    // Typed to RecordDetails as well: the non-PetitionView items of delete(Object) and every
    // element of deleteAll() must be RecordDetails, and anything else fails the cast inside the
    // open transaction, which then rolls back.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RecordDetails>(database) {
      @Override
      protected String createQuery() {
        // Rows are deleted by the column1 and column2 pair. bind() reads only those two getters from
        // the entry. All other fields of the object play no part in which row is removed.
        return "DELETE FROM `Table20` WHERE `column1` = ? AND `column2` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final RecordDetails entry) {
        // A null key binds NULL, and `column1 = NULL` never holds in SQL, so an entry with a null
        // getColumn1() or getColumn2() deletes nothing and raises no error.
        if (entry.getColumn1() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entry.getColumn1());
        }
        if (entry.getColumn2() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entry.getColumn2());
        }
      }
    };
    // SET rewrites every column, including column1 and column2, and the WHERE then picks the row
    // by that same pair; bindUpdate() fills the SET part in the insert's order and appends the two
    // keys after it.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<RecordDetails>(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Table20` SET `column3` = ?,`column1` = ?,`column2` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ?,`column18` = ?,`column19` = ?,`column20` = ?,`column21` = ?,`column22` = ?,`column23` = ?,`column24` = ?,`column25` = ?,`column26` = ?,`column27` = ?,`column28` = ?,`column29` = ?,`column30` = ?,`column31` = ?,`column32` = ?,`column33` = ?,`column34` = ?,`column35` = ?,`column36` = ?,`column37` = ?,`column38` = ?,`column39` = ?,`column40` = ?,`column41` = ?,`column42` = ?,`column43` = ? WHERE `column1` = ? AND `column2` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final RecordDetails entry) {
        // Because SET and WHERE both read getColumn1() and getColumn2(), the matched row gets its
        // own key values written back. This update can change every column except those two, and
        // an object whose keys match no row changes nothing and raises no error.
        bindUpdate(statement, entry);
      }
    };
    // The SET list here leaves out column3, so the matched row keeps its column3, and every later
    // value sits one position earlier than in updateAdapter. bindEntryUpdate() is numbered for
    // that shift.
    this.entryUpdateAdapter = new EntityDeletionOrUpdateAdapter<EntryUpdate>(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Table20` SET `column1` = ?,`column2` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ?,`column18` = ?,`column19` = ?,`column20` = ?,`column21` = ?,`column22` = ?,`column23` = ?,`column24` = ?,`column25` = ?,`column26` = ?,`column27` = ?,`column28` = ?,`column29` = ?,`column30` = ?,`column31` = ?,`column32` = ?,`column33` = ?,`column34` = ?,`column35` = ?,`column36` = ?,`column37` = ?,`column38` = ?,`column39` = ?,`column40` = ?,`column41` = ?,`column42` = ?,`column43` = ? WHERE `column1` = ? AND `column2` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final EntryUpdate entry) {
        // Reusing bindUpdate() here would put each value one column late and would bind a position
        // this statement does not have.
        bindEntryUpdate(statement, entry);
      }
    };
    // SharedSQLiteStatement reuses one prepared DELETE between calls; deleteByKey() takes it with
    // acquire(), binds the key and hands it back with release().
    this.deleteByKeyQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Matching on column1 alone removes every row with that value, unlike deletionAdapter,
        // which also requires column2 to match.
        final String query = "DELETE FROM Table20 WHERE column1 = ?";
        return query;
      }
    };
    this.deleteAllQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // There are no placeholders, so clear() executes this statement without binding anything.
        final String query = "DELETE FROM Table20";
        return query;
      }
    };
    // Raw EntityInsertionAdapter: the Object-taking bind is overridden to cast to PetitionView, so
    // insertOne() and insert(Object) reach the typed overload, and any other type fails with
    // ClassCastException.
    this.petitionInsertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      protected String createQuery() {
        // Thirteen columns in numeric order, so position n in the typed bind below fills column n.
        return "INSERT OR REPLACE INTO `table1` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object entity) {
        // The cast makes this call pick the PetitionView overload; without it, bind(statement,
        // entity) would resolve to this same Object method and call itself without end.
        bind(statement, (PetitionView) entity);
      }

      // Bind positions must follow the column list in createQuery() exactly. A reorder there without the
      // same reorder here writes values into the wrong columns. The text fields (id, 2, 6, 9, 13)
      // take the bindNull branch when null and bindString otherwise.
      protected void bind(final SupportSQLiteStatement statement, final PetitionView petitionView) {
        // getComment() goes to column1, the column that the delete and update adapters match on,
        // so its value acts as this table's key for those writes.
        if (petitionView.getComment() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, petitionView.getComment());
        }
        if (petitionView.getPetitionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, petitionView.getPetitionId());
        }
        // Flags are written as 1 or 0; the readers turn any nonzero stored value back into true.
        statement.bindLong(3, petitionView.getSelected() ? 1 : 0);
        statement.bindLong(4, petitionView.getEnabled() ? 1 : 0);
        statement.bindLong(5, petitionView.getEditable() ? 1 : 0);
        if (petitionView.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, petitionView.getDescription());
        }
        statement.bindLong(7, petitionView.getStarred() ? 1 : 0);
        statement.bindLong(8, petitionView.getPinned() ? 1 : 0);
        if (petitionView.getThumbnailUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, petitionView.getThumbnailUrl());
        }
        statement.bindLong(10, petitionView.getArchived() ? 1 : 0);
        statement.bindLong(11, petitionView.getChecked() ? 1 : 0);
        statement.bindLong(12, petitionView.getOpen() ? 1 : 0);
        if (petitionView.getName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, petitionView.getName());
        }
      }
    };
    // Also raw, and only position 1 is bound, so every other field of the view is ignored when
    // choosing which row to remove.
    this.petitionDeletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `table1` WHERE `column1` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (PetitionView) entity);
      }

      protected void bind(final SupportSQLiteStatement statement, final PetitionView petitionView) {
        // A null getComment() binds NULL, and `column1 = NULL` never holds, so such a view deletes
        // nothing.
        if (petitionView.getComment() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, petitionView.getComment());
        }
      }
    };
    // Thirteen SET placeholders in column order plus a fourteenth for the WHERE key.
    this.petitionUpdateAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `table1` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ? WHERE `column1` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (PetitionView) entity);
      }

      // Positions 1 to 13 repeat the insert binding exactly. Position 14 binds getComment() again
      // as the key, so column1 is written back with the value it was matched on and never changes
      // through this update.
      protected void bind(final SupportSQLiteStatement statement, final PetitionView petitionView) {
        if (petitionView.getComment() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, petitionView.getComment());
        }
        if (petitionView.getPetitionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, petitionView.getPetitionId());
        }
        statement.bindLong(3, petitionView.getSelected() ? 1 : 0);
        statement.bindLong(4, petitionView.getEnabled() ? 1 : 0);
        statement.bindLong(5, petitionView.getEditable() ? 1 : 0);
        if (petitionView.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, petitionView.getDescription());
        }
        statement.bindLong(7, petitionView.getStarred() ? 1 : 0);
        statement.bindLong(8, petitionView.getPinned() ? 1 : 0);
        if (petitionView.getThumbnailUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, petitionView.getThumbnailUrl());
        }
        statement.bindLong(10, petitionView.getArchived() ? 1 : 0);
        statement.bindLong(11, petitionView.getChecked() ? 1 : 0);
        statement.bindLong(12, petitionView.getOpen() ? 1 : 0);
        if (petitionView.getName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, petitionView.getName());
        }
        if (petitionView.getComment() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, petitionView.getComment());
        }
      }
    };
    // Empties table1 only; Table20 is emptied by deleteAllQuery through clear(), and neither of
    // the two methods calls the other.
    this.petitionClearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM table1";
        return query;
      }
    };
  }

  /**
   * Collections.emptyList() returns one shared immutable list, so callers must not add to it:
   * add() throws UnsupportedOperationException.
   */
  public static List getEmptyList() {
    return Collections.emptyList();
  }

  /**
   * setTransactionSuccessful() sits inside the try after the write, and endTransaction() sits in finally. If insert() throws, setTransactionSuccessful() is
   * skipped but endTransaction() still runs. Every write method in this class repeats this shape.
   */
  public void insert(final RecordDetails Entry) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // With INSERT OR REPLACE, a row that clashes with this one on a uniqueness constraint is
      // removed and this one is stored, so the call replaces rather than fails. If
      // setTransactionSuccessful() is never reached, endTransaction() rolls the write back.
      insertionAdapter.insert(Entry);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * stmt is taken before the outer try, so release(stmt) in the outer finally runs however the inner
   * block ends. The inner finally runs endTransaction() first. setTransactionSuccessful() is reached only if executeUpdateDelete() returned without
   * throwing.
   */
  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // acquire() hands out the shared DELETE for Table20; it has no placeholders, so nothing is
    // bound before it runs.
    final SupportSQLiteStatement stmt = deleteAllQuery.acquire();
    try {
      database.beginTransaction();
      try {
        // Deletes every Table20 row; table1 keeps all of its rows.
        stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAllQuery.release(stmt);
    }
  }

  /**
   * One transaction covers the whole list. If the delete for any element throws,
   * setTransactionSuccessful() is never reached, and endTransaction() undoes the deletions already
   * made for earlier elements. An empty list deletes nothing and commits an empty transaction.
   */
  @Override
  public void deleteAll(final List itemList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple() runs the keyed DELETE once per element, in list order.
      deletionAdapter.handleMultiple(itemList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * A PetitionView goes to table1; any other argument must be a RecordDetails of Table20, or the
   * cast throws ClassCastException before anything is written.
   */
  @Override
  public void insert(final Object item) {
    if (item instanceof PetitionView) {
      insertOne((PetitionView) item);
      return;
    }
    // After the cast this call resolves to the insert(RecordDetails) overload rather than back to
    // this method, so exactly one transaction is opened.
    insert((RecordDetails) item);
  }

  @Override
  public void delete(final Object item) {
    // PetitionView rows leave table1 through deleteOne(); everything else is deleted from Table20
    // by its column1/column2 pair.
    if (item instanceof PetitionView) {
      deleteOne((PetitionView) item);
      return;
    }
    handleInTransaction(deletionAdapter, item);
  }

  @Override
  public void update(final Object item) {
    // Only the adapter differs between the two tables. Under UPDATE OR ABORT, a constraint
    // violation ends the statement with an exception, which skips setTransactionSuccessful() in
    // handleInTransaction(); a key that matches no row changes nothing and commits normally.
    handleInTransaction(item instanceof PetitionView ? petitionUpdateAdapter : updateAdapter, item);
  }

  /**
   * The shared single-item shape for delete(Object) and update(Object): handle() binds the item
   * and runs the adapter's statement once. Errors from the cast, the binding or SQLite all surface
   * before setTransactionSuccessful(), so endTransaction() rolls back.
   */
  private void handleInTransaction(final EntityDeletionOrUpdateAdapter adapter, final Object item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      adapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List itemList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each element is inserted with INSERT OR REPLACE under one transaction, so a failure
      // anywhere rolls back the whole batch. Unlike insert(Object), there is no PetitionView
      // branch here, so a list of PetitionView fails the RecordDetails cast.
      insertionAdapter.insert(itemList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Counts the rows in one page of Table20 rows that have column1 = id and column4 = 1. SQLite
   * reads `LIMIT ?,?` as offset then count, so `from` is the number of matching rows skipped and
   * `to` the most kept. With 10 matching rows, from = 5 and to = 3 give 3, while from = 8 and to =
   * 3 give 2. COUNT(column2) skips rows whose column2 is NULL, and a null id binds NULL, which
   * matches nothing, giving 0.
   */
  @Override
  public int countByKey(final String id, final long from, final long to) {
    // The LIMIT sits in the inner SELECT so that it limits the rows being counted; on the outer
    // query it would only limit the single row that COUNT returns.
    final String _sql = "SELECT COUNT(column2) FROM (SELECT column2 FROM Table20 WHERE column1 = ? AND column4 = 1 LIMIT ?,?)";
    // 3 is the number of placeholders bound below. The query object comes from a pool, which is
    // why release() in finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    _statement.bindLong(_argIndex, to);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields one row; the 0 branch covers a cursor that has none.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed first and then the pooled query is released, on every exit path,
      // including an exception from getInt().
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes every Table20 row whose column1 equals id, whatever column2 holds. A null id binds
   * NULL, which no row equals, so nothing is removed and the transaction commits empty.
   */
  @Override
  public void deleteByKey(final String id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteByKeyQuery.acquire();
    int _argIndex = 1;
    if (id == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, id);
    }
    try {
      database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteByKeyQuery.release(stmt);
    }
  }

  /**
   * Returns one page of Table20 rows with column1 = id and column4 = 1, sorted by column3. As in
   * countByKey(), `from` is the offset and `to` the page size: if the matching rows have column3
   * values 0 to 9, from = 4 and to = 3 return the rows with column3 equal to 4, 5 and 6. A page
   * with no rows comes back as an empty list.
   */
  @Override
  public List selectByKey(final String id, final long from, final long to) {
    // ORDER BY column3 fixes the order that the LIMIT slices, so successive offsets over an
    // unchanged table return pages that do not overlap, as long as the column3 values are
    // distinct.
    final String _sql = "SELECT * FROM Table20 WHERE column1 = ? AND column4 = 1 ORDER BY column3 LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    _statement.bindLong(_argIndex, to);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indices are resolved by name once, before the loop. A missing column throws here
      // instead of reading the wrong field for every row.
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
      final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
      final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
      final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
      final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
      final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
      final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
      final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
      final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
      final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
      final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
      final int _cursorIndexOfColumn18 = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
      final int _cursorIndexOfColumn19 = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
      final int _cursorIndexOfColumn20 = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
      final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
      final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
      final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndexOrThrow(_cursor, "column23");
      final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndexOrThrow(_cursor, "column24");
      final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndexOrThrow(_cursor, "column25");
      final int _cursorIndexOfColumn26 = CursorUtil.getColumnIndexOrThrow(_cursor, "column26");
      final int _cursorIndexOfColumn27 = CursorUtil.getColumnIndexOrThrow(_cursor, "column27");
      final int _cursorIndexOfColumn28 = CursorUtil.getColumnIndexOrThrow(_cursor, "column28");
      final int _cursorIndexOfColumn29 = CursorUtil.getColumnIndexOrThrow(_cursor, "column29");
      final int _cursorIndexOfColumn30 = CursorUtil.getColumnIndexOrThrow(_cursor, "column30");
      final int _cursorIndexOfColumn31 = CursorUtil.getColumnIndexOrThrow(_cursor, "column31");
      final int _cursorIndexOfColumn32 = CursorUtil.getColumnIndexOrThrow(_cursor, "column32");
      final int _cursorIndexOfColumn33 = CursorUtil.getColumnIndexOrThrow(_cursor, "column33");
      final int _cursorIndexOfColumn34 = CursorUtil.getColumnIndexOrThrow(_cursor, "column34");
      final int _cursorIndexOfColumn35 = CursorUtil.getColumnIndexOrThrow(_cursor, "column35");
      final int _cursorIndexOfColumn36 = CursorUtil.getColumnIndexOrThrow(_cursor, "column36");
      final int _cursorIndexOfColumn37 = CursorUtil.getColumnIndexOrThrow(_cursor, "column37");
      final int _cursorIndexOfColumn38 = CursorUtil.getColumnIndexOrThrow(_cursor, "column38");
      final int _cursorIndexOfColumn39 = CursorUtil.getColumnIndexOrThrow(_cursor, "column39");
      final int _cursorIndexOfColumn40 = CursorUtil.getColumnIndexOrThrow(_cursor, "column40");
      final int _cursorIndexOfColumn41 = CursorUtil.getColumnIndexOrThrow(_cursor, "column41");
      final int _cursorIndexOfColumn42 = CursorUtil.getColumnIndexOrThrow(_cursor, "column42");
      final int _cursorIndexOfColumn43 = CursorUtil.getColumnIndexOrThrow(_cursor, "column43");
      // Presized to the cursor's row count, so the list never has to grow while it fills.
      final List _result = new ArrayList(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext() visits each row once, and an empty
      // result skips the loop.
      while (_cursor.moveToNext()) {
        final RecordDetails _item;
        _item = new RecordDetails();
        final int _tmpPosition;
        // column3 goes into setPosition(), the counterpart of the getPosition() that bindEntry()
        // writes at position 1.
        _tmpPosition = _cursor.getInt(_cursorIndexOfColumn3);
        _item.setPosition(_tmpPosition);
        final String _tmpId;
        // Each nullable text column goes through isNull() first, so a NULL stays null on the
        // object.
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfColumn1);
        }
        _item.setColumn1(_tmpId);
        final String _tmpEntryId;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpEntryId = null;
        } else {
          _tmpEntryId = _cursor.getString(_cursorIndexOfColumn2);
        }
        _item.setColumn2(_tmpEntryId);
        final byte _tmpDisplay;
        // column4 is narrowed to a byte: a stored 1 comes back as 1, but a stored 300 would come
        // back as 44, since only the low eight bits survive the cast.
        _tmpDisplay = (byte) _cursor.getShort(_cursorIndexOfColumn4);
        _item.setColumn4(_tmpDisplay);
        final String _tmpResolve;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpResolve = null;
        } else {
          _tmpResolve = _cursor.getString(_cursorIndexOfColumn5);
        }
        _item.setColumn5(_tmpResolve);
        final String _tmpRecuperado;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpRecuperado = null;
        } else {
          _tmpRecuperado = _cursor.getString(_cursorIndexOfColumn6);
        }
        _item.setColumn6(_tmpRecuperado);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfColumn7)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfColumn7);
        }
        _item.setColumn7(_tmpSex);
        final String _tmpSlot;
        if (_cursor.isNull(_cursorIndexOfColumn8)) {
          _tmpSlot = null;
        } else {
          _tmpSlot = _cursor.getString(_cursorIndexOfColumn8);
        }
        _item.setColumn8(_tmpSlot);
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfColumn9);
        }
        _item.setColumn9(_tmpRoom);
        final String _tmpIevelsid;
        if (_cursor.isNull(_cursorIndexOfColumn10)) {
          _tmpIevelsid = null;
        } else {
          _tmpIevelsid = _cursor.getString(_cursorIndexOfColumn10);
        }
        _item.setColumn10(_tmpIevelsid);
        final String _tmpColumn11;
        if (_cursor.isNull(_cursorIndexOfColumn11)) {
          _tmpColumn11 = null;
        } else {
          _tmpColumn11 = _cursor.getString(_cursorIndexOfColumn11);
        }
        _item.setColumn11(_tmpColumn11);
        final long _tmpReference;
        // column12 is read into a primitive long with no null check, unlike the nullable Long
        // columns 33, 34 and 39.
        _tmpReference = _cursor.getLong(_cursorIndexOfColumn12);
        _item.setColumn12(_tmpReference);
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfColumn13);
        }
        _item.setColumn13(_tmpEvent);
        final int _tmpSWT;
        // The int columns 3, 14, 19, 20, 21 and 25 are likewise read into primitives without a
        // null check.
        _tmpSWT = _cursor.getInt(_cursorIndexOfColumn14);
        _item.setColumn14(_tmpSWT);
        final boolean _tmpUSB;
        // The plain boolean columns 15, 22, 29 and 30 have no null check, and any nonzero integer
        // reads as true, so a stored 2 becomes true.
        _tmpUSB = _cursor.getInt(_cursorIndexOfColumn15) != 0;
        _item.setColumn15(_tmpUSB);
        final String _tmpNID;
        if (_cursor.isNull(_cursorIndexOfColumn16)) {
          _tmpNID = null;
        } else {
          _tmpNID = _cursor.getString(_cursorIndexOfColumn16);
        }
        _item.setColumn16(_tmpNID);
        final Boolean _tmpTFO;
        final Integer _tmpTag;
        // column17 keeps three states: NULL becomes null, 0 becomes false, and any other number
        // becomes true. The Integer step is what keeps NULL from collapsing into false.
        if (_cursor.isNull(_cursorIndexOfColumn17)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getInt(_cursorIndexOfColumn17);
        }
        if (_tmpTag == null) {
          _tmpTFO = null;
        } else {
          _tmpTFO = _tmpTag != 0;
        }
        _item.setColumn17(_tmpTFO);
        final String _tmpOID;
        if (_cursor.isNull(_cursorIndexOfColumn18)) {
          _tmpOID = null;
        } else {
          _tmpOID = _cursor.getString(_cursorIndexOfColumn18);
        }
        _item.setColumn18(_tmpOID);
        final int _tmpLid;
        _tmpLid = _cursor.getInt(_cursorIndexOfColumn19);
        _item.setColumn19(_tmpLid);
        final int _tmpParent;
        _tmpParent = _cursor.getInt(_cursorIndexOfColumn20);
        _item.setColumn20(_tmpParent);
        final int _tmpModeldisplay;
        _tmpModeldisplay = _cursor.getInt(_cursorIndexOfColumn21);
        _item.setColumn21(_tmpModeldisplay);
        final boolean _tmpHeaderPreAAC;
        _tmpHeaderPreAAC = _cursor.getInt(_cursorIndexOfColumn22) != 0;
        _item.setColumn22(_tmpHeaderPreAAC);
        final String _tmpLiveurl;
        if (_cursor.isNull(_cursorIndexOfColumn23)) {
          _tmpLiveurl = null;
        } else {
          _tmpLiveurl = _cursor.getString(_cursorIndexOfColumn23);
        }
        _item.setColumn23(_tmpLiveurl);
        final String _tmpVodurl;
        if (_cursor.isNull(_cursorIndexOfColumn24)) {
          _tmpVodurl = null;
        } else {
          _tmpVodurl = _cursor.getString(_cursorIndexOfColumn24);
        }
        _item.setColumn24(_tmpVodurl);
        final int _tmpRecording;
        _tmpRecording = _cursor.getInt(_cursorIndexOfColumn25);
        _item.setColumn25(_tmpRecording);
        final String _tmpXt;
        if (_cursor.isNull(_cursorIndexOfColumn26)) {
          _tmpXt = null;
        } else {
          _tmpXt = _cursor.getString(_cursorIndexOfColumn26);
        }
        _item.setColumn26(_tmpXt);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfColumn27)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfColumn27);
        }
        _item.setColumn27(_tmpAction);
        final String _tmpDe;
        if (_cursor.isNull(_cursorIndexOfColumn28)) {
          _tmpDe = null;
        } else {
          _tmpDe = _cursor.getString(_cursorIndexOfColumn28);
        }
        _item.setColumn28(_tmpDe);
        final boolean _tmpExclusive;
        _tmpExclusive = _cursor.getInt(_cursorIndexOfColumn29) != 0;
        _item.setColumn29(_tmpExclusive);
        final boolean _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfColumn30) != 0;
        _item.setColumn30(_tmpDay);
        final String _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfColumn31)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfColumn31);
        }
        _item.setColumn31(_tmpMonth);
        final String _tmpTS;
        if (_cursor.isNull(_cursorIndexOfColumn32)) {
          _tmpTS = null;
        } else {
          _tmpTS = _cursor.getString(_cursorIndexOfColumn32);
        }
        _item.setColumn32(_tmpTS);
        // isNull() is tested first so that a NULL in this Long column stays null instead of
        // turning into 0.
        final Long _tmpColumn33;
        if (_cursor.isNull(_cursorIndexOfColumn33)) {
          _tmpColumn33 = null;
        } else {
          _tmpColumn33 = _cursor.getLong(_cursorIndexOfColumn33);
        }
        _item.setColumn33(_tmpColumn33);
        final Long _tmpStats;
        if (_cursor.isNull(_cursorIndexOfColumn34)) {
          _tmpStats = null;
        } else {
          _tmpStats = _cursor.getLong(_cursorIndexOfColumn34);
        }
        _item.setColumn34(_tmpStats);
        final String _tmpPrintAll;
        if (_cursor.isNull(_cursorIndexOfColumn35)) {
          _tmpPrintAll = null;
        } else {
          _tmpPrintAll = _cursor.getString(_cursorIndexOfColumn35);
        }
        _item.setColumn35(_tmpPrintAll);
        final String _tmpMatrix;
        if (_cursor.isNull(_cursorIndexOfColumn36)) {
          _tmpMatrix = null;
        } else {
          _tmpMatrix = _cursor.getString(_cursorIndexOfColumn36);
        }
        _item.setColumn36(_tmpMatrix);
        final String _tmpAFR;
        if (_cursor.isNull(_cursorIndexOfColumn37)) {
          _tmpAFR = null;
        } else {
          _tmpAFR = _cursor.getString(_cursorIndexOfColumn37);
        }
        _item.setColumn37(_tmpAFR);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfColumn38)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfColumn38);
        }
        _item.setColumn38(_tmpType);
        final Long _tmpResolveAll;
        if (_cursor.isNull(_cursorIndexOfColumn39)) {
          _tmpResolveAll = null;
        } else {
          _tmpResolveAll = _cursor.getLong(_cursorIndexOfColumn39);
        }
        _item.setColumn39(_tmpResolveAll);
        final String _tmpNewRelease;
        if (_cursor.isNull(_cursorIndexOfColumn40)) {
          _tmpNewRelease = null;
        } else {
          _tmpNewRelease = _cursor.getString(_cursorIndexOfColumn40);
        }
        _item.setColumn40(_tmpNewRelease);
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfColumn41)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfColumn41);
        }
        _item.setColumn41(_tmpSid);
        final String _tmpAdapter;
        if (_cursor.isNull(_cursorIndexOfColumn42)) {
          _tmpAdapter = null;
        } else {
          _tmpAdapter = _cursor.getString(_cursorIndexOfColumn42);
        }
        _item.setColumn42(_tmpAdapter);
        final String _tmpGid;
        if (_cursor.isNull(_cursorIndexOfColumn43)) {
          _tmpGid = null;
        } else {
          _tmpGid = _cursor.getString(_cursorIndexOfColumn43);
        }
        _item.setColumn43(_tmpGid);
        _result.add(_item);
      }
      // An offset past the last matching row returns an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one Table20 row by its column1/column2 pair and maps it the same way selectByKey()
   * does, but without the column4 = 1 filter. Returns null when no row matches, which includes a
   * call with either argument null, since a bound NULL never compares equal.
   */
  @Override
  public RecordDetails findByKey(final String id, final String entryId) {
    final String _sql = "SELECT * FROM Table20 WHERE column1 = ? AND column2 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (entryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entryId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
      final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
      final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
      final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
      final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
      final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
      final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
      final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
      final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
      final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
      final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
      final int _cursorIndexOfColumn18 = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
      final int _cursorIndexOfColumn19 = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
      final int _cursorIndexOfColumn20 = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
      final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
      final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
      final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndexOrThrow(_cursor, "column23");
      final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndexOrThrow(_cursor, "column24");
      final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndexOrThrow(_cursor, "column25");
      final int _cursorIndexOfColumn26 = CursorUtil.getColumnIndexOrThrow(_cursor, "column26");
      final int _cursorIndexOfColumn27 = CursorUtil.getColumnIndexOrThrow(_cursor, "column27");
      final int _cursorIndexOfColumn28 = CursorUtil.getColumnIndexOrThrow(_cursor, "column28");
      final int _cursorIndexOfColumn29 = CursorUtil.getColumnIndexOrThrow(_cursor, "column29");
      final int _cursorIndexOfColumn30 = CursorUtil.getColumnIndexOrThrow(_cursor, "column30");
      final int _cursorIndexOfColumn31 = CursorUtil.getColumnIndexOrThrow(_cursor, "column31");
      final int _cursorIndexOfColumn32 = CursorUtil.getColumnIndexOrThrow(_cursor, "column32");
      final int _cursorIndexOfColumn33 = CursorUtil.getColumnIndexOrThrow(_cursor, "column33");
      final int _cursorIndexOfColumn34 = CursorUtil.getColumnIndexOrThrow(_cursor, "column34");
      final int _cursorIndexOfColumn35 = CursorUtil.getColumnIndexOrThrow(_cursor, "column35");
      final int _cursorIndexOfColumn36 = CursorUtil.getColumnIndexOrThrow(_cursor, "column36");
      final int _cursorIndexOfColumn37 = CursorUtil.getColumnIndexOrThrow(_cursor, "column37");
      final int _cursorIndexOfColumn38 = CursorUtil.getColumnIndexOrThrow(_cursor, "column38");
      final int _cursorIndexOfColumn39 = CursorUtil.getColumnIndexOrThrow(_cursor, "column39");
      final int _cursorIndexOfColumn40 = CursorUtil.getColumnIndexOrThrow(_cursor, "column40");
      final int _cursorIndexOfColumn41 = CursorUtil.getColumnIndexOrThrow(_cursor, "column41");
      final int _cursorIndexOfColumn42 = CursorUtil.getColumnIndexOrThrow(_cursor, "column42");
      final int _cursorIndexOfColumn43 = CursorUtil.getColumnIndexOrThrow(_cursor, "column43");
      final RecordDetails _result;
      // Only the first row is mapped; any later rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new RecordDetails();
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfColumn3);
        _result.setPosition(_tmpPosition);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfColumn1);
        }
        _result.setColumn1(_tmpId);
        final String _tmpEntryId;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpEntryId = null;
        } else {
          _tmpEntryId = _cursor.getString(_cursorIndexOfColumn2);
        }
        _result.setColumn2(_tmpEntryId);
        final byte _tmpDisplay;
        _tmpDisplay = (byte) _cursor.getShort(_cursorIndexOfColumn4);
        _result.setColumn4(_tmpDisplay);
        final String _tmpResolve;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpResolve = null;
        } else {
          _tmpResolve = _cursor.getString(_cursorIndexOfColumn5);
        }
        _result.setColumn5(_tmpResolve);
        final String _tmpRecuperado;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpRecuperado = null;
        } else {
          _tmpRecuperado = _cursor.getString(_cursorIndexOfColumn6);
        }
        _result.setColumn6(_tmpRecuperado);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfColumn7)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfColumn7);
        }
        _result.setColumn7(_tmpSex);
        final String _tmpSlot;
        if (_cursor.isNull(_cursorIndexOfColumn8)) {
          _tmpSlot = null;
        } else {
          _tmpSlot = _cursor.getString(_cursorIndexOfColumn8);
        }
        _result.setColumn8(_tmpSlot);
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfColumn9);
        }
        _result.setColumn9(_tmpRoom);
        final String _tmpIevelsid;
        if (_cursor.isNull(_cursorIndexOfColumn10)) {
          _tmpIevelsid = null;
        } else {
          _tmpIevelsid = _cursor.getString(_cursorIndexOfColumn10);
        }
        _result.setColumn10(_tmpIevelsid);
        final String _tmpColumn11;
        if (_cursor.isNull(_cursorIndexOfColumn11)) {
          _tmpColumn11 = null;
        } else {
          _tmpColumn11 = _cursor.getString(_cursorIndexOfColumn11);
        }
        _result.setColumn11(_tmpColumn11);
        final long _tmpReference;
        _tmpReference = _cursor.getLong(_cursorIndexOfColumn12);
        _result.setColumn12(_tmpReference);
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfColumn13);
        }
        _result.setColumn13(_tmpEvent);
        final int _tmpSWT;
        _tmpSWT = _cursor.getInt(_cursorIndexOfColumn14);
        _result.setColumn14(_tmpSWT);
        final boolean _tmpUSB;
        _tmpUSB = _cursor.getInt(_cursorIndexOfColumn15) != 0;
        _result.setColumn15(_tmpUSB);
        final String _tmpNID;
        if (_cursor.isNull(_cursorIndexOfColumn16)) {
          _tmpNID = null;
        } else {
          _tmpNID = _cursor.getString(_cursorIndexOfColumn16);
        }
        _result.setColumn16(_tmpNID);
        final Boolean _tmpTFO;
        final Integer _tmpInteger;
        if (_cursor.isNull(_cursorIndexOfColumn17)) {
          _tmpInteger = null;
        } else {
          _tmpInteger = _cursor.getInt(_cursorIndexOfColumn17);
        }
        if (_tmpInteger == null) {
          _tmpTFO = null;
        } else {
          _tmpTFO = _tmpInteger != 0;
        }
        _result.setColumn17(_tmpTFO);
        final String _tmpOID;
        if (_cursor.isNull(_cursorIndexOfColumn18)) {
          _tmpOID = null;
        } else {
          _tmpOID = _cursor.getString(_cursorIndexOfColumn18);
        }
        _result.setColumn18(_tmpOID);
        final int _tmpLid;
        _tmpLid = _cursor.getInt(_cursorIndexOfColumn19);
        _result.setColumn19(_tmpLid);
        final int _tmpParent;
        _tmpParent = _cursor.getInt(_cursorIndexOfColumn20);
        _result.setColumn20(_tmpParent);
        final int _tmpModeldisplay;
        _tmpModeldisplay = _cursor.getInt(_cursorIndexOfColumn21);
        _result.setColumn21(_tmpModeldisplay);
        final boolean _tmpHeaderPreAAC;
        _tmpHeaderPreAAC = _cursor.getInt(_cursorIndexOfColumn22) != 0;
        _result.setColumn22(_tmpHeaderPreAAC);
        final String _tmpLiveurl;
        if (_cursor.isNull(_cursorIndexOfColumn23)) {
          _tmpLiveurl = null;
        } else {
          _tmpLiveurl = _cursor.getString(_cursorIndexOfColumn23);
        }
        _result.setColumn23(_tmpLiveurl);
        final String _tmpVodurl;
        if (_cursor.isNull(_cursorIndexOfColumn24)) {
          _tmpVodurl = null;
        } else {
          _tmpVodurl = _cursor.getString(_cursorIndexOfColumn24);
        }
        _result.setColumn24(_tmpVodurl);
        final int _tmpRecording;
        _tmpRecording = _cursor.getInt(_cursorIndexOfColumn25);
        _result.setColumn25(_tmpRecording);
        final String _tmpXt;
        if (_cursor.isNull(_cursorIndexOfColumn26)) {
          _tmpXt = null;
        } else {
          _tmpXt = _cursor.getString(_cursorIndexOfColumn26);
        }
        _result.setColumn26(_tmpXt);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfColumn27)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfColumn27);
        }
        _result.setColumn27(_tmpAction);
        final String _tmpDe;
        if (_cursor.isNull(_cursorIndexOfColumn28)) {
          _tmpDe = null;
        } else {
          _tmpDe = _cursor.getString(_cursorIndexOfColumn28);
        }
        _result.setColumn28(_tmpDe);
        final boolean _tmpExclusive;
        _tmpExclusive = _cursor.getInt(_cursorIndexOfColumn29) != 0;
        _result.setColumn29(_tmpExclusive);
        final boolean _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfColumn30) != 0;
        _result.setColumn30(_tmpDay);
        final String _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfColumn31)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfColumn31);
        }
        _result.setColumn31(_tmpMonth);
        final String _tmpTS;
        if (_cursor.isNull(_cursorIndexOfColumn32)) {
          _tmpTS = null;
        } else {
          _tmpTS = _cursor.getString(_cursorIndexOfColumn32);
        }
        _result.setColumn32(_tmpTS);
        final Long _tmpColumn33;
        if (_cursor.isNull(_cursorIndexOfColumn33)) {
          _tmpColumn33 = null;
        } else {
          _tmpColumn33 = _cursor.getLong(_cursorIndexOfColumn33);
        }
        _result.setColumn33(_tmpColumn33);
        final Long _tmpStats;
        if (_cursor.isNull(_cursorIndexOfColumn34)) {
          _tmpStats = null;
        } else {
          _tmpStats = _cursor.getLong(_cursorIndexOfColumn34);
        }
        _result.setColumn34(_tmpStats);
        final String _tmpPrintAll;
        if (_cursor.isNull(_cursorIndexOfColumn35)) {
          _tmpPrintAll = null;
        } else {
          _tmpPrintAll = _cursor.getString(_cursorIndexOfColumn35);
        }
        _result.setColumn35(_tmpPrintAll);
        final String _tmpMatrix;
        if (_cursor.isNull(_cursorIndexOfColumn36)) {
          _tmpMatrix = null;
        } else {
          _tmpMatrix = _cursor.getString(_cursorIndexOfColumn36);
        }
        _result.setColumn36(_tmpMatrix);
        final String _tmpAFR;
        if (_cursor.isNull(_cursorIndexOfColumn37)) {
          _tmpAFR = null;
        } else {
          _tmpAFR = _cursor.getString(_cursorIndexOfColumn37);
        }
        _result.setColumn37(_tmpAFR);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfColumn38)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfColumn38);
        }
        _result.setColumn38(_tmpType);
        final Long _tmpResolveAll;
        if (_cursor.isNull(_cursorIndexOfColumn39)) {
          _tmpResolveAll = null;
        } else {
          _tmpResolveAll = _cursor.getLong(_cursorIndexOfColumn39);
        }
        _result.setColumn39(_tmpResolveAll);
        final String _tmpNewRelease;
        if (_cursor.isNull(_cursorIndexOfColumn40)) {
          _tmpNewRelease = null;
        } else {
          _tmpNewRelease = _cursor.getString(_cursorIndexOfColumn40);
        }
        _result.setColumn40(_tmpNewRelease);
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfColumn41)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfColumn41);
        }
        _result.setColumn41(_tmpSid);
        final String _tmpAdapter;
        if (_cursor.isNull(_cursorIndexOfColumn42)) {
          _tmpAdapter = null;
        } else {
          _tmpAdapter = _cursor.getString(_cursorIndexOfColumn42);
        }
        _result.setColumn42(_tmpAdapter);
        final String _tmpGid;
        if (_cursor.isNull(_cursorIndexOfColumn43)) {
          _tmpGid = null;
        } else {
          _tmpGid = _cursor.getString(_cursorIndexOfColumn43);
        }
        _result.setColumn43(_tmpGid);
      } else {
        // With no matching row the method returns null rather than an empty object, so callers
        // must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row SQLite produces for column1 = id and column5 = action, mapped in the
   * same 43-column scheme as findByKey(), or null if none matches. The query has no ORDER BY, so
   * when several rows match, this code does not fix which one comes back.
   */
  @Override
  public RecordDetails findLatest(final String id, final String action) {
    // column5 is compared with the action argument as text; a null action binds NULL and finds
    // nothing.
    final String _sql = "SELECT * FROM Table20 WHERE column1 = ? AND column5 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (action == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, action);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
      final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
      final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
      final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
      final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
      final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
      final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
      final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
      final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
      final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
      final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
      final int _cursorIndexOfColumn18 = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
      final int _cursorIndexOfColumn19 = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
      final int _cursorIndexOfColumn20 = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
      final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
      final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
      final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndexOrThrow(_cursor, "column23");
      final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndexOrThrow(_cursor, "column24");
      final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndexOrThrow(_cursor, "column25");
      final int _cursorIndexOfColumn26 = CursorUtil.getColumnIndexOrThrow(_cursor, "column26");
      final int _cursorIndexOfColumn27 = CursorUtil.getColumnIndexOrThrow(_cursor, "column27");
      final int _cursorIndexOfColumn28 = CursorUtil.getColumnIndexOrThrow(_cursor, "column28");
      final int _cursorIndexOfColumn29 = CursorUtil.getColumnIndexOrThrow(_cursor, "column29");
      final int _cursorIndexOfColumn30 = CursorUtil.getColumnIndexOrThrow(_cursor, "column30");
      final int _cursorIndexOfColumn31 = CursorUtil.getColumnIndexOrThrow(_cursor, "column31");
      final int _cursorIndexOfColumn32 = CursorUtil.getColumnIndexOrThrow(_cursor, "column32");
      final int _cursorIndexOfColumn33 = CursorUtil.getColumnIndexOrThrow(_cursor, "column33");
      final int _cursorIndexOfColumn34 = CursorUtil.getColumnIndexOrThrow(_cursor, "column34");
      final int _cursorIndexOfColumn35 = CursorUtil.getColumnIndexOrThrow(_cursor, "column35");
      final int _cursorIndexOfColumn36 = CursorUtil.getColumnIndexOrThrow(_cursor, "column36");
      final int _cursorIndexOfColumn37 = CursorUtil.getColumnIndexOrThrow(_cursor, "column37");
      final int _cursorIndexOfColumn38 = CursorUtil.getColumnIndexOrThrow(_cursor, "column38");
      final int _cursorIndexOfColumn39 = CursorUtil.getColumnIndexOrThrow(_cursor, "column39");
      final int _cursorIndexOfColumn40 = CursorUtil.getColumnIndexOrThrow(_cursor, "column40");
      final int _cursorIndexOfColumn41 = CursorUtil.getColumnIndexOrThrow(_cursor, "column41");
      final int _cursorIndexOfColumn42 = CursorUtil.getColumnIndexOrThrow(_cursor, "column42");
      final int _cursorIndexOfColumn43 = CursorUtil.getColumnIndexOrThrow(_cursor, "column43");
      final RecordDetails _result;
      // Same first-row-only mapping as in findByKey(); only the WHERE clause differs.
      if (_cursor.moveToFirst()) {
        _result = new RecordDetails();
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfColumn3);
        _result.setPosition(_tmpPosition);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfColumn1);
        }
        _result.setColumn1(_tmpId);
        final String _tmpEntryId;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpEntryId = null;
        } else {
          _tmpEntryId = _cursor.getString(_cursorIndexOfColumn2);
        }
        _result.setColumn2(_tmpEntryId);
        final byte _tmpDisplay;
        _tmpDisplay = (byte) _cursor.getShort(_cursorIndexOfColumn4);
        _result.setColumn4(_tmpDisplay);
        final String _tmpResolve;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpResolve = null;
        } else {
          _tmpResolve = _cursor.getString(_cursorIndexOfColumn5);
        }
        _result.setColumn5(_tmpResolve);
        final String _tmpRecuperado;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpRecuperado = null;
        } else {
          _tmpRecuperado = _cursor.getString(_cursorIndexOfColumn6);
        }
        _result.setColumn6(_tmpRecuperado);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfColumn7)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfColumn7);
        }
        _result.setColumn7(_tmpSex);
        final String _tmpSlot;
        if (_cursor.isNull(_cursorIndexOfColumn8)) {
          _tmpSlot = null;
        } else {
          _tmpSlot = _cursor.getString(_cursorIndexOfColumn8);
        }
        _result.setColumn8(_tmpSlot);
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfColumn9);
        }
        _result.setColumn9(_tmpRoom);
        final String _tmpIevelsid;
        if (_cursor.isNull(_cursorIndexOfColumn10)) {
          _tmpIevelsid = null;
        } else {
          _tmpIevelsid = _cursor.getString(_cursorIndexOfColumn10);
        }
        _result.setColumn10(_tmpIevelsid);
        final String _tmpColumn11;
        if (_cursor.isNull(_cursorIndexOfColumn11)) {
          _tmpColumn11 = null;
        } else {
          _tmpColumn11 = _cursor.getString(_cursorIndexOfColumn11);
        }
        _result.setColumn11(_tmpColumn11);
        final long _tmpReference;
        _tmpReference = _cursor.getLong(_cursorIndexOfColumn12);
        _result.setColumn12(_tmpReference);
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfColumn13);
        }
        _result.setColumn13(_tmpEvent);
        final int _tmpSWT;
        _tmpSWT = _cursor.getInt(_cursorIndexOfColumn14);
        _result.setColumn14(_tmpSWT);
        final boolean _tmpUSB;
        _tmpUSB = _cursor.getInt(_cursorIndexOfColumn15) != 0;
        _result.setColumn15(_tmpUSB);
        final String _tmpNID;
        if (_cursor.isNull(_cursorIndexOfColumn16)) {
          _tmpNID = null;
        } else {
          _tmpNID = _cursor.getString(_cursorIndexOfColumn16);
        }
        _result.setColumn16(_tmpNID);
        final Boolean _tmpTFO;
        final Integer _tmpInteger;
        if (_cursor.isNull(_cursorIndexOfColumn17)) {
          _tmpInteger = null;
        } else {
          _tmpInteger = _cursor.getInt(_cursorIndexOfColumn17);
        }
        if (_tmpInteger == null) {
          _tmpTFO = null;
        } else {
          _tmpTFO = _tmpInteger != 0;
        }
        _result.setColumn17(_tmpTFO);
        final String _tmpOID;
        if (_cursor.isNull(_cursorIndexOfColumn18)) {
          _tmpOID = null;
        } else {
          _tmpOID = _cursor.getString(_cursorIndexOfColumn18);
        }
        _result.setColumn18(_tmpOID);
        final int _tmpLid;
        _tmpLid = _cursor.getInt(_cursorIndexOfColumn19);
        _result.setColumn19(_tmpLid);
        final int _tmpParent;
        _tmpParent = _cursor.getInt(_cursorIndexOfColumn20);
        _result.setColumn20(_tmpParent);
        final int _tmpModeldisplay;
        _tmpModeldisplay = _cursor.getInt(_cursorIndexOfColumn21);
        _result.setColumn21(_tmpModeldisplay);
        final boolean _tmpHeaderPreAAC;
        _tmpHeaderPreAAC = _cursor.getInt(_cursorIndexOfColumn22) != 0;
        _result.setColumn22(_tmpHeaderPreAAC);
        final String _tmpLiveurl;
        if (_cursor.isNull(_cursorIndexOfColumn23)) {
          _tmpLiveurl = null;
        } else {
          _tmpLiveurl = _cursor.getString(_cursorIndexOfColumn23);
        }
        _result.setColumn23(_tmpLiveurl);
        final String _tmpVodurl;
        if (_cursor.isNull(_cursorIndexOfColumn24)) {
          _tmpVodurl = null;
        } else {
          _tmpVodurl = _cursor.getString(_cursorIndexOfColumn24);
        }
        _result.setColumn24(_tmpVodurl);
        final int _tmpRecording;
        _tmpRecording = _cursor.getInt(_cursorIndexOfColumn25);
        _result.setColumn25(_tmpRecording);
        final String _tmpXt;
        if (_cursor.isNull(_cursorIndexOfColumn26)) {
          _tmpXt = null;
        } else {
          _tmpXt = _cursor.getString(_cursorIndexOfColumn26);
        }
        _result.setColumn26(_tmpXt);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfColumn27)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfColumn27);
        }
        _result.setColumn27(_tmpAction);
        final String _tmpDe;
        if (_cursor.isNull(_cursorIndexOfColumn28)) {
          _tmpDe = null;
        } else {
          _tmpDe = _cursor.getString(_cursorIndexOfColumn28);
        }
        _result.setColumn28(_tmpDe);
        final boolean _tmpExclusive;
        _tmpExclusive = _cursor.getInt(_cursorIndexOfColumn29) != 0;
        _result.setColumn29(_tmpExclusive);
        final boolean _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfColumn30) != 0;
        _result.setColumn30(_tmpDay);
        final String _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfColumn31)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfColumn31);
        }
        _result.setColumn31(_tmpMonth);
        final String _tmpTS;
        if (_cursor.isNull(_cursorIndexOfColumn32)) {
          _tmpTS = null;
        } else {
          _tmpTS = _cursor.getString(_cursorIndexOfColumn32);
        }
        _result.setColumn32(_tmpTS);
        final Long _tmpColumn33;
        if (_cursor.isNull(_cursorIndexOfColumn33)) {
          _tmpColumn33 = null;
        } else {
          _tmpColumn33 = _cursor.getLong(_cursorIndexOfColumn33);
        }
        _result.setColumn33(_tmpColumn33);
        final Long _tmpStats;
        if (_cursor.isNull(_cursorIndexOfColumn34)) {
          _tmpStats = null;
        } else {
          _tmpStats = _cursor.getLong(_cursorIndexOfColumn34);
        }
        _result.setColumn34(_tmpStats);
        final String _tmpPrintAll;
        if (_cursor.isNull(_cursorIndexOfColumn35)) {
          _tmpPrintAll = null;
        } else {
          _tmpPrintAll = _cursor.getString(_cursorIndexOfColumn35);
        }
        _result.setColumn35(_tmpPrintAll);
        final String _tmpMatrix;
        if (_cursor.isNull(_cursorIndexOfColumn36)) {
          _tmpMatrix = null;
        } else {
          _tmpMatrix = _cursor.getString(_cursorIndexOfColumn36);
        }
        _result.setColumn36(_tmpMatrix);
        final String _tmpAFR;
        if (_cursor.isNull(_cursorIndexOfColumn37)) {
          _tmpAFR = null;
        } else {
          _tmpAFR = _cursor.getString(_cursorIndexOfColumn37);
        }
        _result.setColumn37(_tmpAFR);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfColumn38)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfColumn38);
        }
        _result.setColumn38(_tmpType);
        final Long _tmpResolveAll;
        if (_cursor.isNull(_cursorIndexOfColumn39)) {
          _tmpResolveAll = null;
        } else {
          _tmpResolveAll = _cursor.getLong(_cursorIndexOfColumn39);
        }
        _result.setColumn39(_tmpResolveAll);
        final String _tmpNewRelease;
        if (_cursor.isNull(_cursorIndexOfColumn40)) {
          _tmpNewRelease = null;
        } else {
          _tmpNewRelease = _cursor.getString(_cursorIndexOfColumn40);
        }
        _result.setColumn40(_tmpNewRelease);
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfColumn41)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfColumn41);
        }
        _result.setColumn41(_tmpSid);
        final String _tmpAdapter;
        if (_cursor.isNull(_cursorIndexOfColumn42)) {
          _tmpAdapter = null;
        } else {
          _tmpAdapter = _cursor.getString(_cursorIndexOfColumn42);
        }
        _result.setColumn42(_tmpAdapter);
        final String _tmpGid;
        if (_cursor.isNull(_cursorIndexOfColumn43)) {
          _tmpGid = null;
        } else {
          _tmpGid = _cursor.getString(_cursorIndexOfColumn43);
        }
        _result.setColumn43(_tmpGid);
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
   * Writes an EntryUpdate onto the Table20 row that has the same column1/column2, leaving column3
   * untouched because entryUpdateAdapter's SET does not list it. If no row has those keys,
   * handle() changes nothing and the transaction still commits; a constraint violation aborts
   * under UPDATE OR ABORT, and the exception skips setTransactionSuccessful().
   */
  @Override
  public void save(final EntryUpdate obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      entryUpdateAdapter.handle(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Fills the insert's placeholders in its column order: position 1 is column3 from getPosition(),
   * and positions 2 to 43 take column1, column2 and then column4 to column43 in ascending order.
   * Nullable strings and Longs go through bindNull() when null, primitives are bound directly, and
   * booleans become 1 or 0.
   */
  private void bindEntry(final SupportSQLiteStatement statement, final RecordDetails entry) {
    statement.bindLong(1, entry.getPosition());
    if (entry.getColumn1() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entry.getColumn1());
    }
    if (entry.getColumn2() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entry.getColumn2());
    }
    // getColumn4() is bound as a number; countByKey() and selectByKey() only see rows where it is
    // 1.
    statement.bindLong(4, entry.getColumn4());
    if (entry.getColumn5() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entry.getColumn5());
    }
    if (entry.getColumn6() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entry.getColumn6());
    }
    if (entry.getColumn7() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entry.getColumn7());
    }
    if (entry.getColumn8() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entry.getColumn8());
    }
    if (entry.getColumn9() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entry.getColumn9());
    }
    if (entry.getColumn10() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entry.getColumn10());
    }
    if (entry.getColumn11() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entry.getColumn11());
    }
    statement.bindLong(12, entry.getColumn12());
    if (entry.getColumn13() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entry.getColumn13());
    }
    statement.bindLong(14, entry.getColumn14());
    // true binds 1 and false binds 0; the readers map any nonzero value back to true.
    statement.bindLong(15, (long) (entry.getColumn15() ? 1 : 0));
    if (entry.getColumn16() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entry.getColumn16());
    }
    // Nullable Boolean is stored as NULL, 0 or 1
    final Integer column17;
    if (entry.getColumn17() == null) {
      column17 = null;
    } else {
      column17 = entry.getColumn17().booleanValue() ? 1 : 0;
    }
    // The Integer step lets a null Boolean reach bindNull(); passing a null Integer to bindLong()
    // would throw NullPointerException on unboxing.
    if (column17 == null) {
      statement.bindNull(17);
    } else {
      statement.bindLong(17, column17.intValue());
    }
    if (entry.getColumn18() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, entry.getColumn18());
    }
    statement.bindLong(19, entry.getColumn19());
    statement.bindLong(20, entry.getColumn20());
    statement.bindLong(21, entry.getColumn21());
    statement.bindLong(22, (long) (entry.getColumn22() ? 1 : 0));
    if (entry.getColumn23() == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, entry.getColumn23());
    }
    if (entry.getColumn24() == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, entry.getColumn24());
    }
    statement.bindLong(25, entry.getColumn25());
    if (entry.getColumn26() == null) {
      statement.bindNull(26);
    } else {
      statement.bindString(26, entry.getColumn26());
    }
    if (entry.getColumn27() == null) {
      statement.bindNull(27);
    } else {
      statement.bindString(27, entry.getColumn27());
    }
    if (entry.getColumn28() == null) {
      statement.bindNull(28);
    } else {
      statement.bindString(28, entry.getColumn28());
    }
    statement.bindLong(29, (long) (entry.getColumn29() ? 1 : 0));
    statement.bindLong(30, (long) (entry.getColumn30() ? 1 : 0));
    if (entry.getColumn31() == null) {
      statement.bindNull(31);
    } else {
      statement.bindString(31, entry.getColumn31());
    }
    if (entry.getColumn32() == null) {
      statement.bindNull(32);
    } else {
      statement.bindString(32, entry.getColumn32());
    }
    // getColumn33() is tested against null before bindLong(), which takes a primitive, because
    // unboxing a null would throw NullPointerException. The same holds for columns 34 and 39.
    if (entry.getColumn33() == null) {
      statement.bindNull(33);
    } else {
      statement.bindLong(33, entry.getColumn33());
    }
    if (entry.getColumn34() == null) {
      statement.bindNull(34);
    } else {
      statement.bindLong(34, entry.getColumn34());
    }
    if (entry.getColumn35() == null) {
      statement.bindNull(35);
    } else {
      statement.bindString(35, entry.getColumn35());
    }
    if (entry.getColumn36() == null) {
      statement.bindNull(36);
    } else {
      statement.bindString(36, entry.getColumn36());
    }
    if (entry.getColumn37() == null) {
      statement.bindNull(37);
    } else {
      statement.bindString(37, entry.getColumn37());
    }
    if (entry.getColumn38() == null) {
      statement.bindNull(38);
    } else {
      statement.bindString(38, entry.getColumn38());
    }
    if (entry.getColumn39() == null) {
      statement.bindNull(39);
    } else {
      statement.bindLong(39, entry.getColumn39());
    }
    if (entry.getColumn40() == null) {
      statement.bindNull(40);
    } else {
      statement.bindString(40, entry.getColumn40());
    }
    if (entry.getColumn41() == null) {
      statement.bindNull(41);
    } else {
      statement.bindString(41, entry.getColumn41());
    }
    if (entry.getColumn42() == null) {
      statement.bindNull(42);
    } else {
      statement.bindString(42, entry.getColumn42());
    }
    if (entry.getColumn43() == null) {
      statement.bindNull(43);
    } else {
      statement.bindString(43, entry.getColumn43());
    }
  }

  /**
   * Positions 1 to 43 carry the same values that bindEntry() binds, in the same SET order. The two
   * keys follow for the WHERE clause, so getColumn1() and getColumn2() are each read twice.
   */
  private void bindUpdate(final SupportSQLiteStatement statement, final RecordDetails entry) {
    statement.bindLong(1, entry.getPosition());
    if (entry.getColumn1() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entry.getColumn1());
    }
    if (entry.getColumn2() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entry.getColumn2());
    }
    // Position 4 is column4 here because column3 took position 1; in bindEntryUpdate() the same
    // getter sits at position 3.
    statement.bindLong(4, entry.getColumn4());
    if (entry.getColumn5() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entry.getColumn5());
    }
    if (entry.getColumn6() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entry.getColumn6());
    }
    if (entry.getColumn7() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entry.getColumn7());
    }
    if (entry.getColumn8() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entry.getColumn8());
    }
    if (entry.getColumn9() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entry.getColumn9());
    }
    if (entry.getColumn10() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entry.getColumn10());
    }
    if (entry.getColumn11() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entry.getColumn11());
    }
    statement.bindLong(12, entry.getColumn12());
    if (entry.getColumn13() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entry.getColumn13());
    }
    statement.bindLong(14, entry.getColumn14());
    statement.bindLong(15, (long) (entry.getColumn15() ? 1 : 0));
    if (entry.getColumn16() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entry.getColumn16());
    }
    final Integer column17;
    if (entry.getColumn17() == null) {
      column17 = null;
    } else {
      column17 = entry.getColumn17().booleanValue() ? 1 : 0;
    }
    if (column17 == null) {
      statement.bindNull(17);
    } else {
      statement.bindLong(17, column17.intValue());
    }
    if (entry.getColumn18() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, entry.getColumn18());
    }
    statement.bindLong(19, entry.getColumn19());
    statement.bindLong(20, entry.getColumn20());
    statement.bindLong(21, entry.getColumn21());
    statement.bindLong(22, (long) (entry.getColumn22() ? 1 : 0));
    if (entry.getColumn23() == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, entry.getColumn23());
    }
    if (entry.getColumn24() == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, entry.getColumn24());
    }
    statement.bindLong(25, entry.getColumn25());
    if (entry.getColumn26() == null) {
      statement.bindNull(26);
    } else {
      statement.bindString(26, entry.getColumn26());
    }
    if (entry.getColumn27() == null) {
      statement.bindNull(27);
    } else {
      statement.bindString(27, entry.getColumn27());
    }
    if (entry.getColumn28() == null) {
      statement.bindNull(28);
    } else {
      statement.bindString(28, entry.getColumn28());
    }
    statement.bindLong(29, (long) (entry.getColumn29() ? 1 : 0));
    statement.bindLong(30, (long) (entry.getColumn30() ? 1 : 0));
    if (entry.getColumn31() == null) {
      statement.bindNull(31);
    } else {
      statement.bindString(31, entry.getColumn31());
    }
    if (entry.getColumn32() == null) {
      statement.bindNull(32);
    } else {
      statement.bindString(32, entry.getColumn32());
    }
    if (entry.getColumn33() == null) {
      statement.bindNull(33);
    } else {
      statement.bindLong(33, entry.getColumn33());
    }
    if (entry.getColumn34() == null) {
      statement.bindNull(34);
    } else {
      statement.bindLong(34, entry.getColumn34());
    }
    if (entry.getColumn35() == null) {
      statement.bindNull(35);
    } else {
      statement.bindString(35, entry.getColumn35());
    }
    if (entry.getColumn36() == null) {
      statement.bindNull(36);
    } else {
      statement.bindString(36, entry.getColumn36());
    }
    if (entry.getColumn37() == null) {
      statement.bindNull(37);
    } else {
      statement.bindString(37, entry.getColumn37());
    }
    if (entry.getColumn38() == null) {
      statement.bindNull(38);
    } else {
      statement.bindString(38, entry.getColumn38());
    }
    if (entry.getColumn39() == null) {
      statement.bindNull(39);
    } else {
      statement.bindLong(39, entry.getColumn39());
    }
    if (entry.getColumn40() == null) {
      statement.bindNull(40);
    } else {
      statement.bindString(40, entry.getColumn40());
    }
    if (entry.getColumn41() == null) {
      statement.bindNull(41);
    } else {
      statement.bindString(41, entry.getColumn41());
    }
    if (entry.getColumn42() == null) {
      statement.bindNull(42);
    } else {
      statement.bindString(42, entry.getColumn42());
    }
    if (entry.getColumn43() == null) {
      statement.bindNull(43);
    } else {
      statement.bindString(43, entry.getColumn43());
    }
    // WHERE clause keys
    if (entry.getColumn1() == null) {
      // A null key binds NULL here, so the update matches no row, even though the SET part would
      // have written NULL into that column.
      statement.bindNull(44);
    } else {
      statement.bindString(44, entry.getColumn1());
    }
    if (entry.getColumn2() == null) {
      statement.bindNull(45);
    } else {
      statement.bindString(45, entry.getColumn2());
    }
  }

  /**
   * Mirrors bindUpdate() without column3, so each value sits one position lower: getColumn5() is
   * at 4, getColumn17() at 16 and getColumn43() at 42, and the keys take 43 and 44. A column added
   * to the SET list must be inserted here in the same place, with every later position moved up by
   * one.
   */
  private void bindEntryUpdate(final SupportSQLiteStatement statement, final EntryUpdate entry) {
    if (entry.getColumn1() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entry.getColumn1());
    }
    if (entry.getColumn2() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entry.getColumn2());
    }
    // This is the first shifted position, since the SET list runs column1, column2, column4.
    statement.bindLong(3, entry.getColumn4());
    if (entry.getColumn5() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entry.getColumn5());
    }
    if (entry.getColumn6() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entry.getColumn6());
    }
    if (entry.getColumn7() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entry.getColumn7());
    }
    if (entry.getColumn8() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entry.getColumn8());
    }
    if (entry.getColumn9() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entry.getColumn9());
    }
    if (entry.getColumn10() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entry.getColumn10());
    }
    if (entry.getColumn11() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entry.getColumn11());
    }
    statement.bindLong(11, entry.getColumn12());
    if (entry.getColumn13() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entry.getColumn13());
    }
    statement.bindLong(13, entry.getColumn14());
    statement.bindLong(14, (long) (entry.getColumn15() ? 1 : 0));
    if (entry.getColumn16() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entry.getColumn16());
    }
    final Integer column17;
    if (entry.getColumn17() == null) {
      column17 = null;
    } else {
      column17 = entry.getColumn17().booleanValue() ? 1 : 0;
    }
    if (column17 == null) {
      // column17 lands on position 16 in this numbering, with the same NULL, 0 or 1 encoding as in
      // bindEntry().
      statement.bindNull(16);
    } else {
      statement.bindLong(16, column17.intValue());
    }
    if (entry.getColumn18() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entry.getColumn18());
    }
    statement.bindLong(18, entry.getColumn19());
    statement.bindLong(19, entry.getColumn20());
    statement.bindLong(20, entry.getColumn21());
    statement.bindLong(21, (long) (entry.getColumn22() ? 1 : 0));
    if (entry.getColumn23() == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, entry.getColumn23());
    }
    if (entry.getColumn24() == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, entry.getColumn24());
    }
    statement.bindLong(24, entry.getColumn25());
    if (entry.getColumn26() == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, entry.getColumn26());
    }
    if (entry.getColumn27() == null) {
      statement.bindNull(26);
    } else {
      statement.bindString(26, entry.getColumn27());
    }
    if (entry.getColumn28() == null) {
      statement.bindNull(27);
    } else {
      statement.bindString(27, entry.getColumn28());
    }
    statement.bindLong(28, (long) (entry.getColumn29() ? 1 : 0));
    statement.bindLong(29, (long) (entry.getColumn30() ? 1 : 0));
    if (entry.getColumn31() == null) {
      statement.bindNull(30);
    } else {
      statement.bindString(30, entry.getColumn31());
    }
    if (entry.getColumn32() == null) {
      statement.bindNull(31);
    } else {
      statement.bindString(31, entry.getColumn32());
    }
    if (entry.getColumn33() == null) {
      statement.bindNull(32);
    } else {
      statement.bindLong(32, entry.getColumn33());
    }
    if (entry.getColumn34() == null) {
      statement.bindNull(33);
    } else {
      statement.bindLong(33, entry.getColumn34());
    }
    if (entry.getColumn35() == null) {
      statement.bindNull(34);
    } else {
      statement.bindString(34, entry.getColumn35());
    }
    if (entry.getColumn36() == null) {
      statement.bindNull(35);
    } else {
      statement.bindString(35, entry.getColumn36());
    }
    if (entry.getColumn37() == null) {
      statement.bindNull(36);
    } else {
      statement.bindString(36, entry.getColumn37());
    }
    if (entry.getColumn38() == null) {
      statement.bindNull(37);
    } else {
      statement.bindString(37, entry.getColumn38());
    }
    if (entry.getColumn39() == null) {
      statement.bindNull(38);
    } else {
      statement.bindLong(38, entry.getColumn39());
    }
    if (entry.getColumn40() == null) {
      statement.bindNull(39);
    } else {
      statement.bindString(39, entry.getColumn40());
    }
    if (entry.getColumn41() == null) {
      statement.bindNull(40);
    } else {
      statement.bindString(40, entry.getColumn41());
    }
    if (entry.getColumn42() == null) {
      statement.bindNull(41);
    } else {
      statement.bindString(41, entry.getColumn42());
    }
    if (entry.getColumn43() == null) {
      statement.bindNull(42);
    } else {
      statement.bindString(42, entry.getColumn43());
    }
    // WHERE clause keys
    if (entry.getColumn1() == null) {
      statement.bindNull(43);
    } else {
      statement.bindString(43, entry.getColumn1());
    }
    if (entry.getColumn2() == null) {
      statement.bindNull(44);
    } else {
      statement.bindString(44, entry.getColumn2());
    }
  }

  /**
   * Same result as getEmptyList(): the shared immutable empty list, which rejects additions.
   */
  public static List empty() {
    return Collections.emptyList();
  }

  public void clearTable() {
    // assertNotSuspendingTransaction() runs before the statement is taken from acquire(). setTransactionSuccessful() is only reached if executeUpdateDelete() returns
    // normally. The inner finally always runs endTransaction(), whether executeUpdateDelete() or setTransactionSuccessful() throws. The outer finally
    // then hands the statement back through release(), after endTransaction().
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = petitionClearStatement.acquire();
    try {
      database.beginTransaction();
      try {
        // Removes every table1 row; Table20 is not touched.
        statement.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      petitionClearStatement.release(statement);
    }
  }



  /**
   * Reads every table1 row into a PetitionView, building each one through its 13-argument
   * constructor with values in column order, column1 to column13; an empty table gives an empty
   * list. Text columns keep NULL as null, while the eight flag columns treat any nonzero integer
   * as true.
   */
  public List<PetitionView> getAll() {
    final String _sql = "SELECT * FROM table1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column lookups happen once, before the loop; a missing column throws here instead of
      // producing views with shifted fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
      // column8 is the column that getActive() filters on; the insert fills it from getPinned().
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
      final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
      final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
      final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
      final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
      final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
      final List<PetitionView> _result = new ArrayList<PetitionView>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        // The flag columns 3, 4, 5, 7, 8, 10, 11 and 12 decode nonzero as true, so a stored 1 and
        // a stored 5 both give true.
        final boolean _tmpColumn3 = _cursor.getInt(_cursorIndexOfColumn3) != 0;
        final boolean _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4) != 0;
        final boolean _tmpColumn5 = _cursor.getInt(_cursorIndexOfColumn5) != 0;
        final String _tmpColumn6;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpColumn6 = null;
        } else {
          _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
        }
        final boolean _tmpColumn7 = _cursor.getInt(_cursorIndexOfColumn7) != 0;
        final boolean _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        final String _tmpColumn9;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpColumn9 = null;
        } else {
          _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
        }
        final boolean _tmpColumn10 = _cursor.getInt(_cursorIndexOfColumn10) != 0;
        final boolean _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11) != 0;
        final boolean _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12) != 0;
        final String _tmpColumn13;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpColumn13 = null;
        } else {
          _tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
        }
        // Argument order is the only link between columns and constructor parameters; swapping two
        // of the boolean arguments here would silently swap those flags on every view.
        final PetitionView _item = new PetitionView(_tmpId, _tmpColumn2, _tmpColumn3, _tmpColumn4,
            _tmpColumn5, _tmpColumn6, _tmpColumn7, _tmpActive, _tmpColumn9, _tmpColumn10,
            _tmpColumn11, _tmpColumn12, _tmpColumn13);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getAll(), restricted to rows where column8 IS TRUE. In SQLite that keeps rows
   * whose column8 is a nonzero number and drops rows holding 0 or NULL.
   */
  public List<PetitionView> getActive() {
    final String _sql = "SELECT * FROM table1 WHERE column8 IS TRUE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
      final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
      final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
      final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
      final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
      final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
      final List<PetitionView> _result = new ArrayList<PetitionView>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        final boolean _tmpColumn3 = _cursor.getInt(_cursorIndexOfColumn3) != 0;
        final boolean _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4) != 0;
        final boolean _tmpColumn5 = _cursor.getInt(_cursorIndexOfColumn5) != 0;
        final String _tmpColumn6;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpColumn6 = null;
        } else {
          _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
        }
        final boolean _tmpColumn7 = _cursor.getInt(_cursorIndexOfColumn7) != 0;
        final boolean _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        final String _tmpColumn9;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpColumn9 = null;
        } else {
          _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
        }
        final boolean _tmpColumn10 = _cursor.getInt(_cursorIndexOfColumn10) != 0;
        final boolean _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11) != 0;
        final boolean _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12) != 0;
        final String _tmpColumn13;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpColumn13 = null;
        } else {
          _tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
        }
        final PetitionView _item = new PetitionView(_tmpId, _tmpColumn2, _tmpColumn3, _tmpColumn4,
            _tmpColumn5, _tmpColumn6, _tmpColumn7, _tmpActive, _tmpColumn9, _tmpColumn10,
            _tmpColumn11, _tmpColumn12, _tmpColumn13);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all table1 rows, with no filter and no bindings, which is why acquire() is given 0
   * arguments.
   */
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM table1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a table1 row by column1 and maps it the same way as getAll(). Returns null when
   * nothing matches, including for a null id, which binds NULL.
   */
  public PetitionView getById(final String id) {
    final String _sql = "SELECT * FROM table1 WHERE column1 = ?";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
      final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
      final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
      final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
      final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
      final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
      final PetitionView _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        final boolean _tmpColumn3 = _cursor.getInt(_cursorIndexOfColumn3) != 0;
        final boolean _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4) != 0;
        final boolean _tmpColumn5 = _cursor.getInt(_cursorIndexOfColumn5) != 0;
        final String _tmpColumn6;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpColumn6 = null;
        } else {
          _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
        }
        final boolean _tmpColumn7 = _cursor.getInt(_cursorIndexOfColumn7) != 0;
        final boolean _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        final String _tmpColumn9;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpColumn9 = null;
        } else {
          _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
        }
        final boolean _tmpColumn10 = _cursor.getInt(_cursorIndexOfColumn10) != 0;
        final boolean _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11) != 0;
        final boolean _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12) != 0;
        final String _tmpColumn13;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpColumn13 = null;
        } else {
          _tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
        }
        _result = new PetitionView(_tmpId, _tmpColumn2, _tmpColumn3, _tmpColumn4,
            _tmpColumn5, _tmpColumn6, _tmpColumn7, _tmpActive, _tmpColumn9, _tmpColumn10,
            _tmpColumn11, _tmpColumn12, _tmpColumn13);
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
   * The delete runs between beginTransaction() and endTransaction(). If petitionDeletionAdapter.j throws, setTransactionSuccessful() is skipped, while endTransaction()
   * still runs in the finally.
   */
  public void deleteOne(final PetitionView petitionView) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      petitionDeletionAdapter.handle(petitionView);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Writes a PetitionView into table1 with INSERT OR REPLACE inside its own transaction, and
   * insert(Object) forwards PetitionView items here. A row that clashes on a uniqueness constraint
   * is replaced, and a failure leaves endTransaction() to roll back.
   */
  public void insertOne(final PetitionView petitionView) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      petitionInsertionAdapter.insert(petitionView);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}

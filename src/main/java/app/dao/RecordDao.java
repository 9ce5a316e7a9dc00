/*
 * Reads and writes rows of table8, where each row has an integer key in column19 and twenty more
 * columns that map onto the fields of a TaskItem wrapped in an ItemHolderAlt. Writes go through
 * three adapters built once in the constructor (insert-or-replace, delete by key, full-row update)
 * and through two reusable delete statements. Every write entry point opens a transaction on the
 * shared SqlDatabase and ends it in a finally block. Reads build a QueryStatement, bind their
 * arguments by position, run it through DBUtil.query and copy each cursor row field by field into
 * a new TaskItem. Each query then either takes the first row of an ordered result or collects
 * every row into a list, and always closes the cursor and releases the statement.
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
import app.model.ItemHolderAlt;
import app.model.TaskItem;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO for table8 that supplies the SQL and the row mapping behind the operations it
 * overrides from ProtectedKeyedDao. All of its fields are final and are assigned once in the
 * constructor.
 */
public final class RecordDao extends ProtectedKeyedDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against. Every
   * transaction call here is made on it, so all writes in this class share its transaction state.
   */
  private final SqlDatabase __db;

  /**
   * Writes ItemHolderAlt rows with INSERT OR REPLACE; insertAll passes it whole lists.
   */
  private final InsertAdapter __insertAdapter;

  /**
   * Deletes a single row chosen by the holder's index alone; none of the TaskItem fields are
   * bound.
   */
  private final DeleteOrUpdateAdapter __deleteAdapter;

  /**
   * Rewrites all 21 columns of the row whose column19 matches the holder's index, binding 22
   * arguments in total.
   */
  private final DeleteOrUpdateAdapter __updateAdapter;

  /**
   * Reusable statement that empties table8; deleteAll pairs its acquire with a release.
   */
  private final SharedStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement that deletes rows by column18; deleteByKey binds its single argument afresh
   * on each call.
   */
  private final SharedStatement __preparedStmtOfDeleteById;

  /**
   * Wires each adapter and shared statement to the same database. The SQL strings live in the
   * createQuery overrides, and each adapter's bind method forwards to its own bindItem.
   */
  public RecordDao(final SqlDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new InsertAdapter<ItemHolderAlt>(__db) {
      @Override
      protected String createQuery() {
        // The 21 column names and the 21 placeholders must stay in the same order as the positions
        // used in bindItem below. Position 1 goes through nullif(?, 0), so an index of 0 is stored
        // as NULL rather than 0, while any other index, for example 42, is stored as given. OR
        // REPLACE means that when the new row conflicts with an existing one on a uniqueness
        // constraint, the existing row is removed and the new values take its place instead of the
        // insert failing.
        return "INSERT OR REPLACE INTO `table8` (`column19`,`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`,`column15`,`column16`,`column17`,`column18`,`column20`,`column21`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(Statement stmt, ItemHolderAlt st) {
        // Forwards to bindItem, so the same binding code would be used by any other caller of
        // bindItem on this adapter.
        bindItem(stmt, st);
      }

      // Fills placeholders 1 to 21 from the holder and its TaskItem. Each position matches the
      // column list in createQuery: 1 is column19, 2 to 18 are column1 to column17, 19 is
      // column18, and 20 and 21 are column20 and column21. getItem() is dereferenced without a
      // check, so the holder must carry a TaskItem or the bind throws a NullPointerException.
      protected void bindItem(Statement stmt, ItemHolderAlt value) {
        // The index is bound as a long even when it is 0; the nullif in the SQL, not this code,
        // turns 0 into NULL.
        stmt.bindLong(1, value.getIndex());
        final TaskItem _item = value.getItem();
        // Nullable strings are bound with bindNull explicitly, so a null field becomes an SQL NULL
        // in its column. Every string field below follows the same pattern, one position per
        // field.
        if (_item.getTaskNameAlt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _item.getTaskNameAlt());
        }
        if (_item.getOwnerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _item.getOwnerId());
        }
        if (_item.getTaskNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _item.getTaskNote());
        }
        if (_item.getDueDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _item.getDueDate());
        }
        // Both timestamps are bound directly with bindLong and have no null branch, so whatever
        // value the TaskItem holds, including 0, is written as is.
        stmt.bindLong(6, _item.getCreatedTime());
        stmt.bindLong(7, _item.getUpdatedTime());
        if (_item.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _item.getColor());
        }
        if (_item.getTag() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _item.getTag());
        }
        if (_item.getIconName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _item.getIconName());
        }
        if (_item.getListName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _item.getListName());
        }
        if (_item.getGroupName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _item.getGroupName());
        }
        // Sort order and reminder time are also bound without a null check. Sort order goes to
        // column12, the first ORDER BY column of every query in this class, so it decides which
        // row the single-row lookups return.
        stmt.bindLong(13, _item.getSortOrder());
        stmt.bindLong(14, _item.getReminderTime());
        if (_item.getExt1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _item.getExt1());
        }
        if (_item.getExt2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _item.getExt2());
        }
        if (_item.getExt3() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _item.getExt3());
        }
        // The done flag is stored as 1 for true and 0 for false; the read paths turn any non-zero
        // value back into true.
        final int _tmp = _item.isDone() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        if (_item.getLink() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _item.getLink());
        }
        if (_item.getDetail() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _item.getDetail());
        }
        if (_item.getOwner() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _item.getOwner());
        }
      }
    };
    // Adapter for deleting by key: only column19 is compared, so two holders with the same index
    // delete the same row whatever their TaskItem contents are.
    this.__deleteAdapter = new DeleteOrUpdateAdapter<ItemHolderAlt>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `table8` WHERE `column19` = ?";
      }

      @Override
      protected void bind(Statement stmt, ItemHolderAlt st) {
        bindItem(stmt, st);
      }

      protected void bindItem(Statement stmt, ItemHolderAlt value) {
        // The only argument is the index, bound to the WHERE placeholder. There is no nullif here,
        // so an index of 0 is compared as the number 0.
        stmt.bindLong(1, value.getIndex());
      }
    };
    // Adapter for in-place updates of an existing row identified by its column19 key.
    this.__updateAdapter = new DeleteOrUpdateAdapter<ItemHolderAlt>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and back out the changes it
        // made, rather than replacing or ignoring rows. Placeholders 1 to 21 set the same columns
        // in the same order as the insert, and placeholder 22 selects the row. Because column19 is
        // also in the SET list, the key is rewritten with the same value it is matched on.
        return "UPDATE OR ABORT `table8` SET `column19` = ?,`column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ?,`column18` = ?,`column20` = ?,`column21` = ? WHERE `column19` = ?";
      }

      @Override
      protected void bind(Statement stmt, ItemHolderAlt st) {
        bindItem(stmt, st);
      }

      // Binds positions 1 to 21 exactly as the insert adapter's bindItem does, then adds the WHERE
      // key at 22. Any change to the column list has to be made in both binders and in both SQL
      // strings, or values land in the wrong columns.
      protected void bindItem(Statement stmt, ItemHolderAlt value) {
        // Unlike the insert, there is no nullif around this placeholder, so an index of 0 is
        // written into column19 as 0.
        stmt.bindLong(1, value.getIndex());
        final TaskItem _item = value.getItem();
        if (_item.getTaskNameAlt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _item.getTaskNameAlt());
        }
        if (_item.getOwnerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _item.getOwnerId());
        }
        if (_item.getTaskNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _item.getTaskNote());
        }
        if (_item.getDueDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _item.getDueDate());
        }
        stmt.bindLong(6, _item.getCreatedTime());
        stmt.bindLong(7, _item.getUpdatedTime());
        if (_item.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _item.getColor());
        }
        if (_item.getTag() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _item.getTag());
        }
        if (_item.getIconName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _item.getIconName());
        }
        if (_item.getListName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _item.getListName());
        }
        if (_item.getGroupName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _item.getGroupName());
        }
        stmt.bindLong(13, _item.getSortOrder());
        stmt.bindLong(14, _item.getReminderTime());
        if (_item.getExt1() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _item.getExt1());
        }
        if (_item.getExt2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _item.getExt2());
        }
        if (_item.getExt3() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _item.getExt3());
        }
        final int _tmp = _item.isDone() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        if (_item.getLink() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _item.getLink());
        }
        if (_item.getDetail() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _item.getDetail());
        }
        if (_item.getOwner() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _item.getOwner());
        }
        // Position 22 is the WHERE key. Binding it from the same getIndex() as position 1 means
        // the key keeps its value and only the other columns of that row change.
        stmt.bindLong(22, value.getIndex());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of table8 is deleted.
        final String _query = "DELETE FROM table8";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on column18, the column that the insert fills from getLink() and the queries
        // read into setLink().
        final String _query = "DELETE FROM table8 WHERE column18 = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the shared immutable empty list from Collections; adding to it throws
   * UnsupportedOperationException. It is static and does not touch the database.
   */
  public static List emptyList() {
      return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // assertOpen runs first, before any statement is acquired or transaction begun.
    __db.assertOpen();
    // The statement is acquired outside both try blocks and released in the outer finally, so it
    // goes back to its SharedStatement whether the delete succeeds, the delete throws, or ending
    // the transaction throws.
    final Statement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // The delete runs inside a transaction. If executeUpdateDelete throws,
      // setTransactionSuccessful is skipped and endTransaction closes the transaction without it
      // being marked successful.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List items) {
    // The open check comes before beginTransaction, so no transaction is started on a database
    // that fails it.
    __db.assertOpen();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, and each element is bound through the
      // insert adapter's bindItem, which expects ItemHolderAlt values in this raw list. If any
      // element fails, setTransactionSuccessful is never reached, so no part of the list is marked
      // successful.
      __insertAdapter.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not insert threw, so the transaction opened above is always ended.
      __db.endTransaction();
    }
  }

  @Override
  protected void deleteByKey(final String id) {
    // Deletes every row whose column18 equals the id, which may be more than one row, inside its
    // own transaction.
    __db.assertOpen();
    final Statement _stmt = __preparedStmtOfDeleteById.acquire();
    // A null id is bound as NULL, and in SQL column18 = NULL is never true, so nothing is deleted
    // in that case.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    try {
      // Same commit pattern as deleteAll: setTransactionSuccessful is reached only after the
      // delete returns normally.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back after the transaction has ended, on success or failure.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public ItemHolderAlt findByKeys(final String uid, final String parId) {
    // When several rows match, ORDER BY column12 decides which one is returned. With matching rows
    // whose column12 values are 5 and 2, the row with 2 comes first and wins. Rows tied on
    // column12 come back in no guaranteed order.
    final String _sql = "SELECT * FROM table8 WHERE column15 = ? AND column16 = ?  ORDER BY column12";
    // The 2 is the argument count and must equal the number of ? in the SQL; arguments are then
    // bound by 1-based position.
    final QueryStatement _statement = QueryStatement.acquire(_sql, 2);
    int _argIndex = 1;
    // A null uid is bound as NULL, which makes column15 = NULL false for every row, so the method
    // returns null. The same holds for a null parId below.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (parId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parId);
    }
    // The database is checked only after binding, just before the query runs.
    __db.assertOpen();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping does
      // not depend on the order in which SELECT * returns the columns.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(_cursor, "column19");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndex(_cursor, "column1");
      // column16 is read into the TaskItem's ext3 field, the same column that the insert writes
      // from getExt3().
      final int _cursorIndexOfTaskNameAlt = CursorUtil.getColumnIndex(_cursor, "column16");
      final int _cursorIndexOfTaskNote = CursorUtil.getColumnIndex(_cursor, "column3");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(_cursor, "column2");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndex(_cursor, "column5");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndex(_cursor, "column6");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "column4");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndex(_cursor, "column8");
      final int _cursorIndexOfIconName = CursorUtil.getColumnIndex(_cursor, "column9");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "column7");
      final int _cursorIndexOfListName = CursorUtil.getColumnIndex(_cursor, "column10");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndex(_cursor, "column12");
      final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndex(_cursor, "column13");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(_cursor, "column11");
      final int _cursorIndexOfExt1 = CursorUtil.getColumnIndex(_cursor, "column14");
      final int _cursorIndexOfExt2 = CursorUtil.getColumnIndex(_cursor, "column15");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndex(_cursor, "column17");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndex(_cursor, "column18");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndex(_cursor, "column20");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndex(_cursor, "column21");
      final ItemHolderAlt _result;
      // Only the first row is read; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final TaskItem _tmpItem;
        _tmpItem = new TaskItem();
        final String _tmpTaskName;
        // Each nullable text column is checked with isNull first, so an SQL NULL becomes a Java
        // null. All string fields below follow this pattern.
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        _tmpItem.setTaskName(_tmpTaskName);
        final String _tmpTaskNameAlt;
        if (_cursor.isNull(_cursorIndexOfTaskNameAlt)) {
          _tmpTaskNameAlt = null;
        } else {
          _tmpTaskNameAlt = _cursor.getString(_cursorIndexOfTaskNameAlt);
        }
        _tmpItem.setExt3(_tmpTaskNameAlt);
        final String _tmpTaskNote;
        if (_cursor.isNull(_cursorIndexOfTaskNote)) {
          _tmpTaskNote = null;
        } else {
          _tmpTaskNote = _cursor.getString(_cursorIndexOfTaskNote);
        }
        _tmpItem.setTaskNote(_tmpTaskNote);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _tmpItem.setOwnerId(_tmpOwnerId);
        final long _tmpCreatedTime;
        // Numeric columns are read without an isNull check, unlike the string columns.
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _tmpItem.setCreatedTime(_tmpCreatedTime);
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        _tmpItem.setUpdatedTime(_tmpUpdatedTime);
        final String _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
        }
        _tmpItem.setDueDate(_tmpDueDate);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _tmpItem.setTag(_tmpTag);
        final String _tmpIconName;
        if (_cursor.isNull(_cursorIndexOfIconName)) {
          _tmpIconName = null;
        } else {
          _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
        }
        _tmpItem.setIconName(_tmpIconName);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _tmpItem.setColor(_tmpColor);
        final String _tmpListName;
        if (_cursor.isNull(_cursorIndexOfListName)) {
          _tmpListName = null;
        } else {
          _tmpListName = _cursor.getString(_cursorIndexOfListName);
        }
        _tmpItem.setListName(_tmpListName);
        final int _tmpSortOrder;
        // Sort order is read with getInt, while the two timestamps and the reminder time use
        // getLong.
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _tmpItem.setSortOrder(_tmpSortOrder);
        final long _tmpReminderTime;
        _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
        _tmpItem.setReminderTime(_tmpReminderTime);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _tmpItem.setGroupName(_tmpGroupName);
        final String _tmpExt1;
        if (_cursor.isNull(_cursorIndexOfExt1)) {
          _tmpExt1 = null;
        } else {
          _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
        }
        _tmpItem.setExt1(_tmpExt1);
        final String _tmpExt2;
        if (_cursor.isNull(_cursorIndexOfExt2)) {
          _tmpExt2 = null;
        } else {
          _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
        }
        _tmpItem.setExt2(_tmpExt2);
        final boolean _tmpIsDone;
        final int _tmp;
        // Any non-zero value reads as done: 1 or 2 give true and 0 gives false. The insert and
        // update binders only ever write 1 or 0.
        _tmp = _cursor.getInt(_cursorIndexOfIsDone);
        _tmpIsDone = _tmp != 0;
        _tmpItem.setDone(_tmpIsDone);
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        _tmpItem.setLink(_tmpLink);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _tmpItem.setDetail(_tmpDetail);
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        _tmpItem.setOwner(_tmpOwner);
        // The holder is created only after every TaskItem field is set, and its index comes from
        // column19 through getInt.
        _result = new ItemHolderAlt();
        _result.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _result.setItem(_tmpItem);
      } else {
        // No matching row gives null rather than an empty holder, so callers must check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List findAllIn(final String par, final List ids) {
    final StringBuilder _stringBuilder = PlaceholderUtil.newBuilder();
    _stringBuilder.append("SELECT * FROM table8 WHERE column18 = ");
    _stringBuilder.append("?");
    _stringBuilder.append("  AND column16 NOT IN (");
    // A null ids list still gets one placeholder, and that placeholder is bound to NULL below.
    final int _inputSize = ids == null ? 1 : ids.size();
    PlaceholderUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY column12,column13");
    final String _sql = _stringBuilder.toString();
    // One argument for par plus one per id. With three ids the count is 4: par sits at position 1
    // and the ids at positions 2, 3 and 4.
    final int _argCount = 1 + _inputSize;
    final QueryStatement _statement = QueryStatement.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (par == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, par);
    }
    _argIndex = 2;
    // With ids null, the single placeholder holds NULL, and in SQL x NOT IN (NULL) is never true,
    // so the query returns an empty list rather than every row for par.
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Ids are bound in list order starting at position 2, and the cast expects every element to
      // be a String. A null element is bound as NULL, which by the same SQL rule makes the NOT IN
      // test fail for every row, so the result is empty.
      for (String _item : (List<String>) ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    __db.assertOpen();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 21 lookups by column name as in the single-row queries; they run once per call,
      // not once per row.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(_cursor, "column19");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndex(_cursor, "column1");
      final int _cursorIndexOfTaskNameAlt = CursorUtil.getColumnIndex(_cursor, "column16");
      final int _cursorIndexOfTaskNote = CursorUtil.getColumnIndex(_cursor, "column3");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(_cursor, "column2");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndex(_cursor, "column5");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndex(_cursor, "column6");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "column4");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndex(_cursor, "column8");
      final int _cursorIndexOfIconName = CursorUtil.getColumnIndex(_cursor, "column9");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "column7");
      final int _cursorIndexOfListName = CursorUtil.getColumnIndex(_cursor, "column10");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndex(_cursor, "column12");
      final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndex(_cursor, "column13");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(_cursor, "column11");
      final int _cursorIndexOfExt1 = CursorUtil.getColumnIndex(_cursor, "column14");
      final int _cursorIndexOfExt2 = CursorUtil.getColumnIndex(_cursor, "column15");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndex(_cursor, "column17");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndex(_cursor, "column18");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndex(_cursor, "column20");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndex(_cursor, "column21");
      // The list is sized from getCount, so it does not grow while rows are added; the raw List
      // holds ItemHolderAlt values.
      final List _result = new ArrayList(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited once. A query with no rows
      // gives an empty list, never null.
      while(_cursor.moveToNext()) {
        final ItemHolderAlt _item_1;
        final TaskItem _tmpItem;
        _tmpItem = new TaskItem();
        final String _tmpTaskName;
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        _tmpItem.setTaskName(_tmpTaskName);
        final String _tmpTaskNameAlt;
        if (_cursor.isNull(_cursorIndexOfTaskNameAlt)) {
          _tmpTaskNameAlt = null;
        } else {
          _tmpTaskNameAlt = _cursor.getString(_cursorIndexOfTaskNameAlt);
        }
        _tmpItem.setExt3(_tmpTaskNameAlt);
        final String _tmpTaskNote;
        if (_cursor.isNull(_cursorIndexOfTaskNote)) {
          _tmpTaskNote = null;
        } else {
          _tmpTaskNote = _cursor.getString(_cursorIndexOfTaskNote);
        }
        _tmpItem.setTaskNote(_tmpTaskNote);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _tmpItem.setOwnerId(_tmpOwnerId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _tmpItem.setCreatedTime(_tmpCreatedTime);
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        _tmpItem.setUpdatedTime(_tmpUpdatedTime);
        final String _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
        }
        _tmpItem.setDueDate(_tmpDueDate);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _tmpItem.setTag(_tmpTag);
        final String _tmpIconName;
        if (_cursor.isNull(_cursorIndexOfIconName)) {
          _tmpIconName = null;
        } else {
          _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
        }
        _tmpItem.setIconName(_tmpIconName);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _tmpItem.setColor(_tmpColor);
        final String _tmpListName;
        if (_cursor.isNull(_cursorIndexOfListName)) {
          _tmpListName = null;
        } else {
          _tmpListName = _cursor.getString(_cursorIndexOfListName);
        }
        _tmpItem.setListName(_tmpListName);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _tmpItem.setSortOrder(_tmpSortOrder);
        final long _tmpReminderTime;
        _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
        _tmpItem.setReminderTime(_tmpReminderTime);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _tmpItem.setGroupName(_tmpGroupName);
        final String _tmpExt1;
        if (_cursor.isNull(_cursorIndexOfExt1)) {
          _tmpExt1 = null;
        } else {
          _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
        }
        _tmpItem.setExt1(_tmpExt1);
        final String _tmpExt2;
        if (_cursor.isNull(_cursorIndexOfExt2)) {
          _tmpExt2 = null;
        } else {
          _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
        }
        _tmpItem.setExt2(_tmpExt2);
        final boolean _tmpIsDone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDone);
        _tmpIsDone = _tmp != 0;
        _tmpItem.setDone(_tmpIsDone);
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        _tmpItem.setLink(_tmpLink);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _tmpItem.setDetail(_tmpDetail);
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        _tmpItem.setOwner(_tmpOwner);
        _item_1 = new ItemHolderAlt();
        _item_1.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _item_1.setItem(_tmpItem);
        // Rows are appended in cursor order, which is the ORDER BY order of the SQL.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List findAllMatching(final String par, final List ids, final List wTags) {
    final StringBuilder _stringBuilder = PlaceholderUtil.newBuilder();
    _stringBuilder.append("SELECT * FROM table8 WHERE column18 = ");
    _stringBuilder.append("?");
    _stringBuilder.append("  AND column16 NOT IN (");
    final int _inputSize = ids == null ? 1 : ids.size();
    PlaceholderUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND column3 in (");
    // As with ids, a null wTags list still gets one placeholder bound to NULL. Because column3 in
    // (NULL) is never true, the result is then empty.
    final int _inputSize_1 = wTags == null ? 1 : wTags.size();
    PlaceholderUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ORDER BY column12,column13");
    final String _sql = _stringBuilder.toString();
    // With two ids and three tags the count is 1 + 2 + 3 = 6: par at 1, ids at 2 and 3, tags at 4
    // to 6.
    final int _argCount = 1 + _inputSize + _inputSize_1;
    final QueryStatement _statement = QueryStatement.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (par == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, par);
    }
    _argIndex = 2;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : (List<String>) ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // The tag position is recomputed rather than taken from the loop above, because with ids null
    // that loop never ran and _argIndex would still be 2. With ids null, _inputSize is 1 and the
    // tags start at 3, just after the one NULL placeholder.
    _argIndex = 2 + _inputSize;
    if (wTags == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Tags are bound in list order; a null tag is bound as NULL and can never equal column3.
      for (String _item_1 : (List<String>) wTags) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_1);
        }
        _argIndex ++;
      }
    }
    __db.assertOpen();
    // Arguments for par, the ids and the tags are all bound before the open check and the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(_cursor, "column19");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndex(_cursor, "column1");
      final int _cursorIndexOfTaskNameAlt = CursorUtil.getColumnIndex(_cursor, "column16");
      final int _cursorIndexOfTaskNote = CursorUtil.getColumnIndex(_cursor, "column3");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(_cursor, "column2");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndex(_cursor, "column5");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndex(_cursor, "column6");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "column4");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndex(_cursor, "column8");
      final int _cursorIndexOfIconName = CursorUtil.getColumnIndex(_cursor, "column9");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "column7");
      final int _cursorIndexOfListName = CursorUtil.getColumnIndex(_cursor, "column10");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndex(_cursor, "column12");
      final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndex(_cursor, "column13");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(_cursor, "column11");
      final int _cursorIndexOfExt1 = CursorUtil.getColumnIndex(_cursor, "column14");
      final int _cursorIndexOfExt2 = CursorUtil.getColumnIndex(_cursor, "column15");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndex(_cursor, "column17");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndex(_cursor, "column18");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndex(_cursor, "column20");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndex(_cursor, "column21");
      final List _result = new ArrayList(_cursor.getCount());
      // Each row is mapped in the same way as in findAllIn, and the result is empty, not null,
      // when nothing matches.
      while(_cursor.moveToNext()) {
        final ItemHolderAlt _item_1;
        final TaskItem _tmpItem;
        _tmpItem = new TaskItem();
        final String _tmpTaskName;
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        _tmpItem.setTaskName(_tmpTaskName);
        final String _tmpTaskNameAlt;
        if (_cursor.isNull(_cursorIndexOfTaskNameAlt)) {
          _tmpTaskNameAlt = null;
        } else {
          _tmpTaskNameAlt = _cursor.getString(_cursorIndexOfTaskNameAlt);
        }
        _tmpItem.setExt3(_tmpTaskNameAlt);
        final String _tmpTaskNote;
        if (_cursor.isNull(_cursorIndexOfTaskNote)) {
          _tmpTaskNote = null;
        } else {
          _tmpTaskNote = _cursor.getString(_cursorIndexOfTaskNote);
        }
        _tmpItem.setTaskNote(_tmpTaskNote);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _tmpItem.setOwnerId(_tmpOwnerId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _tmpItem.setCreatedTime(_tmpCreatedTime);
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        _tmpItem.setUpdatedTime(_tmpUpdatedTime);
        final String _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
        }
        _tmpItem.setDueDate(_tmpDueDate);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _tmpItem.setTag(_tmpTag);
        final String _tmpIconName;
        if (_cursor.isNull(_cursorIndexOfIconName)) {
          _tmpIconName = null;
        } else {
          _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
        }
        _tmpItem.setIconName(_tmpIconName);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _tmpItem.setColor(_tmpColor);
        final String _tmpListName;
        if (_cursor.isNull(_cursorIndexOfListName)) {
          _tmpListName = null;
        } else {
          _tmpListName = _cursor.getString(_cursorIndexOfListName);
        }
        _tmpItem.setListName(_tmpListName);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _tmpItem.setSortOrder(_tmpSortOrder);
        final long _tmpReminderTime;
        _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
        _tmpItem.setReminderTime(_tmpReminderTime);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _tmpItem.setGroupName(_tmpGroupName);
        final String _tmpExt1;
        if (_cursor.isNull(_cursorIndexOfExt1)) {
          _tmpExt1 = null;
        } else {
          _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
        }
        _tmpItem.setExt1(_tmpExt1);
        final String _tmpExt2;
        if (_cursor.isNull(_cursorIndexOfExt2)) {
          _tmpExt2 = null;
        } else {
          _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
        }
        _tmpItem.setExt2(_tmpExt2);
        final boolean _tmpIsDone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDone);
        _tmpIsDone = _tmp != 0;
        _tmpItem.setDone(_tmpIsDone);
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        _tmpItem.setLink(_tmpLink);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _tmpItem.setDetail(_tmpDetail);
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        _tmpItem.setOwner(_tmpOwner);
        _item_1 = new ItemHolderAlt();
        _item_1.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _item_1.setItem(_tmpItem);
        _result.add(_item_1);
      }
      // Each call returns a new ArrayList filled from the cursor.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ItemHolderAlt findByKeysOrdered(final String futBase, final String parentId) {
    final String _sql = "SELECT * FROM table8 WHERE column15 = ? AND column16 = ?  ORDER BY column12";
    final QueryStatement _statement = QueryStatement.acquire(_sql, 2);
    int _argIndex = 1;
    if (futBase == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, futBase);
    }
    _argIndex = 2;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertOpen();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // column19 is read with getInt into the holder's index, while the binders write it with
      // bindLong.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(_cursor, "column19");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndex(_cursor, "column1");
      final int _cursorIndexOfTaskNameAlt = CursorUtil.getColumnIndex(_cursor, "column16");
      final int _cursorIndexOfTaskNote = CursorUtil.getColumnIndex(_cursor, "column3");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(_cursor, "column2");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndex(_cursor, "column5");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndex(_cursor, "column6");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "column4");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndex(_cursor, "column8");
      final int _cursorIndexOfIconName = CursorUtil.getColumnIndex(_cursor, "column9");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "column7");
      final int _cursorIndexOfListName = CursorUtil.getColumnIndex(_cursor, "column10");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndex(_cursor, "column12");
      final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndex(_cursor, "column13");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(_cursor, "column11");
      final int _cursorIndexOfExt1 = CursorUtil.getColumnIndex(_cursor, "column14");
      final int _cursorIndexOfExt2 = CursorUtil.getColumnIndex(_cursor, "column15");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndex(_cursor, "column17");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndex(_cursor, "column18");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndex(_cursor, "column20");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndex(_cursor, "column21");
      final ItemHolderAlt _result;
      if(_cursor.moveToFirst()) {
        final TaskItem _tmpItem;
        _tmpItem = new TaskItem();
        final String _tmpTaskName;
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        _tmpItem.setTaskName(_tmpTaskName);
        final String _tmpTaskNameAlt;
        if (_cursor.isNull(_cursorIndexOfTaskNameAlt)) {
          _tmpTaskNameAlt = null;
        } else {
          _tmpTaskNameAlt = _cursor.getString(_cursorIndexOfTaskNameAlt);
        }
        _tmpItem.setExt3(_tmpTaskNameAlt);
        final String _tmpTaskNote;
        if (_cursor.isNull(_cursorIndexOfTaskNote)) {
          _tmpTaskNote = null;
        } else {
          _tmpTaskNote = _cursor.getString(_cursorIndexOfTaskNote);
        }
        _tmpItem.setTaskNote(_tmpTaskNote);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _tmpItem.setOwnerId(_tmpOwnerId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _tmpItem.setCreatedTime(_tmpCreatedTime);
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        _tmpItem.setUpdatedTime(_tmpUpdatedTime);
        final String _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
        }
        _tmpItem.setDueDate(_tmpDueDate);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _tmpItem.setTag(_tmpTag);
        final String _tmpIconName;
        if (_cursor.isNull(_cursorIndexOfIconName)) {
          _tmpIconName = null;
        } else {
          _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
        }
        _tmpItem.setIconName(_tmpIconName);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _tmpItem.setColor(_tmpColor);
        final String _tmpListName;
        if (_cursor.isNull(_cursorIndexOfListName)) {
          _tmpListName = null;
        } else {
          _tmpListName = _cursor.getString(_cursorIndexOfListName);
        }
        _tmpItem.setListName(_tmpListName);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _tmpItem.setSortOrder(_tmpSortOrder);
        final long _tmpReminderTime;
        _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
        _tmpItem.setReminderTime(_tmpReminderTime);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _tmpItem.setGroupName(_tmpGroupName);
        final String _tmpExt1;
        if (_cursor.isNull(_cursorIndexOfExt1)) {
          _tmpExt1 = null;
        } else {
          _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
        }
        _tmpItem.setExt1(_tmpExt1);
        final String _tmpExt2;
        if (_cursor.isNull(_cursorIndexOfExt2)) {
          _tmpExt2 = null;
        } else {
          _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
        }
        _tmpItem.setExt2(_tmpExt2);
        final boolean _tmpIsDone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDone);
        _tmpIsDone = _tmp != 0;
        _tmpItem.setDone(_tmpIsDone);
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        _tmpItem.setLink(_tmpLink);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _tmpItem.setDetail(_tmpDetail);
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        _tmpItem.setOwner(_tmpOwner);
        _result = new ItemHolderAlt();
        _result.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _result.setItem(_tmpItem);
      } else {
        _result = null;
      }
      // The result is null when the ordered query yields no row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ItemHolderAlt findByKey(final String parId) {
    final String _sql = "SELECT * FROM table8 WHERE column14 = ?  ORDER BY column12";
    final QueryStatement _statement = QueryStatement.acquire(_sql, 1);
    int _argIndex = 1;
    if (parId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parId);
    }
    __db.assertOpen();
    // This method opens no transaction of its own; the query runs directly against the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(_cursor, "column19");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndex(_cursor, "column1");
      final int _cursorIndexOfTaskNameAlt = CursorUtil.getColumnIndex(_cursor, "column16");
      final int _cursorIndexOfTaskNote = CursorUtil.getColumnIndex(_cursor, "column3");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(_cursor, "column2");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndex(_cursor, "column5");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndex(_cursor, "column6");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "column4");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndex(_cursor, "column8");
      final int _cursorIndexOfIconName = CursorUtil.getColumnIndex(_cursor, "column9");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "column7");
      final int _cursorIndexOfListName = CursorUtil.getColumnIndex(_cursor, "column10");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndex(_cursor, "column12");
      final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndex(_cursor, "column13");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndex(_cursor, "column11");
      final int _cursorIndexOfExt1 = CursorUtil.getColumnIndex(_cursor, "column14");
      final int _cursorIndexOfExt2 = CursorUtil.getColumnIndex(_cursor, "column15");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndex(_cursor, "column17");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndex(_cursor, "column18");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndex(_cursor, "column20");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndex(_cursor, "column21");
      final ItemHolderAlt _result;
      // Only one row is turned into a holder even when several rows share the same column14.
      if(_cursor.moveToFirst()) {
        final TaskItem _tmpItem;
        _tmpItem = new TaskItem();
        final String _tmpTaskName;
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        _tmpItem.setTaskName(_tmpTaskName);
        final String _tmpTaskNameAlt;
        if (_cursor.isNull(_cursorIndexOfTaskNameAlt)) {
          _tmpTaskNameAlt = null;
        } else {
          _tmpTaskNameAlt = _cursor.getString(_cursorIndexOfTaskNameAlt);
        }
        _tmpItem.setExt3(_tmpTaskNameAlt);
        final String _tmpTaskNote;
        if (_cursor.isNull(_cursorIndexOfTaskNote)) {
          _tmpTaskNote = null;
        } else {
          _tmpTaskNote = _cursor.getString(_cursorIndexOfTaskNote);
        }
        _tmpItem.setTaskNote(_tmpTaskNote);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _tmpItem.setOwnerId(_tmpOwnerId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _tmpItem.setCreatedTime(_tmpCreatedTime);
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        _tmpItem.setUpdatedTime(_tmpUpdatedTime);
        final String _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
        }
        _tmpItem.setDueDate(_tmpDueDate);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _tmpItem.setTag(_tmpTag);
        final String _tmpIconName;
        if (_cursor.isNull(_cursorIndexOfIconName)) {
          _tmpIconName = null;
        } else {
          _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
        }
        _tmpItem.setIconName(_tmpIconName);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _tmpItem.setColor(_tmpColor);
        final String _tmpListName;
        if (_cursor.isNull(_cursorIndexOfListName)) {
          _tmpListName = null;
        } else {
          _tmpListName = _cursor.getString(_cursorIndexOfListName);
        }
        _tmpItem.setListName(_tmpListName);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _tmpItem.setSortOrder(_tmpSortOrder);
        final long _tmpReminderTime;
        _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
        _tmpItem.setReminderTime(_tmpReminderTime);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _tmpItem.setGroupName(_tmpGroupName);
        final String _tmpExt1;
        if (_cursor.isNull(_cursorIndexOfExt1)) {
          _tmpExt1 = null;
        } else {
          _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
        }
        _tmpItem.setExt1(_tmpExt1);
        final String _tmpExt2;
        if (_cursor.isNull(_cursorIndexOfExt2)) {
          _tmpExt2 = null;
        } else {
          _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
        }
        _tmpItem.setExt2(_tmpExt2);
        final boolean _tmpIsDone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDone);
        _tmpIsDone = _tmp != 0;
        _tmpItem.setDone(_tmpIsDone);
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        _tmpItem.setLink(_tmpLink);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _tmpItem.setDetail(_tmpDetail);
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        _tmpItem.setOwner(_tmpOwner);
        _result = new ItemHolderAlt();
        _result.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _result.setItem(_tmpItem);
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
  public void replace(final String par, final List items) {
    __db.beginTransaction();
    try {
      // If super.replace throws, setTransactionSuccessful is skipped, and the exception still
      // propagates once endTransaction has run.
      super.replace(par, items);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction begun above, on success and on failure.
      __db.endTransaction();
    }
  }
}

/*
 * Maps ItemHolder objects, each a TaskItem plus an integer index, to rows of table9 in a Room
 * database and back. The constructor builds three entity adapters and two shared delete statements
 * once, and the public methods borrow them for the length of a call. Each write runs inside a
 * begin/mark-successful/end transaction, so a thrown exception rolls it back. Each read binds its
 * arguments into a pooled query, maps every cursor row column by column into a new TaskItem inside
 * a new ItemHolder, then closes the cursor and returns the query in a finally block. replace hands
 * its work to KeyedDao inside one enclosing transaction.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.ItemHolder;
import app.model.TaskItem;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gives KeyedDao's overridden operations their SQL against table9 and wraps KeyedDao's replace in
 * a transaction. Its only state is the database and the statement objects built from it in the
 * constructor, so an instance stays tied to one RoomDatabase for its whole life.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class PageDaoImpl extends KeyedDao {
    // Every statement, query and transaction in this class runs against this database; it is set
    // once in the constructor and never reassigned.
    private final RoomDatabase __db;

    // Writes whole holders with INSERT OR REPLACE; insertAll is the method that drives it, binding
    // one holder per execution.
    private final EntityInsertionAdapter<ItemHolder> __insertAdapterOfTaskItemHolder;

    // Removes the row whose column19 equals a holder's index; its statement has one parameter, so
    // only the index is bound.
    private final EntityDeletionOrUpdateAdapter<ItemHolder> __deleteAdapterOfTaskItemHolder;

    // Rewrites all 21 columns of the row whose column19 equals the holder's index, leaving other
    // rows untouched.
    private final EntityDeletionOrUpdateAdapter<ItemHolder> __updateAdapterOfTaskItemHolder;

    // Reusable parameterless statement that empties table9; deleteAll borrows it and hands it back
    // on every call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Reusable statement deleting the rows whose column15 equals one bound value; deleteByKey
    // binds that value before each execution.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

    // Only creates the adapter and statement objects here; the SQL returned by each createQuery is
    // compiled when a method first acquires the statement, not during construction.
    public PageDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfTaskItemHolder = new EntityInsertionAdapter<ItemHolder>(__db) {
            @Override
            protected String createQuery() {
                // The 21 columns are listed in the order bindEntity fills the placeholders:
                // position 1 is column19, positions 2 to 19 are column1 to column18, and positions
                // 20 and 21 are column20 and column21. nullif(?, 0) turns an index of 0 into NULL,
                // so a holder with index 0 is stored with NULL in column19 rather than 0. OR
                // REPLACE means a row that clashes with an existing one on a unique or primary key
                // deletes the old row before the new one goes in, instead of failing.
                return "INSERT OR REPLACE INTO `table9` (`column19`,`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`,`column15`,`column16`,`column17`,`column18`,`column20`,`column21`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Room calls this once per entity on the shared statement, just before executing it;
            // it forwards straight to bindEntity.
            @Override
            protected void bind(SupportSQLiteStatement st, ItemHolder entity) {
                bindEntity(st, entity);
            }

            // Fills all 21 placeholders from the holder and its TaskItem. Each string field passes
            // an explicit null check so a missing value is stored as SQL NULL rather than handed
            // to bindString, while long and int fields are bound directly. The holder must carry a
            // TaskItem, because every field after position 1 is read through it.
            protected void bindEntity(SupportSQLiteStatement statement, ItemHolder value) {
                // Feeds the nullif(?, 0) slot: an index of 5 is stored as 5, while an index of 0
                // becomes NULL in column19.
                statement.bindLong(1, value.getIndex());
                final TaskItem _item = value.getItem();
                if (_item.getTaskNameAlt() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _item.getTaskNameAlt());
                }
                if (_item.getOwnerId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _item.getOwnerId());
                }
                if (_item.getTaskName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _item.getTaskName());
                }
                if (_item.getDueDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _item.getDueDate());
                }
                // Created and updated times are primitive longs, so they go into positions 6 and 7
                // (column5 and column6) with no null handling.
                statement.bindLong(6, _item.getCreatedTime());
                statement.bindLong(7, _item.getUpdatedTime());
                if (_item.getColor() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _item.getColor());
                }
                if (_item.getTag() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _item.getTag());
                }
                if (_item.getIconName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _item.getIconName());
                }
                if (_item.getListName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _item.getListName());
                }
                if (_item.getGroupName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _item.getGroupName());
                }
                // Sort order is an int widened to long for position 13; reminder time is already a
                // long and takes position 14.
                statement.bindLong(13, _item.getSortOrder());
                statement.bindLong(14, _item.getReminderTime());
                if (_item.getExt1() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _item.getExt1());
                }
                if (_item.getExt2() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _item.getExt2());
                }
                if (_item.getExt3() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _item.getExt3());
                }
                // Stores done as 1 or 0 in column17; every reader below turns any non-zero value
                // back into true, so the round trip keeps true and false intact.
                final int _tmp = _item.isDone() ? 1 : 0;
                statement.bindLong(18, _tmp);
                // Positions 19 to 21 go to column18, column20 and column21, because column19
                // already took position 1 at the front of the column list.
                if (_item.getLink() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _item.getLink());
                }
                if (_item.getDetail() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _item.getDetail());
                }
                if (_item.getOwner() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _item.getOwner());
                }
            }
        };
        // Its SQL has a single placeholder, so binding needs nothing but the holder's index.
        this.__deleteAdapterOfTaskItemHolder = new EntityDeletionOrUpdateAdapter<ItemHolder>(__db) {
            @Override
            protected String createQuery() {
                // Matches on column19 alone; if no stored row carries the holder's index, the
                // delete changes nothing and raises no error.
                return "DELETE FROM `table9` WHERE `column19` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement st, ItemHolder entity) {
                bindEntity(st, entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, ItemHolder value) {
                // Binds the raw index with no nullif, so an index of 0 only matches a row that
                // actually stores 0 in column19.
                statement.bindLong(1, value.getIndex());
            }
        };
        // Same column list and field binding as the insert adapter, plus a 22nd placeholder for
        // the WHERE clause.
        this.__updateAdapterOfTaskItemHolder = new EntityDeletionOrUpdateAdapter<ItemHolder>(__db) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT: if the new values break a constraint, SQLite stops this
                // statement, undoes its partial changes and reports an error, which surfaces as an
                // exception to the caller. A holder whose index matches no row updates nothing.
                return "UPDATE OR ABORT `table9` SET `column19` = ?,`column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ?,`column18` = ?,`column20` = ?,`column21` = ? WHERE `column19` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement st, ItemHolder entity) {
                bindEntity(st, entity);
            }

            // Positions 1 to 21 are bound exactly as in the insert adapter, except that position 1
            // gets the raw index without nullif; position 22 then supplies the key for the WHERE
            // clause.
            protected void bindEntity(SupportSQLiteStatement statement, ItemHolder value) {
                statement.bindLong(1, value.getIndex());
                final TaskItem _item = value.getItem();
                if (_item.getTaskNameAlt() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _item.getTaskNameAlt());
                }
                if (_item.getOwnerId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _item.getOwnerId());
                }
                if (_item.getTaskName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _item.getTaskName());
                }
                if (_item.getDueDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _item.getDueDate());
                }
                statement.bindLong(6, _item.getCreatedTime());
                statement.bindLong(7, _item.getUpdatedTime());
                if (_item.getColor() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _item.getColor());
                }
                if (_item.getTag() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _item.getTag());
                }
                if (_item.getIconName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _item.getIconName());
                }
                if (_item.getListName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _item.getListName());
                }
                if (_item.getGroupName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _item.getGroupName());
                }
                statement.bindLong(13, _item.getSortOrder());
                statement.bindLong(14, _item.getReminderTime());
                if (_item.getExt1() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _item.getExt1());
                }
                if (_item.getExt2() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _item.getExt2());
                }
                if (_item.getExt3() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _item.getExt3());
                }
                final int _tmp = _item.isDone() ? 1 : 0;
                statement.bindLong(18, _tmp);
                if (_item.getLink() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _item.getLink());
                }
                if (_item.getDetail() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _item.getDetail());
                }
                if (_item.getOwner() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _item.getOwner());
                }
                // Binds the same index as position 1, so the located row keeps its key: an index
                // of 7 produces SET column19 = 7 ... WHERE column19 = 7.
                statement.bindLong(22, value.getIndex());
            }
        };
        // A DELETE with no WHERE clause removes every row of table9; there are no parameters, so
        // nothing is bound before execution.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table9";
                return _query;
            }
        };
        // Takes one parameter, which deleteByKey binds afresh before each execution.
        this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table9 WHERE column15 = ?";
                return _query;
            }
        };
    }

    // Hands back the JDK's shared immutable empty list as a raw List; adding to or removing from
    // it throws UnsupportedOperationException.
    public static List emptyList() {
        return Collections.emptyList();
    }

    // Empties table9 inside its own transaction. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back; the outer
    // finally returns the shared statement whatever happens.
    @Override
    public void deleteAll() {
        // Room fails fast here if this blocking call is made from inside a suspending transaction;
        // the other read and write methods in this class make the same check.
        __db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement, which must be released in the finally below so
        // that later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            // The transaction starts inside the outer try so the statement is still released if
            // beginTransaction itself throws.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Marks the work for commit; if this line is not reached, endTransaction rolls the
                // transaction back.
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Inserts every holder in the list through one INSERT OR REPLACE statement, all inside a
    // single transaction, so either all rows land or none do if any insert throws. The list is
    // raw, so each element must be an ItemHolder or the adapter's binding fails on it. An empty
    // list commits an empty transaction and changes nothing.
    @Override
    public void insertAll(List holders) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires its statement, binds and executes it once per element in list
            // order, and releases it afterward; a later holder with the same key replaces an
            // earlier one.
            __insertAdapterOfTaskItemHolder.insert(holders);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes every row whose column15 equals _key inside a transaction. A null _key binds NULL,
    // and column15 = NULL is never true in SQL, so nothing is deleted in that case.
    @Override
    public void deleteByKey(String _key) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
        // Placeholder positions start at 1; this statement has only one.
        int _argIndex = 1;
        if (_key == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _key);
        }
        try {
            __db.beginTransaction();
            try {
                // Returns the number of deleted rows, but that count is dropped because the method
                // returns void.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByKey.release(_stmt);
        }
    }

    // Returns the row whose column15 equals _key and column16 equals ownerId, or null when none
    // matches. If several rows match, only the first one the cursor yields is mapped and the rest
    // are ignored. A null argument binds NULL, which matches no row, so the result is then null.
    @Override
    public ItemHolder findByKeys(String _key, String ownerId) {
        final String _sql = "SELECT * FROM table9 WHERE column15 = ? AND column16 = ?";
        // Takes a pooled query object sized for two arguments; it goes back to the pool through
        // release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (_key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _key);
        }
        _argIndex = 2;
        if (ownerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ownerId);
        }
        // Arguments are bound before this check, but the query itself runs only after it passes.
        __db.assertNotSuspendingTransaction();
        // false skips copying the cursor's rows into memory first, and null means no cancellation
        // signal; the cursor stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once by name before any row is read;
            // getColumnIndexOrThrow throws IllegalArgumentException if one of these 21 columns is
            // absent, so a schema mismatch fails here rather than halfway through a row.
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
            final int _cursorIndexOfTaskNameAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
            final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
            final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
            final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
            final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
            final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
            final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
            final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
            final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
            final ItemHolder _result;
            // moveToFirst returns false on an empty cursor, which leads to the null result below;
            // otherwise only this first row is read.
            if (_cursor.moveToFirst()) {
                final TaskItem _item;
                _item = new TaskItem();
                final String _tmpTaskNameAlt;
                // String columns are tested with isNull first, so an SQL NULL becomes a Java null
                // instead of being fetched with getString.
                if (_cursor.isNull(_cursorIndexOfTaskNameAlt)) {
                    _tmpTaskNameAlt = null;
                } else {
                    _tmpTaskNameAlt = _cursor.getString(_cursorIndexOfTaskNameAlt);
                }
                _item.setTaskName(_tmpTaskNameAlt);
                final String _tmpOwnerId;
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _tmpOwnerId = null;
                } else {
                    _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                _item.setOwnerId(_tmpOwnerId);
                final String _tmpTaskName;
                if (_cursor.isNull(_cursorIndexOfTaskName)) {
                    _tmpTaskName = null;
                } else {
                    _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                }
                _item.setTaskNote(_tmpTaskName);
                final String _tmpDueDate;
                if (_cursor.isNull(_cursorIndexOfDueDate)) {
                    _tmpDueDate = null;
                } else {
                    _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
                }
                _item.setDueDate(_tmpDueDate);
                final long _tmpCreatedTime;
                // Primitive columns are read with no null test; whatever the cursor reports for
                // the column is stored as is.
                _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                _item.setCreatedTime(_tmpCreatedTime);
                final long _tmpUpdatedTime;
                _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                _item.setUpdatedTime(_tmpUpdatedTime);
                final String _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor);
                }
                _item.setColor(_tmpColor);
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                _item.setTag(_tmpTag);
                final String _tmpIconName;
                if (_cursor.isNull(_cursorIndexOfIconName)) {
                    _tmpIconName = null;
                } else {
                    _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
                }
                _item.setIconName(_tmpIconName);
                final String _tmpListName;
                if (_cursor.isNull(_cursorIndexOfListName)) {
                    _tmpListName = null;
                } else {
                    _tmpListName = _cursor.getString(_cursorIndexOfListName);
                }
                _item.setListName(_tmpListName);
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                _item.setGroupName(_tmpGroupName);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                _item.setSortOrder(_tmpSortOrder);
                final long _tmpReminderTime;
                _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
                _item.setReminderTime(_tmpReminderTime);
                final String _tmpExt1;
                if (_cursor.isNull(_cursorIndexOfExt1)) {
                    _tmpExt1 = null;
                } else {
                    _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
                }
                _item.setExt1(_tmpExt1);
                final String _tmpExt2;
                if (_cursor.isNull(_cursorIndexOfExt2)) {
                    _tmpExt2 = null;
                } else {
                    _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
                }
                _item.setExt2(_tmpExt2);
                final String _tmpExt3;
                if (_cursor.isNull(_cursorIndexOfExt3)) {
                    _tmpExt3 = null;
                } else {
                    _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
                }
                _item.setExt3(_tmpExt3);
                final boolean _tmpDone;
                final int _tmp;
                // Reverses the 1/0 encoding used by the adapters: 0 gives false, and any other
                // value, such as 1 or 5, gives true.
                _tmp = _cursor.getInt(_cursorIndexOfDone);
                _tmpDone = _tmp != 0;
                _item.setDone(_tmpDone);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                _item.setLink(_tmpLink);
                final String _tmpDetail;
                if (_cursor.isNull(_cursorIndexOfDetail)) {
                    _tmpDetail = null;
                } else {
                    _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                }
                _item.setDetail(_tmpDetail);
                final String _tmpOwner;
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _tmpOwner = null;
                } else {
                    _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                }
                _item.setOwner(_tmpOwner);
                // The holder is created only after its item is filled, and its index comes from
                // column19 read as an int.
                _result = new ItemHolder();
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _result.setIndex(_tmpIndex);
                _result.setItem(_item);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping throws; the query must
            // not be touched after release, because the pool may hand it to another caller.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row whose column15 equals _key and whose column16 is not among notIds, in the
    // order SQLite yields them. The SQL is rebuilt on each call because the number of placeholders
    // depends on the list size.
    @Override
    public List findAllIn(String _key, List notIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM table9 WHERE column15 = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND column16 NOT IN (");
        // A null list still gets one placeholder, which is later bound to NULL. With notIds =
        // ["a", "b"] the SQL ends in NOT IN (?,?).
        final int _inputSize = (notIds == null) ? 1 : notIds.size();
        // Appends that many question marks separated by commas; a size of 0 appends nothing and
        // produces NOT IN (), which SQLite accepts and which excludes no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument for _key plus one per list entry: ["a", "b"] gives 1 + 2 = 3, with _key at
        // 1, "a" at 2 and "b" at 3.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (_key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _key);
        }
        _argIndex = 2;
        // NOT IN (NULL) is never true, so a null notIds returns an empty list rather than every
        // row for the key. A null element inside a non-null list has the same effect, because NOT
        // IN then yields false or NULL for every row.
        if (notIds == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The raw list is cast to List<String>, so an element that is not a String throws
            // ClassCastException here.
            for (String _item : (List<String>) notIds) {
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, _item);
                }
                // The position advances once per element, so element i, counting from 0, lands at
                // position 2 + i.
                _argIndex++;
            }
        }
        __db.assertNotSuspendingTransaction();
        // Runs the query only after every placeholder from 1 to _argCount has a value.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
            final int _cursorIndexOfTaskNameAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
            final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
            final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
            final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
            final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
            final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
            final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
            final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
            final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
            // Sized to the row count up front; an empty cursor yields an empty list, never null.
            final List _result = new ArrayList(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and stops after the last.
            while (_cursor.moveToNext()) {
                // Each row gets a fresh TaskItem and ItemHolder, so no two entries of the result
                // share an object.
                final TaskItem _item_1;
                _item_1 = new TaskItem();
                final String _tmpTaskNameAlt;
                if (_cursor.isNull(_cursorIndexOfTaskNameAlt)) {
                    _tmpTaskNameAlt = null;
                } else {
                    _tmpTaskNameAlt = _cursor.getString(_cursorIndexOfTaskNameAlt);
                }
                _item_1.setTaskName(_tmpTaskNameAlt);
                final String _tmpOwnerId;
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _tmpOwnerId = null;
                } else {
                    _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                _item_1.setOwnerId(_tmpOwnerId);
                final String _tmpTaskName;
                if (_cursor.isNull(_cursorIndexOfTaskName)) {
                    _tmpTaskName = null;
                } else {
                    _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                }
                _item_1.setTaskNote(_tmpTaskName);
                final String _tmpDueDate;
                if (_cursor.isNull(_cursorIndexOfDueDate)) {
                    _tmpDueDate = null;
                } else {
                    _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
                }
                _item_1.setDueDate(_tmpDueDate);
                final long _tmpCreatedTime;
                _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                _item_1.setCreatedTime(_tmpCreatedTime);
                final long _tmpUpdatedTime;
                _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                _item_1.setUpdatedTime(_tmpUpdatedTime);
                final String _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor);
                }
                _item_1.setColor(_tmpColor);
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                _item_1.setTag(_tmpTag);
                final String _tmpIconName;
                if (_cursor.isNull(_cursorIndexOfIconName)) {
                    _tmpIconName = null;
                } else {
                    _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
                }
                _item_1.setIconName(_tmpIconName);
                final String _tmpListName;
                if (_cursor.isNull(_cursorIndexOfListName)) {
                    _tmpListName = null;
                } else {
                    _tmpListName = _cursor.getString(_cursorIndexOfListName);
                }
                _item_1.setListName(_tmpListName);
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                _item_1.setGroupName(_tmpGroupName);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                _item_1.setSortOrder(_tmpSortOrder);
                final long _tmpReminderTime;
                _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
                _item_1.setReminderTime(_tmpReminderTime);
                final String _tmpExt1;
                if (_cursor.isNull(_cursorIndexOfExt1)) {
                    _tmpExt1 = null;
                } else {
                    _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
                }
                _item_1.setExt1(_tmpExt1);
                final String _tmpExt2;
                if (_cursor.isNull(_cursorIndexOfExt2)) {
                    _tmpExt2 = null;
                } else {
                    _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
                }
                _item_1.setExt2(_tmpExt2);
                final String _tmpExt3;
                if (_cursor.isNull(_cursorIndexOfExt3)) {
                    _tmpExt3 = null;
                } else {
                    _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
                }
                _item_1.setExt3(_tmpExt3);
                final boolean _tmpDone;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDone);
                _tmpDone = _tmp_1 != 0;
                _item_1.setDone(_tmpDone);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                _item_1.setLink(_tmpLink);
                final String _tmpDetail;
                if (_cursor.isNull(_cursorIndexOfDetail)) {
                    _tmpDetail = null;
                } else {
                    _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                }
                _item_1.setDetail(_tmpDetail);
                final String _tmpOwner;
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _tmpOwner = null;
                } else {
                    _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                }
                _item_1.setOwner(_tmpOwner);
                final ItemHolder _item_2;
                _item_2 = new ItemHolder();
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item_2.setIndex(_tmpIndex);
                _item_2.setItem(_item_1);
                // Entries are added in cursor order; the SQL has no ORDER BY, so that order is
                // whatever SQLite produces.
                _result.add(_item_2);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Works like findAllIn with one more filter: column3 must equal one of the keywords. Each list
    // is expanded into its own group of placeholders, and the arguments are bound in the same
    // order as the groups appear in the SQL.
    @Override
    public List findAllMatching(String _key, List notIds, List keywords) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM table9 WHERE column15 = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND column16 NOT IN (");
        // Same sizing rule as findAllIn: a null notIds still reserves one placeholder, which is
        // later bound to NULL.
        final int _inputSize = (notIds == null) ? 1 : notIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND column3 IN (");
        // keywords follow the same null rule. IN (NULL) matches no row, and an empty list gives IN
        // (), which is false for every row, so either case returns an empty list.
        final int _inputSize_1 = (keywords == null) ? 1 : keywords.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // With notIds = ["x"] and keywords = ["k1", "k2"], the count is 1 + 1 + 2 = 4.
        final int _argCount = 1 + _inputSize + _inputSize_1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (_key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _key);
        }
        _argIndex = 2;
        if (notIds == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (String _item : (List<String>) notIds) {
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        // Starts the keyword group at a position computed from the list size, not where the
        // previous loop stopped; this matters when notIds is null, because that loop then never
        // advances. In the example above the keywords start at 2 + 1 = 3, so "k1" is bound at 3
        // and "k2" at 4.
        _argIndex = 2 + _inputSize;
        if (keywords == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The raw keywords list is cast to List<String> the same way, and null elements are
            // bound as NULL, which matches nothing inside IN.
            for (String _item_1 : (List<String>) keywords) {
                if (_item_1 == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, _item_1);
                }
                _argIndex++;
            }
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
            final int _cursorIndexOfTaskNameAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
            final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
            final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
            final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
            final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
            final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
            final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
            final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
            final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
            final List _result = new ArrayList(_cursor.getCount());
            // Maps every matching row with the same column-by-column steps as findAllIn, one new
            // TaskItem and ItemHolder per row.
            while (_cursor.moveToNext()) {
                final TaskItem _item_2;
                _item_2 = new TaskItem();
                final String _tmpTaskNameAlt;
                if (_cursor.isNull(_cursorIndexOfTaskNameAlt)) {
                    _tmpTaskNameAlt = null;
                } else {
                    _tmpTaskNameAlt = _cursor.getString(_cursorIndexOfTaskNameAlt);
                }
                _item_2.setTaskName(_tmpTaskNameAlt);
                final String _tmpOwnerId;
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _tmpOwnerId = null;
                } else {
                    _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                _item_2.setOwnerId(_tmpOwnerId);
                final String _tmpTaskName;
                if (_cursor.isNull(_cursorIndexOfTaskName)) {
                    _tmpTaskName = null;
                } else {
                    _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                }
                _item_2.setTaskNote(_tmpTaskName);
                final String _tmpDueDate;
                if (_cursor.isNull(_cursorIndexOfDueDate)) {
                    _tmpDueDate = null;
                } else {
                    _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
                }
                _item_2.setDueDate(_tmpDueDate);
                final long _tmpCreatedTime;
                _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                _item_2.setCreatedTime(_tmpCreatedTime);
                final long _tmpUpdatedTime;
                _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                _item_2.setUpdatedTime(_tmpUpdatedTime);
                final String _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor);
                }
                _item_2.setColor(_tmpColor);
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                _item_2.setTag(_tmpTag);
                final String _tmpIconName;
                if (_cursor.isNull(_cursorIndexOfIconName)) {
                    _tmpIconName = null;
                } else {
                    _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
                }
                _item_2.setIconName(_tmpIconName);
                final String _tmpListName;
                if (_cursor.isNull(_cursorIndexOfListName)) {
                    _tmpListName = null;
                } else {
                    _tmpListName = _cursor.getString(_cursorIndexOfListName);
                }
                _item_2.setListName(_tmpListName);
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                _item_2.setGroupName(_tmpGroupName);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                _item_2.setSortOrder(_tmpSortOrder);
                final long _tmpReminderTime;
                _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
                _item_2.setReminderTime(_tmpReminderTime);
                final String _tmpExt1;
                if (_cursor.isNull(_cursorIndexOfExt1)) {
                    _tmpExt1 = null;
                } else {
                    _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
                }
                _item_2.setExt1(_tmpExt1);
                final String _tmpExt2;
                if (_cursor.isNull(_cursorIndexOfExt2)) {
                    _tmpExt2 = null;
                } else {
                    _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
                }
                _item_2.setExt2(_tmpExt2);
                final String _tmpExt3;
                if (_cursor.isNull(_cursorIndexOfExt3)) {
                    _tmpExt3 = null;
                } else {
                    _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
                }
                _item_2.setExt3(_tmpExt3);
                final boolean _tmpDone;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfDone);
                _tmpDone = _tmp_2 != 0;
                _item_2.setDone(_tmpDone);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                _item_2.setLink(_tmpLink);
                final String _tmpDetail;
                if (_cursor.isNull(_cursorIndexOfDetail)) {
                    _tmpDetail = null;
                } else {
                    _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                }
                _item_2.setDetail(_tmpDetail);
                final String _tmpOwner;
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _tmpOwner = null;
                } else {
                    _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                }
                _item_2.setOwner(_tmpOwner);
                final ItemHolder _item_3;
                _item_3 = new ItemHolder();
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item_3.setIndex(_tmpIndex);
                _item_3.setItem(_item_2);
                // An empty cursor leaves the list empty, so callers get an empty list rather than
                // null when nothing matches.
                _result.add(_item_3);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Runs the same query as findByKeys with the same binding and mapping, returning the first
    // matching row or null.
    @Override
    public ItemHolder findByKeysOrdered(String _key, String ownerId) {
        final String _sql = "SELECT * FROM table9 WHERE column15 = ? AND column16 = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (_key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _key);
        }
        _argIndex = 2;
        if (ownerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ownerId);
        }
        // The same blocking-call check as the other methods runs after binding and before the
        // cursor is opened.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
            final int _cursorIndexOfTaskNameAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
            final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
            final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
            final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
            final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
            final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
            final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
            final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
            final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
            final ItemHolder _result;
            // Only the first row is mapped; an empty cursor gives null.
            if (_cursor.moveToFirst()) {
                final TaskItem _item;
                _item = new TaskItem();
                final String _tmpTaskNameAlt;
                if (_cursor.isNull(_cursorIndexOfTaskNameAlt)) {
                    _tmpTaskNameAlt = null;
                } else {
                    _tmpTaskNameAlt = _cursor.getString(_cursorIndexOfTaskNameAlt);
                }
                _item.setTaskName(_tmpTaskNameAlt);
                final String _tmpOwnerId;
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _tmpOwnerId = null;
                } else {
                    _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                _item.setOwnerId(_tmpOwnerId);
                final String _tmpTaskName;
                if (_cursor.isNull(_cursorIndexOfTaskName)) {
                    _tmpTaskName = null;
                } else {
                    _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                }
                _item.setTaskNote(_tmpTaskName);
                final String _tmpDueDate;
                if (_cursor.isNull(_cursorIndexOfDueDate)) {
                    _tmpDueDate = null;
                } else {
                    _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
                }
                _item.setDueDate(_tmpDueDate);
                final long _tmpCreatedTime;
                _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                _item.setCreatedTime(_tmpCreatedTime);
                final long _tmpUpdatedTime;
                _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                _item.setUpdatedTime(_tmpUpdatedTime);
                final String _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor);
                }
                _item.setColor(_tmpColor);
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                _item.setTag(_tmpTag);
                final String _tmpIconName;
                if (_cursor.isNull(_cursorIndexOfIconName)) {
                    _tmpIconName = null;
                } else {
                    _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
                }
                _item.setIconName(_tmpIconName);
                final String _tmpListName;
                if (_cursor.isNull(_cursorIndexOfListName)) {
                    _tmpListName = null;
                } else {
                    _tmpListName = _cursor.getString(_cursorIndexOfListName);
                }
                _item.setListName(_tmpListName);
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                _item.setGroupName(_tmpGroupName);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                _item.setSortOrder(_tmpSortOrder);
                final long _tmpReminderTime;
                _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
                _item.setReminderTime(_tmpReminderTime);
                final String _tmpExt1;
                if (_cursor.isNull(_cursorIndexOfExt1)) {
                    _tmpExt1 = null;
                } else {
                    _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
                }
                _item.setExt1(_tmpExt1);
                final String _tmpExt2;
                if (_cursor.isNull(_cursorIndexOfExt2)) {
                    _tmpExt2 = null;
                } else {
                    _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
                }
                _item.setExt2(_tmpExt2);
                final String _tmpExt3;
                if (_cursor.isNull(_cursorIndexOfExt3)) {
                    _tmpExt3 = null;
                } else {
                    _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
                }
                _item.setExt3(_tmpExt3);
                final boolean _tmpDone;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDone);
                _tmpDone = _tmp != 0;
                _item.setDone(_tmpDone);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                _item.setLink(_tmpLink);
                final String _tmpDetail;
                if (_cursor.isNull(_cursorIndexOfDetail)) {
                    _tmpDetail = null;
                } else {
                    _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                }
                _item.setDetail(_tmpDetail);
                final String _tmpOwner;
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _tmpOwner = null;
                } else {
                    _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                }
                _item.setOwner(_tmpOwner);
                _result = new ItemHolder();
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _result.setIndex(_tmpIndex);
                _result.setItem(_item);
            } else {
                _result = null;
            }
            // The result is built fully before the finally closes the cursor, so the returned
            // holder does not depend on the cursor.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up rows by a single value compared with column14 and returns the first match or null.
    // A null argument binds NULL, which matches no row, so the result is then null.
    @Override
    public ItemHolder findByKey(String ownerId) {
        final String _sql = "SELECT * FROM table9 WHERE column14 = ?";
        // Pooled query sized for exactly one argument; release in the finally returns it to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ownerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ownerId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
            final int _cursorIndexOfTaskNameAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
            final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
            final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
            final int _cursorIndexOfReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
            final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
            final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
            final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
            final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
            final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
            final ItemHolder _result;
            // Extra rows that match the same column14 value are ignored; only the first row the
            // cursor yields is mapped.
            if (_cursor.moveToFirst()) {
                final TaskItem _item;
                _item = new TaskItem();
                final String _tmpTaskNameAlt;
                if (_cursor.isNull(_cursorIndexOfTaskNameAlt)) {
                    _tmpTaskNameAlt = null;
                } else {
                    _tmpTaskNameAlt = _cursor.getString(_cursorIndexOfTaskNameAlt);
                }
                _item.setTaskName(_tmpTaskNameAlt);
                final String _tmpOwnerId;
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _tmpOwnerId = null;
                } else {
                    _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                _item.setOwnerId(_tmpOwnerId);
                final String _tmpTaskName;
                if (_cursor.isNull(_cursorIndexOfTaskName)) {
                    _tmpTaskName = null;
                } else {
                    _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                }
                _item.setTaskNote(_tmpTaskName);
                final String _tmpDueDate;
                if (_cursor.isNull(_cursorIndexOfDueDate)) {
                    _tmpDueDate = null;
                } else {
                    _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
                }
                _item.setDueDate(_tmpDueDate);
                final long _tmpCreatedTime;
                _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                _item.setCreatedTime(_tmpCreatedTime);
                final long _tmpUpdatedTime;
                _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                _item.setUpdatedTime(_tmpUpdatedTime);
                final String _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor);
                }
                _item.setColor(_tmpColor);
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                _item.setTag(_tmpTag);
                final String _tmpIconName;
                if (_cursor.isNull(_cursorIndexOfIconName)) {
                    _tmpIconName = null;
                } else {
                    _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
                }
                _item.setIconName(_tmpIconName);
                final String _tmpListName;
                if (_cursor.isNull(_cursorIndexOfListName)) {
                    _tmpListName = null;
                } else {
                    _tmpListName = _cursor.getString(_cursorIndexOfListName);
                }
                _item.setListName(_tmpListName);
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                _item.setGroupName(_tmpGroupName);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                _item.setSortOrder(_tmpSortOrder);
                final long _tmpReminderTime;
                _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
                _item.setReminderTime(_tmpReminderTime);
                final String _tmpExt1;
                if (_cursor.isNull(_cursorIndexOfExt1)) {
                    _tmpExt1 = null;
                } else {
                    _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
                }
                _item.setExt1(_tmpExt1);
                final String _tmpExt2;
                if (_cursor.isNull(_cursorIndexOfExt2)) {
                    _tmpExt2 = null;
                } else {
                    _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
                }
                _item.setExt2(_tmpExt2);
                final String _tmpExt3;
                if (_cursor.isNull(_cursorIndexOfExt3)) {
                    _tmpExt3 = null;
                } else {
                    _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
                }
                _item.setExt3(_tmpExt3);
                final boolean _tmpDone;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDone);
                _tmpDone = _tmp != 0;
                _item.setDone(_tmpDone);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                _item.setLink(_tmpLink);
                final String _tmpDetail;
                if (_cursor.isNull(_cursorIndexOfDetail)) {
                    _tmpDetail = null;
                } else {
                    _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                }
                _item.setDetail(_tmpDetail);
                final String _tmpOwner;
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _tmpOwner = null;
                } else {
                    _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                }
                _item.setOwner(_tmpOwner);
                _result = new ItemHolder();
                final int _tmpIndex;
                // column19 is read as an int to fill the holder's index, matching how the adapters
                // bind it from getIndex.
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _result.setIndex(_tmpIndex);
                _result.setItem(_item);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, as in every read method here, on
            // both the normal and the exception path.
            _cursor.close();
            _statement.release();
        }
    }

    // Runs KeyedDao's replace for the given key and items inside one transaction on this database.
    // If it throws, setTransactionSuccessful is skipped and endTransaction rolls back the writes
    // it made through this database on this thread. Transactions that the methods of this class
    // open while it runs nest inside this one, so none of their work commits until this one ends
    // successfully.
    @Override
    public void replace(String key, List items) {
        __db.beginTransaction();
        try {
            super.replace(key,items);
            // Reached only when super.replace returns normally; an exception skips it, and the
            // transaction is then rolled back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}

/*
 * Stores and reads IndexedItem rows in table1 through Room. The constructor builds insert, delete
 * and update adapters plus two shared delete statements, and each method binds its arguments by
 * position, with null strings bound as SQL NULL. Rows are identified by column1 (key) together
 * with column2 (id): the delete and update adapters match on both, while deleteByKey and
 * replaceItems act on every id under one key. Writes run inside a transaction that is marked
 * successful only after the statement returns, so an exception rolls the work back. Reads map each
 * cursor row, column by column, into a new IndexedItem and then close the cursor and release the
 * query in a finally block.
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

import android.database.Cursor;

import app.model.IndexedItem;
import app.util2.ListConverter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IndexedItemDao extends AbstractItemDao {
    /**
     * Every adapter and shared statement below is built on this database, and all transactions and
     * queries in this class go through it.
     */
    private final RoomDatabase database;
    /**
     * Writes all eight columns and serves both insert(Object) and insertAll(List).
     */
    private final EntityInsertionAdapter insertAdapter;
    /**
     * Deletes by the column1/column2 pair only, so the other fields of the passed item play no
     * part in which row goes.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Compiled once and reused through acquire()/release(); deleteByKey binds its single parameter
     * again on each call.
     */
    private final SharedSQLiteStatement deleteByIdQuery;
    /**
     * Has no parameters, so each use removes every row of table1.
     */
    private final SharedSQLiteStatement deleteAllQuery;

    public IndexedItemDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE makes SQLite delete any existing row that collides on a unique
                // or primary key constraint and insert this one instead, so an item with an
                // existing key and id overwrites that row rather than failing.
                return "INSERT OR REPLACE INTO `table1` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object value) {
                // The cast requires every object handed to this adapter to be an IndexedItem;
                // anything else fails with ClassCastException before any value is bound.
                IndexedItem item = (IndexedItem) value;
                if (item.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item.getKey());
                }
                if (item.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getId());
                }
                if (item.getLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.getLabel());
                }
                // Positions follow the column list in the SQL above: position 4 is kind and
                // position 7 is sortOrder, and both are bound as numbers with no null branch.
                statement.bindLong(4, item.getKind());
                if (item.getSummary() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, item.getSummary());
                }
                if (item.getDetail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, item.getDetail());
                }
                statement.bindLong(7, item.getSortOrder());
                if (item.getNote() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, item.getNote());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Because both columns must match, a row with the same key but a different id is
                // left alone.
                return "DELETE FROM `table1` WHERE `column1` = ? AND `column2` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object object) {
                IndexedItem item = (IndexedItem) object;
                if (item.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item.getKey());
                }
                if (item.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT stops the statement on a constraint conflict instead of
                // replacing rows, and an item whose key and id match no row updates nothing.
                return "UPDATE OR ABORT `table1` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ? WHERE `column1` = ? AND `column2` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object value) {
                IndexedItem item = (IndexedItem) value;
                if (item.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item.getKey());
                }
                if (item.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getId());
                }
                if (item.getLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.getLabel());
                }
                statement.bindLong(4, item.getKind());
                if (item.getSummary() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, item.getSummary());
                }
                if (item.getDetail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, item.getDetail());
                }
                statement.bindLong(7, item.getSortOrder());
                if (item.getNote() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, item.getNote());
                }
                // Positions 9 and 10 repeat the key and id bound at 1 and 2, so the WHERE finds
                // the row by its current key and id and SET writes those same values back; this
                // adapter cannot move a row to a new key.
                if (item.getKey() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, item.getKey());
                }
                if (item.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, item.getId());
                }
            }
        };
        this.deleteByIdQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM table1 WHERE column1 = ?";
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM table1";
            }
        };
    }

    /**
     * Static and stateless: returns the immutable Collections.emptyList() on every call, whatever
     * the table holds.
     */
    public static List getReports() {
        return Collections.emptyList();
    }

    @Override
    public void refreshItems(final List items, final ListConverter reportConverter) throws DataSourceException {
        // All of super.refreshItems runs inside one beginTransaction()/endTransaction() span. setTransactionSuccessful() is reached only if it
        // returns without throwing DataSourceException or any other exception.
        this.database.beginTransaction();
        // If the parent call throws after some of its writes, endTransaction() runs without
        // setTransactionSuccessful(), and none of those writes are committed.
        try {
            super.refreshItems(items, reportConverter);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Runs before acquire(), so if this check throws, no statement has been taken that would
        // need releasing.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
        try {
            this.database.beginTransaction();
            try {
                // The SQL has no parameters, so nothing is bound before execution, and the
                // deleted-row count it returns is discarded.
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // The statement from acquire() is always passed back through release(), even when execution or endTransaction()
            // throws.
            this.deleteAllQuery.release(statement);
        }
    }

    @Override
    public void insertAll(final List pageItems) {
        // Every item in the list is inserted inside this single transaction. If one insert throws,
        // setTransactionSuccessful() is skipped and the earlier inserts from the same call roll
        // back. An empty list commits a transaction that wrote nothing.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Each element is cast to IndexedItem in bind() and written with INSERT OR REPLACE, so
            // when two elements share a key and id, the later one's values end up in the table.
            this.insertAdapter.insert(pageItems);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByKey(final String key) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteByIdQuery.acquire();
        // Binding happens on the shared statement before the transaction. A null key binds NULL,
        // and column1 = NULL is never true in SQL, so no rows are deleted.
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Released even when execution throws, so the next call can acquire the shared
            // statement again.
            this.deleteByIdQuery.release(statement);
        }
    }

    /**
     * Deletes the rows for key except those whose column2 is in the list, as one statement. For
     * example, key "a" with three ids uses four positions: 1 for the key and 2 to 4 for the ids.
     */
    @Override
    public void replaceItems(final String key, final List filterColumnId) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("DELETE FROM table1 WHERE column1 = ");
        stringBuilder.append("?");
        stringBuilder.append(" AND column2 NOT IN (");
        // A null list still gets one placeholder, bound to NULL below
        int size = (filterColumnId == null) ? 1 : filterColumnId.size();
        // With an empty list no placeholder is appended, so the SQL ends in NOT IN (). SQLite
        // accepts that and treats it as true, so every row under the key is deleted.
        StringUtil.appendPlaceholders(stringBuilder, size);
        stringBuilder.append(")");
        // Compiled fresh on each call because the placeholder count depends on the list size, so
        // it cannot come from a shared statement.
        final SupportSQLiteStatement statement = this.database.compileStatement(stringBuilder.toString());
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        // Ids start at position 2 because position 1 holds the key, and n2 advances once per list
        // element to match the placeholder count.
        int n2 = 2;
        if (filterColumnId == null) {
            // column2 NOT IN (NULL) evaluates to NULL rather than true in SQL, so a null list
            // deletes nothing.
            statement.bindNull(n2);
        } else {
            // The raw List is cast to List<String> without a check, so a non-String element fails
            // with ClassCastException at the loop variable.
            for (final String item : (List<String>) filterColumnId) {
                // A null element also makes NOT IN yield NULL for any id that matches none of the
                // others, so those rows are kept.
                if (item == null) {
                    statement.bindNull(n2);
                } else {
                    statement.bindString(n2, item);
                }
                ++n2;
            }
        }
        // Binding happens before the beginTransaction()/endTransaction() span, so only execution sits inside it. setTransactionSuccessful() is
        // reached only if executeUpdateDelete() returns normally.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List findByKeyList(final String key) {
        // A pooled Room query with one argument slot, released in the finally below. ORDER BY
        // column7 returns the items in ascending sortOrder.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM table1 WHERE column1 = ? ORDER BY column7", 1);
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        this.database.assertNotSuspendingTransaction();
        // false uses the cursor as returned instead of copying it into memory, and null passes no
        // cancellation signal.
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing, so a schema without these names fails here rather
            // than partway through a row.
            final int column1Index = CursorUtil.getColumnIndexOrThrow(cursor, "column1");
            final int column2Index = CursorUtil.getColumnIndexOrThrow(cursor, "column2");
            final int column3Index = CursorUtil.getColumnIndexOrThrow(cursor, "column3");
            final int column4Index = CursorUtil.getColumnIndexOrThrow(cursor, "column4");
            final int column5Index = CursorUtil.getColumnIndexOrThrow(cursor, "column5");
            final int column6Index = CursorUtil.getColumnIndexOrThrow(cursor, "column6");
            final int column7Index = CursorUtil.getColumnIndexOrThrow(cursor, "column7");
            final int column8Index = CursorUtil.getColumnIndexOrThrow(cursor, "column8");
            // Sized to the row count so the list need not grow. No matching rows, including the
            // case of a null key, yields an empty list, never null.
            final List<IndexedItem> result = new ArrayList<IndexedItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                final IndexedItem item = new IndexedItem();
                if (cursor.isNull(column1Index)) {
                    item.setKey(null);
                } else {
                    item.setKey(cursor.getString(column1Index));
                }
                if (cursor.isNull(column2Index)) {
                    item.setId(null);
                } else {
                    item.setId(cursor.getString(column2Index));
                }
                if (cursor.isNull(column3Index)) {
                    item.setLabel(null);
                } else {
                    item.setLabel(cursor.getString(column3Index));
                }
                // kind is read as a short and narrowed to byte, so values outside -128..127 wrap:
                // a stored 300 comes back as 44.
                item.setKind((byte) cursor.getShort(column4Index));
                if (cursor.isNull(column5Index)) {
                    item.setSummary(null);
                } else {
                    item.setSummary(cursor.getString(column5Index));
                }
                if (cursor.isNull(column6Index)) {
                    item.setDetail(null);
                } else {
                    item.setDetail(cursor.getString(column6Index));
                }
                item.setSortOrder(cursor.getInt(column7Index));
                if (cursor.isNull(column8Index)) {
                    item.setNote(null);
                } else {
                    item.setNote(cursor.getString(column8Index));
                }
                result.add(item);
            }
            return result;
        } finally {
            // release() hands the query back to Room's pool, where later calls may rebind its
            // argument slots, so it must not be used after this point.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public IndexedItem findByPrimary(final String key, final String id) {
        // Position 1 is the key and position 2 is the id, the same pair the delete and update
        // adapters use to identify a row.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM table1 WHERE column1 = ? AND column2 = ?", 2);
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int column1Index = CursorUtil.getColumnIndexOrThrow(cursor, "column1");
            final int column2Index = CursorUtil.getColumnIndexOrThrow(cursor, "column2");
            final int column3Index = CursorUtil.getColumnIndexOrThrow(cursor, "column3");
            final int column4Index = CursorUtil.getColumnIndexOrThrow(cursor, "column4");
            final int column5Index = CursorUtil.getColumnIndexOrThrow(cursor, "column5");
            final int column6Index = CursorUtil.getColumnIndexOrThrow(cursor, "column6");
            final int column7Index = CursorUtil.getColumnIndexOrThrow(cursor, "column7");
            final int column8Index = CursorUtil.getColumnIndexOrThrow(cursor, "column8");
            IndexedItem result;
            // Only the first row is mapped. No match returns null, so callers must check for it,
            // and a null key or id binds NULL, never matches, and also yields null.
            if (cursor.moveToFirst()) {
                result = new IndexedItem();
                if (cursor.isNull(column1Index)) {
                    result.setKey(null);
                } else {
                    result.setKey(cursor.getString(column1Index));
                }
                if (cursor.isNull(column2Index)) {
                    result.setId(null);
                } else {
                    result.setId(cursor.getString(column2Index));
                }
                if (cursor.isNull(column3Index)) {
                    result.setLabel(null);
                } else {
                    result.setLabel(cursor.getString(column3Index));
                }
                // Same byte narrowing of kind as in findByKeyList.
                result.setKind((byte) cursor.getShort(column4Index));
                if (cursor.isNull(column5Index)) {
                    result.setSummary(null);
                } else {
                    result.setSummary(cursor.getString(column5Index));
                }
                if (cursor.isNull(column6Index)) {
                    result.setDetail(null);
                } else {
                    result.setDetail(cursor.getString(column6Index));
                }
                result.setSortOrder(cursor.getInt(column7Index));
                if (cursor.isNull(column8Index)) {
                    result.setNote(null);
                } else {
                    result.setNote(cursor.getString(column8Index));
                }
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public IndexedItem findByAlternate(final String key, final String note) {
        // Looks up by key and note (column8) instead of id. There is no ORDER BY, so if several
        // rows share the note, the one returned is whichever SQLite yields first.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM table1 WHERE column1 = ? AND column8 = ?", 2);
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        if (note == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, note);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int column1Index = CursorUtil.getColumnIndexOrThrow(cursor, "column1");
            final int column2Index = CursorUtil.getColumnIndexOrThrow(cursor, "column2");
            final int column3Index = CursorUtil.getColumnIndexOrThrow(cursor, "column3");
            final int column4Index = CursorUtil.getColumnIndexOrThrow(cursor, "column4");
            final int column5Index = CursorUtil.getColumnIndexOrThrow(cursor, "column5");
            final int column6Index = CursorUtil.getColumnIndexOrThrow(cursor, "column6");
            final int column7Index = CursorUtil.getColumnIndexOrThrow(cursor, "column7");
            final int column8Index = CursorUtil.getColumnIndexOrThrow(cursor, "column8");
            IndexedItem result;
            // No matching row gives null, as in findByPrimary.
            if (cursor.moveToFirst()) {
                result = new IndexedItem();
                if (cursor.isNull(column1Index)) {
                    result.setKey(null);
                } else {
                    result.setKey(cursor.getString(column1Index));
                }
                if (cursor.isNull(column2Index)) {
                    result.setId(null);
                } else {
                    result.setId(cursor.getString(column2Index));
                }
                if (cursor.isNull(column3Index)) {
                    result.setLabel(null);
                } else {
                    result.setLabel(cursor.getString(column3Index));
                }
                result.setKind((byte) cursor.getShort(column4Index));
                if (cursor.isNull(column5Index)) {
                    result.setSummary(null);
                } else {
                    result.setSummary(cursor.getString(column5Index));
                }
                if (cursor.isNull(column6Index)) {
                    result.setDetail(null);
                } else {
                    result.setDetail(cursor.getString(column6Index));
                }
                result.setSortOrder(cursor.getInt(column7Index));
                if (cursor.isNull(column8Index)) {
                    result.setNote(null);
                } else {
                    result.setNote(cursor.getString(column8Index));
                }
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insert(final Object entity) {
        // runInTransaction() supplies the begin, mark-successful and end steps that insertAll
        // writes out by hand.
        database.runInTransaction(() -> insertAdapter.insert(entity));
    }

    @Override
    public void delete(final Object entity) {
        // handle() returns the number of rows deleted, but the lambda drops it, so callers cannot
        // tell whether the key pair matched a row.
        database.runInTransaction(() -> deleteAdapter.handle(entity));
    }

    @Override
    public void deleteAll(final List entities) {
        // handleMultiple() deletes each listed item by its key and id within this one transaction,
        // so a failure on any item rolls back the whole batch.
        database.runInTransaction(() -> deleteAdapter.handleMultiple(entities));
    }

    @Override
    public void update(final Object entity) {
        // The row count from handle() is discarded, so an item with no matching row updates
        // nothing and raises no error.
        database.runInTransaction(() -> updateAdapter.handle(entity));
    }
}

/*
 * Stores and reads PageMeta rows in table8 through Room, using the insert, delete and update
 * adapters built in the constructor. Rows are identified by column1, which each adapter binds from
 * getComment(). Boolean fields are written as 1 or 0 and read back with any nonzero value meaning
 * true. insertAll and the single-entity writes each run in a transaction. findAll reads the whole
 * table into a new list, building each item through the PageMeta constructor followed by setters.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.model.PageMeta;
import app.model.PetitionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Table8Dao extends AbstractListDao {
    /**
     * The three adapters and every read and transaction in this class use this database.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public Table8Dao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE overwrites any existing row that collides on a unique or
                // primary key constraint instead of failing.
                return "INSERT OR REPLACE INTO `table8` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object value) {
                PageMeta item = (PageMeta) value;
                if (item.getComment() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item.getComment());
                }
                if (item.getPetitionId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getPetitionId());
                }
                // Booleans are stored as integers: true binds 1 and false binds 0, so column3
                // holds 1 when getSelected() is true.
                statement.bindLong(3, item.getSelected() ? 1L : 0L);
                statement.bindLong(4, item.getEnabled() ? 1L : 0L);
                statement.bindLong(5, item.getEditable() ? 1L : 0L);
                if (item.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, item.getDescription());
                }
                statement.bindLong(7, item.getStarred()  ? 1L : 0L);
                statement.bindLong(8, item.getPinned() ? 1L : 0L);
                if (item.getThumbnailUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, item.getThumbnailUrl());
                }
                statement.bindLong(10, item.getArchived() ? 1L : 0L);
                statement.bindLong(11, item.getChecked() ? 1L : 0L);
                statement.bindLong(12, item.getOpen() ? 1L : 0L);
                if (item.getName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, item.getName());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Only column1 identifies the row, so items with the same getComment() value
                // delete the same row, and a null comment binds NULL, which matches nothing.
                return "DELETE FROM `table8` WHERE `column1` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object object) {
                PageMeta item = (PageMeta) object;
                if (item.getComment() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item.getComment());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT stops the statement on a constraint conflict rather than
                // replacing rows.
                return "UPDATE OR ABORT `table8` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ? WHERE `column1` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Object value) {
                PageMeta item = (PageMeta) value;
                if (item.getComment() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, item.getComment());
                }
                if (item.getPetitionId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getPetitionId());
                }
                statement.bindLong(3, item.getSelected() ? 1L : 0L);
                statement.bindLong(4, item.getEnabled() ? 1L : 0L);
                statement.bindLong(5, item.getEditable() ? 1L : 0L);
                if (item.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, item.getDescription());
                }
                statement.bindLong(7, item.getStarred() ? 1L : 0L);
                statement.bindLong(8, item.getPinned() ? 1L : 0L);
                if (item.getThumbnailUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, item.getThumbnailUrl());
                }
                statement.bindLong(10, item.getArchived() ? 1L : 0L);
                statement.bindLong(11, item.getChecked() ? 1L : 0L);
                statement.bindLong(12, item.getOpen() ? 1L : 0L);
                if (item.getName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, item.getName());
                }
                // Position 14 repeats the value bound at position 1, so the WHERE finds the row by
                // its current column1 and SET rewrites column1 with that same value.
                if (item.getComment() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, item.getComment());
                }
            }
        };
    }

    /**
     * Static: returns the immutable Collections.emptyList() on every call, independent of the
     * table.
     */
    public static List getReports() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List pages) {
        // setTransactionSuccessful() is reached only when every page was written without an exception. endTransaction() in the finally
        // runs either way.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Each list element is cast to PageMeta in bind() and written in turn, so with INSERT
            // OR REPLACE a later element that collides with an earlier one leaves the later values
            // in the table.
            this.insertAdapter.insert(pages);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** The rows under the name the petition's element store reads them with. */
    public List getAll() {
        // Adds no transaction or filtering of its own, so the result is exactly what findAll()
        // returns.
        return findAll();
    }

    @Override
    public List findAll() {
        // No argument slots because the query has no parameters, and with no ORDER BY the row
        // order is whatever SQLite returns.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM table8", 0);
        this.database.assertNotSuspendingTransaction();
        // false leaves the cursor uncopied, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // All thirteen indexes are resolved once, before the loop, so a missing column throws
            // here before any row is read.
            final int column1Index = CursorUtil.getColumnIndexOrThrow(cursor, "column1");
            final int column2Index = CursorUtil.getColumnIndexOrThrow(cursor, "column2");
            final int column3Index = CursorUtil.getColumnIndexOrThrow(cursor, "column3");
            final int column4Index = CursorUtil.getColumnIndexOrThrow(cursor, "column4");
            final int column5Index = CursorUtil.getColumnIndexOrThrow(cursor, "column5");
            final int column6Index = CursorUtil.getColumnIndexOrThrow(cursor, "column6");
            final int column7Index = CursorUtil.getColumnIndexOrThrow(cursor, "column7");
            final int column8Index = CursorUtil.getColumnIndexOrThrow(cursor, "column8");
            final int column9Index = CursorUtil.getColumnIndexOrThrow(cursor, "column9");
            final int column10Index = CursorUtil.getColumnIndexOrThrow(cursor, "column10");
            final int column11Index = CursorUtil.getColumnIndexOrThrow(cursor, "column11");
            final int column12Index = CursorUtil.getColumnIndexOrThrow(cursor, "column12");
            final int column13Index = CursorUtil.getColumnIndexOrThrow(cursor, "column13");
            // An empty table yields an empty list, never null. The elements are typed as
            // PetitionView, but each one is created as a PageMeta.
            final List<PetitionView> result = new ArrayList<PetitionView>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String column1Val;
                if (cursor.isNull(column1Index)) {
                    column1Val = null;
                } else {
                    column1Val = cursor.getString(column1Index);
                }
                final String column2Val;
                if (cursor.isNull(column2Index)) {
                    column2Val = null;
                } else {
                    column2Val = cursor.getString(column2Index);
                }
                // Any nonzero integer reads as true, so a stored 2 comes back true and is written
                // back as 1 on the next insert or update.
                final boolean column3Val = cursor.getInt(column3Index) != 0;
                final boolean column4Val = cursor.getInt(column4Index) != 0;
                final boolean column5Val = cursor.getInt(column5Index) != 0;
                final String column6Val;
                if (cursor.isNull(column6Index)) {
                    column6Val = null;
                } else {
                    column6Val = cursor.getString(column6Index);
                }
                final boolean column7Val = cursor.getInt(column7Index) != 0;
                final boolean column8Val = cursor.getInt(column8Index) != 0;
                final String column9Val;
                if (cursor.isNull(column9Index)) {
                    column9Val = null;
                } else {
                    column9Val = cursor.getString(column9Index);
                }
                final boolean column10Val = cursor.getInt(column10Index) != 0;
                // Only columns 1 to 10 go to the constructor; the values from columns 11 to 13 are
                // applied afterwards through setters on the built item.
                final PetitionView item = new PageMeta(column1Val, column2Val, column3Val, column4Val, column5Val, column6Val, column7Val, column8Val, column9Val, column10Val);
                item.setChecked(cursor.getInt(column11Index) != 0);
                item.setOpen(cursor.getInt(column12Index) != 0);
                if (cursor.isNull(column13Index)) {
                    item.setComment(null);
                } else {
                    item.setComment(cursor.getString(column13Index));
                }
                result.add(item);
            }
            return result;
        } finally {
            // Runs whether the mapping succeeds or throws. The cursor is closed before release() is
            // called on the statement.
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
        // The deleted-row count from handle() is dropped, so a comment with no matching row goes
        // unnoticed.
        database.runInTransaction(() -> deleteAdapter.handle(entity));
    }

    @Override
    public void deleteAll(final List entities) {
        // Every listed item is deleted by its column1 value inside one transaction, so an
        // exception on any item rolls back all of them.
        database.runInTransaction(() -> deleteAdapter.handleMultiple(entities));
    }

    @Override
    public void update(final Object entity) {
        // An item whose column1 matches no row updates nothing and raises no error, because the
        // count is discarded.
        database.runInTransaction(() -> updateAdapter.handle(entity));
    }
}

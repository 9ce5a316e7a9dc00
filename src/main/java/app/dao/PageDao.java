/*
 * Persists PageResult objects in table7 through Room's adapter and shared-statement classes. The
 * constructor builds each SQL object once against the given RoomDatabase. Write methods bind an
 * entity's getters to numbered placeholders and run the statement inside a transaction on that
 * database. Read methods bind their arguments to a pooled RoomSQLiteQuery and map each cursor row
 * back into a PageResult through its setters. Single-entity delete and update match a row by the
 * pair column1 and column16, while getAllById and deleteById select every row with a given
 * column16.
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

import app.model.PageResult;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of table7. Each write runs between db.beginTransaction() and db.endTransaction(). Each read closes its
 * cursor and calls acquire.release() in a finally block, so a mapping error still releases both.
 */
public final class PageDao extends BaseDao {

    /**
     * Every adapter and statement below is built against this same database, and every transaction
     * this class opens is opened on it.
     */
    private final RoomDatabase db;
    /**
     * INSERT OR REPLACE: an entity that collides with an existing row on a uniqueness constraint
     * replaces that row instead of failing.
     */
    private final EntityInsertionAdapter insertAdapter;
    /**
     * Deletes the row matching the entity's column1 and column16; delete and deleteAll(List) reach
     * it through handle() and handleMultiple().
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    /**
     * Rewrites all 17 columns of the row matched by the entity's column1 and column16.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * acquire() hands out the statement and release() must follow it; deleteById releases it in a
     * finally block.
     */
    private final SharedSQLiteStatement deleteByKeyStatement;
    /**
     * Used only by deleteAll(); follows the same acquire and release pairing as
     * deleteByKeyStatement.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public PageDao(RoomDatabase sqlDatabase) {
        this.db = sqlDatabase;
        this.insertAdapter = new EntityInsertionAdapter(sqlDatabase) {
            @Override
            protected String createQuery() {
                // Placeholder N receives the Nth column in the list, so bindPageEntry must fill
                // positions 1 to 17 in exactly this order; adding a column means changing the
                // list, the ? count and the binder together.
                return "INSERT OR REPLACE INTO `table7` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`,`column15`,`column16`,`column17`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast requires every entity passed to insert or insertAll to be a PageResult;
                // any other type throws ClassCastException, and in insertAll the surrounding
                // transaction then rolls back the rows already inserted.
                bindPageEntry(statement, (PageResult) entity);
            }
            protected void bindPageEntry(SupportSQLiteStatement statement, PageResult pageResult) {
                // bindString does not accept null, so each text getter goes through a null check
                // and a null value is stored as SQL NULL.
                if (pageResult.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, pageResult.getId());
                }
                if (pageResult.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, pageResult.getTitle());
                }
                if (pageResult.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pageResult.getName());
                }
                if (pageResult.getFrequency() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, pageResult.getFrequency());
                }
                if (pageResult.getDuration() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, pageResult.getDuration());
                }
                if (pageResult.getDose() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, pageResult.getDose());
                }
                if (pageResult.getPharmacyNote() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, pageResult.getPharmacyNote());
                }
                if (pageResult.getInstructions() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, pageResult.getInstructions());
                }
                // Positions 9 to 12, 14 and 17 are bound with bindLong and no null branch; the
                // readers take them back with getLong, except position 14.
                statement.bindLong(9, pageResult.getRecordedAt());
                statement.bindLong(10, pageResult.getStartDate());
                statement.bindLong(11, pageResult.getEndDate());
                statement.bindLong(12, pageResult.getCreatedDate());
                if (pageResult.getProduct() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, pageResult.getProduct());
                }
                // count is written with bindLong but read back with getInt in both getAllById and
                // findByKeys.
                statement.bindLong(14, pageResult.getCount());
                if (pageResult.getRawAnnotations() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, pageResult.getRawAnnotations());
                }
                if (pageResult.getOwner() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, pageResult.getOwner());
                }
                statement.bindLong(17, pageResult.getValidUntil());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(sqlDatabase) {
            @Override
            protected String createQuery() {
                // A null id or owner binds NULL, and `column = NULL` is never true in SQL, so such
                // an entity deletes nothing.
                return "DELETE FROM `table7` WHERE `column1` = ? AND `column16` = ?";
            }
            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindPageDelete(statement, (PageResult) entity);
            }
            protected void bindPageDelete(SupportSQLiteStatement statement, PageResult pageResult) {
                if (pageResult.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, pageResult.getId());
                }
                if (pageResult.getOwner() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, pageResult.getOwner());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(sqlDatabase) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT makes a constraint violation end this statement with an
                // exception. The 17 SET values take positions 1 to 17 and the WHERE pair takes 18
                // and 19.
                return "UPDATE OR ABORT `table7` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ? WHERE `column1` = ? AND `column16` = ?";
            }
            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindPageUpdate(statement, (PageResult) entity);
            }
            // Positions 18 and 19 come from the same getId() and getOwner() as positions 1 and 16,
            // so column1 and column16 are written back with the values they were matched on; an
            // update cannot move a row to a different key pair.
            protected void bindPageUpdate(SupportSQLiteStatement statement, PageResult pageResult) {
                if (pageResult.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, pageResult.getId());
                }
                if (pageResult.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, pageResult.getTitle());
                }
                if (pageResult.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pageResult.getName());
                }
                if (pageResult.getFrequency() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, pageResult.getFrequency());
                }
                if (pageResult.getDuration() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, pageResult.getDuration());
                }
                if (pageResult.getDose() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, pageResult.getDose());
                }
                if (pageResult.getPharmacyNote() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, pageResult.getPharmacyNote());
                }
                if (pageResult.getInstructions() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, pageResult.getInstructions());
                }
                statement.bindLong(9, pageResult.getRecordedAt());
                statement.bindLong(10, pageResult.getStartDate());
                statement.bindLong(11, pageResult.getEndDate());
                statement.bindLong(12, pageResult.getCreatedDate());
                if (pageResult.getProduct() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, pageResult.getProduct());
                }
                statement.bindLong(14, pageResult.getCount());
                if (pageResult.getRawAnnotations() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, pageResult.getRawAnnotations());
                }
                if (pageResult.getOwner() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, pageResult.getOwner());
                }
                statement.bindLong(17, pageResult.getValidUntil());
                // WHERE clause keys
                if (pageResult.getId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, pageResult.getId());
                }
                if (pageResult.getOwner() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, pageResult.getOwner());
                }
            }
        };
        // Removes every row whose column16 equals the argument, whatever its column1, so one call
        // can delete many rows.
        this.deleteByKeyStatement = new SharedSQLiteStatement(sqlDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM table7 WHERE column16 = ?  ";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(sqlDatabase) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row of table7 is removed.
                return "DELETE FROM table7";
            }
        };
    }

    @Override
    public void deleteAll() {
        // Runs before acquire(), so if the assertion throws there is no statement to hand back.
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteAllStatement.acquire();
        // the shared statement is handed back even if the transaction fails
        try {
            // beginTransaction() sits inside the outer try so release() still runs if opening the
            // transaction throws.
            this.db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Without this call endTransaction() rolls the delete back; an exception from
                // executeUpdateDelete() skips it.
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            deleteAllStatement.release(acquire);
        }
    }

    @Override
    public void insertAll(List pageResults) {
        // The adapter's insert(Iterable) executes one insert per entity, in list order, on its
        // single statement. An empty list opens and commits a transaction that writes nothing.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only after the whole list has gone through the adapter. If any entity
            // throws, endTransaction() still runs from the finally block without setTransactionSuccessful() having been called.
            this.insertAdapter.insert(pageResults);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteById(String id) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteByKeyStatement.acquire();
        // A null id binds NULL, which `column16 = ?` never matches, so nothing is deleted.
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        try {
            this.db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            deleteByKeyStatement.release(acquire);
        }
    }

    @Override
    public List getAllById(String id) {
        // Pooled query object with one argument slot; the finally block returns it to the pool
        // through release().
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM table7 WHERE column16 = ?", 1);
        // A null id binds NULL, which matches no row, so the method then returns an empty list.
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks the named column, so a table
            // missing any of these 17 columns fails here, before a row is read; the finally block
            // still closes the cursor.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "column1");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "column2");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "column3");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "column4");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "column5");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "column6");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "column7");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "column8");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "column9");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "column10");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "column11");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "column12");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "column13");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "column14");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "column15");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "column16");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "column17");
            // Presized from the row count; the loop adds one PageResult per row, so no match
            // yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                PageResult pageResult = new PageResult();
                // Text columns go through isNull so SQL NULL becomes a Java null; the numeric
                // columns at indexes 9 to 12, 14 and 17 are read with no null test.
                pageResult.setId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                pageResult.setTitle(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                pageResult.setName(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                pageResult.setFrequency(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                pageResult.setDuration(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                pageResult.setDose(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                pageResult.setPharmacyNote(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                pageResult.setInstructions(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                pageResult.setRecordedAt(query.getLong(columnIndexOrThrow9));
                pageResult.setStartDate(query.getLong(columnIndexOrThrow10));
                pageResult.setEndDate(query.getLong(columnIndexOrThrow11));
                pageResult.setCreatedDate(query.getLong(columnIndexOrThrow12));
                pageResult.setProduct(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                pageResult.setCount(query.getInt(columnIndexOrThrow14));
                pageResult.setRawAnnotations(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                pageResult.setOwner(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                pageResult.setValidUntil(query.getLong(columnIndexOrThrow17));
                arrayList.add(pageResult);
            }
            return arrayList;
        } finally {
            // The cursor is closed before acquire.release(), and both run whether the mapping succeeds
            // or throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public PageResult findByKeys(String id, String key) {
        // The first argument, id, is compared with column16 and the second, key, with column1, the
        // reverse of the order these two columns take in the delete and update adapters.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM table7 WHERE column16 = ? AND column1= ?", 2);
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        if (key == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, key);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "column1");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "column2");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "column3");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "column4");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "column5");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "column6");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "column7");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "column8");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "column9");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "column10");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "column11");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "column12");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "column13");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "column14");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "column15");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "column16");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "column17");
            // Stays null when no row matches, which is then the method's result.
            PageResult pageResult = null;
            // Only the first row is mapped; further matches are ignored, and which row comes first
            // is up to SQLite because the query has no ORDER BY.
            if (query.moveToFirst()) {
                PageResult pageResult2 = new PageResult();
                pageResult2.setId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                pageResult2.setTitle(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                pageResult2.setName(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                pageResult2.setFrequency(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                pageResult2.setDuration(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                pageResult2.setDose(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                pageResult2.setPharmacyNote(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                pageResult2.setInstructions(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                pageResult2.setRecordedAt(query.getLong(columnIndexOrThrow9));
                pageResult2.setStartDate(query.getLong(columnIndexOrThrow10));
                pageResult2.setEndDate(query.getLong(columnIndexOrThrow11));
                pageResult2.setCreatedDate(query.getLong(columnIndexOrThrow12));
                pageResult2.setProduct(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                pageResult2.setCount(query.getInt(columnIndexOrThrow14));
                pageResult2.setRawAnnotations(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                pageResult2.setOwner(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                pageResult2.setValidUntil(query.getLong(columnIndexOrThrow17));
                pageResult = pageResult2;
            }
            return pageResult;
        } finally {
            query.close();
            acquire.release();
        }
    }

    // runs the inherited implementation inside a single transaction
    @Override
    public void replaceAllById(String id, List list) {
        // super.replaceAllById runs entirely between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only if it
        // returns without throwing.
        this.db.beginTransaction();
        try {
            // Transactions that this class's write methods open while super runs are nested in
            // this one, so their changes are committed only when this outer transaction succeeds.
            super.replaceAllById(id, list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public static List emptyList() {
        // Collections.emptyList() is immutable, so a caller that adds to the returned list gets
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public void insert(final Object entity) {
        // runInTransaction begins a transaction, runs the insert, marks it successful and ends it,
        // so an exception from the insert rolls it back.
        db.runInTransaction(() -> insertAdapter.insert(entity));
    }

    @Override
    public void delete(final Object entity) {
        // handle() binds the entity's column1 and column16 and returns the number of rows removed;
        // that count is discarded here.
        db.runInTransaction(() -> deleteAdapter.handle(entity));
    }

    @Override
    public void deleteAll(final List entities) {
        // handleMultiple() runs the delete once per entity inside the one transaction, so an
        // exception part way through rolls back the earlier deletes as well.
        db.runInTransaction(() -> deleteAdapter.handleMultiple(entities));
    }

    @Override
    public void update(final Object entity) {
        // An entity whose key pair matches no row changes nothing and raises no error.
        db.runInTransaction(() -> updateAdapter.handle(entity));
    }
}

/*
 * Stores ClipboardEntity objects in Table21, whose five text columns are column50 to column54.
 * Writes bind an entity's getters by position and run inside a transaction. Reads bind their
 * arguments to a pooled query and rebuild entities through the five-argument constructor.
 * Single-entity delete and update match the four columns column50 to column53, while deleteByKeys
 * and getByKeys use only column50 to column52. deleteOlderThan removes the rows of one column50
 * value by comparing the date text in column53.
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

import app.model.ClipboardEntity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TokenDao extends TokenDaoBase {

    private final RoomDatabase db;
    /**
     * INSERT OR REPLACE: an entity that collides with an existing row on a uniqueness constraint
     * replaces that row.
     */
    private final EntityInsertionAdapter insertAdapter;
    /**
     * Matches on column50 to column53 only, so two entities that differ only in getValue() delete
     * the same row.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Its WHERE clause leaves out column53, so one call can remove several rows.
     */
    private final SharedSQLiteStatement deleteByKeysStatement;
    /**
     * Removes rows of one column50 value whose column53 date falls before a cutoff.
     */
    private final SharedSQLiteStatement deleteOlderThanStatement;

    public TokenDao(RoomDatabase sqlDatabase) {
        this.db = sqlDatabase;
        this.insertAdapter = new EntityInsertionAdapter(sqlDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Table21` (`column50`,`column51`,`column52`,`column53`,`column54`) VALUES (?,?,?,?,?)";
            }
            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindClipboardEntity(statement, (ClipboardEntity) entity);
            }
            // Position to getter: 1 e(), 2 a(), 3 b(), 4 c(), 5 d(). The ClipboardEntity constructor in
            // getByKeys takes column50 to column54 in the same order, so constructor argument N
            // pairs with position N here.
            protected void bindClipboardEntity(SupportSQLiteStatement statement, ClipboardEntity tokenEntry) {
                // bindString does not accept null, so every getter goes through a null check and a
                // null value is stored as SQL NULL.
                if (tokenEntry.getUserName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tokenEntry.getUserName());
                }
                if (tokenEntry.getPatientType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tokenEntry.getPatientType());
                }
                if (tokenEntry.getEpisodeType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tokenEntry.getEpisodeType());
                }
                if (tokenEntry.getLabel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, tokenEntry.getLabel());
                }
                if (tokenEntry.getValue() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tokenEntry.getValue());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(sqlDatabase) {
            @Override
            protected String createQuery() {
                // A null in any of the four keys binds NULL, which `=` never matches, so such an
                // entity deletes nothing.
                return "DELETE FROM `Table21` WHERE `column50` = ? AND `column51` = ? AND `column52` = ? AND `column53` = ?";
            }
            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindTokenDelete(statement, (ClipboardEntity) entity);
            }
            protected void bindTokenDelete(SupportSQLiteStatement statement, ClipboardEntity tokenEntry) {
                if (tokenEntry.getUserName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tokenEntry.getUserName());
                }
                if (tokenEntry.getPatientType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tokenEntry.getPatientType());
                }
                if (tokenEntry.getEpisodeType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tokenEntry.getEpisodeType());
                }
                if (tokenEntry.getLabel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, tokenEntry.getLabel());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(sqlDatabase) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `Table21` SET `column50` = ?,`column51` = ?,`column52` = ?,`column53` = ?,`column54` = ? WHERE `column50` = ? AND `column51` = ? AND `column52` = ? AND `column53` = ?";
            }
            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindTokenUpdate(statement, (ClipboardEntity) entity);
            }
            // Positions 6 to 9 repeat the values bound at positions 1 to 4, so the key columns are
            // written back unchanged and only column54 can take a new value.
            protected void bindTokenUpdate(SupportSQLiteStatement statement, ClipboardEntity tokenEntry) {
                if (tokenEntry.getUserName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tokenEntry.getUserName());
                }
                if (tokenEntry.getPatientType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tokenEntry.getPatientType());
                }
                if (tokenEntry.getEpisodeType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tokenEntry.getEpisodeType());
                }
                if (tokenEntry.getLabel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, tokenEntry.getLabel());
                }
                if (tokenEntry.getValue() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tokenEntry.getValue());
                }
                // WHERE clause keys
                if (tokenEntry.getUserName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, tokenEntry.getUserName());
                }
                if (tokenEntry.getPatientType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tokenEntry.getPatientType());
                }
                if (tokenEntry.getEpisodeType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, tokenEntry.getEpisodeType());
                }
                if (tokenEntry.getLabel() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, tokenEntry.getLabel());
                }
            }
        };
        this.deleteByKeysStatement = new SharedSQLiteStatement(sqlDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM Table21 WHERE column50 = ? AND column51 = ? AND column52 = ?";
            }
        };
        this.deleteOlderThanStatement = new SharedSQLiteStatement(sqlDatabase) {
            @Override
            public String createQuery() {
                // Strict less-than, so rows whose column53 compares equal to the cutoff are kept.
                // Only rows with the given column50 are considered.
                // column53 and the cutoff are dd/MM/yyyy, so both are compared as yyyyMMdd.
                return "DELETE FROM Table21 WHERE column50 = ?1 AND substr(column53, 7, 4) || substr(column53, 4, 2) || substr(column53, 1, 2) < substr(?2, 7, 4) || substr(?2, 4, 2) || substr(?2, 1, 2)";
            }
        };
    }

    @Override
    public void insertAll(List list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only after the whole list has passed through the adapter. If one
            // entity throws, endTransaction() still runs without setTransactionSuccessful().
            this.insertAdapter.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteByKeys(String first, String second, String third) {
        this.db.assertNotSuspendingTransaction();
        // acquire() is paired with the release() in the finally block below.
        SupportSQLiteStatement acquire = this.deleteByKeysStatement.acquire();
        // A null argument binds NULL, which `=` never matches, so nothing is deleted.
        if (first == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, first);
        }
        if (second == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, second);
        }
        if (third == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, third);
        }
        // the shared statement is handed back even if the transaction fails
        try {
            // beginTransaction() sits inside the outer try so release() still runs if opening the
            // transaction throws.
            this.db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            deleteByKeysStatement.release(acquire);
        }
    }

    @Override
    public void deleteOlderThan(String first, String cutoff) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteOlderThanStatement.acquire();
        if (first == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, first);
        }
        if (cutoff == null) {
            acquire.bindNull(2);
        } else {
            // Position 2 fills every ?2 in the query, so the cutoff is bound once for its three
            // uses.
            acquire.bindString(2, cutoff);
        }
        // Same release order as deleteByKeys: release() runs even when a call inside the transaction
        // throws.
        try {
            this.db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            deleteOlderThanStatement.release(acquire);
        }
    }

    @Override
    public List getByKeys(String first, String second, String third) {
        // Filters on three of the four key columns, so rows that differ only in column53 all come
        // back.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Table21 WHERE column50 = ? AND column51 = ? AND column52 = ?", 3);
        if (first == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, first);
        }
        if (second == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, second);
        }
        if (third == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, third);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks one of the five columns; the
            // finally block still closes the cursor and releases the query.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "column50");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "column51");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "column52");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "column53");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "column54");
            // Presized from the row count; no match yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Constructor arguments follow column50 to column54 in order, and a SQL NULL is
                // passed as a Java null.
                arrayList.add(new ClipboardEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public static List emptyList() {
        // Collections.emptyList() is immutable, so adding to the returned list throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public void insert(final Object entity) {
        // runInTransaction begins, marks successful and ends the transaction around the insert, so
        // an exception from it rolls the insert back.
        db.runInTransaction(() -> insertAdapter.insert(entity));
    }

    @Override
    public void delete(final Object entity) {
        // handle() returns the number of rows removed; the count is discarded here.
        db.runInTransaction(() -> deleteAdapter.handle(entity));
    }

    @Override
    public void deleteAll(final List entities) {
        // handleMultiple() deletes once per entity inside one transaction, so an exception part
        // way through rolls back the earlier deletes.
        db.runInTransaction(() -> deleteAdapter.handleMultiple(entities));
    }

    @Override
    public void update(final Object entity) {
        // An entity whose four key columns match no row changes nothing and raises no error.
        db.runInTransaction(() -> updateAdapter.handle(entity));
    }
}

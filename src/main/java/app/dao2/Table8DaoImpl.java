/*
 * Maps QisEpisode objects to rows of table8 and back, and implements RecordQueries. Both readers,
 * getAll and findByName, copy each cursor row into a new QisEpisode column by column. The insert
 * and update adapters share the private bind method, which fills positions 1 to 34 in one fixed
 * column order; the update adapter then binds the key again at position 35. Deletes and updates
 * find rows by column1. Every write runs inside a transaction on the shared RoomDatabase, either
 * opened here or through runInTransaction.
 */
package app.dao2;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.QisEpisode;

/**
 * The interface methods take Object or a raw List and cast each entity to QisEpisode, so passing
 * any other type fails with a ClassCastException when the entity is bound or inserted.
 */
public final class Table8DaoImpl implements RecordQueries {
    /**
     * Every query, adapter and transaction in this class runs against this one database, so all of
     * them share its transaction state.
     */
    private final RoomDatabase database;

    /**
     * Uses INSERT OR REPLACE, so a row that breaks a uniqueness constraint of table8 replaces the
     * existing row instead of aborting the insert.
     */
    private final EntityInsertionAdapter insertAdapter;
    /**
     * Matches rows on column1 alone, so the other fields of the entity passed in have no effect on
     * which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    /**
     * Rewrites every mapped column of the row whose column1 equals the entity's column1.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Holds one compiled delete statement for reuse; each acquire must be paired with a release,
     * as deleteByName does in its finally block.
     */
    private final SharedSQLiteStatement deleteStatement;

    public Table8DaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // The order of this column list is the order of bind positions 1 to 34, with
                // column58 at position 34 right after column33; adding or moving a column here
                // needs the same change in bind and in the UPDATE SET list.
                return "INSERT OR REPLACE INTO `table8` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`,`column15`,`column16`,`column17`,`column18`,`column19`,`column20`,`column21`,`column22`,`column23`,`column24`,`column25`,`column26`,`column27`,`column28`,`column29`,`column30`,`column31`,`column32`,`column33`,`column58`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object mediaData) {
                // Delegating to the shared bind keeps the insert and update bindings in the same
                // order.
                Table8DaoImpl.this.bind(statement, (QisEpisode) mediaData);
            }
        };

        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // In SQL, a NULL key never satisfies `column1 = ?`, so an entity whose column1 is
                // null deletes nothing.
                return "DELETE FROM `table8` WHERE `column1` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object mediaData) {
                final QisEpisode episode = (QisEpisode) mediaData;
                if (episode.getColumn1() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, episode.getColumn1());
                }
            }
        };

        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint breach fail only this statement and throw, so the
                // caller's runInTransaction rolls the whole transaction back.
                return "UPDATE OR ABORT `table8` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ?,`column18` = ?,`column19` = ?,`column20` = ?,`column21` = ?,`column22` = ?,`column23` = ?,`column24` = ?,`column25` = ?,`column26` = ?,`column27` = ?,`column28` = ?,`column29` = ?,`column30` = ?,`column31` = ?,`column32` = ?,`column33` = ?,`column58` = ? WHERE `column1` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object mediaData) {
                final QisEpisode episode = (QisEpisode) mediaData;
                // bind fills positions 1 to 34, so the key goes at position 35. Because the same
                // column1 value also goes into SET, the row keeps its key: an episode with column1
                // "a" runs SET column1 = 'a' … WHERE column1 = 'a'. An update therefore cannot
                // move a row to a new key.
                Table8DaoImpl.this.bind(statement, episode);
                // WHERE clause key
                if (episode.getColumn1() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, episode.getColumn1());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes with the same condition as the delete adapter, but takes the key as a
                // plain string, so no entity has to be built.
                final String query = "delete from table8 WHERE column1 = ?";
                return query;
            }
        };
    }

    @Override
    public List getAll() {
        // Reads every row with no ORDER BY, so the list is in whatever order SQLite returns the
        // rows.
        final String query = "select * from table8";
        // The statement takes no arguments, so zero bind slots are requested; it goes back to the
        // pool in the finally block.
        final RoomSQLiteQuery queryStatement = RoomSQLiteQuery.acquire(query, 0);
        final Cursor cursor;
        // Room checks that this blocking read is not running inside a suspending transaction
        // before the query starts.
        database.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory first, and null means no
        // cancellation signal is used.
        cursor = DBUtil.query(database, queryStatement, false, null);
        try {
            // Each index is looked up by name once, before the loop. getColumnIndexOrThrow fails
            // if a column is missing, so a table8 without any one of these columns makes the whole
            // read throw rather than return partial objects.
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
            final int column14Index = CursorUtil.getColumnIndexOrThrow(cursor, "column14");
            final int column15Index = CursorUtil.getColumnIndexOrThrow(cursor, "column15");
            final int column16Index = CursorUtil.getColumnIndexOrThrow(cursor, "column16");
            final int column17Index = CursorUtil.getColumnIndexOrThrow(cursor, "column17");
            final int column18Index = CursorUtil.getColumnIndexOrThrow(cursor, "column18");
            final int column19Index = CursorUtil.getColumnIndexOrThrow(cursor, "column19");
            final int column20Index = CursorUtil.getColumnIndexOrThrow(cursor, "column20");
            final int column21Index = CursorUtil.getColumnIndexOrThrow(cursor, "column21");
            final int column22Index = CursorUtil.getColumnIndexOrThrow(cursor, "column22");
            final int column23Index = CursorUtil.getColumnIndexOrThrow(cursor, "column23");
            final int column24Index = CursorUtil.getColumnIndexOrThrow(cursor, "column24");
            final int column25Index = CursorUtil.getColumnIndexOrThrow(cursor, "column25");
            final int column26Index = CursorUtil.getColumnIndexOrThrow(cursor, "column26");
            final int column27Index = CursorUtil.getColumnIndexOrThrow(cursor, "column27");
            final int column28Index = CursorUtil.getColumnIndexOrThrow(cursor, "column28");
            final int column29Index = CursorUtil.getColumnIndexOrThrow(cursor, "column29");
            final int column30Index = CursorUtil.getColumnIndexOrThrow(cursor, "column30");
            final int column31Index = CursorUtil.getColumnIndexOrThrow(cursor, "column31");
            final int column32Index = CursorUtil.getColumnIndexOrThrow(cursor, "column32");
            final int column33Index = CursorUtil.getColumnIndexOrThrow(cursor, "column33");
            final int column58Index = CursorUtil.getColumnIndexOrThrow(cursor, "column58");
            // The cursor's row count sets the starting capacity, so the list does not grow while
            // rows are added.
            final List mediaDataList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final QisEpisode mediaData = new QisEpisode();
                mediaData.setColumn1(cursor.isNull(column1Index) ? null : cursor.getString(column1Index));
                mediaData.setColumn2(cursor.isNull(column2Index) ? null : cursor.getString(column2Index));
                mediaData.setColumn3(cursor.isNull(column3Index) ? null : cursor.getString(column3Index));
                mediaData.setColumn4(cursor.isNull(column4Index) ? null : cursor.getString(column4Index));
                // column5 and column27 are nullable numbers (Integer and Double). column16 and
                // column32 are read with no null check and passed to the setter directly.
                mediaData.setColumn5(cursor.isNull(column5Index) ? null : cursor.getInt(column5Index));
                mediaData.setColumn6(cursor.isNull(column6Index) ? null : cursor.getString(column6Index));
                mediaData.setColumn7(cursor.isNull(column7Index) ? null : cursor.getString(column7Index));
                mediaData.setColumn8(cursor.isNull(column8Index) ? null : cursor.getString(column8Index));
                mediaData.setColumn9(cursor.isNull(column9Index) ? null : cursor.getString(column9Index));
                mediaData.setColumn10(cursor.isNull(column10Index) ? null : cursor.getString(column10Index));
                mediaData.setColumn11(cursor.isNull(column11Index) ? null : cursor.getString(column11Index));
                mediaData.setColumn12(cursor.isNull(column12Index) ? null : cursor.getString(column12Index));
                mediaData.setColumn13(cursor.isNull(column13Index) ? null : cursor.getString(column13Index));
                mediaData.setColumn14(cursor.isNull(column14Index) ? null : cursor.getString(column14Index));
                mediaData.setColumn15(cursor.isNull(column15Index) ? null : cursor.getString(column15Index));
                mediaData.setColumn16(cursor.getInt(column16Index));
                mediaData.setColumn17(cursor.isNull(column17Index) ? null : cursor.getString(column17Index));
                mediaData.setColumn18(cursor.isNull(column18Index) ? null : cursor.getString(column18Index));
                mediaData.setColumn19(cursor.isNull(column19Index) ? null : cursor.getString(column19Index));
                mediaData.setColumn20(cursor.isNull(column20Index) ? null : cursor.getString(column20Index));
                mediaData.setColumn21(cursor.isNull(column21Index) ? null : cursor.getString(column21Index));
                mediaData.setColumn22(cursor.isNull(column22Index) ? null : cursor.getString(column22Index));
                mediaData.setColumn23(cursor.isNull(column23Index) ? null : cursor.getString(column23Index));
                mediaData.setColumn24(cursor.isNull(column24Index) ? null : cursor.getString(column24Index));
                mediaData.setColumn25(cursor.isNull(column25Index) ? null : cursor.getString(column25Index));
                mediaData.setColumn26(cursor.isNull(column26Index) ? null : cursor.getString(column26Index));
                mediaData.setColumn27(cursor.isNull(column27Index) ? null : cursor.getDouble(column27Index));
                mediaData.setColumn28(cursor.isNull(column28Index) ? null : cursor.getString(column28Index));
                mediaData.setColumn29(cursor.isNull(column29Index) ? null : cursor.getString(column29Index));
                mediaData.setColumn30(cursor.isNull(column30Index) ? null : cursor.getString(column30Index));
                mediaData.setColumn31(cursor.isNull(column31Index) ? null : cursor.getString(column31Index));
                mediaData.setColumn32(cursor.getInt(column32Index));
                // column33 is stored as an integer and read back as a boolean: 0 gives false and
                // any other value gives true, so a stored 2 reads as true. This mirrors the 1/0
                // that bind writes.
                final int value_33 = cursor.getInt(column33Index);
                boolean column33;
                column33 = value_33 != 0;
                mediaData.setColumn33(column33);
                mediaData.setColumn58(cursor.isNull(column58Index) ? null : cursor.getString(column58Index));
                mediaDataList.add(mediaData);
            }
            // An empty table gives an empty list, never null.
            return mediaDataList;
        } finally {
            // The cursor is closed and the statement released in finally, so both happen even when
            // a column lookup or a getter throws.
            cursor.close();
            queryStatement.release();
        }
    }

    @Override
    public void insert(Object obj) {
        // Goes through insertRecord, so the insert gets that method's transaction.
        insertRecord((QisEpisode) obj);
    }

    @Override
    public void deleteByName(String columnName) {
        // Checked before the statement is acquired, so a call from the wrong context fails without
        // taking the shared statement.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        // A null name is bound as NULL, and `column1 = NULL` matches no row, so a null name
        // deletes nothing and raises no error.
        if (columnName == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, columnName);
        }
        try {
            // The transaction sits inside the outer try, so the statement is released even if
            // beginTransaction or the delete throws.
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // Only marking success commits the delete; if executeUpdateDelete throws,
                // endTransaction rolls it back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteStatement.release(stmt);
        }
    }

    /**
     * Returns the shared immutable empty list from Collections; adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    /**
     * Wraps a single insert in its own transaction. If the adapter throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
     */
    public void insertRecord(QisEpisode obj) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(obj);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public QisEpisode findByName(String columnName) {
        final String query = "select * from table8 WHERE column1 = ?";
        // One bind slot, for the column1 value in the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(query, 1);
        // A null name binds NULL, which no row's column1 can equal, so the method returns null.
        if (columnName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, columnName);
        }
        database.assertNotSuspendingTransaction();
        // The read works like getAll except that at most one row is turned into an object.
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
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
            final int column14Index = CursorUtil.getColumnIndexOrThrow(cursor, "column14");
            final int column15Index = CursorUtil.getColumnIndexOrThrow(cursor, "column15");
            final int column16Index = CursorUtil.getColumnIndexOrThrow(cursor, "column16");
            final int column17Index = CursorUtil.getColumnIndexOrThrow(cursor, "column17");
            final int column18Index = CursorUtil.getColumnIndexOrThrow(cursor, "column18");
            final int column19Index = CursorUtil.getColumnIndexOrThrow(cursor, "column19");
            final int column20Index = CursorUtil.getColumnIndexOrThrow(cursor, "column20");
            final int column21Index = CursorUtil.getColumnIndexOrThrow(cursor, "column21");
            final int column22Index = CursorUtil.getColumnIndexOrThrow(cursor, "column22");
            final int column23Index = CursorUtil.getColumnIndexOrThrow(cursor, "column23");
            final int column24Index = CursorUtil.getColumnIndexOrThrow(cursor, "column24");
            final int column25Index = CursorUtil.getColumnIndexOrThrow(cursor, "column25");
            final int column26Index = CursorUtil.getColumnIndexOrThrow(cursor, "column26");
            final int column27Index = CursorUtil.getColumnIndexOrThrow(cursor, "column27");
            final int column28Index = CursorUtil.getColumnIndexOrThrow(cursor, "column28");
            final int column29Index = CursorUtil.getColumnIndexOrThrow(cursor, "column29");
            final int column30Index = CursorUtil.getColumnIndexOrThrow(cursor, "column30");
            final int column31Index = CursorUtil.getColumnIndexOrThrow(cursor, "column31");
            final int column32Index = CursorUtil.getColumnIndexOrThrow(cursor, "column32");
            final int column33Index = CursorUtil.getColumnIndexOrThrow(cursor, "column33");
            final int column58Index = CursorUtil.getColumnIndexOrThrow(cursor, "column58");
            final QisEpisode _result;
            // Only the first row of the cursor is used: if several rows share a column1 value, the
            // others are ignored, and if none match the result is null.
            if (cursor.moveToFirst()) {
                _result = new QisEpisode();
                _result.setColumn1(cursor.isNull(column1Index) ? null : cursor.getString(column1Index));
                _result.setColumn2(cursor.isNull(column2Index) ? null : cursor.getString(column2Index));
                _result.setColumn3(cursor.isNull(column3Index) ? null : cursor.getString(column3Index));
                _result.setColumn4(cursor.isNull(column4Index) ? null : cursor.getString(column4Index));
                _result.setColumn5(cursor.isNull(column5Index) ? null : cursor.getInt(column5Index));
                _result.setColumn6(cursor.isNull(column6Index) ? null : cursor.getString(column6Index));
                _result.setColumn7(cursor.isNull(column7Index) ? null : cursor.getString(column7Index));
                _result.setColumn8(cursor.isNull(column8Index) ? null : cursor.getString(column8Index));
                _result.setColumn9(cursor.isNull(column9Index) ? null : cursor.getString(column9Index));
                _result.setColumn10(cursor.isNull(column10Index) ? null : cursor.getString(column10Index));
                _result.setColumn11(cursor.isNull(column11Index) ? null : cursor.getString(column11Index));
                _result.setColumn12(cursor.isNull(column12Index) ? null : cursor.getString(column12Index));
                _result.setColumn13(cursor.isNull(column13Index) ? null : cursor.getString(column13Index));
                _result.setColumn14(cursor.isNull(column14Index) ? null : cursor.getString(column14Index));
                _result.setColumn15(cursor.isNull(column15Index) ? null : cursor.getString(column15Index));
                _result.setColumn16(cursor.getInt(column16Index));
                _result.setColumn17(cursor.isNull(column17Index) ? null : cursor.getString(column17Index));
                _result.setColumn18(cursor.isNull(column18Index) ? null : cursor.getString(column18Index));
                _result.setColumn19(cursor.isNull(column19Index) ? null : cursor.getString(column19Index));
                _result.setColumn20(cursor.isNull(column20Index) ? null : cursor.getString(column20Index));
                _result.setColumn21(cursor.isNull(column21Index) ? null : cursor.getString(column21Index));
                _result.setColumn22(cursor.isNull(column22Index) ? null : cursor.getString(column22Index));
                _result.setColumn23(cursor.isNull(column23Index) ? null : cursor.getString(column23Index));
                _result.setColumn24(cursor.isNull(column24Index) ? null : cursor.getString(column24Index));
                _result.setColumn25(cursor.isNull(column25Index) ? null : cursor.getString(column25Index));
                _result.setColumn26(cursor.isNull(column26Index) ? null : cursor.getString(column26Index));
                _result.setColumn27(cursor.isNull(column27Index) ? null : cursor.getDouble(column27Index));
                _result.setColumn28(cursor.isNull(column28Index) ? null : cursor.getString(column28Index));
                _result.setColumn29(cursor.isNull(column29Index) ? null : cursor.getString(column29Index));
                _result.setColumn30(cursor.isNull(column30Index) ? null : cursor.getString(column30Index));
                _result.setColumn31(cursor.isNull(column31Index) ? null : cursor.getString(column31Index));
                _result.setColumn32(cursor.getInt(column32Index));
                final int value_33 = cursor.getInt(column33Index);
                // Uses the same nonzero test as getAll, so a single lookup and a full read agree
                // on column33.
                _result.setColumn33(value_33 != 0);
                _result.setColumn58(cursor.isNull(column58Index) ? null : cursor.getString(column58Index));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Fills positions 1 to 34 in the column order of the INSERT and of the UPDATE SET list. A null
     * field takes the bindNull branch. column16, column32 and column33 have no null branch and are
     * always bound as numbers.
     */
    private void bind(SupportSQLiteStatement stmt, QisEpisode mediaData) {
        if (mediaData.getColumn1() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, mediaData.getColumn1());
        }
        if (mediaData.getColumn2() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, mediaData.getColumn2());
        }
        if (mediaData.getColumn3() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, mediaData.getColumn3());
        }
        if (mediaData.getColumn4() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, mediaData.getColumn4());
        }
        if (mediaData.getColumn5() == null) {
            stmt.bindNull(5);
        } else {
            // column5 and column27 are nullable numbers. column5 goes through bindLong and column27
            // through P, while the other nullable fields go through bindString.
            stmt.bindLong(5, mediaData.getColumn5());
        }
        if (mediaData.getColumn6() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, mediaData.getColumn6());
        }
        if (mediaData.getColumn7() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, mediaData.getColumn7());
        }
        if (mediaData.getColumn8() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, mediaData.getColumn8());
        }
        if (mediaData.getColumn9() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, mediaData.getColumn9());
        }
        if (mediaData.getColumn10() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, mediaData.getColumn10());
        }
        if (mediaData.getColumn11() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, mediaData.getColumn11());
        }
        if (mediaData.getColumn12() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, mediaData.getColumn12());
        }
        if (mediaData.getColumn13() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, mediaData.getColumn13());
        }
        if (mediaData.getColumn14() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, mediaData.getColumn14());
        }
        if (mediaData.getColumn15() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, mediaData.getColumn15());
        }
        // column16 and column32 are bound as longs with no null branch, and column33 becomes 1 or
        // 0, so these positions are never NULL.
        stmt.bindLong(16, mediaData.getColumn16());
        if (mediaData.getColumn17() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, mediaData.getColumn17());
        }
        if (mediaData.getColumn18() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, mediaData.getColumn18());
        }
        if (mediaData.getColumn19() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, mediaData.getColumn19());
        }
        if (mediaData.getColumn20() == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, mediaData.getColumn20());
        }
        if (mediaData.getColumn21() == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, mediaData.getColumn21());
        }
        if (mediaData.getColumn22() == null) {
            stmt.bindNull(22);
        } else {
            stmt.bindString(22, mediaData.getColumn22());
        }
        if (mediaData.getColumn23() == null) {
            stmt.bindNull(23);
        } else {
            stmt.bindString(23, mediaData.getColumn23());
        }
        if (mediaData.getColumn24() == null) {
            stmt.bindNull(24);
        } else {
            stmt.bindString(24, mediaData.getColumn24());
        }
        if (mediaData.getColumn25() == null) {
            stmt.bindNull(25);
        } else {
            stmt.bindString(25, mediaData.getColumn25());
        }
        if (mediaData.getColumn26() == null) {
            stmt.bindNull(26);
        } else {
            stmt.bindString(26, mediaData.getColumn26());
        }
        if (mediaData.getColumn27() == null) {
            stmt.bindNull(27);
        } else {
            stmt.bindDouble(27, mediaData.getColumn27());
        }
        if (mediaData.getColumn28() == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, mediaData.getColumn28());
        }
        if (mediaData.getColumn29() == null) {
            stmt.bindNull(29);
        } else {
            stmt.bindString(29, mediaData.getColumn29());
        }
        if (mediaData.getColumn30() == null) {
            stmt.bindNull(30);
        } else {
            stmt.bindString(30, mediaData.getColumn30());
        }
        if (mediaData.getColumn31() == null) {
            stmt.bindNull(31);
        } else {
            stmt.bindString(31, mediaData.getColumn31());
        }
        stmt.bindLong(32, mediaData.getColumn32());
        // true is stored as 1 and false as 0, the values that the readers turn back into booleans
        // by testing for nonzero.
        stmt.bindLong(33, mediaData.getColumn33() ? 1L : 0L);
        // column58 fills position 34, the last slot of the INSERT and the last SET item of the
        // UPDATE. The update adapter relies on this when it puts the key at 35.
        if (mediaData.getColumn58() == null) {
            stmt.bindNull(34);
        } else {
            stmt.bindString(34, mediaData.getColumn58());
        }
    }

    @Override
    public void insertAll(final List entities) {
        // All entities go in one transaction, so if one insert throws, none of the list is kept.
        database.runInTransaction(() -> insertAdapter.insert(entities));
    }

    @Override
    public void delete(final Object entity) {
        // An entity with no matching row changes nothing and raises no error; the adapter's
        // affected-row count is discarded.
        database.runInTransaction(() -> deleteAdapter.handle(entity));
    }

    @Override
    public void deleteAll(final List entities) {
        // The deletes run in one transaction, so a failure on any entity rolls back those already
        // removed.
        database.runInTransaction(() -> deleteAdapter.handleMultiple(entities));
    }

    @Override
    public void update(final Object entity) {
        // If no row has the entity's column1, nothing is written and no error is raised; the count
        // of updated rows is not returned.
        database.runInTransaction(() -> updateAdapter.handle(entity));
    }
}

/*
 * Reads and writes rows of the SQLite table Table17 through Room, copying each row to and from a
 * PatientDto whose accessors line up with column1 to column49 and column55 to column57. The
 * constructor builds five reusable statement holders: three entity adapters for insert, delete and
 * update, and two shared statements for keyed delete and full clear. Each public write opens its
 * own transaction around one of them. Each read acquires a pooled RoomSQLiteQuery, binds its
 * arguments by position, runs it with DBUtil.query and maps every cursor row into a new
 * PatientDto. All six search queries match column1 and test a second value against either column2
 * or column10.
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

import app.model.PatientDto;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Table17Dao extends RangeBaseDao {
    /**
     * The one database handle used by every method here. The adapters and shared statements are
     * built from it, and all transactions and queries run through it. A call made inside a
     * caller's own transaction on the same thread therefore joins that transaction rather than
     * starting an independent one.
     */
    private final RoomDatabase __db;
    /**
     * Holds the INSERT OR REPLACE statement shared by insertRow and insertAll. Room compiles the
     * SQL from createQuery the first time the adapter needs it and then reuses the compiled
     * statement, so the column list and bindPatientDto must always agree on order and count.
     */
    private final EntityInsertionAdapter __insertAdapterOfPatientDto;
    /**
     * Used by deleteAll for a list and by delete for one object. Both paths bind the entity's own
     * four key values through bindPatientDtoKey, so neither takes search arguments from the
     * caller.
     */
    private final EntityDeletionOrUpdateAdapter __deleteAdapterOfPatientDto;
    /**
     * Used only by update. Its statement has 56 placeholders, all filled by bindUpdatePatientDto.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfPatientDto;
    /**
     * Used only by deleteByDate, which binds all four placeholders before each execution, so
     * values left over from an earlier call are always overwritten.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;
    /**
     * Used only by clear. Its SQL has no placeholders, so nothing is bound between acquire and
     * execute.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Creates the five statement holders as anonymous subclasses, each supplying its SQL through
     * createQuery and, for the adapters, its bind step. No SQL is compiled here: Room compiles a
     * statement the first time it is acquired, so an error in any of these strings only surfaces
     * on the first call that uses it.
     */
    public Table17Dao(RoomDatabase __db) {
        this.__db = __db;
        // The SQL string fixes the column order, and bind hands the work to bindPatientDto, which
        // fills the placeholders by fixed index. Adding, removing or reordering a column means
        // changing both in step, or values land in the wrong columns.
        this.__insertAdapterOfPatientDto = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // Fifty-two named columns and fifty-two placeholders. REPLACE resolves a
                // uniqueness conflict by deleting the existing row and inserting the new one, so
                // any table column not named in this list gets its declared default rather than
                // keeping the old row's value.
                return "INSERT OR REPLACE INTO `Table17` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`,`column15`,`column16`,`column17`,`column18`,`column19`,`column20`,`column21`,`column22`,`column23`,`column24`,`column25`,`column26`,`column27`,`column28`,`column29`,`column30`,`column31`,`column32`,`column33`,`column34`,`column35`,`column36`,`column37`,`column38`,`column39`,`column40`,`column41`,`column42`,`column43`,`column44`,`column45`,`column46`,`column47`,`column48`,`column49`,`column55`,`column56`,`column57`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Room calls bind once per entity, immediately before executing the statement, so the
            // cast here is where a list element of another type fails.
            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                bindPatientDto(statement, (PatientDto) value);
            }
        };
        // Deletes match on column1, column2, column3 and column35 together, with all four values
        // taken from the entity itself. A row is removed only when every one of those stored
        // values equals the object's current value.
        this.__deleteAdapterOfPatientDto = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // SQL equality is never true against NULL. An entity whose getPersonId, getSubKey,
                // getPatientId or getDateText returns null therefore matches no row and deletes
                // nothing, even when a stored row has NULL in the same column.
                return "DELETE FROM `Table17` WHERE `column1` = ? AND `column2` = ? AND `column3` = ? AND `column35` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                // bindPatientDtoKey fills positions 1 to 4 here. The update statement carries the
                // same four key values at positions 53 to 56.
                bindPatientDtoKey(statement, (PatientDto) value);
            }
        };
        // With UPDATE OR ABORT, a constraint violation stops the statement, undoes its own change
        // and throws. The exception leaves runInTransaction in update without a success mark, so
        // the whole transaction is rolled back.
        this.__updateAdapterOfPatientDto = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // Fifty-two SET placeholders followed by four WHERE placeholders, 56 in all. SET
                // and WHERE are bound from the same object, so changing a key field on the object
                // cannot move a row. If getPersonId now returns b while the stored column1 is a,
                // the WHERE clause looks for column1 = b, misses the row and updates nothing.
                return "UPDATE OR ABORT `Table17` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ?,`column18` = ?,`column19` = ?,`column20` = ?,`column21` = ?,`column22` = ?,`column23` = ?,`column24` = ?,`column25` = ?,`column26` = ?,`column27` = ?,`column28` = ?,`column29` = ?,`column30` = ?,`column31` = ?,`column32` = ?,`column33` = ?,`column34` = ?,`column35` = ?,`column36` = ?,`column37` = ?,`column38` = ?,`column39` = ?,`column40` = ?,`column41` = ?,`column42` = ?,`column43` = ?,`column44` = ?,`column45` = ?,`column46` = ?,`column47` = ?,`column48` = ?,`column49` = ?,`column55` = ?,`column56` = ?,`column57` = ? WHERE `column1` = ? AND `column2` = ? AND `column3` = ? AND `column35` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                // Given an object of another type, the cast throws before any row is touched, and
                // update's transaction ends without a commit.
                bindUpdatePatientDto(statement, (PatientDto) value);
            }
        };
        // Like the clear statement below, this one is acquired, executed inside a transaction and
        // then released. The compiled statement is therefore reused across calls, and a second one
        // is compiled only when two calls overlap.
        this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // One search value is matched against either column2 or column10, so deleteByDate
                // binds sValue twice, at positions 2 and 3.
                final String query = "DELETE FROM Table17 WHERE column1 = ? AND (column2 = ? OR column10= ?) AND column35 = ?";
                return query;
            }
        };
        // The DELETE has no WHERE clause, so each execution empties the table in one statement,
        // whatever the column values are.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM Table17";
                return query;
            }
        };
    }


    /**
     * Inserts a single row. The write sits between __db.beginTransaction() and __db.endTransaction(), with endTransaction() in finally, so
     * endTransaction() runs even when the insert throws. __db.setTransactionSuccessful() is reached only when insert() returns normally.
     */
    public void insertRow(final PatientDto t) {
        // assertNotSuspendingTransaction() comes before beginTransaction() here and in every other method of this class; keep that order when
        // adding methods.
        __db.assertNotSuspendingTransaction();
        // beginTransaction nests when the caller already holds a transaction on this thread. In
        // Android's SQLite handling, an inner transaction ended without the success mark makes the
        // outer one fail, so a failed insert here also rolls back the caller's work.
        __db.beginTransaction();
        try {
            // The single-object overload acquires the adapter's shared statement, binds it through
            // bindPatientDto, executes the insert and releases the statement. Any exception
            // propagates after endTransaction in finally has run.
            __insertAdapterOfPatientDto.insert(t);
            // Reached only when insert returned normally. Without this mark, endTransaction rolls
            // the row back instead of committing it.
            __db.setTransactionSuccessful();
        } finally {
            // Commits when the success mark was set and rolls back otherwise. It runs on both the
            // normal path and the exception path.
            __db.endTransaction();
        }
    }

    /**
     * Removes every row. The nesting of the try blocks matters. The statement from acquire() is passed
     * back through release() in the outer finally, so release() runs even when beginTransaction(), executeUpdateDelete() or setTransactionSuccessful() throws. endTransaction() in
     * the inner finally always runs before release().
     */
    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // acquire returns the cached compiled statement when it is free, or compiles a new one
        // when another call is holding it, which is why release must always follow.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
            __db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows removed, and that count is
                // dropped. On a table that is already empty it removes 0 rows, and the transaction
                // still commits.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClear.release(_stmt);
        }
    }

    /**
     * Deletes each listed object by its four key columns (see the delete SQL). Elements must be
     * PatientDto or the adapter cast throws. An element with no matching row changes nothing. The
     * whole list is handled by one insert() call inside a single beginTransaction()/endTransaction() pair.
     */
    @Override
    public void deleteAll(final List t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple binds and executes the delete once per element, in list order, adding
            // up the affected rows, and that total is not returned. An empty list executes nothing
            // and commits an empty transaction. A duplicate element simply matches no row the
            // second time and adds 0.
            __deleteAdapterOfPatientDto.handleMultiple(t);
            // If any element throws, for example through a failed cast, this line is skipped and
            // the deletes already done for earlier elements are rolled back with the rest.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final Object t) {
        // The cast happens before insertRow opens a transaction, so an argument of another type
        // fails with ClassCastException and touches nothing.
        insertRow((PatientDto) t);
    }

    /**
     * Inserts the whole list inside one beginTransaction()/endTransaction() pair, so setTransactionSuccessful() is reached only if j(t) returns
     * normally for the entire list. Keys that collide, whether within the list or with stored
     * rows, are settled by INSERT OR REPLACE rather than failing.
     */
    @Override
    public void insertAll(final List t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The List argument selects the adapter's Iterable overload, which runs every element
            // through the one shared statement in list order. When two elements collide on a
            // uniqueness constraint, both execute and the later one's REPLACE removes the row the
            // earlier one wrote, so the last element wins.
            __insertAdapterOfPatientDto.insert(t);
            // An empty list executes nothing and this line still commits. If one element fails,
            // this line is skipped and every element already inserted is rolled back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Counts rows that match column1 = sKey, column2 or column10 = sValue, and column35 = pKey.
     * fromDateTime and pageSize are bound to LIMIT ?,?, where SQLite reads the first value as a
     * row offset and the second as a row count. fromDateTime is therefore never compared with any
     * column. The LIMIT applies inside a subquery, so the result is the number of matching rows on
     * that page, in column38 order.
     */
    @Override
    public int count(final String sKey, final String sValue, final String pKey, final long fromDateTime,
            final long pageSize) {
        // Placeholders in order are: 1 column1, 2 column2, 3 column10, 4 column35, 5 LIMIT offset
        // and 6 LIMIT count. The 6 passed to RoomSQLiteQuery.c must equal that count.
        final String _sql = "SELECT COUNT(column3) FROM (SELECT column3 FROM Table17 WHERE column1 = ? AND (column2 = ? OR column10= ?) AND column35 = ? ORDER BY column38 LIMIT ?,?)";
        // acquire takes a query object from Room's shared pool, or creates one, sized for six
        // arguments. The release in finally hands it back to the pool, and the query must not be
        // used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        // A null sKey is bound as SQL NULL, and column1 = NULL is never true. A null key therefore
        // counts 0 rather than counting rows whose column1 is NULL.
        if (sKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sKey);
        }
        _argIndex = 2;
        // The same sValue fills slot 2 and slot 3, so one value is tested against both columns.
        // With sValue X, a row counts when column2 is X or column10 is X; a null sValue matches
        // neither.
        if (sValue == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sValue);
        }
        _argIndex = 3;
        if (sValue == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sValue);
        }
        _argIndex = 4;
        // pKey is compared with column35. That is the same column the entity delete statement uses
        // as its fourth key, and bindPatientDto fills it from getDateText.
        if (pKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pKey);
        }
        _argIndex = 5;
        // Worked example: with 25 matching rows, fromDateTime 20 and pageSize 10, the subquery
        // keeps rows 21 to 25 in column38 order and the result is 5. With fromDateTime 30 no rows
        // are left and the result is 0. SQLite treats a negative offset as 0 and a negative count
        // as no upper limit.
        _statement.bindLong(_argIndex, fromDateTime);
        _argIndex = 6;
        _statement.bindLong(_argIndex, pageSize);
        // Room's guard against calling this blocking method from a coroutine context that carries
        // a suspending transaction. It throws IllegalStateException in that case and does nothing
        // otherwise.
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory first, and null means no
        // cancellation signal, so the cursor is read directly and the query cannot be cancelled
        // from here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate query without GROUP BY always returns exactly one row. moveToFirst
            // therefore succeeds in practice, and the 0 branch only guards against an empty
            // cursor.
            if (_cursor.moveToFirst()) {
                // COUNT(column3) counts only rows whose column3 is not NULL, so a page of 5 rows
                // in which one has a NULL column3 reports 4. This query has no column39 condition,
                // so rows are counted whatever column39 holds.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before release() is called on the statement. Both run on every exit
            // path, including when getInt throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes rows where column1 equals sKey, column2 or column10 equals sValue, and column35
     * equals pKey. All four positions are bound before the transaction opens, and release() in the outer
     * finally returns the statement even when the delete throws.
     */
    @Override
    public void deleteByDate(final String sKey, final String sValue, final String pKey) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before binding. Each call rebinds positions 1 to 4, and
        // release in the outer finally makes the statement available to the next deleteByDate.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
        int _argIndex = 1;
        // A null sKey binds SQL NULL, which no equality test matches. The delete then removes
        // nothing, and the empty transaction still commits.
        if (sKey == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sKey);
        }
        _argIndex = 2;
        if (sValue == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sValue);
        }
        _argIndex = 3;
        if (sValue == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sValue);
        }
        _argIndex = 4;
        // pKey is tested against column35, the column that bindPatientDtoKey fills from
        // getDateText for entity deletes.
        if (pKey == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, pKey);
        }
        try {
            __db.beginTransaction();
            try {
                // Because sValue is tested against column2 or column10, one call can remove rows
                // matched through either column. With sValue X, a row whose column2 is X and
                // another whose column10 is X are both removed, provided column1 and column35 also
                // match. The number of removed rows is dropped.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByKey.release(_stmt);
        }
    }

    /**
     * Returns one page of rows where column1 equals sKey, column2 or column10 equals sValue, and
     * column39 equals 1, ordered by column38. It skips offset rows and keeps at most limit. Unlike
     * getPage, it has no column35 condition. Each row becomes a new PatientDto; no match gives an
     * empty ArrayList, never null.
     */
    @Override
    public List selectByKey(final String sKey, final String sValue, final long offset, final long limit) {
        // ORDER BY column38 gives stable page boundaries only when column38 values differ. Rows
        // sharing a column38 value have no defined order among themselves, so such a row can
        // appear on two pages, or on none, when the pages are read in separate calls.
        final String _sql = "SELECT * FROM Table17 WHERE column1 = ? AND (column2 = ? OR column10= ?) AND column39 = 1 ORDER BY column38 LIMIT ?,?";
        // Five slots: three strings, then offset and limit. In LIMIT ?,? the first value is the
        // offset, so offset 20 with limit 10 returns rows 21 to 30 of the ordered matches.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // A null sKey or sValue binds SQL NULL, which never satisfies an equality test, so the
        // query returns an empty list.
        if (sKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sKey);
        }
        _argIndex = 2;
        if (sValue == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sValue);
        }
        _argIndex = 3;
        if (sValue == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sValue);
        }
        _argIndex = 4;
        _statement.bindLong(_argIndex, offset);
        _argIndex = 5;
        // offset and limit are bound exactly as given. A negative limit returns every remaining
        // match, and a negative offset starts from the first row.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up once, by name, before the loop rather than per row. SELECT *
            // must return every listed name; getColumnIndexOrThrow throws IllegalArgumentException
            // for a missing one before any row is mapped.
            final int _cursorIndexOfColumnA = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            final int _cursorIndexOfColumnB = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            final int _cursorIndexOfColumnC = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            final int _cursorIndexOfColumnD = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
            final int _cursorIndexOfColumnE = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
            final int _cursorIndexOfColumnF = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
            final int _cursorIndexOfColumnG = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
            final int _cursorIndexOfColumnH = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
            final int _cursorIndexOfColumnI = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
            final int _cursorIndexOfColumnJ = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
            final int _cursorIndexOfColumnK = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
            final int _cursorIndexOfColumnL = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
            final int _cursorIndexOfColumnM = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
            final int _cursorIndexOfColumnN = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
            final int _cursorIndexOfColumnO = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
            final int _cursorIndexOfColumnP = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
            final int _cursorIndexOfColumnQ = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
            final int _cursorIndexOfColumnR = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
            final int _cursorIndexOfColumnS = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
            final int _cursorIndexOfColumnT = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
            final int _cursorIndexOfColumnU = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
            final int _cursorIndexOfColumnV = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
            final int _cursorIndexOfColumnW = CursorUtil.getColumnIndexOrThrow(_cursor, "column23");
            final int _cursorIndexOfColumnX = CursorUtil.getColumnIndexOrThrow(_cursor, "column24");
            final int _cursorIndexOfColumnY = CursorUtil.getColumnIndexOrThrow(_cursor, "column25");
            final int _cursorIndexOfColumnZ = CursorUtil.getColumnIndexOrThrow(_cursor, "column26");
            final int _cursorIndexOfColumn0 = CursorUtil.getColumnIndexOrThrow(_cursor, "column27");
            final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column28");
            final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column29");
            final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column30");
            final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column31");
            final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column32");
            final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column33");
            final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column34");
            final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, "column35");
            final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column36");
            final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, "column37");
            final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, "column38");
            final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column39");
            final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, "column40");
            final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndexOrThrow(_cursor, "column41");
            final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndexOrThrow(_cursor, "column42");
            final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndexOrThrow(_cursor, "column43");
            final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndexOrThrow(_cursor, "column44");
            final int _cursorIndexOfColumn18 = CursorUtil.getColumnIndexOrThrow(_cursor, "column45");
            final int _cursorIndexOfColumn19 = CursorUtil.getColumnIndexOrThrow(_cursor, "column46");
            final int _cursorIndexOfColumn20 = CursorUtil.getColumnIndexOrThrow(_cursor, "column47");
            final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndexOrThrow(_cursor, "column48");
            final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndexOrThrow(_cursor, "column49");
            final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndexOrThrow(_cursor, "column55");
            final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndexOrThrow(_cursor, "column56");
            final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndexOrThrow(_cursor, "column57");
            // getCount is known before iteration, so the list is created with room for exactly the
            // rows on this page and never has to grow.
            final List _result = new ArrayList(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop stops after the last row. An empty result skips the body entirely.
            while (_cursor.moveToNext()) {
                final app.model.PatientDto _item;
                // A fresh object is created for each row and filled only through setters, in
                // column order, so no object is shared between rows.
                _item = new app.model.PatientDto();
                final String _tmpColumnA;
                // Each text column is checked with isNull first, so a SQL NULL reaches the setter
                // as a Java null.
                if (_cursor.isNull(_cursorIndexOfColumnA)) {
                    _tmpColumnA = null;
                } else {
                    _tmpColumnA = _cursor.getString(_cursorIndexOfColumnA);
                }
                _item.setPersonId(_tmpColumnA);
                final String _tmpColumnB;
                if (_cursor.isNull(_cursorIndexOfColumnB)) {
                    _tmpColumnB = null;
                } else {
                    _tmpColumnB = _cursor.getString(_cursorIndexOfColumnB);
                }
                _item.setSubKey(_tmpColumnB);
                final String _tmpColumnC;
                if (_cursor.isNull(_cursorIndexOfColumnC)) {
                    _tmpColumnC = null;
                } else {
                    _tmpColumnC = _cursor.getString(_cursorIndexOfColumnC);
                }
                _item.setPatientId(_tmpColumnC);
                final String _tmpColumnD;
                if (_cursor.isNull(_cursorIndexOfColumnD)) {
                    _tmpColumnD = null;
                } else {
                    _tmpColumnD = _cursor.getString(_cursorIndexOfColumnD);
                }
                _item.setDocumentNo(_tmpColumnD);
                final String _tmpColumnE;
                if (_cursor.isNull(_cursorIndexOfColumnE)) {
                    _tmpColumnE = null;
                } else {
                    _tmpColumnE = _cursor.getString(_cursorIndexOfColumnE);
                }
                _item.setLastName(_tmpColumnE);
                final int _tmpColumnF;
                // Numeric columns skip the isNull check. An Android cursor reads a NULL as 0
                // through getInt, getLong and getShort, so a NULL column6 arrives as 0 and cannot
                // be told apart from a stored 0.
                _tmpColumnF = _cursor.getInt(_cursorIndexOfColumnF);
                _item.setColumn6(_tmpColumnF);
                final long _tmpColumnG;
                _tmpColumnG = _cursor.getLong(_cursorIndexOfColumnG);
                _item.setScheduledDate(_tmpColumnG);
                final String _tmpColumnH;
                if (_cursor.isNull(_cursorIndexOfColumnH)) {
                    _tmpColumnH = null;
                } else {
                    _tmpColumnH = _cursor.getString(_cursorIndexOfColumnH);
                }
                _item.setFirstName(_tmpColumnH);
                final String _tmpColumnI;
                if (_cursor.isNull(_cursorIndexOfColumnI)) {
                    _tmpColumnI = null;
                } else {
                    _tmpColumnI = _cursor.getString(_cursorIndexOfColumnI);
                }
                _item.setSecondName(_tmpColumnI);
                final String _tmpColumnJ;
                if (_cursor.isNull(_cursorIndexOfColumnJ)) {
                    _tmpColumnJ = null;
                } else {
                    _tmpColumnJ = _cursor.getString(_cursorIndexOfColumnJ);
                }
                _item.setSurgeryType(_tmpColumnJ);
                final String _tmpColumnK;
                if (_cursor.isNull(_cursorIndexOfColumnK)) {
                    _tmpColumnK = null;
                } else {
                    _tmpColumnK = _cursor.getString(_cursorIndexOfColumnK);
                }
                _item.setAddress(_tmpColumnK);
                final String _tmpColumnL;
                if (_cursor.isNull(_cursorIndexOfColumnL)) {
                    _tmpColumnL = null;
                } else {
                    _tmpColumnL = _cursor.getString(_cursorIndexOfColumnL);
                }
                _item.setIdCard(_tmpColumnL);
                final String _tmpColumnM;
                if (_cursor.isNull(_cursorIndexOfColumnM)) {
                    _tmpColumnM = null;
                } else {
                    _tmpColumnM = _cursor.getString(_cursorIndexOfColumnM);
                }
                _item.setPhone(_tmpColumnM);
                final String _tmpColumnN;
                if (_cursor.isNull(_cursorIndexOfColumnN)) {
                    _tmpColumnN = null;
                } else {
                    _tmpColumnN = _cursor.getString(_cursorIndexOfColumnN);
                }
                _item.setMobile(_tmpColumnN);
                final String _tmpColumnO;
                if (_cursor.isNull(_cursorIndexOfColumnO)) {
                    _tmpColumnO = null;
                } else {
                    _tmpColumnO = _cursor.getString(_cursorIndexOfColumnO);
                }
                _item.setEmail(_tmpColumnO);
                final byte _tmpColumnP;
                // The value is read as a short and narrowed to byte, which keeps only the low 8
                // bits. A stored 1 stays 1, a stored 200 becomes -56, and a stored 300 becomes 44.
                _tmpColumnP = (byte) _cursor.getShort(_cursorIndexOfColumnP);
                _item.setActive(_tmpColumnP);
                final byte _tmpColumnQ;
                _tmpColumnQ = (byte) _cursor.getShort(_cursorIndexOfColumnQ);
                _item.setVerified(_tmpColumnQ);
                final String _tmpColumnR;
                if (_cursor.isNull(_cursorIndexOfColumnR)) {
                    _tmpColumnR = null;
                } else {
                    _tmpColumnR = _cursor.getString(_cursorIndexOfColumnR);
                }
                _item.setBirthDate(_tmpColumnR);
                final String _tmpColumnS;
                if (_cursor.isNull(_cursorIndexOfColumnS)) {
                    _tmpColumnS = null;
                } else {
                    _tmpColumnS = _cursor.getString(_cursorIndexOfColumnS);
                }
                _item.setGender(_tmpColumnS);
                final String _tmpColumnT;
                if (_cursor.isNull(_cursorIndexOfColumnT)) {
                    _tmpColumnT = null;
                } else {
                    _tmpColumnT = _cursor.getString(_cursorIndexOfColumnT);
                }
                _item.setPostalCode(_tmpColumnT);
                final byte _tmpColumnU;
                _tmpColumnU = (byte) _cursor.getShort(_cursorIndexOfColumnU);
                _item.setPreopDone(_tmpColumnU);
                final byte _tmpColumnV;
                _tmpColumnV = (byte) _cursor.getShort(_cursorIndexOfColumnV);
                _item.setAnesthesiaDone(_tmpColumnV);
                final byte _tmpColumnW;
                _tmpColumnW = (byte) _cursor.getShort(_cursorIndexOfColumnW);
                _item.setClosed(_tmpColumnW);
                final String _tmpColumnX;
                if (_cursor.isNull(_cursorIndexOfColumnX)) {
                    _tmpColumnX = null;
                } else {
                    _tmpColumnX = _cursor.getString(_cursorIndexOfColumnX);
                }
                _item.setLabel(_tmpColumnX);
                final long _tmpColumnY;
                _tmpColumnY = _cursor.getLong(_cursorIndexOfColumnY);
                _item.setStartDate(_tmpColumnY);
                final long _tmpColumnZ;
                _tmpColumnZ = _cursor.getLong(_cursorIndexOfColumnZ);
                _item.setColumn26(_tmpColumnZ);
                final short _tmpColumn0;
                // column27 goes straight from getShort into a short, without the narrowing to byte
                // that the flag columns above get.
                _tmpColumn0 = _cursor.getShort(_cursorIndexOfColumn0);
                _item.setPriorityLevel(_tmpColumn0);
                final String _tmpColumn1;
                if (_cursor.isNull(_cursorIndexOfColumn1)) {
                    _tmpColumn1 = null;
                } else {
                    _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
                }
                _item.setSecondaryRoom(_tmpColumn1);
                final byte _tmpColumn2;
                _tmpColumn2 = (byte) _cursor.getShort(_cursorIndexOfColumn2);
                _item.setArchived(_tmpColumn2);
                final byte _tmpColumn3;
                _tmpColumn3 = (byte) _cursor.getShort(_cursorIndexOfColumn3);
                _item.setEmergency(_tmpColumn3);
                final byte _tmpColumn4;
                _tmpColumn4 = (byte) _cursor.getShort(_cursorIndexOfColumn4);
                _item.setLocked(_tmpColumn4);
                final String _tmpColumn5;
                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                    _tmpColumn5 = null;
                } else {
                    _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
                }
                _item.setProcedureCode(_tmpColumn5);
                final String _tmpColumn6;
                if (_cursor.isNull(_cursorIndexOfColumn6)) {
                    _tmpColumn6 = null;
                } else {
                    _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
                }
                _item.setProcedureName(_tmpColumn6);
                final String _tmpColumn7;
                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                    _tmpColumn7 = null;
                } else {
                    _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
                }
                _item.setNurseCode(_tmpColumn7);
                final String _tmpColumn8;
                if (_cursor.isNull(_cursorIndexOfColumn8)) {
                    _tmpColumn8 = null;
                } else {
                    _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
                }
                _item.setDateText(_tmpColumn8);
                final String _tmpColumn9;
                if (_cursor.isNull(_cursorIndexOfColumn9)) {
                    _tmpColumn9 = null;
                } else {
                    _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
                }
                _item.setPrimaryRoom(_tmpColumn9);
                final byte _tmpColumn10;
                _tmpColumn10 = (byte) _cursor.getShort(_cursorIndexOfColumn10);
                _item.setSurgeryDone(_tmpColumn10);
                final int _tmpColumn11;
                // column38 is the sort key of the ORDER BY, and it is read with getInt.
                _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
                _item.setSequence(_tmpColumn11);
                final byte _tmpColumn12;
                // The WHERE clause requires column39 = 1, so in this method every returned object
                // receives 1 here.
                _tmpColumn12 = (byte) _cursor.getShort(_cursorIndexOfColumn12);
                _item.setDeleted(_tmpColumn12);
                final byte _tmpColumn13;
                _tmpColumn13 = (byte) _cursor.getShort(_cursorIndexOfColumn13);
                _item.setHemoDone(_tmpColumn13);
                final byte _tmpColumn14;
                _tmpColumn14 = (byte) _cursor.getShort(_cursorIndexOfColumn14);
                _item.setColumn41(_tmpColumn14);
                final byte _tmpColumn15;
                _tmpColumn15 = (byte) _cursor.getShort(_cursorIndexOfColumn15);
                _item.setColumn42(_tmpColumn15);
                final String _tmpColumn16;
                if (_cursor.isNull(_cursorIndexOfColumn16)) {
                    _tmpColumn16 = null;
                } else {
                    _tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
                }
                _item.setAnesthesiaRoom(_tmpColumn16);
                final String _tmpColumn17;
                if (_cursor.isNull(_cursorIndexOfColumn17)) {
                    _tmpColumn17 = null;
                } else {
                    _tmpColumn17 = _cursor.getString(_cursorIndexOfColumn17);
                }
                _item.setAnesthesiaNote(_tmpColumn17);
                final String _tmpColumn18;
                if (_cursor.isNull(_cursorIndexOfColumn18)) {
                    _tmpColumn18 = null;
                } else {
                    _tmpColumn18 = _cursor.getString(_cursorIndexOfColumn18);
                }
                _item.setDepartment(_tmpColumn18);
                final String _tmpColumn19;
                if (_cursor.isNull(_cursorIndexOfColumn19)) {
                    _tmpColumn19 = null;
                } else {
                    _tmpColumn19 = _cursor.getString(_cursorIndexOfColumn19);
                }
                _item.setComments(_tmpColumn19);
                final String _tmpColumn20;
                if (_cursor.isNull(_cursorIndexOfColumn20)) {
                    _tmpColumn20 = null;
                } else {
                    _tmpColumn20 = _cursor.getString(_cursorIndexOfColumn20);
                }
                _item.setSurgeonName(_tmpColumn20);
                final boolean _tmpColumn21;
                // Stored as an integer and turned into a boolean by comparing it with 0. Any
                // non-zero value, such as 2, reads as true, and bindPatientDto writes true back as
                // 1.
                _tmpColumn21 = _cursor.getInt(_cursorIndexOfColumn21) != 0;
                _item.setSedated(_tmpColumn21);
                final boolean _tmpColumn22;
                _tmpColumn22 = _cursor.getInt(_cursorIndexOfColumn22) != 0;
                _item.setColumn49(_tmpColumn22);
                final String _tmpColumn23;
                if (_cursor.isNull(_cursorIndexOfColumn23)) {
                    _tmpColumn23 = null;
                } else {
                    _tmpColumn23 = _cursor.getString(_cursorIndexOfColumn23);
                }
                _item.setAssistant(_tmpColumn23);
                final String _tmpColumn24;
                if (_cursor.isNull(_cursorIndexOfColumn24)) {
                    _tmpColumn24 = null;
                } else {
                    _tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
                }
                _item.setHint(_tmpColumn24);
                final String _tmpColumn25;
                if (_cursor.isNull(_cursorIndexOfColumn25)) {
                    _tmpColumn25 = null;
                } else {
                    _tmpColumn25 = _cursor.getString(_cursorIndexOfColumn25);
                }
                _item.setSurgeon(_tmpColumn25);
                // Rows are appended in cursor order, which is the column38 order set by the query.
                _result.add(_item);
            }
            // The list is returned before the finally runs. The cursor is then closed and the
            // query released, and the list holds no reference to either.
            return _result;
        } finally {
            // The cursor is closed and then release() is called on the statement on every exit,
            // including an exception thrown while mapping a row.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one page of rows matching column1 = sKey, column2 or column10 = sValue, column35 =
     * pKey and column39 = 1, ordered by column38. fromDateTime fills the LIMIT offset slot and
     * pageSize the row count, so fromDateTime 0 with pageSize 50 returns the first 50 such rows.
     * No match gives an empty ArrayList.
     */
    @Override
    public List getPage(final String sKey, final String sValue, final String pKey, final long fromDateTime,
            final long pageSize) {
        // This query has the condition column39 = 1, which count lacks, so the two can disagree
        // for the same arguments. With 12 matching rows of which 4 have column39 = 0, offset 0 and
        // pageSize 10, count returns 10, while this method returns the 8 rows that have column39 =
        // 1.
        final String _sql = "SELECT * FROM Table17 WHERE column1 = ? AND (column2 = ? OR column10= ?) AND column35 = ? AND column39 = 1 ORDER BY column38 LIMIT ?,?";
        // Six slots, in the order of the placeholders: column1, column2, column10, column35, then
        // the offset and the row count.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        if (sKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sKey);
        }
        _argIndex = 2;
        if (sValue == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sValue);
        }
        _argIndex = 3;
        if (sValue == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sValue);
        }
        _argIndex = 4;
        // A null pKey binds SQL NULL, and column35 = NULL never holds, so the page comes back
        // empty.
        if (pKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pKey);
        }
        _argIndex = 5;
        // fromDateTime is passed through unchanged, and SQLite reads it only as a row offset. Any
        // value at or above the number of matching rows gives an empty list; for example, 100
        // gives nothing when 40 rows match.
        _statement.bindLong(_argIndex, fromDateTime);
        _argIndex = 6;
        _statement.bindLong(_argIndex, pageSize);
        // The same suspending-transaction guard as the other reads, placed after binding and
        // before the query runs.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The same name-to-index lookups as in selectByKey. When a column changes, keep these,
            // the mapping blocks in the other readers, and the column lists in the insert and
            // update SQL in step.
            final int _cursorIndexOfColumnA = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            final int _cursorIndexOfColumnB = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            final int _cursorIndexOfColumnC = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            final int _cursorIndexOfColumnD = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
            final int _cursorIndexOfColumnE = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
            final int _cursorIndexOfColumnF = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
            final int _cursorIndexOfColumnG = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
            final int _cursorIndexOfColumnH = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
            final int _cursorIndexOfColumnI = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
            final int _cursorIndexOfColumnJ = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
            final int _cursorIndexOfColumnK = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
            final int _cursorIndexOfColumnL = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
            final int _cursorIndexOfColumnM = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
            final int _cursorIndexOfColumnN = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
            final int _cursorIndexOfColumnO = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
            final int _cursorIndexOfColumnP = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
            final int _cursorIndexOfColumnQ = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
            final int _cursorIndexOfColumnR = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
            final int _cursorIndexOfColumnS = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
            final int _cursorIndexOfColumnT = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
            final int _cursorIndexOfColumnU = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
            final int _cursorIndexOfColumnV = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
            final int _cursorIndexOfColumnW = CursorUtil.getColumnIndexOrThrow(_cursor, "column23");
            final int _cursorIndexOfColumnX = CursorUtil.getColumnIndexOrThrow(_cursor, "column24");
            final int _cursorIndexOfColumnY = CursorUtil.getColumnIndexOrThrow(_cursor, "column25");
            final int _cursorIndexOfColumnZ = CursorUtil.getColumnIndexOrThrow(_cursor, "column26");
            final int _cursorIndexOfColumn0 = CursorUtil.getColumnIndexOrThrow(_cursor, "column27");
            final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column28");
            final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column29");
            final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column30");
            final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column31");
            final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column32");
            final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column33");
            final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column34");
            final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, "column35");
            final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column36");
            final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, "column37");
            final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, "column38");
            final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column39");
            final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, "column40");
            final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndexOrThrow(_cursor, "column41");
            final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndexOrThrow(_cursor, "column42");
            final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndexOrThrow(_cursor, "column43");
            final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndexOrThrow(_cursor, "column44");
            final int _cursorIndexOfColumn18 = CursorUtil.getColumnIndexOrThrow(_cursor, "column45");
            final int _cursorIndexOfColumn19 = CursorUtil.getColumnIndexOrThrow(_cursor, "column46");
            final int _cursorIndexOfColumn20 = CursorUtil.getColumnIndexOrThrow(_cursor, "column47");
            final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndexOrThrow(_cursor, "column48");
            final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndexOrThrow(_cursor, "column49");
            final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndexOrThrow(_cursor, "column55");
            final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndexOrThrow(_cursor, "column56");
            final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndexOrThrow(_cursor, "column57");
            // Sized from getCount, so it holds at most pageSize entries when pageSize is positive.
            final List _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final app.model.PatientDto _item;
                _item = new app.model.PatientDto();
                final String _tmpColumnA;
                if (_cursor.isNull(_cursorIndexOfColumnA)) {
                    _tmpColumnA = null;
                } else {
                    _tmpColumnA = _cursor.getString(_cursorIndexOfColumnA);
                }
                _item.setPersonId(_tmpColumnA);
                final String _tmpColumnB;
                if (_cursor.isNull(_cursorIndexOfColumnB)) {
                    _tmpColumnB = null;
                } else {
                    _tmpColumnB = _cursor.getString(_cursorIndexOfColumnB);
                }
                _item.setSubKey(_tmpColumnB);
                final String _tmpColumnC;
                if (_cursor.isNull(_cursorIndexOfColumnC)) {
                    _tmpColumnC = null;
                } else {
                    _tmpColumnC = _cursor.getString(_cursorIndexOfColumnC);
                }
                _item.setPatientId(_tmpColumnC);
                final String _tmpColumnD;
                if (_cursor.isNull(_cursorIndexOfColumnD)) {
                    _tmpColumnD = null;
                } else {
                    _tmpColumnD = _cursor.getString(_cursorIndexOfColumnD);
                }
                _item.setDocumentNo(_tmpColumnD);
                final String _tmpColumnE;
                if (_cursor.isNull(_cursorIndexOfColumnE)) {
                    _tmpColumnE = null;
                } else {
                    _tmpColumnE = _cursor.getString(_cursorIndexOfColumnE);
                }
                _item.setLastName(_tmpColumnE);
                final int _tmpColumnF;
                _tmpColumnF = _cursor.getInt(_cursorIndexOfColumnF);
                // column6 is read with getInt and set as an int. bindPatientDto writes it with
                // bindLong, so the stored value round-trips through int.
                _item.setColumn6(_tmpColumnF);
                final long _tmpColumnG;
                _tmpColumnG = _cursor.getLong(_cursorIndexOfColumnG);
                // column7, column25 and column26 are read with getLong, so they keep full 64-bit
                // values, unlike column6 and column38, which are read with getInt.
                _item.setScheduledDate(_tmpColumnG);
                final String _tmpColumnH;
                if (_cursor.isNull(_cursorIndexOfColumnH)) {
                    _tmpColumnH = null;
                } else {
                    _tmpColumnH = _cursor.getString(_cursorIndexOfColumnH);
                }
                _item.setFirstName(_tmpColumnH);
                final String _tmpColumnI;
                if (_cursor.isNull(_cursorIndexOfColumnI)) {
                    _tmpColumnI = null;
                } else {
                    _tmpColumnI = _cursor.getString(_cursorIndexOfColumnI);
                }
                _item.setSecondName(_tmpColumnI);
                final String _tmpColumnJ;
                if (_cursor.isNull(_cursorIndexOfColumnJ)) {
                    _tmpColumnJ = null;
                } else {
                    _tmpColumnJ = _cursor.getString(_cursorIndexOfColumnJ);
                }
                _item.setSurgeryType(_tmpColumnJ);
                final String _tmpColumnK;
                if (_cursor.isNull(_cursorIndexOfColumnK)) {
                    _tmpColumnK = null;
                } else {
                    _tmpColumnK = _cursor.getString(_cursorIndexOfColumnK);
                }
                _item.setAddress(_tmpColumnK);
                final String _tmpColumnL;
                if (_cursor.isNull(_cursorIndexOfColumnL)) {
                    _tmpColumnL = null;
                } else {
                    _tmpColumnL = _cursor.getString(_cursorIndexOfColumnL);
                }
                _item.setIdCard(_tmpColumnL);
                final String _tmpColumnM;
                if (_cursor.isNull(_cursorIndexOfColumnM)) {
                    _tmpColumnM = null;
                } else {
                    _tmpColumnM = _cursor.getString(_cursorIndexOfColumnM);
                }
                _item.setPhone(_tmpColumnM);
                final String _tmpColumnN;
                if (_cursor.isNull(_cursorIndexOfColumnN)) {
                    _tmpColumnN = null;
                } else {
                    _tmpColumnN = _cursor.getString(_cursorIndexOfColumnN);
                }
                _item.setMobile(_tmpColumnN);
                final String _tmpColumnO;
                if (_cursor.isNull(_cursorIndexOfColumnO)) {
                    _tmpColumnO = null;
                } else {
                    _tmpColumnO = _cursor.getString(_cursorIndexOfColumnO);
                }
                _item.setEmail(_tmpColumnO);
                final byte _tmpColumnP;
                _tmpColumnP = (byte) _cursor.getShort(_cursorIndexOfColumnP);
                // The flag columns here get the same short-to-byte narrowing as in selectByKey, so
                // only values from -128 to 127 come back unchanged.
                _item.setActive(_tmpColumnP);
                final byte _tmpColumnQ;
                _tmpColumnQ = (byte) _cursor.getShort(_cursorIndexOfColumnQ);
                _item.setVerified(_tmpColumnQ);
                final String _tmpColumnR;
                if (_cursor.isNull(_cursorIndexOfColumnR)) {
                    _tmpColumnR = null;
                } else {
                    _tmpColumnR = _cursor.getString(_cursorIndexOfColumnR);
                }
                _item.setBirthDate(_tmpColumnR);
                final String _tmpColumnS;
                if (_cursor.isNull(_cursorIndexOfColumnS)) {
                    _tmpColumnS = null;
                } else {
                    _tmpColumnS = _cursor.getString(_cursorIndexOfColumnS);
                }
                _item.setGender(_tmpColumnS);
                final String _tmpColumnT;
                if (_cursor.isNull(_cursorIndexOfColumnT)) {
                    _tmpColumnT = null;
                } else {
                    _tmpColumnT = _cursor.getString(_cursorIndexOfColumnT);
                }
                _item.setPostalCode(_tmpColumnT);
                final byte _tmpColumnU;
                _tmpColumnU = (byte) _cursor.getShort(_cursorIndexOfColumnU);
                _item.setPreopDone(_tmpColumnU);
                final byte _tmpColumnV;
                _tmpColumnV = (byte) _cursor.getShort(_cursorIndexOfColumnV);
                _item.setAnesthesiaDone(_tmpColumnV);
                final byte _tmpColumnW;
                _tmpColumnW = (byte) _cursor.getShort(_cursorIndexOfColumnW);
                _item.setClosed(_tmpColumnW);
                final String _tmpColumnX;
                if (_cursor.isNull(_cursorIndexOfColumnX)) {
                    _tmpColumnX = null;
                } else {
                    _tmpColumnX = _cursor.getString(_cursorIndexOfColumnX);
                }
                _item.setLabel(_tmpColumnX);
                final long _tmpColumnY;
                _tmpColumnY = _cursor.getLong(_cursorIndexOfColumnY);
                _item.setStartDate(_tmpColumnY);
                final long _tmpColumnZ;
                _tmpColumnZ = _cursor.getLong(_cursorIndexOfColumnZ);
                _item.setColumn26(_tmpColumnZ);
                final short _tmpColumn0;
                _tmpColumn0 = _cursor.getShort(_cursorIndexOfColumn0);
                _item.setPriorityLevel(_tmpColumn0);
                final String _tmpColumn1;
                if (_cursor.isNull(_cursorIndexOfColumn1)) {
                    _tmpColumn1 = null;
                } else {
                    _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
                }
                _item.setSecondaryRoom(_tmpColumn1);
                final byte _tmpColumn2;
                _tmpColumn2 = (byte) _cursor.getShort(_cursorIndexOfColumn2);
                _item.setArchived(_tmpColumn2);
                final byte _tmpColumn3;
                _tmpColumn3 = (byte) _cursor.getShort(_cursorIndexOfColumn3);
                _item.setEmergency(_tmpColumn3);
                final byte _tmpColumn4;
                _tmpColumn4 = (byte) _cursor.getShort(_cursorIndexOfColumn4);
                _item.setLocked(_tmpColumn4);
                final String _tmpColumn5;
                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                    _tmpColumn5 = null;
                } else {
                    _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
                }
                _item.setProcedureCode(_tmpColumn5);
                final String _tmpColumn6;
                if (_cursor.isNull(_cursorIndexOfColumn6)) {
                    _tmpColumn6 = null;
                } else {
                    _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
                }
                _item.setProcedureName(_tmpColumn6);
                final String _tmpColumn7;
                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                    _tmpColumn7 = null;
                } else {
                    _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
                }
                _item.setNurseCode(_tmpColumn7);
                final String _tmpColumn8;
                if (_cursor.isNull(_cursorIndexOfColumn8)) {
                    _tmpColumn8 = null;
                } else {
                    _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
                }
                _item.setDateText(_tmpColumn8);
                final String _tmpColumn9;
                if (_cursor.isNull(_cursorIndexOfColumn9)) {
                    _tmpColumn9 = null;
                } else {
                    _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
                }
                _item.setPrimaryRoom(_tmpColumn9);
                final byte _tmpColumn10;
                _tmpColumn10 = (byte) _cursor.getShort(_cursorIndexOfColumn10);
                _item.setSurgeryDone(_tmpColumn10);
                final int _tmpColumn11;
                _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
                _item.setSequence(_tmpColumn11);
                final byte _tmpColumn12;
                _tmpColumn12 = (byte) _cursor.getShort(_cursorIndexOfColumn12);
                // Always 1 in this method as well, because column39 = 1 is part of the WHERE
                // clause.
                _item.setDeleted(_tmpColumn12);
                final byte _tmpColumn13;
                _tmpColumn13 = (byte) _cursor.getShort(_cursorIndexOfColumn13);
                _item.setHemoDone(_tmpColumn13);
                final byte _tmpColumn14;
                _tmpColumn14 = (byte) _cursor.getShort(_cursorIndexOfColumn14);
                _item.setColumn41(_tmpColumn14);
                final byte _tmpColumn15;
                _tmpColumn15 = (byte) _cursor.getShort(_cursorIndexOfColumn15);
                _item.setColumn42(_tmpColumn15);
                final String _tmpColumn16;
                if (_cursor.isNull(_cursorIndexOfColumn16)) {
                    _tmpColumn16 = null;
                } else {
                    _tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
                }
                _item.setAnesthesiaRoom(_tmpColumn16);
                final String _tmpColumn17;
                if (_cursor.isNull(_cursorIndexOfColumn17)) {
                    _tmpColumn17 = null;
                } else {
                    _tmpColumn17 = _cursor.getString(_cursorIndexOfColumn17);
                }
                _item.setAnesthesiaNote(_tmpColumn17);
                final String _tmpColumn18;
                if (_cursor.isNull(_cursorIndexOfColumn18)) {
                    _tmpColumn18 = null;
                } else {
                    _tmpColumn18 = _cursor.getString(_cursorIndexOfColumn18);
                }
                _item.setDepartment(_tmpColumn18);
                final String _tmpColumn19;
                if (_cursor.isNull(_cursorIndexOfColumn19)) {
                    _tmpColumn19 = null;
                } else {
                    _tmpColumn19 = _cursor.getString(_cursorIndexOfColumn19);
                }
                _item.setComments(_tmpColumn19);
                final String _tmpColumn20;
                if (_cursor.isNull(_cursorIndexOfColumn20)) {
                    _tmpColumn20 = null;
                } else {
                    _tmpColumn20 = _cursor.getString(_cursorIndexOfColumn20);
                }
                _item.setSurgeonName(_tmpColumn20);
                final boolean _tmpColumn21;
                _tmpColumn21 = _cursor.getInt(_cursorIndexOfColumn21) != 0;
                // The column48 and column49 flags come back through getInt compared with 0, which
                // matches the 1 or 0 that bindPatientDto stores for them.
                _item.setSedated(_tmpColumn21);
                final boolean _tmpColumn22;
                _tmpColumn22 = _cursor.getInt(_cursorIndexOfColumn22) != 0;
                _item.setColumn49(_tmpColumn22);
                final String _tmpColumn23;
                if (_cursor.isNull(_cursorIndexOfColumn23)) {
                    _tmpColumn23 = null;
                } else {
                    _tmpColumn23 = _cursor.getString(_cursorIndexOfColumn23);
                }
                _item.setAssistant(_tmpColumn23);
                final String _tmpColumn24;
                if (_cursor.isNull(_cursorIndexOfColumn24)) {
                    _tmpColumn24 = null;
                } else {
                    _tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
                }
                _item.setHint(_tmpColumn24);
                final String _tmpColumn25;
                if (_cursor.isNull(_cursorIndexOfColumn25)) {
                    _tmpColumn25 = null;
                } else {
                    _tmpColumn25 = _cursor.getString(_cursorIndexOfColumn25);
                }
                _item.setSurgeon(_tmpColumn25);
                // Appended in column38 order; at most pageSize rows reach the list.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a single row by column1 = sKey, column2 or column10 = sValue, and column4 = pKey,
     * and returns null when none matches. The column that pKey is compared with differs across the
     * readers: column4 here, column3 in findById, and column35 in count, getPage and deleteByDate.
     */
    @Override
    public PatientDto find(final String sKey, final String sValue, final String pKey) {
        // There is no ORDER BY and no LIMIT. When several rows match, SQLite produces them all but
        // only the first is read, and the query does not define which row comes first.
        final String _sql = "SELECT * FROM Table17 WHERE column1 = ? AND (column2 = ? OR column10= ?) AND column4 = ?";
        // Four slots, one per placeholder: column1, column2, column10 and column4.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (sKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sKey);
        }
        _argIndex = 2;
        if (sValue == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sValue);
        }
        _argIndex = 3;
        if (sValue == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sValue);
        }
        _argIndex = 4;
        // pKey is compared with column4 here. A null pKey binds SQL NULL, and the method then
        // returns null.
        if (pKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pKey);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // These lookups run even when the cursor is empty, so a missing column throws before
            // the null return is reached.
            final int _cursorIndexOfColumnA = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            final int _cursorIndexOfColumnB = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            final int _cursorIndexOfColumnC = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            final int _cursorIndexOfColumnD = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
            final int _cursorIndexOfColumnE = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
            final int _cursorIndexOfColumnF = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
            final int _cursorIndexOfColumnG = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
            final int _cursorIndexOfColumnH = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
            final int _cursorIndexOfColumnI = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
            final int _cursorIndexOfColumnJ = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
            final int _cursorIndexOfColumnK = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
            final int _cursorIndexOfColumnL = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
            final int _cursorIndexOfColumnM = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
            final int _cursorIndexOfColumnN = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
            final int _cursorIndexOfColumnO = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
            final int _cursorIndexOfColumnP = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
            final int _cursorIndexOfColumnQ = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
            final int _cursorIndexOfColumnR = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
            final int _cursorIndexOfColumnS = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
            final int _cursorIndexOfColumnT = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
            final int _cursorIndexOfColumnU = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
            final int _cursorIndexOfColumnV = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
            final int _cursorIndexOfColumnW = CursorUtil.getColumnIndexOrThrow(_cursor, "column23");
            final int _cursorIndexOfColumnX = CursorUtil.getColumnIndexOrThrow(_cursor, "column24");
            final int _cursorIndexOfColumnY = CursorUtil.getColumnIndexOrThrow(_cursor, "column25");
            final int _cursorIndexOfColumnZ = CursorUtil.getColumnIndexOrThrow(_cursor, "column26");
            final int _cursorIndexOfColumn0 = CursorUtil.getColumnIndexOrThrow(_cursor, "column27");
            final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column28");
            final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column29");
            final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column30");
            final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column31");
            final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column32");
            final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column33");
            final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column34");
            final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, "column35");
            final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column36");
            final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, "column37");
            final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, "column38");
            final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column39");
            final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, "column40");
            final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndexOrThrow(_cursor, "column41");
            final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndexOrThrow(_cursor, "column42");
            final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndexOrThrow(_cursor, "column43");
            final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndexOrThrow(_cursor, "column44");
            final int _cursorIndexOfColumn18 = CursorUtil.getColumnIndexOrThrow(_cursor, "column45");
            final int _cursorIndexOfColumn19 = CursorUtil.getColumnIndexOrThrow(_cursor, "column46");
            final int _cursorIndexOfColumn20 = CursorUtil.getColumnIndexOrThrow(_cursor, "column47");
            final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndexOrThrow(_cursor, "column48");
            final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndexOrThrow(_cursor, "column49");
            final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndexOrThrow(_cursor, "column55");
            final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndexOrThrow(_cursor, "column56");
            final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndexOrThrow(_cursor, "column57");
            final app.model.PatientDto _result;
            // moveToFirst is false for an empty cursor, which sends control to the null branch
            // below. Otherwise only the first row is copied.
            if (_cursor.moveToFirst()) {
                // Created only when a row exists, so callers never receive a half-filled object in
                // place of a missing row.
                _result = new app.model.PatientDto();
                final String _tmpColumnA;
                if (_cursor.isNull(_cursorIndexOfColumnA)) {
                    _tmpColumnA = null;
                } else {
                    _tmpColumnA = _cursor.getString(_cursorIndexOfColumnA);
                }
                _result.setPersonId(_tmpColumnA);
                final String _tmpColumnB;
                if (_cursor.isNull(_cursorIndexOfColumnB)) {
                    _tmpColumnB = null;
                } else {
                    _tmpColumnB = _cursor.getString(_cursorIndexOfColumnB);
                }
                _result.setSubKey(_tmpColumnB);
                final String _tmpColumnC;
                if (_cursor.isNull(_cursorIndexOfColumnC)) {
                    _tmpColumnC = null;
                } else {
                    _tmpColumnC = _cursor.getString(_cursorIndexOfColumnC);
                }
                _result.setPatientId(_tmpColumnC);
                final String _tmpColumnD;
                if (_cursor.isNull(_cursorIndexOfColumnD)) {
                    _tmpColumnD = null;
                } else {
                    _tmpColumnD = _cursor.getString(_cursorIndexOfColumnD);
                }
                _result.setDocumentNo(_tmpColumnD);
                final String _tmpColumnE;
                if (_cursor.isNull(_cursorIndexOfColumnE)) {
                    _tmpColumnE = null;
                } else {
                    _tmpColumnE = _cursor.getString(_cursorIndexOfColumnE);
                }
                _result.setLastName(_tmpColumnE);
                final int _tmpColumnF;
                _tmpColumnF = _cursor.getInt(_cursorIndexOfColumnF);
                _result.setColumn6(_tmpColumnF);
                final long _tmpColumnG;
                _tmpColumnG = _cursor.getLong(_cursorIndexOfColumnG);
                _result.setScheduledDate(_tmpColumnG);
                final String _tmpColumnH;
                if (_cursor.isNull(_cursorIndexOfColumnH)) {
                    _tmpColumnH = null;
                } else {
                    _tmpColumnH = _cursor.getString(_cursorIndexOfColumnH);
                }
                _result.setFirstName(_tmpColumnH);
                final String _tmpColumnI;
                if (_cursor.isNull(_cursorIndexOfColumnI)) {
                    _tmpColumnI = null;
                } else {
                    _tmpColumnI = _cursor.getString(_cursorIndexOfColumnI);
                }
                _result.setSecondName(_tmpColumnI);
                final String _tmpColumnJ;
                if (_cursor.isNull(_cursorIndexOfColumnJ)) {
                    _tmpColumnJ = null;
                } else {
                    _tmpColumnJ = _cursor.getString(_cursorIndexOfColumnJ);
                }
                _result.setSurgeryType(_tmpColumnJ);
                final String _tmpColumnK;
                if (_cursor.isNull(_cursorIndexOfColumnK)) {
                    _tmpColumnK = null;
                } else {
                    _tmpColumnK = _cursor.getString(_cursorIndexOfColumnK);
                }
                _result.setAddress(_tmpColumnK);
                final String _tmpColumnL;
                if (_cursor.isNull(_cursorIndexOfColumnL)) {
                    _tmpColumnL = null;
                } else {
                    _tmpColumnL = _cursor.getString(_cursorIndexOfColumnL);
                }
                _result.setIdCard(_tmpColumnL);
                final String _tmpColumnM;
                if (_cursor.isNull(_cursorIndexOfColumnM)) {
                    _tmpColumnM = null;
                } else {
                    _tmpColumnM = _cursor.getString(_cursorIndexOfColumnM);
                }
                _result.setPhone(_tmpColumnM);
                final String _tmpColumnN;
                if (_cursor.isNull(_cursorIndexOfColumnN)) {
                    _tmpColumnN = null;
                } else {
                    _tmpColumnN = _cursor.getString(_cursorIndexOfColumnN);
                }
                _result.setMobile(_tmpColumnN);
                final String _tmpColumnO;
                if (_cursor.isNull(_cursorIndexOfColumnO)) {
                    _tmpColumnO = null;
                } else {
                    _tmpColumnO = _cursor.getString(_cursorIndexOfColumnO);
                }
                _result.setEmail(_tmpColumnO);
                final byte _tmpColumnP;
                // The flag columns use the same short-to-byte narrowing as in the list readers.
                _tmpColumnP = (byte) _cursor.getShort(_cursorIndexOfColumnP);
                _result.setActive(_tmpColumnP);
                final byte _tmpColumnQ;
                _tmpColumnQ = (byte) _cursor.getShort(_cursorIndexOfColumnQ);
                _result.setVerified(_tmpColumnQ);
                final String _tmpColumnR;
                if (_cursor.isNull(_cursorIndexOfColumnR)) {
                    _tmpColumnR = null;
                } else {
                    _tmpColumnR = _cursor.getString(_cursorIndexOfColumnR);
                }
                _result.setBirthDate(_tmpColumnR);
                final String _tmpColumnS;
                if (_cursor.isNull(_cursorIndexOfColumnS)) {
                    _tmpColumnS = null;
                } else {
                    _tmpColumnS = _cursor.getString(_cursorIndexOfColumnS);
                }
                _result.setGender(_tmpColumnS);
                final String _tmpColumnT;
                if (_cursor.isNull(_cursorIndexOfColumnT)) {
                    _tmpColumnT = null;
                } else {
                    _tmpColumnT = _cursor.getString(_cursorIndexOfColumnT);
                }
                _result.setPostalCode(_tmpColumnT);
                final byte _tmpColumnU;
                _tmpColumnU = (byte) _cursor.getShort(_cursorIndexOfColumnU);
                _result.setPreopDone(_tmpColumnU);
                final byte _tmpColumnV;
                _tmpColumnV = (byte) _cursor.getShort(_cursorIndexOfColumnV);
                _result.setAnesthesiaDone(_tmpColumnV);
                final byte _tmpColumnW;
                _tmpColumnW = (byte) _cursor.getShort(_cursorIndexOfColumnW);
                _result.setClosed(_tmpColumnW);
                final String _tmpColumnX;
                if (_cursor.isNull(_cursorIndexOfColumnX)) {
                    _tmpColumnX = null;
                } else {
                    _tmpColumnX = _cursor.getString(_cursorIndexOfColumnX);
                }
                _result.setLabel(_tmpColumnX);
                final long _tmpColumnY;
                _tmpColumnY = _cursor.getLong(_cursorIndexOfColumnY);
                _result.setStartDate(_tmpColumnY);
                final long _tmpColumnZ;
                _tmpColumnZ = _cursor.getLong(_cursorIndexOfColumnZ);
                _result.setColumn26(_tmpColumnZ);
                final short _tmpColumn0;
                _tmpColumn0 = _cursor.getShort(_cursorIndexOfColumn0);
                _result.setPriorityLevel(_tmpColumn0);
                final String _tmpColumn1;
                if (_cursor.isNull(_cursorIndexOfColumn1)) {
                    _tmpColumn1 = null;
                } else {
                    _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
                }
                _result.setSecondaryRoom(_tmpColumn1);
                final byte _tmpColumn2;
                _tmpColumn2 = (byte) _cursor.getShort(_cursorIndexOfColumn2);
                _result.setArchived(_tmpColumn2);
                final byte _tmpColumn3;
                _tmpColumn3 = (byte) _cursor.getShort(_cursorIndexOfColumn3);
                _result.setEmergency(_tmpColumn3);
                final byte _tmpColumn4;
                _tmpColumn4 = (byte) _cursor.getShort(_cursorIndexOfColumn4);
                _result.setLocked(_tmpColumn4);
                final String _tmpColumn5;
                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                    _tmpColumn5 = null;
                } else {
                    _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
                }
                _result.setProcedureCode(_tmpColumn5);
                final String _tmpColumn6;
                if (_cursor.isNull(_cursorIndexOfColumn6)) {
                    _tmpColumn6 = null;
                } else {
                    _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
                }
                _result.setProcedureName(_tmpColumn6);
                final String _tmpColumn7;
                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                    _tmpColumn7 = null;
                } else {
                    _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
                }
                _result.setNurseCode(_tmpColumn7);
                final String _tmpColumn8;
                if (_cursor.isNull(_cursorIndexOfColumn8)) {
                    _tmpColumn8 = null;
                } else {
                    _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
                }
                _result.setDateText(_tmpColumn8);
                final String _tmpColumn9;
                if (_cursor.isNull(_cursorIndexOfColumn9)) {
                    _tmpColumn9 = null;
                } else {
                    _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
                }
                _result.setPrimaryRoom(_tmpColumn9);
                final byte _tmpColumn10;
                _tmpColumn10 = (byte) _cursor.getShort(_cursorIndexOfColumn10);
                _result.setSurgeryDone(_tmpColumn10);
                final int _tmpColumn11;
                _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
                // column38 is read with getInt here too, although this query does not sort by it.
                _result.setSequence(_tmpColumn11);
                final byte _tmpColumn12;
                _tmpColumn12 = (byte) _cursor.getShort(_cursorIndexOfColumn12);
                // This query has no column39 condition, so unlike in getPage and selectByKey, the
                // value set here can be 0 or any other stored value after narrowing.
                _result.setDeleted(_tmpColumn12);
                final byte _tmpColumn13;
                _tmpColumn13 = (byte) _cursor.getShort(_cursorIndexOfColumn13);
                _result.setHemoDone(_tmpColumn13);
                final byte _tmpColumn14;
                _tmpColumn14 = (byte) _cursor.getShort(_cursorIndexOfColumn14);
                _result.setColumn41(_tmpColumn14);
                final byte _tmpColumn15;
                _tmpColumn15 = (byte) _cursor.getShort(_cursorIndexOfColumn15);
                _result.setColumn42(_tmpColumn15);
                final String _tmpColumn16;
                if (_cursor.isNull(_cursorIndexOfColumn16)) {
                    _tmpColumn16 = null;
                } else {
                    _tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
                }
                _result.setAnesthesiaRoom(_tmpColumn16);
                final String _tmpColumn17;
                if (_cursor.isNull(_cursorIndexOfColumn17)) {
                    _tmpColumn17 = null;
                } else {
                    _tmpColumn17 = _cursor.getString(_cursorIndexOfColumn17);
                }
                _result.setAnesthesiaNote(_tmpColumn17);
                final String _tmpColumn18;
                if (_cursor.isNull(_cursorIndexOfColumn18)) {
                    _tmpColumn18 = null;
                } else {
                    _tmpColumn18 = _cursor.getString(_cursorIndexOfColumn18);
                }
                _result.setDepartment(_tmpColumn18);
                final String _tmpColumn19;
                if (_cursor.isNull(_cursorIndexOfColumn19)) {
                    _tmpColumn19 = null;
                } else {
                    _tmpColumn19 = _cursor.getString(_cursorIndexOfColumn19);
                }
                _result.setComments(_tmpColumn19);
                final String _tmpColumn20;
                if (_cursor.isNull(_cursorIndexOfColumn20)) {
                    _tmpColumn20 = null;
                } else {
                    _tmpColumn20 = _cursor.getString(_cursorIndexOfColumn20);
                }
                _result.setSurgeonName(_tmpColumn20);
                final boolean _tmpColumn21;
                _tmpColumn21 = _cursor.getInt(_cursorIndexOfColumn21) != 0;
                _result.setSedated(_tmpColumn21);
                final boolean _tmpColumn22;
                _tmpColumn22 = _cursor.getInt(_cursorIndexOfColumn22) != 0;
                _result.setColumn49(_tmpColumn22);
                final String _tmpColumn23;
                if (_cursor.isNull(_cursorIndexOfColumn23)) {
                    _tmpColumn23 = null;
                } else {
                    _tmpColumn23 = _cursor.getString(_cursorIndexOfColumn23);
                }
                _result.setAssistant(_tmpColumn23);
                final String _tmpColumn24;
                if (_cursor.isNull(_cursorIndexOfColumn24)) {
                    _tmpColumn24 = null;
                } else {
                    _tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
                }
                _result.setHint(_tmpColumn24);
                final String _tmpColumn25;
                if (_cursor.isNull(_cursorIndexOfColumn25)) {
                    _tmpColumn25 = null;
                } else {
                    _tmpColumn25 = _cursor.getString(_cursorIndexOfColumn25);
                }
                _result.setSurgeon(_tmpColumn25);
            } else {
                // No matching row gives null, not an empty object, so callers must check before
                // using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The same lookup as find, except that pKey is compared with column3, which bindPatientDto
     * fills from getPatientId. Returns null when no row matches; when several match, it returns
     * the first one in an undefined order.
     */
    @Override
    public PatientDto findById(final String sKey, final String sValue, final String pKey) {
        // column3 is one of the four columns the delete and update statements key on. The other
        // three there are column1, column2 and column35, while this query tests sValue against
        // column10 as well as column2.
        final String _sql = "SELECT * FROM Table17 WHERE column1 = ? AND (column2 = ? OR column10= ?) AND column3 = ?";
        // Four slots: column1, column2, column10 and column3.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (sKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sKey);
        }
        _argIndex = 2;
        if (sValue == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sValue);
        }
        _argIndex = 3;
        if (sValue == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sValue);
        }
        _argIndex = 4;
        if (pKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            // pKey fills position 4 and is compared with column3. A null pKey matches nothing, so
            // the method returns null.
            _statement.bindString(_argIndex, pKey);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfColumnA = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            final int _cursorIndexOfColumnB = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            final int _cursorIndexOfColumnC = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            final int _cursorIndexOfColumnD = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
            final int _cursorIndexOfColumnE = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
            final int _cursorIndexOfColumnF = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
            final int _cursorIndexOfColumnG = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
            final int _cursorIndexOfColumnH = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
            final int _cursorIndexOfColumnI = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
            final int _cursorIndexOfColumnJ = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
            final int _cursorIndexOfColumnK = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
            final int _cursorIndexOfColumnL = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
            final int _cursorIndexOfColumnM = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
            final int _cursorIndexOfColumnN = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
            final int _cursorIndexOfColumnO = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
            final int _cursorIndexOfColumnP = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
            final int _cursorIndexOfColumnQ = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
            final int _cursorIndexOfColumnR = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
            final int _cursorIndexOfColumnS = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
            final int _cursorIndexOfColumnT = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
            final int _cursorIndexOfColumnU = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
            final int _cursorIndexOfColumnV = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
            final int _cursorIndexOfColumnW = CursorUtil.getColumnIndexOrThrow(_cursor, "column23");
            final int _cursorIndexOfColumnX = CursorUtil.getColumnIndexOrThrow(_cursor, "column24");
            final int _cursorIndexOfColumnY = CursorUtil.getColumnIndexOrThrow(_cursor, "column25");
            final int _cursorIndexOfColumnZ = CursorUtil.getColumnIndexOrThrow(_cursor, "column26");
            final int _cursorIndexOfColumn0 = CursorUtil.getColumnIndexOrThrow(_cursor, "column27");
            final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column28");
            final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column29");
            final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column30");
            final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column31");
            final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column32");
            final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column33");
            final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column34");
            final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, "column35");
            final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column36");
            final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, "column37");
            final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, "column38");
            final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column39");
            final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, "column40");
            final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndexOrThrow(_cursor, "column41");
            final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndexOrThrow(_cursor, "column42");
            final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndexOrThrow(_cursor, "column43");
            final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndexOrThrow(_cursor, "column44");
            final int _cursorIndexOfColumn18 = CursorUtil.getColumnIndexOrThrow(_cursor, "column45");
            final int _cursorIndexOfColumn19 = CursorUtil.getColumnIndexOrThrow(_cursor, "column46");
            final int _cursorIndexOfColumn20 = CursorUtil.getColumnIndexOrThrow(_cursor, "column47");
            final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndexOrThrow(_cursor, "column48");
            final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndexOrThrow(_cursor, "column49");
            final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndexOrThrow(_cursor, "column55");
            final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndexOrThrow(_cursor, "column56");
            final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndexOrThrow(_cursor, "column57");
            final app.model.PatientDto _result;
            // As in find, an empty cursor leads to null and only the first row is mapped.
            if (_cursor.moveToFirst()) {
                _result = new app.model.PatientDto();
                final String _tmpColumnA;
                if (_cursor.isNull(_cursorIndexOfColumnA)) {
                    _tmpColumnA = null;
                } else {
                    _tmpColumnA = _cursor.getString(_cursorIndexOfColumnA);
                }
                _result.setPersonId(_tmpColumnA);
                final String _tmpColumnB;
                if (_cursor.isNull(_cursorIndexOfColumnB)) {
                    _tmpColumnB = null;
                } else {
                    _tmpColumnB = _cursor.getString(_cursorIndexOfColumnB);
                }
                _result.setSubKey(_tmpColumnB);
                final String _tmpColumnC;
                if (_cursor.isNull(_cursorIndexOfColumnC)) {
                    _tmpColumnC = null;
                } else {
                    _tmpColumnC = _cursor.getString(_cursorIndexOfColumnC);
                }
                _result.setPatientId(_tmpColumnC);
                final String _tmpColumnD;
                if (_cursor.isNull(_cursorIndexOfColumnD)) {
                    _tmpColumnD = null;
                } else {
                    _tmpColumnD = _cursor.getString(_cursorIndexOfColumnD);
                }
                _result.setDocumentNo(_tmpColumnD);
                final String _tmpColumnE;
                if (_cursor.isNull(_cursorIndexOfColumnE)) {
                    _tmpColumnE = null;
                } else {
                    _tmpColumnE = _cursor.getString(_cursorIndexOfColumnE);
                }
                _result.setLastName(_tmpColumnE);
                final int _tmpColumnF;
                _tmpColumnF = _cursor.getInt(_cursorIndexOfColumnF);
                _result.setColumn6(_tmpColumnF);
                final long _tmpColumnG;
                _tmpColumnG = _cursor.getLong(_cursorIndexOfColumnG);
                _result.setScheduledDate(_tmpColumnG);
                final String _tmpColumnH;
                if (_cursor.isNull(_cursorIndexOfColumnH)) {
                    _tmpColumnH = null;
                } else {
                    _tmpColumnH = _cursor.getString(_cursorIndexOfColumnH);
                }
                _result.setFirstName(_tmpColumnH);
                final String _tmpColumnI;
                if (_cursor.isNull(_cursorIndexOfColumnI)) {
                    _tmpColumnI = null;
                } else {
                    _tmpColumnI = _cursor.getString(_cursorIndexOfColumnI);
                }
                _result.setSecondName(_tmpColumnI);
                final String _tmpColumnJ;
                if (_cursor.isNull(_cursorIndexOfColumnJ)) {
                    _tmpColumnJ = null;
                } else {
                    _tmpColumnJ = _cursor.getString(_cursorIndexOfColumnJ);
                }
                _result.setSurgeryType(_tmpColumnJ);
                final String _tmpColumnK;
                if (_cursor.isNull(_cursorIndexOfColumnK)) {
                    _tmpColumnK = null;
                } else {
                    _tmpColumnK = _cursor.getString(_cursorIndexOfColumnK);
                }
                _result.setAddress(_tmpColumnK);
                final String _tmpColumnL;
                if (_cursor.isNull(_cursorIndexOfColumnL)) {
                    _tmpColumnL = null;
                } else {
                    _tmpColumnL = _cursor.getString(_cursorIndexOfColumnL);
                }
                _result.setIdCard(_tmpColumnL);
                final String _tmpColumnM;
                if (_cursor.isNull(_cursorIndexOfColumnM)) {
                    _tmpColumnM = null;
                } else {
                    _tmpColumnM = _cursor.getString(_cursorIndexOfColumnM);
                }
                _result.setPhone(_tmpColumnM);
                final String _tmpColumnN;
                if (_cursor.isNull(_cursorIndexOfColumnN)) {
                    _tmpColumnN = null;
                } else {
                    _tmpColumnN = _cursor.getString(_cursorIndexOfColumnN);
                }
                _result.setMobile(_tmpColumnN);
                final String _tmpColumnO;
                if (_cursor.isNull(_cursorIndexOfColumnO)) {
                    _tmpColumnO = null;
                } else {
                    _tmpColumnO = _cursor.getString(_cursorIndexOfColumnO);
                }
                _result.setEmail(_tmpColumnO);
                final byte _tmpColumnP;
                _tmpColumnP = (byte) _cursor.getShort(_cursorIndexOfColumnP);
                _result.setActive(_tmpColumnP);
                final byte _tmpColumnQ;
                _tmpColumnQ = (byte) _cursor.getShort(_cursorIndexOfColumnQ);
                _result.setVerified(_tmpColumnQ);
                final String _tmpColumnR;
                if (_cursor.isNull(_cursorIndexOfColumnR)) {
                    _tmpColumnR = null;
                } else {
                    _tmpColumnR = _cursor.getString(_cursorIndexOfColumnR);
                }
                _result.setBirthDate(_tmpColumnR);
                final String _tmpColumnS;
                if (_cursor.isNull(_cursorIndexOfColumnS)) {
                    _tmpColumnS = null;
                } else {
                    _tmpColumnS = _cursor.getString(_cursorIndexOfColumnS);
                }
                _result.setGender(_tmpColumnS);
                final String _tmpColumnT;
                if (_cursor.isNull(_cursorIndexOfColumnT)) {
                    _tmpColumnT = null;
                } else {
                    _tmpColumnT = _cursor.getString(_cursorIndexOfColumnT);
                }
                _result.setPostalCode(_tmpColumnT);
                final byte _tmpColumnU;
                _tmpColumnU = (byte) _cursor.getShort(_cursorIndexOfColumnU);
                _result.setPreopDone(_tmpColumnU);
                final byte _tmpColumnV;
                _tmpColumnV = (byte) _cursor.getShort(_cursorIndexOfColumnV);
                _result.setAnesthesiaDone(_tmpColumnV);
                final byte _tmpColumnW;
                _tmpColumnW = (byte) _cursor.getShort(_cursorIndexOfColumnW);
                _result.setClosed(_tmpColumnW);
                final String _tmpColumnX;
                if (_cursor.isNull(_cursorIndexOfColumnX)) {
                    _tmpColumnX = null;
                } else {
                    _tmpColumnX = _cursor.getString(_cursorIndexOfColumnX);
                }
                _result.setLabel(_tmpColumnX);
                final long _tmpColumnY;
                _tmpColumnY = _cursor.getLong(_cursorIndexOfColumnY);
                _result.setStartDate(_tmpColumnY);
                final long _tmpColumnZ;
                _tmpColumnZ = _cursor.getLong(_cursorIndexOfColumnZ);
                _result.setColumn26(_tmpColumnZ);
                final short _tmpColumn0;
                _tmpColumn0 = _cursor.getShort(_cursorIndexOfColumn0);
                _result.setPriorityLevel(_tmpColumn0);
                final String _tmpColumn1;
                if (_cursor.isNull(_cursorIndexOfColumn1)) {
                    _tmpColumn1 = null;
                } else {
                    _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
                }
                _result.setSecondaryRoom(_tmpColumn1);
                final byte _tmpColumn2;
                _tmpColumn2 = (byte) _cursor.getShort(_cursorIndexOfColumn2);
                _result.setArchived(_tmpColumn2);
                final byte _tmpColumn3;
                _tmpColumn3 = (byte) _cursor.getShort(_cursorIndexOfColumn3);
                _result.setEmergency(_tmpColumn3);
                final byte _tmpColumn4;
                _tmpColumn4 = (byte) _cursor.getShort(_cursorIndexOfColumn4);
                _result.setLocked(_tmpColumn4);
                final String _tmpColumn5;
                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                    _tmpColumn5 = null;
                } else {
                    _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
                }
                _result.setProcedureCode(_tmpColumn5);
                final String _tmpColumn6;
                if (_cursor.isNull(_cursorIndexOfColumn6)) {
                    _tmpColumn6 = null;
                } else {
                    _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
                }
                _result.setProcedureName(_tmpColumn6);
                final String _tmpColumn7;
                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                    _tmpColumn7 = null;
                } else {
                    _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
                }
                _result.setNurseCode(_tmpColumn7);
                final String _tmpColumn8;
                if (_cursor.isNull(_cursorIndexOfColumn8)) {
                    _tmpColumn8 = null;
                } else {
                    _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
                }
                _result.setDateText(_tmpColumn8);
                final String _tmpColumn9;
                if (_cursor.isNull(_cursorIndexOfColumn9)) {
                    _tmpColumn9 = null;
                } else {
                    _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
                }
                _result.setPrimaryRoom(_tmpColumn9);
                final byte _tmpColumn10;
                _tmpColumn10 = (byte) _cursor.getShort(_cursorIndexOfColumn10);
                _result.setSurgeryDone(_tmpColumn10);
                final int _tmpColumn11;
                _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
                _result.setSequence(_tmpColumn11);
                final byte _tmpColumn12;
                _tmpColumn12 = (byte) _cursor.getShort(_cursorIndexOfColumn12);
                // This query has no column39 condition either, so the narrowed stored value is
                // passed through as it is.
                _result.setDeleted(_tmpColumn12);
                final byte _tmpColumn13;
                _tmpColumn13 = (byte) _cursor.getShort(_cursorIndexOfColumn13);
                _result.setHemoDone(_tmpColumn13);
                final byte _tmpColumn14;
                _tmpColumn14 = (byte) _cursor.getShort(_cursorIndexOfColumn14);
                _result.setColumn41(_tmpColumn14);
                final byte _tmpColumn15;
                _tmpColumn15 = (byte) _cursor.getShort(_cursorIndexOfColumn15);
                _result.setColumn42(_tmpColumn15);
                final String _tmpColumn16;
                if (_cursor.isNull(_cursorIndexOfColumn16)) {
                    _tmpColumn16 = null;
                } else {
                    _tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
                }
                _result.setAnesthesiaRoom(_tmpColumn16);
                final String _tmpColumn17;
                if (_cursor.isNull(_cursorIndexOfColumn17)) {
                    _tmpColumn17 = null;
                } else {
                    _tmpColumn17 = _cursor.getString(_cursorIndexOfColumn17);
                }
                _result.setAnesthesiaNote(_tmpColumn17);
                final String _tmpColumn18;
                if (_cursor.isNull(_cursorIndexOfColumn18)) {
                    _tmpColumn18 = null;
                } else {
                    _tmpColumn18 = _cursor.getString(_cursorIndexOfColumn18);
                }
                _result.setDepartment(_tmpColumn18);
                final String _tmpColumn19;
                if (_cursor.isNull(_cursorIndexOfColumn19)) {
                    _tmpColumn19 = null;
                } else {
                    _tmpColumn19 = _cursor.getString(_cursorIndexOfColumn19);
                }
                _result.setComments(_tmpColumn19);
                final String _tmpColumn20;
                if (_cursor.isNull(_cursorIndexOfColumn20)) {
                    _tmpColumn20 = null;
                } else {
                    _tmpColumn20 = _cursor.getString(_cursorIndexOfColumn20);
                }
                _result.setSurgeonName(_tmpColumn20);
                final boolean _tmpColumn21;
                _tmpColumn21 = _cursor.getInt(_cursorIndexOfColumn21) != 0;
                _result.setSedated(_tmpColumn21);
                final boolean _tmpColumn22;
                _tmpColumn22 = _cursor.getInt(_cursorIndexOfColumn22) != 0;
                _result.setColumn49(_tmpColumn22);
                final String _tmpColumn23;
                if (_cursor.isNull(_cursorIndexOfColumn23)) {
                    _tmpColumn23 = null;
                } else {
                    _tmpColumn23 = _cursor.getString(_cursorIndexOfColumn23);
                }
                _result.setAssistant(_tmpColumn23);
                final String _tmpColumn24;
                if (_cursor.isNull(_cursorIndexOfColumn24)) {
                    _tmpColumn24 = null;
                } else {
                    _tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
                }
                _result.setHint(_tmpColumn24);
                final String _tmpColumn25;
                if (_cursor.isNull(_cursorIndexOfColumn25)) {
                    _tmpColumn25 = null;
                } else {
                    _tmpColumn25 = _cursor.getString(_cursorIndexOfColumn25);
                }
                _result.setSurgeon(_tmpColumn25);
            } else {
                // Reached only when moveToFirst found no row.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fills all 52 placeholders of the insert SQL, in column-list order. Reference values take bindNull
     * when null and bindString otherwise, while primitive values always go through bindLong. Positions 1 to 49
     * equal the column number, and positions 50, 51 and 52 are column55, column56 and column57.
     */
    private void bindPatientDto(SupportSQLiteStatement statement, PatientDto patient) {
        // patient must not be null: the first getter call would throw NullPointerException while
        // the insert transaction is open, and that transaction would then roll back.
        if (patient.getPersonId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, patient.getPersonId());
        }
        if (patient.getSubKey() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, patient.getSubKey());
        }
        if (patient.getPatientId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, patient.getPatientId());
        }
        if (patient.getDocumentNo() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, patient.getDocumentNo());
        }
        if (patient.getLastName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, patient.getLastName());
        }
        // column6 and column7 are bound with bindLong whatever their Java type. The readers get
        // column6 back with getInt and column7 with getLong.
        statement.bindLong(6, patient.getColumn6());
        statement.bindLong(7, patient.getScheduledDate());
        if (patient.getFirstName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, patient.getFirstName());
        }
        if (patient.getSecondName() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, patient.getSecondName());
        }
        if (patient.getSurgeryType() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, patient.getSurgeryType());
        }
        if (patient.getAddress() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, patient.getAddress());
        }
        if (patient.getIdCard() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, patient.getIdCard());
        }
        if (patient.getPhone() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, patient.getPhone());
        }
        if (patient.getMobile() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, patient.getMobile());
        }
        if (patient.getEmail() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, patient.getEmail());
        }
        // Byte values widen to long without changing sign. A byte -1 is stored as -1, and the
        // readers' getShort followed by a byte cast returns -1 again.
        statement.bindLong(16, patient.getActive());
        statement.bindLong(17, patient.getVerified());
        if (patient.getBirthDate() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, patient.getBirthDate());
        }
        if (patient.getGender() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, patient.getGender());
        }
        if (patient.getPostalCode() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, patient.getPostalCode());
        }
        statement.bindLong(21, patient.getPreopDone());
        statement.bindLong(22, patient.getAnesthesiaDone());
        statement.bindLong(23, patient.getClosed());
        if (patient.getLabel() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, patient.getLabel());
        }
        // column25 and column26 go in through bindLong and come back through getLong, so full
        // 64-bit values survive the round trip.
        statement.bindLong(25, patient.getStartDate());
        statement.bindLong(26, patient.getColumn26());
        // column27 is written through bindLong and read back with getShort by the query methods.
        statement.bindLong(27, patient.getPriorityLevel());
        if (patient.getSecondaryRoom() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, patient.getSecondaryRoom());
        }
        statement.bindLong(29, patient.getArchived());
        statement.bindLong(30, patient.getEmergency());
        statement.bindLong(31, patient.getLocked());
        if (patient.getProcedureCode() == null) {
            statement.bindNull(32);
        } else {
            statement.bindString(32, patient.getProcedureCode());
        }
        if (patient.getProcedureName() == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, patient.getProcedureName());
        }
        if (patient.getNurseCode() == null) {
            statement.bindNull(34);
        } else {
            statement.bindString(34, patient.getNurseCode());
        }
        if (patient.getDateText() == null) {
            statement.bindNull(35);
        } else {
            // getDateText fills column35. That column is also the fourth key in the delete and
            // update WHERE clauses, and it is the column pKey is compared with in count, getPage
            // and deleteByDate.
            statement.bindString(35, patient.getDateText());
        }
        if (patient.getPrimaryRoom() == null) {
            statement.bindNull(36);
        } else {
            statement.bindString(36, patient.getPrimaryRoom());
        }
        statement.bindLong(37, patient.getSurgeryDone());
        // column38 is the sort key of selectByKey, getPage and count, and it is bound here from
        // getSequence.
        statement.bindLong(38, patient.getSequence());
        // Whatever getDeleted returns is stored in column39. Only rows stored with 1 here are
        // visible to selectByKey and getPage.
        statement.bindLong(39, patient.getDeleted());
        statement.bindLong(40, patient.getHemoDone());
        statement.bindLong(41, patient.getColumn41());
        statement.bindLong(42, patient.getColumn42());
        if (patient.getAnesthesiaRoom() == null) {
            statement.bindNull(43);
        } else {
            statement.bindString(43, patient.getAnesthesiaRoom());
        }
        if (patient.getAnesthesiaNote() == null) {
            statement.bindNull(44);
        } else {
            statement.bindString(44, patient.getAnesthesiaNote());
        }
        if (patient.getDepartment() == null) {
            statement.bindNull(45);
        } else {
            statement.bindString(45, patient.getDepartment());
        }
        if (patient.getComments() == null) {
            statement.bindNull(46);
        } else {
            statement.bindString(46, patient.getComments());
        }
        if (patient.getSurgeonName() == null) {
            statement.bindNull(47);
        } else {
            statement.bindString(47, patient.getSurgeonName());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers map any
        // non-zero value back to true.
        _tmp = patient.getSedated() ? 1 : 0;
        statement.bindLong(48, _tmp);
        final int _tmp_1;
        _tmp_1 = patient.getColumn49() ? 1 : 0;
        statement.bindLong(49, _tmp_1);
        if (patient.getAssistant() == null) {
            statement.bindNull(50);
        } else {
            statement.bindString(50, patient.getAssistant());
        }
        if (patient.getHint() == null) {
            statement.bindNull(51);
        } else {
            statement.bindString(51, patient.getHint());
        }
        if (patient.getSurgeon() == null) {
            statement.bindNull(52);
        } else {
            statement.bindString(52, patient.getSurgeon());
        }
    }

    // Binds only the key columns used in the WHERE clause of the delete statement.
    private void bindPatientDtoKey(SupportSQLiteStatement statement, PatientDto patient) {
        // Each null getter binds SQL NULL, which no equality test matches, so an entity with any
        // null key field deletes nothing.
        if (patient.getPersonId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, patient.getPersonId());
        }
        if (patient.getSubKey() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, patient.getSubKey());
        }
        if (patient.getPatientId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, patient.getPatientId());
        }
        // getDateText fills position 4, the column35 test. The update statement takes the same
        // value at position 56.
        if (patient.getDateText() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, patient.getDateText());
        }
    }

    // Binds all columns for SET, then the key columns for the WHERE clause.
    private void bindUpdatePatientDto(SupportSQLiteStatement statement, PatientDto patient) {
        // Positions 1 to 52 repeat bindPatientDto exactly, so the SET part rewrites every listed
        // column, even the ones that have not changed.
        if (patient.getPersonId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, patient.getPersonId());
        }
        if (patient.getSubKey() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, patient.getSubKey());
        }
        if (patient.getPatientId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, patient.getPatientId());
        }
        if (patient.getDocumentNo() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, patient.getDocumentNo());
        }
        if (patient.getLastName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, patient.getLastName());
        }
        statement.bindLong(6, patient.getColumn6());
        statement.bindLong(7, patient.getScheduledDate());
        if (patient.getFirstName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, patient.getFirstName());
        }
        if (patient.getSecondName() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, patient.getSecondName());
        }
        if (patient.getSurgeryType() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, patient.getSurgeryType());
        }
        if (patient.getAddress() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, patient.getAddress());
        }
        if (patient.getIdCard() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, patient.getIdCard());
        }
        if (patient.getPhone() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, patient.getPhone());
        }
        if (patient.getMobile() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, patient.getMobile());
        }
        if (patient.getEmail() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, patient.getEmail());
        }
        statement.bindLong(16, patient.getActive());
        statement.bindLong(17, patient.getVerified());
        if (patient.getBirthDate() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, patient.getBirthDate());
        }
        if (patient.getGender() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, patient.getGender());
        }
        if (patient.getPostalCode() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, patient.getPostalCode());
        }
        statement.bindLong(21, patient.getPreopDone());
        statement.bindLong(22, patient.getAnesthesiaDone());
        statement.bindLong(23, patient.getClosed());
        if (patient.getLabel() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, patient.getLabel());
        }
        statement.bindLong(25, patient.getStartDate());
        statement.bindLong(26, patient.getColumn26());
        statement.bindLong(27, patient.getPriorityLevel());
        if (patient.getSecondaryRoom() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, patient.getSecondaryRoom());
        }
        statement.bindLong(29, patient.getArchived());
        statement.bindLong(30, patient.getEmergency());
        statement.bindLong(31, patient.getLocked());
        if (patient.getProcedureCode() == null) {
            statement.bindNull(32);
        } else {
            statement.bindString(32, patient.getProcedureCode());
        }
        if (patient.getProcedureName() == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, patient.getProcedureName());
        }
        if (patient.getNurseCode() == null) {
            statement.bindNull(34);
        } else {
            statement.bindString(34, patient.getNurseCode());
        }
        if (patient.getDateText() == null) {
            statement.bindNull(35);
        } else {
            statement.bindString(35, patient.getDateText());
        }
        if (patient.getPrimaryRoom() == null) {
            statement.bindNull(36);
        } else {
            statement.bindString(36, patient.getPrimaryRoom());
        }
        // Positions 37 to 42 are bound unconditionally from primitive getters, so a field holding
        // 0 still overwrites whatever value was stored before.
        statement.bindLong(37, patient.getSurgeryDone());
        statement.bindLong(38, patient.getSequence());
        statement.bindLong(39, patient.getDeleted());
        statement.bindLong(40, patient.getHemoDone());
        statement.bindLong(41, patient.getColumn41());
        statement.bindLong(42, patient.getColumn42());
        if (patient.getAnesthesiaRoom() == null) {
            statement.bindNull(43);
        } else {
            statement.bindString(43, patient.getAnesthesiaRoom());
        }
        if (patient.getAnesthesiaNote() == null) {
            statement.bindNull(44);
        } else {
            statement.bindString(44, patient.getAnesthesiaNote());
        }
        if (patient.getDepartment() == null) {
            statement.bindNull(45);
        } else {
            statement.bindString(45, patient.getDepartment());
        }
        if (patient.getComments() == null) {
            statement.bindNull(46);
        } else {
            statement.bindString(46, patient.getComments());
        }
        if (patient.getSurgeonName() == null) {
            statement.bindNull(47);
        } else {
            statement.bindString(47, patient.getSurgeonName());
        }
        final int _tmp;
        _tmp = patient.getSedated() ? 1 : 0;
        statement.bindLong(48, _tmp);
        final int _tmp_1;
        _tmp_1 = patient.getColumn49() ? 1 : 0;
        statement.bindLong(49, _tmp_1);
        if (patient.getAssistant() == null) {
            statement.bindNull(50);
        } else {
            statement.bindString(50, patient.getAssistant());
        }
        if (patient.getHint() == null) {
            statement.bindNull(51);
        } else {
            statement.bindString(51, patient.getHint());
        }
        if (patient.getSurgeon() == null) {
            statement.bindNull(52);
        } else {
            statement.bindString(52, patient.getSurgeon());
        }
        // Position 53 starts the WHERE clause: 53 is column1, 54 column2, 55 column3 and 56
        // column35, the last placeholder of the update SQL. These values come from the same
        // getters as positions 1, 2, 3 and 35.
        if (patient.getPersonId() == null) {
            statement.bindNull(53);
        } else {
            statement.bindString(53, patient.getPersonId());
        }
        if (patient.getSubKey() == null) {
            statement.bindNull(54);
        } else {
            statement.bindString(54, patient.getSubKey());
        }
        if (patient.getPatientId() == null) {
            statement.bindNull(55);
        } else {
            statement.bindString(55, patient.getPatientId());
        }
        if (patient.getDateText() == null) {
            statement.bindNull(56);
        } else {
            statement.bindString(56, patient.getDateText());
        }
    }

    /**
     * Returns the shared immutable empty list from Collections. add on it throws
     * UnsupportedOperationException, unlike on the ArrayList results of selectByKey and getPage,
     * and every call returns the same instance.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    /**
     * runInTransaction begins a transaction, runs the lambda, marks success and ends it, the same
     * steps the other writes spell out by hand. handle binds the entity's four key values and
     * returns the number of rows removed, 0 when none match, and that count is dropped.
     */
    @Override
    public void delete(final Object entity) {
        __db.runInTransaction(() -> __deleteAdapterOfPatientDto.handle(entity));
    }

    /**
     * handle runs the UPDATE OR ABORT once for the entity. A missing row yields 0 updated rows and
     * no exception, so a caller cannot learn from update whether any row changed.
     */
    @Override
    public void update(final Object entity) {
        __db.runInTransaction(() -> __updateAdapterOfPatientDto.handle(entity));
    }
}

/*
 * Persists PetitionRecord objects in table6 across 22 columns; column1, filled from the title, is
 * the key that the delete and update adapters match on. The constructor prepares an
 * insert-or-replace adapter, a delete adapter, an update adapter and two shared DELETE statements
 * over one SqlDatabase, and every write then runs inside a transaction on it. Reads bind their
 * arguments to a QueryStatement, run it through DBUtil.query and copy each column into a new
 * PetitionRecord through its setters, keeping NULL strings as null. replaceAll wraps the inherited
 * replace logic in one transaction.
 */
package app.dao;

import app.database.Statement;
import app.database.core.DeleteOrUpdateAdapter;
import app.database.core.InsertAdapter;
import app.database.core.QueryStatement;
import app.database.core.SharedStatement;
import app.database.core.SqlDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model.PetitionRecord;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The overrides take Object or a raw List and pass them to adapters typed for PetitionRecord, so
 * no cast appears in this class.
 */
public final class PetitionRecordDao extends AbstractSnapshotDao {
    /**
     * Shared by all adapters, statements and queries; each transaction here begins and ends on it.
     */
    private final SqlDatabase database;
    /**
     * Writes all 22 columns; used by insert and insertAll.
     */
    private final InsertAdapter insertionAdapter;
    /**
     * Deletes by column1 alone; used by delete and deleteAll.
     */
    private final DeleteOrUpdateAdapter deletionAdapter;
    /**
     * Rewrites all 22 columns of the row found by column1; used by update.
     */
    private final DeleteOrUpdateAdapter updateAdapter;
    /**
     * Holds the unfiltered DELETE; clearAll acquires a statement from it and releases it on every
     * exit.
     */
    private final SharedStatement deleteAllStatement;
    /**
     * Holds the DELETE filtered on column13; deleteByKey binds its single argument to the acquired
     * statement before running it.
     */
    private final SharedStatement deleteByColumn13Statement;

    public PetitionRecordDao(final SqlDatabase database) {
        this.database = database;
        // The INSERT lists 22 columns and bindValues fills positions 1 to 22 in that same order.
        // Adding or moving a column means changing the column list, the placeholder count and the
        // bind sequence together, and also the update adapter and both readers, which look columns
        // up by these names.
        this.insertionAdapter = new InsertAdapter<PetitionRecord>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE: when a new row clashes on a unique or primary key, SQLite removes
                // the old row and writes this one, so inserting a record whose key already exists
                // overwrites it.
                return "INSERT OR REPLACE INTO `table6` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`,`column15`,`column16`,`column17`,`column18`,`column19`,`column20`,`column21`,`column22`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final Statement statement, final PetitionRecord entity) {
                bindValues(statement, entity);
            }

            protected void bindValues(final Statement stmt, final PetitionRecord entity) {
                // Every nullable string follows this pattern: bindNull when the getter returns
                // null, otherwise bindString at the same position.
                if (entity.getTitle() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getTitle());
                }
                if (entity.getOwner() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getOwner());
                }
                if (entity.getCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getCode());
                }
                if (entity.getCity() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getCity());
                }
                // Count (5), timestamp (8) and rank (17) are bound with bindLong and no null
                // check, so these columns always receive a number.
                stmt.bindLong(5, entity.getCount());
                if (entity.getKind() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getKind());
                }
                if (entity.getStatus() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getStatus());
                }
                stmt.bindLong(8, entity.getTimestamp());
                if (entity.getLabel() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getLabel());
                }
                if (entity.getSummary() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getSummary());
                }
                if (entity.getRegion() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getRegion());
                }
                if (entity.getState() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getState());
                }
                if (entity.getRemark() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getRemark());
                }
                // The signed flag is stored as 1 or 0; both readers turn any nonzero value back
                // into true.
                final int tmp = entity.isSigned() ? 1 : 0;
                stmt.bindLong(14, tmp);
                if (entity.getUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.getUrl());
                }
                if (entity.getReference() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity.getReference());
                }
                stmt.bindLong(17, entity.getRank());
                if (entity.getLink() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getLink());
                }
                if (entity.getIssuer() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, entity.getIssuer());
                }
                if (entity.getDescription() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, entity.getDescription());
                }
                if (entity.getExtra() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, entity.getExtra());
                }
                if (entity.getLanguage() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, entity.getLanguage());
                }
            }
        };
        this.deletionAdapter = new DeleteOrUpdateAdapter<PetitionRecord>(database) {
            @Override
            protected String createQuery() {
                // Matches on column1, the title, alone; a null title binds NULL, which no row
                // equals, so nothing is deleted.
                return "DELETE FROM `table6` WHERE `column1` = ?";
            }

            @Override
            protected void bind(final Statement statement, final PetitionRecord entity) {
                bindValues(statement, entity);
            }

            // Only position 1 is bound because this DELETE has a single placeholder.
            protected void bindValues(final Statement stmt, final PetitionRecord entity) {
                if (entity.getTitle() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getTitle());
                }
            }
        };
        this.updateAdapter = new DeleteOrUpdateAdapter<PetitionRecord>(database) {
            @Override
            protected String createQuery() {
                // Positions 1 to 22 are the new values in insert order and 23 is the WHERE key, so
                // the SET list and the binds must stay aligned. OR ABORT makes a constraint
                // violation undo this statement and raise an error.
                return "UPDATE OR ABORT `table6` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ?,`column18` = ?,`column19` = ?,`column20` = ?,`column21` = ?,`column22` = ? WHERE `column1` = ?";
            }

            @Override
            protected void bind(final Statement statement, final PetitionRecord entity) {
                bindValues(statement, entity);
            }

            protected void bindValues(final Statement stmt, final PetitionRecord entity) {
                if (entity.getTitle() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getTitle());
                }
                if (entity.getOwner() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getOwner());
                }
                if (entity.getCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getCode());
                }
                if (entity.getCity() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getCity());
                }
                // Numeric and flag columns are bound exactly as in the insert adapter, at the same
                // positions.
                stmt.bindLong(5, entity.getCount());
                if (entity.getKind() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getKind());
                }
                if (entity.getStatus() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getStatus());
                }
                stmt.bindLong(8, entity.getTimestamp());
                if (entity.getLabel() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getLabel());
                }
                if (entity.getSummary() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getSummary());
                }
                if (entity.getRegion() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getRegion());
                }
                if (entity.getState() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getState());
                }
                if (entity.getRemark() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getRemark());
                }
                final int tmp = entity.isSigned() ? 1 : 0;
                stmt.bindLong(14, tmp);
                if (entity.getUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.getUrl());
                }
                if (entity.getReference() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity.getReference());
                }
                stmt.bindLong(17, entity.getRank());
                if (entity.getLink() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getLink());
                }
                if (entity.getIssuer() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, entity.getIssuer());
                }
                if (entity.getDescription() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, entity.getDescription());
                }
                if (entity.getExtra() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, entity.getExtra());
                }
                if (entity.getLanguage() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, entity.getLanguage());
                }
                // Key for the WHERE clause
                if (entity.getTitle() == null) {
                    // The WHERE key is the same title bound as the first SET value, so an update
                    // writes column1 back to the value it matched on and changes only the other 21
                    // columns.
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, entity.getTitle());
                }
            }
        };
        // Both shared statements are created once in the constructor; callers acquire a statement
        // from them and release it in a finally.
        this.deleteAllStatement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table6";
                return _query;
            }
        };
        // column13 is the column the insert fills from getRemark.
        this.deleteByColumn13Statement = new SharedStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table6 WHERE column13 = ?";
                return _query;
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections; adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public void clearAll() {
        // The statement is acquired before the transaction opens and released in the outer
        // finally, so it goes back even when executeUpdateDelete or a transaction call throws.
        this.database.assertNotSuspended();
        final Statement stmt = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                // Removes every row of table6; the row count that executeUpdateDelete returns is
                // discarded.
                stmt.executeUpdateDelete();
                // Reached only if the delete did not throw; otherwise endTransaction runs without
                // the transaction having been marked successful.
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(stmt);
        }
    }

    @Override
    public void insertAll(final List rows) {
        // The transaction is opened by hand here, while insert uses runInTransaction; the adapter
        // writes the whole list inside this single transaction, and an exception skips
        // setTransactionSuccessful.
        this.database.assertNotSuspended();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insertAll(rows);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByKey(final String label) {
        this.database.assertNotSuspended();
        final Statement stmt = this.deleteByColumn13Statement.acquire();
        // Binding happens on the acquired statement before the transaction opens; a null argument
        // binds NULL, which matches no row, so nothing is deleted.
        if (label == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, label);
        }
        try {
            this.database.beginTransaction();
            try {
                // Removes every row whose column13 equals the argument, so a single call can
                // delete many rows or none.
                stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the statement goes back even if binding succeeded
            // but the delete or a transaction call threw.
            this.deleteByColumn13Statement.release(stmt);
        }
    }

    @Override
    public List findRange(final String keyword, final long offset,
            final long limit) {
        // SQLite reads LIMIT a,b as offset a followed by row count b, so offset binds to position
        // 2 and limit to position 3. For example, offset 20 and limit 10 returns at most the 21st
        // through 30th matching rows. No ORDER BY is given, so the rows that make up a page follow
        // SQLite's scan order.
        final String _sql = "SELECT * FROM table6 WHERE column13 = ? LIMIT ?,?";
        // 3 is the number of placeholders: the keyword, then the two LIMIT numbers.
        final QueryStatement _statement = QueryStatement.acquire(_sql, 3);
        // A null keyword binds NULL, and column13 = NULL is never true, so the page is empty.
        if (keyword == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, keyword);
        }
        int _argIndex = 2;
        // Offset and limit are bound as longs and never as NULL.
        _statement.bindLong(_argIndex, offset);
        _argIndex = 3;
        _statement.bindLong(_argIndex, limit);
        this.database.assertNotSuspended();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Every index is resolved by name once before the loop; a missing column makes
            // getColumnIndexOrThrow throw, and the finally still closes the cursor.
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
            final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
            final int _cursorIndexOfSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
            final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
            final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
            // Sized from the cursor's row count, so the list never grows while it is filled; the
            // size is at most the bound limit.
            final List<PetitionRecord> _result = new ArrayList<PetitionRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PetitionRecord _item;
                // Each row starts from the no-argument constructor and is filled field by field,
                // each value set right after it is read.
                _item = new PetitionRecord();
                final String _tmpTitle;
                // Each string column checks isNull first, so SQL NULL becomes a Java null on the
                // record.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpOwner;
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _tmpOwner = null;
                } else {
                    _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                }
                _item.setOwner(_tmpOwner);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                _item.setCode(_tmpCode);
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                _item.setCity(_tmpCity);
                final int _tmpCount;
                // Count, timestamp and rank are read with no isNull check, so their setters always
                // receive a primitive.
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                _item.setCount(_tmpCount);
                final String _tmpKind;
                if (_cursor.isNull(_cursorIndexOfKind)) {
                    _tmpKind = null;
                } else {
                    _tmpKind = _cursor.getString(_cursorIndexOfKind);
                }
                _item.setKind(_tmpKind);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.setStatus(_tmpStatus);
                final long _tmpTimestamp;
                // The timestamp is read as a long, matching the bindLong used on write.
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item.setTimestamp(_tmpTimestamp);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.setLabel(_tmpLabel);
                final String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }
                _item.setSummary(_tmpSummary);
                final String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                _item.setRegion(_tmpRegion);
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                _item.setState(_tmpState);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                _item.setRemark(_tmpRemark);
                final boolean _tmpSigned;
                final int _tmp;
                // getInt followed by != 0 restores the flag written as 1 or 0.
                _tmp = _cursor.getInt(_cursorIndexOfSigned);
                _tmpSigned = _tmp != 0;
                _item.setSigned(_tmpSigned);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpReference;
                if (_cursor.isNull(_cursorIndexOfReference)) {
                    _tmpReference = null;
                } else {
                    _tmpReference = _cursor.getString(_cursorIndexOfReference);
                }
                _item.setReference(_tmpReference);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _item.setRank(_tmpRank);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                _item.setLink(_tmpLink);
                final String _tmpIssuer;
                if (_cursor.isNull(_cursorIndexOfIssuer)) {
                    _tmpIssuer = null;
                } else {
                    _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
                }
                _item.setIssuer(_tmpIssuer);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.setDescription(_tmpDescription);
                final String _tmpExtra;
                if (_cursor.isNull(_cursorIndexOfExtra)) {
                    _tmpExtra = null;
                } else {
                    _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                }
                _item.setExtra(_tmpExtra);
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                _item.setLanguage(_tmpLanguage);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in the finally frees both even if
            // building a record throws part way through.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public PetitionRecord findFirst(final String status) {
        // Filters on column12, which the insert fills from getState; several rows may match, but
        // only the first row the cursor returns is mapped.
        final String _sql = "SELECT * FROM table6 WHERE column12 = ?";
        final QueryStatement _statement = QueryStatement.acquire(_sql, 1);
        // A null argument binds NULL, which no row equals, so the method returns null.
        if (status == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, status);
        }
        this.database.assertNotSuspended();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Looked up by name, as in findRange; both readers must change together if the schema
            // changes.
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
            final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
            final int _cursorIndexOfSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
            final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
            final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
            final PetitionRecord _result;
            // moveToFirst is false for an empty result, and the method then returns null rather
            // than an empty record, so callers must check for null.
            if (_cursor.moveToFirst()) {
                // Mapped exactly as in findRange, column by column through the setters.
                _result = new PetitionRecord();
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpOwner;
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _tmpOwner = null;
                } else {
                    _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                }
                _result.setOwner(_tmpOwner);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                _result.setCode(_tmpCode);
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                _result.setCity(_tmpCity);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                _result.setCount(_tmpCount);
                final String _tmpKind;
                if (_cursor.isNull(_cursorIndexOfKind)) {
                    _tmpKind = null;
                } else {
                    _tmpKind = _cursor.getString(_cursorIndexOfKind);
                }
                _result.setKind(_tmpKind);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _result.setStatus(_tmpStatus);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _result.setTimestamp(_tmpTimestamp);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }
                _result.setSummary(_tmpSummary);
                final String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                _result.setRegion(_tmpRegion);
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                _result.setState(_tmpState);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                _result.setRemark(_tmpRemark);
                final boolean _tmpSigned;
                final int _tmp;
                // As in findRange, any nonzero stored flag reads back as true.
                _tmp = _cursor.getInt(_cursorIndexOfSigned);
                _tmpSigned = _tmp != 0;
                _result.setSigned(_tmpSigned);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final String _tmpReference;
                if (_cursor.isNull(_cursorIndexOfReference)) {
                    _tmpReference = null;
                } else {
                    _tmpReference = _cursor.getString(_cursorIndexOfReference);
                }
                _result.setReference(_tmpReference);
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _result.setRank(_tmpRank);
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                _result.setLink(_tmpLink);
                final String _tmpIssuer;
                if (_cursor.isNull(_cursorIndexOfIssuer)) {
                    _tmpIssuer = null;
                } else {
                    _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
                }
                _result.setIssuer(_tmpIssuer);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _result.setDescription(_tmpDescription);
                final String _tmpExtra;
                if (_cursor.isNull(_cursorIndexOfExtra)) {
                    _tmpExtra = null;
                } else {
                    _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                }
                _result.setExtra(_tmpExtra);
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                _result.setLanguage(_tmpLanguage);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs for both the found and the null result, and also if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void replaceAll(final String orderBy, final List rows) {
        // Wraps the inherited replaceAll in one transaction that is marked successful only if it
        // returns normally; an exception skips setTransactionSuccessful, and endTransaction still
        // runs.
        this.database.beginTransaction();
        try {
            // Calls the AbstractSnapshotDao version with the same key and row list.
            super.replaceAll(orderBy, rows);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(final Object entity) {
        // Inserts a single entity through the insert-or-replace adapter inside runInTransaction.
        database.runInTransaction(() -> insertionAdapter.insert(entity));
    }

    @Override
    public void delete(final Object entity) {
        // Deletes the row whose column1 equals the entity's title, inside a transaction.
        database.runInTransaction(() -> deletionAdapter.handle(entity));
    }

    @Override
    public void deleteAll(final List entities) {
        // The whole list goes to handleMultiple inside one transaction.
        database.runInTransaction(() -> deletionAdapter.handleMultiple(entities));
    }

    @Override
    public void update(final Object entity) {
        // Rewrites all 22 columns of the row whose column1 equals the entity's title, inside a
        // transaction.
        database.runInTransaction(() -> updateAdapter.handle(entity));
    }
}

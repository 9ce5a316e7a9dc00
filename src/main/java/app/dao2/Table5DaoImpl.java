/*
 * Maps ReferenceRecord objects to rows of table5 and back, all on the one SqlDatabase passed to
 * the constructor. The constructor builds three adapters (insert-or-replace, delete by column1,
 * update by column1) and a delete-everything statement; the DAO methods only run these inside
 * transactions. List methods use an explicit begin, mark-successful and end sequence,
 * single-record methods hand the adapter call to runInTransaction, and findById reads one row
 * through a cursor and copies each column into a new record. Column1 holds the sequence, column13
 * the approved flag as 0 or 1, and the other twelve columns the nullable fields.
 */
package app.dao2;

import app.database.Statement;
import app.database.core.DeleteOrUpdateAdapter;
import app.database.core.InsertAdapter;
import app.database.core.QueryStatement;
import app.database.core.SharedStatement;
import app.database.core.SqlDatabase;
import app.model2.ReferenceRecord;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

/**
 * Raw List and Object parameters are passed to typed adapters, so unchecked warnings are silenced
 * for the whole class.
 */
@SuppressWarnings("unchecked")
public final class Table5DaoImpl implements FetchByIdDao {
    /**
     * Every adapter, statement and query below is bound to this database, and all transactions
     * begin and end on it.
     */
    private final SqlDatabase db;

    /**
     * Writes with INSERT OR REPLACE, so a record that breaks a uniqueness constraint replaces the
     * conflicting row instead of raising a constraint error.
     */
    private final InsertAdapter __insertionAdapterOf_table5;

    /**
     * Deletes by column1 alone; the other fields of the passed record play no part.
     */
    private final DeleteOrUpdateAdapter __deletionAdapterOf_table5;

    /**
     * Rewrites all fourteen columns of the row whose column1 equals the record's sequence.
     */
    private final DeleteOrUpdateAdapter __updateAdapterOf_table5;

    /**
     * Holds the unconditional DELETE for table5; deleteAll() acquires it before its transaction
     * and releases it afterwards.
     */
    private final SharedStatement __preparedStmtOfDeleteAll;

    /**
     * Each adapter's SQL and its bind method must stay in step: placeholder n in createQuery is
     * filled by the bind call with index n.
     */
    public Table5DaoImpl(SqlDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOf_table5 = new InsertAdapter<ReferenceRecord>(__db) {
            @Override
            protected String createQuery() {
                // Placeholders 1 to 14 match column1 to column14 in order, so adding or moving a
                // column means changing both this list and every bind index below.
                return "INSERT OR REPLACE INTO `table5` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(Statement statement, ReferenceRecord value) {
                // Sequence is a primitive and is always bound; each other nullable field is
                // checked first and bound as SQL NULL when absent.
                statement.bindLong(1, value.getSequence());
                if (value.getStartCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getStartCode());
                }
                if (value.getEndCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEndCode());
                }
                if (value.getShipmentNote() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getShipmentNote());
                }
                if (value.getProductName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getProductName());
                }
                // Rank is a boxed Integer, so the null check has to come before bindLong, because
                // unboxing a null would throw NullPointerException.
                if (value.getRank() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getRank());
                }
                if (value.getCount() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getCount());
                }
                if (value.getSerialText() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getSerialText());
                }
                if (value.getRegionCode() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getRegionCode());
                }
                if (value.getLabel() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getLabel());
                }
                if (value.getGroupCode() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getGroupCode());
                }
                if (value.getTag() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getTag());
                }
                // The boolean is stored as an integer: true becomes 1 and false becomes 0, and
                // findById maps any non-zero value back to true.
                final int _tmp = value.isApproved() ? 1 : 0;
                statement.bindLong(13, _tmp);
                if (value.getMemo() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getMemo());
                }
            }
        };
        this.__deletionAdapterOf_table5 = new DeleteOrUpdateAdapter<ReferenceRecord>(__db) {
            @Override
            protected String createQuery() {
                // Only the sequence identifies the row, so a record with outdated field values
                // still deletes the row with the same column1.
                return "DELETE FROM `table5` WHERE `column1` = ?";
            }

            @Override
            protected void bind(Statement statement, ReferenceRecord value) {
                statement.bindLong(1, value.getSequence());
            }
        };
        this.__updateAdapterOf_table5 = new DeleteOrUpdateAdapter<ReferenceRecord>(__db) {
            @Override
            protected String createQuery() {
                // Fifteen placeholders: 1 to 14 carry the new values and 15 is the WHERE key. OR
                // ABORT makes a constraint violation fail this statement and undo its changes
                // instead of replacing rows.
                return "UPDATE OR ABORT `table5` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ? WHERE `column1` = ?";
            }

            @Override
            protected void bind(Statement statement, ReferenceRecord value) {
                // Column1 is set to the same sequence it is matched on (slots 1 and 15), so the
                // key stays the same; e.g. sequence 42 gives SET column1 = 42 ... WHERE column1 =
                // 42.
                statement.bindLong(1, value.getSequence());
                if (value.getStartCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getStartCode());
                }
                if (value.getEndCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEndCode());
                }
                if (value.getShipmentNote() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getShipmentNote());
                }
                if (value.getProductName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getProductName());
                }
                if (value.getRank() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getRank());
                }
                if (value.getCount() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getCount());
                }
                if (value.getSerialText() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getSerialText());
                }
                if (value.getRegionCode() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getRegionCode());
                }
                if (value.getLabel() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getLabel());
                }
                if (value.getGroupCode() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getGroupCode());
                }
                if (value.getTag() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getTag());
                }
                final int _tmp = value.isApproved() ? 1 : 0;
                statement.bindLong(13, _tmp);
                if (value.getMemo() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getMemo());
                }
                // If no row has this column1 the update changes nothing and raises no error.
                statement.bindLong(15, value.getSequence());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedStatement(__db) {
            @Override
            public String createQuery() {
                // Without a WHERE clause every row of table5 is removed.
                final String _query = "DELETE FROM table5";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list in one transaction; if any insert throws, setTransactionSuccessful is
     * skipped and endTransaction in the finally block closes the transaction without marking it
     * successful.
     */
    @Override
    public void insertAll(final List mLocations) {
        // Checked before beginTransaction, so a call from inside a suspending transaction fails
        // before any transaction is opened.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOf_table5.insert(mLocations);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Deletes each listed record by its sequence in one transaction; a record with no matching row
     * deletes nothing and does not stop the rest.
     */
    @Override
    public void deleteAll(final List mLocations) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__deletionAdapterOf_table5.delete(mLocations);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * The statement is acquired before the transaction and released in the outer finally, so it is
     * handed back even when beginTransaction or the delete throws.
     */
    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        final Statement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        try {
            this.db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns the shared immutable empty list from Collections; calling add on it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    /**
     * Binds the id to the one placeholder, runs the query with no cancellation signal and maps at
     * most one row; when nothing matches it returns null.
     */
    @Override
    public ReferenceRecord findById(final long id) {
        final String _sql = "SELECT * FROM table5 WHERE column1 = ?";
        // The statement is sized for one bind argument, and release() in the finally block hands
        // it back after the cursor is closed.
        final QueryStatement _statement = QueryStatement.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // SELECT * gives no fixed column order, so each index is looked up by name; a missing
            // column throws IllegalArgumentException here instead of feeding the wrong field.
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            final int _cursorIndexOfStartCode = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            final int _cursorIndexOfEndCode = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            final int _cursorIndexOfShipmentNote = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
            final int _cursorIndexOfSerialText = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
            final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
            final int _cursorIndexOfGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
            final int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
            final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
            final ReferenceRecord _result;
            // Only the first row is read; when the cursor is empty the result is null.
            if (_cursor.moveToFirst()) {
                _result = new ReferenceRecord();
                final int _tmpSequence;
                // Column1 is read with getInt to match setSequence, though bind wrote it with
                // bindLong.
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                _result.setSequence(_tmpSequence);
                final String _tmpStartCode;
                if (_cursor.isNull(_cursorIndexOfStartCode)) {
                    _tmpStartCode = null;
                } else {
                    _tmpStartCode = _cursor.getString(_cursorIndexOfStartCode);
                }
                _result.setStartCode(_tmpStartCode);
                final String _tmpEndCode;
                if (_cursor.isNull(_cursorIndexOfEndCode)) {
                    _tmpEndCode = null;
                } else {
                    _tmpEndCode = _cursor.getString(_cursorIndexOfEndCode);
                }
                _result.setEndCode(_tmpEndCode);
                final String _tmpShipmentNote;
                if (_cursor.isNull(_cursorIndexOfShipmentNote)) {
                    _tmpShipmentNote = null;
                } else {
                    _tmpShipmentNote = _cursor.getString(_cursorIndexOfShipmentNote);
                }
                _result.setShipmentNote(_tmpShipmentNote);
                final String _tmpProductName;
                if (_cursor.isNull(_cursorIndexOfProductName)) {
                    _tmpProductName = null;
                } else {
                    _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                }
                _result.setProductName(_tmpProductName);
                final Integer _tmpRank;
                if (_cursor.isNull(_cursorIndexOfRank)) {
                    _tmpRank = null;
                } else {
                    // Rank stays null when the column is NULL instead of turning into 0, which
                    // keeps the distinction bind made when writing.
                    _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                }
                _result.setRank(_tmpRank);
                final Integer _tmpCount;
                if (_cursor.isNull(_cursorIndexOfCount)) {
                    _tmpCount = null;
                } else {
                    _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                }
                _result.setCount(_tmpCount);
                final String _tmpSerialText;
                if (_cursor.isNull(_cursorIndexOfSerialText)) {
                    _tmpSerialText = null;
                } else {
                    _tmpSerialText = _cursor.getString(_cursorIndexOfSerialText);
                }
                _result.setSerialText(_tmpSerialText);
                final String _tmpRegionCode;
                if (_cursor.isNull(_cursorIndexOfRegionCode)) {
                    _tmpRegionCode = null;
                } else {
                    _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
                }
                _result.setRegionCode(_tmpRegionCode);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpGroupCode;
                if (_cursor.isNull(_cursorIndexOfGroupCode)) {
                    _tmpGroupCode = null;
                } else {
                    _tmpGroupCode = _cursor.getString(_cursorIndexOfGroupCode);
                }
                _result.setGroupCode(_tmpGroupCode);
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                _result.setTag(_tmpTag);
                final boolean _tmpApproved;
                final int _tmp;
                // The approved column is read without a null check, and any non-zero value maps to
                // true.
                _tmp = _cursor.getInt(_cursorIndexOfApproved);
                _tmpApproved = _tmp != 0;
                _result.setApproved(_tmpApproved);
                final String _tmpMemo;
                if (_cursor.isNull(_cursorIndexOfMemo)) {
                    _tmpMemo = null;
                } else {
                    _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                }
                _result.setMemo(_tmpMemo);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, on the return path and on the
            // exception path alike.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * A single record is inserted inside runInTransaction instead of the explicit begin and end
     * used by the list methods.
     */
    @Override
    public void insert(final Object entity) {
        db.runInTransaction(() -> __insertionAdapterOf_table5.insert(entity));
    }

    @Override
    public void delete(final Object entity) {
        // handle runs the DELETE for this one record, keyed on its sequence.
        db.runInTransaction(() -> __deletionAdapterOf_table5.handle(entity));
    }

    /**
     * Runs the UPDATE OR ABORT for one record, so a constraint failure aborts inside this
     * transaction.
     */
    @Override
    public void update(final Object entity) {
        db.runInTransaction(() -> __updateAdapterOf_table5.handle(entity));
    }
}

/*
 * Maps BookRecord objects to table6 rows on one SqlDatabase. The constructor builds insert, delete
 * and update adapters plus a delete-everything statement, and the DAO methods run them inside
 * transactions. The record's key is the public index field, and only insert passes it through
 * nullif, so an index of 0 is stored as NULL in column1. findById names its seven columns in a
 * fixed order and reads them by position.
 */
package app.dao2;

import app.database.Statement;
import app.database.core.DeleteOrUpdateAdapter;
import app.database.core.InsertAdapter;
import app.database.core.QueryStatement;
import app.database.core.SharedStatement;
import app.database.core.SqlDatabase;
import app.model2.BookRecord;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

/**
 * Raw List and Object parameters reach typed adapters, so unchecked warnings are silenced
 * class-wide.
 */
@SuppressWarnings("unchecked")
public final class Table6DaoImpl implements Table6Dao {
    private final SqlDatabase db;

    /**
     * Insert adapter using INSERT OR REPLACE; its first placeholder goes through nullif.
     */
    private final InsertAdapter __insertionAdapterOf_table6;

    private final DeleteOrUpdateAdapter __deletionAdapterOf_table6;

    private final DeleteOrUpdateAdapter __updateAdapterOf_table6;

    /**
     * Unconditional DELETE for table6, acquired and released around each deleteAll() call.
     */
    private final SharedStatement __preparedStmtOfDeleteAll;

    public Table6DaoImpl(SqlDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOf_table6 = new InsertAdapter<BookRecord>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) stores NULL in column1 when the bound index is 0 and the index
                // itself otherwise; e.g. index 0 gives NULL, index 12 gives 12. The other six
                // placeholders are bound directly.
                return "INSERT OR REPLACE INTO `table6` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(Statement statement, BookRecord value) {
                // The index is read straight from the public field, not from a getter.
                statement.bindLong(1, value.index);
                if (value.getHeadline() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getHeadline());
                }
                if (value.getSubtitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSubtitle());
                }
                if (value.getAuthor() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getAuthor());
                }
                if (value.getPublisher() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPublisher());
                }
                if (value.getIsbn() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getIsbn());
                }
                // The published flag is stored as 1 or 0.
                final int _tmp = value.isPublished() ? 1 : 0;
                statement.bindLong(7, _tmp);
            }
        };
        this.__deletionAdapterOf_table6 = new DeleteOrUpdateAdapter<BookRecord>(__db) {
            @Override
            protected String createQuery() {
                // No nullif here, so a record whose index is 0 deletes only a row whose column1 is
                // actually 0.
                return "DELETE FROM `table6` WHERE `column1` = ?";
            }

            @Override
            protected void bind(Statement statement, BookRecord value) {
                statement.bindLong(1, value.index);
            }
        };
        this.__updateAdapterOf_table6 = new DeleteOrUpdateAdapter<BookRecord>(__db) {
            @Override
            protected String createQuery() {
                // Placeholder 8 is the WHERE key, and column1 is rewritten with the same index, so
                // the row keeps its key.
                return "UPDATE OR ABORT `table6` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ? WHERE `column1` = ?";
            }

            @Override
            protected void bind(Statement statement, BookRecord value) {
                statement.bindLong(1, value.index);
                if (value.getHeadline() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getHeadline());
                }
                if (value.getSubtitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSubtitle());
                }
                if (value.getAuthor() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getAuthor());
                }
                if (value.getPublisher() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPublisher());
                }
                if (value.getIsbn() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getIsbn());
                }
                final int _tmp = value.isPublished() ? 1 : 0;
                statement.bindLong(7, _tmp);
                // Same value as slot 1; unlike insert there is no nullif, so an index of 0 matches
                // only column1 = 0.
                statement.bindLong(8, value.index);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table6";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list in one transaction; an exception skips setTransactionSuccessful, so
     * the batch is never marked successful.
     */
    @Override
    public void insertAll(final List mLocations) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOf_table6.insert(mLocations);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Deletes each listed record by its index inside one transaction.
     */
    @Override
    public void deleteAll(final List mLocations) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__deletionAdapterOf_table6.delete(mLocations);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released in the outer finally, even
        // when the delete throws.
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
     * Returns the shared immutable empty list; adding to it throws.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public BookRecord findById(final long id) {
        // The columns are listed explicitly, so their positions are fixed and are read below as 0
        // to 6 without a name lookup; reordering this list means renumbering those indices.
        final String _sql = "SELECT column1, column2, column3, column4, column5, column6, column7 FROM table6 WHERE column1 = ?";
        final QueryStatement _statement = QueryStatement.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Indices follow the SELECT order: 0 is column1 and 6 is column7.
            final int _cursorIndexOfIndex = 0;
            final int _cursorIndexOfHeadline = 1;
            final int _cursorIndexOfSubTitle = 2;
            final int _cursorIndexOfAuthor = 3;
            final int _cursorIndexOfPublisher = 4;
            final int _cursorIndexOfIsbn = 5;
            final int _cursorIndexOfPublic = 6;
            final BookRecord _result;
            if (_cursor.moveToFirst()) {
                _result = new BookRecord();
                final int _tmpSequence;
                // Column1 is read without a null check and stored straight into the public index
                // field.
                _tmpSequence = _cursor.getInt(_cursorIndexOfIndex);
                _result.index = _tmpSequence;
                final String _tmpHeadline;
                if (_cursor.isNull(_cursorIndexOfHeadline)) {
                    _tmpHeadline = null;
                } else {
                    _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
                }
                _result.setHeadline(_tmpHeadline);
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                _result.setSubtitle(_tmpSubtitle);
                final String _tmpAuthor;
                if (_cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                }
                _result.setAuthor(_tmpAuthor);
                final String _tmpPublisher;
                if (_cursor.isNull(_cursorIndexOfPublisher)) {
                    _tmpPublisher = null;
                } else {
                    _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
                }
                _result.setPublisher(_tmpPublisher);
                final String _tmpIsbn;
                if (_cursor.isNull(_cursorIndexOfIsbn)) {
                    _tmpIsbn = null;
                } else {
                    _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
                }
                _result.setIsbn(_tmpIsbn);
                final boolean _tmpPublished;
                final int _tmp;
                // Any non-zero column7 value maps to true.
                _tmp = _cursor.getInt(_cursorIndexOfPublic);
                _tmpPublished = _tmp != 0;
                _result.setPublished(_tmpPublished);
            } else {
                // With no matching row the method returns null, so callers must check before using
                // the result.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first, then the statement is released, whether the method
            // returns or throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(final Object entity) {
        // A single record is inserted inside runInTransaction on the same database.
        db.runInTransaction(() -> __insertionAdapterOf_table6.insert(entity));
    }

    @Override
    public void delete(final Object entity) {
        // handle deletes the one row whose column1 equals the record's index.
        db.runInTransaction(() -> __deletionAdapterOf_table6.handle(entity));
    }

    @Override
    public void update(final Object entity) {
        // Runs the UPDATE OR ABORT for one record inside its own transaction.
        db.runInTransaction(() -> __updateAdapterOf_table6.handle(entity));
    }
}

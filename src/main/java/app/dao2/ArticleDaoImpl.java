package app.dao2;

import app.database.Statement;
import app.database.core.InsertAdapter;
import app.database.core.QueryStatement;
import app.database.core.SharedStatement;
import app.database.core.SqlDatabase;
import app.model2.ArticleRecord;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

/**
 * Maps ArticleRecord to table1, columns column1 to column13; column1 holds the key.
 */
public final class ArticleDaoImpl implements ArticleDao {
    private final SqlDatabase database;

    private final InsertAdapter insertionAdapter;

    private final SharedStatement deleteAllStatement;

    public ArticleDaoImpl(SqlDatabase __db) {
        this.database = __db;
        insertionAdapter = new InsertAdapter<ArticleRecord>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `table1` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(Statement statement, ArticleRecord article) {
                statement.bindLong(1, article.getLineNumber());
                if (article.getCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, article.getCode());
                }
                if (article.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, article.getName());
                }
                if (article.getBarcode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, article.getBarcode());
                }
                if (article.getUnit() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, article.getUnit());
                }
                if (article.getLabel() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, article.getLabel());
                }
                if (article.getReference() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, article.getReference());
                }
                if (article.getExpiry() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, article.getExpiry());
                }
                if (article.getStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, article.getStatus());
                }
                if (article.getLot() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, article.getLot());
                }
                if (article.getLocation() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, article.getLocation());
                }
                if (article.getNote() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, article.getNote());
                }
                statement.bindLong(13, article.isFlagged() ? 1L : 0L);
            }
        };
        deleteAllStatement = new SharedStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM table1";
            }
        };
    }

    @Override
    public void insertAll(final List entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        final Statement statement = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllStatement.release(statement);
        }
    }

    @Override
    public ArticleRecord getById(final int id) {
        final QueryStatement request = QueryStatement.acquire("SELECT * FROM table1 WHERE column1 = ?", 1);
        request.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, request, false, null);
        try {
            final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
            final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
            final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
            final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
            final int _cursorIndexOfFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
            final ArticleRecord _result;
            if (_cursor.moveToFirst()) {
                _result = new ArticleRecord();
                _result.setLineNumber(_cursor.getInt(_cursorIndexOfLineNumber));
                _result.setCode(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode));
                _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.setBarcode(_cursor.isNull(_cursorIndexOfBarcode) ? null : _cursor.getString(_cursorIndexOfBarcode));
                _result.setUnit(_cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit));
                _result.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
                _result.setReference(_cursor.isNull(_cursorIndexOfReference) ? null : _cursor.getString(_cursorIndexOfReference));
                _result.setExpiry(_cursor.isNull(_cursorIndexOfExpiry) ? null : _cursor.getString(_cursorIndexOfExpiry));
                _result.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
                _result.setLot(_cursor.isNull(_cursorIndexOfLot) ? null : _cursor.getString(_cursorIndexOfLot));
                _result.setLocation(_cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation));
                _result.setNote(_cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote));
                _result.setFlagged(_cursor.getInt(_cursorIndexOfFlagged) != 0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            request.release();
        }
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}

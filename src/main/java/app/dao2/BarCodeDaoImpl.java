package app.dao2;

import app.database.Statement;
import app.database.core.InsertAdapter;
import app.database.core.QueryStatement;
import app.database.core.SharedStatement;
import app.database.core.SqlDatabase;
import app.model2.BarcodeRecord;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

/**
 * Maps BarcodeRecord to table2, columns column1 to column5; column1 holds the key.
 */
public final class BarCodeDaoImpl implements BarCodeDao {
    private final SqlDatabase database;

    private final InsertAdapter insertionAdapter;

    private final SharedStatement deleteAllStatement;

    public BarCodeDaoImpl(SqlDatabase __db) {
        this.database = __db;
        insertionAdapter = new InsertAdapter<BarcodeRecord>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `table2` (`column1`,`column2`,`column3`,`column4`,`column5`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(Statement statement, BarcodeRecord barcode) {
                statement.bindLong(1, barcode.getBarcodeNumber());
                if (barcode.getSymbology() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, barcode.getSymbology());
                }
                if (barcode.getCheckDigit() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, barcode.getCheckDigit());
                }
                if (barcode.getValue() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, barcode.getValue());
                }
                statement.bindLong(5, barcode.isVerified() ? 1L : 0L);
            }
        };
        deleteAllStatement = new SharedStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM table2";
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
    public BarcodeRecord getById(final int id) {
        final QueryStatement request = QueryStatement.acquire("SELECT * FROM table2 WHERE column1 = ?", 1);
        request.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, request, false, null);
        try {
            final int _cursorIndexOfBarcodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            final int _cursorIndexOfSymbology = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            final int _cursorIndexOfCheckDigit = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
            final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
            final BarcodeRecord _result;
            if (_cursor.moveToFirst()) {
                _result = new BarcodeRecord();
                _result.setBarcodeNumber(_cursor.getInt(_cursorIndexOfBarcodeNumber));
                _result.setSymbology(_cursor.isNull(_cursorIndexOfSymbology) ? null : _cursor.getString(_cursorIndexOfSymbology));
                _result.setCheckDigit(_cursor.isNull(_cursorIndexOfCheckDigit) ? null : _cursor.getString(_cursorIndexOfCheckDigit));
                _result.setValue(_cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue));
                _result.setVerified(_cursor.getInt(_cursorIndexOfVerified) != 0);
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

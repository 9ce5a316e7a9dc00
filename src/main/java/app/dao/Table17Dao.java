package app.dao;

import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import V1.x_2;

import X1.a_2;
import X1.b_2;

import Z1.k_2;

import app.model.PatientDto;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes Table17 rows as PatientDto objects. Each SQL string names its columns
 * explicitly. The bind positions, the cursor column names and the PatientDto accessors must stay
 * in step with those lists, so adding or reordering a column means editing the insert and update
 * SQL, the three bind helpers and all four read mappings together.
 */
public final class Table17Dao extends RangeBaseDao {
    /**
     * All statements, cursors and transaction calls in this class go through this one instance,
     * which the constructor receives and which is never reassigned.
     */
    private final r_2 __db;
    private final j_2 __insertAdapterOfPatientDto;
    private final i_2 __deleteAdapterOfPatientDto;
    private final i_2 __updateAdapterOfPatientDto;
    private final x_2 __preparedStmtOfDeleteByKey;
    private final x_2 __preparedStmtOfClear;

    public Table17Dao(r_2 __db) {
        this.__db = __db;
        // The adapter casts each value to PatientDto, so any other type fails with
        // ClassCastException before anything is bound.
        this.__insertAdapterOfPatientDto = new j_2(__db) {
            @Override
            protected String e() {
                // With INSERT OR REPLACE, a new row that breaks a uniqueness or primary-key
                // constraint makes SQLite delete the conflicting row and insert this one, so a
                // repeated key overwrites instead of failing. The list holds 52 columns and 52
                // placeholders. It runs column1 to column49 and then jumps to column55, column56
                // and column57, so placeholders 1 to 49 match their column number and placeholders
                // 50, 51 and 52 bind column55, column56 and column57.
                return "INSERT OR REPLACE INTO `Table17` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`,`column15`,`column16`,`column17`,`column18`,`column19`,`column20`,`column21`,`column22`,`column23`,`column24`,`column25`,`column26`,`column27`,`column28`,`column29`,`column30`,`column31`,`column32`,`column33`,`column34`,`column35`,`column36`,`column37`,`column38`,`column39`,`column40`,`column41`,`column42`,`column43`,`column44`,`column45`,`column46`,`column47`,`column48`,`column49`,`column55`,`column56`,`column57`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                bindPatientDto(statement, (PatientDto) value);
            }
        };
        // Same cast as the insert adapter: a value that is not a PatientDto throws before binding.
        this.__deleteAdapterOfPatientDto = new i_2(__db) {
            @Override
            protected String e() {
                // A row is removed only when column1, column2, column3 and column35 all equal the
                // object's values. bindPatientDtoKey fills them in that order.
                return "DELETE FROM `Table17` WHERE `column1` = ? AND `column2` = ? AND `column3` = ? AND `column35` = ?";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                bindPatientDtoKey(statement, (PatientDto) value);
            }
        };
        // Same cast as the other adapters; only PatientDto values can be passed.
        this.__updateAdapterOfPatientDto = new i_2(__db) {
            @Override
            protected String e() {
                // UPDATE OR ABORT stops this statement on a constraint violation and undoes its
                // own changes. The 52 SET placeholders follow the same order as the insert list,
                // and placeholders 53 to 56 carry the WHERE key, so the statement takes 56
                // parameters in all.
                return "UPDATE OR ABORT `Table17` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ?,`column18` = ?,`column19` = ?,`column20` = ?,`column21` = ?,`column22` = ?,`column23` = ?,`column24` = ?,`column25` = ?,`column26` = ?,`column27` = ?,`column28` = ?,`column29` = ?,`column30` = ?,`column31` = ?,`column32` = ?,`column33` = ?,`column34` = ?,`column35` = ?,`column36` = ?,`column37` = ?,`column38` = ?,`column39` = ?,`column40` = ?,`column41` = ?,`column42` = ?,`column43` = ?,`column44` = ?,`column45` = ?,`column46` = ?,`column47` = ?,`column48` = ?,`column49` = ?,`column55` = ?,`column56` = ?,`column57` = ? WHERE `column1` = ? AND `column2` = ? AND `column3` = ? AND `column35` = ?";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                bindUpdatePatientDto(statement, (PatientDto) value);
            }
        };
        this.__preparedStmtOfDeleteByKey = new x_2(__db) {
            @Override
            public String e() {
                // One search value is matched against either column2 or column10, so deleteByKey
                // binds sValue twice, at positions 2 and 3.
                final String query = "DELETE FROM Table17 WHERE column1 = ? AND (column2 = ? OR column10= ?) AND column35 = ?";
                return query;
            }
        };
        this.__preparedStmtOfClear = new x_2(__db) {
            @Override
            public String e() {
                // With no WHERE clause, every row of Table17 is removed.
                final String query = "DELETE FROM Table17";
                return query;
            }
        };
    }


    /**
     * Inserts a single row. The write sits between __db.e() and __db.j(), with j() in finally, so
     * j() runs even when the insert throws. __db.E() is reached only when k() returns normally.
     */
    public void insertRow(final PatientDto t) {
        // d() comes before e() here and in every other method of this class; keep that order when
        // adding methods.
        __db.d();
        __db.e();
        try {
            __insertAdapterOfPatientDto.k(t);
            __db.E();
        } finally {
            __db.j();
        }
    }

    /**
     * Removes every row. The nesting of the try blocks matters. The statement from b() is passed
     * back through h() in the outer finally, so h() runs even when e(), M() or E() throws. j() in
     * the inner finally always runs before h().
     */
    @Override
    public void clear() {
        __db.d();
        final k_2 _stmt = __preparedStmtOfClear.b();
        try {
            __db.e();
            try {
                _stmt.M();
                __db.E();
            } finally {
                __db.j();
            }
        } finally {
            __preparedStmtOfClear.h(_stmt);
        }
    }

    /**
     * Deletes each listed object by its four key columns (see the delete SQL). Elements must be
     * PatientDto or the adapter cast throws. An element with no matching row changes nothing. The
     * whole list is handled by one k() call inside a single e()/j() pair.
     */
    @Override
    public void deleteAll(final List t) {
        __db.d();
        __db.e();
        try {
            __deleteAdapterOfPatientDto.k(t);
            __db.E();
        } finally {
            __db.j();
        }
    }

    /**
     * The cast throws ClassCastException for anything but a PatientDto, before any database call
     * is made.
     */
    @Override
    public void insert(final Object t) {
        insertRow((PatientDto) t);
    }

    /**
     * Inserts the whole list inside one e()/j() pair, so E() is reached only if j(t) returns
     * normally for the entire list. Keys that collide, whether within the list or with stored
     * rows, are settled by INSERT OR REPLACE rather than failing.
     */
    @Override
    public void insertAll(final List t) {
        __db.d();
        __db.e();
        try {
            __insertAdapterOfPatientDto.j(t);
            __db.E();
        } finally {
            __db.j();
        }
    }

    /**
     * Counts rows that match column1 = sKey, column2 or column10 = sValue, and column35 = pKey.
     * fromDateTime and pageSize are bound to LIMIT ?,?, where SQLite reads the first value as a
     * row offset and the second as a row count. fromDateTime is therefore never compared with any
     * column. COUNT yields a single row, so with offset 0 and a count of at least 1 the result is
     * the full match count.
     */
    @Override
    public int countByKey(final String sKey, final String sValue, final String pKey, final long fromDateTime,
            final long pageSize) {
        // Placeholders in order are: 1 column1, 2 column2, 3 column10, 4 column35, 5 LIMIT offset
        // and 6 LIMIT count. The 6 passed to u_2.c must equal that count.
        final String _sql = "SELECT COUNT(column3) FROM Table17 WHERE column1 = ? AND (column2 = ? OR column10= ?) AND column35 = ? ORDER BY column38 LIMIT ?,?";
        final u_2 _statement = u_2.c(_sql, 6);
        int _argIndex = 1;
        if (sKey == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, sKey);
        }
        _argIndex = 2;
        if (sValue == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, sValue);
        }
        // Position 3 repeats sValue because the same value is tested against column10.
        _argIndex = 3;
        if (sValue == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, sValue);
        }
        _argIndex = 4;
        if (pKey == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, pKey);
        }
        _argIndex = 5;
        _statement.U0(_argIndex, fromDateTime);
        _argIndex = 6;
        _statement.U0(_argIndex, pageSize);
        __db.d();
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
            final int _result;
            // An empty cursor gives 0 instead of throwing.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before f() is called on the statement. Both run on every exit
            // path, including when getInt throws.
            _cursor.close();
            _statement.f();
        }
    }

    /**
     * Deletes rows where column1 equals sKey, column2 or column10 equals sValue, and column35
     * equals pKey. All four positions are bound before the transaction opens, and h() in the outer
     * finally returns the statement even when the delete throws.
     */
    @Override
    public void deleteByKey(final String sKey, final String sValue, final String pKey) {
        __db.d();
        final k_2 _stmt = __preparedStmtOfDeleteByKey.b();
        int _argIndex = 1;
        if (sKey == null) {
            _stmt.p1(_argIndex);
        } else {
            _stmt.F0(_argIndex, sKey);
        }
        _argIndex = 2;
        if (sValue == null) {
            _stmt.p1(_argIndex);
        } else {
            _stmt.F0(_argIndex, sValue);
        }
        // sValue again, for the column10 half of the OR.
        _argIndex = 3;
        if (sValue == null) {
            _stmt.p1(_argIndex);
        } else {
            _stmt.F0(_argIndex, sValue);
        }
        _argIndex = 4;
        if (pKey == null) {
            _stmt.p1(_argIndex);
        } else {
            _stmt.F0(_argIndex, pKey);
        }
        try {
            __db.e();
            try {
                _stmt.M();
                __db.E();
            } finally {
                __db.j();
            }
        } finally {
            __preparedStmtOfDeleteByKey.h(_stmt);
        }
    }

    /**
     * Returns one page of rows where column1 equals sKey, column2 or column10 equals sValue, and
     * column39 is 1, ordered by column38. Unlike selectRange, this query has no column35 test.
     * offset is the number of rows skipped and limit is the page size: offset 40 with limit 20
     * returns the 41st to 60th rows. SQLite treats a negative limit as no limit. When nothing
     * matches, the result is an empty list, never null.
     */
    @Override
    public List selectByKey(final String sKey, final String sValue, final long offset, final long limit) {
        // Rows that tie on column38 have no further sort key, so SQLite decides their relative
        // order across pages.
        final String _sql = "SELECT * FROM Table17 WHERE column1 = ? AND (column2 = ? OR column10= ?) AND column39 = 1 ORDER BY column38 LIMIT ?,?";
        // Five parameters: three for the key and value, then two for LIMIT.
        final u_2 _statement = u_2.c(_sql, 5);
        int _argIndex = 1;
        if (sKey == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, sKey);
        }
        _argIndex = 2;
        if (sValue == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, sValue);
        }
        _argIndex = 3;
        if (sValue == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, sValue);
        }
        _argIndex = 4;
        _statement.U0(_argIndex, offset);
        _argIndex = 5;
        _statement.U0(_argIndex, limit);
        __db.d();
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name, before the loop, and reused for every
            // row. The names must match the table's column names exactly.
            final int _cursorIndexOfColumnA = a_2.e(_cursor, "column1");
            final int _cursorIndexOfColumnB = a_2.e(_cursor, "column2");
            final int _cursorIndexOfColumnC = a_2.e(_cursor, "column3");
            final int _cursorIndexOfColumnD = a_2.e(_cursor, "column4");
            final int _cursorIndexOfColumnE = a_2.e(_cursor, "column5");
            final int _cursorIndexOfColumnF = a_2.e(_cursor, "column6");
            final int _cursorIndexOfColumnG = a_2.e(_cursor, "column7");
            final int _cursorIndexOfColumnH = a_2.e(_cursor, "column8");
            final int _cursorIndexOfColumnI = a_2.e(_cursor, "column9");
            final int _cursorIndexOfColumnJ = a_2.e(_cursor, "column10");
            final int _cursorIndexOfColumnK = a_2.e(_cursor, "column11");
            final int _cursorIndexOfColumnL = a_2.e(_cursor, "column12");
            final int _cursorIndexOfColumnM = a_2.e(_cursor, "column13");
            final int _cursorIndexOfColumnN = a_2.e(_cursor, "column14");
            final int _cursorIndexOfColumnO = a_2.e(_cursor, "column15");
            final int _cursorIndexOfColumnP = a_2.e(_cursor, "column16");
            final int _cursorIndexOfColumnQ = a_2.e(_cursor, "column17");
            final int _cursorIndexOfColumnR = a_2.e(_cursor, "column18");
            final int _cursorIndexOfColumnS = a_2.e(_cursor, "column19");
            final int _cursorIndexOfColumnT = a_2.e(_cursor, "column20");
            final int _cursorIndexOfColumnU = a_2.e(_cursor, "column21");
            final int _cursorIndexOfColumnV = a_2.e(_cursor, "column22");
            final int _cursorIndexOfColumnW = a_2.e(_cursor, "column23");
            final int _cursorIndexOfColumnX = a_2.e(_cursor, "column24");
            final int _cursorIndexOfColumnY = a_2.e(_cursor, "column25");
            final int _cursorIndexOfColumnZ = a_2.e(_cursor, "column26");
            final int _cursorIndexOfColumn0 = a_2.e(_cursor, "column27");
            final int _cursorIndexOfColumn1 = a_2.e(_cursor, "column28");
            final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column29");
            final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column30");
            final int _cursorIndexOfColumn4 = a_2.e(_cursor, "column31");
            final int _cursorIndexOfColumn5 = a_2.e(_cursor, "column32");
            final int _cursorIndexOfColumn6 = a_2.e(_cursor, "column33");
            final int _cursorIndexOfColumn7 = a_2.e(_cursor, "column34");
            final int _cursorIndexOfColumn8 = a_2.e(_cursor, "column35");
            final int _cursorIndexOfColumn9 = a_2.e(_cursor, "column36");
            final int _cursorIndexOfColumn10 = a_2.e(_cursor, "column37");
            final int _cursorIndexOfColumn11 = a_2.e(_cursor, "column38");
            final int _cursorIndexOfColumn12 = a_2.e(_cursor, "column39");
            final int _cursorIndexOfColumn13 = a_2.e(_cursor, "column40");
            final int _cursorIndexOfColumn14 = a_2.e(_cursor, "column41");
            final int _cursorIndexOfColumn15 = a_2.e(_cursor, "column42");
            final int _cursorIndexOfColumn16 = a_2.e(_cursor, "column43");
            final int _cursorIndexOfColumn17 = a_2.e(_cursor, "column44");
            final int _cursorIndexOfColumn18 = a_2.e(_cursor, "column45");
            final int _cursorIndexOfColumn19 = a_2.e(_cursor, "column46");
            final int _cursorIndexOfColumn20 = a_2.e(_cursor, "column47");
            final int _cursorIndexOfColumn21 = a_2.e(_cursor, "column48");
            final int _cursorIndexOfColumn22 = a_2.e(_cursor, "column49");
            final int _cursorIndexOfColumn23 = a_2.e(_cursor, "column55");
            final int _cursorIndexOfColumn24 = a_2.e(_cursor, "column56");
            final int _cursorIndexOfColumn25 = a_2.e(_cursor, "column57");
            // getCount() sizes the list up front to the cursor's row count.
            final List _result = new ArrayList(_cursor.getCount());
            // moveToNext() starts before the first row and visits each row once. An empty cursor
            // skips the loop entirely.
            while (_cursor.moveToNext()) {
                final app.model.PatientDto _item;
                _item = new app.model.PatientDto();
                final String _tmpColumnA;
                // Text columns are tested with isNull first, so SQL NULL reaches the object as a
                // Java null rather than a string.
                if (_cursor.isNull(_cursorIndexOfColumnA)) {
                    _tmpColumnA = null;
                } else {
                    _tmpColumnA = _cursor.getString(_cursorIndexOfColumnA);
                }
                _item.l0(_tmpColumnA);
                final String _tmpColumnB;
                if (_cursor.isNull(_cursorIndexOfColumnB)) {
                    _tmpColumnB = null;
                } else {
                    _tmpColumnB = _cursor.getString(_cursorIndexOfColumnB);
                }
                _item.R0(_tmpColumnB);
                final String _tmpColumnC;
                if (_cursor.isNull(_cursorIndexOfColumnC)) {
                    _tmpColumnC = null;
                } else {
                    _tmpColumnC = _cursor.getString(_cursorIndexOfColumnC);
                }
                _item.q0(_tmpColumnC);
                final String _tmpColumnD;
                if (_cursor.isNull(_cursorIndexOfColumnD)) {
                    _tmpColumnD = null;
                } else {
                    _tmpColumnD = _cursor.getString(_cursorIndexOfColumnD);
                }
                _item.A0(_tmpColumnD);
                final String _tmpColumnE;
                if (_cursor.isNull(_cursorIndexOfColumnE)) {
                    _tmpColumnE = null;
                } else {
                    _tmpColumnE = _cursor.getString(_cursorIndexOfColumnE);
                }
                _item.P0(_tmpColumnE);
                // Numeric columns are read without an isNull test.
                final int _tmpColumnF;
                _tmpColumnF = _cursor.getInt(_cursorIndexOfColumnF);
                _item.Q0(_tmpColumnF);
                final long _tmpColumnG;
                _tmpColumnG = _cursor.getLong(_cursorIndexOfColumnG);
                _item.b0(_tmpColumnG);
                final String _tmpColumnH;
                if (_cursor.isNull(_cursorIndexOfColumnH)) {
                    _tmpColumnH = null;
                } else {
                    _tmpColumnH = _cursor.getString(_cursorIndexOfColumnH);
                }
                _item.n0(_tmpColumnH);
                final String _tmpColumnI;
                if (_cursor.isNull(_cursorIndexOfColumnI)) {
                    _tmpColumnI = null;
                } else {
                    _tmpColumnI = _cursor.getString(_cursorIndexOfColumnI);
                }
                _item.H0(_tmpColumnI);
                final String _tmpColumnJ;
                if (_cursor.isNull(_cursorIndexOfColumnJ)) {
                    _tmpColumnJ = null;
                } else {
                    _tmpColumnJ = _cursor.getString(_cursorIndexOfColumnJ);
                }
                _item.i0(_tmpColumnJ);
                final String _tmpColumnK;
                if (_cursor.isNull(_cursorIndexOfColumnK)) {
                    _tmpColumnK = null;
                } else {
                    _tmpColumnK = _cursor.getString(_cursorIndexOfColumnK);
                }
                _item.L0(_tmpColumnK);
                final String _tmpColumnL;
                if (_cursor.isNull(_cursorIndexOfColumnL)) {
                    _tmpColumnL = null;
                } else {
                    _tmpColumnL = _cursor.getString(_cursorIndexOfColumnL);
                }
                _item.c0(_tmpColumnL);
                final String _tmpColumnM;
                if (_cursor.isNull(_cursorIndexOfColumnM)) {
                    _tmpColumnM = null;
                } else {
                    _tmpColumnM = _cursor.getString(_cursorIndexOfColumnM);
                }
                _item.o0(_tmpColumnM);
                final String _tmpColumnN;
                if (_cursor.isNull(_cursorIndexOfColumnN)) {
                    _tmpColumnN = null;
                } else {
                    _tmpColumnN = _cursor.getString(_cursorIndexOfColumnN);
                }
                _item.p0(_tmpColumnN);
                final String _tmpColumnO;
                if (_cursor.isNull(_cursorIndexOfColumnO)) {
                    _tmpColumnO = null;
                } else {
                    _tmpColumnO = _cursor.getString(_cursorIndexOfColumnO);
                }
                _item.M0(_tmpColumnO);
                final byte _tmpColumnP;
                // The column is read as a short and narrowed to byte. Values outside -128 to 127
                // wrap: a stored 200 comes back as -56, and 300 comes back as 44.
                _tmpColumnP = (byte) _cursor.getShort(_cursorIndexOfColumnP);
                _item.s0(_tmpColumnP);
                final byte _tmpColumnQ;
                _tmpColumnQ = (byte) _cursor.getShort(_cursorIndexOfColumnQ);
                _item.r0(_tmpColumnQ);
                final String _tmpColumnR;
                if (_cursor.isNull(_cursorIndexOfColumnR)) {
                    _tmpColumnR = null;
                } else {
                    _tmpColumnR = _cursor.getString(_cursorIndexOfColumnR);
                }
                _item.z0(_tmpColumnR);
                final String _tmpColumnS;
                if (_cursor.isNull(_cursorIndexOfColumnS)) {
                    _tmpColumnS = null;
                } else {
                    _tmpColumnS = _cursor.getString(_cursorIndexOfColumnS);
                }
                _item.X0(_tmpColumnS);
                final String _tmpColumnT;
                if (_cursor.isNull(_cursorIndexOfColumnT)) {
                    _tmpColumnT = null;
                } else {
                    _tmpColumnT = _cursor.getString(_cursorIndexOfColumnT);
                }
                _item.d0(_tmpColumnT);
                final byte _tmpColumnU;
                _tmpColumnU = (byte) _cursor.getShort(_cursorIndexOfColumnU);
                _item.x0(_tmpColumnU);
                final byte _tmpColumnV;
                _tmpColumnV = (byte) _cursor.getShort(_cursorIndexOfColumnV);
                _item.h0(_tmpColumnV);
                final byte _tmpColumnW;
                _tmpColumnW = (byte) _cursor.getShort(_cursorIndexOfColumnW);
                _item.m0(_tmpColumnW);
                final String _tmpColumnX;
                if (_cursor.isNull(_cursorIndexOfColumnX)) {
                    _tmpColumnX = null;
                } else {
                    _tmpColumnX = _cursor.getString(_cursorIndexOfColumnX);
                }
                _item.W0(_tmpColumnX);
                final long _tmpColumnY;
                _tmpColumnY = _cursor.getLong(_cursorIndexOfColumnY);
                _item.Y0(_tmpColumnY);
                final long _tmpColumnZ;
                _tmpColumnZ = _cursor.getLong(_cursorIndexOfColumnZ);
                _item.U0(_tmpColumnZ);
                final short _tmpColumn0;
                // column27 stays a short, unlike the byte columns around it.
                _tmpColumn0 = _cursor.getShort(_cursorIndexOfColumn0);
                _item.T0(_tmpColumn0);
                final String _tmpColumn1;
                if (_cursor.isNull(_cursorIndexOfColumn1)) {
                    _tmpColumn1 = null;
                } else {
                    _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
                }
                _item.w0(_tmpColumn1);
                final byte _tmpColumn2;
                _tmpColumn2 = (byte) _cursor.getShort(_cursorIndexOfColumn2);
                _item.u0(_tmpColumn2);
                final byte _tmpColumn3;
                _tmpColumn3 = (byte) _cursor.getShort(_cursorIndexOfColumn3);
                _item.f0(_tmpColumn3);
                final byte _tmpColumn4;
                _tmpColumn4 = (byte) _cursor.getShort(_cursorIndexOfColumn4);
                _item.e0(_tmpColumn4);
                final String _tmpColumn5;
                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                    _tmpColumn5 = null;
                } else {
                    _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
                }
                _item.J0(_tmpColumn5);
                final String _tmpColumn6;
                if (_cursor.isNull(_cursorIndexOfColumn6)) {
                    _tmpColumn6 = null;
                } else {
                    _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
                }
                _item.t0(_tmpColumn6);
                final String _tmpColumn7;
                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                    _tmpColumn7 = null;
                } else {
                    _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
                }
                _item.V0(_tmpColumn7);
                final String _tmpColumn8;
                if (_cursor.isNull(_cursorIndexOfColumn8)) {
                    _tmpColumn8 = null;
                } else {
                    _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
                }
                _item.S0(_tmpColumn8);
                final String _tmpColumn9;
                if (_cursor.isNull(_cursorIndexOfColumn9)) {
                    _tmpColumn9 = null;
                } else {
                    _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
                }
                _item.k0(_tmpColumn9);
                final byte _tmpColumn10;
                _tmpColumn10 = (byte) _cursor.getShort(_cursorIndexOfColumn10);
                _item.F0(_tmpColumn10);
                final int _tmpColumn11;
                _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
                _item.E0(_tmpColumn11);
                final byte _tmpColumn12;
                _tmpColumn12 = (byte) _cursor.getShort(_cursorIndexOfColumn12);
                _item.N0(_tmpColumn12);
                final byte _tmpColumn13;
                _tmpColumn13 = (byte) _cursor.getShort(_cursorIndexOfColumn13);
                _item.g0(_tmpColumn13);
                final byte _tmpColumn14;
                _tmpColumn14 = (byte) _cursor.getShort(_cursorIndexOfColumn14);
                _item.O0(_tmpColumn14);
                final byte _tmpColumn15;
                _tmpColumn15 = (byte) _cursor.getShort(_cursorIndexOfColumn15);
                _item.Z0(_tmpColumn15);
                final String _tmpColumn16;
                if (_cursor.isNull(_cursorIndexOfColumn16)) {
                    _tmpColumn16 = null;
                } else {
                    _tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
                }
                _item.B0(_tmpColumn16);
                final String _tmpColumn17;
                if (_cursor.isNull(_cursorIndexOfColumn17)) {
                    _tmpColumn17 = null;
                } else {
                    _tmpColumn17 = _cursor.getString(_cursorIndexOfColumn17);
                }
                _item.C0(_tmpColumn17);
                final String _tmpColumn18;
                if (_cursor.isNull(_cursorIndexOfColumn18)) {
                    _tmpColumn18 = null;
                } else {
                    _tmpColumn18 = _cursor.getString(_cursorIndexOfColumn18);
                }
                _item.D0(_tmpColumn18);
                final String _tmpColumn19;
                if (_cursor.isNull(_cursorIndexOfColumn19)) {
                    _tmpColumn19 = null;
                } else {
                    _tmpColumn19 = _cursor.getString(_cursorIndexOfColumn19);
                }
                _item.y0(_tmpColumn19);
                final String _tmpColumn20;
                if (_cursor.isNull(_cursorIndexOfColumn20)) {
                    _tmpColumn20 = null;
                } else {
                    _tmpColumn20 = _cursor.getString(_cursorIndexOfColumn20);
                }
                _item.G0(_tmpColumn20);
                final boolean _tmpColumn21;
                // Any non-zero integer becomes true and only 0 becomes false. This matches the 1
                // or 0 the bind helpers write at positions 48 and 49.
                _tmpColumn21 = _cursor.getInt(_cursorIndexOfColumn21) != 0;
                _item.v0(_tmpColumn21);
                final boolean _tmpColumn22;
                _tmpColumn22 = _cursor.getInt(_cursorIndexOfColumn22) != 0;
                _item.a0(_tmpColumn22);
                final String _tmpColumn23;
                if (_cursor.isNull(_cursorIndexOfColumn23)) {
                    _tmpColumn23 = null;
                } else {
                    _tmpColumn23 = _cursor.getString(_cursorIndexOfColumn23);
                }
                _item.I0(_tmpColumn23);
                final String _tmpColumn24;
                if (_cursor.isNull(_cursorIndexOfColumn24)) {
                    _tmpColumn24 = null;
                } else {
                    _tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
                }
                _item.K0(_tmpColumn24);
                final String _tmpColumn25;
                if (_cursor.isNull(_cursorIndexOfColumn25)) {
                    _tmpColumn25 = null;
                } else {
                    _tmpColumn25 = _cursor.getString(_cursorIndexOfColumn25);
                }
                _item.j0(_tmpColumn25);
                // A new PatientDto is created for each row, so every element in the list is a
                // distinct object.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and then f() is called on the statement on every exit,
            // including an exception thrown while mapping a row.
            _cursor.close();
            _statement.f();
        }
    }

    /**
     * Returns one page of rows that match column1, column2 or column10, column35 = pKey, and
     * column39 = 1, in column38 order. As in countByKey, fromDateTime is the LIMIT offset and
     * pageSize is the row count. For example, 0 and 25 give the first 25 rows, and 25 and 25 give
     * rows 26 to 50. When nothing matches, the result is an empty list.
     */
    @Override
    public List selectRange(final String sKey, final String sValue, final String pKey, final long fromDateTime,
            final long pageSize) {
        final String _sql = "SELECT * FROM Table17 WHERE column1 = ? AND (column2 = ? OR column10= ?) AND column35 = ? AND column39 = 1 ORDER BY column38 LIMIT ?,?";
        // Six parameters, with position 4 holding pKey for column35. The column39 = 1 filter is
        // written into the SQL, not bound.
        final u_2 _statement = u_2.c(_sql, 6);
        int _argIndex = 1;
        if (sKey == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, sKey);
        }
        _argIndex = 2;
        if (sValue == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, sValue);
        }
        _argIndex = 3;
        if (sValue == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, sValue);
        }
        _argIndex = 4;
        if (pKey == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, pKey);
        }
        _argIndex = 5;
        _statement.U0(_argIndex, fromDateTime);
        _argIndex = 6;
        _statement.U0(_argIndex, pageSize);
        __db.d();
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfColumnA = a_2.e(_cursor, "column1");
            final int _cursorIndexOfColumnB = a_2.e(_cursor, "column2");
            final int _cursorIndexOfColumnC = a_2.e(_cursor, "column3");
            final int _cursorIndexOfColumnD = a_2.e(_cursor, "column4");
            final int _cursorIndexOfColumnE = a_2.e(_cursor, "column5");
            final int _cursorIndexOfColumnF = a_2.e(_cursor, "column6");
            final int _cursorIndexOfColumnG = a_2.e(_cursor, "column7");
            final int _cursorIndexOfColumnH = a_2.e(_cursor, "column8");
            final int _cursorIndexOfColumnI = a_2.e(_cursor, "column9");
            final int _cursorIndexOfColumnJ = a_2.e(_cursor, "column10");
            final int _cursorIndexOfColumnK = a_2.e(_cursor, "column11");
            final int _cursorIndexOfColumnL = a_2.e(_cursor, "column12");
            final int _cursorIndexOfColumnM = a_2.e(_cursor, "column13");
            final int _cursorIndexOfColumnN = a_2.e(_cursor, "column14");
            final int _cursorIndexOfColumnO = a_2.e(_cursor, "column15");
            final int _cursorIndexOfColumnP = a_2.e(_cursor, "column16");
            final int _cursorIndexOfColumnQ = a_2.e(_cursor, "column17");
            final int _cursorIndexOfColumnR = a_2.e(_cursor, "column18");
            final int _cursorIndexOfColumnS = a_2.e(_cursor, "column19");
            final int _cursorIndexOfColumnT = a_2.e(_cursor, "column20");
            final int _cursorIndexOfColumnU = a_2.e(_cursor, "column21");
            final int _cursorIndexOfColumnV = a_2.e(_cursor, "column22");
            final int _cursorIndexOfColumnW = a_2.e(_cursor, "column23");
            final int _cursorIndexOfColumnX = a_2.e(_cursor, "column24");
            final int _cursorIndexOfColumnY = a_2.e(_cursor, "column25");
            final int _cursorIndexOfColumnZ = a_2.e(_cursor, "column26");
            final int _cursorIndexOfColumn0 = a_2.e(_cursor, "column27");
            final int _cursorIndexOfColumn1 = a_2.e(_cursor, "column28");
            final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column29");
            final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column30");
            final int _cursorIndexOfColumn4 = a_2.e(_cursor, "column31");
            final int _cursorIndexOfColumn5 = a_2.e(_cursor, "column32");
            final int _cursorIndexOfColumn6 = a_2.e(_cursor, "column33");
            final int _cursorIndexOfColumn7 = a_2.e(_cursor, "column34");
            final int _cursorIndexOfColumn8 = a_2.e(_cursor, "column35");
            final int _cursorIndexOfColumn9 = a_2.e(_cursor, "column36");
            final int _cursorIndexOfColumn10 = a_2.e(_cursor, "column37");
            final int _cursorIndexOfColumn11 = a_2.e(_cursor, "column38");
            final int _cursorIndexOfColumn12 = a_2.e(_cursor, "column39");
            final int _cursorIndexOfColumn13 = a_2.e(_cursor, "column40");
            final int _cursorIndexOfColumn14 = a_2.e(_cursor, "column41");
            final int _cursorIndexOfColumn15 = a_2.e(_cursor, "column42");
            final int _cursorIndexOfColumn16 = a_2.e(_cursor, "column43");
            final int _cursorIndexOfColumn17 = a_2.e(_cursor, "column44");
            final int _cursorIndexOfColumn18 = a_2.e(_cursor, "column45");
            final int _cursorIndexOfColumn19 = a_2.e(_cursor, "column46");
            final int _cursorIndexOfColumn20 = a_2.e(_cursor, "column47");
            final int _cursorIndexOfColumn21 = a_2.e(_cursor, "column48");
            final int _cursorIndexOfColumn22 = a_2.e(_cursor, "column49");
            final int _cursorIndexOfColumn23 = a_2.e(_cursor, "column55");
            final int _cursorIndexOfColumn24 = a_2.e(_cursor, "column56");
            final int _cursorIndexOfColumn25 = a_2.e(_cursor, "column57");
            final List _result = new ArrayList(_cursor.getCount());
            // The row mapping below is the same as in selectByKey, findByKey and findLatest;
            // change all four together.
            while (_cursor.moveToNext()) {
                final app.model.PatientDto _item;
                _item = new app.model.PatientDto();
                final String _tmpColumnA;
                if (_cursor.isNull(_cursorIndexOfColumnA)) {
                    _tmpColumnA = null;
                } else {
                    _tmpColumnA = _cursor.getString(_cursorIndexOfColumnA);
                }
                _item.l0(_tmpColumnA);
                final String _tmpColumnB;
                if (_cursor.isNull(_cursorIndexOfColumnB)) {
                    _tmpColumnB = null;
                } else {
                    _tmpColumnB = _cursor.getString(_cursorIndexOfColumnB);
                }
                _item.R0(_tmpColumnB);
                final String _tmpColumnC;
                if (_cursor.isNull(_cursorIndexOfColumnC)) {
                    _tmpColumnC = null;
                } else {
                    _tmpColumnC = _cursor.getString(_cursorIndexOfColumnC);
                }
                _item.q0(_tmpColumnC);
                final String _tmpColumnD;
                if (_cursor.isNull(_cursorIndexOfColumnD)) {
                    _tmpColumnD = null;
                } else {
                    _tmpColumnD = _cursor.getString(_cursorIndexOfColumnD);
                }
                _item.A0(_tmpColumnD);
                final String _tmpColumnE;
                if (_cursor.isNull(_cursorIndexOfColumnE)) {
                    _tmpColumnE = null;
                } else {
                    _tmpColumnE = _cursor.getString(_cursorIndexOfColumnE);
                }
                _item.P0(_tmpColumnE);
                final int _tmpColumnF;
                _tmpColumnF = _cursor.getInt(_cursorIndexOfColumnF);
                _item.Q0(_tmpColumnF);
                final long _tmpColumnG;
                _tmpColumnG = _cursor.getLong(_cursorIndexOfColumnG);
                _item.b0(_tmpColumnG);
                final String _tmpColumnH;
                if (_cursor.isNull(_cursorIndexOfColumnH)) {
                    _tmpColumnH = null;
                } else {
                    _tmpColumnH = _cursor.getString(_cursorIndexOfColumnH);
                }
                _item.n0(_tmpColumnH);
                final String _tmpColumnI;
                if (_cursor.isNull(_cursorIndexOfColumnI)) {
                    _tmpColumnI = null;
                } else {
                    _tmpColumnI = _cursor.getString(_cursorIndexOfColumnI);
                }
                _item.H0(_tmpColumnI);
                final String _tmpColumnJ;
                if (_cursor.isNull(_cursorIndexOfColumnJ)) {
                    _tmpColumnJ = null;
                } else {
                    _tmpColumnJ = _cursor.getString(_cursorIndexOfColumnJ);
                }
                _item.i0(_tmpColumnJ);
                final String _tmpColumnK;
                if (_cursor.isNull(_cursorIndexOfColumnK)) {
                    _tmpColumnK = null;
                } else {
                    _tmpColumnK = _cursor.getString(_cursorIndexOfColumnK);
                }
                _item.L0(_tmpColumnK);
                final String _tmpColumnL;
                if (_cursor.isNull(_cursorIndexOfColumnL)) {
                    _tmpColumnL = null;
                } else {
                    _tmpColumnL = _cursor.getString(_cursorIndexOfColumnL);
                }
                _item.c0(_tmpColumnL);
                final String _tmpColumnM;
                if (_cursor.isNull(_cursorIndexOfColumnM)) {
                    _tmpColumnM = null;
                } else {
                    _tmpColumnM = _cursor.getString(_cursorIndexOfColumnM);
                }
                _item.o0(_tmpColumnM);
                final String _tmpColumnN;
                if (_cursor.isNull(_cursorIndexOfColumnN)) {
                    _tmpColumnN = null;
                } else {
                    _tmpColumnN = _cursor.getString(_cursorIndexOfColumnN);
                }
                _item.p0(_tmpColumnN);
                final String _tmpColumnO;
                if (_cursor.isNull(_cursorIndexOfColumnO)) {
                    _tmpColumnO = null;
                } else {
                    _tmpColumnO = _cursor.getString(_cursorIndexOfColumnO);
                }
                _item.M0(_tmpColumnO);
                final byte _tmpColumnP;
                _tmpColumnP = (byte) _cursor.getShort(_cursorIndexOfColumnP);
                _item.s0(_tmpColumnP);
                final byte _tmpColumnQ;
                _tmpColumnQ = (byte) _cursor.getShort(_cursorIndexOfColumnQ);
                _item.r0(_tmpColumnQ);
                final String _tmpColumnR;
                if (_cursor.isNull(_cursorIndexOfColumnR)) {
                    _tmpColumnR = null;
                } else {
                    _tmpColumnR = _cursor.getString(_cursorIndexOfColumnR);
                }
                _item.z0(_tmpColumnR);
                final String _tmpColumnS;
                if (_cursor.isNull(_cursorIndexOfColumnS)) {
                    _tmpColumnS = null;
                } else {
                    _tmpColumnS = _cursor.getString(_cursorIndexOfColumnS);
                }
                _item.X0(_tmpColumnS);
                final String _tmpColumnT;
                if (_cursor.isNull(_cursorIndexOfColumnT)) {
                    _tmpColumnT = null;
                } else {
                    _tmpColumnT = _cursor.getString(_cursorIndexOfColumnT);
                }
                _item.d0(_tmpColumnT);
                final byte _tmpColumnU;
                _tmpColumnU = (byte) _cursor.getShort(_cursorIndexOfColumnU);
                _item.x0(_tmpColumnU);
                final byte _tmpColumnV;
                _tmpColumnV = (byte) _cursor.getShort(_cursorIndexOfColumnV);
                _item.h0(_tmpColumnV);
                final byte _tmpColumnW;
                _tmpColumnW = (byte) _cursor.getShort(_cursorIndexOfColumnW);
                _item.m0(_tmpColumnW);
                final String _tmpColumnX;
                if (_cursor.isNull(_cursorIndexOfColumnX)) {
                    _tmpColumnX = null;
                } else {
                    _tmpColumnX = _cursor.getString(_cursorIndexOfColumnX);
                }
                _item.W0(_tmpColumnX);
                final long _tmpColumnY;
                _tmpColumnY = _cursor.getLong(_cursorIndexOfColumnY);
                _item.Y0(_tmpColumnY);
                final long _tmpColumnZ;
                _tmpColumnZ = _cursor.getLong(_cursorIndexOfColumnZ);
                _item.U0(_tmpColumnZ);
                final short _tmpColumn0;
                _tmpColumn0 = _cursor.getShort(_cursorIndexOfColumn0);
                _item.T0(_tmpColumn0);
                final String _tmpColumn1;
                if (_cursor.isNull(_cursorIndexOfColumn1)) {
                    _tmpColumn1 = null;
                } else {
                    _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
                }
                _item.w0(_tmpColumn1);
                final byte _tmpColumn2;
                _tmpColumn2 = (byte) _cursor.getShort(_cursorIndexOfColumn2);
                _item.u0(_tmpColumn2);
                final byte _tmpColumn3;
                _tmpColumn3 = (byte) _cursor.getShort(_cursorIndexOfColumn3);
                _item.f0(_tmpColumn3);
                final byte _tmpColumn4;
                _tmpColumn4 = (byte) _cursor.getShort(_cursorIndexOfColumn4);
                _item.e0(_tmpColumn4);
                final String _tmpColumn5;
                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                    _tmpColumn5 = null;
                } else {
                    _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
                }
                _item.J0(_tmpColumn5);
                final String _tmpColumn6;
                if (_cursor.isNull(_cursorIndexOfColumn6)) {
                    _tmpColumn6 = null;
                } else {
                    _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
                }
                _item.t0(_tmpColumn6);
                final String _tmpColumn7;
                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                    _tmpColumn7 = null;
                } else {
                    _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
                }
                _item.V0(_tmpColumn7);
                final String _tmpColumn8;
                if (_cursor.isNull(_cursorIndexOfColumn8)) {
                    _tmpColumn8 = null;
                } else {
                    _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
                }
                _item.S0(_tmpColumn8);
                final String _tmpColumn9;
                if (_cursor.isNull(_cursorIndexOfColumn9)) {
                    _tmpColumn9 = null;
                } else {
                    _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
                }
                _item.k0(_tmpColumn9);
                final byte _tmpColumn10;
                _tmpColumn10 = (byte) _cursor.getShort(_cursorIndexOfColumn10);
                _item.F0(_tmpColumn10);
                final int _tmpColumn11;
                _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
                _item.E0(_tmpColumn11);
                final byte _tmpColumn12;
                _tmpColumn12 = (byte) _cursor.getShort(_cursorIndexOfColumn12);
                _item.N0(_tmpColumn12);
                final byte _tmpColumn13;
                _tmpColumn13 = (byte) _cursor.getShort(_cursorIndexOfColumn13);
                _item.g0(_tmpColumn13);
                final byte _tmpColumn14;
                _tmpColumn14 = (byte) _cursor.getShort(_cursorIndexOfColumn14);
                _item.O0(_tmpColumn14);
                final byte _tmpColumn15;
                _tmpColumn15 = (byte) _cursor.getShort(_cursorIndexOfColumn15);
                _item.Z0(_tmpColumn15);
                final String _tmpColumn16;
                if (_cursor.isNull(_cursorIndexOfColumn16)) {
                    _tmpColumn16 = null;
                } else {
                    _tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
                }
                _item.B0(_tmpColumn16);
                final String _tmpColumn17;
                if (_cursor.isNull(_cursorIndexOfColumn17)) {
                    _tmpColumn17 = null;
                } else {
                    _tmpColumn17 = _cursor.getString(_cursorIndexOfColumn17);
                }
                _item.C0(_tmpColumn17);
                final String _tmpColumn18;
                if (_cursor.isNull(_cursorIndexOfColumn18)) {
                    _tmpColumn18 = null;
                } else {
                    _tmpColumn18 = _cursor.getString(_cursorIndexOfColumn18);
                }
                _item.D0(_tmpColumn18);
                final String _tmpColumn19;
                if (_cursor.isNull(_cursorIndexOfColumn19)) {
                    _tmpColumn19 = null;
                } else {
                    _tmpColumn19 = _cursor.getString(_cursorIndexOfColumn19);
                }
                _item.y0(_tmpColumn19);
                final String _tmpColumn20;
                if (_cursor.isNull(_cursorIndexOfColumn20)) {
                    _tmpColumn20 = null;
                } else {
                    _tmpColumn20 = _cursor.getString(_cursorIndexOfColumn20);
                }
                _item.G0(_tmpColumn20);
                final boolean _tmpColumn21;
                _tmpColumn21 = _cursor.getInt(_cursorIndexOfColumn21) != 0;
                _item.v0(_tmpColumn21);
                final boolean _tmpColumn22;
                _tmpColumn22 = _cursor.getInt(_cursorIndexOfColumn22) != 0;
                _item.a0(_tmpColumn22);
                final String _tmpColumn23;
                if (_cursor.isNull(_cursorIndexOfColumn23)) {
                    _tmpColumn23 = null;
                } else {
                    _tmpColumn23 = _cursor.getString(_cursorIndexOfColumn23);
                }
                _item.I0(_tmpColumn23);
                final String _tmpColumn24;
                if (_cursor.isNull(_cursorIndexOfColumn24)) {
                    _tmpColumn24 = null;
                } else {
                    _tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
                }
                _item.K0(_tmpColumn24);
                final String _tmpColumn25;
                if (_cursor.isNull(_cursorIndexOfColumn25)) {
                    _tmpColumn25 = null;
                } else {
                    _tmpColumn25 = _cursor.getString(_cursorIndexOfColumn25);
                }
                _item.j0(_tmpColumn25);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.f();
        }
    }

    /**
     * Returns the first row that matches column1 and column2 or column10, with column4 = pKey, or
     * null when nothing matches. Here pKey is compared with column4, while findLatest compares it
     * with column3 and the delete methods compare it with column35.
     */
    @Override
    public PatientDto findByKey(final String sKey, final String sValue, final String pKey) {
        // The SQL has no ORDER BY and no LIMIT, so when several rows match, it does not fix which
        // one moveToFirst lands on. Later rows are ignored.
        final String _sql = "SELECT * FROM Table17 WHERE column1 = ? AND (column2 = ? OR column10= ?) AND column4 = ?";
        final u_2 _statement = u_2.c(_sql, 4);
        int _argIndex = 1;
        if (sKey == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, sKey);
        }
        _argIndex = 2;
        if (sValue == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, sValue);
        }
        _argIndex = 3;
        if (sValue == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, sValue);
        }
        _argIndex = 4;
        if (pKey == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, pKey);
        }
        __db.d();
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfColumnA = a_2.e(_cursor, "column1");
            final int _cursorIndexOfColumnB = a_2.e(_cursor, "column2");
            final int _cursorIndexOfColumnC = a_2.e(_cursor, "column3");
            final int _cursorIndexOfColumnD = a_2.e(_cursor, "column4");
            final int _cursorIndexOfColumnE = a_2.e(_cursor, "column5");
            final int _cursorIndexOfColumnF = a_2.e(_cursor, "column6");
            final int _cursorIndexOfColumnG = a_2.e(_cursor, "column7");
            final int _cursorIndexOfColumnH = a_2.e(_cursor, "column8");
            final int _cursorIndexOfColumnI = a_2.e(_cursor, "column9");
            final int _cursorIndexOfColumnJ = a_2.e(_cursor, "column10");
            final int _cursorIndexOfColumnK = a_2.e(_cursor, "column11");
            final int _cursorIndexOfColumnL = a_2.e(_cursor, "column12");
            final int _cursorIndexOfColumnM = a_2.e(_cursor, "column13");
            final int _cursorIndexOfColumnN = a_2.e(_cursor, "column14");
            final int _cursorIndexOfColumnO = a_2.e(_cursor, "column15");
            final int _cursorIndexOfColumnP = a_2.e(_cursor, "column16");
            final int _cursorIndexOfColumnQ = a_2.e(_cursor, "column17");
            final int _cursorIndexOfColumnR = a_2.e(_cursor, "column18");
            final int _cursorIndexOfColumnS = a_2.e(_cursor, "column19");
            final int _cursorIndexOfColumnT = a_2.e(_cursor, "column20");
            final int _cursorIndexOfColumnU = a_2.e(_cursor, "column21");
            final int _cursorIndexOfColumnV = a_2.e(_cursor, "column22");
            final int _cursorIndexOfColumnW = a_2.e(_cursor, "column23");
            final int _cursorIndexOfColumnX = a_2.e(_cursor, "column24");
            final int _cursorIndexOfColumnY = a_2.e(_cursor, "column25");
            final int _cursorIndexOfColumnZ = a_2.e(_cursor, "column26");
            final int _cursorIndexOfColumn0 = a_2.e(_cursor, "column27");
            final int _cursorIndexOfColumn1 = a_2.e(_cursor, "column28");
            final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column29");
            final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column30");
            final int _cursorIndexOfColumn4 = a_2.e(_cursor, "column31");
            final int _cursorIndexOfColumn5 = a_2.e(_cursor, "column32");
            final int _cursorIndexOfColumn6 = a_2.e(_cursor, "column33");
            final int _cursorIndexOfColumn7 = a_2.e(_cursor, "column34");
            final int _cursorIndexOfColumn8 = a_2.e(_cursor, "column35");
            final int _cursorIndexOfColumn9 = a_2.e(_cursor, "column36");
            final int _cursorIndexOfColumn10 = a_2.e(_cursor, "column37");
            final int _cursorIndexOfColumn11 = a_2.e(_cursor, "column38");
            final int _cursorIndexOfColumn12 = a_2.e(_cursor, "column39");
            final int _cursorIndexOfColumn13 = a_2.e(_cursor, "column40");
            final int _cursorIndexOfColumn14 = a_2.e(_cursor, "column41");
            final int _cursorIndexOfColumn15 = a_2.e(_cursor, "column42");
            final int _cursorIndexOfColumn16 = a_2.e(_cursor, "column43");
            final int _cursorIndexOfColumn17 = a_2.e(_cursor, "column44");
            final int _cursorIndexOfColumn18 = a_2.e(_cursor, "column45");
            final int _cursorIndexOfColumn19 = a_2.e(_cursor, "column46");
            final int _cursorIndexOfColumn20 = a_2.e(_cursor, "column47");
            final int _cursorIndexOfColumn21 = a_2.e(_cursor, "column48");
            final int _cursorIndexOfColumn22 = a_2.e(_cursor, "column49");
            final int _cursorIndexOfColumn23 = a_2.e(_cursor, "column55");
            final int _cursorIndexOfColumn24 = a_2.e(_cursor, "column56");
            final int _cursorIndexOfColumn25 = a_2.e(_cursor, "column57");
            final app.model.PatientDto _result;
            // When moveToFirst() returns false there are no rows, and the method returns null
            // rather than an empty object.
            if (_cursor.moveToFirst()) {
                _result = new app.model.PatientDto();
                final String _tmpColumnA;
                if (_cursor.isNull(_cursorIndexOfColumnA)) {
                    _tmpColumnA = null;
                } else {
                    _tmpColumnA = _cursor.getString(_cursorIndexOfColumnA);
                }
                _result.l0(_tmpColumnA);
                final String _tmpColumnB;
                if (_cursor.isNull(_cursorIndexOfColumnB)) {
                    _tmpColumnB = null;
                } else {
                    _tmpColumnB = _cursor.getString(_cursorIndexOfColumnB);
                }
                _result.R0(_tmpColumnB);
                final String _tmpColumnC;
                if (_cursor.isNull(_cursorIndexOfColumnC)) {
                    _tmpColumnC = null;
                } else {
                    _tmpColumnC = _cursor.getString(_cursorIndexOfColumnC);
                }
                _result.q0(_tmpColumnC);
                final String _tmpColumnD;
                if (_cursor.isNull(_cursorIndexOfColumnD)) {
                    _tmpColumnD = null;
                } else {
                    _tmpColumnD = _cursor.getString(_cursorIndexOfColumnD);
                }
                _result.A0(_tmpColumnD);
                final String _tmpColumnE;
                if (_cursor.isNull(_cursorIndexOfColumnE)) {
                    _tmpColumnE = null;
                } else {
                    _tmpColumnE = _cursor.getString(_cursorIndexOfColumnE);
                }
                _result.P0(_tmpColumnE);
                final int _tmpColumnF;
                _tmpColumnF = _cursor.getInt(_cursorIndexOfColumnF);
                _result.Q0(_tmpColumnF);
                final long _tmpColumnG;
                _tmpColumnG = _cursor.getLong(_cursorIndexOfColumnG);
                _result.b0(_tmpColumnG);
                final String _tmpColumnH;
                if (_cursor.isNull(_cursorIndexOfColumnH)) {
                    _tmpColumnH = null;
                } else {
                    _tmpColumnH = _cursor.getString(_cursorIndexOfColumnH);
                }
                _result.n0(_tmpColumnH);
                final String _tmpColumnI;
                if (_cursor.isNull(_cursorIndexOfColumnI)) {
                    _tmpColumnI = null;
                } else {
                    _tmpColumnI = _cursor.getString(_cursorIndexOfColumnI);
                }
                _result.H0(_tmpColumnI);
                final String _tmpColumnJ;
                if (_cursor.isNull(_cursorIndexOfColumnJ)) {
                    _tmpColumnJ = null;
                } else {
                    _tmpColumnJ = _cursor.getString(_cursorIndexOfColumnJ);
                }
                _result.i0(_tmpColumnJ);
                final String _tmpColumnK;
                if (_cursor.isNull(_cursorIndexOfColumnK)) {
                    _tmpColumnK = null;
                } else {
                    _tmpColumnK = _cursor.getString(_cursorIndexOfColumnK);
                }
                _result.L0(_tmpColumnK);
                final String _tmpColumnL;
                if (_cursor.isNull(_cursorIndexOfColumnL)) {
                    _tmpColumnL = null;
                } else {
                    _tmpColumnL = _cursor.getString(_cursorIndexOfColumnL);
                }
                _result.c0(_tmpColumnL);
                final String _tmpColumnM;
                if (_cursor.isNull(_cursorIndexOfColumnM)) {
                    _tmpColumnM = null;
                } else {
                    _tmpColumnM = _cursor.getString(_cursorIndexOfColumnM);
                }
                _result.o0(_tmpColumnM);
                final String _tmpColumnN;
                if (_cursor.isNull(_cursorIndexOfColumnN)) {
                    _tmpColumnN = null;
                } else {
                    _tmpColumnN = _cursor.getString(_cursorIndexOfColumnN);
                }
                _result.p0(_tmpColumnN);
                final String _tmpColumnO;
                if (_cursor.isNull(_cursorIndexOfColumnO)) {
                    _tmpColumnO = null;
                } else {
                    _tmpColumnO = _cursor.getString(_cursorIndexOfColumnO);
                }
                _result.M0(_tmpColumnO);
                final byte _tmpColumnP;
                _tmpColumnP = (byte) _cursor.getShort(_cursorIndexOfColumnP);
                _result.s0(_tmpColumnP);
                final byte _tmpColumnQ;
                _tmpColumnQ = (byte) _cursor.getShort(_cursorIndexOfColumnQ);
                _result.r0(_tmpColumnQ);
                final String _tmpColumnR;
                if (_cursor.isNull(_cursorIndexOfColumnR)) {
                    _tmpColumnR = null;
                } else {
                    _tmpColumnR = _cursor.getString(_cursorIndexOfColumnR);
                }
                _result.z0(_tmpColumnR);
                final String _tmpColumnS;
                if (_cursor.isNull(_cursorIndexOfColumnS)) {
                    _tmpColumnS = null;
                } else {
                    _tmpColumnS = _cursor.getString(_cursorIndexOfColumnS);
                }
                _result.X0(_tmpColumnS);
                final String _tmpColumnT;
                if (_cursor.isNull(_cursorIndexOfColumnT)) {
                    _tmpColumnT = null;
                } else {
                    _tmpColumnT = _cursor.getString(_cursorIndexOfColumnT);
                }
                _result.d0(_tmpColumnT);
                final byte _tmpColumnU;
                _tmpColumnU = (byte) _cursor.getShort(_cursorIndexOfColumnU);
                _result.x0(_tmpColumnU);
                final byte _tmpColumnV;
                _tmpColumnV = (byte) _cursor.getShort(_cursorIndexOfColumnV);
                _result.h0(_tmpColumnV);
                final byte _tmpColumnW;
                _tmpColumnW = (byte) _cursor.getShort(_cursorIndexOfColumnW);
                _result.m0(_tmpColumnW);
                final String _tmpColumnX;
                if (_cursor.isNull(_cursorIndexOfColumnX)) {
                    _tmpColumnX = null;
                } else {
                    _tmpColumnX = _cursor.getString(_cursorIndexOfColumnX);
                }
                _result.W0(_tmpColumnX);
                final long _tmpColumnY;
                _tmpColumnY = _cursor.getLong(_cursorIndexOfColumnY);
                _result.Y0(_tmpColumnY);
                final long _tmpColumnZ;
                _tmpColumnZ = _cursor.getLong(_cursorIndexOfColumnZ);
                _result.U0(_tmpColumnZ);
                final short _tmpColumn0;
                _tmpColumn0 = _cursor.getShort(_cursorIndexOfColumn0);
                _result.T0(_tmpColumn0);
                final String _tmpColumn1;
                if (_cursor.isNull(_cursorIndexOfColumn1)) {
                    _tmpColumn1 = null;
                } else {
                    _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
                }
                _result.w0(_tmpColumn1);
                final byte _tmpColumn2;
                _tmpColumn2 = (byte) _cursor.getShort(_cursorIndexOfColumn2);
                _result.u0(_tmpColumn2);
                final byte _tmpColumn3;
                _tmpColumn3 = (byte) _cursor.getShort(_cursorIndexOfColumn3);
                _result.f0(_tmpColumn3);
                final byte _tmpColumn4;
                _tmpColumn4 = (byte) _cursor.getShort(_cursorIndexOfColumn4);
                _result.e0(_tmpColumn4);
                final String _tmpColumn5;
                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                    _tmpColumn5 = null;
                } else {
                    _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
                }
                _result.J0(_tmpColumn5);
                final String _tmpColumn6;
                if (_cursor.isNull(_cursorIndexOfColumn6)) {
                    _tmpColumn6 = null;
                } else {
                    _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
                }
                _result.t0(_tmpColumn6);
                final String _tmpColumn7;
                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                    _tmpColumn7 = null;
                } else {
                    _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
                }
                _result.V0(_tmpColumn7);
                final String _tmpColumn8;
                if (_cursor.isNull(_cursorIndexOfColumn8)) {
                    _tmpColumn8 = null;
                } else {
                    _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
                }
                _result.S0(_tmpColumn8);
                final String _tmpColumn9;
                if (_cursor.isNull(_cursorIndexOfColumn9)) {
                    _tmpColumn9 = null;
                } else {
                    _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
                }
                _result.k0(_tmpColumn9);
                final byte _tmpColumn10;
                _tmpColumn10 = (byte) _cursor.getShort(_cursorIndexOfColumn10);
                _result.F0(_tmpColumn10);
                final int _tmpColumn11;
                _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
                _result.E0(_tmpColumn11);
                final byte _tmpColumn12;
                _tmpColumn12 = (byte) _cursor.getShort(_cursorIndexOfColumn12);
                _result.N0(_tmpColumn12);
                final byte _tmpColumn13;
                _tmpColumn13 = (byte) _cursor.getShort(_cursorIndexOfColumn13);
                _result.g0(_tmpColumn13);
                final byte _tmpColumn14;
                _tmpColumn14 = (byte) _cursor.getShort(_cursorIndexOfColumn14);
                _result.O0(_tmpColumn14);
                final byte _tmpColumn15;
                _tmpColumn15 = (byte) _cursor.getShort(_cursorIndexOfColumn15);
                _result.Z0(_tmpColumn15);
                final String _tmpColumn16;
                if (_cursor.isNull(_cursorIndexOfColumn16)) {
                    _tmpColumn16 = null;
                } else {
                    _tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
                }
                _result.B0(_tmpColumn16);
                final String _tmpColumn17;
                if (_cursor.isNull(_cursorIndexOfColumn17)) {
                    _tmpColumn17 = null;
                } else {
                    _tmpColumn17 = _cursor.getString(_cursorIndexOfColumn17);
                }
                _result.C0(_tmpColumn17);
                final String _tmpColumn18;
                if (_cursor.isNull(_cursorIndexOfColumn18)) {
                    _tmpColumn18 = null;
                } else {
                    _tmpColumn18 = _cursor.getString(_cursorIndexOfColumn18);
                }
                _result.D0(_tmpColumn18);
                final String _tmpColumn19;
                if (_cursor.isNull(_cursorIndexOfColumn19)) {
                    _tmpColumn19 = null;
                } else {
                    _tmpColumn19 = _cursor.getString(_cursorIndexOfColumn19);
                }
                _result.y0(_tmpColumn19);
                final String _tmpColumn20;
                if (_cursor.isNull(_cursorIndexOfColumn20)) {
                    _tmpColumn20 = null;
                } else {
                    _tmpColumn20 = _cursor.getString(_cursorIndexOfColumn20);
                }
                _result.G0(_tmpColumn20);
                final boolean _tmpColumn21;
                _tmpColumn21 = _cursor.getInt(_cursorIndexOfColumn21) != 0;
                _result.v0(_tmpColumn21);
                final boolean _tmpColumn22;
                _tmpColumn22 = _cursor.getInt(_cursorIndexOfColumn22) != 0;
                _result.a0(_tmpColumn22);
                final String _tmpColumn23;
                if (_cursor.isNull(_cursorIndexOfColumn23)) {
                    _tmpColumn23 = null;
                } else {
                    _tmpColumn23 = _cursor.getString(_cursorIndexOfColumn23);
                }
                _result.I0(_tmpColumn23);
                final String _tmpColumn24;
                if (_cursor.isNull(_cursorIndexOfColumn24)) {
                    _tmpColumn24 = null;
                } else {
                    _tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
                }
                _result.K0(_tmpColumn24);
                final String _tmpColumn25;
                if (_cursor.isNull(_cursorIndexOfColumn25)) {
                    _tmpColumn25 = null;
                } else {
                    _tmpColumn25 = _cursor.getString(_cursorIndexOfColumn25);
                }
                _result.j0(_tmpColumn25);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.f();
        }
    }

    /**
     * Returns the first row that matches column1 and column2 or column10, with column3 = pKey, or
     * null when nothing matches. With no ORDER BY, the SQL does not fix which of several matches
     * comes first.
     */
    @Override
    public PatientDto findLatest(final String sKey, final String sValue, final String pKey) {
        final String _sql = "SELECT * FROM Table17 WHERE column1 = ? AND (column2 = ? OR column10= ?) AND column3 = ?";
        final u_2 _statement = u_2.c(_sql, 4);
        int _argIndex = 1;
        if (sKey == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, sKey);
        }
        _argIndex = 2;
        if (sValue == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, sValue);
        }
        _argIndex = 3;
        if (sValue == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, sValue);
        }
        _argIndex = 4;
        if (pKey == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, pKey);
        }
        __db.d();
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfColumnA = a_2.e(_cursor, "column1");
            final int _cursorIndexOfColumnB = a_2.e(_cursor, "column2");
            final int _cursorIndexOfColumnC = a_2.e(_cursor, "column3");
            final int _cursorIndexOfColumnD = a_2.e(_cursor, "column4");
            final int _cursorIndexOfColumnE = a_2.e(_cursor, "column5");
            final int _cursorIndexOfColumnF = a_2.e(_cursor, "column6");
            final int _cursorIndexOfColumnG = a_2.e(_cursor, "column7");
            final int _cursorIndexOfColumnH = a_2.e(_cursor, "column8");
            final int _cursorIndexOfColumnI = a_2.e(_cursor, "column9");
            final int _cursorIndexOfColumnJ = a_2.e(_cursor, "column10");
            final int _cursorIndexOfColumnK = a_2.e(_cursor, "column11");
            final int _cursorIndexOfColumnL = a_2.e(_cursor, "column12");
            final int _cursorIndexOfColumnM = a_2.e(_cursor, "column13");
            final int _cursorIndexOfColumnN = a_2.e(_cursor, "column14");
            final int _cursorIndexOfColumnO = a_2.e(_cursor, "column15");
            final int _cursorIndexOfColumnP = a_2.e(_cursor, "column16");
            final int _cursorIndexOfColumnQ = a_2.e(_cursor, "column17");
            final int _cursorIndexOfColumnR = a_2.e(_cursor, "column18");
            final int _cursorIndexOfColumnS = a_2.e(_cursor, "column19");
            final int _cursorIndexOfColumnT = a_2.e(_cursor, "column20");
            final int _cursorIndexOfColumnU = a_2.e(_cursor, "column21");
            final int _cursorIndexOfColumnV = a_2.e(_cursor, "column22");
            final int _cursorIndexOfColumnW = a_2.e(_cursor, "column23");
            final int _cursorIndexOfColumnX = a_2.e(_cursor, "column24");
            final int _cursorIndexOfColumnY = a_2.e(_cursor, "column25");
            final int _cursorIndexOfColumnZ = a_2.e(_cursor, "column26");
            final int _cursorIndexOfColumn0 = a_2.e(_cursor, "column27");
            final int _cursorIndexOfColumn1 = a_2.e(_cursor, "column28");
            final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column29");
            final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column30");
            final int _cursorIndexOfColumn4 = a_2.e(_cursor, "column31");
            final int _cursorIndexOfColumn5 = a_2.e(_cursor, "column32");
            final int _cursorIndexOfColumn6 = a_2.e(_cursor, "column33");
            final int _cursorIndexOfColumn7 = a_2.e(_cursor, "column34");
            final int _cursorIndexOfColumn8 = a_2.e(_cursor, "column35");
            final int _cursorIndexOfColumn9 = a_2.e(_cursor, "column36");
            final int _cursorIndexOfColumn10 = a_2.e(_cursor, "column37");
            final int _cursorIndexOfColumn11 = a_2.e(_cursor, "column38");
            final int _cursorIndexOfColumn12 = a_2.e(_cursor, "column39");
            final int _cursorIndexOfColumn13 = a_2.e(_cursor, "column40");
            final int _cursorIndexOfColumn14 = a_2.e(_cursor, "column41");
            final int _cursorIndexOfColumn15 = a_2.e(_cursor, "column42");
            final int _cursorIndexOfColumn16 = a_2.e(_cursor, "column43");
            final int _cursorIndexOfColumn17 = a_2.e(_cursor, "column44");
            final int _cursorIndexOfColumn18 = a_2.e(_cursor, "column45");
            final int _cursorIndexOfColumn19 = a_2.e(_cursor, "column46");
            final int _cursorIndexOfColumn20 = a_2.e(_cursor, "column47");
            final int _cursorIndexOfColumn21 = a_2.e(_cursor, "column48");
            final int _cursorIndexOfColumn22 = a_2.e(_cursor, "column49");
            final int _cursorIndexOfColumn23 = a_2.e(_cursor, "column55");
            final int _cursorIndexOfColumn24 = a_2.e(_cursor, "column56");
            final int _cursorIndexOfColumn25 = a_2.e(_cursor, "column57");
            final app.model.PatientDto _result;
            // Only the first row is read; any further matches are never visited.
            if (_cursor.moveToFirst()) {
                _result = new app.model.PatientDto();
                final String _tmpColumnA;
                if (_cursor.isNull(_cursorIndexOfColumnA)) {
                    _tmpColumnA = null;
                } else {
                    _tmpColumnA = _cursor.getString(_cursorIndexOfColumnA);
                }
                _result.l0(_tmpColumnA);
                final String _tmpColumnB;
                if (_cursor.isNull(_cursorIndexOfColumnB)) {
                    _tmpColumnB = null;
                } else {
                    _tmpColumnB = _cursor.getString(_cursorIndexOfColumnB);
                }
                _result.R0(_tmpColumnB);
                final String _tmpColumnC;
                if (_cursor.isNull(_cursorIndexOfColumnC)) {
                    _tmpColumnC = null;
                } else {
                    _tmpColumnC = _cursor.getString(_cursorIndexOfColumnC);
                }
                _result.q0(_tmpColumnC);
                final String _tmpColumnD;
                if (_cursor.isNull(_cursorIndexOfColumnD)) {
                    _tmpColumnD = null;
                } else {
                    _tmpColumnD = _cursor.getString(_cursorIndexOfColumnD);
                }
                _result.A0(_tmpColumnD);
                final String _tmpColumnE;
                if (_cursor.isNull(_cursorIndexOfColumnE)) {
                    _tmpColumnE = null;
                } else {
                    _tmpColumnE = _cursor.getString(_cursorIndexOfColumnE);
                }
                _result.P0(_tmpColumnE);
                final int _tmpColumnF;
                _tmpColumnF = _cursor.getInt(_cursorIndexOfColumnF);
                _result.Q0(_tmpColumnF);
                final long _tmpColumnG;
                _tmpColumnG = _cursor.getLong(_cursorIndexOfColumnG);
                _result.b0(_tmpColumnG);
                final String _tmpColumnH;
                if (_cursor.isNull(_cursorIndexOfColumnH)) {
                    _tmpColumnH = null;
                } else {
                    _tmpColumnH = _cursor.getString(_cursorIndexOfColumnH);
                }
                _result.n0(_tmpColumnH);
                final String _tmpColumnI;
                if (_cursor.isNull(_cursorIndexOfColumnI)) {
                    _tmpColumnI = null;
                } else {
                    _tmpColumnI = _cursor.getString(_cursorIndexOfColumnI);
                }
                _result.H0(_tmpColumnI);
                final String _tmpColumnJ;
                if (_cursor.isNull(_cursorIndexOfColumnJ)) {
                    _tmpColumnJ = null;
                } else {
                    _tmpColumnJ = _cursor.getString(_cursorIndexOfColumnJ);
                }
                _result.i0(_tmpColumnJ);
                final String _tmpColumnK;
                if (_cursor.isNull(_cursorIndexOfColumnK)) {
                    _tmpColumnK = null;
                } else {
                    _tmpColumnK = _cursor.getString(_cursorIndexOfColumnK);
                }
                _result.L0(_tmpColumnK);
                final String _tmpColumnL;
                if (_cursor.isNull(_cursorIndexOfColumnL)) {
                    _tmpColumnL = null;
                } else {
                    _tmpColumnL = _cursor.getString(_cursorIndexOfColumnL);
                }
                _result.c0(_tmpColumnL);
                final String _tmpColumnM;
                if (_cursor.isNull(_cursorIndexOfColumnM)) {
                    _tmpColumnM = null;
                } else {
                    _tmpColumnM = _cursor.getString(_cursorIndexOfColumnM);
                }
                _result.o0(_tmpColumnM);
                final String _tmpColumnN;
                if (_cursor.isNull(_cursorIndexOfColumnN)) {
                    _tmpColumnN = null;
                } else {
                    _tmpColumnN = _cursor.getString(_cursorIndexOfColumnN);
                }
                _result.p0(_tmpColumnN);
                final String _tmpColumnO;
                if (_cursor.isNull(_cursorIndexOfColumnO)) {
                    _tmpColumnO = null;
                } else {
                    _tmpColumnO = _cursor.getString(_cursorIndexOfColumnO);
                }
                _result.M0(_tmpColumnO);
                final byte _tmpColumnP;
                _tmpColumnP = (byte) _cursor.getShort(_cursorIndexOfColumnP);
                _result.s0(_tmpColumnP);
                final byte _tmpColumnQ;
                _tmpColumnQ = (byte) _cursor.getShort(_cursorIndexOfColumnQ);
                _result.r0(_tmpColumnQ);
                final String _tmpColumnR;
                if (_cursor.isNull(_cursorIndexOfColumnR)) {
                    _tmpColumnR = null;
                } else {
                    _tmpColumnR = _cursor.getString(_cursorIndexOfColumnR);
                }
                _result.z0(_tmpColumnR);
                final String _tmpColumnS;
                if (_cursor.isNull(_cursorIndexOfColumnS)) {
                    _tmpColumnS = null;
                } else {
                    _tmpColumnS = _cursor.getString(_cursorIndexOfColumnS);
                }
                _result.X0(_tmpColumnS);
                final String _tmpColumnT;
                if (_cursor.isNull(_cursorIndexOfColumnT)) {
                    _tmpColumnT = null;
                } else {
                    _tmpColumnT = _cursor.getString(_cursorIndexOfColumnT);
                }
                _result.d0(_tmpColumnT);
                final byte _tmpColumnU;
                _tmpColumnU = (byte) _cursor.getShort(_cursorIndexOfColumnU);
                _result.x0(_tmpColumnU);
                final byte _tmpColumnV;
                _tmpColumnV = (byte) _cursor.getShort(_cursorIndexOfColumnV);
                _result.h0(_tmpColumnV);
                final byte _tmpColumnW;
                _tmpColumnW = (byte) _cursor.getShort(_cursorIndexOfColumnW);
                _result.m0(_tmpColumnW);
                final String _tmpColumnX;
                if (_cursor.isNull(_cursorIndexOfColumnX)) {
                    _tmpColumnX = null;
                } else {
                    _tmpColumnX = _cursor.getString(_cursorIndexOfColumnX);
                }
                _result.W0(_tmpColumnX);
                final long _tmpColumnY;
                _tmpColumnY = _cursor.getLong(_cursorIndexOfColumnY);
                _result.Y0(_tmpColumnY);
                final long _tmpColumnZ;
                _tmpColumnZ = _cursor.getLong(_cursorIndexOfColumnZ);
                _result.U0(_tmpColumnZ);
                final short _tmpColumn0;
                _tmpColumn0 = _cursor.getShort(_cursorIndexOfColumn0);
                _result.T0(_tmpColumn0);
                final String _tmpColumn1;
                if (_cursor.isNull(_cursorIndexOfColumn1)) {
                    _tmpColumn1 = null;
                } else {
                    _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
                }
                _result.w0(_tmpColumn1);
                final byte _tmpColumn2;
                _tmpColumn2 = (byte) _cursor.getShort(_cursorIndexOfColumn2);
                _result.u0(_tmpColumn2);
                final byte _tmpColumn3;
                _tmpColumn3 = (byte) _cursor.getShort(_cursorIndexOfColumn3);
                _result.f0(_tmpColumn3);
                final byte _tmpColumn4;
                _tmpColumn4 = (byte) _cursor.getShort(_cursorIndexOfColumn4);
                _result.e0(_tmpColumn4);
                final String _tmpColumn5;
                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                    _tmpColumn5 = null;
                } else {
                    _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
                }
                _result.J0(_tmpColumn5);
                final String _tmpColumn6;
                if (_cursor.isNull(_cursorIndexOfColumn6)) {
                    _tmpColumn6 = null;
                } else {
                    _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
                }
                _result.t0(_tmpColumn6);
                final String _tmpColumn7;
                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                    _tmpColumn7 = null;
                } else {
                    _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
                }
                _result.V0(_tmpColumn7);
                final String _tmpColumn8;
                if (_cursor.isNull(_cursorIndexOfColumn8)) {
                    _tmpColumn8 = null;
                } else {
                    _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
                }
                _result.S0(_tmpColumn8);
                final String _tmpColumn9;
                if (_cursor.isNull(_cursorIndexOfColumn9)) {
                    _tmpColumn9 = null;
                } else {
                    _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
                }
                _result.k0(_tmpColumn9);
                final byte _tmpColumn10;
                _tmpColumn10 = (byte) _cursor.getShort(_cursorIndexOfColumn10);
                _result.F0(_tmpColumn10);
                final int _tmpColumn11;
                _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
                _result.E0(_tmpColumn11);
                final byte _tmpColumn12;
                _tmpColumn12 = (byte) _cursor.getShort(_cursorIndexOfColumn12);
                _result.N0(_tmpColumn12);
                final byte _tmpColumn13;
                _tmpColumn13 = (byte) _cursor.getShort(_cursorIndexOfColumn13);
                _result.g0(_tmpColumn13);
                final byte _tmpColumn14;
                _tmpColumn14 = (byte) _cursor.getShort(_cursorIndexOfColumn14);
                _result.O0(_tmpColumn14);
                final byte _tmpColumn15;
                _tmpColumn15 = (byte) _cursor.getShort(_cursorIndexOfColumn15);
                _result.Z0(_tmpColumn15);
                final String _tmpColumn16;
                if (_cursor.isNull(_cursorIndexOfColumn16)) {
                    _tmpColumn16 = null;
                } else {
                    _tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
                }
                _result.B0(_tmpColumn16);
                final String _tmpColumn17;
                if (_cursor.isNull(_cursorIndexOfColumn17)) {
                    _tmpColumn17 = null;
                } else {
                    _tmpColumn17 = _cursor.getString(_cursorIndexOfColumn17);
                }
                _result.C0(_tmpColumn17);
                final String _tmpColumn18;
                if (_cursor.isNull(_cursorIndexOfColumn18)) {
                    _tmpColumn18 = null;
                } else {
                    _tmpColumn18 = _cursor.getString(_cursorIndexOfColumn18);
                }
                _result.D0(_tmpColumn18);
                final String _tmpColumn19;
                if (_cursor.isNull(_cursorIndexOfColumn19)) {
                    _tmpColumn19 = null;
                } else {
                    _tmpColumn19 = _cursor.getString(_cursorIndexOfColumn19);
                }
                _result.y0(_tmpColumn19);
                final String _tmpColumn20;
                if (_cursor.isNull(_cursorIndexOfColumn20)) {
                    _tmpColumn20 = null;
                } else {
                    _tmpColumn20 = _cursor.getString(_cursorIndexOfColumn20);
                }
                _result.G0(_tmpColumn20);
                final boolean _tmpColumn21;
                _tmpColumn21 = _cursor.getInt(_cursorIndexOfColumn21) != 0;
                _result.v0(_tmpColumn21);
                final boolean _tmpColumn22;
                _tmpColumn22 = _cursor.getInt(_cursorIndexOfColumn22) != 0;
                _result.a0(_tmpColumn22);
                final String _tmpColumn23;
                if (_cursor.isNull(_cursorIndexOfColumn23)) {
                    _tmpColumn23 = null;
                } else {
                    _tmpColumn23 = _cursor.getString(_cursorIndexOfColumn23);
                }
                _result.I0(_tmpColumn23);
                final String _tmpColumn24;
                if (_cursor.isNull(_cursorIndexOfColumn24)) {
                    _tmpColumn24 = null;
                } else {
                    _tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
                }
                _result.K0(_tmpColumn24);
                final String _tmpColumn25;
                if (_cursor.isNull(_cursorIndexOfColumn25)) {
                    _tmpColumn25 = null;
                } else {
                    _tmpColumn25 = _cursor.getString(_cursorIndexOfColumn25);
                }
                _result.j0(_tmpColumn25);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.f();
        }
    }

    /**
     * Fills all 52 placeholders of the insert SQL, in column-list order. Reference values take p1
     * when null and F0 otherwise, while primitive values always go through U0. Positions 1 to 49
     * equal the column number, and positions 50, 51 and 52 are column55, column56 and column57.
     */
    private void bindPatientDto(k_2 statement, PatientDto patient) {
        if (patient.k() == null) {
            statement.p1(1);
        } else {
            statement.F0(1, patient.k());
        }
        if (patient.P() == null) {
            statement.p1(2);
        } else {
            statement.F0(2, patient.P());
        }
        if (patient.p() == null) {
            statement.p1(3);
        } else {
            statement.F0(3, patient.p());
        }
        if (patient.y() == null) {
            statement.p1(4);
        } else {
            statement.F0(4, patient.y());
        }
        if (patient.N() == null) {
            statement.p1(5);
        } else {
            statement.F0(5, patient.N());
        }
        statement.U0(6, patient.O());
        statement.U0(7, patient.a());
        if (patient.m() == null) {
            statement.p1(8);
        } else {
            statement.F0(8, patient.m());
        }
        if (patient.F() == null) {
            statement.p1(9);
        } else {
            statement.F0(9, patient.F());
        }
        if (patient.h() == null) {
            statement.p1(10);
        } else {
            statement.F0(10, patient.h());
        }
        if (patient.J() == null) {
            statement.p1(11);
        } else {
            statement.F0(11, patient.J());
        }
        if (patient.b() == null) {
            statement.p1(12);
        } else {
            statement.F0(12, patient.b());
        }
        if (patient.n() == null) {
            statement.p1(13);
        } else {
            statement.F0(13, patient.n());
        }
        if (patient.o() == null) {
            statement.p1(14);
        } else {
            statement.F0(14, patient.o());
        }
        if (patient.K() == null) {
            statement.p1(15);
        } else {
            statement.F0(15, patient.K());
        }
        // Positions 16 and 17 (column16 and column17) are narrowed to byte when read back, so only
        // values from -128 to 127 survive a round trip. A stored 128 reads as -128.
        statement.U0(16, patient.r());
        statement.U0(17, patient.q());
        if (patient.x() == null) {
            statement.p1(18);
        } else {
            statement.F0(18, patient.x());
        }
        if (patient.V() == null) {
            statement.p1(19);
        } else {
            statement.F0(19, patient.V());
        }
        if (patient.c() == null) {
            statement.p1(20);
        } else {
            statement.F0(20, patient.c());
        }
        // Positions 21 to 23 (column21 to column23) are also read back as byte and wrap the same
        // way.
        statement.U0(21, patient.v());
        statement.U0(22, patient.g());
        statement.U0(23, patient.l());
        if (patient.U() == null) {
            statement.p1(24);
        } else {
            statement.F0(24, patient.U());
        }
        statement.U0(25, patient.W());
        statement.U0(26, patient.S());
        statement.U0(27, patient.R());
        if (patient.u() == null) {
            statement.p1(28);
        } else {
            statement.F0(28, patient.u());
        }
        // Positions 29 to 31 (column29 to column31) are read back as byte as well.
        statement.U0(29, patient.t());
        statement.U0(30, patient.e());
        statement.U0(31, patient.d());
        if (patient.H() == null) {
            statement.p1(32);
        } else {
            statement.F0(32, patient.H());
        }
        if (patient.s() == null) {
            statement.p1(33);
        } else {
            statement.F0(33, patient.s());
        }
        if (patient.T() == null) {
            statement.p1(34);
        } else {
            statement.F0(34, patient.T());
        }
        // Position 35 is column35, one of the four key columns. The delete and update key bindings
        // read the same accessor, Q().
        if (patient.Q() == null) {
            statement.p1(35);
        } else {
            statement.F0(35, patient.Q());
        }
        if (patient.j() == null) {
            statement.p1(36);
        } else {
            statement.F0(36, patient.j());
        }
        statement.U0(37, patient.D());
        // Position 38 is column38, the sort key for every paged read.
        statement.U0(38, patient.C());
        // Position 39 is column39, which selectByKey and selectRange require to equal 1. A row
        // stored with any other value there never appears in either result.
        statement.U0(39, patient.L());
        statement.U0(40, patient.f());
        statement.U0(41, patient.M());
        statement.U0(42, patient.X());
        if (patient.z() == null) {
            statement.p1(43);
        } else {
            statement.F0(43, patient.z());
        }
        if (patient.A() == null) {
            statement.p1(44);
        } else {
            statement.F0(44, patient.A());
        }
        if (patient.B() == null) {
            statement.p1(45);
        } else {
            statement.F0(45, patient.B());
        }
        if (patient.w() == null) {
            statement.p1(46);
        } else {
            statement.F0(46, patient.w());
        }
        if (patient.E() == null) {
            statement.p1(47);
        } else {
            statement.F0(47, patient.E());
        }
        // Booleans are stored as 1 or 0. The readers turn any non-zero value back into true.
        final int _tmp;
        _tmp = patient.Z() ? 1 : 0;
        statement.U0(48, _tmp);
        final int _tmp_1;
        _tmp_1 = patient.Y() ? 1 : 0;
        statement.U0(49, _tmp_1);
        if (patient.G() == null) {
            statement.p1(50);
        } else {
            statement.F0(50, patient.G());
        }
        if (patient.I() == null) {
            statement.p1(51);
        } else {
            statement.F0(51, patient.I());
        }
        if (patient.i() == null) {
            statement.p1(52);
        } else {
            statement.F0(52, patient.i());
        }
    }

    // Binds only the key columns used in the WHERE clause of the delete statement.
    private void bindPatientDtoKey(k_2 statement, PatientDto patient) {
        // Positions 1 to 4 map to column1, column2, column3 and column35. They read k(), P(), p()
        // and Q(), the same accessors bindPatientDto binds at positions 1, 2, 3 and 35.
        if (patient.k() == null) {
            statement.p1(1);
        } else {
            statement.F0(1, patient.k());
        }
        if (patient.P() == null) {
            statement.p1(2);
        } else {
            statement.F0(2, patient.P());
        }
        if (patient.p() == null) {
            statement.p1(3);
        } else {
            statement.F0(3, patient.p());
        }
        if (patient.Q() == null) {
            statement.p1(4);
        } else {
            statement.F0(4, patient.Q());
        }
    }

    // Binds all columns for SET, then the key columns for the WHERE clause.
    private void bindUpdatePatientDto(k_2 statement, PatientDto patient) {
        // Positions 1 to 52 repeat bindPatientDto exactly and must keep the same order.
        if (patient.k() == null) {
            statement.p1(1);
        } else {
            statement.F0(1, patient.k());
        }
        if (patient.P() == null) {
            statement.p1(2);
        } else {
            statement.F0(2, patient.P());
        }
        if (patient.p() == null) {
            statement.p1(3);
        } else {
            statement.F0(3, patient.p());
        }
        if (patient.y() == null) {
            statement.p1(4);
        } else {
            statement.F0(4, patient.y());
        }
        if (patient.N() == null) {
            statement.p1(5);
        } else {
            statement.F0(5, patient.N());
        }
        statement.U0(6, patient.O());
        statement.U0(7, patient.a());
        if (patient.m() == null) {
            statement.p1(8);
        } else {
            statement.F0(8, patient.m());
        }
        if (patient.F() == null) {
            statement.p1(9);
        } else {
            statement.F0(9, patient.F());
        }
        if (patient.h() == null) {
            statement.p1(10);
        } else {
            statement.F0(10, patient.h());
        }
        if (patient.J() == null) {
            statement.p1(11);
        } else {
            statement.F0(11, patient.J());
        }
        if (patient.b() == null) {
            statement.p1(12);
        } else {
            statement.F0(12, patient.b());
        }
        if (patient.n() == null) {
            statement.p1(13);
        } else {
            statement.F0(13, patient.n());
        }
        if (patient.o() == null) {
            statement.p1(14);
        } else {
            statement.F0(14, patient.o());
        }
        if (patient.K() == null) {
            statement.p1(15);
        } else {
            statement.F0(15, patient.K());
        }
        statement.U0(16, patient.r());
        statement.U0(17, patient.q());
        if (patient.x() == null) {
            statement.p1(18);
        } else {
            statement.F0(18, patient.x());
        }
        if (patient.V() == null) {
            statement.p1(19);
        } else {
            statement.F0(19, patient.V());
        }
        if (patient.c() == null) {
            statement.p1(20);
        } else {
            statement.F0(20, patient.c());
        }
        statement.U0(21, patient.v());
        statement.U0(22, patient.g());
        statement.U0(23, patient.l());
        if (patient.U() == null) {
            statement.p1(24);
        } else {
            statement.F0(24, patient.U());
        }
        statement.U0(25, patient.W());
        statement.U0(26, patient.S());
        statement.U0(27, patient.R());
        if (patient.u() == null) {
            statement.p1(28);
        } else {
            statement.F0(28, patient.u());
        }
        statement.U0(29, patient.t());
        statement.U0(30, patient.e());
        statement.U0(31, patient.d());
        if (patient.H() == null) {
            statement.p1(32);
        } else {
            statement.F0(32, patient.H());
        }
        if (patient.s() == null) {
            statement.p1(33);
        } else {
            statement.F0(33, patient.s());
        }
        if (patient.T() == null) {
            statement.p1(34);
        } else {
            statement.F0(34, patient.T());
        }
        if (patient.Q() == null) {
            statement.p1(35);
        } else {
            statement.F0(35, patient.Q());
        }
        if (patient.j() == null) {
            statement.p1(36);
        } else {
            statement.F0(36, patient.j());
        }
        statement.U0(37, patient.D());
        statement.U0(38, patient.C());
        statement.U0(39, patient.L());
        statement.U0(40, patient.f());
        statement.U0(41, patient.M());
        statement.U0(42, patient.X());
        if (patient.z() == null) {
            statement.p1(43);
        } else {
            statement.F0(43, patient.z());
        }
        if (patient.A() == null) {
            statement.p1(44);
        } else {
            statement.F0(44, patient.A());
        }
        if (patient.B() == null) {
            statement.p1(45);
        } else {
            statement.F0(45, patient.B());
        }
        if (patient.w() == null) {
            statement.p1(46);
        } else {
            statement.F0(46, patient.w());
        }
        if (patient.E() == null) {
            statement.p1(47);
        } else {
            statement.F0(47, patient.E());
        }
        final int _tmp;
        _tmp = patient.Z() ? 1 : 0;
        statement.U0(48, _tmp);
        final int _tmp_1;
        _tmp_1 = patient.Y() ? 1 : 0;
        statement.U0(49, _tmp_1);
        if (patient.G() == null) {
            statement.p1(50);
        } else {
            statement.F0(50, patient.G());
        }
        if (patient.I() == null) {
            statement.p1(51);
        } else {
            statement.F0(51, patient.I());
        }
        if (patient.i() == null) {
            statement.p1(52);
        } else {
            statement.F0(52, patient.i());
        }
        // Positions 53 to 56 form the WHERE key and come from the object's current k(), P(), p()
        // and Q(). If one of those fields is changed on the object before the update, the WHERE
        // looks for the new key, and the row stored under the old key is left unchanged.
        if (patient.k() == null) {
            statement.p1(53);
        } else {
            statement.F0(53, patient.k());
        }
        if (patient.P() == null) {
            statement.p1(54);
        } else {
            statement.F0(54, patient.P());
        }
        if (patient.p() == null) {
            statement.p1(55);
        } else {
            statement.F0(55, patient.p());
        }
        if (patient.Q() == null) {
            statement.p1(56);
        } else {
            statement.F0(56, patient.Q());
        }
    }

    /**
     * Collections.emptyList() returns a shared immutable list, so calling add on the result throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}

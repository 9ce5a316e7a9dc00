package app.dao;

import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import V1.x_2;

import android.database.Cursor;

import app.model.ScheduleEntryDto;

import X1.a_2;
import X1.b_2;

import Z1.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for Table12 rows of ScheduleEntryDto. Its delete and update adapters identify a row by
 * column1 and column2 together.
 */
public final class Table12Dao extends AbstractEntityDao {
    private final r_2 __db;

    private final j_2 __insertAdapterOfScheduleEntryDto;

    private final i_2 __deleteAdapterOfScheduleEntryDto;

    private final i_2 __updateAdapterOfScheduleEntryDto;

    private final x_2 __preparedStmtOfDeleteAll;

    private final x_2 __preparedStmtOfDeleteByKey;

    public Table12Dao(final r_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfScheduleEntryDto = new j_2(__db) {
            @Override
            protected String e() {
                // With OR REPLACE, an insert that collides on a unique constraint replaces the old
                // row, so re-inserting an entry overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `Table12` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(final k_2 statement, final Object entity) {
                bindEntity(statement, (ScheduleEntryDto) entity);
            }

            protected void bindEntity(final k_2 statement, final ScheduleEntryDto entity) {
                if (entity.getColumn1() == null) {
                    statement.p1(1);
                } else {
                    statement.F0(1, entity.getColumn1());
                }
                if (entity.getColumn2() == null) {
                    statement.p1(2);
                } else {
                    statement.F0(2, entity.getColumn2());
                }
                if (entity.getColumn3() == null) {
                    statement.p1(3);
                } else {
                    statement.F0(3, entity.getColumn3());
                }
                if (entity.getColumn4() == null) {
                    statement.p1(4);
                } else {
                    statement.F0(4, entity.getColumn4());
                }
                if (entity.getColumn5() == null) {
                    statement.p1(5);
                } else {
                    statement.F0(5, entity.getColumn5());
                }
                if (entity.getColumn6() == null) {
                    statement.p1(6);
                } else {
                    statement.F0(6, entity.getColumn6());
                }
                if (entity.getColumn7() == null) {
                    statement.p1(7);
                } else {
                    statement.F0(7, entity.getColumn7());
                }
                // column8 and column9 are primitive longs, bound without a null branch.
                statement.U0(8, entity.getColumn8());
                statement.U0(9, entity.getColumn9());
            }
        };
        this.__deleteAdapterOfScheduleEntryDto = new i_2(__db) {
            @Override
            protected String e() {
                // Both key columns must match. A row whose column2 differs is left alone even when
                // its column1 matches.
                return "DELETE FROM `Table12` WHERE `column1` = ? AND `column2` = ?";
            }

            @Override
            protected void i(final k_2 statement, final Object entity) {
                bindKey(statement, (ScheduleEntryDto) entity);
            }

            protected void bindKey(final k_2 statement, final ScheduleEntryDto entity) {
                if (entity.getColumn1() == null) {
                    statement.p1(1);
                } else {
                    statement.F0(1, entity.getColumn1());
                }
                if (entity.getColumn2() == null) {
                    statement.p1(2);
                } else {
                    statement.F0(2, entity.getColumn2());
                }
            }
        };
        this.__updateAdapterOfScheduleEntryDto = new i_2(__db) {
            @Override
            protected String e() {
                // There are 11 slots. Slots 1 to 9 set every column, and slots 10 and 11 repeat
                // column1 and column2 to find the row. Since both come from the same getters, an
                // update can rewrite columns 3 to 9 but never re-key a row. OR ABORT fails the
                // statement on a constraint violation.
                return "UPDATE OR ABORT `Table12` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ? WHERE `column1` = ? AND `column2` = ?";
            }

            @Override
            protected void i(final k_2 statement, final Object entity) {
                bindEntity(statement, (ScheduleEntryDto) entity);
            }

            protected void bindEntity(final k_2 statement, final ScheduleEntryDto entity) {
                if (entity.getColumn1() == null) {
                    statement.p1(1);
                } else {
                    statement.F0(1, entity.getColumn1());
                }
                if (entity.getColumn2() == null) {
                    statement.p1(2);
                } else {
                    statement.F0(2, entity.getColumn2());
                }
                if (entity.getColumn3() == null) {
                    statement.p1(3);
                } else {
                    statement.F0(3, entity.getColumn3());
                }
                if (entity.getColumn4() == null) {
                    statement.p1(4);
                } else {
                    statement.F0(4, entity.getColumn4());
                }
                if (entity.getColumn5() == null) {
                    statement.p1(5);
                } else {
                    statement.F0(5, entity.getColumn5());
                }
                if (entity.getColumn6() == null) {
                    statement.p1(6);
                } else {
                    statement.F0(6, entity.getColumn6());
                }
                if (entity.getColumn7() == null) {
                    statement.p1(7);
                } else {
                    statement.F0(7, entity.getColumn7());
                }
                statement.U0(8, entity.getColumn8());
                statement.U0(9, entity.getColumn9());
                // Slots 10 and 11 must follow the WHERE order, column1 first, then column2.
                if (entity.getColumn1() == null) {
                    statement.p1(10);
                } else {
                    statement.F0(10, entity.getColumn1());
                }
                if (entity.getColumn2() == null) {
                    statement.p1(11);
                } else {
                    statement.F0(11, entity.getColumn2());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new x_2(__db) {
            @Override
            public String e() {
                final String _query = "DELETE FROM Table12";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByKey = new x_2(__db) {
            @Override
            public String e() {
                // This deletes by column1 alone, so every row under that first key goes, whatever
                // its column2.
                final String _query = "DELETE FROM Table12 WHERE column1 = ?";
                return _query;
            }
        };
    }

    public static List __voidList() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        __db.d();
        // The statement from b() is returned through h() in finally, even when M() throws.
        final k_2 _stmt = __preparedStmtOfDeleteAll.b();
        try {
            __db.e();
            try {
                _stmt.M();
                // E() runs only after M() returns normally. j() runs on both paths.
                __db.E();
            } finally {
                __db.j();
            }
        } finally {
            __preparedStmtOfDeleteAll.h(_stmt);
        }
    }

    @Override
    protected void deleteByKey(final String key) {
        __db.d();
        final k_2 _stmt = __preparedStmtOfDeleteByKey.b();
        int _argIndex = 1;
        if (key == null) {
            _stmt.p1(_argIndex);
        } else {
            _stmt.F0(_argIndex, key);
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

    @Override
    public List<ScheduleEntryDto> findAllByKey(final String firstKey) {
        // Results come in ascending column8 order: values 30, 10 and 20 come back as 10, 20, 30.
        // Rows with equal column8 have no fixed order.
        final String _sql = "SELECT * FROM Table12 WHERE column1 = ? ORDER BY column8";
        final u_2 _argQueryStatement = u_2.c(_sql, 1);
        int _argIndex = 1;
        if (firstKey == null) {
            _argQueryStatement.p1(_argIndex);
        } else {
            _argQueryStatement.F0(_argIndex, firstKey);
        }
        __db.d();
        final Cursor _cursor = b_2.b(__db, _argQueryStatement, false, null);
        try {
            final int _cursorIndexOfColumn1 = a_2.e(_cursor, "column1");
            final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column2");
            final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column3");
            final int _cursorIndexOfColumn4 = a_2.e(_cursor, "column4");
            final int _cursorIndexOfColumn5 = a_2.e(_cursor, "column5");
            final int _cursorIndexOfColumn6 = a_2.e(_cursor, "column6");
            final int _cursorIndexOfColumn7 = a_2.e(_cursor, "column7");
            final int _cursorIndexOfColumn8 = a_2.e(_cursor, "column8");
            final int _cursorIndexOfColumn9 = a_2.e(_cursor, "column9");
            // The list is pre-sized from the cursor's row count.
            final List<ScheduleEntryDto> _result = new ArrayList<ScheduleEntryDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ScheduleEntryDto _item;
                _item = new ScheduleEntryDto();
                final String _tmpColumn1;
                if (_cursor.isNull(_cursorIndexOfColumn1)) {
                    _tmpColumn1 = null;
                } else {
                    _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
                }
                _item.setColumn1(_tmpColumn1);
                final String _tmpColumn2;
                if (_cursor.isNull(_cursorIndexOfColumn2)) {
                    _tmpColumn2 = null;
                } else {
                    _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
                }
                _item.setColumn2(_tmpColumn2);
                final String _tmpColumn3;
                if (_cursor.isNull(_cursorIndexOfColumn3)) {
                    _tmpColumn3 = null;
                } else {
                    _tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
                }
                _item.setColumn3(_tmpColumn3);
                final String _tmpColumn4;
                if (_cursor.isNull(_cursorIndexOfColumn4)) {
                    _tmpColumn4 = null;
                } else {
                    _tmpColumn4 = _cursor.getString(_cursorIndexOfColumn4);
                }
                _item.setColumn4(_tmpColumn4);
                final String _tmpColumn5;
                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                    _tmpColumn5 = null;
                } else {
                    _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
                }
                _item.setColumn5(_tmpColumn5);
                final String _tmpColumn6;
                if (_cursor.isNull(_cursorIndexOfColumn6)) {
                    _tmpColumn6 = null;
                } else {
                    _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
                }
                _item.setColumn6(_tmpColumn6);
                final String _tmpColumn7;
                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                    _tmpColumn7 = null;
                } else {
                    _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
                }
                _item.setColumn7(_tmpColumn7);
                final long _tmpColumn8;
                // column8 and column9 are read without an isNull check, unlike columns 1 to 7.
                _tmpColumn8 = _cursor.getLong(_cursorIndexOfColumn8);
                _item.setColumn8(_tmpColumn8);
                final long _tmpColumn9;
                _tmpColumn9 = _cursor.getLong(_cursorIndexOfColumn9);
                _item.setColumn9(_tmpColumn9);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the statement are released even if a row fails to read.
            _cursor.close();
            _argQueryStatement.f();
        }
    }

    @Override
    public void insert(final ScheduleEntryDto item) {
        insertRow(item);
    }

    @Override
    public void replaceAll(final String firstKey, final List<ScheduleEntryDto> items) {
        // The inherited delete-then-insert runs between e() and j(). E() is reached only if
        // deleteByKey and every insert return normally. The e() and j() calls inside deleteByKey
        // and insertRow run within this outer pair.
        __db.e();
        try {
            super.replaceAll(firstKey, items);
            __db.E();
        } finally {
            __db.j();
        }
    }

    public void insertRow(final ScheduleEntryDto item) {
        // d() comes before e() here, while replaceAll calls e() directly.
        __db.d();
        __db.e();
        try {
            __insertAdapterOfScheduleEntryDto.k(item);
            __db.E();
        } finally {
            __db.j();
        }
    }
}

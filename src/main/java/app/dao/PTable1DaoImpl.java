package app.dao;

import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import X1.a_2;
import X1.b_2;
import Z1.k_2;
import model.PTable1Entity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for `pTable1`, keyed on column1. Columns 3, 4, 5, 7, 8, 10, 11 and 12 are booleans stored as
 * integers.
 */
public final class PTable1DaoImpl extends PTable1Dao {
  private final r_2 __db;

  private final j_2 __insertAdapter;

  private final i_2 __deleteAdapter;

  private final i_2 __updateAdapter;

  public PTable1DaoImpl(r_2 __db) {
    this.__db = __db;
    __insertAdapter = new j_2(__db) {
      @Override
      protected String e() {
        // Thirteen placeholders in column order. OR REPLACE overwrites any row that clashes on a
        // unique constraint.
        return "INSERT OR REPLACE INTO `pTable1` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void i(k_2 statement, Object value) {
        bind(statement, (PTable1Entity) value);
      }

      protected void bind(k_2 statement, PTable1Entity value) {
        if (value.getColumn1() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, value.getColumn1());
        }
        if (value.getColumn2() == null) {
          statement.p1(2);
        } else {
          statement.F0(2, value.getColumn2());
        }
        final int _tmp;
        // Booleans are written as 1 for true and 0 for false. Reads treat any non-zero value as
        // true, so a stored 2 reads as true and is written back as 1.
        _tmp = value.isColumn3() ? 1 : 0;
        statement.U0(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isColumn4() ? 1 : 0;
        statement.U0(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isColumn5() ? 1 : 0;
        statement.U0(5, _tmp_2);
        if (value.getColumn6() == null) {
          statement.p1(6);
        } else {
          statement.F0(6, value.getColumn6());
        }
        final int _tmp_3;
        _tmp_3 = value.isColumn7() ? 1 : 0;
        statement.U0(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isColumn8() ? 1 : 0;
        statement.U0(8, _tmp_4);
        if (value.getColumn9() == null) {
          statement.p1(9);
        } else {
          statement.F0(9, value.getColumn9());
        }
        final int _tmp_5;
        _tmp_5 = value.isColumn10() ? 1 : 0;
        statement.U0(10, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isColumn11() ? 1 : 0;
        statement.U0(11, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isColumn12() ? 1 : 0;
        statement.U0(12, _tmp_7);
        if (value.getColumn13() == null) {
          statement.p1(13);
        } else {
          statement.F0(13, value.getColumn13());
        }
      }
    };
    __deleteAdapter = new i_2(__db) {
      @Override
      protected String e() {
        // Matches on column1 only; a null column1 gives `= NULL` and deletes nothing.
        return "DELETE FROM `pTable1` WHERE `column1` = ?";
      }

      @Override
      protected void i(k_2 statement, Object value) {
        bind(statement, (PTable1Entity) value);
      }

      protected void bind(k_2 statement, PTable1Entity value) {
        if (value.getColumn1() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, value.getColumn1());
        }
      }
    };
    __updateAdapter = new i_2(__db) {
      @Override
      protected String e() {
        // Fourteen placeholders: thirteen SET values, then column1 again as the WHERE key.
        return "UPDATE OR ABORT `pTable1` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ? WHERE `column1` = ?";
      }

      @Override
      protected void i(k_2 statement, Object value) {
        bind(statement, (PTable1Entity) value);
      }

      protected void bind(k_2 statement, PTable1Entity value) {
        if (value.getColumn1() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, value.getColumn1());
        }
        if (value.getColumn2() == null) {
          statement.p1(2);
        } else {
          statement.F0(2, value.getColumn2());
        }
        final int _tmp;
        _tmp = value.isColumn3() ? 1 : 0;
        statement.U0(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isColumn4() ? 1 : 0;
        statement.U0(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isColumn5() ? 1 : 0;
        statement.U0(5, _tmp_2);
        if (value.getColumn6() == null) {
          statement.p1(6);
        } else {
          statement.F0(6, value.getColumn6());
        }
        final int _tmp_3;
        _tmp_3 = value.isColumn7() ? 1 : 0;
        statement.U0(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isColumn8() ? 1 : 0;
        statement.U0(8, _tmp_4);
        if (value.getColumn9() == null) {
          statement.p1(9);
        } else {
          statement.F0(9, value.getColumn9());
        }
        final int _tmp_5;
        _tmp_5 = value.isColumn10() ? 1 : 0;
        statement.U0(10, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isColumn11() ? 1 : 0;
        statement.U0(11, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isColumn12() ? 1 : 0;
        statement.U0(12, _tmp_7);
        if (value.getColumn13() == null) {
          statement.p1(13);
        } else {
          statement.F0(13, value.getColumn13());
        }
        // Position 14 repeats column1 so the WHERE clause targets the row being rewritten. A null
        // column1 matches no row.
        if (value.getColumn1() == null) {
          statement.p1(14);
        } else {
          statement.F0(14, value.getColumn1());
        }
      }
    };
  }

  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The cast throws ClassCastException for anything that is not a PTable1Entity, before any
   * database call.
   */
  @Override
  public void insert(Object entity) {
    insertRow((PTable1Entity)entity);
  }

  /**
   * Returns every row. The query has no ORDER BY, so SQL does not fix the row order.
   */
  @Override
  public List selectAll() {
    final String _sql = "SELECT * FROM pTable1";
    // The query has no placeholders, so the statement is created with zero arguments.
    final u_2 _statement = u_2.c(_sql, 0);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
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
      final int _cursorIndexOfColumn10 = a_2.e(_cursor, "column10");
      final int _cursorIndexOfColumn11 = a_2.e(_cursor, "column11");
      final int _cursorIndexOfColumn12 = a_2.e(_cursor, "column12");
      final int _cursorIndexOfColumn13 = a_2.e(_cursor, "column13");
      final List _result = new ArrayList<PTable1Entity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PTable1Entity _item;
        final String _tmpColumn1;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpColumn1 = null;
        } else {
          _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
        }
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        final boolean _tmpColumn3;
        // Any non-zero integer maps to true; 0 maps to false.
        _tmpColumn3 = _cursor.getInt(_cursorIndexOfColumn3) != 0;
        final boolean _tmpColumn4;
        _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4) != 0;
        final boolean _tmpColumn5;
        _tmpColumn5 = _cursor.getInt(_cursorIndexOfColumn5) != 0;
        final String _tmpColumn6;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpColumn6 = null;
        } else {
          _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
        }
        final boolean _tmpColumn7;
        _tmpColumn7 = _cursor.getInt(_cursorIndexOfColumn7) != 0;
        final boolean _tmpColumn8;
        _tmpColumn8 = _cursor.getInt(_cursorIndexOfColumn8) != 0;
        final String _tmpColumn9;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpColumn9 = null;
        } else {
          _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
        }
        final boolean _tmpColumn10;
        _tmpColumn10 = _cursor.getInt(_cursorIndexOfColumn10) != 0;
        final boolean _tmpColumn11;
        _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11) != 0;
        final boolean _tmpColumn12;
        _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12) != 0;
        // The constructor takes columns 1-12 only; column13 is applied afterwards through
        // setComment.
        _item = new PTable1Entity(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8,_tmpColumn9,_tmpColumn10,_tmpColumn11,_tmpColumn12);
        final String _tmpColumn13;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpColumn13 = null;
        } else {
          _tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
        }
        _item.setComment(_tmpColumn13);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  /**
   * Returns the first row whose column1 matches, or null. A null argument always gives null
   * because `= NULL` never matches. If several rows match, only the first is mapped.
   */
  @Override
  public PTable1Entity selectById(String column1) {
    final String _sql = "SELECT * FROM pTable1 WHERE column1 = ?";
    final u_2 _statement = u_2.c(_sql, 1);
    int _argIndex = 1;
    if (column1 == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, column1);
    }
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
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
      final int _cursorIndexOfColumn10 = a_2.e(_cursor, "column10");
      final int _cursorIndexOfColumn11 = a_2.e(_cursor, "column11");
      final int _cursorIndexOfColumn12 = a_2.e(_cursor, "column12");
      final int _cursorIndexOfColumn13 = a_2.e(_cursor, "column13");
      final PTable1Entity _result;
      // moveToFirst is false on an empty result, which is the only path that returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpColumn1;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpColumn1 = null;
        } else {
          _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
        }
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        final boolean _tmpColumn3;
        _tmpColumn3 = _cursor.getInt(_cursorIndexOfColumn3) != 0;
        final boolean _tmpColumn4;
        _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4) != 0;
        final boolean _tmpColumn5;
        _tmpColumn5 = _cursor.getInt(_cursorIndexOfColumn5) != 0;
        final String _tmpColumn6;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpColumn6 = null;
        } else {
          _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
        }
        final boolean _tmpColumn7;
        _tmpColumn7 = _cursor.getInt(_cursorIndexOfColumn7) != 0;
        final boolean _tmpColumn8;
        _tmpColumn8 = _cursor.getInt(_cursorIndexOfColumn8) != 0;
        final String _tmpColumn9;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpColumn9 = null;
        } else {
          _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
        }
        final boolean _tmpColumn10;
        _tmpColumn10 = _cursor.getInt(_cursorIndexOfColumn10) != 0;
        final boolean _tmpColumn11;
        _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11) != 0;
        final boolean _tmpColumn12;
        _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12) != 0;
        _result = new PTable1Entity(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8,_tmpColumn9,_tmpColumn10,_tmpColumn11,_tmpColumn12);
        final String _tmpColumn13;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpColumn13 = null;
        } else {
          _tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
        }
        _result.setComment(_tmpColumn13);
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
   * Single-row insert. E() runs only after k(entity) returns; j() runs on every path.
   */
  public void insertRow(PTable1Entity entity) {
    __db.d();
    __db.e();
      try {
          __insertAdapter.k(entity);
          __db.E();
      } finally {
          __db.j();
      }
  }

}

package app.dao;

import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import V1.x_2;
import X1.a_2;
import X1.b_2;
import Z1.k_2;
import model.Table1Entity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for `table1`. Columns 1-5 are nullable strings and column6 is a long. The adapters key on
 * column3, while the hand-written queries key on the column1/column2 pair.
 */
public final class Table1DaoImpl extends Table1Dao3 {
  private final r_2 __db;

  private final j_2 __insertAdapter;

  private final i_2 __deleteAdapter;

  private final i_2 __updateAdapter;

  private final x_2 __deleteKeysStatement;

  public Table1DaoImpl(r_2 __db) {
    this.__db = __db;
    __insertAdapter = new j_2(__db) {
      @Override
      protected String e() {
        // OR REPLACE means inserting a row that clashes on a unique constraint overwrites the
        // existing row. Placeholders 1-6 follow the column list.
        return "INSERT OR REPLACE INTO `table1` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void i(k_2 statement, Object value) {
        bind(statement, (Table1Entity) value);
      }
      protected void bind(k_2 statement, Table1Entity value) {
        // Each string column takes its own null branch; column6 is a primitive long and is bound
        // directly at position 6.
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
        if (value.getColumn3() == null) {
          statement.p1(3);
        } else {
          statement.F0(3, value.getColumn3());
        }
        if (value.getColumn4() == null) {
          statement.p1(4);
        } else {
          statement.F0(4, value.getColumn4());
        }
        if (value.getColumn5() == null) {
          statement.p1(5);
        } else {
          statement.F0(5, value.getColumn5());
        }
        statement.U0(6, value.getColumn6());
      }
    };
    __deleteAdapter = new i_2(__db) {
      @Override
      protected String e() {
        // Matches on column3 only, so deleteAll removes rows by each entity's column3, not by
        // column1/column2.
        return "DELETE FROM `table1` WHERE `column3` = ?";
      }

      @Override
      protected void i(k_2 statement, Object value) {
        bind(statement, (Table1Entity) value);
      }
      protected void bind(k_2 statement, Table1Entity value) {
        if (value.getColumn3() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, value.getColumn3());
        }
      }
    };
    __updateAdapter = new i_2(__db) {
      @Override
      protected String e() {
        // Seven placeholders: six SET values, then column3 again as the WHERE key.
        return "UPDATE OR ABORT `table1` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ? WHERE `column3` = ?";
      }

      @Override
      protected void i(k_2 statement, Object value) {
        bind(statement, (Table1Entity) value);
      }

      protected void bind(k_2 statement, Table1Entity value) {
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
        if (value.getColumn3() == null) {
          statement.p1(3);
        } else {
          statement.F0(3, value.getColumn3());
        }
        if (value.getColumn4() == null) {
          statement.p1(4);
        } else {
          statement.F0(4, value.getColumn4());
        }
        if (value.getColumn5() == null) {
          statement.p1(5);
        } else {
          statement.F0(5, value.getColumn5());
        }
        statement.U0(6, value.getColumn6());
        // A null column3 here gives `column3 = NULL` in the WHERE clause, so the update matches no
        // row.
        if (value.getColumn3() == null) {
          statement.p1(7);
        } else {
          statement.F0(7, value.getColumn3());
        }
      }
    };
    __deleteKeysStatement = new x_2(__db) {
      @Override
      public String e() {
        // A row is deleted only when both column1 and column2 match.
        final String query = "DELETE FROM table1 WHERE column1 = ? AND column2 = ?";
        return query;
      }
    };
  }

  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * All deletions share one E()/j() pair. E() runs only after every element is processed, and an
   * empty list still runs d(), e(), E() and j().
   */
  @Override
  public void deleteAll(List list) {
    __db.d();
    __db.e();
    try {
      __deleteAdapter.k(list);
      __db.E();
    } finally {
      __db.j();
    }
  }

  /**
   * Inserts the whole list between one e() and one j(); E() is skipped if any insert throws.
   */
  @Override
  public void insertAll(List list) {
    __db.d();
    __db.e();
    try {
      __insertAdapter.j(list);
      __db.E();
    } finally {
      __db.j();
    }
  }

  /**
   * A null in either key gives `= NULL` for that column, so nothing is deleted.
   */
  @Override
  public void deleteByKeys(String column1, String column2) {
    __db.d();
    final k_2 statement = __deleteKeysStatement.b();
    int argIndex = 1;
    if (column1 == null) {
      statement.p1(argIndex);
    } else {
      statement.F0(argIndex, column1);
    }
    argIndex = 2;
    if (column2 == null) {
      statement.p1(argIndex);
    } else {
      statement.F0(argIndex, column2);
    }
    try {
      __db.e();
      try {
        statement.M();
        __db.E();
      } finally {
        __db.j();
      }
    } finally {
      __deleteKeysStatement.h(statement);
    }
  }

  /**
   * Returns rows matching both keys; the list is empty, never null, when nothing matches or a key
   * is null.
   */
  @Override
  public List selectByKeys(String column1, String column2) {
    final String sql = "SELECT * FROM table1 WHERE column1 = ? AND column2 = ?";
    final u_2 statement = u_2.c(sql, 2);
    int argIndex = 1;
    if (column1 == null) {
      statement.p1(argIndex);
    } else {
      statement.F0(argIndex, column1);
    }
    argIndex = 2;
    if (column2 == null) {
      statement.p1(argIndex);
    } else {
      statement.F0(argIndex, column2);
    }
    __db.d();
    final Cursor _cursor = b_2.b(__db, statement, false, null);
    try {
      final int _cursorIndexOfColumn1 = a_2.e(_cursor, "column1");
      final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column2");
      final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column3");
      final int _cursorIndexOfColumn4 = a_2.e(_cursor, "column4");
      final int _cursorIndexOfColumn5 = a_2.e(_cursor, "column5");
      final int _cursorIndexOfColumn6 = a_2.e(_cursor, "column6");
      // Pre-sized to the cursor's row count, so the list never grows while rows are added.
      final List _result = new ArrayList<Table1Entity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Table1Entity _item;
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
        final String _tmpColumn3;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _tmpColumn3 = null;
        } else {
          _tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
        }
        final String _tmpColumn4;
        if (_cursor.isNull(_cursorIndexOfColumn4)) {
          _tmpColumn4 = null;
        } else {
          _tmpColumn4 = _cursor.getString(_cursorIndexOfColumn4);
        }
        final String _tmpColumn5;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpColumn5 = null;
        } else {
          _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
        }
        final long _tmpColumn6;
        _tmpColumn6 = _cursor.getLong(_cursorIndexOfColumn6);
        _item = new Table1Entity(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5,_tmpColumn6);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.f();
    }
  }

  /**
   * The comparison is strict: with date = 100, a row whose column6 is 99 is returned, but one with
   * exactly 100 is not.
   */
  @Override
  public List selectOlderThan(long date) {
    final String _sql = "SELECT * FROM table1 WHERE column6 < ?";
    final u_2 _statement = u_2.c(_sql, 1);
    int _argIndex = 1;
    // The date is bound with U0, the same call the insert adapter uses for column6.
    _statement.U0(_argIndex, date);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfColumn1 = a_2.e(_cursor, "column1");
      final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column2");
      final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column3");
      final int _cursorIndexOfColumn4 = a_2.e(_cursor, "column4");
      final int _cursorIndexOfColumn5 = a_2.e(_cursor, "column5");
      final int _cursorIndexOfColumn6 = a_2.e(_cursor, "column6");
      final List _result = new ArrayList<Table1Entity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Table1Entity _item;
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
        final String _tmpColumn3;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _tmpColumn3 = null;
        } else {
          _tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
        }
        final String _tmpColumn4;
        if (_cursor.isNull(_cursorIndexOfColumn4)) {
          _tmpColumn4 = null;
        } else {
          _tmpColumn4 = _cursor.getString(_cursorIndexOfColumn4);
        }
        final String _tmpColumn5;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpColumn5 = null;
        } else {
          _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
        }
        final long _tmpColumn6;
        _tmpColumn6 = _cursor.getLong(_cursorIndexOfColumn6);
        _item = new Table1Entity(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5,_tmpColumn6);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }
}

package app.dao;

import app.model.FilterRecord;
import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import V1.x_2;

import X1.a_2;
import X1.b_2;

import Z1.k_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows of table2 are matched on column1 through column5 by the delete and update statements.
 * column6 and column7 are only ever set, never matched.
 */
@SuppressWarnings("unchecked")
public final class Table2Dao3 extends EventDao {
  private final r_2 __db;

  private final j_2 __insertionAdapterOfFilterRecord;

  private final i_2 __deletionAdapterOfFilterRecord;

  private final i_2 __updateAdapterOfFilterRecord;

  private final x_2 __preparedStmtOfDeleteByKey;

  private final x_2 __preparedStmtOfDeleteByColumn4;

  private final x_2 __preparedStmtOfDeleteByKey_1;

  public Table2Dao3(final r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilterRecord = new j_2(__db) {
      @Override
      protected String e() {
        // OR REPLACE makes a row that clashes with an existing one on a unique or primary key
        // overwrite it instead of failing the insert.
        return "INSERT OR REPLACE INTO `table2` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void i(k_2 statement, Object entity) {
        bindValues(statement, (FilterRecord) entity);
      }
    };
    this.__deletionAdapterOfFilterRecord = new i_2(__db) {
      @Override
      protected String e() {
        return "DELETE FROM `table2` WHERE `column1` = ? AND `column2` = ? AND `column3` = ? AND `column4` = ? AND `column5` = ?";
      }

      @Override
      protected void i(k_2 statement, Object entity) {
        bindKeys(statement, (FilterRecord) entity);
      }
    };
    this.__updateAdapterOfFilterRecord = new i_2(__db) {
      @Override
      protected String e() {
        // Placeholders 1-7 carry the new values and 8-12 select the row. bindUpdate fills both
        // from the same entity, so this never moves a row to a different key. OR ABORT stops the
        // statement on a constraint clash.
        return "UPDATE OR ABORT `table2` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ? WHERE `column1` = ? AND `column2` = ? AND `column3` = ? AND `column4` = ? AND `column5` = ?";
      }

      @Override
      protected void i(k_2 statement, Object entity) {
        bindUpdate(statement, (FilterRecord) entity);
      }
    };
    // Matches on column1 to column4 only, so rows that differ just in column5 are removed
    // together.
    this.__preparedStmtOfDeleteByKey = new x_2(__db) {
      @Override
      public String e() {
        final String query = "DELETE FROM table2 WHERE column1 = ? AND column2 = ? AND column3 = ? AND column4 = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteByColumn4 = new x_2(__db) {
      @Override
      public String e() {
        // Matches column4 alone, across every value of column1 to column3.
        final String query = "DELETE FROM table2 WHERE column4 = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteByKey_1 = new x_2(__db) {
      @Override
      public String e() {
        final String query = "DELETE FROM table2 WHERE column1 = ? AND column2 = ? AND column3 = ? AND column4 = ? ";
        return query;
      }
    };
  }

  @Override
  public void insertAll(final List<FilterRecord> filters) {
    // j() sits in finally, so it runs even if the insert throws. E() is reached only when the
    // insert returns normally.
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfFilterRecord.j(filters);
      __db.E();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.d();
    final k_2 _stmt = __preparedStmtOfDeleteByColumn4.b();
    int _argIndex = 1;
    // The id is bound to the single placeholder, the one for column4.
    _stmt.U0(_argIndex, id);
    try {
      __db.e();
      try {
        _stmt.M();
        __db.E();
      } finally {
        __db.j();
      }
    } finally {
      // This outer finally runs after the inner one, both on success and when M() throws.
      __preparedStmtOfDeleteByColumn4.h(_stmt);
    }
  }

  @Override
  public void updateRow(final String column1, final String column2, final String column3,
      final int column4) {
    __db.d();
    final k_2 _stmt = __preparedStmtOfDeleteByKey.b();
    int _argIndex = 1;
    // A null argument takes the p1 branch. In SQL, "column = NULL" is never true, so a null key
    // matches no row and nothing is deleted.
    if (column1 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column1);
    }
    _argIndex = 2;
    if (column2 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column2);
    }
    _argIndex = 3;
    if (column3 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column3);
    }
    _argIndex = 4;
    _stmt.U0(_argIndex, column4);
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
  public void deleteByKeys(final String column1, final String column2, final String column3,
      final int column4) {
    __db.d();
    final k_2 _stmt = __preparedStmtOfDeleteByKey_1.b();
    int _argIndex = 1;
    if (column1 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column1);
    }
    _argIndex = 2;
    if (column2 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column2);
    }
    _argIndex = 3;
    if (column3 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column3);
    }
    _argIndex = 4;
    _stmt.U0(_argIndex, column4);
    try {
      __db.e();
      try {
        _stmt.M();
        __db.E();
      } finally {
        __db.j();
      }
    } finally {
      __preparedStmtOfDeleteByKey_1.h(_stmt);
    }
  }

  @Override
  public List<FilterRecord> queryRows(final String column1, final String column2,
      final String column3, final int column4) {
    // Rows come back in ascending column7 order. The order among equal column7 values is not
    // fixed.
    final String _sql = "SELECT * FROM table2 WHERE column1 = ? AND column2 = ? AND column3 = ? AND column4 = ? ORDER BY column7";
    final u_2 _statement = u_2.c(_sql, 4);
    int _argIndex = 1;
    if (column1 == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, column1);
    }
    _argIndex = 2;
    if (column2 == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, column2);
    }
    _argIndex = 3;
    if (column3 == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, column3);
    }
    _argIndex = 4;
    _statement.U0(_argIndex, column4);
    // A null string argument matches no row here, so the result is then an empty list.
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and reused for every row.
      final int _cursorIndexOfColumn1 = a_2.e(_cursor, "column1");
      final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column2");
      final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column3");
      final int _cursorIndexOfColumn4 = a_2.e(_cursor, "column4");
      final int _cursorIndexOfColumn5 = a_2.e(_cursor, "column5");
      final int _cursorIndexOfColumn6 = a_2.e(_cursor, "column6");
      final int _cursorIndexOfColumn7 = a_2.e(_cursor, "column7");
      // Sized from the row count so the list does not regrow while filling.
      final List<FilterRecord> _result = new ArrayList<FilterRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FilterRecord _item;
        _item = new FilterRecord();
        final String _tmpColumn1;
        // String columns keep SQL NULL as Java null through the isNull check. column4 and column7
        // are read without one.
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
        final int _tmpColumn4;
        _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4);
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
        final long _tmpColumn7;
        _tmpColumn7 = _cursor.getLong(_cursorIndexOfColumn7);
        _item.setColumn7(_tmpColumn7);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is released even if mapping a row throws.
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public void replaceAndInsert(final String column1, final String column2, final String column3,
      final int column4, final List<FilterRecord> filters) {
    // The inherited replaceAndInsert runs between e() and E(). If it throws, E() is skipped and
    // j() still runs.
    __db.e();
    try {
      super.replaceAndInsert(column1, column2, column3, column4, filters);
      __db.E();
    } finally {
      __db.j();
    }
  }

  /**
   * Index order follows the INSERT column list: 1 through 7 are column1 through column7.
   */
  private void bindValues(final k_2 statement, final FilterRecord value) {
    int _argIndex = 1;
    if (value.getColumn1() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn1());
    }
    _argIndex = 2;
    if (value.getColumn2() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn2());
    }
    _argIndex = 3;
    if (value.getColumn3() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn3());
    }
    _argIndex = 4;
    statement.U0(_argIndex, value.getColumn4());
    _argIndex = 5;
    if (value.getColumn5() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn5());
    }
    _argIndex = 6;
    if (value.getColumn6() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn6());
    }
    _argIndex = 7;
    statement.U0(_argIndex, value.getColumn7());
  }

  /**
   * Binds the five key columns in the order of the DELETE clause. column6 and column7 are not
   * bound.
   */
  private void bindKeys(final k_2 statement, final FilterRecord value) {
    int _argIndex = 1;
    if (value.getColumn1() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn1());
    }
    _argIndex = 2;
    if (value.getColumn2() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn2());
    }
    _argIndex = 3;
    if (value.getColumn3() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn3());
    }
    _argIndex = 4;
    statement.U0(_argIndex, value.getColumn4());
    _argIndex = 5;
    if (value.getColumn5() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn5());
    }
  }

  /**
   * Binds 12 values. Indices 1-7 are as in bindValues, then 8-12 repeat column1 to column5 for the
   * WHERE clause. Example: column4 = 3 goes to index 4 and to index 11.
   */
  private void bindUpdate(final k_2 statement, final FilterRecord value) {
    int _argIndex = 1;
    if (value.getColumn1() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn1());
    }
    _argIndex = 2;
    if (value.getColumn2() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn2());
    }
    _argIndex = 3;
    if (value.getColumn3() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn3());
    }
    _argIndex = 4;
    statement.U0(_argIndex, value.getColumn4());
    _argIndex = 5;
    if (value.getColumn5() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn5());
    }
    _argIndex = 6;
    if (value.getColumn6() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn6());
    }
    _argIndex = 7;
    statement.U0(_argIndex, value.getColumn7());
    _argIndex = 8;
    if (value.getColumn1() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn1());
    }
    _argIndex = 9;
    if (value.getColumn2() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn2());
    }
    _argIndex = 10;
    if (value.getColumn3() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn3());
    }
    _argIndex = 11;
    statement.U0(_argIndex, value.getColumn4());
    _argIndex = 12;
    if (value.getColumn5() == null) {
      statement.p1(_argIndex);
    } else {
      statement.F0(_argIndex, value.getColumn5());
    }
  }

  /**
   * Collections.emptyList is immutable, so adding to the returned list throws
   * UnsupportedOperationException.
   */
  public static List<FilterRecord> empty() {
    return Collections.emptyList();
  }
}

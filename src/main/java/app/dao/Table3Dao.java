package app.dao;

import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import X1.a_2;
import X1.b_2;
import Z1.k_2;

import android.database.Cursor;

import app.model.ChangeBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes ChangeBase rows in table3, keyed by column1 and column2 together.
 */
public final class Table3Dao extends Table3DaoBase {
  private final r_2 database;

  private final j_2 insertAdapter;

  private final i_2 deleteAdapter;

  private final i_2 updateAdapter;

  public Table3Dao(r_2 database) {
    this.database = database;
    this.insertAdapter = new j_2(database) {
      @Override
      protected String e() {
        // OR REPLACE overwrites any row that already has the same column1 and column2.
        return "INSERT OR REPLACE INTO `table3` (`column1`,`column2`,`column3`) VALUES (?,?,?)";
      }

      @Override
      protected void i(k_2 stmt, Object value) {
        bind(stmt, (ChangeBase) value);
      }

      protected void bind(k_2 stmt, ChangeBase value) {
        if (value.getColumn1() == null) {
          stmt.p1(1);
        } else {
          stmt.F0(1, value.getColumn1());
        }

        if (value.getColumn2() == null) {
          stmt.p1(2);
        } else {
          stmt.F0(2, value.getColumn2());
        }

        // True is bound as 1 and false as 0.
        final int _temp = value.isColumn3() ? 1 : 0;
        stmt.U0(3, _temp);
      }
    };
    this.deleteAdapter = new i_2(database) {
      @Override
      protected String e() {
        // Both key columns must match for a row to be removed.
        return "DELETE FROM `table3` WHERE `column1` = ? AND `column2` = ?";
      }

      @Override
      protected void i(k_2 stmt, Object value) {
        bind(stmt, (ChangeBase) value);
      }

      protected void bind(k_2 stmt, ChangeBase value) {
        if (value.getColumn1() == null) {
          stmt.p1(1);
        } else {
          stmt.F0(1, value.getColumn1());
        }

        if (value.getColumn2() == null) {
          stmt.p1(2);
        } else {
          stmt.F0(2, value.getColumn2());
        }
      }
    };
    this.updateAdapter = new i_2(database) {
      @Override
      protected String e() {
        // Positions 4 and 5 repeat the key getters, so column1 and column2 keep their values and
        // only column3 can change.
        return "UPDATE OR ABORT `table3` SET `column1` = ?,`column2` = ?,`column3` = ? WHERE `column1` = ? AND `column2` = ?";
      }

      @Override
      protected void i(k_2 stmt, Object value) {
        bind(stmt, (ChangeBase) value);
      }

      protected void bind(k_2 stmt, ChangeBase value) {
        if (value.getColumn1() == null) {
          stmt.p1(1);
        } else {
          stmt.F0(1, value.getColumn1());
        }

        if (value.getColumn2() == null) {
          stmt.p1(2);
        } else {
          stmt.F0(2, value.getColumn2());
        }

        final int _temp = value.isColumn3() ? 1 : 0;
        stmt.U0(3, _temp);

        if (value.getColumn1() == null) {
          stmt.p1(4);
        } else {
          stmt.F0(4, value.getColumn1());
        }

        if (value.getColumn2() == null) {
          stmt.p1(5);
        } else {
          stmt.F0(5, value.getColumn2());
        }
      }
    };
  }

  /**
   * Returns the shared immutable empty list, so adding to it throws UnsupportedOperationException.
   */
  public static List emptyList() {
    return Collections.emptyList();
  }

  @Override
  public List findAllByColumn2Ordered(String column2) {
    // Because the binds store true as 1 and false as 0, DESC lists rows with column3 true first.
    final u_2 _stmt = u_2.c("SELECT * FROM table3 WHERE column2 = ? ORDER BY column3 DESC", 1);
    if (column2 == null) {
      _stmt.p1(1);
    } else {
      _stmt.F0(1, column2);
    }

    database.d();
    final Cursor _cursor = b_2.b(database, _stmt, false, null);
    try {
      final int _cursorIndexOfColumn1 = a_2.e(_cursor, "column1");
      final int _cursorIndexOfColumn22 = a_2.e(_cursor, "column2");
      final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column3");
      // Sized to the cursor's row count up front, and left empty when nothing matches.
      final List<ChangeBase> _result = new ArrayList<ChangeBase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChangeBase _item;
        final String _tmpColumn1;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpColumn1 = null;
        } else {
          _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
        }
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn22)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn22);
        }
        final boolean _tmpColumn3;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfColumn3);
        // Any nonzero stored value reads back as true.
        _tmpColumn3 = _tmp != 0;
        _item = new ChangeBase(_tmpColumn1,_tmpColumn2,_tmpColumn3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor and the statement even when mapping a row throws.
      _cursor.close();
      _stmt.f();
    }
  }

  @Override
  public List findAllByColumn1(String column1) {
    // Returns every row with this column1 in no specified order, or an empty list when none match.
    final u_2 _stmt = u_2.c("SELECT * FROM table3 WHERE column1 = ?", 1);
    if (column1 == null) {
      _stmt.p1(1);
    } else {
      _stmt.F0(1, column1);
    }

    database.d();
    final Cursor _cursor = b_2.b(database, _stmt, false, null);
    try {
      final int _cursorIndexOfColumn1 = a_2.e(_cursor, "column1");
      final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column2");
      final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column3");
      final List<ChangeBase> _result = new ArrayList<ChangeBase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChangeBase _item;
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfColumn3);
        _tmpColumn3 = _tmp != 0;
        _item = new ChangeBase(_tmpColumn1,_tmpColumn2,_tmpColumn3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.f();
    }
  }

  @Override
  public void update(Object item) {
    deleteEntity((ChangeBase) item);
  }

  /**
   * E() is reached only after k(items) handles every item without throwing, and j() always runs.
   */
  @Override
  public void deleteAll(List items) {
    database.d();
    database.e();
    try {
      deleteAdapter.k(items);
      database.E();
    } finally {
      database.j();
    }
  }

  @Override
  public void insert(Object item) {
    insertEntity((ChangeBase) item);
  }

  /**
   * E() is reached only when j(value) returns without throwing, while j() runs on every path.
   */
  public void deleteEntity(ChangeBase value) {
    database.d();
    database.e();
    try {
      deleteAdapter.j(value);
      database.E();
    } finally {
      database.j();
    }
  }

  /**
   * Follows the same ordering as deleteEntity, with k(value) doing the write.
   */
  public void insertEntity(ChangeBase value) {
    database.d();
    database.e();
    try {
      insertAdapter.k(value);
      database.E();
    } finally {
      database.j();
    }
  }
}

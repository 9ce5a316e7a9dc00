package app.dao;

import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import X1.a_2;
import X1.b_2;
import Z1.k_2;
import app.model.AddressDto;

import android.database.Cursor;

import java.util.List;

/**
 * Reads and writes AddressDto rows in table3, addressed by the pair column1, column2.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingDao2 extends SettingDaoBase2 {
  private final r_2 db;

  private final j_2 insertSetting;

  private final i_2 deleteSetting;

  private final i_2 updateSetting;

  public SettingDao2(r_2 database) {
    this.db = database;
    // INSERT OR REPLACE means a row that conflicts on a unique constraint is replaced rather than
    // rejected.
    this.insertSetting = new j_2(database) {
      @Override
      protected String e() {
        return "INSERT OR REPLACE INTO `table3` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void i(k_2 statement, Object value) {
        bindSetting(statement, (AddressDto) value);
      }

      // Positions 1 to 7 follow the INSERT column list; the five flags are stored as 1 or 0.
      protected void bindSetting(k_2 statement, AddressDto value) {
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
        statement.U0(3, value.isColumn3() ? 1L : 0L);
        statement.U0(4, value.isColumn4() ? 1L : 0L);
        statement.U0(5, value.isColumn5() ? 1L : 0L);
        statement.U0(6, value.isColumn6() ? 1L : 0L);
        statement.U0(7, value.isColumn7() ? 1L : 0L);
      }
    };
    // A null column1 or column2 binds NULL, which `=` never matches, so no row is deleted.
    this.deleteSetting = new i_2(database) {
      @Override
      protected String e() {
        return "DELETE FROM `table3` WHERE `column1` = ? AND `column2` = ?";
      }

      @Override
      protected void i(k_2 statement, Object value) {
        bindKey(statement, (AddressDto) value);
      }

      protected void bindKey(k_2 statement, AddressDto value) {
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
      }
    };
    this.updateSetting = new i_2(database) {
      @Override
      protected String e() {
        return "UPDATE OR ABORT `table3` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ? WHERE `column1` = ? AND `column2` = ?";
      }

      @Override
      protected void i(k_2 statement, Object value) {
        bindSetting(statement, (AddressDto) value);
      }

      protected void bindSetting(k_2 statement, AddressDto value) {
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
        statement.U0(3, value.isColumn3() ? 1L : 0L);
        statement.U0(4, value.isColumn4() ? 1L : 0L);
        statement.U0(5, value.isColumn5() ? 1L : 0L);
        statement.U0(6, value.isColumn6() ? 1L : 0L);
        statement.U0(7, value.isColumn7() ? 1L : 0L);
        // Positions 8 and 9 repeat column1 and column2 for the WHERE clause, so the key columns
        // are rewritten with their own values.
        if (value.getColumn1() == null) {
          statement.p1(8);
        } else {
          statement.F0(8, value.getColumn1());
        }
        if (value.getColumn2() == null) {
          statement.p1(9);
        } else {
          statement.F0(9, value.getColumn2());
        }
      }
    };
  }

  // The cast changes only the static type. The list is the shared immutable empty list, so adding
  // to it throws UnsupportedOperationException.
  public static List emptySettings() {
    return (List<AddressDto>)(List) java.util.Collections.emptyList();
  }

  // Any argument that is not an AddressDto throws ClassCastException here.
  @Override
  public void insert(Object item) {
    saveSetting((AddressDto) item);
  }

  // Returns the first row matching both columns. Returns null when none match or when either
  // argument is null.
  @Override
  public AddressDto findSetting(final String column1, final String column2) {
    final String _sql = "SELECT * FROM table3 WHERE column1 = ? AND column2 = ?";
    final u_2 _statement = u_2.c(_sql, 2);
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
    db.d();
    final Cursor _cursor = b_2.b(db, _statement, false, null);
    try {
      final int _cursorIndexOfColumn1 = a_2.e(_cursor, "column1");
      final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column2");
      final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column3");
      final int _cursorIndexOfColumn4 = a_2.e(_cursor, "column4");
      final int _cursorIndexOfColumn5 = a_2.e(_cursor, "column5");
      final int _cursorIndexOfColumn6 = a_2.e(_cursor, "column6");
      final int _cursorIndexOfColumn7 = a_2.e(_cursor, "column7");
      final AddressDto _result;
      if (_cursor.moveToFirst()) {
        _result = new AddressDto();
        final String _tmpColumn1;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpColumn1 = null;
        } else {
          _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
        }
        _result.setColumn1(_tmpColumn1);
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        _result.setColumn2(_tmpColumn2);
        final boolean _tmpColumn3;
        final int _tmp;
        // Any non-zero stored integer reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfColumn3);
        _tmpColumn3 = _tmp != 0;
        _result.setColumn3(_tmpColumn3);
        final boolean _tmpColumn4;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfColumn4);
        _tmpColumn4 = _tmp_1 != 0;
        _result.setColumn4(_tmpColumn4);
        final boolean _tmpColumn5;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfColumn5);
        _tmpColumn5 = _tmp_2 != 0;
        _result.setColumn5(_tmpColumn5);
        final boolean _tmpColumn6;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfColumn6);
        _tmpColumn6 = _tmp_3 != 0;
        _result.setColumn6(_tmpColumn6);
        final boolean _tmpColumn7;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfColumn7);
        _tmpColumn7 = _tmp_4 != 0;
        _result.setColumn7(_tmpColumn7);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and statement are released even when reading the row throws.
      _cursor.close();
      _statement.f();
    }
  }

  // Replaces a conflicting row. E() runs only when k() does not throw, and j() always runs in the
  // finally.
  public void saveSetting(AddressDto setting) {
    db.d();
    db.e();
    try {
      insertSetting.k(setting);
      db.E();
    } finally {
      db.j();
    }
  }
}

package app.dao;

import app.model.SettingRecord;
import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import Z1.k_2;
import X1.a_2;
import X1.b_2;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

/**
 * Stores SettingRecord rows in table4, keyed by column1, which holds the record key.
 */
public final class SettingDao extends SettingDaoBase {
  private final r_2 database;

  private final j_2 insertAdapter;

  private final i_2 deleteAdapter;

  private final i_2 updateAdapter;

  public SettingDao(final r_2 database) {
    this.database = database;
    this.insertAdapter = new j_2<SettingRecord>(database) {
      @Override
      protected String e() {
        return "INSERT OR REPLACE INTO `table4` (`column1`,`column2`,`column3`) VALUES (?,?,?)";
      }

      // Positions are key 1, enabled 2 (stored as 1 or 0) and value 3.
      @Override
      protected void i(final k_2 statement, final SettingRecord entity) {
        if (entity.getKey() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, entity.getKey());
        }
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.U0(2, _tmp);
        if (entity.getValue() == null) {
          statement.p1(3);
        } else {
          statement.F0(3, entity.getValue());
        }
      }
    };
    this.deleteAdapter = new i_2<SettingRecord>(database) {
      @Override
      protected String e() {
        return "DELETE FROM `table4` WHERE `column1` = ?";
      }

      @Override
      protected void i(final k_2 statement, final SettingRecord entity) {
        if (entity.getKey() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, entity.getKey());
        }
      }
    };
    this.updateAdapter = new i_2<SettingRecord>(database) {
      @Override
      protected String e() {
        return "UPDATE OR ABORT `table4` SET `column1` = ?,`column2` = ?,`column3` = ? WHERE `column1` = ?";
      }

      // The key is bound twice: as the new column1 and at position 4 for WHERE. The update
      // therefore reaches only the row that already has this key.
      @Override
      protected void i(final k_2 statement, final SettingRecord entity) {
        if (entity.getKey() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, entity.getKey());
        }
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.U0(2, _tmp);
        if (entity.getValue() == null) {
          statement.p1(3);
        } else {
          statement.F0(3, entity.getValue());
        }
        if (entity.getKey() == null) {
          statement.p1(4);
        } else {
          statement.F0(4, entity.getKey());
        }
      }
    };
  }

  public static List getEmptyList() {
    return Collections.emptyList();
  }

  /**
   * INSERT OR REPLACE means saving an existing key overwrites that row instead of failing. If the
   * insert throws, E() is skipped and j() still runs.
   */
  public void upsert(final SettingRecord setting) {
    this.database.d();
    this.database.e();
    try {
      this.insertAdapter.k(setting);
      this.database.E();
    } finally {
      this.database.j();
    }
  }

  /**
   * Returns null when no row has the key; only the first matching row is read.
   */
  @Override
  public SettingRecord findById(final String key) {
    final String _sql = "SELECT * FROM table4 WHERE column1 = ?";
    final u_2 _statement = u_2.c(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, key);
    }
    this.database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfKey = a_2.e(_cursor, "column1");
      final int _cursorIndexOfEnabled = a_2.e(_cursor, "column2");
      final int _cursorIndexOfValue = a_2.e(_cursor, "column3");
      final SettingRecord _result;
      if (_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final boolean _tmpEnabled;
        // Any nonzero stored value reads as enabled.
        final int _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        // All three values are read before the record is built through its constructor.
        _result = new SettingRecord(_tmpKey,_tmpEnabled,_tmpValue);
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
   * Anything that is not a SettingRecord throws ClassCastException at this cast; null passes the
   * cast.
   */
  @Override
  public void insert(Object entity) {
    upsert((SettingRecord) entity);
  }
}

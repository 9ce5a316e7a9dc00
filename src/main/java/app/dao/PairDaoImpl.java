package app.dao;

import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import V1.x_2;
import X1.a_2;
import X1.b_2;
import Z1.k_2;
import app.model.ContactInfo;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style data access for ContactInfo rows. Rows are identified by four text columns: alias,
 * name, email and phone (column1 to column4). Writes run between database.e() and database.j().
 */
public final class PairDaoImpl extends PairDao {
  private final r_2 database;

  private final j_2 insertionAdapter;

  private final i_2 deletionAdapter;

  private final i_2 updateAdapter;

  private final x_2 deleteStatement3;

  private final x_2 deleteStatement2;

  public PairDaoImpl(final r_2 database) {
    this.database = database;
    // Seven placeholders, in column order. With OR REPLACE, a key clash replaces the older row.
    this.insertionAdapter = new j_2(database) {
      @Override
      protected String e() {
        return "INSERT OR REPLACE INTO `table1` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void i(final k_2 statement,
          final Object entity) {
        bind(statement, (ContactInfo) entity);
      }

      protected void bind(final k_2 statement,
          final ContactInfo contactInfo) {
        if (contactInfo.getAlias() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, contactInfo.getAlias());
        }
        if (contactInfo.getName() == null) {
          statement.p1(2);
        } else {
          statement.F0(2, contactInfo.getName());
        }
        if (contactInfo.getEmail() == null) {
          statement.p1(3);
        } else {
          statement.F0(3, contactInfo.getEmail());
        }
        if (contactInfo.getPhone() == null) {
          statement.p1(4);
        } else {
          statement.F0(4, contactInfo.getPhone());
        }
        if (contactInfo.getAddress() == null) {
          statement.p1(5);
        } else {
          statement.F0(5, contactInfo.getAddress());
        }
        if (contactInfo.getZip() == null) {
          statement.p1(6);
        } else {
          statement.F0(6, contactInfo.getZip());
        }
        // Level is bound as an integer. getByKeys reads it back through a narrowing cast to byte.
        statement.U0(7, contactInfo.getLevel());
      }
    };
    // The match uses the four key columns only. Address, zip and level do not affect which row is
    // deleted.
    this.deletionAdapter = new i_2(database) {
      @Override
      protected String e() {
        return "DELETE FROM `table1` WHERE `column1` = ? AND `column2` = ? AND `column3` = ? AND `column4` = ?";
      }

      @Override
      protected void i(final k_2 statement,
          final Object entity) {
        bind(statement, (ContactInfo) entity);
      }

      protected void bind(final k_2 statement,
          final ContactInfo contactInfo) {
        if (contactInfo.getAlias() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, contactInfo.getAlias());
        }
        if (contactInfo.getName() == null) {
          statement.p1(2);
        } else {
          statement.F0(2, contactInfo.getName());
        }
        if (contactInfo.getEmail() == null) {
          statement.p1(3);
        } else {
          statement.F0(3, contactInfo.getEmail());
        }
        if (contactInfo.getPhone() == null) {
          statement.p1(4);
        } else {
          statement.F0(4, contactInfo.getPhone());
        }
      }
    };
    // Eleven placeholders: seven for SET, then four for the WHERE keys.
    this.updateAdapter = new i_2(database) {
      @Override
      protected String e() {
        return "UPDATE OR ABORT `table1` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ? WHERE `column1` = ? AND `column2` = ? AND `column3` = ? AND `column4` = ?";
      }

      @Override
      protected void i(final k_2 statement,
          final Object entity) {
        bind(statement, (ContactInfo) entity);
      }

      protected void bind(final k_2 statement,
          final ContactInfo contactInfo) {
        if (contactInfo.getAlias() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, contactInfo.getAlias());
        }
        if (contactInfo.getName() == null) {
          statement.p1(2);
        } else {
          statement.F0(2, contactInfo.getName());
        }
        if (contactInfo.getEmail() == null) {
          statement.p1(3);
        } else {
          statement.F0(3, contactInfo.getEmail());
        }
        if (contactInfo.getPhone() == null) {
          statement.p1(4);
        } else {
          statement.F0(4, contactInfo.getPhone());
        }
        if (contactInfo.getAddress() == null) {
          statement.p1(5);
        } else {
          statement.F0(5, contactInfo.getAddress());
        }
        if (contactInfo.getZip() == null) {
          statement.p1(6);
        } else {
          statement.F0(6, contactInfo.getZip());
        }
        statement.U0(7, contactInfo.getLevel());
        // Positions 8 to 11 repeat the first four values. The row is found by its current keys,
        // and those keys are written back unchanged.
        if (contactInfo.getAlias() == null) {
          statement.p1(8);
        } else {
          statement.F0(8, contactInfo.getAlias());
        }
        if (contactInfo.getName() == null) {
          statement.p1(9);
        } else {
          statement.F0(9, contactInfo.getName());
        }
        if (contactInfo.getEmail() == null) {
          statement.p1(10);
        } else {
          statement.F0(10, contactInfo.getEmail());
        }
        if (contactInfo.getPhone() == null) {
          statement.p1(11);
        } else {
          statement.F0(11, contactInfo.getPhone());
        }
      }
    };
    // deleteStatement3 matches three columns and deleteStatement2 matches two. A single call may
    // remove several rows, since the full key has four columns.
    this.deleteStatement3 = new x_2(database) {
      @Override
      public String e() {
        final String query = "DELETE FROM table1 WHERE column1 = ? AND column2 = ? AND column3 = ?";
        return query;
      }
    };
    this.deleteStatement2 = new x_2(database) {
      @Override
      public String e() {
        final String query = "DELETE FROM table1 WHERE column1 = ? AND column2 = ?";
        return query;
      }
    };
  }

  public static List empty() {
    return Collections.emptyList();
  }

  /**
   * The whole list goes through one insertionAdapter.j call between e() and j(). If it throws, E()
   * is skipped for the entire list.
   */
  @Override
  public void insertAll(final List contactInfoList) {
    database.d();
    database.e();
    try {
      insertionAdapter.j(contactInfoList);
      database.E();
    } finally {
      database.j();
    }
  }

  @Override
  public void deleteByKeyPair(final String key1, final String key2) {
    database.d();
    // Arguments are bound before the try, at positions 1 and 2, matching the column order in
    // deleteStatement2.
    final k_2 statement = deleteStatement2.b();
    if (key1 == null) {
      statement.p1(1);
    } else {
      statement.F0(1, key1);
    }
    if (key2 == null) {
      statement.p1(2);
    } else {
      statement.F0(2, key2);
    }
    // Same order as the other writes. E() only follows a normal M(), j() always runs, and h() gets
    // the statement back last.
    try {
      database.e();
      try {
        statement.M();
        database.E();
      } finally {
        database.j();
      }
    } finally {
      deleteStatement2.h(statement);
    }
  }

  @Override
  public void deleteByKeyTriple(final String key1, final String key2, final String key3) {
    database.d();
    // Three-key variant, with positions 1 to 3 bound in column order.
    final k_2 statement = deleteStatement3.b();
    if (key1 == null) {
      statement.p1(1);
    } else {
      statement.F0(1, key1);
    }
    if (key2 == null) {
      statement.p1(2);
    } else {
      statement.F0(2, key2);
    }
    if (key3 == null) {
      statement.p1(3);
    } else {
      statement.F0(3, key3);
    }
    try {
      database.e();
      try {
        statement.M();
        database.E();
      } finally {
        database.j();
      }
    } finally {
      deleteStatement3.h(statement);
    }
  }

  @Override
  public List<ContactInfo> getByKeys(final String key1, final String key2, final String key3) {
    // Three of the four key columns are fixed here, so several rows can match. All of them are
    // returned, with no defined order.
    final String _sql = "SELECT * FROM table1 WHERE column1 = ? AND column2 = ? AND column3 = ?";
    final u_2 _statement = u_2.c(_sql, 3);
    int _argIndex = 1;
    if (key1 == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, key1);
    }
    _argIndex = 2;
    if (key2 == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, key2);
    }
    _argIndex = 3;
    if (key3 == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, key3);
    }
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfAlias = a_2.e(_cursor, "column1");
      final int _cursorIndexOfName = a_2.e(_cursor, "column2");
      final int _cursorIndexOfEMail = a_2.e(_cursor, "column3");
      final int _cursorIndexOfPhone = a_2.e(_cursor, "column4");
      final int _cursorIndexOfAddress = a_2.e(_cursor, "column5");
      final int _cursorIndexOfZip = a_2.e(_cursor, "column6");
      final int _cursorIndexOfLevel = a_2.e(_cursor, "column7");
      // Presized to the row count. No match gives an empty list, never null.
      final List<ContactInfo> _result = new ArrayList<ContactInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactInfo _item;
        _item = new ContactInfo();
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEMail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEMail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        _item.setZip(_tmpZip);
        final byte _tmpLevel;
        // The value is narrowed to a byte, so stored values outside -128 to 127 wrap. For example,
        // 200 comes back as -56.
        _tmpLevel = (byte) _cursor.getShort(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public String getThirdValue(final String key1, final String key2) {
    // Reads only column3 for the given column1 and column2 pair.
    final String _sql = "SELECT column3 FROM table1 WHERE column1 = ? AND column2 = ?";
    final u_2 _statement = u_2.c(_sql, 2);
    int _argIndex = 1;
    if (key1 == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, key1);
    }
    _argIndex = 2;
    if (key2 == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, key2);
    }
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row counts. Null comes back both when no row matches and when
      // column3 is NULL, so callers cannot tell the two apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }
}

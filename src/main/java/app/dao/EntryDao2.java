package app.dao;

import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import V1.x_2;
import X1.a_2;
import X1.b_2;
import Z1.k_2;
import app.model.Entry;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes Entry rows in Table1. Every keyed statement here matches on the same five
 * columns: column4, column5, column2, column3 and column10. The placeholder order of those five
 * differs between statements, so each binding must follow its own SQL text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EntryDao2 extends SessionDaoBase {
  private final r_2 db;

  private final j_2 insertEntry;

  private final i_2 deleteEntry;

  private final i_2 updateEntry;

  private final x_2 delete;

  private final x_2 update;

  private final x_2 update_1;

  private final x_2 update_2;

  public EntryDao2(r_2 database) {
    this.db = database;
    // INSERT OR REPLACE means a row that conflicts on a unique constraint is replaced rather than
    // rejected. Inserting the same entry twice therefore overwrites the first copy.
    this.insertEntry = new j_2(database) {
      @Override
      protected String e() {
        return "INSERT OR REPLACE INTO `Table1` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void i(k_2 statement, Object value) {
        bindEntry(statement, (Entry) value);
      }

      // Positions 1 to 12 follow the INSERT column list exactly; reordering either side shifts
      // values into the wrong columns. Nullable fields bind SQL NULL, column6 and column12 are
      // stored as 1 or 0, and column7 is always bound as a long.
      protected void bindEntry(k_2 statement, Entry value) {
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
        statement.U0(6, value.isColumn6() ? 1L : 0L);
        statement.U0(7, value.getColumn7());
        if (value.getColumn8() == null) {
          statement.p1(8);
        } else {
          statement.F0(8, value.getColumn8());
        }
        if (value.getColumn9() == null) {
          statement.p1(9);
        } else {
          statement.F0(9, value.getColumn9());
        }
        if (value.getColumn10() == null) {
          statement.p1(10);
        } else {
          statement.F0(10, value.getColumn10());
        }
        if (value.getColumn11() == null) {
          statement.p1(11);
        } else {
          // column11 is an Integer, so a null stays NULL in the row instead of becoming 0.
          statement.U0(11, value.getColumn11());
        }
        statement.U0(12, value.isColumn12() ? 1L : 0L);
      }
    };
    // Every key part is compared with `=`, and NULL = NULL is never true in SQL. An entry with any
    // null key part therefore deletes nothing.
    this.deleteEntry = new i_2(database) {
      @Override
      protected String e() {
        return "DELETE FROM `Table1` WHERE `column4` = ? AND `column5` = ? AND `column2` = ? AND `column3` = ? AND `column10` = ?";
      }

      @Override
      protected void i(k_2 statement, Object value) {
        bindKey(statement, (Entry) value);
      }

      // Positions 1 to 5 follow the WHERE clause order (column4, column5, column2, column3,
      // column10), not the order of the entry's fields.
      protected void bindKey(k_2 statement, Entry value) {
        if (value.getColumn4() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, value.getColumn4());
        }
        if (value.getColumn5() == null) {
          statement.p1(2);
        } else {
          statement.F0(2, value.getColumn5());
        }
        if (value.getColumn2() == null) {
          statement.p1(3);
        } else {
          statement.F0(3, value.getColumn2());
        }
        if (value.getColumn3() == null) {
          statement.p1(4);
        } else {
          statement.F0(4, value.getColumn3());
        }
        if (value.getColumn10() == null) {
          statement.p1(5);
        } else {
          statement.F0(5, value.getColumn10());
        }
      }
    };
    // UPDATE OR ABORT backs out this one statement on a constraint violation. The key columns are
    // written back with the same values the WHERE clause matches on, so an update never moves a
    // row to a different key.
    this.updateEntry = new i_2(database) {
      @Override
      protected String e() {
        return "UPDATE OR ABORT `Table1` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ? WHERE `column4` = ? AND `column5` = ? AND `column2` = ? AND `column3` = ? AND `column10` = ?";
      }

      @Override
      protected void i(k_2 statement, Object value) {
        bindEntry(statement, (Entry) value);
      }

      protected void bindEntry(k_2 statement, Entry value) {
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
        statement.U0(6, value.isColumn6() ? 1L : 0L);
        statement.U0(7, value.getColumn7());
        if (value.getColumn8() == null) {
          statement.p1(8);
        } else {
          statement.F0(8, value.getColumn8());
        }
        if (value.getColumn9() == null) {
          statement.p1(9);
        } else {
          statement.F0(9, value.getColumn9());
        }
        if (value.getColumn10() == null) {
          statement.p1(10);
        } else {
          statement.F0(10, value.getColumn10());
        }
        if (value.getColumn11() == null) {
          statement.p1(11);
        } else {
          statement.U0(11, value.getColumn11());
        }
        statement.U0(12, value.isColumn12() ? 1L : 0L);
        // Positions 13 to 17 repeat the key for the WHERE clause in deleteEntry's order. Example:
        // an entry with column4 "a" binds "a" at position 4 and again at 13.
        if (value.getColumn4() == null) {
          statement.p1(13);
        } else {
          statement.F0(13, value.getColumn4());
        }
        if (value.getColumn5() == null) {
          statement.p1(14);
        } else {
          statement.F0(14, value.getColumn5());
        }
        if (value.getColumn2() == null) {
          statement.p1(15);
        } else {
          statement.F0(15, value.getColumn2());
        }
        if (value.getColumn3() == null) {
          statement.p1(16);
        } else {
          statement.F0(16, value.getColumn3());
        }
        if (value.getColumn10() == null) {
          statement.p1(17);
        } else {
          statement.F0(17, value.getColumn10());
        }
      }
    };
    // The bound is inclusive. With an argument of 1000, a row whose column7 is exactly 1000 is
    // removed too.
    this.delete = new x_2(database) {
      @Override
      public String e() {
        final String _query = "DELETE FROM Table1 WHERE column7<= ?";
        return _query;
      }
    };
    // Placeholder 1 is column8 and 2 is column6 as 1 or 0. Placeholders 3 to 7 fill the WHERE
    // clause in its written order: column2, column4, column5, column3, column10.
    this.update = new x_2(database) {
      @Override
      public String e() {
        final String _query = "UPDATE Table1 SET column8 = ?, column6= ? WHERE column2= ? AND column4= ? AND column5= ? AND column3= ? AND column10= ?";
        return _query;
      }
    };
    // Placeholder 1 is the new column9 value. Placeholders 2 to 6 are the key in the order
    // column2, column4, column5, column3, column10, which is not deleteEntry's order.
    this.update_1 = new x_2(database) {
      @Override
      public String e() {
        final String _query = "UPDATE Table1 SET column9= ? WHERE column2= ? AND column4= ? and column5= ? AND column3= ? AND column10= ?";
        return _query;
      }
    };
    // Placeholder 1 is the new column11 value, as an integer or NULL. Placeholders 2 to 6 use the
    // same key order as update_1.
    this.update_2 = new x_2(database) {
      @Override
      public String e() {
        final String _query = "UPDATE Table1 SET column11= ? WHERE column2= ? AND column4= ? and column5= ? AND column3= ? AND column10= ?";
        return _query;
      }
    };
  }

  // The cast through raw List changes only the static type. The result is the shared immutable
  // empty list, so adding to it throws UnsupportedOperationException.
  public static List emptyEntries() {
    return (List<Entry>)(List) java.util.Collections.emptyList();
  }

  // Replaces any conflicting row. k() runs between e() and j(); if it throws, E() is skipped, and
  // j() still runs in the finally.
  public void insertEntry(Entry entry) {
    db.d();
    db.e();
    try {
      insertEntry.k(entry);
      db.E();
    } finally {
      db.j();
    }
  }

  @Override
  public void update(Object item) {
    removeEntry((Entry) item);
  }

  // Any argument that is not an Entry throws ClassCastException here.
  @Override
  public void insert(Object item) {
    insertEntry((Entry) item);
  }

  // The statement from delete.b() is handed back through h() in the outer finally. It is returned
  // even when e() or the delete throws.
  @Override
  public void deleteBefore(final long timeExpired) {
    db.d();
    final k_2 _stmt = delete.b();
    int _argIndex = 1;
    _stmt.U0(_argIndex, timeExpired);
    try {
      db.e();
      try {
        _stmt.M();
        db.E();
      } finally {
        db.j();
      }
    } finally {
      delete.h(_stmt);
    }
  }

  // Returns every row with column7 at or below timestamp, inclusive, in no guaranteed order. When
  // nothing matches, the result is an empty list, never null.
  @Override
  public List getBefore(final long timestamp) {
    final String _sql = "SELECT * FROM Table1 WHERE column7<= ?";
    final u_2 _statement = u_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.U0(_argIndex, timestamp);
    db.d();
    final Cursor _cursor = b_2.b(db, _statement, false, null);
    try {
      // Column positions are fetched once, before the row loop, and reused for every row. The
      // mapping therefore does not depend on the column order that SELECT * returns.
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
      // Presized to the row count; a count of 0 simply yields an empty list.
      final List<Entry> _result = new ArrayList<Entry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Entry _item;
        _item = new Entry();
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
        final boolean _tmpColumn6;
        final int _tmp;
        // Any non-zero stored integer reads as true, not only 1.
        _tmp = _cursor.getInt(_cursorIndexOfColumn6);
        _tmpColumn6 = _tmp != 0;
        _item.setColumn6(_tmpColumn6);
        final long _tmpColumn7;
        // column7 has no null branch and is read straight into a primitive long.
        _tmpColumn7 = _cursor.getLong(_cursorIndexOfColumn7);
        _item.setColumn7(_tmpColumn7);
        final String _tmpColumn8;
        if (_cursor.isNull(_cursorIndexOfColumn8)) {
          _tmpColumn8 = null;
        } else {
          _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
        }
        _item.setColumn8(_tmpColumn8);
        final String _tmpColumn9;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpColumn9 = null;
        } else {
          _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
        }
        _item.setColumn9(_tmpColumn9);
        final String _tmpColumn10;
        if (_cursor.isNull(_cursorIndexOfColumn10)) {
          _tmpColumn10 = null;
        } else {
          _tmpColumn10 = _cursor.getString(_cursorIndexOfColumn10);
        }
        _item.setColumn10(_tmpColumn10);
        // column11 keeps NULL as null instead of reading it as 0.
        final Integer _tmpColumn11;
        if (_cursor.isNull(_cursorIndexOfColumn11)) {
          _tmpColumn11 = null;
        } else {
          _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
        }
        _item.setColumn11(_tmpColumn11);
        final boolean _tmpColumn12;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfColumn12);
        _tmpColumn12 = _tmp_1 != 0;
        _item.setColumn12(_tmpColumn12);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  // Uses the same inclusive column7 bound as getBefore, plus column1 IS NOT NULL. Rows without a
  // column1 are never returned.
  @Override
  public List getSince(final long cutoff) {
    final String _sql = "SELECT * FROM Table1 WHERE column1 IS NOT NULL AND column7<= ?";
    final u_2 _statement = u_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.U0(_argIndex, cutoff);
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
      final int _cursorIndexOfColumn8 = a_2.e(_cursor, "column8");
      final int _cursorIndexOfColumn9 = a_2.e(_cursor, "column9");
      final int _cursorIndexOfColumn10 = a_2.e(_cursor, "column10");
      final int _cursorIndexOfColumn11 = a_2.e(_cursor, "column11");
      final int _cursorIndexOfColumn12 = a_2.e(_cursor, "column12");
      final List<Entry> _result = new ArrayList<Entry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Entry _item;
        _item = new Entry();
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
        final boolean _tmpColumn6;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfColumn6);
        _tmpColumn6 = _tmp != 0;
        _item.setColumn6(_tmpColumn6);
        final long _tmpColumn7;
        _tmpColumn7 = _cursor.getLong(_cursorIndexOfColumn7);
        _item.setColumn7(_tmpColumn7);
        final String _tmpColumn8;
        if (_cursor.isNull(_cursorIndexOfColumn8)) {
          _tmpColumn8 = null;
        } else {
          _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
        }
        _item.setColumn8(_tmpColumn8);
        final String _tmpColumn9;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpColumn9 = null;
        } else {
          _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
        }
        _item.setColumn9(_tmpColumn9);
        final String _tmpColumn10;
        if (_cursor.isNull(_cursorIndexOfColumn10)) {
          _tmpColumn10 = null;
        } else {
          _tmpColumn10 = _cursor.getString(_cursorIndexOfColumn10);
        }
        _item.setColumn10(_tmpColumn10);
        final Integer _tmpColumn11;
        if (_cursor.isNull(_cursorIndexOfColumn11)) {
          _tmpColumn11 = null;
        } else {
          _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
        }
        _item.setColumn11(_tmpColumn11);
        final boolean _tmpColumn12;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfColumn12);
        _tmpColumn12 = _tmp_1 != 0;
        _item.setColumn12(_tmpColumn12);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  // Returns the first matching row, or null when none match; any further matches are ignored. A
  // null argument binds NULL, which `=` never matches, so the result is then null.
  @Override
  public Entry find(final String column2,
      final String column3, final String column4, final String column5,
      final String column10) {
    final String _sql = "SELECT * FROM Table1 WHERE column4= ? AND column5= ? AND column2= ? AND column3= ? AND column10= ?";
    final u_2 _statement = u_2.c(_sql, 5);
    int _argIndex = 1;
    if (column3 == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, column3);
    }
    _argIndex = 2;
    if (column4 == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, column4);
    }
    _argIndex = 3;
    if (column2 == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, column2);
    }
    _argIndex = 4;
    if (column5 == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, column5);
    }
    _argIndex = 5;
    if (column10 == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, column10);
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
      final int _cursorIndexOfColumn8 = a_2.e(_cursor, "column8");
      final int _cursorIndexOfColumn9 = a_2.e(_cursor, "column9");
      final int _cursorIndexOfColumn10 = a_2.e(_cursor, "column10");
      final int _cursorIndexOfColumn11 = a_2.e(_cursor, "column11");
      final int _cursorIndexOfColumn12 = a_2.e(_cursor, "column12");
      final Entry _result;
      if (_cursor.moveToFirst()) {
        _result = new Entry();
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
        final String _tmpColumn3;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _tmpColumn3 = null;
        } else {
          _tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
        }
        _result.setColumn3(_tmpColumn3);
        final String _tmpColumn4;
        if (_cursor.isNull(_cursorIndexOfColumn4)) {
          _tmpColumn4 = null;
        } else {
          _tmpColumn4 = _cursor.getString(_cursorIndexOfColumn4);
        }
        _result.setColumn4(_tmpColumn4);
        final String _tmpColumn5;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpColumn5 = null;
        } else {
          _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
        }
        _result.setColumn5(_tmpColumn5);
        final boolean _tmpColumn6;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfColumn6);
        _tmpColumn6 = _tmp != 0;
        _result.setColumn6(_tmpColumn6);
        final long _tmpColumn7;
        _tmpColumn7 = _cursor.getLong(_cursorIndexOfColumn7);
        _result.setColumn7(_tmpColumn7);
        final String _tmpColumn8;
        if (_cursor.isNull(_cursorIndexOfColumn8)) {
          _tmpColumn8 = null;
        } else {
          _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
        }
        _result.setColumn8(_tmpColumn8);
        final String _tmpColumn9;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpColumn9 = null;
        } else {
          _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
        }
        _result.setColumn9(_tmpColumn9);
        final String _tmpColumn10;
        if (_cursor.isNull(_cursorIndexOfColumn10)) {
          _tmpColumn10 = null;
        } else {
          _tmpColumn10 = _cursor.getString(_cursorIndexOfColumn10);
        }
        _result.setColumn10(_tmpColumn10);
        final Integer _tmpColumn11;
        if (_cursor.isNull(_cursorIndexOfColumn11)) {
          _tmpColumn11 = null;
        } else {
          _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
        }
        _result.setColumn11(_tmpColumn11);
        final boolean _tmpColumn12;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfColumn12);
        _tmpColumn12 = _tmp_1 != 0;
        _result.setColumn12(_tmpColumn12);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  // Sets column11 on rows matching the five key columns through update_2. If no row matches,
  // nothing is written and no row is added.
  @Override
  public void insert(final String column2, final String column3, final String column4,
      final String column5, final String column10, final Integer column11) {
    db.d();
    final k_2 _stmt = update_2.b();
    int _argIndex = 1;
    if (column11 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.U0(_argIndex, column11);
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
    if (column4 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column4);
    }
    _argIndex = 5;
    if (column5 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column5);
    }
    _argIndex = 6;
    if (column10 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column10);
    }
    try {
      db.e();
      try {
        _stmt.M();
        db.E();
      } finally {
        db.j();
      }
    } finally {
      update_2.h(_stmt);
    }
  }

  // Sets column8, and column6 as 1 or 0, on rows whose key columns match. A null key argument
  // matches no row.
  @Override
  public void update(final String column8, final boolean column6, final String column3,
      final String column4, final String column5, final String column10, final String column2) {
    db.d();
    final k_2 _stmt = update.b();
    int _argIndex = 1;
    if (column8 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column8);
    }
    _argIndex = 2;
    _stmt.U0(_argIndex, column6 ? 1L : 0L);
    _argIndex = 3;
    if (column3 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column3);
    }
    _argIndex = 4;
    if (column4 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column4);
    }
    _argIndex = 5;
    if (column5 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column5);
    }
    _argIndex = 6;
    if (column10 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column10);
    }
    _argIndex = 7;
    if (column2 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column2);
    }
    try {
      db.e();
      try {
        _stmt.M();
        db.E();
      } finally {
        db.j();
      }
    } finally {
      update.h(_stmt);
    }
  }

  // Sets column9 through update_1 on rows whose key columns match. Rows with any null key part are
  // left untouched.
  @Override
  public void remove(final String column9, final String column2, final String column3,
      final String column4, final String column5, final String column10) {
    db.d();
    final k_2 _stmt = update_1.b();
    int _argIndex = 1;
    if (column9 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column9);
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
    if (column4 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column4);
    }
    _argIndex = 5;
    if (column5 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column5);
    }
    _argIndex = 6;
    if (column10 == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, column10);
    }
    try {
      db.e();
      try {
        _stmt.M();
        db.E();
      } finally {
        db.j();
      }
    } finally {
      update_1.h(_stmt);
    }
  }

  // Deletes by the entry's five key columns; its other fields play no part. E() runs only after
  // the delete succeeds, and j() always runs in the finally.
  public void removeEntry(Entry entry) {
    db.d();
    db.e();
    try {
      deleteEntry.j(entry);
      db.E();
    } finally {
      db.j();
    }
  }
}

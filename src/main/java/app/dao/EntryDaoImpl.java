package app.dao;

import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import V1.x_2;
import X1.a_2;
import X1.b_2;
import Z1.k_2;
import app.model.PetitionView;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style data access for PetitionView rows in table1. column1 holds the id and is the only key
 * used in WHERE clauses. Every write in this class runs between database.e() and database.j().
 */
public final class EntryDaoImpl extends EntryDao {
  private final r_2 database;

  private final j_2 insertionAdapter;

  private final i_2 deletionAdapter;

  private final i_2 updateAdapter;

  private final x_2 clearStatement;

  public EntryDaoImpl(final r_2 database) {
    this.database = database;
    // With INSERT OR REPLACE, an existing row that clashes on a unique or primary key is replaced,
    // not rejected. There are thirteen placeholders, one per column, and placeholder n is columnN.
    this.insertionAdapter = new j_2(database) {
      @Override
      protected String e() {
        return "INSERT OR REPLACE INTO `table1` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void i(final k_2 statement, final Object entity) {
        bind(statement, (PetitionView) entity);
      }

      // Bind positions must follow the column list in e() exactly. A reorder there without the
      // same reorder here writes values into the wrong columns. The text fields (id, 2, 6, 9, 13)
      // take the p1 branch when null and F0 otherwise.
      protected void bind(final k_2 statement, final PetitionView petitionView) {
        if (petitionView.getId() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, petitionView.getId());
        }
        if (petitionView.getColumn2() == null) {
          statement.p1(2);
        } else {
          statement.F0(2, petitionView.getColumn2());
        }
        // Booleans are stored as the integers 1 and 0. The readers turn any non-zero value back
        // into true, so the two sides must stay in step.
        statement.U0(3, petitionView.isColumn3() ? 1 : 0);
        statement.U0(4, petitionView.isColumn4() ? 1 : 0);
        statement.U0(5, petitionView.isColumn5() ? 1 : 0);
        if (petitionView.getColumn6() == null) {
          statement.p1(6);
        } else {
          statement.F0(6, petitionView.getColumn6());
        }
        statement.U0(7, petitionView.isColumn7() ? 1 : 0);
        // isActive is written to column8, the column getActive() filters on, not to a column named
        // after it.
        statement.U0(8, petitionView.isActive() ? 1 : 0);
        if (petitionView.getColumn9() == null) {
          statement.p1(9);
        } else {
          statement.F0(9, petitionView.getColumn9());
        }
        statement.U0(10, petitionView.isColumn10() ? 1 : 0);
        statement.U0(11, petitionView.isColumn11() ? 1 : 0);
        statement.U0(12, petitionView.isColumn12() ? 1 : 0);
        if (petitionView.getColumn13() == null) {
          statement.p1(13);
        } else {
          statement.F0(13, petitionView.getColumn13());
        }
      }
    };
    // Deletion matches on column1 alone. Every other field of the entity is ignored.
    this.deletionAdapter = new i_2(database) {
      @Override
      protected String e() {
        return "DELETE FROM `table1` WHERE `column1` = ?";
      }

      @Override
      protected void i(final k_2 statement, final Object entity) {
        bind(statement, (PetitionView) entity);
      }

      protected void bind(final k_2 statement, final PetitionView petitionView) {
        if (petitionView.getId() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, petitionView.getId());
        }
      }
    };
    // There are fourteen placeholders: thirteen for SET, plus one more for the WHERE key. OR ABORT
    // makes a constraint clash back out this statement's changes.
    this.updateAdapter = new i_2(database) {
      @Override
      protected String e() {
        return "UPDATE OR ABORT `table1` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ? WHERE `column1` = ?";
      }

      @Override
      protected void i(final k_2 statement, final Object entity) {
        bind(statement, (PetitionView) entity);
      }

      protected void bind(final k_2 statement, final PetitionView petitionView) {
        if (petitionView.getId() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, petitionView.getId());
        }
        if (petitionView.getColumn2() == null) {
          statement.p1(2);
        } else {
          statement.F0(2, petitionView.getColumn2());
        }
        statement.U0(3, petitionView.isColumn3() ? 1 : 0);
        statement.U0(4, petitionView.isColumn4() ? 1 : 0);
        statement.U0(5, petitionView.isColumn5() ? 1 : 0);
        if (petitionView.getColumn6() == null) {
          statement.p1(6);
        } else {
          statement.F0(6, petitionView.getColumn6());
        }
        statement.U0(7, petitionView.isColumn7() ? 1 : 0);
        statement.U0(8, petitionView.isActive() ? 1 : 0);
        if (petitionView.getColumn9() == null) {
          statement.p1(9);
        } else {
          statement.F0(9, petitionView.getColumn9());
        }
        statement.U0(10, petitionView.isColumn10() ? 1 : 0);
        statement.U0(11, petitionView.isColumn11() ? 1 : 0);
        statement.U0(12, petitionView.isColumn12() ? 1 : 0);
        if (petitionView.getColumn13() == null) {
          statement.p1(13);
        } else {
          statement.F0(13, petitionView.getColumn13());
        }
        // Position 14 comes from the same getId() as position 1. The row is therefore found by the
        // entity's current id, and that id is written back unchanged, so this adapter cannot move
        // a row to a new key.
        if (petitionView.getId() == null) {
          statement.p1(14);
        } else {
          statement.F0(14, petitionView.getId());
        }
      }
    };
    // There is no WHERE clause, so every row in table1 goes.
    this.clearStatement = new x_2(database) {
      @Override
      public String e() {
        final String query = "DELETE FROM table1";
        return query;
      }
    };
  }

  public static List empty() {
    return Collections.emptyList();
  }

  @Override
  public void clearTable() {
    // d() runs before the statement is taken from b(). E() is only reached if M() returns
    // normally. The inner finally always runs j(), whether M() or E() throws. The outer finally
    // then hands the statement back through h(), after j().
    database.d();
    final k_2 statement = clearStatement.b();
    try {
      database.e();
      try {
        statement.M();
        database.E();
      } finally {
        database.j();
      }
    } finally {
      clearStatement.h(statement);
    }
  }

  @Override
  public void delete(final Object entity) {
    deleteOne((PetitionView) entity);
  }

  @Override
  public void insert(final Object entity) {
    insertOne((PetitionView) entity);
  }

  @Override
  public List<PetitionView> getAll() {
    // Returns every row. The order is whatever the database yields, since there is no ORDER BY.
    final String _sql = "SELECT * FROM table1";
    final u_2 _statement = u_2.c(_sql, 0);
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      // Each index is looked up once, before the loop, and reused for every row. Reading by these
      // indices keeps the mapping independent of where SELECT * places the columns.
      final int _cursorIndexOfId = a_2.e(_cursor, "column1");
      final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column2");
      final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column3");
      final int _cursorIndexOfColumn4 = a_2.e(_cursor, "column4");
      final int _cursorIndexOfColumn5 = a_2.e(_cursor, "column5");
      final int _cursorIndexOfColumn6 = a_2.e(_cursor, "column6");
      final int _cursorIndexOfColumn7 = a_2.e(_cursor, "column7");
      final int _cursorIndexOfActive = a_2.e(_cursor, "column8");
      final int _cursorIndexOfColumn9 = a_2.e(_cursor, "column9");
      final int _cursorIndexOfColumn10 = a_2.e(_cursor, "column10");
      final int _cursorIndexOfColumn11 = a_2.e(_cursor, "column11");
      final int _cursorIndexOfColumn12 = a_2.e(_cursor, "column12");
      final int _cursorIndexOfColumn13 = a_2.e(_cursor, "column13");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<PetitionView> _result = new ArrayList<PetitionView>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        // A NULL text column becomes a null field. There is no default such as an empty string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        // Any non-zero integer reads as true. For example, 1 and 2 both give true, and only 0
        // gives false.
        final boolean _tmpColumn3 = _cursor.getInt(_cursorIndexOfColumn3) != 0;
        final boolean _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4) != 0;
        final boolean _tmpColumn5 = _cursor.getInt(_cursorIndexOfColumn5) != 0;
        final String _tmpColumn6;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpColumn6 = null;
        } else {
          _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
        }
        final boolean _tmpColumn7 = _cursor.getInt(_cursorIndexOfColumn7) != 0;
        final boolean _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        final String _tmpColumn9;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpColumn9 = null;
        } else {
          _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
        }
        final boolean _tmpColumn10 = _cursor.getInt(_cursorIndexOfColumn10) != 0;
        final boolean _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11) != 0;
        final boolean _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12) != 0;
        final String _tmpColumn13;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpColumn13 = null;
        } else {
          _tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
        }
        final PetitionView _item = new PetitionView(_tmpId, _tmpColumn2, _tmpColumn3, _tmpColumn4,
            _tmpColumn5, _tmpColumn6, _tmpColumn7, _tmpActive, _tmpColumn9, _tmpColumn10,
            _tmpColumn11, _tmpColumn12, _tmpColumn13);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public List<PetitionView> getActive() {
    // In SQLite, IS TRUE matches any non-zero value. So this picks the rows written with
    // isActive() true (stored as 1), and also any other non-zero column8.
    final String _sql = "SELECT * FROM table1 WHERE column8 IS TRUE";
    final u_2 _statement = u_2.c(_sql, 0);
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "column1");
      final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column2");
      final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column3");
      final int _cursorIndexOfColumn4 = a_2.e(_cursor, "column4");
      final int _cursorIndexOfColumn5 = a_2.e(_cursor, "column5");
      final int _cursorIndexOfColumn6 = a_2.e(_cursor, "column6");
      final int _cursorIndexOfColumn7 = a_2.e(_cursor, "column7");
      final int _cursorIndexOfActive = a_2.e(_cursor, "column8");
      final int _cursorIndexOfColumn9 = a_2.e(_cursor, "column9");
      final int _cursorIndexOfColumn10 = a_2.e(_cursor, "column10");
      final int _cursorIndexOfColumn11 = a_2.e(_cursor, "column11");
      final int _cursorIndexOfColumn12 = a_2.e(_cursor, "column12");
      final int _cursorIndexOfColumn13 = a_2.e(_cursor, "column13");
      final List<PetitionView> _result = new ArrayList<PetitionView>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        final boolean _tmpColumn3 = _cursor.getInt(_cursorIndexOfColumn3) != 0;
        final boolean _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4) != 0;
        final boolean _tmpColumn5 = _cursor.getInt(_cursorIndexOfColumn5) != 0;
        final String _tmpColumn6;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpColumn6 = null;
        } else {
          _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
        }
        final boolean _tmpColumn7 = _cursor.getInt(_cursorIndexOfColumn7) != 0;
        final boolean _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        final String _tmpColumn9;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpColumn9 = null;
        } else {
          _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
        }
        final boolean _tmpColumn10 = _cursor.getInt(_cursorIndexOfColumn10) != 0;
        final boolean _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11) != 0;
        final boolean _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12) != 0;
        final String _tmpColumn13;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpColumn13 = null;
        } else {
          _tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
        }
        final PetitionView _item = new PetitionView(_tmpId, _tmpColumn2, _tmpColumn3, _tmpColumn4,
            _tmpColumn5, _tmpColumn6, _tmpColumn7, _tmpActive, _tmpColumn9, _tmpColumn10,
            _tmpColumn11, _tmpColumn12, _tmpColumn13);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public int count() {
    // COUNT(*) yields one row even for an empty table, so 0 normally comes from the value itself.
    // The else branch only covers the case of no row at all.
    final String _sql = "SELECT COUNT(*) FROM table1";
    final u_2 _statement = u_2.c(_sql, 0);
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public PetitionView getById(final String id) {
    // Reads by column1 with a single bound argument.
    final String _sql = "SELECT * FROM table1 WHERE column1 = ?";
    final u_2 _statement = u_2.c(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, id);
    }
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "column1");
      final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column2");
      final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column3");
      final int _cursorIndexOfColumn4 = a_2.e(_cursor, "column4");
      final int _cursorIndexOfColumn5 = a_2.e(_cursor, "column5");
      final int _cursorIndexOfColumn6 = a_2.e(_cursor, "column6");
      final int _cursorIndexOfColumn7 = a_2.e(_cursor, "column7");
      final int _cursorIndexOfActive = a_2.e(_cursor, "column8");
      final int _cursorIndexOfColumn9 = a_2.e(_cursor, "column9");
      final int _cursorIndexOfColumn10 = a_2.e(_cursor, "column10");
      final int _cursorIndexOfColumn11 = a_2.e(_cursor, "column11");
      final int _cursorIndexOfColumn12 = a_2.e(_cursor, "column12");
      final int _cursorIndexOfColumn13 = a_2.e(_cursor, "column13");
      final PetitionView _result;
      // Only the first matching row is mapped. Further matches are ignored, and null is returned
      // when nothing matches.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        final boolean _tmpColumn3 = _cursor.getInt(_cursorIndexOfColumn3) != 0;
        final boolean _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4) != 0;
        final boolean _tmpColumn5 = _cursor.getInt(_cursorIndexOfColumn5) != 0;
        final String _tmpColumn6;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpColumn6 = null;
        } else {
          _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
        }
        final boolean _tmpColumn7 = _cursor.getInt(_cursorIndexOfColumn7) != 0;
        final boolean _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        final String _tmpColumn9;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpColumn9 = null;
        } else {
          _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
        }
        final boolean _tmpColumn10 = _cursor.getInt(_cursorIndexOfColumn10) != 0;
        final boolean _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11) != 0;
        final boolean _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12) != 0;
        final String _tmpColumn13;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpColumn13 = null;
        } else {
          _tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
        }
        _result = new PetitionView(_tmpId, _tmpColumn2, _tmpColumn3, _tmpColumn4,
            _tmpColumn5, _tmpColumn6, _tmpColumn7, _tmpActive, _tmpColumn9, _tmpColumn10,
            _tmpColumn11, _tmpColumn12, _tmpColumn13);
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
   * The delete runs between e() and j(). If deletionAdapter.j throws, E() is skipped, while j()
   * still runs in the finally.
   */
  public void deleteOne(final PetitionView petitionView) {
    database.d();
    database.e();
    try {
      deletionAdapter.j(petitionView);
      database.E();
    } finally {
      database.j();
    }
  }

  /**
   * Same order as deleteOne. Through INSERT OR REPLACE, a row clashing on a key is replaced rather
   * than failing the call.
   */
  public void insertOne(final PetitionView petitionView) {
    database.d();
    database.e();
    try {
      insertionAdapter.k(petitionView);
      database.E();
    } finally {
      database.j();
    }
  }
}

package app.dao;

import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import V1.x_2;
import X1.a_2;
import X1.b_2;
import Z1.k_2;
import app.model.EntryUpdate;
import app.model.RecordDetails;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for Table20. Deletes, updates and findByKey address a row by the column1 and column2
 * pair. deleteByKey and the paged queries use column1 alone. The class works with raw List and
 * adapter types, and the annotation silences the unchecked warnings those raw types cause.
 */
@SuppressWarnings("unchecked")
public final class EntryDaoImpl extends KeyedBaseDao {
  private final r_2 database;

  private final j_2 insertionAdapter;

  private final i_2 deletionAdapter;

  private final i_2 updateAdapter;

  private final i_2 entryUpdateAdapter;

  private final x_2 deleteByKeyQuery;

  private final x_2 deleteAllQuery;

  /**
   * In each adapter, e() gives the SQL text and i() fills its placeholders from one object. The
   * number of ? in the text must equal the highest position i() binds: 43 for the insert, 2 for
   * the delete, 45 and 44 for the two updates.
   */
  public EntryDaoImpl(final r_2 database) {
    this.database = database;
    this.insertionAdapter = new j_2<RecordDetails>(database) {
      @Override
      protected String e() {
        // On a uniqueness conflict, SQLite's OR REPLACE removes the existing row and inserts this
        // one. Every column then takes the new object's value, with no merge. The column order
        // here is the bind order used by bindEntry, with column3 first, not column1.
        return "INSERT OR REPLACE INTO `Table20` (`column3`,`column1`,`column2`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`,`column15`,`column16`,`column17`,`column18`,`column19`,`column20`,`column21`,`column22`,`column23`,`column24`,`column25`,`column26`,`column27`,`column28`,`column29`,`column30`,`column31`,`column32`,`column33`,`column34`,`column35`,`column36`,`column37`,`column38`,`column39`,`column40`,`column41`,`column42`,`column43`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void i(final k_2 statement, final RecordDetails entry) {
        bindEntry(statement, entry);
      }
    };
    this.deletionAdapter = new i_2<RecordDetails>(database) {
      @Override
      protected String e() {
        // Rows are deleted by the column1 and column2 pair. i() reads only those two getters from
        // the entry. All other fields of the object play no part in which row is removed.
        return "DELETE FROM `Table20` WHERE `column1` = ? AND `column2` = ?";
      }

      @Override
      protected void i(final k_2 statement, final RecordDetails entry) {
        if (entry.getColumn1() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, entry.getColumn1());
        }
        if (entry.getColumn2() == null) {
          statement.p1(2);
        } else {
          statement.F0(2, entry.getColumn2());
        }
      }
    };
    this.updateAdapter = new i_2<RecordDetails>(database) {
      @Override
      protected String e() {
        // 45 placeholders: 43 SET values in the same column order as the insert, then the two
        // WHERE keys at 44 and 45. The SET values for column1 and column2 come from the same entry
        // as the WHERE keys. So this update rewrites a row in place and never moves it to another
        // key.
        return "UPDATE OR ABORT `Table20` SET `column3` = ?,`column1` = ?,`column2` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ?,`column18` = ?,`column19` = ?,`column20` = ?,`column21` = ?,`column22` = ?,`column23` = ?,`column24` = ?,`column25` = ?,`column26` = ?,`column27` = ?,`column28` = ?,`column29` = ?,`column30` = ?,`column31` = ?,`column32` = ?,`column33` = ?,`column34` = ?,`column35` = ?,`column36` = ?,`column37` = ?,`column38` = ?,`column39` = ?,`column40` = ?,`column41` = ?,`column42` = ?,`column43` = ? WHERE `column1` = ? AND `column2` = ?";
      }

      @Override
      protected void i(final k_2 statement, final RecordDetails entry) {
        bindUpdate(statement, entry);
      }
    };
    this.entryUpdateAdapter = new i_2<EntryUpdate>(database) {
      @Override
      protected String e() {
        // This statement leaves column3 out of the SET list. It has 42 assignments plus 2 key
        // placeholders, 44 in all. Every bind position from column4 onward is therefore one lower
        // than in the insert and the full update.
        return "UPDATE OR ABORT `Table20` SET `column1` = ?,`column2` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ?,`column18` = ?,`column19` = ?,`column20` = ?,`column21` = ?,`column22` = ?,`column23` = ?,`column24` = ?,`column25` = ?,`column26` = ?,`column27` = ?,`column28` = ?,`column29` = ?,`column30` = ?,`column31` = ?,`column32` = ?,`column33` = ?,`column34` = ?,`column35` = ?,`column36` = ?,`column37` = ?,`column38` = ?,`column39` = ?,`column40` = ?,`column41` = ?,`column42` = ?,`column43` = ? WHERE `column1` = ? AND `column2` = ?";
      }

      @Override
      protected void i(final k_2 statement, final EntryUpdate entry) {
        bindEntryUpdate(statement, entry);
      }
    };
    this.deleteByKeyQuery = new x_2(database) {
      @Override
      public String e() {
        // Removes every row sharing this column1, whatever its column2.
        final String query = "DELETE FROM Table20 WHERE column1 = ?";
        return query;
      }
    };
    this.deleteAllQuery = new x_2(database) {
      @Override
      public String e() {
        // No WHERE clause: every row in Table20 is removed.
        final String query = "DELETE FROM Table20";
        return query;
      }
    };
  }

  /**
   * Collections.emptyList returns an immutable list, so calling add on the result throws
   * UnsupportedOperationException.
   */
  public static List getEmptyList() {
    final List result = Collections.emptyList();
    return result;
  }

  /**
   * E() sits inside the try after the write, and j() sits in finally. If k() throws, E() is
   * skipped but j() still runs. Every write method in this class repeats this shape.
   */
  public void insert(final RecordDetails Entry) {
    database.d();
    database.e();
    try {
      insertionAdapter.k(Entry);
      database.E();
    } finally {
      database.j();
    }
  }

  /**
   * stmt is taken before the outer try, so h(stmt) in the outer finally runs however the inner
   * block ends. The inner finally runs j() first. E() is reached only if M() returned without
   * throwing.
   */
  @Override
  public void clear() {
    database.d();
    final k_2 stmt = deleteAllQuery.b();
    try {
      database.e();
      try {
        stmt.M();
        database.E();
      } finally {
        database.j();
      }
    } finally {
      deleteAllQuery.h(stmt);
    }
  }

  @Override
  public void deleteAll(final List itemList) {
    database.d();
    database.e();
    try {
      deletionAdapter.k(itemList);
      database.E();
    } finally {
      database.j();
    }
  }

  @Override
  public void insertItem(final Object item) {
    // An argument that is not a RecordDetails fails here with ClassCastException, before anything
    // is written.
    insert((RecordDetails) item);
  }

  @Override
  public void insertAll(final List itemList) {
    database.d();
    database.e();
    try {
      insertionAdapter.j(itemList);
      database.E();
    } finally {
      database.j();
    }
  }

  @Override
  public int countByKey(final String id, final long from, final long to) {
    // Same bind layout as selectByKey: id at 1, from at 2 as the LIMIT offset, to at 3 as the
    // LIMIT count. The query has to keep those three placeholders in that order.
    final String _sql = "SELECT COUNT(column2) FROM Table20 WHERE column1 = ? AND column4 = 1 LIMIT ?,?";
    // The 3 here equals the count of ? in _sql, and the binds below fill positions 1 through 3.
    final u_2 _statement = u_2.c(_sql, 3);
    int _argIndex = 1;
    if (id == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, id);
    }
    _argIndex = 2;
    _statement.U0(_argIndex, from);
    _argIndex = 3;
    _statement.U0(_argIndex, to);
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _result;
      // When the cursor holds no row, the method returns 0, not an exception or null.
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

  /**
   * Deletes all rows for one column1 value. The key is bound before the try blocks, so a throw
   * during binding skips both finally blocks.
   */
  @Override
  public void deleteByKey(final String id) {
    database.d();
    final k_2 stmt = deleteByKeyQuery.b();
    int _argIndex = 1;
    if (id == null) {
      stmt.p1(_argIndex);
    } else {
      stmt.F0(_argIndex, id);
    }
    try {
      database.e();
      try {
        stmt.M();
        database.E();
      } finally {
        database.j();
      }
    } finally {
      deleteByKeyQuery.h(stmt);
    }
  }

  @Override
  public List selectByKey(final String id, final long from, final long to) {
    // In SQLite's "LIMIT a, b" form, a is the offset and b the row count. Here from is the offset
    // and to is the count, not an end index. For example, from = 20 and to = 10 returns at most 10
    // rows: the 21st through 30th in column3 order. Only rows whose column4 equals 1 take part.
    final String _sql = "SELECT * FROM Table20 WHERE column1 = ? AND column4 = 1 ORDER BY column3 LIMIT ?,?";
    final u_2 _statement = u_2.c(_sql, 3);
    int _argIndex = 1;
    if (id == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, id);
    }
    _argIndex = 2;
    _statement.U0(_argIndex, from);
    _argIndex = 3;
    _statement.U0(_argIndex, to);
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      // Each lookup result serves as the column position for every row. The lookups run once,
      // before the row loop, and depend only on the column names in the result set.
      final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column3");
      final int _cursorIndexOfColumn1 = a_2.e(_cursor, "column1");
      final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column2");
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
      final int _cursorIndexOfColumn14 = a_2.e(_cursor, "column14");
      final int _cursorIndexOfColumn15 = a_2.e(_cursor, "column15");
      final int _cursorIndexOfColumn16 = a_2.e(_cursor, "column16");
      final int _cursorIndexOfColumn17 = a_2.e(_cursor, "column17");
      final int _cursorIndexOfColumn18 = a_2.e(_cursor, "column18");
      final int _cursorIndexOfColumn19 = a_2.e(_cursor, "column19");
      final int _cursorIndexOfColumn20 = a_2.e(_cursor, "column20");
      final int _cursorIndexOfColumn21 = a_2.e(_cursor, "column21");
      final int _cursorIndexOfColumn22 = a_2.e(_cursor, "column22");
      final int _cursorIndexOfColumn23 = a_2.e(_cursor, "column23");
      final int _cursorIndexOfColumn24 = a_2.e(_cursor, "column24");
      final int _cursorIndexOfColumn25 = a_2.e(_cursor, "column25");
      final int _cursorIndexOfColumn26 = a_2.e(_cursor, "column26");
      final int _cursorIndexOfColumn27 = a_2.e(_cursor, "column27");
      final int _cursorIndexOfColumn28 = a_2.e(_cursor, "column28");
      final int _cursorIndexOfColumn29 = a_2.e(_cursor, "column29");
      final int _cursorIndexOfColumn30 = a_2.e(_cursor, "column30");
      final int _cursorIndexOfColumn31 = a_2.e(_cursor, "column31");
      final int _cursorIndexOfColumn32 = a_2.e(_cursor, "column32");
      final int _cursorIndexOfColumn33 = a_2.e(_cursor, "column33");
      final int _cursorIndexOfColumn34 = a_2.e(_cursor, "column34");
      final int _cursorIndexOfColumn35 = a_2.e(_cursor, "column35");
      final int _cursorIndexOfColumn36 = a_2.e(_cursor, "column36");
      final int _cursorIndexOfColumn37 = a_2.e(_cursor, "column37");
      final int _cursorIndexOfColumn38 = a_2.e(_cursor, "column38");
      final int _cursorIndexOfColumn39 = a_2.e(_cursor, "column39");
      final int _cursorIndexOfColumn40 = a_2.e(_cursor, "column40");
      final int _cursorIndexOfColumn41 = a_2.e(_cursor, "column41");
      final int _cursorIndexOfColumn42 = a_2.e(_cursor, "column42");
      final int _cursorIndexOfColumn43 = a_2.e(_cursor, "column43");
      // The list is sized from the cursor's row count up front. When nothing matches, the method
      // returns an empty list, never null.
      final List _result = new ArrayList(_cursor.getCount());
      // A new cursor sits before its first row, so the first moveToNext lands on row one. Rows are
      // added in the order the query returns them, which is column3 order.
      while (_cursor.moveToNext()) {
        final RecordDetails _item;
        _item = new RecordDetails();
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfColumn3);
        _item.setPosition(_tmpPosition);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfColumn1);
        }
        _item.setColumn1(_tmpId);
        final String _tmpEntryId;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpEntryId = null;
        } else {
          _tmpEntryId = _cursor.getString(_cursorIndexOfColumn2);
        }
        _item.setColumn2(_tmpEntryId);
        final byte _tmpDisplay;
        // The byte cast keeps only the low 8 bits of the stored value. 1 reads back as 1, but 257
        // also reads back as 1. A value outside the byte range does not survive the round trip.
        _tmpDisplay = (byte) _cursor.getShort(_cursorIndexOfColumn4);
        _item.setColumn4(_tmpDisplay);
        final String _tmpResolve;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpResolve = null;
        } else {
          _tmpResolve = _cursor.getString(_cursorIndexOfColumn5);
        }
        _item.setColumn5(_tmpResolve);
        final String _tmpRecuperado;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpRecuperado = null;
        } else {
          _tmpRecuperado = _cursor.getString(_cursorIndexOfColumn6);
        }
        _item.setColumn6(_tmpRecuperado);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfColumn7)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfColumn7);
        }
        _item.setColumn7(_tmpSex);
        final String _tmpSlot;
        if (_cursor.isNull(_cursorIndexOfColumn8)) {
          _tmpSlot = null;
        } else {
          _tmpSlot = _cursor.getString(_cursorIndexOfColumn8);
        }
        _item.setColumn8(_tmpSlot);
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfColumn9);
        }
        _item.setColumn9(_tmpRoom);
        final String _tmpIevelsid;
        if (_cursor.isNull(_cursorIndexOfColumn10)) {
          _tmpIevelsid = null;
        } else {
          _tmpIevelsid = _cursor.getString(_cursorIndexOfColumn10);
        }
        _item.setColumn10(_tmpIevelsid);
        final String _tmpColumn11;
        if (_cursor.isNull(_cursorIndexOfColumn11)) {
          _tmpColumn11 = null;
        } else {
          _tmpColumn11 = _cursor.getString(_cursorIndexOfColumn11);
        }
        _item.setColumn11(_tmpColumn11);
        final long _tmpReference;
        _tmpReference = _cursor.getLong(_cursorIndexOfColumn12);
        _item.setColumn12(_tmpReference);
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfColumn13);
        }
        _item.setColumn13(_tmpEvent);
        final int _tmpSWT;
        _tmpSWT = _cursor.getInt(_cursorIndexOfColumn14);
        _item.setColumn14(_tmpSWT);
        final boolean _tmpUSB;
        // Any nonzero stored value reads as true; only 0 reads as false.
        _tmpUSB = _cursor.getInt(_cursorIndexOfColumn15) != 0;
        _item.setColumn15(_tmpUSB);
        final String _tmpNID;
        if (_cursor.isNull(_cursorIndexOfColumn16)) {
          _tmpNID = null;
        } else {
          _tmpNID = _cursor.getString(_cursorIndexOfColumn16);
        }
        _item.setColumn16(_tmpNID);
        final Boolean _tmpTFO;
        final Integer _tmpTag;
        // isNull is checked before getInt so a stored NULL stays null instead of reading as a
        // number. column17 therefore keeps three states: null, false (0) and true (any other
        // value).
        if (_cursor.isNull(_cursorIndexOfColumn17)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getInt(_cursorIndexOfColumn17);
        }
        if (_tmpTag == null) {
          _tmpTFO = null;
        } else {
          _tmpTFO = _tmpTag != 0;
        }
        _item.setColumn17(_tmpTFO);
        final String _tmpOID;
        if (_cursor.isNull(_cursorIndexOfColumn18)) {
          _tmpOID = null;
        } else {
          _tmpOID = _cursor.getString(_cursorIndexOfColumn18);
        }
        _item.setColumn18(_tmpOID);
        final int _tmpLid;
        _tmpLid = _cursor.getInt(_cursorIndexOfColumn19);
        _item.setColumn19(_tmpLid);
        final int _tmpParent;
        _tmpParent = _cursor.getInt(_cursorIndexOfColumn20);
        _item.setColumn20(_tmpParent);
        final int _tmpModeldisplay;
        _tmpModeldisplay = _cursor.getInt(_cursorIndexOfColumn21);
        _item.setColumn21(_tmpModeldisplay);
        final boolean _tmpHeaderPreAAC;
        _tmpHeaderPreAAC = _cursor.getInt(_cursorIndexOfColumn22) != 0;
        _item.setColumn22(_tmpHeaderPreAAC);
        final String _tmpLiveurl;
        if (_cursor.isNull(_cursorIndexOfColumn23)) {
          _tmpLiveurl = null;
        } else {
          _tmpLiveurl = _cursor.getString(_cursorIndexOfColumn23);
        }
        _item.setColumn23(_tmpLiveurl);
        final String _tmpVodurl;
        if (_cursor.isNull(_cursorIndexOfColumn24)) {
          _tmpVodurl = null;
        } else {
          _tmpVodurl = _cursor.getString(_cursorIndexOfColumn24);
        }
        _item.setColumn24(_tmpVodurl);
        final int _tmpRecording;
        _tmpRecording = _cursor.getInt(_cursorIndexOfColumn25);
        _item.setColumn25(_tmpRecording);
        final String _tmpXt;
        if (_cursor.isNull(_cursorIndexOfColumn26)) {
          _tmpXt = null;
        } else {
          _tmpXt = _cursor.getString(_cursorIndexOfColumn26);
        }
        _item.setColumn26(_tmpXt);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfColumn27)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfColumn27);
        }
        _item.setColumn27(_tmpAction);
        final String _tmpDe;
        if (_cursor.isNull(_cursorIndexOfColumn28)) {
          _tmpDe = null;
        } else {
          _tmpDe = _cursor.getString(_cursorIndexOfColumn28);
        }
        _item.setColumn28(_tmpDe);
        final boolean _tmpExclusive;
        _tmpExclusive = _cursor.getInt(_cursorIndexOfColumn29) != 0;
        _item.setColumn29(_tmpExclusive);
        final boolean _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfColumn30) != 0;
        _item.setColumn30(_tmpDay);
        final String _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfColumn31)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfColumn31);
        }
        _item.setColumn31(_tmpMonth);
        final String _tmpTS;
        if (_cursor.isNull(_cursorIndexOfColumn32)) {
          _tmpTS = null;
        } else {
          _tmpTS = _cursor.getString(_cursorIndexOfColumn32);
        }
        _item.setColumn32(_tmpTS);
        final Long _tmpColumn33;
        if (_cursor.isNull(_cursorIndexOfColumn33)) {
          _tmpColumn33 = null;
        } else {
          _tmpColumn33 = _cursor.getLong(_cursorIndexOfColumn33);
        }
        _item.setColumn33(_tmpColumn33);
        final Long _tmpStats;
        if (_cursor.isNull(_cursorIndexOfColumn34)) {
          _tmpStats = null;
        } else {
          _tmpStats = _cursor.getLong(_cursorIndexOfColumn34);
        }
        _item.setColumn34(_tmpStats);
        final String _tmpPrintAll;
        if (_cursor.isNull(_cursorIndexOfColumn35)) {
          _tmpPrintAll = null;
        } else {
          _tmpPrintAll = _cursor.getString(_cursorIndexOfColumn35);
        }
        _item.setColumn35(_tmpPrintAll);
        final String _tmpMatrix;
        if (_cursor.isNull(_cursorIndexOfColumn36)) {
          _tmpMatrix = null;
        } else {
          _tmpMatrix = _cursor.getString(_cursorIndexOfColumn36);
        }
        _item.setColumn36(_tmpMatrix);
        final String _tmpAFR;
        if (_cursor.isNull(_cursorIndexOfColumn37)) {
          _tmpAFR = null;
        } else {
          _tmpAFR = _cursor.getString(_cursorIndexOfColumn37);
        }
        _item.setColumn37(_tmpAFR);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfColumn38)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfColumn38);
        }
        _item.setColumn38(_tmpType);
        final Long _tmpResolveAll;
        if (_cursor.isNull(_cursorIndexOfColumn39)) {
          _tmpResolveAll = null;
        } else {
          _tmpResolveAll = _cursor.getLong(_cursorIndexOfColumn39);
        }
        _item.setColumn39(_tmpResolveAll);
        final String _tmpNewRelease;
        if (_cursor.isNull(_cursorIndexOfColumn40)) {
          _tmpNewRelease = null;
        } else {
          _tmpNewRelease = _cursor.getString(_cursorIndexOfColumn40);
        }
        _item.setColumn40(_tmpNewRelease);
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfColumn41)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfColumn41);
        }
        _item.setColumn41(_tmpSid);
        final String _tmpAdapter;
        if (_cursor.isNull(_cursorIndexOfColumn42)) {
          _tmpAdapter = null;
        } else {
          _tmpAdapter = _cursor.getString(_cursorIndexOfColumn42);
        }
        _item.setColumn42(_tmpAdapter);
        final String _tmpGid;
        if (_cursor.isNull(_cursorIndexOfColumn43)) {
          _tmpGid = null;
        } else {
          _tmpGid = _cursor.getString(_cursorIndexOfColumn43);
        }
        _item.setColumn43(_tmpGid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public RecordDetails findByKey(final String id, final String entryId) {
    final String _sql = "SELECT * FROM Table20 WHERE column1 = ? AND column2 = ?";
    // 2 matches the two ? in _sql: column1 at 1 and column2 at 2.
    final u_2 _statement = u_2.c(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, id);
    }
    _argIndex = 2;
    if (entryId == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, entryId);
    }
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column3");
      final int _cursorIndexOfColumn1 = a_2.e(_cursor, "column1");
      final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column2");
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
      final int _cursorIndexOfColumn14 = a_2.e(_cursor, "column14");
      final int _cursorIndexOfColumn15 = a_2.e(_cursor, "column15");
      final int _cursorIndexOfColumn16 = a_2.e(_cursor, "column16");
      final int _cursorIndexOfColumn17 = a_2.e(_cursor, "column17");
      final int _cursorIndexOfColumn18 = a_2.e(_cursor, "column18");
      final int _cursorIndexOfColumn19 = a_2.e(_cursor, "column19");
      final int _cursorIndexOfColumn20 = a_2.e(_cursor, "column20");
      final int _cursorIndexOfColumn21 = a_2.e(_cursor, "column21");
      final int _cursorIndexOfColumn22 = a_2.e(_cursor, "column22");
      final int _cursorIndexOfColumn23 = a_2.e(_cursor, "column23");
      final int _cursorIndexOfColumn24 = a_2.e(_cursor, "column24");
      final int _cursorIndexOfColumn25 = a_2.e(_cursor, "column25");
      final int _cursorIndexOfColumn26 = a_2.e(_cursor, "column26");
      final int _cursorIndexOfColumn27 = a_2.e(_cursor, "column27");
      final int _cursorIndexOfColumn28 = a_2.e(_cursor, "column28");
      final int _cursorIndexOfColumn29 = a_2.e(_cursor, "column29");
      final int _cursorIndexOfColumn30 = a_2.e(_cursor, "column30");
      final int _cursorIndexOfColumn31 = a_2.e(_cursor, "column31");
      final int _cursorIndexOfColumn32 = a_2.e(_cursor, "column32");
      final int _cursorIndexOfColumn33 = a_2.e(_cursor, "column33");
      final int _cursorIndexOfColumn34 = a_2.e(_cursor, "column34");
      final int _cursorIndexOfColumn35 = a_2.e(_cursor, "column35");
      final int _cursorIndexOfColumn36 = a_2.e(_cursor, "column36");
      final int _cursorIndexOfColumn37 = a_2.e(_cursor, "column37");
      final int _cursorIndexOfColumn38 = a_2.e(_cursor, "column38");
      final int _cursorIndexOfColumn39 = a_2.e(_cursor, "column39");
      final int _cursorIndexOfColumn40 = a_2.e(_cursor, "column40");
      final int _cursorIndexOfColumn41 = a_2.e(_cursor, "column41");
      final int _cursorIndexOfColumn42 = a_2.e(_cursor, "column42");
      final int _cursorIndexOfColumn43 = a_2.e(_cursor, "column43");
      final RecordDetails _result;
      // Only the first row is mapped. If no row matches the pair, the result is null. If more than
      // one row matched, the rest are ignored.
      if (_cursor.moveToFirst()) {
        _result = new RecordDetails();
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfColumn3);
        _result.setPosition(_tmpPosition);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfColumn1);
        }
        _result.setColumn1(_tmpId);
        final String _tmpEntryId;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpEntryId = null;
        } else {
          _tmpEntryId = _cursor.getString(_cursorIndexOfColumn2);
        }
        _result.setColumn2(_tmpEntryId);
        final byte _tmpDisplay;
        _tmpDisplay = (byte) _cursor.getShort(_cursorIndexOfColumn4);
        _result.setColumn4(_tmpDisplay);
        final String _tmpResolve;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpResolve = null;
        } else {
          _tmpResolve = _cursor.getString(_cursorIndexOfColumn5);
        }
        _result.setColumn5(_tmpResolve);
        final String _tmpRecuperado;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpRecuperado = null;
        } else {
          _tmpRecuperado = _cursor.getString(_cursorIndexOfColumn6);
        }
        _result.setColumn6(_tmpRecuperado);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfColumn7)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfColumn7);
        }
        _result.setColumn7(_tmpSex);
        final String _tmpSlot;
        if (_cursor.isNull(_cursorIndexOfColumn8)) {
          _tmpSlot = null;
        } else {
          _tmpSlot = _cursor.getString(_cursorIndexOfColumn8);
        }
        _result.setColumn8(_tmpSlot);
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfColumn9);
        }
        _result.setColumn9(_tmpRoom);
        final String _tmpIevelsid;
        if (_cursor.isNull(_cursorIndexOfColumn10)) {
          _tmpIevelsid = null;
        } else {
          _tmpIevelsid = _cursor.getString(_cursorIndexOfColumn10);
        }
        _result.setColumn10(_tmpIevelsid);
        final String _tmpColumn11;
        if (_cursor.isNull(_cursorIndexOfColumn11)) {
          _tmpColumn11 = null;
        } else {
          _tmpColumn11 = _cursor.getString(_cursorIndexOfColumn11);
        }
        _result.setColumn11(_tmpColumn11);
        final long _tmpReference;
        _tmpReference = _cursor.getLong(_cursorIndexOfColumn12);
        _result.setColumn12(_tmpReference);
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfColumn13);
        }
        _result.setColumn13(_tmpEvent);
        final int _tmpSWT;
        _tmpSWT = _cursor.getInt(_cursorIndexOfColumn14);
        _result.setColumn14(_tmpSWT);
        final boolean _tmpUSB;
        _tmpUSB = _cursor.getInt(_cursorIndexOfColumn15) != 0;
        _result.setColumn15(_tmpUSB);
        final String _tmpNID;
        if (_cursor.isNull(_cursorIndexOfColumn16)) {
          _tmpNID = null;
        } else {
          _tmpNID = _cursor.getString(_cursorIndexOfColumn16);
        }
        _result.setColumn16(_tmpNID);
        final Boolean _tmpTFO;
        final Integer _tmpInteger;
        // Same three-state read as in selectByKey: NULL maps to null, 0 to false, anything else to
        // true.
        if (_cursor.isNull(_cursorIndexOfColumn17)) {
          _tmpInteger = null;
        } else {
          _tmpInteger = _cursor.getInt(_cursorIndexOfColumn17);
        }
        if (_tmpInteger == null) {
          _tmpTFO = null;
        } else {
          _tmpTFO = _tmpInteger != 0;
        }
        _result.setColumn17(_tmpTFO);
        final String _tmpOID;
        if (_cursor.isNull(_cursorIndexOfColumn18)) {
          _tmpOID = null;
        } else {
          _tmpOID = _cursor.getString(_cursorIndexOfColumn18);
        }
        _result.setColumn18(_tmpOID);
        final int _tmpLid;
        _tmpLid = _cursor.getInt(_cursorIndexOfColumn19);
        _result.setColumn19(_tmpLid);
        final int _tmpParent;
        _tmpParent = _cursor.getInt(_cursorIndexOfColumn20);
        _result.setColumn20(_tmpParent);
        final int _tmpModeldisplay;
        _tmpModeldisplay = _cursor.getInt(_cursorIndexOfColumn21);
        _result.setColumn21(_tmpModeldisplay);
        final boolean _tmpHeaderPreAAC;
        _tmpHeaderPreAAC = _cursor.getInt(_cursorIndexOfColumn22) != 0;
        _result.setColumn22(_tmpHeaderPreAAC);
        final String _tmpLiveurl;
        if (_cursor.isNull(_cursorIndexOfColumn23)) {
          _tmpLiveurl = null;
        } else {
          _tmpLiveurl = _cursor.getString(_cursorIndexOfColumn23);
        }
        _result.setColumn23(_tmpLiveurl);
        final String _tmpVodurl;
        if (_cursor.isNull(_cursorIndexOfColumn24)) {
          _tmpVodurl = null;
        } else {
          _tmpVodurl = _cursor.getString(_cursorIndexOfColumn24);
        }
        _result.setColumn24(_tmpVodurl);
        final int _tmpRecording;
        _tmpRecording = _cursor.getInt(_cursorIndexOfColumn25);
        _result.setColumn25(_tmpRecording);
        final String _tmpXt;
        if (_cursor.isNull(_cursorIndexOfColumn26)) {
          _tmpXt = null;
        } else {
          _tmpXt = _cursor.getString(_cursorIndexOfColumn26);
        }
        _result.setColumn26(_tmpXt);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfColumn27)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfColumn27);
        }
        _result.setColumn27(_tmpAction);
        final String _tmpDe;
        if (_cursor.isNull(_cursorIndexOfColumn28)) {
          _tmpDe = null;
        } else {
          _tmpDe = _cursor.getString(_cursorIndexOfColumn28);
        }
        _result.setColumn28(_tmpDe);
        final boolean _tmpExclusive;
        _tmpExclusive = _cursor.getInt(_cursorIndexOfColumn29) != 0;
        _result.setColumn29(_tmpExclusive);
        final boolean _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfColumn30) != 0;
        _result.setColumn30(_tmpDay);
        final String _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfColumn31)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfColumn31);
        }
        _result.setColumn31(_tmpMonth);
        final String _tmpTS;
        if (_cursor.isNull(_cursorIndexOfColumn32)) {
          _tmpTS = null;
        } else {
          _tmpTS = _cursor.getString(_cursorIndexOfColumn32);
        }
        _result.setColumn32(_tmpTS);
        final Long _tmpColumn33;
        if (_cursor.isNull(_cursorIndexOfColumn33)) {
          _tmpColumn33 = null;
        } else {
          _tmpColumn33 = _cursor.getLong(_cursorIndexOfColumn33);
        }
        _result.setColumn33(_tmpColumn33);
        final Long _tmpStats;
        if (_cursor.isNull(_cursorIndexOfColumn34)) {
          _tmpStats = null;
        } else {
          _tmpStats = _cursor.getLong(_cursorIndexOfColumn34);
        }
        _result.setColumn34(_tmpStats);
        final String _tmpPrintAll;
        if (_cursor.isNull(_cursorIndexOfColumn35)) {
          _tmpPrintAll = null;
        } else {
          _tmpPrintAll = _cursor.getString(_cursorIndexOfColumn35);
        }
        _result.setColumn35(_tmpPrintAll);
        final String _tmpMatrix;
        if (_cursor.isNull(_cursorIndexOfColumn36)) {
          _tmpMatrix = null;
        } else {
          _tmpMatrix = _cursor.getString(_cursorIndexOfColumn36);
        }
        _result.setColumn36(_tmpMatrix);
        final String _tmpAFR;
        if (_cursor.isNull(_cursorIndexOfColumn37)) {
          _tmpAFR = null;
        } else {
          _tmpAFR = _cursor.getString(_cursorIndexOfColumn37);
        }
        _result.setColumn37(_tmpAFR);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfColumn38)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfColumn38);
        }
        _result.setColumn38(_tmpType);
        final Long _tmpResolveAll;
        if (_cursor.isNull(_cursorIndexOfColumn39)) {
          _tmpResolveAll = null;
        } else {
          _tmpResolveAll = _cursor.getLong(_cursorIndexOfColumn39);
        }
        _result.setColumn39(_tmpResolveAll);
        final String _tmpNewRelease;
        if (_cursor.isNull(_cursorIndexOfColumn40)) {
          _tmpNewRelease = null;
        } else {
          _tmpNewRelease = _cursor.getString(_cursorIndexOfColumn40);
        }
        _result.setColumn40(_tmpNewRelease);
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfColumn41)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfColumn41);
        }
        _result.setColumn41(_tmpSid);
        final String _tmpAdapter;
        if (_cursor.isNull(_cursorIndexOfColumn42)) {
          _tmpAdapter = null;
        } else {
          _tmpAdapter = _cursor.getString(_cursorIndexOfColumn42);
        }
        _result.setColumn42(_tmpAdapter);
        final String _tmpGid;
        if (_cursor.isNull(_cursorIndexOfColumn43)) {
          _tmpGid = null;
        } else {
          _tmpGid = _cursor.getString(_cursorIndexOfColumn43);
        }
        _result.setColumn43(_tmpGid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit, so the cursor is closed even when mapping throws.
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public RecordDetails findLatest(final String id, final String action) {
    // The second argument is matched against column5. The query has no ORDER BY, so when several
    // rows match, which one comes first is not fixed by the query. Only that first row is
    // returned.
    final String _sql = "SELECT * FROM Table20 WHERE column1 = ? AND column5 = ?";
    // 2 matches the two ? in _sql: column1 at 1 and column5 at 2.
    final u_2 _statement = u_2.c(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, id);
    }
    _argIndex = 2;
    if (action == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, action);
    }
    database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column3");
      final int _cursorIndexOfColumn1 = a_2.e(_cursor, "column1");
      final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column2");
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
      final int _cursorIndexOfColumn14 = a_2.e(_cursor, "column14");
      final int _cursorIndexOfColumn15 = a_2.e(_cursor, "column15");
      final int _cursorIndexOfColumn16 = a_2.e(_cursor, "column16");
      final int _cursorIndexOfColumn17 = a_2.e(_cursor, "column17");
      final int _cursorIndexOfColumn18 = a_2.e(_cursor, "column18");
      final int _cursorIndexOfColumn19 = a_2.e(_cursor, "column19");
      final int _cursorIndexOfColumn20 = a_2.e(_cursor, "column20");
      final int _cursorIndexOfColumn21 = a_2.e(_cursor, "column21");
      final int _cursorIndexOfColumn22 = a_2.e(_cursor, "column22");
      final int _cursorIndexOfColumn23 = a_2.e(_cursor, "column23");
      final int _cursorIndexOfColumn24 = a_2.e(_cursor, "column24");
      final int _cursorIndexOfColumn25 = a_2.e(_cursor, "column25");
      final int _cursorIndexOfColumn26 = a_2.e(_cursor, "column26");
      final int _cursorIndexOfColumn27 = a_2.e(_cursor, "column27");
      final int _cursorIndexOfColumn28 = a_2.e(_cursor, "column28");
      final int _cursorIndexOfColumn29 = a_2.e(_cursor, "column29");
      final int _cursorIndexOfColumn30 = a_2.e(_cursor, "column30");
      final int _cursorIndexOfColumn31 = a_2.e(_cursor, "column31");
      final int _cursorIndexOfColumn32 = a_2.e(_cursor, "column32");
      final int _cursorIndexOfColumn33 = a_2.e(_cursor, "column33");
      final int _cursorIndexOfColumn34 = a_2.e(_cursor, "column34");
      final int _cursorIndexOfColumn35 = a_2.e(_cursor, "column35");
      final int _cursorIndexOfColumn36 = a_2.e(_cursor, "column36");
      final int _cursorIndexOfColumn37 = a_2.e(_cursor, "column37");
      final int _cursorIndexOfColumn38 = a_2.e(_cursor, "column38");
      final int _cursorIndexOfColumn39 = a_2.e(_cursor, "column39");
      final int _cursorIndexOfColumn40 = a_2.e(_cursor, "column40");
      final int _cursorIndexOfColumn41 = a_2.e(_cursor, "column41");
      final int _cursorIndexOfColumn42 = a_2.e(_cursor, "column42");
      final int _cursorIndexOfColumn43 = a_2.e(_cursor, "column43");
      final RecordDetails _result;
      // Only the first matching row is mapped. The result is null when nothing matches.
      if (_cursor.moveToFirst()) {
        _result = new RecordDetails();
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfColumn3);
        _result.setPosition(_tmpPosition);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfColumn1);
        }
        _result.setColumn1(_tmpId);
        final String _tmpEntryId;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpEntryId = null;
        } else {
          _tmpEntryId = _cursor.getString(_cursorIndexOfColumn2);
        }
        _result.setColumn2(_tmpEntryId);
        final byte _tmpDisplay;
        _tmpDisplay = (byte) _cursor.getShort(_cursorIndexOfColumn4);
        _result.setColumn4(_tmpDisplay);
        final String _tmpResolve;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpResolve = null;
        } else {
          _tmpResolve = _cursor.getString(_cursorIndexOfColumn5);
        }
        _result.setColumn5(_tmpResolve);
        final String _tmpRecuperado;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpRecuperado = null;
        } else {
          _tmpRecuperado = _cursor.getString(_cursorIndexOfColumn6);
        }
        _result.setColumn6(_tmpRecuperado);
        final String _tmpSex;
        if (_cursor.isNull(_cursorIndexOfColumn7)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getString(_cursorIndexOfColumn7);
        }
        _result.setColumn7(_tmpSex);
        final String _tmpSlot;
        if (_cursor.isNull(_cursorIndexOfColumn8)) {
          _tmpSlot = null;
        } else {
          _tmpSlot = _cursor.getString(_cursorIndexOfColumn8);
        }
        _result.setColumn8(_tmpSlot);
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfColumn9)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfColumn9);
        }
        _result.setColumn9(_tmpRoom);
        final String _tmpIevelsid;
        if (_cursor.isNull(_cursorIndexOfColumn10)) {
          _tmpIevelsid = null;
        } else {
          _tmpIevelsid = _cursor.getString(_cursorIndexOfColumn10);
        }
        _result.setColumn10(_tmpIevelsid);
        final String _tmpColumn11;
        if (_cursor.isNull(_cursorIndexOfColumn11)) {
          _tmpColumn11 = null;
        } else {
          _tmpColumn11 = _cursor.getString(_cursorIndexOfColumn11);
        }
        _result.setColumn11(_tmpColumn11);
        final long _tmpReference;
        _tmpReference = _cursor.getLong(_cursorIndexOfColumn12);
        _result.setColumn12(_tmpReference);
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfColumn13)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfColumn13);
        }
        _result.setColumn13(_tmpEvent);
        final int _tmpSWT;
        _tmpSWT = _cursor.getInt(_cursorIndexOfColumn14);
        _result.setColumn14(_tmpSWT);
        final boolean _tmpUSB;
        _tmpUSB = _cursor.getInt(_cursorIndexOfColumn15) != 0;
        _result.setColumn15(_tmpUSB);
        final String _tmpNID;
        if (_cursor.isNull(_cursorIndexOfColumn16)) {
          _tmpNID = null;
        } else {
          _tmpNID = _cursor.getString(_cursorIndexOfColumn16);
        }
        _result.setColumn16(_tmpNID);
        final Boolean _tmpTFO;
        final Integer _tmpInteger;
        // Same three-state read: NULL maps to null, 0 to false, anything else to true.
        if (_cursor.isNull(_cursorIndexOfColumn17)) {
          _tmpInteger = null;
        } else {
          _tmpInteger = _cursor.getInt(_cursorIndexOfColumn17);
        }
        if (_tmpInteger == null) {
          _tmpTFO = null;
        } else {
          _tmpTFO = _tmpInteger != 0;
        }
        _result.setColumn17(_tmpTFO);
        final String _tmpOID;
        if (_cursor.isNull(_cursorIndexOfColumn18)) {
          _tmpOID = null;
        } else {
          _tmpOID = _cursor.getString(_cursorIndexOfColumn18);
        }
        _result.setColumn18(_tmpOID);
        final int _tmpLid;
        _tmpLid = _cursor.getInt(_cursorIndexOfColumn19);
        _result.setColumn19(_tmpLid);
        final int _tmpParent;
        _tmpParent = _cursor.getInt(_cursorIndexOfColumn20);
        _result.setColumn20(_tmpParent);
        final int _tmpModeldisplay;
        _tmpModeldisplay = _cursor.getInt(_cursorIndexOfColumn21);
        _result.setColumn21(_tmpModeldisplay);
        final boolean _tmpHeaderPreAAC;
        _tmpHeaderPreAAC = _cursor.getInt(_cursorIndexOfColumn22) != 0;
        _result.setColumn22(_tmpHeaderPreAAC);
        final String _tmpLiveurl;
        if (_cursor.isNull(_cursorIndexOfColumn23)) {
          _tmpLiveurl = null;
        } else {
          _tmpLiveurl = _cursor.getString(_cursorIndexOfColumn23);
        }
        _result.setColumn23(_tmpLiveurl);
        final String _tmpVodurl;
        if (_cursor.isNull(_cursorIndexOfColumn24)) {
          _tmpVodurl = null;
        } else {
          _tmpVodurl = _cursor.getString(_cursorIndexOfColumn24);
        }
        _result.setColumn24(_tmpVodurl);
        final int _tmpRecording;
        _tmpRecording = _cursor.getInt(_cursorIndexOfColumn25);
        _result.setColumn25(_tmpRecording);
        final String _tmpXt;
        if (_cursor.isNull(_cursorIndexOfColumn26)) {
          _tmpXt = null;
        } else {
          _tmpXt = _cursor.getString(_cursorIndexOfColumn26);
        }
        _result.setColumn26(_tmpXt);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfColumn27)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfColumn27);
        }
        _result.setColumn27(_tmpAction);
        final String _tmpDe;
        if (_cursor.isNull(_cursorIndexOfColumn28)) {
          _tmpDe = null;
        } else {
          _tmpDe = _cursor.getString(_cursorIndexOfColumn28);
        }
        _result.setColumn28(_tmpDe);
        final boolean _tmpExclusive;
        _tmpExclusive = _cursor.getInt(_cursorIndexOfColumn29) != 0;
        _result.setColumn29(_tmpExclusive);
        final boolean _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfColumn30) != 0;
        _result.setColumn30(_tmpDay);
        final String _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfColumn31)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfColumn31);
        }
        _result.setColumn31(_tmpMonth);
        final String _tmpTS;
        if (_cursor.isNull(_cursorIndexOfColumn32)) {
          _tmpTS = null;
        } else {
          _tmpTS = _cursor.getString(_cursorIndexOfColumn32);
        }
        _result.setColumn32(_tmpTS);
        final Long _tmpColumn33;
        if (_cursor.isNull(_cursorIndexOfColumn33)) {
          _tmpColumn33 = null;
        } else {
          _tmpColumn33 = _cursor.getLong(_cursorIndexOfColumn33);
        }
        _result.setColumn33(_tmpColumn33);
        final Long _tmpStats;
        if (_cursor.isNull(_cursorIndexOfColumn34)) {
          _tmpStats = null;
        } else {
          _tmpStats = _cursor.getLong(_cursorIndexOfColumn34);
        }
        _result.setColumn34(_tmpStats);
        final String _tmpPrintAll;
        if (_cursor.isNull(_cursorIndexOfColumn35)) {
          _tmpPrintAll = null;
        } else {
          _tmpPrintAll = _cursor.getString(_cursorIndexOfColumn35);
        }
        _result.setColumn35(_tmpPrintAll);
        final String _tmpMatrix;
        if (_cursor.isNull(_cursorIndexOfColumn36)) {
          _tmpMatrix = null;
        } else {
          _tmpMatrix = _cursor.getString(_cursorIndexOfColumn36);
        }
        _result.setColumn36(_tmpMatrix);
        final String _tmpAFR;
        if (_cursor.isNull(_cursorIndexOfColumn37)) {
          _tmpAFR = null;
        } else {
          _tmpAFR = _cursor.getString(_cursorIndexOfColumn37);
        }
        _result.setColumn37(_tmpAFR);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfColumn38)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfColumn38);
        }
        _result.setColumn38(_tmpType);
        final Long _tmpResolveAll;
        if (_cursor.isNull(_cursorIndexOfColumn39)) {
          _tmpResolveAll = null;
        } else {
          _tmpResolveAll = _cursor.getLong(_cursorIndexOfColumn39);
        }
        _result.setColumn39(_tmpResolveAll);
        final String _tmpNewRelease;
        if (_cursor.isNull(_cursorIndexOfColumn40)) {
          _tmpNewRelease = null;
        } else {
          _tmpNewRelease = _cursor.getString(_cursorIndexOfColumn40);
        }
        _result.setColumn40(_tmpNewRelease);
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfColumn41)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfColumn41);
        }
        _result.setColumn41(_tmpSid);
        final String _tmpAdapter;
        if (_cursor.isNull(_cursorIndexOfColumn42)) {
          _tmpAdapter = null;
        } else {
          _tmpAdapter = _cursor.getString(_cursorIndexOfColumn42);
        }
        _result.setColumn42(_tmpAdapter);
        final String _tmpGid;
        if (_cursor.isNull(_cursorIndexOfColumn43)) {
          _tmpGid = null;
        } else {
          _tmpGid = _cursor.getString(_cursorIndexOfColumn43);
        }
        _result.setColumn43(_tmpGid);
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
   * The row is chosen by the object's column1 and column2. If no row matches, SQL UPDATE changes
   * nothing. Under OR ABORT, a constraint violation aborts the statement and undoes its changes.
   */
  @Override
  public void update(final EntryUpdate obj) {
    database.d();
    database.e();
    try {
      entryUpdateAdapter.j(obj);
      database.E();
    } finally {
      database.j();
    }
  }

  /**
   * Slot 1 takes getPosition() for column3, slot 2 takes column1 and slot 3 takes column2. From 4
   * to 43, column N goes to slot N. The order must match the INSERT column list exactly, or values
   * land in the wrong columns without any error.
   */
  private void bindEntry(final k_2 statement, final RecordDetails entry) {
    statement.U0(1, entry.getPosition());
    if (entry.getColumn1() == null) {
      statement.p1(2);
    } else {
      statement.F0(2, entry.getColumn1());
    }
    if (entry.getColumn2() == null) {
      statement.p1(3);
    } else {
      statement.F0(3, entry.getColumn2());
    }
    statement.U0(4, entry.getColumn4());
    if (entry.getColumn5() == null) {
      statement.p1(5);
    } else {
      statement.F0(5, entry.getColumn5());
    }
    if (entry.getColumn6() == null) {
      statement.p1(6);
    } else {
      statement.F0(6, entry.getColumn6());
    }
    if (entry.getColumn7() == null) {
      statement.p1(7);
    } else {
      statement.F0(7, entry.getColumn7());
    }
    if (entry.getColumn8() == null) {
      statement.p1(8);
    } else {
      statement.F0(8, entry.getColumn8());
    }
    if (entry.getColumn9() == null) {
      statement.p1(9);
    } else {
      statement.F0(9, entry.getColumn9());
    }
    if (entry.getColumn10() == null) {
      statement.p1(10);
    } else {
      statement.F0(10, entry.getColumn10());
    }
    if (entry.getColumn11() == null) {
      statement.p1(11);
    } else {
      statement.F0(11, entry.getColumn11());
    }
    statement.U0(12, entry.getColumn12());
    if (entry.getColumn13() == null) {
      statement.p1(13);
    } else {
      statement.F0(13, entry.getColumn13());
    }
    statement.U0(14, entry.getColumn14());
    // Booleans are written as 1 or 0. On the read side any nonzero value counts as true, so a
    // stored 2 also reads as true.
    statement.U0(15, (long) (entry.getColumn15() ? 1 : 0));
    if (entry.getColumn16() == null) {
      statement.p1(16);
    } else {
      statement.F0(16, entry.getColumn16());
    }
    // Nullable Boolean is stored as NULL, 0 or 1
    final Integer column17;
    if (entry.getColumn17() == null) {
      column17 = null;
    } else {
      column17 = entry.getColumn17().booleanValue() ? 1 : 0;
    }
    if (column17 == null) {
      statement.p1(17);
    } else {
      statement.U0(17, column17.intValue());
    }
    if (entry.getColumn18() == null) {
      statement.p1(18);
    } else {
      statement.F0(18, entry.getColumn18());
    }
    statement.U0(19, entry.getColumn19());
    statement.U0(20, entry.getColumn20());
    statement.U0(21, entry.getColumn21());
    statement.U0(22, (long) (entry.getColumn22() ? 1 : 0));
    if (entry.getColumn23() == null) {
      statement.p1(23);
    } else {
      statement.F0(23, entry.getColumn23());
    }
    if (entry.getColumn24() == null) {
      statement.p1(24);
    } else {
      statement.F0(24, entry.getColumn24());
    }
    statement.U0(25, entry.getColumn25());
    if (entry.getColumn26() == null) {
      statement.p1(26);
    } else {
      statement.F0(26, entry.getColumn26());
    }
    if (entry.getColumn27() == null) {
      statement.p1(27);
    } else {
      statement.F0(27, entry.getColumn27());
    }
    if (entry.getColumn28() == null) {
      statement.p1(28);
    } else {
      statement.F0(28, entry.getColumn28());
    }
    statement.U0(29, (long) (entry.getColumn29() ? 1 : 0));
    statement.U0(30, (long) (entry.getColumn30() ? 1 : 0));
    if (entry.getColumn31() == null) {
      statement.p1(31);
    } else {
      statement.F0(31, entry.getColumn31());
    }
    if (entry.getColumn32() == null) {
      statement.p1(32);
    } else {
      statement.F0(32, entry.getColumn32());
    }
    if (entry.getColumn33() == null) {
      statement.p1(33);
    } else {
      statement.U0(33, entry.getColumn33());
    }
    if (entry.getColumn34() == null) {
      statement.p1(34);
    } else {
      statement.U0(34, entry.getColumn34());
    }
    if (entry.getColumn35() == null) {
      statement.p1(35);
    } else {
      statement.F0(35, entry.getColumn35());
    }
    if (entry.getColumn36() == null) {
      statement.p1(36);
    } else {
      statement.F0(36, entry.getColumn36());
    }
    if (entry.getColumn37() == null) {
      statement.p1(37);
    } else {
      statement.F0(37, entry.getColumn37());
    }
    if (entry.getColumn38() == null) {
      statement.p1(38);
    } else {
      statement.F0(38, entry.getColumn38());
    }
    if (entry.getColumn39() == null) {
      statement.p1(39);
    } else {
      statement.U0(39, entry.getColumn39());
    }
    if (entry.getColumn40() == null) {
      statement.p1(40);
    } else {
      statement.F0(40, entry.getColumn40());
    }
    if (entry.getColumn41() == null) {
      statement.p1(41);
    } else {
      statement.F0(41, entry.getColumn41());
    }
    if (entry.getColumn42() == null) {
      statement.p1(42);
    } else {
      statement.F0(42, entry.getColumn42());
    }
    if (entry.getColumn43() == null) {
      statement.p1(43);
    } else {
      statement.F0(43, entry.getColumn43());
    }
  }

  /**
   * Positions 1 to 43 follow exactly the SET order of the full update text. Positions 44 and 45
   * repeat column1 and column2 as the row selector. Reordering or adding a column in that SQL
   * means renumbering every slot here.
   */
  private void bindUpdate(final k_2 statement, final RecordDetails entry) {
    statement.U0(1, entry.getPosition());
    if (entry.getColumn1() == null) {
      statement.p1(2);
    } else {
      statement.F0(2, entry.getColumn1());
    }
    if (entry.getColumn2() == null) {
      statement.p1(3);
    } else {
      statement.F0(3, entry.getColumn2());
    }
    statement.U0(4, entry.getColumn4());
    if (entry.getColumn5() == null) {
      statement.p1(5);
    } else {
      statement.F0(5, entry.getColumn5());
    }
    if (entry.getColumn6() == null) {
      statement.p1(6);
    } else {
      statement.F0(6, entry.getColumn6());
    }
    if (entry.getColumn7() == null) {
      statement.p1(7);
    } else {
      statement.F0(7, entry.getColumn7());
    }
    if (entry.getColumn8() == null) {
      statement.p1(8);
    } else {
      statement.F0(8, entry.getColumn8());
    }
    if (entry.getColumn9() == null) {
      statement.p1(9);
    } else {
      statement.F0(9, entry.getColumn9());
    }
    if (entry.getColumn10() == null) {
      statement.p1(10);
    } else {
      statement.F0(10, entry.getColumn10());
    }
    if (entry.getColumn11() == null) {
      statement.p1(11);
    } else {
      statement.F0(11, entry.getColumn11());
    }
    statement.U0(12, entry.getColumn12());
    if (entry.getColumn13() == null) {
      statement.p1(13);
    } else {
      statement.F0(13, entry.getColumn13());
    }
    statement.U0(14, entry.getColumn14());
    statement.U0(15, (long) (entry.getColumn15() ? 1 : 0));
    if (entry.getColumn16() == null) {
      statement.p1(16);
    } else {
      statement.F0(16, entry.getColumn16());
    }
    final Integer column17;
    if (entry.getColumn17() == null) {
      column17 = null;
    } else {
      column17 = entry.getColumn17().booleanValue() ? 1 : 0;
    }
    if (column17 == null) {
      statement.p1(17);
    } else {
      statement.U0(17, column17.intValue());
    }
    if (entry.getColumn18() == null) {
      statement.p1(18);
    } else {
      statement.F0(18, entry.getColumn18());
    }
    statement.U0(19, entry.getColumn19());
    statement.U0(20, entry.getColumn20());
    statement.U0(21, entry.getColumn21());
    statement.U0(22, (long) (entry.getColumn22() ? 1 : 0));
    if (entry.getColumn23() == null) {
      statement.p1(23);
    } else {
      statement.F0(23, entry.getColumn23());
    }
    if (entry.getColumn24() == null) {
      statement.p1(24);
    } else {
      statement.F0(24, entry.getColumn24());
    }
    statement.U0(25, entry.getColumn25());
    if (entry.getColumn26() == null) {
      statement.p1(26);
    } else {
      statement.F0(26, entry.getColumn26());
    }
    if (entry.getColumn27() == null) {
      statement.p1(27);
    } else {
      statement.F0(27, entry.getColumn27());
    }
    if (entry.getColumn28() == null) {
      statement.p1(28);
    } else {
      statement.F0(28, entry.getColumn28());
    }
    statement.U0(29, (long) (entry.getColumn29() ? 1 : 0));
    statement.U0(30, (long) (entry.getColumn30() ? 1 : 0));
    if (entry.getColumn31() == null) {
      statement.p1(31);
    } else {
      statement.F0(31, entry.getColumn31());
    }
    if (entry.getColumn32() == null) {
      statement.p1(32);
    } else {
      statement.F0(32, entry.getColumn32());
    }
    if (entry.getColumn33() == null) {
      statement.p1(33);
    } else {
      statement.U0(33, entry.getColumn33());
    }
    if (entry.getColumn34() == null) {
      statement.p1(34);
    } else {
      statement.U0(34, entry.getColumn34());
    }
    if (entry.getColumn35() == null) {
      statement.p1(35);
    } else {
      statement.F0(35, entry.getColumn35());
    }
    if (entry.getColumn36() == null) {
      statement.p1(36);
    } else {
      statement.F0(36, entry.getColumn36());
    }
    if (entry.getColumn37() == null) {
      statement.p1(37);
    } else {
      statement.F0(37, entry.getColumn37());
    }
    if (entry.getColumn38() == null) {
      statement.p1(38);
    } else {
      statement.F0(38, entry.getColumn38());
    }
    if (entry.getColumn39() == null) {
      statement.p1(39);
    } else {
      statement.U0(39, entry.getColumn39());
    }
    if (entry.getColumn40() == null) {
      statement.p1(40);
    } else {
      statement.F0(40, entry.getColumn40());
    }
    if (entry.getColumn41() == null) {
      statement.p1(41);
    } else {
      statement.F0(41, entry.getColumn41());
    }
    if (entry.getColumn42() == null) {
      statement.p1(42);
    } else {
      statement.F0(42, entry.getColumn42());
    }
    if (entry.getColumn43() == null) {
      statement.p1(43);
    } else {
      statement.F0(43, entry.getColumn43());
    }
    // WHERE clause keys
    if (entry.getColumn1() == null) {
      statement.p1(44);
    } else {
      statement.F0(44, entry.getColumn1());
    }
    if (entry.getColumn2() == null) {
      statement.p1(45);
    } else {
      statement.F0(45, entry.getColumn2());
    }
  }

  /**
   * Binds for the 44-placeholder update, which has no column3. column1 goes to 1, column2 to 2,
   * and column N goes to N-1 for N from 4 to 43. For example, column4 goes to 3 and column43 to
   * 42, with the WHERE keys at 43 and 44. column3 is never written here, so the stored position
   * value survives this update.
   */
  private void bindEntryUpdate(final k_2 statement, final EntryUpdate entry) {
    if (entry.getColumn1() == null) {
      statement.p1(1);
    } else {
      statement.F0(1, entry.getColumn1());
    }
    if (entry.getColumn2() == null) {
      statement.p1(2);
    } else {
      statement.F0(2, entry.getColumn2());
    }
    // The one-lower shift starts here: column4 goes to slot 3, not slot 4 as in bindEntry and
    // bindUpdate.
    statement.U0(3, entry.getColumn4());
    if (entry.getColumn5() == null) {
      statement.p1(4);
    } else {
      statement.F0(4, entry.getColumn5());
    }
    if (entry.getColumn6() == null) {
      statement.p1(5);
    } else {
      statement.F0(5, entry.getColumn6());
    }
    if (entry.getColumn7() == null) {
      statement.p1(6);
    } else {
      statement.F0(6, entry.getColumn7());
    }
    if (entry.getColumn8() == null) {
      statement.p1(7);
    } else {
      statement.F0(7, entry.getColumn8());
    }
    if (entry.getColumn9() == null) {
      statement.p1(8);
    } else {
      statement.F0(8, entry.getColumn9());
    }
    if (entry.getColumn10() == null) {
      statement.p1(9);
    } else {
      statement.F0(9, entry.getColumn10());
    }
    if (entry.getColumn11() == null) {
      statement.p1(10);
    } else {
      statement.F0(10, entry.getColumn11());
    }
    statement.U0(11, entry.getColumn12());
    if (entry.getColumn13() == null) {
      statement.p1(12);
    } else {
      statement.F0(12, entry.getColumn13());
    }
    statement.U0(13, entry.getColumn14());
    statement.U0(14, (long) (entry.getColumn15() ? 1 : 0));
    if (entry.getColumn16() == null) {
      statement.p1(15);
    } else {
      statement.F0(15, entry.getColumn16());
    }
    final Integer column17;
    if (entry.getColumn17() == null) {
      column17 = null;
    } else {
      column17 = entry.getColumn17().booleanValue() ? 1 : 0;
    }
    if (column17 == null) {
      statement.p1(16);
    } else {
      statement.U0(16, column17.intValue());
    }
    if (entry.getColumn18() == null) {
      statement.p1(17);
    } else {
      statement.F0(17, entry.getColumn18());
    }
    statement.U0(18, entry.getColumn19());
    statement.U0(19, entry.getColumn20());
    statement.U0(20, entry.getColumn21());
    statement.U0(21, (long) (entry.getColumn22() ? 1 : 0));
    if (entry.getColumn23() == null) {
      statement.p1(22);
    } else {
      statement.F0(22, entry.getColumn23());
    }
    if (entry.getColumn24() == null) {
      statement.p1(23);
    } else {
      statement.F0(23, entry.getColumn24());
    }
    statement.U0(24, entry.getColumn25());
    if (entry.getColumn26() == null) {
      statement.p1(25);
    } else {
      statement.F0(25, entry.getColumn26());
    }
    if (entry.getColumn27() == null) {
      statement.p1(26);
    } else {
      statement.F0(26, entry.getColumn27());
    }
    if (entry.getColumn28() == null) {
      statement.p1(27);
    } else {
      statement.F0(27, entry.getColumn28());
    }
    statement.U0(28, (long) (entry.getColumn29() ? 1 : 0));
    statement.U0(29, (long) (entry.getColumn30() ? 1 : 0));
    if (entry.getColumn31() == null) {
      statement.p1(30);
    } else {
      statement.F0(30, entry.getColumn31());
    }
    if (entry.getColumn32() == null) {
      statement.p1(31);
    } else {
      statement.F0(31, entry.getColumn32());
    }
    if (entry.getColumn33() == null) {
      statement.p1(32);
    } else {
      statement.U0(32, entry.getColumn33());
    }
    if (entry.getColumn34() == null) {
      statement.p1(33);
    } else {
      statement.U0(33, entry.getColumn34());
    }
    if (entry.getColumn35() == null) {
      statement.p1(34);
    } else {
      statement.F0(34, entry.getColumn35());
    }
    if (entry.getColumn36() == null) {
      statement.p1(35);
    } else {
      statement.F0(35, entry.getColumn36());
    }
    if (entry.getColumn37() == null) {
      statement.p1(36);
    } else {
      statement.F0(36, entry.getColumn37());
    }
    if (entry.getColumn38() == null) {
      statement.p1(37);
    } else {
      statement.F0(37, entry.getColumn38());
    }
    if (entry.getColumn39() == null) {
      statement.p1(38);
    } else {
      statement.U0(38, entry.getColumn39());
    }
    if (entry.getColumn40() == null) {
      statement.p1(39);
    } else {
      statement.F0(39, entry.getColumn40());
    }
    if (entry.getColumn41() == null) {
      statement.p1(40);
    } else {
      statement.F0(40, entry.getColumn41());
    }
    if (entry.getColumn42() == null) {
      statement.p1(41);
    } else {
      statement.F0(41, entry.getColumn42());
    }
    if (entry.getColumn43() == null) {
      statement.p1(42);
    } else {
      statement.F0(42, entry.getColumn43());
    }
    // WHERE clause keys
    if (entry.getColumn1() == null) {
      statement.p1(43);
    } else {
      statement.F0(43, entry.getColumn1());
    }
    if (entry.getColumn2() == null) {
      statement.p1(44);
    } else {
      statement.F0(44, entry.getColumn2());
    }
  }
}

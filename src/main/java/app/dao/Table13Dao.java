package app.dao;

import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import V1.x_2;

import android.database.Cursor;

import app.model.ListPayload;
import app.repository.ListCacheStore;

import X1.a_2;
import X1.b_2;

import Z1.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for Table13 rows of ListPayload. The bind order maps getFirst to column1, getSecond to
 * column2 and getTimestamp to column3.
 */
public final class Table13Dao extends CallbackDao {
  private final r_2 __db;

  private final j_2 __insertAdapterOfListPayload;

  private final i_2 __deleteAdapterOfListPayload;

  private final i_2 __updateAdapterOfListPayload;

  private final x_2 __preparedStmtOfDeleteAll;

  private final x_2 __preparedStmtOfDeleteByKey;

  public Table13Dao(final r_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfListPayload = new j_2(__db) {
      @Override
      protected String e() {
        // With OR REPLACE, an insert that hits a uniqueness conflict overwrites the existing row
        // instead of failing, so the same payload can be inserted again.
        return "INSERT OR REPLACE INTO `Table13` (`column1`,`column2`,`column3`) VALUES (?,?,?)";
      }

      @Override
      protected void i(final k_2 statement, final Object entity) {
        bindEntity(statement, (ListPayload) entity);
      }

      protected void bindEntity(final k_2 statement, final ListPayload entity) {
        if (entity.getFirst() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, entity.getFirst());
        }
        if (entity.getSecond() == null) {
          statement.p1(2);
        } else {
          statement.F0(2, entity.getSecond());
        }
        // The timestamp is a primitive long, so this slot has no null branch.
        statement.U0(3, entity.getTimestamp());
      }
    };
    this.__deleteAdapterOfListPayload = new i_2(__db) {
      @Override
      protected String e() {
        // A single-row delete matches on column2 only. Compare deleteByKey, which removes every
        // row sharing a column1 value.
        return "DELETE FROM `Table13` WHERE `column2` = ?";
      }

      @Override
      protected void i(final k_2 statement, final Object entity) {
        bindKey(statement, (ListPayload) entity);
      }

      protected void bindKey(final k_2 statement, final ListPayload entity) {
        if (entity.getSecond() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, entity.getSecond());
        }
      }
    };
    this.__updateAdapterOfListPayload = new i_2(__db) {
      @Override
      protected String e() {
        // column2 is bound twice, at slot 2 to set it and at slot 4 to find the row, both from
        // getSecond. An update therefore never moves a row to another column2. OR ABORT makes a
        // constraint violation fail the statement.
        return "UPDATE OR ABORT `Table13` SET `column1` = ?,`column2` = ?,`column3` = ? WHERE `column2` = ?";
      }

      @Override
      protected void i(final k_2 statement, final Object entity) {
        bindEntity(statement, (ListPayload) entity);
      }

      protected void bindEntity(final k_2 statement, final ListPayload entity) {
        if (entity.getFirst() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, entity.getFirst());
        }
        if (entity.getSecond() == null) {
          statement.p1(2);
        } else {
          statement.F0(2, entity.getSecond());
        }
        statement.U0(3, entity.getTimestamp());
        if (entity.getSecond() == null) {
          statement.p1(4);
        } else {
          statement.F0(4, entity.getSecond());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new x_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM Table13";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByKey = new x_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM Table13 WHERE column1 = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the shared immutable empty list, so callers must not add to it.
   */
  public static List __voidList() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    __db.d();
    // The statement from b() is always handed back through h() in the finally block, even when
    // execution throws.
    final k_2 _stmt = __preparedStmtOfDeleteAll.b();
    try {
      __db.e();
      try {
        _stmt.M();
        // E() is reached only when M() returns normally. j() runs on both paths.
        __db.E();
      } finally {
        __db.j();
      }
    } finally {
      __preparedStmtOfDeleteAll.h(_stmt);
    }
  }

  @Override
  protected void deleteByKey(final String key) {
    __db.d();
    final k_2 _stmt = __preparedStmtOfDeleteByKey.b();
    int _argIndex = 1;
    if (key == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, key);
    }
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
  public List<ListPayload> findAll(final String firstKey) {
    // Results come newest first: timestamps 100, 300 and 200 come back as 300, 200, 100.
    final String _sql = "SELECT * FROM Table13 WHERE column1 = ? ORDER BY column3 DESC";
    final u_2 _argQueryStatement = u_2.c(_sql, 1);
    int _argIndex = 1;
    if (firstKey == null) {
      _argQueryStatement.p1(_argIndex);
    } else {
      _argQueryStatement.F0(_argIndex, firstKey);
    }
    __db.d();
    final Cursor _cursor = b_2.b(__db, _argQueryStatement, false, null);
    try {
      final int _cursorIndexOfColumn1 = a_2.e(_cursor, "column1");
      final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column2");
      final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column3");
      // The list is sized from the row count so it does not grow while rows are read.
      final List<ListPayload> _result = new ArrayList<ListPayload>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ListPayload _item;
        _item = new ListPayload();
        final String _tmpColumn1;
        if (_cursor.isNull(_cursorIndexOfColumn1)) {
          _tmpColumn1 = null;
        } else {
          _tmpColumn1 = _cursor.getString(_cursorIndexOfColumn1);
        }
        _item.setFirst(_tmpColumn1);
        final String _tmpColumn2;
        if (_cursor.isNull(_cursorIndexOfColumn2)) {
          _tmpColumn2 = null;
        } else {
          _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
        }
        _item.setSecond(_tmpColumn2);
        final long _tmpColumn3;
        // This column is read without an isNull check, unlike the two string columns.
        _tmpColumn3 = _cursor.getLong(_cursorIndexOfColumn3);
        _item.setTimestamp(_tmpColumn3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query statement are released even if reading a row throws.
      _cursor.close();
      _argQueryStatement.f();
    }
  }

  @Override
  public void insert(final ListPayload item) {
    insertRow(item);
  }

  @Override
  public void replace(final String key, final List<ListPayload> items,
      final ListCacheStore cacheStore) {
    // super.replace runs between e() and j(). E() follows only if it returns without throwing, so
    // a failure midway reaches j() without E().
    __db.e();
    try {
      super.replace(key, items, cacheStore);
      __db.E();
    } finally {
      __db.j();
    }
  }

  public void insertRow(final ListPayload item) {
    // Same d(), e(), E(), j() order as the delete methods, with the adapter insert placed between
    // e() and E().
    __db.d();
    __db.e();
    try {
      __insertAdapterOfListPayload.k(item);
      __db.E();
    } finally {
      __db.j();
    }
  }
}

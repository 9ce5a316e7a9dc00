package app.dao;

import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import V1.x_2;
import X1.a_2;
import X1.b_2;
import Z1.k_2;
import model.Table2Entity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for `table2`. Every adapter binds entity fields by position, so the bind order must follow
 * the column order in its SQL string.
 */
public final class Table2DaoImpl3 extends Table2Dao3 {
    private final r_2 __db;

    private final j_2 __insertAdapter;

    private final i_2 __deleteAdapter;

    private final i_2 __updateAdapter;

    private final x_2 __deleteByColumn2Statement;

    private final x_2 __updateColumn4Statement;

    public Table2DaoImpl3(r_2 __db) {
        this.__db = __db;
        __insertAdapter = new j_2(__db) {
            @Override
            protected String e() {
                // nullif(?, 0) stores NULL instead of a column1 of 0; any other column1 is written
                // as given. OR REPLACE replaces a row that clashes on a unique constraint instead
                // of failing.
                return "INSERT OR REPLACE INTO `table2` (`column1`,`column2`,`column3`,`column4`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                bind(statement, (Table2Entity) value);
            }

            protected void bind(k_2 statement, Table2Entity value) {
                statement.U0(1, value.getColumn1());
                // column2 is the only nullable field here; columns 1, 3 and 4 are ints and are
                // bound without a null check.
                if (value.getColumn2() == null) {
                    statement.p1(2);
                } else {
                    statement.F0(2, value.getColumn2());
                }
                statement.U0(3, value.getColumn3());
                statement.U0(4, value.getColumn4());
            }
        };
        __deleteAdapter = new i_2(__db) {
            @Override
            protected String e() {
                // Matches on column1 alone, so only the entity's column1 is bound.
                return "DELETE FROM `table2` WHERE `column1` = ?";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                bind(statement, (Table2Entity) value);
            }

            protected void bind(k_2 statement, Table2Entity value) {
                statement.U0(1, value.getColumn1());
            }
        };
        __updateAdapter = new i_2(__db) {
            @Override
            protected String e() {
                // Placeholders 1-4 are the SET values and placeholder 5 is the WHERE key, so there
                // are five bindings for four columns.
                return "UPDATE OR ABORT `table2` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ? WHERE `column1` = ?";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                bind(statement, (Table2Entity) value);
            }

            protected void bind(k_2 statement, Table2Entity value) {
                statement.U0(1, value.getColumn1());
                if (value.getColumn2() == null) {
                    statement.p1(2);
                } else {
                    statement.F0(2, value.getColumn2());
                }
                statement.U0(3, value.getColumn3());
                statement.U0(4, value.getColumn4());
                // Binding the same column1 as in SET means this update never moves a row to a new
                // key.
                statement.U0(5, value.getColumn1());
            }
        };
        __deleteByColumn2Statement = new x_2(__db) {
            @Override
            public String e() {
                final String query = "DELETE FROM table2 WHERE column2= ?";
                return query;
            }
        };
        __updateColumn4Statement = new x_2(__db) {
            @Override
            public String e() {
                // The placeholder order is column4, then column2, then column3. updateByKey binds
                // in that order, not in parameter order.
                final String query = "UPDATE table2 SET column4 = ?  WHERE column2= ? AND column3= ?";
                return query;
            }
        };
    }

    /**
     * This DAO needs no type converters, so the list is always empty.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(Object entity) {
        insertRow((Table2Entity)entity);
    }

    /**
     * Deletes every row whose column2 equals the argument. A null argument makes the condition
     * `column2 = NULL`, which SQL never treats as true, so no row is deleted.
     */
    @Override
    public void deleteByKey(String column2) {
        __db.d();
        final k_2 _stmt = __deleteByColumn2Statement.b();
        int _argIndex = 1;
        if (column2 == null) {
            _stmt.p1(_argIndex);
        } else {
            _stmt.F0(_argIndex, column2);
        }
        // h(_stmt) sits in the outer finally, so it runs even when M(), E() or j() throws.
        try {
            __db.e();
            try {
                _stmt.M();
                // E() is reached only when M() returned normally; j() runs on every path.
                __db.E();
            } finally {
                __db.j();
            }
        } finally {
            __deleteByColumn2Statement.h(_stmt);
        }
    }

    /**
     * Returns all rows with a matching column2, possibly none. The list is never null, and a null
     * key yields an empty list because `= NULL` never matches.
     */
    @Override
    public List getByKey(String column2) {
        final String _sql = "SELECT * FROM table2 WHERE column2= ?";
        final u_2 _statement = u_2.c(_sql, 1);
        int _argIndex = 1;
        if (column2 == null) {
            _statement.p1(_argIndex);
        } else {
            _statement.F0(_argIndex, column2);
        }
        __db.d();
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfColumn1 = a_2.e(_cursor, "column1");
            final int _cursorIndexOfColumn2 = a_2.e(_cursor, "column2");
            final int _cursorIndexOfColumn3 = a_2.e(_cursor, "column3");
            final int _cursorIndexOfColumn4 = a_2.e(_cursor, "column4");
            final List _result = new ArrayList<Table2Entity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Table2Entity _item;
                final String _tmpColumn2;
                if (_cursor.isNull(_cursorIndexOfColumn2)) {
                    _tmpColumn2 = null;
                } else {
                    _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
                }
                final int _tmpColumn3;
                _tmpColumn3 = _cursor.getInt(_cursorIndexOfColumn3);
                final int _tmpColumn4;
                _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4);
                // The constructor takes columns 2-4 only; column1 is applied afterwards through
                // its setter.
                _item = new Table2Entity(_tmpColumn2,_tmpColumn3,_tmpColumn4);
                final int _tmpColumn1;
                _tmpColumn1 = _cursor.getInt(_cursorIndexOfColumn1);
                _item.setColumn1(_tmpColumn1);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement is finished even when mapping a row throws.
            _cursor.close();
            _statement.f();
        }
    }

    @Override
    public void updateByKey(String column2, int column3, int column4) {
        __db.d();
        final k_2 _stmt = __updateColumn4Statement.b();
        int _argIndex = 1;
        _stmt.U0(_argIndex, column4);
        _argIndex = 2;
        if (column2 == null) {
            _stmt.p1(_argIndex);
        } else {
            _stmt.F0(_argIndex, column2);
        }
        _argIndex = 3;
        _stmt.U0(_argIndex, column3);
        try {
            __db.e();
            try {
                _stmt.M();
                __db.E();
            } finally {
                __db.j();
            }
        } finally {
            __updateColumn4Statement.h(_stmt);
        }
    }

    /**
     * Single-row insert. E() runs only after k(entity) returns; j() runs whether or not it throws.
     */
    public void insertRow(Table2Entity entity) {
        __db.d();
        __db.e();
        try {
            __insertAdapter.k(entity);
            __db.E();
        } finally {
            __db.j();
        }
    }

}

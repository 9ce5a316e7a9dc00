package app.dao;

import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import V1.x_2;

import X1.a_2;
import X1.b_2;

import Z1.k_2;

import app.model.PageResult;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of table7. Each write runs between db.e() and db.j(). Each read closes its
 * cursor and calls acquire.f() in a finally block, so a mapping error still releases both.
 */
public final class PageDao extends BaseDao {

    private final r_2 db;
    private final j_2 insertAdapter;
    private final i_2 deleteAdapter;
    private final i_2 updateAdapter;
    private final x_2 deleteByKeyStatement;
    private final x_2 deleteAllStatement;

    public PageDao(r_2 sqlDatabase) {
        this.db = sqlDatabase;
        this.insertAdapter = new j_2(sqlDatabase) {
            @Override
            protected String e() {
                // INSERT OR REPLACE: a row that collides with an existing one on a uniqueness
                // constraint replaces it, so insertAll overwrites repeated keys instead of
                // failing. The 17 placeholders are filled by position, in exactly this column
                // order.
                return "INSERT OR REPLACE INTO `table7` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`,`column15`,`column16`,`column17`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            @Override
            protected void i(k_2 statement, Object entity) {
                bindPageEntry(statement, (PageResult) entity);
            }
            // Position N here is columnN in the INSERT list. Getter names do not follow column
            // order: column3 comes from q() and column8 from a(). Keep this mapping in step with
            // the reads in getAllById and findByKeys when adding or moving a column.
            protected void bindPageEntry(k_2 statement, PageResult pageResult) {
                if (pageResult.f() == null) {
                    statement.p1(1);
                } else {
                    statement.F0(1, pageResult.f());
                }
                if (pageResult.h() == null) {
                    statement.p1(2);
                } else {
                    statement.F0(2, pageResult.h());
                }
                if (pageResult.q() == null) {
                    statement.p1(3);
                } else {
                    statement.F0(3, pageResult.q());
                }
                if (pageResult.c() == null) {
                    statement.p1(4);
                } else {
                    statement.F0(4, pageResult.c());
                }
                if (pageResult.j() == null) {
                    statement.p1(5);
                } else {
                    statement.F0(5, pageResult.j());
                }
                if (pageResult.i() == null) {
                    statement.p1(6);
                } else {
                    statement.F0(6, pageResult.i());
                }
                if (pageResult.b() == null) {
                    statement.p1(7);
                } else {
                    statement.F0(7, pageResult.b());
                }
                if (pageResult.a() == null) {
                    statement.p1(8);
                } else {
                    statement.F0(8, pageResult.a());
                }
                // Positions 9 to 12, 14 and 17 have no null branch. On read, columns 9 to 12 and
                // 17 come back through getLong and column 14 through getInt.
                statement.U0(9, pageResult.l());
                statement.U0(10, pageResult.g());
                statement.U0(11, pageResult.m());
                statement.U0(12, pageResult.d());
                if (pageResult.n() == null) {
                    statement.p1(13);
                } else {
                    statement.F0(13, pageResult.n());
                }
                statement.U0(14, pageResult.o());
                if (pageResult.k() == null) {
                    statement.p1(15);
                } else {
                    statement.F0(15, pageResult.k());
                }
                if (pageResult.e() == null) {
                    statement.p1(16);
                } else {
                    statement.F0(16, pageResult.e());
                }
                statement.U0(17, pageResult.p());
            }
        };
        this.deleteAdapter = new i_2(sqlDatabase) {
            @Override
            protected String e() {
                // Keyed on column1 and column16 together, the same pair the update matches on.
                return "DELETE FROM `table7` WHERE `column1` = ? AND `column16` = ?";
            }
            @Override
            protected void i(k_2 statement, Object entity) {
                bindPageDelete(statement, (PageResult) entity);
            }
            // Only the two key getters are read, so the other fields of the entity do not affect
            // which row is removed.
            protected void bindPageDelete(k_2 statement, PageResult pageResult) {
                if (pageResult.f() == null) {
                    statement.p1(1);
                } else {
                    statement.F0(1, pageResult.f());
                }
                if (pageResult.e() == null) {
                    statement.p1(2);
                } else {
                    statement.F0(2, pageResult.e());
                }
            }
        };
        this.updateAdapter = new i_2(sqlDatabase) {
            @Override
            protected String e() {
                // UPDATE OR ABORT: a constraint violation cancels this statement's changes and
                // raises an error instead of replacing another row, unlike the insert above.
                return "UPDATE OR ABORT `table7` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ? WHERE `column1` = ? AND `column16` = ?";
            }
            @Override
            protected void i(k_2 statement, Object entity) {
                bindPageUpdate(statement, (PageResult) entity);
            }
            protected void bindPageUpdate(k_2 statement, PageResult pageResult) {
                if (pageResult.f() == null) {
                    statement.p1(1);
                } else {
                    statement.F0(1, pageResult.f());
                }
                if (pageResult.h() == null) {
                    statement.p1(2);
                } else {
                    statement.F0(2, pageResult.h());
                }
                if (pageResult.q() == null) {
                    statement.p1(3);
                } else {
                    statement.F0(3, pageResult.q());
                }
                if (pageResult.c() == null) {
                    statement.p1(4);
                } else {
                    statement.F0(4, pageResult.c());
                }
                if (pageResult.j() == null) {
                    statement.p1(5);
                } else {
                    statement.F0(5, pageResult.j());
                }
                if (pageResult.i() == null) {
                    statement.p1(6);
                } else {
                    statement.F0(6, pageResult.i());
                }
                if (pageResult.b() == null) {
                    statement.p1(7);
                } else {
                    statement.F0(7, pageResult.b());
                }
                if (pageResult.a() == null) {
                    statement.p1(8);
                } else {
                    statement.F0(8, pageResult.a());
                }
                statement.U0(9, pageResult.l());
                statement.U0(10, pageResult.g());
                statement.U0(11, pageResult.m());
                statement.U0(12, pageResult.d());
                if (pageResult.n() == null) {
                    statement.p1(13);
                } else {
                    statement.F0(13, pageResult.n());
                }
                statement.U0(14, pageResult.o());
                if (pageResult.k() == null) {
                    statement.p1(15);
                } else {
                    statement.F0(15, pageResult.k());
                }
                if (pageResult.e() == null) {
                    statement.p1(16);
                } else {
                    statement.F0(16, pageResult.e());
                }
                statement.U0(17, pageResult.p());
                // WHERE clause keys
                if (pageResult.f() == null) {
                    // Positions 18 and 19 reuse f() and e(), the same values written to column1
                    // and column16 at positions 1 and 16. The update therefore only finds a row
                    // whose keys already equal the entity's. Changing either key on the entity
                    // makes it match a different row or none.
                    statement.p1(18);
                } else {
                    statement.F0(18, pageResult.f());
                }
                if (pageResult.e() == null) {
                    statement.p1(19);
                } else {
                    statement.F0(19, pageResult.e());
                }
            }
        };
        this.deleteByKeyStatement = new x_2(sqlDatabase) {
            @Override
            public String e() {
                // Removes every row whose column16 equals the argument, whatever column1 holds. In
                // SQL `=` is never true for NULL, so rows with NULL in column16 are never removed
                // by this statement.
                return "DELETE FROM table7 WHERE column16 = ?  ";
            }
        };
        this.deleteAllStatement = new x_2(sqlDatabase) {
            @Override
            public String e() {
                return "DELETE FROM table7";
            }
        };
    }

    @Override
    public void deleteAll() {
        this.db.d();
        k_2 acquire = this.deleteAllStatement.b();
        // the shared statement is handed back even if the transaction fails
        try {
            this.db.e();
            try {
                acquire.M();
                this.db.E();
            } finally {
                this.db.j();
            }
        } finally {
            deleteAllStatement.h(acquire);
        }
    }

    @Override
    public void insertAll(List pageResults) {
        this.db.d();
        this.db.e();
        try {
            // E() is reached only after the whole list has gone through the adapter. If any entity
            // throws, j() still runs from the finally block without E() having been called.
            this.insertAdapter.j(pageResults);
            this.db.E();
        } finally {
            this.db.j();
        }
    }

    @Override
    public void deleteById(String id) {
        this.db.d();
        k_2 acquire = this.deleteByKeyStatement.b();
        if (id == null) {
            acquire.p1(1);
        } else {
            acquire.F0(1, id);
        }
        try {
            this.db.e();
            try {
                acquire.M();
                this.db.E();
            } finally {
                this.db.j();
            }
        } finally {
            deleteByKeyStatement.h(acquire);
        }
    }

    @Override
    public List getAllById(String id) {
        // The 1 equals the number of `?` in the query, as 2 and 3 do in the other lookups.
        u_2 acquire = u_2.c("SELECT * FROM table7 WHERE column16 = ?", 1);
        if (id == null) {
            acquire.p1(1);
        } else {
            acquire.F0(1, id);
        }
        this.db.d();
        Cursor query = b_2.b(this.db, acquire, false, null);
        try {
            // Indexes are looked up by column name once, before the loop, so the column order
            // returned by SELECT * does not matter.
            int columnIndexOrThrow = a_2.e(query, "column1");
            int columnIndexOrThrow2 = a_2.e(query, "column2");
            int columnIndexOrThrow3 = a_2.e(query, "column3");
            int columnIndexOrThrow4 = a_2.e(query, "column4");
            int columnIndexOrThrow5 = a_2.e(query, "column5");
            int columnIndexOrThrow6 = a_2.e(query, "column6");
            int columnIndexOrThrow7 = a_2.e(query, "column7");
            int columnIndexOrThrow8 = a_2.e(query, "column8");
            int columnIndexOrThrow9 = a_2.e(query, "column9");
            int columnIndexOrThrow10 = a_2.e(query, "column10");
            int columnIndexOrThrow11 = a_2.e(query, "column11");
            int columnIndexOrThrow12 = a_2.e(query, "column12");
            int columnIndexOrThrow13 = a_2.e(query, "column13");
            int columnIndexOrThrow14 = a_2.e(query, "column14");
            int columnIndexOrThrow15 = a_2.e(query, "column15");
            int columnIndexOrThrow16 = a_2.e(query, "column16");
            int columnIndexOrThrow17 = a_2.e(query, "column17");
            // Sized from the row count. With no matching rows the method returns an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                PageResult pageResult = new PageResult();
                // String columns turn SQL NULL into null through isNull. The numeric columns at 9
                // to 12, 14 and 17 are read without that check.
                pageResult.w(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                pageResult.y(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                pageResult.H(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                pageResult.t(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                pageResult.A(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                pageResult.z(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                pageResult.s(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                pageResult.r(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                pageResult.C(query.getLong(columnIndexOrThrow9));
                pageResult.x(query.getLong(columnIndexOrThrow10));
                pageResult.D(query.getLong(columnIndexOrThrow11));
                pageResult.u(query.getLong(columnIndexOrThrow12));
                pageResult.E(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                pageResult.F(query.getInt(columnIndexOrThrow14));
                pageResult.B(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                pageResult.v(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                pageResult.G(query.getLong(columnIndexOrThrow17));
                arrayList.add(pageResult);
            }
            return arrayList;
        } finally {
            // The cursor is closed before acquire.f(), and both run whether the mapping succeeds
            // or throws.
            query.close();
            acquire.f();
        }
    }

    @Override
    public PageResult findByKeys(String id, String key) {
        // The first `?` is column16 (id) and the second is column1 (key). This is the reverse of
        // the key order used by the delete and update adapters.
        u_2 acquire = u_2.c("SELECT * FROM table7 WHERE column16 = ? AND column1= ?", 2);
        if (id == null) {
            acquire.p1(1);
        } else {
            acquire.F0(1, id);
        }
        if (key == null) {
            acquire.p1(2);
        } else {
            acquire.F0(2, key);
        }
        this.db.d();
        Cursor query = b_2.b(this.db, acquire, false, null);
        try {
            int columnIndexOrThrow = a_2.e(query, "column1");
            int columnIndexOrThrow2 = a_2.e(query, "column2");
            int columnIndexOrThrow3 = a_2.e(query, "column3");
            int columnIndexOrThrow4 = a_2.e(query, "column4");
            int columnIndexOrThrow5 = a_2.e(query, "column5");
            int columnIndexOrThrow6 = a_2.e(query, "column6");
            int columnIndexOrThrow7 = a_2.e(query, "column7");
            int columnIndexOrThrow8 = a_2.e(query, "column8");
            int columnIndexOrThrow9 = a_2.e(query, "column9");
            int columnIndexOrThrow10 = a_2.e(query, "column10");
            int columnIndexOrThrow11 = a_2.e(query, "column11");
            int columnIndexOrThrow12 = a_2.e(query, "column12");
            int columnIndexOrThrow13 = a_2.e(query, "column13");
            int columnIndexOrThrow14 = a_2.e(query, "column14");
            int columnIndexOrThrow15 = a_2.e(query, "column15");
            int columnIndexOrThrow16 = a_2.e(query, "column16");
            int columnIndexOrThrow17 = a_2.e(query, "column17");
            PageResult pageResult = null;
            // Only the first row is mapped and further matches are ignored. With no match the
            // method returns null.
            if (query.moveToFirst()) {
                PageResult pageResult2 = new PageResult();
                pageResult2.w(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                pageResult2.y(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                pageResult2.H(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                pageResult2.t(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                pageResult2.A(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                pageResult2.z(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                pageResult2.s(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                pageResult2.r(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                pageResult2.C(query.getLong(columnIndexOrThrow9));
                pageResult2.x(query.getLong(columnIndexOrThrow10));
                pageResult2.D(query.getLong(columnIndexOrThrow11));
                pageResult2.u(query.getLong(columnIndexOrThrow12));
                pageResult2.E(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                pageResult2.F(query.getInt(columnIndexOrThrow14));
                pageResult2.B(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                pageResult2.v(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                pageResult2.G(query.getLong(columnIndexOrThrow17));
                pageResult = pageResult2;
            }
            return pageResult;
        } finally {
            query.close();
            acquire.f();
        }
    }

    // runs the inherited implementation inside a single transaction
    @Override
    public void replaceAllById(String id, List list) {
        // super.replaceAllById runs entirely between e() and j(). E() is reached only if it
        // returns without throwing.
        this.db.e();
        try {
            super.replaceAllById(id, list);
            this.db.E();
        } finally {
            this.db.j();
        }
    }

    /**
     * Collections.emptyList returns a shared immutable list, so calling add on it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}

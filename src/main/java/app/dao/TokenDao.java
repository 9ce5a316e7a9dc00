package app.dao;

import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import V1.x_2;

import X1.a_2;
import X1.b_2;

import Z1.k_2;

import app.dao.TokenEntry;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of Table21, whose five columns, column50 to column54, are all bound and
 * read as strings.
 */
public final class TokenDao extends TokenDaoBase {

    private final r_2 db;
    private final j_2 insertAdapter;
    private final i_2 deleteAdapter;
    private final i_2 updateAdapter;
    private final x_2 deleteByKeysStatement;
    private final x_2 deleteOlderThanStatement;

    public TokenDao(r_2 sqlDatabase) {
        this.db = sqlDatabase;
        this.insertAdapter = new j_2(sqlDatabase) {
            @Override
            protected String e() {
                // INSERT OR REPLACE: a row that collides with an existing one on a uniqueness
                // constraint replaces the whole row, so repeated keys overwrite instead of
                // failing.
                return "INSERT OR REPLACE INTO `Table21` (`column50`,`column51`,`column52`,`column53`,`column54`) VALUES (?,?,?,?,?)";
            }
            @Override
            protected void i(k_2 statement, Object entity) {
                bindTokenEntry(statement, (TokenEntry) entity);
            }
            // Position to getter: 1 e(), 2 a(), 3 b(), 4 c(), 5 d(). The TokenEntry constructor in
            // getByKeys takes column50 to column54 in the same order, so constructor argument N
            // pairs with position N here.
            protected void bindTokenEntry(k_2 statement, TokenEntry tokenEntry) {
                if (tokenEntry.e() == null) {
                    statement.p1(1);
                } else {
                    statement.F0(1, tokenEntry.e());
                }
                if (tokenEntry.a() == null) {
                    statement.p1(2);
                } else {
                    statement.F0(2, tokenEntry.a());
                }
                if (tokenEntry.b() == null) {
                    statement.p1(3);
                } else {
                    statement.F0(3, tokenEntry.b());
                }
                if (tokenEntry.c() == null) {
                    statement.p1(4);
                } else {
                    statement.F0(4, tokenEntry.c());
                }
                if (tokenEntry.d() == null) {
                    statement.p1(5);
                } else {
                    statement.F0(5, tokenEntry.d());
                }
            }
        };
        this.deleteAdapter = new i_2(sqlDatabase) {
            @Override
            protected String e() {
                // Matches on four columns, column50 to column53. Only column54 is left out of the
                // match.
                return "DELETE FROM `Table21` WHERE `column50` = ? AND `column51` = ? AND `column52` = ? AND `column53` = ?";
            }
            @Override
            protected void i(k_2 statement, Object entity) {
                bindTokenDelete(statement, (TokenEntry) entity);
            }
            protected void bindTokenDelete(k_2 statement, TokenEntry tokenEntry) {
                if (tokenEntry.e() == null) {
                    statement.p1(1);
                } else {
                    statement.F0(1, tokenEntry.e());
                }
                if (tokenEntry.a() == null) {
                    statement.p1(2);
                } else {
                    statement.F0(2, tokenEntry.a());
                }
                if (tokenEntry.b() == null) {
                    statement.p1(3);
                } else {
                    statement.F0(3, tokenEntry.b());
                }
                if (tokenEntry.c() == null) {
                    statement.p1(4);
                } else {
                    statement.F0(4, tokenEntry.c());
                }
            }
        };
        this.updateAdapter = new i_2(sqlDatabase) {
            @Override
            protected String e() {
                return "UPDATE OR ABORT `Table21` SET `column50` = ?,`column51` = ?,`column52` = ?,`column53` = ?,`column54` = ? WHERE `column50` = ? AND `column51` = ? AND `column52` = ? AND `column53` = ?";
            }
            @Override
            protected void i(k_2 statement, Object entity) {
                bindTokenUpdate(statement, (TokenEntry) entity);
            }
            protected void bindTokenUpdate(k_2 statement, TokenEntry tokenEntry) {
                if (tokenEntry.e() == null) {
                    statement.p1(1);
                } else {
                    statement.F0(1, tokenEntry.e());
                }
                if (tokenEntry.a() == null) {
                    statement.p1(2);
                } else {
                    statement.F0(2, tokenEntry.a());
                }
                if (tokenEntry.b() == null) {
                    statement.p1(3);
                } else {
                    statement.F0(3, tokenEntry.b());
                }
                if (tokenEntry.c() == null) {
                    statement.p1(4);
                } else {
                    statement.F0(4, tokenEntry.c());
                }
                if (tokenEntry.d() == null) {
                    statement.p1(5);
                } else {
                    statement.F0(5, tokenEntry.d());
                }
                // WHERE clause keys
                if (tokenEntry.e() == null) {
                    // Positions 6 to 9 reuse e(), a(), b() and c(), the same values just written
                    // at positions 1 to 4. The update therefore only finds a row whose four key
                    // columns already equal the entity's, and in effect it changes only column54.
                    statement.p1(6);
                } else {
                    statement.F0(6, tokenEntry.e());
                }
                if (tokenEntry.a() == null) {
                    statement.p1(7);
                } else {
                    statement.F0(7, tokenEntry.a());
                }
                if (tokenEntry.b() == null) {
                    statement.p1(8);
                } else {
                    statement.F0(8, tokenEntry.b());
                }
                if (tokenEntry.c() == null) {
                    statement.p1(9);
                } else {
                    statement.F0(9, tokenEntry.c());
                }
            }
        };
        this.deleteByKeysStatement = new x_2(sqlDatabase) {
            @Override
            public String e() {
                // Uses three keys only, so every row sharing column50 to column52 is removed,
                // whatever column53 and column54 hold. A NULL in any of those three columns never
                // satisfies `=`, so such rows stay.
                return "DELETE FROM Table21 WHERE column50 = ? AND column51 = ? AND column52 = ?";
            }
        };
        this.deleteOlderThanStatement = new x_2(sqlDatabase) {
            @Override
            public String e() {
                // Strict less-than, so rows whose column53 compares equal to the cutoff are kept.
                // Only rows with the given column50 are considered.
                return "DELETE FROM Table21 WHERE column50 = ? AND  CAST(column53 AS DATETIME) < CAST( ? AS DATETIME) ";
            }
        };
    }

    @Override
    public void insertAll(List list) {
        this.db.d();
        this.db.e();
        try {
            // E() is reached only after the whole list has passed through the adapter. If one
            // entity throws, j() still runs without E().
            this.insertAdapter.j(list);
            this.db.E();
        } finally {
            this.db.j();
        }
    }

    @Override
    public void deleteByKeys(String first, String second, String third) {
        this.db.d();
        k_2 acquire = this.deleteByKeysStatement.b();
        if (first == null) {
            acquire.p1(1);
        } else {
            acquire.F0(1, first);
        }
        if (second == null) {
            acquire.p1(2);
        } else {
            acquire.F0(2, second);
        }
        if (third == null) {
            acquire.p1(3);
        } else {
            acquire.F0(3, third);
        }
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
            deleteByKeysStatement.h(acquire);
        }
    }

    @Override
    public void deleteOlderThan(String first, String cutoff) {
        this.db.d();
        k_2 acquire = this.deleteOlderThanStatement.b();
        if (first == null) {
            acquire.p1(1);
        } else {
            acquire.F0(1, first);
        }
        if (cutoff == null) {
            acquire.p1(2);
        } else {
            acquire.F0(2, cutoff);
        }
        // Same release order as deleteByKeys: h() runs even when a call inside the transaction
        // throws.
        try {
            this.db.e();
            try {
                acquire.M();
                this.db.E();
            } finally {
                this.db.j();
            }
        } finally {
            deleteOlderThanStatement.h(acquire);
        }
    }

    @Override
    public List getByKeys(String first, String second, String third) {
        // The 3 equals the number of `?` in the query. first, second and third bind in that order
        // to column50, column51 and column52.
        u_2 acquire = u_2.c("SELECT * FROM Table21 WHERE column50 = ? AND column51 = ? AND column52 = ?", 3);
        if (first == null) {
            acquire.p1(1);
        } else {
            acquire.F0(1, first);
        }
        if (second == null) {
            acquire.p1(2);
        } else {
            acquire.F0(2, second);
        }
        if (third == null) {
            acquire.p1(3);
        } else {
            acquire.F0(3, third);
        }
        this.db.d();
        Cursor query = b_2.b(this.db, acquire, false, null);
        try {
            int columnIndexOrThrow = a_2.e(query, "column50");
            int columnIndexOrThrow2 = a_2.e(query, "column51");
            int columnIndexOrThrow3 = a_2.e(query, "column52");
            int columnIndexOrThrow4 = a_2.e(query, "column53");
            int columnIndexOrThrow5 = a_2.e(query, "column54");
            // Rows are mapped in cursor order. When nothing matches, the method returns an empty
            // list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new TokenEntry(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5)));
            }
            return arrayList;
        } finally {
            // The cursor and the query object are released even when mapping throws.
            query.close();
            acquire.f();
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

package app.dao;

import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import V1.x_2;

import X1.a_2;
import X1.b_2;
import X1.d_2;

import Z1.k_2;

import android.database.Cursor;

import app.model.IndexedItem;
import app.util2.ListConverter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes IndexedItem rows in table1. A row is identified by the pair column1 and
 * column2, and delete, update and findByPrimary all match on both.
 */
public final class Table1Dao2 extends AbstractItemDao {
    private final r_2 database;
    private final j_2 insertAdapter;
    private final i_2 deleteAdapter;
    private final i_2 updateAdapter;
    private final x_2 deleteByIdQuery;
    private final x_2 deleteAllQuery;

    public Table1Dao2(final r_2 database) {
        this.database = database;
        this.insertAdapter = new j_2(database) {
            @Override
            protected String e() {
                // INSERT OR REPLACE overwrites a stored row whose key pair clashes instead of
                // failing. Binding positions 1 to 8 follow this column list.
                return "INSERT OR REPLACE INTO `table1` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(final k_2 statement, final Object value) {
                IndexedItem item = (IndexedItem) value;
                if (item.getKey() == null) {
                    statement.p1(1);
                } else {
                    statement.F0(1, item.getKey());
                }
                if (item.getId() == null) {
                    statement.p1(2);
                } else {
                    statement.F0(2, item.getId());
                }
                if (item.getLabel() == null) {
                    statement.p1(3);
                } else {
                    statement.F0(3, item.getLabel());
                }
                // kind is read back with getShort and cast to byte, which keeps only the low 8
                // bits, so a stored 300 would come back as 44.
                statement.U0(4, item.getKind());
                if (item.getSummary() == null) {
                    statement.p1(5);
                } else {
                    statement.F0(5, item.getSummary());
                }
                if (item.getDetail() == null) {
                    statement.p1(6);
                } else {
                    statement.F0(6, item.getDetail());
                }
                // findByKeyList sorts on this column, so this value sets the order in which items
                // come back.
                statement.U0(7, item.getSortOrder());
                if (item.getNote() == null) {
                    statement.p1(8);
                } else {
                    statement.F0(8, item.getNote());
                }
            }
        };
        this.deleteAdapter = new i_2(database) {
            @Override
            protected String e() {
                // Both parts of the key must match. The SQL comparison column = NULL never holds,
                // so a null in either part deletes nothing.
                return "DELETE FROM `table1` WHERE `column1` = ? AND `column2` = ?";
            }

            @Override
            protected void i(final k_2 statement, final Object object) {
                IndexedItem item = (IndexedItem) object;
                if (item.getKey() == null) {
                    statement.p1(1);
                } else {
                    statement.F0(1, item.getKey());
                }
                if (item.getId() == null) {
                    statement.p1(2);
                } else {
                    statement.F0(2, item.getId());
                }
            }
        };
        this.updateAdapter = new i_2(database) {
            @Override
            protected String e() {
                // There are ten placeholders: 1 to 8 are the new values, and 9 and 10 are the
                // WHERE match on the key pair.
                return "UPDATE OR ABORT `table1` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ? WHERE `column1` = ? AND `column2` = ?";
            }

            @Override
            protected void i(final k_2 statement, final Object value) {
                IndexedItem item = (IndexedItem) value;
                if (item.getKey() == null) {
                    statement.p1(1);
                } else {
                    statement.F0(1, item.getKey());
                }
                if (item.getId() == null) {
                    statement.p1(2);
                } else {
                    statement.F0(2, item.getId());
                }
                if (item.getLabel() == null) {
                    statement.p1(3);
                } else {
                    statement.F0(3, item.getLabel());
                }
                statement.U0(4, item.getKind());
                if (item.getSummary() == null) {
                    statement.p1(5);
                } else {
                    statement.F0(5, item.getSummary());
                }
                if (item.getDetail() == null) {
                    statement.p1(6);
                } else {
                    statement.F0(6, item.getDetail());
                }
                statement.U0(7, item.getSortOrder());
                if (item.getNote() == null) {
                    statement.p1(8);
                } else {
                    statement.F0(8, item.getNote());
                }
                // Positions 9 and 10 reuse the item's current key and id, so the update targets
                // the row carrying the values being written. If either value changed, the old row
                // is left as it was.
                if (item.getKey() == null) {
                    statement.p1(9);
                } else {
                    statement.F0(9, item.getKey());
                }
                if (item.getId() == null) {
                    statement.p1(10);
                } else {
                    statement.F0(10, item.getId());
                }
            }
        };
        this.deleteByIdQuery = new x_2(database) {
            @Override
            public String e() {
                // Removes every row for this key, whatever its column2.
                return "DELETE FROM table1 WHERE column1 = ?";
            }
        };
        this.deleteAllQuery = new x_2(database) {
            @Override
            public String e() {
                return "DELETE FROM table1";
            }
        };
    }

    /**
     * Always returns the same empty list, which cannot be added to.
     */
    public static List getReports() {
        return Collections.emptyList();
    }

    @Override
    public void refreshItems(final List items, final ListConverter reportConverter) throws DataSourceException {
        // All of super.refreshItems runs inside one e()/j() span. E() is reached only if it
        // returns without throwing DataSourceException or any other exception.
        this.database.e();
        try {
            super.refreshItems(items, reportConverter);
            this.database.E();
        } finally {
            this.database.j();
        }
    }

    @Override
    public void deleteAll() {
        this.database.d();
        final k_2 statement = this.deleteAllQuery.b();
        try {
            this.database.e();
            try {
                statement.M();
                this.database.E();
            } finally {
                this.database.j();
            }
        } finally {
            // The statement from b() is always passed back through h(), even when execution or j()
            // throws.
            this.deleteAllQuery.h(statement);
        }
    }

    @Override
    public void insertAll(final List pageItems) {
        this.database.d();
        this.database.e();
        try {
            this.insertAdapter.j(pageItems);
            this.database.E();
        } finally {
            this.database.j();
        }
    }

    @Override
    public void deleteByKey(final String key) {
        this.database.d();
        final k_2 statement = this.deleteByIdQuery.b();
        // With a null key the WHERE clause compares against NULL, which never holds, so no row is
        // deleted.
        if (key == null) {
            statement.p1(1);
        } else {
            statement.F0(1, key);
        }
        try {
            this.database.e();
            try {
                statement.M();
                this.database.E();
            } finally {
                this.database.j();
            }
        } finally {
            this.deleteByIdQuery.h(statement);
        }
    }

    /**
     * Deletes the rows for key except those whose column1 is in the list, as one statement. For
     * example, key "a" with three ids uses four positions: 1 for the key and 2 to 4 for the ids.
     */
    @Override
    public void replaceItems(final String key, final List filterColumnId) {
        this.database.d();
        final StringBuilder stringBuilder = d_2.b();
        stringBuilder.append("DELETE FROM table1 WHERE column1 = ");
        stringBuilder.append("?");
        stringBuilder.append(" AND column1 NOT IN (");
        // A null list still gets one placeholder, bound to NULL below
        int size = (filterColumnId == null) ? 1 : filterColumnId.size();
        // size must equal the number of values bound from position 2 onward. Otherwise positions
        // are left unbound or fall out of range.
        d_2.a(stringBuilder, size);
        stringBuilder.append(")");
        final k_2 statement = this.database.g(stringBuilder.toString());
        if (key == null) {
            statement.p1(1);
        } else {
            statement.F0(1, key);
        }
        // Starts at 2 because position 1 holds key.
        int n2 = 2;
        if (filterColumnId == null) {
            // With a null list the only list value is NULL. NOT IN (NULL) is never true, so no row
            // is deleted.
            statement.p1(n2);
        } else {
            for (final String item : (List<String>) filterColumnId) {
                // A single null element has the same effect, since NOT IN over a list containing
                // NULL is never true.
                if (item == null) {
                    statement.p1(n2);
                } else {
                    statement.F0(n2, item);
                }
                ++n2;
            }
        }
        // Binding happens before the e()/j() span, so only execution sits inside it. E() is
        // reached only if M() returns normally.
        this.database.e();
        try {
            statement.M();
            this.database.E();
        } finally {
            this.database.j();
        }
    }

    @Override
    public List findByKeyList(final String key) {
        // Results are sorted by column7, ascending. A null key matches no row and gives an empty
        // list.
        final u_2 statement = u_2.c("SELECT * FROM table1 WHERE column1 = ? ORDER BY column7", 1);
        if (key == null) {
            statement.p1(1);
        } else {
            statement.F0(1, key);
        }
        this.database.d();
        final Cursor cursor = b_2.b(this.database, statement, false, null);
        try {
            final int column1Index = a_2.e(cursor, "column1");
            final int column2Index = a_2.e(cursor, "column2");
            final int column3Index = a_2.e(cursor, "column3");
            final int column4Index = a_2.e(cursor, "column4");
            final int column5Index = a_2.e(cursor, "column5");
            final int column6Index = a_2.e(cursor, "column6");
            final int column7Index = a_2.e(cursor, "column7");
            final int column8Index = a_2.e(cursor, "column8");
            final List<IndexedItem> result = new ArrayList<IndexedItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                final IndexedItem item = new IndexedItem();
                if (cursor.isNull(column1Index)) {
                    item.setKey(null);
                } else {
                    item.setKey(cursor.getString(column1Index));
                }
                if (cursor.isNull(column2Index)) {
                    item.setId(null);
                } else {
                    item.setId(cursor.getString(column2Index));
                }
                if (cursor.isNull(column3Index)) {
                    item.setLabel(null);
                } else {
                    item.setLabel(cursor.getString(column3Index));
                }
                item.setKind((byte) cursor.getShort(column4Index));
                if (cursor.isNull(column5Index)) {
                    item.setSummary(null);
                } else {
                    item.setSummary(cursor.getString(column5Index));
                }
                if (cursor.isNull(column6Index)) {
                    item.setDetail(null);
                } else {
                    item.setDetail(cursor.getString(column6Index));
                }
                item.setSortOrder(cursor.getInt(column7Index));
                if (cursor.isNull(column8Index)) {
                    item.setNote(null);
                } else {
                    item.setNote(cursor.getString(column8Index));
                }
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.f();
        }
    }

    @Override
    public IndexedItem findByPrimary(final String key, final String id) {
        // Returns the row for the (column1, column2) pair, or null when none matches, which
        // includes the case where either argument is null.
        final u_2 statement = u_2.c("SELECT * FROM table1 WHERE column1 = ? AND column2 = ?", 2);
        if (key == null) {
            statement.p1(1);
        } else {
            statement.F0(1, key);
        }
        if (id == null) {
            statement.p1(2);
        } else {
            statement.F0(2, id);
        }
        this.database.d();
        final Cursor cursor = b_2.b(this.database, statement, false, null);
        try {
            final int column1Index = a_2.e(cursor, "column1");
            final int column2Index = a_2.e(cursor, "column2");
            final int column3Index = a_2.e(cursor, "column3");
            final int column4Index = a_2.e(cursor, "column4");
            final int column5Index = a_2.e(cursor, "column5");
            final int column6Index = a_2.e(cursor, "column6");
            final int column7Index = a_2.e(cursor, "column7");
            final int column8Index = a_2.e(cursor, "column8");
            IndexedItem result;
            if (cursor.moveToFirst()) {
                result = new IndexedItem();
                if (cursor.isNull(column1Index)) {
                    result.setKey(null);
                } else {
                    result.setKey(cursor.getString(column1Index));
                }
                if (cursor.isNull(column2Index)) {
                    result.setId(null);
                } else {
                    result.setId(cursor.getString(column2Index));
                }
                if (cursor.isNull(column3Index)) {
                    result.setLabel(null);
                } else {
                    result.setLabel(cursor.getString(column3Index));
                }
                result.setKind((byte) cursor.getShort(column4Index));
                if (cursor.isNull(column5Index)) {
                    result.setSummary(null);
                } else {
                    result.setSummary(cursor.getString(column5Index));
                }
                if (cursor.isNull(column6Index)) {
                    result.setDetail(null);
                } else {
                    result.setDetail(cursor.getString(column6Index));
                }
                result.setSortOrder(cursor.getInt(column7Index));
                if (cursor.isNull(column8Index)) {
                    result.setNote(null);
                } else {
                    result.setNote(cursor.getString(column8Index));
                }
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            statement.f();
        }
    }

    @Override
    public IndexedItem findByAlternate(final String key, final String note) {
        // column8 is not part of the key, so several rows may match. Only the first is mapped, and
        // with no ORDER BY, which row comes first is not fixed.
        final u_2 statement = u_2.c("SELECT * FROM table1 WHERE column1 = ? AND column8 = ?", 2);
        if (key == null) {
            statement.p1(1);
        } else {
            statement.F0(1, key);
        }
        if (note == null) {
            statement.p1(2);
        } else {
            statement.F0(2, note);
        }
        this.database.d();
        final Cursor cursor = b_2.b(this.database, statement, false, null);
        try {
            final int column1Index = a_2.e(cursor, "column1");
            final int column2Index = a_2.e(cursor, "column2");
            final int column3Index = a_2.e(cursor, "column3");
            final int column4Index = a_2.e(cursor, "column4");
            final int column5Index = a_2.e(cursor, "column5");
            final int column6Index = a_2.e(cursor, "column6");
            final int column7Index = a_2.e(cursor, "column7");
            final int column8Index = a_2.e(cursor, "column8");
            IndexedItem result;
            if (cursor.moveToFirst()) {
                result = new IndexedItem();
                if (cursor.isNull(column1Index)) {
                    result.setKey(null);
                } else {
                    result.setKey(cursor.getString(column1Index));
                }
                if (cursor.isNull(column2Index)) {
                    result.setId(null);
                } else {
                    result.setId(cursor.getString(column2Index));
                }
                if (cursor.isNull(column3Index)) {
                    result.setLabel(null);
                } else {
                    result.setLabel(cursor.getString(column3Index));
                }
                result.setKind((byte) cursor.getShort(column4Index));
                if (cursor.isNull(column5Index)) {
                    result.setSummary(null);
                } else {
                    result.setSummary(cursor.getString(column5Index));
                }
                if (cursor.isNull(column6Index)) {
                    result.setDetail(null);
                } else {
                    result.setDetail(cursor.getString(column6Index));
                }
                result.setSortOrder(cursor.getInt(column7Index));
                if (cursor.isNull(column8Index)) {
                    result.setNote(null);
                } else {
                    result.setNote(cursor.getString(column8Index));
                }
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            statement.f();
        }
    }
}

/*
 * Maps rows of table9 to ArticleInfo objects through Room. The constructor compiles four statement
 * holders against the shared RoomDatabase: insert-or-replace, delete by column1, update by
 * column1, and clear-table. deleteAll and insertAll run their writes inside a transaction. getAll
 * reads every row back with a raw select. Each public method first asserts that it is not running
 * inside a suspending transaction.
 */
package app.dao2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model2.ArticleInfo;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordDao implements ConfigDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public RecordDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, inserting a row whose key already exists overwrites that row
                // instead of failing, so inserting id 5 twice leaves one row holding the second
                // values.
                return "INSERT OR REPLACE INTO `table9` (`column1`,`column2`,`column3`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindInsert(statement, (ArticleInfo) entity);
            }

            // Placeholders are 1-based: slot 1 takes the id, slot 2 the title and slot 3 the
            // summary. A null title or summary is bound as SQL NULL rather than passed to
            // bindString.
            protected void bindInsert(SupportSQLiteStatement statement, ArticleInfo article) {
                statement.bindLong(1, article.getId());
                if (article.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, article.getTitle());
                }
                if (article.getSummary() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, article.getSummary());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Only column1 is matched, so the row whose key equals the entity's id is removed
                // whatever its title or summary holds.
                return "DELETE FROM `table9` WHERE `column1` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindDelete(statement, (ArticleInfo) entity);
            }

            protected void bindDelete(SupportSQLiteStatement statement, ArticleInfo article) {
                statement.bindLong(1, article.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint failure abort this statement. The id fills both the
                // new column1 value and the WHERE key.
                return "UPDATE OR ABORT `table9` SET `column1` = ?,`column2` = ?,`column3` = ? WHERE `column1` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindUpdate(statement, (ArticleInfo) entity);
            }

            protected void bindUpdate(SupportSQLiteStatement statement, ArticleInfo article) {
                statement.bindLong(1, article.getId());
                if (article.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, article.getTitle());
                }
                if (article.getSummary() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, article.getSummary());
                }
                // Slot 4 is the WHERE key. With the same id in slots 1 and 4, the row keeps its
                // key while column2 and column3 are overwritten.
                statement.bindLong(4, article.getId());
            }
        };
        // The shared statement is compiled once and handed out through acquire and release, so
        // each user must release it.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM table9";
            }
        };
    }

    /**
     * Collections.emptyList returns an immutable list, so callers cannot add to the result.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins, and the outer finally releases
        // it even if beginTransaction throws.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back.
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void insertAll(List list) {
        this.database.assertNotSuspendingTransaction();
        // All rows of the list go into one transaction, so a failure partway rolls back the whole
        // batch.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List getAll() {
        // The bind count is 0 because the query has no placeholders.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from table9", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are resolved by name once, before the loop, and a missing column
            // throws instead of reading the wrong slot.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
            int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
            List<ArticleInfo> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ArticleInfo _item = new ArticleInfo();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                // The isNull checks keep SQL NULL as a Java null rather than reading it as a
                // string.
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setSummary(_cursor.isNull(_cursorIndexOfSummary) ? null : _cursor.getString(_cursorIndexOfSummary));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen in finally, so an exception
            // in the loop still frees both.
            _cursor.close();
            _statement.release();
        }
    }
}

package app.database;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A query with its bound arguments, as Database.query runs it.
 */
public interface Query extends SupportSQLiteQuery {
}

package app.database.core;

import app.database.Statement;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * EntityInsertionAdapter that binds each entity through app.database.Statement.
 */
public abstract class InsertAdapter<T> extends EntityInsertionAdapter<T> {

    public InsertAdapter(SqlDatabase database) {
        super(database);
    }

    protected abstract void bind(Statement statement, T entity);

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        bind((Statement) statement, entity);
    }

    public final void insertAll(Iterable<? extends T> entities) {
        insert(entities);
    }
}

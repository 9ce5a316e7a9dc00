package app.database.core;

import app.database.Statement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * EntityDeletionOrUpdateAdapter that binds each entity through app.database.Statement.
 */
public abstract class DeleteOrUpdateAdapter<T> extends EntityDeletionOrUpdateAdapter<T> {

    public DeleteOrUpdateAdapter(SqlDatabase database) {
        super(database);
    }

    protected abstract void bind(Statement statement, T entity);

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        bind((Statement) statement, entity);
    }

    public final int delete(Iterable<? extends T> entities) {
        return handleMultiple(entities);
    }
}

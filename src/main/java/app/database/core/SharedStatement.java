package app.database.core;

import app.database.Statement;

import androidx.room.SharedSQLiteStatement;

/**
 * SharedSQLiteStatement whose acquired statement is an app.database.Statement.
 */
public abstract class SharedStatement extends SharedSQLiteStatement {

    public SharedStatement(SqlDatabase database) {
        super(database);
    }

    @Override
    public Statement acquire() {
        return (Statement) super.acquire();
    }
}

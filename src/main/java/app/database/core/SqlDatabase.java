package app.database.core;

import app.database.Statement;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * RoomDatabase whose compiled statements are app.database.Statement, for the DAOs that bind
 * through that interface.
 */
public abstract class SqlDatabase extends RoomDatabase {

    @Override
    public Statement compileStatement(String sql) {
        return new SqlStatement(super.compileStatement(sql));
    }

    public void assertNotSuspended() {
        assertNotSuspendingTransaction();
    }

    public void assertOpen() {
        assertNotSuspendingTransaction();
    }

    public void ensureOpen() {
        assertNotSuspendingTransaction();
    }

    private static final class SqlStatement implements Statement {
        private final SupportSQLiteStatement delegate;

        SqlStatement(SupportSQLiteStatement delegate) {
            this.delegate = delegate;
        }

        @Override
        public void bindNull(int index) {
            delegate.bindNull(index);
        }

        @Override
        public void bindLong(int index, long value) {
            delegate.bindLong(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            delegate.bindDouble(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            delegate.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            delegate.bindBlob(index, value);
        }

        @Override
        public void clearBindings() {
            delegate.clearBindings();
        }

        @Override
        public void execute() {
            delegate.execute();
        }

        @Override
        public int executeUpdateDelete() {
            return delegate.executeUpdateDelete();
        }

        @Override
        public long executeInsert() {
            return delegate.executeInsert();
        }

        @Override
        public long simpleQueryForLong() {
            return delegate.simpleQueryForLong();
        }

        @Override
        public String simpleQueryForString() {
            return delegate.simpleQueryForString();
        }

        @Override
        public void close() throws java.io.IOException {
            delegate.close();
        }
    }
}

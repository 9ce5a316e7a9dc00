/*
 * Concrete Room database with a single table, Table21. createOpenHelper builds a schema-version-1
 * open helper whose delegate RoomOpenHelper calls in a set order: on a new file it runs
 * createAllTables, then schema validation, then onCreate; on a destructive migration it runs
 * dropAllTables; on every open it runs onOpen last. createInvalidationTracker registers Table21
 * for change observation, and clearAllTables empties the table. getTokenDao builds one TokenDao
 * per database instance the first time it is called and returns that same object to every later
 * caller.
 */
package com.zenvemex.iycp.data;

import app.dao.TokenDao;
import app.dao.TokenDaoBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClipboardEntryDatabase_Impl extends ClipboardEntryDatabase {
  // Volatile so the unlocked null check in getTokenDao never sees a partly built DAO.
  private volatile TokenDaoBase tokenDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and Table21 is the only
    // table whose writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Table21");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1, which RoomOpenHelper compares with the file's stored
    // version to decide whether a migration must run.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key spans column50 to column53 in that order, so two rows may share column54
        // but never all four key columns; the key positions 1 to 4 in onValidateSchema must follow
        // this same order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table21` (`column50` TEXT NOT NULL, `column51` TEXT NOT NULL, `column52` TEXT NOT NULL, `column53` TEXT NOT NULL, `column54` TEXT NOT NULL, PRIMARY KEY(`column50`, `column51`, `column52`, `column53`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that RoomOpenHelper checks on each open against the
        // hashes passed to its constructor below; a mismatch stops the open, so the two places
        // must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b8d7d5dc1c0e0d7fb4df0f3a0ebf6af9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // This runs on a destructive migration, and registered callbacks are told only after the
        // table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `Table21`");
        if (ClipboardEntryDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : ClipboardEntryDatabase_Impl.this.mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (ClipboardEntryDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : ClipboardEntryDatabase_Impl.this.mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle and the invalidation tracker are set up before user callbacks run,
        // so a callback that queries or observes Table21 finds both ready.
        ClipboardEntryDatabase_Impl.this.mDatabase = _db;
        ClipboardEntryDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ClipboardEntryDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : ClipboardEntryDatabase_Impl.this.mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS content-sync triggers once migrations have run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTable21 = new HashMap<String, TableInfo.Column>(5);
        // The Column arguments are name, type, not-null flag, primary-key position (0 when outside
        // the key), default text and source; positions 1 to 4 mirror the PRIMARY KEY clause, so
        // changing one side without the other fails validation.
        _columnsTable21.put("column50", new TableInfo.Column("column50", "TEXT", true, 1, null, 1));
        _columnsTable21.put("column51", new TableInfo.Column("column51", "TEXT", true, 2, null, 1));
        _columnsTable21.put("column52", new TableInfo.Column("column52", "TEXT", true, 3, null, 1));
        _columnsTable21.put("column53", new TableInfo.Column("column53", "TEXT", true, 4, null, 1));
        _columnsTable21.put("column54", new TableInfo.Column("column54", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable21 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable21 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable21 = new TableInfo("Table21", _columnsTable21, _foreignKeysTable21, _indicesTable21);
        // TableInfo.read reads the live layout from the file, and equals compares columns, foreign
        // keys and indices; for example, a file with a nullable column54 would not match.
        final TableInfo _existingTable21 = TableInfo.read(_db, "Table21");
        if (! _infoTable21.equals(_existingTable21)) {
          // A false result makes RoomOpenHelper stop the open and report this
          // expected-versus-found text.
          return new RoomOpenHelper.ValidationResult(false, "Table21(com.zenvemex.iycp.data.local_data_source.db_object.ClipboardEntryDBObject).\n"
                  + " Expected:\n" + _infoTable21 + "\n"
                  + " Found:\n" + _existingTable21);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b8d7d5dc1c0e0d7fb4df0f3a0ebf6af9", "30d2528f35f113bd3d41192d1ba69e1c");
    // config.name picks the database file, and RoomOpenHelper is installed as the callback so the
    // delegate above runs on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _db = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so any version change must be covered by migrations given
    // to the builder or by a destructive fallback.
    return new ArrayList<>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }


  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction; if it throws, endTransaction in the finally block rolls
      // it back because setTransactionSuccessful was never reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Table21`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves committed pages into the main file, and the cursor is closed
      // at once because only that side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so VACUUM is skipped while the caller still
      // holds an outer one; otherwise it shrinks the file after the delete.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _result = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks, when the database is built, that the converter classes listed for each DAO type
    // were supplied to the builder.
    _result.put(TokenDaoBase.class, TokenDao.emptyList());
    return _result;
  }

  @Override
  public TokenDaoBase getTokenDao() {
    // This is double-checked locking: after the first call, the volatile read returns the cached
    // DAO without taking the lock, and the second check under the lock keeps two racing threads
    // from each building a TokenDao.
    if (tokenDao != null) {
      return tokenDao;
    } else {
      synchronized(this) {
        if(tokenDao == null) {
          tokenDao = new TokenDao(this);
        }
        return tokenDao;
      }
    }
  }
}

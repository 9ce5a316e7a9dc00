/*
 * Builds and opens the SQLite schema for one data table, table1, whose primary key is column3, at
 * schema version 1. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops,
 * validates and opens that schema, and hands the result to the configured helper factory.
 * createInvalidationTracker watches table1, clearAllTables empties it and then compacts the file,
 * and table1Dao3 returns one shared Table1DaoImpl bound to this database. The CREATE statement,
 * the expected columns in onValidateSchema and the identity hash describe the same table and must
 * change together.
 */
package com.zenvemex.iycp.data.local_data_source;

import app.dao.FileRecordDao;
import app.dao.Table1DaoImpl;

import androidx.room.InvalidationTracker;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CypheredFileDatabase_Impl extends CypheredFileDatabase {
  /**
   * Volatile so that the unlocked read in table1Dao3 sees either null or a fully built DAO, never
   * a partly constructed one.
   */
  private volatile FileRecordDao _cypheredFileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version Room compares with the version stored in
    // the file. The first hash that closes this call must match the row written to
    // room_master_table, and the second is a legacy identity hash that Room also accepts.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // column4 and column5 are the only nullable columns. onValidateSchema must list the same
        // types, nullability and key position, or the open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table1` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` TEXT, `column5` TEXT, `column6` INTEGER NOT NULL, PRIMARY KEY(`column3`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to RoomOpenHelper at the end of
        // this call; change both together. The fixed id 42 with OR REPLACE keeps a single row
        // however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '933eaf3b83b0884afda48537568d0538')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this for a destructive migration. room_master_table is left in place, and
        // callbacks are told only after table1 is gone.
        _db.execSQL("DROP TABLE IF EXISTS `table1`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file had no schema yet, after createAllTables. mCallbacks is read
        // once into a local so the loop uses a single list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before internalInitInvalidationTracker and before the callbacks, so both find the database
        // already set.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers left after a migration. This schema declares no FTS table,
        // so normally there are none to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column takes a name, type, not-null flag, primary-key position, default and origin.
        // Position 0 means the column is outside the key, so column3 at position 1 is the only key
        // column, matching PRIMARY KEY(`column3`).
        final HashMap<String, TableInfo.Column> _columnsTable1 = new HashMap<String, TableInfo.Column>(6);
        _columnsTable1.put("column1", new TableInfo.Column("column1", "TEXT", true, 0, null, 1));
        _columnsTable1.put("column2", new TableInfo.Column("column2", "TEXT", true, 0, null, 1));
        _columnsTable1.put("column3", new TableInfo.Column("column3", "TEXT", true, 1, null, 1));
        _columnsTable1.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, 1));
        _columnsTable1.put("column5", new TableInfo.Column("column5", "TEXT", false, 0, null, 1));
        _columnsTable1.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTable1 = new HashSet(0);
        final HashSet _indicesTable1 = new HashSet(0);
        final TableInfo _infoTable1 = new TableInfo("table1", _columnsTable1, _foreignKeysTable1, _indicesTable1);
        // TableInfo.read inspects the table actually on disk, and equals also compares foreign
        // keys and indices. Any drift, for example column4 becoming NOT NULL, returns a false
        // result whose message shows both versions.
        final TableInfo _existingTable1 = TableInfo.read(_db, "table1");
        if (! _infoTable1.equals(_existingTable1)) {
          return new RoomOpenHelper.ValidationResult(false, "table1(com.zenvemex.iycp.data.local_data_source.db_object.CypheredFileDBObject).\n"
                  + " Expected:\n" + _infoTable1 + "\n"
                  + " Found:\n" + _existingTable1);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "933eaf3b83b0884afda48537568d0538", "426cbf11817e2564d84ce428b97e8bb7");
    // The Room delegate becomes the callback of a helper built by the configured factory under the
    // configured file name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. Only table1 is
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table1");
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // An empty list means Room adds no generated migrations for this database.
    return new ArrayList();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }


  @Override
  public void clearAllTables() {
    // A call from the main thread is rejected here, before any row is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped, so endTransaction in the
      // finally block rolls back instead of leaving the transaction open.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table1`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves the write-ahead log into the main file. VACUUM then rebuilds the file
      // to release freed pages, and it is skipped while an outer transaction is still open because
      // it cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map getRequiredTypeConverters() {
    // Pairs the DAO interface with the converter classes its implementation reports, so Room can
    // check that each required converter was supplied to the builder.
    final HashMap _typeConvertersMap = new HashMap();
    _typeConvertersMap.put(FileRecordDao.class, Table1DaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Created lazily with double-checked locking
  @Override
  public FileRecordDao table1Dao3() {
    // After the first call, the unlocked read serves every request. The second check inside the
    // lock stops two threads that both saw null from building two DAOs.
    if (_cypheredFileDao != null) {
      return _cypheredFileDao;
    } else {
      synchronized(this) {
        if(_cypheredFileDao == null) {
          _cypheredFileDao = new Table1DaoImpl(this);
        }
        return _cypheredFileDao;
      }
    }
  }
}

/*
 * Concrete Room database over four tables, table1 to table4, at schema version 16.
 * createOpenHelper wires a delegate that RoomOpenHelper calls to create the tables and the
 * identity row on a new file, to drop them on a destructive migration, and to validate each
 * table's live layout against the expected one. On each open it records the database handle and
 * starts change tracking. clearAllTables empties all four tables in one transaction. Each of the
 * four DAO getters builds its DAO once per instance under the shared lock on this database and
 * caches it in a volatile field.
 */
package com.zenvemex.iycp.data.local_data_source;

import app.dao.SettingDaoBase;
import app.dao.SettingDao;
import app.dao.SummaryDao;
import app.dao.SummaryDaoImpl;
import app.dao.EventDao;
import app.dao.FilterRecordDao;
import app.dao.AccessFlagsDaoBase;
import app.dao.AccessFlagsDao;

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
public final class CasiopeaFilterDataBaseHelper_Impl extends CasiopeaFilterDataBaseHelper {
  // This cached DAO is null until summaryDao first runs; the other three fields follow the same
  // pattern with their own getters.
  private volatile SummaryDao _summaryDao;

  private volatile EventDao _eventDao;

  private volatile AccessFlagsDaoBase _settingDaoBase2;

  private volatile SettingDaoBase _settingDaoBase;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All four tables are tracked, so writes to any of them reach observers registered on those
    // table names; the empty maps mean there are no FTS shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table1", "table2", "table3", "table4");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 16 is the schema version the file is brought to; an older file needs a migration
    // path to 16 from the builder, because getAutoMigrations supplies none.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key is column1 to column3. column4 to column7 and column9 default to 0 and column10
        // to the text Data, while column11 and column12 have no default. An insert that gives only
        // the key plus column11 and column12 therefore stores 0 in five columns and Data in
        // column10.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table1` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` INTEGER NOT NULL DEFAULT 0, `column5` INTEGER NOT NULL DEFAULT 0, `column6` INTEGER NOT NULL DEFAULT 0, `column7` INTEGER NOT NULL DEFAULT 0, `column9` INTEGER NOT NULL DEFAULT 0, `column10` TEXT DEFAULT 'Data', `column11` INTEGER NOT NULL, `column12` INTEGER NOT NULL, PRIMARY KEY(`column1`, `column2`, `column3`))");
        // The key has five columns, with the integer column4 in the middle; only column6 and
        // column7 lie outside it, and column7 defaults to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table2` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` INTEGER NOT NULL, `column5` TEXT NOT NULL, `column6` TEXT NOT NULL, `column7` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`column1`, `column2`, `column3`, `column4`, `column5`))");
        // The key is two text columns; the five integer columns are NOT NULL with no default, so
        // every insert must supply all of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table3` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` INTEGER NOT NULL, `column4` INTEGER NOT NULL, `column5` INTEGER NOT NULL, `column6` INTEGER NOT NULL, `column7` INTEGER NOT NULL, PRIMARY KEY(`column1`, `column2`))");
        // The key is a single column, and column3 is the only nullable column in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table4` (`column1` TEXT NOT NULL, `column2` INTEGER NOT NULL, `column3` TEXT, PRIMARY KEY(`column1`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity row is checked on every open against the hashes passed to the
        // RoomOpenHelper constructor below; a mismatch stops the open, so the hash must change in
        // both places together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9dfdfdc01647fb30f1c0cb43ca607f0d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // All four tables are dropped before any callback hears of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `table1`");
        _db.execSQL("DROP TABLE IF EXISTS `table2`");
        _db.execSQL("DROP TABLE IF EXISTS `table3`");
        _db.execSQL("DROP TABLE IF EXISTS `table4`");
        if (CasiopeaFilterDataBaseHelper_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : CasiopeaFilterDataBaseHelper_Impl.this.mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (CasiopeaFilterDataBaseHelper_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : CasiopeaFilterDataBaseHelper_Impl.this.mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle and the invalidation tracker are set up before user onOpen
        // callbacks, which may query or observe these tables.
        CasiopeaFilterDataBaseHelper_Impl.this.mDatabase = _db;
        CasiopeaFilterDataBaseHelper_Impl.this.internalInitInvalidationTracker(_db);
        if (CasiopeaFilterDataBaseHelper_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : CasiopeaFilterDataBaseHelper_Impl.this.mCallbacks) {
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
        // This is the expected layout of table1. Column takes name, type, not-null flag,
        // primary-key position (0 when outside the key), default text and source, and each entry
        // must mirror the CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsTable1 = new HashMap<String, TableInfo.Column>(11);
        _columnsTable1.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable1.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, 1));
        _columnsTable1.put("column3", new TableInfo.Column("column3", "TEXT", true, 3, null, 1));
        // The default is compared as SQL text, so "0" here matches DEFAULT 0 in the statement.
        _columnsTable1.put("column4", new TableInfo.Column("column4", "INTEGER", true, 0, "0", 1));
        _columnsTable1.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, "0", 1));
        _columnsTable1.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, "0", 1));
        _columnsTable1.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, "0", 1));
        _columnsTable1.put("column9", new TableInfo.Column("column9", "INTEGER", true, 0, "0", 1));
        // This column is nullable, and its default keeps the quotes, 'Data', because that is its
        // literal SQL form.
        _columnsTable1.put("column10", new TableInfo.Column("column10", "TEXT", false, 0, "'Data'", 1));
        _columnsTable1.put("column11", new TableInfo.Column("column11", "INTEGER", true, 0, null, 1));
        _columnsTable1.put("column12", new TableInfo.Column("column12", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable1 = new TableInfo("table1", _columnsTable1, _foreignKeysTable1, _indicesTable1);
        final TableInfo _existingTable1 = TableInfo.read(_db, "table1");
        // Tables are checked in order and the first mismatch returns at once, so the message names
        // only that table; RoomOpenHelper then stops the open with the expected-versus-found text.
        if (! _infoTable1.equals(_existingTable1)) {
          return new RoomOpenHelper.ValidationResult(false, "table1(com.zenvemex.iycp.data.local_data_source.db_object.PatientFilterDBObject).\n"
                  + " Expected:\n" + _infoTable1 + "\n"
                  + " Found:\n" + _existingTable1);
        }
        final HashMap<String, TableInfo.Column> _columnsTable2 = new HashMap<String, TableInfo.Column>(7);
        _columnsTable2.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable2.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, 1));
        _columnsTable2.put("column3", new TableInfo.Column("column3", "TEXT", true, 3, null, 1));
        // Position 4 places this integer fourth in the key, matching its place in the table2
        // PRIMARY KEY clause.
        _columnsTable2.put("column4", new TableInfo.Column("column4", "INTEGER", true, 4, null, 1));
        _columnsTable2.put("column5", new TableInfo.Column("column5", "TEXT", true, 5, null, 1));
        _columnsTable2.put("column6", new TableInfo.Column("column6", "TEXT", true, 0, null, 1));
        _columnsTable2.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable2 = new TableInfo("table2", _columnsTable2, _foreignKeysTable2, _indicesTable2);
        final TableInfo _existingTable2 = TableInfo.read(_db, "table2");
        if (! _infoTable2.equals(_existingTable2)) {
          return new RoomOpenHelper.ValidationResult(false, "table2(com.zenvemex.iycp.data.local_data_source.db_object.PatientFilterElementDBObject).\n"
                  + " Expected:\n" + _infoTable2 + "\n"
                  + " Found:\n" + _existingTable2);
        }
        final HashMap<String, TableInfo.Column> _columnsTable3 = new HashMap<String, TableInfo.Column>(7);
        // Positions 1 and 2 mark the two-column key, and the five integer columns carry position
        // 0.
        _columnsTable3.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable3.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, 1));
        _columnsTable3.put("column3", new TableInfo.Column("column3", "INTEGER", true, 0, null, 1));
        _columnsTable3.put("column4", new TableInfo.Column("column4", "INTEGER", true, 0, null, 1));
        _columnsTable3.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, null, 1));
        _columnsTable3.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, null, 1));
        _columnsTable3.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable3 = new TableInfo("table3", _columnsTable3, _foreignKeysTable3, _indicesTable3);
        final TableInfo _existingTable3 = TableInfo.read(_db, "table3");
        if (! _infoTable3.equals(_existingTable3)) {
          return new RoomOpenHelper.ValidationResult(false, "table3(com.zenvemex.iycp.data.local_data_source.db_object.ConversationFilterDBObject).\n"
                  + " Expected:\n" + _infoTable3 + "\n"
                  + " Found:\n" + _existingTable3);
        }
        final HashMap<String, TableInfo.Column> _columnsTable4 = new HashMap<String, TableInfo.Column>(3);
        _columnsTable4.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable4.put("column2", new TableInfo.Column("column2", "INTEGER", true, 0, null, 1));
        // The not-null flag is false because the column is nullable; a file that declares it NOT
        // NULL fails validation.
        _columnsTable4.put("column3", new TableInfo.Column("column3", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable4 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable4 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable4 = new TableInfo("table4", _columnsTable4, _foreignKeysTable4, _indicesTable4);
        final TableInfo _existingTable4 = TableInfo.read(_db, "table4");
        if (! _infoTable4.equals(_existingTable4)) {
          return new RoomOpenHelper.ValidationResult(false, "table4(com.zenvemex.iycp.data.local_data_source.db_object.WorkplanFilterDBObject).\n"
                  + " Expected:\n" + _infoTable4 + "\n"
                  + " Found:\n" + _existingTable4);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9dfdfdc01647fb30f1c0cb43ca607f0d", "834e0bfa9f58fd1d0428b1455b62d9ab");
    // config.name picks the file, and RoomOpenHelper is installed as the callback so the delegate
    // above runs on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _db = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations, and no specs for them, are declared.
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
      // All four deletes share one transaction; if any of them throws, endTransaction in the
      // finally block rolls every table back because setTransactionSuccessful was not reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table1`");
      _db.execSQL("DELETE FROM `table2`");
      _db.execSQL("DELETE FROM `table3`");
      _db.execSQL("DELETE FROM `table4`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes committed pages into the main
      // file; the cursor is closed at once because only that side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _result = new HashMap<Class<?>, List<Class<?>>>();
    // For each DAO type, this lists the converter classes that Room checks were supplied to the
    // builder when the database is built.
    _result.put(SummaryDao.class, SummaryDaoImpl.emptyList());
    _result.put(EventDao.class, FilterRecordDao.empty());
    _result.put(AccessFlagsDaoBase.class, AccessFlagsDao.emptySettings());
    _result.put(SettingDaoBase.class, SettingDao.getEmptyList());
    return _result;
  }

  @Override
  public SummaryDao summaryDao() {
    // Once the DAO exists, this unlocked path returns it; the volatile field keeps a reader from
    // seeing a partly built object.
    if (_summaryDao != null) {
      return _summaryDao;
    } else {
      synchronized(this) {
        // The second check under the lock means two first callers build only one SummaryDaoImpl;
        // all four getters lock this same object, so their first calls wait on each other.
        if(_summaryDao == null) {
          _summaryDao = new SummaryDaoImpl(this);
        }
        return _summaryDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          // eventDao hands out a FilterRecordDao as its EventDao.
          _eventDao = new FilterRecordDao(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public AccessFlagsDaoBase settingDaoBase2() {
    if (_settingDaoBase2 != null) {
      return _settingDaoBase2;
    } else {
      synchronized(this) {
        if(_settingDaoBase2 == null) {
          // settingDaoBase2 returns an AccessFlagsDao, which is a different type from the
          // SettingDao built by settingDaoBase.
          _settingDaoBase2 = new AccessFlagsDao(this);
        }
        return _settingDaoBase2;
      }
    }
  }

  @Override
  public SettingDaoBase settingDaoBase() {
    if (_settingDaoBase != null) {
      return _settingDaoBase;
    } else {
      synchronized(this) {
        if(_settingDaoBase == null) {
          _settingDaoBase = new SettingDao(this);
        }
        return _settingDaoBase;
      }
    }
  }
}

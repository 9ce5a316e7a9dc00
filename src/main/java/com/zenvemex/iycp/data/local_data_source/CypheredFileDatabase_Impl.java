package com.zenvemex.iycp.data.local_data_source;

import app.dao.Table1Dao3;
import app.dao.Table1DaoImpl;

import androidx.room.InvalidationTracker;

import persistence.BaseDatabase;
import persistence.DatabaseConfiguration;
import persistence.SchemaOpenHelper;

import app.database.Database;
import sqlite.SupportDatabase;

import schema.DbUtil;
import schema.TableInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database holding a single table; schema creation, validation and the one DAO instance
 * are all defined here.
 */
public final class CypheredFileDatabase_Impl extends CypheredFileDatabase {
  /**
   * Volatile so a DAO assigned under the lock in getCypheredFileDao is seen fully built by threads
   * that read it without locking.
   */
  private volatile Table1Dao3 _cypheredFileDao;

  @Override
  protected SupportDatabase createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the table definition, the validation below and the identity hash must all
    // describe this same version.
    final SchemaOpenHelper _openHelper = new SchemaOpenHelper(configuration, new SchemaOpenHelper.Callback(1) {
      @Override
      public void createAllTables(Database _db) {
        // IF NOT EXISTS lets this run on a file that already holds the table. column3 alone is the
        // primary key, so two rows with the same column3 value conflict.
        _db.execSql("CREATE TABLE IF NOT EXISTS `table1` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` TEXT, `column5` TEXT, `column6` INTEGER NOT NULL, PRIMARY KEY(`column3`))");
        _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to SchemaOpenHelper at the end of
        // this call; change both together. The fixed id 42 with OR REPLACE keeps a single row
        // however often this runs.
        _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '933eaf3b83b0884afda48537568d0538')");
      }

      @Override
      public void dropAllTables(Database _db) {
        // Only table1 is dropped here; room_master_table is left in place.
        _db.execSql("DROP TABLE IF EXISTS `table1`");
        // The field is read once into a local so the null check and the loop see the same list.
        final List<? extends BaseDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (BaseDatabase.Callback _callback : _callbacks) {
            _callback.onDestroy(_db);
          }
        }
      }

      @Override
      public void onCreate(Database _db) {
        final List<? extends BaseDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (BaseDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(Database _db) {
        // Assigned before internalInitialize and before the callbacks, so both find the database
        // already set.
        mDatabase = _db;
        internalInitialize(_db);
        final List<? extends BaseDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (BaseDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(Database _db) {
      }

      @Override
      public void onPostMigrate(Database _db) {
        DbUtil.dropTriggers(_db);
      }

      @Override
      public SchemaOpenHelper.ValidationResult onValidateSchema(Database _db) {
        final HashMap<String, TableInfo.Column> _columnsTable1 = new HashMap<String, TableInfo.Column>(6);
        // After the type come the not-null flag and the 1-based primary-key position, where 0
        // means the column is not in the key. column3 gets 1 as the only key column, and column4
        // and column5 are nullable, matching the CREATE statement.
        _columnsTable1.put("column1", new TableInfo.Column("column1", "TEXT", true, 0, null, 1));
        _columnsTable1.put("column2", new TableInfo.Column("column2", "TEXT", true, 0, null, 1));
        _columnsTable1.put("column3", new TableInfo.Column("column3", "TEXT", true, 1, null, 1));
        _columnsTable1.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, 1));
        _columnsTable1.put("column5", new TableInfo.Column("column5", "TEXT", false, 0, null, 1));
        _columnsTable1.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTable1 = new HashSet(0);
        final HashSet _indicesTable1 = new HashSet(0);
        final TableInfo _infoTable1 = new TableInfo("table1", _columnsTable1, _foreignKeysTable1, _indicesTable1);
        // Compared against what the file actually contains; any difference in columns, types,
        // nullability, key positions, foreign keys or indices fails validation.
        final TableInfo _existingTable1 = TableInfo.read(_db, "table1");
        if (! _infoTable1.equals(_existingTable1)) {
          // The message carries both schemas so a mismatch can be read straight from the log.
          return new SchemaOpenHelper.ValidationResult(false, "table1(com.zenvemex.iycp.data.local_data_source.db_object.CypheredFileDBObject).\n"
                  + " Expected:\n" + _infoTable1 + "\n"
                  + " Found:\n" + _existingTable1);
        }
        return new SchemaOpenHelper.ValidationResult(true, null);
      }
    }, "933eaf3b83b0884afda48537568d0538", "426cbf11817e2564d84ce428b97e8bb7");
    final SupportDatabase.Configuration _sqliteConfig = SupportDatabase.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory from the configuration builds the actual helper, and the file name comes from
    // configuration.name.
    final SupportDatabase _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table1");
  }

  @Override
  public List createAutoMigrations(Map autoMigrationSpecs) {
    // No auto-migrations are defined; a new empty list is returned on every call.
    return new ArrayList();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap();
    _typeConvertersMap.put(Table1Dao3.class, Table1DaoImpl.emptyList());
    return _typeConvertersMap;
  }

  // Created lazily with double-checked locking
  @Override
  public Table1Dao3 getCypheredFileDao() {
    if (_cypheredFileDao != null) {
      return _cypheredFileDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO while this
        // one waited.
        if(_cypheredFileDao == null) {
          _cypheredFileDao = new Table1DaoImpl(this);
        }
        return _cypheredFileDao;
      }
    }
  }
}

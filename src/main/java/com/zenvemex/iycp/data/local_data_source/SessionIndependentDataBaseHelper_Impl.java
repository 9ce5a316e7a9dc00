package com.zenvemex.iycp.data.local_data_source;

import app.dao.BaseTable1Dao;
import app.dao.Table1Dao;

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
public final class SessionIndependentDataBaseHelper_Impl extends SessionIndependentDataBaseHelper {
  private volatile BaseTable1Dao formTemplateDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table1");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table1` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` TEXT NOT NULL, `column5` INTEGER NOT NULL, `column6` INTEGER NOT NULL, PRIMARY KEY(`column1`, `column2`, `column3`, `column4`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '392d99a9e2a5b5439108cdc8692c87b1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table1`");
        if (SessionIndependentDataBaseHelper_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : SessionIndependentDataBaseHelper_Impl.this.mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (SessionIndependentDataBaseHelper_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : SessionIndependentDataBaseHelper_Impl.this.mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        SessionIndependentDataBaseHelper_Impl.this.mDatabase = _db;
        SessionIndependentDataBaseHelper_Impl.this.internalInitInvalidationTracker(_db);
        if (SessionIndependentDataBaseHelper_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : SessionIndependentDataBaseHelper_Impl.this.mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTable1 = new HashMap<String, TableInfo.Column>(6);
        _columnsTable1.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column3", new TableInfo.Column("column3", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column4", new TableInfo.Column("column4", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable1 = new TableInfo("table1", _columnsTable1, _foreignKeysTable1, _indicesTable1);
        final TableInfo _existingTable1 = TableInfo.read(_db, "table1");
        if (!_infoTable1.equals(_existingTable1)) {
          return new RoomOpenHelper.ValidationResult(false, "table1(app.model.SessionInfo).\n"
                  + " Expected:\n" + _infoTable1 + "\n"
                  + " Found:\n" + _existingTable1);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "392d99a9e2a5b5439108cdc8692c87b1", "ad7504ba06aedfe48a3a9e8d9a64c116");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table1`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _result = new HashMap<Class<?>, List<Class<?>>>();
    _result.put(BaseTable1Dao.class, new ArrayList<Class<?>>());
    return _result;
  }

  @Override
  public BaseTable1Dao getFormTemplateDao() {
    if (formTemplateDao != null) {
      return formTemplateDao;
    } else {
      synchronized(this) {
        if(formTemplateDao == null) {
          formTemplateDao = new Table1Dao(this);
        }
        return formTemplateDao;
      }
    }
  }
}

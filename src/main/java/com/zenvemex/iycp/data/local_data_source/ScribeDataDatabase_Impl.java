package com.zenvemex.iycp.data.local_data_source;

import app.dao.ScribeEntryDao;
import app.dao.ScribeLinkDaoBase;
import app.dao.SessionDaoBase;
import app.dao.ScribeLinkDao;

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
public final class ScribeDataDatabase_Impl extends ScribeDataDatabase {
  private volatile SessionDaoBase scribeDao;

  private volatile ScribeLinkDaoBase scribeTaskDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Table1","table2");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table1` (`column1` TEXT, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` TEXT NOT NULL, `column5` TEXT NOT NULL, `column6` INTEGER NOT NULL, `column7` INTEGER NOT NULL, `column8` TEXT, `column9` TEXT, `column10` TEXT NOT NULL, `column11` INTEGER, `column12` INTEGER NOT NULL, PRIMARY KEY(`column4`, `column5`, `column2`, `column3`, `column10`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table2` (`column1` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column2` TEXT, `column3` INTEGER NOT NULL, `column4` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'db32439cbb10d6dd825f54d49af1c42b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Table1`");
        _db.execSQL("DROP TABLE IF EXISTS `table2`");
        if (ScribeDataDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : ScribeDataDatabase_Impl.this.mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (ScribeDataDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : ScribeDataDatabase_Impl.this.mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        ScribeDataDatabase_Impl.this.mDatabase = _db;
        ScribeDataDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ScribeDataDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : ScribeDataDatabase_Impl.this.mCallbacks) {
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
        final HashMap<String, TableInfo.Column> _columnsTable1 = new HashMap<String, TableInfo.Column>(12);
        _columnsTable1.put("column1", new TableInfo.Column("column1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column2", new TableInfo.Column("column2", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column3", new TableInfo.Column("column3", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column4", new TableInfo.Column("column4", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column5", new TableInfo.Column("column5", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column8", new TableInfo.Column("column8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column10", new TableInfo.Column("column10", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column11", new TableInfo.Column("column11", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column12", new TableInfo.Column("column12", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable1 = new TableInfo("Table1", _columnsTable1, _foreignKeysTable1, _indicesTable1);
        final TableInfo _existingTable1 = TableInfo.read(_db, "Table1");
        if (!_infoTable1.equals(_existingTable1)) {
          return new RoomOpenHelper.ValidationResult(false, "Table1(app.model.Entry).\n"
                  + " Expected:\n" + _infoTable1 + "\n"
                  + " Found:\n" + _existingTable1);
        }
        final HashMap<String, TableInfo.Column> _columnsTable2 = new HashMap<String, TableInfo.Column>(4);
        _columnsTable2.put("column1", new TableInfo.Column("column1", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable2.put("column2", new TableInfo.Column("column2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable2.put("column3", new TableInfo.Column("column3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable2.put("column4", new TableInfo.Column("column4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable2 = new TableInfo("table2", _columnsTable2, _foreignKeysTable2, _indicesTable2);
        final TableInfo _existingTable2 = TableInfo.read(_db, "table2");
        if (!_infoTable2.equals(_existingTable2)) {
          return new RoomOpenHelper.ValidationResult(false, "table2(app.model.ScribeLinkEntity).\n"
                  + " Expected:\n" + _infoTable2 + "\n"
                  + " Found:\n" + _existingTable2);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "db32439cbb10d6dd825f54d49af1c42b", "701ac50d2d8a500e807ad625baa659f0");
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
      _db.execSQL("DELETE FROM `Table1`");
      _db.execSQL("DELETE FROM `table2`");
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
    _result.put(SessionDaoBase.class, new ArrayList<Class<?>>());
    _result.put(ScribeLinkDaoBase.class, new ArrayList<Class<?>>());
    return _result;
  }

  @Override
  public SessionDaoBase getScribeDao() {
    if (scribeDao != null) {
      return scribeDao;
    } else {
      synchronized(this) {
        if(scribeDao == null) {
          scribeDao = new ScribeEntryDao(this);
        }
        return scribeDao;
      }
    }
  }

  @Override
  public ScribeLinkDaoBase getScribeTaskDao() {
    if (scribeTaskDao != null) {
      return scribeTaskDao;
    } else {
      synchronized(this) {
        if(scribeTaskDao == null) {
          scribeTaskDao = new ScribeLinkDao(this);
        }
        return scribeTaskDao;
      }
    }
  }
}

/*
 * Builds the version-16 schema of four tables, table1, TableH, table2 and table3, each with a
 * composite text primary key, and opens it through a RoomOpenHelper delegate that creates, drops,
 * validates and opens them. createInvalidationTracker watches all four tables. clearAllTables
 * empties all four in one transaction and then compacts the file, and four lazily built DAOs share
 * this database instance. createAllTables, dropAllTables, clearAllTables, the tracker and
 * onValidateSchema each list the same four tables, so adding or renaming one means changing all
 * five places together with the schema hash.
 */
package com.zenvemex.iycp.data.local_data_source;

import app.dao.KeyedQueryDao;
import app.dao.KeyedListDao;
import app.dao.Table2DaoImpl;
import app.dao.Table3DaoImpl;
import app.dao.TableHDao;
import app.dao.TableHDaoImpl;
import app.dao.PairQueryDao;
import app.dao.PetitionSummaryDao;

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

public final class OnePerSessionUpdatableRoomDatabase_Impl extends OnePerSessionUpdatableRoomDatabase {
  /**
   * Each DAO field is volatile, so a getter's unlocked read sees either null or a fully
   * constructed DAO.
   */
  private volatile PairQueryDao _hospitalDao;

  private volatile TableHDao _serviceDao;

  private volatile KeyedListDao _hospAttTaskColorDao;

  private volatile KeyedQueryDao _sectionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 16 is the schema version Room compares with the stored one. The first hash at the end of
    // this call must equal the value inserted into room_master_table, and the second is the legacy
    // hash Room also accepts.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key is column1, column3, column4 and column7, in that order, leaving column2,
        // column5 and column6 outside it. Every column here is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table1` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` TEXT NOT NULL, `column5` TEXT NOT NULL, `column6` INTEGER NOT NULL, `column7` TEXT NOT NULL, PRIMARY KEY(`column1`, `column3`, `column4`, `column7`))");
        // Only column7 and column9 accept null. A row is identified by column1 together with
        // column2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TableH` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` TEXT NOT NULL, `column5` TEXT NOT NULL, `column6` INTEGER NOT NULL, `column7` TEXT, `column8` INTEGER NOT NULL, `column9` TEXT, `column10` INTEGER NOT NULL, PRIMARY KEY(`column1`, `column2`))");
        // Keyed on column1, column5 and column6. column3 is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table2` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT, `column4` TEXT NOT NULL, `column5` TEXT NOT NULL, `column6` TEXT NOT NULL, PRIMARY KEY(`column1`, `column5`, `column6`))");
        // The first three columns form the key, and column4 is the only optional value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table3` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` TEXT, PRIMARY KEY(`column1`, `column2`, `column3`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must stay the same string as the first hash passed at the end of the RoomOpenHelper
        // call. OR REPLACE on the fixed id 42 keeps a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b4995d8e3b86d5f69745e16130346bf')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // All four data tables are dropped before callbacks hear of the destructive migration.
        // room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `table1`");
        _db.execSQL("DROP TABLE IF EXISTS `TableH`");
        _db.execSQL("DROP TABLE IF EXISTS `table2`");
        _db.execSQL("DROP TABLE IF EXISTS `table3`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only on first creation of the file, after createAllTables has built all four
        // tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before internalInitInvalidationTracker and the callbacks so both find the open database.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any onOpen callback runs.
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
        // Cleans up FTS sync triggers after a migration. None of the four tables is an FTS table,
        // so normally nothing is dropped.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Worked positions for table1: column1 is 1, column3 is 2, column4 is 3 and column7 is 4,
        // matching the PRIMARY KEY order. column2, column5 and column6 get 0 because they are
        // outside the key.
        final HashMap<String, TableInfo.Column> _columnsTable1 = new HashMap<String, TableInfo.Column>(7);
        _columnsTable1.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable1.put("column2", new TableInfo.Column("column2", "TEXT", true, 0, null, 1));
        _columnsTable1.put("column3", new TableInfo.Column("column3", "TEXT", true, 2, null, 1));
        _columnsTable1.put("column4", new TableInfo.Column("column4", "TEXT", true, 3, null, 1));
        _columnsTable1.put("column5", new TableInfo.Column("column5", "TEXT", true, 0, null, 1));
        _columnsTable1.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, null, 1));
        _columnsTable1.put("column7", new TableInfo.Column("column7", "TEXT", true, 4, null, 1));
        final HashSet _foreignKeysTable1 = new HashSet(0);
        final HashSet _indicesTable1 = new HashSet(0);
        final TableInfo _infoTable1 = new TableInfo("table1", _columnsTable1, _foreignKeysTable1, _indicesTable1);
        // Tables are checked in the order table1, TableH, table2, table3, and the method returns
        // at the first mismatch, so a failure report names only one table even if several have
        // drifted.
        final TableInfo _existingTable1 = TableInfo.read(_db, "table1");
        if (! _infoTable1.equals(_existingTable1)) {
          return new RoomOpenHelper.ValidationResult(false, "table1(com.zenvemex.iycp.data.local_data_source.db_object.SectionDBObject).\n"
                  + " Expected:\n" + _infoTable1 + "\n"
                  + " Found:\n" + _existingTable1);
        }
        // Ten columns are expected, and only column1 (position 1) and column2 (position 2) belong
        // to the key. column7 and column9 are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsTableH = new HashMap<String, TableInfo.Column>(10);
        _columnsTableH.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTableH.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, 1));
        _columnsTableH.put("column3", new TableInfo.Column("column3", "TEXT", true, 0, null, 1));
        _columnsTableH.put("column4", new TableInfo.Column("column4", "TEXT", true, 0, null, 1));
        _columnsTableH.put("column5", new TableInfo.Column("column5", "TEXT", true, 0, null, 1));
        _columnsTableH.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, null, 1));
        _columnsTableH.put("column7", new TableInfo.Column("column7", "TEXT", false, 0, null, 1));
        _columnsTableH.put("column8", new TableInfo.Column("column8", "INTEGER", true, 0, null, 1));
        _columnsTableH.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, 1));
        _columnsTableH.put("column10", new TableInfo.Column("column10", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTableH = new HashSet(0);
        final HashSet _indicesTableH = new HashSet(0);
        final TableInfo _infoTableH = new TableInfo("TableH", _columnsTableH, _foreignKeysTableH, _indicesTableH);
        final TableInfo _existingTableH = TableInfo.read(_db, "TableH");
        if (! _infoTableH.equals(_existingTableH)) {
          return new RoomOpenHelper.ValidationResult(false, "TableH(com.zenvemex.iycp.data.local_data_source.db_object.HospitalDBObject).\n"
                  + " Expected:\n" + _infoTableH + "\n"
                  + " Found:\n" + _existingTableH);
        }
        // column1, column5 and column6 carry key positions 1, 2 and 3. column3 is the only column
        // with the not-null flag off.
        final HashMap<String, TableInfo.Column> _columnsTable2 = new HashMap<String, TableInfo.Column>(6);
        _columnsTable2.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable2.put("column2", new TableInfo.Column("column2", "TEXT", true, 0, null, 1));
        _columnsTable2.put("column3", new TableInfo.Column("column3", "TEXT", false, 0, null, 1));
        _columnsTable2.put("column4", new TableInfo.Column("column4", "TEXT", true, 0, null, 1));
        _columnsTable2.put("column5", new TableInfo.Column("column5", "TEXT", true, 2, null, 1));
        _columnsTable2.put("column6", new TableInfo.Column("column6", "TEXT", true, 3, null, 1));
        final HashSet _foreignKeysTable2 = new HashSet(0);
        final HashSet _indicesTable2 = new HashSet(0);
        final TableInfo _infoTable2 = new TableInfo("table2", _columnsTable2, _foreignKeysTable2, _indicesTable2);
        final TableInfo _existingTable2 = TableInfo.read(_db, "table2");
        if (! _infoTable2.equals(_existingTable2)) {
          return new RoomOpenHelper.ValidationResult(false, "table2(com.zenvemex.iycp.data.local_data_source.db_object.ServiceDBObject).\n"
                  + " Expected:\n" + _infoTable2 + "\n"
                  + " Found:\n" + _existingTable2);
        }
        // Three key columns take positions 1 to 3, and column4 is nullable and outside the key.
        final HashMap<String, TableInfo.Column> _columnsTable3 = new HashMap<String, TableInfo.Column>(4);
        _columnsTable3.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable3.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, 1));
        _columnsTable3.put("column3", new TableInfo.Column("column3", "TEXT", true, 3, null, 1));
        _columnsTable3.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTable3 = new HashSet(0);
        final HashSet _indicesTable3 = new HashSet(0);
        final TableInfo _infoTable3 = new TableInfo("table3", _columnsTable3, _foreignKeysTable3, _indicesTable3);
        final TableInfo _existingTable3 = TableInfo.read(_db, "table3");
        if (! _infoTable3.equals(_existingTable3)) {
          return new RoomOpenHelper.ValidationResult(false, "table3(com.zenvemex.iycp.data.local_data_source.db_object.HospAttTaskColorDBObject).\n"
                  + " Expected:\n" + _infoTable3 + "\n"
                  + " Found:\n" + _existingTable3);
        }
        // Reached only when all four tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6b4995d8e3b86d5f69745e16130346bf", "afb151049633b58882ed77c46d0e8b4c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty. Every one of the four data
    // tables is registered for invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table1","TableH","table2","table3");
  }

  @Override
  public void clearAllTables() {
    // Blocks main-thread callers before opening the writable database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction, so if any of them fails, none of the tables is
      // emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table1`");
      _db.execSQL("DELETE FROM `TableH`");
      _db.execSQL("DELETE FROM `table2`");
      _db.execSQL("DELETE FROM `table3`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint the write-ahead log, then compact the file
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty.
    return new ArrayList();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map getRequiredTypeConverters() {
    // Each DAO interface is paired with the converter requirements of the class its getter builds:
    // PairQueryDao with PetitionSummaryDao, TableHDao with TableHDaoImpl, KeyedListDao with
    // Table2DaoImpl and KeyedQueryDao with Table3DaoImpl. Changing a getter's implementation class
    // means changing its entry here.
    final HashMap _typeConvertersMap = new HashMap();
    _typeConvertersMap.put(PairQueryDao.class, PetitionSummaryDao.emptyList());
    _typeConvertersMap.put(TableHDao.class, TableHDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(KeyedListDao.class, Table2DaoImpl.getRequiredConverters());
    _typeConvertersMap.put(KeyedQueryDao.class, Table3DaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The DAO getters below create their instance lazily with double-checked locking
  @Override
  public KeyedQueryDao getSectionDao() {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      // All four getters lock on this database instance, so building one DAO briefly delays the
      // first call of the others.
      synchronized(this) {
        if(_sectionDao == null) {
          _sectionDao = new Table3DaoImpl(this);
        }
        return _sectionDao;
      }
    }
  }

  @Override
  public TableHDao getServiceDao() {
    if (_serviceDao != null) {
      return _serviceDao;
    } else {
      synchronized(this) {
        // The recheck under the lock keeps a second thread from replacing a DAO that another
        // thread has just stored.
        if(_serviceDao == null) {
          _serviceDao = new TableHDaoImpl(this);
        }
        return _serviceDao;
      }
    }
  }

  @Override
  public PairQueryDao getHospitalDao() {
    if (_hospitalDao != null) {
      return _hospitalDao;
    } else {
      synchronized(this) {
        if(_hospitalDao == null) {
          // getHospitalDao builds a PetitionSummaryDao, the class whose converter list
          // getRequiredTypeConverters registers under PairQueryDao.
          _hospitalDao = new PetitionSummaryDao(this);
        }
        return _hospitalDao;
      }
    }
  }

  @Override
  public KeyedListDao getHospAttTaskColorDao() {
    if (_hospAttTaskColorDao != null) {
      return _hospAttTaskColorDao;
    } else {
      synchronized(this) {
        if(_hospAttTaskColorDao == null) {
          // Table2DaoImpl backs this getter while Table3DaoImpl backs getSectionDao. Both must
          // stay in step with the entries in getRequiredTypeConverters.
          _hospAttTaskColorDao = new Table2DaoImpl(this);
        }
        return _hospAttTaskColorDao;
      }
    }
  }
}

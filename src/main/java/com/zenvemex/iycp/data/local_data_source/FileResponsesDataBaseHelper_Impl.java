/*
 * Builds the version-2 schema for one table, table1, whose primary key spans its first four text
 * columns, and opens it through a RoomOpenHelper delegate. The delegate creates, drops, validates
 * and opens that schema. createInvalidationTracker watches table1, clearAllTables deletes every
 * row and then checkpoints and vacuums, and getFormResponseDao returns one shared PairDaoImpl
 * bound to this database. The CREATE text, the expected columns in onValidateSchema and the schema
 * hash describe the same table and must change together.
 */
package com.zenvemex.iycp.data.local_data_source;

import app.dao.PairDao;
import app.dao.PairDaoImpl;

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

public final class FileResponsesDataBaseHelper_Impl extends FileResponsesDataBaseHelper {
  /**
   * Volatile so that getFormResponseDao's check outside the lock never observes a DAO whose
   * construction is still in progress.
   */
  private volatile PairDao _formResponseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version Room checks against the one stored in the file. Of the two
    // hashes closing this call, the first matches the room_master_table row, and the second is the
    // legacy form Room also accepts.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A row is identified only by the combination of column1 to column4, so an insert
        // repeating all four conflicts with the existing row. Only column5 and column6 may hold
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table1` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` TEXT NOT NULL, `column5` TEXT, `column6` TEXT, `column7` INTEGER NOT NULL, PRIMARY KEY(`column1`, `column2`, `column3`, `column4`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must stay the same string as the first hash passed at the end of the RoomOpenHelper
        // call. OR REPLACE on id 42 keeps a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2b8e805836e3b289a2ef5c143201c04')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used by Room on a destructive migration. Only table1 is dropped, and the callbacks run
        // afterwards against the emptied schema.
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
        // Reached only when the database file is newly created, so these callbacks never run on
        // later opens.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection, so it is ready before any onOpen
        // callback uses the database.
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
        // Drops leftover FTS sync triggers after a migration. No FTS table exists in this schema,
        // so normally nothing is removed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTable1 = new HashMap<String, TableInfo.Column>(7);
        // Primary-key positions 1 to 4 follow the order of PRIMARY KEY(`column1`, `column2`,
        // `column3`, `column4`). Reordering that key in createAllTables without renumbering these
        // positions makes validation fail.
        _columnsTable1.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable1.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, 1));
        _columnsTable1.put("column3", new TableInfo.Column("column3", "TEXT", true, 3, null, 1));
        _columnsTable1.put("column4", new TableInfo.Column("column4", "TEXT", true, 4, null, 1));
        _columnsTable1.put("column5", new TableInfo.Column("column5", "TEXT", false, 0, null, 1));
        _columnsTable1.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, 1));
        _columnsTable1.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTable1 = new HashSet(0);
        final HashSet _indicesTable1 = new HashSet(0);
        final TableInfo _infoTable1 = new TableInfo("table1", _columnsTable1, _foreignKeysTable1, _indicesTable1);
        // Compares the expected table with what is on disk. A mismatch returns false with the
        // expected and found layouts in the message, and Room treats that as a failed open.
        final TableInfo _existingTable1 = TableInfo.read(_db, "table1");
        if (! _infoTable1.equals(_existingTable1)) {
          return new RoomOpenHelper.ValidationResult(false, "table1(com.zenvemex.iycp.data.local_data_source.db_object.FormResponseDBObject).\n"
                  + " Expected:\n" + _infoTable1 + "\n"
                  + " Found:\n" + _existingTable1);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f2b8e805836e3b289a2ef5c143201c04", "5c1424450c9f502ce2bde25275895ab7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist here, so both maps are empty and only table1 is
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table1");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete, the checkpoint and VACUUM all block
    // on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // A failure before setTransactionSuccessful makes endTransaction roll back, so table1 is
      // either fully emptied or left unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table1`");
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
    // No auto-migrations are declared, so Room generates none.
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
    // Registers, under the PairDao class, the converter requirements returned by
    // PairDaoImpl.empty(). Room uses this map to check that required converters were supplied.
    _typeConvertersMap.put(PairDao.class, PairDaoImpl.empty());
    return _typeConvertersMap;
  }

  // Created lazily with double-checked locking
  @Override
  public PairDao getFormResponseDao() {
    // The fast path returns the cached DAO without locking. The null check is repeated under the
    // lock so that only one PairDaoImpl is ever stored.
    if (_formResponseDao != null) {
      return _formResponseDao;
    } else {
      synchronized(this) {
        if(_formResponseDao == null) {
          _formResponseDao = new PairDaoImpl(this);
        }
        return _formResponseDao;
      }
    }
  }
}

/*
 * Supplies the concrete Room database: it defines a ten-table SQLite schema, checks an existing
 * file against that schema, and hands out ten lazily built DAO objects, each constructed with this
 * database instance. Room drives the open path through createOpenHelper, whose RoomOpenHelper
 * delegate creates tables on a new file, drops them on destructive migration, forwards lifecycle
 * events to registered callbacks and validates the live schema. The table names in
 * createInvalidationTracker, the CREATE, DROP and DELETE statements and the validation blocks all
 * describe the same ten tables and must change together. clearAllTables empties every table in one
 * transaction and then compacts the file, and getRequiredTypeConverters reports which converter
 * classes each DAO interface needs.
 */
package com.zenvemex.iycp.data.local_data_source;

import app.dao2.ArticleDao;
import app.dao2.ArticleDaoImpl;
import app.dao2.BarCodeDao;
import app.dao2.BarCodeDaoImpl;
import app.dao2.ConfigDao;
import app.dao2.FetchByIdDao;
import app.dao2.PageDao;
import app.dao2.RecordDao;
import app.dao2.RecordQueries;
import app.dao2.Table10Dao;
import app.dao2.Table10DaoImpl;
import app.dao2.Table3DaoImpl;
import app.dao2.Table4Dao;
import app.dao2.Table4DaoImpl;
import app.dao2.Table5DaoImpl;
import app.dao2.Table6Dao;
import app.dao2.Table6DaoImpl;
import app.dao2.Table8DaoImpl;
import app.dao2.Table8Lookup;
import app.dao2.Table8Queries;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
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

/**
 * Holds one cached DAO per interface in ten volatile fields, filled on demand by the matching
 * getter; once set, a field is never cleared or replaced, so every later call to that getter
 * returns the same object for the life of this database.
 */
@SuppressWarnings("unchecked")
public final class QisDatabase_Impl extends QisDatabase {
  /**
   * Filled by getAnswerDao. The field is volatile so that a DAO built by one thread inside the
   * lock is fully visible to another thread reading it on the unlocked fast path; without volatile
   * that thread could see a reference to a half-constructed object.
   */
  private volatile ArticleDao articleDao;

  /**
   * Cache behind getCategoryDao; null until the first call, then the single BarCodeDaoImpl used
   * for this database.
   */
  private volatile BarCodeDao barCodeDao;

  /**
   * Cache behind getRespondentDao. It is typed as Table8Lookup but filled with a Table3DaoImpl, so
   * callers only reach the methods of the Table8Lookup interface.
   */
  private volatile Table8Lookup lotDao;

  /**
   * Cache behind getSurveyDao, holding a Table4DaoImpl after the first call.
   */
  private volatile Table4Dao measurementUnitDao;

  /**
   * Cache behind getResponseDao, holding a Table5DaoImpl after the first call.
   */
  private volatile FetchByIdDao referenceDao;

  /**
   * Cache behind getSettingsDao, holding a Table6DaoImpl after the first call.
   */
  private volatile Table6Dao supplierDao;

  /**
   * Cache behind getVisitDao, holding a PageDao after the first call.
   */
  private volatile Table8Queries lineDetailDao;

  /**
   * Cache behind getUserDao, holding a Table8DaoImpl after the first call.
   */
  private volatile RecordQueries episodeDao;

  /**
   * Cache behind getSessionDao, holding a RecordDao after the first call.
   */
  private volatile ConfigDao configDao;

  /**
   * Cache behind getQuestionDao, holding a Table10DaoImpl after the first call.
   */
  private volatile Table10Dao offlineAuditDao;

  /**
   * Double-checked locking: read the volatile field without locking, and only when it is null lock
   * on this database, check again and build the DAO. All ten getters lock the same monitor, so
   * first-time creation of one DAO briefly blocks first-time creation of any other, but calls
   * after creation take no lock at all.
   */
  @Override
  public ArticleDao getAnswerDao() {
    // Fast path: after the first successful creation every call ends here.
    if (articleDao != null) {
      return articleDao;
    } else {
      synchronized(this) {
        // Second check inside the lock. Two threads can both see null at the first check; the one
        // that enters second finds the field already set and returns it, instead of building
        // another ArticleDaoImpl and leaving callers holding two different instances.
        if(articleDao == null) {
          // The DAO is constructed with this database instance, so it is tied to this object
          // rather than to any other database built by the application.
          articleDao = new ArticleDaoImpl(this);
        }
        // Returning from inside the synchronized block hands back whatever the field holds,
        // whether this thread built it or another thread did while this one waited.
        return articleDao;
      }
    }
  }

  /**
   * Same double-checked pattern as getAnswerDao, building a BarCodeDaoImpl on first use and
   * returning the cached one afterwards.
   */
  @Override
  public BarCodeDao getCategoryDao() {
    if (barCodeDao != null) {
      return barCodeDao;
    } else {
      synchronized(this) {
        if(barCodeDao == null) {
          barCodeDao = new BarCodeDaoImpl(this);
        }
        return barCodeDao;
      }
    }
  }

  /**
   * Same pattern, backed by the offlineAuditDao field: the first call builds a Table10DaoImpl,
   * later calls return it.
   */
  @Override
  public Table10Dao getQuestionDao() {
    if (offlineAuditDao != null) {
      return offlineAuditDao;
    } else {
      synchronized(this) {
        if(offlineAuditDao == null) {
          offlineAuditDao = new Table10DaoImpl(this);
        }
        return offlineAuditDao;
      }
    }
  }

  /**
   * Same pattern; the returned Table8Lookup is a Table3DaoImpl, and the converter map below pairs
   * Table8Lookup with Table3DaoImpl in the same way.
   */
  @Override
  public Table8Lookup getRespondentDao() {
    if (lotDao != null) {
      return lotDao;
    } else {
      synchronized(this) {
        if(lotDao == null) {
          lotDao = new Table3DaoImpl(this);
        }
        return lotDao;
      }
    }
  }

  /**
   * Same pattern, building a Table4DaoImpl on first use and caching it in measurementUnitDao.
   */
  @Override
  public Table4Dao getSurveyDao() {
    if (measurementUnitDao != null) {
      return measurementUnitDao;
    } else {
      synchronized(this) {
        if(measurementUnitDao == null) {
          measurementUnitDao = new Table4DaoImpl(this);
        }
        return measurementUnitDao;
      }
    }
  }

  /**
   * Same pattern; the ConfigDao handed out is a RecordDao, cached in configDao.
   */
  @Override
  public ConfigDao getSessionDao() {
    if (configDao != null) {
      return configDao;
    } else {
      synchronized(this) {
        if(configDao == null) {
          configDao = new RecordDao(this);
        }
        return configDao;
      }
    }
  }

  /**
   * Same pattern; the RecordQueries handed out is a Table8DaoImpl, cached in episodeDao.
   */
  @Override
  public RecordQueries getUserDao() {
    if (episodeDao != null) {
      return episodeDao;
    } else {
      synchronized(this) {
        if(episodeDao == null) {
          episodeDao = new Table8DaoImpl(this);
        }
        return episodeDao;
      }
    }
  }

  /**
   * Same pattern; the Table8Queries handed out is a PageDao, cached in lineDetailDao.
   */
  @Override
  public Table8Queries getVisitDao() {
    if (lineDetailDao != null) {
      return lineDetailDao;
    } else {
      synchronized(this) {
        if(lineDetailDao == null) {
          lineDetailDao = new PageDao(this);
        }
        return lineDetailDao;
      }
    }
  }

  /**
   * Same pattern; the FetchByIdDao handed out is a Table5DaoImpl, cached in referenceDao.
   */
  @Override
  public FetchByIdDao getResponseDao() {
    if (referenceDao != null) {
      return referenceDao;
    } else {
      synchronized(this) {
        if(referenceDao == null) {
          referenceDao = new Table5DaoImpl(this);
        }
        return referenceDao;
      }
    }
  }

  /**
   * Same pattern; the Table6Dao handed out is a Table6DaoImpl, cached in supplierDao.
   */
  @Override
  public Table6Dao getSettingsDao() {
    if (supplierDao != null) {
      return supplierDao;
    } else {
      synchronized(this) {
        if(supplierDao == null) {
          supplierDao = new Table6DaoImpl(this);
        }
        return supplierDao;
      }
    }
  }

  /**
   * Builds the tracker that Room uses to tell observers which tables changed. The empty
   * shadow-table map means no table is watched through another table's name, and the empty view
   * map means no database view depends on these tables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The ten names are spelled exactly as in the CREATE statements, including the capital T of
    // Table10. A table added to the schema but not to this list would not be watched, so observers
    // of its queries would not be told when it changes.
    return new InvalidationTracker(QisDatabase_Impl.this, shadowTablesMap, _viewTables, "table1","table2","table3","table4","table5","table6","table7","table8","table9","Table10");
  }

  /**
   * Wraps the schema logic in a RoomOpenHelper and asks the configured factory for the
   * SupportSQLiteOpenHelper that Room will use. RoomOpenHelper compares the stored version and
   * identity hash with those given here and then chooses between creating, migrating and
   * validating.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 24 is the schema version handed to the delegate; RoomOpenHelper compares it with the version
    // stored in the file to decide whether migrations have to run.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(24) {
      // Runs on a file that has no schema yet, and again after dropAllTables during destructive
      // migration. IF NOT EXISTS keeps a repeated run from failing on tables that are already
      // there.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // table1 has thirteen columns: column1 is a NOT NULL INTEGER primary key, column13 is a
        // NOT NULL INTEGER, and the other eleven are nullable TEXT. Its validation block expects
        // exactly these thirteen, with the not-null flag set for column1 and column13 only.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table1` (`column1` INTEGER NOT NULL, `column2` TEXT, `column3` TEXT, `column4` TEXT, `column5` TEXT, `column6` TEXT, `column7` TEXT, `column8` TEXT, `column9` TEXT, `column10` TEXT, `column11` TEXT, `column12` TEXT, `column13` INTEGER NOT NULL, PRIMARY KEY(`column1`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table2` (`column1` INTEGER NOT NULL, `column2` TEXT, `column3` TEXT, `column4` TEXT, `column5` INTEGER NOT NULL, PRIMARY KEY(`column1`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table3` (`column1` INTEGER NOT NULL, `column2` TEXT, `column3` TEXT, `column4` TEXT, `column5` TEXT, `column6` INTEGER NOT NULL, `column7` INTEGER NOT NULL, `column8` TEXT, `column9` INTEGER NOT NULL, `column10` TEXT, `column11` INTEGER NOT NULL, `column12` TEXT, `column13` TEXT, `column14` TEXT, PRIMARY KEY(`column1`))");
        // table4, table6 and table7 use AUTOINCREMENT, so SQLite records the highest key ever used
        // in sqlite_sequence and never hands out a key of a deleted row again. The other
        // integer-keyed tables can reuse the highest key after its row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table4` (`column1` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column2` TEXT, `column3` TEXT, `column4` TEXT, `column5` TEXT, `column6` TEXT, `column7` TEXT, `column8` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table5` (`column1` INTEGER NOT NULL, `column2` TEXT, `column3` TEXT, `column4` TEXT, `column5` TEXT, `column6` INTEGER, `column7` INTEGER, `column8` TEXT, `column9` TEXT, `column10` TEXT, `column11` TEXT, `column12` TEXT, `column13` INTEGER NOT NULL, `column14` TEXT, PRIMARY KEY(`column1`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table6` (`column1` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column2` TEXT, `column3` TEXT, `column4` TEXT, `column5` TEXT, `column6` TEXT, `column7` INTEGER NOT NULL)");
        // table7 is the widest table, with 49 columns of INTEGER, REAL and TEXT. Nullability
        // varies column by column: column6 is a nullable INTEGER, while column23 is INTEGER NOT
        // NULL, and each such choice has to match the not-null flag in the validation block.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table7` (`column1` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column2` TEXT, `column3` TEXT, `column4` TEXT, `column5` TEXT, `column6` INTEGER, `column7` TEXT, `column8` INTEGER, `column9` REAL, `column10` REAL, `column11` REAL, `column12` TEXT, `column13` TEXT, `column14` TEXT, `column15` TEXT, `column16` TEXT, `column17` TEXT, `column18` TEXT, `column19` TEXT, `column20` TEXT, `column21` INTEGER, `column22` REAL, `column23` INTEGER NOT NULL, `column24` TEXT, `column25` INTEGER, `column26` TEXT, `column27` INTEGER NOT NULL, `column28` INTEGER, `column29` INTEGER NOT NULL, `column30` INTEGER NOT NULL, `column31` INTEGER, `column32` TEXT, `column33` TEXT, `column34` TEXT, `column35` INTEGER NOT NULL, `column36` TEXT, `column37` TEXT, `column38` INTEGER NOT NULL, `column39` INTEGER NOT NULL, `column40` INTEGER, `column41` TEXT, `column42` TEXT, `column43` INTEGER, `column44` INTEGER NOT NULL, `column45` INTEGER NOT NULL, `column46` INTEGER NOT NULL, `column47` INTEGER, `column48` INTEGER NOT NULL, `column49` TEXT)");
        // table8 is keyed by a NOT NULL TEXT column, so its key is not an alias for the rowid. Its
        // columns run from column1 to column33 and then jump to column58, thirty-four in all,
        // which is the size of its validation map.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table8` (`column1` TEXT NOT NULL, `column2` TEXT, `column3` TEXT, `column4` TEXT, `column5` INTEGER, `column6` TEXT, `column7` TEXT, `column8` TEXT, `column9` TEXT, `column10` TEXT, `column11` TEXT, `column12` TEXT, `column13` TEXT, `column14` TEXT, `column15` TEXT, `column16` INTEGER NOT NULL, `column17` TEXT, `column18` TEXT, `column19` TEXT, `column20` TEXT, `column21` TEXT, `column22` TEXT, `column23` TEXT, `column24` TEXT, `column25` TEXT, `column26` TEXT, `column27` REAL, `column28` TEXT, `column29` TEXT, `column30` TEXT, `column31` TEXT, `column32` INTEGER NOT NULL, `column33` INTEGER NOT NULL, `column58` TEXT, PRIMARY KEY(`column1`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table9` (`column1` INTEGER NOT NULL, `column2` TEXT, `column3` TEXT, PRIMARY KEY(`column1`))");
        // Table10 holds a NOT NULL TEXT key column1 and a NOT NULL INTEGER column2.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Table10` (`column1` TEXT NOT NULL, `column2` INTEGER NOT NULL, PRIMARY KEY(`column1`))");
        // room_master_table keeps the identity hash of this schema so that later opens can detect
        // whether the file was built from a different schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must be identical to the first hash passed to RoomOpenHelper after
        // the delegate, because that is the value compared against this row on later opens. INSERT
        // OR REPLACE overwrites the existing row, so repeated runs leave a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '769d3b8a6b6a4092f7a8e2c6ed7a7875')");
      }

      // Destructive path: drops all ten tables and then notifies callbacks. room_master_table is
      // not dropped here; createAllTables rewrites its row when the schema is built again. IF
      // EXISTS avoids a failure when a table is already missing.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `table1`");
        db.execSQL("DROP TABLE IF EXISTS `table2`");
        db.execSQL("DROP TABLE IF EXISTS `table3`");
        db.execSQL("DROP TABLE IF EXISTS `table4`");
        db.execSQL("DROP TABLE IF EXISTS `table5`");
        db.execSQL("DROP TABLE IF EXISTS `table6`");
        db.execSQL("DROP TABLE IF EXISTS `table7`");
        db.execSQL("DROP TABLE IF EXISTS `table8`");
        db.execSQL("DROP TABLE IF EXISTS `table9`");
        db.execSQL("DROP TABLE IF EXISTS `Table10`");
        // mCallbacks holds the callbacks registered on RoomDatabase and may be null, hence the
        // check before the loop.
        List<? extends RoomDatabase.Callback> _callbacks = QisDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks are notified only after all ten drops, so what they see is a database with
            // none of these tables.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once a new file has been given the schema; it does no work of its own and only
      // forwards the event to registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> _callbacks = QisDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open. The handle is stored and the invalidation tracker is set up on this
      // connection before any callback runs, so callbacks that use the database already find it in
      // place and tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        QisDatabase_Impl.this.mDatabase = db;
        QisDatabase_Impl.this.internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> _callbacks = QisDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // No work is needed before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      // After migrations, removes any Room FTS content sync triggers still in the file. No table
      // in this schema is registered for FTS, since the shadow-table map above is empty, so none
      // of these triggers is recreated.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the ten tables, in order, with what the open file actually contains. The first
      // mismatch returns a failed result naming the table and its entity class, followed by the
      // expected and found descriptions, and the remaining tables are not checked. Success is
      // returned only after all ten match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each column is described by name, declared type, not-null flag, position in the primary
        // key, default value (none here) and origin. The map capacity of 13 equals table1's column
        // count.
        final HashMap<String, TableInfo.Column> _columnsTable1 = new HashMap<String, TableInfo.Column>(13);
        // true and 1 mark column1 as NOT NULL and as the first and only primary key column,
        // matching PRIMARY KEY(column1). Every non-key column uses position 0.
        _columnsTable1.put("column1", new TableInfo.Column("column1", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column2", new TableInfo.Column("column2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column3", new TableInfo.Column("column3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column5", new TableInfo.Column("column5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column7", new TableInfo.Column("column7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column8", new TableInfo.Column("column8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column10", new TableInfo.Column("column10", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column11", new TableInfo.Column("column11", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column12", new TableInfo.Column("column12", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // column13 is the only non-key column of table1 with the not-null flag, mirroring INTEGER
        // NOT NULL in its CREATE statement.
        _columnsTable1.put("column13", new TableInfo.Column("column13", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: the expected description of table1 declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable1 = new TableInfo("table1", _columnsTable1, _foreignKeysTable1, _indicesTable1);
        // Reads the live table's columns, keys and indices from the open file; the result is
        // compared field by field with the expected description.
        final TableInfo _existingTable1 = TableInfo.read(db, "table1");
        // Any difference in column names, types, nullability or key position fails validation. For
        // example, a file where column13 had been created as nullable would differ in the not-null
        // flag and stop the check here.
        if (!_infoTable1.equals(_existingTable1)) {
          // The message names the table and, in parentheses, its entity class, then prints the
          // expected and found descriptions so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "table1(com.zenvemex.iycp.data.local_data_source.db_object.qis.QisArticleDBObject).\n"
                  + " Expected:\n" + _infoTable1 + "\n"
                  + " Found:\n" + _existingTable1);
        }
        // table2: five columns, with column1 as key and column5 as the only other NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsTable2 = new HashMap<String, TableInfo.Column>(5);
        _columnsTable2.put("column1", new TableInfo.Column("column1", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable2.put("column2", new TableInfo.Column("column2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable2.put("column3", new TableInfo.Column("column3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable2.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable2.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable2 = new TableInfo("table2", _columnsTable2, _foreignKeysTable2, _indicesTable2);
        final TableInfo _existingTable2 = TableInfo.read(db, "table2");
        if (!_infoTable2.equals(_existingTable2)) {
          return new RoomOpenHelper.ValidationResult(false, "table2(com.zenvemex.iycp.data.local_data_source.db_object.qis.QisBarCodeDBObject).\n"
                  + " Expected:\n" + _infoTable2 + "\n"
                  + " Found:\n" + _existingTable2);
        }
        // table3: fourteen columns; besides the key, the NOT NULL INTEGER columns 6, 7, 9 and 11
        // carry the not-null flag and all TEXT columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsTable3 = new HashMap<String, TableInfo.Column>(14);
        _columnsTable3.put("column1", new TableInfo.Column("column1", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable3.put("column2", new TableInfo.Column("column2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable3.put("column3", new TableInfo.Column("column3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable3.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable3.put("column5", new TableInfo.Column("column5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable3.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable3.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable3.put("column8", new TableInfo.Column("column8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable3.put("column9", new TableInfo.Column("column9", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable3.put("column10", new TableInfo.Column("column10", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable3.put("column11", new TableInfo.Column("column11", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable3.put("column12", new TableInfo.Column("column12", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable3.put("column13", new TableInfo.Column("column13", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable3.put("column14", new TableInfo.Column("column14", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable3 = new TableInfo("table3", _columnsTable3, _foreignKeysTable3, _indicesTable3);
        final TableInfo _existingTable3 = TableInfo.read(db, "table3");
        if (!_infoTable3.equals(_existingTable3)) {
          return new RoomOpenHelper.ValidationResult(false, "table3(com.zenvemex.iycp.data.local_data_source.db_object.qis.QisLotDBObject).\n"
                  + " Expected:\n" + _infoTable3 + "\n"
                  + " Found:\n" + _existingTable3);
        }
        // table4: eight columns. The column description has no field for AUTOINCREMENT, so the
        // check covers name, type, nullability and key position but not the AUTOINCREMENT keyword.
        final HashMap<String, TableInfo.Column> _columnsTable4 = new HashMap<String, TableInfo.Column>(8);
        _columnsTable4.put("column1", new TableInfo.Column("column1", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column2", new TableInfo.Column("column2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column3", new TableInfo.Column("column3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column5", new TableInfo.Column("column5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column7", new TableInfo.Column("column7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column8", new TableInfo.Column("column8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable4 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable4 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable4 = new TableInfo("table4", _columnsTable4, _foreignKeysTable4, _indicesTable4);
        final TableInfo _existingTable4 = TableInfo.read(db, "table4");
        if (!_infoTable4.equals(_existingTable4)) {
          return new RoomOpenHelper.ValidationResult(false, "table4(com.zenvemex.iycp.data.local_data_source.db_object.qis.QisMeasurementUnitDBObject).\n"
                  + " Expected:\n" + _infoTable4 + "\n"
                  + " Found:\n" + _existingTable4);
        }
        // table5: fourteen columns. column6 and column7 are INTEGER but nullable, so their flag is
        // false, while column13, INTEGER NOT NULL, has it set to true.
        final HashMap<String, TableInfo.Column> _columnsTable5 = new HashMap<String, TableInfo.Column>(14);
        _columnsTable5.put("column1", new TableInfo.Column("column1", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column2", new TableInfo.Column("column2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column3", new TableInfo.Column("column3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column5", new TableInfo.Column("column5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column6", new TableInfo.Column("column6", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column7", new TableInfo.Column("column7", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column8", new TableInfo.Column("column8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column10", new TableInfo.Column("column10", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column11", new TableInfo.Column("column11", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column12", new TableInfo.Column("column12", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column13", new TableInfo.Column("column13", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column14", new TableInfo.Column("column14", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable5 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable5 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable5 = new TableInfo("table5", _columnsTable5, _foreignKeysTable5, _indicesTable5);
        final TableInfo _existingTable5 = TableInfo.read(db, "table5");
        if (!_infoTable5.equals(_existingTable5)) {
          return new RoomOpenHelper.ValidationResult(false, "table5(com.zenvemex.iycp.data.local_data_source.db_object.qis.QisReferenceDBObject).\n"
                  + " Expected:\n" + _infoTable5 + "\n"
                  + " Found:\n" + _existingTable5);
        }
        // table6: seven columns, with column7 as the only NOT NULL column besides the
        // AUTOINCREMENT key.
        final HashMap<String, TableInfo.Column> _columnsTable6 = new HashMap<String, TableInfo.Column>(7);
        _columnsTable6.put("column1", new TableInfo.Column("column1", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column2", new TableInfo.Column("column2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column3", new TableInfo.Column("column3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column5", new TableInfo.Column("column5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable6 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable6 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable6 = new TableInfo("table6", _columnsTable6, _foreignKeysTable6, _indicesTable6);
        final TableInfo _existingTable6 = TableInfo.read(db, "table6");
        if (!_infoTable6.equals(_existingTable6)) {
          return new RoomOpenHelper.ValidationResult(false, "table6(com.zenvemex.iycp.data.local_data_source.db_object.qis.QisSupplierDBObject).\n"
                  + " Expected:\n" + _infoTable6 + "\n"
                  + " Found:\n" + _existingTable6);
        }
        // table7: forty-nine entries, one for each column in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTable7 = new HashMap<String, TableInfo.Column>(49);
        _columnsTable7.put("column1", new TableInfo.Column("column1", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column2", new TableInfo.Column("column2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column3", new TableInfo.Column("column3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column5", new TableInfo.Column("column5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column6", new TableInfo.Column("column6", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column7", new TableInfo.Column("column7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column8", new TableInfo.Column("column8", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column9", new TableInfo.Column("column9", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column10", new TableInfo.Column("column10", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column11", new TableInfo.Column("column11", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column12", new TableInfo.Column("column12", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column13", new TableInfo.Column("column13", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column14", new TableInfo.Column("column14", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column15", new TableInfo.Column("column15", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column16", new TableInfo.Column("column16", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column17", new TableInfo.Column("column17", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column18", new TableInfo.Column("column18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column19", new TableInfo.Column("column19", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column20", new TableInfo.Column("column20", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column21", new TableInfo.Column("column21", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column22", new TableInfo.Column("column22", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column23", new TableInfo.Column("column23", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column24", new TableInfo.Column("column24", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column25", new TableInfo.Column("column25", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column26", new TableInfo.Column("column26", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column27", new TableInfo.Column("column27", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column28", new TableInfo.Column("column28", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column29", new TableInfo.Column("column29", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column30", new TableInfo.Column("column30", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column31", new TableInfo.Column("column31", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column32", new TableInfo.Column("column32", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column33", new TableInfo.Column("column33", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column34", new TableInfo.Column("column34", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column35", new TableInfo.Column("column35", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column36", new TableInfo.Column("column36", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column37", new TableInfo.Column("column37", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column38", new TableInfo.Column("column38", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column39", new TableInfo.Column("column39", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column40", new TableInfo.Column("column40", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column41", new TableInfo.Column("column41", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column42", new TableInfo.Column("column42", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column43", new TableInfo.Column("column43", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column44", new TableInfo.Column("column44", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column45", new TableInfo.Column("column45", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column46", new TableInfo.Column("column46", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column47", new TableInfo.Column("column47", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column48", new TableInfo.Column("column48", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column49", new TableInfo.Column("column49", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable7 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable7 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable7 = new TableInfo("table7", _columnsTable7, _foreignKeysTable7, _indicesTable7);
        final TableInfo _existingTable7 = TableInfo.read(db, "table7");
        if (!_infoTable7.equals(_existingTable7)) {
          // The entity class named in this message sits in the domain model package rather than
          // the db_object package used by most other tables.
          return new RoomOpenHelper.ValidationResult(false, "table7(com.zenvemex.iycp.domain.model.qis.QisLineDetail).\n"
                  + " Expected:\n" + _infoTable7 + "\n"
                  + " Found:\n" + _existingTable7);
        }
        // table8: thirty-four entries, column1 to column33 plus column58, with a TEXT primary key
        // rather than an INTEGER one.
        final HashMap<String, TableInfo.Column> _columnsTable8 = new HashMap<String, TableInfo.Column>(34);
        _columnsTable8.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column2", new TableInfo.Column("column2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column3", new TableInfo.Column("column3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column5", new TableInfo.Column("column5", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column7", new TableInfo.Column("column7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column8", new TableInfo.Column("column8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column10", new TableInfo.Column("column10", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column11", new TableInfo.Column("column11", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column12", new TableInfo.Column("column12", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column13", new TableInfo.Column("column13", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column14", new TableInfo.Column("column14", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column15", new TableInfo.Column("column15", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column16", new TableInfo.Column("column16", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column17", new TableInfo.Column("column17", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column18", new TableInfo.Column("column18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column19", new TableInfo.Column("column19", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column20", new TableInfo.Column("column20", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column21", new TableInfo.Column("column21", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column22", new TableInfo.Column("column22", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column23", new TableInfo.Column("column23", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column24", new TableInfo.Column("column24", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column25", new TableInfo.Column("column25", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column26", new TableInfo.Column("column26", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column27", new TableInfo.Column("column27", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column28", new TableInfo.Column("column28", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column29", new TableInfo.Column("column29", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column30", new TableInfo.Column("column30", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column31", new TableInfo.Column("column31", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column32", new TableInfo.Column("column32", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column33", new TableInfo.Column("column33", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // column58 follows column33 directly; the key set here has to match the CREATE statement
        // name for name, so a column added there must be added here too.
        _columnsTable8.put("column58", new TableInfo.Column("column58", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable8 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable8 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable8 = new TableInfo("table8", _columnsTable8, _foreignKeysTable8, _indicesTable8);
        final TableInfo _existingTable8 = TableInfo.read(db, "table8");
        if (!_infoTable8.equals(_existingTable8)) {
          return new RoomOpenHelper.ValidationResult(false, "table8(com.zenvemex.iycp.domain.model.qis.QisEpisodeModel).\n"
                  + " Expected:\n" + _infoTable8 + "\n"
                  + " Found:\n" + _existingTable8);
        }
        // table9: three columns, the INTEGER key and two nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsTable9 = new HashMap<String, TableInfo.Column>(3);
        _columnsTable9.put("column1", new TableInfo.Column("column1", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable9.put("column2", new TableInfo.Column("column2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable9.put("column3", new TableInfo.Column("column3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable9 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable9 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable9 = new TableInfo("table9", _columnsTable9, _foreignKeysTable9, _indicesTable9);
        final TableInfo _existingTable9 = TableInfo.read(db, "table9");
        if (!_infoTable9.equals(_existingTable9)) {
          return new RoomOpenHelper.ValidationResult(false, "table9(com.zenvemex.iycp.data.local_data_source.db_object.qis.QisConfigDBObject).\n"
                  + " Expected:\n" + _infoTable9 + "\n"
                  + " Found:\n" + _existingTable9);
        }
        // Table10: two columns, a TEXT key and a NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTable10 = new HashMap<String, TableInfo.Column>(2);
        _columnsTable10.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable10.put("column2", new TableInfo.Column("column2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable10 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable10 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable10 = new TableInfo("Table10", _columnsTable10, _foreignKeysTable10, _indicesTable10);
        final TableInfo _existingTable10 = TableInfo.read(db, "Table10");
        if (!_infoTable10.equals(_existingTable10)) {
          return new RoomOpenHelper.ValidationResult(false, "Table10(com.zenvemex.iycp.data.local_data_source.db_object.qis.QisOfflineAuditDBObject).\n"
                  + " Expected:\n" + _infoTable10 + "\n"
                  + " Found:\n" + _existingTable10);
        }
        // Reached only when all ten tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "769d3b8a6b6a4092f7a8e2c6ed7a7875", "f30141acb9f920692b0d9428bb5ad131");
    // The builder is created from the application context held by the configuration.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    // Uses the configured file name and installs the RoomOpenHelper as the callback, which routes
    // creation, upgrade and open events into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqConfig = _sqBuilder.name(configuration.name).callback(_openHelper).build();
    // The factory comes from the configuration, so the kind of SQLite helper is chosen when the
    // database is built, not in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqConfig);
    return _helper;
  }

  /**
   * Returns a new empty list on each call, so no automatic migrations come from this class; the
   * spec map argument is not read.
   */
  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    return new ArrayList();
  }

  /**
   * Returns a new empty set: no auto-migration spec classes are required.
   */
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }


  /**
   * Removes every row from all ten tables while keeping the tables themselves, then checkpoints
   * and compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Room's guard that stops this from running on the main thread unless the database was built
    // to allow it.
    super.assertNotMainThread();
    // The writable handle is fetched before the transaction begins so that the finally block can
    // still use it for the checkpoint and VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through RoomDatabase's transaction methods rather than the raw handle, which lets the
      // invalidation tracker pick up the deletes when the transaction ends. All ten deletes commit
      // together or not at all.
      super.beginTransaction();
      // DELETE without WHERE empties a table but does not reset sqlite_sequence: if table4 held
      // keys 1 to 5, the next insert after clearing still gets key 6.
      _db.execSQL("DELETE FROM `table1`");
      _db.execSQL("DELETE FROM `table2`");
      _db.execSQL("DELETE FROM `table3`");
      _db.execSQL("DELETE FROM `table4`");
      _db.execSQL("DELETE FROM `table5`");
      _db.execSQL("DELETE FROM `table6`");
      _db.execSQL("DELETE FROM `table7`");
      _db.execSQL("DELETE FROM `table8`");
      _db.execSQL("DELETE FROM `table9`");
      _db.execSQL("DELETE FROM `Table10`");
      // Without this mark, endTransaction rolls back and every delete above is undone.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a delete threw; after a failure the transaction ends unmarked and is
      // rolled back, but the checkpoint below is still attempted.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies logged changes into the main file; the cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller invoked this method inside its own
      // outer transaction, the handle is still in a transaction here, so VACUUM is skipped and the
      // freed space is not reclaimed by this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the list of converter classes reported by the implementation class
   * its getter builds, so Room can check the converters supplied to the builder. The pairs follow
   * the getters, for example Table8Lookup with Table3DaoImpl and ConfigDao with RecordDao.
   */
  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArticleDao.class, ArticleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BarCodeDao.class, BarCodeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(Table8Lookup.class, Table3DaoImpl.getRequiredConverters());
    _typeConvertersMap.put(Table4Dao.class, Table4DaoImpl.getRequiredConverters());
    // From this entry onward the list comes from each implementation class's emptyList method
    // rather than getRequiredConverters; it still comes from the same class that the matching
    // getter constructs.
    _typeConvertersMap.put(FetchByIdDao.class, Table5DaoImpl.emptyList());
    _typeConvertersMap.put(Table6Dao.class, Table6DaoImpl.emptyList());
    _typeConvertersMap.put(Table8Queries.class, PageDao.emptyList());
    _typeConvertersMap.put(RecordQueries.class, Table8DaoImpl.emptyList());
    _typeConvertersMap.put(ConfigDao.class, RecordDao.emptyList());
    // Table10Dao is the last of the ten interfaces, so the map holds one entry per getter.
    _typeConvertersMap.put(Table10Dao.class, Table10DaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}

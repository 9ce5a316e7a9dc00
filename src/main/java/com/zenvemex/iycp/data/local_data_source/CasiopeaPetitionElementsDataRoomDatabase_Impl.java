/*
 * Defines the SQLite schema for eleven tables and hands out lazily created DAOs that run their
 * queries against it. createOpenHelper wraps a RoomOpenHelper delegate in the configured
 * SupportSQLiteOpenHelper, so creating, migrating, validating and opening the file all pass
 * through the delegate methods, which also forward those events to the registered callbacks. The
 * same table list appears in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, and these must stay in step: a table left out of
 * validation is never checked, and one left out of the tracker raises no change notifications.
 * Each DAO getter builds its implementation once under the database's own lock and caches it in a
 * volatile field.
 */
package com.zenvemex.iycp.data.local_data_source;

import app.dao.EntryDaoImpl;
import app.dao.DiagnosticByImagePetitionElementDaoImpl;
import app.dao.ItemDao;
import app.dao.Table2Dao;
import app.dao.Table3DaoBase;
import app.dao.Table3Dao;
import app.dao.AbstractTableDao;
import app.dao.Table5DaoImpl;
import app.dao.Table6BaseDao;
import app.dao.Table6Dao;
import app.dao.AbstractListDao;
import app.dao.Table8Dao;
import app.dao.PTable1Dao;
import app.dao.PTable1DaoImpl;
import app.dao.ItemRefDaoBase;
import app.dao.SingleKeyDao;
import app.dao.ItemRefDao;
import app.dao.PTableDao;
import app.dao.AbstractQueryDao;
import app.dao.PTable3Dao;
import app.dao.DiagnosticByImagePetitionElementDao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

/**
 * Extends CasiopeaPetitionElementsDataRoomDatabase by overriding its DAO getters and the schema
 * hooks that RoomDatabase calls while building and opening the database.
 */
public final class CasiopeaPetitionElementsDataRoomDatabase_Impl extends CasiopeaPetitionElementsDataRoomDatabase {
  /**
   * Each DAO field starts null and is set once by its getter; volatile makes the unsynchronized
   * fast-path read in the getter see a fully constructed instance published by another thread.
   * This one holds the EntryDaoImpl made by entryDaoBase().
   */
  private volatile EntryDaoImpl _entryDaoBase;

  /**
   * Declared as ItemDao but filled with a Table2Dao by itemDao().
   */
  private volatile ItemDao _itemDao;

  /**
   * Holds the Table3Dao that table3DaoBase() creates, typed by its base Table3DaoBase.
   */
  private volatile Table3DaoBase _table3Dao;

  /**
   * Holds the PTable1DaoImpl created by pTable1Dao().
   */
  private volatile PTable1Dao _pTable1Dao;

  /**
   * Filled with a PTableDao by singleKeyDao().
   */
  private volatile SingleKeyDao _singleKeyDao;

  /**
   * Filled with a PTable3Dao by abstractQueryDao().
   */
  private volatile AbstractQueryDao _abstractQueryDao;

  /**
   * Holds the DiagnosticByImagePetitionElementDaoImpl returned by baseTable1Dao2().
   */
  private volatile DiagnosticByImagePetitionElementDao _baseTable1Dao2;

  /**
   * Filled with a Table5DaoImpl by abstractTableDao().
   */
  private volatile AbstractTableDao _abstractTableDao;

  /**
   * Holds the Table6Dao created by table6BaseDao().
   */
  private volatile Table6BaseDao _table6BaseDao;

  /**
   * Filled with an ItemRefDao by table3Dao3(); it is unrelated to _table3Dao, which holds a
   * Table3Dao.
   */
  private volatile ItemRefDaoBase _table3Dao3;

  /**
   * Holds the Table8Dao created by abstractListDao().
   */
  private volatile AbstractListDao _abstractListDao;

  /**
   * Called by RoomDatabase during initialisation with the builder's configuration; the helper
   * returned here is what getOpenHelper() later yields, so every read and write goes through it.
   */
  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // 12 is the schema version: when the stored version is lower, RoomOpenHelper looks for
    // Migration paths up to 12, and if destructive fallback is configured and none fit it calls
    // dropAllTables then createAllTables. The two strings after the delegate are the identity hash
    // and a legacy hash; the first is the same literal that createAllTables writes into
    // room_master_table, and on open RoomOpenHelper compares the stored value with it and fails
    // when they differ.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      // Runs when the file is new and again after a destructive migration; IF NOT EXISTS keeps a
      // table that is already present from raising an error. Every column list here must agree
      // with the TableInfo built for the same table in onValidateSchema, including NOT NULL and
      // primary-key order, or the next validation fails.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // table1 has 13 columns keyed by the single TEXT column1; column6, column9 and column13
        // lack NOT NULL, so they accept null and are validated with notNull false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table1` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` INTEGER NOT NULL, `column4` INTEGER NOT NULL, `column5` INTEGER NOT NULL, `column6` TEXT, `column7` INTEGER NOT NULL, `column8` INTEGER NOT NULL, `column9` TEXT, `column10` INTEGER NOT NULL, `column11` INTEGER NOT NULL, `column12` INTEGER NOT NULL, `column13` TEXT, PRIMARY KEY(`column1`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table2` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` INTEGER NOT NULL, `column4` INTEGER NOT NULL, `column5` INTEGER NOT NULL, `column6` INTEGER NOT NULL, `column7` TEXT, `column8` INTEGER NOT NULL, PRIMARY KEY(`column1`))");
        // table3 is keyed by the pair (column1, column2), so one column1 value may appear in many
        // rows as long as column2 differs; rows (a, x) and (a, y) both fit, a second (a, x) does
        // not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table3` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` INTEGER NOT NULL, PRIMARY KEY(`column1`, `column2`))");
        // table4, table5 and table6 share one shape of 14 columns, column1 to column12 plus
        // column14 and column15, keyed by (column1, column2).
        db.execSQL("CREATE TABLE IF NOT EXISTS `table4` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` INTEGER NOT NULL, `column5` INTEGER NOT NULL, `column6` INTEGER NOT NULL, `column7` INTEGER NOT NULL, `column8` INTEGER NOT NULL, `column9` INTEGER NOT NULL, `column10` INTEGER NOT NULL, `column11` INTEGER NOT NULL, `column12` INTEGER NOT NULL, `column14` INTEGER NOT NULL, `column15` INTEGER NOT NULL, PRIMARY KEY(`column1`, `column2`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table5` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` INTEGER NOT NULL, `column5` INTEGER NOT NULL, `column6` INTEGER NOT NULL, `column7` INTEGER NOT NULL, `column8` INTEGER NOT NULL, `column9` INTEGER NOT NULL, `column10` INTEGER NOT NULL, `column11` INTEGER NOT NULL, `column12` INTEGER NOT NULL, `column14` INTEGER NOT NULL, `column15` INTEGER NOT NULL, PRIMARY KEY(`column1`, `column2`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table6` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` INTEGER NOT NULL, `column5` INTEGER NOT NULL, `column6` INTEGER NOT NULL, `column7` INTEGER NOT NULL, `column8` INTEGER NOT NULL, `column9` INTEGER NOT NULL, `column10` INTEGER NOT NULL, `column11` INTEGER NOT NULL, `column12` INTEGER NOT NULL, `column14` INTEGER NOT NULL, `column15` INTEGER NOT NULL, PRIMARY KEY(`column1`, `column2`))");
        // table7 lists column13 first, yet it is third in its primary key (column1, column2,
        // column13); validation compares key position rather than declaration order, which is why
        // its TableInfo gives column13 position 3.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table7` (`column13` TEXT NOT NULL, `column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` INTEGER NOT NULL, `column5` INTEGER NOT NULL, `column6` INTEGER NOT NULL, `column7` INTEGER NOT NULL, `column8` INTEGER NOT NULL, `column9` INTEGER NOT NULL, `column10` INTEGER NOT NULL, `column11` INTEGER NOT NULL, `column12` INTEGER NOT NULL, `column14` INTEGER NOT NULL, `column15` INTEGER NOT NULL, PRIMARY KEY(`column1`, `column2`, `column13`))");
        // pTable2 has the same column layout as table2, pTable1 and table8 the same as table1, and
        // pTable3 the same as table3.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pTable2` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` INTEGER NOT NULL, `column4` INTEGER NOT NULL, `column5` INTEGER NOT NULL, `column6` INTEGER NOT NULL, `column7` TEXT, `column8` INTEGER NOT NULL, PRIMARY KEY(`column1`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pTable1` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` INTEGER NOT NULL, `column4` INTEGER NOT NULL, `column5` INTEGER NOT NULL, `column6` TEXT, `column7` INTEGER NOT NULL, `column8` INTEGER NOT NULL, `column9` TEXT, `column10` INTEGER NOT NULL, `column11` INTEGER NOT NULL, `column12` INTEGER NOT NULL, `column13` TEXT, PRIMARY KEY(`column1`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pTable3` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` INTEGER NOT NULL, PRIMARY KEY(`column1`, `column2`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `table8` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` INTEGER NOT NULL, `column4` INTEGER NOT NULL, `column5` INTEGER NOT NULL, `column6` TEXT, `column7` INTEGER NOT NULL, `column8` INTEGER NOT NULL, `column9` TEXT, `column10` INTEGER NOT NULL, `column11` INTEGER NOT NULL, `column12` INTEGER NOT NULL, `column13` TEXT, PRIMARY KEY(`column1`))");
        // id is the primary key and the insert below uses a fixed id, so INSERT OR REPLACE
        // overwrites the existing row instead of adding another, and repeated runs keep a single
        // stored hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash is read back on each open and must equal the identity hash passed to
        // RoomOpenHelper; the two literals must change together whenever the schema changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f083240801270e1eab91037cc707dac')");
      }

      // Called by RoomOpenHelper for destructive migration: it removes every table with all its
      // rows, then tells each callback through onDestructiveMigration. No table has foreign keys
      // (each validation set is empty), so the drop order has no effect.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `table1`");
        db.execSQL("DROP TABLE IF EXISTS `table2`");
        db.execSQL("DROP TABLE IF EXISTS `table3`");
        db.execSQL("DROP TABLE IF EXISTS `table4`");
        db.execSQL("DROP TABLE IF EXISTS `table5`");
        db.execSQL("DROP TABLE IF EXISTS `table6`");
        db.execSQL("DROP TABLE IF EXISTS `table7`");
        db.execSQL("DROP TABLE IF EXISTS `pTable2`");
        db.execSQL("DROP TABLE IF EXISTS `pTable1`");
        db.execSQL("DROP TABLE IF EXISTS `pTable3`");
        db.execSQL("DROP TABLE IF EXISTS `table8`");
        // mCallbacks holds the callbacks from the builder and may be null when none were added,
        // hence the check; the size is read once before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only notifies callbacks, so a
      // callback's onCreate already finds all eleven tables and can seed them.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs each time the file is opened, after RoomOpenHelper has checked the identity hash
      // stored in room_master_table.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before internalInitInvalidationTracker and before the callbacks, so both see the
        // database that was just opened.
        mDatabase = db;
        // Sets up the invalidation tracker on this connection so that writes to the eleven tables
        // named in createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any Migration objects are applied; this database does nothing at that point.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Runs after the Migration objects have changed the file; DBUtil.dropFtsSyncTriggers removes
      // any FTS content-sync triggers left in it, and createAllTables creates no triggers to
      // replace them.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Builds the expected TableInfo of each table and compares it with TableInfo.read, which
      // reads the live schema from the file. The first table that differs ends the check with an
      // invalid result naming that table, its entity class and both descriptions, and later tables
      // are not checked. RoomOpenHelper runs this after migrations and throws an
      // IllegalStateException on an invalid result.
      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // TableInfo.Column takes name, SQL type, notNull, primary-key position (0 when outside the
        // key, otherwise its 1-based place in PRIMARY KEY), default value (null here) and origin.
        // For table1 only column1 is in the key, so it gets 1 and every other column 0; the map is
        // sized 13 for its 13 columns.
        final HashMap<String, TableInfo.Column> _columnsTable1 = new HashMap<String, TableInfo.Column>(13);
        _columnsTable1.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column2", new TableInfo.Column("column2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column3", new TableInfo.Column("column3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column4", new TableInfo.Column("column4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // column6 has no NOT NULL in createAllTables, so notNull is false here; setting it to true
        // would make validation fail against files built by that statement.
        _columnsTable1.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column8", new TableInfo.Column("column8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column10", new TableInfo.Column("column10", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column11", new TableInfo.Column("column11", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column12", new TableInfo.Column("column12", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable1.put("column13", new TableInfo.Column("column13", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean table1 in the file must have neither; an index
        // added by a Migration would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable1 = new TableInfo("table1", _columnsTable1, _foreignKeysTable1, _indicesTable1);
        // TableInfo.read queries the file's own schema for table1, its columns, foreign keys and
        // indices; a missing table yields a description with no columns, which cannot equal the
        // expected one.
        final TableInfo _existingTable1 = TableInfo.read(db, "table1");
        // TableInfo.equals compares the table name, the columns one by one (including notNull and
        // primary-key position), the foreign keys and the indices.
        if (! _infoTable1.equals(_existingTable1)) {
          // The message carries the table, the entity class mapped to it and both descriptions, so
          // a failed open shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "table1(com.zenvemex.iycp.data.local_data_source.db_object.SelectedPetitionElementDBObject).\n"
                  + " Expected:\n" + _infoTable1 + "\n"
                  + " Found:\n" + _existingTable1);
        }
        // table2 expects 8 columns keyed by column1 alone; column7 is its only nullable column.
        final HashMap<String, TableInfo.Column> _columnsTable2 = new HashMap<String, TableInfo.Column>(8);
        _columnsTable2.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable2.put("column2", new TableInfo.Column("column2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable2.put("column3", new TableInfo.Column("column3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable2.put("column4", new TableInfo.Column("column4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable2.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable2.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable2.put("column7", new TableInfo.Column("column7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable2.put("column8", new TableInfo.Column("column8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable2 = new TableInfo("table2", _columnsTable2, _foreignKeysTable2, _indicesTable2);
        final TableInfo _existingTable2 = TableInfo.read(db, "table2");
        if (! _infoTable2.equals(_existingTable2)) {
          return new RoomOpenHelper.ValidationResult(false, "table2(com.zenvemex.iycp.data.local_data_source.db_object.SelectedPetitionElementGroupDBObject).\n"
                  + " Expected:\n" + _infoTable2 + "\n"
                  + " Found:\n" + _existingTable2);
        }
        // table3's key spans two columns: column1 has position 1 and column2 position 2, following
        // PRIMARY KEY(column1, column2); swapping those numbers would fail against the created
        // table.
        final HashMap<String, TableInfo.Column> _columnsTable3 = new HashMap<String, TableInfo.Column>(3);
        _columnsTable3.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable3.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable3.put("column3", new TableInfo.Column("column3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable3 = new TableInfo("table3", _columnsTable3, _foreignKeysTable3, _indicesTable3);
        final TableInfo _existingTable3 = TableInfo.read(db, "table3");
        if (! _infoTable3.equals(_existingTable3)) {
          return new RoomOpenHelper.ValidationResult(false, "table3(com.zenvemex.iycp.data.local_data_source.db_object.SelectedPetitionElementRelationDBObject).\n"
                  + " Expected:\n" + _infoTable3 + "\n"
                  + " Found:\n" + _existingTable3);
        }
        // table4 has 14 columns, hence the capacity of 14; the names run column1 to column12, then
        // column14 and column15.
        final HashMap<String, TableInfo.Column> _columnsTable4 = new HashMap<String, TableInfo.Column>(14);
        _columnsTable4.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column3", new TableInfo.Column("column3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column4", new TableInfo.Column("column4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column8", new TableInfo.Column("column8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column9", new TableInfo.Column("column9", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column10", new TableInfo.Column("column10", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column11", new TableInfo.Column("column11", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column12", new TableInfo.Column("column12", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column14", new TableInfo.Column("column14", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable4.put("column15", new TableInfo.Column("column15", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable4 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable4 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable4 = new TableInfo("table4", _columnsTable4, _foreignKeysTable4, _indicesTable4);
        final TableInfo _existingTable4 = TableInfo.read(db, "table4");
        if (! _infoTable4.equals(_existingTable4)) {
          return new RoomOpenHelper.ValidationResult(false, "table4(com.zenvemex.iycp.data.local_data_source.db_object.FavouritePetitionElementDBObject).\n"
                  + " Expected:\n" + _infoTable4 + "\n"
                  + " Found:\n" + _existingTable4);
        }
        // table5 repeats table4's expected columns exactly; only the table name and the entity
        // class in the message differ.
        final HashMap<String, TableInfo.Column> _columnsTable5 = new HashMap<String, TableInfo.Column>(14);
        _columnsTable5.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column3", new TableInfo.Column("column3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column4", new TableInfo.Column("column4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column8", new TableInfo.Column("column8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column9", new TableInfo.Column("column9", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column10", new TableInfo.Column("column10", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column11", new TableInfo.Column("column11", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column12", new TableInfo.Column("column12", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column14", new TableInfo.Column("column14", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable5.put("column15", new TableInfo.Column("column15", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable5 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable5 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable5 = new TableInfo("table5", _columnsTable5, _foreignKeysTable5, _indicesTable5);
        final TableInfo _existingTable5 = TableInfo.read(db, "table5");
        if (! _infoTable5.equals(_existingTable5)) {
          return new RoomOpenHelper.ValidationResult(false, "table5(com.zenvemex.iycp.data.local_data_source.db_object.TemplatesPetitionElementDBObject).\n"
                  + " Expected:\n" + _infoTable5 + "\n"
                  + " Found:\n" + _existingTable5);
        }
        // table6 is checked against the same 14-column layout as table4 and table5.
        final HashMap<String, TableInfo.Column> _columnsTable6 = new HashMap<String, TableInfo.Column>(14);
        _columnsTable6.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column3", new TableInfo.Column("column3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column4", new TableInfo.Column("column4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column8", new TableInfo.Column("column8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column9", new TableInfo.Column("column9", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column10", new TableInfo.Column("column10", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column11", new TableInfo.Column("column11", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column12", new TableInfo.Column("column12", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column14", new TableInfo.Column("column14", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable6.put("column15", new TableInfo.Column("column15", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable6 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable6 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable6 = new TableInfo("table6", _columnsTable6, _foreignKeysTable6, _indicesTable6);
        final TableInfo _existingTable6 = TableInfo.read(db, "table6");
        if (! _infoTable6.equals(_existingTable6)) {
          return new RoomOpenHelper.ValidationResult(false, "table6(com.zenvemex.iycp.data.local_data_source.db_object.PetitionElementDBObject).\n"
                  + " Expected:\n" + _infoTable6 + "\n"
                  + " Found:\n" + _existingTable6);
        }
        // column13 is put first but given key position 3, mirroring PRIMARY KEY(column1, column2,
        // column13); the HashMap keeps no order, so only the position value matters, and a row is
        // unique only by its full triple of those three values.
        final HashMap<String, TableInfo.Column> _columnsTable7 = new HashMap<String, TableInfo.Column>(15);
        _columnsTable7.put("column13", new TableInfo.Column("column13", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column3", new TableInfo.Column("column3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column4", new TableInfo.Column("column4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column8", new TableInfo.Column("column8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column9", new TableInfo.Column("column9", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column10", new TableInfo.Column("column10", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column11", new TableInfo.Column("column11", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column12", new TableInfo.Column("column12", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column14", new TableInfo.Column("column14", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable7.put("column15", new TableInfo.Column("column15", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable7 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable7 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable7 = new TableInfo("table7", _columnsTable7, _foreignKeysTable7, _indicesTable7);
        final TableInfo _existingTable7 = TableInfo.read(db, "table7");
        if (! _infoTable7.equals(_existingTable7)) {
          return new RoomOpenHelper.ValidationResult(false, "table7(com.zenvemex.iycp.data.local_data_source.db_object.DiagnosticByImagePetitionElementDBObject).\n"
                  + " Expected:\n" + _infoTable7 + "\n"
                  + " Found:\n" + _existingTable7);
        }
        // pTable2 is checked against the same 8-column layout as table2, with column7 nullable.
        final HashMap<String, TableInfo.Column> _columnsPTable2 = new HashMap<String, TableInfo.Column>(8);
        _columnsPTable2.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable2.put("column2", new TableInfo.Column("column2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable2.put("column3", new TableInfo.Column("column3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable2.put("column4", new TableInfo.Column("column4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable2.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable2.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable2.put("column7", new TableInfo.Column("column7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable2.put("column8", new TableInfo.Column("column8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPTable2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPTable2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPTable2 = new TableInfo("pTable2", _columnsPTable2, _foreignKeysPTable2, _indicesPTable2);
        final TableInfo _existingPTable2 = TableInfo.read(db, "pTable2");
        if (! _infoPTable2.equals(_existingPTable2)) {
          return new RoomOpenHelper.ValidationResult(false, "pTable2(com.zenvemex.iycp.data.local_data_source.db_object.ScribeSuggestedPetitionElementGroupDBObject).\n"
                  + " Expected:\n" + _infoPTable2 + "\n"
                  + " Found:\n" + _existingPTable2);
        }
        // pTable1 expects table1's 13 columns, with column6, column9 and column13 nullable.
        final HashMap<String, TableInfo.Column> _columnsPTable1 = new HashMap<String, TableInfo.Column>(13);
        _columnsPTable1.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable1.put("column2", new TableInfo.Column("column2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable1.put("column3", new TableInfo.Column("column3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable1.put("column4", new TableInfo.Column("column4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable1.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable1.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable1.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable1.put("column8", new TableInfo.Column("column8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable1.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable1.put("column10", new TableInfo.Column("column10", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable1.put("column11", new TableInfo.Column("column11", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable1.put("column12", new TableInfo.Column("column12", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable1.put("column13", new TableInfo.Column("column13", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPTable1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPTable1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPTable1 = new TableInfo("pTable1", _columnsPTable1, _foreignKeysPTable1, _indicesPTable1);
        final TableInfo _existingPTable1 = TableInfo.read(db, "pTable1");
        if (! _infoPTable1.equals(_existingPTable1)) {
          return new RoomOpenHelper.ValidationResult(false, "pTable1(com.zenvemex.iycp.data.local_data_source.db_object.ScribeSuggestionPetitionElementDBObject).\n"
                  + " Expected:\n" + _infoPTable1 + "\n"
                  + " Found:\n" + _existingPTable1);
        }
        // pTable3 expects table3's composite key of column1 then column2.
        final HashMap<String, TableInfo.Column> _columnsPTable3 = new HashMap<String, TableInfo.Column>(3);
        _columnsPTable3.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable3.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTable3.put("column3", new TableInfo.Column("column3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPTable3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPTable3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPTable3 = new TableInfo("pTable3", _columnsPTable3, _foreignKeysPTable3, _indicesPTable3);
        final TableInfo _existingPTable3 = TableInfo.read(db, "pTable3");
        if (! _infoPTable3.equals(_existingPTable3)) {
          return new RoomOpenHelper.ValidationResult(false, "pTable3(com.zenvemex.iycp.data.local_data_source.db_object.ScribeSuggestionPetitionElementRelationDBObject).\n"
                  + " Expected:\n" + _infoPTable3 + "\n"
                  + " Found:\n" + _existingPTable3);
        }
        // table8 is checked last, again with table1's layout.
        final HashMap<String, TableInfo.Column> _columnsTable8 = new HashMap<String, TableInfo.Column>(13);
        _columnsTable8.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column2", new TableInfo.Column("column2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column3", new TableInfo.Column("column3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column4", new TableInfo.Column("column4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column8", new TableInfo.Column("column8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column10", new TableInfo.Column("column10", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column11", new TableInfo.Column("column11", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column12", new TableInfo.Column("column12", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTable8.put("column13", new TableInfo.Column("column13", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable8 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable8 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable8 = new TableInfo("table8", _columnsTable8, _foreignKeysTable8, _indicesTable8);
        final TableInfo _existingTable8 = TableInfo.read(db, "table8");
        if (! _infoTable8.equals(_existingTable8)) {
          return new RoomOpenHelper.ValidationResult(false, "table8(com.zenvemex.iycp.data.local_data_source.db_object.PreoperativeDBObject).\n"
                  + " Expected:\n" + _infoTable8 + "\n"
                  + " Found:\n" + _existingTable8);
        }
        // Reached only when none of the eleven comparisons returned early; a valid result carries
        // no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f083240801270e1eab91037cc707dac", "6bdbc3b09d2efd2dd8977e5612f8dfb3");
    // The RoomOpenHelper is installed as the SQLite callback, so the factory's helper calls its
    // onCreate, onUpgrade and onOpen, which in turn reach the delegate above; configuration.name
    // picks the file, and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // sqliteOpenHelperFactory comes from the builder, so the concrete SQLite helper can be swapped
    // without touching this class; the file is opened only on the first getWritableDatabase or
    // getReadableDatabase call, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * RoomDatabase calls this during initialisation to build the tracker that watches the listed
   * tables.
   */
  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps are empty; the tracker watches only
    // the eleven names passed after them, and a table left out would never notify observing
    // queries.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table1","table2","table3","table4","table5","table6","table7","pTable2","pTable1","pTable3","table8");
  }

  /**
   * Deletes every row from all eleven tables while keeping the schema; assertNotMainThread throws
   * on the main thread unless main-thread queries were allowed on the builder.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet, which can run creation
    // or migration before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction: if any statement throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back, leaving every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table1`");
      _db.execSQL("DELETE FROM `table2`");
      _db.execSQL("DELETE FROM `table3`");
      _db.execSQL("DELETE FROM `table4`");
      _db.execSQL("DELETE FROM `table5`");
      _db.execSQL("DELETE FROM `table6`");
      _db.execSQL("DELETE FROM `table7`");
      _db.execSQL("DELETE FROM `pTable2`");
      _db.execSQL("DELETE FROM `pTable1`");
      _db.execSQL("DELETE FROM `pTable3`");
      _db.execSQL("DELETE FROM `table8`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete fails, so the transaction is closed before the
      // checkpoint and VACUUM below.
      super.endTransaction();
      // A full WAL checkpoint writes the logged deletions into the main file; the cursor is closed
      // at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction; if the caller had opened one around this call,
      // endTransaction leaves it active and this step is skipped, so space is reclaimed only when
      // clearAllTables runs on its own.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Pairs each DAO type returned by a getter with the converters that its implementation needs.
   * The pairs must follow the getters; for example, DiagnosticByImagePetitionElementDao goes with
   * DiagnosticByImagePetitionElementDaoImpl, as in getDiagnosticByImagePetitionElementDao.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the DAO types the getters return, values the converter classes each implementation
    // reports through a static method. Room checks this map during initialisation against the
    // converters added with addTypeConverter and fails if a required one is missing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // EntryDaoImpl is both key and source here, because entryDaoBase() returns that class itself
    // rather than an interface.
    _typeConvertersMap.put(EntryDaoImpl.class, EntryDaoImpl.empty());
    // ItemDao is backed by Table2Dao in itemDao(), so Table2Dao supplies the list.
    _typeConvertersMap.put(ItemDao.class, Table2Dao.emptyList());
    _typeConvertersMap.put(Table3DaoBase.class, Table3Dao.emptyList());
    _typeConvertersMap.put(PTable1Dao.class, PTable1DaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SingleKeyDao.class, PTableDao.emptyList());
    _typeConvertersMap.put(AbstractQueryDao.class, PTable3Dao.emptyList());
    // DiagnosticByImagePetitionElementDaoImpl backs baseTable1Dao2(), which returns the
    // DiagnosticByImagePetitionElementDao type used as the key.
    _typeConvertersMap.put(DiagnosticByImagePetitionElementDao.class, DiagnosticByImagePetitionElementDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AbstractTableDao.class, Table5DaoImpl.getRequiredConverters());
    _typeConvertersMap.put(Table6BaseDao.class, Table6Dao.empty());
    _typeConvertersMap.put(ItemRefDaoBase.class, ItemRefDao.emptyList());
    // AbstractListDao pairs with Table8Dao, the class abstractListDao() builds; its list comes
    // from Table8Dao.getReports().
    _typeConvertersMap.put(AbstractListDao.class, Table8Dao.getReports());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared; a new empty set is returned on each call.
    final HashSet<Class<? extends AutoMigrationSpec>> _specsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _specsSet;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // With no auto-migrations, moving an older file to version 12 relies only on Migration objects
    // added to the builder or on destructive fallback; without either, Room refuses to open the
    // file.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Lazily creates one EntryDaoImpl per database instance using double-checked locking: the
   * volatile read skips the lock once the field is set, and the second null check under the lock
   * stops two threads that both saw null from building two instances.
   */
  @Override
  public EntryDaoImpl entryDaoBase() {
    if (_entryDaoBase != null) {
      // Fast path: the private field is assigned only while null, so once set it never changes and
      // no lock is needed.
      return _entryDaoBase;
    } else {
      // Locks on the database object itself, the monitor every DAO getter here uses, so the lazy
      // creation of different DAOs is serialized too.
      synchronized(this) {
        if(_entryDaoBase == null) {
          // The DAO receives this database, through which it runs its queries.
          _entryDaoBase = new EntryDaoImpl(this);
        }
        // Returning inside the lock hands every caller the instance written by whichever thread
        // got there first.
        return _entryDaoBase;
      }
    }
  }

  /**
   * Returns the cached Table2Dao, building it on first call under the database lock; callers see
   * only the ItemDao type.
   */
  @Override
  public ItemDao itemDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new Table2Dao(this);
        }
        return _itemDao;
      }
    }
  }

  /**
   * Uses the same once-only creation as entryDaoBase, producing a Table3Dao behind the
   * Table3DaoBase type.
   */
  @Override
  public Table3DaoBase table3DaoBase() {
    if (_table3Dao != null) {
      return _table3Dao;
    } else {
      synchronized(this) {
        if(_table3Dao == null) {
          _table3Dao = new Table3Dao(this);
        }
        return _table3Dao;
      }
    }
  }

  /**
   * Creates the PTable1DaoImpl on first use; later calls return the same object without locking.
   */
  @Override
  public PTable1Dao pTable1Dao() {
    if (_pTable1Dao != null) {
      return _pTable1Dao;
    } else {
      synchronized(this) {
        if(_pTable1Dao == null) {
          _pTable1Dao = new PTable1DaoImpl(this);
        }
        return _pTable1Dao;
      }
    }
  }

  /**
   * Caches a PTableDao exposed as SingleKeyDao.
   */
  @Override
  public SingleKeyDao singleKeyDao() {
    if (_singleKeyDao != null) {
      return _singleKeyDao;
    } else {
      synchronized(this) {
        if(_singleKeyDao == null) {
          _singleKeyDao = new PTableDao(this);
        }
        return _singleKeyDao;
      }
    }
  }

  /**
   * Builds a PTable3Dao on first call and returns that single instance afterwards.
   */
  @Override
  public AbstractQueryDao abstractQueryDao() {
    if (_abstractQueryDao != null) {
      return _abstractQueryDao;
    } else {
      synchronized(this) {
        if(_abstractQueryDao == null) {
          _abstractQueryDao = new PTable3Dao(this);
        }
        return _abstractQueryDao;
      }
    }
  }

  /**
   * Returns the DiagnosticByImagePetitionElementDaoImpl, created once under the database lock.
   */
  @Override
  public DiagnosticByImagePetitionElementDao baseTable1Dao2() {
    if (_baseTable1Dao2 != null) {
      return _baseTable1Dao2;
    } else {
      synchronized(this) {
        if(_baseTable1Dao2 == null) {
          _baseTable1Dao2 = new DiagnosticByImagePetitionElementDaoImpl(this);
        }
        return _baseTable1Dao2;
      }
    }
  }

  /**
   * Hands out one Table5DaoImpl as AbstractTableDao; the null check inside the synchronized block
   * matters because another thread may have set the field while this one waited for the lock.
   */
  @Override
  public AbstractTableDao abstractTableDao() {
    if (_abstractTableDao != null) {
      return _abstractTableDao;
    } else {
      synchronized(this) {
        if(_abstractTableDao == null) {
          _abstractTableDao = new Table5DaoImpl(this);
        }
        return _abstractTableDao;
      }
    }
  }

  /**
   * Returns the single Table6Dao, typed as Table6BaseDao.
   */
  @Override
  public Table6BaseDao table6BaseDao() {
    if (_table6BaseDao != null) {
      return _table6BaseDao;
    } else {
      synchronized(this) {
        if(_table6BaseDao == null) {
          _table6BaseDao = new Table6Dao(this);
        }
        return _table6BaseDao;
      }
    }
  }

  /**
   * Creates the ItemRefDao behind table3Dao3() once; it is a separate object from the Table3Dao
   * returned by table3DaoBase().
   */
  @Override
  public ItemRefDaoBase table3Dao3() {
    if (_table3Dao3 != null) {
      return _table3Dao3;
    } else {
      synchronized(this) {
        if(_table3Dao3 == null) {
          _table3Dao3 = new ItemRefDao(this);
        }
        return _table3Dao3;
      }
    }
  }

  /**
   * Lazily builds the Table8Dao returned as AbstractListDao, the last of the eleven getters, each
   * following the same pattern.
   */
  @Override
  public AbstractListDao abstractListDao() {
    if (_abstractListDao != null) {
      return _abstractListDao;
    } else {
      synchronized(this) {
        if(_abstractListDao == null) {
          _abstractListDao = new Table8Dao(this);
        }
        return _abstractListDao;
      }
    }
  }
}

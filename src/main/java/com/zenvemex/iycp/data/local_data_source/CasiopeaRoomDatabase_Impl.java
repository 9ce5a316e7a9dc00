/*
 * Implements a Room database over nineteen SQLite tables. It creates, drops, checks and empties
 * those tables, and it hands out one data-access object for each interface. When the file is
 * opened, Room's RoomOpenHelper calls the delegate built in createOpenHelper. On a new file the
 * delegate writes the tables. On an existing file it compares each table's layout with the one it
 * expects. It also turns on foreign-key enforcement for the connection and prepares the
 * invalidation tracker, which watches the same nineteen table names. Each DAO getter builds its
 * implementation lazily under a lock on the database and caches it in a volatile field, and
 * getRequiredTypeConverters tells Room which converter list each of those implementations needs.
 */
package com.zenvemex.iycp.data.local_data_source;

import androidx.room.InvalidationTracker;

import app.dao.AbstractEntityDao;
import app.dao.AbstractItemDao;
import app.dao.AbstractKeyDao;
import app.dao.AbstractPairDao;
import app.dao.AbstractReplaceDao;
import app.dao.AbstractSnapshotDao;
import app.dao.BaseDao;
import app.dao.BulkDao;
import app.dao.CallLogDao;
import app.dao.CallbackDao;
import app.dao.EntryDaoImpl;
import app.dao.FilteredDao;
import app.dao.OrderDetailsDao;
import app.dao.KeyedBaseDao;
import app.dao.KeyedDao;
import app.dao.PageDao;
import app.dao.PageDaoImpl;
import app.dao.ProtectedKeyedDao;
import app.dao.RangeBaseDao;
import app.dao.RecordDao;
import app.dao.RecordDaoImpl;
import app.dao.SimpleBaseDao;
import app.dao.Table10Dao;
import app.dao.Table12Dao;
import app.dao.Table13Dao;
import app.dao.Table17Dao;
import app.dao.Table18Dao;
import app.dao.Table19Dao;
import app.dao.IndexedItemDao;
import app.dao.Table21Dao;
import app.dao.Table21DaoImpl;
import app.dao.Table2BaseDao;
import app.dao.TimedPairDao;
import app.dao.TimedPairDaoImpl;
import app.dao.OrderDetailsDaoBase;
import app.dao.Table4Dao;
import app.dao.PetitionRecordDao;
import app.dao.TagDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The superclass declares the abstract DAO getters implemented at the end of this class. The
 * members used here without a declaration come from the Room base class: mCallbacks, mDatabase,
 * beginTransaction, endTransaction, setTransactionSuccessful, getOpenHelper and
 * assertNotMainThread.
 */
public final class CasiopeaRoomDatabase_Impl extends CasiopeaRoomDatabase {
  /**
   * Each of the nineteen fields starting here caches one DAO and stays null until its getter first
   * runs. A field is matched to its DAO through the getter that fills it; for example, bulkDao
   * fills this one with a Table4Dao. The fields are volatile so that a thread which sees a
   * non-null value in the getter's unlocked first check also sees everything the DAO constructor
   * wrote. Without volatile, that fast path could hand out a partly built object.
   */
  private volatile BulkDao areaDao;

  private volatile Table2BaseDao patientDao;

  private volatile KeyedBaseDao activeEpisodeDao;

  private volatile RangeBaseDao usualMedicationDao;

  private volatile AbstractItemDao interconsultationDao;

  private volatile AbstractSnapshotDao prescriptionDao;

  private volatile AbstractReplaceDao medicalDataDao;

  private volatile Table21Dao medicalPerPatientDao;

  private volatile OrderDetailsDaoBase episodeDao;

  private volatile KeyedDao activeSurgeryEpisodeDao;

  private volatile ProtectedKeyedDao activeExternalConsultationDao;

  private volatile FilteredDao activeRehabilitationDao;

  private volatile CallbackDao medicalProgressDao;

  private volatile AbstractEntityDao petitionMedicalDao;

  private volatile AbstractPairDao medicalObjectStatusDao;

  private volatile SimpleBaseDao episodeStatusDao;

  private volatile AbstractKeyDao hospAttTaskDao;

  private volatile BaseDao medicalDataForEpisodeDao;

  private volatile TimedPairDao petitionSubscriptionsDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here has a shadow table, such as a full-text-search
    // content table, and no database views are declared. The tracker therefore watches only the
    // plain tables named in the call below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The nineteen names here must match the tables built in createAllTables. A table left out
    // would let writes to it go unnoticed by observers, such as reactive queries waiting for
    // changes. The same names appear in the same order in the create, drop, validate and clear
    // steps, which makes a missing entry easy to spot.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table1","table2","table3","table4","Table17","Table16","Table20","table5","table6","table7","table9","table8","Table10","Table11","Table12","Table13","Table18","Table19","Table21");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's constructor argument is the schema version. On open, RoomOpenHelper compares
    // it with the version stored in the file. A new file runs createAllTables and then onCreate. A
    // file with a lower version runs the migrations supplied in the configuration, or
    // dropAllTables followed by createAllTables when destructive fallback is allowed and no
    // migration path exists. onValidateSchema then checks the result. Any change to a table
    // statement or TableInfo entry below needs this number raised together with a migration.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(76) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets createAllTables run against a file that already holds some of these
        // tables without failing. table1 uses a composite key on column1 and column2, so a row is
        // identified by the pair. Inserting a second row with an existing pair conflicts, even
        // when every other column differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table1` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` INTEGER NOT NULL DEFAULT 0, `column5` TEXT, `column6` TEXT, `column7` INTEGER NOT NULL, `column8` TEXT NOT NULL, PRIMARY KEY(`column1`, `column2`))");
        // table2 is keyed on column1 alone. All three of its columns are NOT NULL, so an insert
        // must supply each of them, because none has a default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table2` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` INTEGER NOT NULL, PRIMARY KEY(`column1`))");
        // table3 has a two-column key on column1 and column2. Its four INTEGER columns (column5,
        // column14, column21 and column22) are NOT NULL without defaults, so an insert that leaves
        // any of them out fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table3` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` TEXT NOT NULL, `column5` INTEGER NOT NULL, `column6` TEXT, `column7` TEXT, `column8` TEXT, `column9` TEXT, `column10` TEXT, `column11` TEXT, `column12` TEXT NOT NULL, `column13` TEXT NOT NULL, `column14` INTEGER NOT NULL, `column15` TEXT, `column16` TEXT, `column17` TEXT, `column18` TEXT, `column19` TEXT, `column20` TEXT, `column21` INTEGER NOT NULL, `column22` INTEGER NOT NULL, PRIMARY KEY(`column1`, `column2`))");
        // In table4, column20 and column21 come before column1 in this statement. The order here
        // sets the physical column order only. The check in onValidateSchema matches columns by
        // name through a map, so moving a column within this statement alone does not fail
        // validation. The key spans column1, column2 and column3, and the TableInfo entries give
        // them positions 1, 2 and 3 in that order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table4` (`column20` INTEGER NOT NULL DEFAULT -1, `column21` INTEGER NOT NULL DEFAULT 0, `column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` TEXT NOT NULL, `column5` TEXT NOT NULL, `column6` INTEGER NOT NULL, `column7` INTEGER NOT NULL DEFAULT 0, `column8` TEXT, `column9` TEXT, `column10` TEXT NOT NULL, `column11` TEXT, `column12` TEXT DEFAULT 'NOTUSED', `column13` TEXT, `column14` TEXT, `column15` TEXT, `column16` INTEGER NOT NULL DEFAULT 0, `column17` INTEGER NOT NULL DEFAULT 0, `column18` TEXT, `column19` INTEGER NOT NULL DEFAULT 0, `column22` INTEGER NOT NULL DEFAULT 0, `column23` TEXT, `column24` TEXT, `column25` INTEGER NOT NULL DEFAULT 0, `column26` INTEGER NOT NULL DEFAULT 0, `column27` INTEGER NOT NULL DEFAULT 0, `column28` INTEGER NOT NULL DEFAULT 0, `column29` INTEGER NOT NULL DEFAULT 0, `column30` INTEGER NOT NULL DEFAULT 0, `column31` INTEGER NOT NULL DEFAULT 0, `column32` TEXT, `column33` TEXT, `column34` INTEGER NOT NULL DEFAULT 0, `column35` TEXT, `column36` INTEGER NOT NULL, `column37` INTEGER NOT NULL, `column38` TEXT, `column39` TEXT, `column40` INTEGER NOT NULL, `column41` INTEGER NOT NULL, `column42` INTEGER NOT NULL, `column43` INTEGER NOT NULL, `column44` TEXT, `column45` INTEGER NOT NULL, `column46` INTEGER NOT NULL, `column47` INTEGER NOT NULL, `column48` TEXT, `column49` TEXT, PRIMARY KEY(`column1`, `column2`, `column3`))");
        // Table17 has a four-column key that ends with column35, a column that sits far from the
        // other three in the list. No columns are declared between column49 and column55. column38
        // is the only column in this table with DEFAULT -1; the other defaulted integers use 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table17` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` TEXT NOT NULL, `column5` TEXT NOT NULL, `column6` INTEGER NOT NULL, `column7` INTEGER NOT NULL DEFAULT 0, `column8` TEXT, `column9` TEXT, `column10` TEXT NOT NULL, `column11` TEXT, `column12` TEXT DEFAULT 'NOTUSED', `column13` TEXT, `column14` TEXT, `column15` TEXT, `column16` INTEGER NOT NULL DEFAULT 0, `column17` INTEGER NOT NULL DEFAULT 0, `column18` TEXT, `column19` TEXT, `column20` TEXT, `column21` INTEGER NOT NULL DEFAULT 0, `column22` INTEGER NOT NULL DEFAULT 0, `column23` INTEGER NOT NULL DEFAULT 0, `column24` TEXT, `column25` INTEGER NOT NULL DEFAULT 0, `column26` INTEGER NOT NULL DEFAULT 0, `column27` INTEGER NOT NULL DEFAULT 0, `column28` TEXT, `column29` INTEGER NOT NULL, `column30` INTEGER NOT NULL DEFAULT 0, `column31` INTEGER NOT NULL DEFAULT 0, `column32` TEXT, `column33` TEXT, `column34` TEXT, `column35` TEXT NOT NULL, `column36` TEXT, `column37` INTEGER NOT NULL DEFAULT 0, `column38` INTEGER NOT NULL DEFAULT -1, `column39` INTEGER NOT NULL DEFAULT 0, `column40` INTEGER NOT NULL DEFAULT 0, `column41` INTEGER NOT NULL DEFAULT 0, `column42` INTEGER NOT NULL DEFAULT 0, `column43` TEXT, `column44` TEXT, `column45` TEXT, `column46` TEXT, `column47` TEXT, `column48` INTEGER NOT NULL, `column49` INTEGER NOT NULL, `column55` TEXT, `column56` TEXT, `column57` TEXT, PRIMARY KEY(`column1`, `column2`, `column3`, `column35`))");
        // Table16 is keyed on column1, column2, column20 and column31, in that order. The column
        // named videoCall is used as it stands, and its spelling must match exactly in the
        // TableInfo entry below. column29 is not declared here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table16` (`column15` INTEGER NOT NULL DEFAULT -1, `column16` INTEGER NOT NULL DEFAULT 0, `column33` INTEGER NOT NULL, `column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT, `column4` TEXT, `column5` TEXT NOT NULL, `column6` TEXT NOT NULL, `column7` INTEGER NOT NULL, `column8` INTEGER NOT NULL DEFAULT 0, `column9` TEXT, `column10` TEXT, `column11` TEXT, `column12` TEXT DEFAULT 'NOTUSED', `column13` TEXT, `column14` TEXT, `videoCall` INTEGER NOT NULL, `column17` TEXT, `column18` TEXT, `column19` TEXT, `column20` TEXT NOT NULL, `column21` TEXT, `column22` INTEGER NOT NULL, `column23` INTEGER NOT NULL, `column24` TEXT, `column25` TEXT, `column26` TEXT, `column27` INTEGER NOT NULL, `column28` INTEGER NOT NULL, `column30` TEXT, `column31` TEXT NOT NULL, `column32` TEXT, `column34` TEXT, `column35` TEXT, `column36` TEXT, `column37` TEXT, `column38` TEXT, `column39` TEXT, `column40` INTEGER NOT NULL, PRIMARY KEY(`column1`, `column2`, `column20`, `column31`))");
        // Table20 is keyed on column1 and column2. Unlike most INTEGER columns in this schema,
        // column17, column33, column34 and column39 accept NULL, and their TableInfo entries pass
        // false for the not-null flag. column3 is NOT NULL with DEFAULT -1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table20` (`column3` INTEGER NOT NULL DEFAULT -1, `column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column4` INTEGER NOT NULL DEFAULT 0, `column5` TEXT NOT NULL, `column6` TEXT, `column7` TEXT, `column8` TEXT, `column9` TEXT, `column10` TEXT, `column11` TEXT, `column12` INTEGER NOT NULL DEFAULT 0, `column13` TEXT, `column14` INTEGER NOT NULL, `column15` INTEGER NOT NULL, `column16` TEXT, `column17` INTEGER, `column18` TEXT, `column19` INTEGER NOT NULL, `column20` INTEGER NOT NULL, `column21` INTEGER NOT NULL, `column22` INTEGER NOT NULL, `column23` TEXT, `column24` TEXT, `column25` INTEGER NOT NULL, `column26` TEXT, `column27` TEXT, `column28` TEXT, `column29` INTEGER NOT NULL, `column30` INTEGER NOT NULL, `column31` TEXT, `column32` TEXT, `column33` INTEGER, `column34` INTEGER, `column35` TEXT, `column36` TEXT, `column37` TEXT, `column38` TEXT, `column39` INTEGER, `column40` TEXT, `column41` TEXT, `column42` TEXT, `column43` TEXT, PRIMARY KEY(`column1`, `column2`))");
        // table5 is keyed on column1 alone. Inserting another row with the same column1 conflicts,
        // however the other twenty-three columns differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table5` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` TEXT NOT NULL, `column5` TEXT NOT NULL, `column6` TEXT, `column7` TEXT, `column8` TEXT, `column9` TEXT, `column10` TEXT, `column11` TEXT, `column12` TEXT, `column13` INTEGER NOT NULL, `column14` INTEGER NOT NULL, `column15` INTEGER NOT NULL, `column16` TEXT, `column17` TEXT, `column18` TEXT, `column19` TEXT, `column20` TEXT, `column21` TEXT, `column22` INTEGER NOT NULL, `column23` TEXT, `column24` TEXT, PRIMARY KEY(`column1`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table6` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT, `column4` TEXT NOT NULL, `column5` INTEGER NOT NULL DEFAULT 0, `column6` TEXT, `column7` TEXT DEFAULT 'NOTUSED', `column8` INTEGER NOT NULL DEFAULT 0, `column9` TEXT, `column10` TEXT, `column11` TEXT NOT NULL, `column12` TEXT NOT NULL, `column13` TEXT NOT NULL, `column14` INTEGER NOT NULL, `column15` TEXT, `column16` TEXT, `column17` INTEGER NOT NULL, `column18` TEXT, `column19` TEXT, `column20` TEXT, `column21` TEXT, `column22` TEXT, PRIMARY KEY(`column1`))");
        // table7 is keyed on column1 and column16. column15 is TEXT with DEFAULT '0', a text
        // default unlike the integer 0 defaults around it, so an omitted value is stored as the
        // one-character text, not as a number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table7` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT, `column4` TEXT, `column5` TEXT, `column6` TEXT, `column7` TEXT NOT NULL, `column8` TEXT, `column9` INTEGER NOT NULL DEFAULT 0, `column10` INTEGER NOT NULL DEFAULT 0, `column11` INTEGER NOT NULL DEFAULT 0, `column12` INTEGER NOT NULL DEFAULT 0, `column13` TEXT NOT NULL, `column14` INTEGER NOT NULL, `column15` TEXT NOT NULL DEFAULT '0', `column16` TEXT NOT NULL, `column17` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`column1`, `column16`))");
        // table9 and the next table, table8, share the same layout. column19 is INTEGER PRIMARY
        // KEY AUTOINCREMENT, so SQLite makes it the rowid and assigns the next value when an
        // insert leaves it NULL. With AUTOINCREMENT, SQLite records the highest value used in
        // sqlite_sequence and does not reuse values after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table9` (`column19` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column1` TEXT NOT NULL, `column2` TEXT, `column3` TEXT NOT NULL, `column4` TEXT, `column5` INTEGER NOT NULL DEFAULT 0, `column6` INTEGER NOT NULL DEFAULT 0, `column7` TEXT, `column8` TEXT NOT NULL, `column9` TEXT, `column10` TEXT, `column11` TEXT, `column12` INTEGER NOT NULL, `column13` INTEGER NOT NULL, `column14` TEXT NOT NULL, `column15` TEXT NOT NULL, `column16` TEXT NOT NULL, `column17` INTEGER NOT NULL, `column18` TEXT, `column20` TEXT, `column21` TEXT)");
        // table8 repeats table9's statement under another name. The two tables are checked
        // separately in onValidateSchema, so a change to one must be written into both its create
        // statement and its own TableInfo block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table8` (`column19` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column1` TEXT NOT NULL, `column2` TEXT, `column3` TEXT NOT NULL, `column4` TEXT, `column5` INTEGER NOT NULL DEFAULT 0, `column6` INTEGER NOT NULL DEFAULT 0, `column7` TEXT, `column8` TEXT NOT NULL, `column9` TEXT, `column10` TEXT, `column11` TEXT, `column12` INTEGER NOT NULL, `column13` INTEGER NOT NULL, `column14` TEXT NOT NULL, `column15` TEXT NOT NULL, `column16` TEXT NOT NULL, `column17` INTEGER NOT NULL, `column18` TEXT, `column20` TEXT, `column21` TEXT)");
        // Table10 is keyed on column1 and column16, and column16 is an INTEGER with DEFAULT 0.
        // Rows inserted without column16 therefore get 0, and two such rows with the same column1
        // collide on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table10` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` TEXT NOT NULL, `column5` TEXT NOT NULL, `column6` TEXT, `column7` INTEGER NOT NULL DEFAULT 0, `column8` INTEGER NOT NULL DEFAULT 0, `column9` INTEGER NOT NULL DEFAULT 0, `column10` INTEGER NOT NULL DEFAULT 0, `column11` TEXT NOT NULL, `column12` INTEGER NOT NULL DEFAULT 0, `column13` TEXT, `column14` TEXT, `column15` TEXT NOT NULL, `column16` INTEGER NOT NULL DEFAULT 0, `column17` INTEGER NOT NULL DEFAULT 0, `column18` INTEGER NOT NULL DEFAULT 0, `column19` INTEGER NOT NULL DEFAULT 0, `column20` INTEGER NOT NULL DEFAULT 0, `column21` INTEGER NOT NULL, `column22` TEXT, `column23` TEXT, `column24` INTEGER NOT NULL, `column25` TEXT, PRIMARY KEY(`column1`, `column16`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table11` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, PRIMARY KEY(`column1`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table12` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` TEXT, `column5` TEXT, `column6` TEXT, `column7` TEXT, `column8` INTEGER NOT NULL, `column9` INTEGER NOT NULL, PRIMARY KEY(`column1`, `column2`), FOREIGN KEY(`column1`) REFERENCES `Table13`(`column2`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // column1 leads Table12's composite key, so the key's own index already serves lookups by
        // column1, including the cascade from Table13. column2 is second in that key, so a search
        // on column2 alone needs this separate index. Its name must equal the name given in the
        // TableInfo.Index entry in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Table12_column2` ON `Table12` (`column2`)");
        // Table13 is keyed on column2, not column1. column2 is the parent column that Table12 rows
        // point to, so removing a Table13 row removes its dependent Table12 rows through the
        // cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table13` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` INTEGER NOT NULL, PRIMARY KEY(`column2`))");
        // Every column of Table18 is part of its key. A row either exists or does not, so
        // inserting the same three values twice conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table18` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, PRIMARY KEY(`column1`, `column2`, `column3`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table19` (`column1` TEXT NOT NULL, `column2` TEXT NOT NULL, `column3` TEXT NOT NULL, `column4` TEXT NOT NULL, PRIMARY KEY(`column1`))");
        // Table21's columns are declared out of numeric order, with column4 and column19 at the
        // end and column2 absent. The key is column1 plus column3. column10 is NOT NULL with
        // DEFAULT -1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Table21` (`column1` TEXT NOT NULL, `column3` TEXT NOT NULL, `column5` TEXT, `column6` TEXT, `column7` TEXT, `column8` TEXT, `column9` INTEGER NOT NULL, `column10` INTEGER NOT NULL DEFAULT -1, `column11` TEXT, `column12` TEXT, `column18` TEXT, `column4` INTEGER NOT NULL, `column19` INTEGER NOT NULL, PRIMARY KEY(`column1`, `column3`))");
        // room_master_table is Room's own bookkeeping table, holding a single row under the fixed
        // key 42. It is not one of the nineteen data tables, so it is not dropped, cleared or
        // tracked by the methods below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row in room_master_table. The stored string must
        // equal the first string passed to RoomOpenHelper at the end of this delegate. On later
        // opens, RoomOpenHelper reads this row, and a mismatch stops the open with an integrity
        // error, which catches schema changes made without a version change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6eb99107c4e80b4a448963d22551623')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // dropAllTables runs when Room falls back to a destructive migration, and createAllTables
        // follows it to rebuild everything. IF EXISTS keeps a table that is already missing from
        // aborting the sequence. Table12 is dropped before its parent Table13, so if foreign keys
        // are enforced at that point, dropping the parent finds no child rows left.
        _db.execSQL("DROP TABLE IF EXISTS `table1`");
        _db.execSQL("DROP TABLE IF EXISTS `table2`");
        _db.execSQL("DROP TABLE IF EXISTS `table3`");
        _db.execSQL("DROP TABLE IF EXISTS `table4`");
        _db.execSQL("DROP TABLE IF EXISTS `Table17`");
        _db.execSQL("DROP TABLE IF EXISTS `Table16`");
        _db.execSQL("DROP TABLE IF EXISTS `Table20`");
        _db.execSQL("DROP TABLE IF EXISTS `table5`");
        _db.execSQL("DROP TABLE IF EXISTS `table6`");
        _db.execSQL("DROP TABLE IF EXISTS `table7`");
        _db.execSQL("DROP TABLE IF EXISTS `table9`");
        _db.execSQL("DROP TABLE IF EXISTS `table8`");
        _db.execSQL("DROP TABLE IF EXISTS `Table10`");
        _db.execSQL("DROP TABLE IF EXISTS `Table11`");
        _db.execSQL("DROP TABLE IF EXISTS `Table12`");
        _db.execSQL("DROP TABLE IF EXISTS `Table13`");
        _db.execSQL("DROP TABLE IF EXISTS `Table18`");
        _db.execSQL("DROP TABLE IF EXISTS `Table19`");
        _db.execSQL("DROP TABLE IF EXISTS `Table21`");
        // mCallbacks is null when no callbacks were added to the builder, and then nothing is
        // notified. Otherwise each callback hears onDestructiveMigration after every table is
        // gone, so it sees an empty schema, not the old data.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Room calls onCreate only for a brand-new file, after createAllTables has written the
        // tables. A callback here can therefore insert starting rows into any of the nineteen
        // tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before anything else so that DAO queries made from the onOpen callbacks
        // below use this open connection.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off on every new connection, so it is switched on
        // at each open. Without it, deleting a Table13 row would leave its Table12 rows in place,
        // and the cascade declared in createAllTables would never run.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection before user callbacks run, so
        // writes made by those callbacks are already reported to observers of the tracked tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs to happen before migrations run. There are no full-text-search tables here,
      // so there are no sync triggers to suspend.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers left in the file after migrations, so that
        // stale triggers from an older schema cannot act on tables that no longer match.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table layout with the one read from the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block builds the expected layout of one table as a column map, a foreign-key set
        // and an index set, then reads the live layout and compares the two. The method returns at
        // the first mismatch, so only the earliest bad table in this order is reported, even if
        // later tables are also wrong. The map's initial capacity equals the table's column count,
        // 8 for table1.
        final HashMap<String, TableInfo.Column> _columnsTable1 = new HashMap<String, TableInfo.Column>(8);
        // The TableInfo.Column arguments are name, declared type, not-null flag and primary-key
        // position, where 0 marks a non-key column and 1, 2 and so on give the place in the
        // PRIMARY KEY clause. For table1, column1 has 1 and column2 has 2, matching PRIMARY
        // KEY(`column1`, `column2`). Swapping the key order in the CREATE statement without
        // changing these numbers fails validation.
        _columnsTable1.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable1.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, 1));
        _columnsTable1.put("column3", new TableInfo.Column("column3", "TEXT", true, 0, null, 1));
        // The default value is the text that follows DEFAULT in the CREATE statement, here 0. A
        // column without a DEFAULT passes null. A text default keeps its quotes, as in the
        // 'NOTUSED' entries later.
        _columnsTable1.put("column4", new TableInfo.Column("column4", "INTEGER", true, 0, "0", 1));
        _columnsTable1.put("column5", new TableInfo.Column("column5", "TEXT", false, 0, null, 1));
        _columnsTable1.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, 1));
        _columnsTable1.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, null, 1));
        _columnsTable1.put("column8", new TableInfo.Column("column8", "TEXT", true, 0, null, 1));
        // Empty sets state that table1 is expected to have no foreign keys and no named indices.
        // Table12's block below is the one that fills both sets.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable1 = new TableInfo("table1", _columnsTable1, _foreignKeysTable1, _indicesTable1);
        // TableInfo.read builds the same kind of description from the live file, reading SQLite's
        // table, foreign-key and index information for the table named here. That lets equals
        // below compare like with like.
        final TableInfo _existingTable1 = TableInfo.read(_db, "table1");
        if (! _infoTable1.equals(_existingTable1)) {
          // A false result makes RoomOpenHelper stop the open with an exception carrying this
          // text. The text names the table and its class, then dumps the Expected layout from this
          // code and the Found layout from the file. Comparing the two dumps shows which column,
          // key position, default, foreign key or index differs.
          return new RoomOpenHelper.ValidationResult(false, "table1(com.zenvemex.iycp.data.local_data_source.db_object.AreaDBObject).\n"
                  + " Expected:\n" + _infoTable1 + "\n"
                  + " Found:\n" + _existingTable1);
        }
        final HashMap<String, TableInfo.Column> _columnsTable2 = new HashMap<String, TableInfo.Column>(3);
        _columnsTable2.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable2.put("column2", new TableInfo.Column("column2", "TEXT", true, 0, null, 1));
        _columnsTable2.put("column3", new TableInfo.Column("column3", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable2 = new TableInfo("table2", _columnsTable2, _foreignKeysTable2, _indicesTable2);
        final TableInfo _existingTable2 = TableInfo.read(_db, "table2");
        if (! _infoTable2.equals(_existingTable2)) {
          return new RoomOpenHelper.ValidationResult(false, "table2(com.zenvemex.iycp.data.local_data_source.db_object.UsualMedicationDBObject).\n"
                  + " Expected:\n" + _infoTable2 + "\n"
                  + " Found:\n" + _existingTable2);
        }
        final HashMap<String, TableInfo.Column> _columnsTable3 = new HashMap<String, TableInfo.Column>(22);
        _columnsTable3.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable3.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, 1));
        _columnsTable3.put("column3", new TableInfo.Column("column3", "TEXT", true, 0, null, 1));
        _columnsTable3.put("column4", new TableInfo.Column("column4", "TEXT", true, 0, null, 1));
        _columnsTable3.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, null, 1));
        _columnsTable3.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, 1));
        _columnsTable3.put("column7", new TableInfo.Column("column7", "TEXT", false, 0, null, 1));
        _columnsTable3.put("column8", new TableInfo.Column("column8", "TEXT", false, 0, null, 1));
        _columnsTable3.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, 1));
        _columnsTable3.put("column10", new TableInfo.Column("column10", "TEXT", false, 0, null, 1));
        _columnsTable3.put("column11", new TableInfo.Column("column11", "TEXT", false, 0, null, 1));
        _columnsTable3.put("column12", new TableInfo.Column("column12", "TEXT", true, 0, null, 1));
        _columnsTable3.put("column13", new TableInfo.Column("column13", "TEXT", true, 0, null, 1));
        _columnsTable3.put("column14", new TableInfo.Column("column14", "INTEGER", true, 0, null, 1));
        _columnsTable3.put("column15", new TableInfo.Column("column15", "TEXT", false, 0, null, 1));
        _columnsTable3.put("column16", new TableInfo.Column("column16", "TEXT", false, 0, null, 1));
        _columnsTable3.put("column17", new TableInfo.Column("column17", "TEXT", false, 0, null, 1));
        _columnsTable3.put("column18", new TableInfo.Column("column18", "TEXT", false, 0, null, 1));
        _columnsTable3.put("column19", new TableInfo.Column("column19", "TEXT", false, 0, null, 1));
        _columnsTable3.put("column20", new TableInfo.Column("column20", "TEXT", false, 0, null, 1));
        _columnsTable3.put("column21", new TableInfo.Column("column21", "INTEGER", true, 0, null, 1));
        _columnsTable3.put("column22", new TableInfo.Column("column22", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable3 = new TableInfo("table3", _columnsTable3, _foreignKeysTable3, _indicesTable3);
        final TableInfo _existingTable3 = TableInfo.read(_db, "table3");
        if (! _infoTable3.equals(_existingTable3)) {
          return new RoomOpenHelper.ValidationResult(false, "table3(com.zenvemex.iycp.data.local_data_source.db_object.PatientDBObject).\n"
                  + " Expected:\n" + _infoTable3 + "\n"
                  + " Found:\n" + _existingTable3);
        }
        // table4's map holds all forty-nine columns. column1, column2 and column3 carry key
        // positions 1, 2 and 3, and every other entry carries 0.
        final HashMap<String, TableInfo.Column> _columnsTable4 = new HashMap<String, TableInfo.Column>(49);
        _columnsTable4.put("column20", new TableInfo.Column("column20", "INTEGER", true, 0, "-1", 1));
        _columnsTable4.put("column21", new TableInfo.Column("column21", "INTEGER", true, 0, "0", 1));
        _columnsTable4.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable4.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, 1));
        _columnsTable4.put("column3", new TableInfo.Column("column3", "TEXT", true, 3, null, 1));
        _columnsTable4.put("column4", new TableInfo.Column("column4", "TEXT", true, 0, null, 1));
        _columnsTable4.put("column5", new TableInfo.Column("column5", "TEXT", true, 0, null, 1));
        _columnsTable4.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, null, 1));
        _columnsTable4.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, "0", 1));
        _columnsTable4.put("column8", new TableInfo.Column("column8", "TEXT", false, 0, null, 1));
        _columnsTable4.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, 1));
        _columnsTable4.put("column10", new TableInfo.Column("column10", "TEXT", true, 0, null, 1));
        _columnsTable4.put("column11", new TableInfo.Column("column11", "TEXT", false, 0, null, 1));
        // column12 accepts NULL yet has the default 'NOTUSED'. An insert that omits the column
        // stores that text, while an explicit null stores NULL. That is why the not-null flag is
        // false but the default is still given.
        _columnsTable4.put("column12", new TableInfo.Column("column12", "TEXT", false, 0, "'NOTUSED'", 1));
        _columnsTable4.put("column13", new TableInfo.Column("column13", "TEXT", false, 0, null, 1));
        _columnsTable4.put("column14", new TableInfo.Column("column14", "TEXT", false, 0, null, 1));
        _columnsTable4.put("column15", new TableInfo.Column("column15", "TEXT", false, 0, null, 1));
        _columnsTable4.put("column16", new TableInfo.Column("column16", "INTEGER", true, 0, "0", 1));
        _columnsTable4.put("column17", new TableInfo.Column("column17", "INTEGER", true, 0, "0", 1));
        _columnsTable4.put("column18", new TableInfo.Column("column18", "TEXT", false, 0, null, 1));
        _columnsTable4.put("column19", new TableInfo.Column("column19", "INTEGER", true, 0, "0", 1));
        _columnsTable4.put("column22", new TableInfo.Column("column22", "INTEGER", true, 0, "0", 1));
        _columnsTable4.put("column23", new TableInfo.Column("column23", "TEXT", false, 0, null, 1));
        _columnsTable4.put("column24", new TableInfo.Column("column24", "TEXT", false, 0, null, 1));
        _columnsTable4.put("column25", new TableInfo.Column("column25", "INTEGER", true, 0, "0", 1));
        _columnsTable4.put("column26", new TableInfo.Column("column26", "INTEGER", true, 0, "0", 1));
        _columnsTable4.put("column27", new TableInfo.Column("column27", "INTEGER", true, 0, "0", 1));
        _columnsTable4.put("column28", new TableInfo.Column("column28", "INTEGER", true, 0, "0", 1));
        _columnsTable4.put("column29", new TableInfo.Column("column29", "INTEGER", true, 0, "0", 1));
        _columnsTable4.put("column30", new TableInfo.Column("column30", "INTEGER", true, 0, "0", 1));
        _columnsTable4.put("column31", new TableInfo.Column("column31", "INTEGER", true, 0, "0", 1));
        _columnsTable4.put("column32", new TableInfo.Column("column32", "TEXT", false, 0, null, 1));
        _columnsTable4.put("column33", new TableInfo.Column("column33", "TEXT", false, 0, null, 1));
        _columnsTable4.put("column34", new TableInfo.Column("column34", "INTEGER", true, 0, "0", 1));
        _columnsTable4.put("column35", new TableInfo.Column("column35", "TEXT", false, 0, null, 1));
        _columnsTable4.put("column36", new TableInfo.Column("column36", "INTEGER", true, 0, null, 1));
        _columnsTable4.put("column37", new TableInfo.Column("column37", "INTEGER", true, 0, null, 1));
        _columnsTable4.put("column38", new TableInfo.Column("column38", "TEXT", false, 0, null, 1));
        _columnsTable4.put("column39", new TableInfo.Column("column39", "TEXT", false, 0, null, 1));
        _columnsTable4.put("column40", new TableInfo.Column("column40", "INTEGER", true, 0, null, 1));
        _columnsTable4.put("column41", new TableInfo.Column("column41", "INTEGER", true, 0, null, 1));
        _columnsTable4.put("column42", new TableInfo.Column("column42", "INTEGER", true, 0, null, 1));
        _columnsTable4.put("column43", new TableInfo.Column("column43", "INTEGER", true, 0, null, 1));
        _columnsTable4.put("column44", new TableInfo.Column("column44", "TEXT", false, 0, null, 1));
        _columnsTable4.put("column45", new TableInfo.Column("column45", "INTEGER", true, 0, null, 1));
        _columnsTable4.put("column46", new TableInfo.Column("column46", "INTEGER", true, 0, null, 1));
        _columnsTable4.put("column47", new TableInfo.Column("column47", "INTEGER", true, 0, null, 1));
        _columnsTable4.put("column48", new TableInfo.Column("column48", "TEXT", false, 0, null, 1));
        _columnsTable4.put("column49", new TableInfo.Column("column49", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable4 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable4 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable4 = new TableInfo("table4", _columnsTable4, _foreignKeysTable4, _indicesTable4);
        final TableInfo _existingTable4 = TableInfo.read(_db, "table4");
        if (! _infoTable4.equals(_existingTable4)) {
          return new RoomOpenHelper.ValidationResult(false, "table4(com.zenvemex.iycp.data.local_data_source.db_object.ActiveEpisodeDBObject).\n"
                  + " Expected:\n" + _infoTable4 + "\n"
                  + " Found:\n" + _existingTable4);
        }
        final HashMap<String, TableInfo.Column> _columnsTable17 = new HashMap<String, TableInfo.Column>(52);
        _columnsTable17.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable17.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, 1));
        _columnsTable17.put("column3", new TableInfo.Column("column3", "TEXT", true, 3, null, 1));
        _columnsTable17.put("column4", new TableInfo.Column("column4", "TEXT", true, 0, null, 1));
        _columnsTable17.put("column5", new TableInfo.Column("column5", "TEXT", true, 0, null, 1));
        _columnsTable17.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, null, 1));
        _columnsTable17.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, "0", 1));
        _columnsTable17.put("column8", new TableInfo.Column("column8", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column10", new TableInfo.Column("column10", "TEXT", true, 0, null, 1));
        _columnsTable17.put("column11", new TableInfo.Column("column11", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column12", new TableInfo.Column("column12", "TEXT", false, 0, "'NOTUSED'", 1));
        _columnsTable17.put("column13", new TableInfo.Column("column13", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column14", new TableInfo.Column("column14", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column15", new TableInfo.Column("column15", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column16", new TableInfo.Column("column16", "INTEGER", true, 0, "0", 1));
        _columnsTable17.put("column17", new TableInfo.Column("column17", "INTEGER", true, 0, "0", 1));
        _columnsTable17.put("column18", new TableInfo.Column("column18", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column19", new TableInfo.Column("column19", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column20", new TableInfo.Column("column20", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column21", new TableInfo.Column("column21", "INTEGER", true, 0, "0", 1));
        _columnsTable17.put("column22", new TableInfo.Column("column22", "INTEGER", true, 0, "0", 1));
        _columnsTable17.put("column23", new TableInfo.Column("column23", "INTEGER", true, 0, "0", 1));
        _columnsTable17.put("column24", new TableInfo.Column("column24", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column25", new TableInfo.Column("column25", "INTEGER", true, 0, "0", 1));
        _columnsTable17.put("column26", new TableInfo.Column("column26", "INTEGER", true, 0, "0", 1));
        _columnsTable17.put("column27", new TableInfo.Column("column27", "INTEGER", true, 0, "0", 1));
        _columnsTable17.put("column28", new TableInfo.Column("column28", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column29", new TableInfo.Column("column29", "INTEGER", true, 0, null, 1));
        _columnsTable17.put("column30", new TableInfo.Column("column30", "INTEGER", true, 0, "0", 1));
        _columnsTable17.put("column31", new TableInfo.Column("column31", "INTEGER", true, 0, "0", 1));
        _columnsTable17.put("column32", new TableInfo.Column("column32", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column33", new TableInfo.Column("column33", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column34", new TableInfo.Column("column34", "TEXT", false, 0, null, 1));
        // column35 carries key position 4 even though it appears near the end of the map.
        // Positions follow the PRIMARY KEY clause, column1, column2, column3 and column35, not the
        // order of the column list.
        _columnsTable17.put("column35", new TableInfo.Column("column35", "TEXT", true, 4, null, 1));
        _columnsTable17.put("column36", new TableInfo.Column("column36", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column37", new TableInfo.Column("column37", "INTEGER", true, 0, "0", 1));
        _columnsTable17.put("column38", new TableInfo.Column("column38", "INTEGER", true, 0, "-1", 1));
        _columnsTable17.put("column39", new TableInfo.Column("column39", "INTEGER", true, 0, "0", 1));
        _columnsTable17.put("column40", new TableInfo.Column("column40", "INTEGER", true, 0, "0", 1));
        _columnsTable17.put("column41", new TableInfo.Column("column41", "INTEGER", true, 0, "0", 1));
        _columnsTable17.put("column42", new TableInfo.Column("column42", "INTEGER", true, 0, "0", 1));
        _columnsTable17.put("column43", new TableInfo.Column("column43", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column44", new TableInfo.Column("column44", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column45", new TableInfo.Column("column45", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column46", new TableInfo.Column("column46", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column47", new TableInfo.Column("column47", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column48", new TableInfo.Column("column48", "INTEGER", true, 0, null, 1));
        _columnsTable17.put("column49", new TableInfo.Column("column49", "INTEGER", true, 0, null, 1));
        _columnsTable17.put("column55", new TableInfo.Column("column55", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column56", new TableInfo.Column("column56", "TEXT", false, 0, null, 1));
        _columnsTable17.put("column57", new TableInfo.Column("column57", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable17 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable17 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable17 = new TableInfo("Table17", _columnsTable17, _foreignKeysTable17, _indicesTable17);
        final TableInfo _existingTable17 = TableInfo.read(_db, "Table17");
        if (! _infoTable17.equals(_existingTable17)) {
          return new RoomOpenHelper.ValidationResult(false, "Table17(com.zenvemex.iycp.data.local_data_source.db_object.ActiveSurgeryEpisodeDBObject).\n"
                  + " Expected:\n" + _infoTable17 + "\n"
                  + " Found:\n" + _existingTable17);
        }
        final HashMap<String, TableInfo.Column> _columnsTable16 = new HashMap<String, TableInfo.Column>(40);
        _columnsTable16.put("column15", new TableInfo.Column("column15", "INTEGER", true, 0, "-1", 1));
        _columnsTable16.put("column16", new TableInfo.Column("column16", "INTEGER", true, 0, "0", 1));
        _columnsTable16.put("column33", new TableInfo.Column("column33", "INTEGER", true, 0, null, 1));
        _columnsTable16.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable16.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, 1));
        _columnsTable16.put("column3", new TableInfo.Column("column3", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column5", new TableInfo.Column("column5", "TEXT", true, 0, null, 1));
        _columnsTable16.put("column6", new TableInfo.Column("column6", "TEXT", true, 0, null, 1));
        _columnsTable16.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, null, 1));
        _columnsTable16.put("column8", new TableInfo.Column("column8", "INTEGER", true, 0, "0", 1));
        _columnsTable16.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column10", new TableInfo.Column("column10", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column11", new TableInfo.Column("column11", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column12", new TableInfo.Column("column12", "TEXT", false, 0, "'NOTUSED'", 1));
        _columnsTable16.put("column13", new TableInfo.Column("column13", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column14", new TableInfo.Column("column14", "TEXT", false, 0, null, 1));
        // The map is keyed by exact column name. Renaming videoCall in only one of the CREATE
        // statement or this entry makes the maps differ and fails validation for Table16.
        _columnsTable16.put("videoCall", new TableInfo.Column("videoCall", "INTEGER", true, 0, null, 1));
        _columnsTable16.put("column17", new TableInfo.Column("column17", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column18", new TableInfo.Column("column18", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column19", new TableInfo.Column("column19", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column20", new TableInfo.Column("column20", "TEXT", true, 3, null, 1));
        _columnsTable16.put("column21", new TableInfo.Column("column21", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column22", new TableInfo.Column("column22", "INTEGER", true, 0, null, 1));
        _columnsTable16.put("column23", new TableInfo.Column("column23", "INTEGER", true, 0, null, 1));
        _columnsTable16.put("column24", new TableInfo.Column("column24", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column25", new TableInfo.Column("column25", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column26", new TableInfo.Column("column26", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column27", new TableInfo.Column("column27", "INTEGER", true, 0, null, 1));
        _columnsTable16.put("column28", new TableInfo.Column("column28", "INTEGER", true, 0, null, 1));
        _columnsTable16.put("column30", new TableInfo.Column("column30", "TEXT", false, 0, null, 1));
        // column31 takes key position 4, after column20 at position 3, matching PRIMARY
        // KEY(`column1`, `column2`, `column20`, `column31`) in the CREATE statement.
        _columnsTable16.put("column31", new TableInfo.Column("column31", "TEXT", true, 4, null, 1));
        _columnsTable16.put("column32", new TableInfo.Column("column32", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column34", new TableInfo.Column("column34", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column35", new TableInfo.Column("column35", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column36", new TableInfo.Column("column36", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column37", new TableInfo.Column("column37", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column38", new TableInfo.Column("column38", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column39", new TableInfo.Column("column39", "TEXT", false, 0, null, 1));
        _columnsTable16.put("column40", new TableInfo.Column("column40", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable16 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable16 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable16 = new TableInfo("Table16", _columnsTable16, _foreignKeysTable16, _indicesTable16);
        final TableInfo _existingTable16 = TableInfo.read(_db, "Table16");
        if (! _infoTable16.equals(_existingTable16)) {
          return new RoomOpenHelper.ValidationResult(false, "Table16(com.zenvemex.iycp.data.local_data_source.db_object.ActiveExternalConsultationEpisodeDBObject).\n"
                  + " Expected:\n" + _infoTable16 + "\n"
                  + " Found:\n" + _existingTable16);
        }
        final HashMap<String, TableInfo.Column> _columnsTable20 = new HashMap<String, TableInfo.Column>(43);
        // The -1 default is kept as the text "-1", matching DEFAULT -1 in the CREATE statement.
        // Writing it differently here, for example as "(-1)", would not match what TableInfo.read
        // finds.
        _columnsTable20.put("column3", new TableInfo.Column("column3", "INTEGER", true, 0, "-1", 1));
        _columnsTable20.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable20.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, 1));
        _columnsTable20.put("column4", new TableInfo.Column("column4", "INTEGER", true, 0, "0", 1));
        _columnsTable20.put("column5", new TableInfo.Column("column5", "TEXT", true, 0, null, 1));
        _columnsTable20.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column7", new TableInfo.Column("column7", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column8", new TableInfo.Column("column8", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column10", new TableInfo.Column("column10", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column11", new TableInfo.Column("column11", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column12", new TableInfo.Column("column12", "INTEGER", true, 0, "0", 1));
        _columnsTable20.put("column13", new TableInfo.Column("column13", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column14", new TableInfo.Column("column14", "INTEGER", true, 0, null, 1));
        _columnsTable20.put("column15", new TableInfo.Column("column15", "INTEGER", true, 0, null, 1));
        _columnsTable20.put("column16", new TableInfo.Column("column16", "TEXT", false, 0, null, 1));
        // column17 is an INTEGER that accepts NULL, so the flag is false. A value read back from
        // it can be NULL, unlike the INTEGER NOT NULL columns on either side.
        _columnsTable20.put("column17", new TableInfo.Column("column17", "INTEGER", false, 0, null, 1));
        _columnsTable20.put("column18", new TableInfo.Column("column18", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column19", new TableInfo.Column("column19", "INTEGER", true, 0, null, 1));
        _columnsTable20.put("column20", new TableInfo.Column("column20", "INTEGER", true, 0, null, 1));
        _columnsTable20.put("column21", new TableInfo.Column("column21", "INTEGER", true, 0, null, 1));
        _columnsTable20.put("column22", new TableInfo.Column("column22", "INTEGER", true, 0, null, 1));
        _columnsTable20.put("column23", new TableInfo.Column("column23", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column24", new TableInfo.Column("column24", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column25", new TableInfo.Column("column25", "INTEGER", true, 0, null, 1));
        _columnsTable20.put("column26", new TableInfo.Column("column26", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column27", new TableInfo.Column("column27", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column28", new TableInfo.Column("column28", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column29", new TableInfo.Column("column29", "INTEGER", true, 0, null, 1));
        _columnsTable20.put("column30", new TableInfo.Column("column30", "INTEGER", true, 0, null, 1));
        _columnsTable20.put("column31", new TableInfo.Column("column31", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column32", new TableInfo.Column("column32", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column33", new TableInfo.Column("column33", "INTEGER", false, 0, null, 1));
        _columnsTable20.put("column34", new TableInfo.Column("column34", "INTEGER", false, 0, null, 1));
        _columnsTable20.put("column35", new TableInfo.Column("column35", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column36", new TableInfo.Column("column36", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column37", new TableInfo.Column("column37", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column38", new TableInfo.Column("column38", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column39", new TableInfo.Column("column39", "INTEGER", false, 0, null, 1));
        _columnsTable20.put("column40", new TableInfo.Column("column40", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column41", new TableInfo.Column("column41", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column42", new TableInfo.Column("column42", "TEXT", false, 0, null, 1));
        _columnsTable20.put("column43", new TableInfo.Column("column43", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable20 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable20 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable20 = new TableInfo("Table20", _columnsTable20, _foreignKeysTable20, _indicesTable20);
        final TableInfo _existingTable20 = TableInfo.read(_db, "Table20");
        if (! _infoTable20.equals(_existingTable20)) {
          return new RoomOpenHelper.ValidationResult(false, "Table20(com.zenvemex.iycp.data.local_data_source.db_object.ActiveRehabilitationEpisodeDBObject).\n"
                  + " Expected:\n" + _infoTable20 + "\n"
                  + " Found:\n" + _existingTable20);
        }
        final HashMap<String, TableInfo.Column> _columnsTable5 = new HashMap<String, TableInfo.Column>(24);
        _columnsTable5.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable5.put("column2", new TableInfo.Column("column2", "TEXT", true, 0, null, 1));
        _columnsTable5.put("column3", new TableInfo.Column("column3", "TEXT", true, 0, null, 1));
        _columnsTable5.put("column4", new TableInfo.Column("column4", "TEXT", true, 0, null, 1));
        _columnsTable5.put("column5", new TableInfo.Column("column5", "TEXT", true, 0, null, 1));
        _columnsTable5.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, 1));
        _columnsTable5.put("column7", new TableInfo.Column("column7", "TEXT", false, 0, null, 1));
        _columnsTable5.put("column8", new TableInfo.Column("column8", "TEXT", false, 0, null, 1));
        _columnsTable5.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, 1));
        _columnsTable5.put("column10", new TableInfo.Column("column10", "TEXT", false, 0, null, 1));
        _columnsTable5.put("column11", new TableInfo.Column("column11", "TEXT", false, 0, null, 1));
        _columnsTable5.put("column12", new TableInfo.Column("column12", "TEXT", false, 0, null, 1));
        _columnsTable5.put("column13", new TableInfo.Column("column13", "INTEGER", true, 0, null, 1));
        _columnsTable5.put("column14", new TableInfo.Column("column14", "INTEGER", true, 0, null, 1));
        _columnsTable5.put("column15", new TableInfo.Column("column15", "INTEGER", true, 0, null, 1));
        _columnsTable5.put("column16", new TableInfo.Column("column16", "TEXT", false, 0, null, 1));
        _columnsTable5.put("column17", new TableInfo.Column("column17", "TEXT", false, 0, null, 1));
        _columnsTable5.put("column18", new TableInfo.Column("column18", "TEXT", false, 0, null, 1));
        _columnsTable5.put("column19", new TableInfo.Column("column19", "TEXT", false, 0, null, 1));
        _columnsTable5.put("column20", new TableInfo.Column("column20", "TEXT", false, 0, null, 1));
        _columnsTable5.put("column21", new TableInfo.Column("column21", "TEXT", false, 0, null, 1));
        _columnsTable5.put("column22", new TableInfo.Column("column22", "INTEGER", true, 0, null, 1));
        _columnsTable5.put("column23", new TableInfo.Column("column23", "TEXT", false, 0, null, 1));
        _columnsTable5.put("column24", new TableInfo.Column("column24", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable5 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable5 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable5 = new TableInfo("table5", _columnsTable5, _foreignKeysTable5, _indicesTable5);
        final TableInfo _existingTable5 = TableInfo.read(_db, "table5");
        if (! _infoTable5.equals(_existingTable5)) {
          return new RoomOpenHelper.ValidationResult(false, "table5(com.zenvemex.iycp.data.local_data_source.db_object.InterconsultationDBObject).\n"
                  + " Expected:\n" + _infoTable5 + "\n"
                  + " Found:\n" + _existingTable5);
        }
        final HashMap<String, TableInfo.Column> _columnsTable6 = new HashMap<String, TableInfo.Column>(22);
        _columnsTable6.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable6.put("column2", new TableInfo.Column("column2", "TEXT", true, 0, null, 1));
        _columnsTable6.put("column3", new TableInfo.Column("column3", "TEXT", false, 0, null, 1));
        _columnsTable6.put("column4", new TableInfo.Column("column4", "TEXT", true, 0, null, 1));
        _columnsTable6.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, "0", 1));
        _columnsTable6.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, 1));
        _columnsTable6.put("column7", new TableInfo.Column("column7", "TEXT", false, 0, "'NOTUSED'", 1));
        _columnsTable6.put("column8", new TableInfo.Column("column8", "INTEGER", true, 0, "0", 1));
        _columnsTable6.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, 1));
        _columnsTable6.put("column10", new TableInfo.Column("column10", "TEXT", false, 0, null, 1));
        _columnsTable6.put("column11", new TableInfo.Column("column11", "TEXT", true, 0, null, 1));
        _columnsTable6.put("column12", new TableInfo.Column("column12", "TEXT", true, 0, null, 1));
        _columnsTable6.put("column13", new TableInfo.Column("column13", "TEXT", true, 0, null, 1));
        _columnsTable6.put("column14", new TableInfo.Column("column14", "INTEGER", true, 0, null, 1));
        _columnsTable6.put("column15", new TableInfo.Column("column15", "TEXT", false, 0, null, 1));
        _columnsTable6.put("column16", new TableInfo.Column("column16", "TEXT", false, 0, null, 1));
        _columnsTable6.put("column17", new TableInfo.Column("column17", "INTEGER", true, 0, null, 1));
        _columnsTable6.put("column18", new TableInfo.Column("column18", "TEXT", false, 0, null, 1));
        _columnsTable6.put("column19", new TableInfo.Column("column19", "TEXT", false, 0, null, 1));
        _columnsTable6.put("column20", new TableInfo.Column("column20", "TEXT", false, 0, null, 1));
        _columnsTable6.put("column21", new TableInfo.Column("column21", "TEXT", false, 0, null, 1));
        _columnsTable6.put("column22", new TableInfo.Column("column22", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable6 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable6 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable6 = new TableInfo("table6", _columnsTable6, _foreignKeysTable6, _indicesTable6);
        final TableInfo _existingTable6 = TableInfo.read(_db, "table6");
        if (! _infoTable6.equals(_existingTable6)) {
          return new RoomOpenHelper.ValidationResult(false, "table6(com.zenvemex.iycp.data.local_data_source.db_object.EpisodeDBObject).\n"
                  + " Expected:\n" + _infoTable6 + "\n"
                  + " Found:\n" + _existingTable6);
        }
        final HashMap<String, TableInfo.Column> _columnsTable7 = new HashMap<String, TableInfo.Column>(17);
        _columnsTable7.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable7.put("column2", new TableInfo.Column("column2", "TEXT", true, 0, null, 1));
        _columnsTable7.put("column3", new TableInfo.Column("column3", "TEXT", false, 0, null, 1));
        _columnsTable7.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, 1));
        _columnsTable7.put("column5", new TableInfo.Column("column5", "TEXT", false, 0, null, 1));
        _columnsTable7.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, 1));
        _columnsTable7.put("column7", new TableInfo.Column("column7", "TEXT", true, 0, null, 1));
        _columnsTable7.put("column8", new TableInfo.Column("column8", "TEXT", false, 0, null, 1));
        _columnsTable7.put("column9", new TableInfo.Column("column9", "INTEGER", true, 0, "0", 1));
        _columnsTable7.put("column10", new TableInfo.Column("column10", "INTEGER", true, 0, "0", 1));
        _columnsTable7.put("column11", new TableInfo.Column("column11", "INTEGER", true, 0, "0", 1));
        _columnsTable7.put("column12", new TableInfo.Column("column12", "INTEGER", true, 0, "0", 1));
        _columnsTable7.put("column13", new TableInfo.Column("column13", "TEXT", true, 0, null, 1));
        _columnsTable7.put("column14", new TableInfo.Column("column14", "INTEGER", true, 0, null, 1));
        // column15's default is kept as '0' with its quotes, because the CREATE statement declares
        // a text default. The INTEGER defaults around it are written as a bare 0.
        _columnsTable7.put("column15", new TableInfo.Column("column15", "TEXT", true, 0, "'0'", 1));
        _columnsTable7.put("column16", new TableInfo.Column("column16", "TEXT", true, 2, null, 1));
        _columnsTable7.put("column17", new TableInfo.Column("column17", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable7 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable7 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable7 = new TableInfo("table7", _columnsTable7, _foreignKeysTable7, _indicesTable7);
        final TableInfo _existingTable7 = TableInfo.read(_db, "table7");
        if (! _infoTable7.equals(_existingTable7)) {
          return new RoomOpenHelper.ValidationResult(false, "table7(com.zenvemex.iycp.data.local_data_source.db_object.PrescriptionDBObject).\n"
                  + " Expected:\n" + _infoTable7 + "\n"
                  + " Found:\n" + _existingTable7);
        }
        final HashMap<String, TableInfo.Column> _columnsTable9 = new HashMap<String, TableInfo.Column>(21);
        // column19 takes key position 1. The column description does not carry AUTOINCREMENT, so
        // only its type, nullness, key position and default are compared here.
        _columnsTable9.put("column19", new TableInfo.Column("column19", "INTEGER", true, 1, null, 1));
        _columnsTable9.put("column1", new TableInfo.Column("column1", "TEXT", true, 0, null, 1));
        _columnsTable9.put("column2", new TableInfo.Column("column2", "TEXT", false, 0, null, 1));
        _columnsTable9.put("column3", new TableInfo.Column("column3", "TEXT", true, 0, null, 1));
        _columnsTable9.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, 1));
        _columnsTable9.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, "0", 1));
        _columnsTable9.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, "0", 1));
        _columnsTable9.put("column7", new TableInfo.Column("column7", "TEXT", false, 0, null, 1));
        _columnsTable9.put("column8", new TableInfo.Column("column8", "TEXT", true, 0, null, 1));
        _columnsTable9.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, 1));
        _columnsTable9.put("column10", new TableInfo.Column("column10", "TEXT", false, 0, null, 1));
        _columnsTable9.put("column11", new TableInfo.Column("column11", "TEXT", false, 0, null, 1));
        _columnsTable9.put("column12", new TableInfo.Column("column12", "INTEGER", true, 0, null, 1));
        _columnsTable9.put("column13", new TableInfo.Column("column13", "INTEGER", true, 0, null, 1));
        _columnsTable9.put("column14", new TableInfo.Column("column14", "TEXT", true, 0, null, 1));
        _columnsTable9.put("column15", new TableInfo.Column("column15", "TEXT", true, 0, null, 1));
        _columnsTable9.put("column16", new TableInfo.Column("column16", "TEXT", true, 0, null, 1));
        _columnsTable9.put("column17", new TableInfo.Column("column17", "INTEGER", true, 0, null, 1));
        _columnsTable9.put("column18", new TableInfo.Column("column18", "TEXT", false, 0, null, 1));
        _columnsTable9.put("column20", new TableInfo.Column("column20", "TEXT", false, 0, null, 1));
        _columnsTable9.put("column21", new TableInfo.Column("column21", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable9 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable9 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable9 = new TableInfo("table9", _columnsTable9, _foreignKeysTable9, _indicesTable9);
        final TableInfo _existingTable9 = TableInfo.read(_db, "table9");
        if (! _infoTable9.equals(_existingTable9)) {
          return new RoomOpenHelper.ValidationResult(false, "table9(com.zenvemex.iycp.data.local_data_source.db_object.MedicalDataForEpisodeDBObject).\n"
                  + " Expected:\n" + _infoTable9 + "\n"
                  + " Found:\n" + _existingTable9);
        }
        // This block mirrors table9's block line for line under another table name. A change to
        // one table's layout does not carry over to the other, so both blocks must be edited
        // together when both tables change.
        final HashMap<String, TableInfo.Column> _columnsTable8 = new HashMap<String, TableInfo.Column>(21);
        _columnsTable8.put("column19", new TableInfo.Column("column19", "INTEGER", true, 1, null, 1));
        _columnsTable8.put("column1", new TableInfo.Column("column1", "TEXT", true, 0, null, 1));
        _columnsTable8.put("column2", new TableInfo.Column("column2", "TEXT", false, 0, null, 1));
        _columnsTable8.put("column3", new TableInfo.Column("column3", "TEXT", true, 0, null, 1));
        _columnsTable8.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, 1));
        _columnsTable8.put("column5", new TableInfo.Column("column5", "INTEGER", true, 0, "0", 1));
        _columnsTable8.put("column6", new TableInfo.Column("column6", "INTEGER", true, 0, "0", 1));
        _columnsTable8.put("column7", new TableInfo.Column("column7", "TEXT", false, 0, null, 1));
        _columnsTable8.put("column8", new TableInfo.Column("column8", "TEXT", true, 0, null, 1));
        _columnsTable8.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, 1));
        _columnsTable8.put("column10", new TableInfo.Column("column10", "TEXT", false, 0, null, 1));
        _columnsTable8.put("column11", new TableInfo.Column("column11", "TEXT", false, 0, null, 1));
        _columnsTable8.put("column12", new TableInfo.Column("column12", "INTEGER", true, 0, null, 1));
        _columnsTable8.put("column13", new TableInfo.Column("column13", "INTEGER", true, 0, null, 1));
        _columnsTable8.put("column14", new TableInfo.Column("column14", "TEXT", true, 0, null, 1));
        _columnsTable8.put("column15", new TableInfo.Column("column15", "TEXT", true, 0, null, 1));
        _columnsTable8.put("column16", new TableInfo.Column("column16", "TEXT", true, 0, null, 1));
        _columnsTable8.put("column17", new TableInfo.Column("column17", "INTEGER", true, 0, null, 1));
        _columnsTable8.put("column18", new TableInfo.Column("column18", "TEXT", false, 0, null, 1));
        _columnsTable8.put("column20", new TableInfo.Column("column20", "TEXT", false, 0, null, 1));
        _columnsTable8.put("column21", new TableInfo.Column("column21", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable8 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable8 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable8 = new TableInfo("table8", _columnsTable8, _foreignKeysTable8, _indicesTable8);
        final TableInfo _existingTable8 = TableInfo.read(_db, "table8");
        if (! _infoTable8.equals(_existingTable8)) {
          return new RoomOpenHelper.ValidationResult(false, "table8(com.zenvemex.iycp.data.local_data_source.db_object.MedicalPerPatientDBObject).\n"
                  + " Expected:\n" + _infoTable8 + "\n"
                  + " Found:\n" + _existingTable8);
        }
        final HashMap<String, TableInfo.Column> _columnsTable10 = new HashMap<String, TableInfo.Column>(25);
        _columnsTable10.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable10.put("column2", new TableInfo.Column("column2", "TEXT", true, 0, null, 1));
        _columnsTable10.put("column3", new TableInfo.Column("column3", "TEXT", true, 0, null, 1));
        _columnsTable10.put("column4", new TableInfo.Column("column4", "TEXT", true, 0, null, 1));
        _columnsTable10.put("column5", new TableInfo.Column("column5", "TEXT", true, 0, null, 1));
        _columnsTable10.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, 1));
        _columnsTable10.put("column7", new TableInfo.Column("column7", "INTEGER", true, 0, "0", 1));
        _columnsTable10.put("column8", new TableInfo.Column("column8", "INTEGER", true, 0, "0", 1));
        _columnsTable10.put("column9", new TableInfo.Column("column9", "INTEGER", true, 0, "0", 1));
        _columnsTable10.put("column10", new TableInfo.Column("column10", "INTEGER", true, 0, "0", 1));
        _columnsTable10.put("column11", new TableInfo.Column("column11", "TEXT", true, 0, null, 1));
        _columnsTable10.put("column12", new TableInfo.Column("column12", "INTEGER", true, 0, "0", 1));
        _columnsTable10.put("column13", new TableInfo.Column("column13", "TEXT", false, 0, null, 1));
        _columnsTable10.put("column14", new TableInfo.Column("column14", "TEXT", false, 0, null, 1));
        _columnsTable10.put("column15", new TableInfo.Column("column15", "TEXT", true, 0, null, 1));
        // Table10's column16 is both the second key column, position 2, and defaulted to "0". This
        // is the only column in this table's map that sets both a key position and a default.
        _columnsTable10.put("column16", new TableInfo.Column("column16", "INTEGER", true, 2, "0", 1));
        _columnsTable10.put("column17", new TableInfo.Column("column17", "INTEGER", true, 0, "0", 1));
        _columnsTable10.put("column18", new TableInfo.Column("column18", "INTEGER", true, 0, "0", 1));
        _columnsTable10.put("column19", new TableInfo.Column("column19", "INTEGER", true, 0, "0", 1));
        _columnsTable10.put("column20", new TableInfo.Column("column20", "INTEGER", true, 0, "0", 1));
        _columnsTable10.put("column21", new TableInfo.Column("column21", "INTEGER", true, 0, null, 1));
        _columnsTable10.put("column22", new TableInfo.Column("column22", "TEXT", false, 0, null, 1));
        _columnsTable10.put("column23", new TableInfo.Column("column23", "TEXT", false, 0, null, 1));
        _columnsTable10.put("column24", new TableInfo.Column("column24", "INTEGER", true, 0, null, 1));
        _columnsTable10.put("column25", new TableInfo.Column("column25", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable10 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable10 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable10 = new TableInfo("Table10", _columnsTable10, _foreignKeysTable10, _indicesTable10);
        final TableInfo _existingTable10 = TableInfo.read(_db, "Table10");
        if (! _infoTable10.equals(_existingTable10)) {
          return new RoomOpenHelper.ValidationResult(false, "Table10(com.zenvemex.iycp.data.local_data_source.db_object.PetitionMedicalDBObject).\n"
                  + " Expected:\n" + _infoTable10 + "\n"
                  + " Found:\n" + _existingTable10);
        }
        final HashMap<String, TableInfo.Column> _columnsTable11 = new HashMap<String, TableInfo.Column>(3);
        _columnsTable11.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable11.put("column2", new TableInfo.Column("column2", "TEXT", true, 0, null, 1));
        _columnsTable11.put("column3", new TableInfo.Column("column3", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable11 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable11 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable11 = new TableInfo("Table11", _columnsTable11, _foreignKeysTable11, _indicesTable11);
        final TableInfo _existingTable11 = TableInfo.read(_db, "Table11");
        if (! _infoTable11.equals(_existingTable11)) {
          return new RoomOpenHelper.ValidationResult(false, "Table11(com.zenvemex.iycp.data.local_data_source.db_object.MedicalObjectStatusDBObject).\n"
                  + " Expected:\n" + _infoTable11 + "\n"
                  + " Found:\n" + _existingTable11);
        }
        final HashMap<String, TableInfo.Column> _columnsTable12 = new HashMap<String, TableInfo.Column>(9);
        _columnsTable12.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable12.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, 1));
        _columnsTable12.put("column3", new TableInfo.Column("column3", "TEXT", true, 0, null, 1));
        _columnsTable12.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, 1));
        _columnsTable12.put("column5", new TableInfo.Column("column5", "TEXT", false, 0, null, 1));
        _columnsTable12.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, 1));
        _columnsTable12.put("column7", new TableInfo.Column("column7", "TEXT", false, 0, null, 1));
        _columnsTable12.put("column8", new TableInfo.Column("column8", "INTEGER", true, 0, null, 1));
        _columnsTable12.put("column9", new TableInfo.Column("column9", "INTEGER", true, 0, null, 1));
        // The set's initial capacity of 1 matches the one foreign key. The ForeignKey arguments
        // are the parent table, the action on delete, the action on update, the child columns and
        // the parent columns. "CASCADE" and "NO ACTION" must match the ON DELETE and ON UPDATE
        // clauses in the CREATE statement, because TableInfo.read takes these from the file.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable12 = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTable12.add(new TableInfo.ForeignKey("Table13", "CASCADE", "NO ACTION", Arrays.asList("column1"), Arrays.asList("column2")));
        final HashSet<TableInfo.Index> _indicesTable12 = new HashSet<TableInfo.Index>(1);
        // The Index arguments are the index name, the unique flag, the columns and their sort
        // orders. false matches the plain CREATE INDEX in createAllTables, and ASC is the order
        // SQLite reports when none is written.
        _indicesTable12.add(new TableInfo.Index("index_Table12_column2", false, Arrays.asList("column2"), Arrays.asList("ASC")));
        final TableInfo _infoTable12 = new TableInfo("Table12", _columnsTable12, _foreignKeysTable12, _indicesTable12);
        final TableInfo _existingTable12 = TableInfo.read(_db, "Table12");
        if (! _infoTable12.equals(_existingTable12)) {
          return new RoomOpenHelper.ValidationResult(false, "Table12(com.zenvemex.iycp.data.local_data_source.db_object.MedicalProgressResultDBObject).\n"
                  + " Expected:\n" + _infoTable12 + "\n"
                  + " Found:\n" + _existingTable12);
        }
        final HashMap<String, TableInfo.Column> _columnsTable13 = new HashMap<String, TableInfo.Column>(3);
        // column1 carries 0 and column2 carries 1, because Table13's key is column2. This matches
        // the parent column named in Table12's foreign key.
        _columnsTable13.put("column1", new TableInfo.Column("column1", "TEXT", true, 0, null, 1));
        _columnsTable13.put("column2", new TableInfo.Column("column2", "TEXT", true, 1, null, 1));
        _columnsTable13.put("column3", new TableInfo.Column("column3", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable13 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable13 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable13 = new TableInfo("Table13", _columnsTable13, _foreignKeysTable13, _indicesTable13);
        final TableInfo _existingTable13 = TableInfo.read(_db, "Table13");
        if (! _infoTable13.equals(_existingTable13)) {
          return new RoomOpenHelper.ValidationResult(false, "Table13(com.zenvemex.iycp.data.local_data_source.db_object.MedicalProgressDBObject).\n"
                  + " Expected:\n" + _infoTable13 + "\n"
                  + " Found:\n" + _existingTable13);
        }
        // All three columns carry key positions 1, 2 and 3, matching Table18's all-key CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsTable18 = new HashMap<String, TableInfo.Column>(3);
        _columnsTable18.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable18.put("column2", new TableInfo.Column("column2", "TEXT", true, 2, null, 1));
        _columnsTable18.put("column3", new TableInfo.Column("column3", "TEXT", true, 3, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable18 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable18 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable18 = new TableInfo("Table18", _columnsTable18, _foreignKeysTable18, _indicesTable18);
        final TableInfo _existingTable18 = TableInfo.read(_db, "Table18");
        if (! _infoTable18.equals(_existingTable18)) {
          return new RoomOpenHelper.ValidationResult(false, "Table18(com.zenvemex.iycp.data.local_data_source.db_object.PetitionSubscriptionsDBObject).\n"
                  + " Expected:\n" + _infoTable18 + "\n"
                  + " Found:\n" + _existingTable18);
        }
        final HashMap<String, TableInfo.Column> _columnsTable19 = new HashMap<String, TableInfo.Column>(4);
        _columnsTable19.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        _columnsTable19.put("column2", new TableInfo.Column("column2", "TEXT", true, 0, null, 1));
        _columnsTable19.put("column3", new TableInfo.Column("column3", "TEXT", true, 0, null, 1));
        _columnsTable19.put("column4", new TableInfo.Column("column4", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable19 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable19 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable19 = new TableInfo("Table19", _columnsTable19, _foreignKeysTable19, _indicesTable19);
        final TableInfo _existingTable19 = TableInfo.read(_db, "Table19");
        if (! _infoTable19.equals(_existingTable19)) {
          return new RoomOpenHelper.ValidationResult(false, "Table19(com.zenvemex.iycp.data.local_data_source.db_object.EpisodeStatusDBObject).\n"
                  + " Expected:\n" + _infoTable19 + "\n"
                  + " Found:\n" + _existingTable19);
        }
        final HashMap<String, TableInfo.Column> _columnsTable21 = new HashMap<String, TableInfo.Column>(13);
        _columnsTable21.put("column1", new TableInfo.Column("column1", "TEXT", true, 1, null, 1));
        // column3 takes key position 2 even though Table21 declares no column2. The position is
        // its place in PRIMARY KEY(`column1`, `column3`), not a column number.
        _columnsTable21.put("column3", new TableInfo.Column("column3", "TEXT", true, 2, null, 1));
        _columnsTable21.put("column5", new TableInfo.Column("column5", "TEXT", false, 0, null, 1));
        _columnsTable21.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, 1));
        _columnsTable21.put("column7", new TableInfo.Column("column7", "TEXT", false, 0, null, 1));
        _columnsTable21.put("column8", new TableInfo.Column("column8", "TEXT", false, 0, null, 1));
        _columnsTable21.put("column9", new TableInfo.Column("column9", "INTEGER", true, 0, null, 1));
        _columnsTable21.put("column10", new TableInfo.Column("column10", "INTEGER", true, 0, "-1", 1));
        _columnsTable21.put("column11", new TableInfo.Column("column11", "TEXT", false, 0, null, 1));
        _columnsTable21.put("column12", new TableInfo.Column("column12", "TEXT", false, 0, null, 1));
        _columnsTable21.put("column18", new TableInfo.Column("column18", "TEXT", false, 0, null, 1));
        _columnsTable21.put("column4", new TableInfo.Column("column4", "INTEGER", true, 0, null, 1));
        _columnsTable21.put("column19", new TableInfo.Column("column19", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable21 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTable21 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTable21 = new TableInfo("Table21", _columnsTable21, _foreignKeysTable21, _indicesTable21);
        final TableInfo _existingTable21 = TableInfo.read(_db, "Table21");
        if (! _infoTable21.equals(_existingTable21)) {
          return new RoomOpenHelper.ValidationResult(false, "Table21(com.zenvemex.iycp.data.local_data_source.db_object.HospAttTaskDBObject).\n"
                  + " Expected:\n" + _infoTable21 + "\n"
                  + " Found:\n" + _existingTable21);
        }
        // The method reaches this point only after all nineteen tables have matched. A true result
        // with a null message lets the open go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c6eb99107c4e80b4a448963d22551623", "12cdd3276e1f75ac0b7c6508b143e883");
    // The configuration's name becomes the file name; under SupportSQLiteOpenHelper's rules, a
    // null name gives an in-memory database. The callback is the RoomOpenHelper, so every create,
    // upgrade and open event from the helper reaches the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory comes from the configuration, so a different SQLite implementation can be
    // plugged in without touching this class. The file itself is opened only on the first call to
    // getWritableDatabase or getReadableDatabase on the returned helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecsMap) {
    // No automatic migrations are declared, so the map of specs is not used. Moving from an older
    // schema version depends on migrations added to the builder or on a destructive fallback.
    return new ArrayList();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // An empty set tells Room that no automatic-migration spec classes have to be supplied when
    // the database is built.
    final Set _obsoleteAutoMigrationSpecs = new HashSet();
    return _obsoleteAutoMigrationSpecs;
  }

  // Maps each DAO type to the type converters its implementation needs.

  @Override
  public void clearAllTables() {
    // Room throws here when clearAllTables is called on the main thread, unless main-thread
    // queries were allowed on the builder. The deletes, checkpoint and vacuum below can take long
    // enough to block the user interface.
    super.assertNotMainThread();
    // If the file is not open yet, this call opens it first and runs the delegate's open,
    // migration and validation steps before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction starts through the database, not through _db, so Room's invalidation
      // tracking takes part. Observers of the nineteen tables are told of the change once the
      // transaction ends.
      super.beginTransaction();
      // DELETE without a WHERE clause empties the table but keeps its definition and indices, so
      // no rebuild is needed afterwards.
      _db.execSQL("DELETE FROM `table1`");
      _db.execSQL("DELETE FROM `table2`");
      _db.execSQL("DELETE FROM `table3`");
      _db.execSQL("DELETE FROM `table4`");
      _db.execSQL("DELETE FROM `Table17`");
      _db.execSQL("DELETE FROM `Table16`");
      _db.execSQL("DELETE FROM `Table20`");
      _db.execSQL("DELETE FROM `table5`");
      _db.execSQL("DELETE FROM `table6`");
      _db.execSQL("DELETE FROM `table7`");
      // Clearing table9 and table8 does not reset their AUTOINCREMENT counters in sqlite_sequence.
      // New rows keep numbering from the highest value the table ever used.
      _db.execSQL("DELETE FROM `table9`");
      _db.execSQL("DELETE FROM `table8`");
      _db.execSQL("DELETE FROM `Table10`");
      _db.execSQL("DELETE FROM `Table11`");
      // Table12 is emptied before its parent Table13. With foreign keys on, the cascade triggered
      // by the next delete finds no child rows left. Both tables would end up empty in either
      // order.
      _db.execSQL("DELETE FROM `Table12`");
      _db.execSQL("DELETE FROM `Table13`");
      _db.execSQL("DELETE FROM `Table18`");
      _db.execSQL("DELETE FROM `Table19`");
      _db.execSQL("DELETE FROM `Table21`");
      // The commit is marked only after all nineteen deletes succeed. If any delete throws,
      // endTransaction rolls all of them back, the finally block still runs, and the exception
      // then reaches the caller.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs whether or not the deletes succeeded. It commits or rolls back
      // depending on whether setTransactionSuccessful was reached.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file when the connection uses
      // WAL mode, and it has no effect in other journal modes. The cursor is closed at once
      // because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the vacuum is skipped while a caller's
      // outer transaction is still open on this connection. In that case, the file keeps its size
      // until a later vacuum.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map getRequiredTypeConverters() {
    // Each DAO interface is paired with the static list of the class that implements it in the
    // getters below, and the pairs must agree. For example, AbstractItemDao goes with IndexedItemDao
    // because getInterconsultationDao builds an IndexedItemDao. Pairing a key with another
    // implementation's list registers the wrong converters.
    final HashMap _typeConvertersMap = new HashMap();
    // The map holds nineteen entries, one for each DAO getter below. The keys are the interface
    // types the getters return, and the values come from a static method on each implementing
    // class. The method names differ from class to class (getReports, emptyList, getEmptyList,
    // __voidList, getRequiredConverters), and each one supplies only its own class's list.
    _typeConvertersMap.put(AbstractItemDao.class, IndexedItemDao.getReports());
    _typeConvertersMap.put(TimedPairDao.class, TimedPairDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AbstractPairDao.class, RecordDaoImpl.emptyList());
    _typeConvertersMap.put(BulkDao.class, Table4Dao.getRequiredConverters());
    _typeConvertersMap.put(RangeBaseDao.class, Table17Dao.emptyList());
    _typeConvertersMap.put(Table2BaseDao.class, CallLogDao.emptyList());
    _typeConvertersMap.put(KeyedBaseDao.class, EntryDaoImpl.getEmptyList());
    _typeConvertersMap.put(OrderDetailsDaoBase.class, OrderDetailsDao.getEmptyList());
    _typeConvertersMap.put(AbstractSnapshotDao.class, PetitionRecordDao.emptyList());
    _typeConvertersMap.put(BaseDao.class, PageDao.emptyList());
    _typeConvertersMap.put(KeyedDao.class, PageDaoImpl.emptyList());
    _typeConvertersMap.put(ProtectedKeyedDao.class, RecordDao.emptyList());
    _typeConvertersMap.put(SimpleBaseDao.class, Table10Dao.emptyList());
    _typeConvertersMap.put(FilteredDao.class, TagDao.getEmptyList());
    _typeConvertersMap.put(CallbackDao.class, Table13Dao.__voidList());
    _typeConvertersMap.put(AbstractEntityDao.class, Table12Dao.__voidList());
    _typeConvertersMap.put(AbstractKeyDao.class, Table18Dao.emptyList());
    // Table21Dao is paired with Table21DaoImpl.getRequiredConverters because table21Dao builds a
    // Table21DaoImpl. This is one of the few entries whose implementing class takes the
    // interface's name plus Impl.
    _typeConvertersMap.put(Table21Dao.class, Table21DaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AbstractReplaceDao.class, Table19Dao.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Every getter from here to the end uses the same double-checked locking. For example, on the
   * first call areaDao is null, the lock is taken, areaDao is still null, a Table4Dao is built
   * with this database, stored and returned. Later calls return at the first check without
   * locking.
   */
  @Override
  public BulkDao bulkDao() {
    // This unlocked read is the fast path. It is correct only because areaDao is volatile, so a
    // non-null value seen here is a fully constructed Table4Dao.
    if (areaDao != null) {
      return areaDao;
    } else {
      // All nineteen getters lock on the database object itself. Two threads that both saw null
      // above are therefore serialized here, and the first DAO construction briefly blocks any
      // other getter that is constructing at the same moment.
      synchronized(this) {
        // The second check is what limits each database to one Table4Dao. A thread that waited at
        // the lock finds areaDao already set and returns that instance without building another.
        if(areaDao == null) {
          areaDao = new Table4Dao(this);
        }
        return areaDao;
      }
    }
  }

  @Override
  public Table2BaseDao table2BaseDao() {
    // patientDao holds a CallLogDao built with this database, so its queries run through the same
    // open helper and invalidation tracker as every other DAO here. Its converter list is
    // registered under Table2BaseDao.
    if (patientDao != null) {
      return patientDao;
    } else {
      synchronized(this) {
        if(patientDao == null) {
          patientDao = new CallLogDao(this);
        }
        return patientDao;
      }
    }
  }

  @Override
  public KeyedBaseDao keyedBaseDao() {
    // activeEpisodeDao holds an EntryDaoImpl. Its converter list comes from
    // EntryDaoImpl.getEmptyList under the KeyedBaseDao key, which matches the type this getter
    // returns.
    if (activeEpisodeDao != null) {
      return activeEpisodeDao;
    } else {
      synchronized(this) {
        if(activeEpisodeDao == null) {
          activeEpisodeDao = new EntryDaoImpl(this);
        }
        return activeEpisodeDao;
      }
    }
  }

  @Override
  public RangeBaseDao rangeBaseDao() {
    // usualMedicationDao holds a Table17Dao, reached through rangeBaseDao. Its converter list is
    // registered under RangeBaseDao with Table17Dao.emptyList.
    if (usualMedicationDao != null) {
      return usualMedicationDao;
    } else {
      synchronized(this) {
        if(usualMedicationDao == null) {
          usualMedicationDao = new Table17Dao(this);
        }
        return usualMedicationDao;
      }
    }
  }

  /**
   * Same lazy pattern. It builds an IndexedItemDao, whose converters are registered under
   * AbstractItemDao.
   */
  @Override
  public AbstractItemDao abstractItemDao() {
    // The cached IndexedItemDao is returned without locking once set. Only the first callers reach
    // the synchronized block below.
    if (interconsultationDao != null) {
      return interconsultationDao;
    } else {
      synchronized(this) {
        if(interconsultationDao == null) {
          // The IndexedItemDao is built with this database, so it shares the one connection pool
          // and tracker. It is stored in interconsultationDao before the lock is released.
          interconsultationDao = new IndexedItemDao(this);
        }
        return interconsultationDao;
      }
    }
  }

  /**
   * Same lazy pattern. It builds a PetitionRecordDao, whose converters are registered under
   * AbstractSnapshotDao.
   */
  @Override
  public AbstractSnapshotDao abstractSnapshotDao() {
    if (prescriptionDao != null) {
      return prescriptionDao;
    } else {
      synchronized(this) {
        if(prescriptionDao == null) {
          // prescriptionDao receives a PetitionRecordDao only on the first call. Every later call,
          // from any thread, gets that same object back.
          prescriptionDao = new PetitionRecordDao(this);
        }
        return prescriptionDao;
      }
    }
  }

  @Override
  public AbstractReplaceDao abstractReplaceDao() {
    // medicalDataDao holds a Table19Dao. Its converters are registered under AbstractReplaceDao
    // with Table19Dao.emptyList, the entry that must follow this class if the implementation
    // changes.
    if (medicalDataDao != null) {
      return medicalDataDao;
    } else {
      synchronized(this) {
        if(medicalDataDao == null) {
          medicalDataDao = new Table19Dao(this);
        }
        return medicalDataDao;
      }
    }
  }

  @Override
  public Table21Dao table21Dao() {
    // medicalPerPatientDao holds the Table21DaoImpl whose converter list comes from
    // Table21DaoImpl.getRequiredConverters under the Table21Dao key.
    if (medicalPerPatientDao != null) {
      return medicalPerPatientDao;
    } else {
      synchronized(this) {
        if(medicalPerPatientDao == null) {
          medicalPerPatientDao = new Table21DaoImpl(this);
        }
        return medicalPerPatientDao;
      }
    }
  }

  /**
   * Same lazy pattern. It builds an OrderDetailsDao, whose converters are registered under OrderDetailsDaoBase.
   */
  @Override
  public OrderDetailsDaoBase table3Dao2() {
    // episodeDao is returned directly once set. The OrderDetailsDao below is built under the
    // database lock at most once per database instance.
    if (episodeDao != null) {
      return episodeDao;
    } else {
      synchronized(this) {
        if(episodeDao == null) {
          episodeDao = new OrderDetailsDao(this);
        }
        return episodeDao;
      }
    }
  }

  @Override
  public KeyedDao keyedDao() {
    // activeSurgeryEpisodeDao holds a PageDaoImpl. PageDao, a different class, is built by
    // baseDao, so the two fill separate fields and are registered under separate keys: KeyedDao
    // for this one and BaseDao for the other.
    if (activeSurgeryEpisodeDao != null) {
      return activeSurgeryEpisodeDao;
    } else {
      synchronized(this) {
        if(activeSurgeryEpisodeDao == null) {
          activeSurgeryEpisodeDao = new PageDaoImpl(this);
        }
        return activeSurgeryEpisodeDao;
      }
    }
  }

  @Override
  public ProtectedKeyedDao protectedKeyedDao() {
    // activeExternalConsultationDao holds a RecordDao, registered under ProtectedKeyedDao.
    // RecordDaoImpl is a separate class built by abstractPairDao, and the two share neither a
    // field nor a converter entry.
    if (activeExternalConsultationDao != null) {
      return activeExternalConsultationDao;
    } else {
      synchronized(this) {
        if(activeExternalConsultationDao == null) {
          activeExternalConsultationDao = new RecordDao(this);
        }
        return activeExternalConsultationDao;
      }
    }
  }

  @Override
  public FilteredDao filteredDao() {
    // activeRehabilitationDao holds a TagDao. Its converter list comes from TagDao.getEmptyList
    // under the FilteredDao key.
    if (activeRehabilitationDao != null) {
      return activeRehabilitationDao;
    } else {
      synchronized(this) {
        if(activeRehabilitationDao == null) {
          activeRehabilitationDao = new TagDao(this);
        }
        return activeRehabilitationDao;
      }
    }
  }

  @Override
  public CallbackDao callbackDao() {
    // medicalProgressDao holds a Table13Dao. Its converters are registered under CallbackDao with
    // Table13Dao.__voidList.
    if (medicalProgressDao != null) {
      return medicalProgressDao;
    } else {
      synchronized(this) {
        if(medicalProgressDao == null) {
          medicalProgressDao = new Table13Dao(this);
        }
        return medicalProgressDao;
      }
    }
  }

  @Override
  public AbstractEntityDao abstractEntityDao() {
    // petitionMedicalDao holds a Table12Dao, registered under AbstractEntityDao with
    // Table12Dao.__voidList. Like every getter here, it returns the cached instance once set.
    if (petitionMedicalDao != null) {
      return petitionMedicalDao;
    } else {
      synchronized(this) {
        if(petitionMedicalDao == null) {
          petitionMedicalDao = new Table12Dao(this);
        }
        return petitionMedicalDao;
      }
    }
  }

  @Override
  public AbstractPairDao abstractPairDao() {
    // medicalObjectStatusDao holds a RecordDaoImpl. Its converter entry is the AbstractPairDao key
    // with RecordDaoImpl.emptyList.
    if (medicalObjectStatusDao != null) {
      return medicalObjectStatusDao;
    } else {
      synchronized(this) {
        if(medicalObjectStatusDao == null) {
          medicalObjectStatusDao = new RecordDaoImpl(this);
        }
        return medicalObjectStatusDao;
      }
    }
  }

  @Override
  public SimpleBaseDao simpleBaseDao() {
    // episodeStatusDao holds a Table10Dao, registered under SimpleBaseDao. A second Table10Dao is
    // never built for the same database, because of the recheck under the lock.
    if (episodeStatusDao != null) {
      return episodeStatusDao;
    } else {
      synchronized(this) {
        if(episodeStatusDao == null) {
          episodeStatusDao = new Table10Dao(this);
        }
        return episodeStatusDao;
      }
    }
  }

  @Override
  public AbstractKeyDao abstractKeyDao() {
    // hospAttTaskDao holds a Table18Dao. Its converter list is the AbstractKeyDao entry built from
    // Table18Dao.emptyList.
    if (hospAttTaskDao != null) {
      return hospAttTaskDao;
    } else {
      synchronized(this) {
        if(hospAttTaskDao == null) {
          hospAttTaskDao = new Table18Dao(this);
        }
        return hospAttTaskDao;
      }
    }
  }

  @Override
  public BaseDao baseDao() {
    // medicalDataForEpisodeDao holds a PageDao, registered under BaseDao. This getter locks on the
    // same database object as the other eighteen.
    if (medicalDataForEpisodeDao != null) {
      return medicalDataForEpisodeDao;
    } else {
      synchronized(this) {
        if(medicalDataForEpisodeDao == null) {
          medicalDataForEpisodeDao = new PageDao(this);
        }
        return medicalDataForEpisodeDao;
      }
    }
  }

  /**
   * Same lazy pattern. It builds a TimedPairDaoImpl, whose converters are registered under
   * TimedPairDao.
   */
  @Override
  public TimedPairDao table2Dao2() {
    // Last of the nineteen getters. After the first call, petitionSubscriptionsDao holds the
    // TimedPairDaoImpl and is returned here without locking.
    if (petitionSubscriptionsDao != null) {
      return petitionSubscriptionsDao;
    } else {
      synchronized(this) {
        if(petitionSubscriptionsDao == null) {
          petitionSubscriptionsDao = new TimedPairDaoImpl(this);
        }
        return petitionSubscriptionsDao;
      }
    }
  }
}

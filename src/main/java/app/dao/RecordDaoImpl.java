/*
 * Room data access for table3, whose rows are addressed by the pair column1, column2. The
 * constructor builds an insert-or-replace adapter for all 22 columns, a delete and an update
 * adapter matched on that pair, and two reusable shared statements. Every write method runs one of
 * these inside a database transaction, so a batch commits whole or not at all. The two lookups
 * bind string keys, run a query and map the first cursor row into a KeyedRecord, returning null
 * when nothing matches. Strings map to TEXT or NULL, column5 and column14 to integers, and the two
 * booleans to 1 or 0.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.KeyedRecord;

import java.util.Collections;
import java.util.List;

public final class RecordDaoImpl extends AbstractPairDao {
   /**
    * Shared by every adapter and statement below; all queries and transactions go through it.
    */
   private final RoomDatabase database;
   /**
    * Writes all 22 columns; with OR REPLACE, an insert that breaks a uniqueness constraint
    * replaces the conflicting row instead of failing.
    */
   private final EntityInsertionAdapter insertAdapter;
   /**
    * Deletes the row whose column1 and column2 match the entity; no other field of the entity is
    * used.
    */
   private final EntityDeletionOrUpdateAdapter deleteAdapter;
   /**
    * Rewrites every column of the row matched by the entity's own column1 and column2; OR ABORT
    * makes a constraint violation fail the statement.
    */
   private final EntityDeletionOrUpdateAdapter updateAdapter;
   /**
    * Compiled once on first use and reused; removes every row of table3.
    */
   private final SharedSQLiteStatement clearStatement;
   /**
    * Sets column14 for one row: parameter 1 is the new value, parameters 2 and 3 are the column1
    * and column2 keys.
    */
   private final SharedSQLiteStatement updateStatement;

   /**
    * Only builds the adapters and statements; Room compiles each SQL string when it is first
    * acquired, so a bad query fails at first use rather than here.
    */
   public RecordDaoImpl(final RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter(database) {
         @Override
         protected String createQuery() {
            // The 22 placeholders match the column list by position, and bindInsert must fill
            // positions 1 to 22 in this same order, so adding a column means editing this SQL,
            // bindInsert, bindUpdate and both lookups together.
            return "INSERT OR REPLACE INTO `table3` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`,`column15`,`column16`,`column17`,`column18`,`column19`,`column20`,`column21`,`column22`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, Object entity) {
            // The adapter hands over a plain Object, so anything other than a KeyedRecord reaching
            // insert or insertAll fails here with ClassCastException.
            this.bindInsert(statement, (KeyedRecord)entity);
         }

         // Each string is bound as NULL when absent because bindString does not accept null; the
         // long and boolean columns are primitives and are always bound.
         protected void bindInsert(SupportSQLiteStatement statement, KeyedRecord record) {
            if (record.getColumn1() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, record.getColumn1());
            }

            if (record.getColumn2() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, record.getColumn2());
            }

            if (record.getColumn3() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, record.getColumn3());
            }

            if (record.getColumn4() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, record.getColumn4());
            }

            // column5 is read back with getLong, so it round-trips the full 64-bit range.
            statement.bindLong(5, record.getColumn5());
            if (record.getColumn6() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, record.getColumn6());
            }

            if (record.getColumn7() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, record.getColumn7());
            }

            if (record.getColumn8() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, record.getColumn8());
            }

            if (record.getColumn9() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, record.getColumn9());
            }

            if (record.getColumn10() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, record.getColumn10());
            }

            if (record.getColumn11() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, record.getColumn11());
            }

            if (record.getColumn12() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, record.getColumn12());
            }

            if (record.getColumn13() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, record.getColumn13());
            }

            // column14 goes in through bindLong but comes back through getInt in both lookups;
            // updateStatement also writes this column.
            statement.bindLong(14, record.getColumn14());
            if (record.getColumn15() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, record.getColumn15());
            }

            if (record.getColumn16() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, record.getColumn16());
            }

            if (record.getColumn17() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, record.getColumn17());
            }

            if (record.getColumn18() == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, record.getColumn18());
            }

            if (record.getColumn19() == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, record.getColumn19());
            }

            if (record.getColumn20() == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, record.getColumn20());
            }

            // Booleans are stored as 1 or 0; the lookups turn any nonzero value back into true, so
            // true becomes 1 and back to true.
            statement.bindLong(21, (long)(record.isColumn21() ? 1 : 0));
            statement.bindLong(22, (long)(record.isColumn22() ? 1 : 0));
         }
      };
      this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
         @Override
         protected String createQuery() {
            // Only the two key columns are bound; a null key binds NULL, which never equals
            // anything in SQL, so such an entity deletes nothing.
            return "DELETE FROM `table3` WHERE `column1` = ? AND `column2` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, Object entity) {
            this.bindDelete(statement, (KeyedRecord)entity);
         }

         // Positions 1 and 2 must follow the order of the two placeholders in the DELETE.
         protected void bindDelete(SupportSQLiteStatement statement, KeyedRecord record) {
            if (record.getColumn1() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, record.getColumn1());
            }

            if (record.getColumn2() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, record.getColumn2());
            }

         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
         @Override
         protected String createQuery() {
            // Positions 1 to 22 carry the new values in column order and positions 23 and 24 fill
            // the WHERE; a new column has to go before the two key positions, which then shift up.
            return "UPDATE OR ABORT `table3` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ?,`column18` = ?,`column19` = ?,`column20` = ?,`column21` = ?,`column22` = ? WHERE `column1` = ? AND `column2` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, Object entity) {
            this.bindUpdate(statement, (KeyedRecord)entity);
         }

         protected void bindUpdate(SupportSQLiteStatement statement, KeyedRecord record) {
            if (record.getColumn1() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, record.getColumn1());
            }

            if (record.getColumn2() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, record.getColumn2());
            }

            if (record.getColumn3() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, record.getColumn3());
            }

            if (record.getColumn4() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, record.getColumn4());
            }

            statement.bindLong(5, record.getColumn5());
            if (record.getColumn6() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, record.getColumn6());
            }

            if (record.getColumn7() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, record.getColumn7());
            }

            if (record.getColumn8() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, record.getColumn8());
            }

            if (record.getColumn9() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, record.getColumn9());
            }

            if (record.getColumn10() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, record.getColumn10());
            }

            if (record.getColumn11() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, record.getColumn11());
            }

            if (record.getColumn12() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, record.getColumn12());
            }

            if (record.getColumn13() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, record.getColumn13());
            }

            statement.bindLong(14, record.getColumn14());
            if (record.getColumn15() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, record.getColumn15());
            }

            if (record.getColumn16() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, record.getColumn16());
            }

            if (record.getColumn17() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, record.getColumn17());
            }

            if (record.getColumn18() == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, record.getColumn18());
            }

            if (record.getColumn19() == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, record.getColumn19());
            }

            if (record.getColumn20() == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, record.getColumn20());
            }

            statement.bindLong(21, (long)(record.isColumn21() ? 1 : 0));
            statement.bindLong(22, (long)(record.isColumn22() ? 1 : 0));
            // The WHERE keys come from the same record as the new values: for keys A and B the
            // statement sets column1 = A and matches column1 = A, so an update rewrites the key
            // columns with their own values and can never move a row to another key; changing
            // column1 in the record just targets a different row.
            if (record.getColumn1() == null) {
               statement.bindNull(23);
            } else {
               statement.bindString(23, record.getColumn1());
            }

            if (record.getColumn2() == null) {
               statement.bindNull(24);
            } else {
               statement.bindString(24, record.getColumn2());
            }

         }
      };
      this.clearStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM table3";
         }
      };
      this.updateStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE table3 SET column14 = ?  WHERE column1 = ? AND column2 = ?";
         }
      };
   }

   @Override
   public void deleteAll() {
      // Room's check that this blocking call is not made inside a suspending transaction; it
      // throws before the statement is acquired.
      this.database.assertNotSuspendingTransaction();
      // acquire hands out the shared compiled statement; the outer finally hands it back even if
      // the transaction throws, so later calls can reuse it.
      SupportSQLiteStatement statement = this.clearStatement.acquire();

      try {
         this.database.beginTransaction();

         try {
            // Removes every row; the affected-row count is discarded.
            statement.executeUpdateDelete();
            // Marked successful only after the delete returns; if it throws, endTransaction rolls
            // back and the table stays as it was.
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         this.clearStatement.release(statement);
      }

   }

   @Override
   public void insert(final Object entity) {
      // Delegates to insertRecord, which supplies the transaction; anything but a KeyedRecord
      // throws ClassCastException at the cast.
      this.insertRecord((KeyedRecord)entity);
   }

   @Override
   public void insertAll(final List entities) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // The adapter binds and executes once per entity, all inside this one transaction, so an
         // exception on any element rolls back the whole list; an empty list changes nothing.
         this.insertAdapter.insert(entities);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public KeyedRecord findByKeys(String key1, String key2) {
      // Takes a pooled query with two argument slots; it must be released, after the cursor is
      // closed, in the finally below.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM table3 WHERE column1 = ? AND column2 = ?", 2);
      // A null key is bound as SQL NULL, and column = NULL is never true, so a null key always
      // yields no row and a null result.
      if (key1 == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, key1);
      }

      if (key2 == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, key2);
      }

      this.database.assertNotSuspendingTransaction();
      // Runs the query without copying the cursor and with no cancellation signal.
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      KeyedRecord record;
      try {
         // Column indices are resolved before checking for rows, so a missing column throws
         // IllegalArgumentException even when no row matches.
         int index1 = CursorUtil.getColumnIndexOrThrow(cursor, "column1");
         int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "column2");
         int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "column3");
         int index4 = CursorUtil.getColumnIndexOrThrow(cursor, "column4");
         int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "column5");
         int index6 = CursorUtil.getColumnIndexOrThrow(cursor, "column6");
         int index7 = CursorUtil.getColumnIndexOrThrow(cursor, "column7");
         int index8 = CursorUtil.getColumnIndexOrThrow(cursor, "column8");
         int index9 = CursorUtil.getColumnIndexOrThrow(cursor, "column9");
         int index10 = CursorUtil.getColumnIndexOrThrow(cursor, "column10");
         int index11 = CursorUtil.getColumnIndexOrThrow(cursor, "column11");
         int index12 = CursorUtil.getColumnIndexOrThrow(cursor, "column12");
         int index13 = CursorUtil.getColumnIndexOrThrow(cursor, "column13");
         int index14 = CursorUtil.getColumnIndexOrThrow(cursor, "column14");
         int index15 = CursorUtil.getColumnIndexOrThrow(cursor, "column15");
         int index16 = CursorUtil.getColumnIndexOrThrow(cursor, "column16");
         int index17 = CursorUtil.getColumnIndexOrThrow(cursor, "column17");
         int index18 = CursorUtil.getColumnIndexOrThrow(cursor, "column18");
         int index19 = CursorUtil.getColumnIndexOrThrow(cursor, "column19");
         int index20 = CursorUtil.getColumnIndexOrThrow(cursor, "column20");
         int index21 = CursorUtil.getColumnIndexOrThrow(cursor, "column21");
         int index22 = CursorUtil.getColumnIndexOrThrow(cursor, "column22");
         // Only the first row is mapped; further rows are ignored and an empty result gives null.
         if (cursor.moveToFirst()) {
            record = new KeyedRecord();
            // One local is reused for every nullable text column; checking isNull first maps SQL
            // NULL to Java null.
            String value;
            if (cursor.isNull(index1)) {
               value = null;
            } else {
               value = cursor.getString(index1);
            }

            record.setColumn1(value);
            if (cursor.isNull(index2)) {
               value = null;
            } else {
               value = cursor.getString(index2);
            }

            record.setColumn2(value);
            if (cursor.isNull(index3)) {
               value = null;
            } else {
               value = cursor.getString(index3);
            }

            record.setColumn3(value);
            if (cursor.isNull(index4)) {
               value = null;
            } else {
               value = cursor.getString(index4);
            }

            record.setColumn4(value);
            // Primitive columns skip the null check and are read directly.
            record.setColumn5(cursor.getLong(index5));
            if (cursor.isNull(index6)) {
               value = null;
            } else {
               value = cursor.getString(index6);
            }

            record.setColumn6(value);
            if (cursor.isNull(index7)) {
               value = null;
            } else {
               value = cursor.getString(index7);
            }

            record.setColumn7(value);
            if (cursor.isNull(index8)) {
               value = null;
            } else {
               value = cursor.getString(index8);
            }

            record.setColumn8(value);
            if (cursor.isNull(index9)) {
               value = null;
            } else {
               value = cursor.getString(index9);
            }

            record.setColumn9(value);
            if (cursor.isNull(index10)) {
               value = null;
            } else {
               value = cursor.getString(index10);
            }

            record.setColumn10(value);
            if (cursor.isNull(index11)) {
               value = null;
            } else {
               value = cursor.getString(index11);
            }

            record.setColumn11(value);
            if (cursor.isNull(index12)) {
               value = null;
            } else {
               value = cursor.getString(index12);
            }

            record.setColumn12(value);
            if (cursor.isNull(index13)) {
               value = null;
            } else {
               value = cursor.getString(index13);
            }

            record.setColumn13(value);
            // Read as an int to match the setter, although the insert and update adapters write it
            // with bindLong.
            record.setColumn14(cursor.getInt(index14));
            if (cursor.isNull(index15)) {
               value = null;
            } else {
               value = cursor.getString(index15);
            }

            record.setColumn15(value);
            if (cursor.isNull(index16)) {
               value = null;
            } else {
               value = cursor.getString(index16);
            }

            record.setColumn16(value);
            if (cursor.isNull(index17)) {
               value = null;
            } else {
               value = cursor.getString(index17);
            }

            record.setColumn17(value);
            if (cursor.isNull(index18)) {
               value = null;
            } else {
               value = cursor.getString(index18);
            }

            record.setColumn18(value);
            if (cursor.isNull(index19)) {
               value = null;
            } else {
               value = cursor.getString(index19);
            }

            record.setColumn19(value);
            if (cursor.isNull(index20)) {
               value = null;
            } else {
               value = cursor.getString(index20);
            }

            record.setColumn20(value);
            // Any nonzero integer maps to true: 1 gives true, 0 gives false.
            record.setColumn21(cursor.getInt(index21) != 0);
            record.setColumn22(cursor.getInt(index22) != 0);
         } else {
            record = null;
         }
      } finally {
         // Closing the cursor, then releasing the pooled query, both in finally, keeps the pool
         // usable even when mapping throws.
         cursor.close();
         query.release();
      }

      return record;
   }

   @Override
   public KeyedRecord findAllByKeys(String key1, String key2) {
      // Filters on column1 and column4 rather than the key pair, so several rows may qualify; only
      // the first the cursor returns is mapped, and with no ORDER BY which row that is is not
      // fixed.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM table3 WHERE column1 = ? AND column4 = ?", 2);
      if (key1 == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, key1);
      }

      if (key2 == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, key2);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      KeyedRecord record;
      try {
         int index1 = CursorUtil.getColumnIndexOrThrow(cursor, "column1");
         int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "column2");
         int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "column3");
         int index4 = CursorUtil.getColumnIndexOrThrow(cursor, "column4");
         int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "column5");
         int index6 = CursorUtil.getColumnIndexOrThrow(cursor, "column6");
         int index7 = CursorUtil.getColumnIndexOrThrow(cursor, "column7");
         int index8 = CursorUtil.getColumnIndexOrThrow(cursor, "column8");
         int index9 = CursorUtil.getColumnIndexOrThrow(cursor, "column9");
         int index10 = CursorUtil.getColumnIndexOrThrow(cursor, "column10");
         int index11 = CursorUtil.getColumnIndexOrThrow(cursor, "column11");
         int index12 = CursorUtil.getColumnIndexOrThrow(cursor, "column12");
         int index13 = CursorUtil.getColumnIndexOrThrow(cursor, "column13");
         int index14 = CursorUtil.getColumnIndexOrThrow(cursor, "column14");
         int index15 = CursorUtil.getColumnIndexOrThrow(cursor, "column15");
         int index16 = CursorUtil.getColumnIndexOrThrow(cursor, "column16");
         int index17 = CursorUtil.getColumnIndexOrThrow(cursor, "column17");
         int index18 = CursorUtil.getColumnIndexOrThrow(cursor, "column18");
         int index19 = CursorUtil.getColumnIndexOrThrow(cursor, "column19");
         int index20 = CursorUtil.getColumnIndexOrThrow(cursor, "column20");
         int index21 = CursorUtil.getColumnIndexOrThrow(cursor, "column21");
         int index22 = CursorUtil.getColumnIndexOrThrow(cursor, "column22");
         // Same field mapping as findByKeys; any later matching rows are dropped.
         if (cursor.moveToFirst()) {
            record = new KeyedRecord();
            String value;
            if (cursor.isNull(index1)) {
               value = null;
            } else {
               value = cursor.getString(index1);
            }

            record.setColumn1(value);
            if (cursor.isNull(index2)) {
               value = null;
            } else {
               value = cursor.getString(index2);
            }

            record.setColumn2(value);
            if (cursor.isNull(index3)) {
               value = null;
            } else {
               value = cursor.getString(index3);
            }

            record.setColumn3(value);
            if (cursor.isNull(index4)) {
               value = null;
            } else {
               value = cursor.getString(index4);
            }

            record.setColumn4(value);
            record.setColumn5(cursor.getLong(index5));
            if (cursor.isNull(index6)) {
               value = null;
            } else {
               value = cursor.getString(index6);
            }

            record.setColumn6(value);
            if (cursor.isNull(index7)) {
               value = null;
            } else {
               value = cursor.getString(index7);
            }

            record.setColumn7(value);
            if (cursor.isNull(index8)) {
               value = null;
            } else {
               value = cursor.getString(index8);
            }

            record.setColumn8(value);
            if (cursor.isNull(index9)) {
               value = null;
            } else {
               value = cursor.getString(index9);
            }

            record.setColumn9(value);
            if (cursor.isNull(index10)) {
               value = null;
            } else {
               value = cursor.getString(index10);
            }

            record.setColumn10(value);
            if (cursor.isNull(index11)) {
               value = null;
            } else {
               value = cursor.getString(index11);
            }

            record.setColumn11(value);
            if (cursor.isNull(index12)) {
               value = null;
            } else {
               value = cursor.getString(index12);
            }

            record.setColumn12(value);
            if (cursor.isNull(index13)) {
               value = null;
            } else {
               value = cursor.getString(index13);
            }

            record.setColumn13(value);
            record.setColumn14(cursor.getInt(index14));
            if (cursor.isNull(index15)) {
               value = null;
            } else {
               value = cursor.getString(index15);
            }

            record.setColumn15(value);
            if (cursor.isNull(index16)) {
               value = null;
            } else {
               value = cursor.getString(index16);
            }

            record.setColumn16(value);
            if (cursor.isNull(index17)) {
               value = null;
            } else {
               value = cursor.getString(index17);
            }

            record.setColumn17(value);
            if (cursor.isNull(index18)) {
               value = null;
            } else {
               value = cursor.getString(index18);
            }

            record.setColumn18(value);
            if (cursor.isNull(index19)) {
               value = null;
            } else {
               value = cursor.getString(index19);
            }

            record.setColumn19(value);
            if (cursor.isNull(index20)) {
               value = null;
            } else {
               value = cursor.getString(index20);
            }

            record.setColumn20(value);
            record.setColumn21(cursor.getInt(index21) != 0);
            record.setColumn22(cursor.getInt(index22) != 0);
         } else {
            record = null;
         }
      } finally {
         cursor.close();
         query.release();
      }

      return record;
   }

   public void insertRecord(KeyedRecord record) {
      // The guard runs first, then a transaction makes the single insert atomic, paired with
      // endTransaction in finally.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // Binds the 22 columns through bindInsert and runs INSERT OR REPLACE.
         this.insertAdapter.insert(record);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   public static List emptyList() {
      // Returns the shared immutable empty list; callers cannot add to it.
      return Collections.emptyList();
   }

    @Override
    public void delete(final Object entity) {
        // runInTransaction begins, marks successful and ends the transaction around the lambda,
        // like the explicit form in insertAll; the row count returned by handle is discarded.
        database.runInTransaction(() -> deleteAdapter.handle(entity));
    }

    @Override
    public void deleteAll(final List entities) {
        // handleMultiple deletes each entity in turn within one transaction, so a failure part-way
        // rolls back the earlier deletes.
        database.runInTransaction(() -> deleteAdapter.handleMultiple(entities));
    }

    @Override
    public void update(final Object entity) {
        // Matches on the entity's own column1 and column2; if no row has them, nothing changes and
        // no error is raised.
        database.runInTransaction(() -> updateAdapter.handle(entity));
    }
}

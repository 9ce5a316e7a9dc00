/*
 * Room data access for table1, whose rows are addressed by the triple column1, column2, column3.
 * The constructor builds an insert-or-replace adapter, delete and update adapters matched on that
 * triple, and a shared statement that zeroes column6 in every row; every write runs inside a
 * database transaction. findByKeys binds the three keys and maps the first matching row into a
 * FilterEntity, or returns null. The entity has no column8, so from column9 on each SQL parameter
 * position is one lower than the column number.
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

import app.model.FilterEntity;

import java.util.Collections;
import java.util.List;

public final class SummaryDaoImpl extends SummaryDao {
   private final RoomDatabase database;
   /**
    * Writes 11 columns; a row that breaks a uniqueness constraint is replaced instead of the
    * insert failing.
    */
   private final EntityInsertionAdapter insertAdapter;
   private final EntityDeletionOrUpdateAdapter deleteAdapter;
   private final EntityDeletionOrUpdateAdapter updateAdapter;
   private final SharedSQLiteStatement clearStatement;

   public SummaryDaoImpl(final RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter(database) {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `table1` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column9`,`column10`,`column11`,`column12`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, Object entity) {
            this.bindInsert(statement, (FilterEntity)entity);
         }

         // With column8 skipped, positions shift: column9 goes to position 8, column10 to 9,
         // column11 to 10 and column12 to 11, and any new column must keep this method and the SQL
         // list in the same order.
         protected void bindInsert(SupportSQLiteStatement statement, FilterEntity entity) {
            if (entity.getColumn1() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getColumn1());
            }

            if (entity.getColumn2() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getColumn2());
            }

            if (entity.getColumn3() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getColumn3());
            }

            // column4, column5, column9, column11 and column12 are written as longs but read back
            // as bytes, so they round-trip only within -128 to 127.
            statement.bindLong(4, entity.getColumn4());
            statement.bindLong(5, entity.getColumn5());
            statement.bindLong(6, entity.getColumn6());
            statement.bindLong(7, entity.getColumn7());
            statement.bindLong(8, entity.getColumn9());
            if (entity.getColumn10() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getColumn10());
            }

            statement.bindLong(10, entity.getColumn11());
            statement.bindLong(11, entity.getColumn12());
         }
      };
      this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
         @Override
         protected String createQuery() {
            // Deletion matches all three keys; a null key binds NULL, which equals nothing in SQL,
            // so that entity deletes no row.
            return "DELETE FROM `table1` WHERE `column1` = ? AND `column2` = ? AND `column3` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, Object entity) {
            this.bindDelete(statement, (FilterEntity)entity);
         }

         protected void bindDelete(SupportSQLiteStatement statement, FilterEntity entity) {
            if (entity.getColumn1() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getColumn1());
            }

            if (entity.getColumn2() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getColumn2());
            }

            if (entity.getColumn3() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getColumn3());
            }

         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
         @Override
         protected String createQuery() {
            // The WHERE keys at positions 12 to 14 come from the same entity as the new values, so
            // an update rewrites the key columns with their current values and can never re-key a
            // row; an entity whose keys match no row changes nothing.
            return "UPDATE OR ABORT `table1` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ? WHERE `column1` = ? AND `column2` = ? AND `column3` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, Object entity) {
            this.bindUpdate(statement, (FilterEntity)entity);
         }

         protected void bindUpdate(SupportSQLiteStatement statement, FilterEntity entity) {
            if (entity.getColumn1() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getColumn1());
            }

            if (entity.getColumn2() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getColumn2());
            }

            if (entity.getColumn3() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getColumn3());
            }

            statement.bindLong(4, entity.getColumn4());
            statement.bindLong(5, entity.getColumn5());
            statement.bindLong(6, entity.getColumn6());
            statement.bindLong(7, entity.getColumn7());
            statement.bindLong(8, entity.getColumn9());
            if (entity.getColumn10() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getColumn10());
            }

            statement.bindLong(10, entity.getColumn11());
            statement.bindLong(11, entity.getColumn12());
            if (entity.getColumn1() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getColumn1());
            }

            if (entity.getColumn2() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getColumn2());
            }

            if (entity.getColumn3() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getColumn3());
            }

         }
      };
      this.clearStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // clearAll runs this statement; rows stay and only column6 becomes 0, so findByKeys
            // still returns them afterwards.
            return "UPDATE table1 SET column6 = 0";
         }
      };
   }

   @Override
   public void insert(final Object entity) {
      // Casts and delegates to insertRecord for the transaction; anything but a FilterEntity
      // throws ClassCastException.
      this.insertRecord((FilterEntity)entity);
   }

   @Override
   public FilterEntity findByKeys(String key1, String key2, String key3) {
      // Takes a pooled query with three argument slots, released in the finally below.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM table1 WHERE column1 = ? AND column2 = ? AND column3 = ?", 3);
      // A null key binds NULL, which no column equals in SQL, so the lookup then returns null.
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

      if (key3 == null) {
         query.bindNull(3);
      } else {
         query.bindString(3, key3);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      FilterEntity entity;
      try {
         // Columns are resolved before moving the cursor, so a table lacking any of these names
         // throws even when no row matches; column8 is not looked up.
         int index1 = CursorUtil.getColumnIndexOrThrow(cursor, "column1");
         int index2 = CursorUtil.getColumnIndexOrThrow(cursor, "column2");
         int index3 = CursorUtil.getColumnIndexOrThrow(cursor, "column3");
         int index4 = CursorUtil.getColumnIndexOrThrow(cursor, "column4");
         int index5 = CursorUtil.getColumnIndexOrThrow(cursor, "column5");
         int index6 = CursorUtil.getColumnIndexOrThrow(cursor, "column6");
         int index7 = CursorUtil.getColumnIndexOrThrow(cursor, "column7");
         int index9 = CursorUtil.getColumnIndexOrThrow(cursor, "column9");
         int index10 = CursorUtil.getColumnIndexOrThrow(cursor, "column10");
         int index11 = CursorUtil.getColumnIndexOrThrow(cursor, "column11");
         int index12 = CursorUtil.getColumnIndexOrThrow(cursor, "column12");
         // Only the first row is mapped; an empty result gives null.
         if (cursor.moveToFirst()) {
            entity = new FilterEntity();
            String value;
            if (cursor.isNull(index1)) {
               value = null;
            } else {
               value = cursor.getString(index1);
            }

            entity.setColumn1(value);
            if (cursor.isNull(index2)) {
               value = null;
            } else {
               value = cursor.getString(index2);
            }

            entity.setColumn2(value);
            if (cursor.isNull(index3)) {
               value = null;
            } else {
               value = cursor.getString(index3);
            }

            entity.setColumn3(value);
            // Narrowed from short to byte: a stored 200 becomes (byte) 200 = -56, and 300 wraps to
            // 44.
            entity.setColumn4((byte)cursor.getShort(index4));
            entity.setColumn5((byte)cursor.getShort(index5));
            // column6 is read as a full long; clearAll sets it to 0.
            entity.setColumn6(cursor.getLong(index6));
            entity.setColumn7(cursor.getInt(index7));
            entity.setColumn9((byte)cursor.getShort(index9));
            if (cursor.isNull(index10)) {
               value = null;
            } else {
               value = cursor.getString(index10);
            }

            entity.setColumn10(value);
            entity.setColumn11((byte)cursor.getShort(index11));
            entity.setColumn12((byte)cursor.getShort(index12));
         } else {
            entity = null;
         }
      } finally {
         // Closing the cursor and releasing the pooled query in finally keeps the pool usable when
         // mapping throws.
         cursor.close();
         query.release();
      }

      return entity;
   }

   // Resets column6 to 0 on every row
   @Override
   public void clearAll() {
      // Room's check that this blocking call is not made inside a suspending transaction; it
      // throws before the statement is taken.
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.clearStatement.acquire();

      try {
         this.database.beginTransaction();

         try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         // Handed back to the shared statement even if the update or the transaction fails.
         this.clearStatement.release(statement);
      }

   }

   public void insertRecord(FilterEntity entity) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // Runs INSERT OR REPLACE through bindInsert; the transaction commits only if it returns
         // normally.
         this.insertAdapter.insert(entity);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   public static List emptyList() {
      // Returns the shared immutable empty list.
      return Collections.emptyList();
   }

  @Override
  public void insertAll(final List entities) {
    // Inserts each entity within one transaction; an exception on any element rolls back all of
    // them, and an empty list changes nothing.
    database.runInTransaction(() -> insertAdapter.insert(entities));
  }

  @Override
  public void delete(final Object entity) {
    database.runInTransaction(() -> deleteAdapter.handle(entity));
  }

  @Override
  public void deleteAll(final List entities) {
    // Deletes each entity by its three keys within one transaction; a failure part-way undoes the
    // earlier deletes.
    database.runInTransaction(() -> deleteAdapter.handleMultiple(entities));
  }

  @Override
  public void update(final Object entity) {
    // Rewrites the row matched by the entity's own three keys; the affected-row count is
    // discarded.
    database.runInTransaction(() -> updateAdapter.handle(entity));
  }
}

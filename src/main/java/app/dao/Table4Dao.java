/*
 * Stores and reads table4 rows, mapping PetitionDetails to and from 49 columns and using
 * PetitionData for a partial update that leaves column20 and column21 alone. The constructor
 * prepares insert, delete and update adapters plus two shared DELETE statements on one
 * RoomDatabase. Every write method wraps one of them in a transaction. Each read compiles a fresh
 * query, binds the caller's keys and copies cursor rows into new PetitionDetails. The keyed reads
 * and removeByKeys share one filter: column1 must match, and either column2 or column10 must equal
 * the user argument.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.PetitionData;
import app.model.PetitionDetails;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Overrides the inherited bulk operations for table4. Each writer follows the same order: check
 * the calling context, begin a transaction, run one statement or adapter, mark success, and end
 * the transaction in a finally block. A failure anywhere in that sequence therefore rolls back
 * everything the call wrote. Each reader returns plain objects or numbers that keep no cursor open
 * once the method has returned.
 */
public final class Table4Dao extends BulkDao {
  /**
   * The one database that every adapter and shared statement below is bound to. It supplies the
   * transactions, the statement compilation and the query path. Because of that, all reads and
   * writes here go through the same database object, and a transaction begun on it covers
   * whichever adapter runs inside it.
   */
  private final RoomDatabase database;

  /**
   * Writes a whole PetitionDetails into all 49 columns. insertOne and insertAll use it and open
   * the transaction around it. The adapter holds both the INSERT text and the binder, so the
   * column list and the bind slots live side by side and must change together.
   */
  private final EntityInsertionAdapter<PetitionDetails> insertionAdapter;

  /**
   * Removes a PetitionDetails by the triple column1, column2 and column3, read from getPetitionId,
   * getName and getReference. Every other field of the entity is ignored, so two objects that
   * agree on those three getters delete the same rows. deleteAll and delete both use it.
   */
  private final EntityDeletionOrUpdateAdapter<PetitionDetails> deletionAdapter;

  /**
   * Rewrites all 49 columns of the rows matched by the same three-column triple that the deletion
   * adapter uses. update uses it. Unlike updateSummaryAdapter, it also writes column20 and
   * column21.
   */
  private final EntityDeletionOrUpdateAdapter<PetitionDetails> updateAdapter;

  // Updates every column except column20 and column21
  private final EntityDeletionOrUpdateAdapter<PetitionData> updateSummaryAdapter;

  /**
   * The compiled DELETE used by removeByKeys. acquire hands out the cached statement, and the
   * matching release lets the next caller reuse it instead of compiling another. Bindings are set
   * afresh by each removeByKeys call before it executes.
   */
  private final SharedSQLiteStatement deleteByKeyStatement;

  /**
   * A compiled DELETE with no WHERE clause, used only by clearAll. It holds no placeholders, so
   * acquiring it needs no binding.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Creates each adapter and shared statement and hands it the database. The anonymous classes
   * only supply SQL text and binders, so building this object does not itself run any query. Each
   * createQuery is used when its statement is first acquired for a write.
   */
  public Table4Dao(@NonNull final RoomDatabase d) {
    this.database = d;
    // Room's insert acquires this adapter's shared statement, calls bind with the entity and then
    // executes it. The placeholders in createQuery and the slot numbers in bind must therefore
    // stay in step, one slot per listed column.
    this.insertionAdapter = new EntityInsertionAdapter<PetitionDetails>(d) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that would break a uniqueness
        // constraint and then insert this one, so a conflicting insert overwrites rather than
        // throws. The column list starts with column20 and column21, then runs column1 to column19
        // and column22 to column49. The binder below follows exactly that order.
        return "INSERT OR REPLACE INTO `table4` (`column20`,`column21`,`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`,`column15`,`column16`,`column17`,`column18`,`column19`,`column22`,`column23`,`column24`,`column25`,`column26`,`column27`,`column28`,`column29`,`column30`,`column31`,`column32`,`column33`,`column34`,`column35`,`column36`,`column37`,`column38`,`column39`,`column40`,`column41`,`column42`,`column43`,`column44`,`column45`,`column46`,`column47`,`column48`,`column49`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final PetitionDetails entity) {
        // Slot numbers follow the column list, not the column names. column20 and column21 take
        // slots 1 and 2. Column k from 1 to 19 takes slot k + 2, and from column22 on the slot
        // equals the column number. For example, getCode fills slot 15, which is column13, and
        // getEmail fills slot 49, which is column49.
        statement.bindLong(1, entity.getPageCount());
        statement.bindLong(2, entity.getScale());
        // Each nullable string is tested first because a null reference must be bound with
        // bindNull, not bindString. A null getter result is therefore stored as SQL NULL. The
        // reads below turn that NULL back into null through the isNull check, so null survives a
        // round trip.
        if (entity.getPetitionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPetitionId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getReference() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getReference());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        if (entity.getCertificate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCertificate());
        }
        // Integer getters are bound with bindLong whatever their Java integer type, so the value
        // is widened to long without loss. On the way back, column6 is read with getInt and
        // column7 with getLong, so getTimestamp values above the int range still come back whole.
        statement.bindLong(8, entity.getCount());
        statement.bindLong(9, entity.getTimestamp());
        if (entity.getTitle() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDescription());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCountry());
        }
        if (entity.getOwner() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getOwner());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLabel());
        }
        if (entity.getCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCode());
        }
        if (entity.getRemark() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getRemark());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getNotes());
        }
        // status and priority are stored as plain integers, but every reader casts column16 and
        // column17 back to byte. Only values from -128 to 127 come back unchanged: a stored 200,
        // for example, reads back as -56. The same holds for column19, column22, column25 to
        // column31 and column47.
        statement.bindLong(18, entity.getStatus());
        statement.bindLong(19, entity.getPriority());
        if (entity.getRegion() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getRegion());
        }
        statement.bindLong(21, entity.getCategory());
        statement.bindLong(22, entity.getMode());
        if (entity.getHash() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getHash());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getIcon());
        }
        statement.bindLong(25, entity.getLevel());
        statement.bindLong(26, entity.getRank());
        statement.bindLong(27, entity.getWeight());
        statement.bindLong(28, entity.getPhase());
        statement.bindLong(29, entity.getScore());
        statement.bindLong(30, entity.getTier());
        statement.bindLong(31, entity.getGrade());
        if (entity.getKind() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getKind());
        }
        if (entity.getFooter() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getFooter());
        }
        // SQLite has no boolean storage type, so each flag is turned into 1 for true and 0 for
        // false before binding. This applies to column34, column36, column37, column40 to column43
        // and column45.
        final int _tmp;
        _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(34, _tmp);
        if (entity.getHeader() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getHeader());
        }
        final int _tmp_1;
        _tmp_1 = entity.getLocked() ? 1 : 0;
        statement.bindLong(36, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isArchived() ? 1 : 0;
        statement.bindLong(37, _tmp_2);
        if (entity.getBody() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getBody());
        }
        if (entity.getOrigin() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getOrigin());
        }
        final int _tmp_3;
        _tmp_3 = entity.getSigned() ? 1 : 0;
        statement.bindLong(40, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.getPublished() ? 1 : 0;
        statement.bindLong(41, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.getVerified() ? 1 : 0;
        statement.bindLong(42, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.getExported() ? 1 : 0;
        statement.bindLong(43, _tmp_6);
        if (entity.getTag() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getTag());
        }
        final int _tmp_7;
        _tmp_7 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(45, _tmp_7);
        statement.bindLong(46, entity.getSize());
        statement.bindLong(47, entity.getStep());
        if (entity.getAddress() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getAddress());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getEmail());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PetitionDetails>(d) {
      @Override
      protected String createQuery() {
        // Matches with = on all three columns. An entity whose getPetitionId, getName or
        // getReference is null therefore deletes nothing, because a comparison with NULL is never
        // true in SQL. If several rows share the triple, all of them are removed.
        return "DELETE FROM `table4` WHERE `column1` = ? AND `column2` = ? AND `column3` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final PetitionDetails entity) {
        // Here slots 1 to 3 belong only to the WHERE clause. The same three getters fill slots 3
        // to 5 in the insertion binder and slots 50 to 52 in the update binder, so each binder
        // numbers them differently.
        if (entity.getPetitionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPetitionId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getReference() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getReference());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PetitionDetails>(d) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT stops this statement and throws when a constraint is violated. Since
        // update runs it inside runInTransaction, the whole transaction is then rolled back. The
        // SET list uses the insertion column order for slots 1 to 49, followed by WHERE slots 50
        // to 52. If no row matches, nothing changes and no row is created.
        return "UPDATE OR ABORT `table4` SET `column20` = ?,`column21` = ?,`column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ?,`column18` = ?,`column19` = ?,`column22` = ?,`column23` = ?,`column24` = ?,`column25` = ?,`column26` = ?,`column27` = ?,`column28` = ?,`column29` = ?,`column30` = ?,`column31` = ?,`column32` = ?,`column33` = ?,`column34` = ?,`column35` = ?,`column36` = ?,`column37` = ?,`column38` = ?,`column39` = ?,`column40` = ?,`column41` = ?,`column42` = ?,`column43` = ?,`column44` = ?,`column45` = ?,`column46` = ?,`column47` = ?,`column48` = ?,`column49` = ? WHERE `column1` = ? AND `column2` = ? AND `column3` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final PetitionDetails entity) {
        // Slots 1 to 49 are bound exactly as in the insertion binder. Changing how one column is
        // mapped means editing this binder, the insertion binder and the three cursor readers
        // together; otherwise values land in the wrong columns.
        statement.bindLong(1, entity.getPageCount());
        statement.bindLong(2, entity.getScale());
        if (entity.getPetitionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPetitionId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getReference() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getReference());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        if (entity.getCertificate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCertificate());
        }
        statement.bindLong(8, entity.getCount());
        statement.bindLong(9, entity.getTimestamp());
        if (entity.getTitle() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDescription());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCountry());
        }
        if (entity.getOwner() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getOwner());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLabel());
        }
        if (entity.getCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCode());
        }
        if (entity.getRemark() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getRemark());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getNotes());
        }
        statement.bindLong(18, entity.getStatus());
        statement.bindLong(19, entity.getPriority());
        if (entity.getRegion() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getRegion());
        }
        statement.bindLong(21, entity.getCategory());
        statement.bindLong(22, entity.getMode());
        if (entity.getHash() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getHash());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getIcon());
        }
        statement.bindLong(25, entity.getLevel());
        statement.bindLong(26, entity.getRank());
        statement.bindLong(27, entity.getWeight());
        statement.bindLong(28, entity.getPhase());
        statement.bindLong(29, entity.getScore());
        statement.bindLong(30, entity.getTier());
        statement.bindLong(31, entity.getGrade());
        if (entity.getKind() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getKind());
        }
        if (entity.getFooter() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getFooter());
        }
        final int _tmp;
        _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(34, _tmp);
        if (entity.getHeader() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getHeader());
        }
        final int _tmp_1;
        _tmp_1 = entity.getLocked() ? 1 : 0;
        statement.bindLong(36, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isArchived() ? 1 : 0;
        statement.bindLong(37, _tmp_2);
        if (entity.getBody() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getBody());
        }
        if (entity.getOrigin() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getOrigin());
        }
        final int _tmp_3;
        _tmp_3 = entity.getSigned() ? 1 : 0;
        statement.bindLong(40, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.getPublished() ? 1 : 0;
        statement.bindLong(41, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.getVerified() ? 1 : 0;
        statement.bindLong(42, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.getExported() ? 1 : 0;
        statement.bindLong(43, _tmp_6);
        if (entity.getTag() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getTag());
        }
        final int _tmp_7;
        _tmp_7 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(45, _tmp_7);
        statement.bindLong(46, entity.getSize());
        statement.bindLong(47, entity.getStep());
        if (entity.getAddress() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getAddress());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getEmail());
        }
        // The WHERE slots reuse getPetitionId, getName and getReference, the same values written
        // to column1 to column3 above. The matched row's key columns are therefore set to what
        // they already hold. The target row is chosen by the entity's current triple, so changing
        // one of those fields in the object points the update at a different row, or at none.
        if (entity.getPetitionId() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.getPetitionId());
        }
        if (entity.getName() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getName());
        }
        if (entity.getReference() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getReference());
        }
      }
    };
    // Partial update from PetitionData. It is used only by save.
    this.updateSummaryAdapter = new EntityDeletionOrUpdateAdapter<PetitionData>(d) {
      @Override
      protected String createQuery() {
        // Shaped like updateAdapter's statement but without column20 and column21: 47 SET slots
        // plus 3 WHERE slots, 50 in all. A save therefore keeps whatever values an insert or a
        // full update last wrote to those two columns.
        return "UPDATE OR ABORT `table4` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ?,`column18` = ?,`column19` = ?,`column22` = ?,`column23` = ?,`column24` = ?,`column25` = ?,`column26` = ?,`column27` = ?,`column28` = ?,`column29` = ?,`column30` = ?,`column31` = ?,`column32` = ?,`column33` = ?,`column34` = ?,`column35` = ?,`column36` = ?,`column37` = ?,`column38` = ?,`column39` = ?,`column40` = ?,`column41` = ?,`column42` = ?,`column43` = ?,`column44` = ?,`column45` = ?,`column46` = ?,`column47` = ?,`column48` = ?,`column49` = ? WHERE `column1` = ? AND `column2` = ? AND `column3` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final PetitionData entity) {
        // With the two leading columns gone, every slot sits two lower than in the other binders.
        // Column k from 1 to 19 takes slot k, and from column22 on the slot is the column number
        // minus 2. For example, getEmail, column49, lands in slot 47, and getMode, column22, in
        // slot 20.
        if (entity.getPetitionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPetitionId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getReference() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getReference());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        if (entity.getCertificate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCertificate());
        }
        statement.bindLong(6, entity.getCount());
        statement.bindLong(7, entity.getTimestamp());
        if (entity.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDescription());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCountry());
        }
        if (entity.getOwner() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOwner());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLabel());
        }
        if (entity.getCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCode());
        }
        if (entity.getRemark() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRemark());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getNotes());
        }
        statement.bindLong(16, entity.getStatus());
        statement.bindLong(17, entity.getPriority());
        if (entity.getRegion() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getRegion());
        }
        statement.bindLong(19, entity.getCategory());
        statement.bindLong(20, entity.getMode());
        if (entity.getHash() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getHash());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getIcon());
        }
        statement.bindLong(23, entity.getLevel());
        statement.bindLong(24, entity.getRank());
        statement.bindLong(25, entity.getWeight());
        statement.bindLong(26, entity.getPhase());
        statement.bindLong(27, entity.getScore());
        statement.bindLong(28, entity.getTier());
        statement.bindLong(29, entity.getGrade());
        if (entity.getKind() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getKind());
        }
        if (entity.getFooter() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getFooter());
        }
        final int _tmp;
        _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(32, _tmp);
        if (entity.getHeader() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getHeader());
        }
        final int _tmp_1;
        _tmp_1 = entity.getLocked() ? 1 : 0;
        statement.bindLong(34, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isArchived() ? 1 : 0;
        statement.bindLong(35, _tmp_2);
        if (entity.getBody() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getBody());
        }
        if (entity.getOrigin() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getOrigin());
        }
        final int _tmp_3;
        _tmp_3 = entity.getSigned() ? 1 : 0;
        statement.bindLong(38, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.getPublished() ? 1 : 0;
        statement.bindLong(39, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.getVerified() ? 1 : 0;
        statement.bindLong(40, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.getExported() ? 1 : 0;
        statement.bindLong(41, _tmp_6);
        if (entity.getTag() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getTag());
        }
        final int _tmp_7;
        _tmp_7 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(43, _tmp_7);
        statement.bindLong(44, entity.getSize());
        statement.bindLong(45, entity.getStep());
        if (entity.getAddress() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getAddress());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getEmail());
        }
        // Slots 48 to 50 repeat the triple written to slots 1 to 3. save therefore finds the row
        // by its key and rewrites the key with the same values, never moving the row to a
        // different key.
        if (entity.getPetitionId() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getPetitionId());
        }
        if (entity.getName() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getName());
        }
        if (entity.getReference() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.getReference());
        }
      }
    };
    this.deleteByKeyStatement = new SharedSQLiteStatement(d) {
      @Override
      public String createQuery() {
        // userId is bound to both the column2 slot and the column10 slot. A row is deleted when
        // column1 equals deviceId and either of those two columns equals userId. Null arguments
        // are bound as NULL; since = NULL is never true, a null deviceId or a null userId deletes
        // nothing.
        final String _query = "DELETE FROM table4 WHERE column1 = ? AND (column2 = ? OR column10= ?)";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(d) {
      @Override
      public String createQuery() {
        // Without a WHERE clause every row of table4 goes. No other table is named in this
        // statement.
        final String _query = "DELETE FROM table4";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because no column here needs a type converter. Every value is bound and
   * read as a string or an integer, with booleans and bytes converted inline.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one row in its own transaction. Because the insert is OR REPLACE, a row that clashes
   * with an existing one on a uniqueness constraint replaces it instead of raising an error.
   */
  public void insertOne(final PetitionDetails pinnedBook) {
    // Room's guard that throws when this blocking call comes from a coroutine context inherited
    // from a suspending transaction. Without it, the call would run outside that transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(pinnedBook);
      // Success is marked only after insert returns. If insert throws, this step is skipped, and
      // endTransaction in the finally block rolls the change back instead of committing it.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    // Runs the same guard as insertOne before the shared statement is acquired, so a call from the
    // wrong context fails without taking the cached statement.
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in the outer finally.
    // It returns for reuse whether the delete commits, throws, or ends in a rollback.
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    try {
      database.beginTransaction();
      try {
        // On an empty table this removes zero rows and still commits. The row count it returns is
        // not passed on to the caller.
        stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAllStatement.release(stmt);
    }
  }

  /**
   * Deletes every listed entity in one transaction, each by its column1 to column3 triple. An
   * element that is not a PetitionDetails throws ClassCastException inside handleMultiple; success
   * is then never marked, so none of the list's deletions are kept. An empty list commits a
   * transaction that changes nothing.
   */
  @Override
  public void deleteAll(final List pinnedBooks) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple acquires the deletion statement once, then binds and executes it for each
      // element in list order before releasing it. This avoids compiling the DELETE again for
      // every entity.
      deletionAdapter.handleMultiple(pinnedBooks);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The inherited signature takes an Object, so the argument is cast before delegating. Anything
   * other than a PetitionDetails fails with ClassCastException before a transaction starts. A null
   * passes the cast and then fails inside insertOne's transaction, which rolls back.
   */
  @Override
  public void insert(final Object pinnedBook) {
    insertOne((PetitionDetails)pinnedBook);
  }

  /**
   * Writes the whole list in a single transaction, so either every element is stored or, when one
   * throws, none are. When two elements clash on a uniqueness constraint, the later one in
   * iteration order replaces the earlier under OR REPLACE.
   */
  @Override
  public void insertAll(final List petitionBook) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(petitionBook);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Counts rows inside one page window rather than all matching rows. The inner query keeps rows
   * with column1 = scid, column2 or column10 equal to userId, and column21 = 1. It orders them by
   * column20, skips offset rows and keeps at most pageSize. The outer COUNT(column4) counts the
   * kept rows whose column4 is not NULL. With 25 matching rows, offset 20 and pageSize 10, the
   * window holds rows 21 to 25, and the result is 5 if none has a NULL column4.
   */
  @Override
  public int countInRange(final String scid, final String userId, final long offset,
      final long pageSize) {
    // The LIMIT sits inside a subquery because a LIMIT on the outer query would apply to the
    // single COUNT result row, not to the rows being counted.
    final String _sql = "SELECT COUNT(column4) FROM (SELECT column4 FROM table4 WHERE column1 = ? AND (column2 = ? OR column10= ?) AND column21 = 1 ORDER BY column20 LIMIT ?,?)";
    final int _argCount = 5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Slot numbers follow the order of the ? marks: scid, then userId twice for the column2 and
    // column10 comparisons, then offset and page size.
    int _argIndex = 1;
    if (scid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    // SQLite reads LIMIT a,b as offset a and row count b. Slot 4 is therefore the offset and slot
    // 5 the page size, the reverse of the order in the LIMIT b OFFSET a form.
    _statement.bindLong(_argIndex, offset);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageSize);
    database.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it into memory first, and null means
    // the query cannot be cancelled. The cursor keeps its rows available until it is closed in the
    // finally block.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // A COUNT query yields one row, so the fallback to 0 only matters if the cursor comes back
      // with no rows. It keeps the method returning a number instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to Room's pool, and both happen in
      // finally. An exception from getInt therefore leaves neither the cursor open nor the query
      // object held.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row that matches the same column1 and column2-or-column10 filter as the reads,
   * but without the column21 = 1 condition. Rows that queryRange and countInRange never see are
   * removed too. Runs in its own transaction on the shared statement.
   */
  @Override
  public void removeByKeys(final String deviceId, final String userId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteByKeyStatement.acquire();
    // Arguments are bound in the order deviceId, userId, userId to match the three ? marks.
    // Binding happens right after acquire and before the transaction begins.
    int _argIndex = 1;
    if (deviceId == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    if (userId == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (userId == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, userId);
    }
    try {
      database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteByKeyStatement.release(stmt);
    }
  }

  @Override
  public List queryRange(final String scid, final String userId, final long offset, final long count
      ) {
    // Returns the rows that countInRange counts: same filter, same column20 order and the same
    // offset and count slots. With offset 20 and count 10, for example, it yields at most 10
    // PetitionDetails, starting with the 21st matching row. Rows that tie on column20 have no
    // fixed relative order in SQL, so ties may split differently across pages between calls.
    final String _sql = "SELECT * FROM table4 WHERE column1 = ? AND (column2 = ? OR column10= ?) AND column21 = 1 ORDER BY column20 LIMIT ?,?";
    final int _argCount = 5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (scid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 5;
    _statement.bindLong(_argIndex, count);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop, not per row.
      // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing, so these names
      // must match the table's columns as SELECT * returns them.
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfBrowserId = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final int _cursorIndexOfDateDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
      final int _cursorIndexOfAddressInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
      final int _cursorIndexOfManagerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
      final int _cursorIndexOfManagerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
      final int _cursorIndexOfStoreDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
      final int _cursorIndexOfStoreUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
      final int _cursorIndexOfVendorDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
      final int _cursorIndexOfVendorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
      final int _cursorIndexOfDeviceConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
      final int _cursorIndexOfUserConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
      final int _cursorIndexOfStoreConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
      final int _cursorIndexOfRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "column23");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "column24");
      final int _cursorIndexOfVideoQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "column25");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "column26");
      final int _cursorIndexOfVideoLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "column27");
      final int _cursorIndexOfVideoProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "column28");
      final int _cursorIndexOfAudioBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "column29");
      final int _cursorIndexOfAudioFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "column30");
      final int _cursorIndexOfAudioLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "column31");
      final int _cursorIndexOfStoreScid = CursorUtil.getColumnIndexOrThrow(_cursor, "column32");
      final int _cursorIndexOfMotherSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "column33");
      final int _cursorIndexOfMasterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "column34");
      final int _cursorIndexOfUserDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "column35");
      final int _cursorIndexOfAudioEmphasis = CursorUtil.getColumnIndexOrThrow(_cursor, "column36");
      final int _cursorIndexOfVideoVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "column37");
      final int _cursorIndexOfVideoFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "column38");
      final int _cursorIndexOfAudioSourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "column39");
      final int _cursorIndexOfVideoScanType = CursorUtil.getColumnIndexOrThrow(_cursor, "column40");
      final int _cursorIndexOfVideoFrameStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "column41");
      final int _cursorIndexOfVideoAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "column42");
      final int _cursorIndexOfVideoCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "column43");
      final int _cursorIndexOfUserConsent0 = CursorUtil.getColumnIndexOrThrow(_cursor, "column44");
      final int _cursorIndexOfConsentObtained = CursorUtil.getColumnIndexOrThrow(_cursor, "column45");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "column46");
      final int _cursorIndexOfBookCopyrightType = CursorUtil.getColumnIndexOrThrow(_cursor, "column47");
      final int _cursorIndexOfLicenseAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "column48");
      final int _cursorIndexOfLicenseOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "column49");
      // The cursor's row count sets the initial capacity, so adding rows never grows the list. A
      // page with no rows gives an empty list, not null.
      final List list = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PetitionDetails _tmpItem;
        _tmpItem = new PetitionDetails();
        final int _tmpPageNum;
        // Each column is copied into the setter paired with it in the insertion binder: column20
        // to setPageCount, column21 to setScale, column1 to setPetitionId, column4 to setUrl, and
        // so on. A row read here therefore returns what insertOne wrote, within the byte range
        // noted for the narrowed columns.
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _tmpItem.setPageCount(_tmpPageNum);
        final byte _tmpCategoryId;
        // column21 is read as a short and cast to byte, which keeps only the low 8 bits. A stored
        // 1 reads back as 1, the value the range filters test for, while a stored 300 would read
        // back as 44.
        _tmpCategoryId = (byte) _cursor.getShort(_cursorIndexOfCategoryId);
        _tmpItem.setScale(_tmpCategoryId);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _tmpItem.setPetitionId(_tmpBookId);
        final String _tmpSerialNo;
        if (_cursor.isNull(_cursorIndexOfSerialNo)) {
          _tmpSerialNo = null;
        } else {
          _tmpSerialNo = _cursor.getString(_cursorIndexOfSerialNo);
        }
        _tmpItem.setName(_tmpSerialNo);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _tmpItem.setReference(_tmpReference);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _tmpItem.setUrl(_tmpUserId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _tmpItem.setCertificate(_tmpName);
        final int _tmpBrowserId;
        // column6 is read with getInt to match setCount, and column7 with getLong to match
        // setTimestamp. Reading column7 with getInt would cut off values above 2147483647.
        _tmpBrowserId = _cursor.getInt(_cursorIndexOfBrowserId);
        _tmpItem.setCount(_tmpBrowserId);
        final long _tmpDateDiff;
        _tmpDateDiff = _cursor.getLong(_cursorIndexOfDateDiff);
        _tmpItem.setTimestamp(_tmpDateDiff);
        final String _tmpAddressInfo;
        if (_cursor.isNull(_cursorIndexOfAddressInfo)) {
          _tmpAddressInfo = null;
        } else {
          _tmpAddressInfo = _cursor.getString(_cursorIndexOfAddressInfo);
        }
        _tmpItem.setTitle(_tmpAddressInfo);
        final String _tmpManagerDeviceId;
        if (_cursor.isNull(_cursorIndexOfManagerDeviceId)) {
          _tmpManagerDeviceId = null;
        } else {
          _tmpManagerDeviceId = _cursor.getString(_cursorIndexOfManagerDeviceId);
        }
        _tmpItem.setDescription(_tmpManagerDeviceId);
        final String _tmpManagerUserId;
        if (_cursor.isNull(_cursorIndexOfManagerUserId)) {
          _tmpManagerUserId = null;
        } else {
          _tmpManagerUserId = _cursor.getString(_cursorIndexOfManagerUserId);
        }
        _tmpItem.setCountry(_tmpManagerUserId);
        final String _tmpStoreDeviceId;
        if (_cursor.isNull(_cursorIndexOfStoreDeviceId)) {
          _tmpStoreDeviceId = null;
        } else {
          _tmpStoreDeviceId = _cursor.getString(_cursorIndexOfStoreDeviceId);
        }
        _tmpItem.setOwner(_tmpStoreDeviceId);
        final String _tmpStoreUserId;
        if (_cursor.isNull(_cursorIndexOfStoreUserId)) {
          _tmpStoreUserId = null;
        } else {
          _tmpStoreUserId = _cursor.getString(_cursorIndexOfStoreUserId);
        }
        _tmpItem.setLabel(_tmpStoreUserId);
        final String _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        }
        _tmpItem.setCode(_tmpVendorId);
        final String _tmpVendorDeviceId;
        if (_cursor.isNull(_cursorIndexOfVendorDeviceId)) {
          _tmpVendorDeviceId = null;
        } else {
          _tmpVendorDeviceId = _cursor.getString(_cursorIndexOfVendorDeviceId);
        }
        _tmpItem.setRemark(_tmpVendorDeviceId);
        final String _tmpVendorUserId;
        if (_cursor.isNull(_cursorIndexOfVendorUserId)) {
          _tmpVendorUserId = null;
        } else {
          _tmpVendorUserId = _cursor.getString(_cursorIndexOfVendorUserId);
        }
        _tmpItem.setNotes(_tmpVendorUserId);
        final byte _tmpDeviceConsent;
        _tmpDeviceConsent = (byte) _cursor.getShort(_cursorIndexOfDeviceConsent);
        _tmpItem.setStatus(_tmpDeviceConsent);
        final byte _tmpUserConsent;
        _tmpUserConsent = (byte) _cursor.getShort(_cursorIndexOfUserConsent);
        _tmpItem.setPriority(_tmpUserConsent);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpItem.setRegion(_tmpStatus);
        final byte _tmpStoreConsent;
        _tmpStoreConsent = (byte) _cursor.getShort(_cursorIndexOfStoreConsent);
        _tmpItem.setCategory(_tmpStoreConsent);
        final byte _tmpRefund;
        _tmpRefund = (byte) _cursor.getShort(_cursorIndexOfRefund);
        _tmpItem.setMode(_tmpRefund);
        final String _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
        }
        _tmpItem.setHash(_tmpTotal);
        final String _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getString(_cursorIndexOfRate);
        }
        _tmpItem.setIcon(_tmpRate);
        final byte _tmpVideoQuality;
        _tmpVideoQuality = (byte) _cursor.getShort(_cursorIndexOfVideoQuality);
        _tmpItem.setLevel(_tmpVideoQuality);
        final byte _tmpVideoSize;
        _tmpVideoSize = (byte) _cursor.getShort(_cursorIndexOfVideoSize);
        _tmpItem.setRank(_tmpVideoSize);
        final byte _tmpVideoLocale;
        _tmpVideoLocale = (byte) _cursor.getShort(_cursorIndexOfVideoLocale);
        _tmpItem.setWeight(_tmpVideoLocale);
        final byte _tmpVideoProfile;
        _tmpVideoProfile = (byte) _cursor.getShort(_cursorIndexOfVideoProfile);
        _tmpItem.setPhase(_tmpVideoProfile);
        final byte _tmpAudioBitrate;
        _tmpAudioBitrate = (byte) _cursor.getShort(_cursorIndexOfAudioBitrate);
        _tmpItem.setScore(_tmpAudioBitrate);
        final byte _tmpAudioFreq;
        _tmpAudioFreq = (byte) _cursor.getShort(_cursorIndexOfAudioFreq);
        _tmpItem.setTier(_tmpAudioFreq);
        final byte _tmpAudioLocale;
        _tmpAudioLocale = (byte) _cursor.getShort(_cursorIndexOfAudioLocale);
        _tmpItem.setGrade(_tmpAudioLocale);
        final String _tmpStoreScid;
        if (_cursor.isNull(_cursorIndexOfStoreScid)) {
          _tmpStoreScid = null;
        } else {
          _tmpStoreScid = _cursor.getString(_cursorIndexOfStoreScid);
        }
        _tmpItem.setKind(_tmpStoreScid);
        final String _tmpMotherSerial;
        if (_cursor.isNull(_cursorIndexOfMotherSerial)) {
          _tmpMotherSerial = null;
        } else {
          _tmpMotherSerial = _cursor.getString(_cursorIndexOfMotherSerial);
        }
        _tmpItem.setFooter(_tmpMotherSerial);
        final boolean _tmpMasterSerial;
        final int _tmp;
        // The flag comes back as an integer, and any nonzero value counts as true. The 1 written
        // by the binder reads back as true and 0 as false, and a stored 2 would also read as true.
        _tmp = _cursor.getInt(_cursorIndexOfMasterSerial);
        _tmpMasterSerial = _tmp != 0;
        _tmpItem.setActive(_tmpMasterSerial);
        final String _tmpUserDeviceId;
        if (_cursor.isNull(_cursorIndexOfUserDeviceId)) {
          _tmpUserDeviceId = null;
        } else {
          _tmpUserDeviceId = _cursor.getString(_cursorIndexOfUserDeviceId);
        }
        _tmpItem.setHeader(_tmpUserDeviceId);
        final boolean _tmpAudioEmphasis;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAudioEmphasis);
        _tmpAudioEmphasis = _tmp_1 != 0;
        _tmpItem.setLocked(_tmpAudioEmphasis);
        final boolean _tmpVideoVariable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVideoVariable);
        _tmpVideoVariable = _tmp_2 != 0;
        _tmpItem.setArchived(_tmpVideoVariable);
        final String _tmpVideoFrameRate;
        if (_cursor.isNull(_cursorIndexOfVideoFrameRate)) {
          _tmpVideoFrameRate = null;
        } else {
          _tmpVideoFrameRate = _cursor.getString(_cursorIndexOfVideoFrameRate);
        }
        _tmpItem.setBody(_tmpVideoFrameRate);
        final String _tmpAudioSourceTitle;
        if (_cursor.isNull(_cursorIndexOfAudioSourceTitle)) {
          _tmpAudioSourceTitle = null;
        } else {
          _tmpAudioSourceTitle = _cursor.getString(_cursorIndexOfAudioSourceTitle);
        }
        _tmpItem.setOrigin(_tmpAudioSourceTitle);
        final boolean _tmpVideoScanType;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVideoScanType);
        _tmpVideoScanType = _tmp_3 != 0;
        _tmpItem.setSigned(_tmpVideoScanType);
        final boolean _tmpVideoFrameStructure;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVideoFrameStructure);
        _tmpVideoFrameStructure = _tmp_4 != 0;
        _tmpItem.setPublished(_tmpVideoFrameStructure);
        final boolean _tmpVideoAspectRatio;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVideoAspectRatio);
        _tmpVideoAspectRatio = _tmp_5 != 0;
        _tmpItem.setVerified(_tmpVideoAspectRatio);
        final boolean _tmpVideoCodec;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfVideoCodec);
        _tmpVideoCodec = _tmp_6 != 0;
        _tmpItem.setExported(_tmpVideoCodec);
        final String _tmpUserConsent0;
        if (_cursor.isNull(_cursorIndexOfUserConsent0)) {
          _tmpUserConsent0 = null;
        } else {
          _tmpUserConsent0 = _cursor.getString(_cursorIndexOfUserConsent0);
        }
        _tmpItem.setTag(_tmpUserConsent0);
        final boolean _tmpConsentObtained;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfConsentObtained);
        _tmpConsentObtained = _tmp_7 != 0;
        _tmpItem.setDeleted(_tmpConsentObtained);
        final long _tmpContentSize;
        // column46 is read with getLong like column7. Every other numeric column goes through
        // getInt or a byte cast, so column46 and column7 are the only two that keep the full long
        // range.
        _tmpContentSize = _cursor.getLong(_cursorIndexOfContentSize);
        _tmpItem.setSize(_tmpContentSize);
        final byte _tmpBookCopyrightType;
        _tmpBookCopyrightType = (byte) _cursor.getShort(_cursorIndexOfBookCopyrightType);
        // column47 is narrowed to byte like the other small fields, so setStep only ever receives
        // values from -128 to 127.
        _tmpItem.setStep(_tmpBookCopyrightType);
        final String _tmpLicenseAgent;
        if (_cursor.isNull(_cursorIndexOfLicenseAgent)) {
          _tmpLicenseAgent = null;
        } else {
          _tmpLicenseAgent = _cursor.getString(_cursorIndexOfLicenseAgent);
        }
        _tmpItem.setAddress(_tmpLicenseAgent);
        final String _tmpLicenseOwner;
        if (_cursor.isNull(_cursorIndexOfLicenseOwner)) {
          _tmpLicenseOwner = null;
        } else {
          _tmpLicenseOwner = _cursor.getString(_cursorIndexOfLicenseOwner);
        }
        _tmpItem.setEmail(_tmpLicenseOwner);
        // Each row becomes a new PetitionDetails filled with values already pulled out of the
        // cursor. The returned list therefore stays usable after the cursor is closed in finally.
        list.add(_tmpItem);
      }
      return list;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PetitionDetails findByKeys(final String bookId, final String userId, final String serialNo
      ) {
    // Finds a row by column1 = bookId, column2 or column10 equal to userId, and column3 =
    // serialNo. Unlike the range queries it does not require column21 = 1, so it can return rows
    // that queryRange and countInRange skip.
    final String _sql = "SELECT * FROM table4 WHERE column1 = ? AND (column2 = ? OR column10= ?) AND column3 = ?";
    final int _argCount = 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // There are four slots, filled as bookId, then userId twice for the OR, then serialNo,
    // following the order of the ? marks. A null argument binds NULL, and because = NULL is never
    // true, the method then returns null.
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    if (serialNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNo);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfBrowserId = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final int _cursorIndexOfDateDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
      final int _cursorIndexOfAddressInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
      final int _cursorIndexOfManagerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
      final int _cursorIndexOfManagerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
      final int _cursorIndexOfStoreDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
      final int _cursorIndexOfStoreUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
      final int _cursorIndexOfVendorDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
      final int _cursorIndexOfVendorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
      final int _cursorIndexOfDeviceConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
      final int _cursorIndexOfUserConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
      final int _cursorIndexOfStoreConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
      final int _cursorIndexOfRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "column23");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "column24");
      final int _cursorIndexOfVideoQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "column25");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "column26");
      final int _cursorIndexOfVideoLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "column27");
      final int _cursorIndexOfVideoProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "column28");
      final int _cursorIndexOfAudioBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "column29");
      final int _cursorIndexOfAudioFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "column30");
      final int _cursorIndexOfAudioLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "column31");
      final int _cursorIndexOfStoreScid = CursorUtil.getColumnIndexOrThrow(_cursor, "column32");
      final int _cursorIndexOfMotherSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "column33");
      final int _cursorIndexOfMasterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "column34");
      final int _cursorIndexOfUserDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "column35");
      final int _cursorIndexOfAudioEmphasis = CursorUtil.getColumnIndexOrThrow(_cursor, "column36");
      final int _cursorIndexOfVideoVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "column37");
      final int _cursorIndexOfVideoFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "column38");
      final int _cursorIndexOfAudioSourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "column39");
      final int _cursorIndexOfVideoScanType = CursorUtil.getColumnIndexOrThrow(_cursor, "column40");
      final int _cursorIndexOfVideoFrameStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "column41");
      final int _cursorIndexOfVideoAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "column42");
      final int _cursorIndexOfVideoCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "column43");
      final int _cursorIndexOfUserConsent0 = CursorUtil.getColumnIndexOrThrow(_cursor, "column44");
      final int _cursorIndexOfConsentObtained = CursorUtil.getColumnIndexOrThrow(_cursor, "column45");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "column46");
      final int _cursorIndexOfBookCopyrightType = CursorUtil.getColumnIndexOrThrow(_cursor, "column47");
      final int _cursorIndexOfLicenseAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "column48");
      final int _cursorIndexOfLicenseOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "column49");
      final PetitionDetails _result;
      // Only the first row is read. If several rows match, which one comes back is not fixed,
      // because the query has no ORDER BY. If none match, the result is null, so callers must
      // handle null.
      if (_cursor.moveToFirst()) {
        _result = new PetitionDetails();
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        // The row is copied with the same column-to-setter mapping and the same byte and boolean
        // conversions as in queryRange and findByAltKeys. A change in one reader must be made in
        // the other two as well.
        _result.setPageCount(_tmpPageNum);
        final byte _tmpCategoryId;
        _tmpCategoryId = (byte) _cursor.getShort(_cursorIndexOfCategoryId);
        _result.setScale(_tmpCategoryId);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _result.setPetitionId(_tmpBookId);
        final String _tmpSerialNo;
        if (_cursor.isNull(_cursorIndexOfSerialNo)) {
          _tmpSerialNo = null;
        } else {
          _tmpSerialNo = _cursor.getString(_cursorIndexOfSerialNo);
        }
        _result.setName(_tmpSerialNo);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _result.setReference(_tmpReference);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUrl(_tmpUserId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setCertificate(_tmpName);
        final int _tmpBrowserId;
        _tmpBrowserId = _cursor.getInt(_cursorIndexOfBrowserId);
        _result.setCount(_tmpBrowserId);
        final long _tmpDateDiff;
        _tmpDateDiff = _cursor.getLong(_cursorIndexOfDateDiff);
        _result.setTimestamp(_tmpDateDiff);
        final String _tmpAddressInfo;
        if (_cursor.isNull(_cursorIndexOfAddressInfo)) {
          _tmpAddressInfo = null;
        } else {
          _tmpAddressInfo = _cursor.getString(_cursorIndexOfAddressInfo);
        }
        _result.setTitle(_tmpAddressInfo);
        final String _tmpManagerDeviceId;
        if (_cursor.isNull(_cursorIndexOfManagerDeviceId)) {
          _tmpManagerDeviceId = null;
        } else {
          _tmpManagerDeviceId = _cursor.getString(_cursorIndexOfManagerDeviceId);
        }
        _result.setDescription(_tmpManagerDeviceId);
        final String _tmpManagerUserId;
        if (_cursor.isNull(_cursorIndexOfManagerUserId)) {
          _tmpManagerUserId = null;
        } else {
          _tmpManagerUserId = _cursor.getString(_cursorIndexOfManagerUserId);
        }
        _result.setCountry(_tmpManagerUserId);
        final String _tmpStoreDeviceId;
        if (_cursor.isNull(_cursorIndexOfStoreDeviceId)) {
          _tmpStoreDeviceId = null;
        } else {
          _tmpStoreDeviceId = _cursor.getString(_cursorIndexOfStoreDeviceId);
        }
        _result.setOwner(_tmpStoreDeviceId);
        final String _tmpStoreUserId;
        if (_cursor.isNull(_cursorIndexOfStoreUserId)) {
          _tmpStoreUserId = null;
        } else {
          _tmpStoreUserId = _cursor.getString(_cursorIndexOfStoreUserId);
        }
        _result.setLabel(_tmpStoreUserId);
        final String _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        }
        _result.setCode(_tmpVendorId);
        final String _tmpVendorDeviceId;
        if (_cursor.isNull(_cursorIndexOfVendorDeviceId)) {
          _tmpVendorDeviceId = null;
        } else {
          _tmpVendorDeviceId = _cursor.getString(_cursorIndexOfVendorDeviceId);
        }
        _result.setRemark(_tmpVendorDeviceId);
        final String _tmpVendorUserId;
        if (_cursor.isNull(_cursorIndexOfVendorUserId)) {
          _tmpVendorUserId = null;
        } else {
          _tmpVendorUserId = _cursor.getString(_cursorIndexOfVendorUserId);
        }
        _result.setNotes(_tmpVendorUserId);
        final byte _tmpDeviceConsent;
        _tmpDeviceConsent = (byte) _cursor.getShort(_cursorIndexOfDeviceConsent);
        _result.setStatus(_tmpDeviceConsent);
        final byte _tmpUserConsent;
        _tmpUserConsent = (byte) _cursor.getShort(_cursorIndexOfUserConsent);
        _result.setPriority(_tmpUserConsent);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setRegion(_tmpStatus);
        final byte _tmpStoreConsent;
        _tmpStoreConsent = (byte) _cursor.getShort(_cursorIndexOfStoreConsent);
        _result.setCategory(_tmpStoreConsent);
        final byte _tmpRefund;
        _tmpRefund = (byte) _cursor.getShort(_cursorIndexOfRefund);
        _result.setMode(_tmpRefund);
        final String _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
        }
        _result.setHash(_tmpTotal);
        final String _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getString(_cursorIndexOfRate);
        }
        _result.setIcon(_tmpRate);
        final byte _tmpVideoQuality;
        _tmpVideoQuality = (byte) _cursor.getShort(_cursorIndexOfVideoQuality);
        _result.setLevel(_tmpVideoQuality);
        final byte _tmpVideoSize;
        _tmpVideoSize = (byte) _cursor.getShort(_cursorIndexOfVideoSize);
        _result.setRank(_tmpVideoSize);
        final byte _tmpVideoLocale;
        _tmpVideoLocale = (byte) _cursor.getShort(_cursorIndexOfVideoLocale);
        _result.setWeight(_tmpVideoLocale);
        final byte _tmpVideoProfile;
        _tmpVideoProfile = (byte) _cursor.getShort(_cursorIndexOfVideoProfile);
        _result.setPhase(_tmpVideoProfile);
        final byte _tmpAudioBitrate;
        _tmpAudioBitrate = (byte) _cursor.getShort(_cursorIndexOfAudioBitrate);
        _result.setScore(_tmpAudioBitrate);
        final byte _tmpAudioFreq;
        _tmpAudioFreq = (byte) _cursor.getShort(_cursorIndexOfAudioFreq);
        _result.setTier(_tmpAudioFreq);
        final byte _tmpAudioLocale;
        _tmpAudioLocale = (byte) _cursor.getShort(_cursorIndexOfAudioLocale);
        _result.setGrade(_tmpAudioLocale);
        final String _tmpStoreScid;
        if (_cursor.isNull(_cursorIndexOfStoreScid)) {
          _tmpStoreScid = null;
        } else {
          _tmpStoreScid = _cursor.getString(_cursorIndexOfStoreScid);
        }
        _result.setKind(_tmpStoreScid);
        final String _tmpMotherSerial;
        if (_cursor.isNull(_cursorIndexOfMotherSerial)) {
          _tmpMotherSerial = null;
        } else {
          _tmpMotherSerial = _cursor.getString(_cursorIndexOfMotherSerial);
        }
        _result.setFooter(_tmpMotherSerial);
        final boolean _tmpMasterSerial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMasterSerial);
        _tmpMasterSerial = _tmp != 0;
        _result.setActive(_tmpMasterSerial);
        final String _tmpUserDeviceId;
        if (_cursor.isNull(_cursorIndexOfUserDeviceId)) {
          _tmpUserDeviceId = null;
        } else {
          _tmpUserDeviceId = _cursor.getString(_cursorIndexOfUserDeviceId);
        }
        _result.setHeader(_tmpUserDeviceId);
        final boolean _tmpAudioEmphasis;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAudioEmphasis);
        _tmpAudioEmphasis = _tmp_1 != 0;
        _result.setLocked(_tmpAudioEmphasis);
        final boolean _tmpVideoVariable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVideoVariable);
        _tmpVideoVariable = _tmp_2 != 0;
        _result.setArchived(_tmpVideoVariable);
        final String _tmpVideoFrameRate;
        if (_cursor.isNull(_cursorIndexOfVideoFrameRate)) {
          _tmpVideoFrameRate = null;
        } else {
          _tmpVideoFrameRate = _cursor.getString(_cursorIndexOfVideoFrameRate);
        }
        _result.setBody(_tmpVideoFrameRate);
        final String _tmpAudioSourceTitle;
        if (_cursor.isNull(_cursorIndexOfAudioSourceTitle)) {
          _tmpAudioSourceTitle = null;
        } else {
          _tmpAudioSourceTitle = _cursor.getString(_cursorIndexOfAudioSourceTitle);
        }
        _result.setOrigin(_tmpAudioSourceTitle);
        final boolean _tmpVideoScanType;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVideoScanType);
        _tmpVideoScanType = _tmp_3 != 0;
        _result.setSigned(_tmpVideoScanType);
        final boolean _tmpVideoFrameStructure;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVideoFrameStructure);
        _tmpVideoFrameStructure = _tmp_4 != 0;
        _result.setPublished(_tmpVideoFrameStructure);
        final boolean _tmpVideoAspectRatio;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVideoAspectRatio);
        _tmpVideoAspectRatio = _tmp_5 != 0;
        _result.setVerified(_tmpVideoAspectRatio);
        final boolean _tmpVideoCodec;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfVideoCodec);
        _tmpVideoCodec = _tmp_6 != 0;
        _result.setExported(_tmpVideoCodec);
        final String _tmpUserConsent0;
        if (_cursor.isNull(_cursorIndexOfUserConsent0)) {
          _tmpUserConsent0 = null;
        } else {
          _tmpUserConsent0 = _cursor.getString(_cursorIndexOfUserConsent0);
        }
        _result.setTag(_tmpUserConsent0);
        final boolean _tmpConsentObtained;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfConsentObtained);
        _tmpConsentObtained = _tmp_7 != 0;
        _result.setDeleted(_tmpConsentObtained);
        final long _tmpContentSize;
        _tmpContentSize = _cursor.getLong(_cursorIndexOfContentSize);
        _result.setSize(_tmpContentSize);
        final byte _tmpBookCopyrightType;
        _tmpBookCopyrightType = (byte) _cursor.getShort(_cursorIndexOfBookCopyrightType);
        _result.setStep(_tmpBookCopyrightType);
        final String _tmpLicenseAgent;
        if (_cursor.isNull(_cursorIndexOfLicenseAgent)) {
          _tmpLicenseAgent = null;
        } else {
          _tmpLicenseAgent = _cursor.getString(_cursorIndexOfLicenseAgent);
        }
        _result.setAddress(_tmpLicenseAgent);
        final String _tmpLicenseOwner;
        if (_cursor.isNull(_cursorIndexOfLicenseOwner)) {
          _tmpLicenseOwner = null;
        } else {
          _tmpLicenseOwner = _cursor.getString(_cursorIndexOfLicenseOwner);
        }
        _result.setEmail(_tmpLicenseOwner);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PetitionDetails findByAltKeys(final String storeId, final String userId,
      final String userDeviceId) {
    // Same lookup as findByKeys except for the last condition: it compares column4, the column
    // written from getUrl, with userDeviceId instead of comparing column3 with a serial argument.
    // column21 is not filtered here either.
    final String _sql = "SELECT * FROM table4 WHERE column1 = ? AND (column2 = ? OR column10= ?) AND column4 = ?";
    final int _argCount = 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    if (userDeviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userDeviceId);
    }
    // The guard runs after all four slots are bound and before the query touches the database. A
    // call from the wrong context therefore fails before a cursor exists that would need closing.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfPageNum = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfBrowserId = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final int _cursorIndexOfDateDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
      final int _cursorIndexOfAddressInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
      final int _cursorIndexOfManagerDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
      final int _cursorIndexOfManagerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
      final int _cursorIndexOfStoreDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
      final int _cursorIndexOfStoreUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
      final int _cursorIndexOfVendorDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
      final int _cursorIndexOfVendorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
      final int _cursorIndexOfDeviceConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
      final int _cursorIndexOfUserConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
      final int _cursorIndexOfStoreConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
      final int _cursorIndexOfRefund = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "column23");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "column24");
      final int _cursorIndexOfVideoQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "column25");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "column26");
      final int _cursorIndexOfVideoLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "column27");
      final int _cursorIndexOfVideoProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "column28");
      final int _cursorIndexOfAudioBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "column29");
      final int _cursorIndexOfAudioFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "column30");
      final int _cursorIndexOfAudioLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "column31");
      final int _cursorIndexOfStoreScid = CursorUtil.getColumnIndexOrThrow(_cursor, "column32");
      final int _cursorIndexOfMotherSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "column33");
      final int _cursorIndexOfMasterSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "column34");
      final int _cursorIndexOfUserDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "column35");
      final int _cursorIndexOfAudioEmphasis = CursorUtil.getColumnIndexOrThrow(_cursor, "column36");
      final int _cursorIndexOfVideoVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "column37");
      final int _cursorIndexOfVideoFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "column38");
      final int _cursorIndexOfAudioSourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "column39");
      final int _cursorIndexOfVideoScanType = CursorUtil.getColumnIndexOrThrow(_cursor, "column40");
      final int _cursorIndexOfVideoFrameStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "column41");
      final int _cursorIndexOfVideoAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "column42");
      final int _cursorIndexOfVideoCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "column43");
      final int _cursorIndexOfUserConsent0 = CursorUtil.getColumnIndexOrThrow(_cursor, "column44");
      final int _cursorIndexOfConsentObtained = CursorUtil.getColumnIndexOrThrow(_cursor, "column45");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "column46");
      final int _cursorIndexOfBookCopyrightType = CursorUtil.getColumnIndexOrThrow(_cursor, "column47");
      final int _cursorIndexOfLicenseAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "column48");
      final int _cursorIndexOfLicenseOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "column49");
      final PetitionDetails _result;
      // As in findByKeys, the first matching row is returned when several match, and null when
      // none do. The copy below uses the same mapping as the other two readers.
      if (_cursor.moveToFirst()) {
        _result = new PetitionDetails();
        final int _tmpPageNum;
        _tmpPageNum = _cursor.getInt(_cursorIndexOfPageNum);
        _result.setPageCount(_tmpPageNum);
        final byte _tmpCategoryId;
        _tmpCategoryId = (byte) _cursor.getShort(_cursorIndexOfCategoryId);
        _result.setScale(_tmpCategoryId);
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        _result.setPetitionId(_tmpBookId);
        final String _tmpSerialNo;
        if (_cursor.isNull(_cursorIndexOfSerialNo)) {
          _tmpSerialNo = null;
        } else {
          _tmpSerialNo = _cursor.getString(_cursorIndexOfSerialNo);
        }
        _result.setName(_tmpSerialNo);
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        _result.setReference(_tmpReference);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUrl(_tmpUserId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setCertificate(_tmpName);
        final int _tmpBrowserId;
        _tmpBrowserId = _cursor.getInt(_cursorIndexOfBrowserId);
        _result.setCount(_tmpBrowserId);
        final long _tmpDateDiff;
        _tmpDateDiff = _cursor.getLong(_cursorIndexOfDateDiff);
        _result.setTimestamp(_tmpDateDiff);
        final String _tmpAddressInfo;
        if (_cursor.isNull(_cursorIndexOfAddressInfo)) {
          _tmpAddressInfo = null;
        } else {
          _tmpAddressInfo = _cursor.getString(_cursorIndexOfAddressInfo);
        }
        _result.setTitle(_tmpAddressInfo);
        final String _tmpManagerDeviceId;
        if (_cursor.isNull(_cursorIndexOfManagerDeviceId)) {
          _tmpManagerDeviceId = null;
        } else {
          _tmpManagerDeviceId = _cursor.getString(_cursorIndexOfManagerDeviceId);
        }
        _result.setDescription(_tmpManagerDeviceId);
        final String _tmpManagerUserId;
        if (_cursor.isNull(_cursorIndexOfManagerUserId)) {
          _tmpManagerUserId = null;
        } else {
          _tmpManagerUserId = _cursor.getString(_cursorIndexOfManagerUserId);
        }
        _result.setCountry(_tmpManagerUserId);
        final String _tmpStoreDeviceId;
        if (_cursor.isNull(_cursorIndexOfStoreDeviceId)) {
          _tmpStoreDeviceId = null;
        } else {
          _tmpStoreDeviceId = _cursor.getString(_cursorIndexOfStoreDeviceId);
        }
        _result.setOwner(_tmpStoreDeviceId);
        final String _tmpStoreUserId;
        if (_cursor.isNull(_cursorIndexOfStoreUserId)) {
          _tmpStoreUserId = null;
        } else {
          _tmpStoreUserId = _cursor.getString(_cursorIndexOfStoreUserId);
        }
        _result.setLabel(_tmpStoreUserId);
        final String _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        }
        _result.setCode(_tmpVendorId);
        final String _tmpVendorDeviceId;
        if (_cursor.isNull(_cursorIndexOfVendorDeviceId)) {
          _tmpVendorDeviceId = null;
        } else {
          _tmpVendorDeviceId = _cursor.getString(_cursorIndexOfVendorDeviceId);
        }
        _result.setRemark(_tmpVendorDeviceId);
        final String _tmpVendorUserId;
        if (_cursor.isNull(_cursorIndexOfVendorUserId)) {
          _tmpVendorUserId = null;
        } else {
          _tmpVendorUserId = _cursor.getString(_cursorIndexOfVendorUserId);
        }
        _result.setNotes(_tmpVendorUserId);
        final byte _tmpDeviceConsent;
        _tmpDeviceConsent = (byte) _cursor.getShort(_cursorIndexOfDeviceConsent);
        _result.setStatus(_tmpDeviceConsent);
        final byte _tmpUserConsent;
        _tmpUserConsent = (byte) _cursor.getShort(_cursorIndexOfUserConsent);
        _result.setPriority(_tmpUserConsent);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setRegion(_tmpStatus);
        final byte _tmpStoreConsent;
        _tmpStoreConsent = (byte) _cursor.getShort(_cursorIndexOfStoreConsent);
        _result.setCategory(_tmpStoreConsent);
        final byte _tmpRefund;
        _tmpRefund = (byte) _cursor.getShort(_cursorIndexOfRefund);
        _result.setMode(_tmpRefund);
        final String _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
        }
        _result.setHash(_tmpTotal);
        final String _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getString(_cursorIndexOfRate);
        }
        _result.setIcon(_tmpRate);
        final byte _tmpVideoQuality;
        _tmpVideoQuality = (byte) _cursor.getShort(_cursorIndexOfVideoQuality);
        _result.setLevel(_tmpVideoQuality);
        final byte _tmpVideoSize;
        _tmpVideoSize = (byte) _cursor.getShort(_cursorIndexOfVideoSize);
        _result.setRank(_tmpVideoSize);
        final byte _tmpVideoLocale;
        _tmpVideoLocale = (byte) _cursor.getShort(_cursorIndexOfVideoLocale);
        _result.setWeight(_tmpVideoLocale);
        final byte _tmpVideoProfile;
        _tmpVideoProfile = (byte) _cursor.getShort(_cursorIndexOfVideoProfile);
        _result.setPhase(_tmpVideoProfile);
        final byte _tmpAudioBitrate;
        _tmpAudioBitrate = (byte) _cursor.getShort(_cursorIndexOfAudioBitrate);
        _result.setScore(_tmpAudioBitrate);
        final byte _tmpAudioFreq;
        _tmpAudioFreq = (byte) _cursor.getShort(_cursorIndexOfAudioFreq);
        _result.setTier(_tmpAudioFreq);
        final byte _tmpAudioLocale;
        _tmpAudioLocale = (byte) _cursor.getShort(_cursorIndexOfAudioLocale);
        _result.setGrade(_tmpAudioLocale);
        final String _tmpStoreScid;
        if (_cursor.isNull(_cursorIndexOfStoreScid)) {
          _tmpStoreScid = null;
        } else {
          _tmpStoreScid = _cursor.getString(_cursorIndexOfStoreScid);
        }
        _result.setKind(_tmpStoreScid);
        final String _tmpMotherSerial;
        if (_cursor.isNull(_cursorIndexOfMotherSerial)) {
          _tmpMotherSerial = null;
        } else {
          _tmpMotherSerial = _cursor.getString(_cursorIndexOfMotherSerial);
        }
        _result.setFooter(_tmpMotherSerial);
        final boolean _tmpMasterSerial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMasterSerial);
        _tmpMasterSerial = _tmp != 0;
        _result.setActive(_tmpMasterSerial);
        final String _tmpUserDeviceId;
        if (_cursor.isNull(_cursorIndexOfUserDeviceId)) {
          _tmpUserDeviceId = null;
        } else {
          _tmpUserDeviceId = _cursor.getString(_cursorIndexOfUserDeviceId);
        }
        _result.setHeader(_tmpUserDeviceId);
        final boolean _tmpAudioEmphasis;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAudioEmphasis);
        _tmpAudioEmphasis = _tmp_1 != 0;
        _result.setLocked(_tmpAudioEmphasis);
        final boolean _tmpVideoVariable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVideoVariable);
        _tmpVideoVariable = _tmp_2 != 0;
        _result.setArchived(_tmpVideoVariable);
        final String _tmpVideoFrameRate;
        if (_cursor.isNull(_cursorIndexOfVideoFrameRate)) {
          _tmpVideoFrameRate = null;
        } else {
          _tmpVideoFrameRate = _cursor.getString(_cursorIndexOfVideoFrameRate);
        }
        _result.setBody(_tmpVideoFrameRate);
        final String _tmpAudioSourceTitle;
        if (_cursor.isNull(_cursorIndexOfAudioSourceTitle)) {
          _tmpAudioSourceTitle = null;
        } else {
          _tmpAudioSourceTitle = _cursor.getString(_cursorIndexOfAudioSourceTitle);
        }
        _result.setOrigin(_tmpAudioSourceTitle);
        final boolean _tmpVideoScanType;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVideoScanType);
        _tmpVideoScanType = _tmp_3 != 0;
        _result.setSigned(_tmpVideoScanType);
        final boolean _tmpVideoFrameStructure;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVideoFrameStructure);
        _tmpVideoFrameStructure = _tmp_4 != 0;
        _result.setPublished(_tmpVideoFrameStructure);
        final boolean _tmpVideoAspectRatio;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfVideoAspectRatio);
        _tmpVideoAspectRatio = _tmp_5 != 0;
        _result.setVerified(_tmpVideoAspectRatio);
        final boolean _tmpVideoCodec;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfVideoCodec);
        _tmpVideoCodec = _tmp_6 != 0;
        _result.setExported(_tmpVideoCodec);
        final String _tmpUserConsent0;
        if (_cursor.isNull(_cursorIndexOfUserConsent0)) {
          _tmpUserConsent0 = null;
        } else {
          _tmpUserConsent0 = _cursor.getString(_cursorIndexOfUserConsent0);
        }
        _result.setTag(_tmpUserConsent0);
        final boolean _tmpConsentObtained;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfConsentObtained);
        _tmpConsentObtained = _tmp_7 != 0;
        _result.setDeleted(_tmpConsentObtained);
        final long _tmpContentSize;
        _tmpContentSize = _cursor.getLong(_cursorIndexOfContentSize);
        _result.setSize(_tmpContentSize);
        final byte _tmpBookCopyrightType;
        _tmpBookCopyrightType = (byte) _cursor.getShort(_cursorIndexOfBookCopyrightType);
        _result.setStep(_tmpBookCopyrightType);
        final String _tmpLicenseAgent;
        if (_cursor.isNull(_cursorIndexOfLicenseAgent)) {
          _tmpLicenseAgent = null;
        } else {
          _tmpLicenseAgent = _cursor.getString(_cursorIndexOfLicenseAgent);
        }
        _result.setAddress(_tmpLicenseAgent);
        final String _tmpLicenseOwner;
        if (_cursor.isNull(_cursorIndexOfLicenseOwner)) {
          _tmpLicenseOwner = null;
        } else {
          _tmpLicenseOwner = _cursor.getString(_cursorIndexOfLicenseOwner);
        }
        _result.setEmail(_tmpLicenseOwner);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes a PetitionData over the rows with the same column1 to column3 triple, leaving column20
   * and column21 untouched. It only updates: when no row has that triple nothing is written and no
   * error is raised, so a new record must be inserted before it can be saved.
   */
  @Override
  public void save(final PetitionData catBook) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the summary statement once for this entity and executes it. A constraint
      // failure throws out of handle before success is marked, so the finally block rolls the
      // transaction back.
      updateSummaryAdapter.handle(catBook);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final Object entity) {
    // runInTransaction performs the begin, mark-successful and end steps that the other writers
    // write out by hand, and rolls back if the lambda throws. The cast happens inside the lambda,
    // so a wrong argument type fails within the transaction, which is then rolled back.
    database.runInTransaction(() -> deletionAdapter.handle((PetitionDetails) entity));
  }

  @Override
  public void update(final Object entity) {
    // Rewrites all 49 columns of the rows matching the entity's column1 to column3 triple,
    // including column20 and column21, which save leaves alone. When the triple is absent no row
    // is created, and a constraint failure under OR ABORT rolls back the transaction.
    database.runInTransaction(() -> updateAdapter.handle((PetitionDetails) entity));
  }
}

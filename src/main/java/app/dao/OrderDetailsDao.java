package app.dao;

import app.model.OrderDetails;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

/**
 * Maps OrderDetails to rows of table5. Delete, update and findByKey all select rows by column1,
 * which holds the note.
 */
public final class OrderDetailsDao extends OrderDetailsDaoBase {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertAdapter;

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement clearAllStatement;

  /**
   * Each adapter below supplies its SQL through createQuery() and fills that SQL's placeholders through bind(),
   * all against this one database.
   */
  public OrderDetailsDao(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<OrderDetails>(database) {
      // With INSERT OR REPLACE, an insert that collides with an existing primary key or unique
      // value replaces that row instead of failing.
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `table5` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`,`column15`,`column16`,`column17`,`column18`,`column19`,`column20`,`column21`,`column22`,`column23`,`column24`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder n belongs to column n of the list above, from the note at 1 to the gift
      // message at 24. Adding or reordering a column means changing the SQL and these indexes
      // together.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final OrderDetails entity) {
        // Null fields go through bindNull and present ones through bindString, so all 24 positions are set on
        // every call.
        if (entity.getNote() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getNote());
        }
        if (entity.getShipCity() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getShipCity());
        }
        if (entity.getShipStreet() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShipStreet());
        }
        if (entity.getShipName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getShipName());
        }
        if (entity.getShipPhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getShipPhone());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatus());
        }
        if (entity.getCarrier() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCarrier());
        }
        if (entity.getTrackingNo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTrackingNo());
        }
        if (entity.getPayMethod() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPayMethod());
        }
        if (entity.getCouponCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCouponCode());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCurrency());
        }
        if (entity.getRegion() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRegion());
        }
        // Booleans are stored as integers: true as 1, false as 0.
        final int _tmp = entity.isPaid() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1 = entity.isShipped() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        // Total and quantity are primitives, so they are bound directly with no null branch.
        statement.bindLong(15, entity.getTotal());
        if (entity.getDiscount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getDiscount());
        }
        if (entity.getTax() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTax());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getWeight());
        }
        if (entity.getSummary() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSummary());
        }
        if (entity.getPriority() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPriority());
        }
        if (entity.getComment() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getComment());
        }
        statement.bindLong(22, entity.getQuantity());
        if (entity.getWarehouse() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getWarehouse());
        }
        if (entity.getGiftMessage() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getGiftMessage());
        }
      }
    };
    // Rows are matched on column1 only, so the note is the only field of the entity that matters
    // here.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<OrderDetails>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `table5` WHERE `column1` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final OrderDetails entity) {
        if (entity.getNote() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getNote());
        }
      }
    };
    // UPDATE OR ABORT stops the statement on a constraint conflict instead of replacing a row.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<OrderDetails>(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `table5` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ?,`column18` = ?,`column19` = ?,`column20` = ?,`column21` = ?,`column22` = ?,`column23` = ?,`column24` = ? WHERE `column1` = ?";
      }

      // Binds the same 24 values as the insert, then binds the note again at position 25 for the
      // WHERE clause.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final OrderDetails entity) {
        if (entity.getNote() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getNote());
        }
        if (entity.getShipCity() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getShipCity());
        }
        if (entity.getShipStreet() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShipStreet());
        }
        if (entity.getShipName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getShipName());
        }
        if (entity.getShipPhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getShipPhone());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatus());
        }
        if (entity.getCarrier() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCarrier());
        }
        if (entity.getTrackingNo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTrackingNo());
        }
        if (entity.getPayMethod() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPayMethod());
        }
        if (entity.getCouponCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCouponCode());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCurrency());
        }
        if (entity.getRegion() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRegion());
        }
        final int _tmp = entity.isPaid() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1 = entity.isShipped() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        statement.bindLong(15, entity.getTotal());
        if (entity.getDiscount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getDiscount());
        }
        if (entity.getTax() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTax());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getWeight());
        }
        if (entity.getSummary() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSummary());
        }
        if (entity.getPriority() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPriority());
        }
        if (entity.getComment() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getComment());
        }
        statement.bindLong(22, entity.getQuantity());
        if (entity.getWarehouse() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getWarehouse());
        }
        if (entity.getGiftMessage() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getGiftMessage());
        }
        // The note is both the new column1 and the row selector, so an update never moves a row to
        // another column1. It only reaches the row that already has this note.
        if (entity.getNote() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getNote());
        }
      }
    };
    // Has no condition, so it removes every row of table5.
    this.clearAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table5";
        return _query;
      }
    };
  }

  /**
   * Collections.emptyList is immutable and shared, so calling add on the result throws
   * UnsupportedOperationException.
   */
  public static List getEmptyList() {
    return Collections.emptyList();
  }

  /**
   * The statement taken from clearAllStatement goes back through h in the outer finally. This
   * happens even when beginTransaction(), executeUpdateDelete() or setTransactionSuccessful() throws.
   */
  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.clearAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // setTransactionSuccessful() is reached only if executeUpdateDelete() returned normally; endTransaction() runs either way.
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.clearAllStatement.release(_stmt);
    }
  }

  /**
   * The whole list goes through one beginTransaction()/setTransactionSuccessful()/endTransaction() bracket. If any element throws, setTransactionSuccessful() is skipped and
   * endTransaction() still runs.
   */
  @Override
  public void insertAll(final List orderList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(orderList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns the row whose column1 equals the argument, or null when no row matches.
   */
  @Override
  public OrderDetails findByKey(final String operation) {
    final String _sql = "SELECT * FROM table5 WHERE column1 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument goes through bindNull rather than bindString.
    if (operation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operation);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
      final int _cursorIndexOfShipCity = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
      final int _cursorIndexOfShipStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
      final int _cursorIndexOfShipName = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
      final int _cursorIndexOfShipPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
      final int _cursorIndexOfCarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
      final int _cursorIndexOfTrackingNo = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
      final int _cursorIndexOfPayMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
      final int _cursorIndexOfShipped = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
      final int _cursorIndexOfWarehouse = CursorUtil.getColumnIndexOrThrow(_cursor, "column23");
      final int _cursorIndexOfGiftMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "column24");
      final OrderDetails _result;
      // Only the first row is read; any further rows with the same column1 are ignored. Each
      // column goes back through the setter that writes the field its getter was bound from
      // (OrderDetails names several setters after other fields, e.g. setStatus writes carrier).
      if (_cursor.moveToFirst()) {
        _result = new OrderDetails();
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _result.setNote(null);
        } else {
          _result.setNote(_cursor.getString(_cursorIndexOfNote));
        }
        if (_cursor.isNull(_cursorIndexOfShipCity)) {
          _result.setShipCity(null);
        } else {
          _result.setShipCity(_cursor.getString(_cursorIndexOfShipCity));
        }
        if (_cursor.isNull(_cursorIndexOfShipStreet)) {
          _result.setShipStreet(null);
        } else {
          _result.setShipStreet(_cursor.getString(_cursorIndexOfShipStreet));
        }
        if (_cursor.isNull(_cursorIndexOfShipName)) {
          _result.setShipName(null);
        } else {
          _result.setShipName(_cursor.getString(_cursorIndexOfShipName));
        }
        if (_cursor.isNull(_cursorIndexOfShipPhone)) {
          _result.setPhoneNumber(null);
        } else {
          _result.setPhoneNumber(_cursor.getString(_cursorIndexOfShipPhone));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.setPriorityText(null);
        } else {
          _result.setPriorityText(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfCarrier)) {
          _result.setStatus(null);
        } else {
          _result.setStatus(_cursor.getString(_cursorIndexOfCarrier));
        }
        if (_cursor.isNull(_cursorIndexOfTrackingNo)) {
          _result.setShipPhone(null);
        } else {
          _result.setShipPhone(_cursor.getString(_cursorIndexOfTrackingNo));
        }
        if (_cursor.isNull(_cursorIndexOfPayMethod)) {
          _result.setPayMethod(null);
        } else {
          _result.setPayMethod(_cursor.getString(_cursorIndexOfPayMethod));
        }
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _result.setCouponCode(null);
        } else {
          _result.setCouponCode(_cursor.getString(_cursorIndexOfCouponCode));
        }
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _result.setCurrency(null);
        } else {
          _result.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
        }
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _result.setRegion(null);
        } else {
          _result.setRegion(_cursor.getString(_cursorIndexOfRegion));
        }
        // Any nonzero stored value reads as true, not only 1.
        final boolean _tmpPaid;
        _tmpPaid = _cursor.getInt(_cursorIndexOfPaid) != 0;
        _result.setPaid(_tmpPaid);
        final boolean _tmpShipped;
        _tmpShipped = _cursor.getInt(_cursorIndexOfShipped) != 0;
        _result.setShipped(_tmpShipped);
        // Total and quantity are read without an isNull check, unlike the text fields.
        _result.setTotal(_cursor.getLong(_cursorIndexOfTotal));
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _result.setDiscount(null);
        } else {
          _result.setDiscount(_cursor.getString(_cursorIndexOfDiscount));
        }
        if (_cursor.isNull(_cursorIndexOfTax)) {
          _result.setCarrier(null);
        } else {
          _result.setCarrier(_cursor.getString(_cursorIndexOfTax));
        }
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _result.setWeight(null);
        } else {
          _result.setWeight(_cursor.getString(_cursorIndexOfWeight));
        }
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _result.setSummary(null);
        } else {
          _result.setSummary(_cursor.getString(_cursorIndexOfSummary));
        }
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _result.setPriority(null);
        } else {
          _result.setPriority(_cursor.getString(_cursorIndexOfPriority));
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.setComment(null);
        } else {
          _result.setComment(_cursor.getString(_cursorIndexOfComment));
        }
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        if (_cursor.isNull(_cursorIndexOfWarehouse)) {
          _result.setWarehouse(null);
        } else {
          _result.setWarehouse(_cursor.getString(_cursorIndexOfWarehouse));
        }
        if (_cursor.isNull(_cursorIndexOfGiftMessage)) {
          _result.setGiftMessage(null);
        } else {
          _result.setGiftMessage(_cursor.getString(_cursorIndexOfGiftMessage));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and statement are released on the match path, the no-match path, and when a
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the inherited replaceAll between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only if that call
   * returns normally, so a failure in either step skips it.
   */
  @Override
  public void replaceAll(final int id, final List perms) {
    this.database.beginTransaction();
    try {
      super.replaceAll(id, perms);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insert(final Object entity) {
    database.runInTransaction(() -> insertAdapter.insert(entity));
  }

  @Override
  public void delete(final Object entity) {
    database.runInTransaction(() -> deleteAdapter.handle(entity));
  }

  @Override
  public void deleteAll(final List entities) {
    database.runInTransaction(() -> deleteAdapter.handleMultiple(entities));
  }

  @Override
  public void update(final Object entity) {
    database.runInTransaction(() -> updateAdapter.handle(entity));
  }
}

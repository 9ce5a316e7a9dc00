package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.model.FolderData;
import app.model.FolderDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes FolderDetails rows in Table16. column1, column2, column20 and column31 form the
 * key; column15 orders a page and column16 = 1 marks the rows a page shows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CallLogDao extends Table2BaseDao {
  private static final String[] COLUMNS = {"column15", "column16", "column33", "column1", "column2", "column3", "column4", "column5", "column6", "column7", "column8", "column9", "column10", "column11", "column12", "column13", "column14", "videoCall", "column17", "column18", "column19", "column20", "column21", "column22", "column23", "column24", "column25", "column26", "column27", "column28", "column30", "column31", "column32", "column34", "column35", "column36", "column37", "column38", "column39", "column40"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertAdapter;

  private final EntityDeletionOrUpdateAdapter __deleteAdapter;

  private final EntityDeletionOrUpdateAdapter __updateAdapter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CallLogDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Table16` (`column15`,`column16`,`column33`,`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`,`videoCall`,`column17`,`column18`,`column19`,`column20`,`column21`,`column22`,`column23`,`column24`,`column25`,`column26`,`column27`,`column28`,`column30`,`column31`,`column32`,`column34`,`column35`,`column36`,`column37`,`column38`,`column39`,`column40`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bindRow(stmt, (FolderDetails) value);
      }
    };
    this.__deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Table16` WHERE `column1` = ? AND `column2` = ? AND `column20` = ? AND `column31` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object entity) {
        final FolderDetails value = (FolderDetails) entity;
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubject());
        }
        if (value.getLongName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Table16` SET `column15` = ?,`column16` = ?,`column33` = ?,`column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`videoCall` = ?,`column17` = ?,`column18` = ?,`column19` = ?,`column20` = ?,`column21` = ?,`column22` = ?,`column23` = ?,`column24` = ?,`column25` = ?,`column26` = ?,`column27` = ?,`column28` = ?,`column30` = ?,`column31` = ?,`column32` = ?,`column34` = ?,`column35` = ?,`column36` = ?,`column37` = ?,`column38` = ?,`column39` = ?,`column40` = ? WHERE `column1` = ? AND `column2` = ? AND `column20` = ? AND `column31` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Object entity) {
        final FolderDetails value = (FolderDetails) entity;
        bindRow(stmt, value);
        if (value.getTitle() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getTitle());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getSubject());
        }
        if (value.getLongName() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getLongName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getColor());
        }
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Table16 WHERE column1 = ? AND column2 = ? AND column31 = ?";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Table16";
      }
    };
  }

  // Positions follow the column list of the INSERT and of the UPDATE SET clause.
  private static void bindRow(SupportSQLiteStatement stmt, FolderDetails value) {
    stmt.bindLong(1, value.getChildCount());
    stmt.bindLong(2, value.getViewMode());
    stmt.bindLong(3, value.getDisplayMode());
    if (value.getTitle() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getTitle());
    }
    if (value.getSubject() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getSubject());
    }
    if (value.getNotes() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getNotes());
    }
    if (value.getExtra() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getExtra());
    }
    if (value.getMediaPath() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getMediaPath());
    }
    if (value.getSearchText() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getSearchText());
    }
    stmt.bindLong(10, value.getType());
    stmt.bindLong(11, value.getSortOrder());
    if (value.getParentId() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getParentId());
    }
    if (value.getRegion() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getRegion());
    }
    if (value.getDistrict() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getDistrict());
    }
    if (value.getZone() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getZone());
    }
    if (value.getBanner() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getBanner());
    }
    if (value.getPrefix() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getPrefix());
    }
    stmt.bindLong(18, value.getLastModified());
    if (value.getOwnerName() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getOwnerName());
    }
    if (value.getFolderCode() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.getFolderCode());
    }
    if (value.getShortName() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getShortName());
    }
    if (value.getLongName() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getLongName());
    }
    if (value.getPreview() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getPreview());
    }
    stmt.bindLong(24, value.getCollapsed() ? 1L : 0L);
    stmt.bindLong(25, value.getExpanded() ? 1L : 0L);
    if (value.getPath() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.getPath());
    }
    if (value.getLocale() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindString(27, value.getLocale());
    }
    if (value.getCreatedBy() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, value.getCreatedBy());
    }
    stmt.bindLong(29, value.getVisible() ? 1L : 0L);
    stmt.bindLong(30, value.getItemCount());
    if (value.getModifiedBy() == null) {
      stmt.bindNull(31);
    } else {
      stmt.bindString(31, value.getModifiedBy());
    }
    if (value.getColor() == null) {
      stmt.bindNull(32);
    } else {
      stmt.bindString(32, value.getColor());
    }
    if (value.getCaption() == null) {
      stmt.bindNull(33);
    } else {
      stmt.bindString(33, value.getCaption());
    }
    if (value.getThumbnail() == null) {
      stmt.bindNull(34);
    } else {
      stmt.bindString(34, value.getThumbnail());
    }
    if (value.getNote() == null) {
      stmt.bindNull(35);
    } else {
      stmt.bindString(35, value.getNote());
    }
    if (value.getCreator() == null) {
      stmt.bindNull(36);
    } else {
      stmt.bindString(36, value.getCreator());
    }
    if (value.getDisplayName() == null) {
      stmt.bindNull(37);
    } else {
      stmt.bindString(37, value.getDisplayName());
    }
    if (value.getComment() == null) {
      stmt.bindNull(38);
    } else {
      stmt.bindString(38, value.getComment());
    }
    if (value.getSubtitle() == null) {
      stmt.bindNull(39);
    } else {
      stmt.bindString(39, value.getSubtitle());
    }
    stmt.bindLong(40, value.getDepth());
  }

  private static FolderDetails readRow(Cursor cursor, int[] index) {
    final FolderDetails item = new FolderDetails();
    item.setChildCount(cursor.getInt(index[0]));
    item.setViewMode((byte) cursor.getShort(index[1]));
    item.setDisplayMode((byte) cursor.getShort(index[2]));
    item.setTitle(cursor.isNull(index[3]) ? null : cursor.getString(index[3]));
    item.setSubject(cursor.isNull(index[4]) ? null : cursor.getString(index[4]));
    item.setNotes(cursor.isNull(index[5]) ? null : cursor.getString(index[5]));
    item.setExtra(cursor.isNull(index[6]) ? null : cursor.getString(index[6]));
    item.setMediaPath(cursor.isNull(index[7]) ? null : cursor.getString(index[7]));
    item.setSearchText(cursor.isNull(index[8]) ? null : cursor.getString(index[8]));
    item.setType((byte) cursor.getShort(index[9]));
    item.setSortOrder(cursor.getInt(index[10]));
    item.setParentId(cursor.isNull(index[11]) ? null : cursor.getString(index[11]));
    item.setRegion(cursor.isNull(index[12]) ? null : cursor.getString(index[12]));
    item.setDistrict(cursor.isNull(index[13]) ? null : cursor.getString(index[13]));
    item.setZone(cursor.isNull(index[14]) ? null : cursor.getString(index[14]));
    item.setBanner(cursor.isNull(index[15]) ? null : cursor.getString(index[15]));
    item.setPrefix(cursor.isNull(index[16]) ? null : cursor.getString(index[16]));
    item.setLastModified(cursor.getLong(index[17]));
    item.setOwnerName(cursor.isNull(index[18]) ? null : cursor.getString(index[18]));
    item.setFolderCode(cursor.isNull(index[19]) ? null : cursor.getString(index[19]));
    item.setShortName(cursor.isNull(index[20]) ? null : cursor.getString(index[20]));
    item.setLongName(cursor.isNull(index[21]) ? null : cursor.getString(index[21]));
    item.setPreview(cursor.isNull(index[22]) ? null : cursor.getString(index[22]));
    item.setCollapsed(cursor.getInt(index[23]) != 0);
    item.setExpanded(cursor.getInt(index[24]) != 0);
    item.setPath(cursor.isNull(index[25]) ? null : cursor.getString(index[25]));
    item.setLocale(cursor.isNull(index[26]) ? null : cursor.getString(index[26]));
    item.setCreatedBy(cursor.isNull(index[27]) ? null : cursor.getString(index[27]));
    item.setVisible(cursor.getInt(index[28]) != 0);
    item.setItemCount(cursor.getInt(index[29]));
    item.setModifiedBy(cursor.isNull(index[30]) ? null : cursor.getString(index[30]));
    item.setColor(cursor.isNull(index[31]) ? null : cursor.getString(index[31]));
    item.setCaption(cursor.isNull(index[32]) ? null : cursor.getString(index[32]));
    item.setThumbnail(cursor.isNull(index[33]) ? null : cursor.getString(index[33]));
    item.setNote(cursor.isNull(index[34]) ? null : cursor.getString(index[34]));
    item.setCreator(cursor.isNull(index[35]) ? null : cursor.getString(index[35]));
    item.setDisplayName(cursor.isNull(index[36]) ? null : cursor.getString(index[36]));
    item.setComment(cursor.isNull(index[37]) ? null : cursor.getString(index[37]));
    item.setSubtitle(cursor.isNull(index[38]) ? null : cursor.getString(index[38]));
    item.setDepth(cursor.getInt(index[39]));
    return item;
  }

  private static int[] columnIndexes(Cursor cursor) {
    final int[] index = new int[COLUMNS.length];
    for (int i = 0; i < COLUMNS.length; i++) {
      index[i] = CursorUtil.getColumnIndexOrThrow(cursor, COLUMNS[i]);
    }
    return index;
  }

  private static void bindArgs(RoomSQLiteQuery statement, String... args) {
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        statement.bindNull(i + 1);
      } else {
        statement.bindString(i + 1, args[i]);
      }
    }
  }

  private List<FolderDetails> queryList(RoomSQLiteQuery statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      final int[] index = columnIndexes(_cursor);
      final List<FolderDetails> _result = new ArrayList<FolderDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readRow(_cursor, index));
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  private FolderDetails queryFirst(RoomSQLiteQuery statement) {
    final List<FolderDetails> rows = queryList(statement);
    return rows.isEmpty() ? null : rows.get(0);
  }

  @Override
  public void save(final FolderData obj) {
    insert((Object) obj);
  }

  @Override
  public void insert(final Object entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapter.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapter.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Object entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deleteAdapter.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deleteAdapter.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Object entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapter.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FolderDetails findByKey(final String column1, final String column20) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Table16 WHERE column1 = ? AND column20 = ?", 2);
    bindArgs(_statement, column1, column20);
    return queryFirst(_statement);
  }

  @Override
  public FolderDetails findLatest(final String column1, final String column5) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Table16 WHERE column1 = ? AND column5 = ?", 2);
    bindArgs(_statement, column1, column5);
    return queryFirst(_statement);
  }

  @Override
  public List<FolderDetails> selectByKey(final String column1, final String column2,
      final String column31, final long offset, final long limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Table16 WHERE column1 = ? AND column2 = ? AND column31 = ? AND column16 = 1 ORDER BY column15 LIMIT ?,?", 5);
    bindArgs(_statement, column1, column2, column31);
    _statement.bindLong(4, offset);
    _statement.bindLong(5, limit);
    return queryList(_statement);
  }

  @Override
  public int countByKey(final String column1, final String column2, final String column31,
      final long offset, final long limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(column20) FROM (SELECT column20 FROM Table16 WHERE column1 = ? AND column2 = ? AND column31 = ? AND column16 = 1 ORDER BY column15 LIMIT ?,?)", 5);
    bindArgs(_statement, column1, column2, column31);
    _statement.bindLong(4, offset);
    _statement.bindLong(5, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByKey(final String column1, final String column2, final String column31) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    final String[] args = {column1, column2, column31};
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _stmt.bindNull(i + 1);
      } else {
        _stmt.bindString(i + 1, args[i]);
      }
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  public static List emptyList() {
    return Collections.emptyList();
  }
}

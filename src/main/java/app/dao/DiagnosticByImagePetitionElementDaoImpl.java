package app.dao;

import app.database.core.QueryStatement;
import app.database.core.SqlDatabase;
import androidx.room.util.DBUtil;
import app.model.ItemRef;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the ItemRef rows of table7; writes and the clear go through the table7
 * statements of ItemRefDao, and find looks rows up by column13, the key of the reference.
 */
@SuppressWarnings("unchecked")
public final class DiagnosticByImagePetitionElementDaoImpl extends DiagnosticByImagePetitionElementDao {
  private final SqlDatabase database;

  private final ItemRefDao rows;

  public DiagnosticByImagePetitionElementDaoImpl(final SqlDatabase database) {
    this.database = database;
    this.rows = new ItemRefDao(database);
  }

  @Override
  public void clear() {
    rows.selectAll();
  }

  @Override
  public List<ItemRef> find(final String key) {
    final QueryStatement _statement = QueryStatement.create("SELECT * FROM table7 WHERE column13 = ?", 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    database.assertNotSuspended();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      return ItemRefDao.readRows(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Object entity) {
    rows.insert(entity);
  }

  @Override
  public void insertAll(final List entities) {
    rows.insertAll(entities);
  }

  @Override
  public void delete(final Object entity) {
    rows.delete(entity);
  }

  @Override
  public void deleteAll(final List entities) {
    rows.deleteAll(entities);
  }

  @Override
  public void update(final Object entity) {
    rows.update(entity);
  }
}

/*
 * Abstract data access for ItemEntity rows whose one helper deletes every row for a key before
 * inserting the given list, even an empty one.
 */
package app.dao;

import app.model.ItemEntity;

import java.util.List;

public abstract class SimpleBaseDao implements EntityDao {
  public void replaceEntries(final String column1, final List<ItemEntity> list) {
    deleteByKey(column1);
    insertAll(list);
  }

  public abstract ItemEntity findByKey(String column1);

  public abstract List<ItemEntity> selectByKey(String column1);

  public abstract void deleteByKey(String column1);

  public abstract void clear();
}

/*
 * Replaces the rows under one key by deleting them and then inserting the given entities;
 * subclasses supply the delete, insert and query calls.
 */
package app.dao;

import app.model.ItemKeyEntity;

import java.util.List;

@SuppressWarnings("all")
public abstract class AbstractKeyDao implements EntityDao {
  public void replaceByKey(final String pk, final List<ItemKeyEntity> entities) {
    deleteByKey(pk);
    insertAll(entities);
  }

  public abstract void deleteByKey(final String pk);

  public abstract void deleteAll();

  public abstract List<ItemKeyEntity> findByKeyList(final String fk);
}

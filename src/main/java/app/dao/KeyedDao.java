/*
 * Abstract store for ItemHolder rows grouped by a key string, with lookups by key alone, by key
 * with a number or type, or by key with id lists. replace clears the key through deleteByKey and
 * then inserts the new list.
 */
package app.dao;

import app.model.ItemHolder;

import java.util.List;

public abstract class KeyedDao {
  public abstract void insertAll(List list);

  public abstract void deleteAll();

  public abstract void deleteByKey(final String key);

  /**
   *--------- Queries ------------*
   */
  public abstract List<ItemHolder> findAllIn(final String key,
      final List<String> numIds);

  public abstract List<ItemHolder> findAllMatching(final String key,
      final List<String> iconAssetIds, final List<String> brandIds);

  public abstract ItemHolder findByKey(final String key);

  public abstract ItemHolder findByKeys(final String key, final String number);

  public abstract ItemHolder findByKeysOrdered(final String key, final String type);

  /**
   * With an empty items list, the call reduces to deleteByKey(key) followed by an insert of
   * nothing.
   */
  public void replace(final String key, final List<ItemHolder> items) {
    deleteByKey(key);
    insertAll(items);
  }
}

/*
 * Abstract store for ItemHolderAlt rows with the same lookups and replace as the ItemHolder store.
 * Here deleteByKey is protected, so code outside app.dao and its subclasses can clear a key only
 * through replace, which always inserts the new list right after.
 */
package app.dao;

import app.model.ItemHolderAlt;

import java.util.List;

public abstract class ProtectedKeyedDao {
  public abstract void insertAll(List list);

  public abstract void deleteAll();

  protected abstract void deleteByKey(final String key);

  /**
   *--------- Queries ------------*
   */
  public abstract List<ItemHolderAlt> findAllIn(final String key,
      final List<String> numIds);

  public abstract List<ItemHolderAlt> findAllMatching(final String key,
      final List<String> iconAssetIds, final List<String> brandIds);

  public abstract ItemHolderAlt findByKey(final String key);

  public abstract ItemHolderAlt findByKeys(final String key, final String number);

  public abstract ItemHolderAlt findByKeysOrdered(final String key, final String type);

  public void replace(final String key, final List<ItemHolderAlt> items) {
    deleteByKey(key);
    insertAll(items);
  }
}

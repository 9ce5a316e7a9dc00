/*
 * Abstract store for ListPayload rows grouped by a key string. replace deletes the key's rows,
 * then inserts each new payload and copies its second field and entries into the given
 * ListCacheStore.
 */
package app.dao;

import app.model.ListPayload;
import app.repository.ListCacheStore;

import java.util.List;

public abstract class CallbackDao {
  public abstract void insert(ListPayload response);

  public abstract void deleteAll();

  protected abstract void deleteByKey(final String endpoint);

  /**
   *--------- Queries ------------*
   */
  public abstract List<ListPayload> findAll(final String endpoint);

  public void replace(final String key, final List<ListPayload> result, ListCacheStore listCacheStore) {
    deleteByKey(key);
    for (final ListPayload response : result) {
      insert(response);
      // The cache is filled row by row during insertion, so an exception midway leaves the earlier
      // rows both stored and cached.
      listCacheStore.putCache(response.getSecond(), response.getEntries());
    }
  }
}

/*
 * Adds three operations on top of the ProfileInfo entity operations: a paged lookup by the first
 * key, a delete by that key, and a clear.
 */
package app.dao;

import app.model.ProfileInfo;

import java.util.List;

public abstract class Table21Dao implements EntityDao<ProfileInfo> {
  public abstract List<ProfileInfo> findByColumn1Paged(String key1, long offset, long limit);

  public abstract void deleteByColumn1(String key1);

  public abstract void clear();
}

/*
 * Abstract EntityDao base declaring two list lookups for subclasses to implement.
 */
package app.dao;

import java.util.List;

public abstract class AbstractQueryDao implements EntityDao {
  public abstract List findAllByKey(final String pTypeKey);

  public abstract List findAllByPrefix(final String hexPrefix);
}

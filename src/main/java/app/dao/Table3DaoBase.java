/*
 * Abstract EntityDao adding two list lookups, each by one string.
 */
package app.dao;

import java.util.List;

public abstract class Table3DaoBase implements EntityDao {
  public abstract List findAllByColumn2Ordered(String arg1);

  public abstract List findAllByColumn1(String arg1);
}

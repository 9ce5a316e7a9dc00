/*
 * Abstract table1 operations added to EntityDao: two list lookups on three keys, a one-row lookup
 * on four, and an update taking four keys and a long.
 */
package app.dao;

import app.model.SessionInfo;

import java.util.List;

public abstract class BaseTable1Dao implements EntityDao {
  public abstract List findAllByKeys(String arg1, String arg2, String arg3);

  public abstract SessionInfo findOneByKeys(String arg1, String arg2, String arg3, String arg4);

  public abstract List findTopFiveByKeys(String arg1, String arg2, String arg3);

  public abstract void updateCounters(String arg1, String arg2, String arg3, String arg4, long arg5);
}

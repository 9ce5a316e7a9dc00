package app.dao;

import java.util.List;

/**
 * Operations addressed by one String key; updateByKey also takes two ints.
 */
public abstract class ScribeLinkDaoBase implements EntityDao {
  public abstract void deleteByName(String key);

  public abstract List getByName(String key);

  public abstract void updateByKey(String key, int firstValue, int secondValue);
}

/*
 * Declares saving a SettingRecord passed as Object and looking one up by key.
 */
package app.dao;

import app.model.SettingRecord;

public abstract class SettingDaoBase {
  public abstract void insert(Object entity);

  public abstract SettingRecord findById(String key);
}

/*
 * Abstract data access for ItemBase rows: clear all, select by column1, or fetch everything.
 */
package app.dao;

import app.model.ItemBase;

import java.util.List;

public abstract class Table6BaseDao implements EntityDao {
  public abstract void deleteAll();

  public abstract List<ItemBase> selectByKey(String column1);

  public abstract List<ItemBase> getAll();
}

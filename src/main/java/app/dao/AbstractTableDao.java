/*
 * Declares a raw-typed lookup by the first key and a table-wide delete.
 */
package app.dao;

import java.util.List;

public abstract class AbstractTableDao implements EntityDao {
  public abstract List findByColumn1(String key1);

  public abstract void deleteAll();
}

/*
 * Declares a single findAll query that returns an untyped list.
 */
package app.dao;

import java.util.List;

@SuppressWarnings("all")
public abstract class AbstractListDao implements EntityDao {
  public abstract List findAll();
}

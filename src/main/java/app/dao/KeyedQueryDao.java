/*
 * Abstract EntityDao with one list lookup taking two string keys.
 */
package app.dao;

import java.util.List;

public abstract class KeyedQueryDao implements EntityDao {
  public abstract List findAllByKeys(String arg1, String arg2);
}

/*
 * Extends EntityDao with one list lookup taking two string keys.
 */
package app.dao;

import java.util.List;

public interface KeyedListDao extends EntityDao {
  List findAllByKeys(String column1, String column2);
}

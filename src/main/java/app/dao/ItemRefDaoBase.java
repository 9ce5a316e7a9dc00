/*
 * Declares a two-key list lookup and a void selectAll for EntityDao implementers.
 */
package app.dao;

import java.util.List;

abstract public class ItemRefDaoBase implements EntityDao {

    public abstract List selectByKeys(String key1, String key2);

    public abstract void selectAll();
}

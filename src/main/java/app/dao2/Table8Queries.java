/*
 * Extends EntityDao with Item lookups and deletes by key, a lookup by value, and an insert.
 */
package app.dao2;

import app.dao.EntityDao;

import java.util.List;

import app.model.Item;

public interface Table8Queries extends EntityDao {

    List findAllByKey(String key);

    void deleteByKey(String key);

    List findAllByValue(String key);

    /**
     * Declares an insert of a single Item that returns a long.
     */
    long insert(Item obj);
}

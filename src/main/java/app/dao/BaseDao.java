/*
 * Supplies DAOs with a replace-by-id step, deleting the id's rows before inserting the given list,
 * and declares abstract deletes and lookups for subclasses.
 */
package app.dao;

import app.model.PageResult;

import java.util.List;

public abstract class BaseDao implements EntityDao {
    public void replaceAllById(final String id, final List entities) {
        deleteById(id);
        insertAll(entities);
    }

    public abstract void deleteAll();

    public abstract void deleteById(final String id);

    public abstract List getAllById(final String id);

    public abstract PageResult findByKeys(final String key1, final String key2);
}

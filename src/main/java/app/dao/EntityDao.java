package app.dao;

import java.util.List;

/**
 * Insert, update and delete for one entity type. Most DAOs implement it raw, with Object entities
 * and raw lists.
 */
public interface EntityDao<T> {
    void delete(final T entity);

    void update(final T entity);

    void deleteAll(final List<T> entities);

    void insert(final T entity);

    void insertAll(final List<T> entities);
}

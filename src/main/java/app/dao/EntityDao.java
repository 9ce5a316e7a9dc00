package app.dao;

import java.util.List;

/**
 * Entities are untyped Object and lists are raw List, so each implementation decides the element
 * type.
 */
public interface EntityDao {
    void delete(final Object entity);

    void update(final Object entity);

    void deleteAll(final List entities);

    void insert(final Object entity);

    void insertAll(final List entities);
}

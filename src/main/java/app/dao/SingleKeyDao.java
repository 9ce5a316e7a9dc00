package app.dao;

import model.SingleKeyEntity;

/**
 * Declares a lookup of one SingleKeyEntity by a string id.
 */
public abstract class SingleKeyDao implements EntityDao {
    public abstract SingleKeyEntity selectById(String id);
}

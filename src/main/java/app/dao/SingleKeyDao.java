package app.dao;

import app.model.FolderRow;

/**
 * Declares a lookup of one FolderRow by a string id.
 */
public abstract class SingleKeyDao implements EntityDao {
    public abstract FolderRow selectById(String id);
}

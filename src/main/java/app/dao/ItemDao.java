package app.dao;

import app.model.ItemRecord;

/**
 * Single ItemRecord lookup by its itemId.
 */
public abstract class ItemDao implements EntityDao {
    public abstract ItemRecord getItem(String itemId);
}

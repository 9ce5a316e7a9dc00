/*
 * Abstract ItemRecord reads: one record by id, or all of them.
 */
package app.dao;

import app.model.ItemRecord;

import java.util.List;

public abstract class ItemDao implements EntityDao {
    public abstract ItemRecord getItem(String itemId);

    public abstract List<ItemRecord> getAll();
}

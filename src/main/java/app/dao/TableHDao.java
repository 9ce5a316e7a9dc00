/*
 * Declares TableH lookups by column1 and a replaceAll that removes rows under a header whose
 * column2 is missing from codes, then inserts the given items.
 */
package app.dao;

import app.model.ItemState;

import java.util.List;

public abstract class TableHDao implements EntityDao {
    public abstract List<ItemState> findByColumn1(String columnHeader);

    public abstract void deleteNotIn(String columnHeader, List<String> codes);

    public void replaceAll(String columnHeader, List<ItemState> favOperations, List<String> codes) {
        deleteNotIn(columnHeader, codes);
        insertAll(favOperations);
    }

    public abstract ItemState findByColumn1AndColumn3(String columnHeader, String categoryCode);

    public abstract ItemState findByColumn1AndColumn2(String columnHeader, String code);
}

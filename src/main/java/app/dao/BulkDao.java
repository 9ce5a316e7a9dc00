/*
 * Abstract DAO whose two concrete methods build on its abstract queries and on the list deleteAll
 * and insertAll it inherits: one deletes whatever a range query returns, the other writes a page
 * of rows after first removing old ones.
 */
package app.dao;

import app.model.PetitionData;
import app.model.PetitionDetails;

import app.util2.CollectionUtils;

import java.util.List;

public abstract class BulkDao implements EntityDao {
    public abstract void removeByKeys(String petitionId, String logHash);

    public abstract int countInRange(String accountId, String logHash, long from, long to);

    // Deletes the rows found in the range, if there are any
    public void fillIfEmpty(String accountId, String petitionId, long from, long to) {
        List list = queryRange(accountId, petitionId, from, to);
        if (!CollectionUtils.isEmptyList(list)) {
            deleteAll(list);
        }
    }

    public abstract PetitionDetails findByKeys(String key1, String key2, String key3);

    public abstract PetitionDetails findByAltKeys(String key1, String key2, String key3);

    public abstract void save(PetitionData data);

    public void insertAndNotify(List list, int page) {
        // Page 0 needs a non-empty list, since both keys come from element 0; later pages only
        // append.
        if (page == 0) {
            this.removeByKeys(((PetitionDetails) list.get(0)).getPetitionId(), ((PetitionDetails) list.get(0)).getName());
        }
        this.insertAll(list);
    }

    public abstract List queryRange(String accountId, String petitionId, long from, long to);

    public abstract void clearAll();
}

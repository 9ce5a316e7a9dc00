/*
 * Declares clearAll and a three-string-key FilterEntity lookup.
 */
package app.dao;

import app.model.FilterEntity;

public abstract class SummaryDao implements EntityDao {
    public abstract void clearAll();
    public abstract FilterEntity findByKeys(String accountId, String modId, String eventId);
}

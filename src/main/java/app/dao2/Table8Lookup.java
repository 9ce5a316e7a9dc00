/*
 * Extends EntityDao with a clear operation and a LotRecord lookup by row id.
 */
package app.dao2;

import app.dao.EntityDao;
import app.model2.LotRecord;

public interface Table8Lookup extends EntityDao {

    void clear();

    LotRecord findByRowId(long rowId);
}

/*
 * Adds to EntityDao a lookup of a ReferenceRecord by long id and a no-argument deleteAll.
 */
package app.dao2;

import app.dao.EntityDao;
import app.model2.ReferenceRecord;

public interface FetchByIdDao extends EntityDao {
    ReferenceRecord findById(long id);

    void deleteAll();
}

/*
 * Adds to EntityDao a lookup of one DailyLog by its string key.
 */
package app.dao2;

import app.dao.EntityDao;
import app.model2.DailyLog;

public interface Table10Dao extends EntityDao {
    DailyLog findByKey(String key);
}

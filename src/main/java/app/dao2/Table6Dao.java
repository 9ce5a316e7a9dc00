/*
 * Declares clearing all book rows and finding one by id.
 */
package app.dao2;

import app.dao.EntityDao;
import app.model2.BookRecord;

public interface Table6Dao extends EntityDao {
    void deleteAll();

    BookRecord findById(long id);
}

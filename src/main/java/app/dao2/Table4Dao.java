/*
 * Adds to EntityDao a getAll returning a raw List and a no-argument deleteAll.
 */
package app.dao2;

import app.dao.EntityDao;

import java.util.List;

public interface Table4Dao extends EntityDao {
    List getAll();

    void deleteAll();
}

package app.dao2;

import app.dao.EntityDao;

import java.util.List;

/**
 * Name-keyed lookup and delete beside getAll, on top of EntityDao.
 */
public interface RecordQueries extends EntityDao {
    List getAll();

    p7.f_2 findByName(String name);

    void deleteByName(String deleteKey);
}

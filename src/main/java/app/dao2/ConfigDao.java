package app.dao2;

import java.util.List;

/**
 * DAO for the configuration rows of table9.
 */
public interface ConfigDao {
    void deleteAll();

    void insertAll(List list);

    List getAll();
}

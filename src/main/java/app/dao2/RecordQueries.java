/*
 * Declares reading all rows, plus finding and deleting a QisEpisode by name.
 */
package app.dao2;

import app.dao.EntityDao;

import java.util.List;

import app.model.QisEpisode;

public interface RecordQueries extends EntityDao {
    List getAll();

    QisEpisode findByName(String name);

    void deleteByName(String deleteKey);
}

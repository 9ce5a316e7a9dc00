/*
 * Wraps the visit DAO from QisDatabase for key-based lookups, deletes and bulk inserts, and for
 * updateAll, which inserts items one by one through EpisodeUpdateConsumer so that each gets back
 * its generated id.
 */
package app.cache;

import app.dao2.Table8Queries;

import com.zenvemex.iycp.data.local_data_source.QisDatabase;

import app.model.Item;


import java.util.List;

public class EpisodeStore {
    private final QisDatabase database;

    public EpisodeStore(QisDatabase qisDatabase) {
        this.database = qisDatabase;
    }

    public static void updateOne(Table8Queries table8Queries, Item item) {
        applyUpdate(table8Queries, item);
    }

    // Stores the item and takes over the id returned by the insert.
    private static void applyUpdate(Table8Queries table8Queries, Item item) {
        item.setId((int) table8Queries.insert(item));
    }

    public void deleteByKey(String str) {
        this.database.getVisitDao().deleteByKey(str);
    }

    public void insertEpisodes(List list) {
        this.database.getVisitDao().insertAll(list);
    }

    /**
     * Queries the DAO's findAllByValue; findEpisodes uses findAllByKey instead.
     */
    public List getEpisodesByKey(String str) {
        return this.database.getVisitDao().findAllByValue(str);
    }

    public List findEpisodes(String str) {
        return this.database.getVisitDao().findAllByKey(str);
    }

    /**
     * Same call as insertEpisodes; any conflict behaviour comes from the DAO's insertAll.
     */
    public void upsertEpisodes(List list) {
        this.database.getVisitDao().insertAll(list);
    }

    /**
     * Items are handled in list order with one insert per item, so an empty list does nothing.
     */
    public void updateAll(List list) {
        Table8Queries visitDao = this.database.getVisitDao();
        list.forEach(new EpisodeUpdateConsumer(visitDao));
    }
}

/*
 * Caches lists in the local database by type key, using one DAO taken from the database at
 * construction; writes replace a key's whole list.
 */
package app.repository;

import app.dao.AbstractEntityDao;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

import java.util.List;

public class ListCacheStore {
    private final AbstractEntityDao dao;

    public ListCacheStore(CasiopeaRoomDatabase db) {
        this.dao = db.entityDao();
    }

    public List getCache(String type) {
        return this.dao.findAllByKey(type);
    }

    public void putCache(String type, List values) {
        this.dao.replaceAll(type, values);
    }
}

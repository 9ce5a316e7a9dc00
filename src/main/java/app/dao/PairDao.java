/*
 * Abstract ContactInfo queries and deletes keyed by two or three leading string keys, alongside
 * the members inherited from EntityDao.
 */
package app.dao;

import app.model.ContactInfo;

import java.util.List;

public abstract class PairDao implements EntityDao {
    public abstract List<ContactInfo> getByKeys(String key1, String key2, String key3);

    public abstract String getThirdValue(String key1, String key2);

    public abstract void deleteByKeyPair(String key1, String key2);

    public abstract void deleteByKeyTriple(String key1, String key2, String key3);
}

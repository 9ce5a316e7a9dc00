/*
 * Declares lookups by one or two keys that return KeyedRecord, plus a table-wide deleteAll, for
 * subclasses to implement.
 */
package app.dao;

import app.model.KeyedRecord;

public abstract class AbstractPairDao implements EntityDao {
    public abstract KeyedRecord findByKeys(String firstKey, String secondKey);

    public abstract KeyedRecord findAllByKeys(String firstKey, String secondKey);

    public abstract void deleteAll();
}

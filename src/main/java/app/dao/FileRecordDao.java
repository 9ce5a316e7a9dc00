/*
 * Declares the two-key delete and select and the older-than query that Table1DaoImpl implements
 * over table1.
 */
package app.dao;

import java.util.List;

abstract public class FileRecordDao implements EntityDao {

    public abstract void deleteByKeys(String column1, String column2);

    public abstract List selectByKeys(String column1, String column2);

    public abstract List selectOlderThan(long date);
}

/*
 * Declares three abstract operations, taking string arguments, that TokenDao implements.
 */
package app.dao;

import java.util.List;

public abstract class TokenDaoBase implements EntityDao {
    public abstract void deleteByKeys(String first, String second, String third);

    public abstract void deleteOlderThan(String first, String cutoff);

    public abstract List getByKeys(String first, String second, String third);
}

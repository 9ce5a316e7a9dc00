/*
 * replaceAll first passes the key and page to the abstract replaceByKey, then inserts newRows
 * through insertAll, and opens no transaction itself.
 */
package app.dao;

import java.util.List;

public abstract class AbstractReplaceDao implements EntityDao {
  public abstract List getByUser(final String orderBy);
  
  public abstract void replaceByKey(final String orderBy, final List page);
  
  public abstract void deleteAll();
  
  public void replaceAll(final String orderBy, final List page,
      final List newRows) {
    replaceByKey(orderBy, page);
    insertAll(newRows);
  }
}

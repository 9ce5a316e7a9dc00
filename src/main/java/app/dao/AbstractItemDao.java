/*
 * Refreshes a stored list of Department records in two steps: the list is mapped to ids for
 * replaceItems, then to IndexedItem wrappers for insertAll, and both steps use the first
 * department's alias as the key. The storage work itself is left to the abstract methods and to
 * insertAll from EntityDao.
 */
package app.dao;

import app.model.IndexedItem;
import app.model3.Department;
import app.util2.ListConverter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

@SuppressWarnings("all")
public abstract class AbstractItemDao implements EntityDao {
  public void refreshItems(final List<Department> source, final ListConverter cvt) throws
      DataSourceException {
    // The list must not be empty, because get(0) throws IndexOutOfBoundsException before anything
    // is written.
    final Department first = source.get(0);
    final String pk = first.getAlias();
    replaceItems(pk, cvt.mapList(source, (index, item) -> {
      return AbstractItemDao.idOf(index, (Department) item);
    }));
    // Each IndexedItem gets the shared alias pk, the department and the index the converter passes
    // in.
    insertAll(cvt.mapList(source, (index, item) -> {
      return AbstractItemDao.createItem(pk, index, (Department) item);
    }));
  }

  public abstract List<IndexedItem> findByKeyList(final String fk);

  public abstract void deleteByKey(final String pk);

  public abstract void deleteAll();

  public abstract void replaceItems(final String deleteByExpr, final List<String> ids);

  public abstract IndexedItem findByPrimary(final String ref, final String id);

  public abstract IndexedItem findByAlternate(final String ref, final String id);

  private static IndexedItem createItem(final String pk, final int index, final Department item) {
    return new IndexedItem(pk,item,index);
  }

  private static String idOf(final int index, final Department item) {
    return item.getId();
  }
}

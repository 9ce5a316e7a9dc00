/*
 * Abstract data access for RecordDetails rows, adding two concrete helpers that combine its
 * abstract queries with the deleteAll and insertAll it inherits.
 */
package app.dao;

import app.model.EntryUpdate;
import app.model.RecordDetails;
import app.util2.CollectionUtils;

import java.util.List;

public abstract class KeyedBaseDao implements EntityDao {
  /**
   * Skips the delete call when CollectionUtils.isEmptyList is true for the selection.
   */
  public void refresh(final String column1, final long column4, final long column7) {
    final List<RecordDetails> list = selectByKey(column1, column4, column7);
    if (!CollectionUtils.isEmptyList(list)) {
      deleteAll(list);
    }
  }

  /**
   * With flag 0, clears every row for the first element's column1 before inserting, so an empty
   * list throws at get(0); any other flag only inserts.
   */
  public void replaceEntries(final List<RecordDetails> list, final int flag) {
    if (flag == 0) {
      final Object item0 = list.get(0);
      deleteByKey(((RecordDetails) item0).getColumn1());
    }
    insertAll(list);
  }

  public abstract void save(EntryUpdate obj);

  public abstract RecordDetails findByKey(String column1, String column2);

  public abstract RecordDetails findLatest(String column1, String column2);

  public abstract List<RecordDetails> selectByKey(String column1, long column4, long column7);

  public abstract int countByKey(String column1, long constant4, long constant7);

  public abstract void deleteByKey(String column1);

  public abstract void clear();
}

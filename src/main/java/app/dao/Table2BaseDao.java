/*
 * Abstract data access for FolderDetails rows, adding helpers that clear and reload entries
 * through its abstract key queries and the inherited deleteAll and insertAll.
 */
package app.dao;

import app.model.FolderData;
import app.model.FolderDetails;
import app.util2.CollectionUtils;

import java.util.List;

public abstract class Table2BaseDao implements EntityDao {
  public void refresh(final String column1, final String column2, final String column3,
      final long column4, final long column7) {
    // A zero value drops every entry for the key instead of only the selected ones.
    if (column4 == 0) {
      deleteByKey(column1, column2, column3);
      return;
    }
    // Otherwise only the rows selected by all five values go, and nothing is deleted when the
    // selection is empty.
    final List<FolderDetails> list = selectByKey(column1, column2, column3, column4, column7);
    if (!CollectionUtils.isEmptyList(list)) {
      deleteAll(list);
    }
  }

  public void replaceEntries(final String column1, final List<FolderDetails> list,
      final String column2, final int flag) {
    if (flag == 0) {
      final Object item0 = list.get(0);
      // The key comes from the first element, while this method's column1 and column2 become the
      // second and third arguments; with flag 0 an empty list throws at get(0).
      deleteByKey(((FolderDetails) item0).getKey(), column1, column2);
    }
    insertAll(list);
  }

  public abstract void save(FolderData obj);

  public abstract FolderDetails findByKey(String column1, String column2);

  /**
   * Compiles because FolderDetails is assignable to FolderData; returns whatever findByKey
   * returns, null included.
   */
  public FolderData find(final String column1, final String column2) {
    return findByKey(column1, column2);
  }

  public abstract FolderDetails findLatest(String column1, String column2);

  public abstract List<FolderDetails> selectByKey(String column1, String column2, String column3,
      long column4, long column7);

  public abstract int countByKey(String column1, String column2, String column3, long constant7,
      long constant8);

  public abstract void deleteByKey(String column1, String column2, String column3);

  public abstract void clear();
}

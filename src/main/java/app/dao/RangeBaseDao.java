/*
 * Abstract data access for PatientDto rows, with two helpers that chain its abstract selection and
 * deletion to the inherited deleteAll and insertAll.
 */
package app.dao;

import app.model.PatientDto;
import app.util2.CollectionUtils;

import java.util.List;

public abstract class RangeBaseDao implements EntityDao {
  public void deleteRange(final String column1, final String column2, final long column4,
      final long column7) {
    // Deletes exactly the rows selected by these four values, skipping the delete call when
    // nothing matches.
    final List<PatientDto> list = selectByKey(column1, column2, column4, column7);
    if (!CollectionUtils.isEmptyList(list)) {
      deleteAll(list);
    }
  }

  public void insertPage(final List<PatientDto> list, final String column2, final int flag) {
    // Flag 0 first deletes by the first element's getPersonId and getSubKey plus column2, so an
    // empty list throws at get(0); other flags only insert.
    if (flag == 0) {
      deleteByDate(list.get(0).getPersonId(), list.get(0).getSubKey(),
          column2);
    }
    insertAll(list);
  }

  public abstract PatientDto find(String column1, String column2, String column3);

  public abstract PatientDto findById(String column1, String column2, String column3);

  public abstract List<PatientDto> selectByKey(String column1, String column2, long column4,
      long column7);

  public abstract List<PatientDto> getPage(String column1, String column2, String column3,
      long constant4, long constant7);

  public abstract int count(String column1, String column2, String column3, long constant7,
      long constant8);

  public abstract void deleteByDate(String column1, String column2, String column3);

  public abstract void clear();
}

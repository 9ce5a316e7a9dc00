/*
 * Persists clipboard items in a local table keyed by user name, patient type and episode type. The
 * nested ClipboardMapper converts between ClipboardItem and ClipboardEntity. Saving is a replace:
 * rows for the key triple are deleted first, ItemCollector filters out items with empty values,
 * and the rest are inserted. Saving a list of only empty items therefore clears the stored set. A
 * separate purge removes rows dated more than five days back.
 */
package app.prescription;

import app.dao.TokenDaoBase;

import app.model.ClipboardEntity;

import app.model3.ClipboardItem;

import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;
import app.util2.ListConverter;
import app.util2.StringUtils;

import com.zenvemex.iycp.data.ClipboardEntryDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ClipboardSync {

  private final TokenDaoBase repository;
  private final ClipboardMapper mapper;

  public ClipboardSync(ClipboardEntryDatabase database, ClipboardMapper mapper) {
    this.repository = database.getTokenDao();
    this.mapper = mapper;
  }

  /**
   * The cutoff reaches the DAO as a date string in the TYPICAL_EUROPEAN_DATE pattern, not as a
   * millisecond timestamp.
   */
  public void purgeOlderThanFiveDays(String userName) {
    Calendar fiveDaysAgo = Calendar.getInstance();
    Date dateNow = new Date();
    fiveDaysAgo.setTime(dateNow);
    // Calendar.add rolls month and year over, so running on January 3 gives December 29 of the
    // previous year.
    fiveDaysAgo.add(Calendar.DAY_OF_YEAR, -5);

    String mappedFiveDaysAgo = CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE, fiveDaysAgo.getTime());
    repository.deleteOlderThan(userName, mappedFiveDaysAgo);
  }

  public List<ClipboardItem> loadEntries(String userName, String patientType, String episodeType) throws DataSourceException {
    List<ClipboardEntity> recordEntities = repository.getByKeys(userName, patientType, episodeType);

    return mapper.toDomainList(recordEntities);
  }

  public void saveEntries(String userName, String patientType, String episodeType, List<ClipboardItem> entries) throws DataSourceException {
    // The delete comes before mapping, so if mapping throws, the old rows for this key triple are
    // already gone.
    repository.deleteByKeys(userName, patientType, episodeType);
    List<ClipboardEntity> dtoList = mapper.toEntityList(userName, patientType, episodeType, entries);
    // Insert is skipped when every item was filtered out, which leaves the key triple with no
    // rows.
    if (!CollectionUtils.isEmptyList(dtoList)) {
      repository.insertAll(dtoList);
    }
  }

  public static class ClipboardMapper {
    private final ListConverter gateway;

    public ClipboardMapper(ListConverter gateway) {
      this.gateway = gateway;
    }

    private ClipboardItem toModelWithIndex(int index, ClipboardEntity entry) {
      return toDomainEntry(entry);
    }

    public ClipboardItem toDomainEntry(ClipboardEntity entity) {
      return new ClipboardItem(entity.getLabel(), entity.getValue());
    }

    public List<ClipboardItem> toDomainList(List<ClipboardEntity> entities) throws DataSourceException {
      return gateway.mapList(entities, (index, entry) -> toModelWithIndex(index, (ClipboardEntity) entry));
    }

    /**
     * An item is kept only when StringUtils.isEmpty reports a non-empty value; the label is not
     * checked.
     */
    private static void addIfValid(List<ClipboardItem> result, ClipboardItem entity) {
      if (!StringUtils.isEmpty(entity.getValue())) {
        result.add(entity);
      }
    }

    public static void addIfNotEmpty(List<ClipboardItem> result, ClipboardItem entity) {
      addIfValid(result, entity);
    }

    private ClipboardEntity toEntityWithIndex(String userName, String patientType, String episodeType, int index, ClipboardItem entity) {
      return toEntity(userName, patientType, episodeType, entity);
    }

    public ClipboardEntity toEntity(String userName, String patientType, String episodeType, ClipboardItem model) {
      return new ClipboardEntity(userName, patientType, episodeType, model.getLabel(), model.getValue());
    }

    public List<ClipboardEntity> toEntityList(String userName, String patientType, String episodeType, List<ClipboardItem> models) throws DataSourceException {
      List<ClipboardItem> newList = new ArrayList<>();
      // Filtering happens before mapping, so items with empty values never become entities.
      models.forEach(new ItemCollector(newList));
      return gateway.mapList(newList, (index, model) -> toEntityWithIndex(userName, patientType, episodeType, index, (ClipboardItem) model));
    }
  }
}

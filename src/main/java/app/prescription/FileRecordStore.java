/*
 * Keeps database records of files attached to a form field, keyed by the field id and a version
 * key. saveFiles writes one row per map entry with a shared timestamp. loadFiles reads those rows
 * back into a NamedList through ValueCollector. takeExpired selects rows older than a cutoff,
 * collects their file names through RecordCollector, deletes the rows and returns the names. The
 * public static collect methods exist so the collector classes can reach the private helpers.
 */
package app.prescription;

import app.dao.FileRecordDao;

import app.model.FileRecordEntity;

import app.model3.FileNameItem;
import app.model3.FormField;
import app.model3.NamedList;

import app.util2.CollectionUtils;

import com.zenvemex.iycp.data.local_data_source.CypheredFileDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class FileRecordStore {

  private final FileRecordDao dao;

  public FileRecordStore(CypheredFileDatabase database) {
    dao = database.getFileRecordDao();
  }

  private static void addRecord(List<FileNameItem> records, FileRecordEntity record) {
    records.add(new FileNameItem(record.getValue(), record.getFileName()));
  }

  private static void addName(List<String> result, FileRecordEntity entity) {
    result.add(entity.getFileName());
  }

  public void deleteFor(FormField field, String versionKey) {
    dao.deleteByKeys(field.getId(), versionKey);
  }

  public NamedList loadFiles(FormField field, String versionKey) {
    List<FileRecordEntity> records = dao.selectByKeys(field.getId(), versionKey);

    if (CollectionUtils.isEmptyList(records)) {
      // Null, not an empty NamedList, signals that no records exist. For a non-empty result the
      // group comes from the first row only.
      return null;
    }

    List<FileNameItem> items = new ArrayList<>();
    records.forEach(new ValueCollector(items));

    return new NamedList(records.get(0).getGroup(), items);
  }

  /**
   * The names are collected before the rows are deleted, so the returned list still describes the
   * removed records. The cutoff is whatever instant the Calendar holds.
   */
  public List<String> takeExpired(Calendar fiveDaysAgo) {
    List<FileRecordEntity> purged = dao.selectOlderThan(fiveDaysAgo.getTimeInMillis());

    List<String> result = new ArrayList<>();
    purged.forEach(new RecordCollector(result));
    dao.deleteAll(purged);

    return result;
  }

  public void saveFiles(FormField field, String versionKey, String group, Map<File, String> newFiles) {
    Calendar nowCalendar = Calendar.getInstance();
    // Every row in one call shares this timestamp, and takeExpired later compares against it.
    long now = nowCalendar.getTimeInMillis();

    List<FileRecordEntity> records = new ArrayList<>();

    for (File file : newFiles.keySet()) {
      // The map value is stored next to the file's own name. An empty map leads to an insert of an
      // empty list.
      String relativizedName = newFiles.get(file);

      FileRecordEntity entity = new FileRecordEntity(
        field.getId(), versionKey, file.getName(), relativizedName, group, now
      );

      records.add(entity);
    }

    dao.insertAll(records);
  }

  public static void collectRecord(List<FileNameItem> output, FileRecordEntity entity) {
    addRecord(output, entity);
  }

  public static void collectName(List<String> output, FileRecordEntity entity) {
    addName(output, entity);
  }

}

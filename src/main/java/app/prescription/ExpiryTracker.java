/*
 * Records when cached data was last refreshed, as millisecond timestamps in one preferences file,
 * and answers whether each is stale. Areas use a single key with a 24-hour lifetime. Patient
 * entries use keys that join the FIELD_PATIENT alias, the user name, the entry type and the
 * optional patient type name, with a 10-minute lifetime. Entries that Department marks as needing
 * on-site presence also get the event date in the key. isExpired and markExpiry build identical
 * keys from identical arguments, so a mark is seen only by a check made with the same arguments.
 * An unmarked key reads as 0 and so is always expired.
 */
package app.prescription;

import java.util.Calendar;

import app.model3.Department;
import app.model3.Department.PatientType;
import app.model3.TimeSpan;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

public class ExpiryTracker {

  private final PreferencesStore prefs;

  public ExpiryTracker(PreferencesStore prefs) {
    this.prefs = prefs;
  }

  private long getAreasTimestamp() {
    return prefs.getLong(StorageKey.FILE_NAME.toString(), StorageKey.FIELD_AREAS.toString());
  }

  private long getPatientTimestamp(String userName, String entryType) {
    // The parts are joined with no separator, so user 'ab' with entry 'c' gives the same key as
    // user 'a' with entry 'bc'.
    return prefs.getLong(StorageKey.FILE_NAME.toString(), StorageKey.FIELD_PATIENT + userName + entryType);
  }

  private long getPatientFieldTimestamp(String userName, String entryType, String extra) {
    return prefs.getLong(StorageKey.FILE_NAME.toString(), StorageKey.FIELD_PATIENT + userName + entryType + extra);
  }

  private String buildFieldKey(String entryType, PatientType patientType) {
    return patientType != null ? entryType + patientType.getName() : entryType;
  }

  private boolean isPatientExpired(String userName, String entryType) {
    long storedTime = getPatientTimestamp(userName, entryType);
    long nowTime = Calendar.getInstance().getTimeInMillis();

    // The comparison is strict, so a timestamp exactly ten minutes old is still fresh. A stored 0
    // makes the difference the whole current epoch time, far above the limit.
    return nowTime - storedTime > TimeSpan.MINUTES_10.getMillis();
  }

  private boolean isPatientFieldExpired(String userName, String entryType, String extra) {
    long storedTime = getPatientFieldTimestamp(userName, entryType, extra);
    long nowTime = Calendar.getInstance().getTimeInMillis();

    return nowTime - storedTime > TimeSpan.MINUTES_10.getMillis();
  }

  private void saveAreasTimestamp(long timestamp) {
    prefs.putLong(StorageKey.FILE_NAME.toString(), StorageKey.FIELD_AREAS.toString(), timestamp);
  }

  private void savePatientTimestamp(long timestamp, String userName, String entryType) {
    prefs.putLong(StorageKey.FILE_NAME.toString(), StorageKey.FIELD_PATIENT + userName + entryType, timestamp);
  }

  private void markPatientNow(String userName, String entryType) {
    savePatientTimestamp(Calendar.getInstance().getTimeInMillis(), userName, entryType);
  }

  private void savePatientFieldTimestamp(long timestamp, String userName, String entryType, String extra) {
    prefs.putLong(StorageKey.FILE_NAME.toString(), StorageKey.FIELD_PATIENT + userName + entryType + extra, timestamp);
  }

  private void markPatientFieldNow(String userName, String entryType, String extra) {
    savePatientFieldTimestamp(Calendar.getInstance().getTimeInMillis(), userName, entryType, extra);
  }

  public void clearFile() {
    prefs.clearFile(StorageKey.FILE_NAME.toString());
  }

  public void clearEntry(String userName, String entryType) {
    // Keys are matched by substring on userName+entryType. This also removes that entry's
    // patient-type and per-day variants, plus any other key that contains the same text.
    prefs.removeKeysContaining(StorageKey.FILE_NAME.toString(), userName + entryType);
  }

  /**
   * Clears the user options file and then this tracker's own timestamp file.
   */
  public void clearUserOptions() {
    prefs.clearFile(StorageKey.FILE_USER_OPTIONS.toString());
    clearFile();
  }

  public boolean isAreasExpired() {
    long storedTime = getAreasTimestamp();
    long currentTime = Calendar.getInstance().getTimeInMillis();
    return currentTime - storedTime > TimeSpan.HOURS_24.getMillis();
  }

  public boolean isExpired(String userName, String entryType, PatientType patientType, Calendar eventData) {
    String fieldKey = buildFieldKey(entryType, patientType);

    boolean isSplit = Department.requiresOnSitePresence(entryType, patientType);

    // Split entries are tracked per day
    if (isSplit) {
      // With one key per day, marking one date leaves every other date expired. eventData is read
      // only on this branch, so other entries may pass null.
      String extra = CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE, eventData.getTime());
      return isPatientFieldExpired(userName, fieldKey, extra);
    } else {
      return isPatientExpired(userName, fieldKey);
    }
  }

  public void markAreasNow() {
    saveAreasTimestamp(Calendar.getInstance().getTimeInMillis());
  }

  public void markExpiry(String userName, String entryType, PatientType patientType, Calendar eventData) {
    String fieldKey = buildFieldKey(entryType, patientType);

    boolean isSplit = Department.requiresOnSitePresence(entryType, patientType);

    if (isSplit) {
      String extra = CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE, eventData.getTime());
      markPatientFieldNow(userName, fieldKey, extra);
    } else {
      markPatientNow(userName, fieldKey);
    }
  }
}

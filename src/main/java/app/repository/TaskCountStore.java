package app.repository;

import java.util.Calendar;

import app.model3.Department.PatientType;
import app.prescription.PreferencesStore;
import app.prescription.StorageKey;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

/**
 * Keeps the total count of a stored task list, keyed by user, entry type, patient type and, when
 * given, the day.
 */
public class TaskCountStore {
    private final PreferencesStore prefs;

    public TaskCountStore(PreferencesStore prefs) {
        this.prefs = prefs;
    }

    private static String buildKey(String userName, String entryType, PatientType patientType, Calendar date) {
        String key = "count" + userName + entryType + (patientType != null ? patientType.getName() : "");
        return date != null ? key + CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE, date.getTime()) : key;
    }

    public void saveCount(String userName, String entryType, PatientType patientType, Calendar date, int count) {
        prefs.putInt(StorageKey.FILE_NAME.toString(), buildKey(userName, entryType, patientType, date), count);
    }

    public int getCount(String userName, String entryType, PatientType patientType, Calendar date) {
        return prefs.getInt(StorageKey.FILE_NAME.toString(), buildKey(userName, entryType, patientType, date));
    }
}

/*
 * Reads and writes two kinds of local state: IndexedItem rows in a local database, converted to
 * Department models, and integer counters in the "sharedPreferences2" preference file. Single-row
 * lookups by primary or alternate key throw DataSourceException with DATA_NOT_FOUND when no row
 * matches. List reads convert each row through ListConverter. Counter keys join a prefix, a code
 * and an optional patient type name. A formatted date is appended only when a calendar is given
 * and Department.requiresOnSitePresence holds, which keeps those counters separate per day.
 * saveOrClear either deletes every row for a key or refreshes rows from a list.
 */
package app.repository;

import app.model.IndexedItem;
import app.model3.Department;
import app.model3.ErrorCode;
import app.prescription.PreferencesStore;
import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;
import app.util2.ListConverter;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;
import java.util.List;

public class RoomLocalDataSource {
    private final CasiopeaRoomDatabase database;
    private final ListConverter mapper;
    private final PreferencesStore preferences;

    RoomLocalDataSource(CasiopeaRoomDatabase roomDatabase, ListConverter dataMapper, PreferencesStore sharedPreferences) {
        this.database = roomDatabase;
        this.mapper = dataMapper;
        this.preferences = sharedPreferences;
    }

    /**
     * Copies fields one by one; visible is true only when the entity kind equals 1, so any other
     * kind gives an invisible department.
     */
    private Department toModel(IndexedItem entity) {
        Department department = new Department();
        department.setAlias(entity.getAlias());
        department.setId(entity.getId());
        department.setCategory(entity.getCategory());
        department.setExtra(entity.getExtra());
        department.setDescription(entity.getDescription());
        department.setVisible(entity.getKind() == 1);
        department.setShortName(entity.getShortName());
        return department;
    }

    /**
     * A null filter leaves the code unchanged. Otherwise the filter's name is appended with no
     * separator, so code "X" plus a type whose name is "Y" gives "XY".
     */
    private String appendSuffix(String str, Department.PatientType patientTypeFilter) {
        return patientTypeFilter != null ? str + patientTypeFilter.getName() : str;
    }

    /**
     * The index from the list mapper is ignored; each row converts the same way whatever its
     * position.
     */
    private Department convert(int i, IndexedItem w2) {
        return toModel(w2);
    }

    
    List getList(String str) throws DataSourceException {
        return this.mapper.mapList(this.database.indexedItemDao().findByKeyList(str), (i, w2) -> convert(i, (IndexedItem) w2));
    }

    
    Department getById(String str, String str2) throws DataSourceException {
        IndexedItem w2 = this.database.indexedItemDao().findByPrimary(str, str2);
        if (w2 != null) {
            return toModel(w2);
        }
        // A missing row never returns null; it always surfaces as DATA_NOT_FOUND, as in getByKey.
        throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
    }

    
    Department getByKey(String str, String str2) throws DataSourceException {
        IndexedItem w2 = this.database.indexedItemDao().findByAlternate(str, str2);
        if (w2 != null) {
            return toModel(w2);
        }
        throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
    }

    
    int getLongValue(String str, String str2, Department.PatientType patientTypeFilter, Calendar calendar) {
        String appendSuffix = appendSuffix(str2, patientTypeFilter);
        // A date is added only when both conditions hold. A null calendar, or a code and filter
        // that do not require on-site presence, read one undated key shared across days.
        if (calendar == null || !Department.requiresOnSitePresence(str2, patientTypeFilter)) {
            return this.preferences.getInt("sharedPreferences2", str + appendSuffix);
        }
        // The date is formatted without separators and appended after prefix, code and filter
        // name, so each calendar day reads its own counter.
        return this.preferences.getInt("sharedPreferences2", str + appendSuffix + CalendarUtils.format2(DateFormatPattern.NO_SEPARATORS_DATE, calendar.getTime()));
    }

    void putValue(String str, String str2, Department.PatientType patientTypeFilter, Calendar calendar, int i) {
        String appendSuffix = appendSuffix(str2, patientTypeFilter);
        // Must build exactly the same key as getLongValue for the same arguments, or written
        // counters will never be read back; any change to the rule belongs in both methods.
        if (calendar == null || !Department.requiresOnSitePresence(str2, patientTypeFilter)) {
            this.preferences.putInt("sharedPreferences2", str + appendSuffix, i);
            return;
        }
        this.preferences.putInt("sharedPreferences2", str + appendSuffix + CalendarUtils.format2(DateFormatPattern.NO_SEPARATORS_DATE, calendar.getTime()), i);
    }

    void saveOrClear(String str, List list) throws DataSourceException {
        // An empty list deletes all rows for the key instead of storing nothing.
        if (CollectionUtils.isEmptyList(list)) {
            this.database.indexedItemDao().deleteByKey(str);
        } else {
            // The ListConverter goes along so the database layer can convert the list entries
            // during the refresh.
            this.database.indexedItemDao().refreshItems(list, this.mapper);
        }
    }
}

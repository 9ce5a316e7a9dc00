/*
 * Keeps two kinds of local cache: prescription records in the Room database through its dao, and
 * string entries plus error flags in the preference file "sharedPreferences8". Database records
 * are mapped to DatedRecord on reads and built from PrescriptionOrder with an owner key on writes.
 * Preference keys come from joinWithUnderscore over three strings. markError writes a flag under
 * those strings plus the "error" tag, and getCached returns null when forceUpdate is requested
 * while that flag is set.
 */
package app.repository;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.mapper.PrescriptionCacheMapper;
import app.model.PageResult;
import app.model3.PrescriptionOrder;
import app.prescription.DatedRecord;
import app.prescription.PreferencesStore;
import app.util2.ListConverter;
import app.util2.PatientDetailParamsBuilder;

import java.util.List;

/**
 * Store local de preferencias y Room - caché local.
 *
 */
public class LocalCacheStore {

    /**
     * Appended as a fourth part of the joined key, so the error flag has a key of its own beside
     * the entries stored for the same three values.
     */
    private final String errorTag = "error";
    private final CasiopeaRoomDatabase database;
    private final ListConverter mapper;
    private final PrescriptionCacheMapper converter;
    private final PreferencesStore preferences;

    LocalCacheStore(CasiopeaRoomDatabase database, ListConverter mapper, PrescriptionCacheMapper converter, PreferencesStore preferences) {
        this.database = database;
        this.mapper = mapper;
        this.converter = converter;
        this.preferences = preferences;
    }

    private DatedRecord convertResult(int i, PageResult element){
        // The list index from mapList is ignored; only the record is mapped.
        return converter.toModel(element);
    }

    private PageResult convertRequest(String s, int i, PrescriptionOrder element) {
        // Each record is built with the owner key s, so replaceAllById can later find it by that
        // key. The index is unused.
        return converter.toRecord(element, s);
    }

    //
    // ---- Handles preferences. ----
    //

    public void putPreference(String data1, String data2, String data3) {
        // Asks the preference store to remove keys containing the key joined from the three
        // values. This is the same joined string that storeEntries appends to each stored value.
        preferences.removeKeysContaining("sharedPreferences8", PatientDetailParamsBuilder.joinWithUnderscore(data1, data2, data3));
    }

    //
    // ---- Handles database. ----
    //

    List loadList(String s) throws DataSourceException {
        // Loads every record stored under s and maps each one to a DatedRecord. The cast to
        // PageResult fails if the dao returns any other type.
        return mapper.mapList(database.dao().getAllById(s), (index, element) -> convertResult(index, (PageResult) element));
    }

    DatedRecord loadItem(String s1, String s2) {
        // Maps the single record the dao finds for both keys, without the list mapper.
        return converter.toModel(database.dao().findByKeys(s1, s2));
    }

    public List getCached(String data1, String data2, String data3, boolean forceUpdate) {
        // When forceUpdate is true and markError has set the flag for this triple, returns null
        // instead of the cached values. With forceUpdate false, the flag is never read.
        if (forceUpdate && preferences.getBoolean("sharedPreferences8", PatientDetailParamsBuilder.joinWithUnderscore(
                data1, data2, data3, errorTag), false)) return null;
        // Looks values up by the joined triple, the suffix that storeEntries puts after each value
        // in its keys.
        return preferences.findValuesByKey("sharedPreferences8", PatientDetailParamsBuilder.joinWithUnderscore(data1, data2, data3));
    }

    void saveList(String data1, List source) throws DataSourceException {
        // Every element must be a PrescriptionOrder or a ClassCastException is thrown. Each record is
        // tagged with data1.
        database.dao().replaceAllById(data1, mapper.mapList(source, (index, element) -> convertRequest(data1,index,(PrescriptionOrder)element)));
    }

    public void markError(String data1, String data2, String data3) {
        // Sets the flag that getCached checks when forceUpdate is true, under the triple extended
        // with the "error" tag.
        preferences.putBoolean("sharedPreferences8", PatientDetailParamsBuilder.joinWithUnderscore(data1, data2, data3, errorTag), true);
    }

    public void storeEntries(List models, String data1, String data2, String data3) {
        // Each string is stored under a key made of the string itself followed by the joined
        // triple. Storing "A" and "B" for one triple writes two keys, while storing "A" twice
        // produces the same key again. Every element must be a String, or the loop throws
        // ClassCastException.
        for (String model: (List<String>) models){
            preferences.putString("sharedPreferences8", model + PatientDetailParamsBuilder.joinWithUnderscore(data1, data2, data3), model);
        }
    }
}

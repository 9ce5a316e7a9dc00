package app.repository;

import app.model.TimedPair;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

/**
 * Local persistence layer used to keep cached text values
 * in the Room database.
 */
public class LocalSettingsStore {

    private final CasiopeaRoomDatabase database;

    LocalSettingsStore(CasiopeaRoomDatabase database) {
        this.database = database;
    }

    /**
     * May return null when no row exists for the key; callers treat that as a miss.
     */
    TimedPair load(String key) {
        return database.timedPairDao().findByColumn1(key);
    }

    void save(String key, String value) {
        database.timedPairDao().insert(new TimedPair(key, value));
    }
}

/*
 * Static factory that builds a LocalCacheStore from the Room database, list converter,
 * prescription mapper and preferences store. Because it sits in the same package, it can reach
 * that class's package-private constructor.
 */
package app.repository;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

import app.mapper.PrescriptionCacheMapper;
import app.prescription.PreferencesStore;
import app.util2.ListConverter;

public abstract class LocalCacheFactory implements dagger.internal.Factory {

    public static LocalCacheStore create(CasiopeaRoomDatabase database, ListConverter mapper, PrescriptionCacheMapper converter, PreferencesStore preferences) {
        return new LocalCacheStore(database, mapper, converter, preferences);
    }

}

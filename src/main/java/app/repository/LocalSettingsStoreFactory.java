package app.repository;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

public abstract class LocalSettingsStoreFactory implements dagger.internal.Factory {

    /**
     * Factory for the Room-backed text store used by CachedTextRepository.
     */
    public static LocalSettingsStore createLocalStore(CasiopeaRoomDatabase casiopeaRoomDatabase) {
        return new LocalSettingsStore(casiopeaRoomDatabase);
    }
}

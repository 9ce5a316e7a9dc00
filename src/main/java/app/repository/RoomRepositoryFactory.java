/*
 * Static factory that builds a RoomLocalDataSource from the Room database, the list converter and
 * the preferences store, passed in that constructor order.
 */
package app.repository;

import app.prescription.PreferencesStore;
import app.util2.ListConverter;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

public abstract class RoomRepositoryFactory implements dagger.internal.Factory {

  public static RoomLocalDataSource create(
      CasiopeaRoomDatabase casiopeaRoomDatabase,
      ListConverter listConverter,
      PreferencesStore preferencesStore) {
    return new RoomLocalDataSource(casiopeaRoomDatabase, listConverter, preferencesStore);
  }
}

/*
 * Static Dagger-style factory that builds a LocalEntryRepository from its five collaborators,
 * giving callers outside the package access to its package-private constructor; the class itself
 * is abstract and holds no state.
 */
package app.repository;

import app.events.CryptoHelper;
import app.mapper.DocumentMapper;
import app.mapper.EncounterMapper;
import app.util2.ListConverter;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

public abstract class LocalEntryRepositoryFactory implements dagger.internal.Factory {

  public static LocalEntryRepository create(
      CryptoHelper cryptoHelper,
      CasiopeaRoomDatabase casiopeaRoomDatabase,
      ListConverter listMapper,
      EncounterMapper prescriptionMapper,
      DocumentMapper fileEntityMapper) {
    return new LocalEntryRepository(cryptoHelper, casiopeaRoomDatabase, listMapper, prescriptionMapper,
        fileEntityMapper);
  }
}

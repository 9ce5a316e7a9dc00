/*
 * Static creation method for dependency injection that builds a LocalTypeFilterRepository from the
 * crypto helper, note mapper, Room database and list converter, passed in that order.
 */
package app.repository;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

import app.events.CryptoHelper;
import app.mapper.NoteMapper;
import app.util2.ListConverter;

public abstract class LocalSourceFactory implements dagger.internal.Factory {

    public static LocalTypeFilterRepository createLocalSource(CryptoHelper cryptoHelper, NoteMapper noteMapper, CasiopeaRoomDatabase localRepository, ListConverter converter) {
        return new LocalTypeFilterRepository(cryptoHelper,noteMapper,localRepository,converter);
    }
}

/*
 * Static factory that assembles a NoteRepository, the type DataRepository uses as its remote side,
 * from six collaborators: the notes source, request executor, detail note source, event listener
 * and two response mappers. They are passed to the constructor in the order received. The class is
 * abstract and offers only this method.
 */
package app.repository;

import dagger.internal.Factory;
import app.events.EventListener;

import com.zenvemex.iycp.data.remote_data_source.KeyValueResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.NoteTypeResponseMapper;
import com.zenvemex.iycp.data.remote_data_source.DetailNoteDataSource;
import com.zenvemex.iycp.data.remote_data_source.NotesRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

public abstract class RemoteDataSourceFactory implements Factory {

    public static NoteRepository createRemoteDataSource(
            NotesRemoteSource iycpRemoteSource,
            RemoteRequestSource resultsRetriever,
            DetailNoteDataSource detailIndicatorRemoteMapper,
            EventListener keycloakUserManager,
            KeyValueResponseMapper keyValueSourceMapper,
            NoteTypeResponseMapper detailIndicatorTagMapper
    ) {
        return new NoteRepository(
                iycpRemoteSource,
                resultsRetriever,
                detailIndicatorRemoteMapper,
                keycloakUserManager,
                keyValueSourceMapper,
                detailIndicatorTagMapper
        );
    }
}

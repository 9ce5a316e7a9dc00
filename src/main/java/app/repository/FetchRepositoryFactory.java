/*
 * Static entry point that builds an ItemFetcher from the notes source, request executor and
 * indicator mapper, reaching its package-private constructor from an abstract class.
 */
package app.repository;

import dagger.internal.Factory;

import com.zenvemex.iycp.data.remote_data_source.DetailIndicatorMapper;
import com.zenvemex.iycp.data.remote_data_source.NotesRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

public abstract class FetchRepositoryFactory implements Factory {
    
    public static ItemFetcher create(
            NotesRemoteSource remote,
            RemoteRequestSource executor,
            DetailIndicatorMapper remoteMapper
    ) {
        return new ItemFetcher(remote, executor, remoteMapper);
    }
}

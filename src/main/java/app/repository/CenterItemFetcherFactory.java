package app.repository;

import com.zenvemex.iycp.data.remote_data_source.EpisodeHistoryDataSource;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ResultEvolutionDataSource;

/**
 * Exposes only a static create method. Each call returns a new CenterItemFetcher built from the
 * three given sources.
 */
public abstract class CenterItemFetcherFactory implements dagger.internal.Factory {

    public static CenterItemFetcher create(EpisodeHistoryDataSource episodeSource,
                                           RemoteRequestSource requestSource,
                                           ResultEvolutionDataSource evolutionSource) {
        return new CenterItemFetcher(episodeSource, requestSource, evolutionSource);
    }
}

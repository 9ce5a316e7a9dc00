/*
 * Passes calls straight to a local EpisodeStore or a remote LineDetailRepository, adding no logic
 * of its own. The methods that take only a key or a list use the store, while syncItem and
 * syncList use the remote source.
 */
package app.gateway;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;

import app.cache.EpisodeStore;

import app.linedetail.LineDetailRepository;

public class CacheGateway {

    private final EpisodeStore cache;
    private final LineDetailRepository remoteSource;

    public CacheGateway(EpisodeStore cache, LineDetailRepository remoteSource) {
        this.cache = cache;
        this.remoteSource = remoteSource;
    }

    // ---- Local cache data source (EpisodeStore) ----

    public void evict(String qisEpisode) {
        // Removes the cached episodes matching this key through deleteByKey.
        cache.deleteByKey(qisEpisode);
    }

    public List listCached(String qisEpisode) {
        return cache.getEpisodesByKey(qisEpisode);
    }

    /**
     * Uses findEpisodes rather than getEpisodesByKey; both take the same key.
     */
    public List listStale(String qisEpisode) {
        return cache.findEpisodes(qisEpisode);
    }

    public void saveList(List entities) {
        cache.insertEpisodes(entities);
    }

    // ---- Remote data source (LineDetailRepository) ----

    public void syncItem(FormField context, String dto) {
        remoteSource.sendPartialImputations(context, dto);
    }

    public void removeAll(List dto) {
        // Although it sits under the remote heading, this call goes to the local store's
        // updateAll.
        cache.updateAll(dto);
    }

    public List syncList(FormField context, List dto) throws DataSourceException {
        return remoteSource.upsertLineDetails(context, dto);
    }
}

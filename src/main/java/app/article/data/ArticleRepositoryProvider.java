/*
 * Static factory that builds an ArticleListRepository from its fetcher and request source, for
 * Dagger wiring.
 */
package app.article.data;

import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

public abstract class ArticleRepositoryProvider implements dagger.internal.Factory {

    public static ArticleListRepository create(RemoteArticleFetcher fetcher, RemoteRequestSource cache) {
        return new ArticleListRepository(fetcher, cache);
    }

}

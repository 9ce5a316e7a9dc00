/*
 * Static creator that wraps an ArticleListRepository in a new SearchGateway, whose constructor is
 * package-private.
 */
package app.gateway;

import app.article.data.ArticleListRepository;

public abstract class SearchGatewayFactory implements dagger.internal.Factory {
    public static SearchGateway create(ArticleListRepository repository){
        return new SearchGateway(repository);
    }
}

/*
 * Searches articles by passing query and type to ArticleListRepository.getArticlesByBarcode. The
 * repository field is public final, so callers can also reach it directly.
 */
package app.gateway;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;

import app.article.data.ArticleListRepository;

public class SearchGateway {

    public final ArticleListRepository source;

    SearchGateway(ArticleListRepository source) { this.source = source; }

    public List search(FormField context, String query, String type) throws DataSourceException {
        return source.getArticlesByBarcode(context, query, type);
    }
}

package kit.datasource;

import app.gateway.ResultGateway;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;

/**
 * ArticleQuery that forwards its name and index to gateway.fetchByNameAndIndex, together with the
 * caller's token.
 */
public class ProviderArticleQuery implements ArticleQuery {

    /**
     * Both values are fixed at construction, so each call to query asks the gateway for the same
     * thing.
     */
    private final String name;
    private final int index;

    public ProviderArticleQuery(String name, int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public List query(FormField token, ResultGateway gateway) throws DataSourceException {
        return gateway.fetchByNameAndIndex(token, name, index);
    }
}

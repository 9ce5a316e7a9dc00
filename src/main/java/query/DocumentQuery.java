package query;

import app.gateway.ResultGateway;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;

import kit.datasource.ArticleQuery;

/**
 * Fetches the resources of a center by type and search text; the three keys are passed unchanged
 * to gateway.fetchByKeys.
 */
public class DocumentQuery implements ArticleQuery {

    private final String centerId;
    private final String type;
    private final String text;

    public DocumentQuery(String centerId, String type, String text) {
        this.centerId = centerId;
        this.type = type;
        this.text = text;
    }

    @Override
    public List query(FormField token, ResultGateway gateway) throws DataSourceException {
        return gateway.fetchByKeys(token, centerId, type, text);
    }
}

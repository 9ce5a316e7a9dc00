package kit.datasource;

import app.gateway.ResultGateway;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;

/**
 * One way of fetching articles through a ResultGateway, so a caller can swap the lookup without
 * changing the call.
 */
public interface ArticleQuery {
    List query(FormField token, ResultGateway gateway) throws DataSourceException;
}

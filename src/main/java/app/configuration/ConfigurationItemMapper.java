/*
 * Turns one JSON object of the configuration response into an ArticleInfo, copying the integer id
 * and the string fields propiedad and valor into id, property and value.
 */
package app.configuration;

import app.model2.ArticleInfo;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ConfigurationItemMapper extends ResponseMapper<ArticleInfo> {
    @Override
    protected ArticleInfo mapResponse(JsonParams params) throws DataSourceException {
        ArticleInfo item = new ArticleInfo();

        item.setId(params.getInt("id"));
        item.setProperty(params.getString("propiedad"));
        item.setValue(params.getString("valor"));

        return item;
    }
}

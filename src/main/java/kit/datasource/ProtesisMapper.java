/*
 * Maps one JSON prosthesis entry into an Article whose article flag is false. It keeps the id, the
 * name and the isProtesis flag, all three read with strict getters.
 */
package kit.datasource;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model2.Article;

public class ProtesisMapper extends ResponseMapper {

    @Override
    protected Article mapResponse(JsonParams item) throws DataSourceException {
        Article protesis = new Article();
        protesis.setId(item.getInt("id"));
        protesis.setName(item.getString("nombre"));
        protesis.setIsArticle(false);
        protesis.setProsthesis(item.getBoolean("isProtesis"));
        return protesis;
    }
}

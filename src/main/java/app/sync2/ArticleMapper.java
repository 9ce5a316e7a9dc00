/*
 * Turns one article JSON object into an ArticleRecord. Each flat key is read with getInt,
 * getString or getBoolean and passed to exactly one setter, and the nested proveedor object
 * supplies the lot. The reads run top to bottom with no checks of their own, so any
 * DataSourceException raised while reading propagates and no record is returned.
 */
package app.sync2;

import app.model2.ArticleRecord;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ArticleMapper extends ResponseMapper {

    @Override
    protected ArticleRecord mapResponse(JsonParams jsonParams) throws DataSourceException {
        ArticleRecord article = new ArticleRecord();
        article.setLineNumber(jsonParams.getInt("id_unico"));
        article.setCode(jsonParams.getString("create_date"));
        article.setName(jsonParams.getString("create_user"));
        article.setBarcode(jsonParams.getString("cod_catalogo"));
        article.setUnit(jsonParams.getString("cod_centro"));
        article.setLabel(jsonParams.getString("cod_articulo"));
        article.setReference(jsonParams.getString("nombre"));
        article.setExpiry(jsonParams.getString("cod_familia"));
        article.setStatus(jsonParams.getString("cod_unimedida"));

        // The lot is set only when proveedor is present and holds at least one entry. Otherwise
        // setLot is never called, and the record keeps whatever lot value a new ArticleRecord
        // starts with.
        final JsonParams supplier = jsonParams.getObject("proveedor");
        if ((supplier != null) && !supplier.isEmpty()) {
            article.setLot(supplier.getString("cod_proveedor"));
        }

        article.setLocation(jsonParams.getString("last_modify_date"));
        article.setNote(jsonParams.getString("last_modify_user"));
        article.setFlagged(jsonParams.getBoolean("borrado"));
        return article;
    }
}

/*
 * Turns one article object from a JSON response into a Page by copying each field from its
 * response key onto a matching setter. Ids and texts are read as required or optional strings, and
 * prices as numbers. KitMapper calls it once for each entry of a kit's article array.
 */
package app.remote2;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.templates.Page;

public class ArticleMapper extends ResponseMapper<Page> {
    @Override
    protected Page mapResponse(JsonParams jsonParams) throws DataSourceException {
        Page page = new Page();
        page.setId(jsonParams.getString("id"));
        page.setIdKit(jsonParams.getString("id_kit"));
        page.setIdArticulo(jsonParams.getString("id_articulo"));
        page.setIdReference(jsonParams.getOptionalString("id_referencia"));
        // getInt is given 0 as its fallback, so an article without a usable unit count maps to 0
        // units instead of failing.
        page.setUnits(jsonParams.getInt("unidades", 0));
        page.setArticleName(jsonParams.getText("nombreArticulo"));
        page.setArticleCode(jsonParams.getText("cod_articulo"));
        page.setCatalogCode(jsonParams.getOptionalString("cod_catalogo"));
        page.setFamilyCode(jsonParams.getOptionalString("cod_familia"));
        page.setPrice(jsonParams.getDouble("precioSinRef"));
        page.setPrice(jsonParams.getNumber("precio"));
        page.setReference(jsonParams.getText("referencia"));
        return page;
    }
}

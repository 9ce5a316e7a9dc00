/*
 * Converts JSON article objects from a response into Article models, and turns a plain map of
 * query values into request params. mapResponse copies the flat fields, then calls four helpers
 * for the nested reference, unit, provider and lot objects. Each helper returns null when its
 * nested object is missing or empty. Lot parsing goes to one LotMapper held by this mapper.
 * mapToRemoteParams hands each map entry to ParamPutter, which calls back into putParam.
 */
package kit.datasource;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Map;

import app.model2.Article;
import app.model2.Cover;
import app.model2.ArticleReference;
import app.model2.PersonInfo;
import app.model2.PriceEdit;

public class ArticleMapper extends ResponseMapper {

    /**
     * One LotMapper serves every article this mapper parses; it holds no state of its own.
     */
    private final LotMapper lotMapper = new LotMapper();

    public static void putParam(JsonParams params, String key, Object value) {
        putTypedParam(params, key, value);
    }

    // Long values are stored as numbers, everything else as strings.
    private static void putTypedParam(JsonParams params, String key, Object value) {
        // Values must be Long or String, since any other type (an Integer, for example) fails the
        // String cast. A null value is not a Long, so it goes to putString.
        if (value instanceof Long) {
            params.putLong(key, (Long) value);
        } else {
            params.putString(key, (String) value);
        }
    }

    private PersonInfo mapLot(JsonParams article) throws DataSourceException {
        JsonParams lot = article.optObject("lote");
        // A missing lote and an empty one are treated the same, so the article gets a null lot
        // rather than a lot built from absent fields.
        if (lot != null && !lot.isEmpty()) {
            return lotMapper.mapResponse(lot);
        }
        return null;
    }

    private Cover mapProvider(JsonParams article) throws DataSourceException {
        JsonParams p = article.optObject("proveedor");
        if (p != null && !p.isEmpty()) {
            Cover provider = new Cover();
            provider.setName(p.getString("nombre"));
            return provider;
        }
        return null;
    }

    private ArticleReference mapReference(JsonParams article) throws DataSourceException {
        JsonParams r = article.optObject("referencia");
        // Same null-or-empty rule as the lot: without a referencia object the article's reference
        // stays null.
        if (r != null && !r.isEmpty()) {
            ArticleReference reference = new ArticleReference();
            // Only the id and the borrado flag use the strict getters; every other reference field
            // uses optString.
            reference.setId(r.getInt("id"));
            reference.setProviderCode(r.optString("cod_proveedor"));
            reference.setCenterCode(r.optString("cod_centro"));
            reference.setReference(r.optString("referencia"));
            reference.setReferenceId(r.optString("idReferencia"));
            reference.setArticleCode(r.optString("codigoArticulo"));
            reference.setArticleId(r.optString("id_articulo"));
            reference.setPriority(r.optString("prioridad"));
            reference.setPrice(r.optString("pvp"));
            reference.setDeleted(r.getBoolean("borrado"));
            reference.setProvider(r.optString("proveedor"));
            return reference;
        }
        return null;
    }

    private PriceEdit mapUnit(JsonParams article) throws DataSourceException {
        JsonParams u = article.optObject("unidadMedida");
        if (u != null && !u.isEmpty()) {
            PriceEdit unit = new PriceEdit();
            unit.setCode(u.getString("cod_unidad_medida"));
            unit.setName(u.getString("nombre"));
            return unit;
        }
        return null;
    }

    @Override
    protected Article mapResponse(JsonParams item) throws DataSourceException {
        Article article = new Article();
        article.setId(item.getInt("id_unico"));
        article.setName(item.optString("nombre"));
        // Marks the result as an article; ProtesisMapper builds the same model with this flag
        // false.
        article.setIsArticle(true);
        // cod_catalogo feeds both the catalog code and the general code, so the two always match
        // after mapping.
        article.setCatalogCode(item.optString("cod_catalogo"));
        article.setCode(item.optString("cod_catalogo"));
        article.setCenterCode(item.optString("cod_centro"));
        article.setArticleCode(item.optString("cod_articulo"));
        article.setUnitCode(item.optString("cod_unimedida"));
        article.setGtin(item.optString("gtin"));
        article.setReference(mapReference(item));
        article.setUnit(mapUnit(item));
        article.setProvider(mapProvider(item));
        article.setLot(mapLot(item));
        return article;
    }

    public JsonParams mapToRemoteParams(Map params) {
        JsonParams map = new JsonParams();
        // Each entry is written through putParam, so its Long or String rule applies here. The
        // params follow the map's own iteration order.
        params.forEach(new ParamPutter(map));
        return map;
    }
}

/*
 * Builds a Detail (a kit) from one JSON kit object. It copies the ids, centre code, quantity, name
 * and flags, and turns the parent kit id from text into an int. It also maps each nested article
 * through ArticleMapper, wrapping the result in a PageParcel. TemplateMapper calls it for each
 * entry of a template's kit array.
 */
package app.remote2;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

import app.templates.Detail;
import parcel2.PageParcel;

public class KitMapper extends ResponseMapper<Detail> {
    @Override
    protected Detail mapResponse(
            JsonParams jsonParams) throws DataSourceException {

        Detail kit = new Detail();

        kit.setId(jsonParams.getInt("id", 0));
        kit.setTemplateId(jsonParams.getInt("id_plantilla", 0));
        kit.setCenterCode(jsonParams.getOptionalString("cod_centro"));
        kit.setQuantity(jsonParams.getNumber("cantidad"));
        kit.setKitName(jsonParams.getText("nombreKit"));
        kit.setKitId(jsonParams.getString("id_kit"));
        
        // "0" is the fallback text, so that fallback parses to a parent id of 0.
        String parentKitId = jsonParams.getStringOr("id_kit_parent", "0");
        // An empty string gives 0; any other text goes through Integer.parseInt, so "12" gives 12
        // and a non-numeric value throws NumberFormatException out of the mapper.
        kit.setParentKitId(parentKitId.isEmpty() ? 0 : Integer.parseInt(parentKitId));
        
        kit.setCustom(jsonParams.getBoolean("is_custom_kit"));
        kit.setProtesis(jsonParams.getBoolean("isProtesis"));
        // Every kit mapped here starts enabled, whatever the response holds.
        kit.setEnabled(true);
    
        JsonArrayWrapper articleArray = jsonParams.getJsonArray("kitArticulo");
        // With no article array, setArticles is never called and the Detail keeps the article list
        // it was constructed with.
        if (articleArray != null) {
            ArticleMapper articleMapper = new ArticleMapper();
            List<PageParcel> articles = new ArrayList<>();
            for (int i = 0; i < articleArray.size(); i++) {
                JsonParams articleJson = articleArray.getObject(i);
                PageParcel article = new PageParcel(articleMapper.mapResponse(articleJson));
                articles.add(article);
            }
            kit.setArticles(articles);
        }
    
        return kit;
    }
}

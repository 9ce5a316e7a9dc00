/*
 * Maps one template JSON object into a Template with its id, description, name, prosthesis flag,
 * kits and items. Kits go through KitMapper and items through ItemMapper, one call per array entry
 * and in array order. Both helper methods return an empty list when the array is missing, so a
 * mapped Template always gets non-null kit and item lists.
 */
package app.remote2;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

import app.templates.Detail;
import app.templates.Stat;
import app.templates.Template;

public class TemplateMapper extends ResponseMapper<Template> {
    private List<Stat> mapItems(JsonArrayWrapper items) throws DataSourceException {
        List<Stat> results = new ArrayList<>();
        
        // A null array gives an empty list, not null, so callers can loop over the result without
        // a check.
        if (items != null) {
            ItemMapper mapper = new ItemMapper();

            for (int i = 0; i < items.size(); i++) {
                JsonParams json = items.getObject(i);
                Stat mappedItem = mapper.mapResponse(json);
                results.add(mappedItem);
            }
        }
        
        return results;
    }

    private List<Detail> mapKits(JsonArrayWrapper kits) throws DataSourceException {
        List<Detail> results = new ArrayList<>();

        if (kits != null) {
            // One KitMapper is reused for every entry; each call builds a new Detail, and any
            // DataSourceException stops the whole template.
            KitMapper mapper = new KitMapper();
            for (int i = 0; i < kits.size(); i++) {
                JsonParams kit = kits.getObject(i);
                results.add(mapper.mapResponse(kit));
            }
        }

        return results;
    }

    @Override
    protected Template mapResponse(JsonParams jsonParams) throws DataSourceException {
        Template template = new Template();

        template.setId(jsonParams.getInt("id", 0));
        // The "descripcion" field is stored as the template's code, and "nombre" as its name.
        template.setCode(jsonParams.getOptionalString("descripcion"));
        template.setName(jsonParams.getOptionalString("nombre"));
        template.setProtesis(jsonParams.getBoolean("isProtesis"));

        template.setKits(
            mapKits(jsonParams.getJsonArray("kitPLantilla"))
        );

        template.setItems(
            mapItems(jsonParams.getJsonArray("articuloPlantilla"))
        );

        return template;
    }
}

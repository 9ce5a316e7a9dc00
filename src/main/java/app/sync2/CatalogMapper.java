/*
 * Builds a Catalog from two keys of a JSON object: the nombre string becomes its name and the
 * update boolean becomes its update flag. Every other key is ignored.
 */
package app.sync2;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.inventory.Catalog;

public class CatalogMapper extends ResponseMapper {
    @Override
    protected Catalog mapResponse(JsonParams jsonParams) throws DataSourceException {
        Catalog catalog = new Catalog();
        catalog.setName(jsonParams.getString("nombre"));
        catalog.setUpdate(jsonParams.getBoolean("update"));
        return catalog;
    }
}

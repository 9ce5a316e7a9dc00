/*
 * Maps one template item object from a JSON response into a Stat, reading its unique id, name,
 * family code, unit code and quantity; TemplateMapper calls it once for each entry of a template's
 * item array.
 */
package app.remote2;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.templates.Stat;

public class ItemMapper extends ResponseMapper<Stat> {
    @Override
    protected Stat mapResponse(JsonParams jsonParams) throws DataSourceException {
        Stat stat = new Stat();
        stat.setId(jsonParams.getString("id_unico"));
        stat.setName(jsonParams.getText("nombre"));
        stat.setFamilyCode(jsonParams.getText("cod_familia"));
        // The unit fields are read as optional strings, so an item without a measurement unit
        // still maps.
        stat.setUnitCode(jsonParams.getOptionalString("cod_unimedida"));
        stat.setUnitName(jsonParams.getOptionalString("cod_unimedida"));
        stat.setQuantity(jsonParams.getNumber("cantidad"));
        return stat;
    }
}

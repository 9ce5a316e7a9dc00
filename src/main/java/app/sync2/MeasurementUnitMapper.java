/*
 * Maps one measurement-unit JSON object onto a CategoryRecord by copying six string keys and the
 * borrado boolean, each to one setter.
 */
package app.sync2;

import app.model2.CategoryRecord;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class MeasurementUnitMapper extends ResponseMapper {

    @Override
    protected CategoryRecord mapResponse(JsonParams jsonParams) throws DataSourceException {
        CategoryRecord category = new CategoryRecord();

        // Every key except borrado goes through getString, so no numeric parsing happens here, not
        // even for the unit code.
        category.setCode(jsonParams.getString("cod_unidad_medida"));
        category.setLabel(jsonParams.getString("create_date"));
        category.setName(jsonParams.getString("create_user"));
        category.setCategory(jsonParams.getString("nombre"));
        category.setTitle(jsonParams.getString("abreviatura"));
        category.setSummary(jsonParams.getString("last_modify_date"));
        category.setEnabled(jsonParams.getBoolean("borrado"));

        return category;
    }
}

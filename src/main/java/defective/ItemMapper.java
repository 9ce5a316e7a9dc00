/*
 * Maps each JSON object of a response into a SelectableLine, reading the integer "id" and, through
 * getOptionalString, the "nombre" field as its name; the inherited mapList applies this to a whole
 * array.
 */
package defective;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model.SelectableLine;

public class ItemMapper extends ResponseMapper<SelectableLine> {

    @Override
    protected SelectableLine mapResponse(JsonParams jsonParams) throws DataSourceException {

        SelectableLine sl = new SelectableLine();
        sl.setId(jsonParams.getInt("id"));
        sl.setName(jsonParams.getOptionalString("nombre"));
        return sl;
    }
}

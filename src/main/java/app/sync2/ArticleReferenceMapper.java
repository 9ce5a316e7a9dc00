/*
 * Turns one JSON object into a ReferenceRecord by copying thirteen top-level keys, each into one
 * setter. Two are read as integers (id, id_articulo), one as a boolean (borrado) and the other ten
 * as strings. Unlike ArticleMapper, no nested object is read. The pvp value is kept as text
 * through setSerialText and is not parsed as a number here.
 */
package app.sync2;

import app.model2.ReferenceRecord;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ArticleReferenceMapper extends ResponseMapper {

    @Override
    protected ReferenceRecord mapResponse(JsonParams jsonParams) throws DataSourceException {
        ReferenceRecord reference = new ReferenceRecord();
        reference.setSequence(jsonParams.getInt("id"));
        reference.setStartCode(jsonParams.getString("cod_proveedor"));
        reference.setEndCode(jsonParams.getString("cod_centro"));
        reference.setShipmentNote(jsonParams.getString("referencia"));
        reference.setProductName(jsonParams.getString("codigoArticulo"));
        reference.setRank(jsonParams.getInt("id_articulo"));
        reference.setSerialText(jsonParams.getString("pvp"));
        reference.setRegionCode(jsonParams.getString("create_user"));
        reference.setLabel(jsonParams.getString("create_date"));
        reference.setGroupCode(jsonParams.getString("last_modify_date"));
        reference.setTag(jsonParams.getString("last_modify_user"));
        reference.setApproved(jsonParams.getBoolean("borrado"));
        reference.setMemo(jsonParams.getString("fecha_ultima_entrada"));
        return reference;
    }
}

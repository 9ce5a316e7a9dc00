/*
 * Maps one lot JSON object onto a LotRecord. It reads integers, strings and three booleans
 * (borrado, utilizado_qis, utilizado_imdh) from the top level, plus one integer from the nested
 * referenciaObject.
 */
package app.sync2;

import app.model2.LotRecord;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class LotMapper extends ResponseMapper {
    @Override
    protected LotRecord mapResponse(JsonParams jsonParams) throws DataSourceException {
        LotRecord record = new LotRecord();

        record.setLotNumber(jsonParams.getInt("id_lote"));
        record.setLotCode(jsonParams.getString("lote"));
        record.setProductCode(jsonParams.getString("serie"));
        record.setExpiryDate(jsonParams.getString("fechaCaducidad"));
        record.setBatchCode(jsonParams.getString("codigoLote"));

        // Unlike ArticleMapper, this checks only for null and not for emptiness, so a present but
        // empty referenciaObject still reaches getInt for idReferencia. When the object is absent,
        // setQuantity is skipped.
        JsonParams reference = jsonParams.getObject("referenciaObject");
        if (reference != null) {
            record.setQuantity(reference.getInt("idReferencia"));
        }

        record.setActive(jsonParams.getBoolean("borrado"));
        record.setUnitName(jsonParams.getString("last_modify_date"));
        record.setReserved(jsonParams.getBoolean("utilizado_qis"));
        record.setInspected(jsonParams.getBoolean("utilizado_imdh"));
        record.setLocationName(jsonParams.getString("episodio_consumido"));
        record.setDescription(jsonParams.getString("centro"));
        // This top-level referencia string is read separately from the nested referenciaObject
        // used for the quantity.
        record.setNotes(jsonParams.getString("referencia"));
        return record;
    }
}

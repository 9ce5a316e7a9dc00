/*
 * Maps one JSON lot object into a PersonInfo. ArticleMapper uses it for an article's nested lote
 * object, and KitRepository uses it for lot lists.
 */
package kit.datasource;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model2.PersonInfo;
import app.util3.ValueUtils;

public class LotMapper extends ResponseMapper {

    @Override
    protected PersonInfo mapResponse(JsonParams item) throws DataSourceException {
        PersonInfo lot = new PersonInfo();
        lot.setLot(item.optString("lote"));
        // The expiry text is turned into a date by ValueUtils.parseDate.
        lot.setExpirationDate(ValueUtils.parseDate(item.optString("fechaCaducidad")));
        lot.setSerial(item.optString("serie"));
        lot.setLotCode(item.optString("codigoLote"));
        // The lot id is the only field read with a strict getter; the others use optString.
        lot.setLotId(item.getInt("id_lote"));
        return lot;
    }
}

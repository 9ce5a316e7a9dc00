/*
 * Maps one barcode JSON object onto a BarcodeRecord. It reads id as an integer, then referencia,
 * codigoBarras and last_modify_date as strings, and finally borrado as a boolean, each going to a
 * single setter in that order.
 */
package app.sync2;

import app.model2.BarcodeRecord;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class BarcodeMapper extends ResponseMapper {
    @Override
    protected BarcodeRecord mapResponse(JsonParams jsonParams) throws DataSourceException {
        BarcodeRecord barcode = new BarcodeRecord();

        barcode.setBarcodeNumber(jsonParams.getInt("id"));
        barcode.setValue(jsonParams.getString("referencia"));
        barcode.setSymbology(jsonParams.getString("codigoBarras"));
        barcode.setCheckDigit(jsonParams.getString("last_modify_date"));
        barcode.setVerified(jsonParams.getBoolean("borrado"));

        return barcode;
    }
}

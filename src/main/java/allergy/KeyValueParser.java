/*
 * Maps a key/value JSON entry to a CountedItem, with "key" going to the description and "value"
 * going to both the name and the code.
 */
package allergy;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResponseMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.CountedItem;

public class KeyValueParser extends ResponseMapper {

    @Override
    protected CountedItem mapResponse(JsonParams jsonParams) throws DataSourceException {
        CountedItem keyValue = new CountedItem();
        keyValue.setDescription(jsonParams.getString("key"));
        keyValue.setName(jsonParams.getString("value"));
        // "value" is read a second time, so name and code always hold the same text.
        keyValue.setCode(jsonParams.getString("value"));
        return keyValue;
    }
}

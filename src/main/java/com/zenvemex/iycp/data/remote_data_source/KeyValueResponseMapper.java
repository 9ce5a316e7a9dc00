package com.zenvemex.iycp.data.remote_data_source;

import app.model3.KeyValue;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class KeyValueResponseMapper extends ResponseMapper<KeyValue> {

    KeyValueResponseMapper() {}

    @Override
    protected KeyValue mapResponse(JsonParams params) throws DataSourceException {
        KeyValue keyValue = new KeyValue();
        // The key is read as an integer while the value stays a string.
        keyValue.setKey(params.getInt("key"));
        keyValue.setValue(params.getString("value"));
        return keyValue;
    }
}

/*
 * Maps a key/value JSON object to RequestParams, reading key through getInt as the id and value as
 * the name string.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.RequestParams;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class KeyValueResponseMapper extends ResponseMapper<RequestParams> {

    KeyValueResponseMapper() {}

    @Override
    protected RequestParams mapResponse(JsonParams params) throws DataSourceException {
        RequestParams keyValue = new RequestParams();
        keyValue.setId(params.getInt("key"));
        keyValue.setName(params.getString("value"));
        return keyValue;
    }
}

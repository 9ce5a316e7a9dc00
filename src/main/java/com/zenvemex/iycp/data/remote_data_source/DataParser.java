/*
 * Reads the payload string held under the "data" key of a response object.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class DataParser {

    public String parseData(JsonParams json) throws DataSourceException {
        return json.getString("data");
    }
}

/*
 * Maps one JSON object to a DisplayItem from its "id", "name" and "default" fields, with
 * "responsibleId" read through getOptionalString unlike the other three.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.DisplayItem;

public class CenterMapper extends ResponseMapper {
    public CenterMapper() {
    }

    @Override // com.zenvemex.iycp.data.remote_data_source.ResponseMapper
    protected DisplayItem mapResponse(JsonParams jsonParams) throws DataSourceException {
        return new DisplayItem(jsonParams.getString("id"), jsonParams.getString("name"), jsonParams.getOptionalString("responsibleId"), jsonParams.getBoolean("default"));
    }
}

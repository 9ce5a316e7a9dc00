/*
 * Maps one JSON object into a Choice built from four strings read in order: identifier, name,
 * unityId and unity.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Choice;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class UnitMapper extends ResponseMapper {
    @Override
    protected Choice mapResponse(JsonParams json) throws DataSourceException {
        Choice choice = new Choice(json.getString("identifier"), json.getString("name"),
            json.getString("unityId"), json.getString("unity"));
        return choice;
    }
}

/*
 * Maps a workstation JSON object into an Item from id, name, workstation, the default flag and
 * serviceId, the last read with optString. The values are passed to the Item constructor by
 * position, so their order here must match its arguments.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Item;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class WorkstationMapper extends ResponseMapper {

    @Override
    public Item mapResponse(JsonParams response) throws DataSourceException {
        Item out = new Item(
                response.getString("id"),
                response.getString("name"),
                response.getString("workstation"),
                response.getBoolean("default"),
                response.optString("serviceId")
        );
        return out;
    }
}

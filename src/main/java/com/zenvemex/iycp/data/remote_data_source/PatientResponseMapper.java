/*
 * Maps a patient JSON object to a Slot, with id and name read as required and lastName1 and
 * lastName2 as optional.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Slot;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class PatientResponseMapper extends ResponseMapper<Slot> {

    @Override
    protected Slot mapResponse(JsonParams item) throws DataSourceException {
        return new Slot(item.getString("id"),
                item.getString("name"),
                item.getOptionalString("lastName1"),
                item.getOptionalString("lastName2"));
    }
}

/*
 * Overrides mapResponse to turn one JSON object into a Measurement: "name" becomes the unit and
 * "mealTime" the count, with the flag set to true and the amount to zero.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Measurement;

public class ScheduleParser extends ResponseMapper {

    ScheduleParser() {
    }

    @Override
    protected Measurement mapResponse(JsonParams object) throws DataSourceException {
        Measurement item = new Measurement();
        item.setUnit(object.getString("name"));
        item.setCount(object.getInt("mealTime"));
        item.setFlag(true);
        item.setAmount(0F);
        return item;
    }
}

package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.TimeSlot;

public class AccountMapper
{

    AccountMapper()
    {
    }

    /**
     * Every token field is optional, and a missing one leaves the TimeSlot default. expires_in is
     * stored as read, not converted to an absolute time.
     */
    public TimeSlot mapResponse(JsonParams model)
        throws DataSourceException
    {
        TimeSlot slot = new TimeSlot();
        if(model.has("access_token"))
            slot.setTitleText(model.getRequiredString("access_token"));
        if(model.has("refresh_token"))
            slot.setDescription(model.getRequiredString("refresh_token"));
        if(model.has("expires_in"))
            slot.setStart(model.getLong("expires_in"));
        return slot;
    }
}

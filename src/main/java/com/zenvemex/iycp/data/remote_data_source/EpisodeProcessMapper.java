/*
 * Maps one remote episode JSON object into a CalendarItem holding id, description, visibility
 * flag, service name and last attention date.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.CalendarItem;

public class EpisodeProcessMapper extends ResponseMapper<CalendarItem> {
    @Override
    protected CalendarItem mapResponse(JsonParams item) throws DataSourceException {
        CalendarItem notification = new CalendarItem(item.getString("id"), item.getString("description"), item.getBoolean("isPublic"));
        // Without a service object the text becomes an empty string rather than staying unset.
        if (item.has("service")) {
            notification.setText(item.getObject("service").getString("srvName"));
        } else {
            notification.setText("");
        }
        notification.setDate(item.getDate("lastAttentionDate"));
        return notification;
    }
}

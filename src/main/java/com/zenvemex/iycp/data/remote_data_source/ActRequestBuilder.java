/*
 * Builds the JSON request body for an act call from the username, the section and the booking's
 * center key, plus a list of act ids.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Encounter;
import app.model3.Booking;

public class ActRequestBuilder {

    public JsonParams buildActRequest(String username, Booking booking, Encounter appointment, String section) {
        JsonParams params = new JsonParams();
        params.putString("username", username);
        params.putString("section", section);
        params.putString("centerId", booking.getKey2());
        // The actIds array holds only one entry, the appointment's code, even though the field is
        // a list.
        JsonArrayWrapper array = new JsonArrayWrapper();
        array.addString(appointment.getCode());
        params.putArray("actIds", array);
        return params;
    }
}

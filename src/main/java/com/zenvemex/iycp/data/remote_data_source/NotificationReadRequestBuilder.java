/*
 * Builds the body that marks one notification as read for a device. read is always true, and the
 * single id is wrapped in the notificationsId array.
 */
package com.zenvemex.iycp.data.remote_data_source;

public class NotificationReadRequestBuilder {
    public JsonParams buildNotificationReadRequest(Long id, String deviceToken) {
        JsonParams body = new JsonParams();
        body.put("deviceToken", deviceToken);
        body.putBoolean("read", true);
        JsonArrayWrapper ids = new JsonArrayWrapper();
        ids.addNumber(id);
        body.putArray("notificationsId", ids);
        return body;
    }
}

/*
 * Builds the body linking a user name to a device token. The token goes under deviceId, the key
 * the device subscription strategy also uses.
 */
package com.zenvemex.iycp.data.remote_data_source;

public class UserDeviceRequestBuilder {

    public JsonParams buildUserDeviceRequest(String userName, String deviceToken) {
        JsonParams params = new JsonParams();
        params.put("userName", userName);
        params.put("deviceId", deviceToken);
        return params;
    }

}

/*
 * Builds a three-field JSON body: the user id goes under "userName" and the other id under "id",
 * next to "centerId".
 */
package com.zenvemex.iycp.data.remote_data_source;

public class UserCenterParamsBuilder {
    public JsonParams buildUserCenterParams(String userId, String centerId, String otherId) {
        JsonParams params = new JsonParams();
        params.putString("userName", userId);
        params.putString("centerId", centerId);
        params.putString("id", otherId);
        return params;
    }
}

/*
 * Builds the login body holding username, password and center exactly as passed, with no checks or
 * encoding.
 */
package com.zenvemex.iycp.data.remote_data_source;

public class LoginRequestBuilder {

    public JsonParams buildLoginRequest(String username, String password, String center) {
        JsonParams out = new JsonParams();

        out.put("username", username);
        out.put("password", password);
        out.put("center", center);

        return out;
    }
}

/*
 * Builds identity requests on ApiDataSource. Every body, parameter map and query uses the centre
 * description as the centre identifier.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.HashMap;

import app.model3.FormField;
import app.repository.ParamBuilder;

/**
 * Remote calls for identity confirmation and user data.
 */
public class IdentityDataSource {
    private final ApiDataSource service;

    public IdentityDataSource(ApiDataSource service) {
        this.service = service;
    }

    public ResultPage confirmIdentity(String userName, String userPass, FormField center) {

        JsonParams bodyParams = new LoginRequestBuilder().buildLoginRequest(
                userName, userPass, center.getDescription());
        // There are two separate payloads. bodyParams holds the login request with the password
        // and is sent as the PUT body. The credentials object built here is wrapped under "params"
        // and passed as the extra request map.
        JsonParams paramsObj = new ParamBuilder().buildCredentials(userName, center.getDescription());
        HashMap<String, String> req = new ParamBuilder().buildMap("params", paramsObj);
        return service.putJson(center, "users/confirmIdentity", "", bodyParams, req);
    }

    public ResultPage getUserData(String userName, FormField center) {
        // The username comes first in the path, for example "user1/center1".
        final String query = userName + "/" + center.getDescription();
        HashMap<String, String> params = new ParamBuilder().buildMap(
                "username", userName,
                "centerId", center.getDescription());
        return service.getResourceByQuery(center, "users/userData/", query, params);
    }
}

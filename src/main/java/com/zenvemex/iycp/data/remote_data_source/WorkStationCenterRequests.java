package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;
import app.repository.ParamBuilder;

import java.util.HashMap;

/**
 * Builds {@link ResultPage} descriptors used to list the work-station
 * centers reachable for a given user.
 */
public class WorkStationCenterRequests {

    private final ApiDataSource client;

    public WorkStationCenterRequests(ApiDataSource client) {
        this.client = client;
    }

    /** Builds an API request targeting the user/work-station/center listing. */
    public ResultPage workStationCenterRequest(String userId, FormField center) {
        // The center's description, not its id, is used as centerId in both path and query. User
        // "u1" and description "C1" give "u1/C1/4/0".
        String path = userId + "/" + center.getDescription() + "/4/0";
        HashMap<String, Object> queryParams = new ParamBuilder()
            .buildMap(
                "username", userId,
                "centerId", center.getDescription(),
                "buffer", 4,
                "page", 0
            );
        return client.getResource(center, "users/workStationCenter/", path, queryParams);
    }
}

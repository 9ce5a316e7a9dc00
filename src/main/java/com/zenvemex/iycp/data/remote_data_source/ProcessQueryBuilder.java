package com.zenvemex.iycp.data.remote_data_source;

/**
 * Builds params used for queries related to a process.
 */
public class ProcessQueryBuilder {

    /**
     * Carries only centerId and processId, under those exact keys.
     */
    public JsonParams buildProcessQuery(String centerId, String processId) {
        JsonParams params = new JsonParams();
        params.put("centerId", centerId);
        params.put("processId", processId);
        return params;
    }
}

/*
 * Packs its four string arguments into one JsonParams under four fixed keys and returns it.
 */
package com.zenvemex.iycp.data.remote_data_source;

public class EpisodeParamsBuilder {
    public JsonParams buildParams(String centerId, String episodeId, String processId, String userName) {
        JsonParams params = new JsonParams();
        params.put("episodeId", centerId);
        params.put("centerId", episodeId);
        params.put("userName", processId);
        params.put("codeTemplate", userName);
        return params;
    }
}

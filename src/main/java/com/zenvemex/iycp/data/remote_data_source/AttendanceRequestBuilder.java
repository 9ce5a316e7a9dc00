/*
 * Builds the JSON body for an episode's attendance. attend and noShow are written only when they
 * are non-null, so a null value leaves that key out entirely.
 */
package com.zenvemex.iycp.data.remote_data_source;

public class AttendanceRequestBuilder {

    public JsonParams buildAttendanceRequest(String episodeId, Boolean attend, Boolean noShow) {
        JsonParams params = new JsonParams();
        params.put("episodeId", episodeId);
        if (attend != null) {
            params.putBoolean("attend", attend);
        }
        if (noShow != null) {
            params.putBoolean("noShow", noShow);
        }
        return params;
    }
}

/*
 * Builds the JSON body of a report request from the episode context, the creating user, the
 * template and the title.
 */
package com.zenvemex.iycp.data.remote_data_source;

public class ReportParamsBuilder {
    public JsonParams buildReportParams(
            String patientId,
            String processId,
            String episodeId,
            String creatorUserId,
            String templateId,
            String title
        ) {
        JsonParams params = new JsonParams();
        params.putString("patientId", patientId);
        params.putString("processId", processId);
        params.putString("episodeId", episodeId);
        params.putString("creatorUserId", creatorUserId);
        // The creator also becomes the responsible user, and below the title doubles as the
        // description, so each pair is always equal.
        params.putString("responsibleId", creatorUserId);
        params.putString("templateId", templateId);
        params.putString("title", title);
        params.putString("description", title);
        return params;
    }
}

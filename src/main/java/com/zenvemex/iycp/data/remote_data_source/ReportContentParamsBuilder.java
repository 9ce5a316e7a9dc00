package com.zenvemex.iycp.data.remote_data_source;

public class ReportContentParamsBuilder {

    /**
     * Sends the report id and its content together in one request body.
     */
    public JsonParams reportContentParams(String reportId, String content){
        JsonParams params = new JsonParams();
        params.putString("reportId", reportId);
        params.putString("content", content);
        return params;
    }
}

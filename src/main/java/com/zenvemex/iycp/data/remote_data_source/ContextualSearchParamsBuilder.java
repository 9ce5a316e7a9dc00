/*
 * Builds the body for a contextual text search over a given table, center and section, always
 * asking for page 0 with a buffer of 1000.
 */
package com.zenvemex.iycp.data.remote_data_source;

public class ContextualSearchParamsBuilder {

    public JsonParams buildSearchParams(String text, String table, String centerId, String sectionId) {
        var params = new JsonParams();
        params.putString("text", text);
        params.putString("table", table);
        params.putString("centerId", centerId);
        params.putString("sectionId", sectionId);
        params.putInt("buffer", 1000);
        params.putInt("page", 0);
        return params;
    }
}

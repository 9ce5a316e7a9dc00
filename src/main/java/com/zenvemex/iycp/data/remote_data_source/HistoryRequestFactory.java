/*
 * Builds paged history requests for ApiDataSource.getResource. Each method forms a slash-separated
 * path from its arguments, a fixed buffer of 200 and the page number. It also builds a matching
 * named-parameter map through ParamBuilder and passes both, with a history sub-path, for the given
 * FormField. The methods differ only in the sub-path and in which identifiers they include.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;
import app.repository.ParamBuilder;

import java.util.HashMap;

public class HistoryRequestFactory{
    private final ApiDataSource api;

    public HistoryRequestFactory(ApiDataSource api) {
        this.api = api;
    }

    public ResultPage formsUngroupedHistory(
            String detail,
            FormField episodeId,
            String userId,
            final String pin,
            final String result,
            final int shownCount
    ) {
        // The path order is username/nhc/episodeId/codeTemplate/200/page, mirroring the map. For
        // example, detail "u1", userId "5", pin "9", result "T" and shownCount 2 give
        // u1/5/9/T/200/2.
        String endpoint = detail + "/" + userId + "/" + pin + "/" + result + "/" + 200 + "/" + shownCount;
        HashMap lookup = new ParamBuilder().buildMap("username", detail, "nhc", userId,
                "episodeId", pin,
                "codeTemplate", result,
                "buffer", 200,
                "page", shownCount);
        return api
                .getResource(episodeId, "history/" + "FormsUngrouped/", endpoint, lookup);
    }

    public ResultPage episodeHistory(String detail, FormField episodeId, String userId, int pageIndex) {
        // Here userId fills the episodeId slot, giving the path username/episodeId/200/page.
        String endpoint = detail + "/" + userId + "/200/" + pageIndex;
        HashMap lookup = new ParamBuilder().buildMap("username", detail, "episodeId", userId,
                "buffer", 200,
                "page", pageIndex);
        return api.getResource(episodeId, "history/" + "EpisodeHistoryGrouped/", endpoint, lookup);
    }

    public ResultPage nhcHistory(String detail, String code, FormField unit, int shownCount) {
        // The center id comes from unit.getId() and appears both in the path and in the map; the
        // same unit is also the FormField passed to getResource.
        String endpoint = detail + "/" + unit.getId() + "/" + code + "/200/" + shownCount;
        HashMap lookup = new ParamBuilder().buildMap("username", detail, "centerId", unit.getId(), "nhc", code,
                "buffer", 200,
                "page", shownCount);
        return api.getResource(unit, "history/" + "byNhcGrouped/", endpoint, lookup);
    }

    /**
     * Same path and parameters as formsUngroupedHistory, with label as the template code, sent to
     * the NotesUngrouped sub-path.
     */
    public ResultPage notesUngroupedHistory(String detail, FormField episodeId, String userId, final String pin, final String label, final int shownCount) {
        String endpoint = detail + "/" + userId + "/" + pin + "/" + label + "/" + 200 + "/" + shownCount;
        HashMap lookup = new ParamBuilder().buildMap("username", detail, "nhc", userId,
                "episodeId", pin,
                "codeTemplate", label,
                "buffer", 200,
                "page", shownCount);
        return api
                .getResource(episodeId, "history/" + "NotesUngrouped/", endpoint, lookup);
    }
}

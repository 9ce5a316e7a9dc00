/*
 * Builds the JSON body for a search from RequestDetails, writing each filter only when it is set.
 * The paged variant also adds the page number and a fixed buffer.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.RequestDetails;
import app.model3.SelectOption;

import app.util2.StringUtils;

import java.util.List;

public class SearchParamsBuilder {

    /**
     * Passing a null page means no paging keys are written.
     */
    public JsonParams buildSearchParams(RequestDetails details) {
        return buildPagedSearchParams(details, null);
    }

    public JsonParams buildPagedSearchParams(RequestDetails details, Integer pageNumber) {
        JsonParams params = new JsonParams();
        // The center is sent by its description, not its id.
        if (details.getOwner() != null) {
            params.putString("centerId", details.getOwner().getDescription());
        }
        if (details.getLabel() != null) {
            params.putString("workStation", details.getLabel());
        }
        JsonArrayWrapper items = new JsonArrayWrapper();
        // A null list leaves services out, but an empty list still writes an empty services array;
        // sections follow the same rule.
        if (details.getItems() != null) {
            for (SelectOption item : (List<SelectOption>) details.getItems()) {
                items.addString(item.getId());
            }
            params.putArray("services", items);
        }
        JsonArrayWrapper sections = new JsonArrayWrapper();
        if (details.getTags() != null) {
            for (SelectOption tag : (List<SelectOption>) details.getTags()) {
                sections.addString(tag.getId());
            }
            params.putArray("sections", sections);
        }
        // The urgent flag maps to displayManagerInServiceOnly and is written only as true, never
        // as false.
        if (details.isUrgent()) {
            params.putBoolean("displayManagerInServiceOnly", true);
        }
        if (!StringUtils.isEmpty(details.getReason())) {
            params.putString("stringSearch", details.getReason());
        }
        // Example: page 3 writes buffer 50 and page 3.
        if (pageNumber != null) {
            int buffer = 50;
            params.putInt("buffer", buffer);
            params.putInt("page", pageNumber);
        }
        return params;
    }
}
